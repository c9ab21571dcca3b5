/*
 * Holds one check-in entry as Gson reads it from JSON: a check-in id tied to a driver, vehicle,
 * vendor and device, given by numeric ids plus readable text for the driver, vehicle and device.
 * Each field carries a plain @Expose, so when Gson honours @Expose every field is both read and
 * written, under a JSON key equal to its field name. Instances are what fills the checkInList of
 * EditRouteRequestModel.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditRouteCheckInListResponseModel {

    /**
     * The int ids stay 0 when their key is missing from the JSON, so a 0 cannot be told apart from
     * an absent id; the String fields stay null instead.
     */
    @Expose
    @SerializedName("checkInId")
    private int checkInId;

    @Expose
    @SerializedName("driverId")
    private int driverId;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;

    @Expose
    @SerializedName("vendorId")
    private int vendorId;

    @Expose
    @SerializedName("driverName")
    private String driverName;

    @Expose
    @SerializedName("vehicleId")
    private int vehicleId;

    @Expose
    @SerializedName("deviceId")
    private int deviceId;

    @Expose
    @SerializedName("deviceNumber")
    private String deviceNumber;


    /**
     * Getters and setters only copy the value in or out; no field is checked or changed on the
     * way.
     */
    public int getCheckInId() {
        return checkInId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }


}
