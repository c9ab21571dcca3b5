/*
 * Checks the home screen through its navigation drawer, for several users and clients. It verifies
 * which entries each configuration shows and that each entry opens its own fragment or activity. A
 * transport user must pick a vendor first; that vendor list is fetched once and reused when the
 * server stops answering. Back presses open an exit question, and every so many exits a rating
 * prompt. Helpers flatten the drawer menu, press back, count repeated exit questions, and read the
 * backend seed file for expected counts.
 */
package com.evravex.field.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;
import com.evravex.field.WithBackend;
import com.evravex.field.activity.SettingActivity;
import com.evravex.field.fragment.AvailableDriverFragment;
import com.evravex.field.fragment.CheckInDriverFragment;
import com.evravex.field.fragment.DriverFragment;
import com.evravex.field.fragment.DynamicInspectionFormFragment;
import com.evravex.field.fragment.DynamicInspectionFragment;
import com.evravex.field.fragment.EscortFragment;
import com.evravex.field.fragment.ProfileFragment;
import com.evravex.field.fragment.RhmFragment;
import com.evravex.field.fragment.SupervisorFragment;
import com.evravex.field.fragment.VehicleFragment;
import com.evravex.field.fragment.VehicleTrackingFragment;
import com.evravex.field.model.GetAllVendorModel;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen: drawer, vendor choice, profile, settings and leaving. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends WithBackend {

    /**
     * Mobile number of the escort user. The drawer header shows it with a 91 prefix, while the
     * login uses the bare number.
     */
    private static final String ESCORT = "9800000004";

    /** The titles of the drawer's entries, section headers left out. */
    private static List<String> entries(Activity home) {
        // Walks the menu only one level deep. An item with a submenu contributes its children's
        // titles instead of its own, so section headers never appear in the result.
        List<String> titles = new ArrayList<>();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.hasSubMenu())
                titles.add(item.getTitle().toString());
            else
                for (int j = 0; j < item.getSubMenu().size(); j++)
                    titles.add(item.getSubMenu().getItem(j).getTitle().toString());
        }
        return titles;
    }

    /** Back on home, and the dialog it raises. */
    private static List<String> back(Activity home) {
        // Back is pressed and the looper idled so that any dialog it raises is showing before its
        // texts are read. An empty list means no dialog appeared.
        home.onBackPressed();
        Screens.idle();
        return Screens.dialogTexts();
    }

    /** Answers Cancel to the plain exit question until back asks something else; how many times. */
    private static int plainExitQuestions(Activity home) {
        // Capped at 20 so a dialog that never changes cannot loop forever, which means a result of
        // 20 signals the cap was reached. The loop stops at the first back press whose dialog
        // lacks the exit question, and that dialog is left open for the caller.
        int plain = 0;
        while (plain < 20 && back(home).contains("Do you want to exit the app?")) {
            Screens.press("Cancel");
            plain++;
        }
        return plain;
    }

    private static JsonObject seed() throws Exception {
        // The path is relative to the working directory, so tests must run from the module root.
        // Each call parses the file again.
        try (FileReader reader = new FileReader("stubs/backend/seed.json")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    public void drawerShowsOnlyTheEntriesTheConfigurationAllows() {
        Activity home = Session.login(Session.BRANCH_CODE, ESCORT, "Escort@123");

        // the escort's configuration hides drivers, vehicles, escorts, supervisors and hazards
        assertEquals(Arrays.asList("Profile", "Live Tracking", "Dynamic Inspection", "Settings", "Sign Out"), entries(home));
        // Header 0 is the drawer's header layout, which shows the logged-in user's name and
        // prefixed number.
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Meena Iyer", Screens.text(header, R.id.text_view_nav_header_user_name));
        assertEquals("919800000004", Screens.text(header, R.id.text_view_nav_header_user_mobile_number));
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        Activity home = Session.loginAsSupervisor();

        // Screens.drawer returns the fragment the entry opened, so comparing its class identifies
        // the screen.
        assertEquals(DriverFragment.class, Screens.drawer(home, "All Drivers").getClass());
        assertNull("a vendor's supervisor picks no vendor", Screens.dialog());
        assertEquals("All Drivers", home.getTitle().toString());
        assertEquals(CheckInDriverFragment.class, Screens.drawer(home, "Check-in Drivers").getClass());
        assertEquals(AvailableDriverFragment.class, Screens.drawer(home, "Available Drivers").getClass());
        assertEquals(VehicleFragment.class, Screens.drawer(home, "All Vehicles").getClass());
        assertEquals(EscortFragment.class, Screens.drawer(home, "All Escorts").getClass());
        assertEquals(VehicleTrackingFragment.class, Screens.drawer(home, "Live Tracking").getClass());
        assertEquals(RhmFragment.class, Screens.drawer(home, "Route Hazard Management").getClass());
        assertEquals(DynamicInspectionFormFragment.class, Screens.drawer(home, "Dynamic Inspection").getClass());
        assertEquals(ProfileFragment.class, Screens.drawer(home, "Profile").getClass());
        // the supervisors' list is per vendor, so it always asks for one
        Screens.drawer(home, "All Supervisors");
        Screens.chooseVendor("Swift Cabs");
        assertEquals(SupervisorFragment.class, Screens.fragment(home).getClass());
        // 11 is the id of the vendor chosen in the dialog, passed to the fragment in its arguments
        // bundle.
        assertEquals(11, Screens.fragment(home).getArguments().getInt("BUNDLE_VENDOR_ID"));

        Screens.drawer(home, "Settings");
        // Settings starts a separate activity rather than swapping a fragment, so the test checks
        // it through the next started intent.
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Screens.drawer(home, "Sign Out");
        assertTrue(Screens.dialogTexts().contains("Do you want to sign out?"));
        Screens.press("Cancel");
        assertFalse(home.isFinishing());
    }

    @Test
    public void clientWithoutDynamicFormListsItsActiveInspectionTypes() {
        Activity home = Session.login("FLEET05", "9800000501", "Vendor@123");

        // The drawer here lists the server's inspection types instead of a single generic entry,
        // leaving out the inactive one.
        List<String> titles = entries(home);
        assertTrue(titles.contains("Weekly Inspection"));
        assertFalse("inactive type", titles.contains("Festival Inspection"));
        assertFalse(titles.contains("Vehicle Inspection"));
        Fragment inspection = Screens.drawer(home, "Weekly Inspection");
        assertEquals(DynamicInspectionFragment.class, inspection.getClass());
        // The type's name reaches the fragment through its arguments and is shown as the screen
        // title.
        assertEquals("Weekly Inspection", inspection.getArguments().getString("BUNDLE_SCREEN_TITLE"));
    }

    @Test
    public void profileShowsTheStoredUser() throws Exception {
        Activity home = Session.loginAsSupervisor();
        // The expected counts are derived from the seed instead of fixed numbers, so changing
        // vendor 11's drivers or vehicles there does not break this test.
        int drivers = 0;
        int vehicles = 0;
        for (JsonElement driver : seed().getAsJsonArray("drivers"))
            drivers += driver.getAsJsonObject().get("vendorId").getAsInt() == 11 ? 1 : 0;
        for (JsonElement vehicle : seed().getAsJsonArray("vehicles"))
            vehicles += vehicle.getAsJsonObject().get("vendorId").getAsInt() == 11 ? 1 : 0;

        View profile = Screens.fragment(home).getView();
        assertEquals(Arrays.asList("Ravi Kumar", "919800000001", "Swift Cabs", "LoggedIn as - supervisor team",
                String.valueOf(drivers), "Drivers", String.valueOf(vehicles), "Vehicles"), Screens.texts(profile));
    }

    @Test
    public void transportProfileHasNoVendorOrCounts() {
        Activity home = Session.loginAsTransport();

        // A transport user's profile ends after the role line, with no vendor name and no driver
        // or vehicle counts.
        assertEquals(Arrays.asList("Anita Shah", "919800000002", "LoggedIn as - transport team"), Screens.texts(Screens.fragment(home).getView()));
    }

    @Test
    public void settingsShowsTheAppVersion() {
        Activity home = Session.loginAsSupervisor();

        Screens.drawer(home, "Settings");
        Activity settings = Screens.follow(home);
        assertEquals(SettingActivity.class, settings.getClass());
        // If the version text is missing, the assertion message carries a description of the
        // settings screen.
        assertTrue(Screens.describe(settings), Screens.texts(settings).contains("Version 1.0"));
    }

    @Test
    public void transportUserPicksAVendorOfTheFacilities() {
        Activity home = Session.loginAsTransport();
        // a transport user of several facilities gets both route searches instead of "Live Tracking"
        List<String> titles = entries(home);
        assertTrue(titles.containsAll(Arrays.asList("All Routes", "Vendor Routes")));
        assertFalse(titles.contains("Live Tracking"));

        Screens.drawer(home, "All Drivers");
        // The vendor dialog opens only after the vendors load, hence the wait before its texts are
        // read.
        Screens.waitForDialog("Choose Vendor");
        // the vendors of both facilities of the user, none of another branch
        assertEquals(Arrays.asList("Choose Vendor", "Swift Cabs", "Metro Wheels", "Annex Movers", "Cancel", "Proceed"),
                Screens.dialogTexts());
        // Proceed with no vendor selected is refused with a toast, and the dialog stays open.
        Screens.press("Proceed");
        assertEquals("Please choose a vendor.", Screens.toast());
        assertTrue("still asking", Screens.dialogTexts().contains("Annex Movers"));
        Screens.chooseVendor("Annex Movers");

        Fragment drivers = Screens.fragment(home);
        assertEquals(DriverFragment.class, drivers.getClass());
        // 13 is the chosen vendor's id; the fragment also receives the whole list of three
        // vendors.
        assertEquals(13, drivers.getArguments().getInt("BUNDLE_VENDOR_ID"));
        assertEquals("All Drivers", drivers.getArguments().getString("BUNDLE_SCREEN_TITLE"));
        List<GetAllVendorModel> vendors = drivers.getArguments().getParcelableArrayList("PARCELABLE_VENDOR_LIST");
        assertEquals(3, vendors.size());
    }

    @Test
    public void vendorListIsFetchedOnceAndKept() throws Exception {
        Activity home = Session.loginAsTransport();
        // Stopping the backend happens inside the try, so the finally block restarts it even when
        // an assertion fails midway, instead of leaving it stopped for later tests.
        try {
            // no reply: the user is told, and nothing is kept
            StandIn.stop();
            Screens.drawer(home, "All Vehicles");
            Screens.waitForDialog("Error");
            Screens.press("OK");
            // After the failed fetch the screen stays on the profile fragment that was showing
            // before.
            assertEquals(ProfileFragment.class, Screens.fragment(home).getClass());

            StandIn.start();
            Screens.drawer(home, "All Vehicles");
            Screens.chooseVendor("Swift Cabs");
            assertEquals(VehicleFragment.class, Screens.fragment(home).getClass());

            // with the server gone, the kept list still serves the next choice, and every screen gets it
            StandIn.stop();
            Screens.drawer(home, "Profile");
            // With the backend stopped, the profile fragment still gets the three kept vendors in
            // its arguments.
            assertEquals(3, Screens.fragment(home).getArguments().getParcelableArrayList("PARCELABLE_VENDOR_LIST").size());
            Screens.drawer(home, "Available Drivers");
            assertEquals(Arrays.asList("Choose Vendor", "Swift Cabs", "Metro Wheels", "Annex Movers", "Cancel", "Proceed"),
                    Screens.dialogTexts());
            Screens.chooseVendor("Metro Wheels");
            assertEquals(AvailableDriverFragment.class, Screens.fragment(home).getClass());
            assertEquals(12, Screens.fragment(home).getArguments().getInt("BUNDLE_VENDOR_ID"));
        } finally {
            StandIn.start();
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity home = Session.loginAsSupervisor();

        // an open drawer is only closed
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, so it is open at once and the first back press
        // has something to close.
        drawer.openDrawer(GravityCompat.START, false);
        assertEquals(Arrays.asList(), back(home));
        // the drawer slides shut frame by frame
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            // Each step advances the main looper by one 16 ms frame and lets the drawer's scroller
            // move. The limit of 100 frames (1.6 s) makes a stuck drawer fail the assertion below
            // instead of hanging.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Once the drawer is shut, back no longer just closes it and asks about exiting instead.
        assertEquals(Arrays.asList("Do you want to exit the app?", "Cancel", "Yes"), back(home));
        Screens.press("Cancel");
        assertFalse(home.isFinishing());
        back(home);
        Screens.press("Yes");
        assertTrue(home.isFinishing());
    }

    @Test
    public void ratingPromptComesBackUntilRated() {
        Activity home = Session.loginAsSupervisor();

        // the count starts at 1 and each plain exit question raises it; past 9 the rating is asked
        assertEquals(9, plainExitQuestions(home));
        assertTrue(Screens.dialogTexts().contains("Rate the App"));
        Screens.press("Later");
        assertTrue(home.isFinishing());

        // "Later" puts it off for five exits
        home = Screens.launch();
        // After Later, five plain exit questions come before the rating prompt returns.
        assertEquals(5, plainExitQuestions(home));
        Screens.press("Rate Now");
        Intent store = shadowOf(home).getNextStartedActivity();
        // Rate Now opens the store page for the app's own package and finishes home.
        assertEquals("market://details?id=com.evravex.field", store.getDataString());
        assertTrue(home.isFinishing());

        // once rated, this version never asks again
        home = Screens.launch();
        // 20 is the helper's cap, so reaching it means twenty back presses passed without a rating
        // prompt.
        assertEquals(20, plainExitQuestions(home));
    }
}
