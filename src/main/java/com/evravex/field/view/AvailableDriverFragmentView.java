/*
 * Declares the contract for a fragment that lists AvailableDriverModel entries and adds check-out
 * remarks. doServerCallAvailableDriver pairs with its response and error callbacks. searchFilter
 * narrows a list by a query string. A remarks request carries a list position, which comes back in
 * onJsonResponseAddRemarks so the matching row can be updated.
 */
package com.evravex.field.view;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evravex.field.model.AvailableDriverModel;
import com.evravex.field.model.DriverCheckoutModel;

import java.util.List;

public interface AvailableDriverFragmentView {

    void initViews(View view);

    void onActivityCreatedAvailableDriverFragment();

    void doServerCallAvailableDriver();

    void showProgressDialog();

    void hideProgressDialog();

    void openDriverVehicleBulkCheckInActivity();

    void onJsonResponseAvailableDriver(List<AvailableDriverModel> availableDriverModels);

    void onJsonErrorAvailableDriver(Throwable e);

    void onMenuSearchClick(Menu menu, MenuInflater inflater);

    /**
     * Returns a List built from the given list and query string; whether the input list is
     * modified is up to the implementation.
     */
    List<AvailableDriverModel> searchFilter(List<AvailableDriverModel> availableDriverModels, String s);

    void rxUnSubscribe();

    void onButtonCheckOutClick(int position, AvailableDriverModel availableDriverModel);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The String holds either a vehicle number or a driver mobile number, and the int tag tells
     * which one. position is returned in the success callback.
     */
    void doServerCallAddRemarks(String vehicleNumberOrDriverMoNo, int vehicleNumberOrDriverMoNoTag, int position);

    /**
     * Gets the remarks EditText and the AlertDialog that holds it, so the implementation can read
     * the input and close the dialog itself.
     */
    void onCheckOutAddRemarksClick(EditText editTextRemarks, AlertDialog alertDialog, int vehicleNumberOrDriverMoNoTag, int position);

    /**
     * position is the same value passed to doServerCallAddRemarks, which links the response to its
     * list item.
     */
    void onJsonResponseAddRemarks(DriverCheckoutModel driverCheckoutModel, int position);

    void onJsonErrorAddRemarks(Throwable e);
}
