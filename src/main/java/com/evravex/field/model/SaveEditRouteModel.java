/*
 * Request and reply for saving an edited route. The ids, user, combined facility, branch, message,
 * sender type and access type config have a plain @Expose and go both ways. capacity and status
 * are serialize = false, so they come only from the server's reply. A caller sets the ids and
 * branch before sending, then reads capacity and status after parsing.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveEditRouteModel {

    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;

    /**
     * All five id fields and userId are primitive ints, so an unset one is sent as 0 instead of
     * being left out. For example, an escortCheckInId that was never set goes out as
     * "escortCheckInId":0.
     */
    @Expose
    @SerializedName("assignRouteId")
    private int assignRouteId;

    @Expose
    @SerializedName("vehicleId")
    private int vehicleId;

    @Expose
    @SerializedName("driverId")
    private int driverId;

    @Expose
    @SerializedName("deviceId")
    private int deviceId;

    @Expose
    @SerializedName("escortCheckInId")
    private int escortCheckInId;

    @Expose
    @SerializedName("newCheckInId")
    private int newCheckInId;

    @Expose
    @SerializedName("userId")
    private int userId;

    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;

    /**
     * capacity and status are never serialized, so calling setCapacity or setStatus before sending
     * has no effect on the request body.
     */
    @Expose(serialize = false)
    @SerializedName("capacity")
    private int capacity;

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("senderType")
    private String senderType;

    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getDriverId() {
        return driverId;
    }

    public int getEscortCheckInId() {
        return escortCheckInId;
    }

    public String getMessage() {
        return message;
    }

    public int getNewCheckInId() {
        return newCheckInId;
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

    public int getVehicleId() {
        return vehicleId;
    }

    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setEscortCheckInId(int escortCheckInId) {
        this.escortCheckInId = escortCheckInId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewCheckInId(int newCheckInId) {
        this.newCheckInId = newCheckInId;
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

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }
}
