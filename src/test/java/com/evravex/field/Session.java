package com.evravex.field;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.evravex.field.activity.RegistrationActivity;

/** Goes through the app's own onboarding screens to a signed-in state, as a user does. */
public final class Session {

    public static final String BRANCH_CODE = "FLEET01";
    /** A vendor's supervisor (vendor 11, Swift Cabs). */
    public static final String SUPERVISOR = "9800000001";
    public static final String SUPERVISOR_PASSWORD = "Vendor@123";
    /** The client's transport team: picks a vendor before vendor screens. */
    public static final String TRANSPORT = "9800000002";
    public static final String TRANSPORT_PASSWORD = "Transport@123";

    private Session() {
    }

    /** First launch, past the welcome slides, to the registration screen. */
    public static RegistrationActivity registration() {
        Activity welcome = Screens.launch();
        welcome.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        return (RegistrationActivity) Screens.follow(welcome);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Presses the registration screen's button and waits for the stand-in's answer. */
    public static void submit(Activity registration) {
        registration.findViewById(R.id.button_sign_up).performClick();
        Screens.waitUntil(() -> registration.findViewById(R.id.lay_progress_holder).getVisibility() != View.VISIBLE);
    }

    /** Client code and mobile number (country code 91) through the registration screen, as far as the server's answer. */
    public static RegistrationActivity mobileNumber(String branchCode, String mobileNumber) {
        RegistrationActivity registration = registration();
        type(registration, R.id.et_sign_up_transport_code, branchCode);
        submit(registration);
        type(registration, R.id.edit_text_sign_up_country_code, "91");
        type(registration, R.id.edit_text_sign_up_mobile_number, mobileNumber);
        submit(registration);
        return registration;
    }

    /** Client code, mobile number (country code 91) and password through the registration screen. */
    public static Activity login(String branchCode, String mobileNumber, String password) {
        RegistrationActivity registration = mobileNumber(branchCode, mobileNumber);
        type(registration, R.id.edit_text_sign_up_password, password);
        submit(registration);
        Screens.waitUntil(registration::isFinishing);
        return Screens.settle(Screens.follow(registration));
    }

    public static Activity loginAsSupervisor() {
        return login(BRANCH_CODE, SUPERVISOR, SUPERVISOR_PASSWORD);
    }

    public static Activity loginAsTransport() {
        return login(BRANCH_CODE, TRANSPORT, TRANSPORT_PASSWORD);
    }
}
