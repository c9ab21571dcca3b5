/*
 * Presents the screen for changing which vehicle, driver and device are attached to a driver
 * check-in, and implements its view interface by driving the activity's widgets and calling the
 * server. onStart requests vehicle and driver lists for a vendor. onResume reads the check-in JSON
 * from the intent, pre-fills the two text fields and requests the branch's devices for a spinner.
 * Picking a suggestion or a spinner entry stores its id in vehicleId, driverId or
 * selectedDeviceId. The change button fills any id left at zero from the check-in, asks for
 * confirmation and then posts the edit; on success the activity returns a result code and
 * finishes.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.evravex.field.R;
import com.evravex.field.activity.EditEntityActivity;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.AutoCompleteDeviceModel;
import com.evravex.field.model.AutoCompleteDriverModel;
import com.evravex.field.model.AutoCompleteVehicleModel;
import com.evravex.field.model.CheckInDriverModel;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.EFmFmDeviceMaster;
import com.evravex.field.model.EFmFmDriverMaster;
import com.evravex.field.model.EFmFmVehicleMaster;
import com.evravex.field.model.EditEntityModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.widget.CustomAutoCompleteArrayAdapter;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.EditEntityActivityView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Acts as both view and presenter, so the activity forwards lifecycle, menu and button events
 * here, and every widget is found on the activity when needed instead of being cached.
 */
public class EditEntityActivityPresenter implements EditEntityActivityView {
    private EditEntityActivity activity;
    /**
     * Each server call overwrites this field, so it refers only to the most recently started
     * request, and rxUnSubscribe can cancel only that one.
     */
    private Subscription subscription;

    /**
     * Stays null until the first non-empty vehicle response; the vehicle item-click listener reads
     * suggestions from it.
     */
    private CustomAutoCompleteArrayAdapter vehicleAdapter;
    /**
     * Created once in the constructor and only ever appended to, so suggestions from every driver
     * response stay in it.
     */
    private ArrayAdapter<String> driverMobileAdapter;

    private DatabaseHelper databaseHelper;
    private ReadPreference readPreference;
    private ProgressDialog progressDialog;
    /**
     * Set in onResume from the intent; the device response handler reads it to put the current
     * device first in the spinner.
     */
    private CheckInDriverModel checkInDriver;

    /**
     * Both lists start empty, so the item-click listeners loop zero times and leave the ids
     * unchanged until a response replaces them.
     */
    private List<AutoCompleteVehicleModel> vehicleModels;
    private List<AutoCompleteDriverModel> driverModels;

    /**
     * Zero in any of these three ids means the user has not picked a new value;
     * onButtonChangeEntityClick relies on that when it fills unchanged ids from the check-in.
     */
    private int vehicleId;
    private int driverId;
    /**
     * Holds the device id parsed from the spinner's text, not the spinner position.
     */
    private int selectedDeviceId;

