/*
 * Shows the dynamic inspection form through a DynamicInspectionFormPresenter that is built along
 * with the view and refreshed by the presenter on each resume.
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
import com.evravex.field.presenter.DynamicInspectionFormPresenter;

public class DynamicInspectionFormFragment extends Fragment {

    private DynamicInspectionFormPresenter dynamicInspectionFormPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_dynamic_inspection_form, container, false);

        // The presenter is created here rather than in onCreate, so a new one is made with each
        // new view. onResume can use it because onCreateView always runs first.
        dynamicInspectionFormPresenter = new DynamicInspectionFormPresenter(DynamicInspectionFormFragment.this);
        dynamicInspectionFormPresenter.initViews(rootView);

        // This flag lets the fragment take part in the options menu.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        dynamicInspectionFormPresenter.onResume();
    }
}
