/*
 * Models one shift time and also serves as a request body built around it. Shift id, time, type,
 * trip type, buffer and cutoff times, user and facility context, and two nested master objects all
 * go both ways. routeTypes is deserialize = false, so it is only written. The top-level
 * efmFmUserMaster field uses the nested EfmFmUserMaster, which wraps a client branch. The
 * eFmFmEmployeeRequestMaster field uses the nested EmployeeRequestMaster, which wraps a
 * differently spelled user master type.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShiftTimeModel {

    /**
     * shiftId is an int, so it reads as 0 when a reply leaves it out and is sent as 0 when unset.
     */
    @Expose
    @SerializedName("shiftId")
    private int shiftId;

    @Expose
    @SerializedName("shiftTime")
    private String shiftTime;

    @Expose
    @SerializedName("shiftType")
    private String shiftType;

    @Expose
    @SerializedName("tripType")
    private String tripType;

    @Expose
    @SerializedName("eFmFmEmployeeRequestMaster")
    private EmployeeRequestMaster eFmFmEmployeeRequestMaster;

    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("requestTypeForShift")
    private String requestTypeForShift;

    @Expose
    @SerializedName("senderType")
    private String senderType;

    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

    /**
     * bufferTime and cutOffTime are kept as Strings with no format or conversion, so comparing or
     * doing arithmetic on them is up to the reader.
     */
    @Expose
    @SerializedName("bufferTime")
    private String bufferTime;

    @Expose
    @SerializedName("cutOffTime")
    private String cutOffTime;

    @Expose
    @SerializedName("efmFmUserMaster")
    private EfmFmUserMaster efmFmUserMaster;

    /**
     * routeTypes is written out but never read from a reply, so after parsing it stays null even
     * if the JSON contains "routeTypes".
     */
    @Expose(deserialize = false)
    @SerializedName("routeTypes")
    private List<String> routeTypes;

    public String getAccessTypeConfig() {
        return accessTypeConfig;
    }

    public String getBufferTime() {
        return bufferTime;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getCutOffTime() {
        return cutOffTime;
    }

    public EfmFmUserMaster getEfmFmUserMaster() {
        return efmFmUserMaster;
    }

    public String getRequestTypeForShift() {
        return requestTypeForShift;
    }

    public List<String> getRouteTypes() {
        return routeTypes;
    }

    public String getSenderType() {
        return senderType;
    }

    public int getShiftId() {
        return shiftId;
    }

    public String getShiftTime() {
        return shiftTime;
    }

    public String getShiftType() {
        return shiftType;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUserId() {
        return userId;
    }

    public EmployeeRequestMaster geteFmFmEmployeeRequestMaster() {
        return eFmFmEmployeeRequestMaster;
    }

    public void setAccessTypeConfig(String accessTypeConfig) {
        this.accessTypeConfig = accessTypeConfig;
    }

    public void setBufferTime(String bufferTime) {
        this.bufferTime = bufferTime;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public void setEfmFmUserMaster(EfmFmUserMaster efmFmUserMaster) {
        this.efmFmUserMaster = efmFmUserMaster;
    }

    public void setRequestTypeForShift(String requestTypeForShift) {
        this.requestTypeForShift = requestTypeForShift;
    }

    public void setRouteTypes(List<String> routeTypes) {
        this.routeTypes = routeTypes;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public void setShiftTime(String shiftTime) {
        this.shiftTime = shiftTime;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void seteFmFmEmployeeRequestMaster(EmployeeRequestMaster eFmFmEmployeeRequestMaster) {
        this.eFmFmEmployeeRequestMaster = eFmFmEmployeeRequestMaster;
    }

    /**
     * The field type here is EfmfmUserMaster, with a lower-case "f". Java names are
     * case-sensitive, so this is a different class from the nested EfmFmUserMaster below, and the
     * two "efmFmUserMaster" keys at different levels map to different types. The class is static,
     * so Gson can create it without an enclosing ShiftTimeModel.
     */
    public static class EmployeeRequestMaster {

        @Expose
        @SerializedName("efmFmUserMaster")
        private EfmfmUserMaster efmFmUserMaster;

        public EfmfmUserMaster getEfmfmUserMaster() {
            return efmFmUserMaster;
        }

        public void setEfmfmUserMaster(EfmfmUserMaster efmFmUserMaster) {
            this.efmFmUserMaster = efmFmUserMaster;
        }
    }

    /**
     * Holds only the client branch. Its field has package-private access, so other classes in this
     * package can reach it directly as well as through the accessors.
     */
    public static class EfmFmUserMaster {

        @Expose
        @SerializedName("eFmFmClientBranchPO")
        EFmFmClientBranchPO eFmFmClientBranchPO;

        public EFmFmClientBranchPO geteFmFmClientBranchPO() {
            return eFmFmClientBranchPO;
        }

        public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
            this.eFmFmClientBranchPO = eFmFmClientBranchPO;
        }
    }
}
