/*
 * Holds a facility id and name that pass to and from JSON, plus a selection flag that is kept only
 * in memory.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiFacilityModel {

    @Expose
    @SerializedName("facilityId")
    private int facilityId;
    @Expose
    @SerializedName("facilityName")
    private String facilityName;
    private boolean selected = false;

    public int getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
