/*
 * Describes one trip start for an assigned route. The user, time, odometer readings, branch
 * object, facility, sender type and access config are sent as JSON through Gson, and the same
 * object takes back the status. Only status is marked serialize = false, so when @Expose is
 * honoured it is read from replies but never written into the request.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartTripModel {

    @SerializedName("assignRouteId")
    @Expose
    private int assignRouteId;
    @SerializedName("userId")
    @Expose
    private int userId;
    /**
     * The time travels as a plain String; this class neither parses nor formats it, so the caller
     * sets the format.
     */
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Both odometer values are plain ints stored as given, with no range or order check. Each
     * stays 0 when not set and is then sent as 0.
     */
    @SerializedName("odometerStartKm")
    @Expose
    private int odometerStartKm;
    @SerializedName("odometerEndKm")
    @Expose
    private int odometerEndKm;
    /**
     * A nested object serialized through its own Gson mapping; if it is null it is left out of the
     * output, since Gson skips null fields by default.
     */
    @SerializedName("eFmFmClientBranchPO")
    @Expose
    private EFmFmClientBranchPO eFmFmClientBranchPO;
    @SerializedName("status")
    @Expose(serialize = false)
    private String status;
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

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public EFmFmClientBranchPO getEFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public int getOdometerEndKm() {
        return odometerEndKm;
    }

    public int getOdometerStartKm() {
        return odometerStartKm;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setEFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }

    public void setOdometerEndKm(int odometerEndKm) {
        this.odometerEndKm = odometerEndKm;
    }

    public void setOdometerStartKm(int odometerStartKm) {
        this.odometerStartKm = odometerStartKm;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
