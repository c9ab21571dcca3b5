/*
 * Carries one route-merging record to and from JSON through Gson. Every field has a plain @Expose,
 * so a Gson built to honor that annotation both writes and reads all nine fields under the keys
 * given in @SerializedName. Callers fill the object with setters before serializing it, and read
 * status and message with getters after a reply is parsed into it.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MergingRouteModel {
    @Expose
    @SerializedName("assignRouteId")
    private String assignRouteId;
    @Expose
    @SerializedName("branchId")
    private String branchId;
    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;
    /**
     * pickupAssignRouteIds is a single String rather than a list, so how several ids are joined
     * inside it is left to the code that sets it and the server that reads it.
     */
    @Expose
    @SerializedName("pickupAssignRouteIds")
    private String pickupAssignRouteIds;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    /**
     * userId is a primitive int, so an object whose userId was never set, or a reply without the
     * key, gives 0 rather than null, and a real 0 cannot be told apart from an unset value.
     */
    @Expose
    @SerializedName("userId")
    private int userId;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getAssignRouteId() {
        return assignRouteId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getMessage() {
        return message;
    }

    public String getPickupAssignRouteIds() {
        return pickupAssignRouteIds;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAssignRouteId(String assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPickupAssignRouteIds(String pickupAssignRouteIds) {
        this.pickupAssignRouteIds = pickupAssignRouteIds;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
