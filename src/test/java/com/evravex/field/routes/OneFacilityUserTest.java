package com.evravex.field.routes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;
import com.evravex.field.activity.SubLiveTrackingActivity;
import com.evravex.field.fragment.DynamicInspectionFormFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * A user of one facility (FLEET01's supervisor, North Depot): the screens that work on the user's
 * facilities have it, from the route list and its details to the hazard form and the inspection
 * form (FLEET01's inspections are dynamic forms, so the drawer has no extra inspection).
 */
@RunWith(RobolectricTestRunner.class)
public class OneFacilityUserTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    /** The route ids of the details screen's cards, once they are there. */
    private static List<String> routeIds(Activity details) {
        RecyclerView cards = details.findViewById(R.id.recycle_view_sub_live_tracking);
        Screens.waitUntil(() -> !Screens.column(cards, R.id.text_view_live_tracking_group_child_route_id).isEmpty());
        return Screens.column(cards, R.id.text_view_live_tracking_group_child_route_id);
    }

    @Test
    public void oneFacilitySupervisorFindsRoutesAndHasTheFacilityOnTheForms() {
        Activity home = Session.loginAsSupervisor();
        LiveTrackingScreen screen = LiveTrackingScreen.open(home, "Live Tracking");
        screen.advancedSearch("PICKUP", "09:00:00");
        assertEquals(Arrays.asList("1 - East Zone", "3 - North Zone"), screen.rows());
        screen.row("1 - East Zone").performClick();
        Activity details = Screens.follow(home);
        assertEquals(SubLiveTrackingActivity.class, details.getClass());
        assertEquals(Arrays.asList("501", "506"), routeIds(details));

        Screens.drawer(home, "Route Hazard Management");
        assertEquals(Arrays.asList("Select Facility", "North Depot"), Screens.entries(home.findViewById(R.id.spinner_rhm_facility)));
        View inspection = ((DynamicInspectionFormFragment) Screens.drawer(home, "Dynamic Inspection")).getView();
        assertEquals(Arrays.asList("Select Facility", "North Depot"), Screens.entries(inspection.findViewById(R.id.spi_dynamic_ins_facility)));
    }
}
