// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/**
 * Builds the camera updates passed to MapboxMap.animateCamera.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Parts the position leaves unset (null target, NaN zoom) keep the map's current values.
     */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(
                    cameraPosition.target != null ? cameraPosition.target : current.target,
                    Double.isNaN(cameraPosition.zoom) ? current.zoom : cameraPosition.zoom);
        };
    }

    /**
     * Centres on the bounds; the zoom is kept (there is no view to fit them into).
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return mapboxMap -> new CameraPosition(bounds.getCenter(), mapboxMap.getCameraPosition().zoom);
    }
}
