/*
 * Declares what a screen for entering ad-hoc details must provide: view and toolbar setup, writing
 * a date string into a given View, a progress indicator, reading and flagging EditText fields, a
 * boolean validation check, and a success handler that receives an AddAdhocDetailsModel.
 */
package com.evravex.field.view;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.evravex.field.model.AddAdhocDetailsModel;

public interface AddAdhocDetailsViews {

    void initViews();

    void setToolbar();

    void onStart();

    void setDateInEditText(View view, String date);

    void showDatePickerDialog(View view, boolean isFuture);

    /**
     * This overload drops the boolean flag, so the implementing class decides the picker's default
     * behaviour.
     */
    void showDatePickerDialog(View view);

    void submitAdhocDetails();

    void showProgressDialog();

    void hideProgressDialog();

    String getText(EditText editText);

    void setErrorOnEditText(EditText editText);

    boolean validateInput();

    void activityCloseAnimation();

    void onOptionItemSelected(MenuItem item);

    void onJsonSuccessResponse(AddAdhocDetailsModel addAdhocDetailsModel);

}
