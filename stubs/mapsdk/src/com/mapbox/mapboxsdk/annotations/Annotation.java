// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Something added to a map that can take itself off again.
 */
public abstract class Annotation {

    private MapboxMap mapboxMap;

    /**
     * Called by the map the annotation was added to.
     */
    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /**
     * Takes the annotation off its map; does nothing if it was never added or is already removed.
     */
    public void remove() {
        if (mapboxMap != null) {
            mapboxMap.removeAnnotation(this);
            mapboxMap = null;
        }
    }
}
