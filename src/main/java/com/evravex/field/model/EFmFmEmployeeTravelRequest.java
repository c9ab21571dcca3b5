/*
 * Wraps one request id as {"requestId": n}, exposed both ways; an unset or missing value is 0
 * because the field is a primitive int.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EFmFmEmployeeTravelRequest {
    @SerializedName(value = "requestId")
    @Expose
    private int requestId;

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
