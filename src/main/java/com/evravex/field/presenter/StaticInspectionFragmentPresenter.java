/*
 * Runs a vehicle inspection screen. It fetches the vendor's vehicles from the server and shows
 * them in a searchable picker dialog. After a vehicle is confirmed, it loads the form definition
 * from a bundled JSON resource and hands it to a title adapter in the recycler. The adapter calls
 * back for image selection and for submit. Submit checks every item, builds a JSON body and posts
 * it; when the server reports success, the collected images are uploaded against the returned
 * inspection id, and a second success resets the screen. The picker selection (vehicleId,
 * driverName, vehicleNumber), cameraImageUri, formModel and titleAdapter are fields shared across
 * these steps, and the host fragment must forward its activity results here.
 */
package com.evravex.field.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evravex.field.R;
import com.evravex.field.adapter.CheckInListAdapter;
import com.evravex.field.adapter.StaticInspectionTitleAdapter;
import com.evravex.field.controller.PermissionGetter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.StaticInspectionFragment;
import com.evravex.field.model.EditRouteCheckInListResponseModel;
import com.evravex.field.model.ImagesDetails;
import com.evravex.field.model.InspectionVendorVehicleDetailsModel;
import com.evravex.field.model.ResponseModel;
import com.evravex.field.model.StaticInspectionFormModel;
import com.evravex.field.model.VendorVehicleDetailsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.ImageFilePath;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Also serves as the click listener for the reset, uncheck and check buttons that initViews wires
 * up; onClick dispatches on the view id.
 */
public class StaticInspectionFragmentPresenter implements View.OnClickListener {

    private static final String LOG_TAG = "ShellInspectionFragment";

    /**
     * Host fragment; its activity, arguments, resources, strings and startActivityForResult are
     * used throughout, so most calls assume it is still attached.
     */
    private StaticInspectionFragment fragment;
    private DatabaseHelper databaseHelper;
    private ReadPreference readPreference;

    private TextView driverNameView, vehicleNumberView;
    private ProgressDialog progressDialog;
    private CardView functionLayout;
    /**
     * Form last parsed by loadFormFromRaw; setAllChecked changes its items in place, so it is null
     * until a vehicle has been confirmed and the form loaded.
     */
    private StaticInspectionFormModel formModel;
    /**
     * Rebuilt each time the vehicle dialog opens, over the shared checkInList; the search listener
     * filters through this reference.
     */
    private CheckInListAdapter checkInAdapter;
    private RecyclerView inspectionRecycler;
    /**
     * Created by renderForm; resetForm, setAllChecked and both image result handlers call into it,
     * so those paths rely on a form having been shown first (their exceptions are caught and
     * logged).
     */
    private StaticInspectionTitleAdapter titleAdapter;

    /**
     * Kept in a field because the camera writes to the location passed as EXTRA_OUTPUT, and
     * handleCameraResult reads the image back from here rather than from the result intent.
     */
    private Uri cameraImageUri;

    /**
     * Rows for the vehicle picker; populateCheckInList refills this same instance and the dialog's
     * adapter is built over it.
     */
    private List<EditRouteCheckInListResponseModel> checkInList;
    /**
     * Set only by an item click in the vehicle picker; displayInspection shows the name and
     * number, and submitForm sends the id and driver name.
     */
    private int vehicleId;
    private String driverName, vehicleNumber;

