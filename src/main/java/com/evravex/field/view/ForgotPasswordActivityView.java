/*
 * Declares the contract for a screen that requests a password-reset code by country code and
 * mobile number. doServerCallForgotPassword returns a ForgotPasswordModel through
 * onJsonResponseForgotPassword. Failures arrive as a Throwable in onJsonErrorForgotPassword. Each
 * outcome has its own no-argument method, and openChangeForgotPasswordActivity moves on to the
 * next screen.
 */
package com.evravex.field.view;

import android.view.MenuItem;
import android.widget.EditText;

import com.evravex.field.model.ForgotPasswordModel;

public interface ForgotPasswordActivityView {

    void initViews();

    void start();

    void onButtonForgotPasswordSubmitClick();

    void showProgressDialog();

    void hideProgressDialog();

    boolean isFieldsAreFilled();

    /**
     * The outcome methods take no arguments. Each covers one case: success, an empty response, a
     * number that does not exist, or a duplicate mobile number.
     */
    void onForgotPasswordSuccess();

    void onForgotPasswordNoJson();

    void onForgotPasswordNotExist();

    void displayErrorEmptyField();

    void openChangeForgotPasswordActivity();

    void onForgotPasswordDuplicateMobileNumber();

    void rxUnSubscribe();

    void doServerCallForgotPassword();

    void onJsonErrorForgotPassword(Throwable e);

    void onJsonResponseForgotPassword(ForgotPasswordModel body);

    /**
     * Returns the widget, while getForgotPasswordCountryCode returns its String value.
     */
    EditText editTextCountryCode();

    String getForgotPasswordCountryCode();

    String getForgotPasswordMobileNumber();

    void addToolBar();

    void onOptionsItemSelected(MenuItem item);
}
