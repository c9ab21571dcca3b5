/*
 * Robolectric tests of the boarding status radio buttons on the route details screen. A supervisor
 * marks employees of pickup and drop routes, and an escort may mark only the employees of their
 * own route. Each mark taps the radio button through RouteScreen and waits for the server's toast
 * or dialog. The status is then read from a details screen reopened from the same home, so the
 * assertions check what the server stored rather than the tapped button's local state.
 */
package com.evravex.field.trips;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BoardingStatusTest extends WithBackend {

    /**
     * One radio button serves both trip types, and boarding returns its text, so the tests expect
     * "Picked Up" on a PICKUP route and "Dropped" on a DROP route.
     */
    private static final int PICKED_UP_OR_DROPPED = R.id.radio_button_sub_live_tracking_pickup_drop;
    private static final int NO_SHOW = R.id.radio_button_sub_live_tracking_no_show;

    /** Marks an employee of a route and waits for the server's answer. */
    private static void mark(Activity screen, int routeId, String employeeId, int status) {
        // Clears the last toast, so the wait below cannot be met by a toast left over from an
        // earlier mark.
        ShadowToast.reset();
        RouteScreen.mark(RouteScreen.employee(RouteScreen.card(screen, routeId), employeeId), status);
        Screens.waitUntil(() -> Screens.toast() != null || Screens.dialog() != null);
    }

    private static String boarding(Activity screen, int routeId, String employeeId) {
        return RouteScreen.boarding(RouteScreen.employee(RouteScreen.card(screen, routeId), employeeId));
    }

    @Test
    public void fieldUserMarksPickedUpDroppedAndNoShow() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity pickup = RouteScreen.fromList(home, "1 - East Zone", "PICKUP", "09:00:00");
        mark(pickup, 501, "E1001", PICKED_UP_OR_DROPPED);
        assertEquals("Update Status Successfully", Screens.toast());
        // No toast is checked for this mark; its effect is checked on the reopened screen below.
        mark(pickup, 501, "E1003", NO_SHOW);
        Activity again = RouteScreen.fromRow(home, "1 - East Zone");
        assertEquals("Picked Up", boarding(again, 501, "E1001"));
        assertEquals("No Show", boarding(again, 501, "E1003"));
        // E1002 was never marked, so neither button is checked and boarding returns the empty
        // string.
        assertEquals("", boarding(again, 501, "E1002"));

        Activity drop = RouteScreen.fromList(home, "2 - South Zone", "DROP", "18:00:00");
        mark(drop, 502, "E1004", PICKED_UP_OR_DROPPED);
        assertEquals("Dropped", boarding(RouteScreen.fromRow(home, "2 - South Zone"), 502, "E1004"));
    }

    /** The escort of route 505 (Priya Nair), who works in two facilities. */
    @Test
    public void escortMarksTheEmployeesOfTheirRouteOnly() {
        Activity home = Session.login(Session.BRANCH_CODE, "9800000009", "Escort@123");
        Activity screen = RouteScreen.fromList(home, "5 - Airport Zone", "PICKUP", "07:00:00");
        mark(screen, 505, "E1009", PICKED_UP_OR_DROPPED);
        assertEquals("Update Status Successfully", Screens.toast());
        assertEquals("Picked Up", boarding(RouteScreen.fromRow(home, "5 - Airport Zone"), 505, "E1009"));

        // not the employees of another route
        mark(RouteScreen.fromList(home, "1 - East Zone", "PICKUP", "09:00:00"), 501, "E1002", PICKED_UP_OR_DROPPED);
        // The server refuses this mark. The dialog is dismissed, and the reopened card must still
        // show no status for E1002.
        Screens.waitForDialog("Only the escort of this route can update its boarding status.");
        Screens.press("OK");
        assertEquals("", boarding(RouteScreen.fromRow(home, "1 - East Zone"), 501, "E1002"));
    }
}
