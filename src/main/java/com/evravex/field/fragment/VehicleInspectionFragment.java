/*
 * Hosts the vehicle inspection form as a thin shell around a VehicleInspectionPresenter built in
 * onCreate and bound to this fragment. The inflated layout goes to the presenter in onCreateView,
 * and the options menu is enabled once the activity exists. The remaining public methods pass date
 * picking, penalty list edits, autocomplete picks, shift time lookups and form submission straight
 * through. Subscriptions are released in onPause.
 */
package com.evravex.field.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.model.InspectionFormModel;
import com.evravex.field.presenter.VehicleInspectionPresenter;

public class VehicleInspectionFragment extends Fragment {

    private VehicleInspectionPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VehicleInspectionPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_inspection, container, false);
        presenter.initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Required for Android to call onCreateOptionsMenu, which is where the presenter builds
        // its menu.
        setHasOptionsMenu(true);
        presenter.onActivityCreatedFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        presenter.onMenuItemClick(menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void showDatePicker() {
        presenter.showDatePicker();
    }

    public void addToPenaltyList(EditText editText) {
        presenter.addPenaltyToList(editText);
    }

    public void removeToPenaltyList(EditText editText) {
        presenter.removePenaltyToList(editText);
    }

    public void clearPenaltyIdList() {
        presenter.clearPenaltyIdList();
    }

    public void checkAllServiceCall() {
        presenter.checkAllServiceCall();
    }


    /**
     * Submission is forwarded to the presenter's onServerCallGetCompainFacility with the filled
     * InspectionFormModel unchanged.
     */
    public void onServerCallSubmitInspectionForm(InspectionFormModel inspectionFormModel) {
        presenter.onServerCallGetCompainFacility(inspectionFormModel);
    }

    public void setOnAutoCompleteItemClick(String selected) {
        presenter.setOnAutoCompleteItemClick(selected);
    }

    public void doServerCallGetShiftTimeByTripType(String tripId) {
        presenter.doServerCallGetShiftTimeByTripType(tripId);
    }

    /**
     * Returns the presenter's answer directly, with no check of its own added here.
     */
    public boolean checkVehicleNumberAvailable(String searchKey) {
        return presenter.checkVehicleNumberAvailable(searchKey);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, so pending subscriptions stop whenever the screen leaves the
        // foreground; this fragment overrides no onResume to restart them.
        presenter.rxUnSubscribe();
    }
}
