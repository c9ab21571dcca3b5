package com.evravex.field.routes;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;

import java.util.ArrayList;
import java.util.List;

/** The live tracking route list on the home screen, used as a user does: search form, rows. */
final class LiveTrackingScreen {

    /** The date of the seed's trips. */
    static final int YEAR = 2026, MONTH = 11, DAY = 16;

    final Activity home;

    private LiveTrackingScreen(Activity home) {
        this.home = home;
    }

    /** Opens the drawer entry and waits for the shift times of the first trip type. */
    static LiveTrackingScreen open(Activity home, String entry) {
        Screens.drawer(home, entry);
        return shown(home);
    }

    /** The list screen shown on home (after a vendor choice), once its shift times are there. */
    static LiveTrackingScreen shown(Activity home) {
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
    void choose(int spinnerId, String text) {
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
        spinner.setSelection(entries(spinnerId).indexOf(text));
        Screens.idle();
    }

    List<String> entries(int spinnerId) {
        Spinner spinner = spinner(spinnerId);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++)
            entries.add(spinner.getItemAtPosition(i).toString());
        return entries;
    }

    static boolean progressGone() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing())
                return false;
        return true;
    }

    /** The seed's trip date, through the date picker. */
    void pickTripDate() {
        home.findViewById(R.id.edit_text_dialog_live_tracking_route_sort_date).performClick();
        Screens.idle();
        ((DatePickerDialog) Screens.dialog()).updateDate(YEAR, MONTH, DAY);
        Screens.press("OK");
    }

    /** Advanced search of the trip type at the shift time on the seed's date. */
    void advancedSearch(String tripType, String shiftTime) {
        choose(R.id.spinner_cab_request_dialog_live_tracking_route_sort_trip_type, tripType);
        // the trip type's shift times replace the list
        choose(R.id.spinner_cab_request_dialog_live_tracking_route_sort_shift_time, shiftTime);
        pickTripDate();
        search();
    }

    /** Presses Search and waits for the rows or the no-route message. */
    void search() {
        home.findViewById(R.id.route_search_submit).performClick();
        waitForResult();
    }

    void waitForResult() {
        Screens.waitUntil(() -> progressGone() && (rowCount() > 0
                || Screens.texts(home).contains(home.getString(R.string.msg_no_route))));
    }

    RecyclerView list() {
        return home.findViewById(R.id.recycle_view_live_tracking);
    }

    int rowCount() {
        RecyclerView list = list();
        return list.isShown() && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
    }

    /** The route names of the rows shown, in order. */
    List<String> rows() {
        List<String> names = new ArrayList<>();
        if (rowCount() == 0)
            return names;
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_live_tracking_group_route_name)).getText().toString());
        return names;
    }

    View row(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_live_tracking_group_route_name)).getText().toString()))
                return list.getChildAt(i);
        throw new AssertionError("no row " + name + " in " + rows());
    }

    /** A text of the row, by its view id. */
    String rowText(String name, int id) {
        return ((TextView) row(name).findViewById(id)).getText().toString();
    }

    String total() {
        return ((TextView) home.findViewById(R.id.tv_live_tracking_total_number_of_route)).getText().toString();
    }
}
