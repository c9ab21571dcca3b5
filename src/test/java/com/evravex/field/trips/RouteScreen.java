package com.evravex.field.trips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.activity.SubLiveTrackingActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The route details screen of one zone, opened with the extras the live tracking list sets. */
final class RouteScreen {

    private RouteScreen() {
    }

    /** The list's intent for a zone's routes of the vendor: a normal search by employee id, no text. */
    static Intent intent(int zoneId, int vendorId) {
        return new Intent(Intent.ACTION_VIEW).setClassName("com.evravex.field", SubLiveTrackingActivity.class.getName())
                .putExtra("BUNDLE_ZONE_ID", zoneId)
                .putExtra("INTENT_ROUTE_NAME", "Zone " + zoneId)
                .putExtra("INTENT_IS_SEARCH_RESULT", true)
                .putExtra("INTENT_VENDOR_ID", vendorId)
                .putExtra("INTENT_SEARCH_TYPE", "EmployeeId")
                .putExtra("INTENT_SEARCH_TEXT", "")
                .putExtra("INTENT_SELECTED_FACILITY_IDS", "1");
    }

    static SubLiveTrackingActivity open(int zoneId, int vendorId) {
        return open(intent(zoneId, vendorId));
    }

    /** Opens the route details screen and waits for its routes (or its no-route text). */
    static SubLiveTrackingActivity open(Intent intent) {
        SubLiveTrackingActivity activity = Robolectric.buildActivity(SubLiveTrackingActivity.class, intent).setup().get();
        Screens.waitUntil(() -> !routeIds(activity).isEmpty() || Screens.dialog() != null
                || !Screens.text(activity, R.id.tv_sub_live_tracking_msg_please_wait).equals(activity.getString(R.string.msg_please_wait)));
        return activity;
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
    static List<String> routeIds(Activity activity) {
        return Screens.column(activity.findViewById(R.id.recycle_view_sub_live_tracking), R.id.text_view_live_tracking_group_child_route_id);
    }

    static View card(Activity activity, int routeId) {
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
    static void click(Activity activity, int routeId, int viewId) {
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
