/*
 * Declares the callbacks a login screen exposes, from user clicks and form accessors to a server
 * login call. The login reply arrives as a LoginModel through onJsonResponseLogin, and a failure
 * arrives as a Throwable through onJsonErrorLogin. Separate no-argument callbacks cover each
 * distinct login outcome, and progress-dialog toggles wrap the call.
 */
package com.evravex.field.view;

import android.widget.EditText;

import com.evravex.field.model.LoginModel;

public interface LoginActivityView {

    void animateCardViewLoginHolder();

    void openSignUpActivity();

    void openForgotPasswordActivity();

    void openHomeActivity();

    void doServerCallLogin();

    void onJsonResponseLogin(LoginModel loginModel);

    void onJsonErrorLogin(Throwable throwable);

    void onLoginSuccess(LoginModel loginModel);

    void addProfileInMobile(LoginModel loginModel);

    void onSignUpTransportUserOnlyAllowed();

    void onLoginNotExist();

    void onLoginNotRegister();

    void onLoginFail();

    void onLoginNoJson();

    void onLoginDuplicateMobileNumber();

    void showProgressDialog();

    void hideProgressDialog();

    void setToolbar();

    void onTextForgotPasswordClick();

    void onTextSignUpClick();

    void onButtonLoginClick();

    /**
     * The country code and mobile number are offered both as raw EditText widgets and as the
     * String values from the getters below.
     */
    EditText editTextCountryCode();

    EditText editTextMobileNumber();

    boolean isFieldsAreFilled();

    void displayEmptyFieldError();

    String getUserCountryCode();

    String getUserMobileNumber();

    String getUserPassword();

    void onStart();

    void rxUnSubscribe();


}
