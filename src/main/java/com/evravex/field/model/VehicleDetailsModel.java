/*
 * Holds one vehicle record as Gson maps it to and from JSON. Each private field is paired with a
 * JSON key through @SerializedName, and every field carries a plain @Expose, so it is kept in both
 * directions even by a Gson instance that excludes unannotated fields. Callers read and change the
 * record only through getters and setters. No method checks or converts a value, and instances
 * share no state.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleDetailsModel {

    @SerializedName("facilityName")
    @Expose
    private String facilityName;

    /**
     * insuranceValid, permitValid, polutionValid, rcValid and taxCertificate are kept as the raw
     * strings the JSON carries. Nothing here parses them into dates or booleans, so any comparison
     * or validity test is up to the caller.
     */
    @SerializedName("insuranceValid")
    @Expose
    private String insuranceValid;

    @SerializedName("permitValid")
    @Expose
    private String permitValid;

    @SerializedName("polutionValid")
    @Expose
    private String polutionValid;

    /**
     * The JSON key is the lower-case "rcvalid" while the field is rcValid. Gson goes by the
     * annotation, so the field can be renamed without touching the JSON, but changing the key
     * string stops the value from being read.
     */
    @SerializedName("rcvalid")
    @Expose
    private String rcValid;

    @SerializedName("stickerNumber")
    @Expose
    private String stickerNumber;

    @SerializedName("taxCertificate")
    @Expose
    private String taxCertificate;

    /**
     * Primitive int: when the key is missing from the JSON the value stays 0, so a caller cannot
     * tell an absent capacity from a zero one.
     */
    @SerializedName("vehicleCapacity")
    @Expose
    private int vehicleCapacity;

    @SerializedName("vehicleEngineNum")
    @Expose
    private String vehicleEngineNum;

    /**
     * Also a primitive int with the same rule: a missing key leaves 0, never null.
     */
    @SerializedName("vehicleId")
    @Expose
    private int vehicleId;

    @SerializedName("vehicleMake")
    @Expose
    private String vehicleMake;

    @SerializedName("vehicleModel")
    @Expose
    private String vehicleModel;

    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    @SerializedName("vehicleOwnerName")
    @Expose
    private String vehicleOwnerName;

    @SerializedName("vehicleRegistrationNum")
    @Expose
    private String vehicleRegistrationNum;

    @SerializedName("vendorName")
    @Expose
    private String vendorName;

    public String getFacilityName() {
        return facilityName;
    }

    public String getInsuranceValid() {
        return insuranceValid;
    }

    public String getPermitValid() {
        return permitValid;
    }

    public String getPolutionValid() {
        return polutionValid;
    }

    /**
     * These accessors are named after the JSON key spelling rather than the field, so callers use
     * getRcvalid and setRcvalid.
     */
    public String getRcvalid() {
        return rcValid;
    }

    public String getStickerNumber() {
        return stickerNumber;
    }

    public String getTaxCertificate() {
        return taxCertificate;
    }

    public int getVehicleCapacity() {
        return vehicleCapacity;
    }

    public String getVehicleEngineNum() {
        return vehicleEngineNum;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleOwnerName() {
        return vehicleOwnerName;
    }

    public String getVehicleRegistrationNum() {
        return vehicleRegistrationNum;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setInsuranceValid(String insuranceValid) {
        this.insuranceValid = insuranceValid;
    }

    public void setPermitValid(String permitValid) {
        this.permitValid = permitValid;
    }

    public void setPolutionValid(String polutionValid) {
        this.polutionValid = polutionValid;
    }

    public void setRcvalid(String rcValid) {
        this.rcValid = rcValid;
    }

    public void setStickerNumber(String stickerNumber) {
        this.stickerNumber = stickerNumber;
    }

    public void setTaxCertificate(String taxCertificate) {
        this.taxCertificate = taxCertificate;
    }

    public void setVehicleCapacity(int vehicleCapacity) {
        this.vehicleCapacity = vehicleCapacity;
    }

    public void setVehicleEngineNum(String vehicleEngineNum) {
        this.vehicleEngineNum = vehicleEngineNum;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleOwnerName(String vehicleOwnerName) {
        this.vehicleOwnerName = vehicleOwnerName;
    }

    public void setVehicleRegistrationNum(String vehicleRegistrationNum) {
        this.vehicleRegistrationNum = vehicleRegistrationNum;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
