/*
 * Carries a request through Gson of six fields, including a nested VendorMasterModel and an int
 * vehicleId, plus a status and message read back from the reply. The request fields use plain
 * @Expose, so, unlike SupervisorModel, they are also filled from a response that carries the same
 * keys. status and message are read-only and are never written out when @Expose is honoured.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleApprovalModel {

    /*************** REQUEST Parameters ********************/

    @SerializedName("accessTypeConfig")
    @Expose
    private String accessTypeConfig;
    @SerializedName("combinedFacility")
    @Expose
    private String combinedFacility;
    @SerializedName("efmFmVendorMaster")
    @Expose
    private VendorMasterModel vendorMasterModel;
    @SerializedName("senderType")
    @Expose
    private String senderType;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * vehicleId is a primitive int, so an unset request still sends 0, and a reply without the key
     * leaves it at 0.
     */
    @SerializedName("vehicleId")
    @Expose
    private int vehicleId;

    /*************** RESPONSE Parameters ********************/

    @SerializedName("status")
    @Expose(serialize = false)
    private String status;
    /**
     * message is read-only, so setMessage changes only this object and does not put the text into
     * serialized JSON.
     */
    @SerializedName("message")
    @Expose(serialize = false)
    private String message;
    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public VendorMasterModel getVendorMasterModel() {
        return vendorMasterModel;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVendorMasterModel(VendorMasterModel vendorMasterModel) {
        this.vendorMasterModel = vendorMasterModel;
    }
}
