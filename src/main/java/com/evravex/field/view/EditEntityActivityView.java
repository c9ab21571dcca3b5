/*
 * Declares the contract for a screen that changes the driver, vehicle or device on an existing
 * entry. Each of the three lists loads through its own doServerCall method and response and error
 * callbacks. The device request carries an int position that is returned with its response.
 * Changing runs through a field check, an empty-field error, a confirmation alert and
 * doServerCallChangeEntity. That request's EditEntityModel comes back through
 * onJsonResponseChangeEntity.
 */
package com.evravex.field.view;

import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import com.evravex.field.model.AutoCompleteDeviceModel;
import com.evravex.field.model.AutoCompleteDriverModel;
import com.evravex.field.model.AutoCompleteVehicleModel;
import com.evravex.field.model.EditEntityModel;

import java.util.List;

public interface EditEntityActivityView {

    void initViews();

    void setToolbar();

    void activityCloseAnimation();

    void doServerCallDriverByVendorId();

    void showProgressDialog();

    void hideProgressDialog();

    void onJsonResponseDriverByVendorId(List<AutoCompleteDriverModel> autoCompleteDriverModels);

    void onJsonErrorDriverByVendorId(Throwable e);

    void rxUnSubscribe();

    /**
     * Returns the widget itself, so callers can attach adapters to it or read its text.
     */
    AutoCompleteTextView autoCompleteTextViewDriverMobileNumber();

    void onStart();

    void onOptionsItemSelected(MenuItem item);

    /**
     * position is returned unchanged in onJsonResponseDeviceByBranchId, which lets the
     * implementation select an item in the device spinner once the list arrives.
     */
    void doServerCallDeviceByBranchId(int position);

    void onJsonResponseDeviceByBranchId(List<AutoCompleteDeviceModel> autoCompleteDeviceModels, int position);

    void onJsonErrorDeviceByBranchId(Throwable e);

    /**
     * Exposes the Spinner widget rather than a value; getDeviceId returns the String form.
     */
    Spinner spinnerDeviceId();

    void doServerCallVehicleByVendorId();

    void onJsonResponseVehicleByVendorId(List<AutoCompleteVehicleModel> autoCompleteVehicleModels);

    void onJsonErrorVehicleByVendorId(Throwable e);

    AutoCompleteTextView autoCompleteTextViewVehicleNumber();

    void onResume();

    /**
     * The click handler can call isFieldsAreFilled first, then either displayErrorEmptyField or
     * displayChangeEntityAlert before the change request.
     */
    void onButtonChangeEntityClick();

    boolean isFieldsAreFilled();

    void displayErrorEmptyField();

    void displayChangeEntityAlert();

    void doServerCallChangeEntity();

    /**
     * The three String getters supply the request values for doServerCallChangeEntity.
     */
    String getDriverMobileNumber();

    String getVehicleNumber();

    String getDeviceId();

    void onJsonResponseChangeEntity(EditEntityModel editEntityModel);

    void onJsonErrorChangeEntity(Throwable e);

}
