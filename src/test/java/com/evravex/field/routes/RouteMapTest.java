package com.evravex.field.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.activity.IndividualLiveTrackingActivity;
import com.evravex.field.activity.ViewMapMMIActivity;
import com.evravex.field.trips.RouteScreen;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * A route on the map, opened by the map button of its card in the route details: the map SDK's
 * screen for a client of the map SDK (the cab, the employees and the route line on its stand-in),
 * the Google live tracking screen for a Google client, whose map Play services would draw: under
 * Robolectric there is none, so the markers and the route line that wait for it are not drawn there.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteMapTest extends WithBackend {

    /**
     * From home to the route's map as its user goes: the route list, the row, and the map button
     * of the route's card; the map screen is the one of the client's map client.
     */
    private static Activity mapOf(Activity home, String row, String tripType, String shiftTime, int routeId) {
        Activity details = RouteScreen.fromList(home, row, tripType, shiftTime);
        RouteScreen.click(details, routeId, R.id.button_group_child_route_view_map);
        return Screens.follow(details);
    }

    private static MapboxMap map(Activity screen) {
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) screen.findViewById(R.id.mmi_map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                map[0] = mapboxMap;
            }

            @Override
            public void onMapError(int code, String message) {
            }
        });
        Screens.waitUntil(() -> map[0] != null);
        return map[0];
    }

    private static void assertPoints(double precision, List<com.mapbox.mapboxsdk.geometry.LatLng> points, double[]... expected) {
        assertEquals(points.toString(), expected.length, points.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], points.get(i).getLatitude(), precision);
            assertEquals(expected[i][1], points.get(i).getLongitude(), precision);
        }
    }

    private static final double[] CAB_501 = {12.965, 77.58}, ASHA = {12.9716, 77.5946}, RAHUL = {12.9784, 77.6408},
            NEHA = {12.9352, 77.6245}, NORTH_DEPOT = {12.9698, 77.7499};

    @Test
    public void mapShowsTheCabTheEmployeesAndTheRouteLineAndRefreshes() {
        Activity home = RouteScreen.loginAsSupervisor();
        Activity screen = mapOf(home, "1 - East Zone", "PICKUP", "09:00:00", 501);
        assertEquals(ViewMapMMIActivity.class, screen.getClass());
        MapboxMap map = map(screen);
        Screens.waitUntil(() -> map.getPolylines().size() == 1);
        assertEquals("East Zone", ((Toolbar) screen.findViewById(R.id.individualLive_tracking_toolbar)).getTitle());
        assertFalse(screen.findViewById(R.id.txt_mmi_tracking_loading).isShown());

        List<Marker> markers = map.getMarkers();
        assertEquals(4, markers.size());
        assertNull("the cab", markers.get(0).getTitle());
        assertEquals(CAB_501[0], markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(Arrays.asList("Asha Menon", "Rahul Jain", "Neha Gupta"),
                Arrays.asList(markers.get(1).getTitle(), markers.get(2).getTitle(), markers.get(3).getTitle()));
        assertEquals(RAHUL[1], markers.get(2).getPosition().getLongitude(), 1e-9);
        // straight legs from the cab through the employees in order to the depot, at precision 6
        assertPoints(1e-6, map.getPolylines().get(0).getPoints(), CAB_501, ASHA, RAHUL, NEHA, NORTH_DEPOT);

        Object first = map.getPolylines().get(0);
        shadowOf(screen).clickMenuItem(R.id.refresh_page);
        Screens.waitUntil(() -> map.getPolylines().size() == 1 && map.getPolylines().get(0) != first);
        long cabs = map.getMarkers().stream().filter(marker -> marker.getTitle() == null).count();
        assertEquals("the old cab marker is replaced", 1, cabs);
        assertEquals("the employee markers are replaced", 4, map.getMarkers().size());
    }

    @Test
    public void clientThatOptimizesGetsTheRouteThroughItsServer() {
        Activity home = Session.login("FLEET06", "9800000601", "Vendor@123");
        MapboxMap map = map(mapOf(home, "61 - Harbour Zone", "PICKUP", "09:00:00", 601));
        Screens.waitUntil(() -> map.getPolylines().size() == 1);
        // the server's directions reply is read at precision 5
        assertPoints(1e-5, map.getPolylines().get(0).getPoints(),
                new double[]{9.99, 76.31}, new double[]{9.9816, 76.2999}, new double[]{9.9674, 76.2847}, new double[]{9.9658, 76.2421});
    }

    /** A client whose map client is Google gets the live tracking screen, titled with the route name. */
    @Test
    public void googleClientsMapButtonOpensTheLiveTrackingScreen() {
        Activity home = Session.login("SBO02", "9800000202", "Vendor@123");
        Activity screen = mapOf(home, "21 - Lake Zone", "PICKUP", "08:00:00", 511);
        assertEquals(IndividualLiveTrackingActivity.class, screen.getClass());
        assertEquals("Lake Zone", ((Toolbar) screen.findViewById(R.id.individualLive_tracking_toolbar)).getTitle());
        Screens.waitForReplies();
        assertNull("the cab's position is fetched without an error", Screens.dialog());
    }
}
