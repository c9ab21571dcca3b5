/*
 * Declares a document-upload screen that picks images or documents from the gallery or camera. It
 * keeps the chosen file paths through addImage and deleteImage, shows them in a RecyclerView and
 * submits them. A ResponseModel reply arrives through jsonCallAddDocumentSuccess.
 */
package com.evravex.field.view;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.model.ResponseModel;

import java.io.File;

public interface UploadDocumentsView {

    boolean isDeviceSupportCamera();

    void setAdapter(RecyclerView documentsRecyclerView);

    void initViews(Intent intent);

    void submitDocuments();

    void onOptionsItemSelected(MenuItem item);

    void activityCloseAnimation();

    void setToolbar(String toolbarText);

    void showSearchImageDialog();

    void onAlertDialogGalleryItemClick();

    void onAlertDialogCameraItemClick();

    /**
     * Two accessors describe the capture target, one returning an Android Uri and one a
     * java.io.File.
     */
    Uri getOutputMediaFileUri();

    void openGalleryForImage();

    void openGalleryForDocument();

    File getOutputMediaFile();

    /**
     * Gallery and camera results arrive as separate Intent callbacks, each holding the returned
     * data.
     */
    void onDriverDocumentResultOkFromGallery(Intent data);

    void onDriverDocumentResultOkFromCamera(Intent data);

    void addImage(String filePath);

    void deleteImage(int position);

    void showErrorAlertDialog(String message);

    void showProgressDialog();

    void hideProgressDialog();

    void jsonCallAddDocumentSuccess(ResponseModel responseModel);
}
