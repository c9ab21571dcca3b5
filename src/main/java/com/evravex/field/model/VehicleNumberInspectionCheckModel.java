/*
 * Models the JSON of a vehicle-number inspection check, with every field exposed in both
 * directions so the same object can be sent and parsed back. The identifier fields mix types:
 * branchId and userId are strings, while vendorId is a primitive int. The nested value under
 * "efmFmVehicleMaster" is held as an EFmFmVehicleMaster object, which Gson builds from that
 * class's own field mapping.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleNumberInspectionCheckModel {

    @SerializedName("branchId")
    @Expose
    private String branchId;

    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * An unset vendorId is written as 0. Unset string fields are null and, under Gson's default
     * settings, are left out of the JSON.
     */
    @SerializedName("vendorId")
    @Expose
    private int vendorId;

    @SerializedName("combinedFacility")
    @Expose
    private String combinedFacility;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Held as the raw string from the JSON; no parsing to a date happens here.
     */
    @SerializedName("inspectionDate")
    @Expose
    private String inspectionDate;

    /**
     * The field name differs from the JSON key "efmFmVehicleMaster", and the accessors follow the
     * key's spelling: getEfmFmVehicleMaster and setEfmFmVehicleMaster. The value is null when the
     * key is absent.
     */
    @SerializedName("efmFmVehicleMaster")
    @Expose
    private EFmFmVehicleMaster vehicleMaster;

    @SerializedName("senderType")
    @Expose
    private String senderType;

    @SerializedName("accessTypeConfig")
    @Expose
    private String accessTypeConfig;

    @SerializedName("cityName")
    @Expose
    private String cityName;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public EFmFmVehicleMaster getEfmFmVehicleMaster() {
        return vehicleMaster;
    }

    public String getInspectionDate() {
        return inspectionDate;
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

    public int getVendorId() {
        return vendorId;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setEfmFmVehicleMaster(EFmFmVehicleMaster vehicleMaster) {
        this.vehicleMaster = vehicleMaster;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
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

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
