/*
 * Runs the vehicle inspection form: it loads the vendor's vehicles, checks a chosen vehicle and
 * date with the server, prices the penalties marked on the form, and submits the finished
 * inspection. initViews must run first, because it builds the helpers, the form holder and the
 * penalty state that every other method reads. onActivityCreatedFragment then fetches the vehicle
 * list. Picking a vehicle sets selectedIndex, and picking a date calls
 * doServerCallVehicleNumberInspectionCheck, which copies that vehicle's ids into static fields
 * used by the penalty and submit requests. Penalty fields add or remove entries in penaltyMap, and
 * each change in its size asks the server for a new amount and id list. Submission first fetches
 * the combined facility, then sends the form; every request points Retrofit at the branch URI
 * first and keeps its Subscription so rxUnSubscribe can cancel the latest one.
 */
package com.evravex.field.presenter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evravex.field.R;
import com.evravex.field.adapter.viewholder.InspectionFromViewHolder;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.VehicleInspectionFragment;
import com.evravex.field.model.CombineFacilityModel;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.EFmFmVehicleMaster;
import com.evravex.field.model.EfmfmUserMaster;
import com.evravex.field.model.InspectionFormModel;
import com.evravex.field.model.InspectionPenaltyAmountModel;
import com.evravex.field.model.InspectionVendorVehicleDetailsModel;
import com.evravex.field.model.ShiftTimeModel;
import com.evravex.field.model.VehicleNumberInspectionCheckModel;
import com.evravex.field.model.VendorVehicleDetailsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.VehicleInspectionFragmentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import rx.Subscription;

/**
 * Acts as the fragment's view contract and as the click listener for the vendor name; all form
 * widgets are reached through InspectionFromViewHolder and all dialogs through FieldAppDialog.
 */
public class VehicleInspectionPresenter implements VehicleInspectionFragmentView, View.OnClickListener {
    public static final String TAG = "VehicleInspectionPresenter";
    /**
     * vehicleId, driverId and checkInId are static, so they are shared by every instance;
     * doServerCallVehicleNumberInspectionCheck sets them, initViews does not reset them, and both
     * the penalty-amount request and the submitted form read them.
     */
    private static int vehicleId = 0;
    private static int driverId = 0;
    private static int checkInId = 0;
    /**
     * Index into vehicleDetailsList of the chosen vehicle; showDatePicker reads it when a date is
     * picked, so it must lie inside the current list's bounds at that moment.
     */
    private static int selectedIndex = 0;
    /**
     * Copied from the last vehicle sent for the inspection check and written into the submitted
     * form as the driver name.
     */
    private static String driverName;
    /**
     * Maps an EditText id to the penalty name behind that field, so each field counts once however
     * often it is added; two fields with the same name are two entries here but one name in the
     * request.
     */
    private static Map<Integer, String> penaltyMap;
    /**
     * Size of penaltyMap when the last amount request went out; a request is sent only when the
     * map's size differs from it, so re-adding a field already present sends nothing.
     */
    private static int penaltyCount = 0;
    /**
     * Replaced wholesale by the server's list on each penalty-amount response, and emptied by one
     * that carries none; sent as-is with the submitted form.
     */
    private static List<String> penaltyIdList;
    /**
     * Replaced by the server's list in onJsonVehicleDetailsSuccess; every vehicle lookup, by
     * number or by selectedIndex, reads this list.
     */
    private List<InspectionVendorVehicleDetailsModel> vehicleDetailsList;
    private DatabaseHelper databaseHelper;
    private VehicleInspectionFragment fragment;
    private InspectionFromViewHolder formViewHolder;
    /**
     * Created on first use in showProgressDialog and reused after that, so hideProgressDialog
     * always dismisses the same dialog that was shown.
     */
    private ProgressDialog progressDialog;
    private ReadPreference readPreference;
    /**
     * Holds only the most recent request; each new call overwrites it, so rxUnSubscribe cancels
     * that request alone.
     */
    private Subscription subscription;

