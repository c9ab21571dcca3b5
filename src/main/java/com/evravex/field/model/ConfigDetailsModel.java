/*
 * Holds a flat set of named settings that Gson maps from JSON, with each field bound to the key in
 * its @SerializedName annotation and public getters and setters that only read and write the
 * fields. Apart from three int fields and the inspectionType list, every value is a String, so a
 * switch-like key arrives as text and the caller decides what that text means. A key missing from
 * the payload leaves its String or list field null and its int field 0. When a ConfigModel is
 * parsed, Gson builds these objects as the elements of its configDetails list, and nothing here
 * depends on call order or shared state.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so Gson and callers rely on the implicit no-argument one, and each
 * field begins at null or 0 until parsing or a setter fills it.
 */
public class ConfigDetailsModel {

    /**
     * Stored as the exact JSON text, and no method in this class turns it into a boolean. Code
     * that tests this or the other switch-like fields must compare the strings itself and handle
     * null when the key was absent.
     */
    @SerializedName("checkOutBulkDriver")
    @Expose
    private String checkOutBulkDriver;
    @SerializedName("mergeRoute")
    @Expose
    private String mergeRoute;
    @SerializedName("viewDriverDocuments")
    @Expose
    private String viewDriverDocuments;
    @SerializedName("accessTypeConfig")
    @Expose
    private String accessTypeConfig;
    @SerializedName("uploadDriverDocuments")
    @Expose
    private String uploadDriverDocuments;
    @SerializedName("viewVehicleDocuments")
    @Expose
    private String viewVehicleDocuments;
    @SerializedName("uploadVehicleDocuments")
    @Expose
    private String uploadVehicleDocuments;
    @SerializedName("editCheckInEntity")
    @Expose
    private String editCheckInEntity;
    @SerializedName("changePassword")
    @Expose
    private String changePassword;
    @SerializedName("approveDriver")
    @Expose
    private String approveDriver;
    @SerializedName("approveVehicle")
    @Expose
    private String approveVehicle;
    @SerializedName("rejectDriver")
    @Expose
    private String rejectDriver;
    @SerializedName("rejectVehicle")
    @Expose
    private String rejectVehicle;
    /**
     * Bound to its own key, separate from startTrip and endTrip; no code here derives one from the
     * others, so the three can hold different values at the same time.
     */
    @SerializedName("startEndTrip")
    @Expose
    private String startEndTrip;
    @SerializedName("employeeIdSearch")
    @Expose
    private String employeeIdSearch;
    @SerializedName("routeIdSearch")
    @Expose
    private String routeIdSearch;
    @SerializedName("stickerNumberSearch")
    @Expose
    private String stickerNumberSearch;
    @SerializedName("vehicleNumberSearch")
    @Expose
    private String vehicleNumberSearch;
    /**
     * A String despite the is-prefix: Gson's String adapter also accepts a JSON boolean or number
     * for this field and keeps its text form, so true becomes the string true and 1 becomes the
     * string 1.
     */
    @SerializedName("isMultipleShiftTypeRequired")
    @Expose
    private String isMultipleShiftTypeRequired;
    @SerializedName("startTrip")
    @Expose
    private String startTrip;
    @SerializedName("endTrip")
    @Expose
    private String endTrip;
    /**
     * Paired by name with extraPenaltyName below, but the two are separate keys, and no code here
     * requires one whenever the other is set.
     */
    @SerializedName("extraPenalty")
    @Expose
    private String extraPenalty;
    @SerializedName("extraPenaltyName")
    @Expose
    private String extraPenaltyName;
    @SerializedName("viewEmpName")
    @Expose
    private String viewEmpName;
    @SerializedName("viewEmpMobileNo")
    @Expose
    private String viewEmpMobileNo;
    /**
     * Held as unparsed text, since this class does no date handling; the format is whatever the
     * payload carries, and any validity check must parse it first.
     */
    @SerializedName("driverMedicalCertValidDate")
    @Expose
    private String driverMedicalCertValidDate;


