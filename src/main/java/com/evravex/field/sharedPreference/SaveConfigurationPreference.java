/*
 * Saves configuration values as strings into the app's private SharedPreferences file named
 * PREF_FIELD_APP. The constructor opens the file once, and every setter follows the same three
 * steps: open a fresh editor, store the argument with leading and trailing whitespace trimmed
 * under one fixed key, then call apply. No method reads a value back, so code elsewhere must use
 * the identical key literal with getString to see what was saved. Calls are independent of each
 * other, and the last call for a given key wins.
 */
package com.evravex.field.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveConfigurationPreference {

    /**
     * Handle to the PREF_FIELD_APP file; SavePreference opens the same name, so keys written here
     * share one namespace with that class and must stay distinct from its keys.
     */
    private SharedPreferences preferences;

    /**
     * MODE_PRIVATE keeps the file readable only by this app. The preferences object is fetched
     * once here and reused by every setter, so one instance can be kept and called many times.
     */
    public SaveConfigurationPreference(Context context) {
        preferences = context.getSharedPreferences("PREF_FIELD_APP", Context.MODE_PRIVATE);
    }

    /**
     * Every setter calls trim on its argument before putString, so a null argument throws
     * NullPointerException, the new editor is dropped without being applied, and the stored value
     * stays as it was. Trim removes leading and trailing whitespace and control characters, so
     * passing " Y \n" stores "Y".
     */
    public void profileFlag(String profileFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_PROFILE_FLAG", profileFlag.trim().trim());
        // apply updates the in-memory copy at once, so a later read in the same process sees the
        // new value. It writes to disk in the background, returns nothing and reports no failure
        // to the caller.
        editor.apply();
    }

    public void driverFlag(String driverFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_DRIVER_FLAG", driverFlag.trim().trim());
        editor.apply();
    }

    public void vehicleFlag(String vehicleFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_VEHICLE_FLAG", vehicleFlag.trim().trim());
        editor.apply();
    }

    public void allRouteSearchFlag(String allRouteFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_ALL_ROUTE_SEARCH_FLAG", allRouteFlag.trim().trim());
        editor.apply();
    }

    public void addDriverFlag(String addDriverFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_ADD_DRIVER_FLAG", addDriverFlag.trim().trim());
        editor.apply();
    }

    public void addEmployeeFlag(String addEmployeeFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_ADD_EMPLOYEE_FLAG", addEmployeeFlag.trim().trim());
        editor.apply();
    }

    public void addEscortFlag(String addEscortFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_ADD_ESCORT_FLAG", addEscortFlag.trim().trim());
        editor.apply();
    }

    public void addVehicleFlag(String addVehicleFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_ADD_VEHICLE_FLAG", addVehicleFlag.trim().trim());
        editor.apply();
    }

    /**
     * Driver and vehicle document uploads are kept under two separate keys, as are the two
     * view-document setters below, so setting one leaves the other unchanged.
     */
    public void uploadDriverDocumentsFlag(String uploadDocumentFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_UPLOAD_DRIVER_DOCUMENTS_FLAG", uploadDocumentFlag.trim());
        editor.apply();
    }

    public void uploadVehicleDocumentsFlag(String uploadDocumentFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_UPLOAD_VEHICLE_DOCUMENTS_FLAG", uploadDocumentFlag.trim());
        editor.apply();
    }

    public void viewDriverDocumentsFlag(String viewDocumentsFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_VIEW_DRIVER_DOCUMENTS_FLAG", viewDocumentsFlag.trim());
        editor.apply();
    }

    public void viewVehicleDocumentsFlag(String viewDocumentsFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_VIEW_VEHICLE_DOCUMENTS_FLAG", viewDocumentsFlag.trim());
        editor.apply();
    }

    public void viewEmployeeDetailsFlag(String viewEmployeeFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_VIEW_EMPLOYEE_DETAILS_FLAG", viewEmployeeFlag.trim());
        editor.apply();
    }

    public void availableDriverFlag(String availableDriverFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_AVAILABLE_DRIVER_FLAG", availableDriverFlag.trim().trim());
        editor.apply();
    }

    public void swapVendorFlag(String swapVendorFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_SWAP_VENDOR_FLAG", swapVendorFlag.trim().trim());
        editor.apply();
    }

    public void closeRouteFlag(String closeRouteFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_CLOSE_ROUTE_FLAG", closeRouteFlag.trim().trim());
        editor.apply();
    }

    public void editRouteFlag(String editRouteFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_EDIT_ROUTE_FLAG", editRouteFlag.trim().trim());
        editor.apply();
    }

    public void rejectRouteFlag(String rejectRouteFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_REJECT_ROUTE_FLAG", rejectRouteFlag.trim().trim());
        editor.apply();
    }

    public void checkInNewDriverFlag(String checkInNewDriverFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_CHECK_IN_NEW_DRIVER_FLAG", checkInNewDriverFlag.trim().trim());
        editor.apply();
    }

    public void checkInDriverFlag(String checkInDriverFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_CHECK_IN_DRIVER_FLAG", checkInDriverFlag.trim().trim());
        editor.apply();
    }

    public void checkOutDriverFlag(String checkOutDriverFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_CHECK_OUT_DRIVER_FLAG", checkOutDriverFlag.trim().trim());
        editor.apply();
    }

    public void viewMapFlag(String mapValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_VIEW_MAP_FLAG", mapValue.trim().trim());
        editor.apply();
    }

    public void signOutFlag(String signoutFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_SIGN_OUT_FLAG", signoutFlag.trim().trim());
        editor.apply();
    }

    public void settingsFlag(String settingsFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_SETTINGS_FLAG", settingsFlag.trim().trim());
        editor.apply();
    }

    public void mergeRouteFlag(String mergeRouteFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_MERGE_ROUTE_FLAG", mergeRouteFlag.trim());
        editor.apply();
    }

    public void rejectDriverFlag(String rejectDriverFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_REJECT_DRIVER_FLAG", rejectDriverFlag.trim());
        editor.apply();
    }

    public void approveDriverFlag(String approveDriverFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_APPROVE_DRIVER_FLAG", approveDriverFlag.trim());
        editor.apply();
    }

    public void rejectVehicleFlag(String rejectVehicleFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_REJECT_VEHICLE_FLAG", rejectVehicleFlag.trim());
        editor.apply();
    }

    public void approveVehicleFlag(String approveVehicleFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_APPROVE_VEHICLE_FLAG", approveVehicleFlag.trim());
        editor.apply();
    }

    public void changePasswordFlag(String changePasswordFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_CHANGE_PASSWORD_FLAG", changePasswordFlag.trim());
        editor.apply();
    }

    /**
     * This key drops the PREF_CONFIG_ prefix used above, so readers must look up PREF_SWAP_EMP
     * exactly.
     */
    public void saveSwapEmp(String isSwapEmpVisible) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_SWAP_EMP", isSwapEmpVisible.trim());
        editor.apply();
    }

    public void vendorWiseSearchFlag(String vendorWiseFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_VENDOR_WISE_SEARCH_FLAG", vendorWiseFlag.trim().trim());
        editor.apply();
    }

    /**
     * The stored key abbreviates to EMP_ID rather than the method's "employeeId" wording, which
     * matters when searching for code that reads this value.
     */
    public void employeeIdSearchFlag(String empIdSearchFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_EMP_ID_SEARCH_FLAG", empIdSearchFlag.trim());
        editor.apply();
    }

    public void routeIdSearchFlag(String routeIdSearchFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_ROUTE_ID_SEARCH_FLAG", routeIdSearchFlag.trim());
        editor.apply();
    }

    public void vehicleNumberSearchFlag(String vehicleNumberSearchFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_VEHICLE_NUMBER_SEARCH_FLAG", vehicleNumberSearchFlag.trim());
        editor.apply();
    }

    public void stickerNumberSearchFlag(String stickerNumberFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_STICKER_NUMBER_SEARCH_FLAG", stickerNumberFlag.trim());
        editor.apply();
    }

    public void inspectionFlag(String inspectionFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_INSPECTION_FLAG", inspectionFlag.trim().trim());
        editor.apply();
    }

    /**
     * The key is PREF_CONFIG_END_TRIP with no _FLAG suffix, as is START_TRIP below, while
     * startEndTripFlag writes a third, separate key; the three are independent entries.
     */
    public void endTripFlag(String endTripFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_END_TRIP", endTripFlag.trim());
        editor.apply();
    }

    /**
     * Stored under PREF_EXTRA_INSPECTION_FORM, which differs from PREF_EXTRA_INSPECTION_NAME,
     * PREF_INSPECTION_FORM_NEED and PREF_DYNAMIC_INSPECTION_FORM further down by only a word or
     * two; using the wrong one reads a different setting without any error.
     */
    public void extraInspectionVisibility(String extraInspection) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_EXTRA_INSPECTION_FORM", extraInspection.trim());
        editor.apply();
    }

    public void startTripFlag(String startTrip) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_START_TRIP", startTrip.trim());
        editor.apply();
    }

    public void updateBoardingStatusFlag(String updateBoardingStatusFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_UPDATE_BOARDING_STATUS_FLAG", updateBoardingStatusFlag.trim());
        editor.apply();
    }

    public void editCheckInEntityFlag(String editCheckInEntityFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_EDIT_CHECK_IN_ENTITY_FLAG", editCheckInEntityFlag.trim().trim());
        editor.apply();
    }

    /**
     * Because each setter opens and applies its own editor, setting several values means several
     * separate writes; this class offers no way to group them into one atomic edit.
     */
    public void accessTypeConfig(String accessType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_ACCESS_TYPE_FLAG", accessType.trim().trim());
        editor.apply();
    }

    public void startEndTripFlag(String startEndTripFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_START_END_TRIP_FLAG", startEndTripFlag.trim());
        editor.apply();
    }

    /**
     * The key is PREF_CONFIG_SPECIAL_ROUTE_FLAG, without the method's "allocate" wording.
     */
    public void allocateSpecialRouteFlag(String specialRouteFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_SPECIAL_ROUTE_FLAG", specialRouteFlag.trim().trim());
        editor.apply();
    }

    /**
     * The key puts the words in the order BULK_CHECK_OUT, and it is distinct from
     * PREF_CONFIG_CHECK_OUT_DRIVER_FLAG written by checkOutDriverFlag.
     */
    public void checkOutBulkDriverFlag(String checkOutFlag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_BULK_CHECK_OUT_FLAG", checkOutFlag.trim());
        editor.apply();
    }

    /**
     * The list arrives already serialised as one string. Only the outer whitespace is trimmed, so
     * spacing between items is stored unchanged, and the format is whatever the caller built.
     */
    public void saveInspectionList(String list) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_INSPECTION_LIST", list.trim());
        editor.apply();
    }

    public void saveDynamicFormName(String formName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_DYNAMIC_INSPECTION_FORM", formName.trim());
        editor.apply();
    }

    public void saveExtraInspectionName(String extraInspectionName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_EXTRA_INSPECTION_NAME", extraInspectionName.trim());
        editor.apply();
    }

    public void saveInspectionFormNeed(String extraInspectionForm) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_INSPECTION_FORM_NEED", extraInspectionForm.trim());
        editor.apply();
    }

    public void saveRhmRequiredFlag(String rhmRequired) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_RHM_REQUIRED", rhmRequired.trim());
        editor.apply();
    }

    public void saveUploadEscortDocFlag(String escortDoc) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_UPLOAD_ESCORT_DOC", escortDoc.trim());
        editor.apply();
    }

    public void saveDDTrainingFlag(String ddTraining) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_DD_TRAINING", ddTraining.trim());
        editor.apply();
    }

    /**
     * Although the method name mentions a date, the value goes under PREF_MEDICAL_VALIDATE as a
     * plain string with no parsing or checking, so any text is accepted.
     */
    public void saveMedicalCertValidDate(String medicalValidate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_MEDICAL_VALIDATE", medicalValidate.trim());
        editor.apply();
    }

    public void savePoliceVerification(String policeVerification) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_POLICE_VERIFICATION", policeVerification.trim());
        editor.apply();
    }

    /**
     * Pairs with viewEmpName at the end of the class, which writes the separate key
     * PREF_VIEW_EMP_NAME.
     */
    public void viewEmpMobileNumber(String empMobile) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_VIEW_EMP_MOBILE_NUMBER", empMobile.trim());
        editor.apply();
    }

    /**
     * PREF_ESCORT and PREF_SUPERVISOR are short keys, distinct from the escort and supervisor
     * document keys around them; each setter overwrites only its own entry.
     */
    public void saveEscortFlag(String escortValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_ESCORT", escortValue.trim());
        editor.apply();
    }

    public void saveSupervisorFlag(String supervisorValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_SUPERVISOR", supervisorValue.trim());
        editor.apply();
    }

    public void saveViewEscortDocFlag(String escortDocValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_VIEW_ESCORT_DOC", escortDocValue.trim());
        editor.apply();
    }

    public void saveUploadSupervisorDocFlag(String supervisorDocValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_UPLOAD_SUPERVISOR_DOC", supervisorDocValue.trim());
        editor.apply();
    }

    public void saveViewSupervisorDocFlag(String supervisorDocValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_VIEW_SUPERVISOR_DOC", supervisorDocValue.trim());
        editor.apply();
    }

    /**
     * To add a setter, choose a key not already used here or in SavePreference; both classes write
     * to the same file, so a reused key would overwrite the other value without warning.
     */
    public void viewEmpName(String empName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_VIEW_EMP_NAME", empName.trim());
        editor.apply();
    }
}
