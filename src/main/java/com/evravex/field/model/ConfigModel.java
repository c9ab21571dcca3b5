/*
 * Models a configuration payload: Gson reads its top-level keys into these fields, including a
 * list of ConfigDetailsModel entries plus nested GeoCodeDetailsModel, inspectionDetailsModel and
 * RouteTypeModel data. The accessors only read or replace the fields. Four fields are marked
 * @Expose(serialize = false), so when Gson is built with excludeFieldsWithoutExposeAnnotation they
 * are filled when parsing but dropped when the object is written. The remaining eight fields are
 * both read and written.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigModel {

    @SerializedName("accessTypeConfig")
    @Expose
    private String accessTypeConfig;
    /**
     * An int here, while DriverApprovalModel declares userId as a String. A quoted numeric value
     * such as "42" still parses into this int, but non-numeric text makes parsing fail, and a
     * missing key leaves 0.
     */
    @SerializedName("userId")
    @Expose
    private int userId;
    /**
     * Null, not empty, when the key is absent; each element is a ConfigDetailsModel built by Gson
     * from one entry of the JSON array.
     */
    @SerializedName("configDetails")
    @Expose
    private List<ConfigDetailsModel> configDetails;

    @Expose(serialize = false)
    @SerializedName("geoCodeDetails")
    private GeoCodeDetailsModel geoCodeDetails;

    @SerializedName("combinedFacility")
    @Expose
    private String combinedFacility;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @Expose(serialize = false)
    @SerializedName("inspectionDetails")
    private inspectionDetailsModel inspectionDetails;

    @SerializedName("dynamicInspectionType")
    @Expose
    private String dynamicInspectionType;

    @Expose(serialize = false)
    @SerializedName("routeTypeRequired")
    private String routeTypeRequired;

    @Expose(serialize = false)
    @SerializedName("routeTypes")
    private List<RouteTypeModel> routeTypes;

    @SerializedName("isAssetRequired")
    @Expose
    private String isAssetRequired;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this model.
     */
    public List<ConfigDetailsModel> getConfigDetails() {
        return configDetails;
    }

    public String getDynamicInspectionType() {
        return dynamicInspectionType;
    }

    public GeoCodeDetailsModel getGeoCodeDetails() {
        return geoCodeDetails;
    }

    public inspectionDetailsModel getInspectionDetails() {
        return inspectionDetails;
    }

    public String getIsAssetRequired() {
        return isAssetRequired;
    }

    public String getMessage() {
        return message;
    }

    public String getRouteTypeRequired() {
        return routeTypeRequired;
    }

    public List<RouteTypeModel> getRouteTypes() {
        return routeTypes;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    /**
     * Stores the given list reference as-is, with no copy and no null check.
     */
    public void setConfigDetails(List<ConfigDetailsModel> configDetails) {
        this.configDetails = configDetails;
    }

    public void setDynamicInspectionType(String dynamicInspectionType) {
        this.dynamicInspectionType = dynamicInspectionType;
    }

    public void setGeoCodeDetails(GeoCodeDetailsModel geoCodeDetails) {
        this.geoCodeDetails = geoCodeDetails;
    }

    public void setInspectionDetails(inspectionDetailsModel inspectionDetails) {
        this.inspectionDetails = inspectionDetails;
    }

    public void setIsAssetRequired(String isAssetRequired) {
        this.isAssetRequired = isAssetRequired;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRouteTypeRequired(String routeTypeRequired) {
        this.routeTypeRequired = routeTypeRequired;
    }

    public void setRouteTypes(List<RouteTypeModel> routeTypes) {
        this.routeTypes = routeTypes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
