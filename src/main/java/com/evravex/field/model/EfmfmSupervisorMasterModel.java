/*
 * Carries a single supervisorId string, which Gson reads from and writes to JSON under that same
 * key.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EfmfmSupervisorMasterModel {
    @Expose
    @SerializedName("supervisorId")
    private String supervisorId;

    public String getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
    }
}
