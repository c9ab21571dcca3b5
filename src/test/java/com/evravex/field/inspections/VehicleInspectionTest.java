/*
 * Tests the vehicle inspection screen for a vendor of a client that has no inspection types. A
 * vehicle number, picked or typed, must belong to the vendor before the date can be set; after
 * that, the driver's details and the check form appear. Unchecking a feature and typing its remark
 * adds its penalty, and the amount and count fields follow those changes. open() provides the
 * login and the wait for vehicle suggestions to all three tests. The first test also checks that a
 * submitted inspection is reported as the vehicle's last one when the same vehicle is chosen
 * again.
 */
package com.evravex.field.inspections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.fragment.VehicleInspectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vehicle inspection of a general client without inspection types (FLEET04). */
@RunWith(RobolectricTestRunner.class)
public class VehicleInspectionTest extends WithBackend {

    /** FLEET04's Vehicle Inspection screen, once its vehicle numbers are there. */
    private static View open() {
        Activity home = Session.login("FLEET04", "9800000401", "Vendor@123");
        View screen = ((VehicleInspectionFragment) Screens.drawer(home, "Vehicle Inspection")).getView();
        AutoCompleteTextView vehicle = screen.findViewById(R.id.auto_complete_text_inspection_vehicle_number);
        // Returns only once the suggestions adapter exists, so each test can pick or type a number
        // straight away.
        Screens.waitUntil(() -> vehicle.getAdapter() != null);
        return screen;
    }

    @Test
    public void inspectionWithPenaltiesIsSubmittedAndIsTheLastInspection() {
        View screen = open();
        AutoCompleteTextView vehicle = screen.findViewById(R.id.auto_complete_text_inspection_vehicle_number);

        // Tapping the date before any vehicle is chosen is refused with a toast.
        screen.findViewById(R.id.edit_inspection_date).performClick();
        assertEquals("Select vehicle number first", Screens.toast());

        Screens.pick(vehicle, "KL0", "KL07EF4001");
        screen.findViewById(R.id.edit_inspection_date).performClick();
        Screens.press("OK");
        // The form is shown once a known vehicle and a date are set, and the driver name comes
        // with it.
        Screens.waitUntil(() -> screen.findViewById(R.id.lat_inspection_form).isShown());
        assertEquals("Joseph Mathew", ((TextView) screen.findViewById(R.id.txt_individualLive_driver_name)).getText().toString());

        Screens.select(screen.findViewById(R.id.spi_inspection_trip_type), "PICKUP");
        Spinner shift = screen.findViewById(R.id.spi_inspection_shift_time);
        // The shift spinner fills after the trip type is chosen. Waiting for its two entries keeps
        // the selection from being read too early; the first entry, 07:30:00, is selected.
        Screens.waitUntil(() -> shift.getAdapter() != null && shift.getAdapter().getCount() == 2);
        assertEquals("07:30:00", shift.getSelectedItem());

        screen.findViewById(R.id.txt_inspection_check).performClick();
        ((CheckBox) screen.findViewById(R.id.checkbox_inspection_vehicle_feature_gps)).setChecked(false);
        // Unchecking GPS and giving it a remark adds 1000 to the amount.
        Inspecting.type(screen.findViewById(R.id.edit_inspection_vehicle_feature_gps), "Tracker dead");
        EditText amount = screen.findViewById(R.id.edit_inspection_penalty_amount);
        // The amount is waited for rather than read at once, because it changes after the remark
        // is typed.
        Screens.waitUntil(() -> amount.getText().toString().equals("1000"));
        ((CheckBox) screen.findViewById(R.id.checkbox_inspection_vehicle_feature_ac)).setChecked(false);
        Inspecting.type(screen.findViewById(R.id.edit_inspection_vehicle_feature_ac), "No cooling");
        // AC adds 500 more: 1000 + 500 = 1500, with a count of 2.
        Screens.waitUntil(() -> amount.getText().toString().equals("1500"));
        // The count rises by one for each penalised feature.
        assertEquals("2", ((EditText) screen.findViewById(R.id.edit_inspection_total_count_ncs)).getText().toString());
        Inspecting.type(screen.findViewById(R.id.edit_inspection_penalty_discription), "GPS and AC");

        screen.findViewById(R.id.btn_submit_inspection_form).performClick();
        // The submit succeeds, and the same vehicle is then chosen again below.
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Inspection submitted."));
        Screens.press("Ok");

        // Choosing the same vehicle after the submit brings up a prompt about its last inspection.
        // That prompt shows the 07:30:00 shift and the two penalties totalling Rs.1500 entered
        // above.
        Screens.pick(vehicle, "KL0", "KL07EF4001");
        screen.findViewById(R.id.edit_inspection_date).performClick();
        Screens.press("OK");
        Screens.waitUntil(() -> Screens.dialogTexts().toString().contains("Inspect it again?"));
        assertTrue(Screens.dialogTexts().toString().contains("07:30:00 with 2 penalties (Rs.1500)"));
    }

