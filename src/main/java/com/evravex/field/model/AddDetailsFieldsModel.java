/*
 * Serves as both a request and a reply in one Gson bean. userId, complianceType, senderType and
 * branchId are marked deserialize = false, so they are only written. status and the complianceData
 * list are marked serialize = false, so they are only read. These directions hold only when the
 * Gson instance is built with excludeFieldsWithoutExposeAnnotation; a default Gson ignores @Expose
 * and maps every field both ways. Each ComplianceData entry describes one document type by its id
 * and two flags.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddDetailsFieldsModel {

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;
    @Expose(deserialize = false)
    @SerializedName("userId")
    private String userId;
    /**
     * This list is null, not empty, when the reply has no complianceData key, so callers must
     * check it before iterating.
     */
    @Expose(serialize = false)
    @SerializedName("complianceData")
    private List<ComplianceData> complianceData;
    @Expose(deserialize = false)
    @SerializedName("complianceType")
    private String complianceType;
    @Expose(deserialize = false)
    @SerializedName("senderType")
    private String senderType;
    @Expose(deserialize = false)
    @SerializedName("branchId")
    private String branchId;

    public String getBranchId() {
        return branchId;
    }

    public List<ComplianceData> getComplianceData() {
        return complianceData;
    }

    public String getComplianceType() {
        return complianceType;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setComplianceData(List<ComplianceData> complianceData) {
        this.complianceData = complianceData;
    }

    public void setComplianceType(String complianceType) {
        this.complianceType = complianceType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested, so Gson can create it without an outer instance. All its fields are read-only
     * under the expose rules.
     */
    public static class ComplianceData {

        @Expose(serialize = false)
        @SerializedName("docType")
        private String docType;
        @Expose(serialize = false)
        @SerializedName("id")
        private int id;
        /**
         * A missing key leaves both flags false, which reads the same as an explicit false.
         */
        @Expose(serialize = false)
        @SerializedName("isMandatory")
        private boolean isMandatory;
        @Expose(serialize = false)
        @SerializedName("isRequired")
        private boolean isRequired;

        public String getDocType() {
            return docType;
        }

        public int getId() {
            return id;
        }

        public boolean isMandatory() {
            return isMandatory;
        }

        public boolean isRequired() {
            return isRequired;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMandatory(boolean mandatory) {
            isMandatory = mandatory;
        }

        public void setRequired(boolean required) {
            isRequired = required;
        }

    }
}
