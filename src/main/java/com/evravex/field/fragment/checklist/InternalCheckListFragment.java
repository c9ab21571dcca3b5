/*
 * Handles the internal (in-cabin) part of a vehicle daily checklist. On view creation it inflates
 * the layout, builds a view holder from this fragment and that view, and initializes the holder.
 * Each public submit method takes one section's row models, keyed by the entries of a string-array
 * resource. It copies each row's checkbox state and remarks into the presenter's static inspection
 * model, sets that section's static "submitted" flag, and calls buttonVisible. The static fields
 * on VehicleDailyCheckListFragmentPresenter are the only state the submit methods share, and they
 * reach that state through the class, not through this instance.
 */
package com.evravex.field.fragment.checklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.adapter.viewholder.VehicleCheckListInternalViewHolder;
import com.evravex.field.model.VehicleCheckListSingleViewHolderModel;
import com.evravex.field.presenter.VehicleDailyCheckListFragmentPresenter;
import com.evravex.field.utils.CommonCode;

import java.util.Map;

public class InternalCheckListFragment extends Fragment {
    /**
     * Used as the log tag for every exception caught in this class.
     */
    public static final String TAG = "InternalCheckListFragment";
    /**
     * Set in onCreateView, so it is null until the view has been created; it is replaced by a new
     * holder each time the view is recreated.
     */
    private VehicleCheckListInternalViewHolder viewHolder;

