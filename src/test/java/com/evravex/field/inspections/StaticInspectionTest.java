/*
 * Checks the static vehicle inspection form. After a vehicle is chosen in the search dialog, the
 * grouped form loads, its items are answered, photos may be attached, and the submission is
 * checked both on screen and in the recorded server calls. The first test starts recording before
 * the screen opens. This lets it read back the save request and the photo upload, and tie them
 * together through the inspection id in the save answer. The second test checks the two refusals
 * that stop a submit before any dialog appears.
 */
package com.evravex.field.inspections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.fragment.StaticInspectionFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The static inspection form of the "Shell Chennai" client type (SHELL03). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StaticInspectionTest extends WithBackend {

    @Test
    public void formFromTheRawFileIsAnsweredWithAPhotoAndSubmitted() throws Exception {
        Activity home = Session.login("SHELL03", "9800000301", "Vendor@123");
        Screens.allowCameraAndStorage();
        // Recording must begin before the drawer opens the screen, because only calls made after
        // the HTTP client is swapped are kept.
        List<Inspecting.Call> calls = Inspecting.recordCalls();
        View screen = ((StaticInspectionFragment) Screens.drawer(home, "Vehicle Inspection")).getView();
        Inspecting.chooseVehicle("TN09CD3002");

        RecyclerView form = screen.findViewById(R.id.recycle_extra_inspection);
        // Waits for form rows to be laid out before their texts are read.
        Screens.waitUntil(() -> form.getChildCount() > 0);
        assertTrue(Screens.texts(screen).contains("Murugan P"));
        screen.findViewById(R.id.txt_inspection_check).performClick();
        Screens.idle();
        // All four group headings are present, so the whole grouped form has loaded.
        assertTrue(Screens.texts(form).containsAll(Arrays.asList("Documents", "Safety equipment", "Vehicle condition", "Driver")));
        // Insurance is left unchecked with a remark, making it the one item the server later
        // counts as needing attention.
        View insurance = Inspecting.item(form, "Insurance");
        ((CheckBox) insurance.findViewById(R.id.checkbox_dynamic_inspection)).setChecked(false);
        Inspecting.type(insurance.findViewById(R.id.edit_dynamic_inspection_remarks), "Expired last week");
        // Fuel level is answered from a spinner rather than a check box, and its chosen text is
        // looked for in the request body.
        Screens.select(Inspecting.item(form, "Fuel level").findViewById(R.id.spinner_dynamic_inspection), "Three quarters");

        ((CheckBox) screen.findViewById(R.id.chbx_dynamic_inspection_vehicle_image)).setChecked(true);
        Screens.idle();
        // Asking for vehicle photos brings up the add-image control; one image from the gallery
        // becomes the row labelled Image-1.
        Screens.attachFromGallery(home, screen.findViewById(R.id.add_image));
        assertTrue(Screens.texts(form).contains("Image-1"));

        screen.findViewById(R.id.btn_dynamic_inspection_form_submit).performClick();
        Screens.press("Okay");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Inspection submitted."));
        // the unchecked item with its remark, the fuel level and the photo were saved
        Inspecting.Call saved = Inspecting.call(calls, "vehicle/addingVehicleInspection");
        // Both answers must appear as quoted JSON strings in the save request. The body is passed
        // as the assertion message, so a failure shows what was sent.
        assertTrue(saved.sent, saved.sent.contains("\"Expired last week\"") && saved.sent.contains("\"Three quarters\""));
        assertEquals("Inspection saved: 1 items need attention.", saved.message());
        // The inspection id from the save answer must be the one the upload answer names, which
        // proves the photo went to this inspection.
        int inspectionId = JsonParser.parseString(saved.answer).getAsJsonObject().get("inspectionId").getAsInt();
        // One gallery image was attached, so the upload reports 1 photo.
        assertEquals("1 photos added to inspection " + inspectionId + ".", Inspecting.call(calls, "fieldApp/uploadDriverOrVechicleDoc").message());
    }

    /** Photos once asked for must be attached; an unchecked item needs its remark. */
    @Test
    public void askedForPhotosAndRemarksOfUncheckedItemsAreRequired() {
        Activity home = Session.login("SHELL03", "9800000301", "Vendor@123");
        View screen = ((StaticInspectionFragment) Screens.drawer(home, "Vehicle Inspection")).getView();
        Inspecting.chooseVehicle("TN09CD3001");
        RecyclerView form = screen.findViewById(R.id.recycle_extra_inspection);
        Screens.waitUntil(() -> form.getChildCount() > 0);
        // Brings the end of the form, where the photo check box and submit button are used, onto
        // the screen.
        Inspecting.scrollToEnd(form);

        CheckBox photos = screen.findViewById(R.id.chbx_dynamic_inspection_vehicle_image);
        // With photos asked for but none attached, the photo rule refuses the submit first.
        photos.setChecked(true);
        screen.findViewById(R.id.btn_dynamic_inspection_form_submit).performClick();
        assertEquals("Vehicle Images Required", Screens.toast());
        // Unchecking photos lets the next rule surface: unchecked items without remarks.
        photos.setChecked(false);
        screen.findViewById(R.id.btn_dynamic_inspection_form_submit).performClick();
        assertEquals("Please enter Remarks for all unChecked boxes", Screens.toast());
        // Neither refusal opens a dialog, so nothing was submitted.
        assertEquals(null, Screens.dialog());
    }
}
