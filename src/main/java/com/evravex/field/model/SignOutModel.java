/*
 * Holds the branch id, user id, login type and status as one JSON object that Gson maps through
 * the @SerializedName keys. Every field is @Expose with defaults, so when Gson honours @Expose all
 * four fields are both written and read.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignOutModel {
@Expose
@SerializedName("branchId")
private int branchId;
@Expose
@SerializedName("status")
private String status;
/**
 * userId is an int, so a reply without this key leaves it at 0 rather than null.
 */
@Expose
@SerializedName("userId")
private int userId;

    @Expose
    @SerializedName("appLoginUserType")
    private String appLoginUserType;


    public String getAppLoginUserType() {
        return appLoginUserType;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setAppLoginUserType(String appLoginUserType) {
        this.appLoginUserType = appLoginUserType;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
