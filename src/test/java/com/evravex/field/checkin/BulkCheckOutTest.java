/*
 * Drives the bulk check-out screen end to end under Robolectric. It logs in as a supervisor and
 * opens the screen from the available drivers' list. It then checks three things: returning to the
 * screen lists each driver once, ticking rows or using the select-all menu item shows or hides the
 * check-out button, and checking out two drivers finishes with result 201 and leaves three drivers
 * available. The helpers tick and ticked change and read the row checkboxes through the screen's
 * RecyclerView. Each step that posts work is followed by a Screens wait or idle call before
 * anything is asserted.
 */
package com.evravex.field.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.activity.DriverVehicleBulkCheckOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BulkCheckOutTest extends WithBackend {

    /** The driver name of a row of the bulk check-out list and of the available drivers' list. */
    private static final int BULK_NAME = R.id.tv_check_in_driver_driver_name;
    private static final int NAME = R.id.tv_available_driver_driver_name;

    /**
     * Finds the row by its driver name text and clicks its checkbox. It then idles so the click's
     * listeners have run before the caller checks the button's visibility.
     */
    private static void tick(RecyclerView rows, String driverName) {
        ((CheckBox) Screens.row(rows, BULK_NAME, driverName).findViewById(R.id.checkin_checkbox)).performClick();
        Screens.idle();
    }

    /**
     * Collects the checked state of each row laid out as a child, in child order. Rows that are
     * not attached are not counted, so the five-value assertions rely on all five rows being laid
     * out.
     */
    private static List<Boolean> ticked(RecyclerView rows) {
        List<Boolean> ticked = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            ticked.add(((CheckBox) rows.getChildAt(i).findViewById(R.id.checkin_checkbox)).isChecked());
        return ticked;
    }

    @Test
    public void checksOutTheTickedDriversTogether() {
        Activity home = Session.loginAsSupervisor();
        Screens.drawer(home, "Available Drivers");
        RecyclerView list = home.findViewById(R.id.recycle_view_available_driver);
        // The first load must finish before the floating button is pressed, so that the screen
        // opened next has drivers to list.
        Screens.waitUntil(() -> list.getChildCount() > 0);
        home.findViewById(R.id.floating_action_button_check_out_driver).performClick();
        DriverVehicleBulkCheckOutActivity bulk = (DriverVehicleBulkCheckOutActivity) Screens.follow(home);
        RecyclerView rows = bulk.findViewById(R.id.bulkin_list);
        Screens.waitUntil(() -> rows.getChildCount() > 0);
        // coming back to the screen loads the drivers again, each once
        Screens.returnTo(bulk);
        Screens.waitForReplies();
        // Frames run after the replies are drained so the new adapter data is laid out as child
        // views before Screens.column reads them. A repeated load would show more than the five
        // names asserted.
        Screens.frames();
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Prakash Nair", "Deepak Joshi"), Screens.column(rows, BULK_NAME));

        // the button shows while at least one row is ticked
        View button = bulk.findViewById(R.id.bulk_checkOut_button);
        assertEquals(View.GONE, button.getVisibility());
        tick(rows, "Mohan Lal");
        assertEquals(View.VISIBLE, button.getVisibility());
        tick(rows, "Mohan Lal");
        assertEquals(View.GONE, button.getVisibility());
        // the menu item ticks all rows, then none, and names what it does next
        MenuItem all = ((Toolbar) bulk.findViewById(R.id.include_driver_vehicle_check_in_tool_bar)).getMenu().findItem(R.id.select_all);
        // Clicking select_all twice toggles it. The first click ticks every row and retitles the
        // item Deselect All; the second clears them all and restores Select All.
        shadowOf(bulk).clickMenuItem(R.id.select_all);
        Screens.idle();
        assertEquals(Arrays.asList(true, true, true, true, true), ticked(rows));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Deselect All", all.getTitle().toString());
        shadowOf(bulk).clickMenuItem(R.id.select_all);
        Screens.idle();
        assertEquals(Arrays.asList(false, false, false, false, false), ticked(rows));
        assertEquals(View.GONE, button.getVisibility());
        assertEquals("Select All", all.getTitle().toString());

        tick(rows, "Prakash Nair");
        tick(rows, "Deepak Joshi");
        // The last two rows are ticked and checked out in one click. Pressing OK on the success
        // dialog finishes the screen with result 201.
        button.performClick();
        Screens.waitForDialog("Checked out.");
        Screens.press("OK");
        assertTrue(bulk.isFinishing());
        assertEquals(201, shadowOf(bulk).getResultCode());

        // Hands the home screen the 201 result through Robolectric's receiveResult and then
        // resumes it. The wait ends once the list holds only the three drivers who were not
        // checked out.
        shadowOf(home).receiveResult(bulk.getIntent(), 201, null);
        Screens.returnTo(home);
        Screens.waitUntil(() -> Screens.column(list, NAME).size() == 3);
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav"), Screens.column(list, NAME));
    }
}
