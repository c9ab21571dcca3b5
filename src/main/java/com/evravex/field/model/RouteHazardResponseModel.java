/*
 * Envelope for a hazard query reply: a list of RouteHazardModel under "data", plus "msg" and
 * "status", all read from JSON only. The message key here is "msg", while RouteHazardModel uses
 * "message", so the two are read from different keys.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteHazardResponseModel {

    @Expose(serialize = false)
    @SerializedName("data")
    private List<RouteHazardModel> data;

    @Expose(serialize = false)
    @SerializedName("msg")
    private String msg;

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    public List<RouteHazardModel> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<RouteHazardModel> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
