package com.evravex.field.hazards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** The escort and supervisor document screens, driven from a list row as a user does. */
final class Documents {

    private Documents() {
    }

    /** A small real JPEG, as the camera or gallery would hand back. */
    static File photo(Activity activity) throws IOException {
        File photo = new File(activity.getCacheDir(), "photo-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Taps the row's link (view or upload documents) and opens the screen it starts. */
    static Activity open(Activity home, RecyclerView list, int row, int linkId) {
        list.getChildAt(row).findViewById(linkId).performClick();
        return Screens.follow(home);
    }

    /** The document list once the server answered: each row's name and date. */
    static List<String> shown(Activity documents) {
        RecyclerView list = documents.findViewById(R.id.recycler_view_view_documents);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0 || Screens.dialogTexts().size() > 0);
        Screens.idle();
        return Screens.texts(list);
    }

    /**
     * On the upload screen: the add tile, the document type, "Image from gallery", and the photo
     * the gallery hands back.
     */
    static void addFromGallery(Activity upload, String documentType) throws IOException {
        RecyclerView files = upload.findViewById(R.id.recycler_view_upload_documents);
        // the types come from the server: until they are there the dialog offers none, so the
        // user closes it and tries again
        Screens.waitUntil(() -> {
            Dialog open = Screens.dialog();
            if (open instanceof ProgressDialog)
                return false;
            if (open != null)
                open.findViewById(R.id.txt_view_upload_document_cancel).performClick();
            files.getChildAt(files.getChildCount() - 1).findViewById(R.id.add_image).performClick();
            Screens.idle();
            return ((Spinner) Screens.dialog().findViewById(R.id.spinner_upload_file_select)).getCount() > 1;
        });
        Dialog dialog = Screens.dialog();
        Spinner types = dialog.findViewById(R.id.spinner_upload_file_select);
        for (int i = 0; i < types.getCount(); i++)
            if (documentType.equals(types.getItemAtPosition(i)))
                types.setSelection(i, false);
        Screens.idle();
        if (dialog.findViewById(R.id.radio_group_upload_document_search_type).getVisibility() == View.VISIBLE)
            dialog.findViewById(R.id.radio_btn_upload_select_gallery_image).performClick();
        dialog.findViewById(R.id.txt_view_upload_document_proceed).performClick();
        Screens.idle();
        if (dialog.isShowing())
            return;
        Intent gallery = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(upload))));
        Screens.idle();
    }

    /** Presses submit and waits for the server's answer. */
    static void submit(Activity upload) {
        upload.findViewById(R.id.button_upload_documents_submit).performClick();
        Screens.waitUntil(() -> !Screens.dialogTexts().isEmpty() && !Screens.dialogTexts().contains(upload.getString(R.string.msg_please_wait)));
    }
}
