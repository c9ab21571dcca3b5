/*
 * Carries the details of one vehicle for an inspection: its number, id, model id, fuel and vehicle
 * type, plus the driver and vendor tied to it. Every field has @Expose(serialize = false), so with
 * a Gson that honours @Expose the object is filled from JSON but contributes nothing when
 * serialized.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InspectionVehicleApprovedDetailsModel {
    @Expose(serialize = false)
    @SerializedName("vehicleNumber")
    private String vehicleNumber;

    /**
     * The vehicle, driver and vendor ids are ints, so a missing or JSON-null key leaves 0 rather
     * than null. Callers cannot tell an absent id from a real 0 by the value alone.
     */
    @Expose(serialize = false)
    @SerializedName("vehicleId")
    private int vehicleId;

    @Expose(serialize = false)
    @SerializedName("driverName")
    private String driverName;

    @Expose(serialize = false)
    @SerializedName("driverId")
    private int driverId;

    /**
     * Unlike the other ids this one is a String, so it does not default to 0 and stays null when
     * the key is absent.
     */
    @Expose(serialize = false)
    @SerializedName("vehicleModelId")
    private String vehicleModelId;

    @Expose(serialize = false)
    @SerializedName("fuelType")
    private String fuelType;

    @Expose(serialize = false)
    @SerializedName("vendorId")
    private int vendorId;

    @Expose(serialize = false)
    @SerializedName("vendorName")
    private String vendorName;

    @Expose(serialize = false)
    @SerializedName("vehicleType")
    private String vehicleType;


    public int getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getFuelType() {
        return fuelType;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleModelId() {
        return vehicleModelId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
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

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleModelId(String vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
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
}
