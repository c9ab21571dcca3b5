/*
 * One route type read from JSON as id, name, status and value. All four fields are serialize =
 * false, so this object is never sent back out. A missing "id" reads as 0. name and value are
 * separate Strings, and nothing here links one to the other.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteTypeModel {

    @Expose(serialize = false)
    @SerializedName("id")
    private int id;

    @Expose(serialize = false)
    @SerializedName("name")
    private String name;

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    @Expose(serialize = false)
    @SerializedName("value")
    private String value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
