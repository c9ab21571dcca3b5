/*
 * Carries a close-route call and its outcome in one Gson-mapped object; every field has a plain
 * @Expose, so each one is written and read in both directions. The same instance can hold the
 * request identifiers and, after a reply is parsed, the status, message and errorMessage. The
 * accessors only store and return values.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CloseRouteModel {

    /**
     * userId and assignRouteId are ints, so an unset object sends 0 for both, and parsed JSON
     * without these keys leaves them at 0.
     */
    @Expose
    @SerializedName("userId")
    private int userId;

    @Expose
    @SerializedName("assignRouteId")
    private int assignRouteId;

    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;

    /**
     * The branch object is nested as its own JSON object under this key and stays null when it is
     * not set or not present in the reply.
     */
    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * message and errorMessage are separate keys; this class neither merges them nor picks one
     * over the other.
     */
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getErrorMessage() {
        return errorMessage;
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

    public int getUserId() {
        return userId;
    }

    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }
}
