/*
 * Shows the external vehicle check list and copies its answers into a shared inspection model.
 * onCreateView inflates the layout and hands it, with this fragment, to a
 * VehicleCheckListExternalViewHolder. Each submit method receives a map from row title to row
 * model and looks rows up using titles from a string-array resource. It then writes each row's
 * checkbox state as the text "true" or "false", plus its remark text, into the static
 * vehicleCheckListInspectionModel on VehicleDailyCheckListFragmentPresenter. The rubber, water
 * level, fluid, electrics and body sections then set their own static submit flag there and call
 * buttonVisible, so state lives in the presenter class rather than here.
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
import com.evravex.field.adapter.viewholder.VehicleCheckListExternalViewHolder;
import com.evravex.field.model.VehicleCheckListSingleViewHolderModel;
import com.evravex.field.presenter.VehicleDailyCheckListFragmentPresenter;
import com.evravex.field.utils.CommonCode;

import java.util.Map;

public class ExternalCheckListFragment extends Fragment {

    /**
     * Log tag passed to CommonCode.log together with any exception caught while submitting a
     * section.
     */
    public static final String TAG = "ExternalCheckListFragment";
    /**
     * Replaced on each onCreateView with a holder built on the newly inflated layout and this
     * fragment.
     */
    private VehicleCheckListExternalViewHolder viewHolder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_external_check_list, container, false);
        // init runs right after construction and before the view is returned, so the holder is set
        // up before the fragment is shown.
        viewHolder = new VehicleCheckListExternalViewHolder(view,this);
        initViewHolder();
        return view;
    }

    private void initViewHolder(){
        viewHolder.init();
    }

    public void submitGeneralValues(Map<String,VehicleCheckListSingleViewHolderModel> formElementModelHashMap){
        getResources().getStringArray(R.array.check_list_ext_general);
    }

    /**
     * Map keys must equal the entries of check_list_ext_rubber exactly, because each row is
     * fetched with get(title). The array's order, not the map's, decides which setter receives
     * which row.
     */
    public void submitRubberValues(Map<String, VehicleCheckListSingleViewHolderModel> formElementModelHashMap){
        try {
            // Read inside the try, so a fragment with no attached context, which makes
            // getResources throw, is logged instead of crashing.
            String[] titleArray = getResources().getStringArray(R.array.check_list_ext_rubber);
            // Worked case: if row titleArray[0] is ticked, isChecked() is true and String.valueOf
            // gives "true", which is stored as a string; an unticked row stores "false". The
            // remark setter takes the EditText's current text, which is empty if nothing was
            // typed.
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckRadiatorHosesareTight(String.valueOf(formElementModelHashMap.get(titleArray[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckRadiatorHosesareTightRemarks(formElementModelHashMap.get(titleArray[0]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckFanBelts(String.valueOf(formElementModelHashMap.get(titleArray[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckFanBeltsRemarks(formElementModelHashMap.get(titleArray[1]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckWindscreenWipersNotWorn(String.valueOf(formElementModelHashMap.get(titleArray[2]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckWindscreenWipersNotWornRemarks(formElementModelHashMap.get(titleArray[2]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setTyreCheckPresureCorrect(String.valueOf(formElementModelHashMap.get(titleArray[3]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setTyreCheckPresureCorrectRemarks(formElementModelHashMap.get(titleArray[3]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setTreadDepthMinimum(String.valueOf(formElementModelHashMap.get(titleArray[4]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setTreadDepthMinimumRemarks(formElementModelHashMap.get(titleArray[4]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setTreadPatternMatches(String.valueOf(formElementModelHashMap.get(titleArray[5]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setTreadPatternMatchesRemarks(formElementModelHashMap.get(titleArray[5]).getRemarks().getText().toString());

            // Indices 0 to 6 are read, so this section needs at least seven titles in its array. A
            // shorter array throws ArrayIndexOutOfBoundsException, which the catch below logs.
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setNoDeepPlyExposure ((String.valueOf(formElementModelHashMap.get(titleArray[6]).getCheckBox().isChecked())));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setNoDeepPlyExposureRemarks(formElementModelHashMap.get(titleArray[6]).getRemarks().getText().toString());

            // Set only after all seven rows were copied. Any earlier exception skips both this
            // flag and buttonVisible, so the section stays unmarked by this call.
            VehicleDailyCheckListFragmentPresenter.submitExtRubber = true;
            // Static call on the presenter, made after the flag is set so that it sees this
            // section as submitted.
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        } catch (Exception e) {
            CommonCode.log(TAG,e);
        }
    }

    /**
     * Same pattern as submitRubberValues, keyed by check_list_ext_water_level. Four rows, indices
     * 0 to 3, are read, and any further titles are ignored.
     */
    public void submitWaterLevelValues(Map<String, VehicleCheckListSingleViewHolderModel> formElementModelHashMap){
        try {
            String[] titleArray = getResources().getStringArray(R.array.check_list_ext_water_level);
            // The water level array's first title must match the row key whose checkbox and
            // remarks feed setCoolantIndicatorOn and its remarks field.
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCoolantIndicatorOn(String.valueOf(formElementModelHashMap.get(titleArray[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCoolantIndicatorOnRemarks(formElementModelHashMap.get(titleArray[0]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckRadiatorCapisClosed(String.valueOf(formElementModelHashMap.get(titleArray[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckRadiatorCapisClosedRemarks(formElementModelHashMap.get(titleArray[1]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setWindscreenWipersWasherReservoirLevels(String.valueOf(formElementModelHashMap.get(titleArray[2]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setWindscreenWipersWasherReservoirLevelsRemarks(formElementModelHashMap.get(titleArray[2]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBatteryFluidLevels(String.valueOf(formElementModelHashMap.get(titleArray[3]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBatteryFluidLevelsRemarks(formElementModelHashMap.get(titleArray[3]).getRemarks().getText().toString());

            // Marks the water level section done only when all four rows were copied without an
            // exception.
            VehicleDailyCheckListFragmentPresenter.submitExtWaterLevel = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        } catch (Exception e) {
            CommonCode.log(TAG,e);
        }
    }

    /**
     * Same pattern with check_list_ext_fluid_level. Rows 0 to 3 feed the four fluid fields in the
     * order their setters appear below.
     */
    public void submitFluidCheckValues(Map<String, VehicleCheckListSingleViewHolderModel> formElementModelHashMap){
        try {
            String[] titleArray = getResources().getStringArray(R.array.check_list_ext_fluid_level);
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setEnginOilChangeIndicatorOn(String.valueOf(formElementModelHashMap.get(titleArray[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setEnginOilChangeIndicatorOnRemarks(formElementModelHashMap.get(titleArray[0]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBrakeClutchIndicatorOn(String.valueOf(formElementModelHashMap.get(titleArray[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBrakeClutchIndicatorOnRemarks(formElementModelHashMap.get(titleArray[1]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setClutchFluid(String.valueOf(formElementModelHashMap.get(titleArray[2]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setClutchFluidRemarks( formElementModelHashMap.get(titleArray[2]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setPowerStreeringFluid(String.valueOf(formElementModelHashMap.get(titleArray[3]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setPowerStreeringFluidRemarks(formElementModelHashMap.get(titleArray[3]).getRemarks().getText().toString());

            // Reaching this line means every lookup and copy in this method succeeded.
            VehicleDailyCheckListFragmentPresenter.submitExtFluidLevel = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        } catch (Exception e) {
            CommonCode.log(TAG,e);
        }
    }

    /**
     * Same pattern with check_list_ext_electrics. Seven rows, indices 0 to 6, must all be present
     * in both the array and the map for the section to be marked.
     */
    public void submitElectricValues(Map<String, VehicleCheckListSingleViewHolderModel> formElementModelHashMap){
        try {
            String[] titleArray = getResources().getStringArray(R.array.check_list_ext_electrics);
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBatteryTerminalClean(String.valueOf(formElementModelHashMap.get(titleArray[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBatteryTerminalCleanRemarks(formElementModelHashMap.get(titleArray[0]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBatterySecure(String.valueOf(formElementModelHashMap.get(titleArray[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBatterySecureRemarks(formElementModelHashMap.get(titleArray[1]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckLocationofFuses(String.valueOf(formElementModelHashMap.get(titleArray[2]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setCheckLocationofFusesRemarks(formElementModelHashMap.get(titleArray[2]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setHighBeamWorking(String.valueOf(formElementModelHashMap.get(titleArray[3]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setHighBeamWorkingRemarks(formElementModelHashMap.get(titleArray[3]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBrakeLightsOn(String.valueOf(formElementModelHashMap.get(titleArray[4]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setBrakeLightsOnRemarks(formElementModelHashMap.get(titleArray[4]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setIndicatorsWorking(String.valueOf(formElementModelHashMap.get(titleArray[5]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setIndicatorsWorkingRemarks(formElementModelHashMap.get(titleArray[5]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setReverseLightsOn(String.valueOf(formElementModelHashMap.get(titleArray[6]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setReverseLightsOnRemarks(formElementModelHashMap.get(titleArray[6]).getRemarks().getText().toString());

            // Only reached after all seven electrics rows were written; buttonVisible is then
            // called with this flag already set.
            VehicleDailyCheckListFragmentPresenter.submitExtElectrics = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        } catch (Exception e) {
            CommonCode.log(TAG,e);
        }
    }

    /**
     * Same pattern with check_list_ext_vehicle_body; only the first two titles are read.
     */
    public void submitVehicleBodyValues(Map<String, VehicleCheckListSingleViewHolderModel> formElementModelHashMap){
        try {
            String[] titleArray = getResources().getStringArray(R.array.check_list_ext_vehicle_body);
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setNoDamage(String.valueOf(formElementModelHashMap.get(titleArray[0]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setNoDamageRemarks(formElementModelHashMap.get(titleArray[0]).getRemarks().getText().toString());

            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setLightsandReflectorsClean(String.valueOf(formElementModelHashMap.get(titleArray[1]).getCheckBox().isChecked()));
            VehicleDailyCheckListFragmentPresenter.vehicleCheckListInspectionModel.setLightsandReflectorsCleanRemarks(formElementModelHashMap.get(titleArray[1]).getRemarks().getText().toString());

            // Marks the body section after both rows are copied. A failure in either row skips
            // this flag and the buttonVisible call.
            VehicleDailyCheckListFragmentPresenter.submitExtVehicleBody = true;
            VehicleDailyCheckListFragmentPresenter.buttonVisible();
        } catch (Exception e) {
            CommonCode.log(TAG,e);
        }
    }
}
