/*
 * Drives the dynamic inspection form screen as a transport user. The user picks a facility and a
 * check list, then either a vendor or the vehicle-number search type, then a vehicle from the
 * autocomplete. After that the screen lists the inspection types it offers. chooseVehicle is
 * package-visible so DynamicInspectionTest can tap a type from the list it returns. A facility
 * without check lists raises an empty-list dialog and keeps the check list section hidden.
 */
package com.evravex.field.inspections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.fragment.DynamicInspectionFormFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The dynamic inspection form of a client whose inspections are dynamic forms (FLEET01). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DynamicInspectionFormTest extends WithBackend {

    /**
     * Facility, check list, vendor and approved vehicle on the form screen; returns the list of
     * inspection types it then offers.
     */
    static RecyclerView chooseVehicle(Activity home, String checkList, String vendor, String vehicle) {
        View screen = ((DynamicInspectionFormFragment) Screens.drawer(home, "Dynamic Inspection")).getView();
        Screens.select(screen.findViewById(R.id.spi_dynamic_ins_facility), "North Depot");
        Screens.select(screen.findViewById(R.id.spinner_dynamic_ins_check_list), checkList);
        // A null vendor switches the search type to vehicle number instead of choosing a vendor.
        // Either choice is what leads to the vehicle autocomplete being filled.
        if (vendor != null)
            Screens.select(screen.findViewById(R.id.spi_dynamic_ins_vendor), vendor);
        else
            Screens.select(screen.findViewById(R.id.spi_dynamic_ins_search_type), "Vehicle Number");
        AutoCompleteTextView vehicleNumber = screen.findViewById(R.id.auto_complete_dynamic_ins_vehicle_number);
        // The adapter is set only after the vehicle numbers arrive, so typing earlier would offer
        // no suggestions.
        Screens.waitUntil(() -> vehicleNumber.getAdapter() != null);
        // The first three characters are typed to bring up suggestions, then the full number is
        // picked, so the number must be at least three characters long.
        Screens.pick(vehicleNumber, vehicle.substring(0, 3), vehicle);
        screen.findViewById(R.id.txt_submit_dynamic_ins_vehicle).performClick();
        RecyclerView types = screen.findViewById(R.id.recycle_inspection_form_type);
        // Frames are run so the types list is laid out before the caller reads its rows.
        Screens.frames();
        return types;
    }

    @Test
    public void vendorsApprovedVehicleAndTheInspectionTypesOfTheCheckList() {
        Activity home = Session.loginAsTransport();
        RecyclerView types = chooseVehicle(home, "Vehicle Safety Audit", "Metro Wheels", "KA02CD2001");
        assertEquals(Arrays.asList("Monthly | 1 | 01-07-2026", "Safety Kit"), Screens.texts(types));
    }

    @Test
    public void facilityWithoutCheckListsSaysSo() {
        Activity home = Session.loginAsTransport();
        View screen = ((DynamicInspectionFormFragment) Screens.drawer(home, "Dynamic Inspection")).getView();
        Screens.select(screen.findViewById(R.id.spi_dynamic_ins_facility), "North Annex");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Inspection list empty"));
        assertFalse(screen.findViewById(R.id.lay_dynamic_ins_check_list_holder).isShown());
    }
}
