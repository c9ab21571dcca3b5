/*
 * Wraps one route-assignment id so it nests as {"assignRouteId": n} inside a larger JSON body. It
 * is exposed both ways and is 0 when absent.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EFmFmAssignRoute {
    @SerializedName(value = "assignRouteId")
    @Expose
    private int assignRouteId;

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }
}
