/*
 * Drives the Available Drivers screen end to end against a freshly seeded backend: each test signs
 * in as the supervisor through Session, opens the screen from the drawer and reads the list
 * through Screens. A backend restart before every test, on top of the class-level start from
 * WithBackend, keeps one test's checkout from shrinking the list the other test sees. The checkOut
 * helper opens a row's dialog, types remarks and confirms; tests then assert on toasts, result
 * dialogs and the visible name column.
 */
package com.evravex.field.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;
import com.evravex.field.WithBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AvailableDriverTest extends WithBackend {

    /** More than one test checks out a driver, so each starts from the seed. */
    @Before
    public void freshBackend() throws Exception {
        // StandIn.start stops any running process first, so this replaces the class-level backend
        // with one fresh from the seed.
        StandIn.start();
    }

    /** The driver name of a row. */
    private static final int NAME = R.id.tv_available_driver_driver_name;

    /** Opens the check-out dialog of the row with this driver and types the remarks. */
    private static Dialog checkOut(RecyclerView list, String driverName, String remarks) {
        Screens.row(list, NAME, driverName).findViewById(R.id.button_available_driver_checkout).performClick();
        // The dialog is returned so a caller can check that it stays open after a refused submit.
        Dialog dialog = Screens.dialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_available_driver_checkout_remarks)).setText(remarks);
        // Pressing confirm does not wait for the server, so callers wait for the result dialog
        // themselves.
        Screens.press("Check Out");
        return dialog;
    }

    @Test
    public void listsSearchesRefreshesAndChecksOutADriver() {
        Activity home = Session.loginAsSupervisor();
        Screens.drawer(home, "Available Drivers");
        RecyclerView list = home.findViewById(R.id.recycle_view_available_driver);
        // The list fills from the backend after the screen opens, so rows must be awaited before
        // reading them.
        Screens.waitUntil(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Prakash Nair", "Deepak Joshi"), Screens.column(list, NAME));
        // A row reads name and plate first, then label and value pairs, and ends with the button
        // label.
        assertEquals(Arrays.asList("Deepak Joshi", "KA01AB1009", "Vehicle model", "Dzire", "Check-in id", "6",
                "Mobile number", "919811100010", "Device id", "7", "Check Out"), Screens.texts(Screens.row(list, NAME, "Deepak Joshi")));

        Screens.search(home, R.id.app_bar_search, "ertiga");
        // Deepak Joshi's Dzire row and the other rows not matching "ertiga" drop out of the
        // filtered list.
        assertEquals(Arrays.asList("Sunil Yadav", "Prakash Nair"), Screens.column(list, NAME));
        Screens.closeSearch(home, R.id.app_bar_search);
        assertEquals(5, Screens.column(list, NAME).size());

        // the app only refuses empty remarks; the stand-in refuses blank ones too
        Dialog dialog = checkOut(list, "Deepak Joshi", "");
        assertEquals("Please fill in all required fields.", Screens.toast());
        assertTrue(dialog.isShowing());
        Screens.press("Cancel");
        // Three spaces pass the app's empty check, so this refusal comes back from the server as a
        // dialog, and the list keeps all five rows.
        checkOut(list, "Deepak Joshi", "   ");
        Screens.waitForDialog("Please enter the check-out remarks.");
        Screens.press("OK");
        assertEquals(5, Screens.column(list, NAME).size());

        checkOut(list, "Deepak Joshi", "Shift over");
        Screens.waitForDialog("Driver checked out.");
        Screens.press("OK");
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Prakash Nair"), Screens.column(list, NAME));

        // the stand-in has him checked out: a refresh does not bring him back
        Screens.pullToRefresh(home.findViewById(R.id.swipe_refresh_available_driver));
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Prakash Nair"), Screens.column(list, NAME));
    }

    @Test
    public void checkOutFromASearchRemovesThatDriverOnly() {
        Activity home = Session.loginAsSupervisor();
        Screens.drawer(home, "Available Drivers");
        RecyclerView list = home.findViewById(R.id.recycle_view_available_driver);
        Screens.waitUntil(() -> list.getChildCount() > 0);
        Screens.search(home, R.id.app_bar_search, "ertiga");
        assertEquals(Arrays.asList("Sunil Yadav", "Prakash Nair"), Screens.column(list, NAME));
        checkOut(list, "Prakash Nair", "Shift over");
        Screens.waitForDialog("Driver checked out.");
        Screens.press("OK");
        // The row leaves the filtered list at once, and the full list restored below lacks him
        // too.
        assertEquals(Arrays.asList("Sunil Yadav"), Screens.column(list, NAME));
        Screens.closeSearch(home, R.id.app_bar_search);
        assertEquals(Arrays.asList("Mohan Lal", "Rakesh Singh", "Sunil Yadav", "Deepak Joshi"), Screens.column(list, NAME));
    }
}
