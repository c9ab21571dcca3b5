/*
 * Carries a sign-up exchange as one Gson-mapped object. The mobile number, branch code and device
 * details are sent out. branchId, the facility list and its flag are marked serialize = false, so
 * when @Expose is honoured they are filled only from a reply and never sent. Callers read the
 * reply through the getters after Gson fills the same class.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignUpModel {
@Expose
@SerializedName("mobileNumber")
private String mobileNumber;
@Expose
@SerializedName("status")
private String status;
@Expose
@SerializedName("branchCode")
private String branchCode;
/**
 * Left out of the request JSON; a reply without "branchId" leaves this field at 0.
 */
@Expose(serialize = false)
@SerializedName("branchId")
private int branchId;
@Expose
@SerializedName("imeiNumber")
private String imeiNumber;
@Expose
@SerializedName("deviceType")
private String deviceType;
@Expose
@SerializedName("deviceToken")
private String deviceToken;

    /**
     * The JSON key "multiplefacilties" must keep this exact spelling to match the incoming field.
     * Gson leaves the list null when the key is absent, so callers check it before iterating.
     */
    @Expose(serialize = false)
    @SerializedName("multiplefacilties")
    private List<MultiFacilityModel> multiplefacilties;

    /**
     * Defaults to false when the reply omits the key; its getter uses the is-prefix form for
     * booleans.
     */
    @Expose(serialize = false)
    @SerializedName("multiplefacilityFlg")
    private boolean multiplefacilityFlg;

    public String getBranchCode() {
        return branchCode;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<MultiFacilityModel> getMultiplefacilties() {
        return multiplefacilties;
    }

    public String getStatus() {
        return status;
    }

    public boolean isMultiplefacilityFlg() {
        return multiplefacilityFlg;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMultiplefacilityFlg(boolean multiplefacilityFlg) {
        this.multiplefacilityFlg = multiplefacilityFlg;
    }

    public void setMultiplefacilties(List<MultiFacilityModel> multiplefacilties) {
        this.multiplefacilties = multiplefacilties;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
