/*
 * Holds an employee's details as plain strings: facility, mobile number, employee id and name,
 * area and gender. Gson reads and writes them under keys equal to the field names. The Java
 * accessors carry an m prefix that the fields and JSON keys lack, so the JSON names and the method
 * names differ.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeDetailsModel {

    /**
     * Every field is a String, so any key absent from the JSON leaves its field null; display code
     * should expect null.
     */
    @Expose
    @SerializedName("facilityName")
    private String facilityName;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("employeeId")
    private String employeeId;

    @Expose
    @SerializedName("employeeName")
    private String employeeName;

    @Expose
    @SerializedName("areaName")
    private String areaName;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Employee Name
     */

    public String getmEmployeeName() {
        return employeeName;
    }

    /**
     * The parameter is named mTripName, yet the value is stored as employeeName and travels under
     * the employeeName key.
     */
    public void setmEmployeeName(String mTripName) {
        this.employeeName = mTripName;
    }

    /**
     * Employee ID
     */

    public String getmEmployeeId() {
        return employeeId;
    }

    public void setmEmployeeId(String mEmployeeId) {
        this.employeeId = mEmployeeId;
    }

    /**
     * Mobile Number
     */

    public String getmMobileNumber() {
        // Returns the number exactly as received; no format or length is checked anywhere in this
        // class.
        return mobileNumber;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mobileNumber = mMobileNumber;
    }

    /**
     * Area Name
     */

    public String getmAreaName() {
        return areaName;
    }

    public void setmAreaName(String mAreaName) {
        this.areaName = mAreaName;
    }

    /**
     * Gender
     */

    public String getmGender() {
        return gender;
    }

    public void setmGender(String mGender) {
        this.gender = mGender;
    }

    /**
     * Facility Name
     */

    public String getmFacilityName() {
        return facilityName;
    }

    public void setmFacilityName(String mFacilityName) {
        this.facilityName = mFacilityName;
    }

}
