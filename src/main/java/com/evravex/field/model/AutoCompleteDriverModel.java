/*
 * Carries a driver lookup as a Gson bean. vendorId, the branch object, senderType and
 * accessTypeConfig are exposed both ways, while driverId, driverName and driverMobileNo are
 * read-only under the @Expose directions. A request built here sends the filter fields, and the
 * reply fills in the driver fields.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoCompleteDriverModel {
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
     * 0 when the reply omits driverId.
     */
    @Expose(serialize = false)
    @SerializedName("driverId")
    private int driverId;
    @Expose(serialize = false)
    @SerializedName("driverName")
    private String driverName;
    @Expose(serialize = false)
    @SerializedName("driverMobileNo")
    private String driverMobileNo;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverMobileNo() {
        return driverMobileNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getSenderType() {
        return senderType;
    }

    public int getVendorId() {
        return vendorId;
    }

    /**
     * Named with a lowercase e after get, matching the field name's first letter.
     */
    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverMobileNo(String driverMobileNo) {
        this.driverMobileNo = driverMobileNo;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }
}
