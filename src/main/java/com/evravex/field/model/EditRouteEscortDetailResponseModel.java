/*
 * Holds one escort entry, the escort's check-in id and name, both read and written by Gson under
 * keys equal to the field names.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditRouteEscortDetailResponseModel {

    /**
     * A boxed Integer, so a missing or null JSON value leaves it null rather than 0; code unboxing
     * it must check for null first.
     */
    @Expose
    @SerializedName("escortCheckInId")
    private Integer escortCheckInId;

    @Expose
    @SerializedName("escortName")
    private String escortName;

    public Integer getEscortCheckInId() {
        return escortCheckInId;
    }

    public String getEscortName() {
        return escortName;
    }

    public void setEscortCheckInId(Integer escortCheckInId) {
        this.escortCheckInId = escortCheckInId;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }


}
