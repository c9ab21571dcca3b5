/*
 * Holds one employee's entry in a trip: identity, address and location text, trip time stamps and
 * status. All of these are strings exactly as they appear in the JSON, with no parsing into dates
 * or numbers. Every field except waypointsList is both read and written by Gson. waypointsList is
 * only read from responses, so it never appears in JSON built from this object.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeTripDetailsModel {

    /**
     * Times are kept as raw strings; any comparison or formatting has to parse them elsewhere,
     * because this class does no conversion.
     */
    @Expose
    @SerializedName("tripTime")
    private String tripTime;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("employeeId")
    private String employeeId;

    @Expose
    @SerializedName("employeeNum")
    private String employeeNum;

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * emplatlng is one string as received, with no split or parse here.
     */
    @Expose
    @SerializedName("emplatlng")
    private String emplatlng;

    /**
     * cabReachedTime, actualUpTime, pickUpTime and pickedUpTime are four separate strings; nothing
     * in this class links, orders or checks them against one another.
     */
    @Expose
    @SerializedName("cabReachedTime")
    private String cabReachedTime;

    @Expose
    @SerializedName("actualUpTime")
    private String actualUpTime;

    @Expose
    @SerializedName("pickUpTime")
    private String pickUpTime;

    @Expose
    @SerializedName("pickedUpTime")
    private String pickedUpTime;

    /**
     * status is free text; no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("status")
    private String status;

    /*Way Points List*/
    @Expose(serialize = false)
    @SerializedName("waypointsList")
    private List<WayPointListModel> waypointsList;


    public String getActualUpTime() {
        return actualUpTime;
    }

    public String getAddress() {
        return address;
    }

    public String getCabReachedTime() {
        return cabReachedTime;
    }


    public String getEmplatlng() {
        return emplatlng;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public String getPickedUpTime() {
        return pickedUpTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTripTime() {
        return tripTime;
    }

    /**
     * Returns the list reference Gson built, with no copy, or null when the response had no
     * waypointsList key.
     */
    public List<WayPointListModel> getWaypointsList() {
        return waypointsList;
    }

    public void setActualUpTime(String actualUpTime) {
        this.actualUpTime = actualUpTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCabReachedTime(String cabReachedTime) {
        this.cabReachedTime = cabReachedTime;
    }


    public void setEmplatlng(String emplatlng) {
        this.emplatlng = emplatlng;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public void setPickedUpTime(String pickedUpTime) {
        this.pickedUpTime = pickedUpTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    /**
     * Stores the reference as given; since the field is never serialized, a list set here is not
     * sent.
     */
    public void setWaypointsList(List<WayPointListModel> waypointsList) {
        this.waypointsList = waypointsList;
    }

}
