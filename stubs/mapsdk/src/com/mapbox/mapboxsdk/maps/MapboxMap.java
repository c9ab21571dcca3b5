// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map behind a MapView. It keeps the markers and polylines on it and the camera position;
 * nothing is rendered. getMarkers and getPolylines expose what is currently on the map.
 */
public final class MapboxMap {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final LocationComponent locationComponent = new LocationComponent();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final Runnable notifyCameraIdle = this::notifyCameraIdle;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private double minZoom = 0;
    private double maxZoom = 25.5;

    MapboxMap() {
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    /**
     * The current zoom is raised to the new minimum at once.
     */
    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
        setCameraPosition(cameraPosition);
    }

    /**
     * The current zoom is lowered to the new maximum at once.
     */
    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        setCameraPosition(cameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Moves the camera at once (there is no animation to run) with the zoom kept within the zoom
     * preferences. Camera idle listeners are told afterwards on the main looper, once for a burst
     * of moves.
     */
    public void animateCamera(CameraUpdate update) {
        setCameraPosition(update.getCameraPosition(this));
        handler.removeCallbacks(notifyCameraIdle);
        handler.post(notifyCameraIdle);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        marker.setMapboxMap(this);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polyline.setMapboxMap(this);
        polylines.add(polyline);
        return polyline;
    }

    public void removeAnnotation(Annotation annotation) {
        markers.remove(annotation);
        polylines.remove(annotation);
    }

    /**
     * The markers now on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * The polylines now on the map, in the order they were added.
     */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /**
     * Sets the camera without telling idle listeners; the zoom is kept within the preferences.
     */
    void setCameraPosition(CameraPosition position) {
        cameraPosition = new CameraPosition(position.target, Math.max(minZoom, Math.min(maxZoom, position.zoom)));
    }

    /**
     * Called from MapView.onDestroy: pending and future idle notifications are dropped.
     */
    void onDestroy() {
        handler.removeCallbacks(notifyCameraIdle);
        cameraIdleListeners.clear();
    }

    private void notifyCameraIdle() {
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }
}