    /**
     * Only stores the fragment; the helpers, lists and form holder stay null until initViews runs.
     */
    public VehicleInspectionPresenter(VehicleInspectionFragment mFragment) {
        this.fragment = mFragment;
    }

    /**
     * used for adding the Penalty name for the given field and track the Penalty Amount count
     *
     * @param element inspection fragment penalty field
     */
    @Override
    public void addPenaltyToList(EditText element) {
        // A field with no penalty name is ignored, so plain input fields never reach the map or
        // the server.
        if (formViewHolder.getPenaltyName(element) != null) {
            // Putting the same field id again only replaces its value, so the size stays the same
            // and the check below sends no request; for example, adding field 7 twice gives size 1
            // both times.
            penaltyMap.put(element.getId(), formViewHolder.getPenaltyName(element));
            if (penaltyCount != penaltyMap.size()) {
                penaltyCount = penaltyMap.size();
                // The names are copied into a new list because removeDuplicate clears and refills
                // the list it is given, and that must not touch the map; fields 3 and 5 both named
                // "Helmet" give the list [Helmet, Helmet], which is sent as [Helmet].
                doServerCallGetPenaltyAmount(removeDuplicate(new ArrayList<>(penaltyMap.values())));
            }
        }
    }

    /**
     * This method clears the selected penalties and requests the Penalty Amount for an empty list
     */
    public void checkAllServiceCall() {
        // Clearing first puts the map, the id list and penaltyCount back at zero, so the next
        // added field differs from the count and triggers a fresh request.
        clearPenaltyIdList();
        // An empty name list still goes to the server; its reply decides whether the amount shown
        // becomes a real value or "0".
        doServerCallGetPenaltyAmount(new ArrayList<>());
    }

    /**
     * This method was used for Vehicle Number Available or Not, its will check locallay
     *
     * @param vehicleNumber Particular Vehicle Number
     * @return boolean status
     */
    public boolean checkVehicleNumberAvailable(String vehicleNumber) {
        // Scans the whole list, not just until the first hit, so the last case-insensitive match
        // sets selectedIndex; a null list or number is caught below and the result stays false.
        boolean status = false;
        try {
            for (int i = 0; i < vehicleDetailsList.size(); i++) {
                if (vehicleNumber.equalsIgnoreCase(vehicleDetailsList.get(i).getVehicleNumber())) {
                    status = true;
                    // The date picker opens only after this check, so the number in the field,
                    // picked or typed, is the vehicle it checks.
                    selectedIndex = i;
                }
            }
        } catch (Exception exception) {
            CommonCode.log(TAG, exception);
        }
        return status;
    }

    /**
     * This method used to clear the penalty id and name list
     */
    public void clearPenaltyIdList() {
        // Also resets penaltyCount to 0 so that it agrees with the empty map and the next added
        // penalty triggers a request.
        penaltyIdList.clear();
        penaltyMap.clear();
        penaltyCount = 0;
    }

