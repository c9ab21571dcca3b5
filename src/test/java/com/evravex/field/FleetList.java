package com.evravex.field;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

/** The home screen's vehicle or driver list, driven and read as a user does. */
public final class FleetList {

    /** The states of the toolbar's status spinner. */
    public static final String APPROVED = "Approved", REJECTED = "Rejected", PENDING = "Pending";

    public final Activity home;
    public final View view;
    private final int rowsId, nameId, spinnerId, searchId, swipeId, messageId, detailsId, imageId;

    private FleetList(Activity home, int... ids) {
        this.home = home;
        this.view = Screens.fragment(home).getView();
        rowsId = ids[0];
        nameId = ids[1];
        spinnerId = ids[2];
        searchId = ids[3];
        swipeId = ids[4];
        messageId = ids[5];
        detailsId = ids[6];
        imageId = ids[7];
    }

    /** Opens "All Vehicles" from the drawer and waits for the approved vehicles. */
    public static FleetList vehicles(Activity home) {
        Screens.drawer(home, home.getString(R.string.nav_title_all_vehicles));
        Screens.waitWhileLoading();
        return new FleetList(home, R.id.recycle_view_vehicle, R.id.tv_vehicle_number, R.id.menu_spinner_vehicle,
                R.id.menu_vehicle_search, R.id.swipe_refresh_vehicle, R.id.tv_vehicle_msg_please_wait,
                R.id.txt_view_vehicle_details, R.id.image_view_vehicle_image);
    }

    /** Opens "All Drivers" from the drawer and waits for the approved drivers. */
    public static FleetList drivers(Activity home) {
        Screens.drawer(home, home.getString(R.string.nav_title_all_drivers));
        Screens.waitWhileLoading();
        return new FleetList(home, R.id.recycle_view_driver, R.id.tv_driver_name, R.id.menu_spinner_driver,
                R.id.app_bar_driver_search, R.id.swipe_refresh_driver, R.id.tv_driver_msg_please_wait,
                R.id.txt_view_driver_details, R.id.image_view_driver_profile_image);
    }

    /** The vehicle numbers or driver names of the list, top to bottom. */
    public List<String> names() {
        return Screens.column(view.findViewById(rowsId), nameId);
    }

    public View row(String name) {
        return Screens.row(view.findViewById(rowsId), nameId, name);
    }

    /** Picks a state in the toolbar's status spinner and waits for its rows. */
    public void show(String state) {
        Screens.select((Spinner) ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(spinnerId).getActionView(), state);
    }

    public void search(String text) {
        Screens.search(home, searchId, text);
    }

    public void closeSearch() {
        Screens.closeSearch(home, searchId);
    }

    public void pullToRefresh() {
        Screens.pullToRefresh(view.findViewById(swipeId));
    }

    /** The message in place of the list ("Please wait...", "No vehicles found."), or "". */
    public String message() {
        TextView message = view.findViewById(messageId);
        return message.isShown() ? message.getText().toString() : "";
    }

    /** Taps "View details" on a waiting row and opens the approval screen it starts. */
    public Activity details(String name) {
        row(name).findViewById(detailsId).performClick();
        Activity details = Screens.follow(home);
        Screens.waitUntil(() -> details.findViewById(R.id.details_progress_holder).getVisibility() != View.VISIBLE);
        return details;
    }

    /**
     * Taps the row's picture and, in the dialog it opens, "View documents" or "Upload documents";
     * returns the screen that opens.
     */
    public Activity documents(String name, boolean upload) {
        row(name).findViewById(imageId).performClick();
        Screens.idle();
        Screens.dialog().findViewById(upload ? R.id.alert_dialog_upload_document : R.id.alert_dialog_view_document).performClick();
        Activity screen = Screens.follow(home);
        Screens.waitWhileLoading();
        return screen;
    }
}
