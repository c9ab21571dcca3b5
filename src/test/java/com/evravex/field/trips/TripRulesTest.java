package com.evravex.field.trips;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;
import com.evravex.field.activity.EditRouteActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TripRulesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        StandIn.stop();
    }

    static void waitForDialog(String text) {
        Screens.waitUntil(() -> Screens.dialogTexts().contains(text));
    }

    /** Presses a route's trip button and confirms the server's answer. */
    static void trip(Activity screen, int routeId, String answer) {
        RouteScreen.click(screen, routeId, R.id.button_group_child_route_start_trip);
        waitForDialog(answer);
        Screens.press("OK");
    }

    @Test
    public void boardingIsRefusedToAnotherRoutesEscortAndAfterTheTrip() {
        Session.login(Session.BRANCH_CODE, "9800000004", "Escort@123");
        Activity other = RouteScreen.open(1, 11);
        BoardingStatusTest.mark(other, 501, "E1001", R.id.radio_button_sub_live_tracking_pickup_drop);
        waitForDialog("Only the escort of this route can update its boarding status.");
        assertEquals("", BoardingStatusTest.boarding(1, 501, "E1001"));

        Activity own = RouteScreen.open(5, 11);
        RouteScreen.click(own, 505, R.id.button_group_child_route_start_trip);
        Dialog odometer = Screens.dialog();
        ((EditText) odometer.findViewById(R.id.tv_odometer_reading)).setText("500");
        odometer.findViewById(R.id.btnOdometerValidate).performClick();
        waitForDialog("Trip started.");
        Screens.press("OK");
        trip(own, 505, "Trip ended.");
        BoardingStatusTest.mark(RouteScreen.open(5, 11), 505, "E1010", R.id.radio_button_sub_live_tracking_no_show);
        waitForDialog("The trip of this route has ended.");
        assertEquals("", BoardingStatusTest.boarding(5, 505, "E1010"));
    }

    /** Fills the add employee form of route 501 and sends it. */
    static void addEmployee(Activity screen, String employeeId, String time, int facility) {
        RouteScreen.click(screen, 501, R.id.button_add_employee);
        Dialog add = Screens.dialog();
        ((Spinner) add.findViewById(R.id.spinner_facility_select)).setSelection(facility);
        ((EditText) add.findViewById(R.id.edit_empId)).setText(employeeId);
        ((EditText) add.findViewById(R.id.edit_sequence_time)).setText(time);
        add.findViewById(R.id.addEmployee).performClick();
        Screens.idle();
    }

    @Test
    public void addingAnEmployeeChecksTheFormTheEmployeeAndTheFacility() {
        Session.loginAsTransport();
        Activity screen = RouteScreen.open(1, 11);
        addEmployee(screen, "E1011", "", 0);
        assertEquals("All Fields Mandatory", ShadowToast.getTextOfLatestToast());
        addEmployee(screen, "E9999", "08:40", 0);
        waitForDialog("This employee ID does not exist.");
        Screens.press("OK");
        addEmployee(screen, "E1004", "08:40", 0);
        waitForDialog("A request for this employee already exists.");
        Screens.press("OK");
        addEmployee(screen, "E1011", "08:40", 1);
        waitForDialog("This employee belongs to another facility.");
        Screens.press("OK");
        assertEquals(3, RouteScreen.employees(RouteScreen.card(RouteScreen.open(1, 11), 501)).size());
    }

    /** Opens the edit screen of a route and gives it the cab of the driver. */
    static void changeCab(Activity screen, int routeId, String driver, String answer) {
        RouteScreen.click(screen, routeId, R.id.button_group_child_route_edit_bucket);
        Screens.press("OK");
        Activity edit = Robolectric.buildActivity(EditRouteActivity.class,
                RouteScreen.startedForResult(screen, EditRouteActivity.class)).setup().get();
        Spinner drivers = edit.findViewById(R.id.spinner_edit_route_driver_name);
        for (int i = 0; i < drivers.getCount(); i++)
            if (drivers.getItemAtPosition(i).equals(driver))
                drivers.setSelection(i);
        Screens.idle();
        edit.findViewById(R.id.button_edit_route_change).performClick();
        Screens.press("OK");
        waitForDialog(answer);
        Screens.press("OK");
    }

    @Test
    public void aCabServesOneClosedRouteOfATripAndStaysOnAStartedTrip() {
        Session.loginAsSupervisor();
        Activity screen = RouteScreen.open(1, 11);
        RouteScreen.click(screen, 506, R.id.button_group_child_route_close_route);
        Screens.waitUntil(() -> "Bucket closed successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // route 501 (same date, trip type and shift) is given 506's cab and cannot be closed with it
        changeCab(screen, 501, "Rakesh Singh", "Route updated.");
        RouteScreen.click(RouteScreen.open(1, 11), 501, R.id.button_group_child_route_close_route);
        waitForDialog("This vehicle is already allocated to another route.");
        Screens.press("OK");

        Activity again = RouteScreen.open(1, 11);
        trip(again, 501, "Trip started.");
        changeCab(again, 501, "Sunil Yadav", "The trip of this route has started; its cab cannot be changed.");
        assertEquals("KA01AB1002", RouteScreen.text(RouteScreen.card(RouteScreen.open(1, 11), 501),
                R.id.tv_live_tracking_group_child_vehicle_number));
    }

    @Test
    public void aRouteWithoutACabHasNoSeatForAnEscortAndCannotClose() {
        Session.loginAsSupervisor();
        Activity screen = RouteScreen.open(3, 11);
        assertEquals("DUMMY-503", RouteScreen.text(RouteScreen.card(screen, 503), R.id.tv_live_tracking_group_child_vehicle_number));
        RouteScreen.click(screen, 503, R.id.relative_layout_item_group_child_route_escort_image_holder);
        waitForDialog("Choose Escort");
        ListView escorts = ((AlertDialog) Screens.dialog()).getListView();
        escorts.performItemClick(escorts.getChildAt(0), 0, 0);
        Screens.press("Proceed");
        waitForDialog("No seat is available for an escort in this route.");
        Screens.press("Ok");
        RouteScreen.click(screen, 503, R.id.button_group_child_route_close_route);
        waitForDialog("Assign a real vehicle to this route before closing it.");
    }
}
