/*
 * Read-only wrapper for a list of request types with a message and a status. Every field is
 * serialize = false and there are no setters, so instances are filled only by Gson parsing.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestTypeModel {

    /**
     * This field is named requestTypes but is bound to the JSON key "data" and read through
     * getData. A reply without "data" leaves it null, so callers must check it before iterating.
     */
    @Expose(serialize = false)
    @SerializedName("data")
    private List<RequestType> requestTypes;

    @Expose(serialize = false)
    @SerializedName("message")
    private String message;

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    public List<RequestType> getData() {
        return requestTypes;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each entry pairs a requestType label with its int id, and the id reads as 0 when the key is
     * missing.
     */
    public class RequestType {

        @Expose(serialize = false)
        @SerializedName("requestType")
        private String requestType;

        @Expose(serialize = false)
        @SerializedName("requestTypeId")
        private int requestTypeId;

        public String getRequestType() {
            return requestType;
        }

        public int getRequestTypeId() {
            return requestTypeId;
        }
    }
}
