/*
 * Models a vendor vehicle details request or reply through Gson. Each of its ten fields is exposed
 * in both directions, and the class has no logic beyond getters and setters. The identifiers mix
 * types: branchId, userId and centerId are strings, while vendorId is a primitive int.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorVehicleDetailsModel {

    @SerializedName("branchId")
    @Expose
    private String branchId;

    @SerializedName("combinedFacility")
    @Expose
    private String combinedFacility;

    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * Primitive int, so an unset vendorId is written as 0 instead of being left out.
     */
    @SerializedName("vendorId")
    @Expose
    private int vendorId;

    @SerializedName("senderType")
    @Expose
    private String senderType;

    @SerializedName("accessTypeConfig")
    @Expose
    private String accessTypeConfig;

    @SerializedName("cityName")
    @Expose
    private String cityName;

    /**
     * The boxed Boolean has three states: true, false, or null when never set or missing from the
     * JSON. Unboxing a null getCheckInStatus result into a boolean throws NullPointerException,
     * and under Gson's default settings a null value is left out of output.
     */
    @SerializedName("checkInStatus")
    @Expose
    private Boolean checkInStatus;

    @SerializedName("centerId")
    @Expose
    private String centerId;

    /**
     * checkListName and centerId are plain strings with no checks; null means not set.
     */
    @SerializedName("checkListName")
    @Expose
    private String checkListName;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCenterId() {
        return centerId;
    }

    public Boolean getCheckInStatus() {
        return checkInStatus;
    }

    public String getCheckListName() {
        return checkListName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getUserId() {
        return userId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setCheckInStatus(Boolean checkInStatus) {
        this.checkInStatus = checkInStatus;
    }

    public void setCheckListName(String checkListName) {
        this.checkListName = checkListName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
