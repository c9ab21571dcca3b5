/*
 * Wraps one zone id as {"zoneId": n}, exposed both ways and nested by EFmFmRouteAreaMapping.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EFmFmZoneMaster {
    @SerializedName(value = "zoneId")
    @Expose
    private int zoneId;

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
