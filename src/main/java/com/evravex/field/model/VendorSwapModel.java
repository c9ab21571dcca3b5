/*
 * Carries a vendor swap to and from JSON through Gson, with all eleven fields exposed in both
 * directions. The identifiers branchId, vendorId and userId are strings, and the route ids travel
 * together in the single string bulkRouteIds. tripSheetValues holds a list that Gson fills using
 * TripSheetValuesModel's own mapping. Nothing here checks or links the fields; for example,
 * vendorId and assignedVendorName are set separately.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorSwapModel {

    @SerializedName("branchId")
    @Expose
    private String branchId;

    @SerializedName("combinedFacility")
    @Expose
    private String combinedFacility;

    @SerializedName("assignedVendorName")
    @Expose
    private String assignedVendorName;

    @SerializedName("vendorId")
    @Expose
    private String vendorId;

    /**
     * bulkRouteIds is one string, not a list. This class neither splits nor joins it, so its
     * format is whatever the caller sets or the JSON carries.
     */
    @SerializedName("bulkRouteIds")
    @Expose
    private String bulkRouteIds;

    /**
     * Free text kept as given; no length or emptiness check is made here.
     */
    @SerializedName("plannedVendorChangeRemarks")
    @Expose
    private String plannedVendorChangeRemarks;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * Starts as null and stays null when the JSON lacks the key. Under its default settings Gson
     * omits a null list from output, so an unset list sends no tripSheetValues key at all.
     */
    @SerializedName("tripSheetValues")
    @Expose
    private java.util.List<TripSheetValuesModel> tripSheetValues = null;

    @SerializedName("senderType")
    @Expose
    private String senderType;

    @SerializedName("accessTypeConfig")
    @Expose
    private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getAssignedVendorName() {
        return assignedVendorName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBulkRouteIds() {
        return bulkRouteIds;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getPlannedVendorChangeRemarks() {
        return plannedVendorChangeRemarks;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStatus() {
        return status;
    }

    public java.util.List<TripSheetValuesModel> getTripSheetValues() {
        return tripSheetValues;
    }

    public String getUserId() {
        return userId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAssignedVendorName(String assignedVendorName) {
        this.assignedVendorName = assignedVendorName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setBulkRouteIds(String bulkRouteIds) {
        this.bulkRouteIds = bulkRouteIds;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setPlannedVendorChangeRemarks(String plannedVendorChangeRemarks) {
        this.plannedVendorChangeRemarks = plannedVendorChangeRemarks;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripSheetValues(java.util.List<TripSheetValuesModel> tripSheetValues) {
        this.tripSheetValues = tripSheetValues;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
