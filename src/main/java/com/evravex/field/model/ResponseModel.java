/*
 * General reply holder. status, inspectionId and message are read from JSON but never written,
 * while inputInvalid has a plain @Expose and is the only field that goes both ways. Setters exist
 * for all four, but setting status, inspectionId or message changes only local state, because
 * those fields are never serialized.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseModel {

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    /**
     * inspectionId is an int, so a reply without it reads as 0 instead of null.
     */
    @Expose(serialize = false)
    @SerializedName("inspectionId")
    private int inspectionId;

    @Expose
    @SerializedName("inputInvalid")
    private String inputInvalid;

    @Expose(serialize = false)
    @SerializedName("message")
    private String message;

    public String getInputInvalid() {
        return inputInvalid;
    }

    public int getInspectionId() {
        return inspectionId;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setInputInvalid(String inputInvalid) {
        this.inputInvalid = inputInvalid;
    }

    public void setInspectionId(int inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
