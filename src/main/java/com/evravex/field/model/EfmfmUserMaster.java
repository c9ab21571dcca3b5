/*
 * Wraps a single userId that Gson reads and writes under the key userId; it is held as a String
 * here, unlike the int userId in several other models.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EfmfmUserMaster {
    @Expose
    @SerializedName("userId")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
