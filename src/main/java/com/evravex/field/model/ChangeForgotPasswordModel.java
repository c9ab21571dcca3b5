/*
 * Holds the data for a password change or reset call and its reply, mapped to JSON by Gson through
 * @Expose and @SerializedName. The accessors come before the field declarations; Java resolves
 * fields regardless of order, so this layout does not change behavior. With a Gson that honors
 * @Expose, status is read from incoming JSON but left out of outgoing JSON, while every other
 * field travels both ways. The accessors only store and return values.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeForgotPasswordModel {

        /**
         * branchId is an int, so parsing JSON without this key leaves it at 0.
         */
        @Expose
        @SerializedName("branchId")
        private int branchId;
        public String getAccessTypeConfig() {
                return accessTypeConfig;
        }

        public int getBranchId() {
                return branchId;
        }



	public String getLastChangeDateTime() {
		return lastChangeDateTime;
	}

	public String getMobileNumber() {
                return mobileNumber;
        }

        public String getNewPassword() {
                return newPassword;
        }

        public String getSenderType() {
                return senderType;
        }

        public String getStatus() {
                return status;
        }

        public String getTempCode() {
                return tempCode;
        }

        public void setAccessTypeConfig(String accessTypeConfig) {
                this.accessTypeConfig = accessTypeConfig;
        }

        public void setBranchId(int branchId) {
                this.branchId = branchId;
        }

        public void setLastChangeDateTime(String lastChangeDateTime) {
                this.lastChangeDateTime = lastChangeDateTime;
        }

        public void setMobileNumber(String mobileNumber) {
                this.mobileNumber = mobileNumber;
        }

        public void setNewPassword(String newPassword) {
                this.newPassword = newPassword;
        }

        public void setSenderType(String senderType) {
                this.senderType = senderType;
        }

        public void setStatus(String status) {
                this.status = status;
        }

        public void setTempCode(String tempCode) {
                this.tempCode = tempCode;
        }

        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;

        @Expose
        @SerializedName("tempCode")
        private String tempCode;

        @Expose
        @SerializedName("newPassword")
        private String newPassword;

        /**
         * lastChangeDateTime is kept as a String; nothing here parses or checks its format, so it
         * holds whatever the caller sets or the JSON supplies.
         */
        @Expose
        @SerializedName("lastChangeDateTime")
        private String lastChangeDateTime;


        /**
         * serialize = false keeps status out of the written JSON, so calling setStatus before
         * sending does not change the request body; the field is filled only when a reply is
         * parsed.
         */
        @Expose(serialize = false)
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("senderType")
        private String senderType;
        @Expose
        @SerializedName("accessTypeConfig")
        private String accessTypeConfig;



}
