/*
 * Handles the forgot-password screen. start() fills in the country code from the device's country.
 * The submit button checks that both fields are non-empty and that code plus number equals the
 * mobile number stored in preferences, then posts a ForgotPasswordModel to the branch server
 * through Retrofit and RxJava. The response status picks one of four dialogs, and on "success" OK
 * opens ChangeForgotPasswordActivity with the combined number and closes this screen. The
 * presenter is itself the submit button's click listener, registered in initViews.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.evravex.field.R;
import com.evravex.field.activity.ChangeForgotPasswordActivity;
import com.evravex.field.activity.ForgotPasswordActivity;
import com.evravex.field.controller.ApplicationController;
import com.evravex.field.model.ForgotPasswordModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.IsoToPhone;
import com.evravex.field.view.ForgotPasswordActivityView;

import rx.Subscription;

public class ForgotPasswordActivityPresenter implements ForgotPasswordActivityView,View.OnClickListener {

    private ForgotPasswordActivity activity;
    private ProgressDialog progressDialog;
    /**
     * Pending forgot-password request, cancelled in rxUnSubscribe.
     */
    private Subscription subscription;

    //Constructor
    public ForgotPasswordActivityPresenter(ForgotPasswordActivity activity){
        this.activity = activity;
        // One dialog is created here and reused by show and hide.
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    public void addToolBar() {

        //ToolBar
        Toolbar toolbar = activity.findViewById(R.id.include_forgot_password_tool_bar);
        // The toolbar becomes the action bar so its up arrow is delivered to onOptionsItemSelected
        // as android.R.id.home.
        activity.setSupportActionBar(toolbar);
        if(activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeButtonEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void displayErrorEmptyField() {
        Toast toast= Toast.makeText(activity,activity.getString(R.string.error_msg_empty_field),Toast.LENGTH_SHORT);
        // The empty-field toast is centered on screen instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void doServerCallForgotPassword() {
        try{
            showProgressDialog();
            // The base URL is switched to the branch URI from preferences before the service is
            // created.
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            ForgotPasswordModel forgotPasswordModel = new ForgotPasswordModel();
            forgotPasswordModel.setBranchId(new ReadPreference(activity).getBranchId());
            // Code and number are joined with no separator; country code "91" and number
            // "9800000000" give "919800000000".
            forgotPasswordModel.setMobileNumber(getForgotPasswordCountryCode() + getForgotPasswordMobileNumber());
            // Success callback: the dialog is hidden, an HTTP 200 passes the body to
            // onJsonResponseForgotPassword, and other codes show the server-error dialog. The
            // error callback hides the dialog itself.
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    service.fieldAppForgotPassword(forgotPasswordModel),
                    (response) -> {
                        hideProgressDialog();
                        int responseStatus = response.code();
                        if (responseStatus == 200) {
                            onJsonResponseForgotPassword(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity, responseStatus);
                        }
                    }, (throwable) -> {
                        onJsonErrorForgotPassword(throwable);
                    }
            );
        }catch (Exception ex){
            // Hidden here too, because a failure before the request starts would leave the
            // non-cancelable dialog on screen.
            hideProgressDialog();
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }

    @Override
    public EditText editTextCountryCode() {
        return (EditText) activity.findViewById(R.id.edit_text_forgot_pass_country_code);
    }

    @Override
    public String getForgotPasswordCountryCode() {
        EditText forgotPasswordCountryCode = activity.findViewById(R.id.edit_text_forgot_pass_country_code);
        // Each getter reads the field again and trims it, so every caller sees the text as it is
        // at that moment.
        return forgotPasswordCountryCode.getText().toString().trim();
    }

    @Override
    public String getForgotPasswordMobileNumber() {
        EditText forgotPasswordMobileNumber = activity.findViewById(R.id.edit_text_forgot_password_mobile_number);
        return forgotPasswordMobileNumber.getText().toString().trim();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void initViews() {
        addToolBar();
        Button button_forgot_password_submit = activity.findViewById(R.id.button_forgot_password_submit);
        button_forgot_password_submit.setOnClickListener(this);
    }

    @Override
    public boolean isFieldsAreFilled() {
        try{
            // Stops at the first empty field and shows one toast. If an exception is caught, the
            // method still returns true.
            if (getForgotPasswordCountryCode().length() == 0){
                displayErrorEmptyField();
                return false;
            }
            if (getForgotPasswordMobileNumber().length() == 0){
                displayErrorEmptyField();
                return false;
            }
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
        return true;
    }

    @Override
    public void onButtonForgotPasswordSubmitClick() {
        try{
            if (!isFieldsAreFilled())
                return;
            // Only a number that matches the stored one (case-insensitive string compare) triggers
            // the request; otherwise an error dialog shows and nothing is sent.
            if ((getForgotPasswordCountryCode() + getForgotPasswordMobileNumber()).equalsIgnoreCase(new ReadPreference(activity).getUserMobileNumber())){
                doServerCallForgotPassword();
            }else{
                FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_wrong_mobile_no_enter), activity.getString(android.R.string.ok), () -> {
                });
            }
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }

    @Override
    public void onClick(View v) {
        // The presenter is the click listener, so the button is checked by view id.
        if (v.getId() == R.id.button_forgot_password_submit) {
            onButtonForgotPasswordSubmitClick();
        }
    }

    @Override
    public void onForgotPasswordDuplicateMobileNumber() {
        try{
            FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_duplicate_mobile_number), activity.getString(android.R.string.ok), () -> {
            });
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }

    @Override
    public void onForgotPasswordNoJson() {
        try{
            FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_some_thing_wrong), activity.getString(android.R.string.ok), () -> {
            });
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }

    @Override
    public void onForgotPasswordNotExist() {
        try{
            FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_not_exist), activity.getString(android.R.string.ok), () -> {
            });
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }

    @Override
    public void onForgotPasswordSuccess() {
        try{
            FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_forgot_password_success), activity.getString(android.R.string.ok), () -> openChangeForgotPasswordActivity());
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }

    @Override
    public void onJsonErrorForgotPassword(Throwable throwable) {
        try{
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(activity,throwable);
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }

    @Override
    public void onJsonResponseForgotPassword(ForgotPasswordModel forgotPasswordModel) {
        // The switch matches exact strings, so "success" must be lowercase. Any status other than
        // the three listed gets the generic something-went-wrong dialog.
        switch (forgotPasswordModel.getStatus()){
            case "success":
                onForgotPasswordSuccess();
                break;
            case "DUPMOBNO":
                onForgotPasswordDuplicateMobileNumber();
                break;
            case "NOTEXIST":
                onForgotPasswordNotExist();
                break;
            default:
                onForgotPasswordNoJson();
        }
    }

    @Override
    public void onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            activity.finish();
        }
    }

    @Override
    public void openChangeForgotPasswordActivity() {
        Intent forgotPasswordActivityIntent = new Intent(activity,ChangeForgotPasswordActivity.class);
        // The number is rebuilt from the fields when OK is pressed and passed on so the next
        // screen knows which account to change.
        forgotPasswordActivityIntent.putExtra("INTENT_FORGOT_PASSWORD_MOBILE_NUMBER",getForgotPasswordCountryCode() + getForgotPasswordMobileNumber());
        activity.startActivity(forgotPasswordActivityIntent);
        // Finishing removes this screen from the back stack, so back from the change screen does
        // not return here.
        activity.finish();
    }

    @Override
    public void rxUnSubscribe() {
        try{
            // Cancelling an in-flight request also hides the progress dialog, because no callback
            // will hide it after unsubscribe.
            if ((subscription != null) && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
                hideProgressDialog();
            }
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }

    @Override
    public void start() {
        try{
            // The device's country code, read from the application's device-info map, is converted
            // to a phone code. The first character of that code is dropped before it fills the
            // field, and an empty result leaves the field for manual entry.
            String getPhoneCode = IsoToPhone.getPhoneCode((String) ApplicationController.getInstance().getDeviceInfo().get("TXT_DEVICE_COUNTRY_CODE"));
            if (!getPhoneCode.isEmpty()){
                editTextCountryCode().setText(getPhoneCode.substring(1));
            }
        }catch (Exception ex){
            CommonCode.log("ForgotPasswordActivityP",ex);
        }
    }
}
