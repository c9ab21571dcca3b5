/*
 * Maps a hazard-details exchange to JSON through Gson annotations. combinedFacility and userId go
 * out in the request, while status, msg and the nested data tree come back in the reply. The reply
 * tree nests as data → routeDetails → areaDetails, next to the flat customeImage and hazardName
 * lists held by data. When the Gson instance honours @Expose, each annotation sets the direction a
 * field travels. Moving a field between request and reply means flipping its serialize or
 * deserialize flag, not just adding a getter.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HazardDetailsModel {
    public String getCombinedFacility() {
        return combinedFacility;
    }

    public HazardData getData() {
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

    public void setData(HazardData data) {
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

    @Expose(deserialize = false)
    @SerializedName("combinedFacility")
    private String combinedFacility;
    @Expose(deserialize = false)
    @SerializedName("userId")
    private String userId;

    /**
     * The reply-only fields below are never written into the request body. If the reply lacks a
     * key, the field stays null.
     */
    @Expose(serialize = false)
    @SerializedName("data")
    private HazardDetailsModel.HazardData data;
    @Expose(serialize = false)
    @SerializedName("msg")
    private String msg;
    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    /**
     * This is an inner (non-static) class, so code that builds one needs an enclosing model, as in
     * model.new HazardData(). The same holds for every other nested type in this model.
     */
    public class HazardData {
        @Expose(serialize = false)

        @SerializedName("routeDetails")
        private List<HazardDetailsModel.RouteDetails> routeDetails;

        /**
         * The JSON key is customeImage, spelled exactly as in the annotation. Renaming the Java
         * field keeps the mapping, but changing the SerializedName value stops it matching the
         * reply.
         */
        @Expose(serialize = false)
        @SerializedName("customeImage")
        private List<HazardDetailsModel.CustomImage> customeImage;

        @Expose(serialize = false)
        @SerializedName("hazardName")
        private List<HazardDetailsModel.HazardName> hazardName;

        public List<HazardDetailsModel.CustomImage> getCustomeImage() {
            return customeImage;
        }

        public List<HazardDetailsModel.HazardName> getHazardName() {
            return hazardName;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this model's data. It
         * returns null when the reply had no routeDetails key.
         */
        public List<HazardDetailsModel.RouteDetails> getRouteDetails() {
            return routeDetails;
        }

        public void setCustomeImage(List<HazardDetailsModel.CustomImage> customeImage) {
            this.customeImage = customeImage;
        }

        public void setHazardName(List<HazardDetailsModel.HazardName> hazardName) {
            this.hazardName = hazardName;
        }

        public void setRouteDetails(List<HazardDetailsModel.RouteDetails> routeDetails) {
            this.routeDetails = routeDetails;
        }
    }

    /**
     * One area on a route. areaId is a primitive int, so a missing areaId reads as 0 rather than
     * null. routeColor is kept as the raw string from the reply.
     */
    public class AreaDetails {
        @Expose(serialize = false)
        @SerializedName("areaId")
        private int areaId;
        @Expose(serialize = false)
        @SerializedName("areaName")
        private String areaName;
        @Expose(serialize = false)
        @SerializedName("facilityName")
        private String facilityName;
        @Expose(serialize = false)
        @SerializedName("routeColor")
        private String routeColor;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public String getRouteColor() {
            return routeColor;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setFacilityName(String facilityName) {
            this.facilityName = facilityName;
        }

        public void setRouteColor(String routeColor) {
            this.routeColor = routeColor;
        }
    }

    /**
     * Groups the areas of one route under its routeType. areaDetails keeps the order in which the
     * reply lists them.
     */
    public class RouteDetails {
        @Expose(serialize = false)
        @SerializedName("routeType")
        private String routeType;

        @Expose(serialize = false)
        @SerializedName("areaDetails")
        private List<HazardDetailsModel.AreaDetails> areaDetails;

        public List<HazardDetailsModel.AreaDetails> getAreaDetails() {
            return areaDetails;
        }

        public String getRouteType() {
            return routeType;
        }

        public void setAreaDetails(List<HazardDetailsModel.AreaDetails> areaDetails) {
            this.areaDetails = areaDetails;
        }

        public void setRouteType(String routeType) {
            this.routeType = routeType;
        }
    }

    /**
     * selection and id are ints, so a reply without them yields 0. uploadPath and customImageName
     * come through as strings with no checks.
     */
    public class CustomImage {
        @Expose(serialize = false)
        @SerializedName("selection")
        private int selection;

        public String getCustomImageName() {
            return customImageName;
        }

        public int getId() {
            return id;
        }

        public int getSelection() {
            return selection;
        }

        public String getUploadPath() {
            return uploadPath;
        }

        public void setCustomImageName(String customImageName) {
            this.customImageName = customImageName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelection(int selection) {
            this.selection = selection;
        }

        public void setUploadPath(String uploadPath) {
            this.uploadPath = uploadPath;
        }

        @Expose(serialize = false)
        @SerializedName("uploadPath")
        private String uploadPath;
        @Expose(serialize = false)
        @SerializedName("id")
        private int id;

        @Expose(serialize = false)
        @SerializedName("customImageName")
        private String customImageName;
    }

    /**
     * Wraps a single name, so hazardName arrives as a list of objects of the form {name: ...}
     * rather than a list of plain strings.
     */
    public class HazardName {
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Expose(serialize = false)
        @SerializedName("name")
        private String name;

    }
}
