/*
 * Hosts the check-in driver list screen and routes its lifecycle, menu, activity-result and
 * edit-row events to a CheckInDriverFragmentPresenter made in onCreate. The presenter builds its
 * views in onCreateView. It runs its start-up method on every onResume and rxUnSubscribe on every
 * onPause, so that work starts again each time the screen comes back.
 */
package com.evravex.field.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.adapter.CheckInDriverAdapter;
import com.evravex.field.model.CheckInDriverModel;
import com.evravex.field.presenter.CheckInDriverFragmentPresenter;

public class CheckInDriverFragment extends Fragment implements CheckInDriverAdapter.CheckInDriverItemListener {

    private CheckInDriverFragmentPresenter checkInDriverPresenter;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public CheckInDriverFragment() {

    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        checkInDriverPresenter = new CheckInDriverFragmentPresenter(CheckInDriverFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {

        View rootView = inflater.inflate(R.layout.fragment_check_in_driver, parent, false);

        checkInDriverPresenter.initViews(rootView);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        checkInDriverPresenter.onMenuSearchClick(menu, menuInflater);
        // The presenter adds its search item before the base class call.
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This flag makes the framework call onCreateOptionsMenu above.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This repeats on every resume, after the previous pause has unsubscribed.
        checkInDriverPresenter.onActivityCreatedCheckInDriverFragment();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Every pause cancels the presenter's Rx subscriptions.
        checkInDriverPresenter.rxUnSubscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The base class handles the result first, and then the presenter receives the same
        // values.
        checkInDriverPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onButtonEditEntityClick(int position, CheckInDriverModel model) {

        // Callback from CheckInDriverAdapter.CheckInDriverItemListener that forwards the row
        // position and model.
        checkInDriverPresenter.onButtonEditEntityClick(position, model);
    }

}
