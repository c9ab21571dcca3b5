/*
 * Drives an expandable external-inspection checklist of five sections: fluid level, water level,
 * electrics, rubber and vehicle body. Each section is a card holding rows, and each row pairs a
 * checkbox with a remarks field. init looks up the views, registers this object as click and
 * checked-change listener, and builds one map per section from string-array labels to row models,
 * kept in the static checkListGroups. A submit button validates that every row is checked or has a
 * remark, passes the section's map to the fragment, then opens the next section whose presenter
 * flag is false and collapses a submitted card. Header taps reopen a section and clear its
 * presenter flag, check-all labels toggle every box in a section, and the static resetViews clears
 * the rows and labels of the newest holder.
 */
package com.evravex.field.adapter.viewholder;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evravex.field.R;
import com.evravex.field.fragment.checklist.ExternalCheckListFragment;
import com.evravex.field.model.VehicleCheckListSingleViewHolderModel;
import com.evravex.field.presenter.VehicleDailyCheckListFragmentPresenter;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as the listener for every header, submit button and check-all label, all
 * dispatched by view id in onClick, and for every row checkbox through onCheckedChanged.
 */
public class VehicleCheckListExternalViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Outer keys are the fixed group names put by init, such as "EXT_FLUID_LEVEL". Inner keys are
     * the labels from the matching string array. The constructor replaces this map, so rows
     * belonging to an earlier holder are no longer reachable through it.
     */
    private static Map<String, Map<String, VehicleCheckListSingleViewHolderModel>> checkListGroups;
    /**
     * Source of resources, strings and the activity, and the receiver of each section's submitted
     * map.
     */
    private ExternalCheckListFragment fragment;
    private View rootView;

    /**
     * Collapsible row containers, one per section. showOnlySection tells them apart by view id.
     */
    private LinearLayout fluidLevelHolder, waterLevelHolder, electricsHolder, rubberHolder, vehicleBodyHolder;
    private TextView fluidLevelHeader, waterLevelHeader, electricsHeader, rubberHeader, vehicleBodyHeader;
    /**
     * Outer cards. collapseSubmittedCard collapses them after a delay, and expandHiddenCards
     * brings them back.
     */
    private CardView fluidLevelCard, waterLevelCard, electricsCard, rubberCard, vehicleBodyCard;
    /**
     * Filled by init in the order fluid, water, electrics, rubber, vehicle body. This is the same
     * order as checkAllViews, so showOnlySection can pair holder i with check-all label i.
     */
    private List<View> holderViews;

    private TextView checkAllFluidLevel, checkAllWaterLevel, checkAllElectrics, checkAllRubber, checkAllVehicleBody;
    /**
     * The index order is fluid 0, water 1, electrics 2, rubber 3, vehicle body 4. The check-all
     * cases in onClick read the label through these fixed indexes. Static like checkListGroups,
     * so resetViews sets the newest holder's labels back.
     */
    private static List<TextView> checkAllViews;

    /**
     * Only stores the views and allocates empty collections. init must run before any click or
     * resetViews call finds rows. Field initializers such as the Handler run before this body
     * does.
     */
    public VehicleCheckListExternalViewHolder(View view, ExternalCheckListFragment fragment) {
        rootView = view;
        this.fragment = fragment;
        checkListGroups = new HashMap<>();
        holderViews = new ArrayList<>();
        checkAllViews = new ArrayList<>();
    }

    /**
     * Unchecks every row and empties every remark in every group, then sets all check-all labels
     * back to the check text. If no holder was ever constructed, checkListGroups is null, and the
     * NullPointerException from size() is caught and logged.
     */
    public static void resetViews() {
        try {
            for (int i = 0; i < checkListGroups.size(); i++) {
                // Takes the i-th key from a fresh key array of the group map. The loop visits each
                // group exactly once, so the order of the keys does not matter.
                Map<String, VehicleCheckListSingleViewHolderModel> items = checkListGroups.get(checkListGroups.keySet().toArray()[i]);
                for (int i1 = 0; i1 < items.size(); i1++) {
                    // Unchecking a box that was checked fires onCheckedChanged, which makes that
                    // row's remark field visible again before the next line clears it.
                    items.get(items.keySet().toArray()[i1]).getCheckBox().setChecked(false);
                    items.get(items.keySet().toArray()[i1]).getRemarks().setText("");
                }
            }
            // With the label back on the check text, the next check-all tap checks every box again
            // instead of unchecking them.
            for (TextView checkAll : checkAllViews)
                checkAll.setText(R.string.hint_inspection_check);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
    }

    /**
     * Binds all views and listeners, then builds the row maps. The five add calls to checkAllViews
     * fix the indexes 0 to 4 that the check-all cases in onClick read. If any lookup throws, the
     * exception is logged and every later step in this method is skipped.
     */
    public void init() {
        try {
            fluidLevelCard = rootView.findViewById(R.id.lay_check_list_ext_fluid_level_card);
            waterLevelCard = rootView.findViewById(R.id.lay_check_list_ext_water_level_card);
            electricsCard = rootView.findViewById(R.id.lay_check_list_ext_electrics_card);
            rubberCard = rootView.findViewById(R.id.lay_check_list_ext_rubber_card);
            vehicleBodyCard = rootView.findViewById(R.id.lay_check_list_ext_vehicle_body_card);

            fluidLevelHolder = rootView.findViewById(R.id.lay_check_list_fluid_level_holder);
            waterLevelHolder = rootView.findViewById(R.id.lay_check_list_water_level_holder);
            electricsHolder = rootView.findViewById(R.id.lay_check_list_electrics_holder);
            rubberHolder = rootView.findViewById(R.id.lay_check_list_rubber_holder);
            vehicleBodyHolder = rootView.findViewById(R.id.lay_check_list_vehicle_body_holder);

            // The insertion order here must match checkAllViews, because showOnlySection collapses
            // holder i together with label i.
            holderViews.add(fluidLevelHolder);
            holderViews.add(waterLevelHolder);
            holderViews.add(electricsHolder);
            holderViews.add(rubberHolder);
            holderViews.add(vehicleBodyHolder);

            fluidLevelHeader = rootView.findViewById(R.id.txt_check_list_fluid_level_header);
            fluidLevelHeader.setOnClickListener(this);

            waterLevelHeader = rootView.findViewById(R.id.txt_check_list_water_level_header);
            waterLevelHeader.setOnClickListener(this);

            electricsHeader = rootView.findViewById(R.id.txt_check_list_check_electrics_header);
            electricsHeader.setOnClickListener(this);

            rubberHeader = rootView.findViewById(R.id.txt_check_list_check_rubber_header);
            rubberHeader.setOnClickListener(this);

            vehicleBodyHeader = rootView.findViewById(R.id.txt_check_list_vehicle_body_header);
            vehicleBodyHeader.setOnClickListener(this);

            Button btnSubmitFluid = rootView.findViewById(R.id.btn_check_list_fluid_level);
            btnSubmitFluid.setOnClickListener(this);

            Button btnSubmitWater = rootView.findViewById(R.id.btn_check_list_water_level);
            btnSubmitWater.setOnClickListener(this);

            Button btnSubmitElectrics = rootView.findViewById(R.id.btn_check_list_electrics);
            btnSubmitElectrics.setOnClickListener(this);

            Button btnSubmitRubber = rootView.findViewById(R.id.btn_check_list_rubber);
            btnSubmitRubber.setOnClickListener(this);

            Button btnSubmitVehicleBody = rootView.findViewById(R.id.btn_check_list_vehicle_body);
            btnSubmitVehicleBody.setOnClickListener(this);

            // Appended in the same section order as holderViews, so this label sits at index 0 of
            // checkAllViews.
            checkAllFluidLevel = rootView.findViewById(R.id.txt_check_list_checkall_fluid_level);
            checkAllFluidLevel.setOnClickListener(this);
            checkAllViews.add(checkAllFluidLevel);

            checkAllWaterLevel = rootView.findViewById(R.id.txt_check_list_checkall_water_level_header);
            checkAllWaterLevel.setOnClickListener(this);
            checkAllViews.add(checkAllWaterLevel);

            checkAllElectrics = rootView.findViewById(R.id.txt_check_list_checkall_electrics_header);
            checkAllElectrics.setOnClickListener(this);
            checkAllViews.add(checkAllElectrics);

            checkAllRubber = rootView.findViewById(R.id.txt_check_list_checkall_rubber_header);
            checkAllRubber.setOnClickListener(this);
            checkAllViews.add(checkAllRubber);

            checkAllVehicleBody = rootView.findViewById(R.id.txt_check_list_checkall_vehicle_body_header);
            checkAllVehicleBody.setOnClickListener(this);
            checkAllViews.add(checkAllVehicleBody);

            // These group names are the keys that onClick, setAllChecked and resetViews use to
            // fetch each section's rows.
            checkListGroups.put("EXT_FLUID_LEVEL", createFluidLevelModels());
            checkListGroups.put("EXT_WATER_LEVEL", createWaterLevelModels());
            checkListGroups.put("EXT_ELECTRICS", createElectricsModels());
            checkListGroups.put("EXT_RUBBER", createRubberModels());
            checkListGroups.put("EXT_VEHICLE_BODY", createVehicleBodyModels());
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
    }

    /**
     * Handles three kinds of views: submit buttons, section headers and check-all labels. Any
     * exception thrown by a case is logged and the click is otherwise ignored.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_check_list_electrics: {
                    // Validation runs first. On failure, the first row that is neither checked nor
                    // remarked shows an error and nothing is submitted. On success, the header
                    // turns green, the fragment receives the map, and only then are the presenter
                    // flags read to choose the next section, so that choice sees anything the
                    // submit call changed.
                    if (validateInputs(fragment.getResources().getStringArray(R.array.check_list_ext_electrics), checkListGroups.get("EXT_ELECTRICS"))) {
                        electricsHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitElectricValues(checkListGroups.get("EXT_ELECTRICS"));
                        expandNextUnsubmitted();
                        collapseSubmittedCard();
                    }
                    break;
                }

                case R.id.btn_check_list_fluid_level: {
                    if (validateInputs(fragment.getResources().getStringArray(R.array.check_list_ext_fluid_level), checkListGroups.get("EXT_FLUID_LEVEL"))) {
                        fluidLevelHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitFluidCheckValues(checkListGroups.get("EXT_FLUID_LEVEL"));
                        expandNextUnsubmitted();
                        collapseSubmittedCard();
                    }
                    break;
                }

                case R.id.btn_check_list_general: {
                    if (validateInputs(fragment.getResources().getStringArray(R.array.check_list_ext_general), checkListGroups.get("EXT_GENERAL"))) {
                        fluidLevelHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitGeneralValues(checkListGroups.get("EXT_GENERAL"));
                        expandNextUnsubmitted();
                        collapseSubmittedCard();
                    }
                    break;
                }

                case R.id.btn_check_list_water_level: {
                    if (validateInputs(fragment.getResources().getStringArray(R.array.check_list_ext_water_level), checkListGroups.get("EXT_WATER_LEVEL"))) {
                        waterLevelHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitWaterLevelValues(checkListGroups.get("EXT_WATER_LEVEL"));
                        expandNextUnsubmitted();
                        collapseSubmittedCard();
                    }
                    break;
                }

                case R.id.btn_check_list_rubber: {
                    if (validateInputs(fragment.getResources().getStringArray(R.array.check_list_ext_rubber), checkListGroups.get("EXT_RUBBER"))) {
                        rubberHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitRubberValues(checkListGroups.get("EXT_RUBBER"));
                        expandNextUnsubmitted();
                        collapseSubmittedCard();
                    }
                    break;
                }

                // Vehicle body is the last section in order. Instead of collapsing a card, this
                // case brings back every card that is currently gone, 100 ms later.
                case R.id.btn_check_list_vehicle_body: {
                    if (validateInputs(fragment.getResources().getStringArray(R.array.check_list_ext_vehicle_body), checkListGroups.get("EXT_VEHICLE_BODY"))) {
                        vehicleBodyHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitVehicleBodyValues(checkListGroups.get("EXT_VEHICLE_BODY"));
                        expandNextUnsubmitted();
                        expandHiddenCards();
                    }
                    break;
                }

                // Turns the header to the accent colour and opens this section alone. The
                // submitted flag is cleared before buttonVisible runs, so that presenter call
                // already sees this section as unsubmitted.
                case R.id.txt_check_list_check_electrics_header: {
                    electricsHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    electricsExpander.run();
                    VehicleDailyCheckListFragmentPresenter.submitExtElectrics = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;
                }

                case R.id.txt_check_list_fluid_level_header: {
                    fluidLevelHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    fluidLevelExpander.run();
                    VehicleDailyCheckListFragmentPresenter.submitExtFluidLevel = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;
                }

                case R.id.txt_check_list_check_rubber_header: {
                    rubberHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    rubberExpander.run();
                    VehicleDailyCheckListFragmentPresenter.submitExtRubber = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;
                }

                case R.id.txt_check_list_vehicle_body_header: {
                    vehicleBodyHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    vehicleBodyExpander.run();
                    VehicleDailyCheckListFragmentPresenter.submitExtVehicleBody = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;
                }

                case R.id.txt_check_list_water_level_header: {
                    waterLevelHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    waterLevelExpander.run();
                    VehicleDailyCheckListFragmentPresenter.submitExtWaterLevel = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;
                }

                // The direction comes from the label text. Example: if the label reads the check
                // string, isChecking is true, every fluid box is checked, and onCheckedChanged
                // clears and hides each remark. The label then switches to the uncheck text, so
                // the next tap unchecks everything.
                case R.id.txt_check_list_checkall_fluid_level: {
                    // Reads the label through the static list at index 0. While this holder is the
                    // newest one, that is the same view as checkAllFluidLevel.
                    boolean isChecking = checkAllViews.get(0).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setAllChecked(isChecking, "EXT_FLUID_LEVEL", R.array.check_list_ext_fluid_level);
                    checkAllFluidLevel.setText(isChecking ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    // Hides the keyboard, which may belong to a remark field that checking all the
                    // boxes has just hidden.
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;
                }

                case R.id.txt_check_list_checkall_water_level_header: {
                    boolean isChecking = checkAllViews.get(1).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setAllChecked(isChecking, "EXT_WATER_LEVEL", R.array.check_list_ext_water_level);
                    checkAllWaterLevel.setText(isChecking ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;
                }

                case R.id.txt_check_list_checkall_electrics_header: {
                    boolean isChecking = checkAllViews.get(2).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setAllChecked(isChecking, "EXT_ELECTRICS", R.array.check_list_ext_electrics);
                    checkAllElectrics.setText(isChecking ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;
                }

                case R.id.txt_check_list_checkall_rubber_header: {
                    boolean isChecking = checkAllViews.get(3).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setAllChecked(isChecking, "EXT_RUBBER", R.array.check_list_ext_rubber);
                    checkAllRubber.setText(isChecking ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;
                }

                case R.id.txt_check_list_checkall_vehicle_body_header: {
                    boolean isChecking = checkAllViews.get(4).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setAllChecked(isChecking, "EXT_VEHICLE_BODY", R.array.check_list_ext_vehicle_body);
                    checkAllVehicleBody.setText(isChecking ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;
                }
            }
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
    }

    /**
     * Ties each row's remark field to its checkbox. A checked row needs no remark, so the remark
     * is cleared and hidden. An unchecked row shows it so a remark can be typed. validateInputs
     * depends on this pairing: a row passes when it is checked or its remark is non-empty.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // Assumes the checkbox sits directly in a RelativeLayout together with its remark
            // field. Any other parent type throws a ClassCastException here, which is caught and
            // logged.
            ViewGroup vg = (RelativeLayout) buttonView.getParent();
            // Every EditText among the parent's children is affected, so a row layout with two
            // edit fields would toggle both.
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof EditText) {
                    if (isChecked) {
                        ((EditText) child).setText("");
                        child.setVisibility(View.GONE);
                    } else {
                        child.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
    }

    /**
     * Builds the seven electrics rows. Each row's header, remarks and checkbox are looked up by
     * id, and each checkbox gets this object as its checked-change listener.
     */
    private Map<String, VehicleCheckListSingleViewHolderModel> createElectricsModels() {
        Map<String, VehicleCheckListSingleViewHolderModel> map = new HashMap<>();
        try {
            // Row i is stored under keys[i]. If the array held only five labels, keys[5] would
            // throw after five puts, and the map would be returned with five entries.
            String[] keys = fragment.getResources().getStringArray(R.array.check_list_ext_electrics);

            VehicleCheckListSingleViewHolderModel BatteryTerminals = new VehicleCheckListSingleViewHolderModel();
            BatteryTerminals.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_battery_terminals));
            BatteryTerminals.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_battery_terminals));
            CheckBox check1 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_battery_terminals);
            check1.setOnCheckedChangeListener(this);
            BatteryTerminals.setCheckBox(check1);

            VehicleCheckListSingleViewHolderModel BatterySecure = new VehicleCheckListSingleViewHolderModel();
            BatterySecure.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_battery_secure));
            BatterySecure.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_battery_secure));
            CheckBox check2 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_battery_secure);
            check2.setOnCheckedChangeListener(this);
            BatterySecure.setCheckBox(check2);

            VehicleCheckListSingleViewHolderModel Fuses = new VehicleCheckListSingleViewHolderModel();
            Fuses.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_fuses));
            Fuses.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_fuses));
            CheckBox check3 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_fuses);
            check3.setOnCheckedChangeListener(this);
            Fuses.setCheckBox(check3);

            VehicleCheckListSingleViewHolderModel HeadLights = new VehicleCheckListSingleViewHolderModel();
            HeadLights.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_headlights));
            HeadLights.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_headlights));
            CheckBox check4 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_headlights);
            check4.setOnCheckedChangeListener(this);
            HeadLights.setCheckBox(check4);

            VehicleCheckListSingleViewHolderModel BreakLights = new VehicleCheckListSingleViewHolderModel();
            BreakLights.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_break_lights));
            BreakLights.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_break_lights));
            CheckBox check5 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_break_lights);
            check5.setOnCheckedChangeListener(this);
            BreakLights.setCheckBox(check5);

            VehicleCheckListSingleViewHolderModel Indicators = new VehicleCheckListSingleViewHolderModel();
            Indicators.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_indicators));
            Indicators.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_indicators));
            CheckBox check6 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_indicators);
            check6.setOnCheckedChangeListener(this);
            Indicators.setCheckBox(check6);

            VehicleCheckListSingleViewHolderModel ReverseLights = new VehicleCheckListSingleViewHolderModel();
            ReverseLights.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_reverse_lights));
            ReverseLights.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_reverse_lights));
            CheckBox check7 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_reverse_lights);
            check7.setOnCheckedChangeListener(this);
            ReverseLights.setCheckBox(check7);

            // Pairs labels with rows by position. A duplicate label in the array makes the later
            // put replace the earlier row, leaving the map with fewer entries than the array.
            map.put(keys[0], BatteryTerminals);
            map.put(keys[1], BatterySecure);
            map.put(keys[2], Fuses);
            map.put(keys[3], HeadLights);
            map.put(keys[4], BreakLights);
            map.put(keys[5], Indicators);
            map.put(keys[6], ReverseLights);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
        return map;
    }

    /**
     * Builds the four fluid-level rows the same way, keyed by the first four labels of the
     * fluid-level array.
     */
    private Map<String, VehicleCheckListSingleViewHolderModel> createFluidLevelModels() {
        Map<String, VehicleCheckListSingleViewHolderModel> map = new HashMap<>();
        try {
            String[] keys = fragment.getResources().getStringArray(R.array.check_list_ext_fluid_level);

            VehicleCheckListSingleViewHolderModel EngineOil = new VehicleCheckListSingleViewHolderModel();
            EngineOil.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_engine_oil));
            EngineOil.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_engine_oil));
            CheckBox check1 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_engine_oil);
            check1.setOnCheckedChangeListener(this);
            EngineOil.setCheckBox(check1);

            VehicleCheckListSingleViewHolderModel BreakFluid = new VehicleCheckListSingleViewHolderModel();
            BreakFluid.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_break_fluid));
            BreakFluid.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_break_fluid));
            CheckBox check2 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_break_fluid);
            check2.setOnCheckedChangeListener(this);
            BreakFluid.setCheckBox(check2);

            VehicleCheckListSingleViewHolderModel ClutchFluid = new VehicleCheckListSingleViewHolderModel();
            ClutchFluid.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_clutch_fluid));
            ClutchFluid.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_clutch_fluid));
            CheckBox check3 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_clutch_fluid);
            check3.setOnCheckedChangeListener(this);
            ClutchFluid.setCheckBox(check3);

            VehicleCheckListSingleViewHolderModel PowerSteeringFluid = new VehicleCheckListSingleViewHolderModel();
            PowerSteeringFluid.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_power_steering_fluid));
            PowerSteeringFluid.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_power_steering_fluid));
            CheckBox check4 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_power_steering_fluid);
            check4.setOnCheckedChangeListener(this);
            PowerSteeringFluid.setCheckBox(check4);

            // Labels 0 to 3 map to engine oil, brake fluid, clutch fluid and power steering fluid,
            // so the array order must follow this row order.
            map.put(keys[0], EngineOil);
            map.put(keys[1], BreakFluid);
            map.put(keys[2], ClutchFluid);
            map.put(keys[3], PowerSteeringFluid);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
        return map;
    }

    /**
     * Builds the seven rubber rows, keyed by the first seven labels of the rubber array.
     */
    private Map<String, VehicleCheckListSingleViewHolderModel> createRubberModels() {
        Map<String, VehicleCheckListSingleViewHolderModel> map = new HashMap<>();
        try {
            String[] keys = fragment.getResources().getStringArray(R.array.check_list_ext_rubber);

            VehicleCheckListSingleViewHolderModel RadiatorHoses = new VehicleCheckListSingleViewHolderModel();
            RadiatorHoses.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_radiator_hoses));
            RadiatorHoses.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_radiator_hoses));
            CheckBox check1 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_radiator_hoses);
            check1.setOnCheckedChangeListener(this);
            RadiatorHoses.setCheckBox(check1);

            VehicleCheckListSingleViewHolderModel FanBelts = new VehicleCheckListSingleViewHolderModel();
            FanBelts.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_fan_belts));
            FanBelts.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_fan_belts));
            CheckBox check2 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_fan_belts);
            check2.setOnCheckedChangeListener(this);
            FanBelts.setCheckBox(check2);

            VehicleCheckListSingleViewHolderModel WindscreenWiper = new VehicleCheckListSingleViewHolderModel();
            WindscreenWiper.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_windscreen_wiper));
            WindscreenWiper.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_windscreen_wiper));
            CheckBox check3 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_windscreen_wiper);
            check3.setOnCheckedChangeListener(this);
            WindscreenWiper.setCheckBox(check3);

            VehicleCheckListSingleViewHolderModel TyresPressure = new VehicleCheckListSingleViewHolderModel();
            TyresPressure.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_tyres_pressure));
            TyresPressure.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_tyres_pressure));
            CheckBox check4 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_tyres_pressure);
            check4.setOnCheckedChangeListener(this);
            TyresPressure.setCheckBox(check4);

            VehicleCheckListSingleViewHolderModel TreadDepth = new VehicleCheckListSingleViewHolderModel();
            TreadDepth.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_tread_depth));
            TreadDepth.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_tread_depth));
            CheckBox check5 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_tread_depth);
            check5.setOnCheckedChangeListener(this);
            TreadDepth.setCheckBox(check5);

            VehicleCheckListSingleViewHolderModel TreadPattern = new VehicleCheckListSingleViewHolderModel();
            TreadPattern.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_tread_pattern));
            TreadPattern.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_tread_pattern));
            CheckBox check6 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_tread_pattern);
            check6.setOnCheckedChangeListener(this);
            TreadPattern.setCheckBox(check6);

            VehicleCheckListSingleViewHolderModel DeepCuts = new VehicleCheckListSingleViewHolderModel();
            DeepCuts.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_deep_cuts));
            DeepCuts.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_deep_cuts));
            CheckBox check7 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_deep_cuts);
            check7.setOnCheckedChangeListener(this);
            DeepCuts.setCheckBox(check7);

            // Position i in the rubber array names the i-th row created above. setAllChecked and
            // validateInputs look rows up by these same labels.
            map.put(keys[0], RadiatorHoses);
            map.put(keys[1], FanBelts);
            map.put(keys[2], WindscreenWiper);
            map.put(keys[3], TyresPressure);
            map.put(keys[4], TreadDepth);
            map.put(keys[5], TreadPattern);
            map.put(keys[6], DeepCuts);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
        return map;
    }

    /**
     * Builds the two vehicle-body rows, keyed by the first two labels of the vehicle-body array.
     */
    private Map<String, VehicleCheckListSingleViewHolderModel> createVehicleBodyModels() {
        Map<String, VehicleCheckListSingleViewHolderModel> map = new HashMap<>();
        try {
            String[] keys = fragment.getResources().getStringArray(R.array.check_list_ext_vehicle_body);

            VehicleCheckListSingleViewHolderModel NoDamage = new VehicleCheckListSingleViewHolderModel();
            NoDamage.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_no_damage));
            NoDamage.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_no_damage));
            CheckBox check1 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_no_damage);
            check1.setOnCheckedChangeListener(this);
            NoDamage.setCheckBox(check1);

            VehicleCheckListSingleViewHolderModel LightsReflectors = new VehicleCheckListSingleViewHolderModel();
            LightsReflectors.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_lights_reflectors));
            LightsReflectors.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_lights_reflectors));
            CheckBox check2 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_lights_reflectors);
            check2.setOnCheckedChangeListener(this);
            LightsReflectors.setCheckBox(check2);

            map.put(keys[0], NoDamage);
            map.put(keys[1], LightsReflectors);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
        return map;
    }

    /**
     * Builds the four water-level rows, keyed by the first four labels of the water-level array.
     */
    private Map<String, VehicleCheckListSingleViewHolderModel> createWaterLevelModels() {
        Map<String, VehicleCheckListSingleViewHolderModel> map = new HashMap<>();
        try {
            String[] keys = fragment.getResources().getStringArray(R.array.check_list_ext_water_level);

            VehicleCheckListSingleViewHolderModel Radiator = new VehicleCheckListSingleViewHolderModel();
            Radiator.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_radiator));
            Radiator.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_radiator));
            CheckBox check1 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_radiator);
            check1.setOnCheckedChangeListener(this);
            Radiator.setCheckBox(check1);

            VehicleCheckListSingleViewHolderModel RadiatorCap = new VehicleCheckListSingleViewHolderModel();
            RadiatorCap.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_radiator_cap));
            RadiatorCap.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_radiator_cap));
            CheckBox check2 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_radiator_cap);
            check2.setOnCheckedChangeListener(this);
            RadiatorCap.setCheckBox(check2);

            VehicleCheckListSingleViewHolderModel Windscreen = new VehicleCheckListSingleViewHolderModel();
            Windscreen.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_windscreen));
            Windscreen.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_windscreen));
            CheckBox check3 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_windscreen);
            check3.setOnCheckedChangeListener(this);
            Windscreen.setCheckBox(check3);

            VehicleCheckListSingleViewHolderModel Battery = new VehicleCheckListSingleViewHolderModel();
            Battery.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_battery));
            Battery.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_battery));
            CheckBox check4 = (CheckBox) rootView.findViewById(R.id.checkbox_check_list_battery);
            check4.setOnCheckedChangeListener(this);
            Battery.setCheckBox(check4);

            map.put(keys[0], Radiator);
            map.put(keys[1], RadiatorCap);
            map.put(keys[2], Windscreen);
            map.put(keys[3], Battery);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
        return map;
    }

    /**
     * Checks the presenter flags in the fixed order fluid, water, electrics, rubber, vehicle body,
     * and opens only the first section whose flag is false. Example: fluid and water true,
     * electrics false, so the electrics section opens alone. If all five flags are true, the final
     * branch runs only when isExternalValueSubmitted also returns true; otherwise nothing changes.
     */
    private void expandNextUnsubmitted() {
        if (!VehicleDailyCheckListFragmentPresenter.submitExtFluidLevel) {
            fluidLevelExpander.run();
        } else if (!VehicleDailyCheckListFragmentPresenter.submitExtWaterLevel) {
            waterLevelExpander.run();
        } else if (!VehicleDailyCheckListFragmentPresenter.submitExtElectrics) {
            electricsExpander.run();
        } else if (!VehicleDailyCheckListFragmentPresenter.submitExtRubber) {
            rubberExpander.run();
        } else if (!VehicleDailyCheckListFragmentPresenter.submitExtVehicleBody) {
            vehicleBodyExpander.run();
        } else if (VehicleDailyCheckListFragmentPresenter.isExternalValueSubmitted()) {
            // Collapses every visible section without opening any, then brings back every card
            // that was collapsed.
            expandSubmittedSection.run();
            expandHiddenCards();
        }
    }

    /**
     * Each card whose visibility is GONE gets an expand runnable posted 100 ms later on the
     * handler. Cards that are visible or invisible are left as they are.
     */
    private void expandHiddenCards() {
        if (fluidLevelCard.getVisibility() == View.GONE) handler.postDelayed(CommonCode.viewExpandRunnable(fluidLevelCard), 100);
        if (waterLevelCard.getVisibility() == View.GONE) handler.postDelayed(CommonCode.viewExpandRunnable(waterLevelCard), 100);
        if (electricsCard.getVisibility() == View.GONE) handler.postDelayed(CommonCode.viewExpandRunnable(electricsCard), 100);
        if (rubberCard.getVisibility() == View.GONE) handler.postDelayed(CommonCode.viewExpandRunnable(rubberCard), 100);
        if (vehicleBodyCard.getVisibility() == View.GONE) handler.postDelayed(CommonCode.viewExpandRunnable(vehicleBodyCard), 100);
    }

    /**
     * Sets every box in one group to isChecking. The loop runs over the group's size and takes
     * labels from the same array the group was built from. Example: the fluid group has four rows,
     * so i runs from 0 to 3 over keys[0] to keys[3]. An unknown groupKey gives a null map, and the
     * resulting exception is caught and logged.
     */
    private void setAllChecked(boolean isChecking, String groupKey, int resId) {
        try {
            Map<String, VehicleCheckListSingleViewHolderModel> groupModels = checkListGroups.get(groupKey);
            String[] keys = fragment.getResources().getStringArray(resId);
            for (int i = 0; i < groupModels.size(); i++) {
                groupModels.get(keys[i]).getCheckBox().setChecked(isChecking);
            }
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
    }

    /**
     * Acts only while the presenter reports that the external values are not all submitted. It
     * schedules a collapse, 1000 ms later, of just one card: the first in section order whose flag
     * is true and whose card is still visible. Cards already collapsed fail the visibility test
     * and are passed over.
     */
    private void collapseSubmittedCard() {
        if (!VehicleDailyCheckListFragmentPresenter.isExternalValueSubmitted()) {
            if (VehicleDailyCheckListFragmentPresenter.submitExtFluidLevel && fluidLevelCard.getVisibility() == View.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(fluidLevelCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitExtWaterLevel && waterLevelCard.getVisibility() == View.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(waterLevelCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitExtElectrics && electricsCard.getVisibility() == View.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(electricsCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitExtRubber && rubberCard.getVisibility() == View.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(rubberCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitExtVehicleBody && vehicleBodyCard.getVisibility() == View.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(vehicleBodyCard), 1000);
            }
        }
    }

    /**
     * Walks the holders by index. A visible holder that is not the target is collapsed together
     * with the check-all label at the same index. The target holder and the given label are
     * expanded. A hidden non-target holder is left untouched. Example: target is water and fluid
     * is open, so index 0 collapses and index 1 expands water.
     */
    private void showOnlySection(View view, TextView selectedCheckAllView) {
        try {
            for (int i = 0; i < holderViews.size(); i++) {
                // Matching is by view id, so two holders sharing an id would both be treated as
                // the target.
                if (view.getId() != holderViews.get(i).getId() && holderViews.get(i).getVisibility() == View.VISIBLE) {
                    CommonCode.collapse(checkAllViews.get(i));
                    CommonCode.collapse(holderViews.get(i));
                } else if (view.getId() == holderViews.get(i).getId()) {
                    CommonCode.expand(view);
                    CommonCode.expand(selectedCheckAllView);
                }
            }
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
    }

    /**
     * Walks the array labels in order and stops at the first row whose box is unchecked and whose
     * remark is empty, setting the required-input error on it and returning false; rows after it
     * are not examined. A remark made only of spaces counts as filled, because the length is
     * tested without trimming.
     */
    private boolean validateInputs(String[] keys, Map<String, VehicleCheckListSingleViewHolderModel> items) {
        try {
            for (String key : keys) {
                if (!items.get(key).getCheckBox().isChecked() && items.get(key).getRemarks().length() == 0) {
                    items.get(key).getRemarks().setError(fragment.getString(R.string.error_input_required));
                    return false;
                }
            }
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListExternalViewHolder", e);
        }
        return true;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the holder, so the
     * posted expand and collapse runnables run on that thread. A thread without a Looper throws at
     * construction.
     */
    private final Handler handler = new Handler();
    /**
     * Opens the fluid section alone. onClick and expandNextUnsubmitted call run() directly, so it
     * executes at once rather than being posted.
     */
    private Runnable fluidLevelExpander = new Runnable() {
        @Override
        public void run() {
            showOnlySection(fluidLevelHolder, checkAllFluidLevel);
        }
    };
    /**
     * Opens the water-level section alone, with its check-all label.
     */
    private Runnable waterLevelExpander = new Runnable() {
        @Override
        public void run() {
            showOnlySection(waterLevelHolder, checkAllWaterLevel);
        }
    };
    /**
     * Opens the electrics section alone, with its check-all label.
     */
    private Runnable electricsExpander = new Runnable() {
        @Override
        public void run() {
            showOnlySection(electricsHolder, checkAllElectrics);
        }
    };
    /**
     * Opens the rubber section alone, with its check-all label.
     */
    private Runnable rubberExpander = new Runnable() {
        @Override
        public void run() {
            showOnlySection(rubberHolder, checkAllRubber);
        }
    };
    /**
     * Opens the vehicle-body section alone, with its check-all label.
     */
    private Runnable vehicleBodyExpander = new Runnable() {
        @Override
        public void run() {
            showOnlySection(vehicleBodyHolder, checkAllVehicleBody);
        }
    };
    /**
     * Used once every section is submitted, to close all sections instead of opening one.
     */
    private Runnable expandSubmittedSection = new Runnable() {
        @Override
        public void run() {
            // A freshly created View has no id, and the holders were found by id, so none of them
            // matches. Every visible holder and its label collapse, and the new TextView is never
            // expanded because the target branch is never taken.
            showOnlySection(new View(fragment.getContext()), new TextView(fragment.getContext()));
        }
    };
}
