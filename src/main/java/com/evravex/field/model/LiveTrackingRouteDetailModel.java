/*
 * Describes one route shown in live tracking: route id, name and cab id, vehicle number, int
 * care-related markers, vendor and rejection details, bucket status, availableSheet and trip
 * flags. Every JSON-backed field has a plain @Expose and so is both read and written.
 * mergeRouteSelect has no @Expose, so a Gson that honours @Expose leaves it out, and it holds only
 * what the app sets on it. Several accessors are named differently from their fields, so searching
 * by getter name can miss where a key is used.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTrackingRouteDetailModel {

    @Expose
    @SerializedName("routeId")
    private int routeId;

    @Expose
    @SerializedName("routeName")
    private String routeName;

    @Expose
    @SerializedName("routeCabId")
    private String routeCabId;


    /**
     * The JSON key starts with an upper-case N and the field matches it. The setter assigns
     * without "this" because its parameter, numberOfRoutes, differs in case; giving both the same
     * spelling would turn the assignment into a self-assignment.
     */
    @Expose
    @SerializedName("NumberOfRoutes")
    private int NumberOfRoutes;

    @Expose
    @SerializedName("vehicleNum")
    private String vehicleNum;

    /**
     * These are ints here, whereas the employee model holds the same keys as strings. A missing
     * key leaves 0.
     */
    @Expose
    @SerializedName("pragnentLady")
    private int pragnentLady;

    @Expose
    @SerializedName("physicallyChallenged")
    private int physicallyChallenged;

    @Expose
    @SerializedName("userEscortRequired")
    private int userEscortRequired;

    @Expose
    @SerializedName("isInjured")
    private int isInjured;

    @Expose
    @SerializedName("vendorName")
    private String vendorName;

    /**
     * This one field is reached through two accessor pairs, getRouteRejection/setRouteRejection
     * and getVendorRouteRejectOption/setVendorRouteRejectOption. A value set through either pair
     * is seen by both getters.
     */
    @Expose
    @SerializedName("vendorRouteRejectOption")
    private String vendorRouteRejectOption;

    @Expose
    @SerializedName("rejectedVendorId")
    private int rejectedVendorId;

    @Expose
    @SerializedName("bucketStatus")
    private String bucketStatus;

    /**
     * Callers reach this through getVehicleAvailableCapacity and setVehicleAvailableCapacity,
     * while the JSON key stays availableSheet.
     */
    @Expose
    @SerializedName("availableSheet")
    private int availableSheet;

    @Expose
    @SerializedName("isAssetTrip")
    private String isAssetTrip;

    @Expose
    @SerializedName("specialRouteIndFlg")
    private String specialRouteIndFlg;

    private int mergeRouteSelect;

    public String getBucketStatus() {
        return bucketStatus;
    }

    public String getIsAssetTrip() {
        return isAssetTrip;
    }

    public int getIsInjured() {
        return isInjured;
    }

    public int getMergeRouteSelect() {
        return mergeRouteSelect;
    }

    public int getNumberOfRoutes() {
        return NumberOfRoutes;
    }

    public int getPhysicallyChallenged() {
        return physicallyChallenged;
    }

    public int getPragnentLady() {
        return pragnentLady;
    }

    public int getRejectedVendorId() {
        return rejectedVendorId;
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

    public String getRouteRejection() {
        return vendorRouteRejectOption;
    }

    public String getSpecialRouteIndFlg() {
        return specialRouteIndFlg;
    }

    public int getUserEscortRequired() {
        return userEscortRequired;
    }

    public int getVehicleAvailableCapacity() {
        return availableSheet;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorRouteRejectOption() {
        return vendorRouteRejectOption;
    }

    public void setBucketStatus(String bucketStatus) {
        this.bucketStatus = bucketStatus;
    }

    public void setIsAssetTrip(String isAssetTrip) {
        this.isAssetTrip = isAssetTrip;
    }

    public void setIsInjured(int isInjured) {
        this.isInjured = isInjured;
    }

    public void setMergeRouteSelect(int mergeRouteSelect) {
        this.mergeRouteSelect = mergeRouteSelect;
    }

    public void setNumberOfRoutes(int numberOfRoutes) {
        NumberOfRoutes = numberOfRoutes;
    }

    public void setPhysicallyChallenged(int physicallyChallenged) {
        this.physicallyChallenged = physicallyChallenged;
    }

    public void setPragnentLady(int pragnentLady) {
        this.pragnentLady = pragnentLady;
    }

    public void setRejectedVendorId(int rejectedVendorId) {
        this.rejectedVendorId = rejectedVendorId;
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

    public void setRouteRejection(String vendorRouteRejectOption) {
        this.vendorRouteRejectOption = vendorRouteRejectOption;
    }

    public void setSpecialRouteIndFlg(String specialRouteIndFlg) {
        this.specialRouteIndFlg = specialRouteIndFlg;
    }

    public void setUserEscortRequired(int userEscortRequired) {
        this.userEscortRequired = userEscortRequired;
    }

    public void setVehicleAvailableCapacity(int availableSheet) {
        this.availableSheet = availableSheet;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorRouteRejectOption(String vendorRouteRejectOption) {
        this.vendorRouteRejectOption = vendorRouteRejectOption;
    }
}
