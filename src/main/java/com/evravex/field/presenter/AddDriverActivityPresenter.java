/*
 * Drives an add-driver form, with an optional vehicle section, on behalf of its activity.
 * Configuration requests decide which validity-date fields and mandatory markers are shown.
 * Seat-capacity and vehicle-model responses fill two dependent spinners. Camera or gallery results
 * become document paths. Submission validates the form and sends one multipart request. The
 * constructor only stores the activity, so initViews must run before anything else; it sets the
 * database helper, preferences, views and compliance lists, and every later call relies on them.
 * Compliance lists and flags, the seat-capacity map, the camera URI and two subscriptions are
 * shared between the request callbacks and the submit path.
 */
package com.evravex.field.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.evravex.field.R;
import com.evravex.field.activity.AddDriverActivity;
import com.evravex.field.controller.ApplicationController;
import com.evravex.field.controller.PermissionGetter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.AddDetailsFieldsModel;
import com.evravex.field.model.ResponseModel;
import com.evravex.field.model.VehicleSeatCapacityModel;
import com.evravex.field.model.VehicleTypeModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.ImageFilePath;
import com.evravex.field.utils.IsoToPhone;
import com.evravex.field.view.AddDriverActivityView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * One object serves as the view contract for the activity and also as the listener for the details
 * radio group, the date fields and both vehicle spinners, so every callback writes into the same
 * fields.
 */
public class AddDriverActivityPresenter implements AddDriverActivityView, RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Maps each vehicle type label shown in the seat spinner to its seat capacity. It is filled by
     * populateSeatCapacity and read by getVehicleSeatCapacity and onItemSelected. Because it is
     * static, every instance shares it. initViews replaces it with an empty map, so a new screen
     * starts clean.
     */
    private static Map<String, Integer> mMapSeatCapacity;
    /**
     * One dialog is used for every request. The first callback to finish dismisses it, whichever
     * request it belongs to.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the most recent subscription from the add-driver, vehicle-model, seat-capacity or
     * driver-fields request. Each new request overwrites it, so rxUnSubscribe can cancel only the
     * latest one.
     */
    private Subscription mSubscribe;
    /**
     * Kept apart from mSubscribe so that the vehicle compliance request is not replaced by the
     * seat-capacity request that starts right after it.
     */
    private Subscription mVehicleFieldsSubscribe;
    /**
     * Set by openCamera before the capture intent is launched and read back by both camera result
     * handlers, because the camera app writes the image to this URI and returns no path of its
     * own.
     */
    private Uri mCameraFileUri;
    private AddDriverActivity mActivity;
    private DatabaseHelper mHelper;
    private ReadPreference mReadPreference;
    private SavePreference mSavePreference;
    /**
     * Stays null until the seat-capacity response arrives. onCheckBoxIsVehicleAddingClick uses
     * null as the sign that the vehicle data still has to be fetched.
     */
    private List<VehicleSeatCapacityModel> mVehicleSeatCapacityList;
    private Spinner mSpinnerSeatCapacity, mSpinnerVehicleModel;
/**
 * Both are assigned in setToolbar and switched by onCheckedChanged; only one of them is visible at
 * a time.
 */
private View mVLayoutNormal, mVLayoutAdhoc;
    private EditText mDtpDriverDob, mDtpDDTrainingValidity, mDtpMedicalValidity, mDtpPoliceValidity,mDriverAddress;
    /**
     * Visibility of these markers is set by the compliance methods. isFieldsAreFilled reads that
     * visibility to decide which dates must be filled.
     */
    private TextView mTvLicenseValidityMandatory,mTvDDTrainingMandatory,mTvMedicalMandatory,mTvPoliceMandatory,mTvPollutionValidityMandatory,mTvInsuranceValidityMandatory,
    mTvStatePermitMandatory,mTvNationalPermitMandatory,mTvTaxMandatory,mTvFCValidityMandatory,mTvPermitValidityMandatory;
    /**
     * Compliance entries received from the server are cached here. When a list is non-empty,
     * fetchComplianceFields applies it again instead of sending another request.
     */
    private List<AddDetailsFieldsModel.ComplianceData> mAddVehicleComplianceList,mAddDriverComplianceList;

