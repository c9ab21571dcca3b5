/*
 * Holds one employee on a live-tracked trip: identity and address, boarding and coming status,
 * trip and pickup times, request details and colour, care-related flags, area, facility and the
 * trip detail id. All fields carry a plain @Expose, so Gson both reads and writes each of them.
 * The getters and setters only pass values through with no checks, so any conversion or validation
 * happens in the code that uses them.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTrackingEmployeeDetailModel {

    /**
     * employeeId is a String here, while requestId and tripDetailId are ints. Code that matches
     * employees by this id compares strings, so "12" and "012" count as different.
     */
    @Expose
    @SerializedName("employeeId")
    private String employeeId;

    @Expose
    @SerializedName("employeeNumber")
    private String employeeNumber;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * boardedFlg and boardedStatus are separate keys and are kept exactly as received. Nothing
     * keeps them in step, so setting one leaves the other unchanged.
     */
    @Expose
    @SerializedName("boardedFlg")
    private String boardedFlg;

    @Expose
    @SerializedName("tripTime")
    private String tripTime;

    @Expose
    @SerializedName("boardedStatus")
    private String boardedStatus;

    /**
     * gender is an int code, so a missing key leaves 0, which cannot be told apart from a sent 0.
     */
    @Expose
    @SerializedName("gender")
    private int gender;

    @Expose
    @SerializedName("empComingStatus")
    private String empComingStatus;

    @Expose
    @SerializedName("requestType")
    private String requestType;

    @Expose
    @SerializedName("tripType")
    private String tripType;

    /**
     * requestColor is kept as the raw string from JSON with no colour parsing, so a caller turning
     * it into a colour must handle null and malformed values.
     */
    @Expose
    @SerializedName("requestColor")
    private String requestColor;

    @Expose
    @SerializedName("requestId")
    private int requestId;

    /**
     * isInjured, pragnentLady and physicallyChallenged are strings in this model, while the route
     * model holds the same keys as ints. When Gson reads a JSON number into one of these fields it
     * stores the number's text, so 1 becomes "1".
     */
    @Expose
    @SerializedName("isInjured")
    private String isInjured;

    @Expose
    @SerializedName("pragnentLady")
    private String pragnentLady;

    @Expose
    @SerializedName("physicallyChallenged")
    private String physicallyChallenged;

    /**
     * Times are kept as strings with no parsing, so their format is whatever the JSON carried.
     */
    @Expose
    @SerializedName("pickUpTime")
    private String pickUpTime;

    @Expose
    @SerializedName("empArea")
    private String empArea;

    @Expose
    @SerializedName("facilityName")
    private String facilityName;

    @Expose
    @SerializedName("tripDetailId")
    private int tripDetailId;


    public String getAddress() {
        return address;
    }

    public String getBoardedFlg() {
        return boardedFlg;
    }

    public String getBoardedStatus() {
        return boardedStatus;
    }

    public String getEmpArea() {
        return empArea;
    }

    public String getEmpComingStatus() {
        return empComingStatus;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public int getGender() {
        return gender;
    }

    public String getIsInjured() {
        return isInjured;
    }

    public String getName() {
        return name;
    }

    public String getPhysicallyChallenged() {
        return physicallyChallenged;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public String getPragnentLady() {
        return pragnentLady;
    }

    public String getRequestColor() {
        return requestColor;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getRequestType() {
        return requestType;
    }

    public int getTripDetailId() {
        return tripDetailId;
    }

    public String getTripTime() {
        return tripTime;
    }

    public String getTripType() {
        return tripType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBoardedFlg(String boardedFlg) {
        this.boardedFlg = boardedFlg;
    }

    public void setBoardedStatus(String boardedStatus) {
        this.boardedStatus = boardedStatus;
    }

    public void setEmpArea(String empArea) {
        this.empArea = empArea;
    }

    public void setEmpComingStatus(String empComingStatus) {
        this.empComingStatus = empComingStatus;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsInjured(String isInjured) {
        this.isInjured = isInjured;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhysicallyChallenged(String physicallyChallenged) {
        this.physicallyChallenged = physicallyChallenged;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public void setPragnentLady(String pragnentLady) {
        this.pragnentLady = pragnentLady;
    }

    public void setRequestColor(String requestColor) {
        this.requestColor = requestColor;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setTripDetailId(int tripDetailId) {
        this.tripDetailId = tripDetailId;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

}
