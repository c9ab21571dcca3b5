/*
 * Carries the penalty data for one inspection: driver and vendor ids, the inspection date text,
 * penalty lists and amount, a nested vehicle object and city, center and branch fields. Gson maps
 * these to JSON through their @SerializedName keys. Every field has @Expose, but penaltyIdList is
 * marked serialize=false. With a Gson that honours @Expose, that list is filled when JSON is read
 * but left out when this object is written. The accessors only read or assign fields.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InspectionPenaltyAmountModel {

	/**
	 * Primitive int, so a missing key leaves it at 0.
	 */
	@Expose
	@SerializedName("driverId")
	private int driverId;
	/**
	 * Uses the key inspectionDate, not inspectionDateStr as in InspectionFormModel; the date is
	 * plain text with no parsing.
	 */
	@Expose
	@SerializedName("inspectionDate")
	private String inspectionDate;
	/**
	 * Written to JSON normally, unlike penaltyIdList below.
	 */
	@Expose
	@SerializedName("penaltyList")
	private List<String> penaltyList;
	@Expose
	@SerializedName("efmFmVehicleMaster")
	private EFmFmVehicleMaster efmFmVehicleMaster;
	@Expose(serialize=false)
	@SerializedName("penaltyIdList")
	private List<String> penaltyIdList;
	/**
	 * Amount kept as text, such as "250.5"; no arithmetic or rounding here.
	 */
	@Expose
	@SerializedName("penaltyAmount")
	private String penaltyAmount;
	@Expose
	@SerializedName("combinedFacility")
	private String combinedFacility;
	@Expose
	@SerializedName("vendorId")
	private int vendorId;
	@Expose
	@SerializedName("userId")
	private String userId;
	@Expose
	@SerializedName("status")
	private String status;
	@Expose
	@SerializedName("clientType")
	private String clientType;
	@Expose
	@SerializedName("centerName")
	private String centerName;
	@Expose
	@SerializedName("cityName")
	private String cityName;
	@Expose
	@SerializedName("branchId")
	private String branchId;

	/**
	 * 
	 * @return The driverId
	 */
	public int getDriverId() {
		return driverId;
	}

	/**
	 * 
	 * @param driverId
	 *            The driverId
	 */
	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

	/**
	 * 
	 * @return The inspectionDate
	 */
	public String getInspectionDate() {
		return inspectionDate;
	}

	/**
	 * 
	 * @param inspectionDate
	 *            The inspectionDate
	 */
	public void setInspectionDate(String inspectionDate) {
		this.inspectionDate = inspectionDate;
	}

	/**
	 * 
	 * @return The penaltyList
	 */
	public List<String> getPenaltyList() {
		return penaltyList;
	}

	/**
	 * 
	 * @param penaltyList
	 *            The penaltyList
	 */
	public void setPenaltyList(List<String> penaltyList) {
		this.penaltyList = penaltyList;
	}

	/**
	 * 
	 * @return The efmFmVehicleMaster
	 */
	public EFmFmVehicleMaster getEfmFmVehicleMaster() {
		return efmFmVehicleMaster;
	}

	/**
	 * 
	 * @param efmFmVehicleMaster
	 *            The efmFmVehicleMaster
	 */
	public void setEfmFmVehicleMaster(EFmFmVehicleMaster efmFmVehicleMaster) {
		this.efmFmVehicleMaster = efmFmVehicleMaster;
	}

	/**
	 * 
	 * @return The penaltyIdList
	 */
	public List<String> getPenaltyIdList() {
		// Returns the held list itself, not a copy.
		return penaltyIdList;
	}

	/**
	 * 
	 * @param penaltyIdList
	 *            The penaltyIdList
	 */
	public void setPenaltyIdList(List<String> penaltyIdList) {
		this.penaltyIdList = penaltyIdList;
	}

	/**
	 * 
	 * @return The penaltyAmount
	 */
	public String getPenaltyAmount() {
		return penaltyAmount;
	}

	/**
	 * 
	 * @param penaltyAmount
	 *            The penaltyAmount
	 */
	public void setPenaltyAmount(String penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

	/**
	 * 
	 * @return The combinedFacility
	 */
	public String getCombinedFacility() {
		return combinedFacility;
	}

	/**
	 * 
	 * @param combinedFacility
	 *            The combinedFacility
	 */
	public void setCombinedFacility(String combinedFacility) {
		this.combinedFacility = combinedFacility;
	}

	/**
	 * 
	 * @return The vendorId
	 */
	public int getVendorId() {
		return vendorId;
	}

	/**
	 * 
	 * @param vendorId
	 *            The vendorId
	 */
	public void setVendorId(int vendorId) {
		this.vendorId = vendorId;
	}

	/**
	 * 
	 * @return The userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * 
	 * @param userId
	 *            The userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * 
	 * @return The status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 
	 * @param status
	 *            The status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

}