private ReadConfigurationPreference mReadConfigurationPreference;
    /**
     * Each flag becomes true once the server returns at least one compliance entry of its kind.
     * doServerCallAddDriver uses them to choose between sending only the dates that were filled
     * and sending the fixed default set.
     */
    private boolean driverCompliance=false, vehicleCompliance=false;

    /**
     * Only stores the activity and builds the progress dialog. Helpers, preferences and views stay
     * null until initViews runs.
     */
    public AddDriverActivityPresenter(AddDriverActivity activity) {
        mActivity = activity;
        mProgressDialog = new ProgressDialog(activity);

    }

    /**
     * Fallback used when the driver-fields request returns a non-200 code. The licence validity
     * field is shown every time. The other three dates appear only when their configuration flag
     * equals "W", ignoring case. Their markers stay hidden, so isFieldsAreFilled treats every date
     * shown here as required.
     */
    private void showDefaultDriverFields(){
        try {
            driverCompliance =false;
            mActivity.mEditTextLicenseValidity.setVisibility(View.VISIBLE);
            if(mReadConfigurationPreference.getDDTrainingFlag().equalsIgnoreCase("W"))
            mDtpDDTrainingValidity.setVisibility(View.VISIBLE);
            if(mReadConfigurationPreference.getMedicalCertValidDate().equalsIgnoreCase("W"))
            mDtpMedicalValidity.setVisibility(View.VISIBLE);
            if(mReadConfigurationPreference.getPoliceVerification().equalsIgnoreCase("W"))
            mDtpPoliceValidity.setVisibility(View.VISIBLE);
        }catch (Exception e){
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }
    /**
     * Fallback used when the vehicle-fields request returns a non-200 code. It shows the five
     * standard vehicle dates. State and national permit are left as the layout has them.
     */
    private void showDefaultVehicleFields(){
        try {
           vehicleCompliance =false;
            mActivity.mEditTextPollutionValidity.setVisibility(View.VISIBLE);
            mActivity.mEditTextInsuranceValidity.setVisibility(View.VISIBLE);
            mActivity.mEditTextPermitValidity.setVisibility(View.VISIBLE);
            mActivity.mEditTextTaxValidity.setVisibility(View.VISIBLE);
            mActivity.mEditTextFCValidity.setVisibility(View.VISIBLE);
        }catch (Exception e){
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    /**
     * Called right after finish in onOptionsItemSelected so the closing transition uses these
     * animations.
     */
    @Override
    public void activityCloseAnimation() {
        try {
            mActivity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    /**
     * Every validation failure in isFieldsAreFilled reports through this centered short toast.
     */
    @Override
    public void displayErrorEmptyField(String msg) {
        Toast toast = Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The base URL is switched to the stored branch URI before the service is created, so the
     * request goes to that branch's server. The progress dialog is shown first and hidden in every
     * outcome: success, error callback or a build exception.
     */
    @Override
    public void doServerCallAddDriver() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(mActivity).getBranchUri());
            RetrofitServiceInterface fieldApiInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            // Slot 0 holds the driver document and slot 1 the vehicle document. When no vehicle is
            // being added, slot 1 stays null in the array that is sent.
            MultipartBody.Part[] documentFiles = new MultipartBody.Part[2];
            String[] fileNames = new String[2];
            // The upload field holds the path written there by a camera or gallery result, and
            // this path is the file that gets uploaded.
            fileNames[0] = mActivity.mEditTextUploadDocument.getText().toString().trim();

            RequestBody senderType = createPartFromString("FieldApp");
            RequestBody accessTypeConfig = createPartFromString(mHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            // At this point only slot 0, the driver document, is built. When a vehicle is added,
            // the loop further down builds both slots again.
            for (int j = 0; j < 1; j++) {
                /* creating a file*/

                File file = getFileToUpload(fileNames[j]);

                if (file == null) {
                    file = new File(fileNames[j]);
                }
                // Both files go out under the same part name, "documents", with an image media
                // type, whatever their file extension is.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                documentFiles[j] = MultipartBody.Part.createFormData("documents", file.getName(), requestFile);
            }

            RequestBody driverName = createPartFromString(getDriverName());
            // Country code and number are joined with no separator. For example, a code of 44 and
            // a number of 7700900000 are sent as 447700900000.
            RequestBody mobileNumber = createPartFromString(getCountryCode() + getMobileNumber());
            RequestBody licenceNum = createPartFromString(getLicenseNumber());
            RequestBody addDriver = createPartFromString("Y");
            RequestBody addVehicle = createPartFromString(getIsVehicleDetailAdding() ? "Y" : "N");
            RequestBody userId = createPartFromString(String.valueOf(DatabaseHelper.getInstance(mActivity).mDatabaseHelperPresenter.getUserProfile().getUserId()));
            RequestBody dob = createPartFromString(mDtpDriverDob.getText().toString());
            RequestBody address = createPartFromString(mDriverAddress.getText().toString());
            // The vendor id depends on the login type. A supervisor uses the profile's vendor id.
            // Escort and transport users use the INTENT_VENDOR_ID extra, which is 0 when the extra
            // is missing. Any other type leaves the value null, and it is still put into the map
            // below.
            RequestBody vendorId = null;
            if(DatabaseHelper.getInstance(mActivity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor"))
            vendorId = createPartFromString(String.valueOf(DatabaseHelper.getInstance(mActivity).mDatabaseHelperPresenter.getUserProfile().getVendorId()));
            else if(DatabaseHelper.getInstance(mActivity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort"))
            vendorId = createPartFromString(String.valueOf(mActivity.getIntent().getIntExtra("INTENT_VENDOR_ID",0)));
            else if(DatabaseHelper.getInstance(mActivity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport"))
                vendorId = createPartFromString(String.valueOf(mActivity.getIntent().getIntExtra("INTENT_VENDOR_ID",0)));

            RequestBody branchId = createPartFromString(String.valueOf( new ReadPreference(mActivity).getBranchId()));
            RequestBody uploadDocument = createPartFromString(getDocumentType());
            // A fixed value; this screen always sends "NO".
            RequestBody actionType = createPartFromString("NO");

            // The map keys are the form field names the server reads. Each part is a plain text
            // body built by createPartFromString.
            Map<String, RequestBody> map = new HashMap();

            /*Must Pass*/

            map.put("firstName", driverName);
            map.put("mobileNumber", mobileNumber);
            map.put("licenceNumber", licenceNum);
            map.put("addDriver", addDriver);
            map.put("addVehicle", addVehicle);
            map.put("userId", userId);
            map.put("vendorId", vendorId);
            map.put("branchId", branchId);
            map.put("driverUploadDoc", uploadDocument);
            map.put("actionType", actionType);
            map.put("dob", dob);
            map.put("driverAddress", address);
            // With server compliance configuration, each driver date is sent only when it was
            // filled. Without it, the licence date is sent even when empty, and the other three
            // follow the same "W" flags that showDefaultDriverFields used to show them.
            if(driverCompliance){
                if(!getLicenseValidity().isEmpty())
                map.put("licenceValidDate", createPartFromString(getLicenseValidity()));
                if(!mDtpDDTrainingValidity.getText().toString().isEmpty())
                map.put("ddTrainingValidDate", createPartFromString(mDtpDDTrainingValidity.getText().toString()));
                if(!mDtpMedicalValidity.getText().toString().isEmpty())
                map.put("driverMedicalCertValidDate", createPartFromString(mDtpMedicalValidity.getText().toString()));
                if(!mDtpPoliceValidity.getText().toString().isEmpty())
                map.put("driverPoliceVerification", createPartFromString(mDtpPoliceValidity.getText().toString()));
            }else {
                    map.put("licenceValidDate", createPartFromString(getLicenseValidity()));
                if(mReadConfigurationPreference.getDDTrainingFlag().equalsIgnoreCase("W"))
                    map.put("ddTrainingValidDate", createPartFromString(mDtpDDTrainingValidity.getText().toString()));
                    if(mReadConfigurationPreference.getMedicalCertValidDate().equalsIgnoreCase("W"))
                    map.put("driverMedicalCertValidDate", createPartFromString(mDtpMedicalValidity.getText().toString()));
                    if(mReadConfigurationPreference.getPoliceVerification().equalsIgnoreCase("W"))
                    map.put("driverPoliceVerification", createPartFromString(mDtpPoliceValidity.getText().toString()));
            }

            /*Must if add vehicle is Y*/
            if (getIsVehicleDetailAdding()) {
                // The vehicle document path is read only here, so it is required only when the
                // vehicle checkbox is ticked.
                fileNames[1] = mActivity.mEditTextVehicleDocumentPath.getText().toString().trim();
                // Both slots are rebuilt so the driver and vehicle documents go out together. Each
                // file passes through getFileToUpload, which may replace it with a compressed
                // copy.
                for (int j = 0; j < 2; j++) {
                    /* creating a file*/
                    File file = getFileToUpload(fileNames[j]);

                    if (file == null) {
                        file = new File(fileNames[j]);
                    }
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    documentFiles[j] = MultipartBody.Part.createFormData("documents", file.getName(), requestFile);
                }
                RequestBody vehicleNumber = createPartFromString(getVehicleNumber());
                RequestBody vehicleModel = createPartFromString(getVehicleModel());
                // Sends the capacity number mapped from the selected spinner label, not the label
                // itself.
                RequestBody vehicleCapacity = createPartFromString(getVehicleSeatCapacity());
                RequestBody vehicleDocumentType = createPartFromString(getVehicleDocumentType());
                RequestBody vehicleFuelType = createPartFromString(getFuelTypeSelection());

                map.put("vehicleNumber", vehicleNumber);
                map.put("vehicleModel", vehicleModel);
                map.put("capacity", vehicleCapacity);
                map.put("vehicleUploadDoc", vehicleDocumentType);
                // These keys already hold the same bodies. Putting them again replaces them with
                // identical values, so the request does not change.
                map.put("addDriver", addDriver);
                map.put("addVehicle", addVehicle);
                map.put("userId", userId);
                map.put("vendorId", vendorId);
                map.put("branchId", branchId);
                map.put("actionType", actionType);
                map.put("fuelType", vehicleFuelType);
                // With vehicle compliance configuration, only the dates that were filled are sent,
                // and only this branch sends state and national permit. The fallback branch sends
                // the five standard dates, even when they are empty.
                if(vehicleCompliance) {
                    if(!getPollutionValidity().isEmpty())
                    map.put("polutionDate", createPartFromString(getPollutionValidity()));
                    if(!getInsuranceValidity().isEmpty())
                    map.put("insuranceValid", createPartFromString(getInsuranceValidity()));
                    String statePermit=mActivity.mEditTextStatePermitValidity.getText().toString();
                    String nationalPermit=mActivity.mEditTextNationalPermitValidity.getText().toString();
                    String permitValid=mActivity.mEditTextPermitValidity.getText().toString();
                    if(!permitValid.isEmpty())
                    map.put("PermitValid", createPartFromString(permitValid));
                    if(!statePermit.isEmpty())
                    map.put("statePermit", createPartFromString(statePermit));
                    if(!nationalPermit.isEmpty())
                    map.put("nationalPermit", createPartFromString(nationalPermit));
                    if(!getTaxValidity().isEmpty())
                    map.put("taxValidDate", createPartFromString(getTaxValidity()));
                    if(!getFCValidity().isEmpty())
                    map.put("vehicleFitness", createPartFromString(getFCValidity()));
                }else {
                    map.put("polutionDate", createPartFromString(getPollutionValidity()));
                    map.put("insuranceValid", createPartFromString(getInsuranceValidity()));
                    map.put("permitValid", createPartFromString(getPermitValidity()));
                    map.put("taxValidDate", createPartFromString(getTaxValidity()));
                    map.put("vehicleFitness", createPartFromString(getFCValidity()));
                }
                // The special client type adds contract and registration type, plus a sticker
                // number only when one was typed. Every other client sends the vehicle number as
                // the sticker number.
                if(mReadPreference.getClientType().equalsIgnoreCase("EXL")){
                    RequestBody vehicleContTypes = createPartFromString(getVehicleContractType());
                    RequestBody vehicleRegTypes = createPartFromString(getVehicleRegType());
                    map.put("vehicleContType", vehicleContTypes);
                    map.put("vehicleRegType", vehicleRegTypes);
                    if(editVehicleStickerNo().getText().toString().length()>0) {
                        map.put("stickerNumber", createPartFromString(editVehicleStickerNo().getText().toString()));
                    }
                }else{
                    map.put("stickerNumber", vehicleNumber);
                }
            }
            // These two parts are added for every request, with or without a vehicle.
            map.put("senderType", senderType);
            map.put("accessTypeConfig", accessTypeConfig);
            // The subscription is stored so rxUnSubscribe can cancel it. An HTTP 200 passes the
            // body to onJsonResponseAddDriver. Any other code shows the server error dialog with
            // that code. A thrown error goes to onJsonErrorAddDriver.
            mSubscribe = RxJavaNetworkRequest.performAsyncRequest(
                    fieldApiInterface.fieldAppAddDriverVehicle(documentFiles, map),
                    (response) -> {
                        hideProgressDialog();
                        int code = response.code();
                        if (code == 200) {
                            onJsonResponseAddDriver(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(mActivity, code);
                        }
                    }, (throwable) -> {
                        hideProgressDialog();
                        onJsonErrorAddDriver(throwable);
                    });
        } catch (Exception e) {
            // Any exception while building the parts, such as a spinner with no selection, ends
            // here; the dialog is hidden and no request is sent.
            hideProgressDialog();
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    /**
     * seatCapacity comes from mMapSeatCapacity for the selected label. The request carries the
     * combined facility ids and asks the server to group the results by vehicle model. A 200
     * response fills the model spinner through populateVehicleModels.
     */
    @Override
    public void doServerCallGetVehicleModel(Integer seatCapacity) {
        /*Call This Service When Vehicle Model and Bit Capacity is Ready*/
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(mActivity).getBranchUri());
            RetrofitServiceInterface fieldApiInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VehicleTypeModel model = new VehicleTypeModel();
            model.setCombinedFacility(mHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            model.setCapacity(seatCapacity);
            model.setGroupByAttribute("VehicleModel");
            mSubscribe = RxJavaNetworkRequest.performAsyncRequest(
                    fieldApiInterface.getAllVehicleModelByFilters(model),
                    (response) -> {
                        hideProgressDialog();
                        int code = response.code();
                        if (code == 200) {
                            VehicleTypeModel vehicleTypeModel = response.body();
                            populateVehicleModels(vehicleTypeModel);
                        } else {
                            FieldAppDialog.serverErrorDialog(mActivity, code);
                        }
                    }, (throwable) -> {
                        hideProgressDialog();
                        onJsonErrorAddVehicle(throwable);
                    });
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
        }
    }


    /**
     * Here only transport users take the vendor id from the intent extra. Escort and every other
     * type use the profile's vendor id, which differs from the choice made in
     * doServerCallAddDriver.
     */
    @Override
    public void doServerCallGetVehicleSeatCapacity() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(mActivity).getBranchUri());
            RetrofitServiceInterface fieldApiInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VehicleSeatCapacityModel model = new VehicleSeatCapacityModel();
            model.setCombinedFacility(mHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            if(DatabaseHelper.getInstance(mActivity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport"))
                model.setVendorId(mActivity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
            else
                model.setVendorId(DatabaseHelper.getInstance(mActivity).mDatabaseHelperPresenter.getUserProfile().getVendorId());
            mSubscribe = RxJavaNetworkRequest.performAsyncRequest(
                    fieldApiInterface.getAllVehicleTypes(model),
                    (response) -> {
                        hideProgressDialog();
                        int code = response.code();
                        if (code == 200) {
                            // Keeping the list marks the seat data as loaded, so ticking the
                            // vehicle checkbox again does not fetch it again.
                            mVehicleSeatCapacityList = response.body();
                            populateSeatCapacity(mVehicleSeatCapacityList);
                        } else {
                            FieldAppDialog.serverErrorDialog(mActivity, code);
                        }
                    }, (throwable) -> {
                        hideProgressDialog();
                        onJsonErrorAddVehicle(throwable);
                    });
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Every accessor looks its view up by id on each call instead of caching it, so it always
     * reflects the current layout.
     */
    @Override
    public EditText editTextCountryCode() {
        return (EditText) mActivity.findViewById(R.id.edit_text_add_driver_country_code);
    }

    @Override
    public EditText editVehicleStickerNo() {
        return (EditText) mActivity.findViewById(R.id.edit_text_add_vehicle_sticker_no);
    }

    @Override
    public String getCountryCode() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_driver_country_code);
        return editText.getText().toString().trim();
    }

    @Override
    public String getDocumentPath() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_driver_document_path);
        return editText.getText().toString().trim();
    }

    /**
     * getSelectedItem returns null when the spinner has no items, so toString would throw. Callers
     * catch that as a general exception.
     */
    @Override
    public String getDocumentType() {
        final Spinner spinnerDriverDocument = (Spinner) mActivity.findViewById(R.id.spinner_add_driver_documents);
        return spinnerDriverDocument.getSelectedItem().toString().trim();
    }

    @Override
    public String getDriverAddress() {
        EditText editText = mActivity.findViewById(R.id.edit_text_add_driver_address);
        return editText.getText().toString().trim();
    }

    @Override
    public String getDriverName() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_driver_driver_name);
        return editText.getText().toString().trim();
    }

    @Override
    public String getFCValidity() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_fc_validity);
        return editText.getText().toString().trim();
    }

    /**
     * The text is not trimmed, because isFieldsAreFilled compares it with the first entry of the
     * fuel-type array, which acts as the placeholder.
     */
    @Override
    public String getFuelTypeSelection() {
        final Spinner spinnerText = (Spinner) mActivity.findViewById(R.id.spinner_vehicle_fuel_type);
        return spinnerText.getSelectedItem().toString();
    }

    /**
     * Runs only when PermissionGetter reports storage permission. Otherwise nothing is launched
     * here. The chosen image comes back through onActivityResult under requestCode.
     */
    public void getGalleryFile(int requestCode) {
        if (PermissionGetter.checkStoragePermission(mActivity)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            Intent intent1 = Intent.createChooser(intent, "Choose document");
            mActivity.startActivityForResult(intent1, requestCode);
        }
    }

    @Override
    public String getInsuranceValidity() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_vehicle_insurance_validity);
        return editText.getText().toString().trim();
    }

    @Override
    public boolean getIsVehicleDetailAdding() {
        CheckBox checkBoxVehicleDetailAdding = (CheckBox) mActivity.findViewById(R.id.check_box_is_vehicle_adding);
        return checkBoxVehicleDetailAdding.isChecked();

    }

    @Override
    public String getLicenseNumber() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_driver_licence_num);
        return editText.getText().toString().trim();
    }

    @Override
    public String getLicenseValidity() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_driver_licence_validity);
        return editText.getText().toString().trim();
    }

    @Override
    public String getMobileNumber() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_driver_mobile_number);
        return editText.getText().toString().trim();
    }

    @Override
    public File getOutputMediaFile() {
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "FieldApp");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    @Override
    public Uri getOutputMediaFileUri() {
        File mediaFile = getOutputMediaFile();
        if (mediaFile == null) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mActivity, "com.evravex.field.provider", mediaFile);
        } else {
            return Uri.fromFile(mediaFile);
        }
    }

    @Override
    public String getPermitValidity() {
        EditText editText = (EditText) mActivity.findViewById(R.id. edit_text_add_vehicle_permit_validity);
        return editText.getText().toString().trim();
    }

    @Override
    public String getPollutionValidity() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_vehicle_pollution_validity);
        return editText.getText().toString().trim();
    }

    @Override
    public String getTaxValidity() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_vehicle_tax_validity);
        return editText.getText().toString().trim();
    }

    @Override
    public String getVehicleContractType() {
        final Spinner spinnerText = (Spinner) mActivity.findViewById(R.id.spinner_add_vehicle_contract_type);
        return spinnerText.getSelectedItem().toString();
    }

    @Override
    public String getVehicleDocumentPath() {

        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_vehicle_vehicle_document_path);
        return editText.getText().toString().trim();
    }

    @Override
    public String getVehicleDocumentType() {
        final Spinner spinnerVehicleDocument = (Spinner) mActivity.findViewById(R.id.spinner_add_vehicle_documents_type);
        return spinnerVehicleDocument.getSelectedItem().toString().trim();
    }

    @Override
    public String getVehicleModel() {
        // Uses the cached spinner field from initViews rather than a lookup by id.
        return mSpinnerVehicleModel.getSelectedItem().toString();
    }

    @Override
    public String getVehicleNumber() {
        EditText editText = (EditText) mActivity.findViewById(R.id.edit_text_add_vehicle_vehicle_number);
        return editText.getText().toString().trim();
    }

    @Override
    public String getVehicleRegType() {
        final Spinner spinnerText = (Spinner) mActivity.findViewById(R.id.spinner_add_vehicle_reg_type);
        return spinnerText.getSelectedItem().toString();
    }

    @Override
    public String getVehicleSeatCapacity() {
        // When the selected label is not a key in the map, as with the placeholder at position 0,
        // get returns null. String.valueOf then gives the four-letter text null, which passes the
        // length check in isFieldsAreFilled.
        return String.valueOf(mMapSeatCapacity.get(mSpinnerSeatCapacity.getSelectedItem().toString()));
    }

    @Override
    public void hideProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void initViews() {
        mHelper = DatabaseHelper.getInstance(mActivity);
        mReadPreference = new ReadPreference(mActivity);
        mSavePreference = new SavePreference(mActivity);
        mReadConfigurationPreference = new ReadConfigurationPreference(mActivity);

        mAddDriverComplianceList = new ArrayList<>();
        mAddVehicleComplianceList = new ArrayList<>();
        fetchComplianceFields(true);


        mDtpDriverDob = (EditText) mActivity.findViewById(R.id.edit_text_add_driver_driver_dob);
        mDtpDriverDob.setOnClickListener(this);
        mDtpDDTrainingValidity = (EditText) mActivity.findViewById(R.id.edit_text_add_driver_dd_training_validity);
        mDtpDDTrainingValidity.setOnClickListener(this);
        mDtpMedicalValidity=(EditText) mActivity.findViewById(R.id.edit_text_add_driver_medical_validity);
        mDtpMedicalValidity.setOnClickListener(this);
        mDtpPoliceValidity = (EditText) mActivity.findViewById(R.id.edit_text_add_driver_police_validity);
        mDtpPoliceValidity.setOnClickListener(this);
        mTvLicenseValidityMandatory = (TextView) mActivity.findViewById(R.id.txt_add_driver_licence_validity_mandatory);
        mTvDDTrainingMandatory = (TextView) mActivity.findViewById(R.id.txt_add_driver_dd_training_mandatory);
        mTvMedicalMandatory = (TextView) mActivity.findViewById(R.id.txt_add_driver_medical_mandatory);
        mTvPoliceMandatory = (TextView) mActivity.findViewById(R.id.txt_add_driver_police_mandatory);

        mDriverAddress=(EditText) mActivity.findViewById(R.id.edit_text_add_driver_address);

        /*Spinner*/
        mSpinnerVehicleModel = (Spinner) mActivity.findViewById(R.id.spinner_add_vehicle_vehicle_model);

        mSpinnerSeatCapacity = (Spinner) mActivity.findViewById(R.id.spinner_add_vehicle_seat_capacity);
        // Both spinners report to onItemSelected, but only the seat-capacity spinner's id is acted
        // upon there.
        mSpinnerSeatCapacity.setOnItemSelectedListener(this);
        mSpinnerVehicleModel.setOnItemSelectedListener(this);
        mMapSeatCapacity = new HashMap<String, Integer>();
        mTvPollutionValidityMandatory =(TextView) mActivity.findViewById(R.id.txt_add_vehicle_pollution_validity_mandatory);
        mTvInsuranceValidityMandatory =(TextView) mActivity.findViewById(R.id.txt_add_vehicle_insurance_validity_mandatory);
        mTvStatePermitMandatory =(TextView) mActivity.findViewById(R.id.txt_add_vehicle_state_permit_validity_mandatory);
        mTvNationalPermitMandatory =(TextView) mActivity.findViewById(R.id.txt_add_vehicle_national_permit_validity_mandatory);
        mTvTaxMandatory =(TextView) mActivity.findViewById(R.id.txt_add_vehicle_tax_validity_mandatory);
        mTvFCValidityMandatory =(TextView) mActivity.findViewById(R.id.txt_add_vehicle_fc_validity_mandatory);
        mTvPermitValidityMandatory =(TextView) mActivity.findViewById(R.id.txt_add_vehicle_permit_validity_mandatory);
        LinearLayout mLinVehicleContractHolder =(LinearLayout) mActivity.findViewById(R.id.lay_vehicle_contract_holder);

        // Only the special client type sees the contract and registration holder and the sticker
        // field. These are the same fields that isFieldsAreFilled and doServerCallAddDriver handle
        // for that client.
        if(mReadPreference.getClientType().equalsIgnoreCase("EXL")) {
            mLinVehicleContractHolder.setVisibility(View.VISIBLE);
            editVehicleStickerNo().setVisibility(View.VISIBLE);
        }

        // setToolbar also wires the radio group and finds the normal and adhoc layouts, so it must
        // run before any radio change arrives.
        setToolbar();
        setCountryCode();
    }

    @Override
    public boolean isDeviceSupportCamera() {
        return mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);

    }

    @Override
    public boolean isFieldsAreFilled() {


        try {
            if (getDriverName().length() == 0) {
                displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                return false;
            }

            if (getCountryCode().length() == 0) {
                displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                return false;
            }

            if (getMobileNumber().length() == 0) {
                displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                return false;
            }

            if (getLicenseNumber().length() == 0) {
                displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                return false;
            }

            if (mTvLicenseValidityMandatory.getVisibility() == View.VISIBLE) {
                if (getLicenseValidity().length() == 0) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                    return false;
                }
            }
            if (getDocumentPath().length() == 0) {
                displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                return false;
            }
            // Address field
            if (getDriverAddress().length() == 0) {
                displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                return false;
            }
            // Driver compliance date fields
            if (mDtpDDTrainingValidity.getVisibility() == View.VISIBLE && mTvDDTrainingMandatory.getVisibility() == View.GONE) {
                if (mDtpDDTrainingValidity.getText().toString().length() == 0) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                    return false;
                }
            }
            if (mDtpMedicalValidity.getVisibility() == View.VISIBLE && mTvMedicalMandatory.getVisibility() == View.GONE) {
                if (mDtpMedicalValidity.getText().toString().length() == 0) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                    return false;
                }
            }
            if (mDtpPoliceValidity.getVisibility() == View.VISIBLE && mTvPoliceMandatory.getVisibility() == View.GONE) {
                if (mDtpPoliceValidity.getText().toString().length() == 0) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                    return false;
                }
            }
            // Vehicle fields are checked only when the vehicle checkbox is ticked. Otherwise
            // nothing in the hidden vehicle section affects submission.
            if (getIsVehicleDetailAdding()) {
                if (getVehicleNumber().length() == 0) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                    return false;
                }

                if (getVehicleModel().length() == 0) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                    return false;
                }

                if (getVehicleSeatCapacity().length() == 0) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                    return false;
                }

                if (mActivity.mEditTextPollutionValidity.getVisibility() == View.VISIBLE && mTvPollutionValidityMandatory.getVisibility() == View.GONE) {
                    if (getPollutionValidity().length() == 0) {
                        displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                        return false;
                    }
                }

                if (mActivity.mEditTextInsuranceValidity.getVisibility() == View.VISIBLE && mTvInsuranceValidityMandatory.getVisibility() == View.GONE) {
                    if (getInsuranceValidity().length() == 0) {
                        displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                        return false;
                    }
                }

                if (mActivity.mEditTextPermitValidity.getVisibility() == View.VISIBLE) {
                    if (getPermitValidity().length() == 0) {
                        displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                        return false;
                    }
                }

                if (mActivity.mEditTextStatePermitValidity.getVisibility() == View.VISIBLE && mTvStatePermitMandatory.getVisibility() == View.GONE) {
                    if (mActivity.mEditTextStatePermitValidity.getText().toString().length() == 0) {
                        displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                        return false;
                    }
                }

                if (mActivity.mEditTextNationalPermitValidity.getVisibility() == View.VISIBLE && mTvNationalPermitMandatory.getVisibility() == View.GONE) {
                    if (mActivity.mEditTextNationalPermitValidity.getText().toString().length() == 0) {
                        displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                        return false;
                    }
                }

                if (mActivity.mEditTextTaxValidity.getVisibility() == View.VISIBLE && mTvTaxMandatory.getVisibility() == View.GONE) {
                    if (getTaxValidity().length() == 0) {
                        displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                        return false;
                    }
                }
                if (mActivity.mEditTextFCValidity.getVisibility() == View.VISIBLE && mTvFCValidityMandatory.getVisibility() == View.GONE) {
                    if (getFCValidity().length() == 0) {
                        displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                        return false;
                    }
                }

                if (getVehicleDocumentPath().length() == 0) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_empty_field));
                    return false;
                }


                // The first entry of each of these arrays is the placeholder shown at spinner
                // position 0, so leaving a spinner on its placeholder fails here.
                if (getFuelTypeSelection().equalsIgnoreCase(mActivity.getResources().getStringArray(R.array.array_vehicle_fuel_type)[0])) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_select_fuel_type));
                    return false;
                }
                if (getVehicleModel().equalsIgnoreCase(mActivity.getResources().getStringArray(R.array.array_vehicle_model)[0])) {
                    displayErrorEmptyField(mActivity.getString(R.string.error_msg_select_vehicle_model));
                    return false;
                }
                if(mReadPreference.getClientType().equalsIgnoreCase("EXL")) {
                    if (getVehicleContractType().equalsIgnoreCase(mActivity.getResources().getStringArray(R.array.array_vehicle_contract_type)[0])) {
                        displayErrorEmptyField(mActivity.getString(R.string.error_msg_select_vehicle_contract_type));
                        return false;
                    }
                    if (getVehicleRegType().equalsIgnoreCase(mActivity.getResources().getStringArray(R.array.array_vehicle_reg_type)[0])) {
                        displayErrorEmptyField(mActivity.getString(R.string.error_msg_select_vehicle_reg_type));
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }

        return true;
    }

    @Override
    public LinearLayout linearLayoutAddVehicleHolder() {
        return (LinearLayout) mActivity.findViewById(R.id.linear_layout_add_vehicle_detail_holder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 500/600: driver document from camera/gallery, 463/700: vehicle document from camera/gallery
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK results reach this switch. Cancelled pickers and request codes that
            // match no case leave the form unchanged.
            switch (requestCode) {
                case Constant.REQUEST_CODE_DRIVER_DOCUMENT_FROM_CAMERA:
                    onDriverDocumentResultOkFromCamera(data);
                    break;
                case Constant.REQUEST_CODE_DRIVER_DOCUMENT_FROM_GALLERY:
                    onDriverDocumentResultOkFromGallery(data);
                    break;
                case Constant.REQUEST_CODE_VEHICLE_DOCUMENT_FROM_CAMERA:
                    onVehicleDocumentResultOkFromCamera(data);
                    break;
                case Constant.REQUEST_CODE_VEHICLE_DOCUMENT_FROM_GALLERY:
                    onVehicleDocumentResultOkFromGallery(data);
                    break;
            }
        }
    }

    @Override
    public void onAlertDialogCameraItemClick(View v) {
        try {
            if (isDeviceSupportCamera()) {
                // The id of the tapped upload field decides which request code is used, and so
                // which field receives the image. Any other id does nothing.
                if (v.getId() == R.id.edit_text_add_driver_document_path) {
                    openCamera(Constant.REQUEST_CODE_DRIVER_DOCUMENT_FROM_CAMERA);
                } else if (v.getId() == R.id.edit_text_add_vehicle_vehicle_document_path) {
                    openCamera(Constant.REQUEST_CODE_VEHICLE_DOCUMENT_FROM_CAMERA);
                }
            } else {
                Toast.makeText(mActivity, "Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onAlertDialogGalleryItemClick(View v) {
        try {
            if (v.getId() == R.id.edit_text_add_driver_document_path) {
                getGalleryFile(Constant.REQUEST_CODE_DRIVER_DOCUMENT_FROM_GALLERY);
            } else if (v.getId() == R.id.edit_text_add_vehicle_vehicle_document_path) {
                getGalleryFile(Constant.REQUEST_CODE_VEHICLE_DOCUMENT_FROM_GALLERY);
            }
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onButtonSubmitClick() {
        try {
            // Submission is sent only after every validation check passes.
            if (!isFieldsAreFilled()) return;
            doServerCallAddDriver();
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onCheckBoxIsVehicleAddingClick() {
        try {
            if (getIsVehicleDetailAdding()) {
                // The first time the section opens, vehicle compliance and seat capacities are
                // both requested.
                CommonCode.expand(linearLayoutAddVehicleHolder());

                // If the seat request failed, the list stays null, so the next tick retries both
                // requests.
                if (mVehicleSeatCapacityList == null) {
                    fetchComplianceFields(false);
                    doServerCallGetVehicleSeatCapacity();
                }
            } else {
                CommonCode.collapse(linearLayoutAddVehicleHolder());
                // Resetting to the placeholder calls onItemSelected when the selection actually
                // changes, which also resets and disables the model spinner.
                mSpinnerSeatCapacity.setSelection(0);
            }
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.radio_adhoc_details:
                mVLayoutNormal.setVisibility(View.GONE);
                mVLayoutAdhoc.setVisibility(View.VISIBLE);
                // initialize adhoc form
                AddAdhocDetailsPresenter addAdhocDetailsPresenter = new AddAdhocDetailsPresenter(mActivity);
                addAdhocDetailsPresenter.initViews();
                break;

            case R.id.radio_normal_details:
                mVLayoutNormal.setVisibility(View.VISIBLE);
                mVLayoutAdhoc.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        CommonCode.hideKeyboard(mActivity);
        // The date of birth picker gets no past-date check. The three driver validity dates reject
        // past dates.
        switch (view.getId()) {
            case R.id.edit_text_add_driver_driver_dob:
                showDatePickerDialog(view,true);
                break;

            case R.id.edit_text_add_driver_dd_training_validity:
                showDatePickerDialog(view,false);
                break;

            case R.id.edit_text_add_driver_medical_validity:
                showDatePickerDialog(view,false);
                break;

            case R.id.edit_text_add_driver_police_validity:
                showDatePickerDialog(view,false);
                break;
        }
    }

    @Override
    public void onDriverDocumentResultOkFromCamera(Intent data) {

        try {
            // The intent data is ignored because the camera writes to mCameraFileUri. If
            // openCamera never set that URI, nothing happens.
            if (mCameraFileUri != null) {

                Uri driverCameraImageUri = mCameraFileUri;

                // The URI is resolved to a file path and parsed back so that getPath yields a
                // plain path. getFileToUpload may swap that path for a compressed copy, and the
                // field shows the path that will be uploaded.
                String driverCameraPath = ImageFilePath.getPath(mActivity, driverCameraImageUri);
                driverCameraImageUri = Uri.parse(driverCameraPath);
                File file = getFileToUpload(driverCameraImageUri.getPath());
                mActivity.mEditTextUploadDocument.setText(file.toString());
            }
        }catch (Exception e){
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onDriverDocumentResultOkFromGallery(Intent data) {

        if (data != null) {
            try {
                // The gallery returns the picked image's URI in the intent data. A null data
                // intent is skipped, and a path that cannot be resolved is logged with the field
                // left unchanged.
                Uri driverGalleryImageUri = data.getData();

                String driverGalleryPath = ImageFilePath.getPath(mActivity, driverGalleryImageUri);
                driverGalleryImageUri = Uri.parse(driverGalleryPath);
                File file = getFileToUpload(driverGalleryImageUri.getPath());
                mActivity.mEditTextUploadDocument.setText(file.toString());
            } catch (Exception e) {
                CommonCode.log("AddDriverActivityPresen",e);
            }
        }
    }

    @Override
    public void onEditTextClick(View v) {
        // Used by the date fields the activity wires itself. They all take the validity rule, so
        // past dates are rejected.
        CommonCode.hideKeyboard(mActivity);
        showDatePickerDialog(v,false);
    }

    @Override
    public void onEditTextUploadClick(View view) {
        try {

            AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity);
            builder1.setTitle("Choose Option");
            final View finalView = view;
            builder1.setItems(new CharSequence[]
                            {"Take Photo", "Choose from Gallery"},
                    (dialog, which) -> {
                        switch (which) {
                            case 0:
                                onAlertDialogCameraItemClick(finalView);
                                break;
                            case 1:
                                onAlertDialogGalleryItemClick(finalView);
                                break;
                        }
                    });
            builder1.show();
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CommonCode.hideKeyboard(mActivity);
        switch (parent.getId()) {
            case R.id.spinner_add_vehicle_seat_capacity:
                // The placeholder is recognised by comparing its text with the first seat-capacity
                // array entry, ignoring case. A real choice resets the model spinner, enables it
                // and fetches the models for that capacity. The placeholder resets the model
                // spinner and disables it.
                if (!mActivity.getResources().getStringArray(R.array.array_seat_capacity)[0].equalsIgnoreCase(parent.getSelectedItem().toString())) {
                    mSpinnerVehicleModel.setSelection(0);
                    mSpinnerVehicleModel.setEnabled(true);
                    doServerCallGetVehicleModel(mMapSeatCapacity.get(parent.getSelectedItem().toString()));
                }else{
                    mSpinnerVehicleModel.setSelection(0);
                    mSpinnerVehicleModel.setEnabled(false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onJsonErrorAddDriver(Throwable throwable) {
        try {
           FieldAppDialog.serverExceptionDialog(mActivity,throwable);
        }catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onJsonErrorAddVehicle(Throwable throwable) {
        try {

            // The returned stack trace is discarded. Only the dialog that follows has a visible
            // effect.
            throwable.getStackTrace();
            FieldAppDialog.serverExceptionDialog(mActivity,throwable);
        }catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onJsonResponseAddDriver(ResponseModel responseModel) {
        try {
            // Status is compared ignoring case. Only SUCCESS sets the result-change flag and
            // finishes the screen, and only once the user confirms the dialog. The other known
            // statuses show their own string resource and leave the form open for correction.
            if (responseModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                if (getIsVehicleDetailAdding()) {
                    FieldAppDialog.showDialog(mActivity, mActivity.getString(R.string.msg_driver_vehicle_added_successfully),mActivity.getString(android.R.string.ok), () -> {
                        mSavePreference.setResultChange(true);
                        mActivity.finish();
                    });
                } else {
                    FieldAppDialog.showDialog(mActivity, mActivity.getString(R.string.msg_driver_added_successfully), mActivity.getString(android.R.string.ok), () -> {
                        mSavePreference.setResultChange(true);
                        mActivity.finish();
                    });
                }
            }else if (responseModel.getStatus().equalsIgnoreCase("DUPMOBNO")) {
                FieldAppDialog.showDialog(mActivity, mActivity.getString(R.string.error_msg_duplicate_mobile_number), mActivity.getString(android.R.string.ok), () -> {

                });
            }else if (responseModel.getStatus().equalsIgnoreCase("vehicleExist")) {
                FieldAppDialog.showDialog(mActivity, mActivity.getString(R.string.error_msg_vehicle_number_exist), mActivity.getString(android.R.string.ok), () -> {

                });
            }else if (responseModel.getStatus().equalsIgnoreCase("vehicleDocsExist")) {
                FieldAppDialog.showDialog(mActivity, mActivity.getString(R.string.error_msg_vehicle_document_exist), mActivity.getString(android.R.string.ok), () -> {

                });
            }else if (responseModel.getStatus().equalsIgnoreCase("driverExist")) {
                FieldAppDialog.showDialog(mActivity, mActivity.getString(R.string.error_msg_driver_number_exist), mActivity.getString(android.R.string.ok), () -> {

                });
            } else  if (responseModel.getStatus().equalsIgnoreCase("driverDocsExist")) {
                FieldAppDialog.showDialog(mActivity, mActivity.getString(R.string.error_msg_driver_document_exist), mActivity.getString(android.R.string.ok), () -> {

                });
            } else if (responseModel.getStatus().equalsIgnoreCase("inputInvalid")) {
                // Both the inputInvalid status and any unrecognised status show the server's
                // inputInvalid text.
                FieldAppDialog.showDialog(mActivity, responseModel.getInputInvalid(), mActivity.getString(android.R.string.ok), () -> {

                });
            } else   {
                FieldAppDialog.showDialog(mActivity, responseModel.getInputInvalid(), mActivity.getString(android.R.string.ok), () -> {

                });
            }
        } catch (Exception e) {
            // A null response body or status makes the checks above throw and lands here, showing
            // the generic error dialog.
            FieldAppDialog.showDialog(mActivity, mActivity.getString(R.string.error_msg_some_thing_wrong), mActivity.getString(android.R.string.ok), () -> {

            });
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar home button is handled. It closes the screen and then applies the
            // closing animation.
            if (item.getItemId() == android.R.id.home) {
                mActivity.finish();
                activityCloseAnimation();
            }
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onVehicleDocumentResultOkFromCamera(Intent data) {


        try {
            if (mCameraFileUri != null) {

                // The intent data is ignored, as with the driver camera result, because the image
                // is at the URI stored by openCamera.
                Uri vehicleCameraImageUri = mCameraFileUri;

                String vehicleCameraPath = ImageFilePath.getPath(mActivity, vehicleCameraImageUri);
                vehicleCameraImageUri = Uri.parse(vehicleCameraPath);
                File file = getFileToUpload(vehicleCameraImageUri.getPath());
                mActivity.mEditTextVehicleDocumentPath.setText(file.toString());

            }

        }catch (Exception e){
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void onVehicleDocumentResultOkFromGallery(Intent data) {

        if (data != null) {
            try {
                // Same path resolution as the driver gallery result, but the result goes to the
                // vehicle document field.
                Uri vehicleGalleryUri = data.getData();

                String vehicleGalleryPath = ImageFilePath.getPath(mActivity, vehicleGalleryUri);
                vehicleGalleryUri = Uri.parse(vehicleGalleryPath);
                File file = getFileToUpload(vehicleGalleryUri.getPath());
                mActivity.mEditTextVehicleDocumentPath.setText(file.toString());
            } catch (Exception e) {
                CommonCode.log("AddDriverActivityPresen",e);
            }
        }
    }

    public void openCamera(int requestCode) {
        // Nothing happens when PermissionGetter reports no camera permission.
        if (PermissionGetter.checkCameraPermission(mActivity)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The URI must be stored before launching, because the camera result handlers read it
            // back from this field.
            mCameraFileUri = getOutputMediaFileUri();
            if (mCameraFileUri == null) {
                Toast.makeText(mActivity, "Sorry! Unable to create image file", Toast.LENGTH_LONG).show();
                return;
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraFileUri);
            mActivity.startActivityForResult(cameraIntent, requestCode);
        }
    }

    @Override
    public void rxUnSubscribe() {
        try {
            // The last stored subscription is cancelled here, and the vehicle compliance request
            // only when the screen is closing, since nothing starts it again on resume.
            if (mSubscribe != null && !mSubscribe.isUnsubscribed()) mSubscribe.unsubscribe();
            if (mActivity.isFinishing() && mVehicleFieldsSubscribe != null && !mVehicleFieldsSubscribe.isUnsubscribed()) mVehicleFieldsSubscribe.unsubscribe();
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void setCountryCode() {
        try {
            // The device's ISO country code comes from the application's device info map.
            // requireNonNull throws when it is missing, and the catch then leaves the country code
            // field as it was.
            String deviceCountryCode = (String) ApplicationController.getInstance().getDeviceInfo().get("TXT_DEVICE_COUNTRY_CODE");

            String deviceCallingCode = IsoToPhone.getPhoneCode(Objects.requireNonNull(deviceCountryCode));
            if(!deviceCallingCode.isEmpty()) {
                // The first character of the calling code is dropped. For example, a code of +91
                // is shown as 91.
                editTextCountryCode().setText(deviceCallingCode.substring(1));
            }
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void setDateInEditText(View v, String date) {
        try {

            // The view id decides which field gets the date, and an unmatched id is ignored. The
            // date of birth is not set here; the picker writes it into its own field.
            if (v.getId() == R.id.edit_text_add_driver_licence_validity) {
                mActivity.mEditTextLicenseValidity.setText(date);
            } else if (v.getId() == R.id.edit_text_add_vehicle_pollution_validity) {
                mActivity.mEditTextPollutionValidity.setText(date);
            } else if (v.getId() == R.id.edit_text_add_vehicle_insurance_validity) {
                mActivity.mEditTextInsuranceValidity.setText(date);
            } else if (v.getId() == R.id.edit_text_add_vehicle_permit_validity) {
                mActivity.mEditTextPermitValidity.setText(date);
            } else if (v.getId() == R.id.edit_text_add_vehicle_tax_validity) {
                mActivity.mEditTextTaxValidity.setText(date);
            } else if (v.getId() == R.id.edit_text_add_fc_validity) {
                mActivity.mEditTextFCValidity.setText(date);
            }else if (v.getId() == R.id.edit_text_add_vehicle_state_permit_validity) {
                mActivity.mEditTextStatePermitValidity.setText(date);
            }else if (v.getId() == R.id.edit_text_add_vehicle_national_permit_validity) {
                mActivity.mEditTextNationalPermitValidity.setText(date);
            }else if (v.getId() == R.id.edit_text_add_driver_dd_training_validity) {
                mDtpDDTrainingValidity.setText(date);
            }else if (v.getId() == R.id.edit_text_add_driver_medical_validity) {
                mDtpMedicalValidity.setText(date);
            }else if (v.getId() == R.id.edit_text_add_driver_police_validity) {
                mDtpPoliceValidity.setText(date);
            }

        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @Override
    public void setToolbar() {
        Toolbar toolbar = (Toolbar) mActivity.findViewById(R.id.include_add_driver_tool_bar);
        // Radio group and layout wiring happen here rather than in initViews, so onCheckedChanged
        // depends on this method having run.
        RadioGroup radioGroup = mActivity.findViewById(R.id.details_select_radio_group);
        radioGroup.setOnCheckedChangeListener(this);
        mVLayoutNormal = (View) mActivity.findViewById(R.id.normal_details_layout);
        mVLayoutAdhoc = (View) mActivity.findViewById(R.id.adhoc_details_layout);
        mActivity.setSupportActionBar(toolbar);


        // The up button is enabled only when the activity supplied an action bar.
        if (mActivity.getSupportActionBar() != null)
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showDatePickerDialog(View v,boolean driverDob) {
        try {
            final Calendar calendar = Calendar.getInstance();
            int mCurrentYear = calendar.get(Calendar.YEAR);
            int mCurrentMonth = calendar.get(Calendar.MONTH);
            int mCurrentDay = calendar.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // Formatting today and parsing it back gives today at midnight, so any date chosen for
            // today counts as valid. The picked calendar keeps the current time of day, which puts
            // it at or after midnight.
            Date currentDate = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

            DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, (view, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);

                long longSelectedDate = calendar.getTime().getTime();
                long longCurrentDate = currentDate.getTime();

                // Validity dates earlier than today are rejected with a toast and not written.
                // Dates of birth are written directly into the tapped field.
                if(driverDob){
                    // If is dob
                    ((EditText) v).setText(simpleDateFormat.format(calendar.getTime()));
                }else {
                    // If Validity
                    if(longSelectedDate < longCurrentDate){
                        // If user select past date
                        Toast.makeText(mActivity, "wrong selection", Toast.LENGTH_LONG).show();
                    }else {
                        setDateInEditText(v, simpleDateFormat.format(calendar.getTime()));
                    }
                }

            }, mCurrentYear, mCurrentMonth, mCurrentDay);

            // calendar1 starts at the present moment. The two add calls below are cumulative, so
            // the minimum is set relative to the maximum already computed.
            Calendar calendar1 = Calendar.getInstance();
            if(driverDob){
                // Driver DOB: at least 18 years ago, at most 78 years ago
                calendar1.add(Calendar.YEAR,-18);
                datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());

                calendar1.add(Calendar.YEAR,-60);
                datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
            }else{
                // Min current date
                datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
            }

            datePickerDialog.show();
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }


    @Override
    public void showProgressDialog() {
        try {
            mProgressDialog.setMessage(mActivity.getString(R.string.msg_please_wait));
            // The dialog cannot be dismissed by the user; it closes only through
            // hideProgressDialog.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        } catch (Exception e) {
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    @NonNull
    private RequestBody createPartFromString(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    private void populateSeatCapacity(List<VehicleSeatCapacityModel> capacityList) {
        // Labels are the map keys, so a repeated label keeps the capacity of the last entry. The
        // map is not cleared, so entries from earlier calls remain. Sorting is case-sensitive, and
        // the placeholder is inserted at index 0 afterwards. For example, the labels Sedan and SUV
        // become placeholder, SUV, Sedan, because U sorts before e. Setting the adapter selects
        // position 0, which onItemSelected treats as the placeholder and uses to disable the model
        // spinner.
        try {
            for (int i = 0; i < capacityList.size(); i++) {
                mMapSeatCapacity.put(capacityList.get(i).getVehicleTypeInfo(), capacityList.get(i).getCapacity());
            }
            List<String> arrayListVehicleTypes = new ArrayList<>(mMapSeatCapacity.keySet());
            Set<String> set = new HashSet<>(arrayListVehicleTypes);
            arrayListVehicleTypes.clear();
            arrayListVehicleTypes.addAll(set);
            Collections.sort(arrayListVehicleTypes);
            arrayListVehicleTypes.add(0, mActivity.getResources().getStringArray(R.array.array_seat_capacity)[0]);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    mActivity,    android.R.layout.simple_spinner_item, arrayListVehicleTypes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerSeatCapacity.setAdapter(adapter);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private void applyVehicleCompliance (List<AddDetailsFieldsModel.ComplianceData> complianceData){
        // Incoming entries are added to the cached list, and the flag follows its size. A required
        // entry shows its date field, and a mandatory entry shows its marker. Nothing is hidden
        // here, and doc types that match no branch are ignored, so fields the layout already shows
        // stay visible.
        try {

            mAddVehicleComplianceList.addAll(complianceData);
            vehicleCompliance = mAddVehicleComplianceList.size() > 0;
            for (AddDetailsFieldsModel.ComplianceData compData : mAddVehicleComplianceList) {
                if (compData.getDocType().equalsIgnoreCase("PolutionValid")) {
                    if(compData.isRequired())
                    mActivity.mEditTextPollutionValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvPollutionValidityMandatory.setVisibility(View.VISIBLE);
                } else if (compData.getDocType().equalsIgnoreCase("InsuranceValidDate")) {
                    if(compData.isRequired())
                    mActivity.mEditTextInsuranceValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvInsuranceValidityMandatory.setVisibility(View.VISIBLE);
                } else if (compData.getDocType().equalsIgnoreCase("TaxCertificateValid")) {
                    if(compData.isRequired())
                    mActivity.mEditTextTaxValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvTaxMandatory.setVisibility(View.VISIBLE);
                }else if (compData.getDocType().equalsIgnoreCase("StatePermit")) {
                    if(compData.isRequired())
                    mActivity.mEditTextStatePermitValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvStatePermitMandatory.setVisibility(View.VISIBLE);
                }else if (compData.getDocType().equalsIgnoreCase("NationalPermit")) {
                    if(compData.isRequired())
                    mActivity.mEditTextNationalPermitValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvNationalPermitMandatory.setVisibility(View.VISIBLE);
                }else if (compData.getDocType().equalsIgnoreCase("VehicleFitNessDate")) {
                    if(compData.isRequired())
                    mActivity.mEditTextFCValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvFCValidityMandatory.setVisibility(View.VISIBLE);
                }else if (compData.getDocType().equalsIgnoreCase("PermitValid")) {
                    if(compData.isRequired())
                    mActivity.mEditTextPermitValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvPermitValidityMandatory.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }
    private void populateVehicleModels(VehicleTypeModel vehicleTypeModel) {
        // The placeholder from the vehicle-model array is put at index 0. isFieldsAreFilled
        // rejects that same text, so a model must be picked.
        try {
            List<String> vehicleModels = new ArrayList<>();
            for (int i = 0; i < vehicleTypeModel.getVehicleModelList().size(); i++) {
                vehicleModels.add(vehicleTypeModel.getVehicleModelList().get(i).getVehicleModel());
            }
            vehicleModels.add(0, mActivity.getResources().getStringArray(R.array.array_vehicle_model)[0]);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    mActivity, android.R.layout.simple_spinner_item, vehicleModels);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerVehicleModel.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File getFileToUpload(String path) {
        // Size is taken in KiB by integer division before the float conversion. For example,
        // 1572864 bytes give 1536, which is above 1024, so CommonCode.compressImage produces a new
        // path. Exactly 1048576 bytes give 1024 and the file is used unchanged.
        File file = new File(path);
        float file_size = file.length() / 1024;
        String file_size_msg = "=>" + file_size + "Kb";
        // Images larger than 1 MB are compressed before upload
        if (file_size > 1024) {
            String mCompressedPath = CommonCode.compressImage(path);
            file = new File(mCompressedPath);
            file_size = file.length() / 1024;
            file_size_msg = "=>" + file_size + "Kb";
            return file;
        }else
            return file;
    }

    private void fetchComplianceFields(boolean isDriver){
        // The driver request is stored in mSubscribe and the vehicle request in
        // mVehicleFieldsSubscribe. Only a non-200 code falls back to the default fields. A 200
        // whose status is not SUCCESS applies nothing and leaves the layout as it is. Thrown
        // errors from both requests go through onJsonErrorAddVehicle.
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(mActivity).getBranchUri());
            RetrofitServiceInterface fieldApiInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            AddDetailsFieldsModel model = new AddDetailsFieldsModel();
            model.setBranchId(String.valueOf(mReadPreference.getBranchId()));
            model.setUserId(String.valueOf(mHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));

            if(isDriver){
                if (mAddDriverComplianceList.size()>0)
                    applyDriverCompliance(mAddDriverComplianceList);
                else
                mSubscribe = RxJavaNetworkRequest.performAsyncRequest(
                        fieldApiInterface.getAddDriverFields(model),
                        (response) -> {
                            hideProgressDialog();
                            if (response.code() == 200) {
                                AddDetailsFieldsModel fieldsModel = response.body();
                                if(fieldsModel.getStatus().equalsIgnoreCase("SUCCESS"))
                                applyDriverCompliance(fieldsModel.getComplianceData());
                            } else {
                               showDefaultDriverFields();
                            }
                        }, (throwable) -> {
                            hideProgressDialog();
                            onJsonErrorAddVehicle(throwable);
                        });
            } else{
                if(mAddVehicleComplianceList.size()>0)
                    applyVehicleCompliance(mAddVehicleComplianceList);
                else
                mVehicleFieldsSubscribe = RxJavaNetworkRequest.performAsyncRequest(
                        fieldApiInterface.getAddVehicleFields(model),
                        (response) -> {
                            hideProgressDialog();
                            if (response.code() == 200) {
                                AddDetailsFieldsModel fieldsModel = response.body();
                                if(fieldsModel.getStatus().equalsIgnoreCase("SUCCESS"))
                                    applyVehicleCompliance(fieldsModel.getComplianceData());
                            } else {
                               showDefaultVehicleFields();
                            }
                        }, (throwable) -> {
                            hideProgressDialog();
                            onJsonErrorAddVehicle(throwable);
                        });
            }
        }catch (Exception e){
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }

    private void applyDriverCompliance(List<AddDetailsFieldsModel.ComplianceData> complianceData) {
        // Works like applyVehicleCompliance, but for the four driver doc types. The licence entry
        // controls the licence field and marker, which isFieldsAreFilled uses to decide whether
        // the licence date is required.
        try {
            mAddDriverComplianceList.addAll(complianceData);
            driverCompliance = mAddDriverComplianceList.size() > 0;
            for (AddDetailsFieldsModel.ComplianceData compData : mAddDriverComplianceList) {
                if (compData.getDocType().equalsIgnoreCase("MedicalFitness")) {
                    if(compData.isRequired())
                    mDtpMedicalValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvMedicalMandatory.setVisibility(View.VISIBLE);
                } else if (compData.getDocType().equalsIgnoreCase("PoliceVerification")) {
                    if(compData.isRequired())
                    mDtpPoliceValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvPoliceMandatory.setVisibility(View.VISIBLE);
                } else if (compData.getDocType().equalsIgnoreCase("DDTValid")) {
                    if(compData.isRequired())
                    mDtpDDTrainingValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvDDTrainingMandatory.setVisibility(View.VISIBLE);
                }else if (compData.getDocType().equalsIgnoreCase("License")) {
                    if(compData.isRequired())
                    mActivity.mEditTextLicenseValidity.setVisibility(View.VISIBLE);
                    if(compData.isMandatory())
                    mTvLicenseValidityMandatory.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            CommonCode.log("AddDriverActivityPresen",e);
        }
    }
}
