/*
 * Logs in as a supervisor, opens the escort list from the drawer and checks that it holds exactly
 * the two escorts of the supervisor's vendor, both before and after a pull to refresh. For the
 * first escort it opens the document viewer, uploads one gallery image as a new document, and
 * opens the viewer again. The second view should list the seeded document followed by the new one,
 * dated today. Every step acts on the same home activity in order, so the upload has to finish
 * before the second view is read.
 */
package com.evravex.field.hazards;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The escorts of the supervisor's vendor, their documents and document uploads (an empty document
 * list and an empty upload are ViewDocumentsTest's and UploadDocumentsTest's: the same branches).
 */
@RunWith(RobolectricTestRunner.class)
public class EscortTest extends WithBackend {

    @Test
    public void escortListDocumentsAndUpload() throws Exception {
        Activity home = Session.loginAsSupervisor();
        Screens.allowCameraAndStorage();
        Screens.drawer(home, home.getString(R.string.nav_title_all_escort));
        RecyclerView list = home.findViewById(R.id.recycle_view_escort);
        // The escorts arrive from the server asynchronously, so reading rows before the adapter
        // has any items would find none.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The looper is idled so the RecyclerView lays out its rows; getChildAt reads laid-out
        // child views, not adapter items.
        Screens.idle();
        // only the escorts of the supervisor's own vendor
        assertEquals(Arrays.asList("Priya Nair", "Kavya Rao"), Arrays.asList(
                Screens.texts(list.getChildAt(0)).get(0), Screens.texts(list.getChildAt(1)).get(0)));
        assertEquals(2, list.getAdapter().getItemCount());

        Screens.pullToRefresh(home.findViewById(R.id.swipe_refresh_escort));
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.txt_escort_view_document).performClick();
        assertEquals(Arrays.asList("Police Verification", "02-01-2026"), Screens.documents(Screens.follow(home)));

        list.getChildAt(0).findViewById(R.id.txt_escort_upload_document).performClick();
        Activity upload = Screens.follow(home);
        Screens.addDocument(upload, "Id Proof", R.id.radio_btn_upload_select_gallery_image);
        Screens.fromGallery(upload);
        Screens.uploadDocuments(upload, "Documents uploaded.");

        // Computed when the test runs, because the upload is stamped with that day; the
        // day-month-year pattern matches how the viewer shows dates.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        list.getChildAt(0).findViewById(R.id.txt_escort_view_document).performClick();
        assertEquals(Arrays.asList("Police Verification", "02-01-2026", "Id Proof", today), Screens.documents(Screens.follow(home)));
    }
}
