/*
 * Pairs a driverId with a userId, a vendor object, combinedFacility, senderType and
 * accessTypeConfig, all of which Gson reads and writes. status and message are marked serialize =
 * false, so under excludeFieldsWithoutExposeAnnotation they are only filled from JSON. The getters
 * and setters copy values without checks.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverApprovalModel {
        @SerializedName("driverId")
        @Expose
        private int driverId;

        /**
         * A String here, so a JSON number sent for this key is kept as its text, for example 42
         * becomes "42".
         */
        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * The JSON key efmFmVendorMaster differs from the Java name. Only the annotation value
         * decides which key is read, and the field stays null when that key is missing.
         */
        @SerializedName("efmFmVendorMaster")
        @Expose
        private VendorMasterModel vendorMasterModel;

        @SerializedName("combinedFacility")
        @Expose
        private String combinedFacility;

        @Expose(serialize = false)
        @SerializedName("status")
        private String status;

        @Expose(serialize = false)
        @SerializedName("message")
        private String message;

        @SerializedName("senderType")
        @Expose
        private String senderType;

        @SerializedName("accessTypeConfig")
        @Expose
        private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public int getDriverId() {
        return driverId;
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

    public VendorMasterModel getVendorMasterModel() {
        return vendorMasterModel;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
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

    public void setVendorMasterModel(VendorMasterModel vendorMasterModel) {
        this.vendorMasterModel = vendorMasterModel;
    }
}
