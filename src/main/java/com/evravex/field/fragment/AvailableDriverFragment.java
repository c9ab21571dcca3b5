/*
 * Hosts the available-driver list screen and hands its lifecycle, menu, activity-result and
 * list-item events to an AvailableDriverFragmentPresenter created in onCreate. Because the
 * presenter is made in onCreate, it already exists when onCreateView asks it to build its views
 * from the inflated layout. Its start-up method runs on every onResume and its rxUnSubscribe on
 * every onPause.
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
import com.evravex.field.adapter.AvailableDriverAdapter;
import com.evravex.field.model.AvailableDriverModel;
import com.evravex.field.presenter.AvailableDriverFragmentPresenter;

public class AvailableDriverFragment extends Fragment implements AvailableDriverAdapter.AvailableDriverItemListener {

    private AvailableDriverFragmentPresenter availableDriverPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        availableDriverPresenter = new AvailableDriverFragmentPresenter(AvailableDriverFragment.this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this flag onCreateOptionsMenu is never called, so the presenter would add no
        // search item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_available_driver, container, false);

        availableDriverPresenter.initViews(rootView);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        // The presenter fills the menu before the base class call.
        availableDriverPresenter.onMenuSearchClick(menu, menuInflater);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on each resume, not once, so the presenter's start-up work repeats after each
        // pause.
        availableDriverPresenter.onActivityCreatedAvailableDriverFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        availableDriverPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with onResume: each pause ends the presenter's Rx subscriptions.
        availableDriverPresenter.rxUnSubscribe();
    }

    /**
     * OnClick of CheckOut button in list
     **/
    @Override
    public void onButtonCheckOutClick(int position, AvailableDriverModel itemModel) {

        // Callback from AvailableDriverAdapter.AvailableDriverItemListener, and the tapped row's
        // position and model are passed on unchanged.
        availableDriverPresenter.onButtonCheckOutClick(position, itemModel);
    }
}
