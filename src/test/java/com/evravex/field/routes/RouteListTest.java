/*
 * Searches the live tracking list as several logins and clients and checks the rows, the route
 * total and texts on single rows. Each test logs in, opens the list through LiveTrackingScreen and
 * fills the search form: the vendor supervisor uses normal search, advanced search and a route
 * status filter, the transport team uses the vendor-wise and all-routes entries, and two other
 * clients show the asset booking and request type fields. A row names a zone, the total counts
 * routes, so one row can stand for several routes. SUPERVISOR is shared with RouteActionsTest.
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
import com.evravex.field.trips.RouteScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The route list of live tracking: the normal search, the advanced search by trip type, shift and
 * date, the vendor-wise form of the transport team and the asset-booking fields. The list has one
 * row per zone with the number of its routes.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteListTest extends WithBackend {

    /** A supervisor of Swift Cabs (vendor 11) with two facilities. */
    static final String SUPERVISOR = "9800000008", SUPERVISOR_PASSWORD = "Routes@123";

    @Test
    public void supervisorFindsTheVendorsRoutesByEmployeeAndByShift() {
        Activity home = Session.login(Session.BRANCH_CODE, SUPERVISOR, SUPERVISOR_PASSWORD);
        LiveTrackingScreen screen = LiveTrackingScreen.open(home, "Live Tracking");
        // The asset type spinner only appears for clients with asset booking, as in the last test
        // but one.
        assertFalse("no asset booking for this client", home.findViewById(R.id.spinner_live_tracking_asset_etms_type).isShown());

        // Normal search rows carry the zone name without the number prefix that advanced search
        // rows have.
        home.findViewById(R.id.radio_button_normal_search_live_tracking).performClick();
        screen.choose(R.id.spinner_dialog_live_tracking_route_search_by, "Employee ID");
        ((EditText) home.findViewById(R.id.autoComplete_live_tracking_normal_search)).setText("E1006");
        screen.search();
        assertEquals(Collections.singletonList("North Zone"), screen.rows());
        assertEquals("1", screen.total());

        // Modify search brings back the form; the advanced radio must be chosen again before its
        // spinners are used.
        home.findViewById(R.id.txt_button_live_tracking_modify_search).performClick();
        home.findViewById(R.id.radio_button_advance_search_live_tracking).performClick();
        // Before a trip type is chosen the shift list holds the first trip type's shifts.
        assertEquals(Arrays.asList("07:00:00", "09:00:00", "10:00:00"), screen.entries(R.id.spinner_cab_request_dialog_live_tracking_route_sort_shift_time));
        screen.advancedSearch("PICKUP", "09:00:00");
        assertEquals(Arrays.asList("1 - East Zone", "3 - North Zone"), screen.rows());
        // The total counts routes, not rows: East Zone's two routes plus North Zone's one give 3.
        assertEquals("3", screen.total());
        assertEquals("2", screen.rowText("1 - East Zone", R.id.total_route_notify_text));
        // The vehicle numbers of the zone's routes are joined with a comma and a space.
        assertEquals("KA01AB1001, KA01AB1002", screen.rowText("1 - East Zone", R.id.txt_live_tracking_route_vehicle_number));
        // 4 seats left in the Innova of route 501 and 3 in the Dzire of route 506; the cab-less 503 has none
        assertEquals("7", screen.rowText("1 - East Zone", R.id.txt_live_tracking_route_available_seat));
        // North Zone's only route is the cab-less 503, so no seats are free there.
        assertEquals("0", screen.rowText("3 - North Zone", R.id.txt_live_tracking_route_available_seat));
    }

    @Test
    public void routeStatusNarrowsTheAdvancedSearchAndNoMatchGoesBackToTheForm() {
        Activity home = Session.login(Session.BRANCH_CODE, SUPERVISOR, SUPERVISOR_PASSWORD);
        LiveTrackingScreen screen = LiveTrackingScreen.open(home, "Live Tracking");
        // supervisors are not offered the escort-required filter
        assertFalse(screen.entries(R.id.spinner_dialog_live_tracking_route_type).contains("Escort Required"));
        // The status filter is set before advancedSearch, which sets only trip type, shift and
        // date.
        screen.choose(R.id.spinner_dialog_live_tracking_route_type, "Vehicle Allocated, Not Closed");
        screen.advancedSearch("PICKUP", "09:00:00");
        // North Zone drops out because its route has no vehicle allocated.
        assertEquals(Collections.singletonList("1 - East Zone"), screen.rows());

        home.findViewById(R.id.txt_button_live_tracking_modify_search).performClick();
        screen.choose(R.id.spinner_dialog_live_tracking_route_type, "Special Routes");
        // The other fields of the form keep their values, so only the status changes between the
        // two searches.
        screen.search();
        assertTrue(Screens.texts(home).contains("No routes found."));
        assertTrue(home.findViewById(R.id.route_search_submit).isShown());
        // With no match the form stays open and the total holder is hidden.
        assertFalse(home.findViewById(R.id.linear_layout_live_tracking_total_route_count_holder).isShown());
    }

    @Test
    public void transportTeamSearchesOneVendorThenAnotherAndAllVendors() {
        Activity home = Session.loginAsTransport();
        Screens.drawer(home, "Vendor Routes");
        // This entry asks for a vendor before the list appears, so the list is picked up with
        // shown() rather than open().
        Screens.waitForDialog("Choose Vendor");
        Screens.chooseVendor("Metro Wheels");
        LiveTrackingScreen screen = LiveTrackingScreen.shown(home);
        assertTrue(Screens.texts(home).contains("Metro Wheels"));
        screen.advancedSearch("PICKUP", "10:00:00");
        assertEquals(Collections.singletonList("4 - West Zone"), screen.rows());

        // the vendor name on the list changes the vendor and searches again
        home.findViewById(R.id.vendor_name).performClick();
        Screens.chooseVendor("Swift Cabs");
        // Choosing another vendor searches again by itself; waitForResult returns on the no-route
        // message.
        screen.waitForResult();
        assertTrue(Screens.texts(home).contains("No routes found."));
        assertTrue(Screens.texts(home).contains("Swift Cabs"));

        screen = LiveTrackingScreen.open(home, "All Routes");
        // The all-routes list has no vendor name, and it shows the supervisor's vendor's rows too.
        assertFalse("no vendor on the all-routes search", home.findViewById(R.id.vendor_name).isShown());
        screen.advancedSearch("PICKUP", "09:00:00");
        assertEquals(Arrays.asList("1 - East Zone", "3 - North Zone"), screen.rows());
    }

    @Test
    public void assetBookingFieldsWhenTheClientAsksForThem() {
        Activity home = Session.login("FLEET06", "9800000601", "Vendor@123");
        LiveTrackingScreen screen = LiveTrackingScreen.open(home, "Live Tracking");
        assertEquals(Arrays.asList("Employee Trips", "Asset Booking"), screen.entries(R.id.spinner_live_tracking_asset_etms_type));

        // Asset booking replaces the trip types with asset ones and hides the trip type radio
        // group.
        screen.choose(R.id.spinner_live_tracking_asset_etms_type, "Asset Booking");
        assertEquals(Arrays.asList("Asset Pickup", "Asset Drop"), screen.entries(R.id.spinner_cab_request_dialog_live_tracking_route_sort_trip_type));
        assertFalse("no ad hoc time for asset trips", home.findViewById(R.id.radio_group_trip_type_search_live_tracking).isShown());
        screen.advancedSearch("Asset Pickup", "11:00:00");
        assertEquals(Collections.singletonList("62 - Dock Zone"), screen.rows());

        home.findViewById(R.id.txt_button_live_tracking_modify_search).performClick();
        screen.choose(R.id.spinner_live_tracking_asset_etms_type, "Employee Trips");
        // Switching back restores the employee trip types and the radio group.
        assertEquals(Arrays.asList("PICKUP", "DROP"), screen.entries(R.id.spinner_cab_request_dialog_live_tracking_route_sort_trip_type));
        assertTrue(home.findViewById(R.id.radio_group_trip_type_search_live_tracking).isShown());
        screen.advancedSearch("PICKUP", "09:00:00");
        assertEquals(Collections.singletonList("61 - Harbour Zone"), screen.rows());
    }

    @Test
    public void clientWithMultipleShiftTypesSearchesTheShiftsOfOneRequestType() {
        Activity home = Session.login("SHELL03", "9800000301", "Vendor@123");
        LiveTrackingScreen screen = LiveTrackingScreen.open(home, "Live Tracking");
        // Regular comes first, so the shift list opens with Regular's shifts.
        assertEquals(Arrays.asList("Regular", "Adhoc"), screen.entries(R.id.spinner_live_tracking_request_type));
        assertEquals(Collections.singletonList("08:00:00"), screen.entries(R.id.spinner_cab_request_dialog_live_tracking_route_sort_shift_time));
        // Choosing Adhoc replaces the shift list; choose inside advancedSearch waits for the new
        // list to settle and hold 10:00:00.
        screen.choose(R.id.spinner_live_tracking_request_type, "Adhoc");
        screen.advancedSearch("PICKUP", "10:00:00");
        assertEquals(Collections.singletonList("10:00:00"), screen.entries(R.id.spinner_cab_request_dialog_live_tracking_route_sort_shift_time));
        assertEquals(Collections.singletonList("32 - Temple Zone"), screen.rows());
        Activity details = RouteScreen.fromRow(home, "32 - Temple Zone");
        // The route's card in the details repeats the request type chosen on the list.
        assertEquals("Adhoc", Screens.text(RouteScreen.card(details, 522), R.id.tv_live_tracking_group_child_req_type));
    }
}
