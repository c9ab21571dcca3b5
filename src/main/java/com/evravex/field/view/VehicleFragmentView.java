/*
 * Declares a vehicle list fragment that loads vehicles by an int status. It can approve, reject,
 * search and filter them, and can open upload, view or add screens. The server list returns
 * through onJsonResponseActiveInActiveVehicle, and progress toggles and rxUnSubscribe wrap the
 * call.
 */
package com.evravex.field.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.evravex.field.model.VehicleModel;

import java.util.List;

public interface VehicleFragmentView {

    void initViews(View view);

    /**
     * Approve and reject both take a list position; rejection also has
     * showVehicleRejectAlertDialog, which takes a position too.
     */
    void rejectVehicle(int adapterPosition);

    void approveVehicle(int position);

    void navigateToUploadDocument(VehicleModel vehicleModel);

    void navigateToViewDocument(VehicleModel vehicleModel);

    void onActivityCreatedVehicleFragment();

    void openAddVehicleActivity();

    /**
     * Maps an int id to a status string.
     */
    String searchingStatus(int id);

    void showProgressDialog();

    void hideProgressDialog();

    void rxUnSubscribe();

    void doServerCallActiveInActiveVehicle(int status);

    void onJsonResponseActiveInActiveVehicle(List<VehicleModel> vehicleModelList);

    void onJsonErrorActiveInActiveVehicle(Throwable throwable);

    void showPopUpDialog(View view, VehicleModel vehicleModel);

    void showSuccessDialog(String message);

    void onMenuSpinnerClick(Menu menu);

    void onMenuVehicleSearchClick(Menu menu, MenuInflater menuInflater);

    /**
     * Returns the vehicles from the given list that match newText.
     */
    List<VehicleModel> searchFilter(List<VehicleModel> vehicleModelList, String newText);

    void showVehicleRejectAlertDialog(int position);

    void onSpinnerItemClick(int position);
}
