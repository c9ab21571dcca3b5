/*
 * Declares the contract for a screen that collects vehicle details, optionally with driver
 * details, and submits them. It mirrors the driver-adding contract with the roles swapped: String
 * getters feed the request, and doServerCall methods pair with onJson response and error
 * callbacks. Document capture runs through camera and gallery handlers reached via
 * onActivityResult. There are two date picker variants: one takes a boolean, the other takes only
 * the View.
 */
package com.evravex.field.view;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evravex.field.model.ResponseModel;

import java.io.File;

public interface AddVehicleActivityView {

    void initViews();

    void setToolbar();

    void onStart();

    void setDateInEditText(View view, String date);

    void showDatePickerDialog(View view, boolean isOldDate);

    /**
     * This overload has no boolean argument, so its picker behaviour is fixed by the
     * implementation.
     */
    void showDatePickerDialog(View view);

    /**
     * Takes a boxed Integer, so null is a possible argument that implementations must tolerate.
     */
    void doServerCallGetVehicleModel(Integer vehicleTypeId);

    void doServerCallAddVehicle();

    void rxUnSubscribe();

    void showProgressDialog();

    void hideProgressDialog();

    boolean isFieldsAreFilled();

    LinearLayout linearLayoutAddDriverHolder();

    void activityCloseAnimation();

    /**
     * Receives a String to include in the empty-field error. It is meant for when
     * isFieldsAreFilled returns false.
     */
    void displayErrorEmptyField(String vehicleNumber);

    void onJsonResponseAddVehicle(ResponseModel responseModel);

    void onJsonErrorAddVehicle(Throwable e);

    void doServerCallGetVehicleSeatCapacity();

    void onOptionsItemSelected(MenuItem item);

    String getVehicleNumber();

    String getVehicleRegType();

    String getVehicleContractType();

    String getVehicleModel();

    String getVehicleSeatCapacity();

    /**
     * Despite the get prefix, this returns the EditText widget, not its text.
     */
    EditText getVehicleStickerNo();

    String getFuleTypeSelection();

    String getLicenseNumber();

    String getDriverDOB();

    String getDDTrainingValidity();

    String getMedicalValidity();

    String getLicenseValidity();

    String getPoliceVerificationValidity();

    String getInsuranceValidity();

    String getPollutionValidity();

    String getFCValidity();

    String getPermitValidity();

    String getTaxValidity();

    void onEditTextClick(View view);

    String getMobileNumber();

    /**
     * Returns the widget, while getCountryCode below returns a String.
     */
    EditText editTextCountryCode();

    String getCountryCode();


    String getDriverAddress();

    String getDriverName();

    void onCheckBoxIsDriverAddingClick();

    String getDocumentType();

    void onEditTextUploadClick(View view);

    void onAlertDialogGalleryItemClick(View view);

    void onAlertDialogCameraItemClick(View view);

    boolean isDeviceSupportCamera();

    File getOutputMediaFile();

    String getDocumentPath();

    Uri getOutputMediaFileUri();

    /**
     * Result handlers each take the returned Intent. Driver and vehicle documents have separate
     * camera and gallery variants.
     */
    void onDriverDocumentResultOkFromCamera(Intent data);

    void onDriverDocumentResultOkFromGallery(Intent data);

    String getVehicleDocumentType();

    String getVehicleDocumentPath();

    void onVehicleDocumentResultOkFromCamera(Intent data);

    void onVehicleDocumentResultOkFromGallery(Intent data);

    /**
     * Boolean counterpart to onCheckBoxIsDriverAddingClick. Implementations can read it to decide
     * whether the driver fields are part of the submission.
     */
    boolean getIsDriverDetailAdding();

    /**
     * Same signature as the Activity result callback, so the arguments can be passed straight
     * through to the document handlers.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onButtonSubmitClick();

}
