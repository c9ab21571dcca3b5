/*
 * Bundles a user id, an assigned route id and the special-route marker into one Gson-mapped
 * object; all three fields are @Expose with defaults, so they are both sent and read.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialRouteModel {
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("assignRouteId")
    @Expose
    private int assignRouteId;
    /**
     * Kept as an int rather than a boolean, so any number in the JSON is stored as it is and a
     * missing key gives 0.
     */
    @SerializedName("isSpecialRoute")
    @Expose
    private int isSpecialRoute;

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public int getIsSpecialRoute() {
        return isSpecialRoute;
    }

    public int getUserId() {
        return userId;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setIsSpecialRoute(int isSpecialRoute) {
        this.isSpecialRoute = isSpecialRoute;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