    /**
     * Builds its helpers eagerly so that the dialogs, adapters and lists exist before any
     * lifecycle callback uses them.
     */
    public EditEntityActivityPresenter(EditEntityActivity activity) {
        this.activity = activity;
        databaseHelper = DatabaseHelper.getInstance(activity);
        readPreference = new ReadPreference(activity);
        progressDialog = new ProgressDialog(activity);
        vehicleModels = new ArrayList<>();
        driverModels = new ArrayList<>();
        driverMobileAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line);
        driverMobileAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    }

    /**
     * This method use to apply activity close animation
     **/
    @Override
    public void activityCloseAnimation() {
        try {
            // Called right after finish in onOptionsItemSelected, so this transition is the one
            // used for the screen's exit.
            activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to return AutoCompleteTextView Object
     **/
    @Override
    public AutoCompleteTextView autoCompleteTextViewDriverMobileNumber() {
        // The cast assumes the layout id belongs to an AutoCompleteTextView; the lookup runs again
        // on every call.
        return (AutoCompleteTextView) activity.findViewById(R.id.auto_complete_text_view_edit_entity_driver_mobile_number);
    }

    /**
     * This method use to return AutoCompleteTextView Object
     **/
    @Override
    public AutoCompleteTextView autoCompleteTextViewVehicleNumber() {
        return (AutoCompleteTextView) activity.findViewById(R.id.auto_complete_text_view_edit_entity_vehicle_number);
    }

    /**
     * This method use to display change entity alert
     **/
    @Override
    public void displayChangeEntityAlert() {
        try {
            // The positive button runs doServerCallChangeEntity with the ids that
            // onButtonChangeEntityClick has already filled; cancel does nothing, so those filled
            // ids stay set for the next click.
            FieldAppDialog.showDialog(activity, "Are you sure?", activity.getString(android.R.string.ok), activity.getString
                    (android.R.string.cancel), this::doServerCallChangeEntity, () -> {
            });
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to display error message when field is empty
     **/
    @Override
    public void displayErrorEmptyField() {
        // Shared by both empty-field checks in isFieldsAreFilled, so both give the same centered
        // message.
        Toast toast = Toast.makeText(activity, activity.getString(R.string.error_msg_empty_field), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * This method use to call edit entity api and submit the changed vehicle, driver and device
     **/
    @Override
    public void doServerCallChangeEntity() {
        try {
            // The dialog stays up until the success callback, onJsonErrorChangeEntity or the catch
            // block hides it.
            showProgressDialog();
            // The base URL is switched to the branch URI before the service is created, as in
            // every call here, so each request goes to the current branch's server.
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            EditEntityModel model = new EditEntityModel();

            EFmFmVehicleMaster eFmFmVehicleMaster = new EFmFmVehicleMaster();
            eFmFmVehicleMaster.setVehicleId(vehicleId);
            model.setEfmFmVehicleMaster(eFmFmVehicleMaster);

            EFmFmDriverMaster eFmFmDriverMaster = new EFmFmDriverMaster();
            eFmFmDriverMaster.setDriverId(driverId);
            model.setEfmFmDriverMaster(eFmFmDriverMaster);

            EFmFmDeviceMaster eFmFmDeviceMaster = new EFmFmDeviceMaster();
            // getDeviceId returns the spinner's selected text, or "0" when the spinner is still
            // empty; for example, a selected "15" is sent as device 15.
            eFmFmDeviceMaster.setDeviceId(Integer.parseInt(getDeviceId()));
            model.seteFmFmDeviceMaster(eFmFmDeviceMaster);

            model.setBranchId(readPreference.getBranchId());

            Gson gson = new Gson();
            // The check-in is parsed again from the intent here and only its check-in id is used.
            CheckInDriverModel checkInDriver = gson.fromJson(activity.getIntent().getStringExtra("INTENT_CHECK_IN_DRIVER"), CheckInDriverModel.class);

            model.setCheckInId(checkInDriver.getCheckInId());
            model.setSenderType("FieldApp");
            model.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            // A 200 reply passes the body to onJsonResponseChangeEntity, any other status shows a
            // server error dialog, and a thrown error goes to onJsonErrorChangeEntity, which also
            // hides the progress dialog.
            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitService.fieldAppEditEntity(model), (data) -> {
                hideProgressDialog();
                int statusCode = data.code();
                if (statusCode == 200) {
                    onJsonResponseChangeEntity(data.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, statusCode);
                }
            }, this::onJsonErrorChangeEntity);
        } catch (Exception e) {
            // Hides the progress dialog if building the request throws, so it is not left on
            // screen with no request running.
            hideProgressDialog();
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * Requests the devices for the logged-in branch without a progress dialog; onResume calls it
     * with the check-in's current device id.
     */
    @Override
    public void doServerCallDeviceByBranchId(int currentDeviceId) {
        try {
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            AutoCompleteDeviceModel model = new AutoCompleteDeviceModel();

            EFmFmClientBranchPO eFmFmClientBranch = new EFmFmClientBranchPO();
            eFmFmClientBranch.setBranchId(readPreference.getBranchId());
            model.seteFmFmClientBranchPO(eFmFmClientBranch);

            model.setSenderType("FieldApp");
            model.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            // Same status handling as the other calls: 200 passes the device list on, anything
            // else shows the status in an error dialog.
            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitService.fieldAppDeviceByBranchId(model), (data) -> {
                int statusCode = data.code();
                if (statusCode == 200) {
                    onJsonResponseDeviceByBranchId(data.body(), currentDeviceId);
                } else {
                    FieldAppDialog.serverErrorDialog(activity, statusCode);
                }
            }, this::onJsonErrorDeviceByBranchId);
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * Fills the driver-mobile suggestions; runs from onStart alongside the vehicle request.
     */
    @Override
    public void doServerCallDriverByVendorId() {
        try {
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            AutoCompleteDriverModel model = new AutoCompleteDriverModel();

            EFmFmClientBranchPO eFmFmClientBranch = new EFmFmClientBranchPO();
            eFmFmClientBranch.setBranchId(readPreference.getBranchId());
            // The vendor id depends on the user type. A supervisor uses the profile's vendor,
            // while escort and transport users use the intent's vendor extra, which defaults to 0.
            // Any other type leaves the vendor id unset on the model.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                model.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
                model.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                model.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
            }
            model.seteFmFmClientBranchPO(eFmFmClientBranch);

            model.setSenderType("FieldApp");
            model.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            // A 200 reply feeds onJsonResponseDriverByVendorId; errors follow the same dialogs as
            // the other list calls.
            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitService.fieldAppDriverByVendorId(model), (data) -> {
                int statusCode = data.code();
                if (statusCode == 200) {
                    onJsonResponseDriverByVendorId(data.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, statusCode);
                }
            }, this::onJsonErrorDriverByVendorId);
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * Mirrors the driver request field for field, but asks for vehicles and feeds
     * onJsonResponseVehicleByVendorId.
     */
    @Override
    public void doServerCallVehicleByVendorId() {
        try {
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            AutoCompleteVehicleModel model = new AutoCompleteVehicleModel();

            EFmFmClientBranchPO eFmFmClientBranch = new EFmFmClientBranchPO();
            eFmFmClientBranch.setBranchId(readPreference.getBranchId());
            // Same user-type rule as the driver request for choosing where the vendor id comes
            // from.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                model.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
                model.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                model.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
            }
            model.seteFmFmClientBranchPO(eFmFmClientBranch);

            model.setSenderType("FieldApp");
            model.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitService.fieldAppVehicleByVendorId(model), (data) -> {
                int statusCode = data.code();
                if (statusCode == 200) {
                    onJsonResponseVehicleByVendorId(data.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, statusCode);
                }
            }, this::onJsonErrorVehicleByVendorId);
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to get Device Id
     */
    @Override
    public String getDeviceId() {
        // Before the device response arrives the spinner is empty, so the request sends device 0.
        if (spinnerDeviceId().getCount() > 0)
            return spinnerDeviceId().getSelectedItem().toString().trim();
        else
            return "0";
    }

    /**
     * This method use to get Driver Mobile No
     */
    @Override
    public String getDriverMobileNumber() {
        // Trimmed so that a field holding only spaces counts as empty in isFieldsAreFilled.
        return autoCompleteTextViewDriverMobileNumber().getText().toString().trim();
    }

    /**
     * This method use to get Vehicle No
     */
    @Override
    public String getVehicleNumber() {
        return autoCompleteTextViewVehicleNumber().getText().toString().trim();
    }

    /**
     * This method use to hide progress dialog
     **/
    @Override
    public void hideProgressDialog() {
        // Called from the success path, the error handler and the submit catch block.
        progressDialog.dismiss();
    }

    /**
     * This method use to initialize views
     **/
    @Override
    public void initViews() {
        // The toolbar is set first so that the up arrow works even if attaching the listeners
        // throws.
        setToolbar();
        try {
            // Maps the chosen suggestion back to an id by comparing each model's vehicle number,
            // ignoring case, with the adapter item at the clicked position. If several models
            // match, the last one wins; if none match, vehicleId keeps its old value.
            autoCompleteTextViewVehicleNumber().setOnItemClickListener((adapterView, view, i, l) -> {
                for (int k = 0; k < vehicleModels.size(); k++) {
                    if (vehicleModels.get(k).getVehicleNumber().equalsIgnoreCase(vehicleAdapter.getItem(i))) {
                        vehicleId = vehicleModels.get(k).getVehicleId();
                    }
                }
            });

            // Uses the same lookup for drivers: the clicked mobile number is matched against
            // driverModels and the matching driver id is stored.
            autoCompleteTextViewDriverMobileNumber().setOnItemClickListener((adapterView, view, i, l) -> {
                for (int k = 0; k < driverModels.size(); k++) {
                    if (driverModels.get(k).getDriverMobileNo().equalsIgnoreCase(driverMobileAdapter.getItem(i))) {
                        driverId = driverModels.get(k).getDriverId();
                    }
                }
            });
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to validate edit entity fields
     **/
    @Override
    public boolean isFieldsAreFilled() {
        try {
            // Only the text is checked. A number typed without picking a suggestion passes this
            // check but leaves the matching id unchanged, and the device spinner is not checked at
            // all.
            if (getVehicleNumber().length() == 0) {
                displayErrorEmptyField();
                return false;
            }
            if (getDriverMobileNumber().length() == 0) {
                displayErrorEmptyField();
                return false;
            }
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
        // Also reached after an exception, so a failure while checking lets the submit go ahead.
        return true;
    }

    /**
     * Decides whether anything changed and fills the unchanged ids from the check-in before asking
     * for confirmation.
     */
    @Override
    public void onButtonChangeEntityClick() {
        try {
            if (!isFieldsAreFilled()) {
                return;
            }

            Gson gson = new Gson();
            CheckInDriverModel checkInDriverModel = gson.fromJson(activity.getIntent().getStringExtra("INTENT_CHECK_IN_DRIVER"), CheckInDriverModel.class);
            // With all three ids at zero nothing was picked, so a toast is shown and no request is
            // sent. Once a later branch fills the ids they stay nonzero, so this toast does not
            // appear on later clicks.
            if (driverId == 0 && vehicleId == 0 && selectedDeviceId == 0) {
                Toast toast = Toast.makeText(activity, activity.getString(R.string.error_msg_entity_not_change), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            } else if (vehicleId != 0 && driverId == 0) {
                driverId = checkInDriverModel.getDriverId();
                displayChangeEntityAlert();
                return;
            } else if (driverId != 0 && vehicleId == 0) {
                vehicleId = checkInDriverModel.getVehicleId();
                displayChangeEntityAlert();
                return;
            } else {
                // Covers the case where both ids are set and the case where only the device
                // changed; in the second case both ids come from the check-in.
                driverId = driverId == 0 ? checkInDriverModel.getDriverId() : driverId;
                vehicleId = vehicleId == 0 ? checkInDriverModel.getVehicleId() : vehicleId;
                displayChangeEntityAlert();
                return;
            }
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to display message for edit entity api response error
     **/
    @Override
    public void onJsonErrorChangeEntity(Throwable error) {
        // The progress dialog is hidden before the exception dialog so the two do not stack.
        try {
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(activity, error);
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * Shows only the exception dialog, since no progress dialog is shown for the device request.
     */
    @Override
    public void onJsonErrorDeviceByBranchId(Throwable error) {
        FieldAppDialog.serverExceptionDialog(activity, error);
    }

    /**
     * This method use to display message for driver list api response error
     **/
    @Override
    public void onJsonErrorDriverByVendorId(Throwable error) {
        FieldAppDialog.serverExceptionDialog(activity, error);
    }

    /**
     * This method use to display message for vehicle list api response error
     **/
    @Override
    public void onJsonErrorVehicleByVendorId(Throwable error) {
        FieldAppDialog.serverExceptionDialog(activity, error);
    }

    /**
     * This method use to display edit entity api response
     **/
    @Override
    public void onJsonResponseChangeEntity(EditEntityModel editEntityModel) {
        try {
            // Statuses are compared ignoring case. Only SUCCESS sets the result code and finishes
            // when OK is pressed; "alreadyExist" and any other status just show a message and keep
            // the screen open.
            if (editEntityModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_edit_entity_success), activity.getString
                        (android.R.string.ok), () -> {
                    activity.setResult(Constant.RESULT_EDIT_ENTITY);
                    activity.finish();
                });
            } else if (editEntityModel.getStatus().equalsIgnoreCase("alreadyExist")) {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_edit_entity_already_exist), activity.getString
                        (android.R.string.ok), () -> {
                });
            } else {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_some_thing_wrong), activity.getString
                        (android.R.string.ok), () -> {
                });
            }
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    @Override
    public void onJsonResponseDeviceByBranchId(List<AutoCompleteDeviceModel> deviceIdList, int currentDeviceId) {
        try {
            List<String> deviceIdArr = new ArrayList<>();
            // The check-in's current device goes first, so position 0 is the current device. The
            // branch devices follow, and if the branch list also holds the current device it
            // appears twice.
            deviceIdArr.add(String.valueOf(checkInDriver.getDeviceId()));
            for (int i = 0; i < deviceIdList.size(); i++) {
                deviceIdArr.add(String.valueOf(deviceIdList.get(i).getDeviceId()));
            }

            //Create adapter
            ArrayAdapter spinnerAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, deviceIdArr);
            spinnerDeviceId().setAdapter(spinnerAdapter);
            // Selecting position 0 fires the spinner listener set in onResume; see there for why
            // this does not count as a change.
            spinnerDeviceId().setSelection(0);
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    @Override
    public void onJsonResponseDriverByVendorId(List<AutoCompleteDriverModel> driverModelList) {
        try {
            // An empty list leaves both the adapter and driverModels as they were.
            if (driverModelList.size() > 0) {
                for (int i = 0; i < driverModelList.size(); i++) {
                    driverMobileAdapter.add(driverModelList.get(i).getDriverMobileNo());
                }
                autoCompleteTextViewDriverMobileNumber().setAdapter(driverMobileAdapter);
                // The response list itself is kept, so the click listener's indices refer to it.
                driverModels = driverModelList;
            }
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to display vehicle list api response
     **/
    @Override
    public void onJsonResponseVehicleByVendorId(List<AutoCompleteVehicleModel> vehicleModelArr) {
        try {
            List<String> stringArr = new ArrayList<>();
            // Unlike drivers, a new adapter is built from each non-empty response, which replaces
            // the earlier suggestions.
            if (vehicleModelArr.size() > 0) {
                for (int i = 0; i < vehicleModelArr.size(); i++) {
                    stringArr.add(vehicleModelArr.get(i).getVehicleNumber());
                }

                //Create adapter
                vehicleAdapter = new CustomAutoCompleteArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item, stringArr);
                autoCompleteTextViewVehicleNumber().setAdapter(vehicleAdapter);
                vehicleModels = vehicleModelArr;
            }
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to handle navigation bar click event
     **/
    @Override
    public void onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's up arrow, enabled in setToolbar, is handled here.
            if (item.getItemId() == android.R.id.home) {
                activity.finish();
                activityCloseAnimation();
            }
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to set data in fields on activity resume time
     **/
    @Override
    public void onResume() {
        try {
            // The check-in is expected as JSON in the intent; it is parsed into the field before
            // the device request, because the device response reads it.
            String json = activity.getIntent().getStringExtra("INTENT_CHECK_IN_DRIVER");
            Gson gson = new Gson();
            checkInDriver = gson.fromJson(json, CheckInDriverModel.class);
            autoCompleteTextViewVehicleNumber().setText(checkInDriver.getVehicleNumber());
            autoCompleteTextViewDriverMobileNumber().setText(checkInDriver.getDriverNumber());
            // Started after checkInDriver is set, since onJsonResponseDeviceByBranchId puts
            // checkInDriver's device id first in the list.
            doServerCallDeviceByBranchId(checkInDriver.getDeviceId());

            // The listener is attached again on every resume and replaces the previous one.
            spinnerDeviceId().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // This compares the position with the stored device id. At first both are 0,
                    // so the automatic selection of position 0 returns early and selectedDeviceId
                    // stays 0, meaning "unchanged". Picking "15" at position 2 then stores 15.
                    if (selectedDeviceId == position) {
                        return;
                    }
                    // The id is parsed from the spinner text, which onJsonResponseDeviceByBranchId
                    // built from device ids.
                    selectedDeviceId = Integer.parseInt(parent.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to get vehicle and driver list
     **/
    @Override
    public void onStart() {
        // Both requests run one after the other, and each overwrites subscription, so afterwards
        // only the driver request can be cancelled.
        doServerCallVehicleByVendorId();
        doServerCallDriverByVendorId();
    }

    /**
     * This method use to UnSubscribe RxJava
     **/
    @Override
    public void rxUnSubscribe() {
        try {
            // Skips a subscription that is missing or already finished.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    /**
     * This method use to initialize Toolbar
     **/
    @Override
    public void setToolbar() {
        // Makes the included toolbar the action bar and shows the up arrow that
        // onOptionsItemSelected handles.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.include_edit_entity_tool_bar);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            // The dialog cannot be cancelled, so the user cannot dismiss it or send again while
            // the edit request is running.
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log("EditEntityActivityPrese", e);
        }
    }

    @Override
    public Spinner spinnerDeviceId() {
        // Looked up on every call; getDeviceId, the device response and onResume all go through
        // this method.
        return (Spinner) activity.findViewById(R.id.spinner_auto_complete_edit_entity_device_id);
    }
}
