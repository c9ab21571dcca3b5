/*
 * Carries a boarding update as one Gson-mapped object. Each field has a plain @Expose and a JSON
 * key in @SerializedName, so a Gson instance that honors @Expose writes and reads every field in
 * both directions. Two nested objects hold a travel request and an assigned route. The scalar
 * fields carry the branch, user, login type, boarded flag, status, message, sender type and access
 * config. Getters and setters only copy a field; no method checks or converts a value, so null and
 * empty strings pass through unchanged.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoardingStatusModel {

	/**
	 * The key string must match the JSON exactly, including its mixed case; renaming the Java
	 * field is harmless, but editing the string changes the key Gson reads and writes.
	 */
	@Expose
	@SerializedName("eFmFmEmployeeTravelRequest")
	private EFmFmEmployeeTravelRequest eFmFmEmployeeTravelRequest;

	@Expose
	@SerializedName("efmFmAssignRoute")
	private EFmFmAssignRoute efmFmAssignRoute;

	@Expose
	@SerializedName("boardedFlg")
	private String boardedFlg;
	/**
	 * branchId and userId are ints, so a key missing from parsed JSON leaves them at 0, and 0
	 * cannot be told apart from an absent value.
	 */
	@Expose
	@SerializedName("branchId")
	private int branchId;
	@Expose
	@SerializedName("userId")
	private int userId;

	@Expose
	@SerializedName("appLoginUserType")
	private String appLoginUserType;
	@Expose
	@SerializedName("status")
	private String status;

	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("senderType")
	private String senderType;
	@Expose
	@SerializedName("accessTypeConfig")
	private String accessTypeConfig;
	public String getAccessTypeConfig() {
		return accessTypeConfig;
	}
	public String getAppLoginUserType() {
		return appLoginUserType;
	}
	public String getBoardedFlg() {
		return boardedFlg;
	}
	public int getBranchId() {
		return branchId;
	}
	public EFmFmAssignRoute getEfmFmAssignRoute() {
		return efmFmAssignRoute;
	}
	public String getMessage() {
		return message;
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
	public EFmFmEmployeeTravelRequest geteFmFmEmployeeTravelRequest() {
		return eFmFmEmployeeTravelRequest;
	}
	public void setAccessTypeConfig(String accessTypeConfig) {
		this.accessTypeConfig = accessTypeConfig;
	}
	public void setAppLoginUserType(String appLoginUserType) {
		this.appLoginUserType = appLoginUserType;
	}
	public void setBoardedFlg(String boardedFlg) {
		this.boardedFlg = boardedFlg;
	}
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}
	public void setEfmFmAssignRoute(EFmFmAssignRoute efmFmAssignRoute) {
		this.efmFmAssignRoute = efmFmAssignRoute;
	}

	public void setMessage(String message) {
		this.message = message;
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
	public void seteFmFmEmployeeTravelRequest(EFmFmEmployeeTravelRequest eFmFmEmployeeTravelRequest) {
		this.eFmFmEmployeeTravelRequest = eFmFmEmployeeTravelRequest;
	}
}
