/*
 * Holds a vendor id string and the nested record under the JSON key "eFmFmClientBranchPO", both
 * exposed in both directions. The accessors geteFmFmClientBranchPO and seteFmFmClientBranchPO
 * follow that key rather than the field name clientBranch.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorMasterModel {

    @SerializedName("vendorId")
    @Expose
    private String vendorId;

    @SerializedName("eFmFmClientBranchPO")
    @Expose
    private EFmFmClientBranchPO clientBranch;

    public String getVendorId() {
        return vendorId;
    }

    public EFmFmClientBranchPO geteFmFmClientBranchPO() {
        return clientBranch;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void seteFmFmClientBranchPO(EFmFmClientBranchPO clientBranch) {
        this.clientBranch = clientBranch;
    }
}