    @SerializedName("swapEmployee")
    @Expose
    private String swapEmployee;
    /**
     * Handled like driverMedicalCertValidDate, as raw text with no parsing or validation.
     */
    @SerializedName("ddTrainingValidDate")
    @Expose
    private String ddTrainingValidDate;
    /**
     * A single String rather than a nested object, as with every String field here. If the payload
     * puts a JSON object or array under this key, Gson's String adapter cannot read it and parsing
     * fails with a JsonSyntaxException.
     */
    @SerializedName("settings")
    @Expose
    private String settings;
    @SerializedName("branchId")
    @Expose(serialize = false)
    private int branchId;
    @SerializedName("driverPoliceVerification")
    @Expose
    private String driverPoliceVerification;
    /**
     * Distinct from checkIn_a_Driver further down: each is bound to its own key, so both may be
     * present with different values, and neither is copied into the other.
     */
    @SerializedName("checkInDriver")
    @Expose
    private String checkInDriver;
    @SerializedName("isRhmRequired")
    @Expose
    private String isRhmRequired;

    @SerializedName("viewMap")
    @Expose
    private String viewMap;
    /**
     * Gson fills this with one InspectionTypeModel per entry of the JSON array. When the key is
     * missing, the field stays null rather than empty, so iterate only after a null check.
     */
    @SerializedName("inspectionType")
    @Expose
    private List<InspectionTypeModel> inspectionType;
    @SerializedName("profile")
    @Expose
    private String profile;
    @SerializedName("escort")
    @Expose
    private String escort;
    @SerializedName("availableDriver")
    @Expose
    private String availableDriver;

    @SerializedName("supervisor")
    @Expose
    private String supervisor;
    @SerializedName("signOut")
    @Expose
    private String signOut;
    @SerializedName("viewEscortDocument")
    @Expose
    private String viewEscortDocument;
    @SerializedName("allRoutesearch")
    @Expose
    private String allRoutesearch;
    @SerializedName("uploadEscortDocument")
    @Expose
    private String uploadEscortDocument;
    @SerializedName("addVehicle")
    @Expose
    private String addVehicle;
    @SerializedName("viewSupervisorDocument")
    @Expose
    private String viewSupervisorDocument;
    /**
     * The underscores mirror the JSON key exactly; checkOutBulkDriver at the top of the class is a
     * separate key with its own value.
     */
    @SerializedName("checkOut_a_Driver")
    @Expose
    private String checkOut_a_Driver;
    @SerializedName("uploadSupervisorDocument")
    @Expose
    private String uploadSupervisorDocument;
    @SerializedName("swapvendor")
    @Expose
    private String swapvendor;

    /**
     * Read from a JSON number, and Gson also accepts a quoted number, so "12" gives 12. A missing
     * key or null leaves 0, which cannot be told apart from a sent zero. A fractional or
     * out-of-range value makes parsing throw a JsonSyntaxException.
     */
    @SerializedName("driverTotalCount")
    @Expose
    private int driverTotalCount;
    /**
     * Parsed the same way as driverTotalCount; the two counts are independent, and nothing here
     * checks them against each other or against any list size.
     */
    @SerializedName("vehicleTotalCount")
    @Expose
    private int vehicleTotalCount;
    @SerializedName("vehicle")
    @Expose
    private String vehicle;
    @SerializedName("editRoute")
    @Expose
    private String editRoute;
    @SerializedName("closeRoute")
    @Expose
    private String closeRoute;
    @SerializedName("driver")
    @Expose
    private String driver;
    @SerializedName("rejectRoute")
    @Expose
    private String rejectRoute;
    @SerializedName("allocateSpecialRoute")
    @Expose
    private String allocateSpecialRoute;
    @SerializedName("addDriver")
    @Expose
    private String addDriver;
    @SerializedName("addOrRemoveEscortInTrip")
    @Expose
    private String addOrRemoveEscortInTrip;
    @SerializedName("vendorWiseSearch")
    @Expose
    private String vendorWiseSearch;
    @SerializedName("checkIn_a_Driver")
    @Expose
    private String checkIn_a_Driver;
    @SerializedName("addEmployee")
    @Expose
    private String addEmployee;
    @SerializedName("inspection")
    @Expose
    private String inspection;
    @SerializedName("updateBoardingStatus")
    @Expose
    private String updateBoardingStatus;
    @SerializedName("viewEmployeeDetails")
    @Expose
    private String viewEmployeeDetails;

