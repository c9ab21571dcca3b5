/*
 * Holds one module entry from the login reply: a config id, its values as a single string, and an
 * int active marker, all read and written by Gson through plain @Expose.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModuleModel {

    @Expose
    @SerializedName("configId")
    private int configId;

    @Expose
    @SerializedName("configValues")
    private String configValues;

    /**
     * isActive is an int, not a boolean, so a missing key reads as 0.
     */
    @Expose
    @SerializedName("isActive")
    private int isActive;

    public int getConfigId() {
        return configId;
    }

    public String getConfigValues() {
        return configValues;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setConfigValues(String configValues) {
        this.configValues = configValues;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}
