package com.evravex.field.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evravex.field.FleetList;
import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The vendor's vehicles by state, searched, approved and refreshed. */
@RunWith(RobolectricTestRunner.class)
public class VehicleListTest extends WithBackend {

    @Test
    public void listShowsVehiclesByStateSearchesApprovesAndRefreshes() throws Exception {
        FleetList list = FleetList.vehicles(Session.loginAsSupervisor());
        List<String> approved = list.names();
        assertTrue(approved.containsAll(Arrays.asList("KA01AB1001", "KA01AB1002", "KA01AB1003", "KA01AB1006")));
        assertFalse(approved.contains("KA01AB1004") || approved.contains("KA01AB1005") || approved.contains("KA02CD2001"));
        assertFalse(list.row("KA01AB1001").findViewById(R.id.txt_view_vehicle_details).isShown());

        // by number or model, in any case, always from the whole list
        list.search("ERTIGA");
        assertTrue(list.names().contains("KA01AB1003"));
        assertFalse(list.names().contains("KA01AB1001"));
        list.search("ab1006");
        assertEquals(Arrays.asList("KA01AB1006"), list.names());
        list.closeSearch();
        assertEquals(approved, list.names());

        list.show(FleetList.REJECTED);
        assertEquals(Arrays.asList("KA01AB1005"), list.names());
        list.show(FleetList.PENDING);
        assertEquals(Arrays.asList("KA01AB1004", "KA01AB1010"), list.names());

        // approved on its details screen: back on the list it no longer waits
        Activity details = list.details("KA01AB1004");
        details.findViewById(R.id.btn_approve).performClick();
        Screens.waitUntil(() -> Screens.dialog() != null);
        assertTrue(Screens.dialogTexts().contains("Vehicle KA01AB1004 approved."));
        Screens.press("OK");
        assertTrue(details.isFinishing());
        Screens.returnTo(list.home);
        Screens.waitWhileLoading();
        assertEquals(Arrays.asList("KA01AB1010"), list.names());

        // rejected meanwhile from another device: a pull shows the list without it
        new OkHttpClient().newCall(new Request.Builder().url("https://fleet.example/branch/1/services/approval/removevehicle")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"vehicleId\":10}")).build()).execute().close();
        list.pullToRefresh();
        assertEquals(Arrays.asList(), list.names());
        assertEquals("No vehicles found.", list.message());
        assertFalse(((SwipeRefreshLayout) list.view.findViewById(R.id.swipe_refresh_vehicle)).isRefreshing());
        list.show(FleetList.APPROVED);
        assertTrue(list.names().contains("KA01AB1004"));
        list.show(FleetList.REJECTED);
        assertEquals(Arrays.asList("KA01AB1005", "KA01AB1010"), list.names());
    }
}
