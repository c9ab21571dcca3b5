/*
 * Robolectric tests of the add-vehicle form against the backend. The first fills the vehicle
 * section, ticks the driver box, fills the driver section and submits, then checks that the
 * vehicle and its attached document show under the vehicle list's pending view and the driver
 * under the driver list's. The second submits again and again to read each refusal in turn, then
 * sends a complete form whose number the server refuses. Both call allowCameraAndStorage before
 * opening the form through open, which holds back typing until the form has loaded its dates and
 * seat capacities.
 */
package com.evravex.field.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.evravex.field.FleetList;
import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

/** A vehicle added, with a driver, and then waiting in the lists. */
@RunWith(RobolectricTestRunner.class)
public class AddVehicleTest extends WithBackend {

    /**
     * Taken from the run date, so the picked validity dates are always a year ahead of whenever
     * the tests run.
     */
    private static final LocalDate NEXT_YEAR = LocalDate.now().plusYears(1);

    @Test
    public void vehicleWithDriverIsAddedAndWaitsForApproval() throws Exception {
        Screens.allowCameraAndStorage();
        Activity home = Session.loginAsSupervisor();
        FleetList vehicles = FleetList.vehicles(home);
        Activity add = open(vehicles);

        Session.type(add, R.id.edit_text_add_vehicle_vehicle_number, "KA01AB1099");
        // The first entry is the prompt, which open's readiness check counts past.
        assertEquals(Arrays.asList("Select Seat Capacity", "MUV (6 seats)", "SUV (7 seats)", "Sedan (4 seats)", "Van (12 seats)"),
                Screens.entries(add.findViewById(R.id.spinner_add_vehicle_seat_capacity)));
        Screens.select(add.findViewById(R.id.spinner_add_vehicle_seat_capacity), "Sedan (4 seats)");
        // The model list follows the chosen capacity: Sedan gives Dzire and Etios, while SUV gives
        // only Innova. So the capacity has to be chosen before the model.
        assertEquals(Arrays.asList("Select Vehicle Model", "Dzire", "Etios"),
                Screens.entries(add.findViewById(R.id.spinner_add_vehicle_vehicle_model)));
        Screens.select(add.findViewById(R.id.spinner_add_vehicle_vehicle_model), "Etios");
        Screens.select(add.findViewById(R.id.spinner_vehicle_fuel_type), "Diesel");
        for (int field : new int[]{R.id.edit_text_add_vehicle_pollution_validity, R.id.edit_text_add_vehicle_insurance_validity,
                R.id.edit_text_add_vehicle_permit_validity, R.id.edit_text_add_vehicle_tax_validity, R.id.edit_text_add_fc_validity})
            Screens.pickDate(add, field, NEXT_YEAR);
        Screens.select(add.findViewById(R.id.spinner_add_vehicle_documents_type), "Insurance");
        Screens.attachFromGallery(add, add.findViewById(R.id.edit_text_add_vehicle_vehicle_document_path));

        // Ticking the box loads the driver section, which is waited out before its fields are
        // typed into.
        add.findViewById(R.id.check_box_add_vehicle_is_driver_adding).performClick();
        Screens.waitWhileLoading();
        Session.type(add, R.id.edit_text_add_driver_driver_name, "Farooq Shaikh");
        Session.type(add, R.id.edit_text_add_driver_country_code, "91");
        Session.type(add, R.id.edit_text_add_driver_mobile_number, "9811100077");
        Session.type(add, R.id.edit_text_add_driver_licence_num, "DL-0420200099999");
        Session.type(add, R.id.edit_text_add_driver_address, "7 Market Road, Whitefield");
        for (int field : new int[]{R.id.edit_text_add_driver_licence_validity, R.id.edit_text_add_driver_medical_validity,
                R.id.edit_text_add_driver_police_validity})
            Screens.pickDate(add, field, NEXT_YEAR);
        Screens.select(add.findViewById(R.id.spinner_add_driver_documents), "Driving Licence");
        Screens.attachFromGallery(add, add.findViewById(R.id.edit_text_add_driver_document_path));

        add.findViewById(R.id.button_add_vehicle_submit).performClick();
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Driver and vehicle added."));
        Screens.press("OK");
        assertTrue(add.isFinishing());
        // Back on home, the loading is waited out before switching the vehicle list to its pending
        // view, so the names read are from the reloaded list.
        Screens.returnTo(home);
        Screens.waitWhileLoading();
        vehicles.show(FleetList.PENDING);
        assertTrue(vehicles.names().contains("KA01AB1099"));
        // The Insurance document chosen and attached above is listed with the new vehicle.
        assertTrue(Screens.texts(vehicles.documents("KA01AB1099", false)).contains("Insurance"));
        FleetList drivers = FleetList.drivers(home);
        drivers.show(FleetList.PENDING);
        assertTrue(drivers.names().contains("Farooq Shaikh"));
    }

