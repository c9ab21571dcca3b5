package com.evravex.field.vehicles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.FleetList;
import com.evravex.field.R;
import com.evravex.field.Screens;
import com.evravex.field.Session;
import com.evravex.field.WithBackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Documents of a vehicle and of a driver, from the camera or the gallery, uploaded and then listed. */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsTest extends WithBackend {

    @Test
    public void documentsFromCameraAndGalleryAreUploadedAndListed() throws Exception {
        Screens.allowCameraAndStorage();
        Activity home = Session.loginAsSupervisor();
        FleetList vehicles = FleetList.vehicles(home);
        Activity upload = vehicles.documents("KA01AB1002", true);

        // the camera writes its photo where the app asked, the gallery hands back a picked picture
        Screens.addDocument(upload, "Insurance", R.id.radio_btn_upload_select_camera_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Screens.fromCamera(upload).getAction());
        Screens.addDocument(upload, "Permit", R.id.radio_btn_upload_select_gallery_image);
        Screens.fromGallery(upload);
        assertTrue(Screens.texts(upload).containsAll(Arrays.asList("Insurance", "Permit")));
        Screens.uploadDocuments(upload, "2 documents uploaded.");

        assertTrue(Screens.texts(vehicles.documents("KA01AB1002", false)).containsAll(Arrays.asList("Insurance", "Permit")));

        FleetList drivers = FleetList.drivers(home);
        upload = drivers.documents("Mohan Lal", true);
        Screens.addDocument(upload, "Police Verification", R.id.radio_btn_upload_select_gallery_image);
        File police = Screens.fromGallery(upload);
        Screens.uploadDocuments(upload, "1 document uploaded.");
        assertTrue(Screens.texts(drivers.documents("Mohan Lal", false)).contains("Police Verification"));
        // what is kept is the picture picked
        String listed = new OkHttpClient().newCall(new Request.Builder().url("https://fleet.example/branch/1/services/xlUtilityDriverUpload/listOfDocumentDetails")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"driverId\":1}")).build()).execute().body().string();
        Map<String, String> kept = new HashMap<>();
        for (JsonElement document : JsonParser.parseString(listed).getAsJsonArray())
            kept.put(document.getAsJsonObject().get("documentName").getAsString(), document.getAsJsonObject().get("pathName").getAsString());
        assertTrue(kept.toString(), kept.containsKey("Police Verification"));
        assertArrayEquals(Files.readAllBytes(police.toPath()), new OkHttpClient().newCall(new Request.Builder()
                .url(kept.get("Police Verification")).build()).execute().body().bytes());
    }

    @Test
    public void onlyPickedDocumentsOfAChosenTypeGoUp() throws Exception {
        Screens.allowCameraAndStorage();
        Activity upload = FleetList.vehicles(Session.loginAsSupervisor()).documents("KA01AB1003", true);
        RecyclerView tiles = upload.findViewById(R.id.recycler_view_upload_documents);
        Screens.submitDocuments(upload);
        assertEquals("No data available.", Screens.dialogTexts().get(0));
        Screens.press("Ok");

        // no type chosen: the dialog asks for one and stays
        tiles.getChildAt(0).findViewById(R.id.add_image).performClick();
        Screens.idle();
        Dialog dialog = Screens.dialog();
        dialog.findViewById(R.id.txt_view_upload_document_proceed).performClick();
        assertEquals("Select Document Type", Screens.toast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_view_upload_document_cancel).performClick();

        // a photo not taken adds nothing; a picked one can be taken out again
        Screens.addDocument(upload, "Permit", R.id.radio_btn_upload_select_camera_photo);
        shadowOf(upload).receiveResult(Screens.asked(upload), Activity.RESULT_CANCELED, null);
        Screens.addDocument(upload, "Insurance", R.id.radio_btn_upload_select_gallery_image);
        assertEquals(1, tiles.getAdapter().getItemCount());
        Screens.fromGallery(upload);
        assertEquals(Arrays.asList("Insurance"), Screens.texts(tiles));
        tiles.getChildAt(0).findViewById(R.id.delete_image).performClick();
        Screens.idle();
        assertEquals("Document removed.", Screens.toast());
        assertEquals(1, tiles.getAdapter().getItemCount());
        Screens.submitDocuments(upload);
        assertEquals("No data available.", Screens.dialogTexts().get(0));
    }
}
