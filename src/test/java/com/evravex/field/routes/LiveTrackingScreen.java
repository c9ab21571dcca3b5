package com.evravex.field.routes;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;

import java.time.LocalDate;
import java.util.List;

/** The live tracking route list on the home screen, used as a user does: search form, rows. */
public final class LiveTrackingScreen {

    /** The date of the seed's trips. */
    static final LocalDate TRIP_DATE = LocalDate.of(2026, 12, 16);

    public final Activity home;

    private LiveTrackingScreen(Activity home) {
        this.home = home;
    }

    /** Opens the drawer entry and waits for the shift times of the first trip type. */
    public static LiveTrackingScreen open(Activity home, String entry) {
        Screens.drawer(home, entry);
        return shown(home);
    }

    /** The list screen shown on home (after a vendor choice), once its shift times are there. */
    public static LiveTrackingScreen shown(Activity home) {
        LiveTrackingScreen screen = new LiveTrackingScreen(home);
        Screens.waitUntil(() -> screen.spinner(R.id.spinner_cab_request_dialog_live_tracking_route_sort_shift_time).getCount() > 0);
        return screen;
    }

    Spinner spinner(int id) {
        return home.findViewById(id);
    }

    /**
     * Chooses the spinner entry with this text, once the spinner has it and its list is no longer
     * being replaced by a reply (half a second without a new list).
     */
    public void choose(int spinnerId, String text) {
        Spinner spinner = spinner(spinnerId);
        Object[] adapter = {spinner.getAdapter()};
        long[] since = {System.currentTimeMillis()};
        Screens.waitUntil(() -> {
            if (spinner.getAdapter() != adapter[0]) {
                adapter[0] = spinner.getAdapter();
                since[0] = System.currentTimeMillis();
            }
            return entries(spinnerId).contains(text) && System.currentTimeMillis() - since[0] > 500;
        });
        Screens.select(spinner, text);
    }

    List<String> entries(int spinnerId) {
        return Screens.entries(spinner(spinnerId));
    }

    /** Advanced search of the trip type at the shift time on the seed's date. */
    public void advancedSearch(String tripType, String shiftTime) {
        choose(R.id.spinner_cab_request_dialog_live_tracking_route_sort_trip_type, tripType);
        // the trip type's shift times replace the list
        choose(R.id.spinner_cab_request_dialog_live_tracking_route_sort_shift_time, shiftTime);
        Screens.pickDate(home, R.id.edit_text_dialog_live_tracking_route_sort_date, TRIP_DATE);
        search();
    }

    /** Presses Search and waits for the rows or the no-route message. */
    public void search() {
        home.findViewById(R.id.route_search_submit).performClick();
        waitForResult();
    }

    void waitForResult() {
        Screens.waitUntil(() -> !Screens.loading() && (!rows().isEmpty()
                || Screens.texts(home).contains(home.getString(R.string.msg_no_route))));
    }

    /** The route names of the rows shown, in order. */
    List<String> rows() {
        return Screens.column(home.findViewById(R.id.recycle_view_live_tracking), R.id.tv_live_tracking_group_route_name);
    }

    public View row(String name) {
        RecyclerView list = home.findViewById(R.id.recycle_view_live_tracking);
        return Screens.row(list, R.id.tv_live_tracking_group_route_name, name);
    }

    /** A text of the row, by its view id. */
    String rowText(String name, int id) {
        return Screens.text(row(name), id);
    }

    String total() {
        return Screens.text(home, R.id.tv_live_tracking_total_number_of_route);
    }
}
