/*
 * Serves as both request and response for live tracking. vendorId and userId, the zone count,
 * status, message and the client branch object are read and written, while routeDetails and
 * totalNumberOfRoutes carry serialize = false and are only filled from the reply. With @Expose
 * honoured, serializing this object never sends the route list back.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveTrackingModel {

    @Expose
    @SerializedName("vendorId")
    private int vendorId;

    @Expose
    @SerializedName("userId")
    private int userId;

    @Expose(serialize = false)
    @SerializedName("routeDetails")
    private List<LiveTrackingRouteDetailModel> routeDetails;

    @Expose(serialize = false)
    @SerializedName("totalNumberOfRoutes")
    private int totalNumberOfRoutes;

    /**
     * totalNumberOfZone is a String, unlike the int totalNumberOfRoutes, so it can be null. Under
     * Gson's default skipping of nulls, it is sent only when it has been set.
     */
    @Expose
    @SerializedName("totalNumberOfZone")
    private String totalNumberOfZone;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO clientBranch;


    public String getMessage() {
        return message;
    }

    public List<LiveTrackingRouteDetailModel> getRouteDetails() {
        return routeDetails;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalNumberOfRoutes() {
        return totalNumberOfRoutes;
    }

    public String getTotalNumberOfZone() {
        return totalNumberOfZone;
    }

    public int getUserId() {
        return userId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return clientBranch;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRouteDetails(List<LiveTrackingRouteDetailModel> routeDetails) {
        this.routeDetails = routeDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalNumberOfRoutes(int totalNumberOfRoutes) {
        this.totalNumberOfRoutes = totalNumberOfRoutes;
    }

    public void setTotalNumberOfZone(String totalNumberOfZone) {
        this.totalNumberOfZone = totalNumberOfZone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO clientBranch) {
        this.clientBranch = clientBranch;
    }

}
