package com.evravex.field.hazards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * Reporting a route hazard on the hazard form. The transport user has two facilities, so the form
 * offers a facility choice. Under Robolectric Play services gives no location fix: the status
 * stays "Select current location", and the location comes from the map picker's result. The
 * photo comes from the gallery in one test and from the camera in the other.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteHazardTest extends WithBackend {

    /** The hazard form, with location, camera and storage allowed. */
    private static Activity openForm() {
        Activity home = Session.loginAsTransport();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.allowCameraAndStorage();
        Screens.drawer(home, home.getString(R.string.nav_title_hazard_management));
        return home;
    }

    /** Picks a facility and waits for its route types, areas, hazard names and icons. */
    private static void pickFacility(Activity home, String facility) {
        Screens.select(home.findViewById(R.id.spinner_rhm_facility), facility);
        Screens.waitUntil(() -> ((Spinner) home.findViewById(R.id.spinner_rhm_route_type)).getAdapter() != null
                || Screens.dialog() instanceof AlertDialog);
    }

    /** The map picker's answer, as the picker screen returns it. */
    private static void pickLocation(Activity home, String latLng) {
        home.findViewById(R.id.img_select_location).performClick();
        shadowOf(home).receiveResult(Screens.asked(home), Activity.RESULT_OK, new Intent().putExtra("INTENT_SELECT_GEO_CODE", latLng));
        Screens.idle();
    }

    /** The add tile and "Take Photo" or "Choose from Gallery", and the camera's or the gallery's answer. */
    private static void addPhoto(Activity home, boolean camera) throws Exception {
        RecyclerView images = home.findViewById(R.id.recycle_dynamic_inspection_image_holder);
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.add_image).performClick();
        Screens.idle();
        Screens.choose(camera ? "Take Photo" : "Choose from Gallery");
        if (camera)
            Screens.fromCamera(home);
        else
            Screens.fromGallery(home);
    }

    private static void submit(Activity home) {
        home.findViewById(R.id.btn_dynamic_inspection_form_submit).performClick();
        Screens.idle();
    }

    @Test
    public void reportRouteHazard() throws Exception {
        Activity home = openForm();
        TextView locationStatus = home.findViewById(R.id.txt_rhm_location_status);
        assertEquals("Select current location", locationStatus.getText().toString());

        pickFacility(home, "North Depot");
        Screens.select(home.findViewById(R.id.spinner_rhm_route_type), "PICKUP");
        Screens.select(home.findViewById(R.id.spinner_rhm_area_name), "Hope Farm Junction");
        Screens.select(home.findViewById(R.id.spinner_rhm_hazard_name), "Waterlogging");
        Screens.select(home.findViewById(R.id.spinner_rhm_hazard_icon), "Men at Work");
        Screens.pickDate(home, R.id.edt_rhm_start_date, LocalDate.of(2026, 12, 16));
        Screens.pickDate(home, R.id.edt_rhm_end_date, LocalDate.of(2026, 12, 18));
        pickLocation(home, "12.9591,77.7448");
        assertEquals("12.9591,77.7448", locationStatus.getText().toString());
        addPhoto(home, false);
        Session.type(home, R.id.edt_dynamic_inspection_submit_remarks, "Service road flooded");

        submit(home);
        Screens.press("Yes");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Route Hazard details submitted successfully"));
        Screens.press("OK");
        // the form starts over
        assertEquals("Select Facility", ((Spinner) home.findViewById(R.id.spinner_rhm_facility)).getSelectedItem());
        assertEquals("", ((EditText) home.findViewById(R.id.edt_rhm_start_date)).getText().toString());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recycle_dynamic_inspection_image_holder)).getAdapter().getItemCount());
    }

    @Test
    public void missingOrWrongInputsAreRefused() throws Exception {
        Activity home = openForm();
        submit(home);
        assertEquals("Please select a facility.", Screens.toast());

        // a facility with no route areas has nothing to report on
        pickFacility(home, "North Annex");
        assertEquals("[No route areas for this facility, OK]", Screens.dialogTexts().toString());
        Screens.press("OK");

        pickFacility(home, "North Depot");
        submit(home);
        assertEquals("Required", ((EditText) home.findViewById(R.id.edt_rhm_start_date)).getError().toString());
        Screens.pickDate(home, R.id.edt_rhm_start_date, LocalDate.of(2026, 12, 20));
        submit(home);
        assertEquals("Required", ((EditText) home.findViewById(R.id.edt_rhm_end_date)).getError().toString());
        Screens.pickDate(home, R.id.edt_rhm_end_date, LocalDate.of(2026, 12, 18));
        // no fix from Play services and none picked: the GPS dialog
        submit(home);
        assertTrue(Screens.dialogTexts().contains(home.getString(R.string.hint_enable_gps)));
        Screens.press("Cancel");
        pickLocation(home, "12.9591,77.7448");
        submit(home);
        assertEquals("Please add Image for reference", Screens.toast());
        addPhoto(home, true);
        submit(home);
        assertEquals("Required", ((EditText) home.findViewById(R.id.edt_dynamic_inspection_submit_remarks)).getError().toString());
        Session.type(home, R.id.edt_dynamic_inspection_submit_remarks, "Divider broken");

        // the server refuses an end date before the start date, and the form keeps its inputs
        submit(home);
        Screens.press("Yes");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("The hazard end date is before its start date"));
        Screens.press("OK");
        assertEquals("North Depot", ((Spinner) home.findViewById(R.id.spinner_rhm_facility)).getSelectedItem());
    }
    @Test
    public void facilityWithoutHazardDataCannotBeSubmitted() throws Exception {
        Activity home = openForm();
        pickFacility(home, "North Annex");
        Screens.press("OK");
        Screens.pickDate(home, R.id.edt_rhm_start_date, LocalDate.of(2026, 12, 16));
        Screens.pickDate(home, R.id.edt_rhm_end_date, LocalDate.of(2026, 12, 18));
        pickLocation(home, "12.9591,77.7448");
        addPhoto(home, false);
        Session.type(home, R.id.edt_dynamic_inspection_submit_remarks, "Divider broken");
        submit(home);
        assertEquals("Please select route type, area, hazard name and hazard icon", Screens.toast());
        assertEquals("North Annex", ((Spinner) home.findViewById(R.id.spinner_rhm_facility)).getSelectedItem());
    }
}
