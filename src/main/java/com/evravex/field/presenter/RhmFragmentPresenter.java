/*
 * Drives the route-hazard screen by loading hazard details from the server, collecting photos and
 * a location, and submitting them as a multipart request. Photos come from the camera or a gallery
 * chooser: each is launched with a request code, and onActivityResult routes the result back,
 * compresses large images and hands the file path to the fragment. The location comes either from
 * a one-shot fused GPS fix or from a geo-code picker result, and both write the shared static
 * selectedLocation that the submit call sends. Both server calls show the shared progress dialog
 * first and hide it in their success and error callbacks.
 */
package com.evravex.field.presenter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.evravex.field.R;
import com.evravex.field.controller.ApplicationController;
import com.evravex.field.controller.PermissionGetter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.RhmFragment;
import com.evravex.field.model.HazardDetailsModel;
import com.evravex.field.model.RouteHazardModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.ImageFilePath;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MultipartBody;

public class RhmFragmentPresenter {
    /**
     * Static, so it is shared by every presenter instance; it is empty until a GPS fix or geo-code
     * result arrives, and it is sent unchanged with each submission.
     */
    public static  String selectedLocation = "";
    private final RhmFragment fragment;
    /**
     * Set just before the camera is launched and read again in handleCameraResult, because the
     * camera writes to this URI rather than returning the image in its result intent.
     */
    private Uri imageUri;
    final private ReadPreference preferences;
     final private DatabaseHelper databaseHelper;
    private Location mLocation;
    /**
     * Created lazily on the first showProgressDialog call and reused for every later request.
     */
    private ProgressDialog progressDialog;

    /**
     * The fragment must already be attached, since its activity is used at once for preferences
     * and the database.
     */
    public RhmFragmentPresenter(RhmFragment routeHazardFragment1) {
        fragment = routeHazardFragment1;
        preferences = new ReadPreference(fragment.getActivity());
        databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
    }
    /**
     * Builds a uniquely timestamped JPEG path under the public Pictures/FieldApp folder without
     * creating the file itself; the camera app writes it.
     */
    private File createImageFile() {
        File imagesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FieldApp");
        // A null result means the folder could not be created, which createImageUri passes on and
        // openCamera turns into a toast.
        if (!imagesFolder.exists() && !imagesFolder.mkdirs()) return null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(imagesFolder.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }
    private Uri createImageUri() {
        File imageFile = createImageFile();
        if (imageFile == null) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(fragment.getContext(), "com.evravex.field.provider", imageFile);
        }
        return Uri.fromFile(imageFile);
    }
    private boolean hasCamera() {
        return fragment.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
    /**
     * Request code 463 is the one onActivityResult maps to handleCameraResult.
     */
    private void launchCamera() {
        try {
            if (hasCamera())
                openCamera(463);
            else
                Toast.makeText(fragment.getContext(), "Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            CommonCode.log("RhmFragmentPresenter", e);
        }
    }
    private void openDocumentPicker() {
        try {
            // When storage permission is not granted, the picker is not opened here.
            if (PermissionGetter.checkStoragePermission(fragment.getActivity())) {
                // GET_CONTENT limited to images, wrapped in a chooser; request code 700 routes the
                // result to handleDocumentResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                Intent chooser = Intent.createChooser(intent, "Choose document");
                fragment.startActivityForResult(chooser, 700);
            }
        } catch (Exception e) {
            CommonCode.log("RhmFragmentPresenter", e);
        }
    }

    public void doServerCallGetHazardDetails(String combinedFacility) {
        try {
            showProgressDialog();
            // The base URL is switched to the stored branch URI before the service is created, so
            // the request goes to that branch's server.
            RetrofitServiceBase.changeApiBaseUrl(preferences.getBranchUri());
            RetrofitServiceInterface requestInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            HazardDetailsModel hazardDetailsModel = new HazardDetailsModel();
            // The user id comes from the locally stored profile and is sent as a string in the
            // request model.
            hazardDetailsModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            hazardDetailsModel.setCombinedFacility(combinedFacility);
            RxJavaNetworkRequest.performAsyncRequest(requestInterface.getHazardDetails(hazardDetailsModel),
                    response -> {
                        // The dialog is hidden before the response is handled, so any follow-up
                        // dialog is not shown under it.
                        hideProgressDialog();
                        handleHazardDetailsResponse(response.body());
                    }, e1 -> {
                        hideProgressDialog();
                        CommonCode.log("RhmFragmentPresenter", e1);
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e1);
                    });
        } catch (Exception e) {
            // showProgressDialog swallows its own exceptions, so the dialog may still be null here
            // and is only dismissed when it exists.
            if (progressDialog != null) hideProgressDialog();
            CommonCode.log("RhmFragmentPresenter", e);
            FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e);
        }
    }

