// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

/**
 * The device-location layer of a map. It only keeps its activated/enabled state; nothing is drawn.
 */
public final class LocationComponent {

    private Context context;
    private boolean enabled;

    public LocationComponent() {
    }

    public void activateLocationComponent(Context context) {
        this.context = context;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
