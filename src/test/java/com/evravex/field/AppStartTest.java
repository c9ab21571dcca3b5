package com.evravex.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evravex.field.activity.WelcomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher activity, started as Android starts it, and the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    @Test
    public void firstInstallOpensTheWelcomeSlides() {
        Activity screen = Screens.launch();
        System.out.println("Screen reached: " + Screens.describe(screen));
        assertEquals(WelcomeActivity.class, screen.getClass());
        assertTrue(Screens.texts(screen).contains("Manage your fleet"));
    }
}
