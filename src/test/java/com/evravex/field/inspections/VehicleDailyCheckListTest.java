/*
 * Runs the two-page daily check list. After a date and a vehicle are chosen, the external and
 * internal pages each hold groups that are answered and submitted one at a time. The form-wide
 * Submit All button appears only once every group on both pages is done. The EXTERNAL and INTERNAL
 * tables pair each group's check-all label with its submit button, so a loop can work through a
 * page in order. Server calls are recorded before the screen opens, so the save request can be
 * checked for the picked date and the one remark.
 */
package com.evravex.field.inspections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.fragment.VehicleDailyCheckListFragment;
import com.evravex.field.fragment.checklist.ExternalCheckListFragment;
import com.evravex.field.fragment.checklist.InternalCheckListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** The daily check list of the "SBOBNG" client type (SBO02). */
@RunWith(RobolectricTestRunner.class)
public class VehicleDailyCheckListTest extends WithBackend {

    /** Each group's "Check All" label and its submit button, page by page. */
    private static final int[][] EXTERNAL = {
            {R.id.txt_check_list_checkall_fluid_level, R.id.btn_check_list_fluid_level},
            {R.id.txt_check_list_checkall_water_level_header, R.id.btn_check_list_water_level},
            {R.id.txt_check_list_checkall_electrics_header, R.id.btn_check_list_electrics},
            {R.id.txt_check_list_checkall_rubber_header, R.id.btn_check_list_rubber},
            {R.id.txt_check_list_checkall_vehicle_body_header, R.id.btn_check_list_vehicle_body}};
    /**
     * There are seven internal groups and all of them are answered by the loop. The external
     * table's first row is instead handled by hand in the test.
     */
    private static final int[][] INTERNAL = {
            {R.id.txt_check_list_checkall_instrument_header, R.id.btn_check_list_int_instrument},
            {R.id.txt_check_list_checkall_controls_header, R.id.btn_check_list_int_controls},
            {R.id.txt_check_list_checkall_ac_radio_header, R.id.btn_check_list_int_ac_radio},
            {R.id.txt_check_list_int_checkall_busses_header, R.id.btn_check_list_int_busses},
            {R.id.txt_check_list_checkall_windscreen_wipers_header, R.id.btn_check_list_int_windscreen_wipers},
            {R.id.txt_check_list_checkall_seat_belts_header, R.id.btn_check_list_int_seat_belts},
            {R.id.txt_check_list_checkall_emergency_header, R.id.btn_check_list_int_emergency_equipment}};

    /**
     * Both pages are child fragments of one parent, so a page is found by its fragment class; if
     * no attached page matches, the test fails.
     */
    private static View page(VehicleDailyCheckListFragment checkList, Class<? extends Fragment> type) {
        for (Fragment page : checkList.getChildFragmentManager().getFragments())
            if (type.isInstance(page))
                return page.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * For each group, taps check-all and then the group's submit, then idles so that group is
     * handled before the next one.
     */
    private static void answerEveryGroup(View page, int[][] groups) {
        for (int[] group : groups) {
            page.findViewById(group[0]).performClick();
            page.findViewById(group[1]).performClick();
            Screens.idle();
        }
    }

    @Test
    public void bothPagesAnsweredGroupByGroupAreSubmitted() {
        Activity home = Session.login("SBO02", "9800000201", "Vendor@123");
        List<Inspecting.Call> calls = Inspecting.recordCalls();
        VehicleDailyCheckListFragment checkList = (VehicleDailyCheckListFragment) Screens.drawer(home, "Vehicle Check List Form");
        // A dialog with Confirm opens first to set the inspection date.
        Screens.waitForDialog("Confirm");
        // Yesterday is used rather than today, so the date sent can only have come from the
        // picker. LocalDate prints as yyyy-MM-dd, which is the form matched in the request body.
        LocalDate date = LocalDate.now().minusDays(1);
        Screens.pickDate(Screens.dialog().findViewById(R.id.txt_dialog_check_list_change_inspection_date), date);
        Inspecting.chooseVehicle("KA05MN2001");
        Screens.idle();
        Button submitAll = checkList.getView().findViewById(R.id.btn_check_list_submit_form);
        View external = page(checkList, ExternalCheckListFragment.class);
        View internal = page(checkList, InternalCheckListFragment.class);

        // Submitting the fluid-level group before anything is answered marks engine oil as
        // Required.
        external.findViewById(R.id.btn_check_list_fluid_level).performClick();
        assertEquals("Required", ((EditText) external.findViewById(R.id.edit_check_list_engine_oil)).getError().toString());
        // Checks all, then unchecks clutch fluid and gives it a remark, leaving exactly one item
        // needing attention.
        external.findViewById(R.id.txt_check_list_checkall_fluid_level).performClick();
        ((CheckBox) external.findViewById(R.id.checkbox_check_list_clutch_fluid)).setChecked(false);
        Inspecting.type(external.findViewById(R.id.edit_check_list_clutch_fluid), "Low");
        external.findViewById(R.id.btn_check_list_fluid_level).performClick();
        // The first external group is already submitted, so only the table's rows from index 1
        // onward are answered here: four groups.
        answerEveryGroup(external, Arrays.copyOfRange(EXTERNAL, 1, EXTERNAL.length));
        // All five external groups are done but no internal ones, so Submit All stays hidden.
        assertFalse(submitAll.isShown());

        answerEveryGroup(internal, INTERNAL);
        // Answering the seven internal groups completes both pages, and Submit All appears.
        assertTrue(submitAll.isShown());
        assertEquals("Submit All", submitAll.getText().toString());
        submitAll.performClick();
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Inspection submitted. Do you want to inspect another vehicle?"));
        // the clutch fluid, unchecked with its remark, was saved with the date picked
        Inspecting.Call saved = Inspecting.call(calls, "vehicle/addingVehicleInspection");
        // The body must hold the remark Low and the picked date under inspectionDate.
        assertTrue(saved.sent, saved.sent.contains("\"Low\"") && saved.sent.contains("\"inspectionDate\":\"" + date + "\""));
        // The one item needing attention is the clutch fluid.
        assertEquals("Inspection saved: 1 items need attention.", saved.message());
    }
}
