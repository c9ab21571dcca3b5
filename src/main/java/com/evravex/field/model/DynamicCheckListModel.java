/*
 * Holds one checklist entry read from JSON: its name, input type, status, show type, id, center id
 * and input data. Every mapped field is @Expose(serialize = false), so under an expose-only Gson
 * setup it is filled on read but never written back out.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicCheckListModel {


    @SerializedName(value = "name")
    @Expose(serialize = false)
    private String name;

    @SerializedName(value = "inputType")
    @Expose(serialize = false)
    private String inputType;

    @SerializedName(value = "status")
    @Expose(serialize = false)
    private String status;

    @SerializedName(value = "showType")
    @Expose(serialize = false)
    private String showType;

    /**
     * A reply without an "id" key leaves this int at 0.
     */
    @SerializedName(value = "id")
    @Expose(serialize = false)
    private int id;

    @SerializedName(value = "centerId")
    @Expose(serialize = false)
    private String centerId;

    @SerializedName(value = "inputData")
    @Expose(serialize = false)
    private String inputData;

    private List<InspectionTypeModel> typeModelList;

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInputData() {
        return inputData;
    }

    public void setInputData(String inputData) {
        this.inputData = inputData;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<InspectionTypeModel> getTypeModelList() {
        return typeModelList;
    }

    public void setTypeModelList(List<InspectionTypeModel> typeModelList) {
        this.typeModelList = typeModelList;
    }
}
