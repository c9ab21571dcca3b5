/*
 * Shows the user's profile. A ProfileFragmentPresenter made in onCreate builds the views, then
 * fills them from locally stored profile data.
 */
package com.evravex.field.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.presenter.ProfileFragmentPresenter;

public class ProfileFragment extends Fragment{

    private ProfileFragmentPresenter profilePresenter;

    @Override
    public void onCreate(Bundle state) {

        super.onCreate(state);

        profilePresenter = new ProfileFragmentPresenter(ProfileFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {

        View rootView = inflater.inflate(R.layout.fragment_profile, parent, false);

        profilePresenter.initViews(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the presenter's views exist before the profile is
        // displayed.
        profilePresenter.displayUserProfileFromMobile();
    }
}
