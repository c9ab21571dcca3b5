/*
 * Serves as both the request and the reply for a checklist's inspection types. Under a Gson that
 * honors @Expose, checkListId and userId are write-only (deserialize = false) and go out in the
 * request. Status, message and the inspectionTypes list are read-only and are filled from the
 * reply.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicInspectionListModel {

    @SerializedName(value = "status")
    @Expose(serialize = false)
    private String status;

    @SerializedName(value = "inspectionTypes")
    @Expose(serialize = false)
    private List<InspectionTypeModel> inspectionTypes;

    @SerializedName(value = "message")
    @Expose(serialize = false)
    private String message;

    /**
     * Travels as a string and is sent exactly as set.
     */
    @SerializedName(value = "checkListId")
    @Expose(deserialize = false)
    private String checkListId;

    /**
     * Sent as 0 when never set, because an int cannot be null.
     */
    @SerializedName(value = "userId")
    @Expose(deserialize = false)
    private int userId;

    public String getCheckListId() {
        return checkListId;
    }

    public void setCheckListId(String checkListId) {
        this.checkListId = checkListId;
    }

    public List<InspectionTypeModel> getInspectionTypes() {
        return inspectionTypes;
    }

    public void setInspectionTypes(List<InspectionTypeModel> inspectionTypes) {
        this.inspectionTypes = inspectionTypes;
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