    public StaticInspectionFragmentPresenter(StaticInspectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Entry point; must run before anything else, since it creates databaseHelper, readPreference
     * and checkInList, which every later step uses. It ends by starting the vehicle fetch, so the
     * picker dialog appears only once the response arrives.
     */
    public void initViews(View view) {
        databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
        // requireNonNull throws here at once if the fragment has no activity, instead of failing
        // later inside ReadPreference.
        readPreference = new ReadPreference(Objects.requireNonNull(fragment.getActivity()));

        checkInList = new ArrayList<>();

        TextView resetButton, uncheckButton, checkButton, unitName;
        resetButton = view.findViewById(R.id.txt_inspection_reset);
        uncheckButton = view.findViewById(R.id.txt_inspection_uncheck);
        checkButton = view.findViewById(R.id.txt_inspection_check);
        unitName = view.findViewById(R.id.txt_check_list_header_vendor_name);
        driverNameView = view.findViewById(R.id.txt_check_list_header_driver_name);
        vehicleNumberView = view.findViewById(R.id.txt_check_list_header_vehicle_number);
        inspectionRecycler = view.findViewById(R.id.recycle_extra_inspection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        inspectionRecycler.setLayoutManager(layoutManager);
        inspectionRecycler.setItemAnimator(new DefaultItemAnimator());
        inspectionRecycler.setHasFixedSize(true);
        functionLayout = view.findViewById(R.id.include_inspection_function_layout);

        resetButton.setOnClickListener(this);
        uncheckButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        // A vendor name passed in the arguments wins over the profile's name; getArguments() is
        // dereferenced directly, so the fragment must be created with a bundle.
        if (fragment.getArguments().getString("BUNDLE_VENDOR_NAME") != null) {
            unitName.setText(fragment.getArguments().getString("BUNDLE_VENDOR_NAME"));
        } else {
            unitName.setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());
        }
        fetchVehicleList();
    }

    /**
     * Reads the raw resource in chunks of 1024 chars, decoded as UTF-8, into a StringWriter. Gson
     * then maps the whole text onto StaticInspectionFormModel, and renderForm builds the list from
     * it. Read or parse failures are only logged.
     */
    private void loadFormFromRaw() {
        try {
            showProgressDialog();
            InputStream is = fragment.getResources().openRawResource(R.raw.dynamic_inspection_form);
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(is, "UTF-8"));
                int n;
                // read returns -1 only at end of stream; it may fill fewer than 1024 chars, so
                // only the first n are written.
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                // Closing the underlying stream in finally releases the resource even when
                // decoding throws partway.
                is.close();
            }
            String jsonString = writer.toString();
            // This local shadows the field; renderForm is what stores it into the field.
            StaticInspectionFormModel formModel = new Gson().fromJson(jsonString, StaticInspectionFormModel.class);
            hideProgressDialog();
            renderForm(formModel);
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Builds a path under the public Pictures directory in a FieldApp folder, creating the folder
     * if needed, and returns null only when that folder cannot be made. The file itself is not
     * created here; the camera app writes it.
     */
    private File createImageFile(){
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FieldApp");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // The pattern resolves to the second, so two captures within the same second get the same
        // file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    private Uri createCameraUri() {
        File imageFile = createImageFile();
        if (imageFile == null) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(fragment.getContext(),
                    "com.evravex.field.provider", imageFile);
        } else {
            return Uri.fromFile(imageFile);
        }
    }

