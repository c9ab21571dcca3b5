/*
 * Declares a welcome flow's done, skip and registration-opening actions.
 */
package com.evravex.field.view;

public interface WelcomeActivityView {

    void openRegistrationActivity();

    void onDonePressed();

    void onSkipPressed();
}
