/*
 * Wraps one driver id as {"driverId": n}, exposed both ways; EditEntityModel nests it under the
 * key "efmFmDriverMaster".
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EFmFmDriverMaster {
    @SerializedName(value = "driverId")
    @Expose
    private int driverId;

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }
}
