/*
 * Holds a combined facility entry with its city, branch and user, all as Strings exposed to Gson
 * in both directions. No accessor converts or checks a value, so an absent key leaves its field
 * null.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CombineFacilityModel {

    /**
     * combinedFacility is kept as one String and is not parsed or split by this class.
     */
    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose
    @SerializedName("cityName")
    private String cityName;

    @Expose
    @SerializedName("branchId")
    private String branchId;

    @Expose
    @SerializedName("userId")
    private String userId;

    public String getBranchId() {
        return branchId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getUserId() {
        return userId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
