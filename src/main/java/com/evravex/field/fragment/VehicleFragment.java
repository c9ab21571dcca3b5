/*
 * Hosts the vehicle list screen as a thin shell around a VehicleFragmentPresenter created in
 * onCreate and bound to this fragment. Views are inflated here and handed to the presenter. The
 * presenter builds the options menu, and list actions (details, reject, approve) arrive by list
 * position and are passed straight through.
 */
package com.evravex.field.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.presenter.VehicleFragmentPresenter;

public class VehicleFragment extends Fragment {

    private VehicleFragmentPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it already exists when onCreateView runs, since the fragment
        // lifecycle always calls onCreateView afterwards and needs it for initViews.
        presenter = new VehicleFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle, container, false);
        presenter.initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag Android never calls onCreateOptionsMenu, so the presenter's search
        // menu would not appear.
        setHasOptionsMenu(true);
        presenter.onActivityCreatedVehicleFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        /**** method to display search toolbar in the activity ****/
        presenter.onMenuVehicleSearchClick(menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void viewVehicleDetails(String noticeId, int position) {
        presenter.viewVehicleDetails(noticeId, position);
    }

    public void rejectVehicle(int position) {
        presenter.showVehicleRejectAlertDialog(position);
    }

    public void approveVehicle(int position){ presenter.approveVehicle(position);}

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
