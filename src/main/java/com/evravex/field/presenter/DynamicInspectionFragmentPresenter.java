/*
 * Runs a vehicle inspection screen. It picks a vehicle and driver, either from a server list shown
 * in a search dialog or straight from the fragment arguments. It then fetches a dynamic checklist
 * form, lets the user tick items, enter remarks and attach photos, and submits the result.
 * initViews must run first, because it sets up the database helper, preferences, views and adapter
 * that the other methods read, and it chooses between direct-form mode (config value "D") and
 * vehicle-search mode. Each network call points RetrofitServiceBase at the branch URL, shows the
 * shared progress dialog and dismisses it in its callbacks. Submission validates the form, posts a
 * save model, then uploads any attached images against the returned inspection id; fields such as
 * vehicleId, driverId, inspectionDate, branchId and formModel carry state between these steps.
 */
package com.evravex.field.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.adapter.CheckInListAdapter;
import com.evravex.field.adapter.DynamicInspectionTitleAdapter;
import com.evravex.field.controller.PermissionGetter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.DynamicInspectionFragment;
import com.evravex.field.model.DynamicInspectionFormModel;
import com.evravex.field.model.DynamicInspectionModel;
import com.evravex.field.model.DynamicInspectionSaveModel;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.EditRouteCheckInListResponseModel;
import com.evravex.field.model.EfmfmUserMaster;
import com.evravex.field.model.GenpactDynamicInspectionModel;
import com.evravex.field.model.ImagesDetails;
import com.evravex.field.model.InspectionTypeModel;
import com.evravex.field.model.InspectionVendorVehicleDetailsModel;
import com.evravex.field.model.ResponseModel;
import com.evravex.field.model.ShiftTimeModel;
import com.evravex.field.model.ShiftTimeResponse;
import com.evravex.field.model.VendorVehicleDetailsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.ImageFilePath;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

/**
 * Acts as the click listener for the check, uncheck and reset controls wired in initViews, and as
 * the title adapter's callback interface, so shift changes, submits and upload requests from the
 * form rows all reach this class.
 */
