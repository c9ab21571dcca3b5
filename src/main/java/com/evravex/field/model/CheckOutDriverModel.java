/*
 * Carries a driver check-out call as JSON; every field has a plain @Expose, so Gson writes and
 * reads each one in both directions. All values, including user and branch IDs, are Strings, so no
 * number conversion happens here and an absent key leaves its field null.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckOutDriverModel {

    /**
     * checkInIds is held as a single String, and this class never splits or joins it, so its
     * format is set entirely by whoever fills it.
     */
    @Expose
    @SerializedName("checkInIds")
    private String checkInIds;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("branchId")
    private String branchId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose
    @SerializedName("checkOutRemarks")
    private String checkOutRemarks;

    public String getBranchId() {
        return branchId;
    }

    public String getCheckInIds() {
        return checkInIds;
    }

    public String getCheckOutRemarks() {
        return checkOutRemarks;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCheckInIds(String checkInIds) {
        this.checkInIds = checkInIds;
    }

    public void setCheckOutRemarks(String checkOutRemarks) {
        this.checkOutRemarks = checkOutRemarks;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