    /**
     * Runs from the picker's confirm button after a vehicle is chosen: fills the header with the
     * chosen driver and vehicle, shows the function bar, then loads the form.
     */
    private void displayInspection() {
        try {
            driverNameView.setVisibility(View.VISIBLE);
            vehicleNumberView.setVisibility(View.VISIBLE);
            driverNameView.setText(driverName);
            vehicleNumberView.setText(vehicleNumber);
            functionLayout.setVisibility(View.VISIBLE);
            loadFormFromRaw();
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * FEATURE_CAMERA_ANY is true for a front, back or external camera, so any one of them is
     * enough.
     */
    private boolean isCameraAvailable() {
        return fragment.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    private void launchCamera() {
        try {
            if (isCameraAvailable()) {
                // 463 is the request code that onActivityResult routes to handleCameraResult.
                openCamera(463);
            } else {
                Toast.makeText(fragment.getContext(), "Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Launches a chooser for any image type only when the storage check passes; otherwise this
     * call starts nothing. The result comes back under code 700, which onActivityResult sends to
     * handleGalleryResult.
     */
    private void pickImageFromGallery() {
        try {
            if (PermissionGetter.checkStoragePermission(fragment.getActivity())) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                Intent chooser = Intent.createChooser(intent, "Choose document");
                fragment.startActivityForResult(chooser, 700);
            }
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    private void showImageSourceDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle("Choose Option");
            // The index passed to the listener follows the order of this array: 0 starts the
            // camera and 1 the gallery.
            builder.setItems(new CharSequence[]{"Take Photo", "Choose from Gallery"}, (dialogInterface, i) -> {
                switch (i) {
                    case 0:
                        launchCamera();
                        break;
                    case 1:
                        pickImageFromGallery();
                        break;
                }
            });
            builder.show();
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by back or outside touch, so the user must either
     * confirm a vehicle or press cancel, which closes it and navigates to the profile screen. Edit
     * reveals and focuses the search field; tapping a row stores the selection in the fields and
     * collapses the search again.
     */
    private void showVehicleSearchDialog() {
        try {
            Dialog dialog = new Dialog(fragment.getActivity());
            dialog.setContentView(R.layout.dialog_vehicle_check_list_vehicle_search);
            dialog.setTitle("Select Vehicle");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            SearchView searchView = dialog.findViewById(R.id.srch_check_list_vehicle_details);
            ListView vehicleList = dialog.findViewById(R.id.list_check_list_vehicle_details);
            TextView name = dialog.findViewById(R.id.txt_dialog_check_list_driver_name);
            TextView number = dialog.findViewById(R.id.txt_dialog_check_list_vehicle_number);
            TextView inspectionDate = dialog.findViewById(R.id.txt_dialog_check_list_inspection_date);
            inspectionDate.setText(CommonCode.getCurrentDate(true));
            LinearLayout searchLayout = dialog.findViewById(R.id.lay_check_list_search_vehicle);
            TextView cancelButton = dialog.findViewById(R.id.txt_dialog_check_list_cancel);
            TextView editButton = dialog.findViewById(R.id.txt_dialog_check_list_edit);
            TextView confirmButton = dialog.findViewById(R.id.txt_dialog_check_list_confirm);
            TextView changeButton = dialog.findViewById(R.id.txt_dialog_check_list_change_inspection_date);

            // The inspection date is shown as the current date and cannot be changed in this flow.
            changeButton.setVisibility(View.GONE);
            editButton.setOnClickListener(view -> {
                searchLayout.setVisibility(View.VISIBLE);
                searchView.onActionViewExpanded();
                searchView.requestFocus();
            });
            confirmButton.setOnClickListener(view -> {
                // The number field is written by the item click below; confirming while it is
                // empty marks both fields with an error instead of loading the form.
                if (number.getText().toString().length() > 0) {
                    displayInspection();
                    dialog.dismiss();
                } else {
                    number.setError("Input Required");
                    name.setError("Input Required");
                }
            });
            cancelButton.setOnClickListener(view -> {
                dialog.dismiss();
                ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).onNavProfileClick();
            });
            // The adapter must be assigned before handleCameraResultSearch attaches its listener,
            // since the listener filters through checkInAdapter.
            checkInAdapter = new CheckInListAdapter(fragment.getActivity(), checkInList);
            vehicleList.setAdapter(checkInAdapter);
            vehicleList.setOnItemClickListener((parent, view, position, id) -> {
                // The row is read through the adapter rather than by index into checkInList, so
                // the position is taken against whatever the adapter is currently showing.
                EditRouteCheckInListResponseModel value = (EditRouteCheckInListResponseModel) parent.getAdapter().getItem(position);
                vehicleId = value.getVehicleId();
                driverName = value.getDriverName();
                vehicleNumber = value.getVehicleNumber();
                name.setText(value.getDriverName());
                number.setText(value.getVehicleNumber());
                searchView.onActionViewCollapsed();
                searchLayout.setVisibility(View.GONE);
            });
            handleCameraResultSearch(searchView);
            dialog.show();
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Empties the form rows, hides the header and function bar, then refetches vehicles, which
     * reopens the picker when the list is not empty. The old selection fields stay set until the
     * next pick overwrites them.
     */
    private void resetForm() {
        try {
            titleAdapter.updateData(new ArrayList<>());
            driverNameView.setVisibility(View.GONE);
            vehicleNumberView.setVisibility(View.GONE);
            functionLayout.setVisibility(View.GONE);
            fetchVehicleList();
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_inspection_reset:
                // Resets only after confirmation; the cancel action is an empty lambda, so nothing
                // changes.
                FieldAppDialog.showDialog(fragment.getContext(), fragment.getString(R.string.msg_reset_entry),
                        fragment.getString(R.string.txt_yes), fragment.getString(R.string.button_cancel),
                        this::resetForm, () -> {
                        });
                break;
            case R.id.txt_inspection_uncheck:
                setAllChecked(false);
                break;
            case R.id.txt_inspection_check:
                setAllChecked(true);
                break;
        }
    }

    /**
     * Runs only when camera permission is already held. The target Uri is created before
     * launching; if no file path can be made, a toast is shown and no intent is sent. With
     * EXTRA_OUTPUT set, the full image goes to that Uri.
     */
    public void openCamera(int requestCode) {
        if (PermissionGetter.checkCameraPermission(fragment.getActivity())) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraImageUri = createCameraUri();
            if (cameraImageUri == null) {
                Toast.makeText(fragment.getContext(), "Sorry! Unable to create image file", Toast.LENGTH_LONG).show();
                return;
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            fragment.startActivityForResult(cameraIntent, requestCode);
        }
    }

    /**
     * The host fragment must forward its results here. Only RESULT_OK is handled, so a cancelled
     * capture or pick, or an unknown request code, is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 700:
                    handleGalleryResult(data);
                    break;
                case 463:
                    handleCameraResult(data);
                    break;
            }
        }
    }

    /**
     * Reuses one ProgressDialog for every network step, creating it on first use; the message and
     * non-cancelable flags are set again on each call.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(fragment.getActivity());
            }
            progressDialog.setMessage(fragment.getString(R.string.msg_please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Expects showProgressDialog to have run at least once, since it dereferences the field
     * without a null check.
     */
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Asks the server for the vendor's vehicles. The base URL is set from the stored branch URI on
     * each call, ahead of createService. An HTTP 200 fills the picker list; any other code shows a
     * server error dialog; a thrown error goes to handleError.
     */
    private void fetchVehicleList() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface apiService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VendorVehicleDetailsModel requestModel = new VendorVehicleDetailsModel();
            // For Directly Login with Transport Employees
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                // Transport users take the vendor id from the fragment arguments; Bundle.getInt
                // returns 0 when the key is absent.
                requestModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else {
                requestModel.setVendorId(databaseHelper
                        .mDatabaseHelperPresenter.getUserProfile().getVendorId());
            }
            requestModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            requestModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            requestModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            requestModel.setSenderType("FieldApp");
            requestModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            RxJavaNetworkRequest.performAsyncRequest(apiService.listOfVendorVehicleDetails(requestModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            populateCheckInList(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, (e) -> handleError(e));
        } catch (Exception e) {
            // Hides the dialog shown at the start of this method when building the request itself
            // throws.
            hideProgressDialog();
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Turns each server vehicle into a picker row and opens the picker. The old rows are cleared
     * first, so refetching after a reset does not duplicate them. A null driver name becomes an
     * empty string and others are trimmed, e.g. " X " becomes "X".
     */
    private void populateCheckInList(List<InspectionVendorVehicleDetailsModel> vehicles) {
        try {
            if (vehicles.size() > 0) {
                if (checkInList.size() > 0) {
                    checkInList.clear();
                }
                for (int i = 0; i < vehicles.size(); i++) {
                    EditRouteCheckInListResponseModel model = new EditRouteCheckInListResponseModel();
                    model.setVehicleNumber(vehicles.get(i).getVehicleNumber());
                    model.setDriverName(vehicles.get(i).getDriverName() == null ? "" : vehicles.get(i).getDriverName().trim());
                    // Both the device id and the driver id of the row receive the server's driver
                    // id.
                    model.setDeviceId(vehicles.get(i).getDriverId());
                    model.setDriverId(vehicles.get(i).getDriverId());
                    model.setVehicleId(vehicles.get(i).getVehicleId());
                    checkInList.add(model);
                }
                showVehicleSearchDialog();
            } else {
                // With no vehicles, only an informational dialog appears; its OK asks the home
                // activity to reload the vendor list with argument 3.
                FieldAppDialog.showDialog(fragment.getContext(), fragment.getString(R.string.no_checkin_vehicle),
                                fragment.getString(R.string.txt_okay), () -> ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).doServerCallGetVendorList(3));
            }
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Shared failure path for the form fetch and submit calls: hides the progress dialog, prints
     * the trace and shows the exception dialog. Anything these throw is swallowed, so the error
     * callback never rethrows.
     */
    private void handleError(Throwable e) {
        try {
            hideProgressDialog();
            e.printStackTrace();
            FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e);
        } catch (Exception ignored) {
        }
    }

    /**
     * Attaches a text listener that filters the picker's adapter on every change of the search
     * text. Submit does nothing extra, and returning false leaves the SearchView's default
     * handling in place.
     */
    private void handleCameraResultSearch(SearchView search) {
        try {
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    checkInAdapter.getFilter().filter(newText);
                    return false;
                }
            });
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Converts the picked content Uri to a file path, takes the path part of that string, swaps in
     * a compressed copy when the file is large, and hands the result to the title adapter. A null
     * intent is ignored.
     */
    private void handleGalleryResult(Intent data){
        if (data != null) {
            try {
                Uri fileUri = data.getData();
                String path = ImageFilePath.getPath(fragment.getContext(), fileUri);
                Uri uri = Uri.parse(path);
                File file = resolveImageFile(uri.getPath());
                titleAdapter.updateImagePath(file.toString());
            } catch (Exception e) {
                CommonCode.log(LOG_TAG, e);
            }
        }
    }

    /**
     * Wraps a plain string as a request part with media type multipart/form-data; every text field
     * of uploadDocuments goes through here.
     */
    private RequestBody createTextBody(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Ignores the result intent and reads cameraImageUri instead, because with EXTRA_OUTPUT the
     * image is written to that Uri. Nothing happens if no Uri was stored.
     */
    private void handleCameraResult(Intent data) {
        try {
            if (cameraImageUri != null) {
                String path = ImageFilePath.getPath(fragment.getContext(), cameraImageUri);
                Uri uri = Uri.parse(path);
                File file = resolveImageFile(uri.getPath());
                titleAdapter.updateImagePath(file.toString());
            }
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    // Images larger than 1 MB are replaced by a compressed copy
    private File resolveImageFile(String path) {
        // Size is in whole kilobytes by integer division. For example, 2,500,000 bytes gives 2441
        // KB, which is over 1024, so the compressed copy is returned; 1,000,000 bytes gives 976
        // KB, and the original is kept. A file of exactly 1024 KB also keeps the original.
        File file = new File(path);
        String size;
        long file_size = file.length() / 1024;
        size = "=>" + (file_size) + "Kb";
        if (file_size > 1024) {
            File mCompressedFile = new File(CommonCode.compressImage(path));
            file_size = file.length() / 1024;
            size = "=>" + (file_size) + "Kb";
            return mCompressedFile;
        }
        return file;
    }

    /**
     * Walks every item of every title. If any item is unchecked with an empty remark, it shows a
     * toast and returns, so nothing is sent. Otherwise it puts the values into one flat JSON
     * object and asks for confirmation.
     */
    private void validateAndCollect(List<ImagesDetails> filesList, Map<String, StaticInspectionFormModel.InspectionTitle> map, String remarks) {
        try {
            // Iterating and removing on a copy leaves the map passed by the adapter unchanged.
            HashMap<String, StaticInspectionFormModel.InspectionTitle> copy = new HashMap<>(map);
            Iterator it = copy.entrySet().iterator();
            JsonObject body = new JsonObject();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                List<StaticInspectionFormModel.InspectionList> values = ((StaticInspectionFormModel.InspectionTitle) pair.getValue()).getValues();
                for (int i = 0; i < values.size(); i++) {
                    StaticInspectionFormModel.InspectionList value = values.get(i);
                    String enteredRemark = value.getEnteredRemark();
                    if (!value.isChecked() && enteredRemark.isEmpty()) {
                        Toast.makeText(fragment.getContext(), "Please enter Remarks for all unChecked boxes", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A case-insensitive match, so "dropdown" and "DROPDOWN" also take the
                    // drop-down branch, which stores the remark text as the item's value.
                    if (value.getInputType().equalsIgnoreCase("dropDown")) {
                        body.addProperty(value.getNameFlag(), enteredRemark);
                    } else {
                        // The checked state is sent as the string "true" or "false", not as a JSON
                        // boolean, and the remark goes under its own remark key.
                        body.addProperty(value.getNameFlag(), "" + value.isChecked());
                        body.addProperty(value.getRemarkFlag(), CommonCode.nullCheck(enteredRemark));
                    }
                }
                it.remove();
            }
            confirmSubmit(filesList, body, remarks);
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Only the OK action proceeds to submitForm; cancel does nothing, so the built body is dropped
     * and the form stays as filled.
     */
    private void confirmSubmit(List<ImagesDetails> filesList, JsonObject body, String remarks) {
        try {
            FieldAppDialog.showDialog(fragment.getActivity(), fragment.getString(R.string.msg_inspection_submit),
                    fragment.getString(R.string.txt_okay), fragment.getString(R.string.button_cancel),
                    () -> submitForm(body, remarks, filesList), () -> { });
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Stores the parsed form and replaces any earlier title adapter. The adapter's submit callback
     * leads to validateAndCollect, and its upload callback opens the image source dialog.
     */
    private void renderForm(StaticInspectionFormModel formModel) {
        try {
            this.formModel = formModel;
            titleAdapter = new StaticInspectionTitleAdapter(fragment.getContext(), formModel.getVehicleInspection(),
                    new StaticInspectionTitleAdapter.InspectionFormSubmitInterface() {
                        @Override
                        public void onSubmitClick(Map<String, StaticInspectionFormModel.InspectionTitle> map, String remarks, List<ImagesDetails> filesList) {
                            validateAndCollect(filesList, map, remarks);
                        }

                        @Override
                        public void onUploadDocumentClick() {
                            showImageSourceDialog();
                        }
                    });
            inspectionRecycler.setAdapter(titleAdapter);
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Sets every item of every title to the given state, then passes the same list back to the
     * adapter so the rows redraw with the new states.
     */
    private void setAllChecked(boolean checked) {
        try {
            List<StaticInspectionFormModel.InspectionTitle> values = formModel.getVehicleInspection();
            for (int i = 0; i < values.size(); i++) {
                List<StaticInspectionFormModel.InspectionList> list = values.get(i).getValues();
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setChecked(checked);
                }
            }
            titleAdapter.updateData(values);
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Adds the user and vehicle as nested objects, plus driver name, user id, combined facility
     * ids and overall remarks, to the body built by validateAndCollect, then posts it. On HTTP 200
     * the file list is passed on, so the images are uploaded next.
     */
    private void submitForm(JsonObject body, String remarks, List<ImagesDetails> filesList) {
        try {
            showProgressDialog();
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            JsonObject vehicle = new JsonObject();
            // The id from the picker; the confirm check in the dialog means a row has been chosen
            // before this runs.
            vehicle.addProperty("vehicleId", vehicleId);
            body.add("efmFmUserMaster", user);
            body.add("efmFmVehicleMaster", vehicle);
            body.addProperty("driverName", driverName);
            body.addProperty("userId", String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            body.addProperty("combinedFacility", databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            body.addProperty("feedbackRemarks", remarks);
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface apiService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            RxJavaNetworkRequest.performAsyncRequest(apiService.submitDynamicInspectionForm(body),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            handleSubmitResponse(response.body(), filesList);
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, (e) -> handleError(e));
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Sends the image parts together with text fields naming the user, branch, sender, access type
     * and the inspection id returned by the form submit. On HTTP 200 it finishes through
     * handleSubmitResponse; other codes and thrown errors show dialogs.
     */
    private void uploadDocuments(List<ImagesDetails> filesList, int inspectionId) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface apiService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody senderType = createTextBody("FieldApp");
            RequestBody accessTypeId = createTextBody(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            RequestBody id = createTextBody(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            RequestBody branch = createTextBody(String.valueOf(readPreference.getBranchId()));
            RequestBody inspection = createTextBody(String.valueOf(inspectionId));
            MultipartBody.Part[] multipartBodies = new MultipartBody.Part[filesList.size()];
            String name = "";
            // Builds a comma-joined list of image names, e.g. "a" and "b" give "a,b,", which the
            // substring below trims to "a,b"; the trim needs at least one entry in the list.
            for (int i = 0; i < filesList.size(); i++) {
                name = name + filesList.get(i).getImageName() + ",";
                multipartBodies[i] = filesList.get(i).getPart();
            }
            map.put("profileId", id);
            map.put("branchId", branch);
            map.put("inspectionId", inspection);
            map.put("typeOfUploadDoc", createTextBody(name.substring(0, name.length() - 1)));
            map.put("senderType", senderType);
            map.put("accessTypeConfig", accessTypeId);
            RxJavaNetworkRequest.performAsyncRequest(apiService.addDocuments(multipartBodies, map),
                    (response) -> {
                        int code = response.code();
                        hideProgressDialog();
                        if (code == 200) {
                            // Passing null tells handleSubmitResponse that the images are done, so
                            // it shows the success dialog instead of uploading again.
                            handleSubmitResponse(response.body(), null);
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getContext(), code);
                        }
                    }, (e) -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getContext(), e);
                    });
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    // A null file list means the documents were already uploaded
    private void handleSubmitResponse(ResponseModel response, List<ImagesDetails> filesList) {
        try {
            if (response.getStatus().equalsIgnoreCase("SUCCESS")) {
                if (filesList == null) {
                    FieldAppDialog.showDialog(fragment.getContext(), fragment.getString(R.string.inspection_submit_success),
                                    fragment.getString(R.string.txt_okay), this::resetForm);
                } else {
                    uploadDocuments(filesList, response.getInspectionId());
                }
            }
        } catch (Exception e) {
            CommonCode.log(LOG_TAG, e);
        }
    }

    /**
     * Empty: menu selections forwarded here have no effect.
     */
    public void onOptionsItemSelected(MenuItem item) {
    }
}