    /**
     * Catches and logs any failure from init, so onCreateView still returns the inflated view
     * instead of crashing the fragment.
     */
    private void initViewHolder() {
        try {
            viewHolder.init();
        } catch (Exception exception) {
            CommonCode.log(TAG, exception);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view a parent twice.
        View view = inflater.inflate(R.layout.fragment_internal_check_list, container, false);
        // The holder is created before init so that init works on this freshly inflated view
        // rather than a stale one.
        viewHolder = new VehicleCheckListInternalViewHolder(this, view);
        initViewHolder();

        return view;
    }

    /**
     * Copies the seat-belt section into the shared model. Array positions decide the mapping: 0 is
     * the driver's seat and belt, 1 is all belts, and 2 is the mirrors. For example, a checked box
     * under key seat_belts[0] is stored as the text "true", and an empty remarks field is stored
     * as "".
     */
    public void submitSeatBeltsValues(Map<String, VehicleCheckListSingleViewHolderModel> models){
        try {
            // getResources throws IllegalStateException when the fragment is not attached; the
            // catch below logs it, and nothing is written.
            String[] seat_belts = getResources().getStringArray(R.array.check_list_int_seat_belts);
            // models.get returns null for a key that is absent from the map, so the following call
            // throws NullPointerException. Any setters that already ran keep their values, and the
            // section flag stays unset.
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setDriversSeatPositionandSeatbelt(String.valueOf(models.get(seat_belts[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setDriversSeatPositionandSeatbeltRemarks(models.get(seat_belts[0]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setAllSeatBeltsWorking(String.valueOf(models.get(seat_belts[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setAllSeatBeltsWorkingRemarks(models.get(seat_belts[1]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setMirrors(String.valueOf(models.get(seat_belts[2]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setMirrorsRemarks(models.get(seat_belts[2]).getRemarks().getText().toString());

            // Reached only after every setter above succeeded, so a true flag means all three rows
            // of this section were copied.
            VehicleDailyCheckListFragmentPresenter.submitIntSeatBelts = true;
            // Called after the flag is set, so buttonVisible sees this section as submitted.
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        }catch (Exception exception){
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * Copies the windscreen and wiper section. Position 0 is the wiper and position 1 is the
     * clean, unobstructed windscreen. An array with fewer than two entries throws
     * ArrayIndexOutOfBoundsException, which is logged below.
     */
    public void submitWindscreenValues(Map<String, VehicleCheckListSingleViewHolderModel> models){
        try {
            String[] windscreen_wiper = getResources().getStringArray(R.array.check_list_int_windscreen_wiper);
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setWiperWorking(String.valueOf(models.get(windscreen_wiper[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setWiperWorkingRemarks(models.get(windscreen_wiper[0]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setWindscreenCleanandUnobstrucked(String.valueOf(models.get(windscreen_wiper[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setWindscreenCleanandUnobstruckedRemarks(models.get(windscreen_wiper[1]).getRemarks().getText().toString());

            // Set last, so the flag is never true after a partial copy in this call.
            VehicleDailyCheckListFragmentPresenter.submitIntWindscreen = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        } catch (Exception exception){
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * Copies the air-conditioning and radio section. Position 0 feeds the air-conditioning fields
     * and position 1 feeds the radio fields. The value and remarks of each row are written as a
     * pair before the next row is read.
     */
    public void submitAcRadioValues(Map<String, VehicleCheckListSingleViewHolderModel> models){
        try {
            String[] ac_radio = getResources().getStringArray(R.array.check_list_int_ac_radio);
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setAirConditioningWorking(String.valueOf(models.get(ac_radio[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setAirConditioningWorkingRemarks(models.get(ac_radio[0]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setRadioCassetteWorking(String.valueOf(models.get(ac_radio[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setRadioCassetteWorkingRemarks(models.get(ac_radio[1]).getRemarks().getText().toString());

            // Marks this section as submitted, then lets the presenter recheck button visibility
            // with the new flag.
            VehicleDailyCheckListFragmentPresenter.submitIntAcRadio = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        }catch (Exception exception){
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * Copies the instrument section. Positions 0, 1 and 2 map to fuel, oil pressure and no red
     * warning lights. Each check is stored as String.valueOf(boolean), so it is only ever "true"
     * or "false", never null.
     */
    public void submitInstrumentValues(Map<String, VehicleCheckListSingleViewHolderModel> models){
        try {
            String[] instrument = getResources().getStringArray(R.array.check_list_int_instrument);
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setFuel(String.valueOf(models.get(instrument[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setFuelRemarks(models.get(instrument[0]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setOilPresure(String.valueOf(models.get(instrument[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setOilPresureRemarks(models.get(instrument[1]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setNoRedWarningLightsRemainOn(String.valueOf(models.get(instrument[2]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setNoRedWarningLightsRemainOnRemarks(models.get(instrument[2]).getRemarks().getText().toString());

            // Skipped if any of the three rows above threw, because control jumps straight to the
            // catch.
            VehicleDailyCheckListFragmentPresenter.submitIntInstrument = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        } catch (Exception exception){
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * Copies the controls section. Positions 0, 1 and 2 map to horn, pedal brake and wiper
     * controls. Calling this again overwrites the earlier values in the shared model rather than
     * merging with them.
     */
    public void submitControlsValues(Map<String, VehicleCheckListSingleViewHolderModel> models){
        try {
            String[] controls = getResources().getStringArray(R.array.check_list_int_controls);
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setHornWorking(String.valueOf(models.get(controls[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setHornWorkingRemarks(models.get(controls[0]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setPedalBrakeWorking(String.valueOf(models.get(controls[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setPedalBrakeWorkingRemarks(models.get(controls[1]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setWindscreenWipersControls(String.valueOf(models.get(controls[2]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setWindscreenWipersControlsRemarks(models.get(controls[2]).getRemarks().getText().toString());

            // Marks this section as submitted and asks the presenter to recheck button visibility.
            VehicleDailyCheckListFragmentPresenter.submitIntControls = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        } catch (Exception exception){
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * Copies the emergency section, which has six rows, so the array needs at least six entries.
     * Positions 0 to 5 map to airbag, panic button, jack and tools, fire extinguisher, first-aid
     * kit and reflective sign board.
     */
    public void submitEmergencyValues(Map<String, VehicleCheckListSingleViewHolderModel> models){
        try {
            // If, for example, the array has only five entries, reading emergency[5] throws. By
            // then the first five rows are already in the model, but submitIntEmergency stays
            // unset.
            String[] emergency = getResources().getStringArray(R.array.check_list_int_emergency);
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setAirBag(String.valueOf(models.get(emergency[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setAirBagRemarks(models.get(emergency[0]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setPanicButton(String.valueOf(models.get(emergency[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setPanicButtonRemarks(models.get(emergency[1]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setJackAndTool(String.valueOf(models.get(emergency[2]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setJackAndToolRemarks(models.get(emergency[2]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setFireExtingusher(String.valueOf(models.get(emergency[3]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setFireExtingusherRemarks(models.get(emergency[3]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setFirstAidKit(String.valueOf(models.get(emergency[4]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setFirstAidKitRemarks(models.get(emergency[4]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setReflectionSignBoard(String.valueOf(models.get(emergency[5]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setReflectionSignBoardRemarks(models.get(emergency[5]).getRemarks().getText().toString());

            // Set only after all six rows are written.
            VehicleDailyCheckListFragmentPresenter.submitIntEmergency = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        } catch (Exception exception){
            CommonCode.log(TAG, exception);
        }
    }

    /**
     * Copies the bus-specific section. Positions 0 to 3 map to hand rail, door steps, tyre
     * sidewall and hydraulic door. As in the other submit methods, each key must be present in
     * models.
     */
    public void submitBussesValue(Map<String, VehicleCheckListSingleViewHolderModel> models){
        try {
            String[] buses = getResources().getStringArray(R.array.check_list_int_buses);
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setHandRail(String.valueOf(models.get(buses[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setHandRailRemarks(models.get(buses[0]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setDoorSteps(String.valueOf(models.get(buses[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setDoorStepsRemarks(models.get(buses[1]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setTyreSidewall(String.valueOf(models.get(buses[2]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setTyreSidewallRemarks(models.get(buses[2]).getRemarks().getText().toString());
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setHydraulicDoor(String.valueOf(models.get(buses[3]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setHydraulicDoorRemarks(models.get(buses[3]).getRemarks().getText().toString());

            // Marks the bus section as submitted, then calls buttonVisible so the presenter can
            // react with this flag included.
            VehicleDailyCheckListFragmentPresenter.submitIntBusses = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        }catch (Exception exception){
            // Logs the failure with the class tag; the caller gets no signal, and the section flag
            // keeps its previous value.
            CommonCode.log(TAG, exception);
        }
    }

}
