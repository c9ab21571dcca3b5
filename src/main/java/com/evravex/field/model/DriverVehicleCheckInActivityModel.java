/*
 * Carries a driver's vehicle check-in as a Gson-mapped object: user, vehicle, mobile, vendor,
 * device and facility values go out, and status and message come back. Every field has a plain
 * @Expose, so a Gson that honors that annotation both writes and reads each one under the key in
 * its @SerializedName. The getters and setters only store and return values, with no checks, so a
 * zero id or a null string passes through unchanged.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverVehicleCheckInActivityModel {

    /**
     * A primitive int, so a reply without a "userId" key leaves it at 0 rather than null.
     */
    @SerializedName(value = "userId")
    @Expose
    private int userId;
    @SerializedName(value = "vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName(value = "mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName(value = "vendorId")
    @Expose
    private int vendorId;
    @SerializedName(value = "deviceId")
    @Expose
    private String deviceId;
    /**
     * The JSON key is "isAcceptWarning" while the field and its accessors drop the "is" prefix.
     * Renaming the field keeps the wire key only as long as this annotation stays.
     */
    @SerializedName(value = "isAcceptWarning")
    @Expose
    private boolean acceptWarning;
    @SerializedName(value = "combinedFacility")
    @Expose
    private String combinedFacility;
    /**
     * Status and message are exposed in both directions like the rest, so a request built from
     * this object also sends whatever they hold. Under default Gson settings a null string is left
     * out of the JSON.
     */
    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "message")
    @Expose
    private String message;
    @SerializedName(value = "senderType")
    @Expose
    private String senderType;
    @SerializedName(value = "accessTypeConfig")
    @Expose
    private String accessTypeConfig;


    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public boolean isAcceptWarning() {
        return acceptWarning;
    }

    public void setAcceptWarning(boolean acceptWarning) {
        this.acceptWarning = acceptWarning;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
