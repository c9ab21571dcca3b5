package com.evravex.field.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.StandIn;
import com.evravex.field.ui.userhome.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    @Test
    public void loginOpensHome() {
        Activity home = Session.loginAsSupervisor();
        System.out.println(Screens.describe(home));
        assertEquals(HomeActivity.class, home.getClass());
    }
}
