/*
 * Covers editing an open check-in from its row's Edit button. The form opens filled with the
 * check-in's vehicle, driver mobile number and device. An unchanged submit is refused with a
 * toast, while a change is sent after a confirmation dialog. The helpers chain together: edit
 * opens the screen and waits for its three lists, change confirms and waits for the reply dialog,
 * and backTo passes the edit screen's result to the list and waits for it to reload. A driver
 * already in another open check-in is refused with the screen left open. Changing all three fields
 * moves the row to the new driver.
 */
package com.evravex.field.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.activity.EditEntityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class EditEntityTest extends WithBackend {

    /** The driver name of a row. */
    private static final int NAME = R.id.tv_check_in_driver_driver_name;

    /** Opens the edit screen of the row with this driver, with its lists loaded. */
    private static EditEntityActivity edit(Activity home, RecyclerView list, String driverName) {
        // Finds the row by driver name, so the helper still works after reloads change the row
        // order.
        Screens.row(list, NAME, driverName).findViewById(R.id.button_check_in_driver_edit_entity).performClick();
        EditEntityActivity edit = (EditEntityActivity) Screens.follow(home);
        // Waits for both suggestion adapters and at least one device. Asserting the prefilled text
        // before this could read an empty form.
        Screens.waitUntil(() -> vehicle(edit).getAdapter() != null && driver(edit).getAdapter() != null && device(edit).getCount() > 0);
        return edit;
    }

    /**
     * The three accessors look the view up on each call, so they work on whichever edit screen is
     * passed in.
     */
    private static AutoCompleteTextView vehicle(Activity edit) {
        return edit.findViewById(R.id.auto_complete_text_view_edit_entity_vehicle_number);
    }

    private static AutoCompleteTextView driver(Activity edit) {
        return edit.findViewById(R.id.auto_complete_text_view_edit_entity_driver_mobile_number);
    }

    private static Spinner device(Activity edit) {
        return edit.findViewById(R.id.spinner_auto_complete_edit_entity_device_id);
    }

    /** Change, confirm, and wait for the stand-in's answer. */
    private static void change(Activity edit, String answer) {
        // Every change first goes through the Are you sure? dialog. The second dialog carries the
        // reply text.
        edit.findViewById(R.id.button_edit_entity_change).performClick();
        Screens.waitForDialog("Are you sure?");
        Screens.press("OK");
        Screens.waitForDialog(answer);
        Screens.press("OK");
    }

    /** Back on the list after a change: the edit screen's result, then the list as loaded again. */
    private static void backTo(Activity home, RecyclerView list, EditEntityActivity edit) {
        // Forwards whatever result code the edit screen set, then resumes the list. An edit leaves
        // the list with five rows, which the wait checks for.
        shadowOf(home).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        Screens.returnTo(home);
        Screens.waitUntil(() -> Screens.column(list, NAME).size() == 5);
    }

    @Test
    public void changesTheDriverVehicleOrDeviceOfACheckIn() {
        Activity home = Session.loginAsSupervisor();
        Screens.drawer(home, "Check-in Drivers");
        RecyclerView list = home.findViewById(R.id.recycle_view_check_in_driver);
        Screens.waitUntil(() -> list.getChildCount() > 0);

        // check-in 5: Prakash Nair, KA01AB1008, device 6; the spinner offers it and the free device 5
        EditEntityActivity edit = edit(home, list, "Prakash Nair");
        assertEquals("KA01AB1008", vehicle(edit).getText().toString());
        assertEquals("919811100009", driver(edit).getText().toString());
        // The spinner lists the check-in's own device first, followed by the free device.
        assertEquals(Arrays.asList("6", "5"), Arrays.asList(device(edit).getAdapter().getItem(0), device(edit).getAdapter().getItem(1)));
        // An unchanged form gets a toast and no confirmation dialog.
        edit.findViewById(R.id.button_edit_entity_change).performClick();
        assertEquals("Nothing has changed.", Screens.toast());
        assertNull(Screens.dialog());

        Screens.pick(vehicle(edit), "1006", "KA01AB1006");
        change(edit, "Details updated.");
        // A successful change sets result 300 on the edit screen. It is read here, before backTo
        // hands it to the list.
        assertEquals(300, shadowOf(edit).getResultCode());
        backTo(home, list, edit);
        assertEquals(Arrays.asList("Prakash Nair", "Vehicle number", "KA01AB1006", "Device id", "6", "Driver id", "9",
                "Vendor", "Swift Cabs", "Edit"), Screens.texts(Screens.row(list, NAME, "Prakash Nair")));

        // a driver of another open check-in (Deepak Joshi's) is refused, and the screen stays
        edit = edit(home, list, "Prakash Nair");
        // This driver belongs to another open check-in, so the reply is the duplicate message and
        // the screen stays open for another try.
        Screens.pick(driver(edit), "91981110001", "919811100010");
        change(edit, "These details already exist.");
        assertFalse(edit.isFinishing());
        // driver, vehicle and device together
        Screens.pick(driver(edit), "9198111000", "919811100006");
        Screens.pick(vehicle(edit), "1008", "KA01AB1008");
        Screens.select(device(edit), "5");
        change(edit, "Details updated.");
        backTo(home, list, edit);
        // The row is now found under the new driver's name, showing the original vehicle and
        // device 5.
        assertEquals(Arrays.asList("Ajay Pal", "Vehicle number", "KA01AB1008", "Device id", "5", "Driver id", "6",
                "Vendor", "Swift Cabs", "Edit"), Screens.texts(Screens.row(list, NAME, "Ajay Pal")));
    }
}
