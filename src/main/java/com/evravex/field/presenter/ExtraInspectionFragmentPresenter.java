/*
 * Drives a form for recording an extra vehicle inspection. Facility, vendor, vehicle, trip type
 * and shift time are chosen in cascade, and each choice triggers the next load, ending with a
 * penalty checklist. Rows that are unchecked and carry remarks become the submitted details.
 * Selections arrive through the AdapterView and click listeners and flow into private loaders,
 * which call the branch API through RetrofitServiceBase and RxJavaNetworkRequest behind one shared
 * progress dialog. combinedFacilityCodes and vendorDetailsList mirror their spinners position for
 * position, so a selected position indexes them directly. initViews must run before any listener
 * fires, and submission passes validateForm and a confirmation dialog before the request is built.
 */
package com.evravex.field.presenter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.adapter.PenaltyAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.ExtraInspectionFragment;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.EfmfmUserMaster;
import com.evravex.field.model.InspectionExtraModel;
import com.evravex.field.model.InspectionVendorVehicleDetailsModel;
import com.evravex.field.model.MultiFacilityModel;
import com.evravex.field.model.PenaltyModel;
import com.evravex.field.model.ShiftTimeModel;
import com.evravex.field.model.ShiftTimeResponse;
import com.evravex.field.model.VendorDetailsModel;
import com.evravex.field.model.VendorVehicleDetailsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.widget.CustomAutoCompleteArrayAdapter;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.ExtraInspectionView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements the view contract and also listens for clicks, autocomplete picks and spinner
 * selections. Every UI event of the form therefore reaches this one object, which routes it by the
 * id of the view that raised it.
 */
