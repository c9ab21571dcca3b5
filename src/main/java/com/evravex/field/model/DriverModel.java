/*
 * Describes a driver for a request and reads extra details back. vendorId, status, branchId,
 * profilePic, senderType and accessTypeConfig are both written and read. driverId, mobileNumber
 * and driverFirstName are marked serialize = false, so when Gson honours @Expose they are only
 * filled from JSON. The accessors do nothing beyond assigning and returning.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverModel {
    @SerializedName("vendorId")
    @Expose
    private int vendorId;
    @Expose(serialize = false)
    @SerializedName("driverId")
    private int driverId;
    /**
     * Serialized as well as parsed here, unlike the read-only status in DriverApprovalModel.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @SerializedName("branchId")
    @Expose
    private int branchId;
    /**
     * Read-only on the wire like driverId; kept as a String, so leading zeros are preserved.
     */
    @Expose(serialize = false)
    @SerializedName("mobileNumber")
    private String mobileNumber;
    /**
     * Plain text passed through unchanged; nothing here checks or decodes its contents.
     */
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @Expose(serialize = false)
    @SerializedName("driverFirstName")
    private String driverFirstName;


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

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStatus() {
        return status;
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

    public void setDriverFirstName(String driverFirstName) {
        this.driverFirstName = driverFirstName;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
