/*
 * Holds vehicle, vendor, branch and licence-holder values as a Gson-mapped bean. Callers fill it
 * through the setters, Gson converts it to or from JSON using the @SerializedName keys, and the
 * getters read it back. Every field is a plain @Expose, so it is both written and read. Nothing
 * here validates or converts anything: dates, capacity and every ID except userId travel as
 * strings, exactly as the JSON holds them.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Relies on the implicit no-argument constructor, so every String field starts as null and userId
 * starts at 0.
 */
public class AddAdhocDetailsModel {
    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;
    @Expose
    @SerializedName("vendorId")
    private String vendorId;
    @Expose
    @SerializedName("vehicleModel")
    private String vehicleModel;
    @Expose
    @SerializedName("branchId")
    private String branchId;
    @Expose
    @SerializedName("capacity")
    private String capacity;
    /**
     * The only int field. A missing key or a JSON null leaves it at 0, and a non-numeric value
     * makes Gson throw while parsing.
     */
    @Expose
    @SerializedName("userId")
    private int userId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("licenceNumber")
    private String licenceNumber;
    @Expose
    @SerializedName("senderType")
    private String senderType;
    /**
     * This date and the ones below are raw strings, so any format check or date comparison has to
     * happen outside this class.
     */
    @Expose
    @SerializedName("vehicleRegistrationDate")
    private String vehicleRegistrationDate;
    @Expose
    @SerializedName("taxValidDate")
    private String taxValidDate;
    /**
     * The JSON key keeps the spelling registartion while the field name does not. Only the key
     * string decides the mapping, so it must stay as written to match the payload, and the
     * accessors follow the key's spelling.
     */
    @Expose
    @SerializedName("registartionCertificateNumber")
    private String registrationCertificateNumber;
    @Expose
    @SerializedName("permitValid")
    private String permitValid;
    /**
     * Same pattern as above: the key polutionDate fills the field pollutionDate.
     */
    @Expose
    @SerializedName("polutionDate")
    private String pollutionDate;
    @Expose
    @SerializedName("vehicleFitness")
    private String vehicleFitness;
    @Expose
    @SerializedName("insuranceValid")
    private String insuranceValid;
    @Expose
    @SerializedName("appLoginUserType")
    private String appLoginUserType;
    @Expose
    @SerializedName("licenceValidDate")
    private String licenceValidDate;
    /**
     * The key starts with a capital I, and Gson matches keys case-sensitively, so a JSON key
     * inputInvalid would not fill this field.
     */
    @Expose
    @SerializedName("InputInvalid")
    private String inputInvalid;
    @Expose
    @SerializedName("adhocActionType")
    private String adhocActionType;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    /**
     * Getters return the stored reference unchanged, so a field whose key was absent from the
     * parsed JSON reads back as null.
     */
    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getAdhocActionType() {
        return adhocActionType;
    }

    public String getAppLoginUserType() {
        return appLoginUserType;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getInputInvalid() {
        return inputInvalid;
    }

    public String getInsuranceValid() {
        return insuranceValid;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public String getLicenceValidDate() {
        return licenceValidDate;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPermitValid() {
        return permitValid;
    }

    /**
     * Named after the JSON key's spelling, not the field's.
     */
    public String getPolutionDate() {
        return pollutionDate;
    }

    public String getRegistartionCertificateNumber() {
        return registrationCertificateNumber;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStatus() {
        return status;
    }

    public String getTaxValidDate() {
        return taxValidDate;
    }

    public int getUserId() {
        return userId;
    }

    public String getVehicleFitness() {
        return vehicleFitness;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleRegistrationDate() {
        return vehicleRegistrationDate;
    }

    public String getVendorId() {
        return vendorId;
    }

    /**
     * Setters assign without checks, so null or empty strings are stored as given. Under Gson's
     * default settings, null fields are left out of the output rather than written as null.
     */
    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setAdhocActionType(String adhocActionType) {
        this.adhocActionType = adhocActionType;
    }

    public void setAppLoginUserType(String appLoginUserType) {
        this.appLoginUserType = appLoginUserType;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setInputInvalid(String inputInvalid) {
        this.inputInvalid = inputInvalid;
    }

    public void setInsuranceValid(String insuranceValid) {
        this.insuranceValid = insuranceValid;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    public void setLicenceValidDate(String licenceValidDate) {
        this.licenceValidDate = licenceValidDate;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPermitValid(String permitValid) {
        this.permitValid = permitValid;
    }

    public void setPolutionDate(String pollutionDate) {
        this.pollutionDate = pollutionDate;
    }

    public void setRegistartionCertificateNumber(String registrationCertificateNumber) {
        this.registrationCertificateNumber = registrationCertificateNumber;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxValidDate(String taxValidDate) {
        this.taxValidDate = taxValidDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVehicleFitness(String vehicleFitness) {
        this.vehicleFitness = vehicleFitness;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleRegistrationDate(String vehicleRegistrationDate) {
        this.vehicleRegistrationDate = vehicleRegistrationDate;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
