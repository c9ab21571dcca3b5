/*
 * Wraps one vehicle id as {"vehicleId": n}, exposed both ways; EditEntityModel nests it under the
 * key "efmFmVehicleMaster".
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EFmFmVehicleMaster {

    @SerializedName(value = "vehicleId")
    @Expose
    private int vehicleId;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
