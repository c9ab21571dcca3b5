package com.evravex.field.drivers;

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

/** The home screen's driver list (DriverFragment), driven and read as a user does. */
final class DriverList {

    static final int APPROVED = 0, REJECTED = 1, PENDING = 2;

    final Activity home;
    final View view;

    private DriverList(Activity home) {
        this.home = home;
        this.view = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.frame_layout_home).getView();
    }

    /** Opens the list from the drawer and waits for the approved drivers. */
    static DriverList open(Activity home) {
        Screens.drawer(home, home.getString(R.string.nav_title_all_drivers));
        DriverList list = new DriverList(home);
        list.settle();
        return list;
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
        return view.findViewById(R.id.recycle_view_driver);
    }

    /** The driver names the list shows, top to bottom. */
    List<String> names() {
        Screens.idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++)
            names.add(((TextView) rows().getChildAt(i).findViewById(R.id.tv_driver_name)).getText().toString());
        return names;
    }

    /** The row of the driver with this name. */
    View row(String name) {
        for (int i = 0; i < rows().getChildCount(); i++)
            if (((TextView) rows().getChildAt(i).findViewById(R.id.tv_driver_name)).getText().toString().equals(name))
                return rows().getChildAt(i);
        throw new AssertionError("no row " + name + " in " + names());
    }

    private MenuItem menuItem(int id) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** Picks a state in the toolbar's status spinner and waits for its drivers. */
    void show(int state) {
        select((Spinner) menuItem(R.id.menu_spinner_driver).getActionView(), state);
        settle();
    }

    /**
     * Picks an item of a spinner; the spinner reports it at its next layout, one frame on, as on a
     * device (Robolectric's setSelection(int) would also report it at once, a second time).
     */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Types into the toolbar's search, as each keystroke does. */
    void search(String text) {
        MenuItem item = menuItem(R.id.app_bar_driver_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, false);
        Screens.idle();
    }

    void closeSearch() {
        menuItem(R.id.app_bar_driver_search).collapseActionView();
        Screens.idle();
    }

    /** Pulls the list down past the refresh point and lets go, and waits for the reload. */
    void pullToRefresh() {
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe_refresh_driver);
        long start = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 660; y += 60)
            swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 700, MotionEvent.ACTION_UP, x, 660, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A device tells the spinner its settle animation ended when it draws the last frame, and
        // that starts the reload; Robolectric ends the animation without drawing, so it is told here.
        for (int i = 0; i < swipe.getChildCount(); i++)
            if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView"))
                try {
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(swipe.getChildAt(i));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
        settle();
    }

    String message() {
        TextView message = view.findViewById(R.id.tv_driver_msg_please_wait);
        return message.isShown() ? message.getText().toString() : "";
    }
}
