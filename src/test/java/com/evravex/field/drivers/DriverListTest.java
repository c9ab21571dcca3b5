/*
 * Checks the drivers' list by state. Approved, rejected and pending drivers each appear only in
 * their own list, other vendors' drivers are absent, and only pending rows show the details link.
 * Search narrows the approved list by name in any case, by mobile number or by id, and closing
 * search restores the list. A driver approved through a separate HTTP call outside the app then
 * appears after a pull to refresh. No names are repeated and the refresh spinner has stopped.
 */
package com.evravex.field.drivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evravex.field.FleetList;
import com.evravex.field.R;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The vendor's drivers by state, searched and refreshed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DriverListTest extends WithBackend {

    @Test
    public void listShowsTheVendorsDriversByStateNarrowsBySearchAndRefreshes() throws Exception {
        Activity home = Session.loginAsSupervisor();
        FleetList list = FleetList.drivers(home);
        // Kept for later comparison: switching tabs and closing search must restore exactly this
        // list, in the same order.
        List<String> approved = list.names();
        assertTrue(approved.containsAll(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Ajay Pal")));
        assertFalse(approved.contains("Gopal Verma") || approved.contains("Imran Khan") || approved.contains("Naveen Reddy"));
        // Approved rows hide the details link, so isShown is false.
        assertFalse(list.row("Mohan Lal").findViewById(R.id.txt_view_driver_details).isShown());

        list.show(FleetList.REJECTED);
        assertTrue(list.names().contains("Gopal Verma"));
        assertFalse(list.names().contains("Mohan Lal"));
        list.show(FleetList.PENDING);
        assertTrue(list.names().containsAll(Arrays.asList("Imran Khan", "Farhan Ali")));
        assertFalse(list.names().contains("Gopal Verma"));
        // only waiting drivers offer their details for approval
        assertTrue(list.row("Imran Khan").findViewById(R.id.txt_view_driver_details).isShown());

        list.show(FleetList.APPROVED);
        assertEquals(approved, list.names());
        // by name in any case, by mobile number, by id; each keystroke filters the whole list
        list.search("SINGH");
        assertTrue(list.names().contains("Rakesh Singh"));
        // Every remaining name contains the search text when case is ignored.
        assertTrue(list.names().stream().allMatch(name -> name.toLowerCase().contains("singh")));
        list.search("9811100003");
        assertEquals(Arrays.asList("Sunil Yadav"), list.names());
        // A single digit can match the ids or numbers of several drivers, so the test only checks
        // that one driver is in and another is out.
        list.search("6");
        assertTrue(list.names().contains("Ajay Pal"));
        assertFalse(list.names().contains("Mohan Lal"));
        list.search("nobody");
        assertEquals(Arrays.asList(), list.names());
        list.closeSearch();
        assertEquals(approved, list.names());

        // approved meanwhile from another device: a pull brings it in, without repeating the others
        new OkHttpClient().newCall(new Request.Builder().url("https://fleet.example/branch/1/services/approval/approvedriver")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"driverId\":4}")).build()).execute().close();
        list.pullToRefresh();
        assertTrue(list.names().contains("Imran Khan"));
        // Both the set size and the list size equal the old count plus one. This shows the new
        // driver was added and no name was repeated.
        assertEquals(approved.size() + 1, new HashSet<>(list.names()).size());
        assertEquals(approved.size() + 1, list.names().size());
        // The refresh indicator must have stopped once the reply is shown.
        assertFalse(((SwipeRefreshLayout) list.view.findViewById(R.id.swipe_refresh_driver)).isRefreshing());
    }
}
