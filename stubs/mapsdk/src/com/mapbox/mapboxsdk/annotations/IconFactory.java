// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;

/**
 * Turns drawable resources into marker icons.
 */
public final class IconFactory {

    private static IconFactory instance;

    private IconFactory() {
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory();
        }
        return instance;
    }

    /**
     * The icon keeps the resource; nothing is drawn.
     */
    public Icon fromResource(int resourceId) {
        return new Icon(resourceId);
    }
}
