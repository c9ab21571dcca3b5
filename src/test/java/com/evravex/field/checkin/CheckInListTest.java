package com.evravex.field.checkin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
@Config(qualifiers = "h1600dp")
public class CheckInListTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    @Test
    public void listsTheVendorsCheckInsSearchesAndRefreshes() {
        Activity home = Session.loginAsSupervisor();
        Screens.drawer(home, "Check-in Drivers");
        RecyclerView list = home.findViewById(R.id.recycle_view_check_in_driver);
        Screens.waitUntil(() -> list.getChildCount() > 0);
        // vendor 11's open check-ins, not vendor 12's (Naveen Reddy)
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Prakash Nair", "Deepak Joshi"), CheckInRows.names(list));
        assertEquals(Arrays.asList("Prakash Nair", "Vehicle number", "KA01AB1008", "Device id", "6", "Driver id", "9",
                "Vendor", "Swift Cabs", "Edit"), Screens.texts(list.getChildAt(3)));

        MenuItem search = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.app_bar_search);
        search.expandActionView();
        SearchView query = (SearchView) search.getActionView();
        query.setQuery("RAKESH", false);
        Screens.idle();
        assertEquals(Arrays.asList("Rakesh Singh"), CheckInRows.names(list));
        query.setQuery("ka01ab1009", false);
        Screens.idle();
        assertEquals(Arrays.asList("Deepak Joshi"), CheckInRows.names(list));
        query.setQuery("nobody", false);
        Screens.idle();
        assertEquals(Arrays.asList(), CheckInRows.names(list));
        search.collapseActionView();
        Screens.idle();
        assertEquals(5, CheckInRows.names(list).size());

        // a refresh asks the stand-in again and shows each check-in once
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipe_refresh_check_in_driver);
        Screens.pullToRefresh(refresh);
        Screens.waitUntil(() -> !refresh.isRefreshing());
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Prakash Nair", "Deepak Joshi"), CheckInRows.names(list));
    }
}
