package com.evravex.field.hazards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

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
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** The escorts of the supervisor's vendor, their documents and document uploads. */
@RunWith(RobolectricTestRunner.class)
public class EscortTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        StandIn.stop();
    }

    /** The escort list of the supervisor of vendor 11, with storage allowed for uploads. */
    private static RecyclerView openList(Activity home) {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.drawer(home, home.getString(R.string.nav_title_all_escort));
        RecyclerView list = home.findViewById(R.id.recycle_view_escort);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        Screens.idle();
        return list;
    }

    @Test
    public void escortListDocumentsAndUpload() throws Exception {
        Activity home = Session.loginAsSupervisor();
        RecyclerView list = openList(home);
        // only the escorts of the supervisor's own vendor
        assertEquals(Arrays.asList("Priya Nair", "Kavya Rao"), Arrays.asList(
                Screens.texts(list.getChildAt(0)).get(0), Screens.texts(list.getChildAt(1)).get(0)));
        assertEquals(2, list.getAdapter().getItemCount());

        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh_escort);
        Screens.pullToRefresh(swipe);
        Screens.waitUntil(() -> !swipe.isRefreshing());
        assertEquals(2, list.getAdapter().getItemCount());

        Activity documents = Documents.open(home, list, 0, R.id.txt_escort_view_document);
        assertEquals(Arrays.asList("Police Verification", "02-01-2026"), Documents.shown(documents));

        Activity upload = Documents.open(home, list, 0, R.id.txt_escort_upload_document);
        Documents.addFromGallery(upload, "Id Proof");
        Documents.submit(upload);
        assertTrue(Screens.dialogTexts().contains("Documents uploaded."));
        Screens.press("OK");
        assertTrue(upload.isFinishing());

        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        documents = Documents.open(home, list, 0, R.id.txt_escort_view_document);
        assertEquals(Arrays.asList("Police Verification", "02-01-2026", "Id Proof", today), Documents.shown(documents));
    }

    @Test
    public void missingDocumentsAndFilesAreTold() throws Exception {
        Activity home = Session.loginAsSupervisor();
        RecyclerView list = openList(home);
        // Kavya Rao has no documents yet
        Activity documents = Documents.open(home, list, 1, R.id.txt_escort_view_document);
        assertEquals("[]", Documents.shown(documents).toString());
        assertTrue(Screens.dialogTexts().contains("No documents available."));
        Screens.press("Ok");

        Activity upload = Documents.open(home, list, 1, R.id.txt_escort_upload_document);
        // the type prompt is no choice
        Documents.addFromGallery(upload, upload.getString(R.string.document_type));
        assertEquals(upload.getString(R.string.document_type), ShadowToast.getTextOfLatestToast());
        Screens.press("Cancel");
        // nothing picked: nothing to send
        Documents.submit(upload);
        assertTrue(Screens.dialogTexts().contains(upload.getString(R.string.no_data_dialog)));
    }
}
