/*
 * Handles the end of the welcome flow: finishing or skipping both mark the first app open as done
 * in saved preferences, start the registration screen and close the welcome screen so Back does
 * not return to it.
 */
package com.evravex.field.presenter;

import android.content.Intent;

import com.evravex.field.activity.RegistrationActivity;
import com.evravex.field.activity.WelcomeActivity;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.view.WelcomeActivityView;

public class WelcomeActivityPresenter implements WelcomeActivityView {

    private WelcomeActivity activity;
    private SavePreference savePreference;

    public WelcomeActivityPresenter(WelcomeActivity activity) {
        this.activity = activity;
        savePreference = new SavePreference(activity);
    }

    @Override
    public void onDonePressed() {
        openRegistrationActivity();
    }

    @Override
    public void onSkipPressed() {
        openRegistrationActivity();
    }

    @Override
    public void openRegistrationActivity() {
        // Saving the flag before leaving means the change is recorded even though this activity
        // finishes right after.
        savePreference.saveFirstTimeAppOpen(false);
        Intent intent = new Intent(activity, RegistrationActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
