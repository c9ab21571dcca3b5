package com.evravex.field.presenter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evravex.field.R;
import com.evravex.field.adapter.CheckInListAdapter;
import com.evravex.field.adapter.VehicleDailyCheckListPageAdapter;
import com.evravex.field.adapter.viewholder.VehicleCheckListExternalViewHolder;
import com.evravex.field.adapter.viewholder.VehicleCheckListInternalViewHolder;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.VehicleDailyCheckListFragment;
import com.evravex.field.model.EFmFmVehicleMaster;
import com.evravex.field.model.EditRouteCheckInListResponseModel;
import com.evravex.field.model.EfmfmUserMaster;
import com.evravex.field.model.InspectionVendorVehicleDetailsModel;
import com.evravex.field.model.ResponseModel;
import com.evravex.field.model.VehicleCheckListInspectionModel;
import com.evravex.field.model.VendorVehicleDetailsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * This is the presenter class for {@link VehicleDailyCheckListFragment}
 * This class contains business logic required by fragment, and also
 * acts as a listener to handle all the user actions performed on fragment views.
 */
public class VehicleDailyCheckListFragmentPresenter implements View.OnClickListener {

    public static final String TAG = "VehicleDailyCheckListFragmentPresenter";

    private VehicleDailyCheckListFragment fragment;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ProgressDialog progressDialog;
    private DatabaseHelper databaseHelper;
    private ReadPreference readPreference;
    /**
     * Static so that the static buttonVisible() can reach it from the view holders. It holds the
     * button from the latest initViews() call while that button is attached to a window, so
     * initViews() must run before buttonVisible() is called.
     */
    private static Button submitButton;

    //* List of vehicles will be shown in check list search dialog (see showVehicleSearchDialog())
    private List<EditRouteCheckInListResponseModel> vehicleList;
    //* Custom list adapter to handle search functionality on vehicle list
    private CheckInListAdapter checkInListAdapter;
    //** Vehicle details that will be posted to back-end for submitting users inspection input
    public static VehicleCheckListInspectionModel vehicleCheckListInspectionModel = null;
    private String driverName;
    private String inspectionDate;
    private int vehicleId;
    private String vehicleNumber;
    //* Views of this class
    private TextView vendorNameView;
    private TextView driverNameView;
    private TextView vehicleNumberView;

    //* These contain boolean value to track whether user has performed all the required inputs for internal vehicle inspection
    public static boolean submitIntInstrument = false;
    public static boolean submitIntControls = false;
    public static boolean submitIntAcRadio = false;
    public static boolean submitIntBusses = false;
    public static boolean submitIntSeatBelts = false;
    public static boolean submitIntWindscreen = false;
    public static boolean submitIntEmergency = false;
    //* These contain boolean value to track whether user has performed all the required inputs for external vehicle inspection
    public static boolean submitExtWaterLevel = false;
    public static boolean submitExtFluidLevel = false;
    public static boolean submitExtElectrics = false;
    public static boolean submitExtRubber = false;
    public static boolean submitExtVehicleBody = false;

    /**
     * This method will initiate {@link VehicleDailyCheckListFragment} as constructor
     *
     * @param vehicleDailyCheckListFragment - fragment instance
     */
    public VehicleDailyCheckListFragmentPresenter(VehicleDailyCheckListFragment vehicleDailyCheckListFragment) {
        this.fragment = vehicleDailyCheckListFragment;
    }

