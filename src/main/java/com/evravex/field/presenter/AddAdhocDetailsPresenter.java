/*
 * Drives a screen where a user enters ad hoc vehicle details, driver details or both, and sends
 * them to the server. initViews must run first: it looks up the inputs, registers this object as
 * click and check listener, creates the progress dialog and preference writer, and prefills the
 * country code through onStart. Ticking a checkbox expands its section and controls whether the
 * submit button is shown, and tapping a date field opens a picker that writes back through
 * setDateInEditText. On submit, validateInput gates submitAdhocDetails, which builds an
 * AddAdhocDetailsModel from the ticked sections and posts it, and onJsonSuccessResponse reacts to
 * the status the server returns.
 */
package com.evravex.field.presenter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.evravex.field.R;
import com.evravex.field.activity.AddDriverActivity;
import com.evravex.field.controller.ApplicationController;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.AddAdhocDetailsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.IsoToPhone;
import com.evravex.field.view.AddAdhocDetailsViews;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Response;

public class AddAdhocDetailsPresenter implements AddAdhocDetailsViews, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The screen this presenter works on; every view lookup, dialog and intent read goes through
     * it.
     */
    private AddDriverActivity activity;
    private CheckBox vehicleDetailsCheckBox, driverDetailsCheckBox;
    private LinearLayout vehicleDetailsHolder, driverDetailsHolder;
    private EditText vehicleNumberInput, vehicleModelInput, seatCapacityInput, insuranceValidityInput, pollutionValidityInput,
            permitValidityInput, taxValidityInput, fcValidityInput, regDateInput, regNumberInput, driverNameInput,
            countryCodeInput, driverMobileInput, licenceNumberInput, licenceValidityInput;
    private Button submitButton;
    /**
     * Used only on a successful submit, to record that the result changed before the screen
     * closes.
     */
    private SavePreference savePreference;
    private ProgressDialog progressDialog;

    /**
     * Only stores the activity; no view field is set until initViews runs, so calling any other
     * method first would fail on null views.
     */
    AddAdhocDetailsPresenter(AddDriverActivity activity) {
        this.activity = activity;
    }


    @Override
    public void initViews() {
        setToolbar();
        vehicleNumberInput = activity.findViewById(R.id.edit_text_vehicle_number);
        vehicleNumberInput.setOnClickListener(this);
        vehicleModelInput = activity.findViewById(R.id.edit_text_vehicle_model);
        vehicleModelInput.setOnClickListener(this);
        seatCapacityInput = activity.findViewById(R.id.edit_text_seat_capacity);
        seatCapacityInput.setOnClickListener(this);
        pollutionValidityInput = activity.findViewById(R.id.edit_text_vehicle_pollution_validity);
        pollutionValidityInput.setOnClickListener(this);
        insuranceValidityInput = activity.findViewById(R.id.edit_text_vehicle_insurance_validity);
        insuranceValidityInput.setOnClickListener(this);
        permitValidityInput = activity.findViewById(R.id.edit_text_vehicle_permit_validity);
        permitValidityInput.setOnClickListener(this);
        taxValidityInput = activity.findViewById(R.id.edit_text_vehicle_tax_validity);
        taxValidityInput.setOnClickListener(this);
        fcValidityInput = activity.findViewById(R.id.edit_text_vehicle_fc_validity);
        fcValidityInput.setOnClickListener(this);
        driverNameInput = activity.findViewById(R.id.edit_text_driver_name);
        driverNameInput.setOnClickListener(this);
        countryCodeInput = activity.findViewById(R.id.edit_text_country_code);
        countryCodeInput.setOnClickListener(this);
        driverMobileInput = activity.findViewById(R.id.edit_text_driver_mobile_number);
        driverMobileInput.setOnClickListener(this);
        licenceNumberInput = activity.findViewById(R.id.edit_text_driver_licence_num);
        licenceNumberInput.setOnClickListener(this);
        licenceValidityInput = activity.findViewById(R.id.edit_text_driver_licence_validity);
        licenceValidityInput.setOnClickListener(this);
        regDateInput = activity.findViewById(R.id.edit_text_vehicle_reg_date);
        regDateInput.setOnClickListener(this);
        regNumberInput = activity.findViewById(R.id.edit_text_vehicle_reg_number);
        regNumberInput.setOnClickListener(this);
        submitButton = activity.findViewById(R.id.button_submit_adhoc_details);
        submitButton.setOnClickListener(this);
        vehicleDetailsCheckBox = activity.findViewById(R.id.check_box_add_vehicle_details);
        vehicleDetailsCheckBox.setOnCheckedChangeListener(this);
        driverDetailsCheckBox = activity.findViewById(R.id.check_box_add_driver_details);
        driverDetailsCheckBox.setOnCheckedChangeListener(this);
        vehicleDetailsHolder = activity.findViewById(R.id.lay_vehicle_details_holder);
        driverDetailsHolder = activity.findViewById(R.id.lay_driver_details_holder);
        progressDialog = new ProgressDialog(activity);
        savePreference = new SavePreference(activity);
        // Runs last, after countryCodeInput has been looked up, because onStart writes into that
        // field.
        onStart();
    }

    @Override
    public void showProgressDialog() {
        // Errors while showing are logged and swallowed, so a failed dialog does not stop the
        // request that follows.
        try {
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log("AddAdhocDetailsPresente", e);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Expands or collapses only the section whose checkbox changed; the other section keeps
        // its state.
        switch (compoundButton.getId()) {
            case R.id.check_box_add_vehicle_details:
                if (isChecked) {
                    CommonCode.expand(vehicleDetailsHolder);
                } else {
                    CommonCode.collapse(vehicleDetailsHolder);
                }
                break;
            case R.id.check_box_add_driver_details:
                if (isChecked) {
                    CommonCode.expand(driverDetailsHolder);
                } else {
                    CommonCode.collapse(driverDetailsHolder);
                }
                break;
            default:
                break;
        }
        // Re-checked on every change, so the submit button is shown while at least one box is
        // ticked and hidden when both are cleared.
        if (vehicleDetailsCheckBox.isChecked() || driverDetailsCheckBox.isChecked()) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit_adhoc_details:
                // Nothing is sent when validation fails; the first failing field already carries
                // an error message.
                if (validateInput()){
                    submitAdhocDetails();
                }
                break;
            case R.id.edit_text_vehicle_pollution_validity:
            case R.id.edit_text_vehicle_insurance_validity:
            case R.id.edit_text_vehicle_permit_validity:
            case R.id.edit_text_vehicle_tax_validity:
            case R.id.edit_text_vehicle_fc_validity:
            case R.id.edit_text_driver_licence_validity:
                // Validity dates must not lie in the past, so the picker is limited to today
                // onward.
                showDatePickerDialog(v,false);
                break;
            case R.id.edit_text_vehicle_reg_date:
                // A registration date must not lie in the future, so the picker is limited to
                // today and earlier.
                showDatePickerDialog(v,true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean validateInput() {
        // With both boxes ticked, && stops at the first failure, so driver fields are only checked
        // and marked once every vehicle check has passed. With neither box ticked the result is
        // false, although the submit button is hidden in that state anyway.
        if (vehicleDetailsCheckBox.isChecked() && driverDetailsCheckBox.isChecked()) {
            return (validateVehicleDetails() && validateDriverDetails());
        } else if (vehicleDetailsCheckBox.isChecked()) {
            return validateVehicleDetails();
        } else if (driverDetailsCheckBox.isChecked()) {
            return validateDriverDetails();
        }
        return false;
    }

    private boolean validateDriverDetails() {
        // Checks run in order and stop at the first failure, so only one field is marked at a
        // time. Lengths are taken from the untrimmed text, so input made only of spaces passes a
        // non-empty check.
        if (getText(driverNameInput).length() <= 0) {
            setErrorOnEditText(driverNameInput);
            return false;
        } else if (getText(countryCodeInput).length() < 1 || getText(countryCodeInput).length() > 3) {
            setErrorOnEditText(countryCodeInput);
            return false;
        } else if (getText(driverMobileInput).length() < 10) {
            setErrorOnEditText(driverMobileInput);
            return false;
        } else if (getText(licenceNumberInput).length() <= 0) {
            setErrorOnEditText(licenceNumberInput);
            return false;
        } else if (getText(licenceValidityInput).length() <= 0) {
            setErrorOnEditText(licenceValidityInput);
            return false;
        }
        return true;
    }

    private boolean validateVehicleDetails() {
        // Like the driver checks, each test returns at the first empty field, so the user sees one
        // error at a time and fields after it are not examined.
        if (getText(vehicleNumberInput).length() <= 0) {
            setErrorOnEditText(vehicleNumberInput);
            return false;
        }
        if (getText(vehicleModelInput).length() <= 0) {
            setErrorOnEditText(vehicleModelInput);
            return false;
        }
        if (getText(seatCapacityInput).length() <= 0) {
            setErrorOnEditText(seatCapacityInput);
            return false;
        }
        if (getText(pollutionValidityInput).length() <= 0) {
            setErrorOnEditText(pollutionValidityInput);
            return false;
        }
        if (getText(insuranceValidityInput).length() <= 0) {
            setErrorOnEditText(insuranceValidityInput);
            return false;
        }
        if (getText(permitValidityInput).length() <= 0) {
            setErrorOnEditText(permitValidityInput);
            return false;
        }
        if (getText(taxValidityInput).length() <= 0) {
            setErrorOnEditText(taxValidityInput);
            return false;
        }
        if (getText(regDateInput).length() <= 0) {
            setErrorOnEditText(regDateInput);
            return false;
        }
        if (getText(regNumberInput).length() <= 0) {
            setErrorOnEditText(regNumberInput);
            return false;
        }
        return true;
    }

    @Override
    public void onOptionItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Finishing first and then overriding the transition makes the custom
                    // animation apply to this screen's exit.
                    activity.finish();
                    activityCloseAnimation();
                    break;
            }
        } catch (Exception e) {
            CommonCode.log("AddAdhocDetailsPresente", e);
        }
    }

    @Override
    public void activityCloseAnimation() {
        try {
            // Errors are only logged, so a missing animation never blocks closing the screen.
            activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } catch (Exception e) {
            CommonCode.log("AddAdhocDetailsPresente", e);
        }
    }

    @Override
    public void setToolbar() {
        Toolbar toolbar = activity.findViewById(R.id.include_add_driver_tool_bar);
        // The home-as-up arrow is only enabled once the toolbar is installed as the action bar;
        // the null check covers a theme that provides none.
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showDatePickerDialog(final View mView) {
        try {
            // The picker opens on today's date, taken from this calendar, and the same calendar
            // object is reused in the callback to hold the picked date.
            final Calendar inCalendar = Calendar.getInstance();
            int mYear = inCalendar.get(Calendar.YEAR);
            int mMonth = inCalendar.get(Calendar.MONTH);
            int mDay = inCalendar.get(Calendar.DAY_OF_MONTH);


            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String currentDateandTime = sdf.format(new Date());

            // today at midnight, so any date from today on is accepted
            final Date dfDate = sdf.parse(currentDateandTime);
            final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
                // set(year, month, day) keeps the current time of day, so today picked at 14:30
                // gives today 14:30, which is not before today 00:00 and is accepted, while
                // yesterday at 14:30 falls before it and is rejected.
                inCalendar.set(year, month, dayOfMonth);

                if (inCalendar.getTime().getTime() >= dfDate.getTime()) {
                    setDateInEditText(mView, sdf.format(inCalendar.getTime()));
                } else {
                    Toast.makeText(activity, "wrong selection", Toast.LENGTH_LONG).show();
                }

            }, mYear, mMonth, mDay);
            datePickerDialog.show();

        } catch (Exception e) {
            CommonCode.log("AddAdhocDetailsPresente", e);
        }
    }

    @Override
    public void showDatePickerDialog(final View mView, final boolean shouldBeMax) {
        try {
            final Calendar inCalendar = Calendar.getInstance();
            int mYear = inCalendar.get(Calendar.YEAR);
            int mMonth = inCalendar.get(Calendar.MONTH);
            int mDay = inCalendar.get(Calendar.DAY_OF_MONTH);


            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String currentDateandTime = sdf.format(new Date());

            // Formatting and re-parsing with a day-only pattern drops the time, leaving today at
            // midnight as the lower bound for the check below.
            final Date dfDate = sdf.parse(currentDateandTime);
            final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
                inCalendar.set(year, month, dayOfMonth);

                // A maximum-bounded pick is written straight into the tapped view with no
                // lower-bound check, so any date the picker allows is kept.
                if (shouldBeMax) {
                    ((EditText) mView).setText(sdf.format(inCalendar.getTime()));
                } else if (inCalendar.getTime().getTime() >= dfDate.getTime()) {
                    setDateInEditText(mView, sdf.format(inCalendar.getTime()));
                } else {
                    Toast.makeText(activity, "wrong selection", Toast.LENGTH_LONG).show();
                }

            }, mYear, mMonth, mDay);
            // Uses the current moment as the bound: as a maximum it blocks every day after today,
            // and as a minimum it blocks every day before today.
            Calendar cal = Calendar.getInstance();
            if (shouldBeMax) {
                datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
            } else {
                datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
            }
            datePickerDialog.show();

        } catch (Exception e) {
            CommonCode.log("AddAdhocDetailsPresente", e);
        }
    }

    @Override
    public void setDateInEditText(View v, String date) {
        try {
            // Maps the tapped view's id to its field; an id not listed here is ignored, so the
            // date is dropped silently.
            if (v.getId() == R.id.edit_text_vehicle_pollution_validity) {
                pollutionValidityInput.setText(date);
            } else if (v.getId() == R.id.edit_text_vehicle_insurance_validity) {
                insuranceValidityInput.setText(date);
            } else if (v.getId() == R.id.edit_text_vehicle_permit_validity) {
                permitValidityInput.setText(date);
            } else if (v.getId() == R.id.edit_text_vehicle_tax_validity) {
                taxValidityInput.setText(date);
            } else if (v.getId() == R.id.edit_text_vehicle_fc_validity) {
                fcValidityInput.setText(date);
            } else if (v.getId() == R.id.edit_text_driver_licence_validity) {
                licenceValidityInput.setText(date);
            } else if (v.getId() == R.id.edit_text_vehicle_reg_date) {
                regDateInput.setText(date);
            }
        } catch (Exception e) {
            CommonCode.log("AddAdhocDetailsPresente", e);
        }
    }

    @Override
    public void submitAdhocDetails() {
        try {
            // The dialog is shown before any work, so every exit path below, whether success,
            // error or exception, must call hideProgressDialog.
            showProgressDialog();
            String vendorId = "";
            // Supervisors use the vendor id from their stored profile, escort and transport users
            // use the id passed in the intent (0 if the extra is missing), and any other user type
            // sends an empty vendor id. A null user type throws here and ends in the catch below.
            if(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType()
                    .equalsIgnoreCase("supervisor")){
                vendorId = String.valueOf(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getVendorId());
            }else if(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType()
                    .equalsIgnoreCase("escort")){
                vendorId = String.valueOf(activity.getIntent().getIntExtra("INTENT_VENDOR_ID",0));
            }else if(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType()
                    .equalsIgnoreCase("transport")){
                vendorId = String.valueOf(activity.getIntent().getIntExtra("INTENT_VENDOR_ID",0));
            }

            // The base URL is switched to the stored branch address before the service is created
            // from it.
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface apiService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            AddAdhocDetailsModel addAdhocDetailsModel = new AddAdhocDetailsModel();
            addAdhocDetailsModel.setBranchId(String.valueOf(new ReadPreference(activity).getBranchId()));
            addAdhocDetailsModel.setVendorId(vendorId);
            addAdhocDetailsModel.setUserId(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getUserId());

            // Only ticked sections are copied, so fields of an unticked section stay unset in the
            // request even if the user typed into them.
            if (vehicleDetailsCheckBox.isChecked()) {
                addAdhocDetailsModel.setVehicleNumber(getText(vehicleNumberInput));
                addAdhocDetailsModel.setVehicleModel(getText(vehicleModelInput));
                addAdhocDetailsModel.setCapacity(getText(seatCapacityInput));
                addAdhocDetailsModel.setInsuranceValid(getText(insuranceValidityInput));
                addAdhocDetailsModel.setPolutionDate(getText(pollutionValidityInput));
                addAdhocDetailsModel.setPermitValid(getText(permitValidityInput));
                addAdhocDetailsModel.setTaxValidDate(getText(taxValidityInput));
                addAdhocDetailsModel.setVehicleFitness(getText(fcValidityInput));
                addAdhocDetailsModel.setVehicleRegistrationDate(getText(regDateInput));
                addAdhocDetailsModel.setRegistartionCertificateNumber(getText(regNumberInput));
                // The action type is overwritten in order: "vehicle" here, "driver" below if that
                // box is ticked, and "Both" when both are ticked.
                addAdhocDetailsModel.setAdhocActionType("vehicle");
            }

            if (driverDetailsCheckBox.isChecked()) {
                addAdhocDetailsModel.setFirstName(getText(driverNameInput));
                addAdhocDetailsModel.setLicenceValidDate(getText(licenceValidityInput));
                addAdhocDetailsModel.setLicenceNumber(getText(licenceNumberInput));
                // Country code and number are joined with no separator, for example "91" and
                // "9876543210" become "919876543210".
                addAdhocDetailsModel.setMobileNumber(getText(countryCodeInput) + getText(driverMobileInput));
                addAdhocDetailsModel.setAdhocActionType("driver");
            }

            if (vehicleDetailsCheckBox.isChecked() && driverDetailsCheckBox.isChecked()) {
                addAdhocDetailsModel.setAdhocActionType("Both");
            }

            addAdhocDetailsModel.setAppLoginUserType(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            addAdhocDetailsModel.setSenderType("FieldApp");
            addAdhocDetailsModel.setAccessTypeConfig(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            RxJavaNetworkRequest.performAsyncRequest(
                    apiService.addAdhocDetails(addAdhocDetailsModel),
                    (Response<AddAdhocDetailsModel> response) -> {
                        // Both callbacks hide the dialog first, so it is closed whatever the
                        // outcome.
                        hideProgressDialog();
                        int code = response.code();
                        // Only HTTP 200 is handed on for status handling; any other code,
                        // including other 2xx codes, shows the server error dialog with that code.
                        if (code == 200) {
                            onJsonSuccessResponse(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity,code);
                        }

                    },
                    (Throwable error) -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(activity,error );
                    });
        } catch (Exception e) {
            // Covers failures while building the request, such as a missing profile or intent
            // data, so the dialog opened above is not left on screen.
            hideProgressDialog();
            CommonCode.log("AddAdhocDetailsPresente", e);
        }
    }

    @Override
    public void onJsonSuccessResponse(AddAdhocDetailsModel body) {
        // The status is compared case-insensitively, so "success" and "SUCCESS" are treated alike.
        String status = body.getStatus();
        if (status.equalsIgnoreCase("SUCCESS")) {
            FieldAppDialog.showDialog(activity,activity.getResources().getString(R.string.add_adhoc_details_success),activity.getResources().getString(android.R.string.ok),
                    () -> {
                        // The flag is saved only when the user confirms the dialog, and the screen
                        // is closed right after.
                        savePreference.setResultChange(true);
                        activity.finish();
                    });
        } else if (status.equalsIgnoreCase("inputInvalid")) {
            // Shows the server's own message with empty actions, leaving the form open for
            // correction; any other status falls through with no message and the screen unchanged.
            FieldAppDialog.showDialog(activity, body.getInputInvalid(), activity.getResources().getString(android.R.string.ok), "", () -> {
            }, () -> {
            });
        }
    }

    @Override
    public void setErrorOnEditText(EditText editText) {
        // Android shows this text as the field's error; it is cleared by the framework when the
        // user edits the field.
        editText.setError("Valid data required");
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onStart() {
        try {

            // requireNonNull throws when the device info has no country entry; the catch then logs
            // it and the field stays empty for the user to fill.
            String contryCode = IsoToPhone.getPhoneCode(Objects.requireNonNull((String) ApplicationController.getInstance().getDeviceInfo().get("TXT_DEVICE_COUNTRY_CODE")));
            // When a phone code is found, its first character is dropped before it goes into the
            // field, and an empty code leaves the field as it was.
            if (!contryCode.isEmpty())
                countryCodeInput.setText(contryCode.substring(1));
        } catch (Exception e) {
            CommonCode.log("AddAdhocDetailsPresente", e);
        }
    }

    @Override
    public String getText(EditText editText) {
        // Returns the raw text without trimming, so every length check in this class counts
        // leading and trailing spaces.
        return editText.getText().toString();
    }
}
