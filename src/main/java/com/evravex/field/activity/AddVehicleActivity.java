package com.evravex.field.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.presenter.AddVehicleActivityPresenter;

/**
 * Add-vehicle screen, with optional driver details. The presenter reads and fills the date and
 * document fields below directly, so they are looked up before it is created.
 */
public class AddVehicleActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText mEditTextLicenseValidity, mEditTextDDTrainingValidity, mEditTextMedicalValidity,
            mEditTextPoliceVerificationValidity;
    public EditText mEditTextPollutionValidity, mEditTextInsuranceValidity, mEditTextPermitValidity,
            mEditTextTaxValidity, mEditTextFCValidity;
    public EditText mEditTextUploadDocument, mEditTextVehicleDocumentPath;

    private AddVehicleActivityPresenter presenter;

    /**
     * The date of birth, road tax and service maintenance fields are wired by the presenter itself;
     * every other date field and both document fields report here.
     */
    private void initViews() {
        mEditTextLicenseValidity = findViewById(R.id.edit_text_add_driver_licence_validity);
        mEditTextDDTrainingValidity = findViewById(R.id.edit_text_add_driver_dd_training_validity);
        mEditTextMedicalValidity = findViewById(R.id.edit_text_add_driver_medical_validity);
        mEditTextPoliceVerificationValidity = findViewById(R.id.edit_text_add_driver_police_validity);
        mEditTextPollutionValidity = findViewById(R.id.edit_text_add_vehicle_pollution_validity);
        mEditTextInsuranceValidity = findViewById(R.id.edit_text_add_vehicle_insurance_validity);
        mEditTextPermitValidity = findViewById(R.id.edit_text_add_vehicle_permit_validity);
        mEditTextTaxValidity = findViewById(R.id.edit_text_add_vehicle_tax_validity);
        mEditTextFCValidity = findViewById(R.id.edit_text_add_fc_validity);
        mEditTextUploadDocument = findViewById(R.id.edit_text_add_driver_document_path);
        mEditTextVehicleDocumentPath = findViewById(R.id.edit_text_add_vehicle_vehicle_document_path);

        EditText[] clickableFields = {mEditTextLicenseValidity, mEditTextDDTrainingValidity,
                mEditTextMedicalValidity, mEditTextPoliceVerificationValidity, mEditTextPollutionValidity,
                mEditTextInsuranceValidity, mEditTextPermitValidity, mEditTextTaxValidity,
                mEditTextFCValidity, findViewById(R.id.edit_text_add_vehicle_state_permit_validity),
                findViewById(R.id.edit_text_add_vehicle_national_permit_validity),
                mEditTextUploadDocument, mEditTextVehicleDocumentPath};
        for (EditText field : clickableFields) {
            field.setOnClickListener(this);
        }
        findViewById(R.id.check_box_add_vehicle_is_driver_adding).setOnClickListener(this);
        findViewById(R.id.button_add_vehicle_submit).setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new AddVehicleActivityPresenter(AddVehicleActivity.this);
        presenter.initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_text_add_driver_document_path:
            case R.id.edit_text_add_vehicle_vehicle_document_path:
                presenter.onEditTextUploadClick(v);
                break;
            case R.id.check_box_add_vehicle_is_driver_adding:
                presenter.onCheckBoxIsDriverAddingClick();
                break;
            case R.id.button_add_vehicle_submit:
                presenter.onButtonSubmitClick();
                break;
            default:
                // The remaining registered views are the validity date fields.
                presenter.onEditTextClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
        initViews();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presenter.activityCloseAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.rxUnSubscribe();
    }

}
