/*
 * Request-only body with a route id, a combined facility and a user id. Every field is deserialize
 * = false, so a Gson that honors @Expose writes these fields into outgoing JSON but never fills
 * them from a reply. All three are Strings, and by Gson's default any that are null are left out
 * of the output.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RHMModel {

    @Expose(deserialize = false)
    @SerializedName("assignRouteId")
    private String assignRouteId;

    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose(deserialize = false)
    @SerializedName("userId")
    private String userId;

    public String getAssignRouteId() {
        return assignRouteId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getUserId() {
        return userId;
    }

    public void setAssignRouteId(String assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
