/*
 * Robolectric tests of what the route details screen of a zone shows. They cover its title, route
 * count and route cards with their employees, and filtering by the screen's menu search and by the
 * route list's employee ID search. They also cover pull to refresh and the hazard images dialog
 * opened from a route card.
 */
package com.evravex.field.trips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.WithBackend;
import com.evravex.field.routes.LiveTrackingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RouteDetailsTest extends WithBackend {

    @Test
    public void routeDetailsShowEmployeesSearchAndRefresh() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity screen = RouteScreen.fromList(home, "1 - East Zone", "PICKUP", "09:00:00");
        assertEquals("East Zone", screen.getTitle().toString());
        // The count matches the two cards, 501 and 506, listed in order below.
        assertEquals("2", Screens.text(screen, R.id.tv_live_tracking_total_number_of_route));
        assertEquals(Arrays.asList("501", "506"), RouteScreen.routeIds(screen));
        View route = RouteScreen.card(screen, 501);
        assertEquals("KA01AB1001", Screens.text(route, R.id.tv_live_tracking_group_child_vehicle_number));
        assertEquals(3, RouteScreen.employees(route).size());
        View asha = RouteScreen.employee(route, "E1001");
        assertEquals("Asha Menon", Screens.text(asha, R.id.tv_sub_live_tracking_employee_detail_employee_name));
        // An employee not yet marked has neither boarding radio button checked.
        assertEquals("", RouteScreen.boarding(asha));

        // the search of the screen's menu keeps the routes with a matching employee
        Menu menu = shadowOf(screen).getOptionsMenu();
        // The search item is invoked before its action view is read and given a query.
        menu.performIdentifierAction(R.id.app_bar_search, 0);
        SearchView search = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        search.setQuery("E1012", false);
        // Idling lets the filter run before the route ids are read; only 506 has an employee
        // matching E1012.
        Screens.idle();
        assertEquals(Arrays.asList("506"), RouteScreen.routeIds(screen));

        // a pull to refresh reads the routes from the server again
        search.setQuery("", false);
        Screens.idle();
        RouteScreen.reloaded(screen, () -> Screens.pullToRefresh(screen.findViewById(R.id.swipe_refresh_sub_live_tracking)));
        assertEquals(Arrays.asList("501", "506"), RouteScreen.routeIds(screen));

        // from the list's search by employee id, the zone's routes with that employee
        LiveTrackingScreen list = LiveTrackingScreen.open(home, "Live Tracking");
        // The normal search is picked, then "Employee ID" as its field, before the id is typed and
        // the search run.
        home.findViewById(R.id.radio_button_normal_search_live_tracking).performClick();
        list.choose(R.id.spinner_dialog_live_tracking_route_search_by, "Employee ID");
        ((EditText) home.findViewById(R.id.autoComplete_live_tracking_normal_search)).setText("E1012");
        list.search();
        // The details screen opened from the filtered list holds only route 506, the zone's route
        // with E1012.
        assertEquals(Arrays.asList("506"), RouteScreen.routeIds(RouteScreen.fromRow(home, "East Zone")));
    }

    @Test
    public void hazardImagesOfARouteOpenFromItsCard() {
        Activity home = RouteScreen.loginAsSupervisor();
        RouteScreen.click(RouteScreen.fromList(home, "2 - South Zone", "DROP", "18:00:00"), 502, R.id.txt_view_rhm);
        // The wait needs both the dialog and its pager view, since the pager is read right after.
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.image_view_pager) != null);
        ViewPager pages = Screens.dialog().findViewById(R.id.image_view_pager);
        // One page, whose texts are the location and the hazard.
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(Arrays.asList("Marathahalli Bridge", "Waterlogging"), Screens.texts(pages));

        RouteScreen.click(RouteScreen.fromList(home, "1 - East Zone", "PICKUP", "09:00:00"), 501, R.id.txt_view_rhm);
        // Route 501 has no hazard images, so its dialog shows the no data text instead.
        Screens.waitUntil(() -> Screens.dialogTexts().contains("No Data.!"));
    }
}
