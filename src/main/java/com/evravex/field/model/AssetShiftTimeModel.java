/*
 * Serves as both a request and a reply for shift times. userId, tripType and combinedFacility are
 * written out, and the shift list of ShiftTimeModel entries is read back, when Gson honours the
 * @Expose directions.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetShiftTimeModel {
    /**
     * Null, not empty, when the reply lacks a shift key, so callers check it before iterating.
     */
    @Expose(serialize = false)
    @SerializedName("shift")
    private List<ShiftTimeModel> shift;
    @Expose(deserialize = false)
    @SerializedName("userId")
    private String userId;
    @Expose(deserialize = false)
    @SerializedName("tripType")
    private String tripType;
    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public List<ShiftTimeModel> getShift() {
        return shift;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUserId() {
        return userId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setShift(List<ShiftTimeModel> shift) {
        this.shift = shift;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
