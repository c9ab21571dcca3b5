/*
 * Checks the supervisor's check-in drivers' list. It shows five open check-ins in a fixed order,
 * and one row's full texts are asserted. Search matches driver names in any case and also vehicle
 * numbers, text that matches nothing empties the list, closing search restores all rows, and a
 * pull to refresh shows each row once.
 */
package com.evravex.field.checkin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CheckInListTest extends WithBackend {

    /** The driver name of a row. */
    private static final int NAME = R.id.tv_check_in_driver_driver_name;

    @Test
    public void listsTheVendorsCheckInsSearchesAndRefreshes() {
        Activity home = Session.loginAsSupervisor();
        Screens.drawer(home, "Check-in Drivers");
        RecyclerView list = home.findViewById(R.id.recycle_view_check_in_driver);
        // Rows arrive asynchronously, so the test waits for the first child before reading any
        // names.
        Screens.waitUntil(() -> list.getChildCount() > 0);
        // vendor 11's open check-ins, not vendor 12's (Naveen Reddy)
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Prakash Nair", "Deepak Joshi"), Screens.column(list, NAME));
        // Child 3 is the fourth row. Screens.texts gives its text views in order, with labels and
        // values alternating and the Edit button's text last.
        assertEquals(Arrays.asList("Prakash Nair", "Vehicle number", "KA01AB1008", "Device id", "6", "Driver id", "9",
                "Vendor", "Swift Cabs", "Edit"), Screens.texts(list.getChildAt(3)));

        // An upper-case name still matches, a lower-case vehicle number finds its one row, and
        // text matching nothing leaves no rows.
        Screens.search(home, R.id.app_bar_search, "RAKESH");
        assertEquals(Arrays.asList("Rakesh Singh"), Screens.column(list, NAME));
        Screens.search(home, R.id.app_bar_search, "ka01ab1009");
        assertEquals(Arrays.asList("Deepak Joshi"), Screens.column(list, NAME));
        Screens.search(home, R.id.app_bar_search, "nobody");
        assertEquals(Arrays.asList(), Screens.column(list, NAME));
        // Closing the search view brings back all five rows.
        Screens.closeSearch(home, R.id.app_bar_search);
        assertEquals(5, Screens.column(list, NAME).size());

        // a refresh asks the stand-in again and shows each check-in once
        Screens.pullToRefresh(home.findViewById(R.id.swipe_refresh_check_in_driver));
        // Comparing the same five names in order, rather than only the count, shows the refresh
        // replaced the rows instead of appending to them.
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Prakash Nair", "Deepak Joshi"), Screens.column(list, NAME));
    }
}
