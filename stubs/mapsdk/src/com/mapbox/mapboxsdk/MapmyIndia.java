// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * SDK entry point; there is no renderer to start.
 */
public final class MapmyIndia {

    private static MapmyIndia instance;

    private MapmyIndia() {
    }

    /**
     * Every call returns the same instance.
     */
    public static synchronized MapmyIndia getInstance(Context context) {
        if (instance == null) {
            instance = new MapmyIndia();
        }
        return instance;
    }
}
