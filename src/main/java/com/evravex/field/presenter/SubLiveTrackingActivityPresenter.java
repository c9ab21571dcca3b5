package com.evravex.field.presenter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evravex.field.R;
import com.evravex.field.activity.EditRouteActivity;
import com.evravex.field.activity.IndividualLiveTrackingActivity;
import com.evravex.field.activity.SubLiveTrackingActivity;
import com.evravex.field.activity.ViewMapMMIActivity;
import com.evravex.field.adapter.FullScreenImageAdapter;
import com.evravex.field.adapter.SubLiveTrackingAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.AddEmployeeModel;
import com.evravex.field.model.AddOrRemoveEscortModel;
import com.evravex.field.model.BoardingStatusModel;
import com.evravex.field.model.CheckedInEscortModel;
import com.evravex.field.model.CloseRouteModel;
import com.evravex.field.model.EFmFmAssignRoute;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.EFmFmEmployeeTravelRequest;
import com.evravex.field.model.EFmFmRouteAreaMapping;
import com.evravex.field.model.EFmFmZoneMaster;
import com.evravex.field.model.EditRouteRequestModel;
import com.evravex.field.model.EndTripModel;
import com.evravex.field.model.LiveTrackingEmployeeDetailModel;
import com.evravex.field.model.MultiFacilityModel;
import com.evravex.field.model.RHMModel;
import com.evravex.field.model.RouteHazardModel;
import com.evravex.field.model.RouteHazardResponseModel;
import com.evravex.field.model.SpecialRouteModel;
import com.evravex.field.model.StartTripModel;
import com.evravex.field.model.SubLiveTrackingModel;
import com.evravex.field.model.SubLiveTrackingRouteDetailModel;
import com.evravex.field.model.ViewDocumentResponseModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.FullScreenInterface;
import com.evravex.field.view.SubLiveTrackingActivityView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;

/**
 * Controller class to handle all task related to SubLiveTracking Activity.
 */

