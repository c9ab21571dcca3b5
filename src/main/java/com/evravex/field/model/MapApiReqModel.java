/*
 * Uses one object for both sides of a map request. The eight request fields are marked deserialize
 * = false and the four reply fields are marked serialize = false. With @Expose honoured, the
 * request fields go out and are ignored in the reply, while message, status, data and
 * latitudeLongitudeList are only read in. Origin, destination and waypoints travel as plain
 * strings, so any formatting of coordinates must happen before they are set.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapApiReqModel {

    @SerializedName("requestFrom")
    @Expose(deserialize = false)
    private String requestFrom;

    @SerializedName("operation")
    @Expose(deserialize = false)
    private String operation;

    /**
     * assignRouteId is an int, so it is always sent; a request that never sets it sends
     * assignRouteId 0.
     */
    @SerializedName("assignRouteId")
    @Expose(deserialize = false)
    private int assignRouteId;

    /**
     * branchId is a String here, unlike the int branchId in the login model, so a number must be
     * turned into text before it is set; for example, 5 becomes "5".
     */
    @SerializedName("branchId")
    @Expose(deserialize = false)
    private String branchId;

    @SerializedName("origin")
    @Expose(deserialize = false)
    private String origin;

    @SerializedName("destination")
    @Expose(deserialize = false)
    private String destination;

    @SerializedName("waypoints")
    @Expose(deserialize = false)
    private String waypoints;

    @SerializedName("uriString")
    @Expose(deserialize = false)
    private String uriString;


    /**
     * None of the request fields is read during parsing, so an instance Gson parses from a reply
     * leaves them null and assignRouteId 0.
     */
    @SerializedName("message")
    @Expose(serialize = false)
    private String message;

    @SerializedName("status")
    @Expose(serialize = false)
    private String status;

    @SerializedName("data")
    @Expose(serialize = false)
    private String data;

    /**
     * Each entry is one string exactly as received. The list is null when the key is missing, and
     * the getter returns this same list rather than a copy.
     */
    @SerializedName("latitudeLongitudeList")
    @Expose(serialize = false)
    private List<String> latitudeLongitudeList;


    public int getAssignRouteId() {
        return assignRouteId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getData() {
        return data;
    }

    public String getDestination() {
        return destination;
    }

    public List<String> getLatitudeLongitudeList() {
        return latitudeLongitudeList;
    }

    public String getMessage() {
        return message;
    }

    public String getOperation() {
        return operation;
    }

    public String getOrigin() {
        return origin;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public String getStatus() {
        return status;
    }

    public String getUriString() {
        return uriString;
    }

    public String getWaypoints() {
        return waypoints;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setLatitudeLongitudeList(List<String> latitudeLongitudeList) {
        this.latitudeLongitudeList = latitudeLongitudeList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    public void setWaypoints(String waypoints) {
        this.waypoints = waypoints;
    }

}
