/*
 * Serves as both a request and a response body for vehicle data through Gson. branchId, status,
 * vendorId, senderType and accessTypeConfig are exposed both ways, while vehicleId, vehicleNumber
 * and vehicleModel are read from JSON but never written. With a Gson that honors @Expose, outgoing
 * JSON built from this object therefore carries only the first group, even if the caller has set
 * the others.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleModel {

    /**
     * Primitive int, so an unset branchId is written as 0.
     */
    @SerializedName("branchId")
    @Expose
    private int branchId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("vehicleId")
    @Expose(serialize = false)
    private int vehicleId;

    @SerializedName("vehicleNumber")
    @Expose(serialize = false)
    private String vehicleNumber;

    @SerializedName("vehicleModel")
    @Expose(serialize = false)
    private String vehicleModel;

    @SerializedName("vendorId")
    @Expose
    private int vendorId;

    @SerializedName("senderType")
    @Expose
    private String senderType;

    @SerializedName("accessTypeConfig")
    @Expose
    private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStatus() {
        return status;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
