/*
 * Robolectric tests of the swap employee screen, opened from the route list's menu. They cover
 * moving a selected employee to another route of the same trip, the toast and seat checks that
 * stop a swap, and which route a move comes from after a deselection. Employees are selected by
 * long press, the floating button starts the swap, a tap on a target card picks the destination,
 * and Yes confirms it. The state is read as a map from each card's route id to its employee ids in
 * display order.
 */
package com.evravex.field.trips;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.StandIn;
import com.evravex.field.WithBackend;
import com.evravex.field.routes.LiveTrackingScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SwapTest extends WithBackend {

    /** More than one test moves employees, so each starts from the seed. */
    @Before
    public void freshBackend() throws Exception {
        StandIn.start();
    }

    /** The route list's search of the 09:00 pickups of 16-12-2026, and the swap screen for them. */
    static Activity open(Activity home) {
        LiveTrackingScreen.open(home, "Live Tracking").advancedSearch("PICKUP", "09:00:00");
        return swapScreen(home);
    }

    /** "Swap Employee" of the route list's menu, and the screen it opens once its routes are there. */
    static Activity swapScreen(Activity home) {
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // The swap item is invoked right after, so the wait needs it both present and visible.
        Screens.waitUntil(() -> menu.findItem(R.id.swap_emp) != null && menu.findItem(R.id.swap_emp).isVisible());
        menu.performIdentifierAction(R.id.swap_emp, 0);
        // Takes the screen that home started, and waits until it shows at least one card before
        // callers read its routes.
        Activity screen = Screens.follow(home);
        Screens.waitUntil(() -> !routes(screen).isEmpty());
        return screen;
    }

    /** The employee ids of each route card, by route id. */
    static Map<String, List<String>> routes(Activity screen) {
        // LinkedHashMap keeps the cards in display order. A repeated route id would overwrite the
        // earlier entry.
        Map<String, List<String>> routes = new LinkedHashMap<>();
        RecyclerView cards = screen.findViewById(R.id.recycle_swap_emp);
        // Only the cards laid out as children are read, so a card scrolled out of the list would
        // be missing from the map.
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            List<String> employees = new ArrayList<>();
            ViewGroup rows = card.findViewById(R.id.recycle_swap_emp_details);
            for (int j = 0; j < rows.getChildCount(); j++)
                employees.add(Screens.text(rows.getChildAt(j), R.id.txt_swap_emp_id));
            routes.put(Screens.text(card, R.id.txt_swap_emp_route_id), employees);
        }
        return routes;
    }

    static View card(Activity screen, String routeId) {
        return Screens.row(screen.findViewById(R.id.recycle_swap_emp), R.id.txt_swap_emp_route_id, routeId);
    }

    /** Long-presses an employee of a route card, which selects or deselects it. */
    static void longPress(Activity screen, String route, String employeeId) {
        ViewGroup rows = card(screen, route).findViewById(R.id.recycle_swap_emp_details);
        // The loop does not stop at a match, so every row with this id gets a long press.
        for (int j = 0; j < rows.getChildCount(); j++)
            if (Screens.text(rows.getChildAt(j), R.id.txt_swap_emp_id).equals(employeeId))
                rows.getChildAt(j).performLongClick();
        Screens.idle();
    }

    /** Long-presses an employee, presses the swap button and taps the target route. */
    static void swap(Activity screen, String fromRoute, String employeeId, String toRoute) {
        longPress(screen, fromRoute, employeeId);
        screen.findViewById(R.id.fab_swap_emp).performClick();
        // The target card is tapped only after the swap button, and the confirmation is answered
        // Yes.
        card(screen, toRoute).performClick();
        Screens.press("Yes");
    }

    @Test
    public void employeeMovesToAnotherRouteOfTheTrip() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity screen = open(home);
        // The seed puts these three employees on 501, in this order.
        assertEquals(Arrays.asList("E1001", "E1002", "E1003"), routes(screen).get("501"));
        swap(screen, "501", "E1002", "506");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Employee Swapped Successfully"));
        Screens.press("Ok");
        // The cards refresh after Ok. Waiting for 506 to reach two employees shows the moved row
        // is displayed.
        Screens.waitUntil(() -> routes(screen).get("506").size() == 2);
        assertEquals(Arrays.asList("E1001", "E1003"), routes(screen).get("501"));
        // On a reopened swap screen the moved employee comes last on 506, after the one already
        // there.
        assertEquals(Arrays.asList("E1012", "E1002"), routes(swapScreen(home)).get("506"));
    }

    @Test
    public void swapNeedsASelectionAndFreeSeats() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity screen = open(home);
        screen.findViewById(R.id.fab_swap_emp).performClick();
        // With nothing selected, the button only raises this toast.
        assertEquals("Select Employee First", Screens.toast());
        // route 503 has no cab yet, so no seat to move to
        swap(screen, "501", "E1001", "503");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Route 503 has only 0 free seats."));
        Screens.press("Close");
        // After the refusal E1001 is still on 501, and a reopened screen shows 503 keeping its one
        // employee.
        Screens.waitUntil(() -> routes(screen).get("501").contains("E1001"));
        assertEquals(Arrays.asList("E1006"), routes(swapScreen(home)).get("503"));
    }

    @Test
    public void deselectingTheLastPickedEmployeeKeepsTheOtherRouteAsSource() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity screen = open(home);
        // E1006 of 503 is selected and then deselected by the second press. That leaves E1001 of
        // 501 as the only selection, so the move must come from 501 and not from 503, the route
        // touched last.
        longPress(screen, "501", "E1001");
        longPress(screen, "503", "E1006");
        longPress(screen, "503", "E1006");
        screen.findViewById(R.id.fab_swap_emp).performClick();
        card(screen, "506").performClick();
        Screens.press("Yes");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Employee Swapped Successfully"));
        Screens.press("Ok");
        Screens.waitUntil(() -> routes(screen).get("506").size() == 2);
        // E1001 left 501 for 506, and 503 is unchanged.
        assertEquals(Arrays.asList("E1002", "E1003"), routes(screen).get("501"));
        assertEquals(Arrays.asList("E1006"), routes(screen).get("503"));
    }
}
