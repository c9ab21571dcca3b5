/*
 * Holds a tracking request and its reply in one Gson-mapped object. The six fields marked with
 * plain @Expose are both sent and read back. The six marked serialize = false are strings that
 * only come from the reply. Because the two directions share fields, parsing a reply into an
 * existing instance replaces any both-way value whose key the reply contains.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndividualLiveTrackingModel {
    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public String getBaseLatLong() {
        return baseLatLong;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCurrentCabLatiLongi() {
        return currentCabLatiLongi;
    }

    public List<EmployeeTripDetailsModel> getEmpDetails() {
        return empDetails;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getLocationFlg() {
        return locationFlg;
    }

    public String getSenderType() {
        return senderType;
    }

    public int getUserId() {
        return userId;
    }

    public String getWaypoints() {
        return waypoints;
    }

    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setBaseLatLong(String baseLatLong) {
        this.baseLatLong = baseLatLong;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCurrentCabLatiLongi(String currentCabLatiLongi) {
        this.currentCabLatiLongi = currentCabLatiLongi;
    }

    public void setEmpDetails(List<EmployeeTripDetailsModel> empDetails) {
        this.empDetails = empDetails;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setLocationFlg(String locationFlg) {
        this.locationFlg = locationFlg;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWaypoints(String waypoints) {
        this.waypoints = waypoints;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }

    @Expose
    @SerializedName("userId")
    private int userId;

    /**
     * Reply-only. These location, branch and flag strings are kept exactly as received, and
     * nothing in this class parses them.
     */
    @Expose(serialize = false)
    @SerializedName("waypoints")
    private String waypoints;

    @Expose(serialize = false)
    @SerializedName("branchName")
    private String branchName;

    /**
     * A both-way object field. Gson nests that object's own exposed fields under this single key.
     */
    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;

    @Expose(serialize = false)
    @SerializedName("baseLatLong")
    private String baseLatLong;

    @Expose(serialize = false)
    @SerializedName("facilityName")
    private String facilityName;

    @Expose
    @SerializedName("senderType")
    private String senderType;

    @Expose(serialize = false)
    @SerializedName("locationFlg")
    private String locationFlg;

    /**
     * Sent and read back. The list is serialized element by element using the rules of its element
     * type, and a null list is left out of the output by Gson's default settings.
     */
    @Expose
    @SerializedName("empDetails")
    private List<EmployeeTripDetailsModel> empDetails;

    @Expose(serialize = false)
    @SerializedName("currentCabLatiLongi")
    private String currentCabLatiLongi;

    /**
     * A both-way int. A reply without assignRouteId keeps whatever the instance already held,
     * which is 0 on a new object.
     */
    @Expose
    @SerializedName("assignRouteId")
    private int assignRouteId;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

}