    /**
     * Each getter returns its field as stored with no defaulting, so null reaches the caller for
     * any String key the payload omitted.
     */
    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getAddDriver() {
        return addDriver;
    }

    public String getAddEmployee() {
        return addEmployee;
    }

    public String getAddOrRemoveEscortInTrip() {
        return addOrRemoveEscortInTrip;
    }

    public String getAddVehicle() {
        return addVehicle;
    }

    public String getAllRoutesearch() {
        return allRoutesearch;
    }

    public String getAllocateSpecialRoute() {
        return allocateSpecialRoute;
    }

    public String getApproveDriver() {
        return approveDriver;
    }

    public String getApproveVehicle() {
        return approveVehicle;
    }

    public String getAvailableDriver() {
        return availableDriver;
    }

    /**
     * Returns 0 both when the payload sent 0 and when it had no branchId key.
     */
    public int getBranchId() {
        return branchId;
    }

    public String getChangePassword() {
        return changePassword;
    }

    public String getCheckInDriver() {
        return checkInDriver;
    }

    public String getCheckIn_a_Driver() {
        return checkIn_a_Driver;
    }

    public String getCheckOutBulkDriver() {
        return checkOutBulkDriver;
    }

    public String getCheckOut_a_Driver() {
        return checkOut_a_Driver;
    }

    public String getCloseRoute() {
        return closeRoute;
    }

    public String getDdTrainingValidDate() {
        return ddTrainingValidDate;
    }

    public String getDriver() {
        return driver;
    }

    public String getDriverMedicalCertValidDate() {
        return driverMedicalCertValidDate;
    }

    public String getDriverPoliceVerification() {
        return driverPoliceVerification;
    }

    public int getDriverTotalCount() {
        return driverTotalCount;
    }

    public String getEditCheckInEntity() {
        return editCheckInEntity;
    }

    public String getEditRoute() {
        return editRoute;
    }

    public String getEmployeeIdSearch() {
        return employeeIdSearch;
    }

    public String getEndTrip() {
        return endTrip;
    }

    public String getEscort() {
        return escort;
    }

    public String getExtraPenalty() {
        return extraPenalty;
    }

    public String getExtraPenaltyName() {
        return extraPenaltyName;
    }

