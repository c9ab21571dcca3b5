/*
 * Wraps a DynamicInspectionModel under the JSON key body. The wrapper is only read, because body
 * is marked serialize = false, so writing this object out yields no body.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenpactDynamicInspectionModel {
    @Expose(serialize = false)
    @SerializedName("body")
    private DynamicInspectionModel body;

    public DynamicInspectionModel getBody() {
        return body;
    }

    public void setBody(DynamicInspectionModel body) {
        this.body = body;
    }
}
