/*
 * Robolectric tests of the server's rules on route edits, each seen as the message of a refused
 * action. They cover the add employee form's mandatory fields, unknown or already requested
 * employees, and the wrong facility. They also check that a cab serves only one closed route of a
 * trip and stays fixed once the trip has started, and that a route without a cab has no escort
 * seat and cannot close. addEmployee fills the add dialog of route 501, and changeCab goes through
 * the edit screen and waits for the expected answer.
 */
package com.evravex.field.trips;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.activity.EditRouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TripRulesTest extends WithBackend {

    /** Fills the add employee form of route 501 and sends it. */
    static void addEmployee(Activity screen, String employeeId, String time, String facility) {
        // Always route 501; the add dialog is read from Screens.dialog right after the click.
        RouteScreen.click(screen, 501, R.id.button_add_employee);
        Dialog add = Screens.dialog();
        // The facility is chosen per call, so the same form can be tried against different
        // facilities.
        Screens.select(add.findViewById(R.id.spinner_facility_select), facility);
        ((EditText) add.findViewById(R.id.edit_empId)).setText(employeeId);
        ((EditText) add.findViewById(R.id.edit_sequence_time)).setText(time);
        add.findViewById(R.id.addEmployee).performClick();
        // Idling lets the form check or the request run; callers then wait for the toast or dialog
        // that follows.
        Screens.idle();
    }

    @Test
    public void addingAnEmployeeChecksTheFormTheEmployeeAndTheFacility() {
        Activity home = Session.loginAsTransport();
        Activity screen = RouteScreen.fromList(home, "1 - East Zone", "PICKUP", "09:00:00");
        // The empty time fails the form check before any request is sent, so the answer is a toast
        // rather than a dialog.
        addEmployee(screen, "E1011", "", "North Depot");
        assertEquals("All Fields Mandatory", Screens.toast());
        // E9999 is unknown to the server.
        addEmployee(screen, "E9999", "08:40", "North Depot");
        Screens.waitForDialog("This employee ID does not exist.");
        Screens.press("OK");
        // E1004 already rides route 502 in the seed, so the server reports an existing request.
        addEmployee(screen, "E1004", "08:40", "North Depot");
        Screens.waitForDialog("A request for this employee already exists.");
        Screens.press("OK");
        addEmployee(screen, "E1011", "08:40", "North Annex");
        Screens.waitForDialog("This employee belongs to another facility.");
        Screens.press("OK");
        // Every attempt was refused, so the reopened card still has its three seeded employees.
        assertEquals(3, RouteScreen.employees(RouteScreen.card(RouteScreen.fromRow(home, "1 - East Zone"), 501)).size());
    }

    /** Opens the edit screen of a route and gives it the cab of the driver. */
    static void changeCab(Activity screen, int routeId, String driver, String answer) {
        // The edit button, its OK prompt, then the EditRouteActivity that the screen started,
        // built here from the captured intent.
        RouteScreen.click(screen, routeId, R.id.button_group_child_route_edit_bucket);
        Screens.press("OK");
        Activity edit = Robolectric.buildActivity(EditRouteActivity.class,
                RouteScreen.startedForResult(screen, EditRouteActivity.class)).setup().get();
        // Choosing the driver also brings that driver's cab, which is what the change sends.
        Screens.select(edit.findViewById(R.id.spinner_edit_route_driver_name), driver);
        edit.findViewById(R.id.button_edit_route_change).performClick();
        Screens.press("OK");
        Screens.waitForDialog(answer);
        Screens.press("OK");
    }

    @Test
    public void aCabServesOneClosedRouteOfATripAndStaysOnAStartedTrip() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity screen = RouteScreen.fromList(home, "1 - East Zone", "PICKUP", "09:00:00");
        RouteScreen.click(screen, 506, R.id.button_group_child_route_close_route);
        // Closing 506 first makes its cab the one held by a closed route of this date, trip type
        // and shift.
        Screens.waitForToast("Bucket closed successfully.");
        // route 501 (same date, trip type and shift) is given 506's cab and cannot be closed with it
        changeCab(screen, 501, "Rakesh Singh", "Route updated.");
        // The cab change itself is accepted, but closing 501 with that same cab is refused.
        RouteScreen.click(RouteScreen.fromRow(home, "1 - East Zone"), 501, R.id.button_group_child_route_close_route);
        Screens.waitForDialog("This vehicle is already allocated to another route.");
        Screens.press("OK");

        Activity again = RouteScreen.fromRow(home, "1 - East Zone");
        // Once 501's trip has started, the cab change is refused, and the card keeps KA01AB1002,
        // the cab given above.
        RouteScreen.click(again, 501, R.id.button_group_child_route_start_trip);
        Screens.waitForDialog("Trip started.");
        Screens.press("OK");
        changeCab(again, 501, "Sunil Yadav", "The trip of this route has started; its cab cannot be changed.");
        assertEquals("KA01AB1002", Screens.text(RouteScreen.card(RouteScreen.fromRow(home, "1 - East Zone"), 501),
                R.id.tv_live_tracking_group_child_vehicle_number));
    }

    @Test
    public void aRouteWithoutACabHasNoSeatForAnEscortAndCannotClose() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity screen = RouteScreen.fromList(home, "3 - North Zone", "PICKUP", "09:00:00");
        // The route's vehicle number is DUMMY-503 rather than a real cab.
        assertEquals("DUMMY-503", Screens.text(RouteScreen.card(screen, 503), R.id.tv_live_tracking_group_child_vehicle_number));
        RouteScreen.click(screen, 503, R.id.relative_layout_item_group_child_route_escort_image_holder);
        Screens.waitForDialog("Choose Escort");
        Screens.choose("Kavya Rao | 919822200002");
        Screens.press("Proceed");
        // The escort is offered in the list, but choosing one is refused because the route has no
        // seat for an escort.
        Screens.waitForDialog("No seat is available for an escort in this route.");
        Screens.press("Ok");
        RouteScreen.click(screen, 503, R.id.button_group_child_route_close_route);
        // Closing is refused too, and the test ends on this dialog without dismissing it.
        Screens.waitForDialog("Assign a real vehicle to this route before closing it.");
    }
}
