/*
 * Serves as both a penalty request and its reply. combinedFacility and userId are deserialize =
 * false, so they go out in the request body but are ignored when a reply is parsed. code, data,
 * message, penaltyDetails and status are serialize = false, so they are filled from the reply but
 * never sent. Two PenaltyList lists can come back, one under "data" and one under
 * "penaltyDetails", and each is mapped on its own.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PenaltyModel {

    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose(deserialize = false)
    @SerializedName("userId")
    private String userId;

    /**
     * code is a primitive int, so a reply without "code" leaves it at 0.
     */
    @Expose(serialize = false)
    @SerializedName("code")
    private int code;

    @Expose(serialize = false)
    @SerializedName("data")
    private List<PenaltyList> data;

    @Expose(serialize = false)
    @SerializedName("message")
    private String message;

    @Expose(serialize = false)
    @SerializedName("penaltyDetails")
    private List<PenaltyList> penaltyDetails;

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    public int getCode() {
        return code;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public List<PenaltyList> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public List<PenaltyList> getPenaltyDetails() {
        return penaltyDetails;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setData(List<PenaltyList> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPenaltyDetails(List<PenaltyList> penaltyDetails) {
        this.penaltyDetails = penaltyDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public class PenaltyList {

        @Expose(serialize = false)
        @SerializedName("value2")
        private String amount;

        @Expose(serialize = false)
        @SerializedName("key")
        private int key;

        @Expose(serialize = false)
        @SerializedName("value")
        private String title;

        private boolean checked = false;

        private String remarks = "";

        public String getAmount() {
            return amount;
        }

        public int getKey() {
            return key;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
