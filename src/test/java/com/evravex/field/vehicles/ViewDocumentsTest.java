package com.evravex.field.vehicles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evravex.field.FleetList;
import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;
import com.evravex.field.service.BackgroundNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The documents of a driver and of a vehicle, one full screen, and its download. */
@RunWith(RobolectricTestRunner.class)
public class ViewDocumentsTest extends WithBackend {

    @Test
    public void documentsListOpenFullScreenAndDownload() throws Exception {
        Activity home = Session.loginAsSupervisor();
        FleetList drivers = FleetList.drivers(home);
        drivers.show(FleetList.PENDING);
        Activity documents = drivers.documents("Imran Khan", false);
        assertTrue(Screens.texts(documents).containsAll(Arrays.asList("Driving Licence", "18-11-2026")));

        Activity vehicle = FleetList.vehicles(home).documents("KA01AB1001", false);
        assertTrue(Screens.texts(vehicle).containsAll(Arrays.asList("Insurance", "Registration Certificate", "02-04-2026")));
        RecyclerView rows = vehicle.findViewById(R.id.recycler_view_view_documents);
        rows.getChildAt(1).findViewById(R.id.view_document_holder_layout).performClick();
        Screens.idle();
        Dialog full = Screens.dialog();
        ViewPager pager = full.findViewById(R.id.image_view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Screens.dialogTexts().contains("Registration Certificate"));

        ServiceController<BackgroundNotificationService> download = download(full, "Registration Certificate");
        // the service writes the file on its own thread and stops only after that; the main
        // thread is not run while waiting, so it can't be what wrote the file
        long end = System.currentTimeMillis() + 15000;
        while (!shadowOf(download.get()).isStoppedBySelf() && System.currentTimeMillis() < end)
            Thread.sleep(20);
        assertEquals("Download Completed.", notifications().getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        Screens.waitUntil(() -> Screens.toast() != null);
        assertTrue(Screens.toast().startsWith("File download completed"));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ka01ab1001-rc.png");
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(download.getIntent().getStringExtra("downloadUrl")).build()).execute().body().bytes();
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void noDocumentsOrAFileGoneAreTold() throws Exception {
        FleetList vehicles = FleetList.vehicles(Session.loginAsSupervisor());
        vehicles.documents("KA01AB1003", false);
        assertEquals(Arrays.asList("No documents available.", "Ok"), Screens.dialogTexts());
        Screens.press("Ok");

        Activity documents = vehicles.documents("KA01AB1006", false);
        ((RecyclerView) documents.findViewById(R.id.recycler_view_view_documents)).getChildAt(0)
                .findViewById(R.id.view_document_holder_layout).performClick();
        Screens.idle();
        download(Screens.dialog(), "Permit");
        Screens.waitUntil(() -> Screens.toast() != null);
        assertTrue(Screens.toast().startsWith("Download failed!"));
        assertTrue(notifications().getAllNotifications().isEmpty());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ka01ab1006-permit.pdf").exists());
    }

    /**
     * Taps download on the full-screen page of this document, and runs the download service it
     * starts as Android does, into the phone's shared Download folder.
     */
    private static ServiceController<BackgroundNotificationService> download(Dialog full, String document) throws Exception {
        Screens.allowCameraAndStorage();
        ViewPager pager = full.findViewById(R.id.image_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (Screens.texts(pager.getChildAt(i)).contains(document))
                pager.getChildAt(i).findViewById(R.id.img_download).performClick();
        Screens.idle();
        assertFalse(full.isShowing());
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return Robolectric.buildService(BackgroundNotificationService.class, download).create().startCommand(0, 1);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
