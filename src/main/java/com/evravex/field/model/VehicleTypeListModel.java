/*
 * Describes one entry of a vehicle type list as Gson maps it from JSON, with each field exposed in
 * both directions. Every numeric field is boxed (Integer or Long), so a key missing from the JSON
 * shows as null through the getters. Callers must check for null before unboxing.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleTypeListModel {

    @SerializedName("branchName")
    @Expose
    private String branchName;
    /**
     * capacity and capacityName arrive as separate keys. No code here ties one to the other, so a
     * caller that changes one must keep the other in step itself.
     */
    @SerializedName("capacity")
    @Expose
    private Integer capacity;
    @SerializedName("capacityName")
    @Expose
    private String capacityName;
    /**
     * id is nullable: an entry built in code without setId has no id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("updatedEmpId")
    @Expose
    private String updatedEmpId;
    /**
     * updatedTime is a Long holding whatever number the JSON gives. Nothing here converts it or
     * fixes its unit.
     */
    @SerializedName("updatedTime")
    @Expose
    private Long updatedTime;
    @SerializedName("vehicleModel")
    @Expose
    private String vehicleModel;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;


    public String getBranchName() {
        return branchName;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public Integer getId() {
        return id;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedEmpId() {
        return updatedEmpId;
    }

    public Long getUpdatedTime() {
        return updatedTime;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedEmpId(String updatedEmpId) {
        this.updatedEmpId = updatedEmpId;
    }

    public void setUpdatedTime(Long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
