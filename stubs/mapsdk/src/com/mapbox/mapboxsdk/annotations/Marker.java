// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A point marker returned by MapboxMap.addMarker.
 */
public class Marker extends Annotation {

    private final LatLng position;
    private final Icon icon;
    private final String title;

    Marker(LatLng position, Icon icon, String title) {
        this.position = position;
        this.icon = icon;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
