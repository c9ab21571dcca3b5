/*
 * Carries one inspection submission and its reply in a single object. The request fields are
 * write-only (deserialize = false): user, branch, vehicle and driver ids, remarks, counts, shift
 * date, odometer reading and the per-penalty inspectionDetails list. The reply fields data,
 * status, code and message are read-only (serialize = false). A Gson that honors @Expose therefore
 * sends only the first group and fills only the second. Each InspectionDetails entry names a
 * penalty, its remark and selected value, and its own list of InputDetails key/value pairs.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicInspectionSaveModel {

    /**
     * Typed int, so the reply's "data" must be a number for parsing to succeed; a missing key
     * leaves 0.
     */
    @SerializedName(value = "data")
    @Expose(serialize = false)
    private int data;

    /**
     * Starts as "", so getStatus returns an empty string rather than null when the reply has no
     * "status" key. Gson keeps this default because the class has a no-argument constructor. An
     * explicit JSON null still overwrites it with null.
     */
    @SerializedName(value = "status")
    @Expose(serialize = false)
    private String status = "";

    @SerializedName(value = "code")
    @Expose(serialize = false)
    private int code;

    @SerializedName(value = "message")
    @Expose(serialize = false)
    private String message;

    /**
     * This int and the other int request fields are sent as 0 when never set, because a primitive
     * cannot be null or left out.
     */
    @SerializedName(value = "userId")
    @Expose(deserialize = false)
    private int userId;

    @SerializedName(value = "branchId")
    @Expose(deserialize = false)
    private int branchId;

    @SerializedName(value = "vehicleId")
    @Expose(deserialize = false)
    private int vehicleId;

    @SerializedName(value = "driverId")
    @Expose(deserialize = false)
    private int driverId;

    /**
     * A null string field like this one is left out of the JSON under default Gson settings,
     * unless the Gson instance is set to serialize nulls.
     */
    @SerializedName(value = "remarks")
    @Expose(deserialize = false)
    private String remarks;

    @SerializedName(value = "penaltyCount")
    @Expose(deserialize = false)
    private int penaltyCount;

    /**
     * A plain string, sent in whatever format the caller set.
     */
    @SerializedName(value = "shiftDate")
    @Expose(deserialize = false)
    private String shiftDate;

    /**
     * Amount and penaltyCount are independent ints. Nothing here derives either one from the other
     * or from inspectionDetails.
     */
    @SerializedName(value = "amount")
    @Expose(deserialize = false)
    private int amount;

    @SerializedName(value = "tripType")
    @Expose(deserialize = false)
    private String tripType;

    @SerializedName(value = "checkListId")
    @Expose(deserialize = false)
    private String checkListId;

    @SerializedName(value = "checkListTypes")
    @Expose(deserialize = false)
    private String checkListTypes;

    /**
     * The odometer reading travels as a string, so no numeric range is checked here.
     */
    @SerializedName(value = "odoMeterCount")
    @Expose(deserialize = false)
    private String odoMeterCount;

    @SerializedName(value = "registeredVehicleRequired")
    @Expose(deserialize = false)
    private String registeredVehicleRequired;

    /**
     * Holds one entry per reported penalty. Under default Gson settings a null list is left out of
     * the JSON.
     */
    @SerializedName(value = "inspectionDetails")
    @Expose(deserialize = false)
    private List<InspectionDetails> inspectionDetails;

    @SerializedName(value = "extraPenaltyTypeId")
    @Expose(deserialize = false)
    private int extraPenaltyTypeId;

    @SerializedName(value = "assignRouteId")
    @Expose(deserialize = false)
    private int assignRouteId;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAssignRouteId() {
        return assignRouteId;
    }

    public void setAssignRouteId(int assignRouteId) {
        this.assignRouteId = assignRouteId;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getCheckListId() {
        return checkListId;
    }

    public void setCheckListId(String checkListId) {
        this.checkListId = checkListId;
    }

    public String getCheckListTypes() {
        return checkListTypes;
    }

    public void setCheckListTypes(String checkListTypes) {
        this.checkListTypes = checkListTypes;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public int getExtraPenaltyTypeId() {
        return extraPenaltyTypeId;
    }

    public void setExtraPenaltyTypeId(int extraPenaltyTypeId) {
        this.extraPenaltyTypeId = extraPenaltyTypeId;
    }

    public List<InspectionDetails> getInspectionDetails() {
        return inspectionDetails;
    }

    public void setInspectionDetails(List<InspectionDetails> inspectionDetails) {
        this.inspectionDetails = inspectionDetails;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOdoMeterCount() {
        return odoMeterCount;
    }

    public void setOdoMeterCount(String odoMeterCount) {
        this.odoMeterCount = odoMeterCount;
    }

    public int getPenaltyCount() {
        return penaltyCount;
    }

    public void setPenaltyCount(int penaltyCount) {
        this.penaltyCount = penaltyCount;
    }

    public String getRegisteredVehicleRequired() {
        return registeredVehicleRequired;
    }

    public void setRegisteredVehicleRequired(String registeredVehicleRequired) {
        this.registeredVehicleRequired = registeredVehicleRequired;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * One reported penalty. It is static, so it can be built without an enclosing save model. Its
     * vehicleId is a String, unlike the outer int vehicleId, and the two are set separately.
     */
    public static class InspectionDetails {


        @SerializedName(value = "remarks")
        @Expose(deserialize = false)
        private String remarks;

        @SerializedName(value = "selectedValue")
        @Expose(deserialize = false)
        private String selectedValue;

        @SerializedName(value = "penaltyId")
        @Expose(deserialize = false)
        private int penaltyId;

        @SerializedName(value = "vehicleId")
        @Expose(deserialize = false)
        private String vehicleId;

        /**
         * The field inputDetails goes out under the key "inputData", so the JSON shows that key,
         * not the field name.
         */
        @SerializedName(value = "inputData")
        @Expose(deserialize = false)
        private List<InputDetails> inputDetails;

        public List<InputDetails> getInputDetails() {
            return inputDetails;
        }

        public void setInputDetails(List<InputDetails> inputDetails) {
            this.inputDetails = inputDetails;
        }

        public int getPenaltyId() {
            return penaltyId;
        }

        public void setPenaltyId(int penaltyId) {
            this.penaltyId = penaltyId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getSelectedValue() {
            return selectedValue;
        }

        public void setSelectedValue(String selectedValue) {
            this.selectedValue = selectedValue;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }
    }

    /**
     * One key/value pair attached to a penalty, with a numeric id. All three fields are
     * write-only, so they are sent and never read.
     */
    public static class InputDetails {


        @SerializedName(value = "id")
        @Expose(deserialize = false)
        private int id;

        @SerializedName(value = "value")
        @Expose(deserialize = false)
        private String value;

        @SerializedName(value = "key")
        @Expose(deserialize = false)
        private String key;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
