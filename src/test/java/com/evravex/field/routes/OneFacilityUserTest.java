package com.evravex.field.routes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.fragment.DynamicInspectionFormFragment;
import com.evravex.field.trips.RouteScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A user of one facility (FLEET01's supervisor, North Depot): the screens that work on the user's
 * facilities have it, from the route list and its details to the hazard form and the inspection
 * form (FLEET01's inspections are dynamic forms, so the drawer has no extra inspection).
 */
@RunWith(RobolectricTestRunner.class)
public class OneFacilityUserTest extends WithBackend {

    @Test
    public void oneFacilitySupervisorFindsRoutesAndHasTheFacilityOnTheForms() {
        Activity home = Session.loginAsSupervisor();
        LiveTrackingScreen screen = LiveTrackingScreen.open(home, "Live Tracking");
        screen.advancedSearch("PICKUP", "09:00:00");
        assertEquals(Arrays.asList("1 - East Zone", "3 - North Zone"), screen.rows());
        Activity details = RouteScreen.fromRow(home, "1 - East Zone");
        assertEquals(Arrays.asList("501", "506"), RouteScreen.routeIds(details));

        Screens.drawer(home, "Route Hazard Management");
        assertEquals(Arrays.asList("Select Facility", "North Depot"), Screens.entries(home.findViewById(R.id.spinner_rhm_facility)));
        View inspection = ((DynamicInspectionFormFragment) Screens.drawer(home, "Dynamic Inspection")).getView();
        assertEquals(Arrays.asList("Select Facility", "North Depot"), Screens.entries(inspection.findViewById(R.id.spi_dynamic_ins_facility)));
    }
}
