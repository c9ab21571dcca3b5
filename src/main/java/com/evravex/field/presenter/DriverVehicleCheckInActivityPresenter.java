/*
 * Runs a driver-and-vehicle check-in screen: three server lookups fill the vehicle-number and
 * driver-mobile autocomplete fields and the device spinner, then a validated check-in request is
 * sent and its status string becomes a dialog. initViews must run first, because the views and
 * savePreference are only assigned there; onStart then loads vehicles and drivers, and onResume
 * loads devices. Every request targets the branch URI from preferences and carries the sender type
 * and the user's login type. A Warning reply lets the user resend the same check-in with the
 * warning accepted, and only a success reply closes the screen.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.evravex.field.R;
import com.evravex.field.activity.DriverVehicleCheckInActivity;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.AutoCompleteDeviceModel;
import com.evravex.field.model.AutoCompleteDriverModel;
import com.evravex.field.model.AutoCompleteVehicleModel;
import com.evravex.field.model.DriverVehicleCheckInActivityModel;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.ui.widget.CustomAutoCompleteArrayAdapter;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.DriverVehicleCheckInActivityView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class DriverVehicleCheckInActivityPresenter implements DriverVehicleCheckInActivityView {

    private DriverVehicleCheckInActivity activity;
    /**
     * Null until initViews runs; the check-in request, the validation and the lookup responses all
     * read these views without null checks.
     */
    private AutoCompleteTextView vehicleNumberView,driverMobileView;
    private Spinner deviceSpinner;
    /**
     * Backing lists for the two autocomplete adapters, created empty in the constructor and
     * appended to by each driver or vehicle lookup response.
     */
    private List<String> vehicleNumbers, driverMobileNumbers;
    private DatabaseHelper databaseHelper;
    /**
     * Assigned in initViews rather than the constructor; the success dialog's OK action writes
     * through it.
     */
    private SavePreference savePreference;
    /**
     * Shared by all four request methods, and each assignment replaces the previous handle, so
     * rxUnSubscribe cancels whichever request was started last.
     */
    private Subscription subscription;
    private ReadPreference readPreference;
    /**
     * Built once here and reused for every check-in attempt, including a resend after a warning.
     */
    private ProgressDialog progressDialog;

    public DriverVehicleCheckInActivityPresenter(DriverVehicleCheckInActivity activity) {
        this.activity=activity;
        databaseHelper=DatabaseHelper.getInstance(activity);
        readPreference=new ReadPreference(activity);
        vehicleNumbers=new ArrayList<>();
        driverMobileNumbers=new ArrayList<>();
        progressDialog=new ProgressDialog(activity);
    }

    @Override
    public void activityCloseAnimation() {
        try {
            // Called after finish() in onOptionsItemSelected, so it sets the animation for this
            // activity's exit; any failure is only logged.
            activity.overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void displayErrorEmptyField() {
        Toast toast=Toast.makeText(activity,activity.getString(R.string.error_msg_empty_field), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();

    }

    /**
     * Sends one check-in built from the typed vehicle number, driver mobile and selected device;
     * isAcceptWarning is true only when it is re-sent from the Warning dialog. The progress dialog
     * shown first is hidden on every exit: in the response callback, in the error callback through
     * onJsonErrorCheckIn, or in the catch block.
     */
    @Override
    public void doServerCallCheckIn(boolean isAcceptWarning) {
        try{
            showProgressDialog();
            //change api base url
            String BASE_URL = new ReadPreference(activity).getBranchUri();
            RetrofitServiceBase.changeApiBaseUrl(BASE_URL);
            //create api service
            RetrofitServiceInterface api = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            DriverVehicleCheckInActivityModel request=new DriverVehicleCheckInActivityModel();
            // Vendor id depends on login type, compared ignoring case: a supervisor sends the
            // vendor id stored in the profile, while escort and transport logins send the
            // INTENT_VENDOR_ID extra of the launching intent, or 0 if it is absent. Any other type
            // sets no vendor id. For example, a profile type of "Escort" matches the second
            // branch.
            if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor"))
                request.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            else if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort"))
                request.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID",0));
            else if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport"))
                request.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID",0));
            request.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            // Trimmed so surrounding spaces are not sent; on the button path isFieldsAreFilled has
            // already rejected values that trim to nothing.
            request.setVehicleNumber(vehicleNumberView.getText().toString().trim());
            request.setMobileNumber(driverMobileView.getText().toString().trim());
            // If no device list has loaded, getSelectedItem() returns null and toString() throws;
            // the catch below then hides the dialog and no request is made.
            request.setDeviceId(deviceSpinner.getSelectedItem().toString().trim());
            //combined facility
            request.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            //sender type
            request.setSenderType("FieldApp");
            request.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            // When false, the flag is not set at all and keeps whatever default the model holds.
            if(isAcceptWarning){
                request.setAcceptWarning(true);
            }
            // The success lambda hides the dialog before branching, so both a 200 and any other
            // status end with it closed; only a 200 body is parsed.
            subscription = RxJavaNetworkRequest.performAsyncRequest(api.fieldAppDriverVehicleCheckIn(request), (resp) -> {
                hideProgressDialog();
                int code = resp.code();
                if (code == 200) {

                    onJsonResponseCheckIn(resp.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity,code);
                }
            }, (error) -> {
                onJsonErrorCheckIn(error);
            });
        }catch (Exception e){
            hideProgressDialog();
            e.printStackTrace();
        }

    }

    /**
     * Loads the devices for the branch id stored in preferences. Unlike the other two lookups it
     * sends no vendor id and shows no progress dialog; its result replaces the spinner's adapter.
     */
    @Override
    public void doServerCallDeviceByBranchId() {
        try {
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            //create api service
            RetrofitServiceInterface api = RetrofitServiceBase.createService
                    (RetrofitServiceInterface.class);
            AutoCompleteDeviceModel request = new AutoCompleteDeviceModel();
            EFmFmClientBranchPO branchPO=new EFmFmClientBranchPO();
            branchPO.setBranchId(readPreference.getBranchId());
            request.seteFmFmClientBranchPO(branchPO);
            request.setSenderType("FieldApp");
            request.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            subscription=RxJavaNetworkRequest.performAsyncRequest(api.fieldAppDeviceByBranchId(request), (resp) -> {
                int code=resp.code();
                if(code== 200){
                    onJsonResponseDeviceByBranchId(resp.body());
                }else {
                    FieldAppDialog.serverErrorDialog(activity,code);
                }
            },(error) ->{
                onJsonErrorVehicleByVendorId(error);
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Loads drivers for the stored branch, using the same login-type vendor rule as
     * doServerCallCheckIn; on success the mobile numbers feed driverMobileView's suggestions. No
     * progress dialog is shown, so the form stays usable while it runs.
     */
    @Override
    public void doServerCallDriverByVendorId() {
        try {
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            //create api service
            RetrofitServiceInterface api = RetrofitServiceBase.createService
                    (RetrofitServiceInterface.class);
            AutoCompleteDriverModel request=new AutoCompleteDriverModel();
            EFmFmClientBranchPO branchPO=new EFmFmClientBranchPO();
            branchPO.setBranchId(readPreference.getBranchId());
            // A login type other than these three leaves the vendor id unset.
            if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor"))
                request.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            else if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort"))
                request.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID",0));
            else if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport"))
                request.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID",0));
            request.seteFmFmClientBranchPO(branchPO);
            request.setSenderType("FieldApp");
            request.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            subscription=RxJavaNetworkRequest.performAsyncRequest(api.fieldAppDriverByVendorId(request), (resp) -> {
                int code=resp.code();
                if(code== 200){
                    onJsonResponseDriverByVendorId(resp.body());
                }else {
                    FieldAppDialog.serverErrorDialog(activity,code);
                }
            },(error) ->{
                onJsonErrorDriverByVendorId(error);
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same request shape as the driver lookup but sent to the vehicle endpoint; the returned
     * vehicle numbers become vehicleNumberView's suggestions.
     */
    @Override
    public void doServerCallVehicleByVendorId() {
        try {
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            //create api service
            RetrofitServiceInterface api = RetrofitServiceBase.createService
                    (RetrofitServiceInterface.class);
            AutoCompleteVehicleModel request=new AutoCompleteVehicleModel();
            EFmFmClientBranchPO branchPO=new EFmFmClientBranchPO();
            branchPO.setBranchId(readPreference.getBranchId());
            if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor"))
                request.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            else if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort"))
                request.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID",0));
            else if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport"))
                request.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID",0));
            request.seteFmFmClientBranchPO(branchPO);
            request.setSenderType("FieldApp");
            request.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            subscription=RxJavaNetworkRequest.performAsyncRequest(api.fieldAppVehicleByVendorId(request), (resp) -> {
                int code=resp.code();
                if(code== 200){
                    onJsonResponseVehicleByVendorId(resp.body());
                }else {
                    FieldAppDialog.serverErrorDialog(activity,code);
                }
            },(error) ->{
                onJsonErrorVehicleByVendorId(error);
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void hideProgressDialog() {
        // Reached from every check-in exit path; dismissing a dialog that is not showing does
        // nothing.
        progressDialog.dismiss();
    }

    @Override
    public void initViews() {
        setToolBar();
        savePreference =new SavePreference(activity);
        // These lookups must happen before any request or response method runs, since none of
        // those methods check the views for null.
        vehicleNumberView=activity.findViewById(R.id.auto_complete_text_view_vehicle_check_in_vehicle_number);
        driverMobileView=activity.findViewById(R.id.auto_complete_text_view_vehicle_check_in_driver_mobile_number);
        deviceSpinner=activity.findViewById(R.id.spinner_auto_complete_vehicle_check_in_device_id);
    }

    /**
     * Checks the vehicle number, then the driver mobile, and stops at the first empty one so only
     * one toast appears; after trimming, a whitespace-only entry counts as empty. The device
     * spinner is not checked here.
     */
    @Override
    public boolean isFieldsAreFilled() {
        try {
            if(vehicleNumberView.getText().toString().trim().length()==0){
                displayErrorEmptyField();
                return false;
            }
            if(driverMobileView.getText().toString().trim().length()==0){
                displayErrorEmptyField();
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * A fresh click always sends isAcceptWarning as false; the accepted variant is only reached
     * through the Warning dialog.
     */
    @Override
    public void onButtonCheckInClick() {
        try {
            if(!isFieldsAreFilled())
                return;
            //server call to checkIn
            doServerCallCheckIn(false);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * This and the other onCheckIn* handlers except onCheckInSuccess show a single-button dialog
     * whose OK action does nothing, so the user stays on the form to correct the entry.
     */
    @Override
    public void onCheckInDriverAlreadyCheckedIn() {
        try {
            FieldAppDialog.showDialog(activity,activity.getString(R.string.msg_driver_already_checked_in),
                    activity.getString(android.R.string.ok),()->{

                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckInDriverNotApproved() {
        try {
            FieldAppDialog.showDialog(activity,activity.getString(R.string.msg_driver_not_approved),
                    activity.getString(android.R.string.ok),()->{

                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckInDriverNotRegister() {
        try {
            FieldAppDialog.showDialog(activity,activity.getString(R.string.msg_driver_not_register),
                    activity.getString(android.R.string.ok),()->{

                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckInDriverRejected() {
        try {
            FieldAppDialog.showDialog(activity,activity.getString(R.string.msg_driver_rejected),
                    activity.getString(android.R.string.ok),()->{

                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Used as the fallback for any status string that onJsonResponseCheckIn does not recognise.
     */
    @Override
    public void onCheckInNoJson() {
        try {
            FieldAppDialog.showDialog(activity,activity.getString(R.string.error_msg_some_thing_wrong),
                    activity.getString(android.R.string.ok),()->{

                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckInSuccess() {
        try {
            FieldAppDialog.showDialog(activity
                    ,activity.getString(R.string.msg_driver_check_in_success)
                    ,activity.getString(android.R.string.ok)
                    ,()->{
                        // The flag is saved before finish(), and only after the user taps OK on
                        // the success dialog.
                        savePreference.setResultChange(true);
                        activity.finish();
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckInVehicleAlreadyCheckedIn() {
        try {
            FieldAppDialog.showDialog(activity,activity.getString(R.string.msg_vehicle_already_checked_in),
                    activity.getString(android.R.string.ok),()->{

                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckInVehicleNotApproved() {
        try {
            FieldAppDialog.showDialog(activity,activity.getString(R.string.msg_vehicle_not_approved),
                    activity.getString(android.R.string.ok),()->{

                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckInVehicleNotRegister() {
        try {
            FieldAppDialog.showDialog(activity,activity.getString(R.string.msg_vehicle_not_register),
                    activity.getString(android.R.string.ok),()->{

                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckInVehicleRejected() {
        try {
            FieldAppDialog.showDialog(activity,activity.getString(R.string.msg_vehicle_rejected),
                    activity.getString(android.R.string.ok),()->{

                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Hides the progress dialog itself because the error lambda in doServerCallCheckIn does not;
     * the lookup error handlers skip this because those requests show no dialog.
     */
    @Override
    public void onJsonErrorCheckIn(Throwable e) {
        hideProgressDialog();
        FieldAppDialog.serverExceptionDialog(activity,e);
    }

    @Override
    public void onJsonErrorDeviceByBranchId(Throwable e) {

    }

    @Override
    public void onJsonErrorDriverByVendorId(Throwable e) {
        FieldAppDialog.serverExceptionDialog(activity,e);
    }

    @Override
    public void onJsonErrorVehicleByVendorId(Throwable e) {
        FieldAppDialog.serverExceptionDialog(activity,e);
    }

    /**
     * Maps the reply's status string to a dialog. Matching is exact and case-sensitive, so
     * "Success", for example, falls to default and shows the generic error. Two statuses each have
     * a long and a short spelling that share one handler. A null status makes the String switch
     * throw NullPointerException.
     */
    @Override
    public void onJsonResponseCheckIn(DriverVehicleCheckInActivityModel response) {
        switch (response.getStatus()){
            case "success":
                onCheckInSuccess();
                break;
            case "vehicleNotRegister":
            case "VNotRegister":
                onCheckInVehicleNotRegister();
                break;
            case "driverNotRegister":
            case "DNotRegister":
                onCheckInDriverNotRegister();
                break;
            case "vehicleNotApproved":
                onCheckInVehicleNotApproved();
                break;
            case "vehicleRejected":
                onCheckInVehicleRejected();
                break;
            case "driverNotApproved":
                onCheckInDriverNotApproved();
                break;
            case "driverRejected":
                onCheckInDriverRejected();
                break;
            case "VcheckedIn":
                onCheckInVehicleAlreadyCheckedIn();
                break;
            case "DcheckedIn":
                onCheckInDriverAlreadyCheckedIn();
                break;
            // Shows the server's own message with only an OK button, so the check-in is not
            // completed.
            case "Block":
                FieldAppDialog.showDialog(activity, response.getMessage(),
                        activity.getString(android.R.string.ok),()->{

                        });
                break;
            // Continue re-sends the whole check-in with isAcceptWarning true, rereading the
            // current field values and spinner selection; Cancel does nothing.
            case "Warning":
                FieldAppDialog.showDialog(activity, response.getMessage(), activity.getString(R.string.lbl_continue),
                        activity.getString(R.string.button_cancel),
                        ()-> doServerCallCheckIn(true),
                        ()->{

                        });
                break;
            default:
                onCheckInNoJson();
        }
    }

    /**
     * Rebuilds the spinner adapter from scratch on each call, so repeated onResume loads replace
     * the choices rather than add to them. String.valueOf turns each id into text; ids 12 and 7,
     * for example, give the choices "12" and "7" in server order. A non-empty adapter leaves the
     * first entry selected, and check-in sends that one unless the user picks another.
     */
    @Override
    public void onJsonResponseDeviceByBranchId(List<AutoCompleteDeviceModel> response) {
        try {
            List<String> deviceIds=new ArrayList<>();
            for (int i=0;i<response.size();i++){
                deviceIds.add(String.valueOf(response.get(i).getDeviceId()));
            }
            String[] arr=new String[deviceIds.size()];
            arr=deviceIds.toArray(arr);
            ArrayAdapter arrayAdapter=new ArrayAdapter(activity,android.R.layout.simple_spinner_dropdown_item,arr);
            deviceSpinner.setAdapter(arrayAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends to the field-level list rather than a fresh one, then wraps the whole list in a new
     * CustomAutoCompleteArrayAdapter.
     */
    @Override
    public void onJsonResponseDriverByVendorId(List<AutoCompleteDriverModel> response) {
        try {
            for (int i=0;i<response.size();i++){
                driverMobileNumbers.add(response.get(i).getDriverMobileNo());
            }
            CustomAutoCompleteArrayAdapter arrayAdapter=new CustomAutoCompleteArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item, driverMobileNumbers);
            driverMobileView.setAdapter(arrayAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as the driver handler, but for vehicle numbers and vehicleNumberView.
     */
    @Override
    public void onJsonResponseVehicleByVendorId(List<AutoCompleteVehicleModel> response) {
        try{
            for (int i=0;i<response.size();i++){
                vehicleNumbers.add(response.get(i).getVehicleNumber());
            }
            CustomAutoCompleteArrayAdapter arrayAdapter=new CustomAutoCompleteArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item, vehicleNumbers);
            vehicleNumberView.setAdapter(arrayAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled; finish() comes before activityCloseAnimation so
        // that the transition override applies to this exit.
        if(item.getItemId()==android.R.id.home) {
            activity.finish();
            activityCloseAnimation();
        }
    }

    @Override
    public void onResume() {
        // The device list is refreshed on every resume, so returning to the screen reloads the
        // branch's devices.
        doServerCallDeviceByBranchId();
    }

    @Override
    public void onStart() {
        // Both lookups start back to back and each assigns subscription, so afterwards it holds
        // the driver request.
        doServerCallVehicleByVendorId();
        doServerCallDriverByVendorId();
    }

    @Override
    public void rxUnSubscribe() {
        try {
            // Skips a null handle, meaning no request has started yet, and one that is already
            // finished or cancelled.
            if(subscription!=null&&(!subscription.isUnsubscribed())){
                subscription.unsubscribe();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setToolBar() {
        Toolbar toolbar=(Toolbar)activity.findViewById(R.id.include_driver_vehicle_check_in_tool_bar);
        activity.setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar() can return null.
        if(activity.getSupportActionBar()!=null){
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            // Neither a touch outside nor the back key can close it, so it stays until
            // hideProgressDialog runs on one of the check-in exit paths.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
