/*
 * Describes one route in a live-tracking reply: vehicle, driver, escort, vendor, trip and capacity
 * details plus a list of employee entries. Every field is @Expose with defaults and named by
 * @SerializedName, so Gson maps it in both directions. No method computes or checks anything: each
 * getter returns the stored value and each setter replaces it. Numeric fields default to 0 and the
 * rest to null when a key is absent.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubLiveTrackingRouteDetailModel {
    /**
     * The status, flag and type values in this class are free Strings; nothing here limits them to
     * a fixed set, so the caller handles any comparison.
     */
    @SerializedName("bucketStatus")
    @Expose
    private String bucketStatus;
    @SerializedName("vendorId")
    @Expose
    private int vendorId;
    @Expose
    @SerializedName("requestTypeForShift")
    private String requestTypeForShift;
    /**
     * The coordinates arrive as one String and are not split or parsed here; callers extract
     * latitude and longitude themselves.
     */
    @Expose
    @SerializedName("baseLatLong")
    private String baseLatLong;
    @Expose
    @SerializedName("escortRequired")
    private String escortRequired;
    @Expose
    @SerializedName("tripType")
    private String tripType;
    /**
     * The waypoints travel as a single String stored unchanged, and any list inside it has to be
     * parsed by the reader.
     */
    @Expose
    @SerializedName("waypoints")
    private String waypoints;
    @Expose
    @SerializedName("facilityName")
    private String facilityName;
    @SerializedName("boardedFlg")
    @Expose
    private String boardedFlg;
    /**
     * transportNumber, vehicleNumber, driverNumber and suggestiveVehicleNumber are all Strings, so
     * leading zeros or letters in them pass through unchanged.
     */
    @SerializedName("transportNumber")
    @Expose
    private String transportNumber;
    /**
     * The numeric ids and counts in this class are ints. A JSON value beyond the int range, or one
     * with a fraction, makes Gson fail the whole parse instead of storing a rounded number.
     */
    @SerializedName("deviceNumber")
    @Expose
    private int deviceNumber;
    /**
     * isSpecialRoute is an int while specialRouteIndFlg below is a String; the two are set
     * separately and nothing here keeps them in step.
     */
    @SerializedName("isSpecialRoute")
    @Expose
    private int isSpecialRoute;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("driverNumber")
    @Expose
    private String driverNumber;
    @Expose
    @SerializedName("vehicleId")
    private int vehicleId;
    @Expose
    @SerializedName("vehicleType")
    private String vehicleType;
    @Expose
    @SerializedName("specialRouteIndFlg")
    private String specialRouteIndFlg;
    @Expose
    @SerializedName("driverName")
    private String driverName;
    /**
     * The JSON key starts with a capital V while the field does not. Gson matches keys
     * case-sensitively, so a reply using "vendorName" would leave this null.
     */
    @Expose
    @SerializedName("VendorName")
    private String vendorName;
    @Expose
    @SerializedName("escortName")
    private String escortName;
    /**
     * The shift time is text, so ordering or comparing shifts needs parsing outside this class.
     */
    @SerializedName("shiftTime")
    @Expose
    private String shiftTime;
    @SerializedName("assignRouteId")
    @Expose
    private int assignRouteId;
    /**
     * Null when the key is absent, but an empty JSON array gives an empty list, so callers check
     * for both.
     */
    @SerializedName("empDetails")
    @Expose
    private List<LiveTrackingEmployeeDetailModel> empDetails;
    @SerializedName("routeId")
    @Expose
    private int routeId;
    /**
     * checkInVehicleType sits alongside vehicleType; both are stored independently and this class
     * does not choose between them.
     */
    @Expose
    @SerializedName("checkInVehicleType")
    private String checkInVehicleType;
    @Expose
    @SerializedName("routeType")
    private String routeType;
    @Expose
    @SerializedName("routeCabId")
    private String routeCabId;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    @SerializedName("tripStatus")
    @Expose
    private String tripStatus;
    /**
     * The date is kept as text with no parsing, so its format is whatever the reply carries.
     */
    @Expose
    @SerializedName("tripActualAssignDate")
    private String tripActualAssignDate;
    @Expose
    @SerializedName("suggestiveVehicleNumber")
    private String suggestiveVehicleNumber;
    /**
     * capacity and vehicleAvailableCapacity are separate values taken from the JSON; neither is
     * derived here from the other or from empDetails.
     */
    @Expose
    @SerializedName("capacity")
    private int capacity;
    @Expose
    @SerializedName("vehicleAvailableCapacity")
    private int vehicleAvailableCapacity;
    /**
     * Defaults to 0 when the reply lacks it, which callers cannot tell apart from an explicit 0.
     */
    @Expose
    @SerializedName("checkInId")
    private int checkInId;
    @Expose
    @SerializedName("vehicleStatus")
    private String vehicleStatus;

    @SerializedName("driverId")
    @Expose
    private int driverId;
    /**
     * Unlike driverId, the escort id is a String. It is read and written through
     * getmEscortCheckInID and setmEscortCheckInID, not through accessors named after the field,
     * while the JSON key stays "escortId".
     */
    @SerializedName("escortId")
    @Expose
    private String escortId;
    /**
     * The working hours are a String, not a number, so any arithmetic on them needs parsing first.
     */
    @SerializedName("perdayWorkingHours")
    @Expose
    private String perdayWorkingHours;

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public String getBaseLatLong() {
        return baseLatLong;
    }

    public String getBoardedFlg() {
        return boardedFlg;
    }

    public String getBucketStatus() {
        return bucketStatus;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getCheckInId() {
        return checkInId;
    }

    public String getCheckInVehicleType() {
        return checkInVehicleType;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public List<LiveTrackingEmployeeDetailModel> getEmpDetails() {
        return empDetails;
    }

    public String getEscortName() {
        return escortName;
    }

    public String getEscortRequired() {
        return escortRequired;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public int getIsSpecialRoute() {
        return isSpecialRoute;
    }

    public String getPerdayWorkingHours() {
        return perdayWorkingHours;
    }

    public String getRequestTypeForShift() {
        return requestTypeForShift;
    }

    public String getRouteCabId() {
        return routeCabId;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteType() {
        return routeType;
    }

    public String getShiftTime() {
        return shiftTime;
    }

    public String getSpecialRouteIndFlg() {
        return specialRouteIndFlg;
    }

    public String getSuggestiveVehicleNumber() {
        return suggestiveVehicleNumber;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    public String getTripActualAssignDate() {
        return tripActualAssignDate;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getTripType() {
        return tripType;
    }

    public int getVehicleAvailableCapacity() {
        return vehicleAvailableCapacity;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public int getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getWaypoints() {
        return waypoints;
    }

    /**
     * Returns escortId; the accessor name differs from both the field and the key, so search for
     * this name when tracing escort ids.
     */
    public String getmEscortCheckInID() {
        return escortId;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setBaseLatLong(String baseLatLong) {
        this.baseLatLong = baseLatLong;
    }

    public void setBoardedFlg(String boardedFlg) {
        this.boardedFlg = boardedFlg;
    }

    public void setBucketStatus(String bucketStatus) {
        this.bucketStatus = bucketStatus;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public void setCheckInVehicleType(String checkInVehicleType) {
        this.checkInVehicleType = checkInVehicleType;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setEmpDetails(List<LiveTrackingEmployeeDetailModel> empDetails) {
        this.empDetails = empDetails;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }

    public void setEscortRequired(String escortRequired) {
        this.escortRequired = escortRequired;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setIsSpecialRoute(int isSpecialRoute) {
        this.isSpecialRoute = isSpecialRoute;
    }

    public void setPerdayWorkingHours(String perdayWorkingHours) {
        this.perdayWorkingHours = perdayWorkingHours;
    }

    public void setRequestTypeForShift(String requestTypeForShift) {
        this.requestTypeForShift = requestTypeForShift;
    }

    public void setRouteCabId(String routeCabId) {
        this.routeCabId = routeCabId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setShiftTime(String shiftTime) {
        this.shiftTime = shiftTime;
    }

    public void setSpecialRouteIndFlg(String specialRouteIndFlg) {
        this.specialRouteIndFlg = specialRouteIndFlg;
    }

    public void setSuggestiveVehicleNumber(String suggestiveVehicleNumber) {
        this.suggestiveVehicleNumber = suggestiveVehicleNumber;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    public void setTripActualAssignDate(String tripActualAssignDate) {
        this.tripActualAssignDate = tripActualAssignDate;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setVehicleAvailableCapacity(int vehicleAvailableCapacity) {
        this.vehicleAvailableCapacity = vehicleAvailableCapacity;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setWaypoints(String waypoints) {
        this.waypoints = waypoints;
    }

    /**
     * Writes escortId and pairs with getmEscortCheckInID above.
     */
    public void setmEscortCheckInID(String escortId) {
        this.escortId = escortId;
    }



}
