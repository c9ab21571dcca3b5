package com.evravex.field.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;
import com.evravex.field.activity.IndividualLiveTrackingActivity;
import com.evravex.field.activity.ViewMapMMIActivity;
import com.evravex.field.model.IndividualLiveTrackingModel;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.GetDirectionAsyncTask;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * A route on the maps: the cab, the employees and the route line on the map SDK stand-in, and the
 * Google live tracking screen, whose map Play services would draw: under Robolectric there is none,
 * so the markers and the route line that wait for it are not drawn there.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteMapTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    /** The route on the map screen, opened as the route details' map button opens it. */
    private static <T extends Activity> T mapOf(Activity home, Class<T> screen, int routeId, String title) {
        Intent intent = new Intent(home, screen).putExtra("INTENT_ASSIGN_ROUTE_ID", routeId).putExtra("INTENT_ROUTE_NAME", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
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
        Activity home = Session.loginAsSupervisor();
        ViewMapMMIActivity screen = mapOf(home, ViewMapMMIActivity.class, 501, "KA01AB1001");
        MapboxMap map = map(screen);
        Screens.waitUntil(() -> map.getPolylines().size() == 1);
        assertEquals("KA01AB1001", ((Toolbar) screen.findViewById(R.id.individualLive_tracking_toolbar)).getTitle());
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
    }

    @Test
    public void clientThatOptimizesGetsTheRouteThroughItsServer() {
        Activity home = Session.login("FLEET06", "9800000601", "Vendor@123");
        MapboxMap map = map(mapOf(home, ViewMapMMIActivity.class, 601, "KL07HB6001"));
        Screens.waitUntil(() -> map.getPolylines().size() == 1);
        // the server's directions reply is read at precision 5
        assertPoints(1e-5, map.getPolylines().get(0).getPoints(),
                new double[]{9.99, 76.31}, new double[]{9.9816, 76.2999}, new double[]{9.9674, 76.2847}, new double[]{9.9658, 76.2421});
    }

    @Test
    public void googleLiveTrackingFetchesAndPollsTheCabAndGetsDirections() throws Exception {
        Activity home = Session.login("SBO02", "9800000201", "Vendor@123");
        List<String> replies = new ArrayList<>();
        Handler capture = new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getMessage() != null && record.getMessage().contains("currentCabLatiLongi"))
                    synchronized (replies) {
                        replies.add(record.getMessage());
                    }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("").addHandler(capture);
        try {
            IndividualLiveTrackingActivity screen = mapOf(home, IndividualLiveTrackingActivity.class, 511, "Lake Zone");
            assertEquals("Lake Zone", ((Toolbar) screen.findViewById(R.id.individualLive_tracking_toolbar)).getTitle());
            Screens.waitUntil(() -> replies.size() == 1);
            IndividualLiveTrackingModel trip = new Gson().fromJson(replies.get(0), IndividualLiveTrackingModel[].class)[0];
            assertEquals("12.925,77.605", trip.getCurrentCabLatiLongi());
            assertEquals("12.9165,77.6229", trip.getBaseLatLong());
            assertEquals("12.9352,77.6101|12.9121,77.6446", trip.getWaypoints());

            shadowOf(screen).clickMenuItem(R.id.refresh_page);
            Screens.waitUntil(() -> replies.size() == 2);

            // the screen's direction task, cab to depot through the trip's waypoints
            Map<String, String> points = new HashMap<>();
            points.put(Constant.TXT_ORIGIN_LAT, "12.925");
            points.put(Constant.TXT_ORIGIN_LONG, "77.605");
            points.put(Constant.TXT_DESTINATION_LAT, "12.9165");
            points.put(Constant.TXT_DESTINATION_LONG, "77.6229");
            points.put(Constant.TXT_ROUTE_WAY_POINTS, trip.getWaypoints());
            GetDirectionAsyncTask task = new GetDirectionAsyncTask(screen);
            task.execute(points);
            View loading = screen.findViewById(R.id.txt_individualLive_tracking_loading);
            assertEquals(View.VISIBLE, loading.getVisibility());
            ArrayList<LatLng> route = task.get();
            assertEquals(new LatLng(12.925, 77.605), route.get(0));
            assertEquals(new LatLng(12.9165, 77.6229), route.get(route.size() - 1));
            int first = route.indexOf(new LatLng(12.9352, 77.6101));
            assertTrue(first > 0 && route.indexOf(new LatLng(12.9121, 77.6446)) > first);
            Screens.waitUntil(() -> loading.getVisibility() == View.GONE);
        } finally {
            Logger.getLogger("").removeHandler(capture);
        }
    }

    @Test
    public void bothMapScreensHandBackThePickedLocation() {
        Intent pick = new Intent().putExtra("INTENT_SELECT_GEO_CODE", "INTENT_SELECT_GEO_CODE")
                .putExtra("INTENT_CURRENT_LOCATION", "12.9716,77.5946");
        for (Class<? extends Activity> type : Arrays.asList(IndividualLiveTrackingActivity.class, ViewMapMMIActivity.class)) {
            Activity screen = Robolectric.buildActivity(type, new Intent(pick).setClass(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup().get();
            Screens.idle();
            assertEquals("Select Location", ((Toolbar) screen.findViewById(R.id.individualLive_tracking_toolbar)).getTitle());
            assertTrue(screen.findViewById(R.id.img_location_marker).isShown());
            screen.findViewById(R.id.btn_select_location).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals(type.getSimpleName(), "12.9716,77.5946", shadowOf(screen).getResultIntent().getStringExtra("INTENT_SELECT_GEO_CODE"));
        }
    }
}
