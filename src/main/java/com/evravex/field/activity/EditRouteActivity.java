package com.evravex.field.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.presenter.EditRouteActivityPresenter;

/**
 * Changes the driver, vehicle and device of a route. The checked-in list arrives as JSON in the
 * INTENT_EDIT_ROUTE extra, the current driver in INTENT_DRIVER_NAME and the route in
 * INTENT_ASSIGN_ROUTE_ID; a saved change returns result code 800.
 */
public class EditRouteActivity extends AppCompatActivity {

    private EditRouteActivityPresenter presenter;

    private void initPresenter() {
        presenter = new EditRouteActivityPresenter(EditRouteActivity.this);
        presenter.initViews();
        Button changeButton = findViewById(R.id.button_edit_route_change);
        changeButton.setOnClickListener(view -> presenter.onButtonChangeRouteClick());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_route);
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
