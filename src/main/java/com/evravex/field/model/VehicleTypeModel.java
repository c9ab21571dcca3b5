/*
 * Wraps a vehicle type query and its result for Gson. The scalar fields and the list of
 * VehicleTypeListModel entries are all exposed in both directions, and Gson fills vehicleModelList
 * element by element using that class's own mapping.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleTypeModel {

    @SerializedName("capacity")
    @Expose
    private int capacity;

    @SerializedName("combinedFacility")
    @Expose
    private String combinedFacility;

    @SerializedName("groupByAttribute")
    @Expose
    private String groupByAttribute;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Starts as null and stays null if the JSON has no vehicleModelList key. Callers of
     * getVehicleModelList must therefore check for null, not only for an empty list.
     */
    @SerializedName("vehicleModelList")
    @Expose
    private List<VehicleTypeListModel> vehicleModelList = null;

    public int getCapacity() {
        return capacity;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getGroupByAttribute() {
        return groupByAttribute;
    }

    public String getStatus() {
        return status;
    }

    public List<VehicleTypeListModel> getVehicleModelList() {
        return vehicleModelList;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setGroupByAttribute(String groupByAttribute) {
        this.groupByAttribute = groupByAttribute;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicleModelList(List<VehicleTypeListModel> vehicleModelList) {
        this.vehicleModelList = vehicleModelList;
    }

}
