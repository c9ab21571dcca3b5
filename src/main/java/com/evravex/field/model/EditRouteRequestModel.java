/*
 * One object serves as both the edit-route request that is sent and the response that is parsed,
 * with @Expose flags splitting the fields by direction. assignRouteId, eFmFmClientBranchPO,
 * userId, senderType and accessTypeConfig go both ways. vendorId and combinedFacility are only
 * written out, while checkInList, escortDetails and vehicleStatus are only read in. These
 * direction rules hold only when the Gson instance is built to honour @Expose.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditRouteRequestModel {

    @Expose
    @SerializedName("assignRouteId")
    private int assignRouteId;

    /**
     * The nested object is written and read whole; which of its own fields travel depends on the
     * annotations in its class.
     */
    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;

    @Expose
    @SerializedName("userId")
    private int userId;

    @Expose
    @SerializedName("senderType")
    private String senderType;

    /**
     * With deserialize = false, parsing a response leaves vendorId at 0 even if the JSON carries
     * it, and combinedFacility below stays null the same way; only the setters fill them.
     */
    @Expose(deserialize = false)
    @SerializedName("vendorId")
    private int vendorId;

    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    /**
     * With serialize = false these three fields never appear in the outgoing JSON, so setting them
     * before sending changes nothing that is sent. A response without the key leaves the list
     * null, not empty.
     */
    @Expose(serialize = false)
    @SerializedName("checkInList")
    private List<EditRouteCheckInListResponseModel> checkInList;

    @Expose(serialize = false)
    @SerializedName("escortDetails")
    private List<EditRouteEscortDetailResponseModel> escortDetails;

    @Expose(serialize = false)
    @SerializedName("vehicleStatus")
    private String vehicleStatus;


    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public List<EditRouteCheckInListResponseModel> getCheckInList() {
        return checkInList;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public List<EditRouteEscortDetailResponseModel> getEscortDetails() {
        return escortDetails;
    }

    public String getSenderType() {
        return senderType;
    }

    public int getUserId() {
        return userId;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public int getVendorId() {
        return vendorId;
    }

    /**
     * The accessor names keep the field's leading lower-case e, matching the JSON key
     * eFmFmClientBranchPO.
     */
    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setCheckInList(List<EditRouteCheckInListResponseModel> checkInList) {
        this.checkInList = checkInList;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setEscortDetails(List<EditRouteEscortDetailResponseModel> escortDetails) {
        this.escortDetails = escortDetails;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }
}
