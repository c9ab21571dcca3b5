/*
 * Carries the four values of a vehicle inspection request. Every field is @Expose(deserialize =
 * false), so when Gson honors @Expose the fields are written out but never filled from parsed
 * JSON.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleInspectionReqModel {

    @SerializedName("combinedFacility")
    @Expose(deserialize = false)
    private String combinedFacility;

    @SerializedName("searchType")
    @Expose(deserialize = false)
    private String searchType;

    /**
     * userId and vendorId are primitive ints, so unset ones are sent as 0 rather than left out of
     * the JSON.
     */
    @SerializedName("userId")
    @Expose(deserialize = false)
    private int userId;

    @SerializedName("vendorId")
    @Expose(deserialize = false)
    private int vendorId;

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getSearchType() {
        return searchType;
    }

    public int getUserId() {
        return userId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
