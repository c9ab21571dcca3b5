// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.geometry;

/**
 * An immutable latitude/longitude pair in degrees.
 */
public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
