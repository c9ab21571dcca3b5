/*
 * Runs the add-vehicle screen. It loads seat capacities and vehicle models into spinners, and it
 * fetches the branch compliance rules that decide which validity date fields and mandatory markers
 * appear. On submit it validates the form and posts one multipart request carrying the vehicle,
 * optional driver details and document images taken with the camera or picked from the gallery.
 * initViews must run first, because it creates the database helper, the preference readers and the
 * compliance lists that the requests and checks read, and it starts the compliance and seat
 * capacity requests. Network replies come back through RxJavaNetworkRequest into the populate and
 * apply methods and into onJsonResponseAddVehicle, which update the views and, on success, flag a
 * result change and finish the activity.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.evravex.field.R;
import com.evravex.field.activity.AddVehicleActivity;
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
import com.evravex.field.view.AddVehicleActivityView;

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
 * Serves as the view contract for the activity and also as the listener for its spinners and date
 * fields. The activity keeps many widgets in public fields, and this class reads and toggles them
 * directly rather than through callbacks.
 */
public class AddVehicleActivityPresenter implements AddVehicleActivityView, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Activity whose views this presenter reads and changes. It is also the Context for dialogs,
     * toasts, resources, intents and the database and preference helpers.
     */
    private AddVehicleActivity activity;
    /**
     * A single dialog that every request in this class reuses. showProgressDialog and
     * hideProgressDialog only toggle it, so overlapping requests share it and whichever finishes
     * first dismisses it for all.
     */
    private ProgressDialog progressDialog;
    /**
     * Overwritten in turn by the add, model, seat capacity and driver field requests, so it always
     * refers to the most recently started one of those.
     */
    private Subscription subscription;
    /**
     * Kept apart from subscription so that later requests do not replace the handle to the vehicle
     * compliance fetch that initViews starts.
     */
    private Subscription vehicleFieldsSubscription;
    private DatabaseHelper databaseHelper;
    private ReadPreference readPreference;
    private SavePreference savePreference;
    private Spinner seatCapacitySpinner, vehicleModelSpinner, roadTaxSpinner;
    /**
     * Last seat capacity response body, stored as received. The spinner itself is built from
     * seatCapacityMap, not from this list.
     */
    private List<VehicleSeatCapacityModel> seatCapacityList;
    /**
     * Set in initViews from configuration values. When no driver compliance list has been loaded,
     * these decide which extra driver dates the fallback shows and which ones submit always sends.
     */
    private boolean ddTrainingRequired;
    private boolean medicalCertRequired;
    private boolean policeVerificationRequired;
    /**
     * Static, so it outlives this presenter. initViews replaces it with an empty map before the
     * seat capacity request fills it. It maps each spinner label to its capacity, so
     * getVehicleSeatCapacity and the model lookup can turn the chosen label back into a number.
     */
    private static Map<String, Integer> seatCapacityMap;
    /**
     * Markers made visible when a compliance entry is flagged mandatory. isFieldsAreFilled reads
     * their visibility to decide which empty fields are reported.
     */
    private TextView licenseValidityMandatory, ddTrainingMandatory, medicalMandatory, policeVerificationMandatory;
    private TextView pollutionValidityMandatory, insuranceValidityMandatory, permitValidityMandatory,
            taxValidityMandatory, fcValidityMandatory, statePermitMandatory, nationalPermitMandatory, serviceMaintenanceMandatory;
    /**
     * Vehicle date fields, located once in initViews. They are filled through setDateInEditText
     * and read by the getters used for validation and for the upload.
     */
    private EditText edtPollutionValidity, edtInsuranceValidity, edtPermitValidity, edtTaxValidity, edtFcValidity;
    public EditText edtStatePermit, edtNationPermit;
    public EditText edtRoadTaxValidity, edtServiceMaintenanceValidity;
    /**
     * Shown only when the vehicle compliance list marks road tax as required. Its visibility
     * decides whether road tax is validated and whether it is added to the request.
     */
    private LinearLayout roadTaxLayout;
    /**
     * Compliance entries kept after the first successful fetch, so fetchDetailFields can reapply
     * them on later calls without another request.
     */
    private List<AddDetailsFieldsModel.ComplianceData> driverComplianceList;
    private List<AddDetailsFieldsModel.ComplianceData> vehicleComplianceList;
    /**
     * Set to true once a non-empty compliance list has been applied. When a flag is false,
     * doServerCallAddVehicle sends a fixed set of dates even if they are empty, instead of sending
     * only the filled ones.
     */
    private boolean driverComplianceLoaded = false, vehicleComplianceLoaded = false;
    /**
     * Target URI handed to the camera in openCamera. The camera result handlers read the photo
     * from this URI rather than from the returned intent.
     */
    private 	Uri cameraImageUri;

    /**
     * Only stores the activity and builds the dialog. initViews must be called before any other
     * method, since most of them use fields that initViews assigns.
     */
    public AddVehicleActivityPresenter(AddVehicleActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Wraps one text value as a multipart form-data body. Each text entry of bodyMap in
     * doServerCallAddVehicle is built this way.
     */
    @NonNull
    private RequestBody createRequestBody(String strData) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), strData);
    }

    /**
     * Fallback used when the driver field request returns a non-200 code. It clears the loaded
     * flag, so submit then sends the licence date and the configuration-driven dates. It also
     * shows the licence field plus the fields that the configuration flags enable.
     */
    private void showDriverValidityFields() {
        try {
            driverComplianceLoaded = false;
            activity.mEditTextLicenseValidity.setVisibility(View.VISIBLE);
            if (ddTrainingRequired) activity.mEditTextDDTrainingValidity.setVisibility(View.VISIBLE);
            if (medicalCertRequired) activity.mEditTextMedicalValidity.setVisibility(View.VISIBLE);
            if (policeVerificationRequired)
                activity.mEditTextPoliceVerificationValidity.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Fallback used when the vehicle field request returns a non-200 code. It shows the five fixed
     * vehicle date fields, and clearing the flag makes submit send all five, even when they are
     * empty.
     */
    private void showVehicleValidityFields() {
        try {
            vehicleComplianceLoaded = false;
            activity.mEditTextPollutionValidity.setVisibility(View.VISIBLE);
            activity.mEditTextInsuranceValidity.setVisibility(View.VISIBLE);
            activity.mEditTextPermitValidity.setVisibility(View.VISIBLE);
            activity.mEditTextTaxValidity.setVisibility(View.VISIBLE);
            activity.mEditTextFCValidity.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Applies the slide animation used when leaving the screen. onOptionsItemSelected calls it
     * right after finish, where a pending transition takes effect.
     */
    @Override
    public void activityCloseAnimation() {
        try {
            activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Shows the message as a short toast centred on the screen. Every validation failure in
     * isFieldsAreFilled reports through this method.
     */
    @Override
    public void displayErrorEmptyField(String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Builds and posts the add request. Text values go into bodyMap as form-data parts, and two
     * images go into documents under the same part name. Which dates are included depends on
     * whether the compliance lists were loaded, whether a driver is being added, and the client
     * type. A 200 reply is handed to onJsonResponseAddVehicle. Any other code shows the server
     * error dialog with that code, and a thrown error shows the exception dialog.
     */
    @Override
    public void doServerCallAddVehicle() {
        try {

            // Shown first. Each callback of the request and the catch block below hide it again.
            showProgressDialog();
            // Points the service base at the branch URI from preferences before the interface is
            // created, as every request in this class does.
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            File file;
            RequestBody requestFile;
            // first entry: driver document when a driver is added, otherwise the vehicle document; second: vehicle document
            String[] docPaths = new String[2];
            // Fixed at two parts. Each branch below fills both slots before the request is made.
            MultipartBody.Part documents[] = new MultipartBody.Part[2];

            RequestBody senderType = createRequestBody("FieldApp");
            // Login user type from the stored profile. It is also used below to decide where the
            // vendor id comes from.
            RequestBody accessTypeConfig = createRequestBody(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            RequestBody vehicleNo = createRequestBody(getVehicleNumber());
            RequestBody vehicleModel = createRequestBody(getVehicleModel());
            RequestBody capacity = createRequestBody(getVehicleSeatCapacity());
            RequestBody uploadDocument = createRequestBody(getVehicleDocumentType());
            RequestBody addVehicle = createRequestBody("Y");
            // Uses the same checkbox that later selects the driver branch, so the flag that is
            // sent and the fields that are sent stay in step.
            RequestBody addDriver = createRequestBody(getIsDriverDetailAdding() ? "Y" : "N");
            RequestBody userID = createRequestBody(String.valueOf(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getUserId()));
            RequestBody fuelType = createRequestBody(getFuleTypeSelection());
            // Supervisors send their own profile vendor id. Escort and transport users send the
            // vendor id passed in the launching intent, or 0 if the intent has none. For any other
            // user type, vendorID stays null.
            RequestBody vendorID = null;
            if (DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                vendorID = createRequestBody(String.valueOf(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getVendorId()));
            } else if (DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
                vendorID = createRequestBody(String.valueOf(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0)));
            } else if (DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                vendorID = createRequestBody(String.valueOf(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0)));
            }
            RequestBody branchID = createRequestBody(String.valueOf(new ReadPreference(activity).getBranchId()));
            RequestBody actionType = createRequestBody("NO");

            // Keys are the form field names sent to the server. Putting the same key again
            // replaces the earlier body.
            Map<String, RequestBody> bodyMap = new HashMap<>();

            bodyMap.put("vehicleNumber", vehicleNo);
            bodyMap.put("vehicleModel", vehicleModel);
            bodyMap.put("capacity", capacity);
            bodyMap.put("vehicleUploadDoc", uploadDocument);
            bodyMap.put("addDriver", addDriver);
            bodyMap.put("addVehicle", addVehicle);
            bodyMap.put("userId", userID);
            bodyMap.put("vendorId", vendorID);
            bodyMap.put("branchId", branchID);
            bodyMap.put("actionType", actionType);
            bodyMap.put("fuelType", fuelType);

            // With a loaded vehicle compliance list, only the dates the user filled in are sent,
            // so optional fields left empty are left out of the request.
            if (vehicleComplianceLoaded) {

                if (!getPollutionValidity().isEmpty())
                    bodyMap.put("polutionDate", createRequestBody(getPollutionValidity()));
                if (!getInsuranceValidity().isEmpty())
                    bodyMap.put("insuranceValid", createRequestBody(getInsuranceValidity()));

                // These four fields have no getter and are read straight from the views found in
                // initViews.
                String statePermit = edtStatePermit.getText().toString();
                String nationalPermit = edtNationPermit.getText().toString();
                String vehiclePermit = edtPermitValidity.getText().toString();
                String serviceMaintenance = edtServiceMaintenanceValidity.getText().toString();

                if (!vehiclePermit.isEmpty()) {
                    bodyMap.put("PermitValid", createRequestBody(vehiclePermit));
                }
                if (!statePermit.isEmpty()) {
                    bodyMap.put("statePermit", createRequestBody(statePermit));
                }
                if (!nationalPermit.isEmpty()) {
                    bodyMap.put("nationalPermit", createRequestBody(nationalPermit));
                }

                if (!getTaxValidity().isEmpty())
                    bodyMap.put("taxValidDate", createRequestBody(getTaxValidity()));
                if (!getFCValidity().isEmpty())
                    bodyMap.put("vehicleFitness", createRequestBody(getFCValidity()));
                if (!serviceMaintenance.isEmpty())
                    bodyMap.put("serviceMaintenanceDate", createRequestBody(serviceMaintenance));

                // Road tax joins the request only when the compliance list made its layout
                // visible. The type is then always sent, but the date is sent only when the third
                // entry of the road tax array is chosen. That is the same choice that makes the
                // date field visible in onItemSelected.
                if (roadTaxLayout.getVisibility() == View.VISIBLE) {
                    String roadTax = roadTaxSpinner.getSelectedItem().toString();
                    if (activity.getResources().getStringArray(R.array.array_vehicle_road_tax)[2].equalsIgnoreCase(roadTax)) {
                        bodyMap.put("roadTax", createRequestBody(edtRoadTaxValidity.getText().toString()));
                    }
                    bodyMap.put("roadTaxType", createRequestBody(roadTax));
                }

            } else {
                // Without a compliance list, all five fixed vehicle dates are sent, as empty
                // strings when the user left them blank.
                RequestBody pollutionValidity = createRequestBody(getPollutionValidity());
                RequestBody insuranceValidity = createRequestBody(getInsuranceValidity());
                RequestBody permitValidity = createRequestBody(getPermitValidity());
                RequestBody taxValidity = createRequestBody(getTaxValidity());
                RequestBody fcValidity = createRequestBody(getFCValidity());

                bodyMap.put("polutionDate", pollutionValidity);
                bodyMap.put("insuranceValid", insuranceValidity);
                bodyMap.put("permitValid", permitValidity);
                bodyMap.put("taxValidDate", taxValidity);
                bodyMap.put("vehicleFitness", fcValidity);
            }

            // For the client type checked here, the contract and registration types are sent, and
            // the sticker number only when one was typed. Other clients send the vehicle number as
            // the sticker number.
            if (readPreference.getClientType().equalsIgnoreCase("EXL")) {
                RequestBody ContractType = createRequestBody(getVehicleContractType());
                RequestBody RegType = createRequestBody(getVehicleRegType());
                bodyMap.put("vehicleContType", ContractType);
                bodyMap.put("vehicleRegType", RegType);
                if (getVehicleStickerNo().getText().toString().length() > 0) {
                    RequestBody StickerNumber = createRequestBody(getVehicleStickerNo().getText().toString());
                    bodyMap.put("stickerNumber", StickerNumber);
                }
            } else {
                bodyMap.put("stickerNumber", vehicleNo);
            }

            // When a driver is added, documents[0] becomes the driver document and documents[1]
            // the vehicle document. Both paths are read from fields that the camera and gallery
            // handlers fill.
            if (getIsDriverDetailAdding()) {
                docPaths[0] = activity.mEditTextUploadDocument.getText().toString().trim();
                for (int i = 0; i < 1; i++) {
                    file = new File(docPaths[i]);
                    requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    documents[i] = MultipartBody.Part.createFormData("documents", file.getName(), requestFile);
                }
                docPaths[1] = activity.mEditTextVehicleDocumentPath.getText().toString().trim();
                for (int i = 0; i < 2; i++) {
                    String logSurveyImage = "requestUploadSurvey: survey image " + i + "  " + docPaths[i];
                    file = new File(docPaths[i]);
                    requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    documents[i] = MultipartBody.Part.createFormData("documents", file.getName(), requestFile);
                }

                RequestBody driverName = createRequestBody(getDriverName());
                // The country code and the number are joined with no separator. For example, 44
                // and 7000000000 give 447000000000.
                RequestBody mobileNumber = createRequestBody(getCountryCode() + getMobileNumber());
                RequestBody licenceNumber = createRequestBody(getLicenseNumber());
                RequestBody driverLicenseValidity = createRequestBody(getLicenseValidity());
                RequestBody documentType = createRequestBody(getDocumentType());
                RequestBody driverDateOfBirth = createRequestBody(getDriverDOB());
                RequestBody driverAddress = createRequestBody(getDriverAddress());

                // A loaded driver compliance list means only filled dates are sent. Otherwise the
                // licence date is always sent, and the other three follow the configuration flags
                // read in initViews, even when empty.
                if (driverComplianceLoaded) {

                    if (!getLicenseValidity().isEmpty())
                        bodyMap.put("licenceValidDate", driverLicenseValidity);
                    if (!getDDTrainingValidity().isEmpty()) {
                        RequestBody driverDDTrainingValidity = createRequestBody(getDDTrainingValidity());
                        bodyMap.put("ddTrainingValidDate", driverDDTrainingValidity);
                    }
                    if (!getMedicalValidity().isEmpty()) {

                        RequestBody medicalCertValidity = createRequestBody(getMedicalValidity());
                        bodyMap.put("driverMedicalCertValidDate", medicalCertValidity);
                    }
                    if (!getPoliceVerificationValidity().isEmpty()) {
                        RequestBody policeVerificationValidity = createRequestBody(getPoliceVerificationValidity());
                        bodyMap.put("driverPoliceVerification", policeVerificationValidity);
                    }
                } else {

                    bodyMap.put("licenceValidDate", driverLicenseValidity);
                    if (ddTrainingRequired) {
                        RequestBody driverDDTrainingValidity = createRequestBody(getDDTrainingValidity());
                        bodyMap.put("ddTrainingValidDate", driverDDTrainingValidity);
                    }
                    if (medicalCertRequired) {

                        RequestBody medicalCertValidity = createRequestBody(getMedicalValidity());
                        bodyMap.put("driverMedicalCertValidDate", medicalCertValidity);
                    }
                    if (policeVerificationRequired) {
                        RequestBody policeVerificationValidity = createRequestBody(getPoliceVerificationValidity());
                        bodyMap.put("driverPoliceVerification", policeVerificationValidity);
                    }
                }
                // Driver identity fields. The shared keys repeated here carry the same bodies that
                // were already put above.
                bodyMap.put("firstName", driverName);
                bodyMap.put("mobileNumber", mobileNumber);
                bodyMap.put("licenceNumber", licenceNumber);
                bodyMap.put("driverUploadDoc", documentType);
                bodyMap.put("addDriver", addDriver);
                bodyMap.put("addVehicle", addVehicle);
                bodyMap.put("userId", userID);
                bodyMap.put("vendorId", vendorID);
                bodyMap.put("branchId", branchID);
                bodyMap.put("actionType", actionType);
                bodyMap.put("dob", driverDateOfBirth);
                bodyMap.put("driverAddress", driverAddress);
            } else {
                // In the vehicle-only case, both slots are read from the vehicle document field.
                docPaths[0] = activity.mEditTextVehicleDocumentPath.getText().toString().trim();
                docPaths[1] = activity.mEditTextVehicleDocumentPath.getText().toString().trim();
                for (int i = 0; i < 2; i++) {
                    File file1 = new File(docPaths[i]);
                    RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), file1);
                    documents[i] = MultipartBody.Part.createFormData("documents", file1.getName(), requestFile1);
                    String documentLog = "doc " + documents[i];
                }
            }
            // Added after every branch, so these two keys are present whichever path was taken.
            bodyMap.put("senderType", senderType);
            bodyMap.put("accessTypeConfig", accessTypeConfig);
            // The returned subscription replaces the previous one, so rxUnSubscribe can cancel
            // this upload.
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    retrofitServiceInterface.fieldAppAddDriverVehicle(documents, bodyMap),
                    (response) -> {
                        hideProgressDialog();
                        int statusCode = response.code();
                        if (statusCode == 200) {
                            onJsonResponseAddVehicle(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity, statusCode);
                        }
                    }, (throwable) -> {
                        hideProgressDialog();
                        onJsonErrorAddVehicle(throwable);
                    });
        } catch (Exception e) {
            hideProgressDialog();
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Asks the branch for the vehicle models of the given capacity, grouped by model and limited
     * to the user's combined facility ids. A 200 reply rebuilds the model spinner, and any other
     * code shows the server error dialog. onItemSelected calls this with the capacity it looks up
     * in seatCapacityMap.
     */
    @Override
    public void doServerCallGetVehicleModel(Integer capacity) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VehicleTypeModel vehicleTypeModel = new VehicleTypeModel();
            vehicleTypeModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vehicleTypeModel.setCapacity(capacity);
            vehicleTypeModel.setGroupByAttribute("VehicleModel");
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    retrofitServiceInterface.getAllVehicleModelByFilters(vehicleTypeModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            populateVehicleModelSpinner(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity, response.code());
                        }
                    }, (throwable) -> {
                        hideProgressDialog();
                        onJsonErrorAddVehicle(throwable);
                    });
        } catch (Exception e) {
            hideProgressDialog();
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Fetches the vehicle types for the user's facilities and vendor. Transport users use the
     * vendor id from the launching intent, or 0 when it is absent; everyone else uses the profile
     * vendor id. A 200 reply is stored in seatCapacityList and turned into spinner entries.
     */
    @Override
    public void doServerCallGetVehicleSeatCapacity() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VehicleSeatCapacityModel vehicleSeatCapacityModel = new VehicleSeatCapacityModel();
            vehicleSeatCapacityModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            int vendor_id;
            if (DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                vendor_id = activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0);
            } else {
                vendor_id = DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getVendorId();
            }
            vehicleSeatCapacityModel.setVendorId(vendor_id);


            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    retrofitServiceInterface.getAllVehicleTypes(vehicleSeatCapacityModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            seatCapacityList = response.body();
                            populateSeatCapacitySpinner(seatCapacityList);
                        } else {
                            FieldAppDialog.serverErrorDialog(activity, response.code());
                        }
                    }, (throwable) -> {
                        hideProgressDialog();
                        onJsonErrorAddVehicle(throwable);
                    });
        } catch (Exception e) {
            hideProgressDialog();
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Looks the view up on each call rather than caching it. getCountryCode and onStart both go
     * through this method.
     */
    @Override
    public EditText editTextCountryCode() {
        return activity.findViewById(R.id.edit_text_add_driver_country_code);
    }

    /**
     * Returns the trimmed text. isFieldsAreFilled requires it to be non-empty when a driver is
     * added, and the upload puts it in front of the mobile number.
     */
    @Override
    public String getCountryCode() {
        return editTextCountryCode().getText().toString().trim();
    }

    @Override
    public String getDDTrainingValidity() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_dd_training_validity))).getText().toString().trim();
    }

    /**
     * Driver document path, which the driver camera and gallery handlers fill. Validation requires
     * it only when a driver is being added.
     */
    @Override
    public String getDocumentPath() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_document_path))).getText().toString().trim();
    }

    /**
     * Trimmed selection of the driver document type spinner, sent as driverUploadDoc.
     */
    @Override
    public String getDocumentType() {
        return ((Spinner) (activity.findViewById(R.id.spinner_add_driver_documents))).getSelectedItem().toString().trim();
    }

    @Override
    public String getDriverAddress() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_address))).getText().toString().trim();
    }

    @Override
    public String getDriverDOB() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_driver_dob))).getText().toString().trim();
    }

    @Override
    public String getDriverName() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_driver_name))).getText().toString().trim();
    }

    /**
     * Read from the view found in initViews. It is checked in validation and sent as
     * vehicleFitness.
     */
    @Override
    public String getFCValidity() {
        return edtFcValidity.getText().toString().trim();
    }

    /**
     * Returned untrimmed. Validation compares it with the first fuel type array entry, which acts
     * as the prompt.
     */
    @Override
    public String getFuleTypeSelection() {
        return ((Spinner) (activity.findViewById(R.id.spinner_vehicle_fuel_type))).getSelectedItem().toString();
    }

    /**
     * Opens a chooser for any image type. When the storage permission check returns false, nothing
     * is launched here. requestCode tells onActivityResult which document field the picked image
     * belongs to.
     */
    public void getGalleryFile(int requestCode) {
        if (PermissionGetter.checkStoragePermission(activity)) {
            Intent 	intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            Intent intentFile = Intent.createChooser(intent, "Choose document");
            activity.startActivityForResult(intentFile, requestCode);
        }
    }

    @Override
    public String getInsuranceValidity() {

        return edtInsuranceValidity.getText().toString().trim();
    }

    /**
     * The checkbox state decides the driver branch in validation, in the upload and in the success
     * message.
     */
    @Override
    public boolean getIsDriverDetailAdding() {
        return ((CheckBox) (activity.findViewById(R.id.check_box_add_vehicle_is_driver_adding))).isChecked();
    }

    @Override
    public String getLicenseNumber() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_licence_num))).getText().toString().trim();
    }

    /**
     * Sent as licenceValidDate. Validation requires it only while its mandatory marker is visible.
     */
    @Override
    public String getLicenseValidity() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_licence_validity))).getText().toString().trim();
    }

    @Override
    public String getMedicalValidity() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_medical_validity))).getText().toString().trim();
    }

    @Override
    public String getMobileNumber() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_mobile_number))).getText().toString().trim();
    }

    /**
     * Builds a path in a FieldApp folder under the shared Pictures directory, named IMG_ plus a
     * yyyyMMdd_HHmmss timestamp and .jpg. It returns null when the folder cannot be created. The
     * file itself is not created here; the camera writes it.
     */
    @Override
    public File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "FieldApp");

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");

        return mediaFile;
    }

    @Override
    public Uri getOutputMediaFileUri() {
        File mediaFile = getOutputMediaFile();
        if (mediaFile == null) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, "com.evravex.field.provider", mediaFile);
        } else {
            return Uri.fromFile(mediaFile);
        }
    }

    @Override
    public String getPermitValidity() {

        return edtPermitValidity.getText().toString().trim();
    }

    @Override
    public String getPoliceVerificationValidity() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_driver_police_validity))).getText().toString().trim();
    }

    /**
     * Sent as polutionDate in both vehicle branches of the upload.
     */
    @Override
    public String getPollutionValidity() {
        return (edtPollutionValidity).getText().toString().trim();
    }

    @Override
    public String getTaxValidity() {

        return edtTaxValidity.getText().toString().trim();
    }

    @Override
    public String getVehicleContractType() {
        return ((Spinner) (activity.findViewById(R.id.spinner_add_vehicle_contract_type))).getSelectedItem().toString();
    }

    @Override
    public String getVehicleDocumentPath() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_vehicle_vehicle_document_path))).getText().toString().trim();
    }

    @Override
    public String getVehicleDocumentType() {
        // Trimmed selection, sent as vehicleUploadDoc.
        return ((Spinner) (activity.findViewById(R.id.spinner_add_vehicle_documents_type))).getSelectedItem().toString().trim();
    }

    /**
     * Index 0 is the prompt that populateVehicleModelSpinner adds, which isFieldsAreFilled treats
     * as no choice.
     */
    @Override
    public String getVehicleModel() {
        return (vehicleModelSpinner).getSelectedItem().toString();
    }

    /**
     * Trimmed vehicle number. Besides being sent as vehicleNumber, it is reused as the sticker
     * number for other client types.
     */
    @Override
    public String getVehicleNumber() {
        return ((EditText) (activity.findViewById(R.id.edit_text_add_vehicle_vehicle_number))).getText().toString().trim();
    }

    /**
     * Read only for the client type checked in initViews, in both validation and the upload.
     */
    @Override
    public String getVehicleRegType() {
        return ((Spinner) (activity.findViewById(R.id.spinner_add_vehicle_reg_type))).getSelectedItem().toString();
    }

    /**
     * Turns the selected label back into its capacity through seatCapacityMap. For example, a
     * label mapped to 4 gives "4". The prompt, or any label not in the map, gives an empty string,
     * which isFieldsAreFilled rejects.
     */
    @Override
    public String getVehicleSeatCapacity() {
        Integer capacity = seatCapacityMap.get(seatCapacitySpinner.getSelectedItem().toString());
        return capacity == null ? "" : String.valueOf(capacity);
    }

    /**
     * The sticker field is shown only for the client type checked in initViews. It is returned as
     * a view so callers can read it or change its visibility.
     */
    @Override
    public EditText getVehicleStickerNo() {
        return activity.findViewById(R.id.edit_text_add_vehicle_sticker_no);
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Has to run before the other methods. It creates the helpers, preference readers and
     * compliance lists that fetchDetailFields, validation and the upload read, which is why those
     * assignments come before the vehicle field fetch below.
     */
    @Override
    public void initViews() {
        setToolbar();
        databaseHelper = DatabaseHelper.getInstance(activity);
        readPreference = new ReadPreference(activity);
        savePreference = new SavePreference(activity);
        driverComplianceList = new ArrayList<>();
        vehicleComplianceList = new ArrayList<>();

        // Starts the vehicle compliance fetch. The driver fetch waits until the driver checkbox is
        // ticked.
        fetchDetailFields(false);

        ReadConfigurationPreference readConfigurationPreference = new ReadConfigurationPreference(activity);

        // Each flag holds only when its configuration value is W, compared ignoring case.
        ddTrainingRequired = readConfigurationPreference.getDDTrainingFlag().equalsIgnoreCase("W");
        medicalCertRequired = readConfigurationPreference.getMedicalCertValidDate().equalsIgnoreCase("W");
        policeVerificationRequired = readConfigurationPreference.getPoliceVerification().equalsIgnoreCase("W");

        licenseValidityMandatory = activity.findViewById(R.id.txt_add_driver_licence_validity_mandatory);
        ddTrainingMandatory = activity.findViewById(R.id.txt_add_driver_dd_training_mandatory);
        medicalMandatory = activity.findViewById(R.id.txt_add_driver_medical_mandatory);
        policeVerificationMandatory = activity.findViewById(R.id.txt_add_driver_police_mandatory);

        seatCapacitySpinner = activity.findViewById(R.id.spinner_add_vehicle_seat_capacity);
        vehicleModelSpinner = activity.findViewById(R.id.spinner_add_vehicle_vehicle_model);

        // This presenter listens to both spinners, and onItemSelected tells them apart by view id.
        seatCapacitySpinner.setOnItemSelectedListener(this);
        vehicleModelSpinner.setOnItemSelectedListener(this);

        // Tapping the date of birth field opens the picker in date-of-birth mode through onClick.
        activity.findViewById(R.id.edit_text_add_driver_driver_dob).setOnClickListener(this);

        //Vehicle Compliance
        edtPollutionValidity = activity.findViewById(R.id.edit_text_add_vehicle_pollution_validity);
        edtInsuranceValidity = activity.findViewById(R.id.edit_text_add_vehicle_insurance_validity);
        edtFcValidity = activity.findViewById(R.id.edit_text_add_fc_validity);
        edtTaxValidity = activity.findViewById(R.id.edit_text_add_vehicle_tax_validity);
        edtStatePermit = activity.findViewById(R.id.edit_text_add_vehicle_state_permit_validity);
        edtNationPermit = activity.findViewById(R.id.edit_text_add_vehicle_national_permit_validity);
        edtPermitValidity = activity.findViewById(R.id.edit_text_add_vehicle_permit_validity);

        pollutionValidityMandatory = activity.findViewById(R.id.txt_add_vehicle_pollution_validity_mandatory);
        insuranceValidityMandatory = activity.findViewById(R.id.txt_add_vehicle_insurance_validity_mandatory);
        permitValidityMandatory = activity.findViewById(R.id.txt_add_vehicle_permit_validity_mandatory);
        taxValidityMandatory = activity.findViewById(R.id.txt_add_vehicle_tax_validity_mandatory);
        fcValidityMandatory = activity.findViewById(R.id.txt_add_vehicle_fc_validity_mandatory);
        statePermitMandatory = activity.findViewById(R.id.txt_add_vehicle_state_permit_validity_mandatory);
        nationalPermitMandatory = activity.findViewById(R.id.txt_add_vehicle_national_permit_validity_mandatory);
        serviceMaintenanceMandatory = activity.findViewById(R.id.txt_add_vehicle_service_maintenance_validity_mandatory);

        roadTaxSpinner = activity.findViewById(R.id.spinner_add_vehicle_road_tax);
        // Its selection shows or hides the road tax date field in onItemSelected.
        roadTaxSpinner.setOnItemSelectedListener(this);
        roadTaxLayout = activity.findViewById(R.id.lay_vehicle_road_tax);
        edtRoadTaxValidity = activity.findViewById(R.id.edit_text_add_road_tax_validity);
        edtRoadTaxValidity.setOnClickListener(this);

        edtServiceMaintenanceValidity = activity.findViewById(R.id.edit_text_add_service_maintenance);
        edtServiceMaintenanceValidity.setOnClickListener(this);

        LinearLayout layoutContractHolder = activity.findViewById(R.id.lay_vehicle_contract_holder);

        // The contract holder layout and the sticker field are made visible only for this client
        // type. For other clients their visibility stays as the layout defines it.
        if (readPreference.getClientType().equalsIgnoreCase("EXL")) {
            layoutContractHolder.setVisibility(View.VISIBLE);
            getVehicleStickerNo().setVisibility(View.VISIBLE);
        }
        // A fresh map before the request, because the field is static and the response fills it.
        seatCapacityMap = new HashMap<>();
        doServerCallGetVehicleSeatCapacity();
    }

    /**
     * Any camera, front or back, counts as support.
     */
    @Override
    public boolean isDeviceSupportCamera() {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a toast and returning
     * false; an exception also returns false. The vehicle number, seat capacity, compliance dates,
     * road tax, service maintenance and vehicle document are checked first. After that come the
     * driver fields when the box is ticked. Otherwise the fuel type, the model and, for the client
     * type checked in initViews, the contract and registration choices are checked.
     */
    @Override
    public boolean isFieldsAreFilled() {
        try {

            if (getVehicleNumber().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }

            if (getVehicleSeatCapacity().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }

            if (edtPollutionValidity.getVisibility() == View.VISIBLE && pollutionValidityMandatory.getVisibility() == View.GONE && getPollutionValidity().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }
            if (edtInsuranceValidity.getVisibility() == View.VISIBLE && insuranceValidityMandatory.getVisibility() == View.GONE && getInsuranceValidity().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }
            if (edtPermitValidity.getVisibility() == View.VISIBLE && permitValidityMandatory.getVisibility() == View.GONE && getPermitValidity().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }
            if (edtStatePermit.getVisibility() == View.VISIBLE && statePermitMandatory.getVisibility() == View.GONE && edtStatePermit.getText().toString().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }
            if (edtNationPermit.getVisibility() == View.VISIBLE && nationalPermitMandatory.getVisibility() == View.GONE && edtNationPermit.getText().toString().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }
            if (edtTaxValidity.getVisibility() == View.VISIBLE && taxValidityMandatory.getVisibility() == View.GONE && getTaxValidity().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }
            if (edtFcValidity.getVisibility() == View.VISIBLE && fcValidityMandatory.getVisibility() == View.GONE && getFCValidity().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }
            // When road tax is shown, position 0 counts as no choice. Choosing the third entry of
            // the array also requires its date.
            if (roadTaxLayout.getVisibility() == View.VISIBLE) {
                if (roadTaxSpinner.getSelectedItemPosition() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                } else {
                    if (activity.getResources().getStringArray(R.array.array_vehicle_road_tax)[2].equalsIgnoreCase(roadTaxSpinner.getSelectedItem().toString())) {
                        if (edtRoadTaxValidity.getText().toString().length() == 0) {
                            displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                            return false;
                        }
                    }
                }
            }

            if (edtServiceMaintenanceValidity.getVisibility() == View.VISIBLE && serviceMaintenanceMandatory.getVisibility() == View.VISIBLE && edtServiceMaintenanceValidity.getText().toString().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }

            if (getVehicleDocumentPath().length() == 0) {
                displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                return false;
            }
            if (getIsDriverDetailAdding()) {
                if (getDriverName().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }
                if (getCountryCode().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }
                if (getMobileNumber().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }
                if (getLicenseNumber().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }
                if (licenseValidityMandatory.getVisibility() == View.VISIBLE && getLicenseValidity().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }
                if (getDocumentPath().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }
                if (getDriverAddress().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }
                if (activity.mEditTextDDTrainingValidity.getVisibility() == View.VISIBLE && ddTrainingMandatory.getVisibility() == View.GONE && getDDTrainingValidity().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }
                if (activity.mEditTextMedicalValidity.getVisibility() == View.VISIBLE && medicalMandatory.getVisibility() == View.GONE && getMedicalValidity().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }
                if (activity.mEditTextPoliceVerificationValidity.getVisibility() == View.VISIBLE && policeVerificationMandatory.getVisibility() == View.GONE && getPoliceVerificationValidity().length() == 0) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_empty_field));
                    return false;
                }

            } else {
                // Each spinner's first array entry is its prompt, so a match means nothing was
                // chosen.
                if (getFuleTypeSelection().equalsIgnoreCase(activity.getResources().getStringArray(R.array.array_vehicle_fuel_type)[0])) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_select_fuel_type));
                    return false;
                } else if (getVehicleModel().equalsIgnoreCase(activity.getResources().getStringArray(R.array.array_vehicle_model)[0])) {
                    displayErrorEmptyField(activity.getString(R.string.error_msg_select_vehicle_model));
                    return false;
                } else {

                    if (readPreference.getClientType().equalsIgnoreCase("EXL")) {
                        if (getVehicleContractType().equalsIgnoreCase(activity.getResources().getStringArray(R.array.array_vehicle_contract_type)[0])) {
                            displayErrorEmptyField(activity.getString(R.string.error_msg_select_vehicle_contract_type));
                            return false;
                        }
                    }
                    if (readPreference.getClientType().equalsIgnoreCase("EXL")) {
                        if (getVehicleRegType().equalsIgnoreCase(activity.getResources().getStringArray(R.array.array_vehicle_reg_type)[0])) {
                            displayErrorEmptyField(activity.getString(R.string.error_msg_select_vehicle_reg_type));
                            return false;
                        }
                    }
                }
            }

        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
            return false;
        }
        return true;

    }

    @Override
    public LinearLayout linearLayoutAddDriverHolder() {
        return activity.findViewById(R.id.linear_layout_add_vehicle_driver_detail_holder);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or picker leaves the fields unchanged. The
     * request code picks which field the image goes to.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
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

    /**
     * Routes the camera to the driver or vehicle document request code, chosen by the id of the
     * field that opened the chooser; other ids do nothing. Devices without any camera get a toast
     * instead.
     */
    @Override
    public void onAlertDialogCameraItemClick(View view) {
        try {
            if (isDeviceSupportCamera()) {
                if (view.getId() == R.id.edit_text_add_driver_document_path) {
                    openCamera(Constant.REQUEST_CODE_DRIVER_DOCUMENT_FROM_CAMERA);
                } else if (view.getId() == R.id.edit_text_add_vehicle_vehicle_document_path) {
                    openCamera(Constant.REQUEST_CODE_VEHICLE_DOCUMENT_FROM_CAMERA);
                }
            } else {
                Toast.makeText(activity, "Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Picks the gallery request code from the id of the field that opened the chooser. Ids other
     * than the two document fields do nothing.
     */
    @Override
    public void onAlertDialogGalleryItemClick(View view) {
        try {
            if (view.getId() == R.id.edit_text_add_driver_document_path) {
                getGalleryFile(Constant.REQUEST_CODE_DRIVER_DOCUMENT_FROM_GALLERY);
            } else if (view.getId() == R.id.edit_text_add_vehicle_vehicle_document_path) {
                getGalleryFile(Constant.REQUEST_CODE_VEHICLE_DOCUMENT_FROM_GALLERY);
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Validation has to pass first. When it fails, the toast from isFieldsAreFilled is the only
     * feedback and nothing is sent.
     */
    @Override
    public void onButtonSubmitClick() {
        try {
            if (!isFieldsAreFilled()) return;
            doServerCallAddVehicle();
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Ticking the box expands the driver section and loads the driver compliance fields,
     * reapplying a cached list when one exists. Unticking only collapses the section and leaves
     * entered values in place.
     */
    @Override
    public void onCheckBoxIsDriverAddingClick() {
        try {
            if (getIsDriverDetailAdding()) {
                CommonCode.expand(linearLayoutAddDriverHolder());
                fetchDetailFields(true);
            } else {
                CommonCode.collapse(linearLayoutAddDriverHolder());
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Hides the keyboard first. It then opens the picker in date-of-birth mode for the birth date
     * field, and in future-date mode for the road tax and service maintenance fields.
     */
    @Override
    public void onClick(View v) {
        CommonCode.hideKeyboard(activity);
        if (v.getId() == R.id.edit_text_add_driver_driver_dob)
            showDatePickerDialog(v, true);
        else if (v.getId() == R.id.edit_text_add_road_tax_validity || v.getId() == R.id.edit_text_add_service_maintenance) {
            showDatePickerDialog(v, false);
        }
    }

    /**
     * Reads the photo through cameraImageUri, set by openCamera, because the camera writes to that
     * URI; the data intent is not used. The resolved path goes through getCompressedFile, and the
     * resulting file path is written into the driver document field that submit reads.
     */
    @Override
    public void onDriverDocumentResultOkFromCamera(Intent data) {
        try {
            if (cameraImageUri != null) {
                File file = getCompressedFile(Uri.parse(ImageFilePath.getPath(activity, cameraImageUri)).getPath());
                activity.mEditTextUploadDocument.setText(file.toString());
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * The picked content URI is resolved to a path by ImageFilePath and compressed when large. The
     * path is then written into the driver document field. A null intent is ignored.
     */
    @Override
    public void onDriverDocumentResultOkFromGallery(Intent data) {
        if (data != null) {
            try {
                Uri uri = data.getData();
                File file = getCompressedFile(Uri.parse(ImageFilePath.getPath(activity, uri)).getPath());
                activity.mEditTextUploadDocument.setText(file.toString());
            } catch (Exception e) {
                CommonCode.log("AddVehicleActivityPrese", e);
            }
        }
    }

    /**
     * Opens the future-date picker for any field routed here. The chosen date reaches the field by
     * id through setDateInEditText.
     */
    @Override
    public void onEditTextClick(View v) {
        CommonCode.hideKeyboard(activity);
        showDatePickerDialog(v, false);
    }

    /**
     * Offers the camera or the gallery. The clicked field is captured so the handlers know whether
     * it is the driver document or the vehicle document. Index 0 is Take Photo and 1 is Choose
     * from Gallery, matching the order of the options array.
     */
    @Override
    public void onEditTextUploadClick(final View view) {
        try {
            final CharSequence options[] = new CharSequence[]{"Take Photo", "Choose from Gallery"};
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle("Choose Option");

            alert.setItems(options, (dialog, which) -> {
                switch (which) {
                    case 0:
                        onAlertDialogCameraItemClick(view);
                        break;
                    case 1:
                        onAlertDialogGalleryItemClick(view);
                        break;
                }
            });
            alert.show();

        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }

    }

    /**
     * For the seat capacity spinner, any real choice resets and enables the model spinner and
     * fetches models for the mapped capacity, while the prompt resets and disables it. For the
     * road tax spinner, only the third array entry shows the date field; any other choice hides
     * it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CommonCode.hideKeyboard(activity);

        if (parent.getId() == R.id.spinner_add_vehicle_seat_capacity) {
            if (!activity.getResources().getStringArray(R.array.array_seat_capacity)[0].equalsIgnoreCase(parent.getSelectedItem().toString())) {
                vehicleModelSpinner.setSelection(0);
                vehicleModelSpinner.setEnabled(true);
                doServerCallGetVehicleModel(seatCapacityMap.get(parent.getSelectedItem().toString()));
            } else {
                vehicleModelSpinner.setSelection(0);
                vehicleModelSpinner.setEnabled(false);
            }
        } else if (parent.getId() == R.id.spinner_add_vehicle_road_tax) {
            if (activity.getResources().getStringArray(R.array.array_vehicle_road_tax)[2].equalsIgnoreCase(parent.getSelectedItem().toString())) {
                edtRoadTaxValidity.setVisibility(View.VISIBLE);
            } else {
                edtRoadTaxValidity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * throwable.getStackTrace() only reads the trace. What the user sees is the exception dialog.
     */
    @Override
    public void onJsonErrorAddVehicle(Throwable throwable) {
        try {
            throwable.getStackTrace();
            FieldAppDialog.serverExceptionDialog(activity, throwable);
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * On SUCCESS, the message depends on whether a driver was added, and pressing OK sets the
     * result-change preference and finishes the screen. Known failure statuses show their own
     * message and keep the form open. inputInvalid shows the server's own text, and any other
     * status shows a generic error.
     */
    @Override
    public void onJsonResponseAddVehicle(final ResponseModel responseModel) {
        try {
            if (responseModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                if (getIsDriverDetailAdding()) {
                    FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_driver_vehicle_added_successfully),
                            activity.getString(android.R.string.ok), () -> {
                                savePreference.setResultChange(true);
                                activity.finish();
                            });
                } else {
                    FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_vehicle_added_successfully),
                            activity.getString(android.R.string.ok), () -> {
                                savePreference.setResultChange(true);
                                activity.finish();
                            });
                }
            } else if (responseModel.getStatus().equalsIgnoreCase("DUPMOBNO")) {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_duplicate_mobile_number),
                        activity.getString(android.R.string.ok), () -> {
                        });
            } else if (responseModel.getStatus().equalsIgnoreCase("vehicleExist")) {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_vehicle_number_exist),
                        activity.getString(android.R.string.ok), () -> {
                        });
            } else if (responseModel.getStatus().equalsIgnoreCase("vehicleDocsExist")) {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_vehicle_document_exist),
                        activity.getString(android.R.string.ok), () -> {
                        });
            } else if (responseModel.getStatus().equalsIgnoreCase("driverExist")) {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_driver_number_exist),
                        activity.getString(android.R.string.ok), () -> {
                        });
            } else if (responseModel.getStatus().equalsIgnoreCase("driverDocsExist")) {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_driver_document_exist),
                        activity.getString(android.R.string.ok), () -> {
                        });
            } else if (responseModel.getStatus().equalsIgnoreCase("inputInvalid")) {
                FieldAppDialog.showDialog(activity, responseModel.getInputInvalid(),
                        activity.getString(android.R.string.ok), () -> {
                        });
            } else {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_some_thing_wrong),
                        activity.getString(android.R.string.ok), () -> {
                        });
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The home arrow closes the screen. The transition is applied after finish so that it replaces
     * the default exit animation.
     */
    @Override
    public void onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                activity.finish();
                activityCloseAnimation();
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Prefills the country code from the device's country. requireNonNull throws when the device
     * info lacks that entry; the catch logs it and the field is left as it was. The first
     * character of the phone code is dropped before the text is set.
     */
    @Override
    public void onStart() {
        try {
            String countryCode = IsoToPhone.getPhoneCode(Objects.requireNonNull((String) ApplicationController.getInstance()
                    .getDeviceInfo().get("TXT_DEVICE_COUNTRY_CODE")));
            if (!countryCode.isEmpty()) {
                editTextCountryCode().setText(countryCode.substring(1));
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Same flow as the driver camera handler, but the compressed file path goes into the vehicle
     * document field.
     */
    @Override
    public void onVehicleDocumentResultOkFromCamera(Intent data) {
        try {
            if (cameraImageUri != null) {
                File file = getCompressedFile(Uri.parse(ImageFilePath.getPath(activity, cameraImageUri)).getPath());
                activity.mEditTextVehicleDocumentPath.setText(file.toString());
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Same flow as the driver gallery handler, but the path goes into the vehicle document field.
     * A null intent is ignored.
     */
    @Override
    public void onVehicleDocumentResultOkFromGallery(Intent data) {
        if (data != null) {
            try {
                Uri uri = data.getData();
                File file = getCompressedFile(Uri.parse(ImageFilePath.getPath(activity, uri)).getPath());
                activity.mEditTextVehicleDocumentPath.setText(file.toString());
            } catch (Exception e) {
                CommonCode.log("AddVehicleActivityPrese", e);
            }
        }
    }

    /**
     * Proceeds only when the camera permission check returns true. The output URI is stored in
     * cameraImageUri before launch so the result handler can read the photo. When no file can be
     * prepared, a toast is shown and nothing is launched.
     */
    public void openCamera(int requestCode) {
        if (PermissionGetter.checkCameraPermission(activity)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraImageUri = getOutputMediaFileUri();
            if (cameraImageUri == null) {
                Toast.makeText(activity, "Sorry! Unable to create image file", Toast.LENGTH_LONG).show();
                return;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Cancels the last stored subscription, which every other request overwrites, and the vehicle
     * field request only when the screen is closing, since nothing starts it again on resume.
     */
    @Override
    public void rxUnSubscribe() {
        try {
            if (activity.isFinishing() && vehicleFieldsSubscription != null && !vehicleFieldsSubscription.isUnsubscribed())
                vehicleFieldsSubscription.unsubscribe();
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Writes the date into the field whose id matches, and ignores unmatched ids. Some fields are
     * reached through the activity's public fields and others through the views found in
     * initViews.
     */
    @Override
    public void setDateInEditText(View view, String date) {
        try {
            if (view.getId() == R.id.edit_text_add_vehicle_pollution_validity) {
                activity.mEditTextPollutionValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_vehicle_insurance_validity) {
                activity.mEditTextInsuranceValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_vehicle_permit_validity) {
                activity.mEditTextPermitValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_vehicle_tax_validity) {
                activity.mEditTextTaxValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_driver_licence_validity) {

                activity.mEditTextLicenseValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_driver_medical_validity) {
                activity.mEditTextMedicalValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_driver_police_validity) {
                activity.mEditTextPoliceVerificationValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_fc_validity) {
                activity.mEditTextFCValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_driver_dd_training_validity) {
                activity.mEditTextDDTrainingValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_vehicle_state_permit_validity) {
                edtStatePermit.setText(date);
            } else if (view.getId() == R.id.edit_text_add_vehicle_national_permit_validity) {
                edtNationPermit.setText(date);
            } else if (view.getId() == R.id.edit_text_add_road_tax_validity) {
                edtRoadTaxValidity.setText(date);
            } else if (view.getId() == R.id.edit_text_add_service_maintenance) {
                edtServiceMaintenanceValidity.setText(date);
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    @Override
    public void setToolbar() {
        Toolbar toolbar = activity.findViewById(R.id.include_add_vehicle_tool_bar);
        activity.setSupportActionBar(toolbar);

        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * In date-of-birth mode, the picker limits the choice to a window ending 18 years before
     * today. Otherwise today is set as the minimum, and the callback still rejects anything
     * earlier.
     */
    @Override
    public void showDatePickerDialog(View contextView, boolean isDOB) {
        try {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Formatting and then parsing today drops the time of day, so originalDate is today at
            // midnight. That lets a pick of today pass the check that compares against it.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date originalDate = sdf.parse(sdf.format(new Date()));


            DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                    (views, year1, monthOfYear, dayOfMonth) -> {

                        // c is reused, and set keeps its current time of day. So a picked date of
                        // today lands after midnight, compares as greater, and is accepted.
                        c.set(year1, monthOfYear, dayOfMonth);
                        Date currentSelectedDate = c.getTime();
                        long dob = currentSelectedDate.getTime();
                        long current = originalDate.getTime();

                        // A date of birth is written straight into the tapped field, skipping the
                        // not-before-today check.
                        if (isDOB) {
                            ((EditText) contextView).setText(sdf.format(c.getTime()));
                        } else {
                            if (dob >= current) {
                                setDateInEditText(contextView, sdf.format(c.getTime()));
                            } else {
                                Toast.makeText(activity, "wrong selection", Toast.LENGTH_LONG).show();
                            }
                        }

                    }, year, month, day);

            Calendar calendar = Calendar.getInstance();
            if (isDOB) {
                calendar.add(Calendar.YEAR, -18);
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

                // Subtracts from the calendar already moved back 18 years, so the minimum is 78
                // years before today, not 60.
                calendar.add(Calendar.YEAR, -60);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            } else {
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            }
            datePickerDialog.show();
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Future-date picker with no minimum set on the picker itself. Dates before today are rejected
     * in the callback with a toast.
     */
    @Override
    public void showDatePickerDialog(View contextView) {
        try {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date originalDate = sdf.parse(sdf.format(new Date()));


            DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                    (views, year1, monthOfYear, dayOfMonth) -> {

                        c.set(year1, monthOfYear, dayOfMonth);
                        Date currentSelectedDate = c.getTime();
                        long dob = currentSelectedDate.getTime();
                        long current = originalDate.getTime();


                        if (dob >= current) {
                            setDateInEditText(contextView, sdf.format(c.getTime()));
                        } else {
                            Toast.makeText(activity, "wrong selection", Toast.LENGTH_LONG).show();
                        }
                    }, year, month, day);

            datePickerDialog.show();
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Cannot be cancelled by the back key or an outside touch, so the form stays blocked until a
     * callback hides the dialog.
     */
    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Fills seatCapacityMap from the response, label to capacity; a repeated label keeps the last
     * capacity. The labels are sorted as strings, so a label starting with 10 comes before one
     * starting with 4. The prompt from array_seat_capacity is inserted at index 0 after sorting,
     * so it stays first.
     */
    private void populateSeatCapacitySpinner(List<VehicleSeatCapacityModel> seatCapacityList) {
        try {
            for (int i = 0; i < seatCapacityList.size(); i++) {
                seatCapacityMap.put(seatCapacityList.get(i).getVehicleTypeInfo(), seatCapacityList.get(i).getCapacity());
            }
            List<String> capacityList = new ArrayList<>(seatCapacityMap.keySet());
            Set<String> s = new HashSet<>(capacityList);
            capacityList.clear();
            capacityList.addAll(s);

            Collections.sort(capacityList);
            capacityList.add(0, activity.getResources().getStringArray(R.array.array_seat_capacity)[0]);
            ArrayAdapter<String> seatCapacityAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, capacityList);
            seatCapacityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            seatCapacitySpinner.setAdapter(seatCapacityAdapter);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Lists the model names in response order behind the prompt from array_vehicle_model.
     * isFieldsAreFilled treats that prompt as no choice.
     */
    private void populateVehicleModelSpinner(VehicleTypeModel vehicleTypeModel) {
        try {

            List<String> vehicleModelList = new ArrayList<>();
            for (int i = 0; i < vehicleTypeModel.getVehicleModelList().size(); i++) {
                vehicleModelList.add(vehicleTypeModel.getVehicleModelList().get(i).getVehicleModel());
            }
            vehicleModelList.add(0, activity.getResources().getStringArray(R.array.array_vehicle_model)[0]);
            ArrayAdapter<String> vehicleModelAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, vehicleModelList);
            vehicleModelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            vehicleModelSpinner.setAdapter(vehicleModelAdapter);
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Adds the entries to the cached list and marks vehicle compliance as loaded when that list is
     * non-empty. Each known doc type shows its field when required and its marker when mandatory.
     * Road tax has only a required flag, which shows its whole layout, and unknown types are
     * skipped. Nothing is hidden here, so fields that are already visible stay visible.
     */
    private void applyVehicleCompliance(List<AddDetailsFieldsModel.ComplianceData> result) {
        try {
            vehicleComplianceList.addAll(result);

            vehicleComplianceLoaded = vehicleComplianceList.size() > 0;

            for (AddDetailsFieldsModel.ComplianceData complianceData : vehicleComplianceList) {
                if (complianceData.getDocType().equalsIgnoreCase("PolutionValid")) {
                    if (complianceData.isRequired())
                        edtPollutionValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        pollutionValidityMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("InsuranceValidDate")) {
                    if (complianceData.isRequired())
                        edtInsuranceValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        insuranceValidityMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("TaxCertificateValid")) {
                    if (complianceData.isRequired())
                        edtTaxValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        taxValidityMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("StatePermit")) {
                    if (complianceData.isRequired())
                        edtStatePermit.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        statePermitMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("NationalPermit")) {
                    if (complianceData.isRequired())
                        edtNationPermit.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        nationalPermitMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("VehicleFitNessDate")) {
                    if (complianceData.isRequired())
                        activity.mEditTextFCValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        fcValidityMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("PermitValid")) {
                    if (complianceData.isRequired())
                        edtPermitValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        permitValidityMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("RoadTax")) {
                    if (complianceData.isRequired())
                        roadTaxLayout.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("ServiceMaintenanceDate")) {
                    if (complianceData.isRequired())
                        edtServiceMaintenanceValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        serviceMaintenanceMandatory.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Same pattern for the driver section. It covers the medical, police verification, training
     * and licence entries; other doc types are skipped, and the loaded flag follows whether the
     * cached list is non-empty.
     */
    private void applyDriverCompliance(List<AddDetailsFieldsModel.ComplianceData> result) {
        try {
            driverComplianceList.addAll(result);

            driverComplianceLoaded = driverComplianceList.size() > 0;

            for (AddDetailsFieldsModel.ComplianceData complianceData : driverComplianceList) {
                if (complianceData.getDocType().equalsIgnoreCase("MedicalFitness")) {
                    if (complianceData.isRequired())
                        activity.mEditTextMedicalValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        medicalMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("PoliceVerification")) {
                    if (complianceData.isRequired())
                        activity.mEditTextPoliceVerificationValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        policeVerificationMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("DDTValid")) {
                    if (complianceData.isRequired())
                        activity.mEditTextDDTrainingValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        ddTrainingMandatory.setVisibility(View.VISIBLE);
                } else if (complianceData.getDocType().equalsIgnoreCase("License")) {
                    if (complianceData.isRequired())
                        activity.mEditTextLicenseValidity.setVisibility(View.VISIBLE);
                    if (complianceData.isMandatory())
                        licenseValidityMandatory.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }

    /**
     * Sizes are in whole kilobytes by integer division, and only files above 1024 KB go through
     * CommonCode.compressImage. For example, 1,500,000 bytes is 1464 KB and is compressed.
     * 1,048,576 bytes is exactly 1024 KB and is returned unchanged.
     */
    private File getCompressedFile(String surveyImagePath) {

        File file = new File(surveyImagePath);
        long sizeInKb = file.length() / 1024;
        String log = "=>" + sizeInKb + "Kb";

        if (sizeInKb > 1024) {
            File compressed = new File(CommonCode.compressImage(surveyImagePath));
            long sizeKb = file.length() / 1024;
            log = "=>" + sizeKb + "Kb";
            return compressed;
        } else {
            return file;
        }
    }

    /**
     * Loads the compliance rules for either the driver section or the vehicle section. A cached
     * non-empty list is reapplied without a request. Otherwise a 200 reply with SUCCESS status
     * applies the returned entries, a reply with another status changes nothing, and a non-200
     * code falls back to the fixed date fields.
     */
    private void fetchDetailFields(boolean isDriver) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            AddDetailsFieldsModel request = new AddDetailsFieldsModel();
            request.setBranchId(String.valueOf(readPreference.getBranchId()));
            request.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));

            if (isDriver) {
                if (driverComplianceList.size() > 0) {
                    hideProgressDialog();
                    applyDriverCompliance(driverComplianceList);
                } else {
                    subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.getAddDriverFields(request),
                            (response) -> {
                                hideProgressDialog();
                                if (response.code() == 200) {
                                    AddDetailsFieldsModel responseModel = response.body();
                                    if (responseModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                                        applyDriverCompliance(responseModel.getComplianceData());
                                    }
                                } else {
                                    showDriverValidityFields();
                                }
                            }, (throwable) -> {
                                hideProgressDialog();
                                onJsonErrorAddVehicle(throwable);
                            });
                }
            } else {
                if (vehicleComplianceList.size() > 0) {
                    hideProgressDialog();
                    applyVehicleCompliance(vehicleComplianceList);
                } else {
                    vehicleFieldsSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.getAddVehicleFields(request),
                            (response) -> {
                                hideProgressDialog();
                                if (response.code() == 200) {
                                    AddDetailsFieldsModel responseModel = response.body();
                                    if (responseModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                                        applyVehicleCompliance(responseModel.getComplianceData());
                                    }
                                } else {
                                showVehicleValidityFields();
                                }
                            }, (throwable) -> {
                                hideProgressDialog();
                                onJsonErrorAddVehicle(throwable);
                            });
                }
            }
        } catch (Exception e) {
            CommonCode.log("AddVehicleActivityPrese", e);
        }
    }
}
