/*
 * Holds one driver's record as Gson reads it: name, family, contact, licence and validity fields,
 * all plainly @Expose'd and bound to identically named keys. The getters and setters only copy
 * values. Only driverId is numeric, and dates such as dob, licenceValid and medicalValid stay raw
 * strings, so any date comparison needs parsing outside this class.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverDetailsModel {
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Kept as text; no method here interprets or validates it.
     */
    @SerializedName("policeVerification")
    @Expose
    private String policeVerification;

    @SerializedName("fatherName")
    @Expose
    private String fatherName;

    /**
     * Left at 0 when the payload has no driverId, so 0 does not prove an actual id was sent.
     */
    @SerializedName("driverId")
    @Expose
    private int driverId;

    /**
     * An unparsed date string; its format is whatever the payload uses.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("medicalValid")
    @Expose
    private String medicalValid;

    @SerializedName("licenceValid")
    @Expose
    private String licenceValid;

    /**
     * A String rather than a number, so leading zeros and symbols survive, for example "0987"
     * stays "0987" where an int would hold 987.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("licenceNum")
    @Expose
    private String licenceNum;

    /**
     * Plain text; this model has no link to a vendor object, unlike DriverApprovalModel.
     */
    @SerializedName("vendorName")
    @Expose
    private String vendorName;

    public String getAddress() {
        return address;
    }

    public String getDob() {
        return dob;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getLicenceNum() {
        return licenceNum;
    }

    public String getLicenceValid() {
        return licenceValid;
    }

    public String getMedicalValid() {
        return medicalValid;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getPoliceVerification() {
        return policeVerification;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setLicenceNum(String licenceNum) {
        this.licenceNum = licenceNum;
    }

    public void setLicenceValid(String licenceValid) {
        this.licenceValid = licenceValid;
    }

    public void setMedicalValid(String medicalValid) {
        this.medicalValid = medicalValid;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoliceVerification(String policeVerification) {
        this.policeVerification = policeVerification;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