    /**
     * This method will fetch the list of
     * vehicles linked to the current vendor and display to user for selection.
     */
    private void fetchVendorVehicles() {

        showProgressDialog();
        try {
            //* Changing base url to specific branch where vehicle details will be posted to back-end
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            //* Initiating retrofit interface to posting details to back-end
            RetrofitServiceInterface serviceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            //* This contains parameters that will posted to back-end
            VendorVehicleDetailsModel vendorVehicleDetailsModel = new VendorVehicleDetailsModel();
            // Transport users take the vendor from the fragment arguments, so BUNDLE_VENDOR_ID
            // must be present for them. Every other user type sends the vendor id from their own
            // profile.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport"))
                vendorVehicleDetailsModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            else
                vendorVehicleDetailsModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            vendorVehicleDetailsModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            vendorVehicleDetailsModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            vendorVehicleDetailsModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vendorVehicleDetailsModel.setSenderType("FieldApp");
            vendorVehicleDetailsModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            //*Initiating retrofit rxjava request to backend
            RxJavaNetworkRequest.performAsyncRequest(serviceInterface.listOfVendorVehicleDetails(vendorVehicleDetailsModel),
                    (response) -> {
                        // The dialog is hidden before the status check so it closes for both
                        // success and error codes.
                        hideProgressDialog();
                        if (response.code() == 200) {
                            populateVehicleList(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, (error) -> handleRequestError(error));
        } catch (Exception ex) {
            // A synchronous failure never reaches the callbacks, so the dialog is closed here
            // instead.
            hideProgressDialog();
            ex.getStackTrace();
        }
    }

    /**
     * This will check whether the user has performed all the input fields required for
     * vehicle inspection, if all the inputs performed will show a button to click, to
     * submit the front end data to back-end service.
     */
    public static void buttonVisible() {
        // The button appears only when every internal and every external flag is true.
        if (areAllValuesSubmitted()) {
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText(R.string.btn_check_list_submit_all);
        } else {
            submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * This method will initialise view pager inspection input pages with respective adapters.
     */
    private void setupInspectionPages() {
        try {
            //* Initialising singleton of  inspection model
            vehicleCheckListInspectionModel = VehicleCheckListInspectionModel.getInstance();
            //** Setting the text values for views in this class
            driverNameView.setVisibility(View.VISIBLE);
            vehicleNumberView.setVisibility(View.VISIBLE);
            driverNameView.setText(driverName);
            vehicleNumberView.setText(vehicleNumber);

            //*  Initialising inspection pager adapter and attaching with tab layout
            VehicleDailyCheckListPageAdapter inspectionInputPageAdapter = new VehicleDailyCheckListPageAdapter(fragment.getChildFragmentManager());
            viewPager.setAdapter(inspectionInputPageAdapter);
            // This runs after setAdapter() so the tabs are built from the adapter's pages.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception ex) {
            CommonCode.log(TAG, ex);
        }
    }

    /**
     * This method will check whether user has performed all the inputs required for vehicle inspection.
     *
     * @return True if all the required inputs are inspected
     */
    private static boolean areAllValuesSubmitted() {
        return isExternalValueSubmitted() && isInternalValueSubmitted();
    }

    /**
     * This method will send vehicle inspection form input from user to back-end
     * and display respective error messages based on the data response.
     */
    private void submitCheckList() {
        try {
            showProgressDialog();
            //** Backend url
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            //** Retrofit interface for sending data to backend
            RetrofitServiceInterface serviceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            //** DTO for vehicle details
            EFmFmVehicleMaster vehicle = new EFmFmVehicleMaster();
            vehicle.setVehicleId(vehicleId);
            //** DTO for logged in user details
            EfmfmUserMaster user = new EfmfmUserMaster();
            user.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            //** Setting user, vehicle details and inspection data to vehicle check list model
            vehicleCheckListInspectionModel.setEfmFmUserMaster(user);
            vehicleCheckListInspectionModel.setEfmFmVehicleMaster(vehicle);
            vehicleCheckListInspectionModel.setDriverName(driverName);
            vehicleCheckListInspectionModel.setInspectionDate(inspectionDate);
            vehicleCheckListInspectionModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            vehicleCheckListInspectionModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            //*Initiating retrofit rxjava request to backend
            RxJavaNetworkRequest.performAsyncRequest(serviceInterface.submitVehicleCheckListForm(vehicleCheckListInspectionModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            handleSubmitResponse(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, (error) -> handleRequestError(error));

        } catch (Exception e) {
            //* Handling any unexpected exceptions
            CommonCode.log(TAG, e);
        }
    }

    /**
     * This method will display dialog to allow user to search vehicle from vehicle list
     */
    private void showVehicleSearchDialog() {
        try {
            Dialog vehicleSearchDialog = new Dialog(fragment.getActivity());
            vehicleSearchDialog.setContentView(R.layout.dialog_vehicle_check_list_vehicle_search);
            vehicleSearchDialog.setTitle("Select Vehicle");
            // The dialog cannot be dismissed by back or by an outside touch. The user must leave
            // through confirm or cancel.
            vehicleSearchDialog.setCancelable(false);
            vehicleSearchDialog.setCanceledOnTouchOutside(false);

            SearchView searchView = vehicleSearchDialog.findViewById(R.id.srch_check_list_vehicle_details);

            ListView vehicleListView = vehicleSearchDialog.findViewById(R.id.list_check_list_vehicle_details);
            TextView driverNameText = vehicleSearchDialog.findViewById(R.id.txt_dialog_check_list_driver_name);
            TextView vehicleNumberText = vehicleSearchDialog.findViewById(R.id.txt_dialog_check_list_vehicle_number);
            TextView inspectionDateText = vehicleSearchDialog.findViewById(R.id.txt_dialog_check_list_inspection_date);
            // The dialog opens with the current date. The change-date button can replace it with a
            // picked date, and confirm keeps the date shown for the submit.
            inspectionDateText.setText(CommonCode.getCurrentDate(true)); //* Setting current date as inspection date

            LinearLayout searchVehicleLayout = vehicleSearchDialog.findViewById(R.id.lay_check_list_search_vehicle);
            TextView cancelBtn = vehicleSearchDialog.findViewById(R.id.txt_dialog_check_list_cancel); //* Button to cancel search
            TextView editBtn = vehicleSearchDialog.findViewById(R.id.txt_dialog_check_list_edit); //* Button to display vehicle search view
            TextView confirmButton = vehicleSearchDialog.findViewById(R.id.txt_dialog_check_list_confirm); //* Button to confirm search
            TextView changeDateBtn = vehicleSearchDialog.findViewById(R.id.txt_dialog_check_list_change_inspection_date); //* Button to change vehicle inspection date

            //*  Setting click event to edit button to show search view and expand search
            editBtn.setOnClickListener((v) -> {
                searchVehicleLayout.setVisibility(View.VISIBLE);
                searchView.onActionViewExpanded();
                searchView.requestFocus();
            });

            confirmButton.setOnClickListener((v) -> {
                // vehicleNumberText is filled only by a list pick, so an empty value means no
                // vehicle was chosen. Both fields are flagged so the user sees what is missing.
                if (vehicleNumberText.getText().toString().length() > 0) {
                    inspectionDate = inspectionDateText.getText().toString();
                    vehicleSearchDialog.dismiss();
                    setupInspectionPages();
                } else {
                    vehicleNumberText.setError("Input Required");
                    driverNameText.setError("Input Required");
                }
            });

            cancelBtn.setOnClickListener((v) -> {
                // Cancel dismisses the dialog and returns to the home screen, because this screen
                // has nothing to show without a vehicle.
                vehicleSearchDialog.dismiss();
                ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).onNavProfileClick(); //* Moving to logged in user home screen
            });

            changeDateBtn.setOnClickListener((v) -> {
                showDatePicker(inspectionDateText);
            });
            //** Setting vehicle adapter to search vehicle list
            checkInListAdapter = new CheckInListAdapter(fragment.getActivity(), vehicleList);
            vehicleListView.setAdapter(checkInListAdapter);
            //** Populating vehicle list with respective attributes
            vehicleListView.setOnItemClickListener((parent, view, position, id) -> {
                //*Setting selected vehicle details
                EditRouteCheckInListResponseModel checkInListResponseModel = (EditRouteCheckInListResponseModel) parent.getAdapter().getItem(position);
                vehicleId = checkInListResponseModel.getVehicleId();
                checkInListResponseModel.getDriverId();
                driverName = checkInListResponseModel.getDriverName();
                checkInListResponseModel.getCheckInId();
                vehicleNumber = checkInListResponseModel.getVehicleNumber();
                //* Setting selected vehicle details to the views
                driverNameText.setText(checkInListResponseModel.getDriverName());
                vehicleNumberText.setText(checkInListResponseModel.getVehicleNumber());
                // After a pick the search collapses and its layout hides, leaving the chosen
                // driver and vehicle visible.
                searchView.onActionViewCollapsed();
                searchVehicleLayout.setVisibility(View.GONE);
            });

            setupSearchFilter(searchView);
            vehicleSearchDialog.show();
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /**
     * This method will reset the boolean values of vehicle inspected input.
     * Also it will set the value of {@link VehicleCheckListInspectionModel} to  null
     * then call {@link #showVehicleSearchDialog()}
     */
    private void resetChecklist() {
        try {
            //** Resetting the input checked values to false
            submitExtWaterLevel = false;
            submitExtElectrics = false;
            submitExtRubber = false;
            submitExtVehicleBody = false;
            submitExtFluidLevel = false;
            submitIntInstrument = false;
            submitIntControls = false;
            submitIntAcRadio = false;
            submitIntBusses = false;
            submitIntSeatBelts = false;
            submitIntWindscreen = false;
            submitIntEmergency = false;
            //** Resetting vehicle input model value to null
            vehicleCheckListInspectionModel = null;
            //** Resetting the views in the view holders of this two classes
            VehicleCheckListInternalViewHolder.resetViews();
            VehicleCheckListExternalViewHolder.resetViews();
            //** Showing vehicle search dialog again
            showVehicleSearchDialog();
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /**
     * This will check whether the external vehicle dynamic attributes of vehicle inspection input is valued from user
     * This is one of the validation before submitting the data to the back-end.
     *
     * @return True, if all dynamic attributes are selected
     */
    public static boolean isExternalValueSubmitted() {
        return submitExtFluidLevel && submitExtWaterLevel && submitExtElectrics && submitExtRubber && submitExtVehicleBody;
    }

    /**
     * This will check whether the internal vehicle dynamic attributes of vehicle inspection input are valued from user.
     * This is one of the validation before submitting the data to the back-end.
     *
     * @return True, if all dynamic attributes are selected
     */
    public static boolean isInternalValueSubmitted() {
        return submitIntInstrument && submitIntControls && submitIntAcRadio && submitIntBusses && submitIntWindscreen && submitIntSeatBelts && submitIntEmergency;
    }

    /**
     * This method will dismiss progress dialog
     */
    public void hideProgressDialog() {
        // showProgressDialog() must have run first, because progressDialog is created only there.
        progressDialog.dismiss();
    }

    /**
     * This method will initialise the views of the fragment and start loading the vendor vehicles
     */
    public void initViews(View view) {
        this.databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
        this.readPreference = new ReadPreference(Objects.requireNonNull(fragment.getActivity()));

        viewPager = view.findViewById(R.id.pager_vehicle_check_list);
        vendorNameView = view.findViewById(R.id.txt_check_list_header_vendor_name);
        driverNameView = view.findViewById(R.id.txt_check_list_header_driver_name);
        vehicleNumberView = view.findViewById(R.id.txt_check_list_header_vehicle_number);
        TextView vendorTypeView = view.findViewById(R.id.txt_check_list_header_vendor_type);
        TextView odometerView = view.findViewById(R.id.txt_check_list_header_odometer_reading);
        tabLayout = view.findViewById(R.id.tablayout_pager_indicator);
        submitButton = view.findViewById(R.id.btn_check_list_submit_form);
        submitButton.setOnClickListener(VehicleDailyCheckListFragmentPresenter.this);
        submitButton.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                submitButton = (Button) v;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (submitButton == v) submitButton = null;
            }
        });

        // The list starts empty on each initViews(), and populateVehicleList() appends to it.
        vehicleList = new ArrayList<EditRouteCheckInListResponseModel>();

        // A vendor name passed in the arguments takes precedence. Without one, the profile's
        // vendor name is shown. getArguments() must be non-null here.
        if (fragment.getArguments().getString("BUNDLE_VENDOR_NAME") != null) {
            vendorNameView.setText(fragment.getArguments().getString("BUNDLE_VENDOR_NAME"));
        } else {
            vendorNameView.setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());
        }
        // The fetch runs last so the views and vehicleList exist before the response fills them
        // and opens the search dialog.
        fetchVendorVehicles();
    }

    /**
     * This will handle user action like, positive button click available in this view.
     *
     * @param view - view which got clicked
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check_list_submit_form:
                // When only the external inputs are complete, this jumps to page 1. When only the
                // internal ones are complete, it jumps to page 0. The button then stays hidden
                // until buttonVisible() shows it again.
                if (areAllValuesSubmitted()) {
                    submitCheckList();
                } else if (isExternalValueSubmitted()) {
                    viewPager.setCurrentItem(1, true);
                    submitButton.setVisibility(View.GONE);
                } else if (isInternalValueSubmitted()) {
                    viewPager.setCurrentItem(0, true);
                    submitButton.setVisibility(View.GONE);
                } else {
                    Toast.makeText(fragment.getContext(), "Please Enter all Required Inputs", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * This will inflate the menu item to this fragment.
     *
     * @param menu         menu
     * @param menuInflater menu inflater
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_vehicle_check_list, menu);
        // Supervisors cannot switch vendor, so that menu entry is hidden for them (the match
        // ignores case).
        if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor"))
            menu.findItem(R.id.menu_vehicle_chek_list_change_vendor).setVisible(false);
    }

    /**
     * This will handle the menu action performed by the user. The menu action will be
     * triggered when user clicks a menu in action bar.
     *
     * @param menuItem menu item that got clicked by user.
     */
    public void onOptionsItemSelected(MenuItem menuItem) {
        try {
            switch (menuItem.getItemId()) {

                case R.id.menu_vehicle_chek_list_change_vehicle:
                    // Changing vehicle clears all inspection progress and reopens the vehicle
                    // search.
                    resetChecklist();
                    break;

                case R.id.menu_vehicle_chek_list_change_vendor:
                    ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).doServerCallGetVendorList(3);
                    break;

                case R.id.menu_vehicle_chek_list_exit:
                    ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).onNavProfileClick();
                    break;
            }
        } catch (Exception ex) {
            CommonCode.log(TAG, ex);
        }
    }

    /**
     * This method will display a progress dialog to notify user about the back-end
     * service task is in progress.
     */
    public void showProgressDialog() {
        try {
            // One dialog is created lazily and reused for every request. Message and flags are set
            // again on each show.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(fragment.getActivity());
            }
            progressDialog.setMessage(fragment.getString(R.string.msg_please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /**
     * This method will display message dialog
     *
     * @param message - string message to be shown in dialog
     */
    private void showMessageDialog(String message) {
        hideProgressDialog();
        FieldAppDialog.showDialog(fragment.getActivity(), message, "Ok", () -> {
            try {
                message.equalsIgnoreCase(fragment.getString(R.string.inspection_submit_success));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * This method will set query text listener to text change in search view.
     * Will display search result while user is inputing/changing string in
     * search text field.
     *
     * @param searchView - search view instance
     */
    private void setupSearchFilter(SearchView searchView) {
        try {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false leaves submit handling to the SearchView, because filtering
                    // already happens on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // The list is filtered on every keystroke. Returning false lets the SearchView
                    // continue its default handling.
                    checkInListAdapter.getFilter().filter(s);
                    return false;
                }
            });
        } catch (Exception ex) {
            CommonCode.log(TAG, ex);
        }
    }

    /**
     * This method will fetch the vehicle details from response and populate
     * the values into list. This will be helps to show the list to user when
     * search dialog gets open.
     *
     * @param response - list of vehicle details from response
     */
    private void populateVehicleList(List<InspectionVendorVehicleDetailsModel> response) {
        try {
            // An empty response shows a message dialog instead of the search dialog.
            if (response.size() > 0) {
                for (int i = 0; i < response.size(); i++) {
                    EditRouteCheckInListResponseModel responseModel = new EditRouteCheckInListResponseModel();
                    responseModel.setVehicleNumber(response.get(i).getVehicleNumber());
                    responseModel.setDriverName(response.get(i).getDriverName() == null ? "" : response.get(i).getDriverName().trim());
                    responseModel.setDeviceId(response.get(i).getDriverId());
                    responseModel.setDriverId(response.get(i).getDriverId());
                    responseModel.setVehicleId(response.get(i).getVehicleId());
                    vehicleList.add(responseModel);
                }
                showVehicleSearchDialog();
            } else {
                showMessageDialog(fragment.getString(R.string.no_checkin_vehicle));
            }
        } catch (Exception ex) {
            handleRequestError(ex);
        }
    }

    /**
     * This method will handle the responses associated with api call error.
     *
     * @param throwable - the throwables returned from back-end data call
     */
    private void handleRequestError(Throwable throwable) {
        try {
            hideProgressDialog();
            throwable.printStackTrace();
            FieldAppDialog.serverExceptionDialog(fragment.getActivity(), throwable);
        } catch (Exception e) {
        }
    }

    /**
     * This method will handle the response back-end service after submitting
     * vehicle inspection input data.
     *
     * @param responseModel - response data from back-end
     */
    private void handleSubmitResponse(ResponseModel responseModel) {
        try {
            // The status is compared ignoring case. On success, "yes" starts a new checklist for
            // another vehicle and cancel returns home.
            if (responseModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                // The button is hidden at once so the same checklist cannot be submitted again
                // while the dialog is open.
                submitButton.setVisibility(View.GONE);
                FieldAppDialog.showDialog(fragment.getContext(),
                        fragment.getString(R.string.inspection_submit_success_want_continue),
                        fragment.getString(R.string.txt_yes),
                        fragment.getString(R.string.button_cancel),
                        () -> {
                            resetChecklist();
                        },
                        () -> {
                            ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).onNavProfileClick();
                        }
                );
            } else if (responseModel.getMessage() != null) {
                showMessageDialog(responseModel.getMessage());
            } else {
                showMessageDialog("Invalid Request");
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /**
     * This method will display date picker dialog to the user.
     *
     * @param inspectionDateText - information date view
     */
    private void showDatePicker(TextView inspectionDateText) {
        try {
            SimpleDateFormat calendarFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            final Calendar c = Calendar.getInstance();

            // The picker opens on today's date, taken from the same Calendar that the callback
            // later updates.
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // monthOfYear is zero-based, as Calendar expects, so it passes straight
                        // through. The pattern then pads it, so month index 0 prints as "01". The
                        // time fields stay unchanged, but only the date is formatted.
                        c.set(year, monthOfYear, dayOfMonth);
                        String date = calendarFormat.format(c.getTime());
                        inspectionDateText.setText(date);
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        } catch (Exception ex) {
        }
    }
}
