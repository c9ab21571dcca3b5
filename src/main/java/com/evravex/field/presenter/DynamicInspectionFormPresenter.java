/*
 * Drives a multi-step form for starting an inspection. Facilities come from the local database,
 * and picking one fetches its check lists from the server; picking a check list fetches its
 * inspection types. The first type's vendor flag and the check list's input type then decide
 * whether the vendor spinner, the search-type spinner and a vehicle or driver autocomplete are
 * shown, each filled by a further server call. The facility, check-list, search-type and server
 * vendor lists start with a placeholder row, so model lists are read at spinner position minus one
 * or carry a matching dummy entry at index zero. All requests share one progress dialog, and
 * submit lists the types whose tap opens the inspection activity with the collected selections.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.activity.DynamicInspectionActivity;
import com.evravex.field.adapter.DynamicInspectionTypeAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.DynamicInspectionFormFragment;
import com.evravex.field.model.DynamicCheckListModel;
import com.evravex.field.model.DynamicInspectionListModel;
import com.evravex.field.model.DynamicInspectionTypeModel;
import com.evravex.field.model.InspectionTypeModel;
import com.evravex.field.model.InspectionVehicleApprovedDetailsModel;
import com.evravex.field.model.MultiFacilityModel;
import com.evravex.field.model.VendorDetailsModel;
import com.evravex.field.model.VendorVehicleDetailsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.widget.CustomAutoCompleteArrayAdapter;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DynamicInspectionFormPresenter implements View.OnClickListener, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener, DynamicInspectionTypeAdapter.DynamicTypeInterFace {

    /**
     * Static, so every instance shares it; each constructor call replaces it with a new empty list
     * and initViews then fills it from the database.
     */
    private static ArrayList<MultiFacilityModel> facilityModels;
    private final DynamicInspectionFormFragment fragment;
    /**
     * Facility ids in facility spinner order; index 0 holds "0" for the placeholder row, so the
     * spinner position indexes it directly.
     */
    private final List<String> facilityIds;
    /**
     * Vendors in vendor spinner order: after a server load index 0 is an empty placeholder entry,
     * while for a non-transport user it holds the profile's vendor. An empty list means no vendor
     * step ran, which fetchApprovedVehicles and onInspectionTypeClick check.
     */
    private final List<VendorDetailsModel.VendorDetails> vendors;
    private final DatabaseHelper databaseHelper;
    private final ReadPreference readPreference;
    private Spinner checkListSpinner;
    private TextView submitButton;
    private LinearLayout checkListHolder;
    /**
     * Check lists without the placeholder that populateCheckLists puts at spinner position 0, so
     * they are read at checkListSpinner position minus one.
     */
    private List<DynamicCheckListModel> checkLists;
    /**
     * Replaced by each vehicle response; onItemClick matches the typed text against these entries.
     */
    private List<InspectionVehicleApprovedDetailsModel> vehicles;
    private AutoCompleteTextView vehicleNumberView;
    private DynamicInspectionTypeAdapter typeAdapter;
    private Spinner typeSpinner;
    private Spinner vendorSpinner;
    private Spinner facilitySpinner;
    /**
     * These vehicle, driver and vendor fields hold the autocomplete pick made in onItemClick and
     * are read when building the activity extras.
     */
    private String driverName;
    private String vehicleNumber;
    private int vehicleId;
    private int driverId;
    private int vendorId;
    private String vendorName;
    private LinearLayout vendorHolder;
    /**
     * Inspection types of the selected check list, replaced by each successful list response and
     * cleared by resetViews.
     */
    private List<InspectionTypeModel> inspectionTypes;
    /**
     * Placeholder followed by the chosen inspection type's select types, in the same order as the
     * search type spinner rows.
     */
    private List<String> searchTypes;
    private LinearLayout searchTypeHolder;
    private Spinner searchTypeSpinner;
    private CustomAutoCompleteArrayAdapter vehicleAdapter;
    private String vehicleModelId;
    private String vehicleType;

    /**
     * Created on first use and reused by every request in this class.
     */
    private ProgressDialog progressDialog;
    private LinearLayout typeHolder;

    /**
     * getActivity() goes through requireNonNull, so the fragment must be attached when this runs.
     * Views are bound later by initViews, which has to run before any method that touches them.
     */
    public DynamicInspectionFormPresenter(final DynamicInspectionFormFragment dynamicInspectionFormFragment) {
        this.fragment = dynamicInspectionFormFragment;
        this.databaseHelper = DatabaseHelper.getInstance(dynamicInspectionFormFragment.getActivity());
        this.readPreference = new ReadPreference(Objects.requireNonNull(dynamicInspectionFormFragment.getActivity()));
        facilityModels = new ArrayList<>();
        this.facilityIds = new ArrayList<>();
        this.vendors = new ArrayList<>();
        this.vehicles = new ArrayList<>();
        this.inspectionTypes = new ArrayList<>();
        this.searchTypes = new ArrayList<>();
    }

    /**
     * Decides the next step once the inspection type at position is known. For a check list whose
     * input type is not "N", a type with select types gets a search-type spinner and waits for
     * that choice, while a type without them disables submit, clears the vehicle field and
     * continues to applyCheckListInput. That happens only if the first type needs no vendor or a
     * real vendor is selected. Input type "N" goes straight to applyCheckListInput, which then
     * enables submit.
     */
    private void updateSearchType(int position) {
        try {
            // The minus one undoes the placeholder offset of the check list spinner.
            if (!checkLists.get((checkListSpinner.getSelectedItemPosition() - 1)).getInputType().equalsIgnoreCase("N")) {
                if (inspectionTypes.get(position).getSelectTypes() != null) {
                    searchTypes.clear();
                    searchTypes.add(fragment.getResources().getStringArray(R.array.array_request_type)[0]);
                    searchTypes.addAll(inspectionTypes.get(position).getSelectTypes());
                    if (searchTypes.size() > 0) {
                        searchTypeHolder.setVisibility(View.VISIBLE);
                        ArrayAdapter<String> searchTypeAdapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, searchTypes);
                        searchTypeSpinner.setAdapter(searchTypeAdapter);
                    }
                } else {
                    submitButton.setEnabled(false);
                    vehicleNumberView.setText("");
                    // The vendor test compares the spinner text with the vendor placeholder
                    // string; with the vendor flag not "N" and the placeholder still selected,
                    // nothing happens until the vendor listener calls back here.
                    if ("N".equalsIgnoreCase(inspectionTypes.get(0).getIsVendorRequired()) || !vendorSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_add_emp_select_vendor)[0])) {
                        applyCheckListInput(checkLists.get((checkListSpinner.getSelectedItemPosition() - 1)));
                    }
                }
            } else {
                applyCheckListInput(checkLists.get((checkListSpinner.getSelectedItemPosition() - 1)));
            }

        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Fetches vendors for the branch and the selected facility; the success callback dismisses the
     * dialog and rebuilds the vendor spinner, the error callback dismisses it and shows the
     * failure.
     */
    private void loadVendorList() {
        try {
            showProgressDialog();
            // Points the shared Retrofit base URL at the branch URI before the service is created,
            // as each request method here does.
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VendorDetailsModel vendorDetailsModel = new VendorDetailsModel();
            vendorDetailsModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            // The facility id is read at the facility spinner position, which lines up with
            // facilityIds because both start with the placeholder.
            vendorDetailsModel.setCombinedFacility(facilityIds.get(this.facilitySpinner.getSelectedItemPosition()));
            vendorDetailsModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.getVendorDetails(vendorDetailsModel),
                    (response) -> {
                        hideProgressDialog();
                        populateVendors(response.body());
                    },
                    (error) -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), error);
                    });
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Transport-type users choose from a server-loaded vendor list. Any other user type gets a
     * one-row spinner holding the profile's own vendor with no placeholder, so the vendor listener
     * treats that row as a real choice and continues to updateSearchType(0).
     */
    private void setupVendorSpinner() {
        List<String> vendorNameList;
        try {
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                loadVendorList();
            } else {
                vendorNameList = new ArrayList<>();
                VendorDetailsModel.VendorDetails vendorDetails = new VendorDetailsModel.VendorDetails();
                vendorDetails.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
                vendorDetails.setName(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());
                vendors.add(vendorDetails);
                vendorNameList.add(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());
                ArrayAdapter<String> vendorNameAdapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, vendorNameList);
                vendorSpinner.setAdapter(vendorNameAdapter);
            }
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Requests the inspection types of check list id. A 200 response goes to
     * handleInspectionListResponse, any other code to a server error dialog and a transport
     * failure to an exception dialog; the progress dialog is dismissed on every path.
     */
    public void doServerCallGetInspectionList(int id) {
        try {

            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            DynamicInspectionListModel dynamicInspectionListModel = new DynamicInspectionListModel();
            dynamicInspectionListModel.setCheckListId(String.valueOf(id));
            dynamicInspectionListModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.getInspectionList(dynamicInspectionListModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            handleInspectionListResponse(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    },
                    (error) -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), error);
                    });

        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Relies on showProgressDialog having created the dialog; every call path in this class comes
     * after such a call.
     */
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Binds the views and registers this presenter as listener for the spinners, the autocomplete
     * and submit. It must run once with the inflated layout before onResume or any listener fires.
     * The facility list is read from the database only here.
     */
    public void initViews(final View view) {

        submitButton = view.findViewById(R.id.txt_submit_dynamic_ins_vehicle);
        submitButton.setOnClickListener(this);

        this.facilitySpinner = view.findViewById(R.id.spi_dynamic_ins_facility);
        this.facilitySpinner.setOnItemSelectedListener(this);
        // Appending to the static list depends on the constructor having emptied it just before.
        facilityModels.addAll(databaseHelper.mDatabaseHelperPresenter.getMultiFacilityModel());
        populateFacilities(facilityModels);

        this.vendorSpinner = view.findViewById(R.id.spi_dynamic_ins_vendor);
        this.vendorSpinner.setOnItemSelectedListener(this);

        vehicleNumberView = view.findViewById(R.id.auto_complete_dynamic_ins_vehicle_number);
        vehicleNumberView.setOnItemClickListener(this);

        checkListSpinner = view.findViewById(R.id.spinner_dynamic_ins_check_list);
        checkListSpinner.setOnItemSelectedListener(this);

        checkListHolder = view.findViewById(R.id.lay_dynamic_ins_check_list_holder);
        vendorHolder = view.findViewById(R.id.lay_dynamic_ins_vendor_holder);
        searchTypeHolder = view.findViewById(R.id.lay_dynamic_ins_search_type_holder);
        searchTypeSpinner = view.findViewById(R.id.spi_dynamic_ins_search_type);
        searchTypeSpinner.setOnItemSelectedListener(this);

        typeHolder = view.findViewById(R.id.lay_dynamic_ins_type_holder);
        typeSpinner = view.findViewById(R.id.spi_dynamic_ins_type);
        typeSpinner.setOnItemSelectedListener(this);
        TextView vendorNameView = view.findViewById(R.id.txt_dynamic_ins_vendor_name);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_inspection_form_type);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(fragment.getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The adapter calls back onInspectionTypeClick when a type row is tapped; its list stays
        // empty until submit is pressed.
        typeAdapter = new DynamicInspectionTypeAdapter(fragment.getContext(), this);
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void onClick(final View v) {
        // Submit does not start anything by itself: it fills the type list with the loaded
        // inspection types, and the user then taps one of them.
        if (v.getId() == R.id.txt_submit_dynamic_ins_vehicle) {
            typeAdapter.updateInspectionTypeData(inspectionTypes);
        }
    }

    @Override
    public void onInspectionTypeClick(String name, int position) {
        // Packs the current selections into extras for DynamicInspectionActivity. The position
        // indexes inspectionTypes directly, the same list handed to the adapter on submit.
        DynamicCheckListModel model = checkLists.get(checkListSpinner.getSelectedItemPosition() - 1);
        InspectionTypeModel typeModel = inspectionTypes.get(position);
        Intent intent = new Intent(fragment.getActivity(), DynamicInspectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_INSPECTION_NAME", name);
        bundle.putString("INTENT_INSPECTION_DRIVER_NAME", driverName);
        bundle.putInt("INTENT_INSPECTION_DRIVER_ID", driverId);
        bundle.putString("INTENT_INSPECTION_VEHICLE_NUMBER", vehicleNumber);
        bundle.putInt("INTENT_INSPECTION_VEHICLE_ID", vehicleId);
        bundle.putInt("INTENT_INSPECTION_CHECK_LIST_ID", model.getId());
        bundle.putString("INTENT_INSPECTION_CHECK_NAME", checkListSpinner.getSelectedItem().toString());
        bundle.putString("INTENT_INSPECTION_SHOW_TYPE", model.getShowType());
        bundle.putString("INTENT_INSPECTION_REG_VEHICLE_REQ", typeModel.getIsRegisteredVehicleRequired());
        bundle.putString("INTENT_INSPECTION_TYPE_MODEL", CommonCode.convertToJson(typeModel));
        bundle.putString("INTENT_INSPECTION_TRIP_ID_REQ", CommonCode.nullCheck(typeModel.getTripIdRequired()));
        // The facility id comes from facilityIds at the facility spinner position.
        bundle.putString("INTENT_FACILITY_ID", facilityIds.get(facilitySpinner.getSelectedItemPosition()));
        // When a vendor step ran, the vendor comes from the vendor spinner row. Otherwise it comes
        // from the picked vehicle, and only in that case are the vehicle model id and type added.
        if (vendors != null && vendors.size() > 0) {
            bundle.putString("BUNDLE_VENDOR_NAME", vendors.get(vendorSpinner.getSelectedItemPosition()).getName());
            bundle.putInt("BUNDLE_VENDOR_ID", vendors.get(vendorSpinner.getSelectedItemPosition()).getVendorId());
        } else {
            bundle.putString("BUNDLE_VENDOR_NAME", vendorName);
            bundle.putInt("BUNDLE_VENDOR_ID", vendorId);
            bundle.putString("INTENT_INSPECTION_VEHICLE_MODEL_ID", vehicleModelId);
            bundle.putString("INTENT_INSPECTION_VEHICLE_TYPE", vehicleType);
        }
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Hides the soft keyboard once a suggestion has been chosen.
        View view1 = fragment.getActivity().getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }
        // This first pass only decides whether submit is shown. The text must equal a vehicle
        // number ignoring case, or, in a driver search, contain a vehicle's driver id; for example
        // the driver suggestion "105 - name" contains "105" and so matches a vehicle whose driver
        // id is 105.
        String vehicleText = vehicleNumberView.getText().toString();
        for (int i = 0; i < vehicles.size(); i++) {
            if (vehicles.get(i).getVehicleNumber().equalsIgnoreCase(vehicleText)) {
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setEnabled(true);
                break;
            } else if (searchTypes.size() > 0 && (searchTypeSpinner.getSelectedItem().toString().toUpperCase(Locale.ROOT).contains("DRIVER")) && vehicleText.contains(String.valueOf(vehicles.get(i).getDriverId()))) {
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setEnabled(true);
                break;
            }
        }
        // This second pass copies the first matching vehicle's ids and names into the fields read
        // by onInspectionTypeClick; with no match those fields keep their earlier values.
        for (int i = 0; i < vehicles.size(); i++) {
            String vehicleNumberValue = vehicleNumberView.getText().toString();
            if (vehicles.get(i).getVehicleNumber().equalsIgnoreCase(vehicleNumberValue) || (searchTypes.size() > 0 && searchTypeSpinner.getSelectedItem().toString().toUpperCase(Locale.ROOT).contains("DRIVER") && vehicleNumberValue.contains(String.valueOf(vehicles.get(i).getDriverId())))) {
                InspectionVehicleApprovedDetailsModel vehicleDetail = vehicles.get(i);
                vehicleId = vehicleDetail.getVehicleId();
                driverId = vehicleDetail.getDriverId();
                driverName = vehicleDetail.getDriverName();
                vehicleNumber = vehicleDetail.getVehicleNumber();
                vendorId = vehicleDetail.getVendorId();
                vendorName = vehicleDetail.getVendorName();
                vehicleModelId = vehicleDetail.getVehicleModelId();
                vehicleType = vehicleDetail.getVehicleType();
                break;
            }
        }
        // With exactly one real search type (placeholder plus one entry) and a driver search, the
        // copied vehicle number is overwritten with "Na".
        if (searchTypes.size() == 2) {
            if (searchTypeSpinner.getSelectedItem().toString().toUpperCase(Locale.ROOT).contains("DRIVER")) {
                vehicleNumber = "Na";
            }
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long l) {
        // Facility: a real choice starts the check list fetch. The form below is reset either way,
        // and the reset runs before the asynchronous response arrives.
        if (adapterView.getId() == R.id.spi_dynamic_ins_facility) {
            if (!facilitySpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_add_emp_select_facility)[0])) {
                fetchCheckLists();
            }
            resetViews();
        } else if (adapterView.getId() == R.id.spinner_dynamic_ins_check_list) {
            // Check list: a real choice fetches its inspection types by id, with position minus
            // one stepping past the placeholder.
            if (!checkListSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_request_type)[0])) {
                int id = checkLists.get((checkListSpinner.getSelectedItemPosition() - 1)).getId();
                doServerCallGetInspectionList(id);
            }
        } else if (adapterView.getId() == R.id.spi_dynamic_ins_vendor) {
            if (!vendorSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_add_emp_select_vendor)[0])) {
                updateSearchType(0);
            }
        } else if (adapterView.getId() == R.id.spi_dynamic_ins_type) {
            if (!typeSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_request_type)[0])) {
                // Type spinner rows also begin with a placeholder, so the inspection type index is
                // one less than the position.
                int position1 = typeSpinner.getSelectedItemPosition() - 1;
                updateSearchType(position1);
            }
        } else if (adapterView.getId() == R.id.spi_dynamic_ins_search_type) {
            // Search type: any change clears the typed vehicle; a real choice disables submit
            // until a suggestion is picked again and reloads the vehicles.
            vehicleNumberView.setText("");
            if (!searchTypeSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_request_type)[0])) {
                submitButton.setEnabled(false);
                applyCheckListInput(checkLists.get((checkListSpinner.getSelectedItemPosition() - 1)));
            }
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {

    }

    /**
     * Returning to the fragment puts the facility back on its placeholder and hides every later
     * step.
     */
    public void onResume() {
        facilitySpinner.setSelection(0);
        resetViews();
    }

    /**
     * Hides the check list, vendor, type, search type, vehicle and submit parts and empties
     * inspectionTypes, vendors and the type list. checkLists, vehicles and searchTypes keep their
     * contents. An exception is logged and skips the remaining steps.
     */
    public void resetViews() {
        try {
            checkListHolder.setVisibility(View.GONE);
            vendorHolder.setVisibility(View.GONE);
            vehicleNumberView.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            vendorSpinner.setSelection(0);
            vehicleNumberView.setText("");
            inspectionTypes.clear();
            vendors.clear();
            typeAdapter.updateInspectionTypeData(inspectionTypes);
            typeSpinner.setSelection(0);
            typeHolder.setVisibility(View.GONE);
            searchTypeHolder.setVisibility(View.GONE);
            searchTypeSpinner.setSelection(0);
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Dismisses the progress dialog first, then shows the message with an Ok button whose action
     * does nothing more.
     */
    public void showAlertDialog(final String s) {
        hideProgressDialog();
        FieldAppDialog.showDialog(
                fragment.getActivity(),
                s, "Ok",
                () -> {
                }
        );
    }

    /**
     * Reuses one dialog that can be closed neither by touch nor by back, so only
     * hideProgressDialog closes it; any failure while showing it is ignored.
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests check lists for the selected facility id; a 200 response goes to
     * handleCheckListResponse, other codes and failures to error dialogs.
     */
    private void fetchCheckLists() {
        try {
            showProgressDialog();
            DynamicInspectionTypeModel dynamicInspectionTypeModel = new DynamicInspectionTypeModel();
            dynamicInspectionTypeModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            dynamicInspectionTypeModel.setCombinedFacility(facilityIds.get(this.facilitySpinner.getSelectedItemPosition()));
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            RxJavaNetworkRequest.performAsyncRequest(
                    retrofitServiceInterface.getInspectionType(dynamicInspectionTypeModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            handleCheckListResponse(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    },
                    (error) -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), error);
                    });
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Builds two parallel suggestion arrays, vehicle numbers and "driverId - driverName", and
     * offers the driver form when the selected search type text contains DRIVER. An empty response
     * shows an alert instead, leaving the autocomplete's previous adapter in place while vehicles
     * is still replaced.
     */
    private void populateVehicleNumbers(List<InspectionVehicleApprovedDetailsModel> vehicleNumberList) {
        try {
            this.vehicles = vehicleNumberList;
            if (this.vehicles.size() > 0) {
                String[] data = new String[this.vehicles.size()];
                String[] data1 = new String[this.vehicles.size()];
                for (int i = 0; i < this.vehicles.size(); i++) {
                    data[i] = this.vehicles.get(i).getVehicleNumber();
                    data1[i] = this.vehicles.get(i).getDriverId() + " - " + this.vehicles.get(i).getDriverName();
                }
                if (searchTypes.size() > 0 && (searchTypeSpinner.getSelectedItem().toString().toUpperCase(Locale.ROOT).contains("DRIVER"))) {
                    setVehicleSuggestions(data1);
                } else {
                    setVehicleSuggestions(data);
                }
            } else {
                showAlertDialog(fragment.getString(R.string.no_checkin_vehicle));
            }
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Puts the placeholder at position 0 ahead of the check list names, so the row at position p
     * belongs to checkLists item p minus 1, then reveals the check list section.
     */
    private void populateCheckLists(List<DynamicCheckListModel> checkListModels) {
        try {

            this.checkLists = checkListModels;

            List<String> checkList = new ArrayList<>();
            checkList.add(fragment.getResources().getStringArray(R.array.array_request_type)[0]);
            for (DynamicCheckListModel checkListModel : checkListModels) {
                checkList.add(checkListModel.getName());
            }

            ArrayAdapter<String> checkListAdapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, checkList);
            checkListSpinner.setAdapter(checkListAdapter);
            checkListHolder.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Keeps facilityIds in step with the spinner rows: the placeholder pairs with "0", then each
     * facility with its id. For example, facilities with ids 7 and 9 give ["0","7","9"] for the
     * rows placeholder, first and second.
     */
    private void populateFacilities(ArrayList<MultiFacilityModel> facilityModels) {
        try {
            facilityIds.clear();
            List<String> facilities = new ArrayList<>();
            facilities.add(fragment.getResources().getStringArray(R.array.array_add_emp_select_facility)[0]);
            facilityIds.add("0");
            for (MultiFacilityModel model : facilityModels) {
                facilities.add(model.getFacilityName());
                facilityIds.add(String.valueOf(model.getFacilityId()));
            }
            ArrayAdapter<String> facilityAdapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, facilities);
            this.facilitySpinner.setAdapter(facilityAdapter);
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * For an input type other than "N", vehicles are fetched and the vehicle field is shown. Its
     * hint names the selected search type, or the input type itself when there are no search
     * types. For "N" no vehicle is needed and submit is enabled at once.
     */
    private void applyCheckListInput(DynamicCheckListModel checkListModel) {
        try {
            if (!CommonCode.nullCheck(checkListModel.getInputType()).equalsIgnoreCase("N")) {
                fetchApprovedVehicles();
                vehicleNumberView.setVisibility(View.VISIBLE);
                if (searchTypes.size() > 0) {
                    int position = searchTypeSpinner.getSelectedItemPosition();
                    vehicleNumberView.setHint("Enter " + searchTypes.get(position));
                } else {
                    vehicleNumberView.setHint("Enter " + checkListModel.getInputType());
                }
            } else {
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setEnabled(true);
            }
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Only the first inspection type's vendor flag decides the path. With "N", updateSearchType(0)
     * continues immediately; otherwise the vendor section is reset and rebuilt, and the chain
     * resumes when the vendor spinner reports a real choice.
     */
    private void handleVendorRequirement(DynamicInspectionListModel inspectionListModel) {
        if ("N".equalsIgnoreCase(inspectionListModel.getInspectionTypes().get(0).getIsVendorRequired())) {
            updateSearchType(0);
        } else {
            this.vendorSpinner.setSelection(0);
            vehicleNumberView.setVisibility(View.GONE);
            vendorHolder.setVisibility(View.GONE);
            setupVendorSpinner();
            vendorHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 0 of vendors is an empty VendorDetails matching the placeholder row, so
     * vendors.get(spinner position) lines up for every row.
     */
    private void populateVendors(List<VendorDetailsModel.VendorDetails> vendorDetailsList) {
        try {
            vendors.clear();
            List<String> vendorNames = new ArrayList<>();
            vendorNames.add(fragment.getResources().getStringArray(R.array.array_add_emp_select_vendor)[0]);
            vendors.add(new VendorDetailsModel.VendorDetails());
            for (VendorDetailsModel.VendorDetails vendorDetails : vendorDetailsList) {
                vendorNames.add(vendorDetails.getName());
                vendors.add(vendorDetails);
            }
            ArrayAdapter<String> vendorNameAdapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, vendorNames);
            this.vendorSpinner.setAdapter(vendorNameAdapter);
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Asks for checked-in approved vehicles and drivers for the selected check list's center. The
     * vendor id stays 0 when vendors is empty; otherwise the selected row's vendor id and city are
     * sent. A 200 response goes to populateVehicleNumbers.
     */
    private void fetchApprovedVehicles() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface serviceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VendorVehicleDetailsModel vendorVehicleDetailsModel = new VendorVehicleDetailsModel();

            int vendorId = 0;
            if (vendors != null && vendors.size() > 0) {
                vendorId = vendors.get(vendorSpinner.getSelectedItemPosition()).getVendorId();
                vendorVehicleDetailsModel.setCityName(vendors.get(vendorSpinner.getSelectedItemPosition()).getCityName());
            }
            DynamicCheckListModel checkListModel = checkLists.get((checkListSpinner.getSelectedItemPosition() - 1));
            vendorVehicleDetailsModel.setCenterId(checkListModel.getCenterId());
            vendorVehicleDetailsModel.setCheckInStatus(true);
            vendorVehicleDetailsModel.setCheckListName(checkListModel.getName());
            vendorVehicleDetailsModel.setVendorId(vendorId);
            vendorVehicleDetailsModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            vendorVehicleDetailsModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            // The facility sent here is the combined id string from the database, not the facility
            // selected in the spinner.
            vendorVehicleDetailsModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vendorVehicleDetailsModel.setSenderType("FieldApp");
            vendorVehicleDetailsModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            RxJavaNetworkRequest.performAsyncRequest(
                    serviceInterface.getVehicleDriverApprovedEntity(vendorVehicleDetailsModel),
                    (response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            populateVehicleNumbers(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    },
                    (error) -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), error);
                    });
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Installs the suggestions and re-registers the click listener; threshold 1 makes the dropdown
     * appear after the first typed character.
     */
    private void setVehicleSuggestions(String[] vehicles) {
        try {
            vehicleAdapter = new CustomAutoCompleteArrayAdapter(fragment.getActivity(), R.layout.support_simple_spinner_dropdown_item, Arrays.asList(vehicles));
            vehicleNumberView.setAdapter(vehicleAdapter);
            vehicleNumberView.setOnItemClickListener(this);
            vehicleNumberView.setThreshold(1);
            vehicleNumberView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * Only status "SUCCESS" with a non-empty check list fills the spinner; an empty list shows a
     * fixed alert and any other status shows the server message.
     */
    private void handleCheckListResponse(DynamicInspectionTypeModel dynamicInspectionTypeModel) {
        try {
            if (dynamicInspectionTypeModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                if (dynamicInspectionTypeModel.getCheckList().size() > 0) {
                    populateCheckLists(dynamicInspectionTypeModel.getCheckList());
                } else {
                    showAlertDialog("Inspection list empty");
                }
            } else {
                showAlertDialog(dynamicInspectionTypeModel.getMessage());
            }
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

    /**
     * On "SUCCESS" with at least one type, replaces inspectionTypes and moves on to the vendor
     * step. Otherwise it shows a dialog and leaves the current types untouched.
     */
    private void handleInspectionListResponse(DynamicInspectionListModel dynamicInspectionListModel) {
        try {
            if (dynamicInspectionListModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                if (dynamicInspectionListModel.getInspectionTypes().size() > 0) {
                    inspectionTypes.clear();
                    inspectionTypes.addAll(dynamicInspectionListModel.getInspectionTypes());
                    handleVendorRequirement(dynamicInspectionListModel);
                } else {
                    FieldAppDialog.showDialog(
                            fragment.getActivity(),
                            "Inspection type empty", "Ok",
                            () -> {

                            }
                    );
                }
            } else {
                FieldAppDialog.showDialog(
                        fragment.getActivity(),
                        dynamicInspectionListModel.getMessage(), "Ok",
                        () -> {

                        }
                );
            }
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionFormPr", e);
        }
    }

}
