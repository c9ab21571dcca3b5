/*
 * Builds a view-documents request for Gson. driverId, vehicleId, escortId, senderType and
 * supervisorId are @Expose(deserialize = false), so when Gson honors @Expose they are written out
 * but never read back. combinedFacility and userId travel in both directions.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewDocumentsModel {

    @SerializedName("combinedFacility")
    @Expose
    private String combinedFacility;

    /**
     * The id fields are primitive ints and are always present in outgoing JSON. Any id the caller
     * does not set goes out as 0 rather than being omitted.
     */
    @SerializedName("driverId")
    @Expose(deserialize = false)
    private int driverId;

    @SerializedName("vehicleId")
    @Expose(deserialize = false)
    private int vehicleId;

    @SerializedName("escortId")
    @Expose(deserialize = false)
    private int escortId;

    /**
     * userId is a String, unlike the int ids beside it, so it is left out of the output while null
     * under Gson's default settings.
     */
    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("senderType")
    @Expose(deserialize = false)
    private String senderType;

    @SerializedName("supervisorId")
    @Expose(deserialize = false)
    private int supervisorId;

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public int getDriverId() {
        return driverId;
    }

    public int getEscortId() {
        return escortId;
    }

    public String getSenderType() {
        return senderType;
    }

    public int getSupervisorId() {
        return supervisorId;
    }

    public String getUserId() {
        return userId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setEscortId(int escortId) {
        this.escortId = escortId;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setSupervisorId(int supervisorId) {
        this.supervisorId = supervisorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
