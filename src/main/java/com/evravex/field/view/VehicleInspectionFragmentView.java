/*
 * Declares a vehicle inspection fragment. It first loads vehicle details, then checks a chosen
 * vehicle number, then fetches shift times and penalty amounts. Finally it submits an
 * InspectionFormModel with a branch code. Each server step has a callback taking its reply model,
 * and penalty names are kept through add and remove methods fed by EditText fields.
 */
package com.evravex.field.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;

import com.evravex.field.model.InspectionFormModel;
import com.evravex.field.model.InspectionVendorVehicleDetailsModel;
import com.evravex.field.model.VehicleNumberInspectionCheckModel;

import java.util.List;

public interface VehicleInspectionFragmentView {

    void onActivityCreatedFragment();

    void initViews(View view);

    void hideProgressDialog();

    void showDatePicker();

    void doServerCallGetVehicleDetails();

    void onJsonVehicleDetailsSuccess(List<InspectionVendorVehicleDetailsModel> inspectionVendorVehicleDetailsModelList);

    void onJsonErrorSubLiveTracking(Throwable responseBodyObservable);

    void showErrorDialog(String errorString);

    void setOnAutoCompleteItemClick(String vehicleNumber);

    /**
     * The check reply and its request both carry the vehicle-details model, so the reply can be
     * matched to its vehicle; the request also takes an escortStatus string.
     */
    void onJsonInspectionCheckResponse(VehicleNumberInspectionCheckModel vehicleNumberInspectionCheckModel, InspectionVendorVehicleDetailsModel inspectionVendorVehicleDetailsModel);

    void doServerCallVehicleNumberInspectionCheck(InspectionVendorVehicleDetailsModel inspectionVendorVehicleDetailsModel, String escortStatus);

    void showAlertDialog(String errorString);

    void doServerCallGetShiftTimeByTripType(String tripType);

    /**
     * Takes a list of penalty names, the same list type that removeDuplicate takes and returns.
     */
    void doServerCallGetPenaltyAmount(List<String> penaltyNames);

    void showProgressDialog();

    /**
     * Takes the form model; the submit call below takes the same model plus a branch code string.
     */
    void onServerCallGetCompainFacility(InspectionFormModel inspectionCheckFormModel);

    void onMenuItemClick(Menu menu, MenuInflater inflater);

    void onServerCallSubmitInspectionForm(InspectionFormModel inspectionCheckFormModel, String branchCode);

    void onJsonInspectionSubmitSuccess(InspectionFormModel inspectionCheckFormModel);

    void rxUnSubscribe();

    void addPenaltyToList(EditText editText);

    void removePenaltyToList(EditText editText);

    List<String> removeDuplicate(List<String> penaltyNames);
}
