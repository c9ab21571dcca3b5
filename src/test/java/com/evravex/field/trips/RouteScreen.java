package com.evravex.field.trips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.activity.SubLiveTrackingActivity;
import com.evravex.field.routes.LiveTrackingScreen;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The route details screen of one zone, opened from the live tracking list as its user opens it. */
public final class RouteScreen {

    private RouteScreen() {
    }

    /** Signs in as a supervisor of Swift Cabs (vendor 11) with two facilities. */
    public static Activity loginAsSupervisor() {
        return Session.login(Session.BRANCH_CODE, "9800000008", "Routes@123");
    }

    /**
     * From home: the drawer's route list, its advanced search of the trip type at the shift time
     * (as "09:00:00") on the seed's date, and a tap on the row (as "1 - East Zone"); returns the
     * route details screen the row opens, once its routes are there.
     */
    public static SubLiveTrackingActivity fromList(Activity home, String row, String tripType, String shiftTime) {
        LiveTrackingScreen.open(home, routeList(home)).advancedSearch(tripType, shiftTime);
        return fromRow(home, row);
    }

    /**
     * Taps the row of the route list that home shows and returns the route details screen it
     * opens (the screens that earlier ones started, which the test opened itself, are passed over).
     */
    public static SubLiveTrackingActivity fromRow(Activity home, String row) {
        LiveTrackingScreen.shown(home).row(row).performClick();
        Screens.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(SubLiveTrackingActivity.class.getName())))
            next = shadowOf(home).getNextStartedActivity();
        if (next == null)
            throw new AssertionError("the row opened no route details");
        SubLiveTrackingActivity activity = Robolectric.buildActivity(SubLiveTrackingActivity.class, next).setup().get();
        Screens.waitUntil(() -> !routeIds(activity).isEmpty() || (Screens.dialog() != null && Screens.dialog().getOwnerActivity() == activity)
                || !Screens.text(activity, R.id.tv_sub_live_tracking_msg_please_wait).equals(activity.getString(R.string.msg_please_wait)));
        return activity;
    }

    /**
     * The drawer's entry of the route list: "Live Tracking", or where the drawer splits it for a
     * user of two facilities who is not a supervisor, "All Routes" (else "Vendor Routes").
     */
    private static String routeList(Activity home) {
        List<String> entries = new ArrayList<>();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++)
            for (int j = 0; menu.getItem(i).hasSubMenu() && j < menu.getItem(i).getSubMenu().size(); j++)
                entries.add(menu.getItem(i).getSubMenu().getItem(j).getTitle().toString());
        for (String entry : new String[]{"Live Tracking", "All Routes", "Vendor Routes"})
            if (entries.contains(entry))
                return entry;
        throw new AssertionError("no route list in the drawer " + entries);
    }

    /** Waits for the screen to reload its routes from the server after an action. */
    static void reloaded(Activity activity, Runnable action) {
        RecyclerView list = activity.findViewById(R.id.recycle_view_sub_live_tracking);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        boolean[] changed = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        };
        adapter.registerAdapterDataObserver(observer);
        action.run();
        Screens.waitUntil(() -> changed[0]);
        adapter.unregisterAdapterDataObserver(observer);
        Screens.idle();
    }

    /** The route ids of the cards, top to bottom. */
    public static List<String> routeIds(Activity activity) {
        return Screens.column(activity.findViewById(R.id.recycle_view_sub_live_tracking), R.id.text_view_live_tracking_group_child_route_id);
    }

    public static View card(Activity activity, int routeId) {
        return Screens.row(activity.findViewById(R.id.recycle_view_sub_live_tracking), R.id.text_view_live_tracking_group_child_route_id,
                String.valueOf(routeId));
    }

    /** The employee rows of a route card. */
    static List<View> employees(View card) {
        ViewGroup list = card.findViewById(R.id.recycle_view_sub_live_tracking_employee_detail);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(list.getChildAt(i));
        return rows;
    }

    static View employee(View card, String employeeId) {
        for (View row : employees(card))
            if (Screens.text(row, R.id.tv_sub_live_tracking_employee_detail_employee_id).equals(employeeId))
                return row;
        throw new AssertionError("no employee " + employeeId + " in " + Screens.texts(card));
    }

    /** The checked boarding status of an employee row ("" when none). */
    static String boarding(View row) {
        for (int id : new int[]{R.id.radio_button_sub_live_tracking_pickup_drop, R.id.radio_button_sub_live_tracking_no_show}) {
            RadioButton button = row.findViewById(id);
            if (button.isChecked())
                return button.getText().toString();
        }
        return "";
    }

    /** Checks a boarding status radio button of an employee row as a tap does. */
    static void mark(View row, int radioId) {
        row.findViewById(radioId).performClick();
        Screens.idle();
    }

    /** Clicks a view of a route card. */
    public static void click(Activity activity, int routeId, int viewId) {
        card(activity, routeId).findViewById(viewId).performClick();
        Screens.idle();
    }

    /** Waits for the screen to start an activity of the type for a result; returns its intent. */
    static Intent startedForResult(Activity activity, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        Screens.waitUntil(() -> {
            ShadowActivity.IntentForResult next;
            while (found[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null)
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(type.getName()))
                    found[0] = next.intent;
            return found[0] != null;
        });
        return found[0];
    }
}
