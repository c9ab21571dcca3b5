/*
 * Holds employee, route and branch identifiers plus a nested employee details object as a Gson
 * bean, with every field exposed both ways. Gson maps the object under the key empDet recursively,
 * using EmployeeDetailsModel's own annotations. Setters only assign, and nothing here checks that
 * the IDs agree with each other.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddEmployeeModel {
    /**
     * userId and assignRouteId are ints, so an absent key reads as 0, which cannot be told apart
     * from a real value of 0.
     */
    @Expose
    @SerializedName("userId")
    private int userId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("assignRouteId")
    private int assignRouteId;
    /**
     * Kept as a string, so any numeric ordering has to parse it first; compared as strings, "10"
     * sorts before "9".
     */
    @Expose
    @SerializedName("sequenceNumber")
    private String sequenceNumber;
    @Expose
    @SerializedName("branchId")
    private String branchId;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    /**
     * The key empDet differs from the field name. Only the key matters to Gson.
     */
    @Expose
    @SerializedName("empDet")
    private EmployeeDetailsModel employeeDetails;
    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;
    @Expose
    @SerializedName("employeeId")
    private String employeeId;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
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

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The accessor names carry an m prefix that the field lacks, and they are the only way to
     * reach employeeDetails.
     */
    public EmployeeDetailsModel getmEmployeeDetailsModel() {
        return employeeDetails;
    }

    public void setmEmployeeDetailsModel(EmployeeDetailsModel employeeDetails) {
        this.employeeDetails = employeeDetails;
    }
}
