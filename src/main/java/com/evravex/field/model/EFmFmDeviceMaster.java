/*
 * Wraps one device id as {"deviceId": n} for nesting; it is an int here, while
 * DriverVehicleCheckInActivityModel holds deviceId as a String.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EFmFmDeviceMaster {
    @SerializedName(value = "deviceId")
    @Expose
    private int deviceId;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
