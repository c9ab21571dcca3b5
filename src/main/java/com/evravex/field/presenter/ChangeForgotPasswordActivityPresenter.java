/*
 * Runs the reset step of the forgot-password flow. It reads the OTP, new password and confirmation
 * from the screen, checks them, and posts them with the branch id and the mobile number from the
 * launching intent. The server's status text is mapped to a message dialog. Only the success
 * message goes on to the login screen, and it clears the task stack. The submit button drives the
 * whole flow: validation first, then the request, then the result dialog.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.evravex.field.R;
import com.evravex.field.activity.ChangeForgotPasswordActivity;
import com.evravex.field.activity.RegistrationActivity;
import com.evravex.field.model.ChangeForgotPasswordModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.ChangeForgotPasswordActivityView;

import rx.Subscription;

/**
 * Implements the view contract that the activity calls for the toolbar, menu, submit button and
 * teardown.
 */
public class ChangeForgotPasswordActivityPresenter implements ChangeForgotPasswordActivityView {
    private ChangeForgotPasswordActivity activity;
    private ProgressDialog progressDialog;
    private Subscription subscription;

    public ChangeForgotPasswordActivityPresenter(ChangeForgotPasswordActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * The dialog's OK action decides whether to navigate by comparing the message with the success
     * string, ignoring case. Every error message therefore only closes the dialog, and the user
     * stays on this screen.
     */
    private void showResultDialog(final String msg) {
        try {
            FieldAppDialog.showDialog(activity, msg, activity.getString(android.R.string.ok), () -> {
                if (msg.equalsIgnoreCase(activity.getString(R.string.msg_change_forgot_password_success))) {
                    Intent intent = new Intent(activity, RegistrationActivity.class);
                    intent.putExtra("BUNDLE_LOGIN_PAGE", "login");
                    // Clearing the task starts the login screen fresh, so Back cannot return to
                    // the reset form.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayErrorEmptyField() {
        Toast toast = Toast.makeText(activity, activity.getString(R.string.error_msg_empty_field), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void displayErrorPasswordNotMatched() {
        Toast toast = Toast.makeText(activity, activity.getString(R.string.error_msg_password_not_matched), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void doServerCallChangeForgotPassword() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            ChangeForgotPasswordModel changeForgotPasswordModel = new ChangeForgotPasswordModel();
            changeForgotPasswordModel.setBranchId(new ReadPreference(activity).getBranchId());
            changeForgotPasswordModel.setMobileNumber(activity.getIntent().getStringExtra("INTENT_FORGOT_PASSWORD_MOBILE_NUMBER"));
            changeForgotPasswordModel.setTempCode(getOTP());
            changeForgotPasswordModel.setNewPassword(getNewPassword());
            subscription = RxJavaNetworkRequest.performAsyncRequest
                    (rsi.fieldAppChangeForgotPassword(changeForgotPasswordModel), (response) -> {
                        hideProgressDialog();
                        int responseCode = response.code();
                        if (responseCode == 200) {
                            onJsonResponseChangeForgotPassword(response.body());
                        } else
                            FieldAppDialog.serverErrorDialog(activity, responseCode);
                    }, this::onJsonErrorChangeForgotPassword);
        } catch (Exception e) {
            e.printStackTrace();
            // If building or sending the request throws, the progress dialog is closed here
            // because no callback will close it.
            hideProgressDialog();
        }
    }

    @Override
    public String getConfirmPassword() {
        return ((EditText) activity.findViewById(R.id.edit_text_change_forgot_password_confirm))
                .getText().toString().trim();
    }

    @Override
    public String getNewPassword() {
        return ((EditText) activity.findViewById(R.id.edit_text_change_forgot_password_new_password))
                .getText().toString().trim();
    }

    @Override
    public String getOTP() {
        return ((EditText) activity.findViewById(R.id.edit_text_change_forgot_pass_otp))
                .getText().toString().trim();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void initViews() {
        Toolbar toolbar = activity.findViewById(R.id.include_change_forgot_password_tool_bar);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeButtonEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean isFieldsAreFilled() {
        try {
            if (getOTP().length() == 0) {
                displayErrorEmptyField();
                return false;
            } else if (getNewPassword().length() == 0) {
                displayErrorEmptyField();
                return false;
            } else if (getConfirmPassword().length() == 0) {
                displayErrorEmptyField();
                return false;
            } else if (!getConfirmPassword().equals(getNewPassword())) {
                displayErrorPasswordNotMatched();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onButtonSubmitClick() {
        try {
            if (!isFieldsAreFilled())
                return;
            doServerCallChangeForgotPassword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJsonErrorChangeForgotPassword(Throwable throwable) {
        try {
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(activity, throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJsonResponseChangeForgotPassword(ChangeForgotPasswordModel changeForgotPasswordModel) {
        try {
            // Status is compared ignoring case: "success", "NOTEXIST", "wrongPattern" and
            // "oldpass" each get their own message, and anything else gets the generic error.
            if (changeForgotPasswordModel.getStatus().equalsIgnoreCase("success")) {
                try {
                    showResultDialog(activity.getString(R.string.msg_change_forgot_password_success));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (changeForgotPasswordModel.getStatus().equalsIgnoreCase("NOTEXIST")) {
                try {
                    showResultDialog(activity.getString(R.string.error_wrong_otp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (changeForgotPasswordModel.getStatus().equalsIgnoreCase("wrongPattern")) {
                try {
                    showResultDialog(activity.getString(R.string.error_wrong_password_pattern));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (changeForgotPasswordModel.getStatus().equalsIgnoreCase("oldpass")) {
                try {
                    // For "oldpass", the server's last-change time is appended directly after the
                    // error text.
                    showResultDialog(activity.getString(R.string.error_old_password) +
                            changeForgotPasswordModel.getLastChangeDateTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    showResultDialog(activity.getString(R.string.error_msg_some_thing_wrong));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        }
    }

    @Override
    public void rxUnSubscribe() {
        try {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
                hideProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
