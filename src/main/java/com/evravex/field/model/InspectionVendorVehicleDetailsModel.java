/*
 * Describes a vehicle and its driver for a vendor, together with a check-in id, in a form Gson
 * both reads and writes. Only vehicleId is marked serialize = false, so with @Expose honoured the
 * other five fields go out in JSON, while vehicleId is received but never sent.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InspectionVendorVehicleDetailsModel {

    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;

    @Expose(serialize = false)
    @SerializedName("vehicleId")
    private int vehicleId;

    @Expose
    @SerializedName("vehicleType")
    private String vehicleType;

    /**
     * As an int, checkInId is written even when it was never set, so an unset instance sends
     * checkInId 0. Unset string fields are left out under Gson's default handling of nulls.
     */
    @Expose
    @SerializedName("checkInId")
    private int checkInId;

    @Expose
    @SerializedName("driverId")
    private int driverId;

    @Expose
    @SerializedName("driverName")
    private String driverName;


    public int getCheckInId() {
        return checkInId;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
