package com.evravex.field.hazards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** A vendor's supervisors, chosen by the transport user, their documents and document uploads. */
@RunWith(RobolectricTestRunner.class)
public class SupervisorTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    /** Picks the vendor in the vendor dialog and proceeds; waits for its supervisor list. */
    private static RecyclerView chooseVendor(Activity home, String vendorName) {
        Screens.waitUntil(() -> Screens.dialogTexts().contains(vendorName));
        AlertDialog dialog = (AlertDialog) Screens.dialog();
        List<String> vendors = Screens.texts(dialog.getListView());
        dialog.getListView().performItemClick(null, vendors.indexOf(vendorName), vendors.indexOf(vendorName));
        Screens.press("Proceed");
        Screens.waitUntil(() -> home.findViewById(R.id.recycle_view_supervisor) != null
                && ((TextView) home.findViewById(R.id.vendor_name)).getText().toString().equals(vendorName)
                && ((RecyclerView) home.findViewById(R.id.recycle_view_supervisor)).getAdapter().getItemCount() > 0);
        Screens.idle();
        return home.findViewById(R.id.recycle_view_supervisor);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_supervisor_name)).getText().toString());
        return names;
    }

    @Test
    public void supervisorListDocumentsAndUpload() throws Exception {
        Activity home = Session.loginAsTransport();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.drawer(home, home.getString(R.string.nav_title_all_supervisor));
        RecyclerView list = chooseVendor(home, "Swift Cabs");
        // the vendor's active supervisors only
        assertEquals(Arrays.asList("Ravi Kumar", "Vikram Rao"), names(list));

        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh_supervisor);
        Screens.pullToRefresh(swipe);
        Screens.waitUntil(() -> !swipe.isRefreshing());
        assertEquals(Arrays.asList("Ravi Kumar", "Vikram Rao"), names(list));

        Activity documents = Documents.open(home, list, 0, R.id.txt_supervisor_view_document);
        assertEquals(Arrays.asList("Id Proof", "05-01-2026"), Documents.shown(documents));

        Activity upload = Documents.open(home, list, 0, R.id.txt_supervisor_upload_document);
        Documents.addFromGallery(upload, "Address Proof");
        Documents.submit(upload);
        assertTrue(Screens.dialogTexts().contains("Documents uploaded."));
        Screens.press("OK");
        assertTrue(upload.isFinishing());

        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        documents = Documents.open(home, list, 0, R.id.txt_supervisor_view_document);
        assertEquals(Arrays.asList("Id Proof", "05-01-2026", "Address Proof", today), Documents.shown(documents));
    }

    @Test
    public void vendorChoiceDecidesTheList() {
        Activity home = Session.loginAsTransport();
        Screens.drawer(home, home.getString(R.string.nav_title_all_supervisor));
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Metro Wheels"));
        // no vendor picked: the dialog stays
        Screens.press("Proceed");
        assertEquals("Please choose a vendor.", ShadowToast.getTextOfLatestToast());
        RecyclerView list = chooseVendor(home, "Swift Cabs");
        assertEquals(Arrays.asList("Ravi Kumar", "Vikram Rao"), names(list));

        // the vendor name on top asks again
        home.findViewById(R.id.vendor_name).performClick();
        list = chooseVendor(home, "Metro Wheels");
        assertEquals(Arrays.asList("Latha Menon"), names(list));
    }
}
