// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * A camera change, resolved against the map it is applied to.
 */
public interface CameraUpdate {

    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
