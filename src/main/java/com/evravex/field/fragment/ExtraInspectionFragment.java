/*
 * Shows the extra inspection form. An ExtraInspectionFragmentPresenter made in onCreate builds the
 * views from the inflated layout.
 */
package com.evravex.field.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.presenter.ExtraInspectionFragmentPresenter;

public class ExtraInspectionFragment extends Fragment {

    private ExtraInspectionFragmentPresenter extraInspectionPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extraInspectionPresenter = new ExtraInspectionFragmentPresenter(ExtraInspectionFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_extra_inspection_form, container, false);

        // The presenter exists here because onCreate always runs before onCreateView.
        extraInspectionPresenter.initViews(rootView);

        return rootView;
    }
}
