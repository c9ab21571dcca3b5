/*
 * Runs dynamic inspections end to end. An inspection type is opened either from the form screen,
 * through DynamicInspectionFormTest.chooseVehicle, or from a drawer entry of a client without that
 * screen. The test waits for the form the server builds, ticks all items, unticks one and gives it
 * a remark, then submits. The first test records backend calls through Inspecting. It checks that
 * the save request carries the remark and fuel level, and that the photo upload names the id the
 * save returned. The last test checks forms for different checklists, and that Check All leaves no
 * item needing a remark.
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
import com.evravex.field.activity.DynamicInspectionActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A dynamic inspection of a vehicle picked on the dynamic inspection form (FLEET01) or from the drawer (FLEET05). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DynamicInspectionTest extends WithBackend {

    /** Taps the inspection type on the form screen and waits for the form the server builds. */
    private static DynamicInspectionActivity inspect(Activity home, RecyclerView types, String type) {
        // The tapped type opens DynamicInspectionActivity. Its rows come from the server, so each
        // poll runs frames and waits until the list has at least one child.
        Screens.withText(types, type).performClick();
        DynamicInspectionActivity inspection = (DynamicInspectionActivity) Screens.follow(home);
        RecyclerView form = inspection.findViewById(R.id.recycle_extra_inspection);
        Screens.waitUntil(() -> {
            Screens.frames();
            return form.getChildCount() > 0;
        });
        return inspection;
    }

    private static List<String> form(Activity inspection) {
        return Screens.texts(inspection.findViewById(R.id.recycle_extra_inspection));
    }

    @Test
    public void formIsAnsweredWithAPhotoAndSubmitted() throws Exception {
        Activity home = Session.loginAsTransport();
        Screens.allowCameraAndStorage();
        // Recording starts before any request, so the save and upload calls made later in the test
        // land in this list.
        List<Inspecting.Call> calls = Inspecting.recordCalls();
        RecyclerView types = DynamicInspectionFormTest.chooseVehicle(home, "Vehicle Safety Audit", "Swift Cabs", "KA01AB1002");
        Activity inspection = inspect(home, types, "Monthly | 1 | 01-07-2026");
        assertTrue(Screens.texts(inspection).containsAll(List.of("Monthly | 1 | 01-07-2026", "Rakesh Singh", "KA01AB1002", "Documents", "Cabin")));

        // Check All ticks every item first, so unticking one afterwards leaves exactly one
        // unchecked item that needs a remark.
        inspection.findViewById(R.id.txt_inspection_check).performClick();
        Screens.frames();
        View insurance = Inspecting.item(inspection.getWindow().getDecorView(), "Insurance");
        ((CheckBox) insurance.findViewById(R.id.checkbox_dynamic_inspection)).setChecked(false);
        Screens.select(Inspecting.item(inspection.getWindow().getDecorView(), "Fuel level").findViewById(R.id.spinner_dynamic_inspection), "Reserve");
        Inspecting.scrollToEnd(inspection.findViewById(R.id.recycle_extra_inspection));
        // This first submit is expected to be refused, because the unticked item has no remark
        // yet.
        inspection.findViewById(R.id.btn_dynamic_inspection_form_submit).performClick();
        assertEquals("Please enter Remarks for all unChecked boxes", Screens.toast());
        Inspecting.type(insurance.findViewById(R.id.edit_dynamic_inspection_remarks), "Lapsed");
        ((CheckBox) inspection.findViewById(R.id.chbx_dynamic_inspection_vehicle_image)).setChecked(true);
        // Frames run after ticking the image box, so the image holder is in place before add_image
        // is looked up.
        Screens.frames();
        Screens.attachFromGallery(inspection, inspection.findViewById(R.id.add_image));
        Screens.frames();
        // The Image-1 row confirms the gallery image was attached before submitting.
        assertTrue(form(inspection).contains("Image-1"));

        inspection.findViewById(R.id.btn_dynamic_inspection_form_submit).performClick();
        // This first Okay confirms the submit question; the second one, after the wait, dismisses
        // the result dialog and finishes the activity.
        Screens.press("Okay");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Inspection submitted."));
        Screens.press("Okay");
        assertTrue(inspection.isFinishing());
        // the unchecked item with its remark, the fuel level and the photo were saved
        Inspecting.Call saved = Inspecting.call(calls, "vehicle/saveDynamicInspection");
        assertTrue(saved.sent, saved.sent.contains("Lapsed") && saved.sent.contains("Reserve"));
        assertEquals("Inspection saved with 1 penalties (Rs.500).", saved.message());
        // The save's JSON answer carries the new inspection id under data. The upload message must
        // name the same id, which ties the photo to this inspection.
        int inspectionId = JsonParser.parseString(saved.answer).getAsJsonObject().get("data").getAsInt();
        assertEquals("1 photos added to inspection " + inspectionId + ".", Inspecting.call(calls, "fieldApp/uploadDriverOrVechicleDoc").message());
    }

    /** A client without the dynamic form screen (FLEET05) inspects from its drawer entry. */
    @Test
    public void inspectionTypeOfTheDrawerIsAnsweredAndSaved() {
        Activity home = Session.login("FLEET05", "9800000501", "Vendor@123");
        View screen = Screens.drawer(home, "Weekly Inspection").getView();
        // Drawer inspection types choose the vehicle on the same screen, so there is no activity
        // to follow.
        Inspecting.chooseVehicle("OD02GH5001");
        RecyclerView form = screen.findViewById(R.id.recycle_extra_inspection);
        Screens.waitUntil(() -> {
            Screens.frames();
            return Screens.texts(form).contains("Wipers");
        });
        assertTrue(Screens.texts(screen).containsAll(List.of("Bikash Das", "OD02GH5001", "Exterior", "Tyres")));

        screen.findViewById(R.id.txt_inspection_check).performClick();
        Screens.frames();
        View wipers = Inspecting.item(screen, "Wipers");
        ((CheckBox) wipers.findViewById(R.id.checkbox_dynamic_inspection)).setChecked(false);
        Inspecting.type(wipers.findViewById(R.id.edit_dynamic_inspection_remarks), "Worn out");
        // Scrolling to the end binds the submit button at the bottom of the list before it is
        // clicked.
        Inspecting.scrollToEnd(form);
        screen.findViewById(R.id.btn_dynamic_inspection_form_submit).performClick();
        Screens.press("Okay");
        Screens.waitForDialog("Inspection saved with 1 penalties (Rs.200).");
    }

    @Test
    public void formOfTheVehicleModelOrOfTheOlderService() {
        Activity home = Session.loginAsTransport();
        // This vehicle is reached with no vendor, through the vehicle-number search, and its form
        // includes the items of its model.
        Activity innova = inspect(home, DynamicInspectionFormTest.chooseVehicle(home, "Model Audit", null, "KA01AB1001"), "Model Fitness");
        assertTrue(form(innova).containsAll(List.of("Body", "No major dents", "Third row", "Third row seat belts")));

        Activity kit = inspect(home, DynamicInspectionFormTest.chooseVehicle(home, "Vehicle Safety Audit", "Metro Wheels", "KA02CD2001"), "Safety Kit");
        assertTrue(form(kit).containsAll(List.of("Safety kit", "Fire extinguisher", "First aid kit")));

        // Check All also ticks the item with a check box column, so no remark is asked of it
        kit.findViewById(R.id.txt_inspection_check).performClick();
        Screens.frames();
        Inspecting.scrollToEnd(kit.findViewById(R.id.recycle_extra_inspection));
        // Submit goes straight to the confirmation question, which shows no remark was demanded
        // for any item.
        kit.findViewById(R.id.btn_dynamic_inspection_form_submit).performClick();
        assertTrue(Screens.dialogTexts().contains("Do you want to submit the inspection?"));
    }
}
