/*
 * Tests the add-driver screen opened from the pending drivers' list in three cases. The first adds
 * a driver with a vehicle, the second has the server refuse known mobile and licence numbers, and
 * the third submits ad hoc vehicle and driver details. openAddScreen grants camera and storage
 * permissions and opens the form. fillDriver types the driver fields, picks dates and attaches a
 * gallery image, and submit clicks and waits out the loading state. Each successful case returns
 * home and finds the new name in the driver list; the refused case checks that the form stays
 * open.
 */
package com.evravex.field.drivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.evravex.field.FleetList;
import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.activity.AddDriverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

/** Adding a driver (with a vehicle) and ad hoc details, from the driver list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AddDriverTest extends WithBackend {

    /**
     * Computed once from today's date plus one year, so every validity date picked lies in the
     * future whenever the tests run.
     */
    private static final LocalDate NEXT_YEAR = LocalDate.now().plusYears(1);

    /** The pending drivers' list, and the add screen opened from its button. */
    private static AddDriverActivity openAddScreen(FleetList list) {
        // Permissions are granted before the screen opens, ahead of the gallery attachments the
        // tests make later.
        Screens.allowCameraAndStorage();
        list.show(FleetList.PENDING);
        list.view.findViewById(R.id.floating_action_button_add_driver).performClick();
        AddDriverActivity add = (AddDriverActivity) Screens.follow(list.home);
        // The date fields shown depend on what the server names, so loading must end before their
        // visibility is checked.
        Screens.waitWhileLoading();
        return add;
    }

    /**
     * isShown is false when the view or any of its parents is not visible, so a field inside a
     * hidden section counts as not shown.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** Fills the driver's part of the add form: details, the dates the server asked for, and a licence photo. */
    private static void fillDriver(AddDriverActivity add, String name, String mobile, String licence) throws Exception {
        Session.type(add, R.id.edit_text_add_driver_driver_name, name);
        Session.type(add, R.id.edit_text_add_driver_country_code, "91");
        Session.type(add, R.id.edit_text_add_driver_mobile_number, mobile);
        Session.type(add, R.id.edit_text_add_driver_address, "12 Lake Road, North City");
        Session.type(add, R.id.edit_text_add_driver_licence_num, licence);
        // The birth date is fixed. The three validity dates use NEXT_YEAR, which the test later
        // compares in dd-MM-yyyy form.
        Screens.pickDate(add, R.id.edit_text_add_driver_driver_dob, LocalDate.of(1990, 5, 15));
        Screens.pickDate(add, R.id.edit_text_add_driver_licence_validity, NEXT_YEAR);
        Screens.pickDate(add, R.id.edit_text_add_driver_medical_validity, NEXT_YEAR);
        Screens.pickDate(add, R.id.edit_text_add_driver_police_validity, NEXT_YEAR);
        // The document type is chosen before the image is attached, so the attachment goes with
        // the driving licence.
        Screens.select(add.findViewById(R.id.spinner_add_driver_documents), "Driving Licence");
        Screens.attachFromGallery(add, add.findViewById(R.id.edit_text_add_driver_document_path));
    }

    private static void submit(AddDriverActivity add) {
        add.findViewById(R.id.button_add_driver_submit).performClick();
        Screens.waitWhileLoading();
    }

    @Test
    public void addsADriverWithAVehicleAndListsItAsWaiting() throws Exception {
        FleetList list = FleetList.drivers(Session.loginAsSupervisor());
        AddDriverActivity add = openAddScreen(list);

        // the date fields the server names; the licence date is marked mandatory
        assertTrue(shown(add, R.id.edit_text_add_driver_licence_validity));
        assertTrue(shown(add, R.id.txt_add_driver_licence_validity_mandatory));
        assertTrue(shown(add, R.id.edit_text_add_driver_medical_validity));
        assertTrue(shown(add, R.id.edit_text_add_driver_police_validity));
        assertFalse(shown(add, R.id.edit_text_add_driver_dd_training_validity));

        // An empty submit stops at the empty-field toast.
        submit(add);
        assertEquals(add.getString(R.string.error_msg_empty_field), Screens.toast());

        fillDriver(add, "Vikram Das", "9811100099", "DL-0420210111111");
        // The field holds the attached gallery image's path, which ends in .jpg.
        assertTrue(add.mEditTextUploadDocument.getText().toString().endsWith(".jpg"));
        assertEquals(NEXT_YEAR.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                add.mEditTextLicenseValidity.getText().toString());

        // Ticking the vehicle box loads the vehicle section, so the test waits before typing into
        // it.
        add.findViewById(R.id.check_box_is_vehicle_adding).performClick();
        Screens.waitWhileLoading();
        Session.type(add, R.id.edit_text_add_vehicle_vehicle_number, "KA01AB1099");
        // models follow the seat capacity picked
        Screens.select(add.findViewById(R.id.spinner_add_vehicle_seat_capacity), "Sedan (4 seats)");
        List<String> modelNames = Screens.entries(add.findViewById(R.id.spinner_add_vehicle_vehicle_model));
        assertTrue(modelNames.containsAll(Arrays.asList("Dzire", "Etios")));
        assertFalse(modelNames.contains("Innova"));
        Screens.select(add.findViewById(R.id.spinner_add_vehicle_vehicle_model), "Dzire");
        // Only the validity fields the form shows get a date. Hidden ones are skipped, so the loop
        // handles whichever set the server returns.
        for (int id : new int[]{R.id.edit_text_add_vehicle_pollution_validity, R.id.edit_text_add_vehicle_insurance_validity,
                R.id.edit_text_add_vehicle_permit_validity, R.id.edit_text_add_vehicle_state_permit_validity,
                R.id.edit_text_add_vehicle_national_permit_validity, R.id.edit_text_add_vehicle_tax_validity,
                R.id.edit_text_add_fc_validity})
            if (shown(add, id))
                Screens.pickDate(add, id, NEXT_YEAR);
        Screens.select(add.findViewById(R.id.spinner_add_vehicle_documents_type), "Registration Certificate");
        Screens.attachFromGallery(add, add.findViewById(R.id.edit_text_add_vehicle_vehicle_document_path));

        // The first full submit leaves the fuel type unset and gets that toast. Choosing Diesel
        // then lets the driver and vehicle be added.
        submit(add);
        assertEquals(add.getString(R.string.error_msg_select_fuel_type), Screens.toast());
        Screens.select(add.findViewById(R.id.spinner_vehicle_fuel_type), "Diesel");
        submit(add);
        Screens.waitForDialog(add.getString(R.string.msg_driver_vehicle_added_successfully));
        Screens.press("OK");
        assertTrue(add.isFinishing());

        Screens.returnTo(list.home);
        Screens.waitWhileLoading();
        // openAddScreen showed the pending list, so the new driver is looked for in that list.
        assertTrue(list.names().contains("Vikram Das"));
    }

    @Test
    public void theServerRefusesAKnownMobileOrLicenceNumber() throws Exception {
        FleetList list = FleetList.drivers(Session.loginAsSupervisor());
        AddDriverActivity add = openAddScreen(list);
        // An existing mobile number is refused first, with the duplicate-mobile dialog.
        fillDriver(add, "Mohan Lal", "9811100001", "DL-0420230133333");
        submit(add);
        Screens.waitForDialog(add.getString(R.string.error_msg_duplicate_mobile_number));
        Screens.press("OK");

        // A new mobile number combined with a licence number already on file gets the licence
        // dialog instead.
        Session.type(add, R.id.edit_text_add_driver_mobile_number, "9811100098");
        Session.type(add, R.id.edit_text_add_driver_licence_num, "DL-0420110012345");
        submit(add);
        Screens.waitForDialog(add.getString(R.string.error_msg_driver_number_exist));
        Screens.press("OK");
        assertFalse(add.isFinishing());
    }

    @Test
    public void adhocDetailsAreCheckedThenAdded() {
        FleetList list = FleetList.drivers(Session.loginAsSupervisor());
        AddDriverActivity add = openAddScreen(list);
        // Choosing ad hoc hides the normal form. Its submit button stays hidden until a details
        // box is ticked.
        add.findViewById(R.id.radio_adhoc_details).performClick();
        Screens.idle();
        assertFalse(shown(add, R.id.normal_details_layout));
        assertFalse(shown(add, R.id.button_submit_adhoc_details));

        add.findViewById(R.id.check_box_add_vehicle_details).performClick();
        add.findViewById(R.id.check_box_add_driver_details).performClick();
        Screens.idle();
        // the vehicle part is checked first, field by field
        add.findViewById(R.id.button_submit_adhoc_details).performClick();
        // The first invalid field gets the error text on the field itself, and no toast is shown.
        assertEquals("Valid data required", String.valueOf(((EditText) add.findViewById(R.id.edit_text_vehicle_number)).getError()));
        Session.type(add, R.id.edit_text_vehicle_number, "KA01AB1077");
        Session.type(add, R.id.edit_text_vehicle_model, "Etios");
        Session.type(add, R.id.edit_text_seat_capacity, "4");
        for (int id : new int[]{R.id.edit_text_vehicle_pollution_validity, R.id.edit_text_vehicle_insurance_validity,
                R.id.edit_text_vehicle_permit_validity, R.id.edit_text_vehicle_tax_validity, R.id.edit_text_vehicle_fc_validity})
            Screens.pickDate(add, id, NEXT_YEAR);
        Screens.pickDate(add, R.id.edit_text_vehicle_reg_date, LocalDate.of(2022, 3, 1));
        Session.type(add, R.id.edit_text_vehicle_reg_number, "RC-KA01-77");

        Session.type(add, R.id.edit_text_driver_name, "Sanjay Gupta");
        // A four-digit country code fails validation on the driver part even though the vehicle
        // part is complete; two digits pass.
        Session.type(add, R.id.edit_text_country_code, "9123");
        add.findViewById(R.id.button_submit_adhoc_details).performClick();
        assertEquals("Valid data required", String.valueOf(((EditText) add.findViewById(R.id.edit_text_country_code)).getError()));
        Session.type(add, R.id.edit_text_country_code, "91");
        Session.type(add, R.id.edit_text_driver_mobile_number, "9811100001");
        Session.type(add, R.id.edit_text_driver_licence_num, "DL-0420220122222");
        Screens.pickDate(add, R.id.edit_text_driver_licence_validity, NEXT_YEAR);

        // the server's own reason is shown when it refuses
        add.findViewById(R.id.button_submit_adhoc_details).performClick();
        // The dialog shows the server's message, with the country code and mobile number joined.
        Screens.waitForDialog("Mobile number 919811100001 is already registered.");
        Screens.press("OK");
        // Only the mobile number changes, and every other filled field is kept for the retry.
        Session.type(add, R.id.edit_text_driver_mobile_number, "9811100077");
        add.findViewById(R.id.button_submit_adhoc_details).performClick();
        Screens.waitForDialog(add.getString(R.string.add_adhoc_details_success));
        Screens.press("OK");
        assertTrue(add.isFinishing());

        Screens.returnTo(list.home);
        Screens.waitWhileLoading();
        assertTrue(list.names().contains("Sanjay Gupta"));
    }
}
