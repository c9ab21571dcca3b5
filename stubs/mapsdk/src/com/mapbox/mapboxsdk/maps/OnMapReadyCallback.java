// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.maps;

/**
 * Receives the map from MapView.getMapAsync.
 */
public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);

    /**
     * For map loading failures. The stand-in loads nothing, so it never calls this.
     */
    void onMapError(int code, String message);
}
