/*
 * Holds one inspection type read from JSON by Gson: its name and status, a set of string flags for
 * the inputs an inspection asks for, a list of selectable types, and a version with its date.
 * Every field is marked @Expose(serialize = false), so a Gson instance built to honour @Expose
 * fills the fields from a response but writes none of them back out. Gson sets the fields by
 * reflection, so the setters only matter to code that builds or edits an instance by hand. A key
 * missing from the JSON leaves its field null.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InspectionTypeModel {

    @Expose(serialize = false)
    @SerializedName("name")
    private String name;

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    /**
     * The ...Required flags are strings, not booleans, so callers compare text rather than test a
     * boolean. Gson's string reading turns a JSON true into "true" and a JSON 1 into "1", so the
     * same flag can arrive in different spellings.
     */
    @Expose(serialize = false)
    @SerializedName("dateChangeRequired")
    private String dateChangeRequired;

    @Expose(serialize = false)
    @SerializedName("uploadImageRequired")
    private String uploadImageRequired;

    @Expose(serialize = false)
    @SerializedName("shiftTimeRequired")
    private String shiftTimeRequired;

    @Expose(serialize = false)
    @SerializedName("remarksRequired")
    private String remarksRequired;

    @Expose(serialize = false)
    @SerializedName("penaltyCountRequired")
    private String penaltyCountRequired;

    @Expose(serialize = false)
    @SerializedName("penaltyAmountRequired")
    private String penaltyAmountRequired;


    @Expose(serialize = false)
    @SerializedName("isRegisteredVehicleRequired")
    private String isRegisteredVehicleRequired;

    @Expose(serialize = false)
    @SerializedName("isCheckListTypeRequired")
    private String isCheckListTypeRequired;


    @Expose(serialize = false)
    @SerializedName("isOdoMeterRequired")
    private String isOdoMeterRequired;

    /**
     * This is null when the key is absent. The getter returns this same list rather than a copy,
     * so changes made through the returned list change this object.
     */
    @Expose(serialize = false)
    @SerializedName("selectTypes")
    private List<String> selectTypes;

    @Expose(serialize = false)
    @SerializedName("tripIdRequired")
    private String tripIdRequired;

    @Expose(serialize = false)
    @SerializedName("isVendorRequired")
    private String isVendorRequired;

    /**
     * Both the version and its date are kept as strings with no parsing. Comparing two versions
     * here therefore compares text, unless the caller parses them first.
     */
    @Expose(serialize = false)
    @SerializedName("versionDate")
    private String versionDate;

    @Expose(serialize = false)
    @SerializedName("version")
    private String version;

    public String getDateChangeRequired() {
        return dateChangeRequired;
    }

    public String getIsCheckListTypeRequired() {
        return isCheckListTypeRequired;
    }

    public String getIsOdoMeterRequired() {
        return isOdoMeterRequired;
    }

    public String getIsRegisteredVehicleRequired() {
        return isRegisteredVehicleRequired;
    }

    public String getIsVendorRequired() {
        return isVendorRequired;
    }

    public String getName() {
        return name;
    }

    public String getPenaltyAmountRequired() {
        return penaltyAmountRequired;
    }

    public String getPenaltyCountRequired() {
        return penaltyCountRequired;
    }

    public String getRemarksRequired() {
        return remarksRequired;
    }

    public List<String> getSelectTypes() {
        return selectTypes;
    }

    public String getShiftTimeRequired() {
        return shiftTimeRequired;
    }

    public String getStatus() {
        return status;
    }

    public String getTripIdRequired() {
        return tripIdRequired;
    }

    public String getUploadImageRequired() {
        return uploadImageRequired;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionDate() {
        return versionDate;
    }

    public void setDateChangeRequired(String dateChangeRequired) {
        this.dateChangeRequired = dateChangeRequired;
    }

    public void setIsCheckListTypeRequired(String isCheckListTypeRequired) {
        this.isCheckListTypeRequired = isCheckListTypeRequired;
    }

    public void setIsOdoMeterRequired(String isOdoMeterRequired) {
        this.isOdoMeterRequired = isOdoMeterRequired;
    }

    public void setIsRegisteredVehicleRequired(String isRegisteredVehicleRequired) {
        this.isRegisteredVehicleRequired = isRegisteredVehicleRequired;
    }

    public void setIsVendorRequired(String isVendorRequired) {
        this.isVendorRequired = isVendorRequired;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPenaltyAmountRequired(String penaltyAmountRequired) {
        this.penaltyAmountRequired = penaltyAmountRequired;
    }

    public void setPenaltyCountRequired(String penaltyCountRequired) {
        this.penaltyCountRequired = penaltyCountRequired;
    }

    public void setRemarksRequired(String remarksRequired) {
        this.remarksRequired = remarksRequired;
    }

    public void setSelectTypes(List<String> selectTypes) {
        this.selectTypes = selectTypes;
    }

    public void setShiftTimeRequired(String shiftTimeRequired) {
        this.shiftTimeRequired = shiftTimeRequired;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripIdRequired(String tripIdRequired) {
        this.tripIdRequired = tripIdRequired;
    }

    public void setUploadImageRequired(String uploadImageRequired) {
        this.uploadImageRequired = uploadImageRequired;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionDate(String versionDate) {
        this.versionDate = versionDate;
    }

}
