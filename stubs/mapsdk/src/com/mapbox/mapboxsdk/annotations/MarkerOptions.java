// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Describes a marker for MapboxMap.addMarker.
 */
public class MarkerOptions {

    private LatLng position;
    private Icon icon;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * A new marker with these options, not yet on any map.
     */
    public Marker getMarker() {
        return new Marker(position, icon, title);
    }
}
