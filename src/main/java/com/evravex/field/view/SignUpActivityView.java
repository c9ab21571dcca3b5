/*
 * Declares a sign-up screen with two server calls, sign-up and user authentication, each paired
 * with a response and an error callback. No-argument or model-taking methods cover each sign-up
 * outcome, and the form getters, an empty-field check and progress toggles support the request.
 */
package com.evravex.field.view;

import android.widget.EditText;

import com.evravex.field.model.ClientAuthenticationModel;
import com.evravex.field.model.SignUpModel;

import retrofit2.Response;

public interface SignUpActivityView {

    void openSplashActivity();

    void doServerCallSignUp();

    void doServerCallAuthenticateUser();

    /**
     * Unlike the authenticate callback, this one receives the whole Retrofit Response, so an
     * implementer can read the HTTP status as well as the SignUpModel body.
     */
    void onJsonResponseSignUp(Response<SignUpModel> response);

    void onJsonErrorSignUp(Throwable throwable);

    void onJsonResponseAuthenticateUser(ClientAuthenticationModel clientAuthenticationModel);

    void onJsonErrorAuthenticateUser(Throwable throwable);

    void onSignUpSuccess(SignUpModel signUpModel);

    void onSignUpAlready(SignUpModel signUpModel);

    void onSignUpPending();

    void onSignUpFailed();

    void onSignUpNotExist();

    void onSignUpNoJson();

    void onSignUpDuplicateMobileNo();

    void onSignUpCodeError();

    void onSignUpTransportUserOnlyAllowed();

    void onSignUpMobileNumberReject();

    void onSignUpMobileNumberDisable();

    void showProgressDialog();

    void hideProgressDialog();

    void setToolbar();

    String getTransportCode();

    String getCountryCode();

    String getMobileNumber();

    boolean isFieldsAreFilled();

    void displayEmptyFieldError();

    void onButtonSignUpClick();

    EditText editTextCountryCode();

    void onStart();

    void rxUnSubscribe();

}
