/*
 * Walks a user through three gated steps on one screen: first verifying a branch code against a
 * central server, then registering the mobile number against the branch server that step stored,
 * and finally logging in with a password. The sign-up button chooses the step from two static
 * flags, branchCodeVerified and mobileNumberVerified. Only showCheckMark sets these true, and
 * initViews and resetForm clear them. Each step sends an RxJava request through
 * RetrofitServiceBase and keeps its Subscription for onStop to cancel. It then maps the returned
 * status string either to a dialog or to the next step, saving results through SavePreference and
 * DatabaseHelper before a successful login hands off to SplashActivity.
 */
package com.evravex.field.activity;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.evravex.field.R;
import com.evravex.field.controller.ApplicationController;
import com.evravex.field.controller.PermissionGetter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.ClientAuthenticationModel;
import com.evravex.field.model.LoginModel;
import com.evravex.field.model.SignUpModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.AESHelper;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.IsoToPhone;

import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the step reached is shared by every instance of this activity; initViews resets
     * both to false on each creation.
     */
    private static boolean branchCodeVerified, mobileNumberVerified;

    private SavePreference savePreference;
    private ReadPreference readPreference;
    private DatabaseHelper databaseHelper;

    private EditText transportCodeInput;
    private EditText countryCodeInput;
    private EditText mobileNumberInput;
    private EditText passwordInput;
    private Button signUpButton;
    private ImageView branchCodeCheckMark, mobileNumberCheckMark, pointChangeImage;
    private TextView resetText, forgetPasswordText;
    private LinearLayout progressHolder, mobileNumberHolder, passwordHolder;

    /**
     * Holds only the most recent request; each new call overwrites it, and onStop cancels
     * whichever one is current.
     */
    private Subscription subscription;

    /**
     * Slides the login card from 100 pixels right of its place back to its resting position over
     * 1000 ms; any exception, such as a missing view, is swallowed so setup continues.
     */
    public void animateCardViewLoginHolder() {
        try {
            CardView cardView = (CardView) findViewById(R.id.card_view_login_holder);
            ObjectAnimator animation = ObjectAnimator.ofFloat(cardView, "translationX", 100f, 0f);
            animation.setDuration(1000);
            animation.start();
        } catch (Exception ex) {
        }
    }

    /**
     * Step one. On HTTP 200 the body goes to handleClientAuthentication, which hides the progress
     * itself; any other code hides it here and shows a server error dialog with that code.
     */
    public void doServerCallAuthenticateUser(final String branchCode) {

        try {
            showProgress(true);
            readPreference.getBranchUri();
            // Client authentication always goes to the fixed central server.
            RetrofitServiceBase.changeApiBaseUrl("https://fleet.example/services/");
            // Built after the base URL switch, once for each call.
            RetrofitServiceInterface retrofitServerBuilder = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            ClientAuthenticationModel signUpModel = new ClientAuthenticationModel();
            signUpModel.setBranchCode(branchCode);

            // The Subscription is stored so onStop can cancel it; a thrown error goes to the
            // shared error handler.
            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServerBuilder.fieldAppUserAuthentication(signUpModel),
                    new Action1<Response<ClientAuthenticationModel>>() {
                        @Override
                        public void call(Response<ClientAuthenticationModel> response) {
                            int responseCode = response.code();
                            if (responseCode == 200) {
                                handleClientAuthentication(response.body());
                            } else {
                                showProgress(false);
                                FieldAppDialog.serverErrorDialog(RegistrationActivity.this, responseCode);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onJsonErrorAuthenticateUser(throwable);
                        }
                    });

        } catch (Exception ex) {
        }
    }

    /**
     * Cancels the stored request only if one exists and is still active; with no request, or a
     * finished one, it does nothing.
     */
    private void unsubscribeRequest() {
        try {
            if (subscription != null)
                if (!subscription.isUnsubscribed())
                    subscription.unsubscribe();
        } catch (Exception ex) {
        }
    }

    /**
     * Lets the user view and edit the branch server address kept in preferences. When nothing is
     * stored, the field is prefilled with a fixed fallback address, which is saved only if Change
     * is pressed.
     */
    private void showServerPointDialog() {
        try {

            String preferencesBranchUri = readPreference.getBranchUri();

            if (preferencesBranchUri.isEmpty())
                preferencesBranchUri = "http://192.168.0.0:8080/fleetweb/services/";

            final String currentUri = preferencesBranchUri;

            AlertDialog.Builder alert = new AlertDialog.Builder(RegistrationActivity.this);
            alert.setTitle("Server Point");

            final EditText uri = new EditText(RegistrationActivity.this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            uri.setLayoutParams(lp);
            uri.setText(currentUri);

            alert.setView(uri);
            alert.setIcon(android.R.drawable.ic_dialog_alert);

            alert.setPositiveButton("Change", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Saved trimmed; an empty field saves an empty string, the same result as
                    // Remove.
                    String newUri = uri.getText().toString().trim();
                    savePreference.saveBranchUri(newUri);
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                }
            });

            alert.setNeutralButton("Remove", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clears the stored address, so the next time this dialog opens it shows the
                    // fallback again.
                    savePreference.saveBranchUri("");
                }
            });

            alert.show();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_reset:
                resetForm();
                break;
            case R.id.txt_forget_password:
                startActivity(new Intent(RegistrationActivity.this, ForgotPasswordActivity.class));
                break;
            case R.id.button_sign_up:

                // Hides the soft keyboard before any request starts; the service lookup can return
                // null, hence the check.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The first unfinished step runs: branch code, then mobile number, then password.
                // A missing field gets an inline error and no request is sent. For example, with
                // the branch verified and the mobile field empty, isFieldFilled marks the mobile
                // field and returns false. Because of short-circuiting, the country code field is
                // then not checked or marked.
                if (!branchCodeVerified) {
                    if (isFieldFilled(transportCodeInput)) {
                        doServerCallAuthenticateUser(getTrimmedText(transportCodeInput));
                    }
                } else if (!mobileNumberVerified) {
                    if (isFieldFilled(mobileNumberInput) && isFieldFilled(countryCodeInput)) {
                        doServerCallSignUp();
                    }
                } else {
                    if (isFieldFilled(passwordInput))
                        doServerCallLogin();
                }
                break;

            case R.id.img_point_change:
                showServerPointDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        initViews();
    }

    /**
     * Shared failure handler for all three requests: it hides progress and shows a dialog built
     * from the throwable.
     */
    public void onJsonErrorAuthenticateUser(Throwable throwable) {
        try {
            showProgress(false);
            FieldAppDialog.serverExceptionDialog(RegistrationActivity.this, throwable);
        } catch (Exception ex) {
        }
    }

    /**
     * Sets the logged-in flags and replaces the stored profile before opening SplashActivity,
     * which also finishes this screen.
     */
    public void onLoginSuccess(LoginModel loginModel) {
        savePreference.saveIsLoggedIn(true);
        savePreference.saveSecondTimeAppOpen(false);
        saveUserProfile(loginModel);
        openSplashActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The phone-state permission check runs on every resume, not only on creation.
        PermissionGetter.checkPhoneStatePermission(this);
    }

    /**
     * Handles a number that is already registered. Unlike onSignUpSuccess, it also saves the
     * multi-facility flag, locks the country code and number fields, and advances without a
     * confirmation dialog.
     */
    public void onSignUpAlready(SignUpModel signUpModel) {
        try {
            savePreference.saveBranchId(signUpModel.getBranchId());
            savePreference.saveMultiFacilityFlag(signUpModel.isMultiplefacilityFlg());
            // Stored as the country code without '+' followed by the number: "+44" and
            // "7000000000" become "447000000000", which fillSavedFields later splits after two
            // characters.
            savePreference.saveUserMobileNumber(getTrimmedText(countryCodeInput).replace("+", "") + getTrimmedText(mobileNumberInput));
            // The stored facility list is replaced only when the response carries one; a null list
            // keeps what was stored.
            if (signUpModel.getMultiplefacilties() != null) {
                databaseHelper.mDatabaseHelperPresenter.deleteMultiFacility();
                databaseHelper.mDatabaseHelperPresenter.addMultiFacility(signUpModel.getMultiplefacilties());
            }
            countryCodeInput.setEnabled(false);
            mobileNumberInput.setEnabled(false);
            showCheckMark(mobileNumberCheckMark);
        } catch (Exception ex) {
        }
    }

    /**
     * Shows a success dialog. Saving the branch id and number, and advancing to the password step,
     * happen only inside the Runnable handed to FieldAppDialog.showDialog, not here. The number
     * fields stay editable, and the multi-facility flag is not saved.
     */
    public void onSignUpSuccess(final SignUpModel signUpModel) {
        try {
            FieldAppDialog.showDialog(this, getString(R.string.msg_sign_up_success), getString(android.R.string.ok), new Runnable() {
                @Override
                public void run() {
                    savePreference.saveBranchId(signUpModel.getBranchId());
                    savePreference.saveUserMobileNumber(getTrimmedText(countryCodeInput).replace("+", "") + getTrimmedText(mobileNumberInput));
                    if (signUpModel.getMultiplefacilties() != null) {
                        databaseHelper.mDatabaseHelperPresenter.deleteMultiFacility();
                        databaseHelper.mDatabaseHelperPresenter.addMultiFacility(signUpModel.getMultiplefacilties());
                    }
                    showCheckMark(mobileNumberCheckMark);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops a response that arrives after the screen stops from reaching its
        // callbacks. Hiding progress re-enables the button and links for when the user returns.
        unsubscribeRequest();
        showProgress(false);
    }

    public void openHomeActivity() {
        Intent intent = new Intent(RegistrationActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Both navigation methods call finish, so pressing back from the next screen does not return
     * here.
     */
    public void openSplashActivity() {
        Intent intent = new Intent(RegistrationActivity.this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Step two: registers the number against the branch server stored by step one, read through a
     * fresh ReadPreference.
     */
    private void doServerCallSignUp() {

        try {
            showProgress(true);
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(this).getBranchUri());
            RetrofitServiceInterface retrofitServerBuilder = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            SignUpModel signUpModel = new SignUpModel();
            String mobileNumber = getTrimmedText(countryCodeInput).replace("+", "") + getTrimmedText(mobileNumberInput);
            // Taken from ApplicationController's device info map; when it is absent, the combined
            // mobile number is sent in its place.
            String androidId = (String) ApplicationController.getInstance().getDeviceInfo().get("TXT_DEVICE_IMEI");

            signUpModel.setBranchCode(getTrimmedText(transportCodeInput));
            signUpModel.setMobileNumber(mobileNumber);
            // The device token is always sent as an empty string.
            signUpModel.setDeviceToken("");
            signUpModel.setDeviceType((String) ApplicationController.getInstance().getDeviceInfo().get("TXT_DEVICE_OS"));
            signUpModel.setImeiNumber(androidId != null ? androidId : mobileNumber);

            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServerBuilder.fieldAppUserRegistration(signUpModel),
                    new Action1<Response<SignUpModel>>() {
                        @Override
                        public void call(Response<SignUpModel> response) {
                            // Progress is hidden before branching, so both the 200 path and the
                            // error-code path leave the form usable.
                            showProgress(false);
                            int responseCode = response.code();
                            if (responseCode == 200) {
                                handleSignUpResponse(response);
                            } else {
                                FieldAppDialog.serverErrorDialog(RegistrationActivity.this, responseCode);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            showProgress(false);
                            onJsonErrorAuthenticateUser(throwable);
                        }
                    });

        } catch (Exception ex) {
            showProgress(false);
            ex.printStackTrace();
        }
    }

    /**
     * Prefills the form from preferences when the screen is opened as a login page. Calling
     * showCheckMark for both marks sets both flags, so only the password step is left. The stored
     * number must have at least two characters: "447000000000" fills "44" as the country code and
     * "7000000000" as the number.
     */
    private void fillSavedFields() {

        transportCodeInput.setText(readPreference.getBranchCode());
        transportCodeInput.setEnabled(false);
        showCheckMark(branchCodeCheckMark);

        countryCodeInput.setText(readPreference.getUserMobileNumber().substring(0, 2));
        mobileNumberInput.setText(readPreference.getUserMobileNumber().substring(2, readPreference.getUserMobileNumber().length()));
        countryCodeInput.setEnabled(false);
        mobileNumberInput.setEnabled(false);
        showCheckMark(mobileNumberCheckMark);
    }

    /**
     * Views and preferences are set up before the intent check because fillSavedFields uses both;
     * any exception is printed and leaves the remaining setup undone.
     */
    private void initViews() {
        try {
            setToolbar();

            animateCardViewLoginHolder();

            transportCodeInput = (EditText) findViewById(R.id.et_sign_up_transport_code);
            countryCodeInput = (EditText) findViewById(R.id.edit_text_sign_up_country_code);
            mobileNumberInput = (EditText) findViewById(R.id.edit_text_sign_up_mobile_number);
            passwordInput = (EditText) findViewById(R.id.edit_text_sign_up_password);

            resetText = (TextView) findViewById(R.id.txt_reset);
            resetText.setOnClickListener(this);
            forgetPasswordText = (TextView) findViewById(R.id.txt_forget_password);
            forgetPasswordText.setOnClickListener(this);
            signUpButton = (Button) findViewById(R.id.button_sign_up);
            signUpButton.setOnClickListener(this);
            branchCodeCheckMark = (ImageView) findViewById(R.id.branch_code_check_mark);
            mobileNumberCheckMark = (ImageView) findViewById(R.id.mobile_number_check_mark);
            pointChangeImage = (ImageView) findViewById(R.id.img_point_change);
            pointChangeImage.setOnClickListener(this);
            mobileNumberHolder = (LinearLayout) findViewById(R.id.mobile_number_holder);
            passwordHolder = (LinearLayout) findViewById(R.id.password_holder);
            progressHolder = (LinearLayout) findViewById(R.id.lay_progress_holder);

            databaseHelper = DatabaseHelper.getInstance(RegistrationActivity.this);
            savePreference = new SavePreference(RegistrationActivity.this);
            readPreference = new ReadPreference(RegistrationActivity.this);

            // Prefills the country code from the device's country through IsoToPhone, with '+'
            // removed; when no code is found, the field keeps its layout value.
            String deviceCountryCode = (String) ApplicationController.getInstance().getDeviceInfo().get("TXT_DEVICE_COUNTRY_CODE");
            String carrierIsoCode = IsoToPhone.getPhoneCode(deviceCountryCode);
            if (carrierIsoCode != null)
                countryCodeInput.setText(carrierIsoCode.replace("+", ""));

            // Reset here because the flags are static and may still hold values from an earlier
            // instance.
            branchCodeVerified = false;
            mobileNumberVerified = false;

            // Only the value "login", in any letter case, triggers the prefill; an absent or
            // different value starts at step one.
            String intentAction = getIntent().getStringExtra("BUNDLE_LOGIN_PAGE");
            if (intentAction != null) {
                if (intentAction.equalsIgnoreCase("login"))
                    fillSavedFields();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the form to step one: it clears the branch code and mobile number and re-enables all
     * three inputs, but keeps the country code text. The password is cleared only when its holder
     * is visible.
     */
    private void resetForm() {
        transportCodeInput.setText("");
        transportCodeInput.setEnabled(true);
        mobileNumberInput.setEnabled(true);
        countryCodeInput.setEnabled(true);
        branchCodeCheckMark.setVisibility(View.GONE);
        mobileNumberInput.setText("");
        mobileNumberCheckMark.setVisibility(View.GONE);
        expandLayout(mobileNumberHolder);
        if (passwordHolder.getVisibility() == View.VISIBLE) {
            expandLayout(passwordHolder);
            passwordInput.setText("");
        }
        branchCodeVerified = false;
        mobileNumberVerified = false;
        resetText.setVisibility(View.GONE);
        forgetPasswordText.setVisibility(View.GONE);
    }

    /**
     * A status of "wrongCode" (any case) shows an error. "SUCCESS" marks the step done, stores the
     * branch server address returned in the response and the typed code, and locks the field. Any
     * other status only hides the progress. The server-point icon is hidden after every 200
     * response.
     */
    private void handleClientAuthentication(ClientAuthenticationModel response) {
        try {
            showProgress(false);
            pointChangeImage.setVisibility(View.GONE);
            if (response.getStatus().equalsIgnoreCase("wrongCode")) {
                showMessageDialog(getString(R.string.error_msg_wrong_transport_code));
            } else if (response.getStatus().equalsIgnoreCase("SUCCESS")) {
                showCheckMark(branchCodeCheckMark);
                savePreference.saveBranchUri(response.getBranchUri());
                savePreference.saveBranchCode(transportCodeInput.getText().toString());
                transportCodeInput.setEnabled(false);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Statuses match exactly, with case mattering, unlike handleClientAuthentication. NOTEXIST and
     * CODEERROR share one message, ALREADY counts as verified, and any unlisted status shows a
     * generic error. A null body or status throws inside the try and is swallowed, so no dialog
     * appears.
     */
    private void handleSignUpResponse(Response<SignUpModel> response) {
        try {
            switch (response.body().getStatus()) {
                case "SUCCESS":
                    onSignUpSuccess(response.body());
                    break;
                case "NOTEXIST":
                    showMessageDialog(getString(R.string.error_msg_not_exist));
                    break;
                case "CODEERROR":
                    showMessageDialog(getString(R.string.error_msg_not_exist));
                    break;
                case "DUPMOBNO":
                    showMessageDialog(getString(R.string.error_msg_duplicate_mobile_number));
                    break;
                case "DISABLE":
                    showMessageDialog(getString(R.string.error_msg_mobile_number_disable));
                    break;
                case "PENDING":
                    showMessageDialog(getString(R.string.error_msg_pending));
                    break;
                case "REJECT":
                    showMessageDialog(getString(R.string.error_msg_mobile_number_reject));
                    break;
                case "ALREADY":
                    onSignUpAlready(response.body());
                    break;
                case "FAILED":
                    showMessageDialog(getString(R.string.error_msg_wrong_mobile_number));
                    break;
                case "TRANUSERONLYALLOWED":
                    showMessageDialog(getString(R.string.error_msg_transport_user_only_allowed));
                    break;
                default:
                    showMessageDialog(getString(R.string.error_msg_some_thing_wrong));
                    break;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * These status strings mix cases ("success", "fail", "DUPMOBNO") and match exactly, and
     * NOTEXIST and NOTREGISTER share one message. An unlisted status shows the server's own
     * message when one is sent, otherwise a generic error. There is no try block here, so a null
     * status throws into the response callback.
     */
    private void handleLoginResponse(LoginModel loginModel) {
        switch (loginModel.getStatus()) {
            case "success":
                onLoginSuccess(loginModel);
                break;
            case "DUPMOBNO":
                showMessageDialog(getString(R.string.error_msg_duplicate_mobile_number));
                break;
            case "fail":
                showMessageDialog(getString(R.string.error_msg_wrong_credential));
                break;
            case "NOTEXIST":
                showMessageDialog(getString(R.string.error_msg_not_register));
                break;
            case "TRANUSERONLYALLOWED":
                showMessageDialog(getString(R.string.error_msg_transport_user_only_allowed));
                break;
            case "NOTREGISTER":
                showMessageDialog(getString(R.string.error_msg_not_register));
                break;
            case "PENDING":
                showMessageDialog(getString(R.string.msg_account_disable));
                break;
            case "lastAttempt":
                showMessageDialog(getString(R.string.msg_last_attempt_login));
                break;
            case "passDisable":
                showMessageDialog(getString(R.string.msg_password_disable_login));
                break;
            default:
                if (loginModel.getMessage() != null)
                    showMessageDialog(loginModel.getMessage());
                else
                    showMessageDialog(getString(R.string.error_msg_some_thing_wrong));
                break;
        }
    }

    /**
     * Counts every character, spaces included, so a field holding only spaces passes while
     * getTrimmedText then sends an empty string; an empty field gets the inline error and false.
     */
    private boolean isFieldFilled(EditText editText) {
        if (editText.getText().toString().length() > 0) {
            return true;
        } else {
            editText.setError("Field Required");
            return false;
        }
    }

    /**
     * Step three: sends the branch id saved in step two, the app's login name, the combined
     * number, and the password encrypted by AESHelper with a key read from string resources.
     */
    private void doServerCallLogin() {
        try {
            showProgress(true);
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitServerBuilder = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            LoginModel loginModel = new LoginModel();
            loginModel.setBranchId(readPreference.getBranchId());
            loginModel.setConfigType(getString(R.string.app_name_login));
            loginModel.setMobileNumber(getTrimmedText(countryCodeInput).replace("+", "") + getTrimmedText(mobileNumberInput)); // "CountryCode" +  mobileNumber.
            loginModel.setPassword(AESHelper.encrypt(getTrimmedText(passwordInput), getString(R.string.appek)));  // Password.

            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServerBuilder.fieldAppUserLogin(loginModel),
                    new Action1<Response<LoginModel>>() {
                        @Override
                        public void call(Response<LoginModel> response) {
                            showProgress(false);
                            int responseCode = response.code();
                            if (responseCode == 200) {
                                handleLoginResponse(response.body());
                            } else {
                                FieldAppDialog.serverErrorDialog(RegistrationActivity.this, responseCode);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Unlike the sign-up path, progress here is hidden only through
                            // onJsonErrorAuthenticateUser.
                            onJsonErrorAuthenticateUser(throwable);
                        }
                    });

        } catch (Exception ex) {
            showProgress(false);
        }
    }

    /**
     * Deletes any stored profile first, so the count check normally passes and only this login's
     * profile remains. The client type is saved only when present; otherwise any earlier value is
     * kept.
     */
    private void saveUserProfile(LoginModel response) {
        try {
            databaseHelper.mDatabaseHelperPresenter.deleteUserProfile();
            if (databaseHelper.mDatabaseHelperPresenter.getProfileCount() == 0)
                databaseHelper.mDatabaseHelperPresenter.addFieldAppUserProfile(response);
            if (response.getClientType() != null)
                savePreference.saveClientType(response.getClientType());
        } catch (Exception ex) {
        }
    }

    private void setToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.include_registration_tool_bar);
        mToolbar.setLogo(R.mipmap.ic_launcher);
        setSupportActionBar(mToolbar);
    }

    private void showMessageDialog(String message) {
        try {
            // The empty Runnable means that closing the dialog does nothing further.
            FieldAppDialog.showDialog(this, message, getString(android.R.string.ok), new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (Exception ex) {
        }
    }

    private String getTrimmedText(EditText numberEditText) {
        return numberEditText.getText().toString().trim();
    }

    private void expandLayout(LinearLayout expandLayout) {
        CommonCode.expand(expandLayout);
    }

    /**
     * Marks a step as done and shows the reset link, using the animated drawable on API 21 and
     * later and the static icon below. By view id, the branch mark opens the mobile section, sets
     * branchCodeVerified and focuses the number. The mobile mark opens the password section, sets
     * mobileNumberVerified, focuses the password and shows the forgot-password link.
     */
    private void showCheckMark(ImageView checkMark) {
        checkMark.setVisibility(View.VISIBLE);
        resetText.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkMark.setImageResource(R.drawable.animated_check);
            ((Animatable) checkMark.getDrawable()).start();
        } else {
            checkMark.setImageResource(R.drawable.ic_check_mark);
        }
        if (checkMark.getId() == R.id.branch_code_check_mark) {
            expandLayout(mobileNumberHolder);
            branchCodeVerified = true;
            mobileNumberInput.requestFocus();

        } else if (checkMark.getId() == R.id.mobile_number_check_mark) {
            expandLayout(passwordHolder);
            mobileNumberVerified = true;
            passwordInput.requestFocus();
            forgetPasswordText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While a request is in flight it shows the spinner and disables the button and both links, so
     * a second request cannot be started from them.
     */
    private void showProgress(boolean shouldShow) {
        if (shouldShow)
            progressHolder.setVisibility(View.VISIBLE);
        else
            progressHolder.setVisibility(View.GONE);
        signUpButton.setEnabled(!shouldShow);
        resetText.setEnabled(!shouldShow);
        forgetPasswordText.setEnabled(!shouldShow);
    }
}
