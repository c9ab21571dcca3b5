/*
 * Holds one seat-capacity entry as Gson maps it to and from JSON, with all six fields exposed in
 * both directions.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleSeatCapacityModel {

    /**
     * Stored as a boxed Integer, so a missing key stays null, yet getCapacity returns int and
     * unboxes it. Call the getter only after capacity has been set or parsed, since unboxing null
     * throws NullPointerException.
     */
    @SerializedName("capacity")
    @Expose
    private Integer capacity;
    @SerializedName("combinedFacility")
    @Expose
    private String combinedFacility;
    /**
     * vehicleCapacityId follows the same rule as capacity. It is stored as an Integer but read
     * through an int getter, which throws NullPointerException while the value is null.
     */
    @SerializedName("vehicleCapacityId")
    @Expose
    private Integer vehicleCapacityId;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("vehicleTypeInfo")
    @Expose
    private String vehicleTypeInfo;
    @SerializedName("vendorId")
    @Expose
    private int vendorId;

    public int getCapacity() {
        return capacity;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public int getVehicleCapacityId() {
        return vehicleCapacityId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeInfo() {
        return vehicleTypeInfo;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setVehicleCapacityId(int vehicleCapacityId) {
        this.vehicleCapacityId = vehicleCapacityId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleTypeInfo(String vehicleTypeInfo) {
        this.vehicleTypeInfo = vehicleTypeInfo;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
