/*
 * Declares the contract for a fragment that lists DriverModel entries filtered by an int status.
 * doServerCallActiveInActiveDriver takes that status, and results come back through its response
 * and error callbacks. Approve, reject and reject-confirmation methods identify a driver by list
 * position. Popup, upload and view-document navigation take the DriverModel itself.
 */
package com.evravex.field.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.evravex.field.model.DriverModel;

import java.util.List;

public interface DriverFragmentView {

    void initViews(View view);

    void onActivityCreatedDriverFragment();

    void openAddNewActivity();

    void doServerCallActiveInActiveDriver(int status);

    void showProgressDialog();

    void hideProgressDialog();

    void onJsonResponseActiveInActiveDriver(List<DriverModel> driverModels);

    void onJsonErrorActiveInActiveDriver(Throwable e);

    /**
     * Maps the int status to a String; the accepted status values are set by the implementation.
     */
    String searchingStatus(int status);

    void onSpinnerItemClick(int status);

    void onMenuItemClick(Menu menu, MenuInflater inflater);

    void onMenuSpinnerClick(Menu menu);

    List<DriverModel> searchFilter(List<DriverModel> driverModels, String s);

    void rxUnSubscribe();

    void approveDriver(int position);

    void rejectDriver(int position);

    /**
     * Takes the same position as rejectDriver, so the confirmation dialog can pass it on.
     */
    void showDriverRejectAlertDialog(int position);

    void showSuccessDialog(String msgDriverApproved);

    void showPopUpDialog(View view, DriverModel driverModel);

    void navigateToUploadDocument(DriverModel driverModel);

    void navigateToViewDocument(DriverModel driverModel);
}
