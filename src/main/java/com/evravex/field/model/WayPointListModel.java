/*
 * Holds one waypoint record read from JSON with Gson: a numeric location id plus string fields for
 * the location name, address, a "LatiLng" value, a "multipleReqId" and a travelled status. Each
 * field has a plain getter and setter, and the class holds no logic of its own.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WayPointListModel
{
    /**
     * With a Gson instance built using excludeFieldsWithoutExposeAnnotation, serialize = false
     * means these fields are filled when JSON is read but left out when an object is written back
     * to JSON; SerializedName ties each field to the JSON key shown, so renaming a Java field does
     * not change the key it reads.
     */
    @Expose(serialize = false) @SerializedName("LocationId") private int locationId;
    @Expose(serialize = false) @SerializedName("LatiLng") private String latiLng;
    @Expose(serialize = false) @SerializedName("LocationName") private String locationName;
    @Expose(serialize = false) @SerializedName("LocationAddress") private String locationAddress;
    @Expose(serialize = false) @SerializedName("multipleReqId") private String multipleReqId;
    @Expose(serialize = false) @SerializedName("travelledStatus") private String travelledStatus;

    public String getMultipleReqId() {
        return multipleReqId;
    }

    public void setMultipleReqId(String multipleReqId) {
        this.multipleReqId = multipleReqId;
    }

    public String getTravelledStatus() {
        return travelledStatus;
    }

    public void setTravelledStatus(String travelledStatus) {
        this.travelledStatus = travelledStatus;
    }

    public String getLatiLng() {
        return latiLng;
    }

    public void setLatiLng(String latiLng) {
        this.latiLng = latiLng;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
