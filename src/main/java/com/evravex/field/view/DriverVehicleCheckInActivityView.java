/*
 * Declares the contract for a check-in screen. It loads driver, device and vehicle lists, each
 * through its own doServerCall method with a response and error callback. onButtonCheckInClick is
 * gated by isFieldsAreFilled and displayErrorEmptyField. doServerCallCheckIn returns a
 * DriverVehicleCheckInActivityModel through onJsonResponseCheckIn. That result is then reported
 * through one of several outcome methods that take no arguments.
 */
package com.evravex.field.view;

import android.view.MenuItem;

import com.evravex.field.model.AutoCompleteDeviceModel;
import com.evravex.field.model.AutoCompleteDriverModel;
import com.evravex.field.model.AutoCompleteVehicleModel;
import com.evravex.field.model.DriverVehicleCheckInActivityModel;

import java.util.List;

public interface DriverVehicleCheckInActivityView {

    void initViews();

    void setToolBar();

    void doServerCallDriverByVendorId();

    void showProgressDialog();

    void hideProgressDialog();

    void onJsonResponseDriverByVendorId(List<AutoCompleteDriverModel> autoCompleteDriverModels);

    void onJsonErrorDriverByVendorId(Throwable e);

    void rxUnSubscribe();

    void doServerCallDeviceByBranchId();

    void onJsonResponseDeviceByBranchId(List<AutoCompleteDeviceModel> autoCompleteDeviceModels);

    void onJsonErrorDeviceByBranchId(Throwable e);

    void doServerCallVehicleByVendorId();

    void onJsonResponseVehicleByVendorId(List<AutoCompleteVehicleModel> autoCompleteVehicleModels);

    void onJsonErrorVehicleByVendorId(Throwable e);

    void onOptionsItemSelected(MenuItem item);

    void onButtonCheckInClick();

    boolean isFieldsAreFilled();

    void displayErrorEmptyField();

    void activityCloseAnimation();

    /**
     * The boolean lets one request method cover check-ins both with and without a vehicle.
     */
    void doServerCallCheckIn(boolean isWithoutVehicle);

    void onJsonResponseCheckIn(DriverVehicleCheckInActivityModel driverVehicleCheckInActivityModel);

    void onJsonErrorCheckIn(Throwable e);

    /**
     * Each outcome method takes no arguments, so any message or follow-up must come from the
     * implementation. One method exists for success, one for an empty response, and one for each
     * driver or vehicle rejection, non-registration, non-approval or duplicate check-in.
     */
    void onCheckInSuccess();

    void onCheckInNoJson();

    void onResume();

    void onStart();

    void onCheckInDriverRejected();

    void onCheckInDriverNotRegister();

    void onCheckInDriverNotApproved();

    void onCheckInVehicleNotRegister();

    void onCheckInVehicleRejected();

    void onCheckInVehicleNotApproved();

    void onCheckInDriverAlreadyCheckedIn();

    void onCheckInVehicleAlreadyCheckedIn();
}
