/*
 * Hosts the forgot-password screen and hands its work to ForgotPasswordActivityPresenter. The
 * presenter is created and its views set up in onCreate, after setContentView. Menu clicks, pause
 * and start are passed to it.
 */
package com.evravex.field.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.presenter.ForgotPasswordActivityPresenter;

public class ForgotPasswordActivity extends AppCompatActivity {

    private ForgotPasswordActivityPresenter presenter;

    private void initPresenter() {
        presenter = new ForgotPasswordActivityPresenter(ForgotPasswordActivity.this);
        presenter.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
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
        // Pending presenter requests are cancelled on every pause, and onStart calls
        // presenter.start again each time the screen returns.
        presenter.rxUnSubscribe();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

}
