// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Where the camera looks (target) and how close (zoom level).
 */
public final class CameraPosition {

    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * A null target, or a zoom never set, leaves that part of the current camera unchanged when
     * the position is applied through CameraUpdateFactory.newCameraPosition.
     */
    public static final class Builder {

        private LatLng target;
        private double zoom = Double.NaN;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
