/*
 * Holds two strings, assignRouteId and isSpecialRoute, that plain @Expose lets Gson both write and
 * read when it honours the annotation. The accessors store and return them unchanged, with no
 * checks.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripSheetValuesModel {

    @SerializedName("assignRouteId")
    @Expose
    private String assignRouteId;
    @SerializedName("isSpecialRoute")
    @Expose
    private String isSpecialRoute;

    public String getAssignRouteId() {
        return assignRouteId;
    }

    public String getIsSpecialRoute() {
        return isSpecialRoute;
    }

    public void setAssignRouteId(String assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setIsSpecialRoute(String isSpecialRoute) {
        this.isSpecialRoute = isSpecialRoute;
    }
}
