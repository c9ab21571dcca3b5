package com.evravex.field.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.presenter.DriverVehicleCheckInActivityPresenter;

/**
 * Checks a driver in with a vehicle and a device. The vendor comes from the INTENT_VENDOR_ID
 * extra; the presenter does the work.
 */
public class DriverVehicleCheckInActivity extends AppCompatActivity {

    private DriverVehicleCheckInActivityPresenter presenter;

    private void initPresenter() {
        presenter = new DriverVehicleCheckInActivityPresenter(DriverVehicleCheckInActivity.this);
        presenter.initViews();
        Button checkInButton = findViewById(R.id.button_driver_vehicle_check_in);
        checkInButton.setOnClickListener(view -> presenter.onButtonCheckInClick());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_vehicle_check_in);
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.rxUnSubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes with the same slide as the up arrow.
        super.onBackPressed();
        presenter.activityCloseAnimation();
    }

}
