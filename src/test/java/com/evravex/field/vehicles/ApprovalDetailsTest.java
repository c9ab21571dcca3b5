package com.evravex.field.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.evravex.field.FleetList;
import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The details of a waiting driver or vehicle, with its picture and documents, rejected there
 * (approving there is tested by DriverApprovalTest and VehicleListTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalDetailsTest extends WithBackend {

    @Test
    public void detailsShowTheRecordAndItsDocumentsAndReject() {
        Activity home = Session.loginAsSupervisor();
        FleetList vehicles = FleetList.vehicles(home);
        vehicles.show(FleetList.PENDING);
        Activity details = vehicles.details("KA01AB1004");
        List<String> shown = Screens.texts(details);
        assertTrue(shown.containsAll(Arrays.asList("KA01AB1004", "Swift Cabs", "North Depot", "Maruti Suzuki", "Dzire",
                "K12M-7781345", "15-02-2027", "Insurance")));
        // the vehicle list hands over no picture: the default car shows
        ImageView picture = details.findViewById(R.id.details_profile_image);
        Screens.waitUntil(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() == R.drawable.app_car_default);
        details.findViewById(R.id.btn_reject).performClick();
        Screens.press("Yes");
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Vehicle KA01AB1004 rejected."));
        Screens.press("OK");
        assertTrue(details.isFinishing());
        Screens.returnTo(home);
        Screens.waitWhileLoading();
        assertEquals(Arrays.asList("KA01AB1010"), vehicles.names());

        FleetList drivers = FleetList.drivers(home);
        drivers.show(FleetList.PENDING);
        details = drivers.details("Imran Khan");
        assertTrue(Screens.texts(details).containsAll(Arrays.asList("Imran Khan", "919811100004", "Salim Khan",
                "42 Temple Street, Whitefield", "DL-0420140045678", "31-01-2028", "Driving Licence")));
        // the driver's picture of the list is loaded: the served 8 pixel square, not the 48 pixel default
        ImageView driverPicture = details.findViewById(R.id.details_profile_image);
        Screens.waitUntil(() -> driverPicture.getDrawable().getIntrinsicWidth() == 8);
    }
}
