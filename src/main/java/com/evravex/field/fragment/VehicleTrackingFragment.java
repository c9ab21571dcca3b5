/*
 * Hosts the live tracking route list as a thin shell around a VehicleTrackingFragmentPresenter
 * built in onCreate and bound to this fragment. Lifecycle events, menu creation and selection, and
 * per-route row actions (click, long click, vendor swap, rejection) are forwarded unchanged.
 * onResume and onPause bracket the presenter's active period, with rxUnSubscribe releasing
 * subscriptions on each pause.
 */
package com.evravex.field.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.adapter.viewholder.LiveTrackingViewHolder;
import com.evravex.field.model.LiveTrackingRouteDetailModel;
import com.evravex.field.presenter.VehicleTrackingFragmentPresenter;

public class VehicleTrackingFragment extends Fragment {

    private VehicleTrackingFragmentPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VehicleTrackingFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_tracking, container, false);
        presenter.initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onActivityCreate();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // super runs before the presenter here, so whatever the presenter adds comes after the
        // base menu setup.
        super.onCreateOptionsMenu(menu, inflater);
        presenter.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.optionItemSelect(item);
        // The presenter's handling does not decide the return value. The base Fragment result is
        // returned, which is false by default, so the selection can still reach other handlers.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.rxUnSubscribe();
    }

    public void onRouteItemClick(LiveTrackingRouteDetailModel viewModel, int position) {
        presenter.onRouteItemClick(viewModel, position);
    }

    public void routeLongClick(LiveTrackingRouteDetailModel viewModel, int position) {
        presenter.routeLongClick(viewModel, position);
    }

    /**
     * Row actions pass the view holder itself rather than a model, so the presenter receives that
     * row's views along with its position.
     */
    public void onSwapVendorClick(LiveTrackingViewHolder holder, int position) {
        presenter.onSwapVendorClick(holder, position);
    }

    public void onRejectRoute(LiveTrackingViewHolder holder, int position){
        presenter.onRejectRoute(holder, position);
    }
}
