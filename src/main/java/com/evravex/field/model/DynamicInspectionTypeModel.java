/*
 * Serves as both the request and the reply for the list of checklists. userId and combinedFacility
 * are write-only and are sent, while checkList, message and status are read-only and are filled
 * from the reply. Each checkList element is a DynamicCheckListModel, which is parsed but never
 * written back.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicInspectionTypeModel {

    @SerializedName(value = "checkList")
    @Expose(serialize = false)
    private List<DynamicCheckListModel> checkList;

    @SerializedName(value = "message")
    @Expose(serialize = false)
    private String message;

    @SerializedName(value = "status")
    @Expose(serialize = false)
    private String status;

    @SerializedName(value = "userId")
    @Expose(deserialize = false)
    private int userId;

    /**
     * A string on the wire under the same JSON key that DriverVehicleCheckInActivityModel exposes
     * both ways.
     */
    @SerializedName(value = "combinedFacility")
    @Expose(deserialize = false)
    private String combinedFacility;

    public List<DynamicCheckListModel> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<DynamicCheckListModel> checkList) {
        this.checkList = checkList;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
