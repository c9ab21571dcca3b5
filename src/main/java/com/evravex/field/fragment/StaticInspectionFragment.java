/*
 * Hosts a static inspection screen. onCreate creates StaticInspectionFragmentPresenter;
 * onCreateView inflates the dynamic inspection layout and lets the presenter set up its views.
 * Activity results and menu selections are passed to the presenter, which therefore must exist
 * before either of them arrives.
 */
package com.evravex.field.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.presenter.StaticInspectionFragmentPresenter;

public class StaticInspectionFragment extends Fragment {

    private StaticInspectionFragmentPresenter presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StaticInspectionFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_dynamic_inspection,container,false);
        presenter.initViews(view);
        // Enabling the options menu lets onOptionsItemSelected receive items and pass each one to
        // the presenter before the default handling.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }
}
