/*
 * Declares the contract for a map screen that follows one driver. initViews takes a driver id, and
 * setToolBar takes a vehicle number. Location requests return a List of
 * IndividualLiveTrackingModel. Marker movement relies on a bearing computed from two coordinate
 * pairs, and the GoogleMap comes in through onMapReady.
 */
package com.evravex.field.view;

import android.view.MenuItem;

import com.google.android.gms.maps.GoogleMap;
import com.evravex.field.model.IndividualLiveTrackingModel;

import java.util.List;

public interface IndividualLiveTrackingActivityView {

    void initViews(String driverId);

    void setToolBar(String vehicleNo);

    void runService();

    void stopService();

    void doServerCallFetchDriverLocation();

    void onJsonResponseFetchDriverLocation(List<IndividualLiveTrackingModel> individualLiveTrackingModels);

    /**
     * Takes a start and an end latitude and longitude and returns one double that can be passed to
     * changeMarkerPosition.
     */
    double angleFromCoordinate(double lat1, double long1, double lat2,
                               double long2);

    void changeMarkerPosition(double cameraBearing);

    void onMapReady(GoogleMap googleMap);

    void onOptionsItemSelected(MenuItem item);

    void rxUnSubscribe();
}
