/*
 * Backend stand-in (see BackendStandIn): the routes of one zone and what is done on a route: the
 * employees' boarding status (by the field user or the route's escort), trip start and end with
 * the odometer, route close, escorts, added employees, the special flag, a new cab (check-in) for
 * the route, employees swapped between routes, and the hazards reported on a route.
 *
 * A route is a record of the routes table; its routeId is the app's assignRouteId and its zoneId
 * the zone (the "route" of the live tracking list). The cab is the route's check-in (checkIns:
 * driver, vehicle, device; a cab given on the edit route screen keeps the device sent with it as
 * the route's deviceId); no check-in shows as a DUMMY vehicle. The route's escort is an escort
 * id (0 for none); each employee entry of a route gets a requestId, kept when it moves to another
 * route. State is written back on the records: boardingStatus (pending, pickedUp, dropped, noShow),
 * tripStarted, tripCompleted, the odometer readings, status "closed", special, checkInId, escortId.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stub.backend.BackendStandIn.status;

class TripCalls {

    private static final String NOT_REQUIRED = "Not Required";
    private static final String REQUIRED_NOT_AVAILABLE = "Required but Not Available";

    private final BackendStandIn server;
    private final Data data;

    TripCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        for (JsonObject route : data.where("routes", route -> true))
            for (JsonObject entry : entries(route))
                requestId(entry);
        server.on("zones/allroutes", this::zoneRoutes);
        server.on("fieldApp/particularRouteDetails", this::particularRoutes);
        server.on("zones/updateEmployeeStatus", request -> boardingStatus(request, false));
        server.on("fieldApp/updateEmployeeStatusByEscort", request -> boardingStatus(request, true));
        server.on("trip/tripstartkm", this::startTrip);
        server.on("trip/tripcomplete", this::endTrip);
        server.on("zones/bucketclose", this::closeRoute);
        server.on("zones/checkedInEscortentity", this::checkedInEscorts);
        server.on("zones/addOrRemoveEscorts", this::addOrRemoveEscort);
        server.on("zones/addEmpInRoute", this::addEmployee);
        server.on("zones/specialRouteIndicator", this::specialRoute);
        server.on("zones/checkedinentity", this::checkedInEntities);
        server.on("zones/fieldAppCheckedinentity", this::checkedInEntities);
        server.on("zones/saveeditbucket", this::saveEditRoute);
        server.on("xlEmployeeExport/customRouteView", this::customRouteView);
        server.on("zones/swapemployee", this::swapEmployees);
        server.on("rhm/view-route-hazard", this::routeHazards);
    }

    // ---------------------------------------------------------------- records

    private JsonObject route(int routeId) {
        return data.find("routes", "routeId", routeId);
    }

    /** Routes taken out of service by a reject or a merge are not shown any more. */
    static boolean listed(JsonObject route) {
        return !Data.is(route, "status", "rejected") && !Data.is(route, "status", "merged");
    }

    static List<JsonObject> entries(JsonObject route) {
        List<JsonObject> entries = new ArrayList<>();
        if (route.has("employees"))
            for (JsonElement entry : route.getAsJsonArray("employees"))
                entries.add(entry.getAsJsonObject());
        entries.sort((a, b) -> Data.number(a, "order") - Data.number(b, "order"));
        return entries;
    }

    /** The employee entry's travel request id, given on first sight (one more than any so far). */
    private int requestId(JsonObject entry) {
        if (!entry.has("requestId")) {
            int max = 0;
            for (JsonObject route : data.where("routes", route -> true))
                for (JsonObject other : entries(route))
                    max = Math.max(max, Data.number(other, "requestId"));
            entry.addProperty("requestId", max + 1);
        }
        return Data.number(entry, "requestId");
    }

    private JsonObject entry(JsonObject route, int requestId) {
        for (JsonObject entry : entries(route))
            if (requestId(entry) == requestId)
                return entry;
        return null;
    }

    /** The route an employee is on now (not completed, not rejected or merged), or null. */
    private JsonObject routeOf(String employeeId) {
        for (JsonObject route : data.where("routes", TripCalls::listed))
            if (!Data.bool(route, "tripCompleted"))
                for (JsonObject entry : entries(route))
                    if (Data.is(entry, "employeeId", employeeId))
                        return route;
        return null;
    }

    JsonObject employee(JsonObject entry) {
        return data.find("employees", "employeeId", Data.text(entry, "employeeId"));
    }

    JsonObject checkIn(JsonObject route) {
        return data.find("checkIns", "checkInId", Data.number(route, "checkInId"));
    }

    JsonObject vehicle(JsonObject route) {
        return part(checkIn(route), "vehicles", "vehicleId");
    }

    /** The cab's tracking device: the one the route was given with its cab (edit route), else its check-in's. */
    JsonObject device(JsonObject route) {
        JsonObject checkIn = checkIn(route);
        return checkIn == null ? null : route.has("deviceId") ? data.find("devices", "deviceId", Data.number(route, "deviceId"))
                : part(checkIn, "devices", "deviceId");
    }

    private JsonObject part(JsonObject checkIn, String table, String idField) {
        return checkIn == null ? null : data.find(table, idField, Data.number(checkIn, idField));
    }

    private JsonObject escort(JsonObject route) {
        return data.find("escorts", "escortId", Data.number(route, "escortId"));
    }

    int facilityId(JsonObject route) {
        if (route.has("facilityId"))
            return Data.number(route, "facilityId");
        JsonObject vendor = data.find("vendors", "vendorId", Data.number(route, "vendorId"));
        return vendor == null ? 0 : Data.number(vendor, "facilityId");
    }

    String facilityName(JsonObject route) {
        return data.facilityName(facilityId(route));
    }

    private int capacity(JsonObject route) {
        JsonObject vehicle = vehicle(route);
        return vehicle == null ? 0 : Data.number(vehicle, "capacity");
    }

    /** Seats taken: the employees and the escort, if one is on the route. */
    private int occupied(JsonObject route) {
        return entries(route).size() + (Data.number(route, "escortId") > 0 ? 1 : 0);
    }

    /** Seats of the route's cab less its employees and escort; no cab, no seats. */
    int freeSeats(JsonObject route) {
        return Math.max(0, capacity(route) - occupied(route));
    }

    /** A route with a woman on it needs an escort. */
    boolean escortRequired(JsonObject route) {
        for (JsonObject entry : entries(route)) {
            JsonObject employee = employee(entry);
            if (employee != null && Data.is(employee, "gender", "F"))
                return true;
        }
        return false;
    }

    private static String tripStatus(JsonObject route) {
        return Data.bool(route, "tripCompleted") ? "Completed" : Data.bool(route, "tripStarted") ? "Started" : "Allocated";
    }

    /** The vehicle number shown for the route; a route without a cab has a placeholder. */
    private String vehicleNumber(JsonObject route) {
        JsonObject vehicle = vehicle(route);
        return vehicle == null ? "DUMMY-" + Data.number(route, "routeId") : Data.text(vehicle, "vehicleNumber");
    }

    private static String boardedFlag(String boardingStatus) {
        switch (String.valueOf(boardingStatus)) {
            case "pickedUp":
                return "B";
            case "dropped":
                return "D";
            case "noShow":
                return "NO";
            default:
                return "N";
        }
    }

    /** The labels the app's employee rows compare. */
    private static String boardedStatus(String boardingStatus) {
        switch (String.valueOf(boardingStatus)) {
            case "pickedUp":
                return "PickedUp";
            case "dropped":
                return "Dropped";
            case "noShow":
                return "No Show";
            default:
                return "Pending";
        }
    }

    /** "09:00:00" and "09:00" are the same shift time. */
    static boolean sameTime(String a, String b) {
        return a != null && b != null && a.length() >= 5 && b.length() >= 5 && a.substring(0, 5).equals(b.substring(0, 5));
    }

    // ---------------------------------------------------------------- route details

    /** One route as the route details screen reads it (SubLiveTrackingRouteDetailModel). */
    private JsonObject routeDetail(JsonObject route) {
        JsonObject checkIn = checkIn(route);
        JsonObject driver = part(checkIn, "drivers", "driverId");
        JsonObject vehicle = part(checkIn, "vehicles", "vehicleId");
        JsonObject escort = escort(route);
        boolean escortRequired = escortRequired(route);
        JsonObject detail = new JsonObject();
        detail.addProperty("assignRouteId", Data.number(route, "routeId"));
        detail.addProperty("routeId", Data.number(route, "zoneId"));
        detail.addProperty("routeName", Data.text(route, "zoneName"));
        detail.addProperty("tripType", Data.text(route, "tripType"));
        detail.addProperty("shiftTime", Data.text(route, "shiftTime"));
        JsonObject shift = data.shiftOf(route);
        detail.addProperty("requestTypeForShift", shift == null ? null : Data.text(shift, "requestType"));
        detail.addProperty("tripActualAssignDate", Data.text(route, "tripDate"));
        detail.addProperty("tripStatus", tripStatus(route));
        detail.addProperty("bucketStatus", Data.is(route, "status", "closed") ? "Y" : "N");
        detail.addProperty("checkInId", Data.number(route, "checkInId"));
        detail.addProperty("checkInVehicleType", checkIn == null ? null
                : checkIn.has("checkInVehicleType") ? Data.text(checkIn, "checkInVehicleType") : "REGULAR");
        detail.addProperty("vehicleNumber", vehicleNumber(route));
        detail.addProperty("vehicleId", vehicle == null ? 0 : Data.number(vehicle, "vehicleId"));
        detail.addProperty("vehicleType", vehicle == null ? null : Data.text(vehicle, "vehicleType"));
        detail.addProperty("capacity", capacity(route));
        detail.addProperty("vehicleAvailableCapacity", freeSeats(route));
        detail.addProperty("driverId", driver == null ? 0 : Data.number(driver, "driverId"));
        detail.addProperty("driverName", driver == null ? "NA" : Data.text(driver, "driverName"));
        detail.addProperty("driverNumber", driver == null ? null : Data.text(driver, "mobileNumber"));
        detail.addProperty("escortRequired", escortRequired ? "Y" : "N");
        detail.addProperty("escortName", escort != null ? Data.text(escort, "escortName")
                : escortRequired ? REQUIRED_NOT_AVAILABLE : NOT_REQUIRED);
        detail.addProperty("escortId", escort == null ? null : Data.text(escort, "escortId"));
        detail.addProperty("vendorId", Data.number(route, "vendorId"));
        detail.addProperty("VendorName", data.vendorName(Data.number(route, "vendorId")));
        detail.addProperty("facilityName", facilityName(route));
        boolean special = Data.bool(route, "special");
        detail.addProperty("isSpecialRoute", special ? 1 : 0);
        detail.addProperty("specialRouteIndFlg", special ? "Y" : "N");
        JsonArray employees = new JsonArray();
        for (JsonObject entry : entries(route))
            employees.add(employeeDetail(route, entry));
        detail.add("empDetails", employees);
        return detail;
    }

    private JsonObject employeeDetail(JsonObject route, JsonObject entry) {
        JsonObject employee = employee(entry);
        JsonObject detail = new JsonObject();
        detail.addProperty("requestId", requestId(entry));
        detail.addProperty("employeeId", Data.text(entry, "employeeId"));
        detail.addProperty("name", employee == null ? null : Data.text(employee, "name"));
        detail.addProperty("gender", employee != null && Data.is(employee, "gender", "F") ? 2 : 1);
        detail.addProperty("employeeNumber", employee == null ? null : Data.text(employee, "mobileNumber"));
        detail.addProperty("address", employee == null ? null : Data.text(employee, "address"));
        detail.addProperty("empArea", employee == null ? null : Data.text(employee, "address"));
        detail.addProperty("tripType", Data.text(route, "tripType"));
        detail.addProperty("boardedStatus", boardedStatus(Data.text(entry, "boardingStatus")));
        detail.addProperty("boardedFlg", boardedFlag(Data.text(entry, "boardingStatus")));
        detail.addProperty("pickUpTime", Data.text(entry, "pickUpTime"));
        detail.addProperty("facilityName", facilityName(route));
        return detail;
    }

    private JsonObject routesReply(List<JsonObject> routes) {
        JsonObject reply = new JsonObject();
        JsonArray details = new JsonArray();
        for (JsonObject route : routes)
            details.add(routeDetail(route));
        reply.addProperty("totalRoutes", routes.size());
        reply.add("routeDetails", details);
        reply.addProperty("status", "success");
        return reply;
    }

    /** The listed routes of the request's zone, of its vendor (when it sends one) and facilities. */
    private List<JsonObject> zone(BackendStandIn.Request request) {
        int zoneId = Data.nestedNumber(request.body, "eFmFmRouteAreaMapping", "eFmFmZoneMaster", "zoneId");
        int vendorId = request.integer("vendorId");
        List<String> facilities = Data.ids(request.str("combinedFacility"));
        return data.where("routes", route -> listed(route) && Data.is(route, "zoneId", zoneId)
                && (vendorId == 0 || Data.is(route, "vendorId", vendorId))
                && (facilities.isEmpty() || facilities.contains(String.valueOf(facilityId(route)))));
    }

    /** zones/allroutes: the zone's routes that match the list's search (none typed: all). */
    private JsonObject zoneRoutes(BackendStandIn.Request request) {
        String type = String.valueOf(request.str("searchType"));
        String text = request.str("searchText") == null ? "" : request.str("searchText").trim().toLowerCase();
        List<JsonObject> routes = new ArrayList<>();
        for (JsonObject route : zone(request))
            if (text.isEmpty() || matches(route, type, text))
                routes.add(route);
        return routesReply(routes);
    }

    /** Whether the route has the employee id (its start), vehicle or sticker number (a part) or route id typed, in lower case. */
    boolean matches(JsonObject route, String type, String text) {
        JsonObject vehicle = vehicle(route);
        switch (type) {
            case "EmployeeId":
                for (JsonObject entry : entries(route))
                    if (String.valueOf(Data.text(entry, "employeeId")).toLowerCase().startsWith(text))
                        return true;
                return false;
            case "Vehicle":
                return vehicleNumber(route).toLowerCase().contains(text);
            case "stickerNumber":
                return vehicle != null && String.valueOf(Data.text(vehicle, "stickerNumber")).toLowerCase().contains(text);
            case "RouteId":
                return String.valueOf(Data.number(route, "routeId")).equals(text);
            default:
                return true;
        }
    }

    /** fieldApp/particularRouteDetails: the zone's routes of the advanced search's trip type, shift (time and shiftId) and date. */
    private JsonObject particularRoutes(BackendStandIn.Request request) {
        String tripType = request.str("tripType");
        String time = request.str("time");
        String date = request.str("toDate");
        List<JsonObject> routes = new ArrayList<>();
        for (JsonObject route : zone(request))
            if ((tripType == null || Data.is(route, "tripType", tripType))
                    && (time == null || time.isEmpty() || sameTime(Data.text(route, "shiftTime"), time))
                    && data.ofShift(route, request.integer("shiftId"), null)
                    && (date == null || date.isEmpty() || Data.is(route, "tripDate", date)))
                routes.add(route);
        return routesReply(routes);
    }

    // ---------------------------------------------------------------- boarding status

    /**
     * Marks one employee of a route: B (picked up) and NO (no show) on a pickup, D (dropped) and
     * NO on a drop. Not after the trip has ended; through the escort call only by the route's own
     * escort.
     */
    private JsonObject boardingStatus(BackendStandIn.Request request, boolean byEscort) {
        JsonObject route = route(Data.nestedNumber(request.body, "efmFmAssignRoute", "assignRouteId"));
        JsonObject entry = route == null ? null : entry(route, Data.nestedNumber(request.body, "eFmFmEmployeeTravelRequest", "requestId"));
        String flag = String.valueOf(request.str("boardedFlg"));
        boolean pickup = route != null && Data.is(route, "tripType", "PICKUP");
        if (entry == null)
            return status("fail", "message", "This employee is not on the route.");
        if (byEscort) {
            JsonObject escort = data.find("escorts", "userId", request.integer("userId"));
            if (escort == null || Data.number(escort, "escortId") != Data.number(route, "escortId"))
                return status("fail", "message", "Only the escort of this route can update its boarding status.");
        }
        if (Data.bool(route, "tripCompleted"))
            return status("fail", "message", "The trip of this route has ended.");
        String boardingStatus;
        if (flag.equals("NO"))
            boardingStatus = "noShow";
        else if (flag.equals("B") && pickup)
            boardingStatus = "pickedUp";
        else if (flag.equals("D") && !pickup)
            boardingStatus = "dropped";
        else
            return status("fail", "message", "This status does not apply to a " + Data.text(route, "tripType").toLowerCase() + " trip.");
        entry.addProperty("boardingStatus", boardingStatus);
        JsonObject reply = status("SUCCESS");
        reply.addProperty("boardedFlg", flag);
        return reply;
    }

    // ---------------------------------------------------------------- trip

    /** Starts the trip of a route that has a cab and has not started, keeping the start reading. */
    private JsonObject startTrip(BackendStandIn.Request request) {
        JsonObject route = route(request.integer("assignRouteId"));
        if (route == null || checkIn(route) == null || Data.bool(route, "tripStarted"))
            return status("fail");
        route.addProperty("tripStarted", true);
        route.addProperty("odometerStartKm", request.integer("odometerStartKm"));
        route.addProperty("tripStartTime", request.str("time"));
        JsonObject reply = status("SUCCESS");
        reply.addProperty("assignRouteId", Data.number(route, "routeId"));
        return reply;
    }

    /**
     * Ends a started trip. An end reading, when one is given (not 0), cannot be below the start
     * reading.
     */
    private JsonObject endTrip(BackendStandIn.Request request) {
        JsonObject route = route(request.integer("assignRouteId"));
        int endKm = request.integer("odometerEndKm");
        if (route == null || !Data.bool(route, "tripStarted") || Data.bool(route, "tripCompleted")
                || (endKm != 0 && endKm < Data.number(route, "odometerStartKm")))
            return status("fail");
        route.addProperty("tripCompleted", true);
        route.addProperty("odometerEndKm", endKm);
        route.addProperty("tripEndTime", request.str("time"));
        JsonObject reply = status("SUCCESS");
        reply.addProperty("assignRouteId", Data.number(route, "routeId"));
        return reply;
    }

    /**
     * Closes a route: not twice, not without employees, and not when its cab is already on
     * another closed route of the same trip (date, trip type and shift).
     */
    private JsonObject closeRoute(BackendStandIn.Request request) {
        JsonObject route = route(request.integer("assignRouteId"));
        if (route == null)
            return status("notClose", "errorMessage", "This route does not exist.");
        if (Data.is(route, "status", "closed"))
            return status("notClose", "errorMessage", "This route is already closed.");
        if (entries(route).isEmpty())
            return status("routingNotComplete");
        int checkInId = Data.number(route, "checkInId");
        boolean duplicate = !data.where("routes", other -> other != route && listed(other)
                && Data.is(other, "status", "closed") && checkInId > 0 && Data.is(other, "checkInId", checkInId)
                && Data.is(other, "tripDate", Data.text(route, "tripDate")) && Data.is(other, "tripType", Data.text(route, "tripType"))
                && sameTime(Data.text(other, "shiftTime"), Data.text(route, "shiftTime"))).isEmpty();
        if (duplicate)
            return status("duplicat");
        route.addProperty("status", "closed");
        JsonObject reply = status("SUCCESS");
        reply.addProperty("message", "");
        return reply;
    }

    // ---------------------------------------------------------------- escorts

    /** The route's vendor's checked-in escorts who are not on a route whose trip has not ended. */
    private List<JsonObject> freeEscorts(JsonObject route) {
        return data.where("escorts", escort -> Data.is(escort, "vendorId", Data.number(route, "vendorId"))
                && Data.bool(escort, "checkedIn")
                && data.where("routes", other -> listed(other) && !Data.bool(other, "tripCompleted")
                && Data.is(other, "escortId", Data.number(escort, "escortId"))).isEmpty());
    }

    private JsonObject checkedInEscorts(BackendStandIn.Request request) {
        JsonObject route = route(request.integer("assignRouteId"));
        JsonArray escorts = new JsonArray();
        if (route != null)
            for (JsonObject escort : freeEscorts(route)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("escortId", Data.number(escort, "escortId"));
                entry.addProperty("escortCheckInId", Data.number(escort, "escortId"));
                entry.addProperty("escortName", Data.text(escort, "escortName"));
                entry.addProperty("escortEmployeeId", Data.text(escort, "mobileNumber"));
                escorts.add(entry);
            }
        JsonObject reply = new JsonObject();
        reply.add("escortDetails", escorts);
        reply.addProperty("vehicleStatus", route == null ? null : tripStatus(route));
        return reply;
    }

    /**
     * addEscort puts a free checked-in escort on a route without one, if a seat is free
     * ("bucketFull" otherwise); removeEscort takes the route's own escort off.
     */
    private JsonObject addOrRemoveEscort(BackendStandIn.Request request) {
        JsonObject route = route(request.integer("assignRouteId"));
        int escortId = request.integer("escortCheckInId");
        if (route == null)
            return status("fail");
        if ("removeEscort".equals(request.str("searchType"))) {
            if (escortId == 0 || Data.number(route, "escortId") != escortId)
                return status("fail");
            route.addProperty("escortId", 0);
            return status("success");
        }
        if (Data.number(route, "escortId") > 0
                || freeEscorts(route).stream().noneMatch(escort -> Data.number(escort, "escortId") == escortId))
            return status("fail");
        if (freeSeats(route) == 0)
            return status("bucketFull");
        route.addProperty("escortId", escortId);
        return status("success");
    }

    // ---------------------------------------------------------------- employees, special flag

    /**
     * Adds an employee to a route, in the facility the user picked: it must be one of the user's
     * facilities and the route's. Pickups keep the typed pickup time; drops take the typed drop
     * order, the others after it moving down one.
     */
    private JsonObject addEmployee(BackendStandIn.Request request) {
        JsonObject route = route(request.integer("assignRouteId"));
        JsonObject user = data.find("users", "userId", request.integer("userId"));
        String employeeId = request.str("employeeId") == null ? "" : request.str("employeeId").trim();
        JsonObject employee = data.find("employees", "employeeId", employeeId);
        String facility = String.valueOf(request.str("combinedFacility")).trim();
        if (route == null || user == null)
            return status("fail");
        if (employee == null)
            return status("empIdNotExist");
        if (!Data.facilitiesOf(user).contains(facility))
            return status("noFacilityAccess");
        if (!facility.equals(String.valueOf(facilityId(route))))
            return status("checkFacility");
        if (routeOf(Data.text(employee, "employeeId")) != null)
            return status("alreadyExistOnRoute");
        if (freeSeats(route) == 0)
            return status("noCapacity");
        List<JsonObject> entries = entries(route);
        JsonObject entry = new JsonObject();
        entry.addProperty("employeeId", Data.text(employee, "employeeId"));
        entry.addProperty("boardingStatus", "pending");
        String sequence = String.valueOf(request.str("sequenceNumber")).trim();
        int order = entries.size() + 1;
        if (Data.is(route, "tripType", "DROP")) {
            try {
                order = Math.max(1, Math.min(order, Integer.parseInt(sequence)));
            } catch (NumberFormatException e) {
                return status("fail");
            }
        } else {
            entry.addProperty("pickUpTime", sequence);
        }
        for (JsonObject other : entries)
            if (Data.number(other, "order") >= order)
                other.addProperty("order", Data.number(other, "order") + 1);
        entry.addProperty("order", order);
        requestId(entry);
        route.getAsJsonArray("employees").add(entry);
        JsonObject reply = status("SUCCESS");
        JsonObject details = new JsonObject();
        details.addProperty("employeeId", Data.text(employee, "employeeId"));
        details.addProperty("employeeName", Data.text(employee, "name"));
        details.addProperty("mobileNumber", Data.text(employee, "mobileNumber"));
        details.addProperty("facilityName", facilityName(route));
        reply.add("empDet", details);
        return reply;
    }

    /** isSpecialRoute 1 makes the route special, 0 normal again. */
    private JsonObject specialRoute(BackendStandIn.Request request) {
        JsonObject route = route(request.integer("assignRouteId"));
        JsonObject reply = new JsonObject();
        if (route != null)
            route.addProperty("special", request.integer("isSpecialRoute") == 1);
        reply.addProperty("assignRouteId", request.integer("assignRouteId"));
        reply.addProperty("isSpecialRoute", route == null ? 0 : Data.bool(route, "special") ? 1 : 0);
        return reply;
    }

    // ---------------------------------------------------------------- edit route

    /**
     * The cabs a route can be given: the vendor's check-ins not checked out, except those on a
     * trip of another route now running.
     */
    private JsonObject checkedInEntities(BackendStandIn.Request request) {
        JsonObject route = route(request.integer("assignRouteId"));
        JsonArray list = new JsonArray();
        if (route != null) {
            int vendorId = request.integer("vendorId") != 0 ? request.integer("vendorId") : Data.number(route, "vendorId");
            for (JsonObject checkIn : data.where("checkIns", c -> Data.is(c, "vendorId", vendorId) && !Data.bool(c, "checkedOut"))) {
                int checkInId = Data.number(checkIn, "checkInId");
                boolean busy = !data.where("routes", other -> other != route && listed(other) && Data.is(other, "checkInId", checkInId)
                        && Data.bool(other, "tripStarted") && !Data.bool(other, "tripCompleted")).isEmpty();
                if (busy)
                    continue;
                JsonObject driver = part(checkIn, "drivers", "driverId");
                JsonObject vehicle = part(checkIn, "vehicles", "vehicleId");
                JsonObject device = part(checkIn, "devices", "deviceId");
                JsonObject entry = new JsonObject();
                entry.addProperty("checkInId", checkInId);
                entry.addProperty("vendorId", vendorId);
                entry.addProperty("driverId", Data.number(checkIn, "driverId"));
                entry.addProperty("driverName", driver == null ? null : Data.text(driver, "driverName"));
                entry.addProperty("mobileNumber", driver == null ? null : Data.text(driver, "mobileNumber"));
                entry.addProperty("vehicleId", Data.number(checkIn, "vehicleId"));
                entry.addProperty("vehicleNumber", vehicle == null ? null : Data.text(vehicle, "vehicleNumber"));
                entry.addProperty("deviceId", Data.number(checkIn, "deviceId"));
                entry.addProperty("deviceNumber", device == null ? null : Data.text(device, "deviceNumber"));
                list.add(entry);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("checkInList", list);
        reply.addProperty("vehicleStatus", route == null ? null : tripStatus(route));
        return reply;
    }

    /**
     * Gives the route the chosen check-in (its driver and vehicle) and the device sent: not once its trip has
     * started, and only a vehicle that seats the route's employees and escort ("lessCapacity" with
     * the vehicle's capacity otherwise).
     */
    private JsonObject saveEditRoute(BackendStandIn.Request request) {
        JsonObject route = route(request.integer("assignRouteId"));
        JsonObject checkIn = data.find("checkIns", "checkInId", request.integer("newCheckInId"));
        if (route == null)
            return status("fail", "message", "This route does not exist.");
        if (Data.bool(route, "tripStarted"))
            return status("fail", "message", "The trip of this route has started; its cab cannot be changed.");
        if (checkIn == null || Data.bool(checkIn, "checkedOut") || !Data.is(checkIn, "vendorId", Data.number(route, "vendorId"))
                || Data.number(checkIn, "driverId") != request.integer("driverId")
                || Data.number(checkIn, "vehicleId") != request.integer("vehicleId"))
            return status("fail", "message", "This driver and vehicle are no longer checked in.");
        JsonObject vehicle = part(checkIn, "vehicles", "vehicleId");
        int capacity = vehicle == null ? 0 : Data.number(vehicle, "capacity");
        if (capacity < occupied(route)) {
            JsonObject reply = status("lessCapacity");
            reply.addProperty("capacity", capacity);
            return reply;
        }
        route.addProperty("checkInId", Data.number(checkIn, "checkInId"));
        route.addProperty("deviceId", request.integer("deviceId"));
        return status("SUCCESS", "message", "");
    }

    // ---------------------------------------------------------------- swap employees

    /** The routes of one trip (date, trip type, shift) of the user's branch, and vendor if any. */
    private JsonArray customRouteView(BackendStandIn.Request request) {
        JsonObject user = data.find("users", "userId", request.integer("userId"));
        int vendorId = user == null ? 0 : Data.number(user, "vendorId");
        JsonArray reply = new JsonArray();
        for (JsonObject route : data.where("routes", route -> listed(route)
                && Data.is(route, "branchId", request.str("branchId"))
                && (vendorId == 0 || Data.is(route, "vendorId", vendorId))
                && Data.is(route, "tripDate", request.str("executionDate"))
                && Data.is(route, "tripType", request.str("tripType"))
                && sameTime(Data.text(route, "shiftTime"), request.str("time")))) {
            JsonObject detail = routeDetail(route);
            JsonObject card = new JsonObject();
            card.addProperty("assignRouteId", Data.number(route, "routeId"));
            card.addProperty("routeId", Data.number(route, "routeId"));
            card.addProperty("routeZoneId", Data.number(route, "zoneId"));
            card.addProperty("zoneRouteId", Data.number(route, "zoneId"));
            card.addProperty("routeZoneName", Data.text(route, "zoneName"));
            card.addProperty("routeName", Data.text(route, "zoneName"));
            for (String field : new String[]{"vehicleNumber", "vehicleId", "vehicleType", "capacity", "vehicleAvailableCapacity",
                    "driverId", "driverName", "driverNumber", "checkInId", "tripType", "shiftTime", "tripActualAssignDate",
                    "tripStatus", "bucketStatus", "escortRequired", "escortName", "vendorId", "VendorName"})
                card.add(field, detail.get(field));
            card.add("empDetails", detail.get("empDetails"));
            reply.add(card);
        }
        return reply;
    }

    /**
     * Moves the selected employees (requestIds "12,34,") from their route to another: both routes
     * not started, the employees all on the first, and enough free seats on the second.
     */
    private JsonObject swapEmployees(BackendStandIn.Request request) {
        JsonObject from = route(request.integer("assignRouteId"));
        JsonObject to = route(request.integer("selectedAssignRouteId"));
        List<String> requestIds = Data.ids(request.str("requestIds"));
        if (from == null || to == null || requestIds.isEmpty())
            return status("FAILED", "message", "Choose the employees and then the route to move them to.");
        if (from == to)
            return status("FAILED", "message", "The employees are already on route " + Data.number(to, "routeId") + ".");
        for (JsonObject route : Arrays.asList(from, to))
            if (Data.bool(route, "tripStarted"))
                return status("FAILED", "message", "The trip of route " + Data.number(route, "routeId") + " has started.");
        List<JsonObject> moving = new ArrayList<>();
        for (String id : requestIds) {
            JsonObject entry = entry(from, Integer.parseInt(id));
            if (entry == null)
                return status("FAILED", "message", "The selected employees are no longer on route " + Data.number(from, "routeId") + ".");
            moving.add(entry);
        }
        if (freeSeats(to) < moving.size())
            return status("FAILED", "message", "Route " + Data.number(to, "routeId") + " has only " + freeSeats(to) + " free seats.");
        int order = entries(to).size();
        for (JsonObject entry : moving) {
            from.getAsJsonArray("employees").remove(entry);
            entry.addProperty("order", ++order);
            entry.addProperty("boardingStatus", "pending");
            to.getAsJsonArray("employees").add(entry);
        }
        int position = 0;
        for (JsonObject entry : entries(from))
            entry.addProperty("order", ++position);
        JsonObject reply = status("SUCCESS", "message", "");
        reply.addProperty("currentRouteAvailableCapacity", freeSeats(from));
        reply.addProperty("selectedRouteAvailableCapacity", freeSeats(to));
        return reply;
    }

    // ---------------------------------------------------------------- hazards

    /** The hazards reported on a route (hazards table), each with its photos. */
    private JsonObject routeHazards(BackendStandIn.Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject hazard : data.where("hazards", hazard -> Data.is(hazard, "routeId", request.str("assignRouteId")))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("rhmId", Data.number(hazard, "hazardId"));
            entry.addProperty("areaName", Data.text(hazard, "areaName"));
            entry.addProperty("facilityName", Data.text(hazard, "facilityName"));
            entry.addProperty("hazardDiscription", Data.text(hazard, "hazardName"));
            entry.addProperty("latLong", Data.text(hazard, "lat") + "," + Data.text(hazard, "lng"));
            JsonArray documents = new JsonArray();
            JsonArray urls = hazard.has("imageUrls") ? hazard.getAsJsonArray("imageUrls") : new JsonArray();
            if (urls.size() == 0 && Data.text(hazard, "imageUrl") != null)
                urls.add(Data.text(hazard, "imageUrl"));
            for (JsonElement url : urls) {
                JsonObject document = new JsonObject();
                document.add("location", url);
                documents.add(document);
            }
            entry.add("documents", documents);
            JsonArray customImages = new JsonArray();
            if (Data.text(hazard, "customImageUrl") != null) {
                JsonObject document = new JsonObject();
                document.addProperty("location", Data.text(hazard, "customImageUrl"));
                customImages.add(document);
            }
            entry.add("customImageDocuments", customImages);
            list.add(entry);
        }
        JsonObject reply = status("success", "msg", list.size() == 0 ? "No hazards on this route." : "");
        reply.add("data", list);
        return reply;
    }
}
