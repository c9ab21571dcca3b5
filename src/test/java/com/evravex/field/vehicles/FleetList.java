package com.evravex.field.vehicles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evravex.field.R;
import com.evravex.field.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home screen's vehicle or driver list, driven and read as a user does. */
final class FleetList {

    static final int APPROVED = 0, REJECTED = 1, PENDING = 2;

    final Activity home;
    final View view;
    private final int rowsId, nameId, spinnerId, searchId, swipeId, messageId, detailsId, imageId;

    private FleetList(Activity home, int... ids) {
        this.home = home;
        this.view = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.frame_layout_home).getView();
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
    static FleetList vehicles(Activity home) {
        Screens.drawer(home, home.getString(R.string.nav_title_all_vehicles));
        settle();
        return new FleetList(home, R.id.recycle_view_vehicle, R.id.tv_vehicle_number, R.id.menu_spinner_vehicle,
                R.id.menu_vehicle_search, R.id.swipe_refresh_vehicle, R.id.tv_vehicle_msg_please_wait,
                R.id.txt_view_vehicle_details, R.id.image_view_vehicle_image);
    }

    /** Opens "All Drivers" from the drawer and waits for the approved drivers. */
    static FleetList drivers(Activity home) {
        Screens.drawer(home, home.getString(R.string.nav_title_all_drivers));
        settle();
        return new FleetList(home, R.id.recycle_view_driver, R.id.tv_driver_name, R.id.menu_spinner_driver,
                R.id.app_bar_driver_search, R.id.swipe_refresh_driver, R.id.tv_driver_msg_please_wait,
                R.id.txt_view_driver_details, R.id.image_view_driver_profile_image);
    }

    /** Waits until no request of the screens is under way (no progress dialog shows). */
    static void settle() {
        Screens.waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog instanceof ProgressDialog && dialog.isShowing())
                    return false;
            return true;
        });
    }

    RecyclerView rows() {
        return view.findViewById(rowsId);
    }

    /** The vehicle numbers or driver names of the list, top to bottom, scrolling down to each. */
    List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows().getAdapter().getItemCount(); i++)
            names.add(((TextView) rowAt(i).findViewById(nameId)).getText().toString());
        return names;
    }

    private View rowAt(int position) {
        rows().scrollToPosition(position);
        Screens.idle();
        return rows().findViewHolderForAdapterPosition(position).itemView;
    }

    View row(String name) {
        for (int i = 0; i < rows().getAdapter().getItemCount(); i++)
            if (((TextView) rowAt(i).findViewById(nameId)).getText().toString().equals(name))
                return rowAt(i);
        throw new AssertionError("no row " + name + " in " + names());
    }

    private MenuItem menuItem(int id) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /**
     * Picks a state in the toolbar's status spinner and waits for its rows (the spinner tells its
     * listener on the next layout, as on a device).
     */
    void show(int state) {
        ((Spinner) menuItem(spinnerId).getActionView()).setSelection(state, false);
        Screens.idle();
        settle();
    }

    /** Types into the toolbar's search, as each keystroke does. */
    void search(String text) {
        MenuItem item = menuItem(searchId);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, false);
        Screens.idle();
    }

    void closeSearch() {
        menuItem(searchId).collapseActionView();
        Screens.idle();
    }

    /** Pulls the list down past the refresh point and lets go, and waits for the reload. */
    void pullToRefresh() {
        SwipeRefreshLayout swipe = view.findViewById(swipeId);
        long start = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 660; y += 60)
            swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 700, MotionEvent.ACTION_UP, x, 660, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        circleInPlace(swipe);
        settle();
    }

    /**
     * Tells the refresh circle that its move into place has ended, as the next draw pass does on a
     * device (Robolectric runs view animations to their end but draws nothing, so never says so).
     */
    private static void circleInPlace(SwipeRefreshLayout swipe) {
        try {
            Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
            onAnimationEnd.setAccessible(true);
            for (int i = 0; i < swipe.getChildCount(); i++)
                if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView") && swipe.getChildAt(i).getAnimation() == null)
                    onAnimationEnd.invoke(swipe.getChildAt(i));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Screens.idle();
    }

    /** The message in place of the list ("Please wait...", "No vehicles found."), or "". */
    String message() {
        TextView message = view.findViewById(messageId);
        return message.isShown() ? message.getText().toString() : "";
    }

    /** Taps "View details" on a waiting row and opens the approval screen it starts. */
    Activity details(String name) {
        row(name).findViewById(detailsId).performClick();
        Activity details = Screens.follow(home);
        Screens.waitUntil(() -> details.findViewById(R.id.details_progress_holder).getVisibility() != View.VISIBLE);
        return details;
    }

    /**
     * Taps the row's picture and, in the dialog it opens, "View documents" or "Upload documents";
     * returns the screen that opens.
     */
    Activity documents(String name, boolean upload) {
        row(name).findViewById(imageId).performClick();
        Screens.idle();
        Screens.dialog().findViewById(upload ? R.id.alert_dialog_upload_document : R.id.alert_dialog_view_document).performClick();
        Activity screen = Screens.follow(home);
        settle();
        return screen;
    }
}
