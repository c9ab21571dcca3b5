package com.evravex.field.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.adapter.BulkCheckOutAdapter;
import com.evravex.field.model.AvailableDriverModel;
import com.evravex.field.presenter.DriverVehicleBulkCheckOutActivityPresenter;

/**
 * Checks out several available drivers at once. The vendor comes from the INTENT_VENDOR_ID extra;
 * a successful check-out returns result code 201. Row checkbox changes arrive from the adapter.
 */
public class DriverVehicleBulkCheckOutActivity extends AppCompatActivity implements BulkCheckOutAdapter.CheckInDriverItemListener {

    private DriverVehicleBulkCheckOutActivityPresenter presenter;

    private void initPresenter() {
        presenter = new DriverVehicleBulkCheckOutActivityPresenter(DriverVehicleBulkCheckOutActivity.this);
        // initViews has to run before onResume starts the first load.
        presenter.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_vehicle_bulk_check_out);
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
        presenter.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bulk_check_out, menu);
        presenter.onCreateOptionMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish runs first, so the presenter's close animation applies to this exit.
        super.onBackPressed();
        presenter.onBackPressed();
    }

    @Override
    public void onChecked(int position, boolean isChecked, AvailableDriverModel cab) {
        presenter.checkboxClick(position, isChecked, cab);
    }

}
