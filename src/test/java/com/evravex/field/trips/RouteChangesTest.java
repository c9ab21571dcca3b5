/*
 * Robolectric tests of changes made to a route from its details screen: adding and removing an
 * escort, adding an employee, toggling the special route flag, and giving a route another cab
 * through the edit screen. An action whose answer makes the screen reload its routes is wrapped in
 * RouteScreen.reloaded. That helper registers an adapter observer before the action and waits for
 * onChanged. The change is then read back from the cards, in places on a screen reopened from
 * home, to confirm the server kept it.
 */
package com.evravex.field.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RouteChangesTest extends WithBackend {

    /**
     * Reads the escort name text of the card with this route id; a route without an escort shows
     * "Required but Not Available".
     */
    static String escort(Activity screen, int routeId) {
        return Screens.text(RouteScreen.card(screen, routeId), R.id.escort_name);
    }

    @Test
    public void escortIsAddedToARouteAndRemoved() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity screen = RouteScreen.fromList(home, "2 - South Zone", "DROP", "18:00:00");
        assertEquals("Required but Not Available", escort(screen, 502));
        RouteScreen.click(screen, 502, R.id.relative_layout_item_group_child_route_escort_image_holder);
        Screens.waitForDialog("Choose Escort");
        ListView escorts = ((AlertDialog) Screens.dialog()).getListView();
        // the escort already riding another route is not offered
        assertEquals(Arrays.asList("Kavya Rao | 919822200002"), Screens.texts(escorts));
        // Proceeding with nothing chosen only raises a toast, and the dialog stays open, so the
        // choice below is still made in it.
        Screens.press("Proceed");
        assertEquals("Please choose an escort.", Screens.toast());
        Screens.choose("Kavya Rao | 919822200002");
        // Proceed runs inside reloaded so the observer is already registered when the server's
        // answer refreshes the adapter; pressing first could let the refresh pass unseen.
        RouteScreen.reloaded(screen, () -> Screens.press("Proceed"));
        assertEquals("Escort added.", Screens.toast());
        assertEquals("Kavya Rao", escort(screen, 502));

        // On a route that now has an escort, the same holder leads to a dialog with a Remove
        // button.
        RouteScreen.click(screen, 502, R.id.relative_layout_item_group_child_route_escort_image_holder);
        RouteScreen.reloaded(screen, () -> Screens.press("Remove"));
        assertEquals("Escort removed.", Screens.toast());
        // Read on a reopened screen, so the removal is confirmed by the server and not only by the
        // old card.
        assertEquals("Required but Not Available", escort(RouteScreen.fromRow(home, "2 - South Zone"), 502));
    }

    @Test
    public void employeeIsAddedToARouteAndTheRouteMadeSpecial() {
        Activity home = Session.loginAsTransport();
        Activity screen = RouteScreen.fromList(home, "1 - East Zone", "PICKUP", "09:00:00");
        RouteScreen.click(screen, 501, R.id.button_add_employee);
        Dialog add = Screens.dialog();
        // The facility spinner starts on North Depot for this user, which is the facility of E1011
        // added below.
        assertEquals("North Depot", ((Spinner) add.findViewById(R.id.spinner_facility_select)).getSelectedItem());
        ((EditText) add.findViewById(R.id.edit_empId)).setText("E1011");
        ((EditText) add.findViewById(R.id.edit_sequence_time)).setText("08:40");
        add.findViewById(R.id.addEmployee).performClick();
        Screens.waitForDialog("Employee added to the route.");
        RouteScreen.reloaded(screen, () -> Screens.press("OK"));
        assertEquals("Sneha Pillai", Screens.text(RouteScreen.employee(RouteScreen.card(screen, 501), "E1011"),
                R.id.tv_sub_live_tracking_employee_detail_employee_name));

        // The icon first asks for confirmation. After the success dialog, the reopened card's icon
        // asks the opposite question, which shows the flag was saved.
        RouteScreen.click(screen, 501, R.id.img_sub_live_tracking_special_route);
        Screens.press("Yes");
        Screens.waitForDialog("The route is now a special route.");
        RouteScreen.reloaded(screen, () -> Screens.press("OK"));
        RouteScreen.click(RouteScreen.fromRow(home, "1 - East Zone"), 501, R.id.img_sub_live_tracking_special_route);
        assertTrue(Screens.dialogTexts().contains("Do you want to make this a normal route?"));
    }

    @Test
    public void routeGetsAnotherCheckedInCab() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity screen = RouteScreen.fromList(home, "1 - East Zone", "PICKUP", "09:00:00");
        assertEquals("KA01AB1002", Screens.text(RouteScreen.card(screen, 506), R.id.tv_live_tracking_group_child_vehicle_number));
        // The edit button shows an OK prompt, and the screen then starts EditRouteActivity for a
        // result. The test builds that activity itself from the captured intent.
        RouteScreen.click(screen, 506, R.id.button_group_child_route_edit_bucket);
        Screens.press("OK");
        Intent request = RouteScreen.startedForResult(screen, EditRouteActivity.class);
        Activity edit = Robolectric.buildActivity(EditRouteActivity.class, request).setup().get();
        Spinner driver = edit.findViewById(R.id.spinner_edit_route_driver_name);
        Spinner vehicle = edit.findViewById(R.id.spinner_edit_route_vehicle_number);
        assertEquals("Rakesh Singh", driver.getSelectedItem());
        // Choosing another vehicle switches the driver spinner to that vehicle's driver, which the
        // next assertion checks.
        Screens.select(vehicle, "KA01AB1001");
        assertEquals("Mohan Lal", driver.getSelectedItem());
        edit.findViewById(R.id.button_edit_route_change).performClick();
        Screens.press("OK");
        Screens.waitForDialog("Route updated.");
        Screens.press("OK");
        // The edit screen finishes with result code 800. The test then hands that code to the
        // details screen with receiveResult, which makes it reload its routes.
        assertEquals(800, shadowOf(edit).getResultCode());

        RouteScreen.reloaded(screen, () -> shadowOf(screen).receiveResult(request, 800, new Intent()));
        assertEquals("KA01AB1001", Screens.text(RouteScreen.card(screen, 506), R.id.tv_live_tracking_group_child_vehicle_number));
    }
}
