/*
 * Serves as both the outgoing request and the parsed response for escort data, with @Expose
 * splitting the fields by direction. The escort's profile fields, remarks and facilityName are
 * only read from JSON and never sent. senderType, vendorId, userId, combinedFacility and
 * eFmFmClientBranchPO are only written, so a caller fills them with setters before sending. A
 * parsed response never sets those five. These direction rules take effect only when the Gson
 * instance honours @Expose.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscortModel {


    /**
     * Each profile field from here through remarks carries serialize = false, so values set
     * through their setters are dropped from outgoing JSON and this class cannot send a profile
     * back.
     */
    @Expose(serialize = false)
    @SerializedName("escortName")
    private String escortName;
    @Expose(serialize = false)
    @SerializedName("escortId")
    private int escortId;
    @Expose(serialize = false)
    @SerializedName("escortVendorName")
    private String escortVendorName;
    @Expose(serialize = false)
    @SerializedName("escortMobileNumber")
    private String escortMobileNumber;
    /**
     * escortdob is a raw string; no date format is checked or parsed here.
     */
    @Expose(serialize = false)
    @SerializedName("escortdob")
    private String escortdob;
    @Expose(serialize = false)
    @SerializedName("escortGender")
    private String escortGender;
    @Expose(serialize = false)
    @SerializedName("escortFatherName")
    private String escortFatherName;
    @Expose(serialize = false)
    @SerializedName("permanentAddress")
    private String permanentAddress;
    @Expose(serialize = false)
    @SerializedName("escortAddress")
    private String escortAddress;
    /**
     * escortPincode is an int, so a missing key reads as 0 and the value keeps no leading zeros.
     */
    @Expose(serialize = false)
    @SerializedName("escortPincode")
    private int escortPincode;
    @Expose(serialize = false)
    @SerializedName("aadhaarCard")
    private String aadhaarCard;
    @Expose(serialize = false)
    @SerializedName("escortBatchNum")
    private String escortBatchNum;
    /**
     * escortEmployeeId is text and is separate from the numeric escortId above.
     */
    @Expose(serialize = false)
    @SerializedName("escortEmployeeId")
    private String escortEmployeeId;

    @Expose(serialize = false)
    @SerializedName("remarks")
    private String remarks;

    /**
     * With deserialize = false, Gson writes senderType into outgoing JSON but skips it when
     * parsing, so getSenderType on a parsed object returns null unless it is set afterwards.
     */
    @Expose(deserialize = false)
    @SerializedName("senderType")
    private String senderType;

    /**
     * Only read from responses; a facilityName set here is not sent.
     */
    @Expose(serialize = false)
    @SerializedName("facilityName")
    private String facilityName;

    /**
     * vendorId and userId are ints written on every send; left unset they go out as 0, because
     * Gson writes primitive defaults rather than omitting them.
     */
    @Expose(deserialize = false)
    @SerializedName("vendorId")
    private int vendorId;

    @Expose(deserialize = false)
    @SerializedName("userId")
    private int userId;

    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;

    /**
     * Gson by default omits null fields, so an unset eFmFmClientBranchPO or combinedFacility is
     * left out of the JSON, while a set one is written whole.
     */
    @Expose(deserialize = false)
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;


    /**
     * Escort Name
     */

    public String getEscortName() {
        return escortName;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }

    /**
     * Escort Vendor Name
     */

    public String getEscortVendorName() {
        return escortVendorName;
    }

    public void setEscortVendorName(String escortVendorName) {
        this.escortVendorName = escortVendorName;
    }

    /**
     * Escort Mobile Number
     */

    public String getEscortMobileNumber() {
        return escortMobileNumber;
    }

    public void setEscortMobileNumber(String escortMobileNumber) {
        this.escortMobileNumber = escortMobileNumber;
    }

    /**
     * Escort Date of Birth
     */

    public String getEscortdob() {
        return escortdob;
    }

    public void setEscortdob(String escortdob) {
        this.escortdob = escortdob;
    }

    /**
     * Escort Gender
     */

    public String getEscortGender() {
        return escortGender;
    }

    public void setEscortGender(String escortGender) {
        this.escortGender = escortGender;
    }

    /**
     * Escort Father Name
     */

    public String getEscortFatherName() {
        return escortFatherName;
    }

    public void setEscortFatherName(String escortFatherName) {
        this.escortFatherName = escortFatherName;
    }

    /**
     * Escort Permanent Address
     */

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    /**
     * Escort Address
     */

    public String getEscortAddress() {
        return escortAddress;
    }

    public void setEscortAddress(String escortAddress) {
        this.escortAddress = escortAddress;
    }

    /**
     * Escort Pincode
     */

    public int getEscortPincode() {
        return escortPincode;
    }

    public void setEscortPincode(int escortPincode) {
        this.escortPincode = escortPincode;
    }

    /**
     * Escort Aadhaar Card
     */

    public String getAadhaarCard() {
        return aadhaarCard;
    }

    public void setAadhaarCard(String aadhaarCard) {
        this.aadhaarCard = aadhaarCard;
    }

    /**
     * Escort Batch Number
     */

    public String getEscortBatchNum() {
        return escortBatchNum;
    }

    public void setEscortBatchNum(String escortBatchNum) {
        this.escortBatchNum = escortBatchNum;
    }

    /**
     * Escort Emp ID
     */

    public String getEscortEmployeeId() {
        return escortEmployeeId;
    }

    public void setEscortEmployeeId(String escortEmployeeId) {
        this.escortEmployeeId = escortEmployeeId;
    }

    /**
     * Escort Remarks
     */

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * getEscortId and setEscortId are the accessors for escortId; because the field is read-only,
     * a value set here is not sent.
     */
    public int getEscortId() {
        return escortId;
    }

    public void setEscortId(int escortId) {
        this.escortId = escortId;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Returns whatever the caller set; a parsed response leaves this 0, since userId is not read
     * from JSON.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = eFmFmClientBranchPO;
    }
}
