/*
 * Declares the contract for a bulk driver screen that loads AvailableDriverModel entries and
 * checks a chosen subset out. It has select-all and deselect-all actions and a changeable menu
 * title. A single DriverCheckoutModel response covers the whole submitted list. Activity lifecycle
 * hooks are included so the implementation can respond to start, resume, pause and back presses.
 */
package com.evravex.field.view;

import android.view.Menu;
import android.view.MenuItem;

import com.evravex.field.model.AvailableDriverModel;
import com.evravex.field.model.DriverCheckoutModel;

import java.util.List;

public interface DriverVehicleBulkCheckInActivityViews {

    void initViews();

    void setToolBar();

    /**
     * The response arrives as onJsonResponseAvailableDriver, not as a check-in-named callback.
     */
    void doServerCallCheckInDriver();

    void showProgressDialog();

    void hideProgressDialog();

    void onJsonResponseAvailableDriver(List<AvailableDriverModel> availableDriverModels);

    void onJsonErrorAvailableDriver(Throwable e);

    void rxUnSubscribe();
    
    void onCreateOptionMenu(Menu menu);

    void onOptionsItemSelected(MenuItem item);

    void menuTitleChange(String title);

    void deSelectAllFunction();

    void selectAllFunction();

    void onStart();

    void activityCloseAnimation();

    void onResume();

    void onPause();

    void onBackPressed();

    /**
     * Takes a whole List, and onJsonCallCheckOutDriver returns one DriverCheckoutModel for the
     * batch rather than one per driver.
     */
    void doServerCallCheckOutDriver(List<AvailableDriverModel> availableDriverModels);

    void onJsonCallCheckOutDriver(DriverCheckoutModel driverCheckoutModel);
}
