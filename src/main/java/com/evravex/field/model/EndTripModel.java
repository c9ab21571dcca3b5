/*
 * Pairs three request values with one response value. assignRouteId, branchId and userId are both
 * written and read by Gson, while status is only read back, being marked serialize = false.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndTripModel {

    /**
     * assignRouteId is an int while branchId and userId are Strings, so the JSON carries a number
     * for the first and quoted text for the other two. An unset assignRouteId is still sent as 0.
     */
    @Expose
    @SerializedName("assignRouteId")
    private int assignRouteId;

    @Expose
    @SerializedName("branchId")
    private String branchId;

    @Expose
    @SerializedName("userId")
    private String userId;

    /**
     * status stays null on an object built for sending; it gets a value only when a response is
     * parsed into an instance.
     */
    @Expose(serialize = false)
    @SerializedName("status")
    private String status;


    /**
     * Trip Id
     */

    public int getAssignRouteId() {
        return assignRouteId;
    }

    /**
     * The parameter is named mTripId but it writes assignRouteId, which is sent under the
     * assignRouteId key.
     */
    public void setAssignRouteId(int mTripId) {
        this.assignRouteId = mTripId;
    }

    /**
     * Branch Id
     */


    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String mBranchId) {
        this.branchId = mBranchId;
    }

    /**
     * User Id
     */

    public String getUserId() {
        return userId;
    }

    public void setUserId(String mUserId) {
        this.userId = mUserId;
    }

    /**
     * Trip Status
     */

    public String getStatus() {
        return status;
    }

    public void setStatus(String mStatus) {
        this.status = mStatus;
    }

}
