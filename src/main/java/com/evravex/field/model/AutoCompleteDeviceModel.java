/*
 * Carries a device lookup. The branch object, senderType and accessTypeConfig go both ways, while
 * deviceMobileNo and deviceId are only read from JSON when Gson honours @Expose.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoCompleteDeviceModel {
    @Expose(serialize = false)
    @SerializedName("deviceMobileNo")
    private String deviceMobileNo;
    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;
    /**
     * An int that stays 0 when the reply lacks deviceId, so a 0 here may mean the key was absent.
     */
    @Expose(serialize = false)
    @SerializedName("deviceId")
    private int deviceId;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceMobileNo() {
        return deviceMobileNo;
    }

    public String getSenderType() {
        return senderType;
    }

    /**
     * Accessor names put a lowercase e after get and set, as in geteFmFmClientBranchPO, matching
     * the field name's first letter.
     */
    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMobileNo(String deviceMobileNo) {
        this.deviceMobileNo = deviceMobileNo;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }
}
