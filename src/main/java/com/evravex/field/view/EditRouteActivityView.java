/*
 * Declares the contract for a screen that changes a route's driver, vehicle and device through
 * three Spinner widgets. askConfirmationForChangeRoute sits between onButtonChangeRouteClick and
 * doServerCallEditRoute. That request returns a SaveEditRouteModel through its response and error
 * callbacks. Each spinner has its own refresh method for reloading its adapter.
 */
package com.evravex.field.view;

import android.view.MenuItem;
import android.widget.Spinner;

import com.evravex.field.model.SaveEditRouteModel;

public interface EditRouteActivityView {

    void initViews();

    void doServerCallEditRoute();

    void showProgressDialog();

    void hideProgressDialog();

    void onJsonResponseEditRoute(SaveEditRouteModel saveEditRouteModel);

    void onJsonErrorEditRoute(Throwable e);

    void rxUnSubscribe();

    /**
     * The spinners are returned as widgets, so callers read the selection straight from them.
     */
    Spinner spinnerDriverName();

    Spinner spinnerVehicleNumber();

    Spinner spinnerDeviceId();

    void setToolbar();

    void activityCloseAnimation();

    void onStart();

    void onOptionsItemSelected(MenuItem item);

    void onButtonChangeRouteClick();

    void onResume();

    void askConfirmationForChangeRoute();

    /**
     * Each refresh method covers one spinner, so they can be refreshed separately.
     */
    void refreshDriverNameArrayAdapter();

    void refreshVehicleNumberArrayAdapter();

    void refreshDeviceIdArrayAdapter();
}
