package com.evravex.field.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TripTest extends WithBackend {

    static Button button(Activity screen, int routeId, int id) {
        return RouteScreen.card(screen, routeId).findViewById(id);
    }

    /** A standby cab's trip is started with its odometer reading, ended with a higher one, and its route closed. */
    @Test
    public void tripStartsWithOdometerEndsAndRouteCloses() {
        Activity home = Session.loginAsTransport();
        Activity screen = RouteScreen.fromList(home, "5 - Airport Zone", "PICKUP", "07:00:00");
        Button trip = button(screen, 505, R.id.button_group_child_route_start_trip);
        assertEquals("Start Trip", trip.getText().toString());
        trip.performClick();
        Screens.idle();
        Dialog odometer = Screens.dialog();
        odometer.findViewById(R.id.btnOdometerValidate).performClick();
        assertEquals("Please enter Odometer Reading", Screens.toast());
        assertTrue(odometer.isShowing());
        ((EditText) odometer.findViewById(R.id.tv_odometer_reading)).setText("12345");
        odometer.findViewById(R.id.btnOdometerValidate).performClick();
        Screens.waitForDialog("Trip started.");
        Screens.press("OK");
        assertEquals("End Trip", trip.getText().toString());

        Activity again = RouteScreen.fromRow(home, "5 - Airport Zone");
        trip = button(again, 505, R.id.button_group_child_route_start_trip);
        assertEquals("End Trip", trip.getText().toString());
        // started with a reading, so the end asks for one too: the server keeps the start reading
        // and refuses a lower end reading, then takes a higher one
        endWithReading(trip, "12300");
        Screens.waitForDialog("The trip could not be ended.");
        Screens.press("OK");
        endWithReading(trip, "12410");
        Screens.waitForDialog("Trip ended.");
        Screens.press("OK");
        assertTrue(again.isFinishing());

        Activity last = RouteScreen.fromRow(home, "5 - Airport Zone");
        Button close = button(last, 505, R.id.button_group_child_route_close_route);
        assertTrue(close.isEnabled());
        close.performClick();
        Screens.waitForToast("Bucket closed successfully.");
        // the next read shows the route closed (greyed), and the server refuses a second close
        close = button(RouteScreen.fromRow(home, "5 - Airport Zone"), 505, R.id.button_group_child_route_close_route);
        assertEquals(close.getContext().getColor(R.color.color_grey), ((ColorDrawable) close.getBackground()).getColor());
        close.performClick();
        Screens.waitForDialog("This route is already closed.");
    }

    /** Taps "End Trip" and gives the odometer dialog it opens the reading. */
    private static void endWithReading(Button trip, String reading) {
        trip.performClick();
        Screens.idle();
        Dialog odometer = Screens.dialog();
        ((EditText) odometer.findViewById(R.id.tv_odometer_reading)).setText(reading);
        odometer.findViewById(R.id.btnOdometerValidate).performClick();
    }
}
