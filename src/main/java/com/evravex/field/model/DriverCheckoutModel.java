/*
 * Collects a branchId, a checkInIds string, remarks, userId, status, inputInvalid and sender and
 * access fields, all plainly @Expose'd and bound to identically named keys. No field is marked
 * serialize = false, so every value set here is written out when the object is serialized, and
 * every key present is read back when it is parsed. The getters and setters only assign and
 * return.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

    /* ============================================================
   This Object Class is Meant for
   Driver Checkout Service
============================================================ */

    public class DriverCheckoutModel {

        /**
         * An int that stays 0 when the key is missing or holds null, so 0 cannot be told apart
         * from an absent branch.
         */
        @SerializedName("branchId")
        @Expose
        private int branchId;
        /**
         * One String: no code here splits or joins it, so whatever text the caller builds is sent
         * unchanged.
         */
        @SerializedName("checkInIds")
        @Expose
        private String checkInIds;
        @SerializedName("accessTypeConfig")
        @Expose
        private String accessTypeConfig;
        @SerializedName("checkOutRemarks")
        @Expose
        private String checkOutRemarks;
        @SerializedName("combinedFacility")
        @Expose
        private String combinedFacility;

        /**
         * Unlike the status field in DriverApprovalModel, this one is serialized as well as
         * parsed.
         */
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * An int, like in ConfigModel; a quoted number parses, while non-numeric text makes Gson
         * throw a JsonSyntaxException.
         */
        @SerializedName("userId")
        @Expose
        private int userId;

        /**
         * Held as text like the other switch-like fields; the class never sets it on its own, so
         * it changes only through parsing or its setter.
         */
        @SerializedName("inputInvalid")
        @Expose
        private String inputInvalid;

        @SerializedName("senderType")
        @Expose
        private String senderType;

        public String getAccessTypeConfig() {
            return accessTypeConfig;
        }

        public int getBranchId() {
            return branchId;
        }

        public String getCheckInIds() {
            return checkInIds;
        }

        public String getCheckOutRemarks() {
            return checkOutRemarks;
        }

        public String getCombinedFacility() {
            return combinedFacility;
        }

        public String getInputInvalid() {
            return inputInvalid;
        }

        public String getSenderType() {
            return senderType;
        }

        public String getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public void setAccessTypeConfig(String accessTypeConfig) {
            this.accessTypeConfig = accessTypeConfig;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public void setCheckInIds(String checkInIds) {
            this.checkInIds = checkInIds;
        }

        public void setCheckOutRemarks(String checkOutRemarks) {
            this.checkOutRemarks = checkOutRemarks;
        }

        public void setCombinedFacility(String combinedFacility) {
            this.combinedFacility = combinedFacility;
        }

        public void setInputInvalid(String inputInvalid) {
            this.inputInvalid = inputInvalid;
        }

        public void setSenderType(String senderType) {
            this.senderType = senderType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
