/*
 * Exercises the single check-in form opened from the check-in list. The form loads vehicle and
 * driver suggestions and the free devices, and an empty form is refused with a toast. Each backend
 * refusal is reported in its own dialog, and a valid pair is then checked in. Every attempt picks
 * a vehicle and a driver, clicks the check-in button and dismisses the dialog, which leaves the
 * form open for the next case. After success the reloaded list holds a sixth row with the new
 * check-in's details.
 */
package com.evravex.field.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.activity.DriverVehicleCheckInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CheckInTest extends WithBackend {

    /** The driver name of a row. */
    private static final int NAME = R.id.tv_check_in_driver_driver_name;

    @Test
    public void checksInADriverWithAVehicleAndADeviceOrSaysWhyNot() {
        Activity home = Session.loginAsSupervisor();
        Screens.drawer(home, "Check-in Drivers");
        RecyclerView list = home.findViewById(R.id.recycle_view_check_in_driver);
        Screens.waitUntil(() -> list.getChildCount() > 0);
        home.findViewById(R.id.floating_action_button_add_checkin).performClick();
        DriverVehicleCheckInActivity checkIn = (DriverVehicleCheckInActivity) Screens.follow(home);
        AutoCompleteTextView vehicle = checkIn.findViewById(R.id.auto_complete_text_view_vehicle_check_in_vehicle_number);
        AutoCompleteTextView driver = checkIn.findViewById(R.id.auto_complete_text_view_vehicle_check_in_driver_mobile_number);
        Spinner device = checkIn.findViewById(R.id.spinner_auto_complete_vehicle_check_in_device_id);
        // All three lists load asynchronously. Picking before they are filled would find no
        // adapter to choose from.
        Screens.waitUntil(() -> vehicle.getAdapter() != null && driver.getAdapter() != null && device.getCount() > 0);
        // only device 5 of the branch is in no check-in
        assertEquals(1, device.getCount());
        assertEquals("5", device.getSelectedItem());

        // Clicking with no vehicle or driver chosen gives the required-fields toast and opens no
        // dialog.
        checkIn.findViewById(R.id.button_driver_vehicle_check_in).performClick();
        assertEquals("Please fill in all required fields.", Screens.toast());
        assertNull(Screens.dialog());

        // vehicle first, then driver: each refusal of the stand-in has its own message
        String[][] refusals = {
                {"1001", "KA01AB1001", "06", "919811100006", "This vehicle is already checked in."},
                {"1006", "KA01AB1006", "01", "919811100001", "This driver is already checked in."},
                {"1004", "KA01AB1004", "06", "919811100006", "This vehicle is not approved yet."},
                {"1005", "KA01AB1005", "06", "919811100006", "This vehicle has been rejected."},
                {"1006", "KA01AB1006", "04", "919811100004", "This driver is not approved yet."},
                {"1006", "KA01AB1006", "05", "919811100005", "This driver has been rejected."}};
        // Each entry holds the vehicle pair and the driver pair passed to Screens.pick, followed
        // by the dialog text expected for that combination.
        for (String[] refusal : refusals) {
            Screens.pick(vehicle, refusal[0], refusal[1]);
            Screens.pick(driver, refusal[2], refusal[3]);
            checkIn.findViewById(R.id.button_driver_vehicle_check_in).performClick();
            Screens.waitForDialog(refusal[4]);
            Screens.press("OK");
        }
        // numbers of vendor 12, typed: not among vendor 11's
        vehicle.setText("KA02CD2001");
        checkIn.findViewById(R.id.button_driver_vehicle_check_in).performClick();
        Screens.waitForDialog("This vehicle is not registered.");
        Screens.press("OK");
        // A valid vehicle is picked again before the driver is typed, so the next dialog can only
        // concern the driver.
        Screens.pick(vehicle, "1006", "KA01AB1006");
        driver.setText("919811200001");
        checkIn.findViewById(R.id.button_driver_vehicle_check_in).performClick();
        Screens.waitForDialog("This driver is not registered.");
        Screens.press("OK");

        // The valid vehicle and the only free device are still selected, so picking a valid driver
        // completes the check-in.
        Screens.pick(driver, "06", "919811100006");
        checkIn.findViewById(R.id.button_driver_vehicle_check_in).performClick();
        Screens.waitForDialog("Checked in.");
        Screens.press("OK");
        assertTrue(checkIn.isFinishing());

        Screens.returnTo(home);
        // The list reloads on return. The wait ends once a sixth row appears, and that row shows
        // the device that was the spinner's only entry.
        Screens.waitUntil(() -> Screens.column(list, NAME).size() == 6);
        assertEquals(Arrays.asList("Ajay Pal", "Vehicle number", "KA01AB1006", "Device id", "5", "Driver id", "6",
                "Vendor", "Swift Cabs", "Edit"), Screens.texts(Screens.row(list, NAME, "Ajay Pal")));
    }
}
