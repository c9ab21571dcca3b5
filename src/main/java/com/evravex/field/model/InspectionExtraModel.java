/*
 * Builds an inspection-penalty submission and reads its result with one Gson-mapped object. Ten
 * fields marked deserialize = false make up the outgoing body, while code, message and status are
 * read from the reply. Each penalty is an InspectionDetails entry with its own id and remarks,
 * sent as the inspectionDetails array. One instance can be filled by the caller, serialized, and
 * then used as the target for the reply without the reply overwriting the request fields.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InspectionExtraModel {
    public float getAmount() {
        return amount;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getCode() {
        return code;
    }

    public int getDriverId() {
        return driverId;
    }

    public List<InspectionDetails> getInspectionDetails() {
        return inspectionDetails;
    }

    public String getMessage() {
        return message;
    }

    public int getPenaltyCount() {
        return penaltyCount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTripType() {
        return tripType;
    }

    public int getUserId() {
        return userId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setInspectionDetails(List<InspectionDetails> inspectionDetails) {
        this.inspectionDetails = inspectionDetails;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPenaltyCount(int penaltyCount) {
        this.penaltyCount = penaltyCount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Expose(deserialize = false)
    @SerializedName("userId")
    private int userId;

    @Expose(deserialize = false)
    @SerializedName("branchId")
    private int branchId;

    @Expose(deserialize = false)
    @SerializedName("vehicleId")
    private int vehicleId;

    @Expose(deserialize = false)
    @SerializedName("driverId")
    private int driverId;

    @Expose(deserialize = false)
    @SerializedName("remarks")
    private String remarks;

    /**
     * penaltyCount is set separately from inspectionDetails. Nothing here keeps it equal to the
     * size of that list, so callers set both.
     */
    @Expose(deserialize = false)
    @SerializedName("penaltyCount")
    private int penaltyCount;

    /**
     * shiftDate is sent as a plain string, with no date format applied here.
     */
    @Expose(deserialize = false)
    @SerializedName("shiftDate")
    private String shiftDate;

    /**
     * amount is a float serialized as a JSON number. When left unset, it is sent as 0.0.
     */
    @Expose(deserialize = false)
    @SerializedName("amount")
    private float amount;

    @Expose(deserialize = false)
    @SerializedName("tripType")
    private String tripType;

    @Expose(deserialize = false)
    @SerializedName("inspectionDetails")
    private List<InspectionDetails> inspectionDetails;

    /**
     * Reply-only. code is 0 and message is null when the reply leaves them out.
     */
    @Expose(serialize = false)
    @SerializedName("code")
    private int code;

    @Expose(serialize = false)
    @SerializedName("message")
    private String message;

    /**
     * Starts as an empty string, so a reply without status leaves an empty string rather than
     * null. This holds as long as Gson builds the object through its no-argument constructor.
     */
    @Expose(serialize = false)
    @SerializedName("status")
    private String status="";

    /**
     * Static, so entries can be created on their own and added to the list before sending, unlike
     * the non-static inner classes of other models.
     */
    public static class InspectionDetails{
        public int getPenaltyId() {
            return penaltyId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setPenaltyId(int penaltyId) {
            this.penaltyId = penaltyId;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        @Expose(deserialize = false)
        @SerializedName("penaltyId")
        private int penaltyId;

        /**
         * Remarks for this one penalty, separate from the top-level remarks field of the outer
         * model.
         */
        @Expose(deserialize = false)
        @SerializedName("remarks")
        private String remarks;
    }
}
