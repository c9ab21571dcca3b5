// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * SDK entry point. getInstance records the application context; there is no renderer to start.
 */
public final class MapmyIndia {

    private static MapmyIndia instance;

    private final Context context;

    private MapmyIndia(Context context) {
        this.context = context;
    }

    /**
     * The first call keeps its context; later calls return the same instance.
     */
    public static synchronized MapmyIndia getInstance(Context context) {
        if (instance == null) {
            instance = new MapmyIndia(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Null until getInstance has been called.
     */
    public static synchronized Context getApplicationContext() {
        return instance == null ? null : instance.context;
    }
}
