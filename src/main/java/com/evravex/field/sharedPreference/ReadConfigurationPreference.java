/*
 * Reads per-feature menu configuration values from the app's private "PREF_FIELD_APP" preferences,
 * the same file ReadPreference reads. Each getter returns the stored string for one key, or a
 * fixed default when that key has never been written. Most defaults are "W", some are "N" or "Na",
 * and one getter has its own text default. Nothing here writes preferences, so the values come
 * from whatever code stores them under the same keys. getInspectionList is the only method that
 * parses, turning a stored JSON array into InspectionTypeModel objects.
 */
package com.evravex.field.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evravex.field.model.InspectionTypeModel;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.List;

/*
 *  Object for read menu configuration preference values..
 */

public class ReadConfigurationPreference {
    /**
     * Opened once in the constructor and read at call time by each getter, so values stored later
     * in this process are seen without a new instance.
     */
    private SharedPreferences preferences;

    /**
     * MODE_PRIVATE limits the file to this app. The Context must be non-null.
     */
    public ReadConfigurationPreference(Context mContext) {
        preferences = mContext.getSharedPreferences("PREF_FIELD_APP", Context.MODE_PRIVATE);
    }

    //menu
    public String accessTypeConfig() {
        // Most menu flags below share the "W" default. Getters whose default differs are noted
        // where they appear.
        return preferences.getString("PREF_CONFIG_ACCESS_TYPE_FLAG", "W");
    }

    public String getAddDriverFlag() {
        return preferences.getString("PREF_CONFIG_ADD_DRIVER_FLAG", "W");
    }

    public String getAddEmployeeFlag() {
        return preferences.getString("PREF_CONFIG_ADD_EMPLOYEE_FLAG", "W");
    }

    public String getAddEscortFlag() {
        return preferences.getString("PREF_CONFIG_ADD_ESCORT_FLAG", "W");
    }

    public String getAddVehicleFlag() {
        return preferences.getString("PREF_CONFIG_ADD_VEHICLE_FLAG", "W");
    }

    public String getAllRouteSearchFlag() {
        return preferences.getString("PREF_CONFIG_ALL_ROUTE_SEARCH_FLAG", "W");
    }

    /**
     * The key is "PREF_CONFIG_SPECIAL_ROUTE_FLAG", without the word allocate, which matters when
     * searching for where it is stored.
     */
    public String getAllocateSpecialRouteFlag() {
        return preferences.getString("PREF_CONFIG_SPECIAL_ROUTE_FLAG", "W");
    }

    public String getApproveDriverFlag() {
        return preferences.getString("PREF_CONFIG_APPROVE_DRIVER_FLAG", "W");
    }

    public String getApproveVehicleFlag() {
        return preferences.getString("PREF_CONFIG_APPROVE_VEHICLE_FLAG", "W");
    }

    public String getAvailableDriverFlag() {
        return preferences.getString("PREF_CONFIG_AVAILABLE_DRIVER_FLAG", "W");
    }

    public String getChangePasswordFlag() {
        return preferences.getString("PREF_CONFIG_CHANGE_PASSWORD_FLAG", "W");
    }

    public String getCheckInDriverFlag() {
        return preferences.getString("PREF_CONFIG_CHECK_IN_DRIVER_FLAG", "W");
    }

    public String getCheckInNewDriverFlag() {
        return preferences.getString("PREF_CONFIG_CHECK_IN_NEW_DRIVER_FLAG", "W");
    }

    /**
     * The key puts the words in a different order from the method name:
     * "PREF_CONFIG_BULK_CHECK_OUT_FLAG".
     */
    public String getCheckOutBulkDriverFlag() {
        return preferences.getString("PREF_CONFIG_BULK_CHECK_OUT_FLAG", "W");
    }

    public String getCheckOutDriverFlag() {
        return preferences.getString("PREF_CONFIG_CHECK_OUT_DRIVER_FLAG", "W");
    }

    public String getCloseRouteFlag() {
        return preferences.getString("PREF_CONFIG_CLOSE_ROUTE_FLAG", "W");
    }

