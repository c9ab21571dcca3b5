/*
 * Query body for searching trip routes by facility, branch, employee, shift, time, date, trip type
 * and search type. Twelve of the thirteen fields have a plain @Expose. vendorId alone is
 * deserialize = false, so it is written into requests but never taken from a parsed reply. Callers
 * set the search fields and hand the object to Gson for serialization.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchTripRoutes {


    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;

    @Expose
    @SerializedName("employeeId")
    private String employeeId;

    @Expose
    @SerializedName("requestTypeForShift")
    private String requestTypeForShift;

    @Expose
    @SerializedName("searchType")
    private String searchType;

    @Expose
    @SerializedName("senderType")
    private String senderType;

    /**
     * shiftId and vendorId are ints, so when unset they are sent as 0 rather than left out. String
     * fields left null are dropped from the JSON under Gson's default null handling.
     */
    @Expose
    @SerializedName("shiftId")
    private int shiftId;

    /**
     * time and toDate are plain Strings and this class applies no format to them, so they reach
     * the JSON exactly as the caller set them.
     */
    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("toDate")
    private String toDate;

    @Expose
    @SerializedName("tripType")
    private String tripType;

    /**
     * userId is a String here, while MergingRouteModel and SaveEditRouteModel hold it as an int.
     * All of them serialize it under the key "userId", but here it goes out as a quoted string
     * rather than a number.
     */
    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose(deserialize = false)
    @SerializedName("vendorId")
    private int vendorId;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getRequestTypeForShift() {
        return requestTypeForShift;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSenderType() {
        return senderType;
    }

    public int getShiftId() {
        return shiftId;
    }

    public String getTime() {
        return time;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUserId() {
        return userId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setRequestTypeForShift(String requestTypeForShift) {
        this.requestTypeForShift = requestTypeForShift;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }
}
