/*
 * Hosts the vehicle daily checklist. onCreate creates VehicleDailyCheckListFragmentPresenter,
 * which then builds the views and the options menu and handles menu selections for this fragment.
 * The checklist model and the section submit flags are static fields of that presenter, so they
 * outlive any one fragment instance. onStop clears them so the next visit starts fresh.
 */
package com.evravex.field.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.presenter.VehicleDailyCheckListFragmentPresenter;

public class VehicleDailyCheckListFragment extends Fragment {

    private VehicleDailyCheckListFragmentPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new VehicleDailyCheckListFragmentPresenter(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The presenter adds its menu items before the default handling runs.
        presenter.onCreateOptionsMenu(menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_daily_check_list, container, false);
        presenter.initViews(view);
        // Without this call the fragment would not receive onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        presenter.onOptionsItemSelected(menuItem);
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, including leaving the screen, so any unsaved checklist state is
        // lost. The static model goes back to null, and the twelve exterior and interior submit
        // flags below go back to false.
        VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel = null;
        VehicleDailyCheckListFragmentPresenter.submitExtFluidLevel = false;
        VehicleDailyCheckListFragmentPresenter.submitExtWaterLevel = false;
        VehicleDailyCheckListFragmentPresenter.submitExtElectrics = false;
        VehicleDailyCheckListFragmentPresenter.submitExtRubber = false;
        VehicleDailyCheckListFragmentPresenter.submitExtVehicleBody = false;
        VehicleDailyCheckListFragmentPresenter.submitIntInstrument = false;
        VehicleDailyCheckListFragmentPresenter.submitIntControls = false;
        VehicleDailyCheckListFragmentPresenter.submitIntAcRadio = false;
        VehicleDailyCheckListFragmentPresenter.submitIntBusses = false;
        VehicleDailyCheckListFragmentPresenter.submitIntWindscreen = false;
        VehicleDailyCheckListFragmentPresenter.submitIntSeatBelts = false;
        VehicleDailyCheckListFragmentPresenter.submitIntEmergency = false;
    }
}
