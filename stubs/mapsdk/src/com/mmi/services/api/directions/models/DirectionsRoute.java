// Stand-in for the unserved map SDK, written from the app's calls.
package com.mmi.services.api.directions.models;

/**
 * One route of a directions reply. Only the encoded geometry is read by the app.
 */
public class DirectionsRoute {

    private String geometry;

    /**
     * The route line as an encoded polyline (precision 6 when requested with polyline6).
     */
    public String geometry() {
        return geometry;
    }
}