public class DynamicInspectionFragmentPresenter implements View.OnClickListener,
        DynamicInspectionTitleAdapter.InspectionFormSubmitInterface {

    /**
     * Hosting fragment; it supplies the context, activity, string resources, the arguments bundle
     * read throughout and startActivityForResult for the camera and gallery.
     */
    private final DynamicInspectionFragment fragment;
    /**
     * Single dialog shared by every request; showProgressDialog creates it lazily, and
     * hideProgressDialog dismisses it without a null check, so a show has to come before any hide.
     */
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private DynamicInspectionTitleAdapter titleAdapter;
    /**
     * Set only when a loaded form has at least one section; setAllChecked edits its item lists in
     * place.
     */
    private DynamicInspectionFormModel formModel;
    private DatabaseHelper databaseHelper;
    private ReadPreference readPreference;
    /**
     * Camera output target, kept in a field across the activity round trip because with
     * EXTRA_OUTPUT the camera writes the photo to this URI, and handleCameraResult reads it from
     * here rather than from the result intent.
     */
    private Uri imageUri;
    /**
     * Name passed to both form endpoints; in search mode it is the screen title with " Inspection"
     * removed.
     */
    private String inspectionName;
    /**
     * Source of the date-change flag used by the search dialog and of the default
     * registered-vehicle flag used on submit.
     */
    private InspectionTypeModel inspectionType;
    private CardView functionLayout;
    /**
     * vehicleId and driverId come from the arguments in direct mode or from the picked row in
     * search mode; branchId comes from the arguments or from preferences and is sent with every
     * request.
     */
    private int vehicleId, driverId, checkListId, branchId;
    /**
     * inspectionDate holds the date text chosen in the dialog, or today's date in direct mode, and
     * is prefixed to the shift time on submit.
     */
    private String vehicleNumber, driverName, inspectionDate;
    private TextView driverNameView, vehicleNumberView;
    /**
     * Rows for the vehicle search dialog, created empty in initViews and refilled by
     * populateVehicleList.
     */
    private List<EditRouteCheckInListResponseModel> checkInList;
    private CheckInListAdapter checkInListAdapter;
    /**
     * Copied from each loaded form; 0 means none, and submitInspection then leaves it out of the
     * save model.
     */
    private int extraPenaltyTypeId;

    public DynamicInspectionFragmentPresenter(DynamicInspectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fetches the vendor's vehicles for the current branch; on HTTP 200 the list goes to
     * populateVehicleList, which opens the search dialog or reports that none are checked in.
     */
    private void loadVehicleDetails() {
        showProgressDialog();
        try {
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VendorVehicleDetailsModel vendorVehicleDetailsModelRequest = new VendorVehicleDetailsModel();

            // Transport-type users act for the vendor passed in the arguments, while other users
            // send the vendor id from their own profile.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().
                    equalsIgnoreCase("transport"))
                vendorVehicleDetailsModelRequest.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            else
                vendorVehicleDetailsModelRequest.setVendorId(databaseHelper.mDatabaseHelperPresenter.
                        getUserProfile().getVendorId());

            vendorVehicleDetailsModelRequest.setBranchId(String.valueOf(branchId));
            vendorVehicleDetailsModelRequest.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.
                    getUserProfile().getUserId()));
            vendorVehicleDetailsModelRequest.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vendorVehicleDetailsModelRequest.setSenderType("FieldApp");
            vendorVehicleDetailsModelRequest.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            // Both the 200 and the non-200 paths dismiss the progress dialog first; a transport
            // failure goes to handleError, which also dismisses it.
            RxJavaNetworkRequest.performAsyncRequest(service.listOfVendorVehicleDetails(
                    vendorVehicleDetailsModelRequest), (responseModelResponse) -> {
                hideProgressDialog();
                if (responseModelResponse.code() == 200) {
                    populateVehicleList(responseModelResponse.body());
                } else {
                    FieldAppDialog.serverErrorDialog(fragment.getActivity(), responseModelResponse.code());
                }
            }, (this::handleError));
        } catch (Exception e) {
            // If building the request throws, the dialog shown above would otherwise stay up, so
            // it is closed here before logging.
            hideProgressDialog();
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Returns a path under the public Pictures/FieldApp folder named IMG_yyyyMMdd_HHmmss.jpg, or
     * null when the folder can't be created; the file itself is not created here, the camera app
     * writes it.
     */
    private File createImageFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FieldApp");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File imageFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        return imageFile;
    }

    private Uri createImageUri() {
        File image = createImageFile();
        if (image == null) return null;
        Uri imageUri = Uri.fromFile(image);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(fragment.getContext(),
                    "com.evravex.field.provider",
                    image);
        }
        return imageUri;
    }

    /**
     * Starts the asynchronous form request, then, unless the show type is "TABLE", reveals the
     * driver and vehicle header and the check/uncheck/reset bar, which appear before the form
     * itself arrives.
     */
    private void loadInspectionForm() {
        try {
            loadInspectionDetails();
            if (!CommonCode.nullCheck(fragment.getArguments().
                    getString("INTENT_INSPECTION_SHOW_TYPE")).equalsIgnoreCase("TABLE")) {

                driverNameView.setVisibility(View.VISIBLE);
                vehicleNumberView.setVisibility(View.VISIBLE);
                driverNameView.setText(driverName);

                // When a vehicle type argument exists, it is appended after a tab-bar-tab
                // separator, so "ABC123" with type "Sedan" shows as "ABC123\t|\tSedan"; a vehicle
                // number of "Na" in any case hides the vehicle line instead.
                if (fragment.getArguments().getString("INTENT_INSPECTION_VEHICLE_TYPE") != null) {
                    String s = fragment.getArguments().getString("INTENT_INSPECTION_VEHICLE_TYPE");
                    vehicleNumberView.setText(vehicleNumber + "\t|\t" + s);
                } else if (vehicleNumber.equalsIgnoreCase("Na")) {
                    vehicleNumberView.setVisibility(View.GONE);
                } else {
                    vehicleNumberView.setText(vehicleNumber);
                }
                functionLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * FEATURE_CAMERA_ANY is true for a front, back or external camera, so a device with only a
     * front camera still passes.
     */
    private boolean hasCamera() {
        return fragment.getActivity().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_ANY);
    }

    private void launchCamera() {
        try {
            if (hasCamera()) {
                // 463 is the request code that onActivityResult routes to handleCameraResult.
                openCamera(463);
            } else {
                Toast.makeText(fragment.getContext(), "Sorry! Your device doesn't support camera",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    private void launchGalleryPicker() {
        try {
            // The chooser opens only when the storage permission check passes; otherwise this
            // method does nothing further.
            if (PermissionGetter.checkStoragePermission(fragment.getActivity())) {
                Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
                chooseFile.setType("image/*");
                chooseFile = Intent.createChooser(chooseFile, "Choose document");
                // 700 is the request code that onActivityResult routes to handleGalleryResult.
                fragment.startActivityForResult(chooseFile, 700);
            }
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    private void showImageSourceDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle("Choose Option");
            // The tapped item index picks the source: 0 opens the camera, 1 the gallery, and any
            // other index does nothing.
            builder.setItems(new CharSequence[]
                    {"Take Photo", "Choose from Gallery"}, (dialog, which) -> {
                switch (which) {
                    case 0:
                        launchCamera();
                        break;
                    case 1:
                        launchGalleryPicker();
                        break;
                }
            });
            builder.show();
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Builds a modal dialog that can't be dismissed by back or outside taps, so the user has to
     * either confirm a vehicle, which loads its form, or cancel, which leaves for the profile
     * screen.
     */
    private void showVehicleSearchDialog() {
        try {
            Dialog dialog = new Dialog(fragment.getActivity());
            dialog.setContentView(R.layout.dialog_vehicle_check_list_vehicle_search);
            dialog.setTitle("Select Vehicle");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            SearchView searchView = dialog.findViewById(R.id.srch_check_list_vehicle_details);
            ListView vehiclesListView = dialog.findViewById(R.id.list_check_list_vehicle_details);
            TextView txtDriverName = dialog.findViewById(R.id.txt_dialog_check_list_driver_name);
            TextView txtVehicleNumber = dialog.findViewById(R.id.txt_dialog_check_list_vehicle_number);
            TextView txtDate = dialog.findViewById(R.id.txt_dialog_check_list_inspection_date);

            // The date defaults to today; showDatePicker may replace it, and confirm reads
            // whatever text is shown then.
            txtDate.setText(CommonCode.getCurrentDate(false));
            LinearLayout searchLayout = dialog.findViewById(R.id.lay_check_list_search_vehicle);
            TextView cancel = dialog.findViewById(R.id.txt_dialog_check_list_cancel);
            TextView edit = dialog.findViewById(R.id.txt_dialog_check_list_edit);
            TextView confirm = dialog.findViewById(R.id.txt_dialog_check_list_confirm);
            TextView changeInspectionDate = dialog.findViewById(R.id.txt_dialog_check_list_change_inspection_date);

            // A type whose date-change flag is "N" hides the link, so the inspection stays dated
            // today.
            if (inspectionType.getDateChangeRequired().equalsIgnoreCase("N"))
                changeInspectionDate.setVisibility(View.GONE);

            // The search box is hidden until Edit is tapped; expanding the SearchView and
            // requesting focus lets the user start typing at once.
            edit.setOnClickListener(v -> {
                searchLayout.setVisibility(View.VISIBLE);
                searchView.onActionViewExpanded();
                searchView.requestFocus();
            });

            confirm.setOnClickListener(view -> {
                // The vehicle number text is empty until a row has been tapped, so this check
                // blocks confirming with no vehicle and marks both fields instead.
                if (txtVehicleNumber.getText().toString().length() > 0) {
                    inspectionDate = txtDate.getText().toString();
                    // loadInspectionForm reads the vehicleId, driverName and vehicleNumber fields
                    // set by the row click below.
                    loadInspectionForm();
                    dialog.dismiss();
                } else {
                    txtVehicleNumber.setError("Input Required");
                    txtDriverName.setError("Input Required");
                }
            });

            // Cancel dismisses and sends the user to the profile screen; the cast assumes the host
            // activity is HomeActivity, and any failure there is caught and logged by this method.
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).onNavProfileClick();
            });

            changeInspectionDate.setOnClickListener(v -> {
                showDatePicker(txtDate);
            });

            // The adapter is built over checkInList, and setupSearchFilter later filters it by the
            // typed query.
            checkInListAdapter = new CheckInListAdapter(fragment.getActivity(), checkInList);
            vehiclesListView.setAdapter(checkInListAdapter);

            vehiclesListView.setOnItemClickListener((parent, view, position, id) -> {
                // The row is taken from the adapter rather than from checkInList, so the position
                // refers to the filtered list being shown.
                EditRouteCheckInListResponseModel model = (EditRouteCheckInListResponseModel)
                        parent.getAdapter().getItem(position);
                vehicleId = model.getVehicleId();
                driverName = model.getDriverName();
                driverId = model.getDriverId();
                vehicleNumber = model.getVehicleNumber();
                // The inspection date is read when a vehicle is picked, and read again on
                // confirm so that a date changed after picking is used.
                inspectionDate = txtDate.getText().toString();
                txtDriverName.setText(model.getDriverName());
                txtVehicleNumber.setText(model.getVehicleNumber());
                // Collapsing the search view and hiding its layout returns the dialog to its
                // summary state after a pick.
                searchView.onActionViewCollapsed();
                searchLayout.setVisibility(View.GONE);
            });

            setupSearchFilter(searchView);
            dialog.show();
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * In direct mode the same vehicle's form is fetched again; in search mode the form rows and
     * header are cleared and vehicle selection restarts with a fresh server list.
     */
    private void resetInspection() {
        try {
            if (new ReadConfigurationPreference(fragment.getContext()).getInspectionFormNeed().equalsIgnoreCase("D")) {
                loadInspectionForm();
            } else {
                titleAdapter.updateData(new ArrayList<>());
                driverNameView.setVisibility(View.GONE);
                vehicleNumberView.setVisibility(View.GONE);
                functionLayout.setVisibility(View.GONE);
                loadVehicleDetails();
            }
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Fetches shift times for the trip type picked in a form row and fills that row's spinner; it
     * is reached through onShiftTimeChange.
     */
    public void doServerCallGetShiftTimeByTripType(String tripType, Spinner shiftSpinner) {
        showProgressDialog();
        try {
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());

            // Create Service
            RetrofitServiceInterface service =
                    RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            // Bind Data to service
            ShiftTimeModel.EfmFmUserMaster efmUserMaster = new ShiftTimeModel.EfmFmUserMaster();
            // The branch is nested inside a user-master object, which in turn sits in the request,
            // matching the shape the endpoint takes.
            EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
            eFmFmClientBranchPO.setBranchId(branchId);

            efmUserMaster.seteFmFmClientBranchPO(eFmFmClientBranchPO);

            EfmfmUserMaster efmfmUserMaster = new EfmfmUserMaster();
            efmfmUserMaster.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.
                    getUserProfile().getUserId()));

            ShiftTimeModel.EmployeeRequestMaster employeeRequestMaster = new ShiftTimeModel.
                    EmployeeRequestMaster();
            employeeRequestMaster.setEfmfmUserMaster(efmfmUserMaster);

            ShiftTimeModel shiftTimeModelRequest = new ShiftTimeModel();
            shiftTimeModelRequest.setEfmFmUserMaster(efmUserMaster);
            shiftTimeModelRequest.seteFmFmEmployeeRequestMaster(employeeRequestMaster);
            shiftTimeModelRequest.setTripType(tripType);
            shiftTimeModelRequest.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.
                    getUserProfile().getUserId()));
            // With the multi-facility flag on, all combined facility ids are sent; otherwise only
            // the current branch id.
            shiftTimeModelRequest.setCombinedFacility(readPreference.getMultiFacilityFlag() ?
                    databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds() :
                    String.valueOf(branchId));

            shiftTimeModelRequest.setSenderType("FieldApp");
            shiftTimeModelRequest.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            // Route types are attached only when the flag reads "Y" or "N" in any case; any other
            // value leaves them out.
            if (readPreference.getRouteTypeReqFlag().equalsIgnoreCase("N")
                    || readPreference.getRouteTypeReqFlag().equalsIgnoreCase("Y"))
                shiftTimeModelRequest.setRouteTypes(readPreference.getRouteTypes());

            RxJavaNetworkRequest.performAsyncRequest(service.
                            getShiftTimeByTripType(shiftTimeModelRequest),
                    (responseModelResponse) -> {
                        hideProgressDialog();
                        if (responseModelResponse.code() == 200) {
                            // HTTP 200 alone is not success; the body status must also read
                            // "SUCCESS", otherwise a generic error dialog appears and the spinner
                            // is left unchanged.
                            if (responseModelResponse.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                                populateShiftSpinner(responseModelResponse.body(), shiftSpinner);
                            } else {
                                showResultDialog(fragment.getString(R.string.error_msg_some_thing_wrong), false);
                            }
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), responseModelResponse.code());
                        }
                    }, (this::handleError));
        } catch (Exception e) {
            hideProgressDialog();
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Used by every response and error callback; it assumes showProgressDialog has already created
     * the dialog.
     */
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Must run before any other method: it obtains the database helper and preferences, binds the
     * header views and recycler, picks the mode and creates titleAdapter.
     */
    public void initViews(View rootView) {
        databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
        readPreference = new ReadPreference(Objects.requireNonNull(fragment.getActivity()));

        checkInList = new ArrayList<>();

        TextView resetTextView = rootView.findViewById(R.id.txt_inspection_reset);
        resetTextView.setOnClickListener(this);
        TextView unCheckTextView = rootView.findViewById(R.id.txt_inspection_uncheck);
        unCheckTextView.setOnClickListener(this);
        TextView checkTextView = rootView.findViewById(R.id.txt_inspection_check);
        checkTextView.setOnClickListener(this);
        TextView vendorNameView = rootView.findViewById(R.id.txt_check_list_header_vendor_name);
        driverNameView = rootView.findViewById(R.id.txt_check_list_header_driver_name);
        vehicleNumberView = rootView.findViewById(R.id.txt_check_list_header_vehicle_number);
        recyclerView = rootView.findViewById(R.id.recycle_extra_inspection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        functionLayout = rootView.findViewById(R.id.include_inspection_function_layout);

        // A vendor name passed in the arguments takes precedence; otherwise the name comes from
        // the logged-in profile.
        if (fragment.getArguments().getString("BUNDLE_VENDOR_NAME") != null)
            vendorNameView.setText(fragment.getArguments().getString("BUNDLE_VENDOR_NAME"));
        else
            vendorNameView.setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());

        fragment.getArguments().getString("INTENT_INSPECTION_TRIP_ID_REQ", "N").equalsIgnoreCase("Y");
        // Direct mode ("D"): the vehicle, driver, checklist, facility and inspection type all
        // arrive in the arguments, and the form is requested straight away with no vehicle search.
        if (new ReadConfigurationPreference(fragment.getContext()).getInspectionFormNeed().equalsIgnoreCase("D")) {
            inspectionDate = CommonCode.getCurrentDate(false);
            driverName = fragment.getArguments().getString("INTENT_INSPECTION_DRIVER_NAME");
            vehicleNumber = fragment.getArguments().getString("INTENT_INSPECTION_VEHICLE_NUMBER");
            driverId = fragment.getArguments().getInt("INTENT_INSPECTION_DRIVER_ID");
            vehicleId = fragment.getArguments().getInt("INTENT_INSPECTION_VEHICLE_ID");
            checkListId = fragment.getArguments().getInt("INTENT_INSPECTION_CHECK_LIST_ID");
            fragment.getArguments().getString("INTENT_INSPECTION_SHOW_TYPE");
            // The facility id arrives as a string and is parsed; a missing or non-numeric value
            // throws NumberFormatException out of initViews.
            branchId = Integer.parseInt(fragment.getArguments().getString("INTENT_FACILITY_ID"));

            // The inspection type is passed as JSON and converted back into an
            // InspectionTypeModel.
            inspectionType = CommonCode.convertFromJson(fragment.getArguments().
                    getString("INTENT_INSPECTION_TYPE_MODEL"), InspectionTypeModel.class);
            inspectionName = inspectionType.getName();

            loadInspectionForm();
        } else {
            // Search mode: a title such as "Vehicle Inspection" becomes "Vehicle", which is then
            // matched case-insensitively against the stored inspection types.
            inspectionName = fragment.getArguments().getString("BUNDLE_SCREEN_TITLE");
            inspectionName = inspectionName.replace(" Inspection", "");
            List<InspectionTypeModel> inspectionTypeModel = new ReadConfigurationPreference(fragment.getContext()).getInspectionList();
            if (inspectionTypeModel != null) {
                // The loop runs through the whole list, so if several types share the name the
                // last one is kept; if none matches, inspectionType is not assigned here.
                for (int i = 0; i < inspectionTypeModel.size(); i++) {
                    if (inspectionName.equalsIgnoreCase(inspectionTypeModel.get(i).getName()))
                        inspectionType = inspectionTypeModel.get(i);
                }
            } else {
                // With no stored inspection list, a blank type is used whose date-change flag is
                // "Y", so the date link stays visible.
                inspectionType = new InspectionTypeModel();
                inspectionType.setDateChangeRequired("Y");
            }
            branchId = readPreference.getBranchId();
            loadVehicleDetails();
        }

        // The adapter starts empty and is given this presenter as its callback; onFormLoaded,
        // setAllChecked and the image handlers later push data into it.
        titleAdapter = new DynamicInspectionTitleAdapter(fragment.getContext(), new ArrayList<>(),
                inspectionType, this);
        recyclerView.setAdapter(titleAdapter);
    }

    /**
     * Cancelled or failed results are ignored, as are request codes other than the gallery (700)
     * and camera (463) codes.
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

    public void onOptionsItemSelected(MenuItem item) {
    }

    @Override
    public void onClick(View view) {
        // Check and uncheck act at once on every item, while reset first asks for confirmation and
        // does nothing if cancelled.
        switch (view.getId()) {
            case R.id.txt_inspection_check:
                setAllChecked(true);
                break;
            case R.id.txt_inspection_reset:
                FieldAppDialog.showDialog(fragment.getContext(), fragment.getString(R.string.msg_reset_entry),
                        fragment.getString(R.string.txt_yes), fragment.getString(R.string.button_cancel),
                        () -> resetInspection(), () -> {
                        });
                break;
            case R.id.txt_inspection_uncheck:
                setAllChecked(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onShiftTimeChange(String tripType, Spinner shiftSpinner) {
        doServerCallGetShiftTimeByTripType(tripType, shiftSpinner);
    }

    @Override
    public void onSubmitClick(Map<String, DynamicInspectionFormModel.InspectionTitle> inspectionTitleMap,
                              String remarks, List<ImagesDetails> attachedImages, String tripType, String shiftTime,
                              String checkListTypes, String odoMeterCount, String assignRouteId) {
        validateAndSubmit(attachedImages, inspectionTitleMap, remarks, tripType, shiftTime, checkListTypes,
                odoMeterCount, assignRouteId);
    }

    @Override
    public void onUploadDocumentClick() {
        showImageSourceDialog();
    }

    /**
     * The output URI is stored in imageUri before launch so that handleCameraResult can find the
     * photo; when no file path can be made, a toast is shown and the camera is not opened.
     */
    public void openCamera(int requestCode) {
        // Requesting Camera Permission
        if (PermissionGetter.checkCameraPermission(fragment.getActivity())) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = createImageUri();
            if (imageUri == null) {
                Toast.makeText(fragment.getContext(), "Sorry! Unable to create image file", Toast.LENGTH_LONG).show();
                return;
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            fragment.startActivityForResult(captureIntent, requestCode);
        }
    }

    /**
     * Reuses one dialog and makes it non-cancellable, so the user can't dismiss it while a request
     * is running.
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
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Requests the checklist form for the current facility, inspection name, checklist id and
     * vendor; unlike the other calls, the base URL first passes through CommonCode.changeUrl.
     */
    private void loadInspectionDetails() {
        showProgressDialog();
        try {
            RetrofitServiceBase.changeApiBaseUrl(CommonCode.changeUrl(readPreference.getBranchUri()));
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            Observable<Response<DynamicInspectionModel>> response;

            int vendorId = fragment.getArguments().getInt("BUNDLE_VENDOR_ID");

            String facilityId = String.valueOf(branchId);
            // The vehicle-model endpoint is used only when the dynamic flag is "model" and a model
            // id argument exists; otherwise the general endpoint is used without it.
            if (readPreference.getDynamicModelFlag().equalsIgnoreCase("model")
                    && fragment.getArguments().getString("INTENT_INSPECTION_VEHICLE_MODEL_ID") != null) {
                String vehicleModelId = fragment.getArguments().getString("INTENT_INSPECTION_VEHICLE_MODEL_ID");
                response = service.getVehicleInspectionModelDetails(facilityId, inspectionName, checkListId, vendorId, vehicleModelId);
            } else
                response = service.getVehicleInspectionDetails(facilityId, inspectionName, checkListId, vendorId);

            // on a request error the alternate inspection details endpoint is tried
            RxJavaNetworkRequest.performAsyncRequest(response, (listSignalResponse) -> {
                hideProgressDialog();
                if (listSignalResponse.code() == 200) {
                    DynamicInspectionModel model = listSignalResponse.body();
                    // Success has two levels: HTTP 200, then a code of 200 inside the body; a body
                    // code other than 200 shows the server's message in an OK dialog.
                    if (model.getCode() == 200) {
                        onFormLoaded(model.getData());
                    } else {
                        FieldAppDialog.showDialog(fragment.getActivity(), model.getMessage(),
                                fragment.getString(R.string.txt_ok), () -> {
                                });
                    }
                } else {
                    FieldAppDialog.serverErrorDialog(fragment.getActivity(), listSignalResponse.code());
                }
            }, (throwable) -> loadAlternateInspectionDetails());

        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Turns each vehicle into a search-dialog row, clearing old rows first, then opens the dialog;
     * an empty result shows a notice whose OK button returns to the vendor list through the home
     * activity.
     */
    private void populateVehicleList(List<InspectionVendorVehicleDetailsModel> vehicleDetails) {
        try {
            if (vehicleDetails.size() > 0) {
                if (checkInList.size() > 0)
                    checkInList.clear();
                for (int i = 0; i < vehicleDetails.size(); i++) {
                    EditRouteCheckInListResponseModel model = new EditRouteCheckInListResponseModel();
                    model.setVehicleNumber(vehicleDetails.get(i).getVehicleNumber());
                    // A null driver name becomes an empty string and others are trimmed, so the
                    // list adapter and filter never receive null or padded names.
                    model.setDriverName(vehicleDetails.get(i).getDriverName() == null ? ""
                            : vehicleDetails.get(i).getDriverName().trim());
                    // The driver id is stored in both the device-id and driver-id fields of the
                    // row.
                    model.setDeviceId(vehicleDetails.get(i).getDriverId());
                    model.setDriverId(vehicleDetails.get(i).getDriverId());
                    model.setVehicleId(vehicleDetails.get(i).getVehicleId());
                    checkInList.add(model);
                }
                showVehicleSearchDialog();
            } else {
                FieldAppDialog.showDialog(fragment.getContext(), fragment.getString(R.string.no_checkin_vehicle),
                        fragment.getString(R.string.txt_okay),
                        () -> ((HomeActivity) Objects.requireNonNull(fragment.getActivity()))
                                .doServerCallGetVendorList(12));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shared error callback for most requests: it closes the progress dialog and shows the
     * throwable in the server exception dialog.
     */
    private void handleError(Throwable throwable) {
        try {
            hideProgressDialog();
            throwable.printStackTrace();
            FieldAppDialog.serverExceptionDialog(fragment.getActivity(), throwable);
        } catch (Exception ignored) {
        }
    }

    /**
     * Fallback used when the primary form request fails: it sends the same facility, name,
     * checklist and vendor to another endpoint with the plain branch URL, unwraps the
     * DynamicInspectionModel from the response body and then handles it as the primary path does.
     */
    private void loadAlternateInspectionDetails() {
        showProgressDialog();
        try {
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            Observable<Response<GenpactDynamicInspectionModel>> response;

            String facilityId = String.valueOf(branchId);
            int vendorId = fragment.getArguments().getInt("BUNDLE_VENDOR_ID");
            response = service.getVehicleInspectionDetailsForGenpact(facilityId, inspectionName, checkListId, vendorId);

            RxJavaNetworkRequest.performAsyncRequest(response, (listSignalResponse) -> {
                hideProgressDialog();
                if (listSignalResponse.code() == 200) {
                    GenpactDynamicInspectionModel model = listSignalResponse.body();
                    DynamicInspectionModel mModel = model.getBody();
                    if (mModel.getCode() == 200) {
                        onFormLoaded(mModel.getData());
                    } else {
                        FieldAppDialog.showDialog(fragment.getActivity(), mModel.getMessage(),
                                fragment.getString(R.string.txt_ok), () -> {
                                });
                    }
                } else {
                    FieldAppDialog.serverErrorDialog(fragment.getActivity(), listSignalResponse.code());
                }
            }, (this::handleError));
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Detail entry for a normal or drop-down item; the entered remark fills both the remarks and
     * the selected-value fields.
     */
    private DynamicInspectionSaveModel.InspectionDetails buildPenaltyDetails(DynamicInspectionFormModel.InspectionList inspectionList) {
        DynamicInspectionSaveModel.InspectionDetails inspectionDetails = new
                DynamicInspectionSaveModel.InspectionDetails();
        inspectionDetails.setPenaltyId(inspectionList.getId());
        inspectionDetails.setRemarks(inspectionList.getEnteredRemark());
        inspectionDetails.setSelectedValue(inspectionList.getEnteredRemark());
        return inspectionDetails;
    }

    /**
     * Sets every item in every section of the loaded form to the given state in place and
     * refreshes the adapter; before any form has loaded, formModel is null, the exception is
     * caught and logged, and nothing changes.
     */
    private void setAllChecked(boolean isChecked) {
        try {
            List<DynamicInspectionFormModel.InspectionTitle> tempList = formModel.getVehicleInspection();

            for (int i = 0; i < tempList.size(); i++) {
                List<DynamicInspectionFormModel.InspectionList> inspectionList = tempList.get(i).getValues();
                for (int j = 0; j < inspectionList.size(); j++) {
                    inspectionList.get(j).setChecked(isChecked);
                }
            }
            titleAdapter.updateData(tempList);
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Resolves the picked content URI to a file path, parses it as a Uri and takes its path part,
     * shrinks the file if it is large and passes the resulting path to the adapter.
     */
    private void handleGalleryResult(Intent data) {
        if (data != null) {
            try {
                Uri uri = data.getData();
                String path = ImageFilePath.getPath(fragment.getContext(), uri);
                Uri fd = Uri.parse(path);
                String imagePath = fd.getPath();
                File picture = compressIfNeeded(imagePath);
                titleAdapter.updateImagePath(picture.toString());
            } catch (Exception e) {
                CommonCode.log("ShellInspectionFragment", e);
            }
        }
    }

    /**
     * Wraps a text value as a multipart/form-data part for the document upload map.
     */
    private RequestBody createRequestBody(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * An item fails when a Date column has no chosen date, meaning CommonCode.nullCheck of the
     * date equals "N", or when it has a checkBox column while the item is unchecked and its remark
     * is empty; column types other than these two never fail it, and an item with no extra columns
     * passes.
     */
    private boolean isInputValid(DynamicInspectionFormModel.InspectionList inspectionList) {
        List<DynamicInspectionFormModel.ExtraColumnNames> extraColumnNames = inspectionList.
                getExtraColumnNames();
        for (int i = 0; i < extraColumnNames.size(); i++) {
            if (extraColumnNames.get(i).getInputType().equalsIgnoreCase("Date")) {
                if (CommonCode.nullCheck(extraColumnNames.get(i).getSelectedDate()).equalsIgnoreCase("N"))
                    return false;
            } else if (extraColumnNames.get(i).getInputType().equalsIgnoreCase("checkBox")) {
                if (!inspectionList.isChecked() && inspectionList.getEnteredRemark().isEmpty())
                    return false;
            }
        }
        return true;
    }

    /**
     * Opens on today's date and sets today as the minimum, so past dates can't be chosen; a picked
     * date is written back as dd-MM-yyyy.
     */
    private void showDatePicker(TextView dateView) {
        try {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(),
                    (datePicker, year1, month1, day1) -> {
                        cal.set(year1, month1, day1);
                        dateView.setText(dateFormat.format(cal.getTime()));
                    }, year, month, day);
            datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds and posts the save model; amount is always 0, and the penalty count is the number of
     * detail entries, which counts only the items validateAndSubmit turned into details, not every
     * item on the form.
     */
    private void submitInspection(List<DynamicInspectionSaveModel.InspectionDetails> inspectionDetails, List<ImagesDetails> attachedImages,
                                  String remarks, String tripType, String shiftTime, String checkListTypes, String odoMeterCount,
                                  String assignRouteId) {
        showProgressDialog();
        try {
            DynamicInspectionSaveModel inspectionSaveModel = new DynamicInspectionSaveModel();
            inspectionSaveModel.setBranchId(branchId);
            inspectionSaveModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            inspectionSaveModel.setAmount(0);
            inspectionSaveModel.setCheckListId(String.valueOf(checkListId));
            inspectionSaveModel.setRemarks(remarks);
            inspectionSaveModel.setPenaltyCount(inspectionDetails.size());
            inspectionSaveModel.setInspectionDetails(inspectionDetails);

            // Only the form screen passes the argument; opened from the drawer, the flag is the
            // matched inspection type's.
            String registeredVehicleRequired = fragment.getArguments().getString("INTENT_INSPECTION_REG_VEHICLE_REQ",
                    inspectionType.getIsRegisteredVehicleRequired());
            inspectionSaveModel.setRegisteredVehicleRequired(registeredVehicleRequired);
            // Driver and vehicle ids are sent only when a registered vehicle is not required
            // ("N"). A null flag throws inside this try.
            if (registeredVehicleRequired.equalsIgnoreCase("N")) {
                inspectionSaveModel.setDriverId(this.driverId);
                inspectionSaveModel.setVehicleId(vehicleId);
            }

            // "N" is the adapter's value for "not used" in trip type and in the three fields
            // below. For a real trip type the shift date joins the inspection date and shift time
            // plus seconds, so shift "18:30" gives "<inspectionDate> 18:30:00"; otherwise the
            // shift date is sent as null.
            if (!tripType.equalsIgnoreCase("N")) {
                inspectionSaveModel.setTripType(tripType);
                inspectionSaveModel.setShiftDate(inspectionDate + " " + shiftTime + ":00");
            } else {
                inspectionSaveModel.setShiftDate(null);
            }

            if (!checkListTypes.equalsIgnoreCase("N"))
                inspectionSaveModel.setCheckListTypes(checkListTypes);

            if (!odoMeterCount.equalsIgnoreCase("N"))
                inspectionSaveModel.setOdoMeterCount(odoMeterCount);

            // The route id arrives as text and is parsed here; a non-numeric value throws, and the
            // catch below hides the dialog and logs it.
            if (!assignRouteId.equalsIgnoreCase("N"))
                inspectionSaveModel.setAssignRouteId(Integer.parseInt(assignRouteId));

            if (extraPenaltyTypeId != 0)
                inspectionSaveModel.setExtraPenaltyTypeId(extraPenaltyTypeId);

            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            RxJavaNetworkRequest.performAsyncRequest(service.saveDynamicInspection(inspectionSaveModel),
                    new Action1<Response<DynamicInspectionSaveModel>>() {
                        @Override
                        public void call(Response<DynamicInspectionSaveModel> inspectionSaveModelResponse) {
                            hideProgressDialog();

                            if (inspectionSaveModelResponse.code() == 200) {
                                DynamicInspectionSaveModel inspectionSaveModel = inspectionSaveModelResponse.body();
                                // On a SUCCESS status, a null image list ends with the result
                                // dialog, while a non-null list goes to uploadDocuments with the
                                // id returned in the response data; any other status shows the
                                // server message without leaving the screen.
                                if (inspectionSaveModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                                    if (attachedImages == null) {
                                        showResultDialog(inspectionSaveModel.getMessage(), true);
                                    } else {
                                        uploadDocuments(attachedImages, inspectionSaveModel.getData());
                                    }
                                } else {
                                    showResultDialog(inspectionSaveModel.getMessage(), false);
                                }
                            } else {
                                FieldAppDialog.serverErrorDialog(fragment.getActivity(), inspectionSaveModelResponse.code());
                            }
                        }
                    }, (this::handleError));
        } catch (Exception e) {
            hideProgressDialog();
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Each change to the query text re-filters the vehicle adapter; returning false leaves the
     * SearchView's default handling in place.
     */
    private void setupSearchFilter(SearchView searchView) {
        try {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    checkInListAdapter.getFilter().filter(s);
                    return false;
                }
            });
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Stores the extra penalty type id even from an empty form. Only a form with at least one
     * section replaces formModel and the adapter data; an empty one shows a toast and leaves the
     * previous form in place.
     */
    private void onFormLoaded(DynamicInspectionFormModel formModel) {
        try {
            extraPenaltyTypeId = formModel.getExtraPenaltyTypeId();
            if (formModel.getVehicleInspection().size() > 0) {
                this.formModel = formModel;
                titleAdapter.updateData(formModel.getVehicleInspection());
            } else {
                Toast.makeText(fragment.getActivity(), "Inspection list is empty", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Reads the photo from the URI saved in openCamera rather than from the result intent,
     * resolves it to a file path and hands the possibly compressed file to the adapter.
     */
    private void handleCameraResult(Intent data) {
        try {
            if (imageUri != null) {
                String imagePath = ImageFilePath.getPath(fragment.getContext(), imageUri);
                Uri fd = Uri.parse(imagePath);
                imagePath = fd.getPath();
                File picture = compressIfNeeded(imagePath);
                titleAdapter.updateImagePath(picture.toString());
            }
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Files over 1024 KB are replaced by the output of CommonCode.compressImage; for example, a
     * 2,500,000-byte photo is 2441 KB by integer division and gets compressed, while a 900 KB one
     * is returned as is.
     */
    private File compressIfNeeded(String imagePath) {
        String imageSizeLog;
        File picture = new File(imagePath);
        imageSizeLog = "=>" + picture.length() / 1024 + "Kb";
        if (picture.length() / 1024 > 1024) {
            picture = new File(CommonCode.compressImage(imagePath));
            imageSizeLog = "=>" + picture.length() / 1024 + "Kb";
        }
        return picture;
    }

    /**
     * Walks a copy of the section map item by item; the first item that fails stops the walk with
     * a toast, so nothing is submitted until every item passes. HashMap order isn't defined, so
     * details are collected in no fixed section order.
     */
    private void validateAndSubmit(List<ImagesDetails> attachedImages, Map<String, DynamicInspectionFormModel.InspectionTitle> map,
                                   String remark, String tripType, String shiftTime, String checkListTypes, String odoMeterCount,
                                   String assignRouteId) {
        try {
            Iterator it = new HashMap<>(map).entrySet().iterator();
            List<DynamicInspectionFormModel.InspectionList> mainValues;
            List<DynamicInspectionSaveModel.InspectionDetails> inspectionDetails = new ArrayList<>();

            while (it.hasNext()) {
                mainValues = ((Map.Entry<String, DynamicInspectionFormModel.InspectionTitle>) it.next()).getValue().getValues();
                for (int i = 0; i < mainValues.size(); i++) {
                    DynamicInspectionFormModel.InspectionList inspectionList = mainValues.get(i);
                    String enteredRemark = inspectionList.getEnteredRemark();
                    // A normal item that is left unchecked needs a remark explaining why; checked
                    // normal items need nothing.
                    if (inspectionList.getShowType().equalsIgnoreCase("SHOW_TYPE_NORMAL_VIEW")) {
                        if (!inspectionList.isChecked() && enteredRemark.isEmpty()) {
                            Toast.makeText(fragment.getContext(), "Please enter Remarks for all unChecked boxes", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (!isInputValid(inspectionList)) {
                        Toast.makeText(fragment.getContext(), "Please enter all values", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only exceptions are reported: unchecked normal items, every drop-down item
                    // and every extra-column item become details, so a section of three normal
                    // items with one unchecked contributes a single detail.
                    if (inspectionList.getShowType().equalsIgnoreCase("SHOW_TYPE_NORMAL_VIEW")
                            && !inspectionList.isChecked()) {
                        inspectionDetails.add(buildPenaltyDetails(inspectionList));
                    } else if (inspectionList.getShowType().equalsIgnoreCase("SHOW_TYPE_DROP_DOWN")) {
                        inspectionDetails.add(buildPenaltyDetails(inspectionList));
                    } else if (inspectionList.getShowType().equalsIgnoreCase("SHOW_TYPE_EXTRA_COLUMN")) {
                        inspectionDetails.add(buildExtraColumnDetails(inspectionList));
                    }
                }
            }
            it.remove();
            // Submission waits for the user to confirm; cancelling drops the collected details and
            // leaves the form as it is.
            FieldAppDialog.showDialog(fragment.getActivity(),
                    fragment.getString(R.string.msg_inspection_submit), fragment.getString(R.string.txt_okay),
                    fragment.getString(R.string.button_cancel),
                    () -> submitInspection(inspectionDetails, attachedImages, remark, tripType, shiftTime, checkListTypes,
                            odoMeterCount, assignRouteId), () -> {
                    });
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Builds one input entry per drop-down, Date or checkBox column, with its column name, id and
     * value, and skips columns of any other type.
     */
    private DynamicInspectionSaveModel.InspectionDetails buildExtraColumnDetails(DynamicInspectionFormModel.InspectionList inspectionList) {
        DynamicInspectionSaveModel.InspectionDetails inspectionDetails = new
                DynamicInspectionSaveModel.InspectionDetails();
        inspectionDetails.setPenaltyId(inspectionList.getId());
        inspectionDetails.setRemarks(inspectionList.getEnteredRemark());
        List<DynamicInspectionSaveModel.InputDetails> listInputDetails = new ArrayList<>();
        List<DynamicInspectionFormModel.ExtraColumnNames> extraColumnNames = inspectionList.getExtraColumnNames();
        DynamicInspectionSaveModel.InputDetails inputDetail;

        for (int i = 0; i < extraColumnNames.size(); i++) {
            if (extraColumnNames.get(i).getInputType().equalsIgnoreCase("dropDown")) {
                inputDetail = new DynamicInspectionSaveModel.InputDetails();
                inputDetail.setKey(extraColumnNames.get(i).getColumnName());
                inputDetail.setValue(extraColumnNames.get(i).getSpinnerItem());
                inputDetail.setId(extraColumnNames.get(i).getId());
                listInputDetails.add(inputDetail);
            } else if (extraColumnNames.get(i).getInputType().equalsIgnoreCase("Date")) {
                inputDetail = new DynamicInspectionSaveModel.InputDetails();
                inputDetail.setKey(extraColumnNames.get(i).getColumnName());
                inputDetail.setValue(extraColumnNames.get(i).getSelectedDate());
                inputDetail.setId(extraColumnNames.get(i).getId());
                listInputDetails.add(inputDetail);
            } else if (extraColumnNames.get(i).getInputType().equalsIgnoreCase("checkBox")) {
                // For checkbox columns the item's name is stored in the detail's vehicle-id field.
                inspectionDetails.setVehicleId(inspectionList.getName());
                inputDetail = new DynamicInspectionSaveModel.InputDetails();
                inputDetail.setKey(extraColumnNames.get(i).getColumnName());
                // The first column reads option 1 and every later column reads option 2. Each
                // checked option records its column name as the selected value, so with columns A
                // (option 1 on) and B (option 2 off) A becomes "Yes", B becomes "No" and the
                // selected value is "A"; if both are on, B, written later, is kept.
                if (i == 0) {
                    if (extraColumnNames.get(i).isCheckOption1()) {
                        inputDetail.setValue("Yes");
                        inspectionDetails.setSelectedValue(extraColumnNames.get(i).getColumnName());
                    } else {
                        inputDetail.setValue("No");
                    }
                } else {
                    if (extraColumnNames.get(i).isCheckOption2()) {
                        inputDetail.setValue("Yes");
                        inspectionDetails.setSelectedValue(extraColumnNames.get(i).getColumnName());
                    } else {
                        inputDetail.setValue("No");
                    }
                }
                inputDetail.setId(extraColumnNames.get(i).getId());
                listInputDetails.add(inputDetail);
            }
        }

        inspectionDetails.setInputDetails(listInputDetails);
        return inspectionDetails;
    }

    /**
     * Uploads the attached images as multipart parts for the inspection id returned by the save
     * call (data), sending user, branch, type "D" and the image names as text fields.
     */
    private void uploadDocuments(List<ImagesDetails> attachedImages, int data) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            Map<String, RequestBody> map = new HashMap<>();
            RequestBody senderType = createRequestBody("FieldApp");
            RequestBody accessTypeConfig = createRequestBody(databaseHelper.mDatabaseHelperPresenter.
                    getUserProfile().getAppLoginUserType());
            RequestBody profileId = createRequestBody(String.valueOf(databaseHelper.mDatabaseHelperPresenter.
                    getUserProfile().getUserId()));
            RequestBody branch = createRequestBody(String.valueOf(branchId));
            RequestBody inspectedId = createRequestBody(String.valueOf(data));
            RequestBody type = createRequestBody("D");

            MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[attachedImages.size()];
            String imageName = "";
            // Image names are joined with commas and the last comma is cut off below, so "front"
            // and "rear" are sent as "front,rear".
            for (int index = 0; index < attachedImages.size(); index++) {
                imageName = imageName + attachedImages.get(index).getImageName() + ",";
                surveyImagesParts[index] = attachedImages.get(index).getPart();
            }
            map.put("profileId", profileId);
            map.put("branchId", branch);
            map.put("inspectionId", inspectedId);
            map.put("inspectionType", type);
            map.put("typeOfUploadDoc", createRequestBody(imageName.substring(0, imageName.length() - 1)));
            map.put("senderType", senderType);
            map.put("accessTypeConfig", accessTypeConfig);
            RxJavaNetworkRequest.performAsyncRequest(service.addDocuments(surveyImagesParts, map),
                    (documentsResponse) -> {
                        int code = documentsResponse.code();
                        hideProgressDialog();
                        if (code == 200) {
                            onSubmitResponse(documentsResponse.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getContext(), code);
                        }
                    }, (throwable) -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getContext(), throwable);
                    });
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * An upload counts as successful only when the response status reads "SUCCESS"; otherwise the
     * server message is shown and the screen stays put.
     */
    private void onSubmitResponse(ResponseModel responseModel) {
        try {
            if (responseModel.getStatus().equalsIgnoreCase("SUCCESS"))
                showResultDialog(fragment.getString(R.string.inspection_submit_success), true);
            else
                showResultDialog(responseModel.getMessage(), false);
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }

    /**
     * Only a success leaves the current inspection: direct mode closes the activity and search
     * mode resets for the next vehicle; after a failure, OK just closes the dialog.
     */
    private void showResultDialog(String message, boolean isSuccess) {
        FieldAppDialog.showDialog(fragment.getContext(), message, fragment.getString(R.string.txt_okay),
                () -> {
                    if (isSuccess) {
                        if (new ReadConfigurationPreference(fragment.getContext()).getInspectionFormNeed().equalsIgnoreCase("D"))
                            fragment.getActivity().finish();
                        else
                            resetInspection();
                    }
                });
    }

    /**
     * The adapter is attached to the spinner before it is filled; shift times are added after
     * CommonCode.removeDuplicateData, so repeated times across shifts appear once.
     */
    private void populateShiftSpinner(ShiftTimeResponse responseModel, Spinner shiftSpinner) {
        try {
            ArrayAdapter<String> shiftArray = new ArrayAdapter<>(Objects.requireNonNull(fragment.
                    getActivity()), R.layout.spinner_adapter_default);
            shiftArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            shiftSpinner.setAdapter(shiftArray);
            List<String> shiftList = new ArrayList<>();

            for (int i = 0; i < responseModel.getShift().size(); i++) {
                shiftList.add(responseModel.getShift().get(i).getShiftTime());
            }
            shiftArray.addAll(CommonCode.removeDuplicateData(shiftList));
            shiftArray.notifyDataSetChanged();
        } catch (Exception e) {
            CommonCode.log("ShellInspectionFragment", e);
        }
    }
}
