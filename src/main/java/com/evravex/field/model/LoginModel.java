/*
 * Carries a login exchange in one object. The mobile number, password, config type and branch id
 * are exposed both ways and so are written when the object is serialized. Every other field is
 * marked serialize = false and is only filled from the reply: the user's name and profile picture,
 * vehicle and driver totals, vendor and user ids, status, message, login user type, client type
 * and a list of module entries. This split lets one class be serialized for the request and
 * deserialized for the reply.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel {

    /**
     * mobileNumber is the outgoing key, while the reply's number arrives under mobileNo. They are
     * separate fields, so getMobileNumber on a parsed reply returns null unless the reply also
     * carried a mobileNumber key.
     */
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("configType")
    private String configType;

    /**
     * branchId is an int, so it is always written; an instance whose branch was never set sends
     * branchId 0.
     */
    @Expose
    @SerializedName("branchId")
    private int branchId;

    @Expose(serialize = false)
    @SerializedName("clientType")
    private String clientType;

    /**
     * The explicit null is the same as the default. A reply without moduleData leaves this null
     * rather than empty, so code that iterates it must check for null first.
     */
    @Expose(serialize = false)
    @SerializedName("moduleData")
    private List<LoginModuleModel> moduleData = null;

    @Expose(serialize = false)
    @SerializedName("name")
    private String name;

    @Expose(serialize = false)
    @SerializedName("mobileNo")
    private String mobileNo;

    @Expose(serialize = false)
    @SerializedName("profilePic")
    private String profilePic;

    @Expose(serialize = false)
    @SerializedName("vehicleTotalCount")
    private int vehicleTotalCount;

    @Expose(serialize = false)
    @SerializedName("driverTotalCount")
    private int driverTotalCount;

    @Expose(serialize = false)
    @SerializedName("vendorName")
    private String vendorName;

    /**
     * These reply-only ints default to 0 when absent, so an absent id cannot be told apart from a
     * real zero id by its value.
     */
    @Expose(serialize = false)
    @SerializedName("vendorId")
    private int vendorId;

    @Expose(serialize = false)
    @SerializedName("userId")
    private int userId;

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    @Expose(serialize = false)
    @SerializedName("message")
    private String message;

    @Expose(serialize = false)
    @SerializedName("appLoginUserType")
    private String appLoginUserType;

    public String getAppLoginUserType() {
        return appLoginUserType;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getClientType() {
        return clientType;
    }

    public String getConfigType() {
        return configType;
    }

    public int getDriverTotalCount() {
        return driverTotalCount;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<LoginModuleModel> getModuleData() {
        return moduleData;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public int getVehicleTotalCount() {
        return vehicleTotalCount;
    }

    public int getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setAppLoginUserType(String appLoginUserType) {
        this.appLoginUserType = appLoginUserType;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setDriverTotalCount(int driverTotalCount) {
        this.driverTotalCount = driverTotalCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModuleData(List<LoginModuleModel> moduleData) {
        this.moduleData = moduleData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVehicleTotalCount(int vehicleTotalCount) {
        this.vehicleTotalCount = vehicleTotalCount;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
