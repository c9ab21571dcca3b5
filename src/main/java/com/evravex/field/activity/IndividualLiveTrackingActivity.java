/*
 * Shows a map screen in one of two modes, chosen by intent extras, and forwards map, menu and
 * lifecycle events to IndividualLiveTrackingActivityPresenter. With the geo-code extra it shows a
 * given location for picking. Without it, it titles the screen with a route name and starts the
 * presenter's service, which onDestroy stops. The presenter is created before the map is
 * requested, so onMapReady always finds it set.
 */
package com.evravex.field.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.evravex.field.R;
import com.evravex.field.presenter.IndividualLiveTrackingActivityPresenter;

public class IndividualLiveTrackingActivity extends AppCompatActivity
        implements OnMapReadyCallback {

    public IndividualLiveTrackingActivityPresenter mIndividualLiveTrackingActivityPresenter;

    private void initMap() {
        mIndividualLiveTrackingActivityPresenter = new IndividualLiveTrackingActivityPresenter(IndividualLiveTrackingActivity.this);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indivisual_live_tracking);
        initMap();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.livetracking_menu, menu);
        // Inflates the tracking menu but keeps the swap_emp item hidden on this screen.
        menu.findItem(R.id.swap_emp).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service started in route mode; it is called in either mode.
        mIndividualLiveTrackingActivityPresenter.stopService();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mIndividualLiveTrackingActivityPresenter.onMapReady(googleMap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        mIndividualLiveTrackingActivityPresenter.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the presenter's subscriptions end on pause; stopService waits for onDestroy.
        mIndividualLiveTrackingActivityPresenter.rxUnSubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume. If the extra is present and equals INTENT_SELECT_GEO_CODE
        // (ignoring case), the screen enters pick-location mode. If it is present with any other
        // value, nothing happens. If it is absent, route mode starts, so runService is called
        // again on each resume.
        String intentAction = getIntent().getStringExtra("INTENT_SELECT_GEO_CODE");
        if (intentAction != null) {
            if (intentAction.equalsIgnoreCase("INTENT_SELECT_GEO_CODE")) {

                String selectedLatLng = getIntent().getStringExtra("INTENT_CURRENT_LOCATION");
                mIndividualLiveTrackingActivityPresenter.showCurrentLocation(selectedLatLng);
                mIndividualLiveTrackingActivityPresenter.initViews("Select Location");
            }
        } else {
            String description = getIntent().getStringExtra("INTENT_ROUTE_NAME");
            mIndividualLiveTrackingActivityPresenter.initViews(description);
            mIndividualLiveTrackingActivityPresenter.runService();
        }

    }

}