    /**
     * Defaults to "N", not "W". Its key also lacks the PREF_CONFIG_ prefix that the menu flags
     * around it use.
     */
    public String getDDTrainingFlag() {
        return preferences.getString("PREF_DD_TRAINING", "N");
    }

    public String getDriverFlag() {
        return preferences.getString("PREF_CONFIG_DRIVER_FLAG", "W");
    }

    public String getEditCheckInEntityFlag() {
        return preferences.getString("PREF_CONFIG_EDIT_CHECK_IN_ENTITY_FLAG", "W");
    }

    public String getEditRouteFlag() {
        return preferences.getString("PREF_CONFIG_EDIT_ROUTE_FLAG", "W");
    }

    /**
     * The key abbreviates employee as EMP.
     */
    public String getEmployeeIdSearchFlag() {
        return preferences.getString("PREF_CONFIG_EMP_ID_SEARCH_FLAG", "W");
    }

    public String getInspectionFlag() {
        return preferences.getString("PREF_CONFIG_INSPECTION_FLAG", "W");
    }

    public String getMergeRouteFlag() {
        return preferences.getString("PREF_CONFIG_MERGE_ROUTE_FLAG", "W");
    }

    public String getProfileFlag() {
        return preferences.getString("PREF_CONFIG_PROFILE_FLAG", "W");
    }

    public String getRejectDriverFlag() {
        return preferences.getString("PREF_CONFIG_REJECT_DRIVER_FLAG", "W");
    }

    public String getRejectRouteFlag() {
        return preferences.getString("PREF_CONFIG_REJECT_ROUTE_FLAG", "W");
    }

    public String getRejectVehicleFlag() {
        return preferences.getString("PREF_CONFIG_REJECT_VEHICLE_FLAG", "W");
    }

    /**
     * Defaults to "N", as the sticker number search does. The other search flags here default to
     * "W".
     */
    public String getRouteIdSearchFlag() {
        return preferences.getString("PREF_CONFIG_ROUTE_ID_SEARCH_FLAG", "N");
    }

    public String getSettingFlag() {
        return preferences.getString("PREF_CONFIG_SETTINGS_FLAG", "W");
    }

    public String getSignOutFlag() {
        return preferences.getString("PREF_CONFIG_SIGN_OUT_FLAG", "W");
    }

    public String getStartEndTripFlag() {
        return preferences.getString("PREF_CONFIG_START_END_TRIP_FLAG", "W");
    }

    public String getStickerNumberSearchFlag() {
        return preferences.getString("PREF_CONFIG_STICKER_NUMBER_SEARCH_FLAG", "N");
    }

    public String getSwapVendorFlag() {
        return preferences.getString("PREF_CONFIG_SWAP_VENDOR_FLAG", "W");
    }

    public String getUpdateBoardingStatusFlag() {
        return preferences.getString("PREF_CONFIG_UPDATE_BOARDING_STATUS_FLAG", "W");
    }

    public String getUploadDriverDocumentsFlag() {
        return preferences.getString("PREF_CONFIG_UPLOAD_DRIVER_DOCUMENTS_FLAG", "W");
    }

    public String getUploadVehicleDocumentsFlag() {
        return preferences.getString("PREF_CONFIG_UPLOAD_VEHICLE_DOCUMENTS_FLAG", "W");
    }

    public String getVehicleFlag() {
        return preferences.getString("PREF_CONFIG_VEHICLE_FLAG", "W");
    }

    public String getVehicleNumberSearchFlag() {
        return preferences.getString("PREF_CONFIG_VEHICLE_NUMBER_SEARCH_FLAG", "W");
    }

    public String getVendorWiseSearchFlag() {
        return preferences.getString("PREF_CONFIG_VENDOR_WISE_SEARCH_FLAG", "W");
    }

    public String getViewDriverDocumentsFlag() {
        return preferences.getString("PREF_CONFIG_VIEW_DRIVER_DOCUMENTS_FLAG", "W");
    }

    public String getViewEmployeeDetailsFlag() {
        return preferences.getString("PREF_CONFIG_VIEW_EMPLOYEE_DETAILS_FLAG", "W");
    }

    public String getViewMapFlag() {
        return preferences.getString("PREF_CONFIG_VIEW_MAP_FLAG", "W");
    }

