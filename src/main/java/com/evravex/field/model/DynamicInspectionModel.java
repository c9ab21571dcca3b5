/*
 * Wraps the reply for an inspection form: a numeric code, a message and the form itself under
 * "data". All three are read-only, so they are filled when Gson parses the reply and never written
 * out.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DynamicInspectionModel {

    /**
     * Stays 0 when the reply has no "code" key.
     */
    @SerializedName(value = "code")
    @Expose(serialize = false)
    private int code;

    @SerializedName(value = "message")
    @Expose(serialize = false)
    private String message;

    @SerializedName(value = "data")
    @Expose(serialize = false)
    private DynamicInspectionFormModel data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DynamicInspectionFormModel getData() {
        return data;
    }

    public void setData(DynamicInspectionFormModel data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
