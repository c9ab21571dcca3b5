/*
 * Hosts the driver approval screen and routes its lifecycle and menu events to a
 * DriverFragmentPresenter made in onCreate. The presenter's start-up method runs once, in
 * onActivityCreated, and its onResume and rxUnSubscribe run on each resume and pause. The public
 * methods at the end let other code ask the presenter to show details, approve a driver or start a
 * rejection.
 */
package com.evravex.field.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.presenter.DriverFragmentPresenter;

public class DriverFragment extends Fragment {

    private DriverFragmentPresenter driverPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        driverPresenter = new DriverFragmentPresenter(DriverFragment.this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        // This runs after onCreate and onCreateView, so the presenter and its views already exist
        // here.
        driverPresenter.onActivityCreatedDriverFragment();
    }


    /**
     * display UI and initialize all views at here
     **/

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_driver, container, false);

        driverPresenter.initViews(rootView);

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        driverPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        driverPresenter.rxUnSubscribe();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        // The presenter fills the menu before the base class call.
        driverPresenter.onMenuItemClick(menu, menuInflater);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    public void viewDriverDetails(String url, int Position) {

        // The url and position are passed to the presenter unchanged.
        driverPresenter.viewDriverDetails(url, Position);
    }

    //<--------------------------- Approve / Reject Driver ------------------------------------->

    // approve driver
    public void approveDriver(int Position) {

        // Approval goes straight to the presenter, with no confirmation step here.
        driverPresenter.approveDriver(Position);
    }

    //reject driver
    public void rejectDriver(int Position) {

        // Rejection only opens the presenter's alert dialog and does not reject at once.
        driverPresenter.showDriverRejectAlertDialog(Position);
    }
}
