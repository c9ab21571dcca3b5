package com.evravex.field.trips;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BoardingStatusTest {

    private static final int PICKED_UP_OR_DROPPED = R.id.radio_button_sub_live_tracking_pickup_drop;
    private static final int NO_SHOW = R.id.radio_button_sub_live_tracking_no_show;

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    /** Marks an employee of a route and waits for the server's answer. */
    private static void mark(Activity screen, int routeId, String employeeId, int status) {
        ShadowToast.reset();
        RouteScreen.mark(RouteScreen.employee(RouteScreen.card(screen, routeId), employeeId), status);
        Screens.waitUntil(() -> Screens.toast() != null || Screens.dialog() != null);
    }

    private static String boarding(int zoneId, int routeId, String employeeId) {
        return RouteScreen.boarding(RouteScreen.employee(RouteScreen.card(RouteScreen.open(zoneId, 11), routeId), employeeId));
    }

    @Test
    public void fieldUserMarksPickedUpDroppedAndNoShow() {
        Session.loginAsSupervisor();
        Activity pickup = RouteScreen.open(1, 11);
        mark(pickup, 501, "E1001", PICKED_UP_OR_DROPPED);
        assertEquals("Update Status Successfully", Screens.toast());
        mark(pickup, 501, "E1003", NO_SHOW);
        Activity drop = RouteScreen.open(2, 11);
        mark(drop, 502, "E1004", PICKED_UP_OR_DROPPED);

        assertEquals("Picked Up", boarding(1, 501, "E1001"));
        assertEquals("No Show", boarding(1, 501, "E1003"));
        assertEquals("", boarding(1, 501, "E1002"));
        assertEquals("Dropped", boarding(2, 502, "E1004"));
    }

    @Test
    public void escortMarksTheEmployeesOfTheirRouteOnly() {
        Session.login(Session.BRANCH_CODE, "9800000004", "Escort@123");
        Activity screen = RouteScreen.open(5, 11);
        mark(screen, 505, "E1009", PICKED_UP_OR_DROPPED);
        assertEquals("Update Status Successfully", Screens.toast());
        assertEquals("Picked Up", boarding(5, 505, "E1009"));

        // not the employees of another route
        mark(RouteScreen.open(1, 11), 501, "E1002", PICKED_UP_OR_DROPPED);
        Screens.waitForDialog("Only the escort of this route can update its boarding status.");
        assertEquals("", boarding(1, 501, "E1002"));
    }
}
