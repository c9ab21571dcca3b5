/*
 * Wraps one branch id as {"branchId": n}, exposed for reading and writing; a missing key or unset
 * value gives 0.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EFmFmClientBranchPO {
    @SerializedName(value = "branchId")
    @Expose
    private int branchId;

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }
}
