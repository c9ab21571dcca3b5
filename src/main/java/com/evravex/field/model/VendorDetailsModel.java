/*
 * Pairs a vendor-details request with its reply in one Gson model. branchId, userId and
 * combinedFacility are @Expose(deserialize = false), so they are only written out; vehicleNumber,
 * vehicleId, facilityName and vendorName are @Expose(serialize = false), so they are only read
 * back, whenever Gson honors @Expose. The nested VendorDetails class is a separate parse-only
 * record. Field declarations are interleaved with accessors, but Java resolves fields across the
 * whole class body, so getFacilityName can return a field declared below it.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorDetailsModel {

    /**
     * Request-side value: a response that carries the same key does not overwrite it.
     */
    @SerializedName("branchId")
    @Expose(deserialize = false)
    private String branchId;

    @SerializedName("userId")
    @Expose(deserialize = false)
    private String userId;

    @SerializedName("combinedFacility")
    @Expose(deserialize = false)
    private String combinedFacility;

    /**
     * Response-side value: it is filled when the reply is parsed, and it is left out of outgoing
     * JSON even if set.
     */
    @SerializedName("vehicleNumber")
    @Expose(serialize = false)
    private String vehicleNumber;

    public String getBranchId() {
        return branchId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getFacilityName() {
        return facilityName;
    }

    /**
     * Primitive int, so a reply without vehicleId leaves it at 0.
     */
    @SerializedName("vehicleId")
    @Expose(serialize = false)
    private int vehicleId;

    @SerializedName("facilityName")
    @Expose(serialize = false)
    private String facilityName;

    @SerializedName("vendorName")
    @Expose(serialize = false)
    private String vendorName;

    public String getUserId() {
        return userId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public static class VendorDetails {

        /**
         * Here branchId is a primitive int, unlike the String branchId of the enclosing class, so
         * an absent key leaves 0.
         */
        @SerializedName("branchId")
        @Expose(serialize = false)
        private int branchId;

        @SerializedName("branchName")
        @Expose(serialize = false)
        private String branchName;

        @SerializedName("centerName")
        @Expose(serialize = false)
        private String centerName;

        @SerializedName("cityName")
        @Expose(serialize = false)
        private String cityName;

        @SerializedName("name")
        @Expose(serialize = false)
        private String name;

        /**
         * The key, the field and the accessors all keep the spelling vandorNameWithCenterName.
         * Changing the annotation's spelling alone stops the value from being read.
         */
        @SerializedName("vandorNameWithCenterName")
        @Expose(serialize = false)
        private String vandorNameWithCenterName;

        @SerializedName("vendorId")
        @Expose(serialize = false)
        private int vendorId;

        @SerializedName("vendorType")
        @Expose(serialize = false)
        private String vendorType;

        public int getBranchId() {
            return branchId;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCenterName() {
            return centerName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getName() {
            return name;
        }

        public String getVandorNameWithCenterName() {
            return vandorNameWithCenterName;
        }

        public int getVendorId() {
            return vendorId;
        }

        public String getVendorType() {
            return vendorType;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCenterName(String centerName) {
            this.centerName = centerName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVandorNameWithCenterName(String vandorNameWithCenterName) {
            this.vandorNameWithCenterName = vandorNameWithCenterName;
        }

        public void setVendorId(int vendorId) {
            this.vendorId = vendorId;
        }

        public void setVendorType(String vendorType) {
            this.vendorType = vendorType;
        }
    }

}
