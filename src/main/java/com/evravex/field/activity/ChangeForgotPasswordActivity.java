package com.evravex.field.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.presenter.ChangeForgotPasswordActivityPresenter;

/**
 * Screen for setting a new password with the OTP sent by the forgot-password request. The mobile
 * number arrives in the INTENT_FORGOT_PASSWORD_MOBILE_NUMBER extra.
 */
public class ChangeForgotPasswordActivity extends AppCompatActivity {

    private ChangeForgotPasswordActivityPresenter presenter;

    private void initPresenter() {
        presenter = new ChangeForgotPasswordActivityPresenter(ChangeForgotPasswordActivity.this);
        presenter.initViews();
        // The presenter sets up only the toolbar, so the submit button is wired here.
        findViewById(R.id.button_change_forgot_password_submit).setOnClickListener(v -> presenter.onButtonSubmitClick());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_forgot_password);
        initPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.rxUnSubscribe();
    }

}
