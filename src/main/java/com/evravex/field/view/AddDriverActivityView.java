/*
 * Declares the contract for a screen that collects driver details, optionally with vehicle
 * details, and submits them. Getter methods expose each form field as a String for building the
 * request. The doServerCall methods start requests whose outcomes return through the matching
 * onJson response and error callbacks. Driver and vehicle documents arrive from the camera or
 * gallery. onActivityResult receives those results and passes them to separate handlers for
 * drivers and vehicles.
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

public interface AddDriverActivityView {

    void initViews();

    void setToolbar();

    void setDateInEditText(View view, String date);

    void showDatePickerDialog(View view, boolean isOldDate);

    /**
     * The parameter is a boxed Integer, so implementations can be handed null and must handle it.
     */
    void doServerCallGetVehicleModel(Integer vehicleTypeId);

    void doServerCallAddDriver();

    void rxUnSubscribe();

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * The boolean result lets callers choose between submitting and calling
     * displayErrorEmptyField, which takes a String naming what to report.
     */
    boolean isFieldsAreFilled();

    LinearLayout linearLayoutAddVehicleHolder();

    void activityCloseAnimation();

    void displayErrorEmptyField(String driverNumber);

    void onJsonResponseAddDriver(ResponseModel responseModel);

    /**
     * Errors arrive as a Throwable, separately from the ResponseModel success path, so a failed
     * call never reaches onJsonResponseAddDriver.
     */
    void onJsonErrorAddDriver(Throwable e);

    void doServerCallGetVehicleSeatCapacity();

    void onJsonErrorAddVehicle(Throwable e);

    void onOptionsItemSelected(MenuItem item);

    String getDriverName();

    /**
     * Returns the widget itself rather than its text, so callers can read or change the field;
     * getCountryCode is the String accessor.
     */
    EditText editTextCountryCode();

    String getMobileNumber();

    void onEditTextClick(View view);

    String getDriverAddress();

    String getLicenseNumber();

    String getLicenseValidity();

    String getPollutionValidity();

    String getFCValidity();

    String getPermitValidity();

    String getInsuranceValidity();

    String getTaxValidity();

    String getVehicleNumber();

    String getVehicleRegType();

    String getVehicleContractType();

    String getVehicleModel();

    String getVehicleSeatCapacity();

    /**
     * Returns an EditText, not a String, unlike the neighbouring vehicle getters.
     */
    EditText editVehicleStickerNo();

    String getFuelTypeSelection();

    void onCheckBoxIsVehicleAddingClick();

    String getDocumentType();

    void onEditTextUploadClick(View view);

    void onAlertDialogGalleryItemClick(View view);

    void onAlertDialogCameraItemClick(View view);

    boolean isDeviceSupportCamera();

    /**
     * The File and Uri accessors below give a camera capture two forms of its output location: a
     * filesystem File and a Uri.
     */
    File getOutputMediaFile();

    String getDocumentPath();

    Uri getOutputMediaFileUri();

    /**
     * Each result handler takes the returned Intent. Driver and vehicle documents each get their
     * own camera and gallery variants, so the two document paths are kept apart.
     */
    void onDriverDocumentResultOkFromCamera(Intent data);

    void onDriverDocumentResultOkFromGallery(Intent data);

    String getVehicleDocumentType();

    String getVehicleDocumentPath();

    void onVehicleDocumentResultOkFromCamera(Intent data);

    void onVehicleDocumentResultOkFromGallery(Intent data);

    boolean getIsVehicleDetailAdding();

    /**
     * The signature matches the Activity result callback, so request code, result code and Intent
     * can be forwarded unchanged.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onButtonSubmitClick();

    void setCountryCode();

    String getCountryCode();
}
