/*
 * Holds one escort's name, numeric id, check-in id and employee id, all read and written by Gson
 * under keys equal to the field names.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscortDetailsModel {

    @Expose
    @SerializedName("escortName")
    private String escortName;

    /**
     * escortId and escortCheckInId are ints, so a missing key reads as 0; escortEmployeeId is a
     * separate text id kept apart from escortId.
     */
    @Expose
    @SerializedName("escortId")
    private int escortId;

    @Expose
    @SerializedName("escortCheckInId")
    private int escortCheckInId;

    @Expose
    @SerializedName("escortEmployeeId")
    private String escortEmployeeId;

    /**
     * Escort Name
     */

    public String getmEscortName() {
        return escortName;
    }

    public void setmEscortName(String mEscortName) {
        this.escortName = mEscortName;
    }

    /**
     * Escort ID
     */

    public int getmEscortID() {
        // getmEscortID and setmEscortID read and write the field escortId, so the method spelling
        // differs from the JSON key escortId.
        return escortId;
    }

    public void setmEscortID(int mEscortID) {
        this.escortId = mEscortID;
    }

    /**
     * Escort Check In ID
     */

    public int getmEscortCheckInID() {
        // Like escortId, this returns 0 when the response carried no escortCheckInId.
        return escortCheckInId;
    }

    public void setmEscortCheckInID(int mEscortCheckInID) {
        this.escortCheckInId = mEscortCheckInID;
    }

    public String getEscortEmployeeId() {
        return escortEmployeeId;
    }

    public void setEscortEmployeeId(String escortEmployeeId) {
        this.escortEmployeeId = escortEmployeeId;
    }


}
