/*
 * Bundles a vendor master, an assigned route, a client branch and a supervisor master with user
 * id, combined facility and status. All of them have a plain @Expose, so each is both sent and
 * read. The nested objects are serialized according to their own annotations, so the JSON under
 * each key also depends on those classes.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RejectRouteModel {
    @Expose
    @SerializedName("efmFmVendorMaster")
    private VendorMasterModel vendorMasterModel;

    @Expose
    @SerializedName("eFmFmAssignRoute")
    private EFmFmAssignRoute efmFmAssignRoute;

    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;

    @Expose
    @SerializedName("eFmFmSupervisorMaster")
    private EfmfmSupervisorMasterModel efmfmSupervisorMasterModel;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose
    @SerializedName("status")
    private String status;

    public VendorMasterModel getVendorMasterModel() {
        return vendorMasterModel;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public EFmFmAssignRoute getEfmFmAssignRoute() {
        return efmFmAssignRoute;
    }

    public EfmfmSupervisorMasterModel getEfmfmSupervisorMasterModel() {
        return efmfmSupervisorMasterModel;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public EFmFmClientBranchPO getmEFmFmClientBranchPO() {
        return eFmFmClientBranchPO;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setEfmFmAssignRoute(EFmFmAssignRoute efmFmAssignRoute) {
        this.efmFmAssignRoute = efmFmAssignRoute;
    }

    public void setEfmfmSupervisorMasterModel(EfmfmSupervisorMasterModel efmfmSupervisorMasterModel) {
        this.efmfmSupervisorMasterModel = efmfmSupervisorMasterModel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVendorMasterModel(VendorMasterModel vendorMasterModel) {
        this.vendorMasterModel = vendorMasterModel;
    }

    public void setmEFmFmClientBranchPO(EFmFmClientBranchPO mEFmFmClientBranchPO) {
        this.eFmFmClientBranchPO = mEFmFmClientBranchPO;
    }
}
