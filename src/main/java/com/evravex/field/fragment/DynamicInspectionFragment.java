/*
 * Shows the dynamic inspection screen, with a DynamicInspectionFragmentPresenter made in onCreate
 * that builds the views and handles activity results and menu selections. A public method lets
 * other code ask the presenter to load shift times for a trip type into a spinner.
 */
package com.evravex.field.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.presenter.DynamicInspectionFragmentPresenter;

public class DynamicInspectionFragment extends Fragment {

    private DynamicInspectionFragmentPresenter dynamicInspectionPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dynamicInspectionPresenter = new DynamicInspectionFragmentPresenter(DynamicInspectionFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_dynamic_inspection, container, false);

        dynamicInspectionPresenter.initViews(rootView);

        // This flag makes the framework pass menu events to onOptionsItemSelected below.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results go only to the presenter.
        dynamicInspectionPresenter.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * The trip type and spinner pass through unchanged, and the presenter fills the spinner.
     */
    public void doServerCallGetShiftTimeByTripType(String selectTripType,Spinner spinnerShiftTime) {

        dynamicInspectionPresenter.doServerCallGetShiftTimeByTripType(selectTripType,spinnerShiftTime);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The presenter sees each selected item, but the returned value comes from the base class,
        // and by default a fragment returns false, which leaves the item unconsumed.
        dynamicInspectionPresenter.onOptionsItemSelected(item);

        return super.onOptionsItemSelected(item);
    }
}
