/*
 * Describes one available vehicle-and-driver entry as a Gson bean plus a local selection flag.
 * branchId, vendorId, senderType and accessTypeConfig go both ways, and combinedFacility is only
 * written. The vehicle, check-in, device, mobile and driver fields are only read, when Gson
 * honours @Expose. isSelected has no @Expose, so in that mode it is left out of JSON and lives
 * only in memory.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableDriverModel {
    /**
     * branchId is an int here, unlike the String branchId of AddAdhocDetailsModel, and like
     * vendorId it is always written, as 0 when unset.
     */
    @Expose
    @SerializedName("branchId")
    private int branchId;
    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;
    /**
     * The read-only int IDs (vehicleId, checkInId and deviceId) stay 0 when the reply omits them.
     */
    @Expose(serialize = false)
    @SerializedName("vehicleId")
    private int vehicleId;
    @Expose(serialize = false)
    @SerializedName("checkInId")
    private int checkInId;
    @Expose(serialize = false)
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose(serialize = false)
    @SerializedName("vehicleNumber")
    private String vehicleNumber;
    @Expose(serialize = false)
    @SerializedName("vehicleModel")
    private String vehicleModel;
    @Expose(serialize = false)
    @SerializedName("driverName")
    private String driverName;
    @Expose(serialize = false)
    @SerializedName("deviceId")
    private int deviceId;
    @Expose
    @SerializedName("vendorId")
    private int vendorId;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;
    /**
     * Defaults to false on each new instance, including those Gson creates, so a freshly parsed
     * list starts with nothing selected.
     */
    private boolean isSelected;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getCheckInId() {
        return checkInId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSenderType() {
        return senderType;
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

    /**
     * Follows the bean naming for booleans, and setSelected writes the same field.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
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
