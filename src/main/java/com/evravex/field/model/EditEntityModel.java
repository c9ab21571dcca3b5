/*
 * Carries an edit keyed by a check-in id and reads back a status. Vehicle, driver and device ids
 * each travel wrapped in their own one-field object, alongside branch id, sender type and access
 * config, all exposed both ways; only status is read-only. A sent body looks like
 * {"efmFmVehicleMaster": {"vehicleId": 7}, "checkInId": 12, ...}, and any null wrapper is left out
 * under default Gson settings.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditEntityModel {

    /**
     * Read-only, so it is filled from the reply and never sent.
     */
    @SerializedName(value = "status")
    @Expose(serialize = false)
    private String status;

    @SerializedName(value = "efmFmVehicleMaster")
    @Expose
    private EFmFmVehicleMaster efmFmVehicleMaster;

    @SerializedName(value = "efmFmDriverMaster")
    @Expose
    private EFmFmDriverMaster efmFmDriverMaster;

    /**
     * This key starts with "eFm" while the two above use "efm". Each key must match the JSON
     * exactly, so the spellings cannot be unified without changing the wire format.
     */
    @SerializedName(value = "eFmFmDeviceMaster")
    @Expose
    private EFmFmDeviceMaster eFmFmDeviceMaster;


    @SerializedName(value = "branchId")
    @Expose
    private int branchId;

    /**
     * Sent as 0 if never set, because the field is an int.
     */
    @SerializedName(value = "checkInId")
    @Expose
    private int checkInId;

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

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public int getCheckInId() {
        return checkInId;
    }

    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public EFmFmDriverMaster getEfmFmDriverMaster() {
        return efmFmDriverMaster;
    }

    public void setEfmFmDriverMaster(EFmFmDriverMaster efmFmDriverMaster) {
        this.efmFmDriverMaster = efmFmDriverMaster;
    }

    public EFmFmVehicleMaster getEfmFmVehicleMaster() {
        return efmFmVehicleMaster;
    }

    public void setEfmFmVehicleMaster(EFmFmVehicleMaster efmFmVehicleMaster) {
        this.efmFmVehicleMaster = efmFmVehicleMaster;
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

    public EFmFmDeviceMaster geteFmFmDeviceMaster() {
        return eFmFmDeviceMaster;
    }

    public void seteFmFmDeviceMaster(EFmFmDeviceMaster eFmFmDeviceMaster) {
        this.eFmFmDeviceMaster = eFmFmDeviceMaster;
    }
}
