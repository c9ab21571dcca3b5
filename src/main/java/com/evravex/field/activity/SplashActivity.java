/*
 * Hosts the splash screen and leaves its logic to SplashActivityPresenter. The presenter sets up
 * views in onCreate after the layout is set, receives permission results, and runs its
 * rooted-device check.
 */
package com.evravex.field.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.presenter.SplashActivityPresenter;

public class SplashActivity extends AppCompatActivity {

    private SplashActivityPresenter presenter;

    private void initPresenter() {
        presenter = new SplashActivityPresenter(SplashActivity.this);
        presenter.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initPresenter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on after the framework's own handling has run.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation.
        presenter.checkDeviceRooted();
    }

}
