package com.evravex.field.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.presenter.AddDriverActivityPresenter;

/**
 * Add-driver screen, with optional vehicle details and an adhoc form. The presenter reads and
 * fills the date and document fields below directly, so they are looked up before it is created.
 */
public class AddDriverActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText mEditTextLicenseValidity, mEditTextPollutionValidity, mEditTextInsuranceValidity,
            mEditTextPermitValidity, mEditTextTaxValidity, mEditTextFCValidity,
            mEditTextStatePermitValidity, mEditTextNationalPermitValidity;
    public EditText mEditTextUploadDocument, mEditTextVehicleDocumentPath;

    private AddDriverActivityPresenter presenter;

    /**
     * The date of birth and the training, medical and police dates are wired by the presenter
     * itself; every other date field and both document fields report here.
     */
    private void initViews() {
        mEditTextLicenseValidity = findViewById(R.id.edit_text_add_driver_licence_validity);
        mEditTextPollutionValidity = findViewById(R.id.edit_text_add_vehicle_pollution_validity);
        mEditTextInsuranceValidity = findViewById(R.id.edit_text_add_vehicle_insurance_validity);
        mEditTextPermitValidity = findViewById(R.id.edit_text_add_vehicle_permit_validity);
        mEditTextTaxValidity = findViewById(R.id.edit_text_add_vehicle_tax_validity);
        mEditTextFCValidity = findViewById(R.id.edit_text_add_fc_validity);
        mEditTextStatePermitValidity = findViewById(R.id.edit_text_add_vehicle_state_permit_validity);
        mEditTextNationalPermitValidity = findViewById(R.id.edit_text_add_vehicle_national_permit_validity);
        mEditTextUploadDocument = findViewById(R.id.edit_text_add_driver_document_path);
        mEditTextVehicleDocumentPath = findViewById(R.id.edit_text_add_vehicle_vehicle_document_path);

        EditText[] clickableFields = {mEditTextLicenseValidity, mEditTextPollutionValidity,
                mEditTextInsuranceValidity, mEditTextPermitValidity, mEditTextTaxValidity,
                mEditTextFCValidity, mEditTextStatePermitValidity, mEditTextNationalPermitValidity,
                mEditTextUploadDocument, mEditTextVehicleDocumentPath};
        for (EditText field : clickableFields) {
            field.setOnClickListener(this);
        }
        findViewById(R.id.check_box_is_vehicle_adding).setOnClickListener(this);
        findViewById(R.id.button_add_driver_submit).setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new AddDriverActivityPresenter(AddDriverActivity.this);
        presenter.initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_text_add_driver_document_path:
            case R.id.edit_text_add_vehicle_vehicle_document_path:
                presenter.onEditTextUploadClick(v);
                break;
            case R.id.check_box_is_vehicle_adding:
                presenter.onCheckBoxIsVehicleAddingClick();
                break;
            case R.id.button_add_driver_submit:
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
        setContentView(R.layout.activity_add_driver);
        initViews();
        initPresenter();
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
