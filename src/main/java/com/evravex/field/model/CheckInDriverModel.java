/*
 * Represents a driver check-in record that Gson both writes and reads. Branch, vendor ID, user,
 * combined facility, status, the branch object, sender type and access config have plain @Expose
 * and travel both ways. The driver, device, vehicle, vendor name and check-in fields are serialize
 * = false, so a Gson that honors @Expose fills them from a reply but leaves them out of any JSON
 * built from this object. The selected flag has no @Expose and stays on the client.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInDriverModel {
	
	@Expose
	@SerializedName("branchId")
	private int branchId;

	/**
	 * This and the other int fields marked serialize = false come only from parsed replies and
	 * stay 0 when their key is absent.
	 */
	@Expose(serialize = false)
	@SerializedName("driverId")
	private int driverId;

    @Expose
    @SerializedName("vendorId")
    private int vendorId;
	@Expose
	@SerializedName("userId")
	private int userId;

	@Expose(serialize = false)
	@SerializedName("checkInId")
	private int checkInId;

	@Expose(serialize = false)
	@SerializedName("deviceId")
	private int deviceId;
	
	@Expose(serialize = false)
	@SerializedName("driverName")
	private String driverName;
	
	@Expose(serialize = false)
	@SerializedName("driverNumber")
	private String driverNumber;
	
	@Expose(serialize = false)
	@SerializedName("vehicleId")
	private int vehicleId;
	
	/**
	 * Unlike the driver and vehicle details around it, combinedFacility is both sent and received.
	 */
	@Expose
	@SerializedName("combinedFacility")
	private String combinedFacility;
	
	@Expose(serialize = false)
	@SerializedName("vehicleNumber")
	private String vehicleNumber;
	
	@Expose(serialize = false)
	@SerializedName("vendorName")
	private String vendorName;
	
	@Expose
	@SerializedName("status")
	private String status;

	@Expose
	@SerializedName("eFmFmClientBranchPO")
	private EFmFmClientBranchPO eFmFmClientBranchPO;

    @Expose
    @SerializedName("senderType")
    private String senderType;
    @Expose
    @SerializedName("accessTypeConfig")
    private String accessTypeConfig;

	private boolean selected;

	public String getAccessTypeConfig() {
		return accessTypeConfig;
	}

	public int getBranchId() {
		return branchId;
	}

	public int getCheckInId() {
		return checkInId;
	}

	public String getCombinedFacility() {
		return combinedFacility;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public int getDriverId() {
		return driverId;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getDriverNumber() {
		return driverNumber;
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

	public int getVehicleId() {
		return vehicleId;
	}

	public String getVehicleNumber() {
		return vehicleNumber;
	}

	public int getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public EFmFmClientBranchPO geteFmFmClientBranchPO() {
		return eFmFmClientBranchPO;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setAccessTypeConfig(String accessTypeConfig) {
		this.accessTypeConfig = accessTypeConfig;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public void setCheckInId(int checkInId) {
		this.checkInId = checkInId;
	}

	public void setCombinedFacility(String combinedFacility) {
		this.combinedFacility = combinedFacility;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setDriverNumber(String driverNumber) {
		this.driverNumber = driverNumber;
	}

	/**
	 * Changing the selection touches no JSON field, so the flag is lost when the object is written
	 * to JSON and parsed back.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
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

	public void setVehicleId(int vehicleId) {
		this.vehicleId = vehicleId;
	}

	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}

	public void setVendorId(int vendorId) {
		this.vendorId = vendorId;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public void seteFmFmClientBranchPO(EFmFmClientBranchPO eFmFmClientBranchPO) {
		this.eFmFmClientBranchPO = eFmFmClientBranchPO;
	}




}
