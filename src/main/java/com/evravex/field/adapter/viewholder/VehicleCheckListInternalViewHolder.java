/*
 * Runs the interior part of a vehicle daily checklist screen. It has seven collapsible sections,
 * and each section has rows that pair a checkbox with a remarks field, plus a submit button, a
 * tap-to-expand header and a check-all toggle. init looks up the views and builds one model map
 * per section, keyed by the entries of a string array resource, and this one instance listens for
 * every click and check change. A submit tap checks that each unchecked row has remarks, hands the
 * map to the fragment, opens the first section whose presenter flag is still false and schedules
 * the collapse of a finished card. The submitted flags are static fields on
 * VehicleDailyCheckListFragmentPresenter, and the model maps and check-all headers are static
 * here, so the static resetViews can clear the holder built most recently; call the constructor,
 * then init, before any click can arrive.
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
import com.evravex.field.fragment.checklist.InternalCheckListFragment;
import com.evravex.field.model.VehicleCheckListSingleViewHolderModel;
import com.evravex.field.presenter.VehicleDailyCheckListFragmentPresenter;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves every click and checked-change callback. onClick dispatches on the view id,
 * so a view registered for clicks in init needs an id that appears in its switch, or the tap does
 * nothing.
 */
public class VehicleCheckListInternalViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Root of the inflated checklist layout. Every findViewById in init and in the create methods
     * searches under it, so all those ids must exist inside this view.
     */
    private View rootView;
    /**
     * Supplies resources, strings, the context and the activity, and receives each section's model
     * map when that section passes validation.
     */
    private InternalCheckListFragment fragment;

    // CardView
    private CardView instrumentCard, controlsCard, acRadioCard, bussesCard, windscreenWiperCard, seatBeltCard, emergencyCard;

    // Holder Layout
    private LinearLayout instrumentHolder, controlsHolder, acRadioHolder, bussesHolder, windscreenWiperHolder, seatBeltHolder, emergencyHolder;

    private TextView checkAllBussesHeader, checkAllWindscreenHeader, checkAllSeatBeltsHeader, checkAllEmergencyHeader;

    // Headers
    private TextView instrumentHeader, controlsHeader, acRadioHeader, bussesHeader, windscreenWipersHeader, seatBeltsHeader, emergencyHeader;

    // Models
    private static Map<String, Map<String, VehicleCheckListSingleViewHolderModel>> groupModels;

    // Check Header
    private TextView checkAllInstrumentHeader, checkAllControlsHeader, checkAllAcRadioHeader;

    /**
     * Section holders in the fixed order instrument, controls, AC/radio, busses, windscreen, seat
     * belts, emergency. showOnlySection pairs index i here with index i of checkAllHeaders, so
     * init must fill both lists in the same order.
     */
    private List<View> holderViews;
    /**
     * Check-all headers, in the same section order as holderViews. onClick reads them by fixed
     * index 0 to 6. Static like groupModels, so resetViews sets the newest holder's labels back.
     */
    private static List<TextView> checkAllHeaders;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this holder, so
     * the delayed expand and collapse runnables posted through it run on that thread.
     */
    final Handler handler = new Handler();


    /**
     * Stores references and makes fresh, empty collections, nothing more. Finding views and
     * building models waits for init.
     */
    public VehicleCheckListInternalViewHolder(InternalCheckListFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
        // These static fields are reassigned here, so creating a second holder drops the maps and
        // headers of the first. After that, resetViews only touches the newest holder's views.
        groupModels = new HashMap<>();
        holderViews = new ArrayList<>();
        checkAllHeaders = new ArrayList<>();
    }

    /**
     * Static, so it can be called without a holder reference. It acts on whatever maps and headers
     * the last constructor and init left behind.
     */
    public static void resetViews() {
        // If no holder was ever constructed, groupModels is null. The size call then throws, and
        // the exception is only logged.
        try {
            Map<String, VehicleCheckListSingleViewHolderModel> singleViewHolderModelMap;
            // Walks the groups by position in keySet().toArray(). HashMap order is unspecified,
            // but each group is visited exactly once, so the order does not change the result.
            for (int i = 0; i < groupModels.size(); i++) {
                singleViewHolderModelMap = groupModels.get(groupModels.keySet().toArray()[i]);
                for (int j = 0; j < singleViewHolderModelMap.size(); j++) {
                    // Unchecking fires onCheckedChanged for each box whose state actually changes,
                    // which makes its remarks field visible again before the next line empties its
                    // text.
                    singleViewHolderModelMap.get(singleViewHolderModelMap.keySet().toArray()[j]).getCheckBox().setChecked(false);
                    singleViewHolderModelMap.get(singleViewHolderModelMap.keySet().toArray()[j]).getRemarks().setText("");
                }
            }
            // Sets every toggle label back to the check hint, so the next tap on any check-all
            // header checks its whole section again.
            for (TextView header : checkAllHeaders)
                header.setText(R.string.hint_inspection_check);
        } catch (Exception e) {
            // A failure part-way through leaves the remaining rows and labels as they were. It is
            // only logged.
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }
    }

    /**
     * Must run once after the constructor and before any click. An exception stops the lookup at
     * that point and is only logged, so fields assigned later stay null.
     */
    public void init() {
        try {
            // Card Views
            instrumentCard = rootView.findViewById(R.id.lay_check_list_int_instrument_card);
            controlsCard = rootView.findViewById(R.id.lay_check_list_int_controls_card);
            acRadioCard = rootView.findViewById(R.id.lay_check_list_int_ac_radio_card);
            bussesCard = rootView.findViewById(R.id.lay_check_list_int_busses_card);
            windscreenWiperCard = rootView.findViewById(R.id.lay_check_list_int_windscreen_wiper_card);
            seatBeltCard = rootView.findViewById(R.id.lay_check_list_int_seat_belt_card);
            emergencyCard = rootView.findViewById(R.id.lay_check_list_int_emergency_card);

            // Holder
            instrumentHolder = rootView.findViewById(R.id.lay_check_list_int_instrument_holder);
            controlsHolder = rootView.findViewById(R.id.lay_check_list_int_controls_holder);
            acRadioHolder = rootView.findViewById(R.id.lay_check_list_int_ac_radio_holder);
            bussesHolder = rootView.findViewById(R.id.lay_check_list_int_busses_holder);
            windscreenWiperHolder = rootView.findViewById(R.id.lay_check_list_int_windscreen_wipers_holder);
            seatBeltHolder = rootView.findViewById(R.id.lay_check_list_int_seat_belts_holder);
            emergencyHolder = rootView.findViewById(R.id.lay_check_list_int_emergency_holder);

            // This order fixes the index that showOnlySection uses, and it must match the order in
            // which checkAllHeaders is filled below.
            holderViews.add(instrumentHolder);
            holderViews.add(controlsHolder);
            holderViews.add(acRadioHolder);
            holderViews.add(bussesHolder);
            holderViews.add(windscreenWiperHolder);
            holderViews.add(seatBeltHolder);
            holderViews.add(emergencyHolder);

            // Headers
            instrumentHeader = rootView.findViewById(R.id.txt_check_list_instrument_header);
            // A tap on a section header reopens that section and marks it as not submitted; see
            // the tap-to-expand cases in onClick.
            instrumentHeader.setOnClickListener(this);
            controlsHeader = rootView.findViewById(R.id.txt_check_list_controls_header);
            controlsHeader.setOnClickListener(this);
            acRadioHeader = rootView.findViewById(R.id.txt_check_list_ac_radio_header);
            acRadioHeader.setOnClickListener(this);
            bussesHeader = rootView.findViewById(R.id.txt_check_list_bussed_header);
            bussesHeader.setOnClickListener(this);
            windscreenWipersHeader = rootView.findViewById(R.id.txt_check_list_windscreen_wipers_header);
            windscreenWipersHeader.setOnClickListener(this);
            seatBeltsHeader = rootView.findViewById(R.id.txt_check_list_seat_belts_header);
            seatBeltsHeader.setOnClickListener(this);
            emergencyHeader = rootView.findViewById(R.id.txt_check_list_emergency_header);
            emergencyHeader.setOnClickListener(this);

            // Submit Buttons
            ((Button) rootView.findViewById(R.id.btn_check_list_int_instrument)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.btn_check_list_int_controls)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.btn_check_list_int_ac_radio)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.btn_check_list_int_busses)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.btn_check_list_int_windscreen_wipers)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.btn_check_list_int_seat_belts)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.btn_check_list_int_emergency_equipment)).setOnClickListener(this);

            // Check All Headers
            checkAllInstrumentHeader = rootView.findViewById(R.id.txt_check_list_checkall_instrument_header);
            checkAllInstrumentHeader.setOnClickListener(this);
            // The check-all headers are appended in the same section order as holderViews, and
            // onClick reads them back by index 0 to 6 in that order.
            checkAllHeaders.add(checkAllInstrumentHeader);
            checkAllControlsHeader = rootView.findViewById(R.id.txt_check_list_checkall_controls_header);
            checkAllControlsHeader.setOnClickListener(this);
            checkAllHeaders.add(checkAllControlsHeader);
            checkAllAcRadioHeader = rootView.findViewById(R.id.txt_check_list_checkall_ac_radio_header);
            checkAllAcRadioHeader.setOnClickListener(this);
            checkAllHeaders.add(checkAllAcRadioHeader);
            checkAllBussesHeader = rootView.findViewById(R.id.txt_check_list_int_checkall_busses_header);
            checkAllBussesHeader.setOnClickListener(this);
            checkAllHeaders.add(checkAllBussesHeader);
            checkAllWindscreenHeader = rootView.findViewById(R.id.txt_check_list_checkall_windscreen_wipers_header);
            checkAllWindscreenHeader.setOnClickListener(this);
            checkAllHeaders.add(checkAllWindscreenHeader);
            checkAllSeatBeltsHeader = rootView.findViewById(R.id.txt_check_list_checkall_seat_belts_header);
            checkAllSeatBeltsHeader.setOnClickListener(this);
            checkAllHeaders.add(checkAllSeatBeltsHeader);
            checkAllEmergencyHeader = rootView.findViewById(R.id.txt_check_list_checkall_emergency_header);
            checkAllEmergencyHeader.setOnClickListener(this);
            checkAllHeaders.add(checkAllEmergencyHeader);

            // Models
            groupModels.put("INT_INSTRUMENT", createInstrumentModels());
            groupModels.put("INT_CONTROLS", createControlsModels());
            groupModels.put("INT_AC_RADIO", createAcRadioModels());
            groupModels.put("INT_BUSSES", createBussesModels());
            groupModels.put("INT_WINDSCREEN_WIPER", createWindscreenModels());
            groupModels.put("INT_SEATS_BELTS", createSeatBeltsModels());
            groupModels.put("INT_EMERGENCY", createEmergencyModels());
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }
    }

    /**
     * Toggles the remarks field that shares the checkbox's parent: a checked item hides its remark
     * and an unchecked item shows it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // Requires each checkbox to sit directly inside a RelativeLayout together with its
            // remarks field. Any other parent type throws ClassCastException, which is logged and
            // leaves visibility unchanged.
            final ViewGroup parentLayout = (RelativeLayout) buttonView.getParent();
            // Every EditText child of that parent is affected, not only the one stored in the
            // model, so a row layout is expected to hold just one.
            for (int index = 0; index < parentLayout.getChildCount(); index++) {
                final View child = parentLayout.getChildAt(index);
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
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }
    }

    /**
     * Three kinds of taps arrive here: submit buttons, section headers and check-all headers. The
     * catch logs any failure, so an exception in a handler does not escape the click.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                //region Submit Buttons
                case R.id.btn_check_list_int_instrument:
                    // Validation reads the same string array that keyed the map in init, so each
                    // array entry must be a key in it. On success the section header turns green.
                    if (validateRequiredInputs(fragment.getResources().getStringArray(R.array.check_list_int_instrument), groupModels.get("INT_INSTRUMENT"))) {
                        instrumentHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        // Order matters: the fragment's submit call comes first, and
                        // advanceToNextSection and collapseSubmittedCard then read the presenter
                        // flags as that call leaves them.
                        fragment.submitInstrumentValues(groupModels.get("INT_INSTRUMENT"));
                        advanceToNextSection();
                        // When validation fails, nothing is submitted, no section moves, and the
                        // error stays on the first blank remark.
                        collapseSubmittedCard();
                    }
                    break;

                case R.id.btn_check_list_int_controls:
                    // Same submit flow as the instrument case, applied to the controls group, its
                    // array and its header.
                    if (validateRequiredInputs(fragment.getResources().getStringArray(R.array.check_list_int_controls), groupModels.get("INT_CONTROLS"))) {
                        controlsHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitControlsValues(groupModels.get("INT_CONTROLS"));
                        advanceToNextSection();
                        collapseSubmittedCard();
                    }
                    break;

                case R.id.btn_check_list_int_ac_radio:
                    if (validateRequiredInputs(fragment.getResources().getStringArray(R.array.check_list_int_ac_radio), groupModels.get("INT_AC_RADIO"))) {
                        acRadioHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitAcRadioValues(groupModels.get("INT_AC_RADIO"));
                        advanceToNextSection();
                        collapseSubmittedCard();
                    }
                    break;

                case R.id.btn_check_list_int_busses:
                    if (validateRequiredInputs(fragment.getResources().getStringArray(R.array.check_list_int_buses), groupModels.get("INT_BUSSES"))) {
                        bussesHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitBussesValue(groupModels.get("INT_BUSSES"));
                        advanceToNextSection();
                        collapseSubmittedCard();
                    }
                    break;

                case R.id.btn_check_list_int_windscreen_wipers:
                    if (validateRequiredInputs(fragment.getResources().getStringArray(R.array.check_list_int_windscreen_wiper), groupModels.get("INT_WINDSCREEN_WIPER"))) {
                        windscreenWipersHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitWindscreenValues(groupModels.get("INT_WINDSCREEN_WIPER"));
                        advanceToNextSection();
                        collapseSubmittedCard();
                    }
                    break;

                case R.id.btn_check_list_int_seat_belts:
                    if (validateRequiredInputs(fragment.getResources().getStringArray(R.array.check_list_int_seat_belts), groupModels.get("INT_SEATS_BELTS"))) {
                        seatBeltsHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitSeatBeltsValues(groupModels.get("INT_SEATS_BELTS"));
                        advanceToNextSection();
                        collapseSubmittedCard();
                    }
                    break;

                case R.id.btn_check_list_int_emergency_equipment:
                    if (validateRequiredInputs(fragment.getResources().getStringArray(R.array.check_list_int_emergency), groupModels.get("INT_EMERGENCY"))) {
                        emergencyHeader.setTextColor(fragment.getResources().getColor(R.color.color_tap_layout_light_green));
                        fragment.submitEmergencyValues(groupModels.get("INT_EMERGENCY"));
                        advanceToNextSection();
                        collapseSubmittedCard();
                    }
                    break;
                //endregion

                //region Tap to Expand Headers
                case R.id.txt_check_list_instrument_header:
                    // The accent colour replaces any green left by an earlier submit, marking the
                    // section as being edited again.
                    instrumentHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    // The expand runs directly, not through the handler, so the section opens
                    // within this same click.
                    instrumentExpandRunnable.run();
                    // Clearing the flag puts this section back into the unsubmitted set. A later
                    // submit can then return to it through advanceToNextSection, and
                    // collapseSubmittedCard no longer picks its card.
                    VehicleDailyCheckListFragmentPresenter.submitIntInstrument = false;
                    // buttonVisible is called after the flag changes, so it reads the new value.
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;

                case R.id.txt_check_list_controls_header:
                    controlsHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    controlsExpandRunnable.run();
                    VehicleDailyCheckListFragmentPresenter.submitIntControls = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;

                case R.id.txt_check_list_ac_radio_header:
                    acRadioHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    acRadioExpandRunnable.run();
                    VehicleDailyCheckListFragmentPresenter.submitIntAcRadio = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;

                case R.id.txt_check_list_bussed_header:
                    bussesHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    bussesExpandRunnable.run();
                    VehicleDailyCheckListFragmentPresenter.submitIntBusses = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;

                case R.id.txt_check_list_windscreen_wipers_header:
                    windscreenWipersHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    windscreenExpandRunnable.run();
                    VehicleDailyCheckListFragmentPresenter.submitIntWindscreen = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;

                case R.id.txt_check_list_seat_belts_header:
                    seatBeltsHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    seatBeltsExpandRunnable.run();
                    VehicleDailyCheckListFragmentPresenter.submitIntSeatBelts = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;

                case R.id.txt_check_list_emergency_header:
                    emergencyHeader.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
                    emergencyExpandRunnable.run();
                    VehicleDailyCheckListFragmentPresenter.submitIntEmergency = false;
                    VehicleDailyCheckListFragmentPresenter.buttonVisible();
                    break;
                //endregion

                //region Check All Headers
                case R.id.txt_check_list_checkall_instrument_header:
                    // The header text doubles as the toggle state. If it shows the check hint, the
                    // tap checks every row and the label switches to the uncheck hint; otherwise
                    // it unchecks every row and switches back. Example: in a fresh section the
                    // text is the check hint, so isChecked is true, all three instrument boxes
                    // become checked and the label becomes the uncheck hint.
                    boolean isChecked = checkAllHeaders.get(0).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setGroupChecked(isChecked, "INT_INSTRUMENT", R.array.check_list_int_instrument);
                    checkAllInstrumentHeader.setText(isChecked ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    // Checking rows hides their remarks fields, and one of them may have held
                    // focus, so the keyboard is dismissed.
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;

                case R.id.txt_check_list_checkall_controls_header:
                    // Same toggle as the instrument case, reading index 1 of checkAllHeaders,
                    // which init filled with the controls header.
                    isChecked = checkAllHeaders.get(1).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setGroupChecked(isChecked, "INT_CONTROLS", R.array.check_list_int_controls);
                    checkAllControlsHeader.setText(isChecked ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;

                case R.id.txt_check_list_checkall_ac_radio_header:
                    isChecked = checkAllHeaders.get(2).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setGroupChecked(isChecked, "INT_AC_RADIO", R.array.check_list_int_ac_radio);
                    checkAllAcRadioHeader.setText(isChecked ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;

                case R.id.txt_check_list_int_checkall_busses_header:
                    // Index 3 is the busses check-all header. The array used here is
                    // check_list_int_buses, the same one createBussesModels keyed the map with.
                    isChecked = checkAllHeaders.get(3).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setGroupChecked(isChecked, "INT_BUSSES", R.array.check_list_int_buses);
                    checkAllBussesHeader.setText(isChecked ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;

                case R.id.txt_check_list_checkall_windscreen_wipers_header:
                    isChecked = checkAllHeaders.get(4).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setGroupChecked(isChecked, "INT_WINDSCREEN_WIPER", R.array.check_list_int_windscreen_wiper);
                    checkAllWindscreenHeader.setText(isChecked ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;

                case R.id.txt_check_list_checkall_seat_belts_header:
                    isChecked = checkAllHeaders.get(5).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setGroupChecked(isChecked, "INT_SEATS_BELTS", R.array.check_list_int_seat_belts);
                    checkAllSeatBeltsHeader.setText(isChecked ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;

                case R.id.txt_check_list_checkall_emergency_header:
                    // Index 6 is the last header init appended, the emergency one.
                    isChecked = checkAllHeaders.get(6).getText().toString().equals(fragment.getString(R.string.hint_inspection_check));
                    setGroupChecked(isChecked, "INT_EMERGENCY", R.array.check_list_int_emergency);
                    checkAllEmergencyHeader.setText(isChecked ? fragment.getString(R.string.hint_inspection_uncheck) : fragment.getString(R.string.hint_inspection_check));
                    CommonCode.hideKeyboard(fragment.getActivity());
                    break;
                //endregion
            }
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }
    }

    /**
     * Posts an expand 100 ms later only for cards that are currently GONE, leaving visible cards
     * alone. advanceToNextSection calls it once every internal section is submitted.
     */
    public void visibleAllCards() {
        if (instrumentCard.getVisibility() == View.GONE)
            handler.postDelayed(CommonCode.viewExpandRunnable(instrumentCard), 100);

        if (controlsCard.getVisibility() == View.GONE)
            handler.postDelayed(CommonCode.viewExpandRunnable(controlsCard), 100);

        if (acRadioCard.getVisibility() == View.GONE)
            handler.postDelayed(CommonCode.viewExpandRunnable(acRadioCard), 100);

        if (bussesCard.getVisibility() == View.GONE)
            handler.postDelayed(CommonCode.viewExpandRunnable(bussesCard), 100);

        if (windscreenWiperCard.getVisibility() == View.GONE)
            handler.postDelayed(CommonCode.viewExpandRunnable(windscreenWiperCard), 100);

        if (seatBeltCard.getVisibility() == View.GONE)
            handler.postDelayed(CommonCode.viewExpandRunnable(seatBeltCard), 100);

        if (emergencyCard.getVisibility() == View.GONE)
            handler.postDelayed(CommonCode.viewExpandRunnable(emergencyCard), 100);
    }

    /**
     * Each expand runnable opens one holder with its check-all header and collapses every other
     * open holder. onClick and advanceToNextSection call run directly rather than posting them.
     */
    private Runnable instrumentExpandRunnable = new Runnable() {
        @Override
        public void run() {
            showOnlySection(instrumentHolder, checkAllInstrumentHeader);
        }
    };

    private Runnable controlsExpandRunnable = new Runnable() {
        @Override
        public void run() {
            showOnlySection(controlsHolder, checkAllControlsHeader);
        }
    };

    private Runnable acRadioExpandRunnable = new Runnable() {
        @Override
        public void run() {
            showOnlySection(acRadioHolder, checkAllAcRadioHeader);
        }
    };

    private Runnable bussesExpandRunnable = new Runnable() {
        @Override
        public void run() {
            showOnlySection(bussesHolder, checkAllBussesHeader);
        }
    };

    private Runnable windscreenExpandRunnable = new Runnable() {
        @Override
        public void run() {
            showOnlySection(windscreenWiperHolder, checkAllWindscreenHeader);
        }
    };

    private Runnable seatBeltsExpandRunnable = new Runnable() {
        @Override
        public void run() {
            showOnlySection(seatBeltHolder, checkAllSeatBeltsHeader);
        }
    };

    private Runnable emergencyExpandRunnable = new Runnable() {
        @Override
        public void run() {
            showOnlySection(emergencyHolder, checkAllEmergencyHeader);
        }
    };

    /**
     * Passes fresh views that are in neither list. A new View has the id View.NO_ID, which matches
     * no holder that has a layout id, so showOnlySection collapses every visible holder and
     * expands nothing.
     */
    private Runnable completeRunnable = new Runnable() {
        @Override
        public void run() {
            showOnlySection(new View(fragment.getContext()), new TextView(fragment.getContext()));
        }
    };

    /**
     * Create Checklist Models
     *
     * @return map of checklist item name to VehicleCheckListSingleViewHolderModel
     */

    private Map<String, VehicleCheckListSingleViewHolderModel> createInstrumentModels() {
        // Each row model bundles a title, a remarks field and a checkbox whose listener is this
        // holder. The map is keyed by the string array entries by position, so entry 0 must name
        // fuel level, entry 1 oil pressure and entry 2 red warning. The puts come last, so a
        // failure while binding views returns an empty map.
        Map<String, VehicleCheckListSingleViewHolderModel> singleViewHolderModelMap = new HashMap<>();
        try {
            String[] checkBoxValues = fragment.getResources().getStringArray(R.array.check_list_int_instrument);
            CheckBox checkBox;
            // Instrument Fuel Level
            VehicleCheckListSingleViewHolderModel fuelLevel = new VehicleCheckListSingleViewHolderModel();
            fuelLevel.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_fuel_level));
            fuelLevel.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_fuel_level));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_fuel_level);
            // This registration is what makes checking a box hide and empty its remarks field
            // through onCheckedChanged.
            checkBox.setOnCheckedChangeListener(this);
            fuelLevel.setCheckBox(checkBox);

            // Instrument Oil Pressure
            VehicleCheckListSingleViewHolderModel oilPressure = new VehicleCheckListSingleViewHolderModel();
            oilPressure.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_oil_pressure));
            oilPressure.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_oil_pressure));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_oil_pressure);
            checkBox.setOnCheckedChangeListener(this);
            oilPressure.setCheckBox(checkBox);

            // Red Warning
            VehicleCheckListSingleViewHolderModel redWarning = new VehicleCheckListSingleViewHolderModel();
            redWarning.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_red_warning));
            redWarning.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_red_warning));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_red_warning);
            checkBox.setOnCheckedChangeListener(this);
            redWarning.setCheckBox(checkBox);

            // If the array has fewer than three entries, the index throws, the exception is
            // logged, and only the puts that already ran remain in the map.
            singleViewHolderModelMap.put(checkBoxValues[0], fuelLevel);
            singleViewHolderModelMap.put(checkBoxValues[1], oilPressure);
            singleViewHolderModelMap.put(checkBoxValues[2], redWarning);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }

        return singleViewHolderModelMap;
    }

    private Map<String, VehicleCheckListSingleViewHolderModel> createControlsModels() {
        // Same pattern as the instrument group: horn, brakes and windscreen control are mapped to
        // array entries 0 to 2.
        Map<String, VehicleCheckListSingleViewHolderModel> singleViewHolderModelMap = new HashMap<>();
        try {
            String[] checkBoxValues = fragment.getResources().getStringArray(R.array.check_list_int_controls);
            CheckBox checkBox;
            // Controls Horn
            VehicleCheckListSingleViewHolderModel horn = new VehicleCheckListSingleViewHolderModel();
            horn.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_horn));
            horn.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_horn));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_horn);
            checkBox.setOnCheckedChangeListener(this);
            horn.setCheckBox(checkBox);

            // Brakes
            VehicleCheckListSingleViewHolderModel brakes = new VehicleCheckListSingleViewHolderModel();
            brakes.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_brakes));
            brakes.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_brakes));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_brakes);
            checkBox.setOnCheckedChangeListener(this);
            brakes.setCheckBox(checkBox);

            // Windscreen Control
            VehicleCheckListSingleViewHolderModel windscreenControl = new VehicleCheckListSingleViewHolderModel();
            windscreenControl.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_windscreen_control));
            windscreenControl.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_windscreen_control));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_windscreen_control);
            checkBox.setOnCheckedChangeListener(this);
            windscreenControl.setCheckBox(checkBox);

            singleViewHolderModelMap.put(checkBoxValues[0], horn);
            singleViewHolderModelMap.put(checkBoxValues[1], brakes);
            singleViewHolderModelMap.put(checkBoxValues[2], windscreenControl);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }

        return singleViewHolderModelMap;
    }

    private Map<String, VehicleCheckListSingleViewHolderModel> createAcRadioModels() {
        // Two rows, keyed by entries 0 and 1 of the AC/radio array.
        Map<String, VehicleCheckListSingleViewHolderModel> singleViewHolderModelMap = new HashMap<>();
        try {
            String[] checkBoxValues = fragment.getResources().getStringArray(R.array.check_list_int_ac_radio);
            CheckBox checkBox;
            // AC Conditioning
            VehicleCheckListSingleViewHolderModel acConditioning = new VehicleCheckListSingleViewHolderModel();
            acConditioning.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_ac_conditioning));
            acConditioning.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_ac_conditioning));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_ac_conditioning);
            checkBox.setOnCheckedChangeListener(this);
            acConditioning.setCheckBox(checkBox);

            // Radio Cassette
            VehicleCheckListSingleViewHolderModel radioCassette = new VehicleCheckListSingleViewHolderModel();
            radioCassette.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_radio_cassette));
            radioCassette.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_radio_cassette));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_radio_cassette);
            checkBox.setOnCheckedChangeListener(this);
            radioCassette.setCheckBox(checkBox);

            singleViewHolderModelMap.put(checkBoxValues[0], acConditioning);
            singleViewHolderModelMap.put(checkBoxValues[1], radioCassette);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }

        return singleViewHolderModelMap;
    }

    private Map<String, VehicleCheckListSingleViewHolderModel> createBussesModels() {
        // Four rows, keyed by entries 0 to 3 in the order hand rail, door steps, tyre sidewall,
        // hydraulic door.
        Map<String, VehicleCheckListSingleViewHolderModel> singleViewHolderModelMap = new HashMap<>();
        try {
            String[] checkBoxValues = fragment.getResources().getStringArray(R.array.check_list_int_buses);
            CheckBox checkBox;
            // Hand Rail
            VehicleCheckListSingleViewHolderModel handRail = new VehicleCheckListSingleViewHolderModel();
            handRail.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_hand_rail));
            handRail.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_hand_rail));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_hand_rail);
            checkBox.setOnCheckedChangeListener(this);
            handRail.setCheckBox(checkBox);

            // Door Steps
            VehicleCheckListSingleViewHolderModel doorSteps = new VehicleCheckListSingleViewHolderModel();
            doorSteps.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_door_steps));
            doorSteps.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_door_steps));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_door_steps);
            checkBox.setOnCheckedChangeListener(this);
            doorSteps.setCheckBox(checkBox);

            // Tyre Sidewall
            VehicleCheckListSingleViewHolderModel tyreSidewall = new VehicleCheckListSingleViewHolderModel();
            tyreSidewall.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_tyre_sidewall));
            tyreSidewall.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_tyre_sidewall));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_tyre_sidewall);
            checkBox.setOnCheckedChangeListener(this);
            tyreSidewall.setCheckBox(checkBox);

            // Hydraulic Door
            VehicleCheckListSingleViewHolderModel hydraulicDoor = new VehicleCheckListSingleViewHolderModel();
            hydraulicDoor.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_hydraulic_door));
            hydraulicDoor.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_hydraulic_door));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_hydraulic_door);
            checkBox.setOnCheckedChangeListener(this);
            hydraulicDoor.setCheckBox(checkBox);

            singleViewHolderModelMap.put(checkBoxValues[0], handRail);
            singleViewHolderModelMap.put(checkBoxValues[1], doorSteps);
            singleViewHolderModelMap.put(checkBoxValues[2], tyreSidewall);
            singleViewHolderModelMap.put(checkBoxValues[3], hydraulicDoor);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }

        return singleViewHolderModelMap;
    }

    private Map<String, VehicleCheckListSingleViewHolderModel> createWindscreenModels() {
        // Two rows, wiper and cleanliness, keyed by entries 0 and 1.
        Map<String, VehicleCheckListSingleViewHolderModel> singleViewHolderModelMap = new HashMap<>();
        try {
            String[] checkBoxValues = fragment.getResources().getStringArray(R.array.check_list_int_windscreen_wiper);
            CheckBox checkBox;
            // Windscreen Wipers
            VehicleCheckListSingleViewHolderModel windscreenWiper = new VehicleCheckListSingleViewHolderModel();
            windscreenWiper.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_windscreen_windscreen_wipers));
            windscreenWiper.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_windscreen_windscreen_wipers));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_windscreen_windscreen_wipers);
            checkBox.setOnCheckedChangeListener(this);
            windscreenWiper.setCheckBox(checkBox);

            // Windscreen Clean
            VehicleCheckListSingleViewHolderModel windscreenClean = new VehicleCheckListSingleViewHolderModel();
            windscreenClean.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_windscreen_clean));
            windscreenClean.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_windscreen_clean));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_windscreen_clean);
            checkBox.setOnCheckedChangeListener(this);
            windscreenClean.setCheckBox(checkBox);

            singleViewHolderModelMap.put(checkBoxValues[0], windscreenWiper);
            singleViewHolderModelMap.put(checkBoxValues[1], windscreenClean);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }

        return singleViewHolderModelMap;
    }

    private Map<String, VehicleCheckListSingleViewHolderModel> createSeatBeltsModels() {
        // Three rows, driver seat, passenger seat and mirrors, keyed by entries 0 to 2.
        Map<String, VehicleCheckListSingleViewHolderModel> singleViewHolderModelMap = new HashMap<>();
        try {
            String[] checkBoxValues = fragment.getResources().getStringArray(R.array.check_list_int_seat_belts);
            CheckBox checkBox;
            // Driver Seat
            VehicleCheckListSingleViewHolderModel driverSeat = new VehicleCheckListSingleViewHolderModel();
            driverSeat.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_driver_seat));
            driverSeat.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_driver_seat));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_driver_seat);
            checkBox.setOnCheckedChangeListener(this);
            driverSeat.setCheckBox(checkBox);

            // Passenger Seat
            VehicleCheckListSingleViewHolderModel passengerSeat = new VehicleCheckListSingleViewHolderModel();
            passengerSeat.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_passenger_seat));
            passengerSeat.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_passenger_seat));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_passenger_seat);
            checkBox.setOnCheckedChangeListener(this);
            passengerSeat.setCheckBox(checkBox);

            // Mirrors
            VehicleCheckListSingleViewHolderModel mirrors = new VehicleCheckListSingleViewHolderModel();
            mirrors.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_mirrors));
            mirrors.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_mirrors));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_mirrors);
            checkBox.setOnCheckedChangeListener(this);
            mirrors.setCheckBox(checkBox);

            singleViewHolderModelMap.put(checkBoxValues[0], driverSeat);
            singleViewHolderModelMap.put(checkBoxValues[1], passengerSeat);
            singleViewHolderModelMap.put(checkBoxValues[2], mirrors);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }

        return singleViewHolderModelMap;
    }

    private Map<String, VehicleCheckListSingleViewHolderModel> createEmergencyModels() {
        // Six rows keyed by entries 0 to 5 in the order of the item comment below. This is the
        // largest group, so its array needs at least six entries.
        Map<String, VehicleCheckListSingleViewHolderModel> singleViewHolderModelMap = new HashMap<>();
        try {
            String[] checkBoxValues = fragment.getResources().getStringArray(R.array.check_list_int_emergency);
            CheckBox checkBox;
            // air_bag,panic_button,jack,fire_extinguisher,first_aid,hazard_warning
            VehicleCheckListSingleViewHolderModel airBag = new VehicleCheckListSingleViewHolderModel();
            airBag.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_air_bag));
            airBag.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_air_bag));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_air_bag);
            checkBox.setOnCheckedChangeListener(this);
            airBag.setCheckBox(checkBox);

            VehicleCheckListSingleViewHolderModel panicButton = new VehicleCheckListSingleViewHolderModel();
            panicButton.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_panic_button));
            panicButton.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_panic_button));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_panic_button);
            checkBox.setOnCheckedChangeListener(this);
            panicButton.setCheckBox(checkBox);

            VehicleCheckListSingleViewHolderModel jack = new VehicleCheckListSingleViewHolderModel();
            jack.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_jack));
            jack.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_jack));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_jack);
            checkBox.setOnCheckedChangeListener(this);
            jack.setCheckBox(checkBox);

            VehicleCheckListSingleViewHolderModel fireExtinguisher = new VehicleCheckListSingleViewHolderModel();
            fireExtinguisher.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_fire_extinguisher));
            fireExtinguisher.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_fire_extinguisher));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_fire_extinguisher);
            checkBox.setOnCheckedChangeListener(this);
            fireExtinguisher.setCheckBox(checkBox);

            VehicleCheckListSingleViewHolderModel firstAid = new VehicleCheckListSingleViewHolderModel();
            firstAid.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_first_aid));
            firstAid.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_first_aid));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_first_aid);
            checkBox.setOnCheckedChangeListener(this);
            firstAid.setCheckBox(checkBox);

            VehicleCheckListSingleViewHolderModel hazardWarning = new VehicleCheckListSingleViewHolderModel();
            hazardWarning.setHeader((TextView) rootView.findViewById(R.id.txt_check_list_int_hazard_warning));
            hazardWarning.setRemarks((EditText) rootView.findViewById(R.id.edit_check_list_int_hazard_warning));
            checkBox = rootView.findViewById(R.id.checkbox_check_list_int_hazard_warning);
            checkBox.setOnCheckedChangeListener(this);
            hazardWarning.setCheckBox(checkBox);

            singleViewHolderModelMap.put(checkBoxValues[0], airBag);
            singleViewHolderModelMap.put(checkBoxValues[1], panicButton);
            singleViewHolderModelMap.put(checkBoxValues[2], jack);
            singleViewHolderModelMap.put(checkBoxValues[3], fireExtinguisher);
            singleViewHolderModelMap.put(checkBoxValues[4], firstAid);
            singleViewHolderModelMap.put(checkBoxValues[5], hazardWarning);
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }

        return singleViewHolderModelMap;
    }

    /**
     * After the section completion move to next section by expanding
     */

    private void advanceToNextSection() {
        // Opens the first section, in fixed order, whose presenter flag is false. Example: if
        // instrument and controls are submitted but AC/radio is not, AC/radio opens. Only when all
        // seven flags are true and isInternalValueSubmitted also returns true are the holders
        // closed and the cards shown again. If that last check returns false, nothing changes.
        if (!VehicleDailyCheckListFragmentPresenter.submitIntInstrument) instrumentExpandRunnable.run();
        else if (!VehicleDailyCheckListFragmentPresenter.submitIntControls) controlsExpandRunnable.run();
        else if (!VehicleDailyCheckListFragmentPresenter.submitIntAcRadio) acRadioExpandRunnable.run();
        else if (!VehicleDailyCheckListFragmentPresenter.submitIntBusses) bussesExpandRunnable.run();
        else if (!VehicleDailyCheckListFragmentPresenter.submitIntWindscreen) windscreenExpandRunnable.run();
        else if (!VehicleDailyCheckListFragmentPresenter.submitIntSeatBelts) seatBeltsExpandRunnable.run();
        else if (!VehicleDailyCheckListFragmentPresenter.submitIntEmergency) emergencyExpandRunnable.run();
        else if (VehicleDailyCheckListFragmentPresenter.isInternalValueSubmitted()) {
            // Collapses all open holders before visibleAllCards brings back any hidden cards,
            // leaving every card listed with no section open.
            completeRunnable.run();
            visibleAllCards();
        }
    }

    /**
     * Set Group all Checkboxes Checked/UnChecked
     *
     * @param isChecked   Check Status
     * @param groupType   Group Type
     * @param checkValues CheckBox String Array
     */

    private void setGroupChecked(boolean isChecked, String groupType, int checkValues) {
        // Loops as many times as the map has entries and looks each row up through the array entry
        // at that index, so the array needs at least as many entries as the map. Each setChecked
        // that changes a state fires onCheckedChanged and hides and empties, or shows, that row's
        // remarks. Example: three instrument rows with isChecked true become checked and their
        // remarks are emptied.
        try {
            Map<String, VehicleCheckListSingleViewHolderModel> singleViewHolderModelMap;
            singleViewHolderModelMap = groupModels.get(groupType);
            String[] checkBoxValues = fragment.getResources().getStringArray(checkValues);
            for (int i = 0; i < singleViewHolderModelMap.size(); i++) {
                singleViewHolderModelMap.get(checkBoxValues[i]).getCheckBox().setChecked(isChecked);
            }
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }
    }

    /**
     * After the value submission, collapse the card
     */
    private void collapseSubmittedCard() {
        // Does nothing once every internal section is submitted, leaving the cards to
        // advanceToNextSection and visibleAllCards. Otherwise it collapses, after one second, only
        // the first card in fixed order that is submitted and still visible. Example: if the
        // instrument card is already gone and controls was just submitted, the controls card
        // collapses and later cards are not examined.
        if (!VehicleDailyCheckListFragmentPresenter.isInternalValueSubmitted()) {
            if (VehicleDailyCheckListFragmentPresenter.submitIntInstrument && instrumentCard.getVisibility() == CardView.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(instrumentCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitIntControls && controlsCard.getVisibility() == CardView.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(controlsCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitIntAcRadio && acRadioCard.getVisibility() == CardView.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(acRadioCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitIntBusses && bussesCard.getVisibility() == CardView.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(bussesCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitIntWindscreen && windscreenWiperCard.getVisibility() == CardView.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(windscreenWiperCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitIntSeatBelts && seatBeltCard.getVisibility() == CardView.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(seatBeltCard), 1000);
            } else if (VehicleDailyCheckListFragmentPresenter.submitIntEmergency && emergencyCard.getVisibility() == CardView.VISIBLE) {
                handler.postDelayed(CommonCode.viewCollapseRunnable(emergencyCard), 1000);
            }
        }
    }

    /**
     * Validate that every unchecked item has remarks
     *
     * @param checkValues Required Inputs
     * @param remarks     Models of the group
     * @return All Inputs are Filled or Not
     */

    private boolean validateRequiredInputs(String[] checkValues, Map<String, VehicleCheckListSingleViewHolderModel> remarks) {
        // Checks rows in the array's order and stops at the first unchecked row whose remarks are
        // empty, setting the required error on that field and returning false; later rows are not
        // checked in that call. Example: fuel level is checked and oil pressure is unchecked and
        // blank, so oil pressure gets the error and the result is false. A checked row passes
        // whatever its remarks hold.
        try {
            for (int index = 0; index < checkValues.length; index++) {
                if (!remarks.get(checkValues[index]).getCheckBox().isChecked()) {
                    // length() counts every character typed, so a remark made only of spaces
                    // passes this test.
                    if (remarks.get(checkValues[index]).getRemarks().length() == 0) {
                        remarks.get(checkValues[index]).getRemarks().setError(fragment.getString(R.string.error_input_required));
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // After a logged exception, the loop is left and the method falls through to return
            // true.
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }

        return true;
    }

    /**
     * Show Only Specified Card Holder
     *
     * @param show            Required View to Expand
     * @param checkAllHeaders Check All Option
     */

    private void showOnlySection(View show, TextView checkAllHeaders) {
        // The parameter checkAllHeaders hides the static list of the same name, which is why the
        // list is reached as this.checkAllHeaders below. Holders are matched by view id, so every
        // holder needs a distinct id.
        try {
            for (int index = 0; index < holderViews.size(); index++) {
                // Only holders that are currently visible are collapsed, together with the
                // check-all header at the same index. Hidden ones are left untouched.
                if (show.getId() != holderViews.get(index).getId() && holderViews.get(index).getVisibility() == View.VISIBLE) {
                    CommonCode.collapse(this.checkAllHeaders.get(index));
                    CommonCode.collapse(holderViews.get(index));
                } else if (show.getId() == holderViews.get(index).getId()) {
                    CommonCode.expand(show);
                    CommonCode.expand(checkAllHeaders);
                }
            }
        } catch (Exception e) {
            CommonCode.log("VehicleCheckListInternalViewHolder", e);
        }
    }
}
