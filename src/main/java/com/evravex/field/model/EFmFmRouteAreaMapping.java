/*
 * Nests a zone under "eFmFmZoneMaster", so the JSON reads {"eFmFmZoneMaster": {"zoneId": n}}. The
 * accessor names keep the lowercase e after get and set, and the nested object stays null until it
 * is set or parsed.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EFmFmRouteAreaMapping {
    @SerializedName(value = "eFmFmZoneMaster")
    @Expose
    private EFmFmZoneMaster eFmFmZoneMaster;

    public EFmFmZoneMaster geteFmFmZoneMaster() {
        return eFmFmZoneMaster;
    }

    public void seteFmFmZoneMaster(EFmFmZoneMaster eFmFmZoneMaster) {
        this.eFmFmZoneMaster = eFmFmZoneMaster;
    }
}
