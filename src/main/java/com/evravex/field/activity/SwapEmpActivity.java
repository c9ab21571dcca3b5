package com.evravex.field.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.adapter.SwapEmpDetailsAdapter;
import com.evravex.field.model.SwapEmpModel;
import com.evravex.field.presenter.SwapEmpActivityPresenter;

/**
 * Moves employees between the routes of one trip. The date, trip type and time come in the
 * INTENT_TO_DATE, INTENT_TRIP_TYPE and INTENT_TIME extras; route and employee taps from the
 * adapters are passed to the presenter.
 */
public class SwapEmpActivity extends AppCompatActivity {

    private SwapEmpActivityPresenter presenter;

    private void initPresenter() {
        presenter = new SwapEmpActivityPresenter(SwapEmpActivity.this);
        presenter.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_emp);
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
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

    public void onSwapRouteClick(SwapEmpModel.SwapRouteDetails routeDetails, int position) {
        presenter.onSwapRouteClick(routeDetails, position);
    }

    public void onEmployeeClickListener(SwapEmpDetailsAdapter.ViewHolder viewHolder, int position) {
        presenter.onEmployeeClickListener(viewHolder, position);
    }

    public void OnEmployeeLongClickListener(SwapEmpDetailsAdapter.ViewHolder viewHolder, int position) {
        presenter.OnEmployeeLongClickListener(viewHolder, position);
    }
}
