package com.evravex.field.trips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RouteDetailsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    @Test
    public void routeDetailsShowEmployeesSearchAndRefresh() {
        Session.loginAsSupervisor();
        Activity screen = RouteScreen.open(1, 11);
        assertEquals("2", Screens.text(screen, R.id.tv_live_tracking_total_number_of_route));
        assertEquals(Arrays.asList("501", "506"), RouteScreen.routeIds(screen));
        View route = RouteScreen.card(screen, 501);
        assertEquals("KA01AB1001", Screens.text(route, R.id.tv_live_tracking_group_child_vehicle_number));
        assertEquals(3, RouteScreen.employees(route).size());
        View asha = RouteScreen.employee(route, "E1001");
        assertEquals("Asha Menon", Screens.text(asha, R.id.tv_sub_live_tracking_employee_detail_employee_name));
        assertEquals("", RouteScreen.boarding(asha));

        // the search of the screen's menu keeps the routes with a matching employee
        Menu menu = shadowOf(screen).getOptionsMenu();
        menu.performIdentifierAction(R.id.app_bar_search, 0);
        SearchView search = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        search.setQuery("E1012", false);
        Screens.idle();
        assertEquals(Arrays.asList("506"), RouteScreen.routeIds(screen));

        // a status marked here is read back from the server by a pull to refresh
        search.setQuery("", false);
        Screens.idle();
        RouteScreen.mark(RouteScreen.employee(RouteScreen.card(screen, 501), "E1002"), R.id.radio_button_sub_live_tracking_no_show);
        Screens.waitForToast("Update Status Successfully");
        RouteScreen.reloaded(screen, () -> Screens.pullToRefresh(screen.findViewById(R.id.swipe_refresh_sub_live_tracking)));
        assertEquals("No Show", RouteScreen.boarding(RouteScreen.employee(RouteScreen.card(screen, 501), "E1002")));

        // from an advanced search the zone's routes of the trip type and shift are shown
        Intent advanced = RouteScreen.intent(1, 11).putExtra("INTENT_SEARCH_TYPE", "AdvanceSearch")
                .putExtra("INTENT_TRIP_TYPE", "PICKUP").putExtra("INTENT_TIME", "09:00:00");
        assertEquals(Arrays.asList("501", "506"), RouteScreen.routeIds(RouteScreen.open(advanced)));
        Activity none = RouteScreen.open(advanced.putExtra("INTENT_TIME", "10:00:00"));
        assertEquals("No routes found.", Screens.text(none, R.id.tv_sub_live_tracking_msg_please_wait));
    }

    @Test
    public void hazardImagesOfARouteOpenFromItsCard() {
        Session.loginAsSupervisor();
        RouteScreen.click(RouteScreen.open(2, 11), 502, R.id.txt_view_rhm);
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.image_view_pager) != null);
        ViewPager pages = Screens.dialog().findViewById(R.id.image_view_pager);
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(Arrays.asList("Marathahalli Bridge", "Waterlogging"), Screens.texts(pages));

        RouteScreen.click(RouteScreen.open(1, 11), 501, R.id.txt_view_rhm);
        Screens.waitUntil(() -> Screens.dialogTexts().contains("No Data.!"));
    }
}