    public String getInspection() {
        return inspection;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public List<InspectionTypeModel> getInspectionType() {
        return inspectionType;
    }

    public String getIsMultipleShiftTypeRequired() {
        return isMultipleShiftTypeRequired;
    }

    public String getIsRhmRequired() {
        return isRhmRequired;
    }

    public String getMergeRoute() {
        return mergeRoute;
    }

    public String getProfile() {
        return profile;
    }

    public String getRejectDriver() {
        return rejectDriver;
    }

    public String getRejectRoute() {
        return rejectRoute;
    }

    public String getRejectVehicle() {
        return rejectVehicle;
    }

    public String getRouteIdSearch() {
        return routeIdSearch;
    }

    public String getSettings() {
        return settings;
    }

    public String getSignOut() {
        return signOut;
    }

    public String getStartEndTrip() {
        return startEndTrip;
    }

    public String getStartTrip() {
        return startTrip;
    }

    public String getStickerNumberSearch() {
        return stickerNumberSearch;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public String getSwapEmployee() {
        return swapEmployee;
    }

    public String getSwapvendor() {
        return swapvendor;
    }

    public String getUpdateBoardingStatus() {
        return updateBoardingStatus;
    }

    public String getUploadDriverDocuments() {
        return uploadDriverDocuments;
    }

    public String getUploadEscortDocument() {
        return uploadEscortDocument;
    }

    public String getUploadSupervisorDocument() {
        return uploadSupervisorDocument;
    }

    public String getUploadVehicleDocuments() {
        return uploadVehicleDocuments;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getVehicleNumberSearch() {
        return vehicleNumberSearch;
    }

    /**
     * Like getDriverTotalCount, this returns 0 when the key was absent.
     */
    public int getVehicleTotalCount() {
        return vehicleTotalCount;
    }

    public String getVendorWiseSearch() {
        return vendorWiseSearch;
    }

    public String getViewDriverDocuments() {
        return viewDriverDocuments;
    }

    public String getViewEmpMobileNo() {
        return viewEmpMobileNo;
    }

    public String getViewEmpName() {
        return viewEmpName;
    }

    public String getViewEmployeeDetails() {
        return viewEmployeeDetails;
    }

    public String getViewEscortDocument() {
        return viewEscortDocument;
    }

    public String getViewMap() {
        return viewMap;
    }

    public String getViewSupervisorDocument() {
        return viewSupervisorDocument;
    }

    public String getViewVehicleDocuments() {
        return viewVehicleDocuments;
    }

    /**
     * Setters assign without checks and accept null. Unless the Gson instance enables
     * serializeNulls, a field set to null is omitted from the JSON output instead of being written
     * as null.
     */
    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAddDriver(String addDriver) {
        this.addDriver = addDriver;
    }

    public void setAddEmployee(String addEmployee) {
        this.addEmployee = addEmployee;
    }

    public void setAddOrRemoveEscortInTrip(String addOrRemoveEscortInTrip) {
        this.addOrRemoveEscortInTrip = addOrRemoveEscortInTrip;
    }

    public void setAddVehicle(String addVehicle) {
        this.addVehicle = addVehicle;
    }

    public void setAllRoutesearch(String allRoutesearch) {
        this.allRoutesearch = allRoutesearch;
    }

    public void setAllocateSpecialRoute(String allocateSpecialRoute) {
        this.allocateSpecialRoute = allocateSpecialRoute;
    }

    public void setApproveDriver(String approveDriver) {
        this.approveDriver = approveDriver;
    }

    public void setApproveVehicle(String approveVehicle) {
        this.approveVehicle = approveVehicle;
    }

    public void setAvailableDriver(String availableDriver) {
        this.availableDriver = availableDriver;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setChangePassword(String changePassword) {
        this.changePassword = changePassword;
    }

    public void setCheckInDriver(String checkInDriver) {
        this.checkInDriver = checkInDriver;
    }

    public void setCheckIn_a_Driver(String checkIn_a_Driver) {
        this.checkIn_a_Driver = checkIn_a_Driver;
    }

    public void setCheckOutBulkDriver(String checkOutBulkDriver) {
        this.checkOutBulkDriver = checkOutBulkDriver;
    }

    public void setCheckOut_a_Driver(String checkOut_a_Driver) {
        this.checkOut_a_Driver = checkOut_a_Driver;
    }

    public void setCloseRoute(String closeRoute) {
        this.closeRoute = closeRoute;
    }

    public void setDdTrainingValidDate(String ddTrainingValidDate) {
        this.ddTrainingValidDate = ddTrainingValidDate;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    /**
     * Takes the date as text with no format check, so a badly formed value is only noticed by
     * whatever code later parses it.
     */
    public void setDriverMedicalCertValidDate(String driverMedicalCertValidDate) {
        this.driverMedicalCertValidDate = driverMedicalCertValidDate;
    }

    public void setDriverPoliceVerification(String driverPoliceVerification) {
        this.driverPoliceVerification = driverPoliceVerification;
    }

    /**
     * No range check: a negative count is stored exactly as given.
     */
    public void setDriverTotalCount(int driverTotalCount) {
        this.driverTotalCount = driverTotalCount;
    }

    public void setEditCheckInEntity(String editCheckInEntity) {
        this.editCheckInEntity = editCheckInEntity;
    }

    public void setEditRoute(String editRoute) {
        this.editRoute = editRoute;
    }

    public void setEmployeeIdSearch(String employeeIdSearch) {
        this.employeeIdSearch = employeeIdSearch;
    }

    public void setEndTrip(String endTrip) {
        this.endTrip = endTrip;
    }

    public void setEscort(String escort) {
        this.escort = escort;
    }

    public void setExtraPenalty(String extraPenalty) {
        this.extraPenalty = extraPenalty;
    }

    public void setExtraPenaltyName(String extraPenaltyName) {
        this.extraPenaltyName = extraPenaltyName;
    }

    public void setInspection(String inspection) {
        this.inspection = inspection;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getInspectionType.
     */
    public void setInspectionType(List<InspectionTypeModel> inspectionType) {
        this.inspectionType = inspectionType;
    }

    /**
     * Accepts any text; nothing here restricts the value to a fixed set of strings.
     */
    public void setIsMultipleShiftTypeRequired(String isMultipleShiftTypeRequired) {
        this.isMultipleShiftTypeRequired = isMultipleShiftTypeRequired;
    }

    public void setIsRhmRequired(String isRhmRequired) {
        this.isRhmRequired = isRhmRequired;
    }

    public void setMergeRoute(String mergeRoute) {
        this.mergeRoute = mergeRoute;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRejectDriver(String rejectDriver) {
        this.rejectDriver = rejectDriver;
    }

    public void setRejectRoute(String rejectRoute) {
        this.rejectRoute = rejectRoute;
    }

    public void setRejectVehicle(String rejectVehicle) {
        this.rejectVehicle = rejectVehicle;
    }

    public void setRouteIdSearch(String routeIdSearch) {
        this.routeIdSearch = routeIdSearch;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public void setSignOut(String signOut) {
        this.signOut = signOut;
    }

    public void setStartEndTrip(String startEndTrip) {
        this.startEndTrip = startEndTrip;
    }

    public void setStartTrip(String startTrip) {
        this.startTrip = startTrip;
    }

    public void setStickerNumberSearch(String stickerNumberSearch) {
        this.stickerNumberSearch = stickerNumberSearch;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public void setSwapEmployee(String swapEmployee) {
        this.swapEmployee = swapEmployee;
    }

    public void setSwapvendor(String swapvendor) {
        this.swapvendor = swapvendor;
    }

    public void setUpdateBoardingStatus(String updateBoardingStatus) {
        this.updateBoardingStatus = updateBoardingStatus;
    }

    public void setUploadDriverDocuments(String uploadDriverDocuments) {
        this.uploadDriverDocuments = uploadDriverDocuments;
    }

    public void setUploadEscortDocument(String uploadEscortDocument) {
        this.uploadEscortDocument = uploadEscortDocument;
    }

    public void setUploadSupervisorDocument(String uploadSupervisorDocument) {
        this.uploadSupervisorDocument = uploadSupervisorDocument;
    }

    public void setUploadVehicleDocuments(String uploadVehicleDocuments) {
        this.uploadVehicleDocuments = uploadVehicleDocuments;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleNumberSearch(String vehicleNumberSearch) {
        this.vehicleNumberSearch = vehicleNumberSearch;
    }

    public void setVehicleTotalCount(int vehicleTotalCount) {
        this.vehicleTotalCount = vehicleTotalCount;
    }

    public void setVendorWiseSearch(String vendorWiseSearch) {
        this.vendorWiseSearch = vendorWiseSearch;
    }

    public void setViewDriverDocuments(String viewDriverDocuments) {
        this.viewDriverDocuments = viewDriverDocuments;
    }

    public void setViewEmpMobileNo(String viewEmpMobileNo) {
        this.viewEmpMobileNo = viewEmpMobileNo;
    }

    public void setViewEmpName(String viewEmpName) {
        this.viewEmpName = viewEmpName;
    }

    public void setViewEmployeeDetails(String viewEmployeeDetails) {
        this.viewEmployeeDetails = viewEmployeeDetails;
    }

    public void setViewEscortDocument(String viewEscortDocument) {
        this.viewEscortDocument = viewEscortDocument;
    }

    public void setViewMap(String viewMap) {
        this.viewMap = viewMap;
    }

    public void setViewSupervisorDocument(String viewSupervisorDocument) {
        this.viewSupervisorDocument = viewSupervisorDocument;
    }

    public void setViewVehicleDocuments(String viewVehicleDocuments) {
        this.viewVehicleDocuments = viewVehicleDocuments;
    }
}
