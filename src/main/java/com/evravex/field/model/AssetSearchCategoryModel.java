/*
 * Describes a category lookup. userId and combinedFacility are only written out, while msg, status
 * and a nested data object are only read back, following the @Expose directions when Gson honours
 * them. The data object holds two lists of option pairs, one shaped as displayValue/key and the
 * other as value/text, so callers read each list with its own accessors.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetSearchCategoryModel {

    /**
     * Written only, so when the expose rules apply, a reply that carries userId leaves this field
     * untouched.
     */
    @Expose(deserialize = false)
    @SerializedName("userId")
    private String userId;
    @Expose(serialize = false)
    @SerializedName("msg")
    private String msg;
    @Expose(serialize = false)
    @SerializedName("status")
    private String status;
    /**
     * Null when the reply has no data key, so callers must check it before reaching either list.
     */
    @Expose(serialize = false)
    @SerializedName("data")
    private AssetCategoryData data;
    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public AssetCategoryData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setData(AssetCategoryData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested, so Gson can instantiate it directly. Either list is null rather than empty
     * when its key is missing.
     */
    public static class AssetCategoryData {

        @Expose(serialize = false)
        @SerializedName("routeTypeName")
        private List<RouteTypeName> routeTypeName;
        @Expose(serialize = false)
        @SerializedName("tripTypeName")
        private List<TripTypeName> tripTypeName;

        public List<RouteTypeName> getRouteTypeName() {
            return routeTypeName;
        }

        public List<TripTypeName> getTripTypeName() {
            return tripTypeName;
        }

        public void setRouteTypeName(List<RouteTypeName> routeTypeName) {
            this.routeTypeName = routeTypeName;
        }

        public void setTripTypeName(List<TripTypeName> tripTypeName) {
            this.tripTypeName = tripTypeName;
        }
    }

    /**
     * Each entry holds a display string and a key string, and both are read-only under the expose
     * rules.
     */
    public static class RouteTypeName {
        @Expose(serialize = false)
        @SerializedName("displayValue")
        private String displayValue;
        @Expose(serialize = false)
        @SerializedName("key")
        private String key;

        public String getDisplayValue() {
            return displayValue;
        }

        public String getKey() {
            return key;
        }

        public void setDisplayValue(String displayValue) {
            this.displayValue = displayValue;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * Uses value/text keys instead of key/displayValue, so the two option lists cannot be read
     * through one shared type.
     */
    public static class TripTypeName {
        @Expose(serialize = false)
        @SerializedName("value")
        private String value;
        @Expose(serialize = false)
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
