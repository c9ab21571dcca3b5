// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * The map view. It draws no map; it owns one MapboxMap, hands it out asynchronously and keeps
 * its camera across a saved instance state. The owning screen forwards its lifecycle to it.
 */
public class MapView extends FrameLayout {

    private static final String STATE_LATITUDE = "mapView.camera.latitude";
    private static final String STATE_LONGITUDE = "mapView.camera.longitude";
    private static final String STATE_ZOOM = "mapView.camera.zoom";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapboxMap mapboxMap;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapboxMap = new MapboxMap(this);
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

    /**
     * Restores the camera saved by onSaveInstanceState, if any.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(STATE_LATITUDE),
                    savedInstanceState.getDouble(STATE_LONGITUDE));
            mapboxMap.setCameraPosition(new CameraPosition(target, savedInstanceState.getDouble(STATE_ZOOM)));
        }
    }

    /** Nothing to start without a renderer. */
    public void onStart() {
    }

    /** Nothing to resume without a renderer. */
    public void onResume() {
    }

    /** Nothing to stop without a renderer. */
    public void onStop() {
    }

    /** No tile cache to trim. */
    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition position = mapboxMap.getCameraPosition();
        outState.putDouble(STATE_LATITUDE, position.target.getLatitude());
        outState.putDouble(STATE_LONGITUDE, position.target.getLongitude());
        outState.putDouble(STATE_ZOOM, position.zoom);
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
