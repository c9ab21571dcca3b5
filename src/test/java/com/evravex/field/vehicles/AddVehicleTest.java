package com.evravex.field.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Issue 6, job 6: a vehicle added, with a driver, and then waiting in the lists. */
@RunWith(RobolectricTestRunner.class)
public class AddVehicleTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    @Test
    public void vehicleWithDriverIsAddedAndWaitsForApproval() throws Exception {
        Phone.setUp();
        Activity home = Session.loginAsSupervisor();
        FleetList vehicles = FleetList.vehicles(home);
        Activity add = open(vehicles);

        Session.type(add, R.id.edit_text_add_vehicle_vehicle_number, "KA01AB1099");
        assertEquals(Arrays.asList("Select Seat Capacity", "MUV (6 seats)", "SUV (7 seats)", "Sedan (4 seats)", "Van (12 seats)"), items(add, R.id.spinner_add_vehicle_seat_capacity));
        choose(add, R.id.spinner_add_vehicle_seat_capacity, "Sedan (4 seats)");
        assertEquals(Arrays.asList("Select Vehicle Model", "Dzire", "Etios"), items(add, R.id.spinner_add_vehicle_vehicle_model));
        choose(add, R.id.spinner_add_vehicle_vehicle_model, "Etios");
        choose(add, R.id.spinner_vehicle_fuel_type, "Diesel");
        for (int field : new int[]{R.id.edit_text_add_vehicle_pollution_validity, R.id.edit_text_add_vehicle_insurance_validity,
                R.id.edit_text_add_vehicle_permit_validity, R.id.edit_text_add_vehicle_tax_validity, R.id.edit_text_add_fc_validity})
            date(add, field);
        choose(add, R.id.spinner_add_vehicle_documents_type, "Insurance");
        document(add, R.id.edit_text_add_vehicle_vehicle_document_path, "insurance.png");

        add.findViewById(R.id.check_box_add_vehicle_is_driver_adding).performClick();
        FleetList.settle();
        Session.type(add, R.id.edit_text_add_driver_driver_name, "Farooq Shaikh");
        Session.type(add, R.id.edit_text_add_driver_country_code, "91");
        Session.type(add, R.id.edit_text_add_driver_mobile_number, "9811100077");
        Session.type(add, R.id.edit_text_add_driver_licence_num, "DL-0420200099999");
        Session.type(add, R.id.edit_text_add_driver_address, "7 Market Road, Whitefield");
        for (int field : new int[]{R.id.edit_text_add_driver_licence_validity, R.id.edit_text_add_driver_medical_validity,
                R.id.edit_text_add_driver_police_validity})
            date(add, field);
        choose(add, R.id.spinner_add_driver_documents, "Driving Licence");
        document(add, R.id.edit_text_add_driver_document_path, "licence.png");

        add.findViewById(R.id.button_add_vehicle_submit).performClick();
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Driver and vehicle added."));
        Screens.press("OK");
        assertTrue(add.isFinishing());
        Screens.returnTo(home);
        FleetList.settle();
        vehicles.show(FleetList.PENDING);
        assertTrue(vehicles.names().contains("KA01AB1099"));
        assertTrue(Screens.texts(vehicles.documents("KA01AB1099", false)).contains("Insurance"));
        FleetList drivers = FleetList.drivers(home);
        drivers.show(FleetList.PENDING);
        assertTrue(drivers.names().contains("Farooq Shaikh"));
    }

    @Test
    public void formRefusesWhatIsMissingAndATakenNumber() throws Exception {
        Phone.setUp();
        Activity add = open(FleetList.vehicles(Session.loginAsSupervisor()));
        View submit = add.findViewById(R.id.button_add_vehicle_submit);
        assertEquals("Please fill in all required fields.", refusal(submit));
        Session.type(add, R.id.edit_text_add_vehicle_vehicle_number, "KA01AB1002");
        choose(add, R.id.spinner_add_vehicle_seat_capacity, "SUV (7 seats)");
        assertEquals(Arrays.asList("Select Vehicle Model", "Innova"), items(add, R.id.spinner_add_vehicle_vehicle_model));
        for (int field : new int[]{R.id.edit_text_add_vehicle_pollution_validity, R.id.edit_text_add_vehicle_insurance_validity,
                R.id.edit_text_add_vehicle_permit_validity, R.id.edit_text_add_vehicle_tax_validity})
            date(add, field);
        // a required date left empty (fitness), then the document, fuel type and model in turn
        assertEquals("Please fill in all required fields.", refusal(submit));
        date(add, R.id.edit_text_add_fc_validity);
        assertEquals("Please fill in all required fields.", refusal(submit));
        document(add, R.id.edit_text_add_vehicle_vehicle_document_path, "rc.png");
        assertEquals("Please select a fuel type.", refusal(submit));
        choose(add, R.id.spinner_vehicle_fuel_type, "CNG");
        assertEquals("Please select a vehicle model.", refusal(submit));
        choose(add, R.id.spinner_add_vehicle_vehicle_model, "Innova");
        // all there, but the number is the vendor's already: the form stays
        submit.performClick();
        Screens.waitUntil(() -> Screens.dialogTexts().contains("This vehicle number already exists."));
        Screens.press("OK");
        assertFalse(add.isFinishing());
    }

    /** Submits the form and returns the message it shows instead of sending (null if none). */
    private static String refusal(View submit) {
        ShadowToast.reset();
        submit.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The add button under the vehicle list opens the form; it is ready once its dates and seat capacities are in. */
    private static Activity open(FleetList vehicles) {
        vehicles.view.findViewById(R.id.floating_action_button_add_vehicle).performClick();
        Activity add = Screens.follow(vehicles.home);
        Screens.waitUntil(() -> add.findViewById(R.id.edit_text_add_vehicle_pollution_validity).isShown()
                && ((Spinner) add.findViewById(R.id.spinner_add_vehicle_seat_capacity)).getCount() > 1);
        FleetList.settle();
        return add;
    }

    private static List<String> items(Activity screen, int spinnerId) {
        Spinner spinner = screen.findViewById(spinnerId);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++)
            items.add(spinner.getItemAtPosition(i).toString());
        return items;
    }

    /** Picks an entry of a spinner (its listener hears of it on the next layout, as on a device). */
    private static void choose(Activity screen, int spinnerId, String item) {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(items(screen, spinnerId).indexOf(item), false);
        Screens.idle();
        FleetList.settle();
    }

    /** Taps a date field and sets a date a year ahead in the picker that opens. */
    private static void date(Activity screen, int fieldId) {
        screen.findViewById(fieldId).performClick();
        Screens.idle();
        DatePickerDialog picker = (DatePickerDialog) Screens.dialog();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** Taps a document field, chooses the gallery and picks a picture there. */
    private static void document(Activity screen, int fieldId, String name) throws Exception {
        screen.findViewById(fieldId).performClick();
        Screens.idle();
        ListView options = ((AlertDialog) Screens.dialog()).getListView();
        options.performItemClick(options.getChildAt(1), 1, 1);
        Screens.idle();
        Intent gallery = Phone.asked(screen);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Phone.file(name, Color.YELLOW))));
        Screens.idle();
    }
}