    /** Remarks of rows naming the same penalty count it once; re-checking a row drops its penalty. */
    @Test
    public void penaltiesCountOncePerNameAndFollowTheRemarks() {
        View screen = open();
        AutoCompleteTextView vehicle = screen.findViewById(R.id.auto_complete_text_inspection_vehicle_number);
        // A number that is not among the vendor's vehicles is refused when the date is tapped.
        vehicle.setText("KL07EF9999");
        screen.findViewById(R.id.edit_inspection_date).performClick();
        assertEquals("Entered Vehicle Number is not belongs to selected vendor", Screens.toast());

        Screens.pick(vehicle, "KL0", "KL07EF4002");
        screen.findViewById(R.id.edit_inspection_date).performClick();
        Screens.press("OK");
        Screens.waitUntil(() -> screen.findViewById(R.id.lat_inspection_form).isShown());
        screen.findViewById(R.id.txt_inspection_check).performClick();
        EditText amount = screen.findViewById(R.id.edit_inspection_penalty_amount);
        EditText count = screen.findViewById(R.id.edit_inspection_total_count_ncs);
        int[][] rows = {
                {R.id.checkbox_inspection_vehicle_feature_national, R.id.edit_inspection_vehicle_feature_national},
                {R.id.checkbox_inspection_vehicle_feature_state, R.id.edit_inspection_vehicle_feature_state},
                {R.id.checkbox_inspection_vehicle_feature_gps, R.id.edit_inspection_vehicle_feature_gps}};
        // Each of the three rows is unchecked and given a remark, waiting for replies after each
        // row. The national and state rows name the same penalty.
        for (int[] row : rows) {
            ((CheckBox) screen.findViewById(row[0])).setChecked(false);
            Inspecting.type(screen.findViewById(row[1]), "Missing");
            Screens.waitForReplies();
        }
        // GPS alone is 1000 in the first test, so national and state together add only one more
        // 1000. That gives 2000 from 2 penalties, not 3.
        Screens.waitUntil(() -> amount.getText().toString().equals("2000"));
        assertEquals("2", count.getText().toString());
        ((CheckBox) screen.findViewById(R.id.checkbox_inspection_vehicle_feature_gps)).setChecked(true);
        // Rechecking GPS drops its 1000 even though its remark stays: the amount is 1000 and the
        // count 1.
        Screens.waitUntil(() -> amount.getText().toString().equals("1000"));
        assertEquals("1", count.getText().toString());

        screen.findViewById(R.id.btn_submit_inspection_form).performClick();
        // No trip type was chosen in this test, so the submit stops with this toast.
        assertEquals("Select Trip type first", Screens.toast());
    }

    /** A vehicle number typed in full, not picked from the suggestions, is the vehicle checked. */
    @Test
    public void typedVehicleNumberIsTheVehicleChecked() {
        View screen = open();
        AutoCompleteTextView vehicle = screen.findViewById(R.id.auto_complete_text_inspection_vehicle_number);
        // The full number is typed and no suggestion is chosen.
        vehicle.setText("KL07EF4002");
        screen.findViewById(R.id.edit_inspection_date).performClick();
        Screens.press("OK");
        Screens.waitUntil(() -> screen.findViewById(R.id.lat_inspection_form).isShown());
        // This driver differs from the one shown for KL07EF4001 in the first test, so the typed
        // number is the one looked up.
        assertEquals("Anil Varghese", ((TextView) screen.findViewById(R.id.txt_individualLive_driver_name)).getText().toString());
    }
}
