/*
 * Logs in as a transport user, opens the supervisor list, picks a vendor in the vendor dialog and
 * checks that vendor's supervisor names, both before and after a pull to refresh. For the first
 * supervisor it views the documents, uploads one gallery image as a new document, and views them
 * again to see that entry dated today. Tapping the vendor name at the top then reopens the dialog.
 * Picking a second vendor replaces the list with that vendor's single supervisor.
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
 * A vendor's supervisors, chosen by the transport user, their documents and document uploads (the
 * vendor dialog's own refusal is HomeTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisorTest extends WithBackend {

    /** Picks the vendor in the vendor dialog and proceeds; waits for its supervisor list. */
    private static RecyclerView chooseVendor(Activity home, String vendorName) {
        Screens.chooseVendor(vendorName);
        // The wait needs three things: the list view exists, the header shows the chosen vendor
        // and the adapter has rows. When switching vendors, checking the row count alone could
        // pass on the previous vendor's list, which is still shown.
        Screens.waitUntil(() -> home.findViewById(R.id.recycle_view_supervisor) != null
                && Screens.text(home, R.id.vendor_name).equals(vendorName)
                && ((RecyclerView) home.findViewById(R.id.recycle_view_supervisor)).getAdapter().getItemCount() > 0);
        return home.findViewById(R.id.recycle_view_supervisor);
    }

    @Test
    public void supervisorListDocumentsAndUpload() throws Exception {
        Activity home = Session.loginAsTransport();
        Screens.allowCameraAndStorage();
        Screens.drawer(home, home.getString(R.string.nav_title_all_supervisor));
        // The list is returned only after it is populated, so reading its rows right away is safe
        // from empty results.
        RecyclerView list = chooseVendor(home, "Swift Cabs");
        // the vendor's active supervisors only
        assertEquals(Arrays.asList("Ravi Kumar", "Vikram Rao"), Screens.column(list, R.id.tv_supervisor_name));

        Screens.pullToRefresh(home.findViewById(R.id.swipe_refresh_supervisor));
        assertEquals(Arrays.asList("Ravi Kumar", "Vikram Rao"), Screens.column(list, R.id.tv_supervisor_name));

        list.getChildAt(0).findViewById(R.id.txt_supervisor_view_document).performClick();
        assertEquals(Arrays.asList("Id Proof", "05-01-2026"), Screens.documents(Screens.follow(home)));

        list.getChildAt(0).findViewById(R.id.txt_supervisor_upload_document).performClick();
        Activity upload = Screens.follow(home);
        Screens.addDocument(upload, "Address Proof", R.id.radio_btn_upload_select_gallery_image);
        Screens.fromGallery(upload);
        Screens.uploadDocuments(upload, "Documents uploaded.");

        // Taken at run time, because the uploaded document carries the date of the day the test
        // runs.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        list.getChildAt(0).findViewById(R.id.txt_supervisor_view_document).performClick();
        assertEquals(Arrays.asList("Id Proof", "05-01-2026", "Address Proof", today), Screens.documents(Screens.follow(home)));

        // the vendor name on top asks again
        home.findViewById(R.id.vendor_name).performClick();
        // The reference is reassigned from the helper's return value rather than reusing the
        // earlier one, so the rows are read from whatever view now carries the list id.
        list = chooseVendor(home, "Metro Wheels");
        assertEquals(Arrays.asList("Latha Menon"), Screens.column(list, R.id.tv_supervisor_name));
    }
}
