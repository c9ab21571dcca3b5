/*
 * Pairs outgoing route and user identifiers with an incoming escort list and vehicle status. With
 * a Gson that honors @Expose, the branch object, combined facility, route ID and user ID are
 * deserialize = false, so they are written to JSON but not filled from a reply; after parsing they
 * keep 0 or null. vehicleStatus and escortDetails are serialize = false, so they are only read,
 * and sender type and access config travel both ways.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckedInEscortModel {

    @Expose(deserialize = false)
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;

    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose(deserialize = false)
    @SerializedName("assignRouteId")
    private int assignRouteId;

    @Expose(deserialize = false)
    @SerializedName("userId")
    private int userId;

    @Expose(serialize = false)
    @SerializedName("vehicleStatus")
    private String vehicleStatus;

    /**
     * The JSON key is escortDetails while the field and its accessors use mEscortDetailsModelList;
     * the list is null, not empty, when the key is missing from the reply.
     */
    @Expose(serialize = false)
    @SerializedName("escortDetails")
    private List<EscortDetailsModel> mEscortDetailsModelList;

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

    /**
     * These accessor names carry an m prefix that the fields lack, so a search for
     * getAssignRouteId or getUserId will not find them.
     */
    public int getmAssignRouteId() {
        return assignRouteId;
    }

    public String getmCombinedFacilityIDs() {
        return combinedFacility;
    }

    public EFmFmClientBranchPO getmEFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public List<EscortDetailsModel> getmEscortDetailsModelList() {
        return mEscortDetailsModelList;
    }

    public int getmUserId() {
        return userId;
    }

    public String getmVehicleStatus() {
        return vehicleStatus;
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

    public void setmEscortDetailsModelList(List<EscortDetailsModel> mEscortDetailsModelList) {
        this.mEscortDetailsModelList = mEscortDetailsModelList;
    }

    public void setmUserId(int userId) {
        this.userId = userId;
    }

    public void setmVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
