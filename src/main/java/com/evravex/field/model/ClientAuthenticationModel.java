/*
 * Sends a branch code and reads back branch details. When Gson honors @Expose, only branchCode is
 * written to outgoing JSON; branchId, branchName, branchUri and status are serialize = false and
 * are filled only from a parsed reply.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientAuthenticationModel {
	/**
	 * branchId is kept as a String here, so no numeric parsing happens in this class, and a
	 * missing key leaves it null.
	 */
	@Expose(serialize = false)
	@SerializedName("branchId")
	private String branchId;

	@Expose
	@SerializedName("branchCode")
	private String branchCode;
	
	@Expose(serialize = false)
	@SerializedName("branchName")
	private String branchName;
	
	@Expose(serialize = false)
	@SerializedName("branchUri")
	private String branchUri;
	
	@Expose(serialize = false)
	@SerializedName("status")
	private String status;

	public String getBranchCode() {
		return branchCode;
	}

	public String getBranchId() {
		return branchId;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getBranchUri() {
		return branchUri;
	}

	

	public String getStatus() {
		return status;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setBranchUri(String branchUri) {
		this.branchUri = branchUri;
	}

	

	public void setStatus(String status) {
		this.status = status;
	}

	
	
}