    public void doServerCallSubmitRHM(String facility, int entityTypeId, int entityId, String tranId, String description, String dimension, String geoCode) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(preferences.getBranchUri());
            RetrofitServiceInterface requestInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            int userId = databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId();
            // One part per image the fragment holds; an empty list sends an array of zero parts.
            MultipartBody.Part[] parts = new MultipartBody.Part[fragment.imagesDetailsList.size()];
            for (int index = 0; index < fragment.imagesDetailsList.size(); index++) {
                parts[index] = fragment.imagesDetailsList.get(index).getPart();
            }
            // The argument order must match the submitRhmDetails declaration; the location is read
            // from the static field at call time.
            RxJavaNetworkRequest.performAsyncRequest(requestInterface.submitRhmDetails(
                     userId,entityTypeId, facility,"FieldApp",selectedLocation,tranId,geoCode, description, dimension, entityId, parts),
                     response -> {
                        hideProgressDialog();
                        handleRouteHazardResponse(response.body());
                    }, e1 -> {
                        hideProgressDialog();
                        CommonCode.log("RhmFragmentPresenter", e1);
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e1);
                    });
        } catch (Exception e) {
            if (progressDialog != null) hideProgressDialog();
            CommonCode.log("RhmFragmentPresenter", e);
            FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e);
        }
    }

    /**
     * Expects showProgressDialog to have run first, since the dialog is created there.
     */
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    public void iniLocationListener() {
        try {
            // Without GPS the fragment only shows a hint and no location is requested.
            if (ApplicationController.getInstance().isGpsAvailable()) {
                selectCurrentLocation();
            } else {
                fragment.updateLocationStatus(fragment.getString(R.string.hint_enable_gps));
            }
        } catch (Exception e) {
            CommonCode.log("RhmFragmentPresenter", e);
        }
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled or failed results and unknown request codes are
        // ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 463 -> handleCameraResult(data);
                case 700 -> handleDocumentResult(data);
                case Constant.INTENT_GET_GEO_CODE -> {
                    // A picked geo-code replaces any earlier GPS fix in selectedLocation.
                    selectedLocation = data.getStringExtra("INTENT_SELECT_GEO_CODE");
                    fragment.updateLocationStatus(selectedLocation);
                }
            }
        }
    }

    public void openCamera(int intentCameraRequestCode) {
        if (PermissionGetter.checkCameraPermission(fragment.getActivity())) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Stored in the field before launch so the result handler can locate the file after
            // the camera returns.
            imageUri = createImageUri();
            if (imageUri == null) {
                Toast.makeText(fragment.getContext(), "Sorry! Unable to create image file", Toast.LENGTH_LONG).show();
                return;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            fragment.startActivityForResult(intent, intentCameraRequestCode);
        }
    }


    public void selectCurrentLocation() {
           // Either fine or coarse permission is enough to continue; only when both are missing is
           // the user asked to allow location.
           if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(fragment.getContext(),Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
               fragment.updateLocationStatus("Please allow Location Permission");
        } else {
               fragment.updateLocationStatus("Select current location");
               FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(fragment.getActivity());
               // A single high-accuracy fix is requested, and this token never reports a
               // cancellation.
               Task<Location> getCurrentLocationTask = fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, new CancellationToken() {
                   @Override
                   public boolean isCancellationRequested() {
                       return false;
                   }

                   @NonNull
                   @Override
                   public CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener onTokenCanceledListener) {
                       return null;
                   }
               });

               getCurrentLocationTask.addOnSuccessListener(task -> {
                   // A null location means no fix was available, so the earlier status and
                   // selectedLocation stay unchanged.
                   if (task == null) return;
                   mLocation = task;
                   // Stored as "latitude,longitude", e.g. latitude 12.5 and longitude 77.25 give
                   // "12.5,77.25".
                   String selectedLoc = mLocation.getLatitude() + "," + mLocation.getLongitude();
                   selectedLocation = selectedLoc;
                   fragment.updateLocationStatus(fragment.getString(R.string.hint_current_location_selected));
               });
        }
    }

    /**
     * The dialog cannot be dismissed by touch or back, so it stays up until a callback hides it;
     * any exception while showing it is swallowed.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog == null)
                progressDialog = new ProgressDialog(fragment.getActivity());
            progressDialog.setMessage(fragment.getString(R.string.msg_please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception exception) {
        }
    }
    public void showSelectImageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle("Choose Option");
        CharSequence[] options = {"Take Photo", "Choose from Gallery"};
        // Index 0 is "Take Photo" and index 1 is "Choose from Gallery", in the order of the
        // options array.
        builder.setItems(options, (dialogInterface, i) -> {
            switch (i) {
                case 0:
                    launchCamera();
                    break;
                case 1:
                    openDocumentPicker();
                    break;
            }
        });
        builder.show();
    }

    private void handleHazardDetailsResponse(HazardDetailsModel response) {
        try {
            // The status is compared case-insensitively; on success the data is stored on the
            // fragment, then the route type and hazard name adapters and the icon are rebuilt.
            if (response.getStatus().equalsIgnoreCase("SUCCESS")) {
                fragment.detailsModelsData = response.getData();
                fragment.setRouteTypeAdapter();
                fragment.setHazardNameAdapter();
               fragment.setHazardIcon();
            } else {
                // On failure the server message is shown with an OK button that does nothing else.
                FieldAppDialog.showDialog(fragment.getContext(), response.getMsg(), fragment.getString(R.string.txt_ok), () -> {
                });
            }
        } catch (Exception e) {
            CommonCode.log("RhmFragmentPresenter", e);
        }
    }
    /**
     * A missing intent is ignored; otherwise the chosen content URI is resolved to a file path,
     * compressed if large, and passed to the fragment, while any exception is logged and no image
     * is added.
     */
    private void handleDocumentResult(Intent data) {
        if (data != null) {
            try {
                Uri uri = data.getData();
                String realPath = ImageFilePath.getPath(fragment.getContext(), uri);
                Uri newUri = Uri.parse(realPath);
                File finalFile = compressImageIfNeeded(newUri.getPath());
                fragment.updateImagePath(finalFile.toString());
            } catch (Exception e) {
                CommonCode.log("RhmFragmentPresenter", e);
            }
        }
    }
    /**
     * The result intent is not used; the image is read from imageUri, which openCamera set before
     * launching.
     */
    private void handleCameraResult(Intent dataa) {
        try {
            if (imageUri != null) {
                String realPath = ImageFilePath.getPath(fragment.getContext(), imageUri);
                Uri newUri = Uri.parse(realPath);
                File finalFile = compressImageIfNeeded(newUri.getPath());
                fragment.updateImagePath(finalFile.toString());
            }
        } catch (Exception e) {
            CommonCode.log("RhmFragmentPresenter", e);
        }
    }
    /**
     * Returns the original file when it is small enough, otherwise the file
     * CommonCode.compressImage writes.
     */
    private File compressImageIfNeeded(String path) {
        File file = new File(path);
        String sizePreString = "=>" + (file.length() / 1024) + "Kb";
        final long MAX_FILE_SIZE = 1024; // 1 MB
        // Sizes use whole kilobytes by integer division: 1,500,000 bytes is 1464 KB and is
        // compressed, while 1,049,599 bytes is 1024 KB, not above the limit, and is kept.
        if (((file.length() / 1024) > MAX_FILE_SIZE))
            file = new File(CommonCode.compressImage(path));
        String sizePostString = "=>" + (file.length() / 1024) + "Kb";
        return file;
    }
    /**
     * The form is reset only when the user presses OK on the success dialog, not as soon as the
     * response arrives.
     */
    private void handleRouteHazardResponse(RouteHazardModel response) {
        try {
            if (response.getStatus().equalsIgnoreCase("SUCCESS")) {
                FieldAppDialog.showDialog(fragment.getContext(), "Route Hazard details submitted successfully", fragment.getString(R.string.txt_ok), () -> {
                    fragment.resetViews();
                });
            } else {
                String message = response.getMessage();
                // A null server message falls back to the generic error string.
                String messageStr = message == null ? fragment.getString(R.string.error_msg_some_thing_wrong) : message;
                FieldAppDialog.showDialog(fragment.getContext(), messageStr, fragment.getString(R.string.txt_ok), () -> {
                });
            }
        } catch (Exception e) {
            CommonCode.log("RhmFragmentPresenter", e);
        }
    }

}
