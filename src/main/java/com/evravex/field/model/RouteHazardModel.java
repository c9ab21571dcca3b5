/*
 * Describes one route hazard as parsed from a server reply: area and facility names, a
 * description, a location string, an id, status, message and two lists of document locations.
 * Every field, including those of the nested document classes, is serialize = false, so with a
 * Gson that honors @Expose this type is only filled from JSON and is written out as an empty
 * object. Its setters change local state only.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteHazardModel {

    @Expose(serialize = false)
    @SerializedName("areaName")
    private String areaName;

    /**
     * customImageDocuments and documents come from separate JSON keys, so either one may be null
     * when its key is missing, regardless of the other.
     */
    @Expose(serialize = false)
    @SerializedName("customImageDocuments")
    private List<RhmCustomDocuments> customImageDocuments;

    @Expose(serialize = false)
    @SerializedName("documents")
    private List<RhmDocuments> documents;

    @Expose(serialize = false)
    @SerializedName("facilityName")
    private String facilityName;

    @Expose(serialize = false)
    @SerializedName("hazardDiscription")
    private String hazardDiscription;

    /**
     * latLong is a single String. This class does no splitting, parsing or validation of it, so
     * turning it into coordinates is up to whoever reads it.
     */
    @Expose(serialize = false)
    @SerializedName("latLong")
    private String latLong;

    @Expose(serialize = false)
    @SerializedName("message")
    private String message;

    /**
     * rhmId defaults to 0 when the reply leaves it out.
     */
    @Expose(serialize = false)
    @SerializedName("rhmId")
    private int rhmId;

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    public String getAreaName() {
        return areaName;
    }

    public List<RhmCustomDocuments> getCustomImageDocuments() {
        return customImageDocuments;
    }

    public List<RhmDocuments> getDocuments() {
        return documents;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getHazardDiscription() {
        return hazardDiscription;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getMessage() {
        return message;
    }

    public int getRhmId() {
        return rhmId;
    }

    public String getStatus() {
        return status;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCustomImageDocuments(List<RhmCustomDocuments> customImageDocuments) {
        this.customImageDocuments = customImageDocuments;
    }

    public void setDocuments(List<RhmDocuments> documents) {
        this.documents = documents;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setHazardDiscription(String hazardDiscription) {
        this.hazardDiscription = hazardDiscription;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRhmId(int rhmId) {
        this.rhmId = rhmId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * RhmDocuments and RhmCustomDocuments have the same single "location" field but are distinct
     * types, so entries from one list cannot go into the other without copying. Both are static
     * nested classes, so they can be created without an enclosing RouteHazardModel.
     */
    public static class RhmDocuments {

        @Expose(serialize = false)
        @SerializedName("location")
        private String location;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    public static class RhmCustomDocuments {

        @Expose(serialize = false)
        @SerializedName("location")
        private String location;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
