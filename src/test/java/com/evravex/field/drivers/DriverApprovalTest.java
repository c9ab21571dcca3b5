package com.evravex.field.drivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;
import com.evravex.field.activity.ApprovalDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 6, job 2: a waiting driver approved or rejected from the list, which then shows the new state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DriverApprovalTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    /** Opens the approval screen from the driver's "View details" in the pending list. */
    private static Activity details(DriverList list, String name) {
        list.row(name).findViewById(R.id.txt_view_driver_details).performClick();
        Activity details = Screens.follow(list.home);
        assertEquals(ApprovalDetailsActivity.class, details.getClass());
        DriverList.settle();
        return details;
    }

    @Test
    public void approvingAndRejectingAWaitingDriverMovesItToItsNewList() {
        Activity home = Session.loginAsSupervisor();
        DriverList list = DriverList.open(home);
        list.show(DriverList.PENDING);

        Activity details = details(list, "Imran Khan");
        details.findViewById(R.id.btn_approve).performClick();
        Screens.waitForDialog("Imran Khan is approved.");
        Screens.press("OK");
        assertTrue(details.isFinishing());
        Screens.returnTo(home);
        DriverList.settle();
        assertFalse(list.names().contains("Imran Khan"));

        // rejecting asks first; "No" leaves the driver waiting
        details = details(list, "Farhan Ali");
        details.findViewById(R.id.btn_reject).performClick();
        assertTrue(Screens.dialogTexts().contains(home.getString(R.string.driver_reject_alert)));
        Screens.press(home.getString(R.string.txt_no));
        assertFalse(details.isFinishing());
        details.findViewById(R.id.btn_reject).performClick();
        Screens.press(home.getString(R.string.txt_yes));
        Screens.waitForDialog("Farhan Ali is rejected.");
        Screens.press("OK");
        Screens.returnTo(home);
        DriverList.settle();
        assertFalse(list.names().contains("Farhan Ali"));

        list.show(DriverList.APPROVED);
        assertTrue(list.names().contains("Imran Khan"));
        list.show(DriverList.REJECTED);
        assertTrue(list.names().contains("Farhan Ali"));
        assertFalse(list.names().contains("Imran Khan"));
    }
}
