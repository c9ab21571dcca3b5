/*
 * Declares the contract for a screen that sets a new password using an OTP. String getters supply
 * the OTP and both password entries. isFieldsAreFilled and the two display methods handle
 * validation. doServerCallChangeForgotPassword reports back through its response and error
 * callbacks.
 */
package com.evravex.field.view;

import android.view.MenuItem;

import com.evravex.field.model.ChangeForgotPasswordModel;

public interface ChangeForgotPasswordActivityView {

    void initViews();

    void doServerCallChangeForgotPassword();

    void rxUnSubscribe();

    String getNewPassword();

    String getConfirmPassword();

    void showProgressDialog();

    void hideProgressDialog();

    void onJsonResponseChangeForgotPassword(ChangeForgotPasswordModel changeForgotPasswordModel);

    void onJsonErrorChangeForgotPassword(Throwable e);

    void onOptionsItemSelected(MenuItem item);

    void onButtonSubmitClick();
    
    String getOTP();

    boolean isFieldsAreFilled();

    void displayErrorEmptyField();
    
    /**
     * Separate from displayErrorEmptyField, so a mismatch between the new and confirm passwords
     * can be reported on its own.
     */
    void displayErrorPasswordNotMatched();

}
