/*
 * Drives actions on the route list and checks what the backend returns afterwards, each test on
 * its own trip type and shift so one test's merge, rejection or swap cannot change another's rows.
 * supervisorList logs in the vendor supervisor shared with RouteListTest and runs an advanced
 * search, chooseForMerge puts the list into the state where a merge can be submitted, and
 * openSwapDialog opens the vendor icon's dialog on a row. After each action the list is searched
 * or reloaded again, so the assertions read fresh rows rather than what the screen showed before.
 */
package com.evravex.field.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * What is done on the route list: merging routes into a master route, a supervisor rejecting a
 * route, the transport team giving a route to another vendor. Each test works on its own shift.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteActionsTest extends WithBackend {

    /**
     * Returns only once advancedSearch has seen rows or the no-route message, so callers can read
     * rows() at once.
     */
    private static LiveTrackingScreen supervisorList(String tripType, String shiftTime) {
        Activity home = Session.login(Session.BRANCH_CODE, RouteListTest.SUPERVISOR, RouteListTest.SUPERVISOR_PASSWORD);
        LiveTrackingScreen screen = LiveTrackingScreen.open(home, "Live Tracking");
        screen.advancedSearch(tripType, shiftTime);
        return screen;
    }

    /** Long-presses the routes to merge, confirms, then taps the master route. */
    private static void chooseForMerge(LiveTrackingScreen screen, String merged, String master) {
        // The long-press enters selection mode; idle lets the count label update before it must
        // read 1.
        screen.row(merged).performLongClick();
        Screens.idle();
        assertEquals("1", Screens.text(screen.home, R.id.tv_live_tracking_lbl_selected_route_count));
        // Confirming the merge dialog makes the next row tap pick the master, and a shown submit
        // button proves that state was reached.
        screen.home.findViewById(R.id.fab_live_tracking_merger_routes).performClick();
        Screens.waitForDialog("Merging Routes");
        Screens.press("Confirm");
        screen.row(master).performClick();
        Screens.idle();
        assertTrue(screen.home.findViewById(R.id.btn_live_tracking_merger_routes_submit).isShown());
    }

    @Test
    public void supervisorMergesARouteIntoItsMasterAfterCancellingOnce() {
        LiveTrackingScreen screen = supervisorList("PICKUP", "09:00:00");
        assertEquals(Arrays.asList("1 - East Zone", "3 - North Zone"), screen.rows());

        chooseForMerge(screen, "3 - North Zone", "1 - East Zone");
        // Cancel must leave merge mode, and searching again reloads from the backend to prove
        // nothing was merged.
        screen.home.findViewById(R.id.btn_live_tracking_merger_routes_cancel).performClick();
        Screens.idle();
        assertFalse(screen.home.findViewById(R.id.btn_live_tracking_merger_routes_submit).isShown());
        screen.search();
        assertEquals("cancel left both routes", Arrays.asList("1 - East Zone", "3 - North Zone"), screen.rows());

        chooseForMerge(screen, "3 - North Zone", "1 - East Zone");
        screen.home.findViewById(R.id.btn_live_tracking_merger_routes_submit).performClick();
        // The confirmation numbers each merged route, so the single merged route appears as item 1
        // above the master.
        Screens.waitForDialog("1.3-North Zone\n\nAbove Routes are Merging into \n\n1-East Zone\n");
        Screens.press("Confirm");
        Screens.waitForDialog("Selected Routes are Merged Successfully");
        Screens.press("Continue");
        // waitForResult can return while the old two rows still show, so the single-row list is
        // waited for separately.
        screen.waitForResult();
        Screens.waitUntil(() -> screen.rows().size() == 1);
        assertEquals(Collections.singletonList("1 - East Zone"), screen.rows());
        // route 503's employee now takes a seat in route 501's Innova
        assertEquals("6", screen.rowText("1 - East Zone", R.id.txt_live_tracking_route_available_seat));
        // The zone still counts two routes, 501 and 506, because 503 was absorbed into 501 rather
        // than added as a route.
        assertEquals("2", screen.rowText("1 - East Zone", R.id.total_route_notify_text));
    }

    @Test
    public void mergeIntoARouteWithoutACabIsRefusedAndChangesNothing() {
        // The DROP 18:00 shift is used by no other test here, so a refused merge leaves the other
        // tests' rows alone.
        LiveTrackingScreen screen = supervisorList("DROP", "18:00:00");
        assertEquals(Arrays.asList("2 - South Zone", "7 - Central Zone"), screen.rows());
        chooseForMerge(screen, "2 - South Zone", "7 - Central Zone");
        screen.home.findViewById(R.id.btn_live_tracking_merger_routes_submit).performClick();
        Screens.press("Confirm");
        // The refusal names the merged route's zone, trip type and shift and the seats it would
        // need in the master's cab.
        Screens.waitForDialog("No cab of the master route has 2 free seats for South Zone (DROP 18:00).");
        Screens.press("Ok");
        // After Ok the list leaves merge mode, and a new search shows both routes as before.
        assertFalse(screen.home.findViewById(R.id.btn_live_tracking_merger_routes_submit).isShown());
        screen.search();
        assertEquals(Arrays.asList("2 - South Zone", "7 - Central Zone"), screen.rows());
    }

    @Test
    public void supervisorRejectsARouteAndItLeavesTheVendorsList() {
        // The 07:00 pickup shift holds this one route, so after rejection the list must become
        // empty.
        LiveTrackingScreen screen = supervisorList("PICKUP", "07:00:00");
        assertEquals(Collections.singletonList("5 - Airport Zone"), screen.rows());
        // For a supervisor the vendor icon on a row asks to reject the route instead of opening
        // the swap dialog.
        screen.row("5 - Airport Zone").findViewById(R.id.iv_live_tracking_group_swap_vendor).performClick();
        Screens.waitForDialog("Do you want to reject this route?");
        Screens.press("Yes");
        Screens.waitForDialog("Route rejected.");
        Screens.press("OK");
        screen.waitForResult();
        // The no-route text appears only once the reloaded list no longer holds the rejected
        // route.
        Screens.waitUntil(() -> Screens.texts(screen.home).contains("No routes found."));
    }

    @Test
    public void transportTeamGivesARouteToAnotherVendor() {
        Activity home = Session.loginAsTransport();
        // The transport team's entry lists routes of every vendor, so the route stays visible
        // after it changes vendor.
        LiveTrackingScreen screen = LiveTrackingScreen.open(home, "All Routes");
        screen.advancedSearch("PICKUP", "10:00:00");
        assertEquals(Collections.singletonList("4 - West Zone"), screen.rows());

        openSwapDialog(screen, "4 - West Zone");
        assertTrue(Screens.dialogTexts().containsAll(Arrays.asList("Swap Vendor", "Allocated vendor :", "Metro Wheels")));
        Screens.press("Swap");
        // Pressing Swap with no vendor or reason gives a toast and keeps the dialog open, so the
        // spinners below can still be set.
        assertEquals("no vendor or reason chosen", "Select Valid Input", Screens.toast());
        Screens.select(Screens.dialog().findViewById(R.id.spinner_swap_vendor_list), "Swift Cabs");
        Screens.select(Screens.dialog().findViewById(R.id.spinner_swap_vendor_reason_list), "Vehicle Breakdown");
        ((EditText) Screens.dialog().findViewById(R.id.edit_text_swap_vendor_remarks)).setText("Metro cab broke down");
        Screens.press("Swap");
        Screens.waitForToast("Vendor Swap Successful");
        // Reloads the list so the row is rebuilt with the new vendor before the dialog is opened
        // again.
        screen.waitForResult();

        // Reopening reads the allocation from the backend, showing the new vendor in place of the
        // old one.
        openSwapDialog(screen, "4 - West Zone");
        assertTrue(Screens.dialogTexts().contains("Swift Cabs"));
        assertFalse(Screens.dialogTexts().contains("Metro Wheels"));
    }

    private static void openSwapDialog(LiveTrackingScreen screen, String row) {
        // The row is waited for because the list may still be reloading after a swap.
        Screens.waitUntil(() -> screen.rows().contains(row));
        screen.row(row).findViewById(R.id.iv_live_tracking_group_swap_vendor).performClick();
        Screens.waitForDialog("Swap Vendor");
    }
}
