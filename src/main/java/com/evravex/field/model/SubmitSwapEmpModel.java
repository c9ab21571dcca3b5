/*
 * Carries a request to swap employees between two assigned routes, together with the reply, in one
 * Gson-mapped object. The request values are deserialize = false and only sent: the current and
 * selected route ids, user id, request ids and combined facility. Status, message and the two
 * available-capacity figures are serialize = false and only read back, while the branch object
 * goes both ways. When @Expose is honoured, the caller fills the request side, sends it, then
 * reads the reply fields from the object Gson builds.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitSwapEmpModel {

    @SerializedName("assignRouteId")
    @Expose(deserialize = false)
    private int assignRouteId;
    @SerializedName("userId")
    @Expose(deserialize = false)
    private String userId;
    /**
     * All request ids go in one String. This class does not join, split or check them, so the
     * caller builds the text in the expected form.
     */
    @SerializedName("requestIds")
    @Expose(deserialize = false)
    private String requestIds;
    @SerializedName("selectedAssignRouteId")
    @Expose(deserialize = false)
    private int selectedAssignRouteId;
    @SerializedName("eFmFmClientBranchPO")
    @Expose
    private EFmFmClientBranchPO mEFmFmClientBranchPO;
    @SerializedName("status")
    @Expose(serialize = false)
    private String status;
    /**
     * Both capacity values stay 0 if the reply omits them, and a value set locally is never sent.
     */
    @SerializedName("selectedRouteAvailableCapacity")
    @Expose(serialize = false)
    private int selectedRouteAvailableCapacity;
    @SerializedName("currentRouteAvailableCapacity")
    @Expose(serialize = false)
    private int currentRouteAvailableCapacity;
    @SerializedName("message")
    @Expose(serialize = false)
    private String message;
    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The selectedRouteAvailableCapacity
     */
    public int getSelectedRouteAvailableCapacity() {
        return selectedRouteAvailableCapacity;
    }

    /**
     * @param selectedRouteAvailableCapacity The selectedRouteAvailableCapacity
     */
    public void setSelectedRouteAvailableCapacity(int selectedRouteAvailableCapacity) {
        this.selectedRouteAvailableCapacity = selectedRouteAvailableCapacity;
    }

    /**
     * @return The currentRouteAvailableCapacity
     */
    public int getCurrentRouteAvailableCapacity() {
        return currentRouteAvailableCapacity;
    }

    /**
     * @param currentRouteAvailableCapacity The currentRouteAvailableCapacity
     */
    public void setCurrentRouteAvailableCapacity(int currentRouteAvailableCapacity) {
        this.currentRouteAvailableCapacity = currentRouteAvailableCapacity;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stays 0 when unset and is then sent as 0, since Gson cannot leave out an int field the way
     * it leaves out a null String.
     */
    public int getAssignRouteId() {
        return assignRouteId;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestIds() {
        return requestIds;
    }

    public void setRequestIds(String requestIds) {
        this.requestIds = requestIds;
    }

    public int getSelectedAssignRouteId() {
        return selectedAssignRouteId;
    }

    public void setSelectedAssignRouteId(int selectedAssignRouteId) {
        this.selectedAssignRouteId = selectedAssignRouteId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public EFmFmClientBranchPO getmEFmFmClientBranchPO() {
        return mEFmFmClientBranchPO;
    }

    public void setmEFmFmClientBranchPO(EFmFmClientBranchPO mEFmFmClientBranchPO) {
        this.mEFmFmClientBranchPO = mEFmFmClientBranchPO;
    }
}
