/*
 * Receives a set of map and geocoding configuration values from JSON: geoCodeClient, several API
 * keys and client ids, a secret key, a mobileMapOptimization string and a numeric record id. Every
 * field is marked serialize = false, so Gson fills them when parsing but writes none of them out.
 * When @Expose is honoured, turning this object back into JSON produces an empty object. The class
 * only stores the values and hands them to callers unchanged.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoCodeDetailsModel {

    /**
     * All these values are strings and are null when their key is absent; nothing here checks that
     * a value is present or non-empty before a caller uses it.
     */
    @Expose(serialize = false)
    @SerializedName("geoCodeClient")
    private String geoCodeClient;

    @Expose(serialize = false)
    @SerializedName("mmiRestAPIkey")
    private String mmiRestAPIkey;

    @Expose(serialize = false)
    @SerializedName("googlePlacesAPIAndroid")
    private String googlePlacesAPIAndroid;

    @Expose(serialize = false)
    @SerializedName("googleCryptoKey")
    private String googleCryptoKey;

    @Expose(serialize = false)
    @SerializedName("googleClientId")
    private String googleClientId;

    @Expose(serialize = false)
    @SerializedName("mmiMapAPIKey")
    private String mmiMapAPIKey;

    /**
     * mobileMapOptimization arrives as a String, not a boolean, so callers compare its text
     * themselves.
     */
    @Expose(serialize = false)
    @SerializedName("mobileMapOptimization")
    private String mobileMapOptimization;

    @Expose(serialize = false)
    @SerializedName("mmiAuthoClientId")
    private String mmiAuthoClientId;

    /**
     * The JSON key id maps to the field recordId, while the accessors are named getId and setId;
     * renaming any one of the three does not rename the others.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private int recordId;

    @Expose(serialize = false)
    @SerializedName("mmiAuthoClientSecretKey")
    private String mmiAuthoClientSecretKey;



    /**
     * Get Geo Codes
     */

    public String getGeoCodeClient() {
        return geoCodeClient;
    }

    public void setGeoCodeClient(String geoCodeClient) {
        this.geoCodeClient = geoCodeClient;
    }

    public String getMmiRestAPIkey() {
        return mmiRestAPIkey;
    }

    public void setMmiRestAPIkey(String mmiRestAPIkey) {
        this.mmiRestAPIkey = mmiRestAPIkey;
    }

    public String getGooglePlacesAPIAndroid() {
        return googlePlacesAPIAndroid;
    }

    public void setGooglePlacesAPIAndroid(String googlePlacesAPIAndroid) {
        this.googlePlacesAPIAndroid = googlePlacesAPIAndroid;
    }

    public String getGoogleCryptoKey() {
        return googleCryptoKey;
    }

    public void setGoogleCryptoKey(String googleCryptoKey) {
        this.googleCryptoKey = googleCryptoKey;
    }

    public String getGoogleClientId() {
        return googleClientId;
    }

    public void setGoogleClientId(String googleClientId) {
        this.googleClientId = googleClientId;
    }

    public String getMmiMapAPIKey() {
        return mmiMapAPIKey;
    }

    public void setMmiMapAPIKey(String mmiMapAPIKey) {
        this.mmiMapAPIKey = mmiMapAPIKey;
    }

    public String getMobileMapOptimization() {
        return mobileMapOptimization;
    }

    public void setMobileMapOptimization(String mobileMapOptimization) {
        this.mobileMapOptimization = mobileMapOptimization;
    }

    public String getMmiAuthoClientId() {
        return mmiAuthoClientId;
    }

    public void setMmiAuthoClientId(String mmiAuthoClientId) {
        this.mmiAuthoClientId = mmiAuthoClientId;
    }

    /**
     * Returns 0 when the response carried no id key.
     */
    public int getId() {
        return recordId;
    }

    public void setId(int recordId) {
        this.recordId = recordId;
    }

    /**
     * Returns the value exactly as received; no decoding or validation happens in this class.
     */
    public String getMmiAuthoClientSecretKey() {
        return mmiAuthoClientSecretKey;
    }

    public void setMmiAuthoClientSecretKey(String mmiAuthoClientSecretKey) {
        this.mmiAuthoClientSecretKey = mmiAuthoClientSecretKey;
    }
}
