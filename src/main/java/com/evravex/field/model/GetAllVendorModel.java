/*
 * Carries a vendor query and its result. centerName, cityName, userId, combinedFacility and
 * eFmFmClientBranchPO go out and come back through Gson, while vendorName and vendorId are only
 * read. The class also implements Android's Parcelable so instances can be passed between
 * components. writeToParcel and the Parcel constructor move userId, vendorId, vendorName, cityName
 * and combinedFacility in that fixed order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.evravex.field.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllVendorModel implements Parcelable {

    /**
     * Parcelable requires CREATOR: createFromParcel rebuilds one instance from the stream, and
     * newArray returns an array of the given size whose slots start as null.
     */
    public static final Creator<GetAllVendorModel> CREATOR = new Creator<GetAllVendorModel>() {
        @Override
        public GetAllVendorModel createFromParcel(Parcel in) {
            return new GetAllVendorModel(in);
        }

        @Override
        public GetAllVendorModel[] newArray(int size) {
            return new GetAllVendorModel[size];
        }
    };

    @Expose
    @SerializedName("centerName")
    private String centerName;

    @Expose
    @SerializedName("cityName")
    private String cityName;

    @Expose
    @SerializedName("userId")
    private int userId;

    @Expose
    @SerializedName("combinedFacility")
    private String combinedFacility;

    @Expose
    @SerializedName("eFmFmClientBranchPO")
    private EFmFmClientBranchPO eFmFmClientBranchPO;

    /**
     * serialize = false applies here and to vendorId below, so a parsed vendor sent back through
     * Gson drops both, even though the Parcel path keeps them.
     */
    @Expose(serialize = false)
    @SerializedName("vendorName")
    private String vendorName;

    @Expose(serialize = false)
    @SerializedName("vendorId")
    private int vendorId;

    /**
     * Blank instance for callers and for Gson, which fills fields after construction; the Parcel
     * constructor below is reached through CREATOR.
     */
    public GetAllVendorModel() {
    }


    public String getCenterName() {
        return centerName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public int getUserId() {
        return userId;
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


    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly: two
        // ints, then three strings. Swapping lines in one without the other reads values into the
        // wrong fields. centerName and eFmFmClientBranchPO are not written, so an instance rebuilt
        // from a Parcel has them null.
        dest.writeInt(userId);
        dest.writeInt(vendorId);
        dest.writeString(vendorName);
        dest.writeString(cityName);
        dest.writeString(combinedFacility);

    }

    protected GetAllVendorModel(Parcel in) {
        // Reads in the same order as writeToParcel; readString gives back null for a string that
        // was written as null.
        userId = in.readInt();
        vendorId = in.readInt();
        vendorName = in.readString();
        cityName = in.readString();
        combinedFacility = in.readString();
    }
}
