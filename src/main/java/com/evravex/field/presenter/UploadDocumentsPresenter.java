/*
 * Drives the screen where documents and a profile picture are attached to a driver, vehicle,
 * escort or supervisor and uploaded to the branch server. initViews reads the upload type and
 * owner id from the launching Intent, sets up the toolbar and profile view, then fetches the
 * selectable document types. Chooser dialogs launch the camera or a picker, and the activity's
 * results come back into the onDriverDocumentResultOk methods, which add a row to imageList or
 * replace the profile picture. submitDocuments then joins both and picks a multipart endpoint by
 * upload type. A progress dialog covers each network call and is hidden on every completion path.
 */
package com.evravex.field.presenter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evravex.field.R;
import com.evravex.field.activity.UploadDocuments;
import com.evravex.field.adapter.ImageAdapter;
import com.evravex.field.controller.PermissionGetter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.AddDetailsFieldsModel;
import com.evravex.field.model.ImagesDetails;
import com.evravex.field.model.ResponseModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppCircleTransform;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.ImageFilePath;
import com.evravex.field.utils.ImageUploadRecyclerClickListener;
import com.evravex.field.view.UploadDocumentsView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public class UploadDocumentsPresenter implements UploadDocumentsView {
    /**
     * Document type for the next picked or captured file, set by addImage or the type dialog
     * before a picker is launched and read when the result arrives; it is static, so every
     * instance of this presenter shares one value.
     */
    private static String docType;

    private final UploadDocuments activity;
    private List<ImagesDetails> imageList;
    private ImageAdapter imageAdapter;
    private DatabaseHelper databaseHelper;
    private ImageView profileImageView;
    /**
     * Held apart from imageList so that a new profile capture replaces the previous one rather
     * than adding a row; null until a profile picture has been picked in this session.
     */
    private ImagesDetails profileImageDetails;
    /**
     * Target of the camera capture, stored before the camera is launched because the result
     * handler reads the image from this URI rather than from the returned Intent.
     */
    private Uri cameraImageUri;
    /**
     * Id of the driver, vehicle, escort or supervisor the documents belong to, read in initViews
     * from the extra that matches the upload type; static like docType.
     */
    private static String ownerId;
    /**
     * Upload type from the launching Intent; it chooses the owner-id extra, the compliance type
     * sent to the server and the upload endpoint.
     */
    private String uploadType;
    /**
     * Spinner source for the type dialog; filled either from the server reply, with a header entry
     * at index 0, or from a local string array when the server call fails.
     */
    private static List<String> documentTypes;
    private final ProgressDialog progressDialog;
    /**
     * Remote profile picture URL, set only for driver uploads; when present it is shown in the
     * profile view.
     */
    private String profileImage = null;
    private SavePreference savePreference;
    private ReadPreference readPreference;

    public UploadDocumentsPresenter(UploadDocuments activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    private void showNoDataDialog() {
        FieldAppDialog.showDialog(activity,
                activity.getResources().getString(R.string.no_data_dialog),
                "Ok", () -> { });
    }


    /**
     * Fallback used when the document-type request returns a non-200 code: it replaces the list
     * with the driver array for driver uploads and with the vehicle array for every other type.
     */
    private void loadDocumentTypes() {
        try {
            if (uploadType.equalsIgnoreCase("UPLOAD_DRIVER_DOCUMENTS")) {
                documentTypes = Arrays.asList(activity.getResources().getStringArray(R.array.driver_documents));
            } else
                documentTypes = Arrays.asList(activity.getResources().getStringArray(R.array.vehicle_documents));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void activityCloseAnimation() {
        try {
            activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } catch (Exception e) {
            CommonCode.log("UploadDocumentsPresente", e);
        }
    }

    @Override
    public void addImage(String documentType) {
        if (documentType.equals("PROFILE_IMAGE")) {
            docType = activity.getString(R.string.profile_pitcher);
        }else {
            docType = documentType;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.select_option));

        // add a list
        String[] animals = {activity.getString(R.string.take_photo),
                activity.getString(R.string.from_gallery)};

        // The item index follows the order of the array above: index 0 opens the camera and index
        // 1 opens the image picker.
        builder.setItems(animals, (dialog, which) -> {
            switch (which) {
                case 0: // photo
                    onAlertDialogCameraItemClick();
                    break;
                case 1: // gallery
                    onAlertDialogGalleryItemClick();
                    break;
            }
        });

        // create and show the alert dialog
        builder.show();
    }

    @Override
    public void deleteImage(int position){
        imageList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }


    @Override
    public File getOutputMediaFile() {

        File mediaDirectory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), activity.getResources().getString(R.string.directory_name));

        if (!mediaDirectory.exists()) {
            if (!mediaDirectory.mkdirs()) {
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile = new File(mediaDirectory.getPath() + File.separator + "IMG_" +
                timeStamp + ".jpg");

        return mediaFile;
    }

    @Override
    public Uri getOutputMediaFileUri() {

        File mediaFile = getOutputMediaFile();
        if (mediaFile == null) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, "com.evravex.field.provider", mediaFile);
        } else {
            return Uri.fromFile(mediaFile);
        }
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void initViews(Intent intent) {
        setToolbar(intent.getStringExtra("title_name"));
        imageList = new ArrayList<>();
        // Starts out empty so the spinner has a list to bind to before the server reply arrives;
        // addComplianceDocTypes appends to it.
        documentTypes = new ArrayList<>();
        profileImageView = activity.findViewById(R.id.add_profile_pitcher);
        // Get the instance of DatabaseHelper class
        databaseHelper = DatabaseHelper.getInstance(activity);
        savePreference = new SavePreference(activity);
        readPreference = new ReadPreference(activity);

        uploadType = intent.getStringExtra("document_type");

        if (uploadType.equalsIgnoreCase("UPLOAD_DRIVER_DOCUMENTS")) {
            uploadType = intent.getStringExtra("document_type");
            profileImage = intent.getStringExtra("profile_image");
            ownerId = activity.getIntent().getStringExtra("driver_id");
            profileImageView.setImageResource(R.drawable.man);

        } else if(uploadType.equalsIgnoreCase("UPLOAD_VEHICLES_DOCUMENTS")) {
            profileImageView.setImageResource(R.drawable.taxi);
            profileImageView.setEnabled(false);
            ownerId = activity.getIntent().getStringExtra("vehicle_id");
        }else if (uploadType.equalsIgnoreCase("UPLOAD_ESCORT_DOCUMENTS")) {
            profileImageView.setImageResource(R.drawable.app_user_profile);
            profileImageView.setEnabled(false);
            ownerId = activity.getIntent().getStringExtra("escort_id");
        } else if (uploadType.equalsIgnoreCase("UPLOAD_SUPERVISOR_DOCUMENTS")) {
            profileImageView.setImageResource(R.drawable.app_user_profile);
            profileImageView.setEnabled(false);
            ownerId = activity.getIntent().getStringExtra("supervisor_id");
        }

        profileImageView.setOnClickListener(v ->
                addImage("PROFILE_IMAGE"));

        if (profileImage != null) {
            // Glide shows the remote profile picture as a 100x100 center-cropped circle, uses the
            // placeholder drawable while loading and on error, and keeps the source image in the
            // disk cache.
            Glide.with(activity)
                    .load(profileImage)
                    .centerCrop()
                    .placeholder(R.drawable.no_images_available)
                    .error(R.drawable.no_images_available)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .override(100, 100)
                    .priority(Priority.IMMEDIATE)
                    .bitmapTransform(new FieldAppCircleTransform(activity))
                    .into(profileImageView);
        }
        fetchDocumentTypes();
    }


    @Override
    public boolean isDeviceSupportCamera() {
        // FEATURE_CAMERA_ANY reports true when any camera exists, whether front, back or external.
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    @Override
    public void jsonCallAddDocumentSuccess(ResponseModel responseModel) {
        if (responseModel.getStatus().equalsIgnoreCase("SUCCESS")) {
            String message = responseModel.getMessage();
            if (message == null){
                message = activity.getResources().getString(R.string.document_added);
            }
            FieldAppDialog.showDialog(activity, message,
                    activity.getString(android.R.string.ok), () -> {
                        savePreference.setResultChange(true);
                        activity.finish();
                    }
            );
            CommonCode.deleteTempFile(activity);
        } else if (responseModel.getStatus().equalsIgnoreCase("exist")) {
            showErrorAlertDialog(responseModel.getMessage());
        } else {
            if (responseModel.getMessage() != null) {
                showErrorAlertDialog(responseModel.getMessage());
            } else {
                showErrorAlertDialog(activity.getResources().getString(
                        R.string.error_msg_some_thing_wrong));
            }
        }
    }

    @Override
    public void onAlertDialogCameraItemClick() {
        try {
            if (isDeviceSupportCamera()) {
                if (PermissionGetter.checkCameraPermission(activity)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraImageUri = getOutputMediaFileUri();
                    if (cameraImageUri == null) {
                        Toast.makeText(activity, "Sorry! Unable to create image file", Toast.LENGTH_LONG).show();
                        return;
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    activity.startActivityForResult(intent, UploadDocuments.REQUEST_CAMERA);
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.camera_no_support),
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            CommonCode.log("UploadDocumentsPresente", e);
        }
    }

    @Override
    public void onAlertDialogGalleryItemClick() {
        try {
            if (PermissionGetter.checkStoragePermission(activity)) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                Intent chooser = Intent.createChooser(intent, activity.getString(R.string.choose_documet));
                activity.startActivityForResult(chooser, UploadDocuments.REQUEST_GALLERY);
            }
        } catch (Exception e) {
            CommonCode.log("UploadDocumentsPresente", e);
        }
    }

    @Override
    public void onDriverDocumentResultOkFromCamera(Intent data) {
        try {
            if (cameraImageUri != null) {

                Uri uri = Uri.parse(ImageFilePath.getPath(activity, cameraImageUri));

                // The profile picture is held apart from imageList and is only added to the
                // upload list in submitDocuments; every other capture becomes a new row in the
                // adapter.
                if (docType.equals(activity.getString(R.string.profile_pitcher))) {
                    boolean isSelected = false;
                    profileImageDetails = new ImagesDetails(uri.toString(), docType, isSelected);
                    // The decoded bitmap is only used for the on-screen preview; the upload uses
                    // the path stored in profileImageDetails.
                    Bitmap bitmap = BitmapFactory.decodeFile(uri.toString());
                    try {
                        ExifInterface ei = new ExifInterface(uri.toString());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        String orient = "Exif: " + orientation;
                        Matrix matrix = new Matrix();
                        // 6, 3 and 8 are the EXIF orientation codes for images stored rotated by
                        // 90, 180 and 270 degrees. Any other value leaves the matrix as identity,
                        // so createBitmap returns an unrotated copy.
                        if (orientation == 6) {
                            matrix.postRotate(90);
                        }
                        else if (orientation == 3) {
                            matrix.postRotate(180);
                        }
                        else if (orientation == 8) {
                            matrix.postRotate(270);
                        }
                        // If decodeFile returned null, getWidth throws here; the inner catch logs
                        // it and the preview is then set to null.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                bitmap.getHeight(), matrix, true);
                    } catch (Exception e) {
                        CommonCode.log("UploadDocumentsPresente", e);
                    }
                    profileImageView.setImageBitmap(bitmap);
                } else {
                    boolean isSelected = false;
                    imageList.add(new ImagesDetails(uri.toString(), docType, isSelected));
                    imageAdapter.notifyDataSetChanged();
                }
            }
        } catch(Exception e){
            CommonCode.log("UploadDocumentsPresente", e);
        }
    }

    @Override
    public void onDriverDocumentResultOkFromGallery(Intent data) {
        try {
            if (data != null) {
                Uri selectedImageUri = data.getData();
                String filePath1 = ImageFilePath.getPath(activity, selectedImageUri);

                String filePath = "File Path: " + filePath1;

                Uri uri = Uri.parse(filePath1);

                if (docType.equals(activity.getString(R.string.profile_pitcher))) {
                    boolean isSelected = false;
                    profileImageDetails = new ImagesDetails(uri.toString(), docType, isSelected);
                    Bitmap bitmap = BitmapFactory.decodeFile(uri.toString());
                    try {
                        ExifInterface ei = new ExifInterface(uri.toString());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        Matrix matrix = new Matrix();
                        // Corrects the preview for EXIF rotation in the same way as the camera
                        // path: codes 6, 3 and 8 become 90, 180 and 270 degrees.
                        if (orientation == 6) {
                            matrix.postRotate(90);
                        }
                        else if (orientation == 3) {
                            matrix.postRotate(180);
                        }
                        else if (orientation == 8) {
                            matrix.postRotate(270);
                        }
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
                    } catch (Exception e) {
                        CommonCode.log("UploadDocumentsPresente", e);

                    }
                    profileImageView.setImageBitmap(bitmap);
                } else {
                    boolean isSelected = false;
                   imageList.add(new ImagesDetails(uri.toString(), docType, isSelected));
                   imageAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            CommonCode.log("UploadDocumentsPresente", e);
        }
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                activity.finish();
                activityCloseAnimation();
            }
        } catch (Exception e) {
            CommonCode.log("UploadDocumentsPresente", e);
        }
    }


    /**
     * Upload path for driver and vehicle documents, sent as multipart parts plus a map of text
     * fields. The caller must pass a non-empty list, as submitDocuments does. The branch base URL
     * is applied before the service is created so the request goes to the selected branch.
     */
    public void onServerCallUploadDocuments(List<ImagesDetails> list) {
        showProgressDialog();
        try {
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface mService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            Map<String, RequestBody> stringMap = new HashMap<>();
            RequestBody senderType = createRequestBody("FieldApp");
            RequestBody accessConfig = createRequestBody(DatabaseHelper.getInstance(activity)
                    .mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            RequestBody profileId = createRequestBody(String.valueOf(DatabaseHelper.getInstance(activity)
                    .mDatabaseHelperPresenter.getUserProfile().getUserId()));
            RequestBody branchId = createRequestBody(String.valueOf(
                    new ReadPreference(activity).getBranchId()));
            MultipartBody.Part[] imageArray = new MultipartBody.Part[list.size()];
            String imageTypes = "";
            // Builds a comma-joined list of type names in the same order as the file parts, so the
            // server can pair them by position; for example, rows named Licence and Insurance give
            // "Licence,Insurance," before the trailing comma is cut.
            for (int i = 0; i < list.size(); i++) {
                imageTypes += list.get(i).getImageName() + ",";
                imageArray[i] = list.get(i).getPart();
                String uploadLogPath = "Upload Path: " + list.get(i).getImagePath();
            }
            // Drops the single trailing comma; with an empty list the string would be empty and
            // substring would throw, which the catch below reports as a generic error.
            stringMap.put("typeOfUploadDoc", createRequestBody(imageTypes.substring(0,
                    imageTypes.length() - 1)));
            stringMap.put("senderType", senderType);
            stringMap.put("accessTypeConfig", accessConfig);
            Observable<Response<ResponseModel>> result;
            // Driver uploads send the owner as driverId; every other type that reaches this
            // method, which from submitDocuments means vehicle uploads, sends it as vehicleId.
            // Both use the same addDocuments endpoint.
            if (uploadType.equalsIgnoreCase("UPLOAD_DRIVER_DOCUMENTS")) {
                 RequestBody driver_id = createRequestBody(ownerId);
                stringMap.put("profileId", profileId);
                stringMap.put("branchId", branchId);
                stringMap.put("driverId", driver_id);
                result = mService.addDocuments(
                    imageArray,
                    stringMap);
            } else {
                RequestBody vehicle_id = createRequestBody(ownerId);
                stringMap.put("profileId", profileId);
                stringMap.put("branchId", branchId);
                stringMap.put("vehicleId", vehicle_id);
                result = mService.addDocuments(
                        imageArray,
                        stringMap);
            }

            // Either callback hides the progress dialog first. A 200 reply goes through
            // jsonCallAddDocumentSuccess, other codes go to the server-error dialog, and transport
            // failures go to the exception dialog.
            RxJavaNetworkRequest.performAsyncRequest(result, (response) -> {
                int code = response.code();
                hideProgressDialog();
                if (code == 200) {
                    jsonCallAddDocumentSuccess(response.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, code);
                }
            }, (throwable) -> {
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(activity, throwable);
            });
        } catch (Exception e) {
            hideProgressDialog();
            CommonCode.log("UploadDocumentsPresente", e);
            showErrorAlertDialog(activity.getResources().getString(
                    R.string.error_msg_some_thing_wrong));
        }
    }

    @Override
    public void openGalleryForDocument() {

        if (PermissionGetter.checkStoragePermission(activity)) {
            String[] mimeTypes = {"application/pdf", "application/msword"};
            Intent intent =  new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes);
            // Request code 99 is also used by openGalleryForImage, so both results reach the
            // activity under the same code.
            activity.startActivityForResult(Intent.createChooser(intent,"ChooseFile"), 99);
        }
    }

    @Override
    public void openGalleryForImage() {

        if (PermissionGetter.checkStoragePermission(activity)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(Intent.createChooser(intent,"Select Picture"), 99); // 99 is document request code
        }
    }

    @Override
    public void setAdapter(RecyclerView recyclerView){
        imageAdapter = new ImageAdapter(activity, imageList, new ImageUploadRecyclerClickListener() {
            @Override
            public void setOnRecyclerClickListener(boolean isSelect, int position, String imageType) {
                if (isSelect) {
                    // The "Select doc type" text marks a row whose type has not been chosen, so
                    // the dialog is not opened for it.
                    if (!imageType.equals("Select doc type")) {
                        showSearchImageDialog();
                    }
                } else {
                    deleteImage(position);
                    Toast.makeText(activity, activity.getString(R.string.document_removed),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void setonRecyclerSpinnerInterface(int position, String selectedDocType) {
                try {
                    // The row's image name is what goes into typeOfUploadDoc on upload, so this is
                    // where a row's type is set; an index outside the list is caught and logged.
                    imageList.get(position).setImageName(selectedDocType);
                } catch (Exception e) {
                    CommonCode.log("UploadDocumentsPresente", e);
                }
            }
        }, false);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void setToolbar(String toolbarTitle){
        // The toolbar must be set as the support action bar before getSupportActionBar can return
        // it for the title and up arrow.
        Toolbar toolbar = activity.findViewById(R.id.include_add_driver_tool_bar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(toolbarTitle);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showErrorAlertDialog(String errorMsg) {
        // Hides the progress dialog first, so the error can be shown from any network callback or
        // catch block without a spinner left on screen.
        hideProgressDialog();
        FieldAppDialog.showDialog(activity, R.drawable.ic_close, "Error",
                errorMsg, activity.getResources().getString(android.R.string.ok), "",
                () -> {},
                () -> {});
    }

    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        } catch (Exception e) {
            CommonCode.log("UploadDocumentsPresente", e);
        }
    }

    @Override
    public void showSearchImageDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.upload_document_file_select_dialog);

        TextView cancelActions = dialog.findViewById(R.id.txt_view_upload_document_cancel);
        TextView proceedActions = dialog.findViewById(R.id.txt_view_upload_document_proceed);

        final Spinner selectFileType = dialog.findViewById(R.id.spinner_upload_file_select);
        final RadioGroup documentSearchType = dialog.findViewById(R.id.radio_group_upload_document_search_type);

        ArrayAdapter<String> vehicleSpinnerAdapter = new ArrayAdapter<>(activity,
                R.layout.spinner_adapter_default,
                documentTypes);
        vehicleSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectFileType.setAdapter(vehicleSpinnerAdapter);
        selectFileType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1,
                                       int position, long id) {
                if (selectFileType.getSelectedItemPosition() != 0) {
                    documentSearchType.setVisibility(View.VISIBLE);
                } else {
                    documentSearchType.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                //do nothing
            }
        });

        cancelActions.setOnClickListener(v -> dialog.dismiss());

        proceedActions.setOnClickListener(v -> {
            if (selectFileType.getSelectedItemPosition() > 0) {
                // The chosen type is stored before a picker launches, so the result handler files
                // the image under that type.
                UploadDocumentsPresenter.docType = selectFileType.getSelectedItem().toString();
                // When no radio button is checked the id is -1, no case matches, and the dialog
                // stays open.
                switch (documentSearchType.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_upload_select_camera_photo:
                        dialog.dismiss();
                        onAlertDialogCameraItemClick();
                        break;
                    case R.id.radio_btn_upload_select_gallery_image:
                        dialog.dismiss();
                        openGalleryForImage();
                        break;
                    case R.id.radio_btn_upload_select_document_file:
                        dialog.dismiss();
                        openGalleryForDocument();
                        break;
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.document_type), Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    @Override
    public void submitDocuments(){
        List<ImagesDetails> uploadList = new ArrayList<>(imageList);
        if (profileImageDetails != null){
            uploadList.add(profileImageDetails);
        }
        if (!(uploadList.size() > 0)){
            showNoDataDialog();
        } else if (uploadType.equalsIgnoreCase("UPLOAD_DRIVER_DOCUMENTS")
                || uploadType.equalsIgnoreCase("UPLOAD_VEHICLES_DOCUMENTS")){
            onServerCallUploadDocuments(uploadList);
        } else {
            uploadEscortOrSupervisorDocuments(uploadList);
        }
    }

    /**
     * Asks the branch server for the compliance document types that match the upload type. A 200
     * reply with status SUCCESS fills documentTypes. A 200 reply with any other status leaves the
     * empty list from initViews. Non-200 codes fall back to the local arrays, and transport errors
     * show the exception dialog.
     */
    private void fetchDocumentTypes() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            AddDetailsFieldsModel addDetailsFieldsModel = new AddDetailsFieldsModel();
            addDetailsFieldsModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            addDetailsFieldsModel.setSenderType("FieldApp");

            if (uploadType.equalsIgnoreCase("UPLOAD_DRIVER_DOCUMENTS")) {
                addDetailsFieldsModel.setComplianceType("driver");
            } else if (uploadType.equalsIgnoreCase("UPLOAD_VEHICLES_DOCUMENTS")) {
                addDetailsFieldsModel.setComplianceType("vehicle");
            } else if (uploadType.equalsIgnoreCase("UPLOAD_ESCORT_DOCUMENTS")) {
                addDetailsFieldsModel.setComplianceType("escort");
            } else if (uploadType.equalsIgnoreCase("UPLOAD_SUPERVISOR_DOCUMENTS")) {
                addDetailsFieldsModel.setComplianceType("supervisor");
            }

            Observable<Response<AddDetailsFieldsModel>> result = service.getDocumentType(addDetailsFieldsModel);

            RxJavaNetworkRequest.performAsyncRequest(result, (response) -> {
                hideProgressDialog();
                if (response.code() == 200) {
                    AddDetailsFieldsModel addDetailsFieldsModelResponse = response.body();
                    if (addDetailsFieldsModelResponse.getStatus().equalsIgnoreCase("SUCCESS")) {
                        addComplianceDocTypes(addDetailsFieldsModelResponse.getComplianceData());
                    }
                } else {
                    loadDocumentTypes();
                }
            }, (throwable) -> {
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(activity, throwable);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Escort and supervisor documents go to their own endpoints, which take ids and the type list
     * as separate arguments rather than a map. Any uploadType other than escort goes to the
     * supervisor call.
     */
    private void uploadEscortOrSupervisorDocuments(List<ImagesDetails> list) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface mService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            int userId = DatabaseHelper.getInstance(activity)
                    .mDatabaseHelperPresenter.getUserProfile().getUserId();
            int branchId = readPreference.getBranchId();
            MultipartBody.Part[] imageArray = new MultipartBody.Part[list.size()];
            String imageTypes = "";

            for (int i = 0; i < list.size(); i++) {
                imageTypes += list.get(i).getImageName() + ",";
                imageArray[i] = list.get(i).getPart();
            }

            // Strips the trailing comma only when one exists, so an empty list leaves an empty
            // string instead of throwing as substring would.
            if (imageTypes.endsWith(","))
                imageTypes = imageTypes.substring(0, imageTypes.length() - 1);

            Observable<Response<ResponseModel>> result;
            if (uploadType.equalsIgnoreCase("UPLOAD_ESCORT_DOCUMENTS")) {
                // The escort call takes one more argument than the supervisor call, a fixed "Na",
                // in the position just after the type list.
                result = mService.addEscortDocuments(userId, branchId, ownerId, imageTypes.trim(), "Na", "FieldApp", imageArray);
            } else {
                result = mService.addSupervisorDocuments(userId, branchId, ownerId, imageTypes.trim(), "FieldApp", imageArray);
            }

            // Handles the reply the same way as the driver/vehicle upload: hide the spinner, then
            // show the success handling, the HTTP error or the exception.
            RxJavaNetworkRequest.performAsyncRequest(result, (response) -> {
                int code = response.code();
                hideProgressDialog();
                if (code == 200) {
                    jsonCallAddDocumentSuccess(response.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, code);
                }
            }, (throwable) -> {
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(activity, throwable);
            });
        } catch (Exception e) {
            hideProgressDialog();
            CommonCode.log("UploadDocumentsPresente", e);
            showErrorAlertDialog(activity.getResources().getString(
                    R.string.error_msg_some_thing_wrong));
        }
    }

    /**
     * Puts the R.string.document_type text first so it sits at spinner position 0, the non-choice
     * that showSearchImageDialog refuses. Server types follow in reply order, and a null
     * compliance list is caught after the header has been added.
     */
    private void addComplianceDocTypes(List<AddDetailsFieldsModel.ComplianceData> complianceDataList) {
        try {
            documentTypes.add(activity.getString(R.string.document_type));
            for (AddDetailsFieldsModel.ComplianceData complianceData : complianceDataList) {
                documentTypes.add(complianceData.getDocType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private RequestBody createRequestBody(String str) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), str);
        return body;
    }
}
