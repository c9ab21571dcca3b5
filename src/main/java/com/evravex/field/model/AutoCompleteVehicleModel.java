/*
 * Carries a vehicle lookup as a Gson bean. vendorId, the branch object, senderType and
 * accessTypeConfig are exposed both ways, while vendorName, vehicleId and vehicleNumber are
 * read-only under the @Expose directions. A request built here sends the filter fields, and the
 * reply fills in the vehicle fields.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoCompleteVehicleModel {
    /**
     * An int, so an unset vendorId is serialized as 0 rather than omitted, unlike the null
     * strings.
     */
    @Expose
    @SerializedName("vendorId")
    private int vendorId;
    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;
    /**
     * Read-only even though vendorId goes both ways, so a name set locally through setVendorName
     * is not sent when the expose rules apply.
     */
    @Expose(serialize = false)
    @SerializedName("vendorName")
    private String vendorName;
    /**
     * 0 when the reply omits vehicleId.
     */
    @Expose(serialize = false)
    @SerializedName("vehicleId")
    private int vehicleId;
    @Expose(serialize = false)
    @SerializedName("vehicleNumber")
    private String vehicleNumber;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getSenderType() {
        return senderType;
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

    public String getVendorName() {
        return vendorName;
    }

    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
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

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }
}
