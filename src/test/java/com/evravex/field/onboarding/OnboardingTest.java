/*
 * Follows the app from its first launch through registration, login and sign-out, against the
 * backend that WithBackend sets up. Each step is checked for what it shows and for what it leaves
 * in preferences and the local database. Session and Screens drive the screens, so each test
 * reaches its starting step in a call or two. Later launches are shown to depend on that stored
 * state. A saved login goes straight to home, while a refused configuration or a sign-out returns
 * to the password step, and a launch with no network is reported at once.
 */
package com.evravex.field.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;
import com.evravex.field.WithBackend;
import com.evravex.field.activity.ChangeForgotPasswordActivity;
import com.evravex.field.activity.ForgotPasswordActivity;
import com.evravex.field.activity.RegistrationActivity;
import com.evravex.field.activity.WelcomeActivity;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.userhome.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** From the first launch to the home screen and back out: issue "Backend stand-in, and the onboarding jobs". */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends WithBackend {

    @Test
    public void firstLaunchShowsTheWelcomeSlidesAndSkipOpensRegistration() {
        // the launcher activity, started as Android starts it, reaches the welcome slides
        Activity welcome = Screens.launch();
        // Prints which activity the launch reached, so a failing run shows where it ended up.
        System.out.println("Screen reached: " + Screens.describe(welcome));
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertTrue(Screens.texts(welcome).contains("Manage your fleet"));
        // The skip button belongs to the intro-slides library's layout, which is why its id comes
        // from that library's R class.
        welcome.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        RegistrationActivity registration = (RegistrationActivity) Screens.follow(welcome);
        assertTrue(registration.findViewById(R.id.et_sign_up_transport_code).isShown());
        // Skipping clears the first-open flag, so later launches are no longer treated as first
        // ones.
        assertFalse(new ReadPreference(registration).isFirstTimeAppOpen());
    }

    @Test
    public void aRootedDeviceStopsAtTheRootMessage() {
        // Setting the build tags to test-keys is enough for the launch to treat the device as
        // rooted.
        ShadowBuild.setTags("test-keys");
        Activity splash = Screens.launch();
        assertTrue(Screens.dialogTexts().contains(splash.getString(R.string.txt_root_message)));
        Screens.press(splash.getString(R.string.navigation_drawer_close));
        // Closing the root message finishes the splash without starting any other activity.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void clientCodeIsCheckedByTheServer() {
        RegistrationActivity registration = Session.registration();
        ReadPreference preference = new ReadPreference(registration);

        // An empty client code is caught on the field itself, before any dialog.
        Session.submit(registration);
        assertEquals("Field Required", String.valueOf(((EditText) registration.findViewById(R.id.et_sign_up_transport_code)).getError()));
        assertNull(Screens.dialog());

        Session.type(registration, R.id.et_sign_up_transport_code, "NOPE99");
        Session.submit(registration);
        // The server refuses an unknown code, and the stored branch address stays empty.
        assertTrue(Screens.dialogTexts().contains(registration.getString(R.string.error_msg_wrong_transport_code)));
        Screens.press("OK");
        assertEquals("", preference.getBranchUri());

        Session.type(registration, R.id.et_sign_up_transport_code, Session.BRANCH_CODE);
        Session.submit(registration);
        // An accepted code shows a check mark, stores the branch address from the server's answer
        // and moves on to the mobile number.
        assertEquals(View.VISIBLE, registration.findViewById(R.id.branch_code_check_mark).getVisibility());
        assertEquals("https://fleet.example/branch/1/services/", preference.getBranchUri());
        assertTrue(registration.findViewById(R.id.edit_text_sign_up_mobile_number).isShown());
    }

    @Test
    public void signUpRegistersANewNumberAndRecognisesARegisteredOne() {
        RegistrationActivity registration = Session.mobileNumber(Session.BRANCH_CODE, "9800000005");
        // A number not yet registered gets the sign-up success dialog.
        assertTrue(Screens.dialogTexts().contains(registration.getString(R.string.msg_sign_up_success)));
        Screens.press("OK");
        assertEquals(View.VISIBLE, registration.findViewById(R.id.mobile_number_check_mark).getVisibility());
        // Sign-up also stores, in the local database, the facilities the server sends for the
        // number: two for this one.
        assertEquals(2, DatabaseHelper.getInstance(registration).mDatabaseHelperPresenter.getMultiFacilityModel().size());

        // the same number again is already registered: no dialog, straight to the password
        registration.findViewById(R.id.txt_reset).performClick();
        // After the reset, the client code has to be entered again before the number.
        Session.type(registration, R.id.et_sign_up_transport_code, Session.BRANCH_CODE);
        Session.submit(registration);
        Session.type(registration, R.id.edit_text_sign_up_mobile_number, "9800000005");
        Session.submit(registration);
        // An already registered number skips the dialog, opens the password field and locks the
        // mobile field.
        assertNull(Screens.dialog());
        assertTrue(registration.findViewById(R.id.edit_text_sign_up_password).isShown());
        assertFalse(registration.findViewById(R.id.edit_text_sign_up_mobile_number).isEnabled());
    }

    @Test
    public void loginStoresTheProfileAndConfigurationAndOpensHome() {
        Activity home = Session.loginAsSupervisor();
        assertEquals(HomeActivity.class, home.getClass());
        // The profile from the login answer is stored in the local database, including its name
        // and user type.
        assertEquals("Ravi Kumar", DatabaseHelper.getInstance(home).mDatabaseHelperPresenter.getUserProfile().getName());
        assertEquals("supervisor", DatabaseHelper.getInstance(home).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
        assertTrue(new ReadPreference(home).isLoggedIn());
        ReadConfigurationPreference configuration = new ReadConfigurationPreference(home);
        // Configuration flags are kept in a preference store separate from the login state.
        assertEquals("W", configuration.getDriverFlag());
        // a supervisor never gets the all-route search, whatever the server sends
        assertEquals("N", configuration.getAllRouteSearchFlag());
        // Home shows the stored profile name.
        assertTrue(Screens.texts(home).contains("Ravi Kumar"));
    }

    @Test
    public void wrongPasswordAndUnknownNumberAreRefused() {
        RegistrationActivity registration = Session.mobileNumber(Session.BRANCH_CODE, "9899999999");
        // An unknown number is refused at the mobile step, before any password is asked for.
        assertTrue(Screens.dialogTexts().contains(registration.getString(R.string.error_msg_not_exist)));
        Screens.press("OK");

        // A known number with a wrong password is refused as wrong credentials, and the user is
        // not marked logged in.
        Session.type(registration, R.id.edit_text_sign_up_mobile_number, Session.SUPERVISOR);
        Session.submit(registration);
        Session.type(registration, R.id.edit_text_sign_up_password, "Wrong@999");
        Session.submit(registration);
        assertTrue(Screens.dialogTexts().contains(registration.getString(R.string.error_msg_wrong_credential)));
        assertFalse(new ReadPreference(registration).isLoggedIn());
    }

    @Test
    public void leavingDuringLoginLetsTheUserTryAgain() {
        RegistrationActivity registration = Session.mobileNumber(Session.BRANCH_CODE, Session.SUPERVISOR);
        Session.type(registration, R.id.edit_text_sign_up_password, Session.SUPERVISOR_PASSWORD);
        // The sign-up button is clicked directly here, and the screen is left and returned to
        // while the login is under way.
        registration.findViewById(R.id.button_sign_up).performClick();
        Screens.leaveAndReturn(registration);
        // Coming back hides the progress holder and re-enables the button, so a second attempt can
        // be made; that attempt then finishes the screen.
        assertFalse(registration.findViewById(R.id.lay_progress_holder).isShown());
        assertTrue(registration.findViewById(R.id.button_sign_up).isEnabled());
        Session.submit(registration);
        Screens.waitUntil(registration::isFinishing);
    }

    @Test
    public void serverPointDialogChangesAndRemovesTheBranchUri() {
        RegistrationActivity registration = Session.registration();
        ReadPreference preference = new ReadPreference(registration);
        // The server-point dialog edits the branch address kept in preferences.
        registration.findViewById(R.id.img_point_change).performClick();
        EditText uri = Screens.find(Screens.dialog().getWindow().getDecorView(), EditText.class);
        uri.setText("https://fleet.example/branch/3/services/");
        Screens.press("Change");
        assertEquals("https://fleet.example/branch/3/services/", preference.getBranchUri());

        registration.findViewById(R.id.img_point_change).performClick();
        // Reopening the dialog shows the stored address, and Remove then clears it to empty.
        assertEquals("https://fleet.example/branch/3/services/",
                Screens.find(Screens.dialog().getWindow().getDecorView(), EditText.class).getText().toString());
        Screens.press("Remove");
        assertEquals("", preference.getBranchUri());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() throws Exception {
        // The number is brought to the password step first, because the forgot link is found
        // there.
        RegistrationActivity registration = Session.mobileNumber(Session.BRANCH_CODE, "9800000007");
        registration.findViewById(R.id.txt_forget_password).performClick();
        Activity forgot = Screens.follow(registration);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        Session.type(forgot, R.id.edit_text_forgot_pass_country_code, "91");
        Session.type(forgot, R.id.edit_text_forgot_password_mobile_number, "9800000007");
        forgot.findViewById(R.id.button_forgot_password_submit).performClick();
        Screens.waitForDialog(forgot.getString(R.string.msg_forgot_password_success));
        Screens.press("OK");
        // The success dialog's OK leads on to the screen where the new password is set.
        Activity change = Screens.follow(forgot);
        assertEquals(ChangeForgotPasswordActivity.class, change.getClass());

        // The one-time code is read over HTTP from the backend's SMS path for the number, with
        // country code 91 in front.
        String sms = new OkHttpClient().newCall(new Request.Builder().url("https://fleet.example/sms/919800000007").build())
                .execute().body().string();
        // Keeps only the digits of the message; for example, "OTP 4821" becomes "4821".
        Session.type(change, R.id.edit_text_change_forgot_pass_otp, sms.replaceAll("\\D", ""));
        Session.type(change, R.id.edit_text_change_forgot_password_new_password, "Fresh@456");
        Session.type(change, R.id.edit_text_change_forgot_password_confirm, "Fresh@456");
        change.findViewById(R.id.button_change_forgot_password_submit).performClick();
        Screens.waitForDialog(change.getString(R.string.msg_change_forgot_password_success));
        Screens.press("OK");

        RegistrationActivity login = (RegistrationActivity) Screens.follow(change);
        // The login screen comes back with the mobile number already filled in.
        assertEquals("9800000007", Screens.text(login, R.id.edit_text_sign_up_mobile_number));
        // The old password is now refused.
        Session.type(login, R.id.edit_text_sign_up_password, "Forgot@123");
        Session.submit(login);
        assertTrue(Screens.dialogTexts().contains(login.getString(R.string.error_msg_wrong_credential)));
        Screens.press("OK");
        Session.type(login, R.id.edit_text_sign_up_password, "Fresh@456");
        Session.submit(login);
        Screens.waitUntil(login::isFinishing);
        // The new password logs in, and home is reached once the next activity settles.
        assertEquals(HomeActivity.class, Screens.settle(Screens.follow(login)).getClass());
    }

    @Test
    public void laterLaunchesFollowTheLoginState() throws Exception {
        Session.loginAsSupervisor();
        // A stored login sends a later launch straight to home.
        assertEquals(HomeActivity.class, Screens.launch().getClass());

        // a restarted server has no session for the user: the configuration is refused
        StandIn.start();
        Activity splash = Screens.launch();
        // The launch's configuration request is refused, and the splash reports that the session
        // has ended.
        assertTrue(Screens.dialogTexts().contains("Your session has ended. Please log in again."));
        Screens.press(splash.getString(R.string.lbl_login_again));
        Activity login = Screens.follow(splash);
        assertEquals(RegistrationActivity.class, login.getClass());
        // Logging in again lands on the password step, with the user logged out.
        assertTrue(login.findViewById(R.id.edit_text_sign_up_password).isShown());
        assertFalse(new ReadPreference(login).isLoggedIn());

        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next launch report that there is no internet.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity offline = Screens.launch();
        assertTrue(Screens.dialogTexts().contains(offline.getString(R.string.msg_err_no_internet)));
    }

    @Test
    public void signOutReturnsToLoginAndTheNextLaunchAsksForIt() {
        Activity home = Session.loginAsSupervisor();
        // Sign out is a drawer item and is confirmed with Yes.
        Screens.drawer(home, home.getString(R.string.nav_title_sign_out));
        Screens.press("Yes");
        Screens.waitUntil(home::isFinishing);
        // Home finishes, and the screen that follows is registration with the user logged out.
        Activity next = Screens.settle(Screens.follow(home));
        assertEquals(RegistrationActivity.class, next.getClass());
        assertFalse(new ReadPreference(next).isLoggedIn());

        Activity relaunch = Screens.launch();
        assertEquals(RegistrationActivity.class, relaunch.getClass());
        // A relaunch keeps the last number and asks only for the password.
        assertEquals("9800000001", Screens.text(relaunch, R.id.edit_text_sign_up_mobile_number));
        assertTrue(relaunch.findViewById(R.id.edit_text_sign_up_password).isShown());
    }
}
