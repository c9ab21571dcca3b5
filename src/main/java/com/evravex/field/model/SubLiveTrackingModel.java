/*
 * Serves as both the query and the reply for a live-tracking lookup, with each field's direction
 * set by @Expose. searchText, time, toDate, tripType and vendorId are deserialize = false and only
 * go out. totalRoutes and routeDetails are serialize = false and only come back, and the rest
 * travel both ways. When @Expose is honoured, the caller fills the query fields, sends the object,
 * and reads the route list from the object Gson builds from the reply.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubLiveTrackingModel {

    @SerializedName("assignRouteId")
    @Expose
    private int assignRouteId;
    /**
     * Unlike the int user ids in SignOutModel and StartTripModel, this id is a String, so it is
     * written to JSON as quoted text.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * Filled only from the reply and stays 0 when the key is missing. It is not computed from
     * routeDetails.size(), so the two can differ.
     */
    @Expose(serialize = false)
    @SerializedName("totalRoutes")
    private int totalRoutes;
    @Expose
    @SerializedName("searchType")
    private String searchType;
    @Expose(deserialize = false)
    @SerializedName("searchText")
    private String searchText;
    @Expose(deserialize = false)
    @SerializedName("time")
    private String time;
    /**
     * Null when the reply lacks "routeDetails"; each element is parsed with the keys of
     * SubLiveTrackingRouteDetailModel.
     */
    @SerializedName("routeDetails")
    @Expose(serialize = false)
    private List<SubLiveTrackingRouteDetailModel> routeDetails;
    /**
     * A missing key in a reply leaves this false, and false is still written when sending, since
     * primitive fields are never null.
     */
    @Expose
    @SerializedName("advanceFlag")
    private boolean advanceFlag;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    @Expose(deserialize = false)
    @SerializedName("toDate")
    private String toDate;
    @Expose(deserialize = false)
    @SerializedName("tripType")
    private String tripType;
    /**
     * 0 is both the default and the value sent when no shift is set.
     */
    @Expose
    @SerializedName("shiftId")
    private int shiftId;
    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;
    @Expose
    @SerializedName("eFmFmRouteAreaMapping")
    private EFmFmRouteAreaMapping eFmFmRouteAreaMapping;
    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;

    /**
     * Sent but never read back; a reply containing vendorId leaves this field untouched.
     */
    @Expose(deserialize = false)
    @SerializedName("vendorId")
    private int vendorId;

    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public List<SubLiveTrackingRouteDetailModel> getRouteDetails() {
        return routeDetails;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSenderType() {
        return senderType;
    }

    public int getShiftId() {
        return shiftId;
    }

    public String getTime() {
        return time;
    }

    public String getToDate() {
        return toDate;
    }

    public int getTotalRoutes() {
        return totalRoutes;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUserId() {
        return userId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public EFmFmRouteAreaMapping geteFmFmRouteAreaMapping() {
        return eFmFmRouteAreaMapping;
    }

    public boolean isAdvanceFlag() {
        return advanceFlag;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAdvanceFlag(boolean advanceFlag) {
        this.advanceFlag = advanceFlag;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setRouteDetails(List<SubLiveTrackingRouteDetailModel> routeDetails) {
        this.routeDetails = routeDetails;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTotalRoutes(int totalRoutes) {
        this.totalRoutes = totalRoutes;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }

    public void seteFmFmRouteAreaMapping(EFmFmRouteAreaMapping eFmFmRouteAreaMapping) {
        this.eFmFmRouteAreaMapping = eFmFmRouteAreaMapping;
    }

}
