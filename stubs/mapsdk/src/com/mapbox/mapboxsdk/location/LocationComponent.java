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

    /**
     * Like the SDK, throws IllegalStateException if activateLocationComponent has not been called.
     */
    public void setLocationComponentEnabled(boolean enabled) {
        if (context == null) {
            throw new IllegalStateException("The LocationComponent has to be activated before it can be enabled");
        }
        this.enabled = enabled;
    }

    public boolean isLocationComponentActivated() {
        return context != null;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }
}
