/*
 * Holds inspection settings read from JSON with Gson: whether an inspection form is needed, a
 * dynamic inspection name and an extra penalty name, all kept as strings with plain getters and
 * setters.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class inspectionDetailsModel
{
    /**
     * The "needed" flag is a string rather than a boolean, so callers must compare its text and
     * cannot test it directly as true or false; like the other fields it is read from JSON but,
     * under Gson's expose-only mode, never written back.
     */
    @Expose(serialize = false) @SerializedName("inspectionFormNeeded") private String inspectionFormNeeded;
    @Expose(serialize = false ) @SerializedName("dynamicInspectionName") private String dynamicInspectionName;
    @Expose(serialize = false) @SerializedName("extraPenaltyName") private String extraPenaltyName;


    public String getExtraPenaltyName() {
        return extraPenaltyName;
    }

    public void setExtraPenaltyName(String extraPenaltyName) {
        this.extraPenaltyName = extraPenaltyName;
    }
    public String getInspectionFormNeeded() {
        return inspectionFormNeeded;
    }

    public void setInspectionFormNeeded(String inspectionFormNeeded) {
        this.inspectionFormNeeded = inspectionFormNeeded;
    }

    public String getDynamicInspectionName() {
        return dynamicInspectionName;
    }

    public void setDynamicInspectionName(String dynamicInspectionName) {
        this.dynamicInspectionName = dynamicInspectionName;
    }
}