    /**
     * This method was used for Sending Server Request using Retrofit to Server, with the selected penalties. According to this Response
     * the Penalty Amount is updated
     */
    @Override
    public void doServerCallGetPenaltyAmount(final List<String> penaltyList) {
        try {
            // The base URL is changed before the service is built, so the service created on the
            // next line targets the current branch.
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            EFmFmVehicleMaster eFmFmVehicleMaster = new EFmFmVehicleMaster();
            eFmFmVehicleMaster.setVehicleId(vehicleId);
            InspectionPenaltyAmountModel inspectionPenaltyAmountModel = new InspectionPenaltyAmountModel();
            inspectionPenaltyAmountModel.setEfmFmVehicleMaster(eFmFmVehicleMaster);
            // Transport users choose a vendor, which arrives in the fragment arguments; every
            // other user type sends the vendor stored in its own profile.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                inspectionPenaltyAmountModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else {
                inspectionPenaltyAmountModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            }
            inspectionPenaltyAmountModel.setDriverId(driverId);
            // The date comes from the form, so the amount is priced for whatever date is shown at
            // the moment of the call.
            inspectionPenaltyAmountModel.setInspectionDate(formViewHolder.getInspectionDate());
            inspectionPenaltyAmountModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            inspectionPenaltyAmountModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            inspectionPenaltyAmountModel.setPenaltyList(penaltyList);
            inspectionPenaltyAmountModel.setCityName(fragment.getArguments().getString("INTENT_CITY_NAME"));
            inspectionPenaltyAmountModel.setCenterName(fragment.getArguments().getString("INTENT_CENTER_NAME"));
            inspectionPenaltyAmountModel.setClientType(readPreference.getClientType());
            inspectionPenaltyAmountModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            // The response is handled in the lambda and any thrown error goes to
            // onJsonErrorSubLiveTracking; no progress dialog is opened for this request.
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    service.getPenaltyAmount(inspectionPenaltyAmountModel),
                    (response) -> {
                        if (response.code() == 200) {
                            // A null id list means no penalties apply. The amount and count are
                            // shown as "0", and penaltyIdList is emptied.
                            if (response.body().getPenaltyIdList() != null) {
                                formViewHolder.updatePenaltyAmount(response.body().getPenaltyAmount());
                                // The count shown is the size of the deduplicated name list that
                                // was sent, not the number of ids returned.
                                formViewHolder.setTotalNoc(String.valueOf(penaltyList.size()));
                                penaltyIdList = response.body().getPenaltyIdList();
                                // The amount is also shown as a long toast pinned to the top
                                // centre, so the user sees it without scrolling to the total
                                // field.
                                Toast toast = Toast.makeText(fragment.getActivity(), "Penalty Amount = Rs." + response.body().getPenaltyAmount(), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                formViewHolder.updatePenaltyAmount("0");
                                formViewHolder.setTotalNoc("0");
                                penaltyIdList = new ArrayList<>();
                            }
                        } else {
                            // On a non-200 code only the error dialog appears; the amount shown
                            // and penaltyIdList keep their earlier values.
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, this::onJsonErrorSubLiveTracking);
        } catch (Exception exception) {
            // Any exception while building the request is logged, and the progress dialog is
            // hidden.
            hideProgressDialog();
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * This method was used for Sending Shift timing Response from server, According to user can be select the Shift timing on drop down
     * Shift Time was Changing according to the Trip type
     *
     * @param tripType Which is a used to send the trip type for getting the Shift Time List
     */
    @Override
    public void doServerCallGetShiftTimeByTripType(final String tripType) {
        try {
            // The dialog is hidden by the response lambda, by the error handler, or by the catch
            // block below.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
            eFmFmClientBranchPO.setBranchId(readPreference.getBranchId());
            ShiftTimeModel.EfmFmUserMaster eFmFmUserMaster = new ShiftTimeModel.EfmFmUserMaster();
            eFmFmUserMaster.seteFmFmClientBranchPO(eFmFmClientBranchPO);
            EfmfmUserMaster efm = new EfmfmUserMaster();
            efm.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            ShiftTimeModel.EmployeeRequestMaster employeeRequestMaster = new ShiftTimeModel.EmployeeRequestMaster();
            employeeRequestMaster.setEfmfmUserMaster(efm);
            ShiftTimeModel shiftTimeModel = new ShiftTimeModel();
            shiftTimeModel.setEfmFmUserMaster(eFmFmUserMaster);
            shiftTimeModel.seteFmFmEmployeeRequestMaster(employeeRequestMaster);
            shiftTimeModel.setTripType(tripType);
            shiftTimeModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            // With the multi-facility flag set the combined facility ids are sent; otherwise only
            // this branch's id, as a string, goes in the same field.
            shiftTimeModel.setCombinedFacility(readPreference.getMultiFacilityFlag()
                    ? databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds()
                    : String.valueOf(readPreference.getBranchId()));
            shiftTimeModel.setSenderType("FieldApp");
            shiftTimeModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            // Route types are sent only when the flag is "N" or "Y", compared without case; any
            // other value leaves them unset.
            if (readPreference.getRouteTypeReqFlag().equalsIgnoreCase("N") || readPreference.getRouteTypeReqFlag().equalsIgnoreCase("Y")) {
                shiftTimeModel.setRouteTypes(readPreference.getRouteTypes());
            }
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    service.getShiftTimeByTripType(shiftTimeModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            // Only a "SUCCESS" status, in any case, fills the shift drop-down; any
                            // other status shows the generic error dialog.
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                                formViewHolder.setShiftTimeArray(response.body());
                            } else {
                                showErrorDialog(fragment.getString(R.string.error_msg_some_thing_wrong));
                            }
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, this::onJsonErrorSubLiveTracking);
        } catch (Exception exception) {
            hideProgressDialog();
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * This method was used for Sending Server Request using Retrofit to Server, to the Vehicle details of the particular vendor to get the response from the
     * server and update the UI according to the Response
     */
    @Override
    public void doServerCallGetVehicleDetails() {
        // The dialog is shown before the try block, so an exception while building the request
        // still reaches the catch below, which hides it.
        showProgressDialog();
        try {
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VendorVehicleDetailsModel vendorVehicleDetailsModel = new VendorVehicleDetailsModel();
            // Transport users also send the city name from the arguments; other users send only
            // their profile's vendor id.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                vendorVehicleDetailsModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
                vendorVehicleDetailsModel.setCityName(fragment.getArguments().getString("INTENT_CITY_NAME"));
            } else {
                vendorVehicleDetailsModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            }
            vendorVehicleDetailsModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            vendorVehicleDetailsModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            vendorVehicleDetailsModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vendorVehicleDetailsModel.setSenderType("FieldApp");
            vendorVehicleDetailsModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    service.listOfVendorVehicleDetails(vendorVehicleDetailsModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            // A 200 reply goes on to fill the vehicle-number list, or to show the
                            // no-vehicle alert when the list is empty.
                            onJsonVehicleDetailsSuccess(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, this::onJsonErrorSubLiveTracking);
        } catch (Exception exception) {
            hideProgressDialog();
            exception.getStackTrace();
        }
    }

    /**
     * This method was used for Make Sending Request using Retrofit to Server, When user choose the Vehicle number, this service will call and check
     * whether the vehicle was already inspected for the date, and update the vehicle details according to the Response
     */
    @Override
    public void doServerCallVehicleNumberInspectionCheck(final InspectionVendorVehicleDetailsModel aVendorVehicleDetailsModel, final String inspectionDate) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            // The ids are stored before the request is sent, so they point to this vehicle even if
            // the server says FAILED or the user cancels the confirm dialog.
            driverName = aVendorVehicleDetailsModel.getDriverName();
            vehicleId = aVendorVehicleDetailsModel.getVehicleId();
            driverId = aVendorVehicleDetailsModel.getDriverId();
            checkInId = aVendorVehicleDetailsModel.getCheckInId();
            EFmFmVehicleMaster eFmFmVehicleMaster = new EFmFmVehicleMaster();
            eFmFmVehicleMaster.setVehicleId(vehicleId);
            VehicleNumberInspectionCheckModel vehicleNumberInspectionCheckModel = new VehicleNumberInspectionCheckModel();
            // The date is the yyyy-MM-dd string made by showDatePicker, so the server checks that
            // exact day.
            vehicleNumberInspectionCheckModel.setInspectionDate(inspectionDate);
            vehicleNumberInspectionCheckModel.setEfmFmVehicleMaster(eFmFmVehicleMaster);
            vehicleNumberInspectionCheckModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                vehicleNumberInspectionCheckModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else {
                vehicleNumberInspectionCheckModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            }
            vehicleNumberInspectionCheckModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            vehicleNumberInspectionCheckModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vehicleNumberInspectionCheckModel.setCityName(fragment.getArguments().getString("INTENT_CITY_NAME"));
            vehicleNumberInspectionCheckModel.setSenderType("FieldApp");
            vehicleNumberInspectionCheckModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    service.inspectionCheck(vehicleNumberInspectionCheckModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            // The original vehicle model is passed along, so the handler can fill
                            // in the driver name and vehicle type without looking the vehicle up
                            // again.
                            onJsonInspectionCheckResponse(response.body(), aVendorVehicleDetailsModel);
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, this::onJsonErrorSubLiveTracking);
        } catch (Exception exception) {
            // Exceptions are only logged here; the progress dialog shown above is not dismissed by
            // this block.
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * Used for hide the Progress Dialog
     */
    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Used for initialize the Views and helper classes
     *
     * @param view layout view
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(View view) {
        // Every later method depends on the objects built here, so this must run before any server
        // call or list lookup.
        databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
        readPreference = new ReadPreference(Objects.requireNonNull(fragment.getActivity()));
        vehicleDetailsList = new ArrayList<>();
        formViewHolder = new InspectionFromViewHolder(fragment);
        formViewHolder.initViews(view);
        // The static penalty state is rebuilt here, so a new presenter starts with no penalties
        // even if an older one had some.
        penaltyMap = new HashMap<>();
        penaltyIdList = new ArrayList<>();
        // The list was just created, so this sets the count to 0.
        penaltyCount = penaltyIdList.size();
        TextView txtVendorName = view.findViewById(R.id.txt_inspection_vendor_name);
        ScrollView scrollView = view.findViewById(R.id.scroll_inspection);
        // Only transport users get a tappable vendor name, which lets them pick another vendor;
        // other users see their own vendor as plain text.
        if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
            txtVendorName.setText(fragment.getArguments().getString("BUNDLE_VENDOR_NAME"));
            txtVendorName.setOnClickListener(this);
        } else {
            txtVendorName.setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());
        }

        // Hides the keyboard as soon as the form is dragged; returning false lets the ScrollView
        // still handle the touch and scroll.
        scrollView.setOnTouchListener((v, event) -> {
            if ((event != null) && (event.getAction() == MotionEvent.ACTION_MOVE)) {
                InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // hide
            }
            return false;
        });
    }

    /**
     * Used for Call the server request for getting the Vehicle Details
     */
    @Override
    public void onActivityCreatedFragment() {
        // Loading the vehicle list is the first server call, because vehicle lookups, the date
        // picker and penalties all need it.
        doServerCallGetVehicleDetails();
    }

    /**
     * will call the Vendor select dialog and show to list of vendor
     *
     * @param v view id only from Select Vendor
     */
    @Override
    public void onClick(View v) {
        // Only the vendor name view has this listener; a tap asks HomeActivity to fetch and show
        // the vendor list.
        if (v.getId() == R.id.txt_inspection_vendor_name) {
            ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).doServerCallGetVendorList(3);
        }
    }

    /**
     * This method was used for Getting the Respond from Server Error or Internet Error
     */
    @Override
    public void onJsonErrorSubLiveTracking(Throwable ex) {
        try {
            // Hides any open progress dialog before the exception dialog appears; any error while
            // doing so is only logged.
            hideProgressDialog();
            ex.printStackTrace();
            FieldAppDialog.serverExceptionDialog(fragment.getActivity(), ex);
        } catch (Exception exception) {
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * This method was used for Getting the Respond from Server to Check Particular Vehicle Identification
     */
    @Override
    public void onJsonInspectionCheckResponse(VehicleNumberInspectionCheckModel vehicleNumberInspectionCheckModel, final InspectionVendorVehicleDetailsModel aVendorVehicleDetailsModel) {
        // Statuses are compared without case: NOTEXIST fills the details at once, exist asks first
        // and fills them only on "Yes", FAILED shows the server's message, and any other status
        // does nothing.
        if (vehicleNumberInspectionCheckModel.getStatus().equalsIgnoreCase("NOTEXIST")) {
            formViewHolder.setVehicleDetails(aVendorVehicleDetailsModel.getDriverName(), aVendorVehicleDetailsModel.getVehicleType());
        } else if (vehicleNumberInspectionCheckModel.getStatus().equalsIgnoreCase("exist")) {
            FieldAppDialog.showDialog(fragment.getActivity(), vehicleNumberInspectionCheckModel.getMessage(), "Yes", "Cancel",
                    () -> formViewHolder.setVehicleDetails(aVendorVehicleDetailsModel.getDriverName(), aVendorVehicleDetailsModel.getVehicleType()), () -> {
                    });
        } else if (vehicleNumberInspectionCheckModel.getStatus().equalsIgnoreCase("FAILED")) {
            FieldAppDialog.showDialog(fragment.getActivity(), vehicleNumberInspectionCheckModel.getMessage(), "Ok", () -> {
            });
        }
    }

    /**
     * This method was used for Getting the Respond from Server Success
     */
    @Override
    public void onJsonInspectionSubmitSuccess(InspectionFormModel aInspectionFormModel) {
        // SUCCESS shows the success alert, whose Ok resets the whole form; "invalidRequest" shows
        // its own alert; any other status shows nothing.
        if (aInspectionFormModel.getStatus().equalsIgnoreCase("SUCCESS")) {
            showAlertDialog(fragment.getString(R.string.inspection_submit_success));
        } else if (aInspectionFormModel.getStatus().equalsIgnoreCase("invalidRequest")) {
            showAlertDialog("Invalid Request");
        }
    }

    /**
     * This method was used for Getting the Respond from Server Success
     */
    @Override
    public void onJsonVehicleDetailsSuccess(List<InspectionVendorVehicleDetailsModel> aVendorVehicleDetailsModels) {
        try {
            // The list is replaced even when empty, so an empty reply leaves no vehicles and
            // checkVehicleNumberAvailable returns false for every number.
            vehicleDetailsList = aVendorVehicleDetailsModels;
            if (aVendorVehicleDetailsModels.size() > 0) {
                // The numbers keep the list's order, so the same index points to the same vehicle
                // in the array and in vehicleDetailsList.
                String[] vehicleNumberArray = new String[vehicleDetailsList.size()];
                for (int i = 0; i < vehicleDetailsList.size(); i++) {
                    vehicleNumberArray[i] = vehicleDetailsList.get(i).getVehicleNumber();
                }
                formViewHolder.setVehicleNumberArray(vehicleNumberArray);
            } else {
                // The Ok on this alert resets the form and, because of this exact message, reopens
                // the vendor list.
                showAlertDialog(fragment.getString(R.string.no_checkin_vehicle));
            }
        } catch (Exception exception) {
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * This method was used for Getting to combine facility and get the Response from server
     */
    @Override
    public void onServerCallGetCompainFacility(InspectionFormModel aInspectionFormModel) {
        try {
            // The dialog stays up through both requests; it is hidden here only on failure, and
            // otherwise by the submit call's response.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            CombineFacilityModel infoModel = new CombineFacilityModel();
            infoModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            infoModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            infoModel.setCityName(fragment.getArguments().getString("INTENT_CITY_NAME"));
            infoModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    service.getCombineFacility(infoModel),
                    (response) -> {
                        if (response.code() == 200) {
                            // A null facility stops the flow with an error dialog and never
                            // submits the form.
                            if (response.body().getCombinedFacility() != null) {
                                // The server's combined facility, not the one stored on the
                                // device, goes with the submitted form.
                                onServerCallSubmitInspectionForm(aInspectionFormModel, response.body().getCombinedFacility());
                            } else {
                                hideProgressDialog();
                                showErrorDialog(fragment.getString(R.string.error_getting_facility));
                            }
                        } else {
                            hideProgressDialog();
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, this::onJsonErrorSubLiveTracking);
        } catch (Exception exception) {
            // Exceptions are only logged here; the progress dialog shown above is not dismissed by
            // this block.
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * This method was used for Sending the Inspection form data to Server
     */
    @Override
    public void onServerCallSubmitInspectionForm(InspectionFormModel aInspectionFormModel, String aCombinedFacility) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EFmFmVehicleMaster eFmFmVehicleMaster = new EFmFmVehicleMaster();
            // vehicleId, driverId, checkInId and driverName all come from the last inspection
            // check, so the form is sent for the vehicle that was checked.
            eFmFmVehicleMaster.setVehicleId(vehicleId);
            EfmfmUserMaster efm = new EfmfmUserMaster();
            efm.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            aInspectionFormModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            aInspectionFormModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            aInspectionFormModel.setEfmFmUserMaster(efm);
            aInspectionFormModel.setEfmFmVehicleMaster(eFmFmVehicleMaster);
            aInspectionFormModel.setCombinedFacility(aCombinedFacility);
            aInspectionFormModel.setDriverName(driverName);
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                aInspectionFormModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else {
                aInspectionFormModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            }
            // Holds the ids from the most recent amount reply to arrive, and is empty when no
            // penalties apply.
            aInspectionFormModel.setPenaltyIdList(penaltyIdList);
            aInspectionFormModel.setCityName(fragment.getArguments().getString("INTENT_CITY_NAME"));
            // Sends the form's date and time value, while the amount request above used the date
            // alone.
            aInspectionFormModel.setInspectionDateStr(formViewHolder.getInspectionDateTime());
            aInspectionFormModel.setDriverId(driverId);
            aInspectionFormModel.setCheckInId(checkInId);
            aInspectionFormModel.setCenterName(fragment.getArguments().getString("INTENT_CENTER_NAME"));
            aInspectionFormModel.setClientType(readPreference.getClientType());
            aInspectionFormModel.setSenderType("FieldApp");
            aInspectionFormModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    service.submitInspection(aInspectionFormModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            // A 200 reply is judged by its status in
                            // onJsonInspectionSubmitSuccess; the progress dialog is already
                            // hidden.
                            onJsonInspectionSubmitSuccess(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    }, this::onJsonErrorSubLiveTracking);
        } catch (Exception exception) {
            hideProgressDialog();
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * Used for Removed the Duplicate values in List
     */
    @Override
    public List<String> removeDuplicate(List<String> listWithDuplicateElements) {
        // A HashSet drops repeats but not in a fixed order; for example [B, A, B] comes back as A
        // and B in an order that is not set.
        Set<String> setWithoutDuplicateElements = new HashSet<>(listWithDuplicateElements);
        // The same list is cleared, refilled and returned, so the caller's list object is changed
        // in place.
        listWithDuplicateElements.clear();
        listWithDuplicateElements.addAll(setWithoutDuplicateElements);
        return listWithDuplicateElements;
    }

    /**
     * used for removed the Penalty name for the given field and track the Penalty Amount count
     *
     * @param element inspection fragment penalty field
     */
    @Override
    public void removePenaltyToList(EditText element) {
        if (formViewHolder.getPenaltyName(element) != null) {
            // With an empty map there is nothing to remove and no request to send.
            if (penaltyMap.size() == 0) {
                return;
            }
            // Removing an id that is not in the map leaves its size equal to penaltyCount, so no
            // request is sent.
            penaltyMap.remove(element.getId());
            if (penaltyCount != penaltyMap.size()) {
                penaltyCount = penaltyMap.size();
                // Each removal that shrinks the map sends the remaining names again, so the amount
                // always prices the whole current set.
                doServerCallGetPenaltyAmount(removeDuplicate(new ArrayList<>(penaltyMap.values())));
            }
        }
    }

    /**
     * This method used to unsubscribe the running server request
     */
    @Override
    public void rxUnSubscribe() {
        try {
            // A null or already cancelled subscription is skipped, so this can be called more than
            // once.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        } catch (Exception ex) {
            CommonCode.log(TAG, ex);
        }
    }

    /**
     * update the auto complete view selected list value
     *
     * @param vehicleNumber Particular Vehicle Number
     */
    @Override
    public void setOnAutoCompleteItemClick(String vehicleNumber) {
        // The last case-insensitive match wins. Example: for a list of "KA01" and "ka01", choosing
        // "KA01" sets index 1. With no match the index stays 0 until checkVehicleNumberAvailable
        // sets it from the field before the date picker opens.
        selectedIndex = 0;
        for (int i = 0; i < vehicleDetailsList.size(); i++) {
            if (vehicleDetailsList.get(i).getVehicleNumber().equalsIgnoreCase(vehicleNumber)) {
                selectedIndex = i;
            }
        }
        // The keyboard is hidden only when some view has focus; with none there is no window token
        // to use.
        View view = fragment.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * This method was showAlertDialog
     *
     * @param message used to set the Message
     */
    @Override
    public void showAlertDialog(String message) {
        // The progress dialog is hidden first so the alert is not left behind it.
        hideProgressDialog();
        FieldAppDialog.showDialog(fragment.getActivity(), message, "Ok", () -> {
            // Ok always resets the whole form, whatever the message.
            formViewHolder.resetAll();
            try {
                // The message text decides this branch; only the no-checked-in-vehicle message
                // leads back to the vendor list.
                if (message.equalsIgnoreCase(fragment.getString(R.string.no_checkin_vehicle))) {
                    ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).doServerCallGetVendorList(3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * This method was Show the DatePickerDialog for the user choose the Inspection Date
     */
    @Override
    public void showDatePicker() {
        try {
            // The picker opens on today's year, month and day taken from this calendar.
            final Calendar newCalendar = Calendar.getInstance();
            int mYear = newCalendar.get(Calendar.YEAR);
            int mMonth = newCalendar.get(Calendar.MONTH);
            int mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
            // One pattern formats both the shown date and the date sent; Calendar months start at
            // 0, so picker month 0 formats as "01".
            final SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDate = targetFormat.format(new Date());
            targetFormat.parse(currentDate);

            DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getActivity(), (view, year, month, dayOfMonth) -> {
                // The calendar created above is reused and set to the picked day before it is
                // formatted.
                newCalendar.set(year, month, dayOfMonth);
                Date newDate = newCalendar.getTime();
                formViewHolder.setInspectionDate(targetFormat.format(newCalendar.getTime()));
                // The vehicle at selectedIndex is checked against the picked date, and that check
                // also stores its ids for later requests.
                doServerCallVehicleNumberInspectionCheck(vehicleDetailsList.get(selectedIndex), targetFormat.format(newCalendar.getTime()));
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        } catch (Exception exception) {
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * This method was showErrorDialog
     *
     * @param message used to set the Message
     */
    @Override
    public void showErrorDialog(String message) {
        hideProgressDialog();
        // The second button gets an empty label, and both button actions do nothing, so the dialog
        // only shows the error.
        FieldAppDialog.showDialog(fragment.getActivity(), R.drawable.ic_close, "Error", message,
                fragment.getResources().getString(android.R.string.ok), "", () -> {
                },
                () -> {
                });
    }

    /**
     * This method was showProgressDialog
     */
    @Override
    public void showProgressDialog() {
        try {
            // Created once and then reused, so calling this again refreshes the same dialog rather
            // than stacking a new one.
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(fragment.getActivity());
            }
            this.progressDialog.setMessage(fragment.getString(R.string.msg_please_wait));
            this.progressDialog.setCanceledOnTouchOutside(false);
            // Neither an outside touch nor the back button closes it; only hideProgressDialog
            // does.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        } catch (Exception exception) {
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * Menu callback; nothing is done here
     *
     * @param menu     it holds the xml of menu items
     * @param inflater for making it expands
     */
    @Override
    public void onMenuItemClick(Menu menu, MenuInflater inflater) {
        //No Implementation
    }
}
