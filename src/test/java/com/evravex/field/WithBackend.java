package com.evravex.field;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class whose jobs call the backend: the stand-in starts fresh from its seed before its tests and stops after them. */
public abstract class WithBackend {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }
}
