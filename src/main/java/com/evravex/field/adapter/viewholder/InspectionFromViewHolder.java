/*
 * Drives a vehicle inspection form inside a fragment: it finds the form's views, keeps the
 * checklist state, checks the input and builds an InspectionFormModel for the fragment to submit.
 * initViews must run first, because it fills two index-aligned lists with one checkbox and one
 * remark field per checklist row, and every later method reads those lists by position. Checking a
 * row hides and clears its remark, while typing into a remark reports that field to the fragment's
 * penalty list. A shared autoCheckMode flag stops those penalty-list calls during a bulk check.
 * The fragment supplies vehicle numbers, shift times, the date and penalty totals through the
 * public setters.
 */
package com.evravex.field.adapter.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evravex.field.R;
import com.evravex.field.fragment.VehicleInspectionFragment;
import com.evravex.field.model.InspectionFormModel;
import com.evravex.field.model.ShiftTimeResponse;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.widget.CustomAutoCompleteArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One object serves as the click, checkbox, autocomplete-item and spinner-selection listener for
 * every control it wires, and each callback tells its sources apart by view id.
 */
public class InspectionFromViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    public static final String TAG = "InspectionFromViewHolder";
    private LinearLayout vehicleDetailsLayout;
    private TextView driverNameView, vehicleTypeView;
    private CardView functionLayout;
    private EditText inspectionDateInput, penaltyAmountInput, penaltyDescriptionInput, totalNocInput, feedbackInput;
    private AutoCompleteTextView vehicleNumberInput;
    private LinearLayout inspectionFormLayout;
    private Spinner tripTypeSpinner, shiftTimeSpinner;
    /**
     * Remark field for each checklist row, in the same order as checkBoxes, so index i in both
     * lists is the same row.
     */
    private List<EditText> remarkInputs;
    /**
     * Row checkboxes, index-aligned with remarkInputs. There are 18 shared rows, then 3 more for
     * the client type tested in initViews or 9 for any other, so the size is 21 or 27.
     */
    private List<CheckBox> checkBoxes;
    private ReadPreference readPreference;
    // Set while all items are checked at once, so penalty list updates are skipped
    private boolean autoCheckMode = false;
    /**
     * Owning fragment. It supplies resources and the activity for toasts and adapters, and it
     * receives every server call and penalty-list change this holder starts.
     */
    private VehicleInspectionFragment inspectionFragment;

    public InspectionFromViewHolder(VehicleInspectionFragment inspectionFragment) {
        this.inspectionFragment = inspectionFragment;
        readPreference = new ReadPreference(inspectionFragment.getActivity());
        remarkInputs = new ArrayList<>();
        checkBoxes = new ArrayList<>();
    }

    /**
     * Nothing is built unless validateForm passes. Each checklist index is copied into a fixed
     * model field, so the order rows are added in initViews must match the indexes used here. The
     * rows after index 17 map to different model fields depending on the client type.
     */
    private void submitForm() {

        if (validateForm()) {
            InspectionFormModel inspectionFormModel = new InspectionFormModel();
            inspectionFormModel.setTripType(tripTypeSpinner.getSelectedItem().toString());
            inspectionFormModel.setShiftTime(shiftTimeSpinner.getSelectedItem().toString());

            // The checked state is stored as the text "true" or "false", not as a boolean.
            inspectionFormModel.setAcNotWorking(String.valueOf(checkBoxes.get(0).isChecked()));
            // An empty remark is sent as "N". This happens for every checked row, because checking
            // a row clears its remark.
            inspectionFormModel.setAcNotWorkingRemarks(remarkInputs.get(0).getText().toString().length() == 0 ? "N" : remarkInputs.get(0).getText().toString());

            inspectionFormModel.setFoundUnderInfluenceOfLiquorDrugs(String.valueOf(checkBoxes.get(1).isChecked()));
            inspectionFormModel.setFoundUnderInfluenceOfLiquorDrugsRemarks(remarkInputs.get(1).getText().toString().length() == 0 ? "N" : remarkInputs.get(1).getText().toString());

            inspectionFormModel.setWiperWorking(String.valueOf(checkBoxes.get(2).isChecked()));
            inspectionFormModel.setWiperWorkingRemarks(remarkInputs.get(2).getText().toString().length() == 0 ? "N" : remarkInputs.get(2).getText().toString());

            inspectionFormModel.setWindShieldBroken(String.valueOf(checkBoxes.get(3).isChecked()));
            inspectionFormModel.setWindShieldBrokenRemarks(remarkInputs.get(3).getText().toString().length() == 0 ? "N" : remarkInputs.get(3).getText().toString());

            inspectionFormModel.setVisibleBodyPaintAndMajorDent(String.valueOf(checkBoxes.get(4).isChecked()));
            inspectionFormModel.setVisibleBodyPaintAndMajorDentRemarks(remarkInputs.get(4).getText().toString().length() == 0 ? "N" : remarkInputs.get(4).getText().toString());

            inspectionFormModel.setAllSeatBeltsWorking(String.valueOf(checkBoxes.get(5).isChecked()));
            inspectionFormModel.setAllSeatBeltsWorkingRemarks(remarkInputs.get(5).getText().toString().length() == 0 ? "N" : remarkInputs.get(5).getText().toString());

            inspectionFormModel.setGps(String.valueOf(checkBoxes.get(6).isChecked()));
            inspectionFormModel.setGpsRemarks(remarkInputs.get(6).getText().toString().length() == 0 ? "N" : remarkInputs.get(6).getText().toString());

            inspectionFormModel.setPlyingOfUnregisteredDrivers(String.valueOf(checkBoxes.get(7).isChecked()));
            inspectionFormModel.setPlyingOfUnregisteredDriversRemarks(remarkInputs.get(7).getText().toString().length() == 0 ? "N" : remarkInputs.get(7).getText().toString());

            inspectionFormModel.setDirtyUncleanVehicle(String.valueOf(checkBoxes.get(8).isChecked()));
            inspectionFormModel.setDirtyUncleanVehicleRemarks(remarkInputs.get(8).getText().toString().length() == 0 ? "N" : remarkInputs.get(8).getText().toString());

            inspectionFormModel.setSeatCover(String.valueOf(checkBoxes.get(9).isChecked()));
            inspectionFormModel.setSeatCoverRemarks(remarkInputs.get(9).getText().toString().length() == 0 ? "N" : remarkInputs.get(9).getText().toString());

            inspectionFormModel.setWorkingHeadlightsAndIndicators(String.valueOf(checkBoxes.get(10).isChecked()));
            inspectionFormModel.setWorkingHeadlightsAndIndicatorsRemarks(remarkInputs.get(10).getText().toString().length() == 0 ? "N" : remarkInputs.get(10).getText().toString());

            inspectionFormModel.setPlyingOfUnregisteredCab(String.valueOf(checkBoxes.get(11).isChecked()));
            inspectionFormModel.setPlyingOfUnregisteredCabRemarks(remarkInputs.get(11).getText().toString().length() == 0 ? "N" : remarkInputs.get(11).getText().toString());

            inspectionFormModel.setDriverUniform(String.valueOf(checkBoxes.get(12).isChecked()));
            inspectionFormModel.setDriverUniformRemarks(remarkInputs.get(12).getText().toString().length() == 0 ? "N" : remarkInputs.get(12).getText().toString());

            inspectionFormModel.setSpareWheel(String.valueOf(checkBoxes.get(13).isChecked()));
            inspectionFormModel.setSpareWheelRemarks(remarkInputs.get(13).getText().toString().length() == 0 ? "N" : remarkInputs.get(13).getText().toString());

            inspectionFormModel.setFireExtingusher(String.valueOf(checkBoxes.get(14).isChecked()));
            inspectionFormModel.setFireExtingusherRemarks(remarkInputs.get(14).getText().toString().length() == 0 ? "N" : remarkInputs.get(14).getText().toString());

            inspectionFormModel.setToolkit(String.valueOf(checkBoxes.get(15).isChecked()));
            inspectionFormModel.setToolkitRemarks(remarkInputs.get(15).getText().toString().length() == 0 ? "N" : remarkInputs.get(15).getText().toString());

            inspectionFormModel.setFirstAidKit(String.valueOf(checkBoxes.get(16).isChecked()));
            inspectionFormModel.setFirstAidKitRemarks(remarkInputs.get(16).getText().toString().length() == 0 ? "N" : remarkInputs.get(16).getText().toString());

            inspectionFormModel.setFogLights(String.valueOf(checkBoxes.get(17).isChecked()));
            inspectionFormModel.setFogLightsRemarks(remarkInputs.get(17).getText().toString().length() == 0 ? "N" : remarkInputs.get(17).getText().toString());

            // This branch reads indexes 18 to 20 only. That matches the three extra rows initViews
            // adds for this client type. Any other client type reads indexes 18 to 26.
            if (readPreference.getClientType().equalsIgnoreCase("SOPRASTERIA")) {

                inspectionFormModel.setWornOutTyres(String.valueOf(checkBoxes.get(18).isChecked()));
                inspectionFormModel.setWornOutTyresRemarks(remarkInputs.get(18).getText().toString().length() == 0 ? "N" : remarkInputs.get(18).getText().toString());

                inspectionFormModel.setDocumentation(String.valueOf(checkBoxes.get(19).isChecked()));
                inspectionFormModel.setDocumentationRemarks(remarkInputs.get(19).getText().toString().length() == 0 ? "N" : remarkInputs.get(19).getText().toString());

                inspectionFormModel.setDoorsWindows(String.valueOf(checkBoxes.get(20).isChecked()));
                inspectionFormModel.setDoorsWindowsRemarks(remarkInputs.get(20).getText().toString().length() == 0 ? "N" : remarkInputs.get(20).getText().toString());

            } else {

                // For every other client type, initViews added nine rows in this order (national,
                // state, insurance, RC, license, fitness, tax, model, pollution), and indexes 18
                // to 26 are read in that same order.
                inspectionFormModel.setNationalPermit(String.valueOf(checkBoxes.get(18).isChecked()));
                inspectionFormModel.setNationalPermitRemarks(remarkInputs.get(18).getText().toString().length() == 0 ? "N" : remarkInputs.get(18).getText().toString());

                inspectionFormModel.setStatePermit(String.valueOf(checkBoxes.get(19).isChecked()));
                inspectionFormModel.setStatePermitRemarks(remarkInputs.get(19).getText().toString().length() == 0 ? "N" : remarkInputs.get(19).getText().toString());

                inspectionFormModel.setDocumentInsurance(String.valueOf(checkBoxes.get(20).isChecked()));
                inspectionFormModel.setDocumentInsuranceRemarks(remarkInputs.get(20).getText().toString().length() == 0 ? "N" : remarkInputs.get(20).getText().toString());

                inspectionFormModel.setDocumentRc(String.valueOf(checkBoxes.get(21).isChecked()));
                inspectionFormModel.setDocumentRcRemarks(remarkInputs.get(21).getText().toString().length() == 0 ? "N" : remarkInputs.get(21).getText().toString());

                inspectionFormModel.setCommercialLicense(String.valueOf(checkBoxes.get(22).isChecked()));
                inspectionFormModel.setCommercialLicenseRemarks(remarkInputs.get(22).getText().toString().length() == 0 ? "N" : remarkInputs.get(22).getText().toString());

                inspectionFormModel.setFitness(String.valueOf(checkBoxes.get(23).isChecked()));
                inspectionFormModel.setFitnessRemarks(remarkInputs.get(23).getText().toString().length() == 0 ? "N" : remarkInputs.get(23).getText().toString());

                inspectionFormModel.setPassengerTax(String.valueOf(checkBoxes.get(24).isChecked()));
                inspectionFormModel.setPassengerTaxRemarks(remarkInputs.get(24).getText().toString().length() == 0 ? "N" : remarkInputs.get(24).getText().toString());

                inspectionFormModel.setVehicleModelOverFiveyears(String.valueOf(checkBoxes.get(25).isChecked()));
                inspectionFormModel.setVehicleModelOverFiveyearsRemarks(remarkInputs.get(25).getText().toString().length() == 0 ? "N" : remarkInputs.get(25).getText().toString());

                inspectionFormModel.setPollution(String.valueOf(checkBoxes.get(26).isChecked()));
                inspectionFormModel.setPollutionRemarks(remarkInputs.get(26).getText().toString().length() == 0 ? "N" : remarkInputs.get(26).getText().toString());
            }

            // Penalty amount and NC count are sent as the raw text of their disabled fields.
            // validateForm has already made sure neither is empty.
            inspectionFormModel.setPenaltyAmount(penaltyAmountInput.getText().toString());
            inspectionFormModel.setPenaltyDescription(penaltyDescriptionInput.getText().toString().length() > 0 ?
                    penaltyDescriptionInput.getText().toString() : "N");
            inspectionFormModel.setTotalCountOfNcs(totalNocInput.getText().toString());
            // Feedback is the only text field validateForm does not check, so it is often empty
            // and then sent as "N".
            inspectionFormModel.setFeedbackRemarks(feedbackInput.getText().toString().length() > 0 ?
                    feedbackInput.getText().toString() : "N");
            // Hands the filled model to the fragment, which performs the submit server call.
            inspectionFragment.onServerCallSubmitInspectionForm(inspectionFormModel);
        }
    }

    /**
     * Each box that goes from checked to unchecked also runs onCheckedChanged, which makes its
     * remark visible again but does not touch the penalty list.
     */
    private void uncheckAll() {
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setChecked(false);
        }
        // Also cleared explicitly, because unchecking a box that was already unchecked fires no
        // change callback.
        autoCheckMode = false;
    }

    /**
     * Stops at the first failure and returns false. The order of checks is trip type, shift time,
     * remarks of unchecked rows, penalty amount, penalty description, then total NC count. Spinner
     * failures show a toast, and field failures focus the field and set an inline error.
     */
    private boolean validateForm() {

        String tripType = tripTypeSpinner.getSelectedItem().toString();
        // The first entry of the trip-type string array is the unselected placeholder, and it is
        // compared ignoring case.
        if (tripType.equalsIgnoreCase(inspectionFragment.getResources().getStringArray(R.array.array_inspection_trip_type)[0])) {
            Toast.makeText(inspectionFragment.getActivity(), "Select Trip type first", Toast.LENGTH_SHORT).show();
            return false;
        }

        String shiftTime = shiftTimeSpinner.getSelectedItem().toString();
        // Compared against the first entry of the shift-time resource array, even though
        // setShiftTimeArray fills the spinner from server data.
        if (shiftTime.equalsIgnoreCase(inspectionFragment.getResources().getStringArray(R.array.array_inspection_shift_time)[0])) {
            Toast.makeText(inspectionFragment.getActivity(), "Select Shift time", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Runs before the penalty checks, so a missing row remark is reported ahead of an empty
        // penalty field.
        if (!validateRemarks()) {
            return false;
        }

        // Penalty amount and NC count are disabled for editing, so they pass only after
        // updatePenaltyAmount, setTotalNoc or checkAll has filled them.
        if (!(penaltyAmountInput.getText().toString().length() > 0)) {
            penaltyAmountInput.requestFocus();
            penaltyAmountInput.setError("Input required");
            return false;
        }

        if (!(penaltyDescriptionInput.getText().toString().length() > 0)) {
            penaltyDescriptionInput.requestFocus();
            penaltyDescriptionInput.setError("Input required");
            return false;
        }
        if (!(totalNocInput.getText().toString().length() > 0)) {
            totalNocInput.requestFocus();
            totalNocInput.setError("Input required");
            return false;
        }

        return true;
    }

    public String getInspectionDate() {
        return inspectionDateInput.getText().toString();
    }

    /**
     * Joins the date text and the selected shift entry with one space. A shift of 09:00 is listed
     * as 09:00:00 by setShiftTimeArray, so the result is the date text followed by " 09:00:00".
     */
    public String getInspectionDateTime() {

        return inspectionDateInput.getText().toString() + " "
                + shiftTimeSpinner.getSelectedItem().toString();
    }

    /**
     * Maps a remark field's view id to the penalty key the fragment uses. The two unregistered
     * rows give null. The fitness and model rows depend on the client type, and any id not listed,
     * such as the tax, national, state, insurance, RC, license and pollution rows, gives
     * "documentation".
     */
    public String getPenaltyName(EditText editText) {

        switch (editText.getId()) {
            case R.id.edit_inspection_vehicle_feature_ac:

                return "ACNotWorking";
            case R.id.edit_inspection_vehicle_feature_inflience:

                return "foundUnderInfluenceOfLiquorDrugs";
            case R.id.edit_inspection_vehicle_feature_wiper:

                return "wiperWorking";
            case R.id.edit_inspection_vehicle_feature_windshield:

                return "windShieldBroken";
            case R.id.edit_inspection_vehicle_feature_paint:

                return "visibleBodyPaintAndMajorDent";
            case R.id.edit_inspection_vehicle_feature_belts:

                return "allSeatBeltsWorking";
            case R.id.edit_inspection_vehicle_feature_gps:

                return "gps";
            case R.id.edit_inspection_vehicle_feature_unreg_driver:

                // Null, unlike every other case, so callers get no key for this row or for the
                // unregistered-cab row.
                return null;
            case R.id.edit_inspection_vehicle_feature_dirty:

                return "dirtyUncleanVehicle";
            case R.id.edit_inspection_vehicle_feature_cover:

                return "seatCover";
            case R.id.edit_inspection_vehicle_feature_headlight:

                return "workingHeadlightsAndIndicators";
            case R.id.edit_inspection_vehicle_feature_unreg_cab:

                return null;
            case R.id.edit_inspection_vehicle_feature_uniform:

                return "driverUniform";
            case R.id.edit_inspection_vehicle_feature_wheel:

                return "spareWheel";
            case R.id.edit_inspection_vehicle_feature_fire:

                return "fireExtingusher";
            case R.id.edit_inspection_vehicle_feature_tool:

                return "toolKit";
            case R.id.edit_inspection_vehicle_feature_first_aid:

                return "firstAidKit";
            case R.id.edit_inspection_vehicle_feature_lamp:

                return "fogLights";
            // For the client type tested in initViews, this row is relabelled "Worn Out Tyres", so
            // its key follows that label.
            case R.id.edit_inspection_vehicle_feature_fitness:
                if (readPreference.getClientType().equalsIgnoreCase("SOPRASTERIA")) {

                    return "wornOutTyres";
                } else {
                    return "documentation";
                }
            // For the client type tested in initViews, this row is relabelled "Doors Windows". For
            // other clients it keeps its vehicle-model meaning.
            case R.id.edit_inspection_vehicle_feature_model:
                if (readPreference.getClientType().equalsIgnoreCase("SOPRASTERIA")) {
                    return "doorsWindows";
                } else {
                    return "vehicleModelOverFiveyears";
                }
            // Also reached by the tax row, which the client type relabels "Documentation", so both
            // client types get "documentation" for it.
            default:
                return "documentation";
        }
    }

    /**
     * Wires one inflated form view. It can be called again for a new view, because both row lists
     * are emptied first. Without that, new rows would be appended after the old ones and every
     * index in submitForm would point at the wrong row.
     */
    public void initViews(View v) {

        if (remarkInputs.size() > 0) {
            remarkInputs.clear();
        }
        if (checkBoxes.size() > 0) {
            checkBoxes.clear();
        }

        // Card holding the reset, uncheck-all and check-all buttons. It stays hidden until
        // setVehicleDetails shows it.
        functionLayout = (CardView) v.findViewById(R.id.include_inspection_function_layout);
        TextView resetButton = (TextView) v.findViewById(R.id.txt_inspection_reset);
        resetButton.setOnClickListener(this);
        TextView uncheckButton = (TextView) v.findViewById(R.id.txt_inspection_uncheck);
        uncheckButton.setOnClickListener(this);
        TextView checkButton = (TextView) v.findViewById(R.id.txt_inspection_check);
        checkButton.setOnClickListener(this);

        vehicleDetailsLayout = (LinearLayout) v.findViewById(R.id.lat_inspection_vehicle_details);

        vehicleNumberInput = (AutoCompleteTextView) v.findViewById(R.id.auto_complete_text_inspection_vehicle_number);
        // Also set again in setVehicleNumberArray after a new adapter is attached.
        vehicleNumberInput.setOnItemClickListener(this);

        inspectionDateInput = (EditText) v.findViewById(R.id.edit_inspection_date);
        // The date field opens a picker through onClick instead of being typed into.
        inspectionDateInput.setOnClickListener(this);

        driverNameView = (TextView) v.findViewById(R.id.txt_individualLive_driver_name);
        vehicleTypeView = (TextView) v.findViewById(R.id.txt_individualLive_vehicle_type);

        inspectionFormLayout = (LinearLayout) v.findViewById(R.id.lat_inspection_form);

        tripTypeSpinner = (Spinner) v.findViewById(R.id.spi_inspection_trip_type);
        tripTypeSpinner.setOnItemSelectedListener(this);

        shiftTimeSpinner = (Spinner) v.findViewById(R.id.spi_inspection_shift_time);
        // Stays disabled until a real trip type is chosen in onItemSelected, because the shift
        // list is loaded per trip type.
        shiftTimeSpinner.setEnabled(false);
        shiftTimeSpinner.setOnItemSelectedListener(this);

        penaltyAmountInput = (EditText) v.findViewById(R.id.edit_inspection_penalty_amount);
        // Filled by code only, through updatePenaltyAmount or checkAll, never typed by the user.
        penaltyAmountInput.setEnabled(false);

        penaltyDescriptionInput = (EditText) v.findViewById(R.id.edit_inspection_penalty_discription);

        totalNocInput = (EditText) v.findViewById(R.id.edit_inspection_total_count_ncs);
        // Filled by code only, through setTotalNoc or checkAll.
        totalNocInput.setEnabled(false);

        feedbackInput = (EditText) v.findViewById(R.id.edit_inspection_feedback);

        Button submitButton = (Button) v.findViewById(R.id.btn_submit_inspection_form);
        submitButton.setOnClickListener(this);

        // Each row follows the same steps: find the remark and checkbox, listen for check changes,
        // watch the remark for penalties, then append both to the lists in the same order. The
        // order of these blocks defines the indexes used by submitForm.
        EditText editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_ac);
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_ac);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_inflience);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_inflience);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_wiper);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_wiper);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_windshield);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_windshield);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_paint);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_paint);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_belts);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_belts);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_gps);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_gps);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_unreg_driver);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_unreg_driver);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_dirty);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_dirty);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_cover);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_cover);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_headlight);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_headlight);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_unreg_cab);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_unreg_cab);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_uniform);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_uniform);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_wheel);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_wheel);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_fire);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_fire);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_tool);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_tool);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_first_aid);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_first_aid);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_lamp);
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_lamp);
        checkBox.setOnCheckedChangeListener(this);
        addPenaltyWatcher(editText);
        remarkInputs.add(editText);
        checkBoxes.add(checkBox);

        // Client-specific tail of the checklist. This client hides six document rows and reuses
        // the fitness, tax and model rows under new labels as indexes 18, 19 and 20. Hidden rows
        // are not added to the lists, so validateRemarks never asks for their remarks.
        if (readPreference.getClientType().equalsIgnoreCase("SOPRASTERIA")) {
            RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.lay_inspection_vehicle_feature_national);
            relativeLayout.setVisibility(View.GONE);
            relativeLayout = (RelativeLayout) v.findViewById(R.id.lay_inspection_vehicle_feature_state);
            relativeLayout.setVisibility(View.GONE);
            relativeLayout = (RelativeLayout) v.findViewById(R.id.lay_inspection_vehicle_feature_insurance);
            relativeLayout.setVisibility(View.GONE);
            relativeLayout = (RelativeLayout) v.findViewById(R.id.lay_inspection_vehicle_feature_rc);
            relativeLayout.setVisibility(View.GONE);
            relativeLayout = (RelativeLayout) v.findViewById(R.id.lay_inspection_vehicle_feature_pollution);
            relativeLayout.setVisibility(View.GONE);
            relativeLayout = (RelativeLayout) v.findViewById(R.id.lay_inspection_vehicle_feature_license);
            relativeLayout.setVisibility(View.GONE);

            // The label is replaced in code, so the view id still says fitness while the row means
            // worn-out tyres, as getPenaltyName and submitForm expect.
            TextView textView = (TextView) v.findViewById(R.id.txt_inspection_vehicle_feature_fitness);
            textView.setText("Worn Out Tyres");
            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_fitness);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_fitness);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            textView = (TextView) v.findViewById(R.id.txt_inspection_vehicle_feature_tax);
            textView.setText("Documentation");
            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_tax);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_tax);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            textView = (TextView) v.findViewById(R.id.txt_inspection_vehicle_feature_model);
            textView.setText("Doors Windows");
            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_model);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_model);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);
        } else {
            // Any other client keeps all nine document rows visible and adds them as indexes 18 to
            // 26.
            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_national);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_national);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_state);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_state);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_insurance);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_insurance);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_rc);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_rc);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_license);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_license);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_fitness);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_fitness);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_tax);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_tax);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_model);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_model);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);

            editText = (EditText) v.findViewById(R.id.edit_inspection_vehicle_feature_pollution);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox_inspection_vehicle_feature_pollution);
            checkBox.setOnCheckedChangeListener(this);
            addPenaltyWatcher(editText);
            remarkInputs.add(editText);
            checkBoxes.add(checkBox);
        }
    }

    /**
     * Assumes the checkbox and its remark EditText share one RelativeLayout parent, and toggles
     * every EditText child of that parent. Checking empties the remark, withdraws it from the
     * penalty list unless a bulk check is running, and hides it. Unchecking shows it again.
     * CompoundButton only fires this when the state really changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The cast will throw ClassCastException if a checkbox is ever placed under a different
        // parent type.
        ViewGroup relativeLayout = (RelativeLayout) compoundButton.getParent();
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {
            View v = relativeLayout.getChildAt(i);
            if (v instanceof EditText) {
                if (isChecked) {
                    EditText editText = (EditText) v;
                    // The text is cleared before the removal call, so the watcher sees an empty
                    // field and adds nothing.
                    editText.setText("");
                    if (!autoCheckMode) {
                        // Skipped during checkAll, because the fragment refreshes penalties itself
                        // through checkAllServiceCall.
                        inspectionFragment.removeToPenaltyList(editText);
                    }
                    v.setVisibility(View.GONE);
                } else {
                    // Any manual uncheck ends bulk mode, so later remark edits and checks update
                    // the penalty list again.
                    autoCheckMode = false;
                    v.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id. Ids not listed are ignored.
        switch (v.getId()) {
            case R.id.edit_inspection_date:
                // The date picker only opens after a vehicle number is entered and the fragment
                // confirms it belongs to the current list. Otherwise a toast explains which step
                // is missing.
                if (vehicleNumberInput.getText().toString().length() > 0) {
                    if (inspectionFragment.checkVehicleNumberAvailable(vehicleNumberInput.getText().toString())) {
                        inspectionFragment.showDatePicker();
                    } else {
                        Toast.makeText(inspectionFragment.getActivity(), "Entered Vehicle Number is not belongs to selected vendor", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(inspectionFragment.getActivity(), "Select vehicle number first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_submit_inspection_form:
                submitForm();
                break;
            case R.id.txt_inspection_reset:
                resetAll();
                break;
            case R.id.txt_inspection_uncheck:
                uncheckAll();
                break;
            case R.id.txt_inspection_check:
                checkAll();
                break;
        }
    }

    /**
     * The selected suggestion's text is already in the input when this runs, so the field's text
     * is passed on rather than the adapter item at pos.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

        String vehicleNumber = vehicleNumberInput.getText().toString();
        inspectionFragment.setOnAutoCompleteItemClick(vehicleNumber);
    }

    /**
     * Only the trip-type spinner acts on a selection. A real trip type asks the fragment to load
     * shift times, which later arrive through setShiftTimeArray, and enables the shift spinner.
     * The placeholder entry and shift-spinner selections do nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

        if (adapterView.getId() == R.id.spi_inspection_trip_type) {
            if (!adapterView.getSelectedItem().
                    toString().equalsIgnoreCase(inspectionFragment.getResources().
                    getStringArray(R.array.array_inspection_trip_type)[0])) {
                inspectionFragment.doServerCallGetShiftTimeByTripType(adapterView.getSelectedItem().toString());
                shiftTimeSpinner.setEnabled(true);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Returns the screen to its state before a vehicle is chosen: sections hidden, every input
     * emptied, spinners at position 0, the shift spinner disabled, bulk mode off and the
     * fragment's penalty ids cleared.
     */
    public void resetAll() {
        vehicleDetailsLayout.setVisibility(View.GONE);
        functionLayout.setVisibility(View.GONE);
        inspectionFormLayout.setVisibility(View.GONE);
        vehicleNumberInput.setText("");
        // Uses the remark list's size for both lists, which relies on them being index-aligned.
        // Each remark is cleared before its box is unchecked, so the remark is emptied and then
        // shown again.
        for (int i = 0; i < remarkInputs.size(); i++) {
            remarkInputs.get(i).setText("");
            checkBoxes.get(i).setChecked(false);
        }
        shiftTimeSpinner.setSelection(0);
        tripTypeSpinner.setSelection(0);
        penaltyAmountInput.setText("");
        penaltyDescriptionInput.setText("");
        totalNocInput.setText("");
        feedbackInput.setText("");
        inspectionDateInput.setText("");
        penaltyAmountInput.setText("");
        shiftTimeSpinner.setEnabled(false);
        autoCheckMode = false;
        // Done last, because unchecking and clearing above do not remove entries from the
        // fragment's penalty list.
        inspectionFragment.clearPenaltyIdList();
    }

    public void setInspectionDate(String date) {
        inspectionDateInput.setText(date);
    }

    /**
     * Replaces the shift spinner's adapter with a new one. It is attached while still empty and
     * filled at the end. Each shift time gets ":00" appended, then duplicates are dropped and the
     * list is sorted.
     */
    public void setShiftTimeArray(ShiftTimeResponse shiftTimeResponse) {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(inspectionFragment.getActivity(),
                R.layout.spinner_adapter_default);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shiftTimeSpinner.setAdapter(adapter);

        List<String> shiftTimeList = new ArrayList<>();
        for (int i = 0; i < shiftTimeResponse.getShift().size(); i++) {
            // Appends a seconds part. For example, a shift time of "09:30" becomes "09:30:00".
            shiftTimeList.add(shiftTimeResponse.getShift().get(i).getShiftTime() + ":00");
        }
        // Sorts the list in place and ignores the returned reference. Sorting compares strings, so
        // ["10:00:00", "09:00:00", "10:00:00"] becomes ["09:00:00", "10:00:00"].
        uniqueSorted(shiftTimeList);
        adapter.addAll(shiftTimeList);
    }

    public void setTotalNoc(String nocPenalty) {
        totalNocInput.setText(nocPenalty);
    }

    /**
     * Called once the fragment has found the chosen vehicle. It shows the details, the function
     * card and the form.
     */
    public void setVehicleDetails(String driverName, String vehicleType) {
        vehicleDetailsLayout.setVisibility(View.VISIBLE);
        driverNameView.setText(driverName);
        vehicleTypeView.setText(vehicleType);
        functionLayout.setVisibility(View.VISIBLE);
        inspectionFormLayout.setVisibility(View.VISIBLE);
        // For the client type tested in initViews, every row starts checked. That also zeroes both
        // penalty totals and triggers the fragment's check-all server call.
        if (readPreference.getClientType().equalsIgnoreCase("SOPRASTERIA")) {
            checkAll();
        }
    }

    /**
     * Wraps the array in a list for the custom adapter and attaches it to the vehicle-number
     * field.
     */
    public void setVehicleNumberArray(String[] vehicleNumberList) {

        CustomAutoCompleteArrayAdapter customAutoCompleteArrayAdapter = new CustomAutoCompleteArrayAdapter(inspectionFragment.getActivity(),
                R.layout.support_simple_spinner_dropdown_item, Arrays.asList(vehicleNumberList));
        vehicleNumberInput.setAdapter(customAutoCompleteArrayAdapter);
        vehicleNumberInput.setOnItemClickListener(this);
        // Suggestions appear after the first typed character.
        vehicleNumberInput.setThreshold(1);
    }

    public void updatePenaltyAmount(String penaltyAmount) {
        penaltyAmountInput.setText(penaltyAmount);
    }

    /**
     * Reports a remark field to the fragment's penalty list when it goes from empty to non-empty.
     * Clearing a remark does not remove it here; only checking the row's box does, through
     * onCheckedChanged.
     */
    private void addPenaltyWatcher(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!autoCheckMode) {
                    // Adds only when the remark turns non-empty, also when several characters are
                    // pasted at once, not on every keystroke. Skipped in bulk mode.
                    if (s.length() > 0 && s.length() - count + before == 0) {
                        inspectionFragment.addToPenaltyList(editText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A row passes if its box is checked or its remark is non-empty. The first unchecked row with
     * an empty remark gets focus and an error, and the method returns false. With no rows, it
     * returns true.
     */
    private boolean validateRemarks() {

        for (int i = 0; i < checkBoxes.size(); i++) {
            if (!checkBoxes.get(i).isChecked()) {
                if (remarkInputs.get(i).getText().toString().length() > 0) {
                    continue;
                } else {
                    remarkInputs.get(i).requestFocus();
                    remarkInputs.get(i).setError("Input required");
                    return false;
                }
            } else {
                continue;
            }
        }
        return true;
    }

    /**
     * Marks every row checked in one step. The flag is raised first, so the check callbacks skip
     * penalty-list removals. Penalty amount and NC count are set to "0", which lets validateForm
     * pass those checks, and the fragment is told to make its check-all server call.
     */
    private void checkAll() {
        // Stays true until a box is unchecked, uncheckAll runs, or resetAll runs.
        autoCheckMode = true;
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setChecked(true);
        }

        penaltyAmountInput.setText("0");
        totalNocInput.setText("0");

        inspectionFragment.checkAllServiceCall();
    }

    /**
     * Removes duplicates through a HashSet, which loses the original order, then sorts naturally.
     * It changes the list passed in and also returns that same list.
     */
    private List<String> uniqueSorted(List<String> list) {

        Set<String> set = new HashSet<>(list);
        list.clear();
        list.addAll(set);
        Collections.sort(list);
        return list;
    }
}
