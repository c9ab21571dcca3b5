/*
 * Carries a request of trip type, date, time, user, branch and facility, and the route and
 * per-employee data read back, using Gson field mapping. The six outer fields are serialize-only
 * under @Expose, while every mapped field of SwapRouteDetails and of EmpDetails is
 * deserialize-only. Request and response therefore share this file but never the same fields.
 * EmpDetails objects sit in the empDetails list of a SwapRouteDetails, giving a route-to-employees
 * tree. Both nested classes are non-static, so code that builds them directly needs an enclosing
 * instance, as in outer.new SwapRouteDetails().
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SwapEmpModel {
    /**
     * tripType, executionDate and time are plain strings with no date or time formatting in this
     * class, so whatever text is set is exactly what goes into the JSON.
     */
    @SerializedName("tripType")
    @Expose(deserialize = false)
    private String tripType;
    @SerializedName("executionDate")
    @Expose(deserialize = false)
    private String executionDate;
    @SerializedName("time")
    @Expose(deserialize = false)
    private String time;
    /**
     * userId and branchId are held as strings even when they carry digits, so they serialize as
     * quoted JSON strings, not as numbers.
     */
    @SerializedName("userId")
    @Expose(deserialize = false)
    private String userId;
    @SerializedName("branchId")
    @Expose(deserialize = false)
    private String branchId;
    @SerializedName("combinedFacility")
    @Expose(deserialize = false)
    private String combinedFacility;

    /**
     * The no-argument constructor lets callers build an empty request and fill it with setters
     * before serializing.
     */
    public SwapEmpModel() {
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCombinedFacility() {
        return combinedFacility;
    }

    public String getExecutionDate() {
        return executionDate;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the request-side tripType. It is a separate field from SwapRouteDetails.tripType,
     * and setting one never changes the other.
     */
    public String getTripType() {
        return tripType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the text as given. Null is allowed, and under Gson's default settings a null field is
     * left out of the output rather than written as null.
     */
    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCombinedFacility(String combinedFacility) {
        this.combinedFacility = combinedFacility;
    }

    public void setExecutionDate(String executionDate) {
        this.executionDate = executionDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public class SwapRouteDetails {

        /**
         * suggestiveVehicleNumber and vehicleNumber are read from separate keys, and nothing in
         * this class links one to the other.
         */
        @SerializedName("suggestiveVehicleNumber")
        @Expose(serialize = false)
        private String suggestiveVehicleNumber;
        @SerializedName("vehicleType")
        @Expose(serialize = false)
        private String vehicleType;
        /**
         * deviceNumber is an int. A JSON number or numeric string fills it, an absent key leaves
         * 0, and a non-numeric text value makes parsing throw.
         */
        @SerializedName("deviceNumber")
        @Expose(serialize = false)
        private int deviceNumber;
        /**
         * The JSON key is VendorName with a capital V. Gson matches keys exactly, so a reply with
         * a lowercase vendorName key would leave this field null.
         */
        @SerializedName("VendorName")
        @Expose(serialize = false)
        private String vendorName;
        /**
         * capacity and vehicleAvailableCapacity are read independently from the reply, and this
         * class never derives one from the other.
         */
        @SerializedName("capacity")
        @Expose(serialize = false)
        private int capacity;
        @SerializedName("zoneRouteId")
        @Expose(serialize = false)
        private int zoneRouteId;
        /**
         * escortRequired, isTollStatus, isBackTwoBack and the other flag-like fields are kept as
         * raw strings. No boolean conversion happens here, so callers compare the text themselves.
         */
        @SerializedName("escortRequired")
        @Expose(serialize = false)
        private String escortRequired;
        @SerializedName("vendorType")
        @Expose(serialize = false)
        private String vendorType;
        @SerializedName("driverId")
        @Expose(serialize = false)
        private int driverId;
        @SerializedName("vendorId")
        @Expose(serialize = false)
        private int vendorId;
        @SerializedName("checkInId")
        @Expose(serialize = false)
        private int checkInId;
        @SerializedName("isTollStatus")
        @Expose(serialize = false)
        private String isTollStatus;
        @SerializedName("isBackTwoBack")
        @Expose(serialize = false)
        private String isBackTwoBack;
        /**
         * totalRecordCount is read per route object, so each route in a reply carries its own
         * value, defaulting to 0 when the key is absent.
         */
        @SerializedName("totalRecordCount")
        @Expose(serialize = false)
        private int totalRecordCount;
        @SerializedName("routeCabId")
        @Expose(serialize = false)
        private String routeCabId;
        @SerializedName("plannedDis")
        @Expose(serialize = false)
        private int plannedDis;
        /**
         * baseLatLong is one unparsed string, and this class does not split it into separate
         * coordinates.
         */
        @SerializedName("baseLatLong")
        @Expose(serialize = false)
        private String baseLatLong;
        /**
         * assignRouteId is an int here, while TripSheetValuesModel maps the same key to a String,
         * so moving a value between them needs a conversion such as String.valueOf.
         */
        @SerializedName("assignRouteId")
        @Expose(serialize = false)
        private int assignRouteId;
        @SerializedName("transportNumber")
        @Expose(serialize = false)
        private String transportNumber;
        @SerializedName("routeName")
        @Expose(serialize = false)
        private String routeName;
        @SerializedName("tripFinalStatus")
        @Expose(serialize = false)
        private String tripFinalStatus;
        @SerializedName("vehicleNumber")
        @Expose(serialize = false)
        private String vehicleNumber;
        @SerializedName("driverNumber")
        @Expose(serialize = false)
        private String driverNumber;
        @SerializedName("routeZoneId")
        @Expose(serialize = false)
        private int routeZoneId;
        @SerializedName("driverName")
        @Expose(serialize = false)
        private String driverName;
        /**
         * This tripType is filled from the response and is separate from the outer request
         * tripType, so related objects can hold different values.
         */
        @SerializedName("tripType")
        @Expose(serialize = false)
        private String tripType;
        @SerializedName("plannedVehcleType")
        @Expose(serialize = false)
        private String plannedVehcleType;
        @SerializedName("vehicleAvailableCapacity")
        @Expose(serialize = false)
        private int vehicleAvailableCapacity;
        /**
         * routeId, routeZoneId and zoneRouteId are three distinct int fields from three keys. None
         * is computed from another, and each is 0 when its key is missing.
         */
        @SerializedName("routeId")
        @Expose(serialize = false)
        private int routeId;
        @SerializedName("tripStatus")
        @Expose(serialize = false)
        private String tripStatus;
        /**
         * boardedFlg also appears on EmpDetails. The route-level and employee-level values come
         * from different levels of the JSON and are not kept in step.
         */
        @SerializedName("boardedFlg")
        @Expose(serialize = false)
        private String boardedFlg;
        @SerializedName("vehicleAssignmentRemark")
        @Expose(serialize = false)
        private String vehicleAssignmentRemark;
        /**
         * tripActualAssignDate is kept as raw text, with no date parsing or validation in this
         * class.
         */
        @SerializedName("tripActualAssignDate")
        @Expose(serialize = false)
        private String tripActualAssignDate;
        @SerializedName("bucketStatus")
        @Expose(serialize = false)
        private String bucketStatus;
        @SerializedName("routeZoneName")
        @Expose(serialize = false)
        private String routeZoneName;
        @SerializedName("vehicleId")
        @Expose(serialize = false)
        private int vehicleId;
        @SerializedName("escortName")
        @Expose(serialize = false)
        private String escortName;
        @SerializedName("routeType")
        @Expose(serialize = false)
        private String routeType;
        /**
         * waypoints is held as a single unparsed string, and this class does not split it into
         * points.
         */
        @SerializedName("waypoints")
        @Expose(serialize = false)
        private String waypoints;
        @SerializedName("tripConfirmation")
        @Expose(serialize = false)
        private String tripConfirmation;
        /**
         * empDetails starts null and stays null when the reply has no empDetails key, so callers
         * must check for null before iterating. An empty JSON array gives an empty list instead.
         */
        @SerializedName("empDetails")
        @Expose(serialize = false)
        private List<EmpDetails> empDetails = null;
        @SerializedName("vehicleStatus")
        @Expose(serialize = false)
        private String vehicleStatus;
        /**
         * shiftTime is held as text, separate from the outer request's time field, and no time
         * parsing is done.
         */
        @SerializedName("shiftTime")
        @Expose(serialize = false)
        private String shiftTime;

        public int getAssignRouteId() {
            return assignRouteId;
        }

        public String getBaseLatLong() {
            return baseLatLong;
        }

        public String getBoardedFlg() {
            return boardedFlg;
        }

        public String getBucketStatus() {
            return bucketStatus;
        }

        public int getCapacity() {
            return capacity;
        }

        public int getCheckInId() {
            return checkInId;
        }

        public int getDeviceNumber() {
            return deviceNumber;
        }

        public int getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverNumber() {
            return driverNumber;
        }

        /**
         * Returns the stored list itself, not a copy, so adding, removing or changing entries
         * through it changes this route's data.
         */
        public List<EmpDetails> getEmpDetails() {
            return empDetails;
        }

        public String getEscortName() {
            return escortName;
        }

        public String getEscortRequired() {
            return escortRequired;
        }

        public String getIsBackTwoBack() {
            return isBackTwoBack;
        }

        public String getIsTollStatus() {
            return isTollStatus;
        }

        public int getPlannedDis() {
            return plannedDis;
        }

        public String getPlannedVehcleType() {
            return plannedVehcleType;
        }

        public String getRouteCabId() {
            return routeCabId;
        }

        public int getRouteId() {
            return routeId;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getRouteType() {
            return routeType;
        }

        public int getRouteZoneId() {
            return routeZoneId;
        }

        public String getRouteZoneName() {
            return routeZoneName;
        }

        public String getShiftTime() {
            return shiftTime;
        }

        public String getSuggestiveVehicleNumber() {
            return suggestiveVehicleNumber;
        }

        public int getTotalRecordCount() {
            return totalRecordCount;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public String getTripActualAssignDate() {
            return tripActualAssignDate;
        }

        public String getTripConfirmation() {
            return tripConfirmation;
        }

        public String getTripFinalStatus() {
            return tripFinalStatus;
        }

        public String getTripStatus() {
            return tripStatus;
        }

        public String getTripType() {
            return tripType;
        }

        public String getVehicleAssignmentRemark() {
            return vehicleAssignmentRemark;
        }

        public int getVehicleAvailableCapacity() {
            return vehicleAvailableCapacity;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getVehicleStatus() {
            return vehicleStatus;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public int getVendorId() {
            return vendorId;
        }

        public String getVendorName() {
            return vendorName;
        }

        public String getVendorType() {
            return vendorType;
        }

        public String getWaypoints() {
            return waypoints;
        }

        public int getZoneRouteId() {
            return zoneRouteId;
        }

        public void setAssignRouteId(int assignRouteId) {
            this.assignRouteId = assignRouteId;
        }

        public void setBaseLatLong(String baseLatLong) {
            this.baseLatLong = baseLatLong;
        }

        public void setBoardedFlg(String boardedFlg) {
            this.boardedFlg = boardedFlg;
        }

        public void setBucketStatus(String bucketStatus) {
            this.bucketStatus = bucketStatus;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public void setCheckInId(int checkInId) {
            this.checkInId = checkInId;
        }

        public void setDeviceNumber(int deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDriverNumber(String driverNumber) {
            this.driverNumber = driverNumber;
        }

        /**
         * Keeps the given list by reference, and passing null restores the state of a reply with
         * no empDetails key.
         */
        public void setEmpDetails(List<EmpDetails> empDetails) {
            this.empDetails = empDetails;
        }

        public void setEscortName(String escortName) {
            this.escortName = escortName;
        }

        public void setEscortRequired(String escortRequired) {
            this.escortRequired = escortRequired;
        }

        public void setIsBackTwoBack(String isBackTwoBack) {
            this.isBackTwoBack = isBackTwoBack;
        }

        public void setIsTollStatus(String isTollStatus) {
            this.isTollStatus = isTollStatus;
        }

        public void setPlannedDis(int plannedDis) {
            this.plannedDis = plannedDis;
        }

        public void setPlannedVehcleType(String plannedVehcleType) {
            this.plannedVehcleType = plannedVehcleType;
        }

        public void setRouteCabId(String routeCabId) {
            this.routeCabId = routeCabId;
        }

        public void setRouteId(int routeId) {
            this.routeId = routeId;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public void setRouteType(String routeType) {
            this.routeType = routeType;
        }

        public void setRouteZoneId(int routeZoneId) {
            this.routeZoneId = routeZoneId;
        }

        public void setRouteZoneName(String routeZoneName) {
            this.routeZoneName = routeZoneName;
        }

        public void setShiftTime(String shiftTime) {
            this.shiftTime = shiftTime;
        }

        public void setSuggestiveVehicleNumber(String suggestiveVehicleNumber) {
            this.suggestiveVehicleNumber = suggestiveVehicleNumber;
        }

        public void setTotalRecordCount(int totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }

        public void setTransportNumber(String transportNumber) {
            this.transportNumber = transportNumber;
        }

        public void setTripActualAssignDate(String tripActualAssignDate) {
            this.tripActualAssignDate = tripActualAssignDate;
        }

        public void setTripConfirmation(String tripConfirmation) {
            this.tripConfirmation = tripConfirmation;
        }

        public void setTripFinalStatus(String tripFinalStatus) {
            this.tripFinalStatus = tripFinalStatus;
        }

        public void setTripStatus(String tripStatus) {
            this.tripStatus = tripStatus;
        }

        public void setTripType(String tripType) {
            this.tripType = tripType;
        }

        public void setVehicleAssignmentRemark(String vehicleAssignmentRemark) {
            this.vehicleAssignmentRemark = vehicleAssignmentRemark;
        }

        public void setVehicleAvailableCapacity(int vehicleAvailableCapacity) {
            this.vehicleAvailableCapacity = vehicleAvailableCapacity;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public void setVehicleStatus(String vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setVendorId(int vendorId) {
            this.vendorId = vendorId;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public void setVendorType(String vendorType) {
            this.vendorType = vendorType;
        }

        public void setWaypoints(String waypoints) {
            this.waypoints = waypoints;
        }

        public void setZoneRouteId(int zoneRouteId) {
            this.zoneRouteId = zoneRouteId;
        }

        /**
         * One employee within a route. As an inner class of SwapRouteDetails, code that builds one
         * directly needs a route instance, as in route.new EmpDetails(). The JSON-mapped fields
         * are deserialize-only, while selected and cardPosition carry no annotations and hold
         * local state changed through their setters.
         */
        public class EmpDetails {
            /**
             * latLang is one unparsed string, and no coordinates are extracted here.
             */
            @SerializedName("latLang")
            @Expose(serialize = false)
            private String latLang;
            @SerializedName("employeeNumber")
            @Expose(serialize = false)
            private String employeeNumber;
            @SerializedName("plaCardPrint")
            @Expose(serialize = false)
            private String plaCardPrint;
            @SerializedName("tripType")
            @Expose(serialize = false)
            private String tripType;
            /**
             * facilityName is read per employee, so employees in one route can carry differing
             * values, and nothing here makes them agree.
             */
            @SerializedName("facilityName")
            @Expose(serialize = false)
            private String facilityName;
            @SerializedName("requestColor")
            @Expose(serialize = false)
            private String requestColor;
            @SerializedName("employeeId")
            @Expose(serialize = false)
            private String employeeId;
            @SerializedName("tripTime")
            @Expose(serialize = false)
            private String tripTime;
            @SerializedName("address")
            @Expose(serialize = false)
            private String address;
            /**
             * tripDetailId and requestId are ints, so a missing key leaves 0, which cannot be told
             * apart from a real id of 0.
             */
            @SerializedName("tripDetailId")
            @Expose(serialize = false)
            private int tripDetailId;
            @SerializedName("isInjured")
            @Expose(serialize = false)
            private String isInjured;
            @SerializedName("requestType")
            @Expose(serialize = false)
            private String requestType;
            /**
             * gender is an int here, unlike the String gender in SupervisorModel, so the reply
             * must carry a number or numeric string, and a non-numeric value makes parsing fail.
             */
            @SerializedName("gender")
            @Expose(serialize = false)
            private int gender;
            @SerializedName("physicallyChallenged")
            @Expose(serialize = false)
            private String physicallyChallenged;
            @SerializedName("empArea")
            @Expose(serialize = false)
            private String empArea;
            @SerializedName("boardedFlg")
            @Expose(serialize = false)
            private String boardedFlg;
            /**
             * pickUpTime and tripTime are read from separate keys and held as text, and neither is
             * derived from the other.
             */
            @SerializedName("pickUpTime")
            @Expose(serialize = false)
            private String pickUpTime;
            @SerializedName("requestId")
            @Expose(serialize = false)
            private int requestId;
            @SerializedName("pragnentLady")
            @Expose(serialize = false)
            private String pragnentLady;
            /**
             * empComingStatus, isInjured, pragnentLady, physicallyChallenged and plaCardPrint are
             * raw strings, with no boolean conversion or check made here.
             */
            @SerializedName("empComingStatus")
            @Expose(serialize = false)
            private String empComingStatus;
            @SerializedName("name")
            @Expose(serialize = false)
            private String name;
            private boolean selected = false;
            private int cardPosition = 0;

            public String getAddress() {
                return address;
            }

            public String getBoardedFlg() {
                return boardedFlg;
            }

            /**
             * cardPosition changes only through setCardPosition, and no method here derives it
             * from the employee's place in the list.
             */
            public int getCardPosition() {
                return cardPosition;
            }

            public String getEmpArea() {
                return empArea;
            }

            public String getEmpComingStatus() {
                return empComingStatus;
            }

            public String getEmployeeId() {
                return employeeId;
            }

            public String getEmployeeNumber() {
                return employeeNumber;
            }

            public String getFacilityName() {
                return facilityName;
            }

            public int getGender() {
                return gender;
            }

            public String getIsInjured() {
                return isInjured;
            }

            public String getLatLang() {
                return latLang;
            }

            public String getName() {
                return name;
            }

            public String getPhysicallyChallenged() {
                return physicallyChallenged;
            }

            public String getPickUpTime() {
                return pickUpTime;
            }

            public String getPlaCardPrint() {
                return plaCardPrint;
            }

            public String getPragnentLady() {
                return pragnentLady;
            }

            public String getRequestColor() {
                return requestColor;
            }

            public int getRequestId() {
                return requestId;
            }

            public String getRequestType() {
                return requestType;
            }

            public int getTripDetailId() {
                return tripDetailId;
            }

            public String getTripTime() {
                return tripTime;
            }

            public String getTripType() {
                return tripType;
            }

            /**
             * Reads the local selection flag, which only setSelected changes.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBoardedFlg(String boardedFlg) {
                this.boardedFlg = boardedFlg;
            }

            /**
             * Stores any int without range checks, including negatives.
             */
            public void setCardPosition(int cardPosition) {
                this.cardPosition = cardPosition;
            }

            public void setEmpArea(String empArea) {
                this.empArea = empArea;
            }

            public void setEmpComingStatus(String empComingStatus) {
                this.empComingStatus = empComingStatus;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public void setEmployeeNumber(String employeeNumber) {
                this.employeeNumber = employeeNumber;
            }

            public void setFacilityName(String facilityName) {
                this.facilityName = facilityName;
            }

            /**
             * Accepts any int, and no range of gender codes is enforced here.
             */
            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setIsInjured(String isInjured) {
                this.isInjured = isInjured;
            }

            public void setLatLang(String latLang) {
                this.latLang = latLang;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhysicallyChallenged(String physicallyChallenged) {
                this.physicallyChallenged = physicallyChallenged;
            }

            public void setPickUpTime(String pickUpTime) {
                this.pickUpTime = pickUpTime;
            }

            public void setPlaCardPrint(String plaCardPrint) {
                this.plaCardPrint = plaCardPrint;
            }

            public void setPragnentLady(String pragnentLady) {
                this.pragnentLady = pragnentLady;
            }

            public void setRequestColor(String requestColor) {
                this.requestColor = requestColor;
            }

            public void setRequestId(int requestId) {
                this.requestId = requestId;
            }

            public void setRequestType(String requestType) {
                this.requestType = requestType;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setTripDetailId(int tripDetailId) {
                this.tripDetailId = tripDetailId;
            }

            public void setTripTime(String tripTime) {
                this.tripTime = tripTime;
            }

            public void setTripType(String tripType) {
                this.tripType = tripType;
            }
        }
    }
}
