/*
 * Reply wrapper holding a status and the list of shifts under "shift". Both fields have a plain
 * @Expose. Each ShiftTimeModel item is parsed by its own rules, which skip routeTypes when
 * reading.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShiftTimeResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("shift")
    private List<ShiftTimeModel> shift;

    public List<ShiftTimeModel> getShift() {
        return shift;
    }

    public String getStatus() {
        return status;
    }

    public void setShift(List<ShiftTimeModel> shift) {
        this.shift = shift;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