public class ExtraInspectionFragmentPresenter implements ExtraInspectionView, View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    private Spinner facilitySpinner, vendorSpinner;

    private ExtraInspectionFragment fragment;

    private AutoCompleteTextView vehicleNumberInput;
    private EditText dateInput;
    private LinearLayout vehicleDetailsLayout;
    private TextView driverNameText, vehicleTypeText;
    private CardView functionCard, vehicleFormCard, penaltyCard;
    private Spinner tripTypeSpinner, shiftTimeSpinner;
    private EditText penaltyAmountInput, feedbackInput, totalCountInput;

    /**
     * Static, but the constructor assigns a fresh list, so each new presenter starts empty;
     * initViews then appends the facilities stored in the local database.
     */
    private static ArrayList<MultiFacilityModel> facilityList;
    /**
     * Ids of the vehicle last picked from the autocomplete suggestions. onItemClick sets them and
     * submitInspection sends them. Both are 0 until a pick is made. isSelectedVehicle compares the
     * typed number against selectedVehicleId, so a number that is typed but never picked fails
     * validation.
     */
    private static int selectedVehicleId, selectedDriverId;
    /**
     * Facility ids as strings, aligned with the facility spinner: index 0 is "0" for the
     * placeholder row and index i+1 is the id of facility i. Loaders read it with
     * facilitySpinner.getSelectedItemPosition().
     */
    private List<String> combinedFacilityCodes;
    /**
     * Vendor entries aligned with the vendor spinner. For transport users index 0 is an empty
     * placeholder entry; for other users the list holds only the user's own vendor.
     */
    private List<VendorDetailsModel.VendorDetails> vendorDetailsList;

    /**
     * Vehicles of the selected vendor. showVehicleNumbers replaces the whole list, and every
     * lookup of a typed vehicle number goes through it.
     */
    private List<InspectionVendorVehicleDetailsModel> vendorVehicleList;

    private DatabaseHelper databaseHelper;

    /**
     * Penalty models behind the check-all and uncheck-all actions. showPenalties refills this same
     * list object, and the list is handed to the adapter each time the flags change.
     */
    private List<PenaltyModel.PenaltyList> penaltyList;

    private PenaltyAdapter penaltyAdapter;

    private ReadPreference readPreference;

    private RadioGroup shiftTimeRadioGroup;

    private RadioButton shiftTimeRadio;

    /**
     * Holds a time chosen with the time picker; submitInspection uses it instead of the shift
     * spinner when the shift radio is not checked.
     */
    private EditText adhocTimeInput;

    /**
     * Created on first use in showProgressDialog and reused by every request afterwards.
     */
    private ProgressDialog progressDialog;

    /**
     * Needs the fragment to be attached, because getActivity() feeds both the database helper and
     * the preference reader, and requireNonNull throws if no activity is present. All view fields
     * stay null until initViews runs.
     */
    public ExtraInspectionFragmentPresenter(ExtraInspectionFragment c) {
        this.fragment = c;
        this.databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
        this.readPreference = new ReadPreference(Objects.requireNonNull(fragment.getActivity()));
        facilityList = new ArrayList<>();
        combinedFacilityCodes = new ArrayList<>();
        vendorDetailsList = new ArrayList<>();
        vendorVehicleList = new ArrayList<>();
        penaltyList = new ArrayList<>();
    }


    /**
     * Used only for transport users (see setupVendorSpinner). Sends the branch id, the id of the
     * selected facility and the user id. On a response populateVendors rebuilds the vendor
     * spinner; on error a server exception dialog appears. Both paths hide the progress dialog
     * first.
     */
    private void loadVendorDetails() {
        try {
            showProgressDialog();
            // The base URL is switched to the branch URI before createService, so the service is
            // built against that branch; every loader repeats this pair in the same order.
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VendorDetailsModel vendorDetailsModel = new VendorDetailsModel();
            vendorDetailsModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            // Example: with facilities A (id 12) and B (id 15) the spinner shows placeholder, A,
            // B. Selecting B gives position 2, and combinedFacilityCodes.get(2) yields "15".
            vendorDetailsModel.setCombinedFacility(combinedFacilityCodes.get(facilitySpinner.getSelectedItemPosition()));
            vendorDetailsModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            RxJavaNetworkRequest.performAsyncRequest(
                    retrofitServiceInterface.getVendorDetails(vendorDetailsModel),
                    response -> {
                        hideProgressDialog();
                        populateVendors(response.body());
                    },
                    e -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e);
                    });
        } catch (Exception e) {
            // Failures while building the request are logged and no response handler runs.
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Reached only from the confirmation dialog, after validateForm passed. Validation checks only
     * that the count and amount fields are non-empty, so parsing happens here. A non-numeric value
     * throws into the catch below.
     */
    private void submitInspection() {
        try {
            showProgressDialog();
            InspectionExtraModel inspectionExtraModel = new InspectionExtraModel();
            inspectionExtraModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            // The selected facility id string is parsed as the branch id. Position 0 would yield
            // 0, but validateForm rejects that position before this point.
            inspectionExtraModel.setBranchId(Integer.parseInt(combinedFacilityCodes.get(facilitySpinner.getSelectedItemPosition())));
            inspectionExtraModel.setVehicleId(selectedVehicleId);
            inspectionExtraModel.setDriverId(selectedDriverId);
            inspectionExtraModel.setRemarks(feedbackInput.getText().toString());
            inspectionExtraModel.setPenaltyCount(Integer.parseInt(totalCountInput.getText().toString()));
            // The shift time comes from the spinner when the shift radio is checked, and otherwise
            // from the ad hoc field. Spinner entries are hour and minute, so ":00" supplies the
            // seconds. Example: a date text D with shift 07:30 gives "D 07:30:00".
            String shiftTime = shiftTimeRadio.isChecked() ? shiftTimeSpinner.getSelectedItem().toString() : adhocTimeInput.getText().toString();
            inspectionExtraModel.setShiftDate(dateInput.getText().toString() + " " + shiftTime + ":00");
            inspectionExtraModel.setAmount(Float.parseFloat(penaltyAmountInput.getText().toString()));
            inspectionExtraModel.setTripType(tripTypeSpinner.getSelectedItem().toString());
            // Details are read from the adapter's current view holders, not from penaltyList, so
            // they reflect the checkboxes and remarks as the user left them.
            inspectionExtraModel.setInspectionDetails(buildInspectionDetails());
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            RxJavaNetworkRequest.performAsyncRequest(
                    retrofitServiceInterface.saveExtraInspection(inspectionExtraModel),
                    response -> {
                        hideProgressDialog();
                        InspectionExtraModel extraModel = response.body();
                        // Status is compared case-insensitively. On SUCCESS the server message is
                        // shown and the form is cleared. Any other status shows the message in a
                        // dialog and keeps the form filled, so the user can retry.
                        if (extraModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                            showAlertDialog(extraModel.getMessage());
                            resetForm();
                        } else {
                            FieldAppDialog.showDialog(fragment.getActivity(), response.body().getMessage(), fragment.getString(R.string.txt_ok), () -> {
                            });
                        }
                    },
                    e -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e);
                    });
        } catch (Exception e) {
            // Closes the dialog opened at the top when building the request throws, for example on
            // a non-numeric amount.
            hideProgressDialog();
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * True only when some vehicle has the typed number, ignoring case, and its id equals
     * selectedVehicleId; that is, the text must match the vehicle last picked. Typing a different
     * listed number after a pick returns false.
     */
    private boolean isSelectedVehicle(String vehicleNumber) {
        for (InspectionVendorVehicleDetailsModel vehicle : vendorVehicleList) {
            if (vehicle.getVehicleNumber().equalsIgnoreCase(vehicleNumber) && vehicle.getVehicleId() == selectedVehicleId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A row is reported when its checkbox is unchecked and its remarks are non-empty; updateTotals
     * uses the same rule, so the sent details match the counted total. Example: three rows, one
     * unchecked with remarks "dent", give a single detail carrying that row's penalty key. If an
     * exception occurs, the rows gathered so far are returned.
     */
    private List<InspectionExtraModel.InspectionDetails> buildInspectionDetails() {
        List<PenaltyAdapter.ViewHolder> viewHolders = penaltyAdapter.getViewHolderList();
        List<InspectionExtraModel.InspectionDetails> inspectionDetailsList = new ArrayList<>();
        try {
            for (int i = 0; i < viewHolders.size(); i++) {
                PenaltyAdapter.ViewHolder viewHolder = viewHolders.get(i);
                if (!viewHolder.checkBox.isChecked() && viewHolder.remarks.getText().toString().length() > 0) {
                    InspectionExtraModel.InspectionDetails inspectionDetails = new InspectionExtraModel.InspectionDetails();
                    inspectionDetails.setPenaltyId(viewHolder.penaltyList.getKey());
                    inspectionDetails.setRemarks(viewHolder.remarks.getText().toString());
                    inspectionDetailsList.add(inspectionDetails);
                }
            }
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
        return inspectionDetailsList;
    }

    /**
     * Transport users load their vendors from the server. Any other user type gets only its own
     * vendor from the stored profile, with no placeholder row. That single entry does not match
     * the placeholder text, so a selection event for it passes the check in onItemSelected and
     * loads vehicles.
     */
    private void setupVendorSpinner() {
        try {
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                loadVendorDetails();
            } else {
                vendorDetailsList.clear();
                List<String> vendorNamesList = new ArrayList<>();
                // For non-transport users loadVendorVehicles takes the vendor id from the profile,
                // not from this entry; the name is stored here with setBranchName.
                VendorDetailsModel.VendorDetails vendorDetails = new VendorDetailsModel.VendorDetails();
                vendorDetails.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
                vendorDetails.setBranchName(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());
                vendorDetailsList.add(vendorDetails);
                vendorNamesList.add(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, vendorNamesList);
                vendorSpinner.setAdapter(dataAdapter);
            }
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Hides the penalty, function, vehicle form and vehicle details sections. It empties the
     * adapter and the vehicle suggestions and returns the trip type, facility and vendor spinners
     * to position 0. Called after a successful submit and from the reset link.
     */
    private void resetForm() {
        try {
            penaltyCard.setVisibility(View.GONE);
            penaltyAdapter.updateDate(new ArrayList<>());
            functionCard.setVisibility(View.GONE);
            vehicleFormCard.setVisibility(View.GONE);
            vehicleDetailsLayout.setVisibility(View.GONE);
            vehicleNumberInput.setText("");
            // Restores today's date so the date check in validateForm passes without reopening the
            // picker.
            dateInput.setText(CommonCode.getTodayDate());
            tripTypeSpinner.setSelection(0);
            feedbackInput.setText("");
            facilitySpinner.setSelection(0);
            vendorSpinner.setSelection(0);
            // An empty array leaves no vehicle suggestions until a vendor is selected again.
            setVehicleNumbers(new String[]{});
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Opens a time picker preset to the current hour and minute. Picking a time writes the
     * converted hour and minute into the ad hoc field and reloads the penalty list, just as
     * populateShiftTimes does after shift times load.
     */
    private void showTimePicker() {
        try {
            Calendar calendar = Calendar.getInstance();
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The final true argument selects the 24-hour clock view.
            TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getActivity(), R.style.DatePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    adhocTimeInput.setText(CommonCode.convertHourMinute(String.valueOf(hourOfDay), String.valueOf(minute)));
                    loadPenaltyList();
                }
            }, hourOfDay, minute, true);
            timePickerDialog.show();
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Submission takes two steps: validateForm must pass, then the user confirms. Cancel does
     * nothing. When validation fails, validateForm shows its own message and no dialog opens.
     */
    private void confirmSubmit() {
        try {
            if (validateForm()) {
                FieldAppDialog.showDialog(fragment.getActivity(), fragment.getString(R.string.msg_inspection_submit),
                        fragment.getString(R.string.txt_okay), fragment.getString(R.string.button_cancel),
                        this::submitInspection, () -> {
                        });
            }
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Clears the checked flag on every model and passes the list back to the adapter. Unchecked
     * rows are the ones counted as penalties, so validatePenaltyRemarks will then require remarks
     * on each of them.
     */
    private void uncheckAllPenalties() {
        try {
            for (int i = 0; i < penaltyList.size(); i++) {
                penaltyList.get(i).setChecked(false);
            }
            penaltyAdapter.updateDate(penaltyList);
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. It shows a toast for spinners
     * and uses setError for text fields. Facility and trip type placeholders are detected by
     * position 0; the vendor placeholder is detected by text.
     */
    private boolean validateForm() {
        if (facilitySpinner.getSelectedItemPosition() == 0) {
            showToast("Select Valid Facility");
            return false;
        } else if (vendorSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_add_emp_select_vendor)[0])) {
            showToast("Select Valid Vendor");
            return false;
        } else if (vehicleNumberInput.getText().toString().length() <= 0 || !isSelectedVehicle(vehicleNumberInput.getText().toString())) {
            vehicleNumberInput.setError("Select Vehicle Number");
            return false;
        } else if (dateInput.getText().toString().length() <= 0) {
            dateInput.setError("Select Date");
            return false;
        } else if (tripTypeSpinner.getSelectedItemPosition() == 0) {
            showToast("Select Valid Trip Type");
            return false;
        } else if (!validatePenaltyRemarks()) {
            return false;
        } else if (penaltyAmountInput.getText().toString().length() <= 0) {
            penaltyAmountInput.setError("Input Required");
            return false;
        } else if (totalCountInput.getText().toString().length() <= 0) {
            totalCountInput.setError("Input Required");
            return false;
        }
        return true;
    }

    /**
     * Flags only the first unchecked row whose remarks are empty, then stops. Returns true when
     * every unchecked row has remarks, when all rows are checked, or when there are no rows at
     * all.
     */
    private boolean validatePenaltyRemarks() {
        List<PenaltyAdapter.ViewHolder> viewHolders = penaltyAdapter.getViewHolderList();
        for (int i = 0; i < viewHolders.size(); i++) {
            if (!viewHolders.get(i).checkBox.isChecked() && viewHolders.get(i).remarks.getText().toString().length() <= 0) {
                viewHolders.get(i).remarks.setError("Input Required");
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean checkVehicleNumberAvailable(String enterdVno) {
        boolean matchfound = false;
        try {
            for (int i = 0; i < vendorVehicleList.size(); i++) {
                if (enterdVno.equalsIgnoreCase(vendorVehicleList.get(i).getVehicleNumber())) {
                    matchfound = true;
                }
            }
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
        return matchfound;
    }

    @Override
    public void hideProgressDialog() {
        // progressDialog is created only in showProgressDialog, so this relies on that method
        // having run first.
        progressDialog.dismiss();
    }

    @Override
    public void initViews(View view) {
        try {
            // Facilities come from the local database, not from a server request.
            facilityList.addAll(databaseHelper.mDatabaseHelperPresenter.getMultiFacilityModel());
            facilitySpinner = (Spinner) view.findViewById(R.id.spi_extra_inspection_facility);
            vendorSpinner = (Spinner) view.findViewById(R.id.spi_extra_inspection_vendor);
            facilitySpinner.setOnItemSelectedListener(this);
            vendorSpinner.setOnItemSelectedListener(this);
            populateFacilities(facilityList);
            vehicleNumberInput = (AutoCompleteTextView) view.findViewById(R.id.auto_complete_text_inspection_vehicle_number);
            vehicleNumberInput.setOnItemClickListener(this);
            functionCard = (CardView) view.findViewById(R.id.include_inspection_function_layout);
            dateInput = (EditText) view.findViewById(R.id.edit_inspection_date);
            dateInput.setText(CommonCode.getTodayDate());
            dateInput.setOnClickListener(this);
            vehicleDetailsLayout = (LinearLayout) view.findViewById(R.id.lat_inspection_vehicle_details);
            driverNameText = (TextView) view.findViewById(R.id.txt_individualLive_driver_name);
            vehicleTypeText = (TextView) view.findViewById(R.id.txt_individualLive_vehicle_type);
            ((TextView) view.findViewById(R.id.txt_inspection_reset)).setOnClickListener(this);
            ((TextView) view.findViewById(R.id.txt_inspection_uncheck)).setOnClickListener(this);
            ((TextView) view.findViewById(R.id.txt_inspection_check)).setOnClickListener(this);
            vehicleFormCard = (CardView) view.findViewById(R.id.include_inspection_vehicle_form);
            tripTypeSpinner = (Spinner) view.findViewById(R.id.spi_inspection_trip_type);
            tripTypeSpinner.setOnItemSelectedListener(this);
            shiftTimeSpinner = (Spinner) view.findViewById(R.id.spi_inspection_shift_time);
            shiftTimeSpinner.setOnItemSelectedListener(this);
            penaltyCard = (CardView) view.findViewById(R.id.include_inspection_penalty_details);
            RecyclerView rv = (RecyclerView) view.findViewById(R.id.recycle_extra_inspection);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(fragment.getActivity());
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(mLayoutManager);
            rv.setItemAnimator(new DefaultItemAnimator());
            rv.setHasFixedSize(true);
            // The adapter gets updateTotals as a callback that takes its view holder list;
            // updateTotals rewrites the amount and count fields from those rows.
            penaltyAdapter = new PenaltyAdapter(this::updateTotals);
            rv.setAdapter(penaltyAdapter);
            penaltyAmountInput = (EditText) view.findViewById(R.id.edit_inspection_penalty_amount);
            // Starting at "0" lets the amount parse as a float even before any penalty is counted.
            penaltyAmountInput.setText("0");
            feedbackInput = (EditText) view.findViewById(R.id.edit_inspection_feedback);
            totalCountInput = (EditText) view.findViewById(R.id.edit_inspection_total_count_ncs);
            ((Button) view.findViewById(R.id.btn_submit_inspection_form)).setOnClickListener(this);
            shiftTimeRadioGroup = (RadioGroup) view.findViewById(R.id.radio_shift_time_select);
            adhocTimeInput = (EditText) view.findViewById(R.id.edt_adhoc_time);
            adhocTimeInput.setOnClickListener(this);
            shiftTimeRadio = (RadioButton) view.findViewById(R.id.radio_shift_time);
            RadioButton adhocRadio = (RadioButton) view.findViewById(R.id.radio_adhoc_time);
            // Only switches which time input is visible. submitInspection reads
            // shiftTimeRadio.isChecked() on its own, so the value it sends follows the same radio.
            shiftTimeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.radio_shift_time) {
                        shiftTimeSpinner.setVisibility(View.VISIBLE);
                        adhocTimeInput.setVisibility(View.GONE);
                    } else if (checkedId == R.id.radio_adhoc_time) {
                        shiftTimeSpinner.setVisibility(View.GONE);
                        adhocTimeInput.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_inspection_form:
                confirmSubmit();
                break;
            case R.id.edt_adhoc_time:
                showTimePicker();
                break;
            case R.id.txt_inspection_uncheck:
                uncheckAllPenalties();
                break;
            case R.id.txt_inspection_reset:
                resetForm();
                break;
            case R.id.txt_inspection_check:
                checkAllPenalties();
                break;
            case R.id.edit_inspection_date:
                // The date picker opens only after a vehicle number is typed and found among the
                // vendor's vehicles; otherwise a toast names the missing step.
                if (vehicleNumberInput.getText().toString().length() > 0) {
                    if (checkVehicleNumberAvailable(vehicleNumberInput.getText().toString())) {
                        showDatePicker();
                    } else {
                        Toast.makeText(fragment.getActivity(), "Entered Vehicle Number is not belongs to selected vendor", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "Select vehicle number first", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            View view1 = fragment.getActivity().getCurrentFocus();
            // The keyboard is hidden through the focused view's window token, and nothing is done
            // when no view has focus.
            if (view1 != null) {
                InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            }
            String enteredNumber = vehicleNumberInput.getText().toString();
            InspectionVendorVehicleDetailsModel vendorDetailsModel;
            int index = 0;
            for (int i = 0; i < vendorVehicleList.size(); i++) {
                if (vendorVehicleList.get(i).getVehicleNumber().equalsIgnoreCase(enteredNumber)) {
                    index = i;
                }
                vendorDetailsModel = vendorVehicleList.get(index);
                setVehicleDetails(vendorDetailsModel.getDriverName(), vendorDetailsModel.getVehicleType());
                selectedVehicleId = vendorDetailsModel.getVehicleId();
                selectedDriverId = vendorDetailsModel.getDriverId();
            }
            vehicleFormCard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.spi_extra_inspection_facility:
                if (!facilitySpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_add_emp_select_facility)[0])) {
                    setupVendorSpinner();
                }
                break;
            case R.id.spi_extra_inspection_vendor:
                if (!vendorSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_add_emp_select_vendor)[0])) {
                    loadVendorVehicles();
                }
                break;
            case R.id.spi_inspection_trip_type:
                if (!tripTypeSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_inspection_trip_type)[0])) {
                    loadShiftTimes();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setVehicleDetails(String driverName, String vehicleType) {
        // Reveals the details row before filling it, so the driver name and vehicle type appear
        // together.
        vehicleDetailsLayout.setVisibility(View.VISIBLE);
        driverNameText.setText(driverName);
        vehicleTypeText.setText(vehicleType);
    }

    @Override
    public void showAlertDialog(String message) {
        // Hides the progress dialog first, so callers inside a response handler may reach it after
        // already hiding it. The button uses the fixed label "Ok" and does nothing when tapped.
        hideProgressDialog();
        FieldAppDialog.showDialog(fragment.getActivity(), message, "Ok", () -> {
        });
    }

    @Override
    public void showDatePicker() {
        try {
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            DatePickerDialog mDatePicker = new DatePickerDialog(Objects.requireNonNull(fragment.getActivity()), (datepicker, selectedyear, selectedmonth, selectedday) -> {
                // The same Calendar is reused: set() replaces year, month and day, with the month
                // 0-based as the picker supplies it, and only the date part is formatted.
                mcurrentDate.set(selectedyear, selectedmonth, selectedday);
                dateInput.setText(dateFormatter.format(mcurrentDate.getTime()));
                vehicleFormCard.setVisibility(View.VISIBLE);
            }, mYear, mMonth, mDay);
            // setMinDate reads the Calendar before any pick, so the minimum is the moment the
            // dialog opens.
            mDatePicker.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
            mDatePicker.show();
        } catch (Exception ignored) {
        }
    }

    @Override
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

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Builds names and ids in step: first the placeholder name from the facility array with id
     * "0", then one name and id per facility. Example: facilities A (12) and B (15) give names
     * [placeholder, A, B] and codes ["0", "12", "15"].
     */
    private void populateFacilities(ArrayList<MultiFacilityModel> facilityModelList) {
        try {
            combinedFacilityCodes.clear();
            List<String> facilityNamesList = new ArrayList<>();
            facilityNamesList.add(fragment.getResources().getStringArray(R.array.array_add_emp_select_facility)[0]);
            combinedFacilityCodes.add("0");
            for (MultiFacilityModel facilityModel : facilityModelList) {
                facilityNamesList.add(facilityModel.getFacilityName());
                combinedFacilityCodes.add(String.valueOf(facilityModel.getFacilityId()));
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()),
                    android.R.layout.simple_spinner_dropdown_item, facilityNamesList);
            facilitySpinner.setAdapter(dataAdapter);
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * For transport users the vendor id comes from the selected vendorDetailsList entry; otherwise
     * it comes from the profile. The city name is always read from the selected entry. The
     * combined facility sent here is the full id list from the database, not the selected
     * facility. A 200 response fills the suggestions; any other code shows a server error dialog.
     */
    private void loadVendorVehicles() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            VendorVehicleDetailsModel vehicleDetailsModel = new VendorVehicleDetailsModel();
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                vehicleDetailsModel.setVendorId(vendorDetailsList.get(vendorSpinner.getSelectedItemPosition()).getVendorId());
            } else {
                vehicleDetailsModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            }
            vehicleDetailsModel.setBranchId(String.valueOf(readPreference.getBranchId()));
            vehicleDetailsModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            vehicleDetailsModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vehicleDetailsModel.setCityName(vendorDetailsList.get(vendorSpinner.getSelectedItemPosition()).getCityName());
            vehicleDetailsModel.setSenderType("FieldApp");
            vehicleDetailsModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            RxJavaNetworkRequest.performAsyncRequest(
                    retrofitServiceInterface.listOfVendorVehicleDetails(vehicleDetailsModel),
                    response -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            showVehicleNumbers(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    },
                    e -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e);
                    });
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Sums the amounts of rows that are unchecked and have remarks, and counts those rows, using
     * the same rule as buildInspectionDetails. Example: qualifying rows with amounts "100" and
     * "50.5" give amount 150.5 and count 2. A non-numeric amount throws, is logged, and leaves
     * both fields unchanged.
     */
    private void updateTotals(List<PenaltyAdapter.ViewHolder> viewHolders) {
        float amount = 0;
        int count = 0;
        try {
            for (int i = 0; i < viewHolders.size(); i++) {
                PenaltyAdapter.ViewHolder viewHolder = viewHolders.get(i);
                if (!viewHolder.checkBox.isChecked() && viewHolder.remarks.getText().toString().length() > 0) {
                    amount += Float.parseFloat(viewHolder.penaltyList.getAmount());
                    count++;
                }
            }
            // String.valueOf of a float always carries a decimal point, e.g. "0.0", which
            // submitInspection parses back with Float.parseFloat.
            penaltyAmountInput.setText(String.valueOf(amount));
            totalCountInput.setText(String.valueOf(count));
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Builds a nested request. The branch goes inside a user-master wrapper and the user id inside
     * an employee-request wrapper, alongside the trip type, user id, selected facility id and
     * access type. Shift times are shown only on HTTP 200 with status SUCCESS. Any other status
     * shows a generic error, and any other code a server error dialog.
     */
    private void loadShiftTimes() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface anInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EFmFmClientBranchPO fmFmClientBranchPO = new EFmFmClientBranchPO();
            fmFmClientBranchPO.setBranchId(readPreference.getBranchId());
            ShiftTimeModel.EfmFmUserMaster eFmFmUserMaster = new ShiftTimeModel.EfmFmUserMaster();
            eFmFmUserMaster.seteFmFmClientBranchPO(fmFmClientBranchPO);
            EfmfmUserMaster efmfmUserMaster = new EfmfmUserMaster();
            efmfmUserMaster.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            ShiftTimeModel.EmployeeRequestMaster empReqMst = new ShiftTimeModel.EmployeeRequestMaster();
            empReqMst.setEfmfmUserMaster(efmfmUserMaster);
            ShiftTimeModel shiftTimeModel = new ShiftTimeModel();
            shiftTimeModel.setEfmFmUserMaster(eFmFmUserMaster);
            shiftTimeModel.seteFmFmEmployeeRequestMaster(empReqMst);
            shiftTimeModel.setTripType(tripTypeSpinner.getSelectedItem().toString());
            shiftTimeModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            shiftTimeModel.setCombinedFacility(combinedFacilityCodes.get(facilitySpinner.getSelectedItemPosition()));
            shiftTimeModel.setSenderType("FieldApp");
            shiftTimeModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            // Route types are attached only when the stored flag is N or Y, ignoring case; any
            // other value leaves them unset.
            if (readPreference.getRouteTypeReqFlag().equalsIgnoreCase("N")
                    || readPreference.getRouteTypeReqFlag().equalsIgnoreCase("Y")) {
                shiftTimeModel.setRouteTypes(readPreference.getRouteTypes());
            }
            RxJavaNetworkRequest.performAsyncRequest(
                    anInterface.getShiftTimeByTripType(shiftTimeModel),
                    response -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                                populateShiftTimes(response.body());
                            } else {
                                showAlertDialog(fragment.getString(R.string.error_msg_some_thing_wrong));
                            }
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                        }
                    },
                    e -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e);
                    });
        } catch (Exception e) {
            // A failure while building this request is not logged; only the dialog is hidden.
            hideProgressDialog();
        }
    }

    /**
     * Requests the penalty list for the selected facility. On SUCCESS showPenalties fills the
     * checklist. Otherwise the function card is shown without refreshing the list, and the server
     * message appears in a dialog.
     */
    private void loadPenaltyList() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface anInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            String combinedFacility = combinedFacilityCodes.get(facilitySpinner.getSelectedItemPosition());
            PenaltyModel penaltyModel = new PenaltyModel();
            penaltyModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            penaltyModel.setCombinedFacility(combinedFacility);
            RxJavaNetworkRequest.performAsyncRequest(
                    anInterface.getExtraPenaltyList(penaltyModel),
                    response -> {
                        hideProgressDialog();
                        PenaltyModel penaltyData = response.body();
                        if (penaltyData.getStatus().equalsIgnoreCase("SUCCESS")) {
                            showPenalties(penaltyData);
                        } else {
                            functionCard.setVisibility(View.VISIBLE);
                            showAlertDialog(penaltyData.getMessage());
                        }
                    },
                    e -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e);
                    });
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Marks every model checked and pushes the list to the adapter. With all rows checked,
     * buildInspectionDetails sends no details and validatePenaltyRemarks asks for no remarks.
     */
    private void checkAllPenalties() {
        try {
            for (int i = 0; i < penaltyList.size(); i++) {
                penaltyList.get(i).setChecked(true);
            }
            penaltyAdapter.updateDate(penaltyList);
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Replaces vendorVehicleList with the response list itself and offers its numbers as
     * suggestions in the same order. An empty list leaves the previous suggestions in the field
     * and shows the no-vehicle message.
     */
    private void showVehicleNumbers(List<InspectionVendorVehicleDetailsModel> vehicle_list) {
        try {
            this.vendorVehicleList = vehicle_list;
            if (vendorVehicleList.size() > 0) {
                String[] numbersList = new String[vendorVehicleList.size()];
                for (int i = 0; i < vendorVehicleList.size(); i++) {
                    numbersList[i] = vendorVehicleList.get(i).getVehicleNumber();
                }
                setVehicleNumbers(numbersList);
            } else {
                showAlertDialog(fragment.getString(R.string.no_checkin_vehicle));
            }
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    private void showToast(String message) {
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call builds a new adapter over the given numbers. Threshold 1 shows suggestions after
     * one typed character, and the item listener is registered again alongside the new adapter.
     */
    private void setVehicleNumbers(String[] numbersList) {
        try {
            CustomAutoCompleteArrayAdapter adapter = new CustomAutoCompleteArrayAdapter(fragment.getActivity(), R.layout.support_simple_spinner_dropdown_item, Arrays.asList(numbersList));
            vehicleNumberInput.setAdapter(adapter);
            vehicleNumberInput.setOnItemClickListener(this);
            vehicleNumberInput.setThreshold(1);
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * The adapter is attached while still empty, then filled with duplicates removed and notified.
     * Loading the penalty list is chained here, so choosing a trip type ends with the penalty
     * checklist.
     */
    private void populateShiftTimes(ShiftTimeResponse response) {
        try {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), R.layout.spinner_adapter_default);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            shiftTimeSpinner.setAdapter(adapter);
            List<String> shiftTimeList = new ArrayList<>();
            for (int i = 0; i < response.getShift().size(); i++) {
                // Each server shift time is shown as sent ("HH:mm"). That displayed text is what
                // submitInspection reads back from the spinner and appends the seconds to.
                shiftTimeList.add(response.getShift().get(i).getShiftTime());
            }
            adapter.addAll(CommonCode.removeDuplicateData(shiftTimeList));
            adapter.notifyDataSetChanged();
            loadPenaltyList();
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Rebuilds vendor names and vendorDetailsList in step, with an empty entry at index 0 for the
     * placeholder, so spinner position p maps to vendorDetailsList.get(p). Names here come from
     * getName.
     */
    private void populateVendors(List<VendorDetailsModel.VendorDetails> detailsList) {
        try {
            vendorDetailsList.clear();
            List<String> vendorNamesList = new ArrayList<>();
            vendorNamesList.add(fragment.getResources().getStringArray(R.array.array_add_emp_select_vendor)[0]);
            vendorDetailsList.add(new VendorDetailsModel.VendorDetails());
            for (VendorDetailsModel.VendorDetails vendorDetails : detailsList) {
                vendorNamesList.add(vendorDetails.getName());
                vendorDetailsList.add(vendorDetails);
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()),
                    android.R.layout.simple_spinner_dropdown_item, vendorNamesList);
            vendorSpinner.setAdapter(dataAdapter);
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }

    /**
     * Refills penaltyList in place, keeping the same list object that the check and uncheck
     * actions iterate. It then reveals the penalty card and calls checkAllPenalties, which marks
     * every penalty checked and pushes the list to the adapter.
     */
    private void showPenalties(PenaltyModel penalties) {
        try {
            this.penaltyList.clear();
            this.penaltyList.addAll(penalties.getPenaltyDetails());
            penaltyCard.setVisibility(View.VISIBLE);
            checkAllPenalties();
            functionCard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            CommonCode.log("ExtraInspectionFragment", e);
        }
    }
}