    @Test
    public void formRefusesWhatIsMissingAndATakenNumber() throws Exception {
        Screens.allowCameraAndStorage();
        Activity add = open(FleetList.vehicles(Session.loginAsSupervisor()));
        View submit = add.findViewById(R.id.button_add_vehicle_submit);
        // An empty form is refused by the screen itself with a toast, and nothing is sent.
        assertEquals("Please fill in all required fields.", refusal(submit));
        Session.type(add, R.id.edit_text_add_vehicle_vehicle_number, "KA01AB1002");
        Screens.select(add.findViewById(R.id.spinner_add_vehicle_seat_capacity), "SUV (7 seats)");
        assertEquals(Arrays.asList("Select Vehicle Model", "Innova"),
                Screens.entries(add.findViewById(R.id.spinner_add_vehicle_vehicle_model)));
        for (int field : new int[]{R.id.edit_text_add_vehicle_pollution_validity, R.id.edit_text_add_vehicle_insurance_validity,
                R.id.edit_text_add_vehicle_permit_validity, R.id.edit_text_add_vehicle_tax_validity})
            Screens.pickDate(add, field, NEXT_YEAR);
        // a required date left empty (fitness), then fuel type and model in turn
        assertEquals("Please fill in all required fields.", refusal(submit));
        Screens.pickDate(add, R.id.edit_text_add_fc_validity, NEXT_YEAR);
        Screens.attachFromGallery(add, add.findViewById(R.id.edit_text_add_vehicle_vehicle_document_path));
        // With the fitness date and a document in, the same required-fields message gives way to
        // the fuel-type message, and then to the model message once a fuel is chosen. This shows
        // the checks run one after another, each naming only the first gap it finds.
        assertEquals("Please select a fuel type.", refusal(submit));
        Screens.select(add.findViewById(R.id.spinner_vehicle_fuel_type), "CNG");
        assertEquals("Please select a vehicle model.", refusal(submit));
        Screens.select(add.findViewById(R.id.spinner_add_vehicle_vehicle_model), "Innova");
        // all there, but the number is the vendor's already: the form stays
        submit.performClick();
        // The refusal comes as a dialog from the server's reply rather than as a toast, and the
        // form stays open with its entries.
        Screens.waitUntil(() -> Screens.dialogTexts().contains("This vehicle number already exists."));
        Screens.press("OK");
        assertFalse(add.isFinishing());
    }

    /** Submits the form and returns the message it shows instead of sending (null if none). */
    private static String refusal(View submit) {
        // Clearing the recorded toasts keeps an earlier refusal's toast from being returned as
        // this submit's message.
        ShadowToast.reset();
        submit.performClick();
        return Screens.toast();
    }

    /** The add button under the vehicle list opens the form; it is ready once its dates and seat capacities are in. */
    private static Activity open(FleetList vehicles) {
        vehicles.view.findViewById(R.id.floating_action_button_add_vehicle).performClick();
        Activity add = Screens.follow(vehicles.home);
        // Ready means the first validity field is shown and the capacity spinner holds more than
        // its single prompt entry. The loading wait that follows then lets any remaining request
        // finish.
        Screens.waitUntil(() -> add.findViewById(R.id.edit_text_add_vehicle_pollution_validity).isShown()
                && ((Spinner) add.findViewById(R.id.spinner_add_vehicle_seat_capacity)).getCount() > 1);
        Screens.waitWhileLoading();
        return add;
    }
}
