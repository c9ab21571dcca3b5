/*
 * Drives the Extra Inspection screen as a vendor of a client that has no inspection types, talking
 * to the backend that WithBackend sets up. Each test logs in, opens the screen from the drawer and
 * picks a facility. It then waits for the vehicle suggestions before choosing a vehicle, since the
 * date step checks that vehicle. The first test shows that unchecked penalties need remarks, and
 * that the totals on screen match the server's saved message. The second covers a vehicle of
 * another vendor and a facility that has no extra penalties.
 */
package com.evravex.field.inspections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.fragment.ExtraInspectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Extra inspection of a general client without inspection types (FLEET04). */
@RunWith(RobolectricTestRunner.class)
public class ExtraInspectionTest extends WithBackend {

    @Test
    public void penaltiesWithRemarksAreTotalledAndSubmitted() {
        Activity home = Session.login("FLEET04", "9800000401", "Vendor@123");
        View screen = ((ExtraInspectionFragment) Screens.drawer(home, "Extra Inspection")).getView();
        Screens.select(screen.findViewById(R.id.spi_extra_inspection_facility), "South Depot");
        AutoCompleteTextView vehicle = screen.findViewById(R.id.auto_complete_text_inspection_vehicle_number);
        // Waiting for the adapter keeps the pick from running before any suggestions exist.
        Screens.waitUntil(() -> vehicle.getAdapter() != null);
        Screens.pick(vehicle, "KL0", "KL07EF4002");
        screen.findViewById(R.id.edit_inspection_date).performClick();
        Screens.press("OK");
        Screens.select(screen.findViewById(R.id.spi_inspection_trip_type), "DROP");
        RecyclerView penalties = screen.findViewById(R.id.recycle_extra_inspection);
        // A RecyclerView's child count is the rows laid out, not the adapter size. So each poll
        // also runs Screens.frames(), and the wait ends once all three penalty rows of the
        // facility are on screen.
        Screens.waitUntil(() -> {
            Screens.frames();
            return penalties.getChildCount() == 3;
        });

        View late = Inspecting.item(penalties, "Late reporting");
        View deviation = Inspecting.item(penalties, "Route deviation");
        ((CheckBox) late.findViewById(R.id.checkbox_extra_inspection)).setChecked(false);
        ((CheckBox) deviation.findViewById(R.id.checkbox_extra_inspection)).setChecked(false);
        // Only the late-reporting row gets a remark, so the submit below must stop at the
        // route-deviation row.
        Inspecting.type(late.findViewById(R.id.edit_extra_inspection_remarks), "Reported 40 minutes late");
        screen.findViewById(R.id.btn_submit_inspection_form).performClick();
        // The missing remark is flagged on that row's own field, and no confirmation dialog opens.
        assertEquals("Input Required", ((EditText) deviation.findViewById(R.id.edit_extra_inspection_remarks)).getError().toString());
        assertEquals(null, Screens.dialog());

        Inspecting.type(deviation.findViewById(R.id.edit_extra_inspection_remarks), "Took the ring road");
        // Two unchecked penalties, both with remarks, give a count of 2 and a total of 750.0.
        // These are the same figures the server repeats in its saved message below.
        assertEquals("750.0", ((EditText) screen.findViewById(R.id.edit_inspection_penalty_amount)).getText().toString());
        assertEquals("2", ((EditText) screen.findViewById(R.id.edit_inspection_total_count_ncs)).getText().toString());
        screen.findViewById(R.id.btn_submit_inspection_form).performClick();
        // Confirms the submission; the wait then holds until the server's answer names the same
        // count and amount.
        Screens.press("Okay");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Extra inspection saved: 2 penalties, Rs.750."));
    }

    /** A vehicle not of the vendor gets no date; a facility without extra penalties says so. */
    @Test
    public void otherVendorsVehicleAndFacilityWithoutExtraPenalties() {
        Activity home = Session.login("FLEET04", "9800000401", "Vendor@123");
        View screen = ((ExtraInspectionFragment) Screens.drawer(home, "Extra Inspection")).getView();
        // This facility has no extra penalties, which the dialog at the end of the test reports.
        Screens.select(screen.findViewById(R.id.spi_extra_inspection_facility), "South Annex");
        AutoCompleteTextView vehicle = screen.findViewById(R.id.auto_complete_text_inspection_vehicle_number);
        Screens.waitUntil(() -> vehicle.getAdapter() != null);
        // The number is typed, not picked, so the screen must check it itself when the date is
        // tapped.
        vehicle.setText("TN09CD3001");
        screen.findViewById(R.id.edit_inspection_date).performClick();
        // The number belongs to another vendor, so the date tap is refused with a toast.
        assertEquals("Entered Vehicle Number is not belongs to selected vendor", Screens.toast());

        Screens.pick(vehicle, "KL0", "KL07EF4001");
        Screens.select(screen.findViewById(R.id.spi_inspection_trip_type), "PICKUP");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("No extra penalties are set up for this facility."));
        // Even with no penalties to list, the functions block stays shown after the message.
        assertTrue(screen.findViewById(R.id.include_inspection_function_layout).isShown());
    }
}
