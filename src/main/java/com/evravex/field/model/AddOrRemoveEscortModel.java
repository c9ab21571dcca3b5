/*
 * Carries status, user, route, escort check-in, search type and branch values as a Gson bean whose
 * fields are all exposed both ways, including a nested EFmFmClientBranchPO object. Most accessors
 * carry an m prefix that the fields lack. getmCombinedFacilityIDs and setmCombinedFacilityIDs
 * reach the combinedFacility field, so accessor names do not match the JSON keys.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOrRemoveEscortModel {
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The three int IDs (userId, assignRouteId and escortCheckInId) are 0 when their keys are
     * absent, and they are written as 0 when never set.
     */
    @Expose
    @SerializedName("userId")
    private int userId;
    @Expose
    @SerializedName("assignRouteId")
    private int assignRouteId;
    /**
     * Serialized as a nested JSON object. A null reference is left out under Gson's default null
     * handling.
     */
    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;
    @Expose
    @SerializedName("searchType")
    private String searchType;
    @Expose
    @SerializedName("escortCheckInId")
    private int escortCheckInId;
    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getSenderType() {
        return senderType;
    }

    public int getmAssignRouteId() {
        return assignRouteId;
    }

    /**
     * Returns combinedFacility as one string; this class does no parsing of it.
     */
    public String getmCombinedFacilityIDs() {
        return combinedFacility;
    }

    public EFmFmClientBranchPO getmEFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public int getmEscortCheckInId() {
        return escortCheckInId;
    }

    public String getmSearchType() {
        return searchType;
    }

    public String getmStatus() {
        return status;
    }

    public int getmUserId() {
        return userId;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setmAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setmCombinedFacilityIDs(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setmEFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }

    public void setmEscortCheckInId(int escortCheckInId) {
        this.escortCheckInId = escortCheckInId;
    }

    public void setmSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setmStatus(String status) {
        this.status = status;
    }

    public void setmUserId(int userId) {
        this.userId = userId;
    }

}
