// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Color;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a polyline for MapboxMap.addPolyline. Defaults are black and 10 px wide.
 */
public class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private int color = Color.BLACK;
    private float width = 10;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /**
     * A new polyline with these options, not yet on any map.
     */
    public Polyline getPolyline() {
        return new Polyline(new ArrayList<>(points), color, width);
    }
}