public class SubLiveTrackingActivityPresenter implements SubLiveTrackingActivityView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Facility list cached from the database by getMultiFacilityList; getFacilityIdAt reads it by
     * spinner index, so it must hold the same order as the spinner's names. Being static, it is
     * shared by every presenter instance and keeps its last value after the screen closes.
     */
    private static ArrayList<MultiFacilityModel> multiFacilityList;
    /**
     * Holds only the latest request's subscription; each new request overwrites it, so
     * rxUnSubscribe can cancel only the most recent call.
     */
    private Subscription subscription;
    /**
     * Created empty in the constructor, filled by addApplications after a load and given a
     * filtered list by setFilter while searching.
     */
    private SubLiveTrackingAdapter routeAdapter;
    /**
     * Master list of routes, rebuilt on every load. Positions handed to addEmployeeDialog,
     * onServerCallAddEmployee and onJsonCloseBucket index into it, and search filters read from it
     * without changing it.
     */
    private List<SubLiveTrackingRouteDetailModel> routeDetails;
    /**
     * Assigned in initViews rather than the constructor, so onJsonCloseBucket and the trip alert
     * rely on initViews having run first.
     */
    private SavePreference savePreference;
    private DatabaseHelper databaseHelper;
    /**
     * One ProgressDialog reused by every request; show and hide calls from overlapping requests
     * act on this same dialog.
     */
    private ProgressDialog progressDialog;
    private ReadConfigurationPreference readConfigurationPreference;
    /**
     * Source of the intent extras (zone id, facility ids, vendor id, trip type, search options)
     * that each request reads fresh at call time.
     */
    private SubLiveTrackingActivity activity;
    /**
     * Set only by loadRoutes when the intent marks a search result. Compared with the
     * advanceSearch string to choose between the advance and the normal endpoint, and sent as the
     * request's search type. Static, so a value set by an earlier screen stays until replaced.
     */
    private static String searchType;
    /**
     * Sent as the search text of the normal search request; set together with searchType in
     * loadRoutes.
     */
    private static String searchText;
    /**
     * Written by doServerCallEditRoute and by every row parsed in onJsonResponseSubLiveTracking,
     * so after a load it holds the last listed route's id until an edit call sets it.
     * openEditRouteActivity passes it to EditRouteActivity.
     */
    private static int assignRouteId;
    private TextView totalRoutesText, pleaseWaitText;
    /**
     * Shown once routes arrive; holds totalRoutesText.
     */
    private LinearLayout routeCountHolder;
    /**
     * Assigned in initViews; hideProgressDialog stops its refresh spinner after every request.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * ViewInterface to presenter constructor
     *
     * @param activity Instance of SubLiveTrackingActivity.
     */
    public SubLiveTrackingActivityPresenter(SubLiveTrackingActivity activity) {
        // Only objects that need no views are built here; view lookups happen in initViews.
        this.activity = activity;
        routeDetails = new ArrayList<>();
        // The adapter starts with its own empty list, separate from routeDetails, and gets rows
        // when the first response arrives.
        routeAdapter = new SubLiveTrackingAdapter(activity, new ArrayList<>());
        // Shared database helper; its presenter supplies the user profile, the facility list and
        // the combined facility ids read throughout the requests.
        databaseHelper = DatabaseHelper.getInstance(activity);
        readConfigurationPreference = new ReadConfigurationPreference(activity);
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Close activity close animation.
     */
    @Override
    public void activityCloseAnimation() {
        // Plays the left_to_right and right_to_left animations; onOptionItemSelected calls it
        // right after finish() so the closing screen slides out with them.
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Add employee to any bucket dialog interface.
     *
     * @param routePosition adapter position.
     * @param type          Drop / Pickup mode.
     */
    @Override
    public void addEmployeeDialog(int routePosition, String type) {

        // Built anew on each call, so every opening starts with empty fields.
        Dialog dialog;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.add_employee_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        Button addEmployee = dialog.findViewById(R.id.addEmployee);
        Button addEmployee_cancel = dialog.findViewById(R.id.addEmployee_cancel);
        Spinner facilitySpinner = dialog.findViewById(R.id.spinner_facility_select);
        // Spinner items are facility names in the order of multiFacilityList, which
        // getMultiFacilityList reloads here; the selected index therefore maps straight to
        // getFacilityIdAt.
        ArrayAdapter<String> facilitySpinnerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, getMultiFacilityList());
        facilitySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        facilitySpinner.setAdapter(facilitySpinnerAdapter);
        // Preselects the facility of the route at routePosition by matching its name against the
        // spinner items.
        facilitySpinner.setSelection(facilitySpinnerAdapter.getPosition(routeDetails.get(routePosition).getFacilityName()));
        EditText edit_employeeId = dialog.findViewById(R.id.edit_empId);
        EditText edit_seqTime = dialog.findViewById(R.id.edit_sequence_time);
        EditText edit_seqNumber = dialog.findViewById(R.id.edit_sequence_number);

        // A DROP request shows the sequence number field and hides the time field; any other type
        // keeps the layout's own visibility.
        if (type.equalsIgnoreCase("DROP")) {
            edit_seqNumber.setVisibility(View.VISIBLE);
            edit_seqTime.setVisibility(View.GONE);
        }
        // Tapping the time field opens a time picker that writes the chosen time into
        // edit_seqTime.
        edit_seqTime.setOnClickListener(view -> CommonCode.showTimePickerDialog(activity, edit_seqTime));

        addEmployee.setOnClickListener(v -> {

            // Values are read when Add is tapped, not when the dialog opens, so they reflect the
            // final input.
            String employeeId = edit_employeeId.getText().toString().trim();
            String seqTime = edit_seqTime.getText().toString().trim();

            //Drop Condition
            if (type.equalsIgnoreCase("DROP")) {
                // Drop needs both an employee id and a sequence number; the number travels in the
                // sequenceNumber parameter of the request.
                if (edit_employeeId.length() > 0 && edit_seqNumber.length() > 0) {
                    dialog.dismiss();
                    // The progress dialog is shown here because onServerCallAddEmployee does not
                    // show it, while its callbacks do hide it.
                    showProgressDialog();
                    String seqNumber = edit_seqNumber.getText().toString().trim();
                    int combinedFacilityIds = getFacilityIdAt(facilitySpinner.getSelectedItemPosition());
                    onServerCallAddEmployee(employeeId, seqNumber, combinedFacilityIds, routePosition);
                } else {
                    // The dialog stays open on a validation failure so the user can fill the
                    // missing field.
                    Toast.makeText(activity, "All Fields Mandatory", Toast.LENGTH_SHORT).show();
                }
            } else {
                //Pickup condition
                if (edit_employeeId.length() > 0 && seqTime.length() > 0) {
                    dialog.dismiss();
                    showProgressDialog();
                    int combinedFacilityIds = getFacilityIdAt(facilitySpinner.getSelectedItemPosition());
                    // For pickup the picked time text is sent in the same sequenceNumber parameter
                    // that drop uses for its number.
                    onServerCallAddEmployee(employeeId, seqTime, combinedFacilityIds, routePosition);
                } else {
                    Toast.makeText(activity, "All Fields Mandatory", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Cancel only closes the dialog; no request is made.
        addEmployee_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Show confirmation alert for edit route.
     *
     * @param routeModel instance.
     * @param position   adapter position.
     */
    @Override
    public void askConfirmationForEditRoute(SubLiveTrackingRouteDetailModel routeModel, int position) {
        try {
            // Only OK starts the edit request; Cancel runs an empty action. An exception while
            // building the dialog is logged and nothing else happens.
            FieldAppDialog.showDialog(activity,
                    activity.getString(R.string.msg_edit_route_confirmation),
                    activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel),
                    () -> doServerCallEditRoute(routeModel, position),
                    () -> {
                    });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Api handling for edit route.
     *
     * @param routeModel instance.
     * @param position   adapter position.
     */
    @Override
    public void doServerCallEditRoute(SubLiveTrackingRouteDetailModel routeModel, int position) {
        try {
            // Shown before the request is built so a build failure can hide it in the catch below.
            showProgressDialog();
            // The base URL is switched to the branch URI before createService so the new service
            // targets that branch; every request method repeats this pair.
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EditRouteRequestModel editRouteRequestModel = new EditRouteRequestModel();
            EFmFmClientBranchPO EFmFmClientBranchPO = new EFmFmClientBranchPO();
            EFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            // Also stored in the static assignRouteId, which openEditRouteActivity later passes to
            // EditRouteActivity.
            assignRouteId = routeModel.getAssignRouteId();
            editRouteRequestModel.seteFmFmClientBranchPO(EFmFmClientBranchPO);
            editRouteRequestModel.setAssignRouteId(assignRouteId);
            editRouteRequestModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());

            // Vendor id by user type: supervisor takes the profile's vendor id, escort and
            // transport take the INTENT_VENDOR_ID extra (0 when absent), and any other type keeps
            // 0.
            int vendorId = 0;
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                vendorId = databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId();
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
                vendorId = activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0);
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                vendorId = activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0);
            }

            // A vendor id of 0 sends the intent's combined facility ids and uses
            // allRouteEditRoute; any other value sends the vendor id and uses fieldAppEditRoute.
            // For example, a transport user opened with INTENT_VENDOR_ID 12 goes to
            // fieldAppEditRoute with vendor 12.
            if (vendorId == 0) {
                editRouteRequestModel.setCombinedFacility(activity.getIntent().getStringExtra("INTENT_SELECTED_FACILITY_IDS"));
            } else {
                editRouteRequestModel.setVendorId(vendorId);
            }
            editRouteRequestModel.setSenderType("FieldApp");
            editRouteRequestModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            Observable<Response<EditRouteRequestModel>> observable = vendorId == 0
                    ? retrofitServiceInterface.allRouteEditRoute(editRouteRequestModel)
                    : retrofitServiceInterface.fieldAppEditRoute(editRouteRequestModel);

            // The success callback hides the progress dialog, passes a 200 body to
            // onJsonResponseEditRoute and shows serverErrorDialog for any other status code.
            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                hideProgressDialog();
                int responceCode = data.code();
                if (responceCode == 200) {
                    onJsonResponseEditRoute(data.body(), routeModel);
                } else {
                    FieldAppDialog.serverErrorDialog(activity, responceCode);
                }
            }, (error) -> {
                hideProgressDialog();
                // Network errors go to onJsonErrorEditRoute, which shows the exception dialog.
                onJsonErrorEditRoute(error);
            });
        } catch (Exception e) {
            // A failure while building the request closes the progress dialog and shows its
            // message; appending "" turns a null message into the text "null".
            hideProgressDialog();
            showErrorDialog(e.getMessage() + "");
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Api handling for add or remove escort.
     *
     * @param routeModel    instance.
     * @param escortCheckId escort Id.
     * @param isAddEscort   escort add or remove.
     */
    @Override
    public void doServerCallRemoveEscort(SubLiveTrackingRouteDetailModel routeModel, String escortCheckId, boolean isAddEscort) {
        try {
            // Shown before the request is built; note the outer catch below only logs, so a build
            // failure leaves this dialog up.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            AddOrRemoveEscortModel addorRemoveModel = new AddOrRemoveEscortModel();
            EFmFmClientBranchPO EFmFmClientBranchPO = new EFmFmClientBranchPO();
            EFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            addorRemoveModel.setmEFmFmClientBranchPO(EFmFmClientBranchPO);
            addorRemoveModel.setmUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            addorRemoveModel.setmAssignRouteId(routeModel.getAssignRouteId());
            // This local searchType shadows the static field and only selects the request mode,
            // "addEscort" or "removeEscort".
            String searchType = "addEscort";
            if (!isAddEscort) {
                searchType = "removeEscort";
            }
            addorRemoveModel.setmSearchType(searchType);
            // escortCheckId must be numeric text; the add path builds it from an int with "" + id
            // and the remove path passes the route's stored check-in id.
            addorRemoveModel.setmEscortCheckInId(Integer.parseInt(escortCheckId));
            // Facility scope comes from the INTENT_SELECTED_FACILITY_IDS extra, as in the close
            // and hazard requests.
            addorRemoveModel.setmCombinedFacilityIDs(activity.getIntent().getStringExtra("INTENT_SELECTED_FACILITY_IDS"));
            addorRemoveModel.setSenderType("FieldApp");
            addorRemoveModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            Observable<Response<AddOrRemoveEscortModel>> observable =
                    retrofitServiceInterface.addOrRemoveEscort(addorRemoveModel);
            // Captured for the callback, which uses it to pick the added or removed message.
            boolean finalIsAddEscort = isAddEscort;
            // A 200 body goes to onJsonResponseEscortAdd, which toasts and reloads the routes on
            // success; exceptions in this callback are printed after hiding the dialog.
            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                try {
                    hideProgressDialog();
                    int responceCode = data.code();
                    if (responceCode == 200) {
                        onJsonResponseEscortAdd(data.body(), finalIsAddEscort);
                    } else {
                        FieldAppDialog.serverErrorDialog(activity, responceCode);
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }, (error) -> {
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(activity, error);
            });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Api handling for special / normal route allocation.
     *
     * @param routeModel      instance.
     * @param isSpecialAssign true if the route is currently special.
     */
    public void doServerCallSpecialRouteFunction(SubLiveTrackingRouteDetailModel routeModel, boolean isSpecialAssign) {
        try {
            // Shown here and hidden by both callbacks below.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            SpecialRouteModel specialRouteModel = new SpecialRouteModel();
            specialRouteModel.setAssignRouteId(routeModel.getAssignRouteId());
            // The flag is flipped: true (route currently special) sends 0, false sends 1. A route
            // whose getIsSpecialRoute() is 0 reaches here with false from showSpecialRouteDialog
            // and so sends 1.
            specialRouteModel.setIsSpecialRoute(isSpecialAssign ? 0 : 1);
            // The request carries only the route id, the new flag and the user id, without branch
            // or facility data.
            specialRouteModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            Observable<Response<SpecialRouteModel>> observable =
                    retrofitServiceInterface.allocateSpecialRoute(specialRouteModel);
            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                hideProgressDialog();
                int responceCode = data.code();
                if (responceCode == 200) {
                    // handleSpecialRouteResponse receives the original flag to choose its success
                    // message, then reloads the routes.
                    handleSpecialRouteResponse(data.body(), isSpecialAssign);
                } else {
                    FieldAppDialog.serverErrorDialog(activity, responceCode);
                }
            }, (error) -> {
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(activity, error);
            });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * RI boarding status update.
     *
     * @param boardingStatus boarding status.
     * @param empMdl         instance.
     * @param assignRouteId  assign route id.
     */
    @Override
    public void doServerCallUpdateBoardingStatus(Object boardingStatus, LiveTrackingEmployeeDetailModel empMdl, int assignRouteId) {
        // No progress dialog is shown for this request; success ends with a toast from
        // handleBoardingStatusResponse.
        try {
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            BoardingStatusModel boardStausRequestModel = new BoardingStatusModel();
            EFmFmEmployeeTravelRequest employeeRequest = new EFmFmEmployeeTravelRequest();
            // Only the request id of the employee is sent, wrapped in a travel request object.
            employeeRequest.setRequestId(empMdl.getRequestId());
            boardStausRequestModel.seteFmFmEmployeeTravelRequest(employeeRequest);
            EFmFmAssignRoute assignRoute = new EFmFmAssignRoute();
            assignRoute.setAssignRouteId(assignRouteId);
            boardStausRequestModel.setEfmFmAssignRoute(assignRoute);

            // boardingStatus arrives as an Object and is compared with equals against the exact
            // labels: "Picked Up" sends "B", "Dropped" sends "D", "No Show" sends "NO"; any other
            // value leaves the flag unset.
            if (boardingStatus.equals("Picked Up")) {
                boardStausRequestModel.setBoardedFlg("B");
            } else if (boardingStatus.equals("Dropped")) {
                boardStausRequestModel.setBoardedFlg("D");
            } else if (boardingStatus.equals("No Show")) {
                boardStausRequestModel.setBoardedFlg("NO");
            }

            boardStausRequestModel.setBranchId(new ReadPreference(activity).getBranchId());
            boardStausRequestModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            // Only escort users get appLoginUserType set, and only they go to
            // escortUpdateBoardingStatus; every other type uses fieldAppUpdateBoardingStatus.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort"))
                boardStausRequestModel.setAppLoginUserType("escort");

            boardStausRequestModel.setSenderType("FieldApp");
            boardStausRequestModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            Observable<Response<BoardingStatusModel>> observable = databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")
                    ? retrofitServiceInterface.escortUpdateBoardingStatus(boardStausRequestModel)
                    : retrofitServiceInterface.fieldAppUpdateBoardingStatus(boardStausRequestModel);
            // A 200 body goes to handleBoardingStatusResponse; other codes show serverErrorDialog.
            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                int responceCode = data.code();
                if (responceCode == 200) {
                    handleBoardingStatusResponse(data.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, responceCode);
                }
            }, this::onJsonErrorSubLiveTracking);
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Search by employee Id.
     *
     * @param routeDetailModel Filtered search by model.
     * @param empId            employee id.
     * @return true if any employee id of the route starts with the given text.
     */
    @Override
    public boolean getEmployeeIdForSearch(SubLiveTrackingRouteDetailModel routeDetailModel, String empId) {
        // Case-insensitive prefix match on employee ids: "ab" matches "AB123" but not "XAB1". The
        // loop keeps going after a match without changing the result; a route with no employees
        // returns false, and empty text matches any route with at least one employee.
        boolean status = false;
        for (int j = 0; j < routeDetailModel.getEmpDetails().size(); j++) {
            if (routeDetailModel.getEmpDetails().get(j).getEmployeeId().toLowerCase().startsWith(empId.toLowerCase())) {
                status = true;
            }
        }
        return status;
    }

    /**
     * Response multi facility list
     *
     * @return list of multi facilities.
     */
    @Override
    public List<String> getMultiFacilityList() {
        // Reloads the static list on every call, so the spinner built from this result and
        // getFacilityIdAt read the same snapshot unless another call reloads it in between.
        multiFacilityList = databaseHelper.mDatabaseHelperPresenter.getMultiFacilityModel();
        List<String> facilityList = new ArrayList<>();
        for (int i = 0; i < multiFacilityList.size(); i++) {
            // Only names are returned; ids stay in multiFacilityList at the same index.
            facilityList.add(multiFacilityList.get(i).getFacilityName());

        }
        return facilityList;
    }

    /**
     * Left empty; the search menu is handled through onOptionItemSelected, which calls searchTrip.
     */
    @Override
    public void onMenuSearchClick(Menu menu, MenuInflater menuInflater) {

    }

    /**
     * Dismiss progress dialog.
     */
    @Override
    public void hideProgressDialog() {
        // One call ends both loading indicators, the progress dialog and the pull-to-refresh
        // spinner; swipeRefreshLayout is assigned in initViews, so this needs initViews to have
        // run.
        progressDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Initial setup of Routes.
     */
    @Override
    public void initViews() {
        // Views are looked up here, after the activity has set its layout, and kept in fields for
        // the response handlers.
        totalRoutesText = activity.findViewById(R.id.tv_live_tracking_total_number_of_route);
        RecyclerView recycleView = activity.findViewById(R.id.recycle_view_sub_live_tracking);
        routeCountHolder = activity.findViewById(R.id.linear_layout_live_tracking_total_route_count_holder);
        // The list uses the adapter built in the constructor, so rows filled later appear without
        // setting a new adapter.
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setAdapter(routeAdapter);

        //Pull to refresh
        swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_sub_live_tracking);
        // This presenter is the refresh listener, so a pull runs onRefresh and then loadRoutes.
        swipeRefreshLayout.setOnRefreshListener(this);

        // Created here, before loadRoutes, so the handlers that record a result change have it
        // when responses arrive.
        savePreference = new SavePreference(activity);
        pleaseWaitText = activity.findViewById(R.id.tv_sub_live_tracking_msg_please_wait);
        // The first load runs last, once pleaseWaitText exists, because loadRoutes and the
        // response handlers write to it.
        loadRoutes();
    }

    /**
     * Asks for an odometer reading and then starts or ends the trip according to the button's
     * current label.
     */
    @Override
    public void odometerReadingDialog(final Button btnTrip, int assignRouteId) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_odometer_reading);
        // Not cancelable by back press or outside touch, so only OK or Cancel closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final EditText etOdometerReading = (EditText) dialog.findViewById(R.id.tv_odometer_reading);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOdometerValidate);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnOdometerCancel);

        btnOk.setOnClickListener(view -> {
            // Any non-empty text is accepted here; the trip methods convert it with
            // Integer.parseInt.
            if (etOdometerReading.getText().toString().length() > 0) {
                dialog.dismiss();
                // The action follows the button label. Starting records
                // tripStartWithOdometerReading(true) so that onButtonStartTripClick later asks for
                // a reading again at the end.
                if (btnTrip.getText().toString().equalsIgnoreCase("start trip")) {
                    new SavePreference(activity).tripStartWithOdometerReading(true);
                    onServiceCallStartTrip(btnTrip, assignRouteId, etOdometerReading.getText().toString());
                } else if (btnTrip.getText().toString().equalsIgnoreCase("end trip")) {
                    // Ending sends the typed value as the end reading; a label that is neither
                    // start nor end only closes the dialog.
                    onServiceCallEndTrip(btnTrip, assignRouteId, etOdometerReading.getText().toString());
                }
            } else {
                Toast.makeText(activity, "Please enter Odometer Reading", Toast.LENGTH_LONG).show();
            }
        });

        // Cancel closes the dialog and leaves the trip unchanged.
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Back press callback from child activity.
     *
     * @param requestCode Request code.
     * @param resultCode  Result code.
     * @param data        Intent data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Refresh list.
        if (resultCode == Constant.REQUEST_CODE_EDIT_ROUTE) {
            // Both lists are cleared before reloading so stale rows do not show while the request
            // runs. The refresh happens only when the returned result code equals
            // REQUEST_CODE_EDIT_ROUTE.
            routeDetails.clear();
            routeAdapter.clearList();
            // Uses the same endpoint choice as loadRoutes, based on the stored searchType.
            if (searchType.equalsIgnoreCase(activity.getString(R.string.advanceSearch))) {
                onServiceCallAdvanceSearch();
            } else {
                onServiceCallNormalSearchRoute();
            }
        }

    }

    /**
     * Boarding Status callback.
     *
     * @param boardingSelectedValue instance.
     * @param empMdl                Adapter position.
     * @param assignRouteId         Assign Id.
     */
    @Override
    public void onBoardingStatusClick(Object boardingSelectedValue, LiveTrackingEmployeeDetailModel empMdl, int assignRouteId) {
        // Passes the selection straight to the update request, which runs without a progress
        // dialog.
        doServerCallUpdateBoardingStatus(boardingSelectedValue, empMdl, assignRouteId);
    }

    /**
     * Close  route api.
     *
     * @param assignRouteId instance.
     * @param layoutPosition   adapter position.
     */
    @Override
    public void onButtonCloseRouteClick(int assignRouteId, int layoutPosition) {
        try {
            // Shown before the request is built and hidden by both callbacks.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            CloseRouteModel closeRouteModel = new CloseRouteModel();
            EFmFmClientBranchPO EFmFmClientBranchPO = new EFmFmClientBranchPO();
            EFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            closeRouteModel.seteFmFmClientBranchPO(EFmFmClientBranchPO);
            closeRouteModel.setAssignRouteId(assignRouteId);
            closeRouteModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            // The request is scoped to the facilities given by the INTENT_SELECTED_FACILITY_IDS
            // extra.
            closeRouteModel.setCombinedFacility(activity.getIntent().getStringExtra("INTENT_SELECTED_FACILITY_IDS"));
            closeRouteModel.setSenderType("FieldApp");
            closeRouteModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            closeRouteModel.setSenderType("FieldApp");
            closeRouteModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            Observable<Response<CloseRouteModel>> observable = retrofitServiceInterface.fieldAppCloseBucket(closeRouteModel);

            // A 200 body goes to onJsonCloseBucket with the row position so the row can be marked
            // closed locally; exceptions in this callback are dropped silently.
            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                try {
                    hideProgressDialog();
                    int responceCode = data.code();
                    if (responceCode == 200) {
                        onJsonCloseBucket(data.body(), layoutPosition);
                    } else {
                        FieldAppDialog.serverErrorDialog(activity, responceCode);
                    }
                } catch (Exception e) {
                }
            }, (error) -> {
                hideProgressDialog();
                // Network errors hide the progress dialog and show the exception dialog.
                onJsonErrorSubLiveTracking(error);
            });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Ask for edit route confirmation before action.
     *
     * @param model    instance.
     * @param position Adapter position.
     */
    @Override
    public void onButtonEditRouteClick(SubLiveTrackingRouteDetailModel model, int position) {
        // The edit request runs only after the user confirms.
        askConfirmationForEditRoute(model, position);
    }

    /**
     * Routes the trip button by its label. A start asks for an odometer reading only for
     * non-supervisor users on STANDBY or SHUTTLE trips and otherwise starts with "0"; an end asks
     * for a reading only if the start recorded one.
     */
    public void onButtonStartTripClick(final Button btnTrip, int assignRouteId, String tripType, int odometerReading) {
        if (btnTrip.getText().toString().equalsIgnoreCase("start trip")) {
            // For example, a transport user on a "shuttle" trip gets the reading dialog, while a
            // supervisor on "SHUTTLE" or any user with a null trip type starts at once with "0".
            if (!databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor") && tripType != null
                    && (tripType.equalsIgnoreCase("STANDBY") || tripType.equalsIgnoreCase("SHUTTLE"))) {
                odometerReadingDialog(btnTrip, assignRouteId);
            } else {
                // Start trip without odometer reading
                onServiceCallStartTrip(btnTrip, assignRouteId, "0");
            }
        } else if (btnTrip.getText().toString().equalsIgnoreCase("end trip")) {
            // A trip started with a typed reading ends through the same dialog with the end
            // reading. Any other end sends a reading of "0".
            if (new ReadPreference(activity).isStartedWithOdometerReading()) {
                odometerReadingDialog(btnTrip, assignRouteId);
            } else {
                onServiceCallEndTrip(btnTrip, assignRouteId, "0");
            }
        }
    }

    /**
     * Handle view map click.
     *
     * @param assignRouteId Route assign id.
     * @param vehicleNumber Route name shown on the map.
     */
    @Override
    public void onButtonViewMapClick(int assignRouteId, String vehicleNumber) {
        // The target screen depends on the map client preference.
        Intent mapIntent = null;
        try {

            // The comparison with "Google" ignores case; any other value opens ViewMapMMIActivity.
            // Both screens get the same route id and name extras.
            if (new ReadPreference(activity).getMapClient().equalsIgnoreCase("Google")) {
                //Google map
                mapIntent = new Intent(activity, IndividualLiveTrackingActivity.class);
            } else {
                //MMI map
                mapIntent = new Intent(activity, ViewMapMMIActivity.class);
            }
            mapIntent.putExtra("INTENT_ASSIGN_ROUTE_ID", assignRouteId);
            mapIntent.putExtra("INTENT_ROUTE_NAME", vehicleNumber);
            // A plain start, not for a result, so returning from the map does not refresh the
            // list.
            activity.startActivity(mapIntent);

        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Handle escort add / remove click.
     *
     * @param routeModel instance.
     * @param judgement  1 or 2 to add an escort, 3 to remove it.
     */
    @Override
    public void onEscortClick(SubLiveTrackingRouteDetailModel routeModel, int judgement) {

        // Values 1 and 2 both start the add flow and 3 the remove flow; any other value does
        // nothing.
        if (judgement == 1 || judgement == 2) {
            showEscortAddAlert(routeModel);
        } else if (judgement == 3) {
            showEscortRemoveAlert(routeModel);
        }
    }

    /**
     * Close bucket response handling.
     *
     * @param data           response data.
     * @param selectedBucket selected Bucket.
     */
    @Override
    public void onJsonCloseBucket(CloseRouteModel data, int selectedBucket) {
        // On success the row at selectedBucket is marked with bucketStatus "Y" locally instead of
        // reloading; the adapter is notified and a result change is recorded in preferences.
        if (data.getStatus().equalsIgnoreCase("SUCCESS")) {
            routeDetails.get(selectedBucket).setBucketStatus("Y");
            routeAdapter.notifyDataSetChanged();
            savePreference.setResultChange(true);
            Toast.makeText(activity, "Bucket closed successfully.", Toast.LENGTH_SHORT).show();
        } else if (data.getStatus().equalsIgnoreCase("notClose")) {
            showAlertDialog(data.getErrorMessage());
        } else if (data.getStatus().equalsIgnoreCase("routingNotComplete")) {
            showAlertDialog(activity.getString(R.string.routing_not_complete));
        } else if (data.getStatus().equalsIgnoreCase("duplicat")) {
            showAlertDialog(activity.getString(R.string.txt_duplicate_vehicle));
        } else if (data.getMessage().isEmpty()) {
            showAlertDialog(activity.getString(R.string.error_msg_some_thing_wrong) + "\n" + data.getStatus());
        } else {
            showAlertDialog(data.getMessage());
        }
    }

    /**
     * Error handling for edit route api.
     *
     * @param error Error message.
     */
    @Override
    public void onJsonErrorEditRoute(Throwable error) {
        try {
            // Hides the progress dialog first so the exception dialog is not left behind it.
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(activity, error);
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Error handling for json response.
     *
     * @param error error response.
     */
    @Override
    public void onJsonErrorSubLiveTracking(Throwable error) {
        try {
            // Shared by the list, boarding, close and start requests; any exception while showing
            // the dialog is only logged.
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(activity, error);
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Add employee response handling.
     *
     * @param data response data.
     */
    @Override
    public void onJsonResponseAddEmp(AddEmployeeModel data) {
        // Only "SUCCESS" reloads the routes, after the user taps OK. Every other known status
        // shows its own message with no follow-up action, and an unknown status shows the generic
        // error.
        if (data.getStatus().equalsIgnoreCase("SUCCESS")) {
            try {
                FieldAppDialog.showDialog(activity,
                        activity.getResources().getString(R.string.employee_added),
                        activity.getString(android.R.string.ok),
                        () -> loadRoutes());
            } catch (Exception e) {
            }
        } else if (data.getStatus().equalsIgnoreCase("alreadyExistOnRoute")) {
            try {
                FieldAppDialog.showDialog(activity,
                        activity.getResources().getString(R.string.request_exist),
                        activity.getString(android.R.string.ok),
                        () -> {
                        });
            } catch (Exception e) {
            }
        } else if (data.getStatus().equalsIgnoreCase("noCapacity")) {
            try {
                FieldAppDialog.showDialog(activity,
                        activity.getResources().getString(R.string.add_emp_no_seat_available),
                        activity.getString(android.R.string.ok),
                        () -> {
                        });
            } catch (Exception e) {
            }
        } else if (data.getStatus().equalsIgnoreCase("empIdNotExist")) {
            try {
                FieldAppDialog.showDialog(activity,
                        activity.getResources().getString(R.string.add_emp_id_not_exist),
                        activity.getString(android.R.string.ok),
                        () -> {
                        });
            } catch (Exception e) {
            }
        } else if (data.getStatus().equalsIgnoreCase("noFacilityAccess")) {
            try {
                FieldAppDialog.showDialog(activity,
                        activity.getResources().getString(R.string.add_emp_no_facility_access),
                        activity.getString(android.R.string.ok),
                        () -> {
                        });
            } catch (Exception e) {
            }
        } else if (data.getStatus().equalsIgnoreCase("checkFacility")) {
            try {
                FieldAppDialog.showDialog(activity,
                        activity.getResources().getString(R.string.add_emp_check_facility),
                        activity.getString(android.R.string.ok),
                        () -> {
                        });
            } catch (Exception e) {
            }
        } else {
            showAlertDialog(activity.getString(R.string.error_msg_some_thing_wrong));
        }
    }

    /**
     * Edit route response handling.
     *
     * @param data       response data.
     * @param routeModel instance.
     */
    @Override
    public void onJsonResponseEditRoute(EditRouteRequestModel data, SubLiveTrackingRouteDetailModel routeModel) {
        // The edit screen opens only when the server returns at least one checked-in entry;
        // otherwise an alert explains that none is checked in.
        if (data.getCheckInList().size() > 0) {
            openEditRouteActivity(data, routeModel);
        } else {
            showAlertDialog(activity.getString(R.string.no_checkin_driver));
        }
    }

    /**
     * End Trip response handling.
     *
     * @param btnTrip trip button icon.
     * @param data    response data.
     */
    @Override
    public void onJsonResponseEndTrip(Button btnTrip, EndTripModel data) {
        // A "fail" status alerts only while the button still reads "end trip", with a false flag
        // so OK leaves the screen as it is.
        if (data.getStatus().equalsIgnoreCase("fail")) {
            if (btnTrip.getText().toString().equalsIgnoreCase("end trip")) {
                showAlertDialog(btnTrip, activity.getResources().getString(R.string.alert_end_trip_fail), false);
            }
        } else if (data.getStatus().equalsIgnoreCase("SUCCESS")) {
            // A "SUCCESS" status shows the alert with the flag set, so its OK finishes the
            // activity; any other status shows nothing.
            showAlertDialog(btnTrip, activity.getResources().getString(R.string.alert_end_trip_success), true);
        }
    }

    /**
     * Escort add response handling.
     *
     * @param data      response data.
     * @param addEscort add escort flag.
     */
    @Override
    public void onJsonResponseEscortAdd(AddOrRemoveEscortModel data, boolean addEscort) {
        // The message depends on whether the request added or removed the escort; success also
        // reloads the routes so the row shows the new escort.
        if (data.getmStatus().equalsIgnoreCase("success")) {
            int escortMessageId = R.string.res_escort_added;
            if (!addEscort) {
                escortMessageId = R.string.res_escort_removed;
            }

            Toast.makeText(activity, activity.getResources().getString(escortMessageId), Toast.LENGTH_SHORT).show();
            loadRoutes();
        } else if (data.getmStatus().equalsIgnoreCase("bucketFull")) {
            FieldAppDialog.showDialog(activity,
                    activity.getResources().getString(R.string.no_seat),
                    "Ok",
                    () -> {
                    });
        }
    }

    /**
     * Get all escort.
     *
     * @param routeModel instance.
     * @param data       response data.
     */
    @Override
    public void onJsonResponseGetAllCheckedInEscort(SubLiveTrackingRouteDetailModel routeModel, CheckedInEscortModel data) {
        try {
            // An empty escort list shows no dialog at all.
            if (data.getmEscortDetailsModelList().size() > 0) {
                // Two parallel lists built at the same index: the label "name | employeeId" and
                // the check-in id as text. The list view's checked index maps back into
                // mEscortCheckInID, so choosing the second label sends mEscortCheckInID.get(1).
                final List<String> items = new ArrayList<String>();
                final List<String> mEscortCheckInID = new ArrayList<String>();
                // Traversing through the whole list of escort.
                for (int iCount = 0; iCount < data.getmEscortDetailsModelList().size(); iCount++) {
                    items.add(
                            data.getmEscortDetailsModelList().get(iCount).getmEscortName() + " | "
                                    + data.getmEscortDetailsModelList().get(iCount).getEscortEmployeeId());
                    mEscortCheckInID.add("" + data.getmEscortDetailsModelList().get(iCount).getmEscortCheckInID());
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.hint_choose_escort));
                final String[] itemArray = new String[items.size()];
                // -1 means no item starts checked, which the positive button checks for below.
                builder.setSingleChoiceItems(items.toArray(itemArray), -1, null);
                // The listener is null here and set in the show listener instead, so tapping
                // Proceed with nothing chosen does not close the dialog automatically.
                builder.setPositiveButton(activity.getString(R.string.button_choose_vendor_proceed), null);
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
                final AlertDialog dialog = builder.create();
                // The positive button exists only after the dialog is shown, which is why its
                // click handler is attached here.
                dialog.setOnShowListener(dialog1 -> {
                    Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button.setOnClickListener(view -> {
                        int position = dialog.getListView().getCheckedItemPosition();
                        if (position == -1) {
                            Toast.makeText(activity, activity.getString(R.string.msg_choose_escort), Toast.LENGTH_SHORT).show();
                        } else {
                            // The chosen escort is added with isAddEscort true, and the list
                            // dialog closes once the request starts.
                            doServerCallRemoveEscort(routeModel, mEscortCheckInID.get(position), true);
                            dialog1.dismiss();
                        }
                    });
                });
                dialog.show();
            }
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Start Trip response handling.
     *
     * @param btnTrip trip button icon.
     * @param data    response data.
     */
    @Override
    public void onJsonResponseStartTrip(Button btnTrip, StartTripModel data) {
        try {
            // Acts only on "SUCCESS" while the button still reads "start trip"; the alert's OK
            // then switches the button to End Trip. Any other status shows nothing.
            if (data.getStatus().equalsIgnoreCase("SUCCESS") &&
                    btnTrip.getText().toString().equalsIgnoreCase("start trip")) {
                showAlertDialog(btnTrip, activity.getResources().getString(R.string.alert_start_trip_success), true);
            }
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Sub live tracking response handling.
     *
     * @param data response data.
     */
    @Override
    public void onJsonResponseSubLiveTracking(SubLiveTrackingModel data) {
        try {
            // A positive total shows the count and rebuilds the list; zero or less shows the
            // no-route message and clears the saved odometer flag.
            if (data.getTotalRoutes() > 0) {
                pleaseWaitText.setVisibility(View.GONE);
                routeCountHolder.setVisibility(View.VISIBLE);
                totalRoutesText.setVisibility(View.VISIBLE);
                totalRoutesText.setText(String.valueOf(data.getTotalRoutes()));
                // Cleared before rebuilding so a reload replaces the rows instead of appending to
                // them.
                routeDetails.clear();
                for (int i = 0; i < data.getRouteDetails().size(); i++) {
                    SubLiveTrackingRouteDetailModel routeDetailModel = new SubLiveTrackingRouteDetailModel();
                    // Each field is copied into a new model; this assignment also writes the
                    // static assignRouteId, so it ends holding the last route's id.
                    routeDetailModel.setAssignRouteId(assignRouteId = data.getRouteDetails().get(i).getAssignRouteId());
                    routeDetailModel.setVehicleNumber(data.getRouteDetails().get(i).getVehicleNumber());
                    routeDetailModel.setDriverName(data.getRouteDetails().get(i).getDriverName());
                    routeDetailModel.setShiftTime(data.getRouteDetails().get(i).getShiftTime());
                    routeDetailModel.setTripType(data.getRouteDetails().get(i).getTripType());
                    routeDetailModel.setCapacity(data.getRouteDetails().get(i).getCapacity());
                    routeDetailModel.setVehicleAvailableCapacity(data.getRouteDetails().get(i).getVehicleAvailableCapacity());
                    routeDetailModel.setTripActualAssignDate(data.getRouteDetails().get(i).getTripActualAssignDate());
                    routeDetailModel.setTripStatus(data.getRouteDetails().get(i).getTripStatus());
                    routeDetailModel.setBucketStatus(data.getRouteDetails().get(i).getBucketStatus());
                    routeDetailModel.setCheckInVehicleType(data.getRouteDetails().get(i).getCheckInVehicleType());
                    routeDetailModel.setEscortRequired(data.getRouteDetails().get(i).getEscortRequired());
                    routeDetailModel.setEscortName(data.getRouteDetails().get(i).getEscortName());
                    routeDetailModel.setmEscortCheckInID(data.getRouteDetails().get(i).getmEscortCheckInID());
                    routeDetailModel.setVendorName(data.getRouteDetails().get(i).getVendorName());
                    routeDetailModel.setFacilityName(data.getRouteDetails().get(i).getFacilityName());
                    routeDetailModel.setIsSpecialRoute(data.getRouteDetails().get(i).getIsSpecialRoute());
                    routeDetailModel.setSpecialRouteIndFlg(data.getRouteDetails().get(i).getSpecialRouteIndFlg());
                    routeDetailModel.setRouteCabId(data.getRouteDetails().get(i).getRouteCabId());
                    routeDetailModel.setRequestTypeForShift(data.getRouteDetails().get(i).getRequestTypeForShift());

                    // Employees are copied one by one into a new list for each route, keeping the
                    // server's order.
                    List<LiveTrackingEmployeeDetailModel> liveTrackingEmployeeDetailModelList = new ArrayList<LiveTrackingEmployeeDetailModel>();
                    for (int j = 0; j < data.getRouteDetails().get(i).getEmpDetails().size(); j++) {
                        LiveTrackingEmployeeDetailModel liveTrackingEmpModel = new LiveTrackingEmployeeDetailModel();
                        liveTrackingEmpModel.setGender(data.getRouteDetails().get(i).getEmpDetails().get(j).getGender());
                        liveTrackingEmpModel.setRequestId(data.getRouteDetails().get(i).getEmpDetails().get(j).getRequestId());
                        liveTrackingEmpModel.setEmployeeId(data.getRouteDetails().get(i).getEmpDetails().get(j).getEmployeeId());
                        liveTrackingEmpModel.setName(data.getRouteDetails().get(i).getEmpDetails().get(j).getName());
                        liveTrackingEmpModel.setBoardedStatus(data.getRouteDetails().get(i).getEmpDetails().get(j).getBoardedStatus());
                        liveTrackingEmpModel.setTripType(data.getRouteDetails().get(i).getEmpDetails().get(j).getTripType());
                        liveTrackingEmpModel.setEmpArea(data.getRouteDetails().get(i).getEmpDetails().get(j).getEmpArea());
                        liveTrackingEmpModel.setAddress(data.getRouteDetails().get(i).getEmpDetails().get(j).getAddress());
                        liveTrackingEmpModel.setEmployeeNumber(data.getRouteDetails().get(i).getEmpDetails().get(j).getEmployeeNumber());
                        liveTrackingEmpModel.setPickUpTime(data.getRouteDetails().get(i).getEmpDetails().get(j).getPickUpTime());
                        liveTrackingEmpModel.setFacilityName(data.getRouteDetails().get(i).getEmpDetails().get(j).getFacilityName());
                        liveTrackingEmployeeDetailModelList.add(liveTrackingEmpModel);
                    }
                    routeDetailModel.setEmpDetails(liveTrackingEmployeeDetailModelList);
                    routeDetails.add(routeDetailModel);
                }
                // The adapter is given the rebuilt master list; searchTrip filters always start
                // from routeDetails.
                routeAdapter.addApplications(routeDetails);
            } else {
                totalRoutesText.setVisibility(View.GONE);
                pleaseWaitText.setVisibility(View.VISIBLE);
                pleaseWaitText.setText(activity.getString(R.string.msg_no_route));
                // With no routes left, the odometer flag is reset so a later end trip does not ask
                // for a reading.
                new SavePreference(activity).tripStartWithOdometerReading(false);
            }
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * On Option menu item selected.
     */
    @Override
    public void onOptionItemSelected(MenuItem item) {
        // The home arrow closes the screen with the slide animation; the search item attaches the
        // search listeners.
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            activityCloseAnimation();
        } else if (item.getItemId() == R.id.app_bar_search) {
            searchTrip(item);
        }
    }

    /**
     * Refresh page to reload routes.
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same load as the initial setup.
        loadRoutes();
    }

    /**
     * Fetch route hazard details and show their documents.
     *
     * @param routeModel instance.
     * @param position   Adapter position.
     */
    public void onRhmClicked(SubLiveTrackingRouteDetailModel routeModel, int position) {
        try {
            // Shown before the request is built and hidden by both callbacks.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            RHMModel rhmModel = new RHMModel();
            // This request sends the route id and user id as text.
            rhmModel.setAssignRouteId(String.valueOf(routeModel.getAssignRouteId()));
            rhmModel.setCombinedFacility(activity.getIntent().getStringExtra("INTENT_SELECTED_FACILITY_IDS"));
            rhmModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));

            Observable<Response<RouteHazardResponseModel>> observable =
                    retrofitServiceInterface.getRhmDetails(rhmModel);

            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                hideProgressDialog();
                int responceCode = data.code();
                if (responceCode == 200) {
                    // The hazard list goes to showRouteHazardImages, which alerts when the list is
                    // empty.
                    List<RouteHazardModel> documentsResponseModelList = data.body().getData();
                    showRouteHazardImages(documentsResponseModelList);
                } else {
                    FieldAppDialog.serverErrorDialog(activity, responceCode);
                }
            }, (error) -> {
                // The error is logged before the dialogs change, then shown to the user.
                CommonCode.log("SubLiveTrackingActivityPresenter", error);
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(activity, error);
            });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Api handling for add employee.
     *
     * @param employeeId     RI employee Id.
     * @param sequenceNumber RI sequence number.
     * @param combinedFacilityIds selected Facility id.
     * @param routePosition    adapter position.
     */
    @Override
    public void onServerCallAddEmployee(String employeeId, String sequenceNumber, int combinedFacilityIds, int routePosition) {
        // No progress dialog is shown here; addEmployeeDialog shows it before calling this method.
        try {
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            AddEmployeeModel addEmployeeModel = new AddEmployeeModel();
            addEmployeeModel.setBranchId("" + new ReadPreference(activity).getBranchId());
            // routePosition indexes routeDetails, so it must refer to the same list that was shown
            // when the dialog opened.
            addEmployeeModel.setAssignRouteId(routeDetails.get(routePosition).getAssignRouteId());
            addEmployeeModel.setEmployeeId(employeeId);
            // Holds the sequence number for drop and the picked time for pickup.
            addEmployeeModel.setSequenceNumber(sequenceNumber);
            // The single selected facility id is sent as text; it is "0" when the facility list
            // was never loaded.
            addEmployeeModel.setCombinedFacility("" + combinedFacilityIds);
            addEmployeeModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            addEmployeeModel.setSenderType("FieldApp");
            addEmployeeModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            addEmployeeModel.setSenderType("FieldApp");
            addEmployeeModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            Observable<Response<AddEmployeeModel>> observable = retrofitServiceInterface.addEmployee(addEmployeeModel);

            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                try {
                    hideProgressDialog();
                    int responceCode = data.code();
                    if (responceCode == 200) {
                        // The response handler shows a status message and reloads the list only on
                        // success.
                        onJsonResponseAddEmp(data.body());
                    } else {
                        FieldAppDialog.serverErrorDialog(activity, responceCode);
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }, (error) -> {
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(activity, error);
            });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Api handling for advance route search.
     */
    @Override
    public void onServiceCallAdvanceSearch() {
        try {
            // Shown before the request is built; showErrorDialog in the catch hides it on a build
            // failure.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            SubLiveTrackingModel subLiveTrackingModel = new SubLiveTrackingModel();
            EFmFmClientBranchPO EFmFmClientBranchPO = new EFmFmClientBranchPO();
            EFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            subLiveTrackingModel.seteFmFmClientBranchPO(EFmFmClientBranchPO);
            EFmFmRouteAreaMapping EFmFmRouteAreaMapping = new EFmFmRouteAreaMapping();
            EFmFmZoneMaster EFmFmZoneMaster = new EFmFmZoneMaster();
            // The zone comes from the BUNDLE_ZONE_ID extra, and the same extra is also sent as the
            // assign route id below.
            EFmFmZoneMaster.setZoneId(activity.getIntent().getIntExtra("BUNDLE_ZONE_ID", 0));
            EFmFmRouteAreaMapping.seteFmFmZoneMaster(EFmFmZoneMaster);
            subLiveTrackingModel.seteFmFmRouteAreaMapping(EFmFmRouteAreaMapping);
            subLiveTrackingModel.setCombinedFacility(activity.getIntent().getStringExtra("INTENT_SELECTED_FACILITY_IDS"));
            subLiveTrackingModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            subLiveTrackingModel.setSearchType(searchType);
            subLiveTrackingModel.setAssignRouteId(activity.getIntent().getIntExtra("BUNDLE_ZONE_ID", 0));
            // Advance mode also sends trip type, time, to-date and shift id, all taken from intent
            // extras.
            subLiveTrackingModel.setAdvanceFlag(true);
            subLiveTrackingModel.setTripType(activity.getIntent().getStringExtra("INTENT_TRIP_TYPE"));
            subLiveTrackingModel.setTime(activity.getIntent().getStringExtra("INTENT_TIME"));
            subLiveTrackingModel.setToDate(activity.getIntent().getStringExtra("INTENT_TO_DATE"));
            subLiveTrackingModel.setShiftId(activity.getIntent().getIntExtra("INTENT_SHIFT_ID", 0));

            // A vendor id is sent only when the intent has a non-zero vendor or the user is a
            // supervisor. A supervisor sends the profile's vendor id, escort and transport send
            // the intent's vendor, and any other type sends none even when the extra is set.
            if (activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0) != 0 ||
                    databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                    subLiveTrackingModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
                } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
                    subLiveTrackingModel.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
                } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                    subLiveTrackingModel.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
                }
            }

            subLiveTrackingModel.setSenderType("FieldApp");
            subLiveTrackingModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            // Advance search uses fieldAppAllRoutes, while normal search uses
            // fieldAppZoneAllRoutes.
            Observable<Response<SubLiveTrackingModel>> observable = retrofitServiceInterface.fieldAppAllRoutes(subLiveTrackingModel);
            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                hideProgressDialog();
                int responceCode = data.code();
                if (responceCode == 200) {
                    onJsonResponseSubLiveTracking(data.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, responceCode);
                    // A non-200 code also replaces the please-wait text with the generic error,
                    // since no rows will arrive.
                    pleaseWaitText.setText(activity.getString(R.string.error_msg_some_thing_wrong));
                }
            }, this::onJsonErrorSubLiveTracking);
        } catch (Exception e) {
            showErrorDialog(e.getMessage() + "");
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Api handling for end trip.
     *
     * @param btnTrip Trip button icon.
     * @param assignRouteId Route assign id.
     * @param odometerReading Odometer reading.
     */
    @Override
    public void onServiceCallEndTrip(final Button btnTrip, int assignRouteId, String odometerReading) {
        try {
            // Shown before the request is built and hidden by both callbacks.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EFmFmClientBranchPO EFmFmClientBranchPO = new EFmFmClientBranchPO();
            EFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            // The end time is the device's current time in "dd-MM-yyyy HH:mm" with the default
            // locale, built when the request is made.
            String date = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date());
            StartTripModel startTripModel = new StartTripModel();
            startTripModel.setEFmFmClientBranchPO(EFmFmClientBranchPO);
            startTripModel.setAssignRouteId(assignRouteId);
            // The reading is parsed to an int; callers pass "0" when no reading is asked for, and
            // text that is not a whole number throws into the catch below.
            startTripModel.setOdometerEndKm(Integer.parseInt(odometerReading));
            startTripModel.setTime(date);
            startTripModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            // The combined facility field carries the branch id as text.
            startTripModel.setCombinedFacility(new ReadPreference(activity).getBranchId() + "");
            startTripModel.setSenderType("FieldApp");
            startTripModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            startTripModel.setSenderType("FieldApp");
            startTripModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            // The end trip request reuses StartTripModel, with the end reading set instead of the
            // start reading.
            Observable<Response<EndTripModel>> observable = retrofitServiceInterface.endTrip(startTripModel);

            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                hideProgressDialog();
                int responceCode = data.code();
                if (responceCode == 200) {
                    // The end handler finishes the screen after a successful end, once the user
                    // taps OK.
                    onJsonResponseEndTrip(btnTrip, data.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, responceCode);
                }
            }, (error) -> {
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(activity, error);
            });
        } catch (Exception e) {
            showErrorDialog(e.getMessage() + "");
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Call normal search api for routes.
     */
    @Override
    public void onServiceCallNormalSearchRoute() {
        try {
            // Shown before the request is built; showErrorDialog in the catch hides it on a build
            // failure.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            SubLiveTrackingModel subLiveTrackingModel = new SubLiveTrackingModel();
            EFmFmClientBranchPO EFmFmClientBranchPO = new EFmFmClientBranchPO();
            EFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            subLiveTrackingModel.seteFmFmClientBranchPO(EFmFmClientBranchPO);
            EFmFmRouteAreaMapping EFmFmRouteAreaMapping = new EFmFmRouteAreaMapping();
            EFmFmZoneMaster EFmFmZoneMaster = new EFmFmZoneMaster();
            EFmFmZoneMaster.setZoneId(activity.getIntent().getIntExtra("BUNDLE_ZONE_ID", 0));
            EFmFmRouteAreaMapping.seteFmFmZoneMaster(EFmFmZoneMaster);
            subLiveTrackingModel.seteFmFmRouteAreaMapping(EFmFmRouteAreaMapping);

            // if search for all facility combine IDs
            if (searchType.equalsIgnoreCase(activity.getString(R.string.advanceSearch))) {
                subLiveTrackingModel.setCombinedFacility(activity.getIntent().getStringExtra("INTENT_SELECTED_FACILITY_IDS"));
            } else {
                subLiveTrackingModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            }
            subLiveTrackingModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            subLiveTrackingModel.setSearchType(searchType);
            // Search type and text are the static values set by loadRoutes, and advanceFlag false
            // marks a normal search.
            subLiveTrackingModel.setSearchText(searchText);
            subLiveTrackingModel.setAdvanceFlag(false);

            // Same vendor rule as the advance search: only a non-zero intent vendor or a
            // supervisor adds a vendor id.
            if (activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0) != 0 ||
                    databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                    subLiveTrackingModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
                } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
                    subLiveTrackingModel.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
                } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                    subLiveTrackingModel.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
                }
            }

            subLiveTrackingModel.setSenderType("FieldApp");
            subLiveTrackingModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            Observable<Response<SubLiveTrackingModel>> observable = retrofitServiceInterface.fieldAppZoneAllRoutes(subLiveTrackingModel);

            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                hideProgressDialog();
                int responceCode = data.code();
                if (responceCode == 200) {
                    // Both search endpoints share onJsonResponseSubLiveTracking, so rows are built
                    // the same way.
                    onJsonResponseSubLiveTracking(data.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, responceCode);
                    pleaseWaitText.setText(activity.getString(R.string.error_msg_some_thing_wrong));
                }
            }, this::onJsonErrorSubLiveTracking);
        } catch (Exception e) {
            showErrorDialog(e.getMessage() + "");
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Api handling for start trip.
     *
     * @param btnTrip Trip button icon.
     * @param assignRouteId Route assign id.
     * @param odometerReading Odometer reading.
     */
    @Override
    public void onServiceCallStartTrip(final Button btnTrip, int assignRouteId, String odometerReading) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EFmFmClientBranchPO EFmFmClientBranchPO = new EFmFmClientBranchPO();
            EFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            String date = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date());
            StartTripModel startTripModel = new StartTripModel();
            startTripModel.setEFmFmClientBranchPO(EFmFmClientBranchPO);
            startTripModel.setAssignRouteId(assignRouteId);
            // The reading is sent as the start reading; "0" is sent when no dialog was shown.
            startTripModel.setOdometerStartKm(Integer.parseInt(odometerReading));
            startTripModel.setTime(date);
            startTripModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            startTripModel.setSenderType("FieldApp");
            startTripModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            startTripModel.setSenderType("FieldApp");
            startTripModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            Observable<Response<StartTripModel>> observable = retrofitServiceInterface.startTrip(startTripModel);

            // A 200 body goes to onJsonResponseStartTrip; exceptions in this callback are dropped
            // silently.
            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                try {
                    hideProgressDialog();
                    int responceCode = data.code();
                    if (responceCode == 200) {
                        onJsonResponseStartTrip(btnTrip, data.body());
                    } else {
                        FieldAppDialog.serverErrorDialog(activity, responceCode);
                    }
                } catch (Exception e) {
                }
            }, (error) -> {
                hideProgressDialog();
                onJsonErrorSubLiveTracking(error);
            });
        } catch (Exception e) {
            showErrorDialog(e.getMessage() + "");
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Open edit activity for routes.
     *
     * @param routeUpdateModel Instance.
     * @param routeModel       instance.
     */
    @Override
    public void openEditRouteActivity(EditRouteRequestModel routeUpdateModel, SubLiveTrackingRouteDetailModel routeModel) {
        try {
            Intent intent = new Intent(activity, EditRouteActivity.class);
            intent.putExtra("INTENT_DRIVER_NAME", routeModel.getDriverName());
            // The response model is serialized to a JSON string with Gson so it can travel as a
            // string extra.
            String json = new Gson().toJson(routeUpdateModel);
            intent.putExtra("INTENT_EDIT_ROUTE", json);
            // Passes the static assignRouteId, not the id of routeModel.
            intent.putExtra("INTENT_ASSIGN_ROUTE_ID", assignRouteId);
            // Started for a result so onActivityResult can reload the list when the edit screen
            // returns REQUEST_CODE_EDIT_ROUTE.
            activity.startActivityForResult(intent, Constant.REQUEST_CODE_EDIT_ROUTE);
            // Plays the enter and exit animations for the opening screen.
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Cancels the latest request if it is still running, so its callbacks do not touch views after
     * the screen is gone; earlier requests whose subscriptions were overwritten are not cancelled.
     */
    @Override
    public void rxUnSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Search filter routes vise.
     *
     * @param tripDetailModelList Instance.
     * @param searchText          search name.
     * @return Route vice filtered list.
     */
    @Override
    public List<SubLiveTrackingRouteDetailModel> searchFilter(List<SubLiveTrackingRouteDetailModel> tripDetailModelList, String searchText) {
        // A route is kept when any employee id or its vehicle number starts with the text,
        // ignoring case, and the employee match is tested first. Empty text keeps every route,
        // since every string starts with "". An exception is logged and the routes matched so far
        // are returned.
        List<SubLiveTrackingRouteDetailModel> filteredRouteDetailModel = new ArrayList<>();
        try {
            for (SubLiveTrackingRouteDetailModel routeModel : tripDetailModelList) {
                final String searchvalue = routeModel.getVehicleNumber().toLowerCase();
                // Search for employee Id
                boolean status = getEmployeeIdForSearch(routeModel, searchText);
                if (status) {
                    filteredRouteDetailModel.add(routeModel);
                } else {
                    // search for vehicles
                    if (searchvalue.startsWith(searchText.toLowerCase())) {
                        filteredRouteDetailModel.add(routeModel);
                    }
                }
            }
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
        return filteredRouteDetailModel;
    }

    /**
     * Search view click action.
     *
     * @param item Instance.
     */
    @Override
    public void searchTrip(MenuItem item) {
        try {
            // The search action view from the menu item is cast to the appcompat SearchView.
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the default handling, since filtering
                    // already happens on each change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each keystroke filters the full routeDetails again rather than the previous
                    // result, so deleting characters widens the list.
                    List<SubLiveTrackingRouteDetailModel> filterlist = searchFilter(routeDetails, newText);
                    routeAdapter.setFilter(filterlist);
                    return true;
                }
            });
            MenuItemCompat.setOnActionExpandListener(item,
                    new MenuItemCompat.OnActionExpandListener() {
                        @Override
                        public boolean onMenuItemActionCollapse(MenuItem item) {
                            // Collapsing the search restores the full master list in the adapter.
                            routeAdapter.setFilter(routeDetails);
                            return true; // Return true to collapse action view
                        }

                        @Override
                        public boolean onMenuItemActionExpand(MenuItem item) {
                            return true; // Return true to expand action view
                        }
                    });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * show alert Dialog for Start and End Trip.
     *
     * @param tripButton    Instance.
     * @param message       messgae string.
     * @param tripStartFlag start trip action.
     */
    @Override
    public void showAlertDialog(final Button tripButton, String message, final boolean tripStartFlag) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(message);
        // Only the flagged case acts on OK: the start branch renames the button and restyles it,
        // and the end branch records a result change and closes the screen.
        builder1.setPositiveButton(activity.getString(R.string.txt_ok), (dialog, id) -> {
            if (tripStartFlag) {
                if (tripButton.getText().toString().equalsIgnoreCase("start trip")) {
                    tripButton.setText("End Trip");
                    // The end trip style is used unless that setting is "Na", in which case the
                    // shared start/end style applies.
                    if (!readConfigurationPreference.getEndTripFlag().equalsIgnoreCase("Na")) {
                        CommonCode.configureView(activity, tripButton, readConfigurationPreference.getEndTripFlag());
                    } else {
                        CommonCode.configureView(activity, tripButton, readConfigurationPreference.getStartEndTripFlag());
                    }
                } else if (tripButton.getText().toString().equalsIgnoreCase("end trip")) {
                    dialog.dismiss();
                    // The result change is recorded before finish() so the change is saved when
                    // this screen closes.
                    savePreference.setResultChange(true);
                    activity.finish();
                }
            }
        });
        builder1.show();
    }

    /**
     * Show error dialog.
     *
     * @param errorMsg message string.
     */
    @Override
    public void showErrorDialog(String errorMsg) {
        // Any open progress dialog or refresh spinner is cleared first so the error is visible.
        hideProgressDialog();
        FieldAppDialog.showDialog(activity,
                R.drawable.ic_close, "Error", errorMsg,
                activity.getResources().getString(android.R.string.ok), "",
                () -> {
                }, () -> {
                });
    }

    /**
     * Show escort Add alert dialog.
     *
     * @param routeModel instance.
     */
    @Override
    public void showEscortAddAlert(SubLiveTrackingRouteDetailModel routeModel) {
        try {
            // Adding an escort first fetches the checked-in escorts;
            // onJsonResponseGetAllCheckedInEscort then offers a choice, and the choice sends the
            // add request.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            CheckedInEscortModel checkedInEscortModel = new CheckedInEscortModel();
            EFmFmClientBranchPO EFmFmClientBranchPO = new EFmFmClientBranchPO();
            EFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            checkedInEscortModel.setmEFmFmClientBranchPO(EFmFmClientBranchPO);
            checkedInEscortModel.setmAssignRouteId(routeModel.getAssignRouteId());
            checkedInEscortModel.setmUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            // The facility scope comes from the INTENT_SELECTED_FACILITY_IDS extra.
            checkedInEscortModel.setmCombinedFacilityIDs(activity.getIntent().getStringExtra("INTENT_SELECTED_FACILITY_IDS"));
            checkedInEscortModel.setSenderType("FieldApp");
            checkedInEscortModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            Observable<Response<CheckedInEscortModel>> observable =
                    retrofitServiceInterface.gettingAllCheckedInEscort(checkedInEscortModel);
            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (data) -> {
                try {
                    hideProgressDialog();
                    int responceCode = data.code();
                    if (responceCode == 200) {
                        // The route model is passed along so the chosen escort is added to that
                        // route.
                        onJsonResponseGetAllCheckedInEscort(routeModel, data.body());
                    } else {
                        FieldAppDialog.serverErrorDialog(activity, responceCode);
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }, (error) -> {
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(activity, error);
            });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Show escort Remove alert dialog.
     *
     * @param routeModel instance.
     */
    @Override
    public void showEscortRemoveAlert(SubLiveTrackingRouteDetailModel routeModel) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(R.drawable.ic_close);
            builder.setMessage(R.string.hint_escort_remove_alert);
            builder.setPositiveButton(R.string.lbl_remove, (dialog, id) -> {
                // Removal uses the escort check-in id already stored on the route, with
                // isAddEscort false.
                doServerCallRemoveEscort(routeModel, routeModel.getmEscortCheckInID(), false);
                dialog.dismiss();
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, id) -> dialog.dismiss());
            builder.show();
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Show Progress dialog.
     */
    @Override
    public void showProgressDialog() {
        // Not cancelable by back press or outside touch, so only hideProgressDialog closes it.
        progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Dialog interface for allocate special route.
     *
     * @param routeModel instance.
     * @param position   Adapter position.
     */
    public void showSpecialRouteDialog(SubLiveTrackingRouteDetailModel routeModel, int position) {
        try {
            String message;
            boolean isSpecialRoute = false;
            // A value of 0 offers a switch to special and passes false; any other value offers a
            // switch to normal and passes true.
            if (routeModel.getIsSpecialRoute() == 0) {
                message = activity.getString(R.string.msg_allocate_special_route);
            } else {
                message = activity.getString(R.string.msg_allocate_normal_route);
                isSpecialRoute = true;
            }
            boolean finalIsSpecialRoute = isSpecialRoute;
            // Only Yes sends the request; Cancel runs an empty action.
            FieldAppDialog.showDialog(activity, message,
                    activity.getString(R.string.txt_yes), activity.getString(R.string.button_cancel),
                    () -> doServerCallSpecialRouteFunction(routeModel, finalIsSpecialRoute),
                    () -> {
                    });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * View Document Response handling.
     *
     * @param data View file link.
     */
    public void viewFullImage(List<ViewDocumentResponseModel> data) {
        // Inflated with a null parent because the view becomes the content of a dialog.
        View view = activity.getLayoutInflater().inflate(R.layout.activity_full_screen_view, null);
        Dialog imageDialog = new Dialog(activity);
        imageDialog.setContentView(view);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.image_view_pager);
        // The adapter's close callback dismisses the dialog whatever the isSubmit value is.
        FullScreenImageAdapter adapter = new FullScreenImageAdapter(activity, data, new FullScreenInterface() {
            @Override
            public void closeDialog(boolean isSubmit) {
                imageDialog.dismiss();
            }
        });
        viewPager.setAdapter(adapter);
        imageDialog.show();
    }

    /**
     * On Refresh Load Routes.
     */
    private void loadRoutes() {
        try {
            // Routes are requested only for a positive zone id; otherwise the please-wait text
            // becomes the generic error.
            if (activity.getIntent().getIntExtra("BUNDLE_ZONE_ID", 0) > 0) {
                // Search type and text are replaced only for a search result; otherwise the static
                // values from before stay in place.
                if (activity.getIntent().getBooleanExtra("INTENT_IS_SEARCH_RESULT", false)) {
                    searchType = activity.getIntent().getStringExtra("INTENT_SEARCH_TYPE");
                    searchText = activity.getIntent().getStringExtra("INTENT_SEARCH_TEXT");
                }

                // The asset trip mode is only ever switched on here, never back off.
                if (activity.getIntent().getBooleanExtra("INTENT_IS_ASSET_TRIP", false)) {
                    routeAdapter.setAssetTrip(true);
                }

                // The stored search type picks the endpoint: the advance search value uses
                // onServiceCallAdvanceSearch, anything else the normal search.
                if (searchType.equalsIgnoreCase(activity.getString(R.string.advanceSearch))) {
                    onServiceCallAdvanceSearch();
                } else {
                    onServiceCallNormalSearchRoute();
                }
            } else {
                pleaseWaitText.setText(activity.getString(R.string.error_msg_some_thing_wrong));
            }
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Show a simple alert dialog with an OK button.
     *
     * @param message Alert message info.
     */
    @Override
    public void showAlertDialog(String message) {
        // Only a missing resource is caught; other exceptions reach the caller.
        try {
            FieldAppDialog.showDialog(activity,
                    message,
                    activity.getResources().getString(android.R.string.ok),
                    () -> {
                    });
        } catch (Resources.NotFoundException e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Update boarding status response handling.
     *
     * @param data Response data.
     */
    private void handleBoardingStatusResponse(BoardingStatusModel data) {
        try {
            // "SUCCESS" shows a toast and "fail" shows the server message; any other status shows
            // nothing.
            if (data.getStatus().equalsIgnoreCase("SUCCESS")) {
                Toast.makeText(activity, "Update Status Successfully", Toast.LENGTH_SHORT).show();
            } else if (data.getStatus().equalsIgnoreCase("fail")) {
                FieldAppDialog.showDialog(activity, data.getMessage(), activity.getString(android.R.string.ok),
                        () -> {
                        });
            }
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Facility id at a position of the multi-facility list.
     *
     * @param position Multi-facility list index.
     * @return facility id, or 0 if the list is not loaded.
     */
    private int getFacilityIdAt(int position) {
        // Returns 0 only when the list was never loaded; otherwise it reads the list at the given
        // spinner position.
        if (multiFacilityList != null) {
            return multiFacilityList.get(position).getFacilityId();
        }
        return 0;
    }

    /**
     * Handle special /Normal Route Response.
     *
     * @param body           Server data.
     * @param isSpecialRoute Special route Flag.
     */
    private void handleSpecialRouteResponse(SpecialRouteModel body, boolean isSpecialRoute) {
        try {
            String responseMessage;
            // The flag describes the route before the change: true means it was special and is now
            // normal, so the normal-route message is shown.
            if (isSpecialRoute) {
                responseMessage = activity.getString(R.string.msg_success_normal_route);
            } else {
                responseMessage = activity.getString(R.string.msg_success_special_route);
            }

            // The routes reload after OK so the row shows the new special flag.
            FieldAppDialog.showDialog(activity,
                    responseMessage,
                    activity.getString(R.string.txt_ok),
                    () -> loadRoutes());

        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingActivityPresenter", e);
        }
    }

    /**
     * Flattens the hazards into one viewer page per document, labelled with the hazard's area
     * name, with the description in the creation date slot and the document location as the path.
     * Two hazards with 2 and 1 documents give 3 pages, a hazard with no documents adds none, and
     * an empty list shows a "No Data.!" alert instead of the viewer.
     */
    private void showRouteHazardImages(List<RouteHazardModel> routeHazardModelList) {
        if (routeHazardModelList.size() > 0) {
            List<ViewDocumentResponseModel> viewDocumentList = new ArrayList<>();
            for (int i = 0; i < routeHazardModelList.size(); i++) {
                RouteHazardModel hazardModel = routeHazardModelList.get(i);
                List<RouteHazardModel.RhmDocuments> rhmDocuments = hazardModel.getDocuments();
                for (int j = 0; j < rhmDocuments.size(); j++) {
                    RouteHazardModel.RhmDocuments rhmDocument = rhmDocuments.get(j);
                    ViewDocumentResponseModel viewDocumentResponseModel = new ViewDocumentResponseModel();
                    viewDocumentResponseModel.setDocumentName(hazardModel.getAreaName());
                    viewDocumentResponseModel.setCreationDate(hazardModel.getHazardDiscription());
                    viewDocumentResponseModel.setPathName(rhmDocument.getLocation());
                    viewDocumentList.add(viewDocumentResponseModel);
                }
            }
            viewFullImage(viewDocumentList);
        } else {
            showAlertDialog("No Data.!");
        }
    }
}
