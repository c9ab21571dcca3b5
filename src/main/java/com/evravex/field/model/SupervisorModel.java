/*
 * Carries supervisor data between the app and a JSON service through Gson, with @Expose splitting
 * the fields into those only written out and those only read back. The first five fields,
 * including the nested VendorMasterModel, form the outgoing request and are skipped when parsing.
 * Every later field is filled from a response and skipped when writing. The split only takes
 * effect when the Gson instance is built to honour @Expose; otherwise Gson maps every field both
 * ways. Plain getters and setters give the rest of the app access, with no checks or conversion.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request and response fields share one class, so one instance can be serialized as a request and
 * a fresh instance parsed from the reply. Parsing never fills the request fields, so they read
 * null on a parsed object.
 */
public class SupervisorModel {

    /*************** REQUEST Parameters ********************/
    @SerializedName("combinedFacility")
    @Expose(deserialize = false)
    private String combinedFacility;
    /**
     * isActive is a String, not a boolean, so whatever text the caller sets is sent unchanged, and
     * no value is checked here.
     */
    @SerializedName("isActive")
    @Expose(deserialize = false)
    private String isActive;
    /**
     * The JSON key efmFmVendorMaster differs from the field name, so the key, not the field name,
     * is what must match the wire format. The nested object is written under the same Gson
     * settings as this one.
     */
    @SerializedName("efmFmVendorMaster")
    @Expose(deserialize = false)
    private VendorMasterModel vendorMasterModel;
    @SerializedName("senderType")
    @Expose(deserialize = false)
    private String senderType;
    @SerializedName("userId")
    @Expose(deserialize = false)
    private String userId;

    /*************** RESPONSE Parameters ********************/
    @SerializedName("vendorName")
    @Expose(serialize = false)
    private String vendorName;
    @SerializedName("remarks")
    @Expose(serialize = false)
    private String remarks;
    /**
     * The date of birth is kept as raw text, and no format is parsed or checked here.
     */
    @SerializedName("supervisordob")
    @Expose(serialize = false)
    private String supervisordob;
    @SerializedName("facilityName")
    @Expose(serialize = false)
    private String facilityName;
    /**
     * supervisorId and vendorId are primitives, so a response that lacks either key leaves it at 0
     * rather than null, and callers cannot tell a missing id from a real zero.
     */
    @SerializedName("supervisorId")
    @Expose(serialize = false)
    private int supervisorId;
    @SerializedName("supervisorFatherName")
    @Expose(serialize = false)
    private String supervisorFatherName;
    @SerializedName("supervisorGender")
    @Expose(serialize = false)
    private String supervisorGender;
    @SerializedName("supervisorAddress")
    @Expose(serialize = false)
    private String supervisorAddress;
    @SerializedName("supervisorEmployeeId")
    @Expose(serialize = false)
    private String supervisorEmployeeId;
    /**
     * currentAppVersion arrives as text in the response, and this class does not compare it with
     * anything.
     */
    @SerializedName("currentAppVersion")
    @Expose(serialize = false)
    private String currentAppVersion;
    @SerializedName("supervisorMobileNumber")
    @Expose(serialize = false)
    private String supervisorMobileNumber;
    @SerializedName("vendorId")
    @Expose(serialize = false)
    private int vendorId;
    @SerializedName("physicallyChallenged")
    @Expose(serialize = false)
    private String physicallyChallenged;
    @SerializedName("presentAddress")
    @Expose(serialize = false)
    private String presentAddress;
    @SerializedName("emailId")
    @Expose(serialize = false)
    private String emailId;
    @SerializedName("supervisorName")
    @Expose(serialize = false)
    private String supervisorName;
    @SerializedName("supervisorlastName")
    @Expose(serialize = false)
    private String supervisorlastName;
    @SerializedName("profilePic")
    @Expose(serialize = false)
    private String profilePic;
    @SerializedName("designation")
    @Expose(serialize = false)
    private String designation;

    /**
     * The explicit no-argument constructor lets Gson create instances through it when parsing, and
     * lets callers build an empty request and fill it with setters.
     */
    public SupervisorModel() {
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getCurrentAppVersion() {
        return currentAppVersion;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getPhysicallyChallenged() {
        return physicallyChallenged;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getSupervisorAddress() {
        return supervisorAddress;
    }

    public String getSupervisorEmployeeId() {
        return supervisorEmployeeId;
    }

    public String getSupervisorFatherName() {
        return supervisorFatherName;
    }

    public String getSupervisorGender() {
        return supervisorGender;
    }

    public int getSupervisorId() {
        return supervisorId;
    }

    public String getSupervisorMobileNumber() {
        return supervisorMobileNumber;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public String getSupervisordob() {
        return supervisordob;
    }

    public String getSupervisorlastName() {
        return supervisorlastName;
    }

    /**
     * userId is request-only, so on an object parsed from a response this returns null unless
     * setUserId ran afterwards.
     */
    public String getUserId() {
        return userId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public VendorMasterModel getVendorMasterModel() {
        return vendorMasterModel;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setCurrentAppVersion(String currentAppVersion) {
        this.currentAppVersion = currentAppVersion;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setPhysicallyChallenged(String physicallyChallenged) {
        this.physicallyChallenged = physicallyChallenged;
    }

    public void setPresentAddress(String presentAddress) {
        this.presentAddress = presentAddress;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setSupervisorAddress(String supervisorAddress) {
        this.supervisorAddress = supervisorAddress;
    }

    public void setSupervisorEmployeeId(String supervisorEmployeeId) {
        this.supervisorEmployeeId = supervisorEmployeeId;
    }

    public void setSupervisorFatherName(String supervisorFatherName) {
        this.supervisorFatherName = supervisorFatherName;
    }

    public void setSupervisorGender(String supervisorGender) {
        this.supervisorGender = supervisorGender;
    }

    public void setSupervisorId(int supervisorId) {
        this.supervisorId = supervisorId;
    }

    public void setSupervisorMobileNumber(String supervisorMobileNumber) {
        this.supervisorMobileNumber = supervisorMobileNumber;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public void setSupervisordob(String supervisordob) {
        this.supervisordob = supervisordob;
    }

    public void setSupervisorlastName(String supervisorlastName) {
        this.supervisorlastName = supervisorlastName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Stores the reference as given, so later changes to the passed VendorMasterModel show up when
     * this object is serialized.
     */
    public void setVendorMasterModel(VendorMasterModel vendorMasterModel) {
        this.vendorMasterModel = vendorMasterModel;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