    public String getViewVehicleDocumentsFlag() {
        return preferences.getString("PREF_CONFIG_VIEW_VEHICLE_DOCUMENTS_FLAG", "W");
    }

    /**
     * These two employee-detail keys drop the CONFIG part of the prefix but keep the "W" default.
     */
    public String getViewEmpName() {
        return preferences.getString("PREF_VIEW_EMP_NAME", "W");
    }

    public String getViewEmpMobileNumber() {
        return preferences.getString("PREF_VIEW_EMP_MOBILE_NUMBER", "W");
    }

    /**
     * Defaults to "Na", as the start-trip flag below does. An unset value therefore equals neither
     * "N" nor "W".
     */
    public String getEndTripFlag() {
        return preferences.getString("PREF_CONFIG_END_TRIP", "Na");
    }

    public String getStartTripFlag() {
        return preferences.getString("PREF_CONFIG_START_TRIP", "Na");
    }

    /**
     * From here on, every key drops the CONFIG part and most default to "N".
     */
    public String getPoliceVerification() {
        return preferences.getString("PREF_POLICE_VERIFICATION", "N");
    }

    /**
     * Returns the stored string for "PREF_MEDICAL_VALIDATE", or "N" when unset, rather than a
     * parsed date.
     */
    public String getMedicalCertValidDate() {
        return preferences.getString("PREF_MEDICAL_VALIDATE", "N");
    }

    public String getUploadEscortDocFlag() {
        return preferences.getString("PREF_UPLOAD_ESCORT_DOC", "N");
    }

    public String getViewEscortDocFlag() {
        return preferences.getString("PREF_VIEW_ESCORT_DOC", "N");
    }

    public String getEscortFlag() {
        return preferences.getString("PREF_ESCORT", "N");
    }

    public String getSupervisorFlag() {
        return preferences.getString("PREF_SUPERVISOR", "N");
    }

    public String getUploadSupervisorDocFlag() {
        return preferences.getString("PREF_UPLOAD_SUPERVISOR_DOC", "N");
    }

    public String getViewSupervisorDocFlag() {
        return preferences.getString("PREF_VIEW_SUPERVISOR_DOC", "N");
    }

    public String getRhmRequiredFlag() {
        return preferences.getString("PREF_RHM_REQUIRED", "N");
    }

    /**
     * The key ends in FORM, and an unset value gives "N".
     */
    public String getExtraInspectionFromVisible() {
        return preferences.getString("PREF_EXTRA_INSPECTION_FORM", "N");
    }

    /**
     * The only getter whose default is descriptive text, returned when no name has been stored.
     */
    public String getExtraInspectionFromName() {
        return preferences.getString("PREF_EXTRA_INSPECTION_NAME", "Extra Inspection");
    }

    /**
     * Reads "PREF_DYNAMIC_INSPECTION_FORM", with "Na" when unset.
     */
    public String getDynamicFormName() {
        return preferences.getString("PREF_DYNAMIC_INSPECTION_FORM", "Na");
    }

    public String getInspectionFormNeed() {
        return preferences.getString("PREF_INSPECTION_FORM_NEED", "Na");
    }

    /**
     * Starts from an empty ArrayList, so an unset key (default "N") returns an empty list instead
     * of null. Any stored value equal to "N", ignoring case, also gives an empty list. Any other
     * value goes to Gson with a TypeToken, which keeps the generic element type despite erasure.
     * Text that Gson cannot read as such a list throws JsonSyntaxException, and that exception
     * reaches the caller.
     */
    public List<InspectionTypeModel> getInspectionList() {
        List<InspectionTypeModel> typeModelList = new ArrayList<>();
        String inspectionFormList = preferences.getString("PREF_INSPECTION_LIST", "N");
        if (!CommonCode.nullCheck(inspectionFormList).equalsIgnoreCase("N")) {
            typeModelList = new Gson().fromJson(inspectionFormList, new TypeToken<List<InspectionTypeModel>>() {
            }.getType());
        }
        return typeModelList;
    }

    public String getSwapEmp() {
        return preferences.getString("PREF_SWAP_EMP", "N");
    }
}
