/*
 * Approves one pending driver and rejects another from their details screens. It then checks that
 * each has left the pending list and appears in its new list. Approval finishes the details screen
 * after its dialog. Rejection first asks for confirmation: No keeps the screen open, and Yes sends
 * the rejection. After each action the test returns home and waits for loading, so the pending
 * list has reloaded before names are read.
 */
package com.evravex.field.drivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evravex.field.FleetList;
import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.activity.ApprovalDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A waiting driver approved or rejected from the list, which then shows the new state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DriverApprovalTest extends WithBackend {

    @Test
    public void approvingAndRejectingAWaitingDriverMovesItToItsNewList() {
        Activity home = Session.loginAsSupervisor();
        FleetList list = FleetList.drivers(home);
        list.show(FleetList.PENDING);

        Activity details = list.details("Imran Khan");
        // list.details opens the row's details screen, and for a pending driver that is the
        // approval screen.
        assertEquals(ApprovalDetailsActivity.class, details.getClass());
        details.findViewById(R.id.btn_approve).performClick();
        Screens.waitForDialog("Imran Khan is approved.");
        Screens.press("OK");
        assertTrue(details.isFinishing());
        Screens.returnTo(home);
        Screens.waitWhileLoading();
        // The pending list is still the one shown, so the approved name must be gone from it.
        assertFalse(list.names().contains("Imran Khan"));

        // rejecting asks first; "No" leaves the driver waiting
        details = list.details("Farhan Ali");
        details.findViewById(R.id.btn_reject).performClick();
        assertTrue(Screens.dialogTexts().contains(home.getString(R.string.driver_reject_alert)));
        Screens.press(home.getString(R.string.txt_no));
        assertFalse(details.isFinishing());
        details.findViewById(R.id.btn_reject).performClick();
        Screens.press(home.getString(R.string.txt_yes));
        Screens.waitForDialog("Farhan Ali is rejected.");
        Screens.press("OK");
        Screens.returnTo(home);
        Screens.waitWhileLoading();
        assertFalse(list.names().contains("Farhan Ali"));

        // Each driver appears only in the list of its new state; the rejected list must not hold
        // the approved driver.
        list.show(FleetList.APPROVED);
        assertTrue(list.names().contains("Imran Khan"));
        list.show(FleetList.REJECTED);
        assertTrue(list.names().contains("Farhan Ali"));
        assertFalse(list.names().contains("Imran Khan"));
    }
}
