// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The map view. It draws no map; it owns one MapboxMap and hands it out asynchronously. The
 * owning screen forwards its lifecycle to it.
 */
public class MapView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapboxMap mapboxMap = new MapboxMap();
    private boolean destroyed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The callback gets the map later on the main looper, never during this call. Nothing is
     * delivered once the view is destroyed.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (!destroyed) {
            handler.post(() -> callback.onMapReady(mapboxMap));
        }
    }

    /** Nothing to create without a renderer. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing to start without a renderer. */
    public void onStart() {
    }

    /** Nothing to resume without a renderer. */
    public void onResume() {
    }

    /** Nothing to pause without a renderer. */
    public void onPause() {
    }

    /** Nothing to stop without a renderer. */
    public void onStop() {
    }

    /** No tile cache to trim. */
    public void onLowMemory() {
    }

    /** No camera state is kept across a saved instance state. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Drops map-ready and camera-idle callbacks that have not run yet.
     */
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        mapboxMap.onDestroy();
    }
}
