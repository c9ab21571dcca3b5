/*
 * Holds one document entry as Gson parses it from JSON, with every field exposed in both
 * directions and only getters and setters.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewDocumentResponseModel {

    /**
     * driverDocId and vehicleDocId are primitive ints, so a missing key reads as 0. driverId and
     * vehicleId are strings, so they read as null when absent.
     */
    @SerializedName("driverDocId")
    @Expose
    private int driverDocId;

    @SerializedName("driverId")
    @Expose
    private String driverId;

    /**
     * pathName and creationDate are the raw strings from the JSON; no path resolution or date
     * parsing happens here.
     */
    @SerializedName("pathName")
    @Expose
    private String pathName;

    @SerializedName("creationDate")
    @Expose
    private String creationDate;

    @SerializedName("documentName")
    @Expose
    private String documentName;

    /**
     * vehicleId is a String here, while ViewDocumentsModel holds vehicleId as an int. Convert
     * explicitly when moving a value between the two.
     */
    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;

    @SerializedName("vehicleDocId")
    @Expose
    private int vehicleDocId;


    public String getCreationDate() {
        return creationDate;
    }

    public String getDocumentName() {
        return documentName;
    }

    public int getDriverDocId() {
        return driverDocId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getPathName() {
        return pathName;
    }

    public int getVehicleDocId() {
        return vehicleDocId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDriverDocId(int driverDocId) {
        this.driverDocId = driverDocId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setVehicleDocId(int vehicleDocId) {
        this.vehicleDocId = vehicleDocId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
