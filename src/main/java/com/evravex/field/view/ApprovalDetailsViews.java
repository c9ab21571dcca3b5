/*
 * Declares the contract for a screen that shows driver, vehicle and document details and then
 * approves or rejects them. Each doServerCall or doServiceCall method pairs with an onJson
 * callback carrying a List of the matching model. Errors share the single onJsonResponseError
 * handler. showSuccessDialog takes the message to display.
 */
package com.evravex.field.view;

import com.evravex.field.model.DriverDetailsModel;
import com.evravex.field.model.VehicleDetailsModel;
import com.evravex.field.model.ViewDocumentResponseModel;

import java.util.List;

public interface ApprovalDetailsViews {

    void showDriverRejectAlertDialog();

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * Takes a String and returns a String, so implementations can substitute a display value when
     * the input is missing.
     */
    String emptyChecker(String value);

    void setAdapter();

    void init();

    void doServerCallGetDocuments();

    void onJsonSuccessResponse(List<ViewDocumentResponseModel> viewDocumentResponseModels);

    /**
     * The only error callback here, so failures from every request in this interface must be
     * handled through it.
     */
    void onJsonResponseError(Throwable e);

    void doServiceCallApprove();

    void doServiceCallReject();

    void showSuccessDialog(String message);

    void initVehicleDetailsViews();

    void doServerCallGetVehicleDetails();

    void onJsonVehicleDetailsResponse(List<VehicleDetailsModel> vehicleDetailsModels);

    void initDriverDetailsViews();

    void doServerCallGetDriverDetails();

    void onJsonDriverDetailsResponse(List<DriverDetailsModel> driverDetailsModels);
}
