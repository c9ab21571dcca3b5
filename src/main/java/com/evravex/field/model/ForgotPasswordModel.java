/*
 * Bundles a request made of branchId, mobileNumber, senderType and accessTypeConfig, which Gson
 * both writes and reads, with a status string that is only read back from the response.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordModel {

    /**
     * serialize = false keeps status out of the outgoing JSON; it stays null until a response
     * carrying status is parsed into an instance.
     */
    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    /**
     * branchId is an int, so it is written as 0 when never set, because Gson serializes primitive
     * defaults; the String fields are left out when null under Gson's default settings.
     */
    @Expose
    @SerializedName("branchId")
    private int branchId;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("senderType")
    private String senderType;

    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;


    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStatus() {
        return status;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
