/*
 * Backend stand-in (see BackendStandIn): the live tracking route list and what is done on it, the
 * cab's position on a route, and the map services' directions.
 *
 * The list (normal search, advanced search of a vendor or of all vendors) has one row per zone:
 * its routeId is the zoneId, as the route details screen reads it, and NumberOfRoutes counts the
 * zone's routes that match. A reject, a merge and a vendor assignment name such a row and act on
 * the zone's routes that have not started and are not closed: a rejected route goes back to the
 * client without vendor or cab (status "rejected", rejectedVendorId), a merged route gives its
 * employees to a route of the master zone of the same trip type, date and shift that has the seats
 * (status "merged", mergedInto), an assigned route gets the new vendor and no cab yet.
 *
 * The cab's position is its device's last position (devices: lat, lng). Directions have no road
 * network here: a route is the straight legs between the points it is given, and its line is an
 * encoded polyline through those points (precision 5, or 6 when asked with geometries=polyline6).
 * The map keys and signatures are not checked.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stub.backend.BackendStandIn.status;

class RouteCalls {

    private final BackendStandIn server;
    private final Data data;
    /** The route screens' calls, whose helpers read a route: its employees, cab, seats, escort, facility. */
    private final TripCalls trips;

    RouteCalls(BackendStandIn server, TripCalls trips) {
        this.server = server;
        this.data = server.data;
        this.trips = trips;
    }

    void register() {
        server.on("zones/employeesearchinroute", this::normalSearch);
        server.on("fieldApp/triptypesearchForFieldApp", this::advanceSearch);
        server.on("fieldApp/triptypesearchinroute", this::advanceSearch);
        server.on("trip/getRequestType", this::requestTypes);
        server.on("ams/get-route-type-and-trip-type-for-asset", this::assetCategories);
        server.on("ams/trip-shift-time-for-asset-booking", this::assetShiftTimes);
        server.on("zones/venodrRejectedRoutes", this::rejectRoute);
        server.on("merging/mergeTrips", this::mergeRoutes);
        server.on("route/assignVendor", this::assignVendor);
        server.on("view/individualtrip", this::individualTrip);
        server.on("trip/callThirdPartyAPI", this::thirdPartyApi);
        server.on("maps/api/directions/xml", this::googleDirections);
        server.onPrefix("advancedmaps/v1", this::mmiDirections);
    }

    // ---------------------------------------------------------------- records

    private static boolean closed(JsonObject route) {
        return Data.is(route, "status", "closed");
    }

    /** Not started, not closed, not rejected or merged: a route a reject, merge or new vendor may take. */
    private static boolean pending(JsonObject route) {
        return !Data.bool(route, "tripStarted") && !closed(route) && TripCalls.listed(route);
    }

    /** The asset trip types of the branch (assetCategories). */
    private List<String> assetTripTypes(int branchId) {
        List<String> types = new ArrayList<>();
        JsonObject categories = data.find("assetCategories", "branchId", branchId);
        if (categories != null)
            for (JsonElement type : categories.getAsJsonArray("tripTypeName"))
                types.add(Data.text(type.getAsJsonObject(), "value"));
        return types;
    }

    // ---------------------------------------------------------------- route list

    /**
     * The routes a search sees: of the request's branch and facilities, of its vendor when it names
     * one (a vendor's list leaves out the routes it rejected; the list of all vendors shows them,
     * to be given a vendor again), never a merged one.
     */
    private List<JsonObject> searchable(BackendStandIn.Request request) {
        int branchId = Data.nestedNumber(request.body, "eFmFmClientBranchPO", "branchId");
        int vendorId = request.integer("vendorId");
        List<String> facilities = Data.ids(request.str("combinedFacility"));
        return data.where("routes", route -> Data.is(route, "branchId", branchId)
                && !Data.is(route, "status", "merged")
                && (vendorId == 0 || Data.is(route, "vendorId", vendorId))
                && facilities.contains(String.valueOf(trips.facilityId(route))));
    }

    /** zones/employeesearchinroute: the current routes (trip not ended) with the vehicle, employee, sticker or route id. */
    private JsonObject normalSearch(BackendStandIn.Request request) {
        String type = String.valueOf(request.str("searchType"));
        String text = request.str("employeeId") == null ? "" : request.str("employeeId").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> routes = new ArrayList<>();
        for (JsonObject route : searchable(request))
            if (!Data.bool(route, "tripCompleted") && !text.isEmpty() && trips.matches(route, type, text))
                routes.add(route);
        return routeList(routes, Data.nestedNumber(request.body, "eFmFmClientBranchPO", "branchId"));
    }

    /**
     * fieldApp/triptypesearchForFieldApp (one vendor) and fieldApp/triptypesearchinroute (all
     * vendors): the routes of the trip type on the date at the shift (or ad hoc) time, of the
     * shift (shiftId) and request type (requestTypeForShift) when sent, kept by the route status
     * the form asks for.
     */
    private JsonObject advanceSearch(BackendStandIn.Request request) {
        String tripType = request.str("tripType");
        String time = request.str("time");
        String date = request.str("toDate");
        String kind = String.valueOf(request.str("searchType"));
        List<JsonObject> routes = new ArrayList<>();
        for (JsonObject route : searchable(request))
            if (Data.is(route, "tripType", tripType) && TripCalls.sameTime(Data.text(route, "shiftTime"), time)
                    && data.ofShift(route, request.integer("shiftId"), request.str("requestTypeForShift"))
                    && Data.is(route, "tripDate", date) && hasStatus(route, kind))
                routes.add(route);
        return routeList(routes, Data.nestedNumber(request.body, "eFmFmClientBranchPO", "branchId"));
    }

    /** The route status filter of the advanced search (VehicleTrackingFragmentPresenter.getSearchRouteType). */
    private boolean hasStatus(JsonObject route, String kind) {
        switch (kind) {
            case "Close":
                return closed(route);
            case "closeNotStarted":
                return closed(route) && !Data.bool(route, "tripStarted");
            case "Started":
                return Data.bool(route, "tripStarted") && !Data.bool(route, "tripCompleted");
            case "open":
                return !closed(route);
            case "VehicleAllocatedRoutesNotClosed":
                return trips.checkIn(route) != null && !closed(route);
            case "ESCORTREQUIRED":
                return trips.escortRequired(route) && Data.number(route, "escortId") == 0;
            case "SpecialRoute":
                return Data.bool(route, "special");
            default:
                return true;
        }
    }

    /** One row per zone (LiveTrackingRouteDetailModel), zones in id order. */
    private JsonObject routeList(List<JsonObject> routes, int branchId) {
        Map<Integer, List<JsonObject>> zones = new TreeMap<>();
        for (JsonObject route : routes)
            zones.computeIfAbsent(Data.number(route, "zoneId"), zone -> new ArrayList<>()).add(route);
        List<String> assetTypes = assetTripTypes(branchId);
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> zone : zones.entrySet())
            rows.add(zoneRow(zone.getKey(), zone.getValue(), assetTypes));
        JsonObject reply = status("SUCCESS");
        reply.add("routeDetails", rows);
        reply.addProperty("totalNumberOfRoutes", routes.size());
        reply.addProperty("totalNumberOfZone", String.valueOf(zones.size()));
        return reply;
    }

    private JsonObject zoneRow(int zoneId, List<JsonObject> routes, List<String> assetTypes) {
        List<String> vehicles = new ArrayList<>();
        List<String> cabs = new ArrayList<>();
        List<String> vendors = new ArrayList<>();
        int freeSeats = 0, escortsMissing = 0, pregnant = 0, challenged = 0, injured = 0, rejectedBy = 0;
        boolean allClosed = true, rejectable = false, special = false, asset = false;
        for (JsonObject route : routes) {
            JsonObject vehicle = trips.vehicle(route);
            if (vehicle != null) {
                vehicles.add(Data.text(vehicle, "vehicleNumber"));
                cabs.add(String.valueOf(Data.number(route, "checkInId")));
            }
            JsonObject vendor = data.find("vendors", "vendorId", Data.number(route, "vendorId"));
            if (vendor != null && !vendors.contains(Data.text(vendor, "vendorName")))
                vendors.add(Data.text(vendor, "vendorName"));
            rejectedBy = Math.max(rejectedBy, Data.number(route, "rejectedVendorId"));
            freeSeats += trips.freeSeats(route);
            if (trips.escortRequired(route) && Data.number(route, "escortId") == 0)
                escortsMissing++;
            for (JsonObject entry : TripCalls.entries(route)) {
                JsonObject employee = trips.employee(entry);
                if (employee != null) {
                    pregnant += Data.bool(employee, "pregnant") ? 1 : 0;
                    challenged += Data.bool(employee, "physicallyChallenged") ? 1 : 0;
                    injured += Data.bool(employee, "injured") ? 1 : 0;
                }
            }
            allClosed &= closed(route);
            rejectable |= pending(route);
            special |= Data.bool(route, "special");
            asset |= assetTypes.contains(Data.text(route, "tripType"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("routeId", zoneId);
        row.addProperty("routeName", Data.text(routes.get(0), "zoneName"));
        row.addProperty("NumberOfRoutes", routes.size());
        row.addProperty("vehicleNum", vehicles.isEmpty() ? "DUMMY" : String.join(", ", vehicles));
        row.addProperty("routeCabId", cabs.isEmpty() ? null : String.join(", ", cabs));
        row.addProperty("vehicleAvailableCapacity", freeSeats);
        row.addProperty("availableSheet", freeSeats);
        row.addProperty("userEscortRequired", escortsMissing);
        row.addProperty("pragnentLady", pregnant);
        row.addProperty("physicallyChallenged", challenged);
        row.addProperty("isInjured", injured);
        row.addProperty("vendorName", vendors.isEmpty() ? "NA" : String.join(", ", vendors));
        row.addProperty("rejectedVendorId", vendors.isEmpty() ? rejectedBy : 0);
        row.addProperty("vendorRouteRejectOption", rejectable ? "Y" : "N");
        row.addProperty("bucketStatus", allClosed ? "Y" : "N");
        row.addProperty("specialRouteIndFlg", special ? "Y" : "N");
        row.addProperty("isAssetTrip", asset ? "Y" : "N");
        return row;
    }

    // ---------------------------------------------------------------- search form data

    /** trip/getRequestType: the request types shifts are kept apart by. */
    private JsonObject requestTypes(BackendStandIn.Request request) {
        JsonObject reply = status("SUCCESS");
        JsonArray types = new JsonArray();
        for (JsonObject type : data.where("requestTypes", type -> true)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("requestTypeId", Data.number(type, "requestTypeId"));
            entry.addProperty("requestType", Data.text(type, "requestType"));
            types.add(entry);
        }
        reply.add("data", types);
        return reply;
    }

    /** ams/get-route-type-and-trip-type-for-asset: the route kinds (employee trips, asset booking) and asset trip types of the branch. */
    private JsonObject assetCategories(BackendStandIn.Request request) {
        JsonObject categories = null;
        for (String branchId : Data.ids(request.str("combinedFacility")))
            if (categories == null)
                categories = data.find("assetCategories", "branchId", branchId);
        if (categories == null)
            return status("FAILED", "Asset booking is not set up for this branch.");
        JsonObject reply = status("SUCCESS");
        JsonObject body = new JsonObject();
        body.add("routeTypeName", categories.get("routeTypeName"));
        body.add("tripTypeName", categories.get("tripTypeName"));
        reply.add("data", body);
        return reply;
    }

    /** ams/trip-shift-time-for-asset-booking: the user's branch's shift times ("HH:mm") of the asset trip type. */
    private JsonObject assetShiftTimes(BackendStandIn.Request request) {
        JsonObject user = data.find("users", "userId", request.integer("userId"));
        int branchId = user == null ? 0 : Data.number(user, "branchId");
        JsonObject reply = new JsonObject();
        reply.add("shift", data.shiftTimes(branchId, request.str("tripType"), null));
        return reply;
    }

    // ---------------------------------------------------------------- reject, merge, vendor

    /** The pending routes of a list row (zone) in the facilities, of the vendor unless 0. */
    private List<JsonObject> zoneRoutes(int zoneId, List<String> facilities, int vendorId) {
        return data.where("routes", route -> Data.is(route, "zoneId", zoneId) && pending(route)
                && (vendorId == 0 || Data.is(route, "vendorId", vendorId))
                && facilities.contains(String.valueOf(trips.facilityId(route))));
    }

    /** zones/venodrRejectedRoutes: the vendor gives the zone's routes back; they lose its cab and escort. */
    private JsonObject rejectRoute(BackendStandIn.Request request) {
        int vendorId = Data.nestedNumber(request.body, "efmFmVendorMaster", "vendorId");
        List<JsonObject> routes = zoneRoutes(Data.nestedNumber(request.body, "eFmFmAssignRoute", "assignRouteId"),
                Data.ids(request.str("combinedFacility")), vendorId);
        if (vendorId == 0 || routes.isEmpty())
            return status("FAILED");
        for (JsonObject route : routes) {
            route.addProperty("facilityId", trips.facilityId(route));
            route.addProperty("rejectedVendorId", vendorId);
            route.addProperty("rejectedBy", Data.nestedNumber(request.body, "eFmFmSupervisorMaster", "supervisorId"));
            route.addProperty("vendorId", 0);
            route.addProperty("checkInId", 0);
            route.remove("deviceId");
            route.addProperty("escortId", 0);
            route.addProperty("status", "rejected");
        }
        return status("SUCCESS");
    }

    /**
     * merging/mergeTrips: each route of the zones in pickupAssignRouteIds moves its employees to a
     * route of the master zone (assignRouteId) of the same trip type, date and shift whose cab has
     * the seats; all or nothing. A vendor's supervisor merges only the vendor's routes.
     */
    private JsonObject mergeRoutes(BackendStandIn.Request request) {
        JsonObject user = data.find("users", "userId", request.integer("userId"));
        int vendorId = user == null ? 0 : Data.number(user, "vendorId");
        List<String> facilities = Data.ids(request.str("combinedFacility"));
        List<JsonObject> masters = zoneRoutes(request.integer("assignRouteId"), facilities, vendorId);
        if (masters.isEmpty())
            return status("FAILED", "The master route has no trip that can take other routes.");
        Map<JsonObject, Integer> seats = new LinkedHashMap<>();
        for (JsonObject master : masters)
            seats.put(master, trips.freeSeats(master));
        Map<JsonObject, JsonObject> plan = new LinkedHashMap<>();
        for (String zoneId : Data.ids(request.str("pickupAssignRouteIds"))) {
            List<JsonObject> routes = zoneRoutes(Integer.parseInt(zoneId), facilities, vendorId);
            if (routes.isEmpty())
                return status("FAILED", "Route " + zoneId + " has no trip that can be merged.");
            for (JsonObject route : routes) {
                int needed = TripCalls.entries(route).size();
                JsonObject target = null;
                for (JsonObject master : masters)
                    if (target == null && Data.is(master, "tripType", Data.text(route, "tripType"))
                            && Data.is(master, "tripDate", Data.text(route, "tripDate"))
                            && TripCalls.sameTime(Data.text(master, "shiftTime"), Data.text(route, "shiftTime"))
                            && seats.get(master) >= needed)
                        target = master;
                if (target == null)
                    return status("FAILED", "No cab of the master route has " + needed + " free seats for "
                            + Data.text(route, "zoneName") + " (" + Data.text(route, "tripType") + " " + Data.text(route, "shiftTime") + ").");
                seats.put(target, seats.get(target) - needed);
                plan.put(route, target);
            }
        }
        for (Map.Entry<JsonObject, JsonObject> move : plan.entrySet()) {
            JsonObject target = move.getValue();
            if (!target.has("employees"))
                target.add("employees", new JsonArray());
            int order = 0;
            for (JsonObject entry : TripCalls.entries(target))
                order = Math.max(order, Data.number(entry, "order"));
            for (JsonObject entry : TripCalls.entries(move.getKey())) {
                entry.addProperty("order", ++order);
                target.getAsJsonArray("employees").add(entry);
            }
            move.getKey().add("employees", new JsonArray());
            move.getKey().addProperty("mergedInto", Data.number(target, "routeId"));
            move.getKey().addProperty("status", "merged");
        }
        return status("SUCCESS");
    }

    /**
     * route/assignVendor: the zones' routes (rejected ones too) go to the chosen vendor, without a
     * cab or escort until it gives them one; special as the app sends it.
     */
    private JsonObject assignVendor(BackendStandIn.Request request) {
        int vendorId = request.integer("vendorId");
        JsonObject vendor = data.find("vendors", "vendorId", vendorId);
        List<String> facilities = Data.ids(request.str("combinedFacility"));
        List<JsonObject[]> changes = new ArrayList<>();
        JsonArray values = request.body.getAsJsonArray("tripSheetValues");
        for (JsonElement value : values == null ? new JsonArray() : values) {
            int zoneId = Data.number(value.getAsJsonObject(), "assignRouteId");
            for (JsonObject route : data.where("routes", route -> Data.is(route, "zoneId", zoneId)
                    && !Data.bool(route, "tripStarted") && !closed(route) && !Data.is(route, "status", "merged")
                    && !Data.is(route, "vendorId", vendorId) && facilities.contains(String.valueOf(trips.facilityId(route)))))
                changes.add(new JsonObject[]{route, value.getAsJsonObject()});
        }
        if (vendor == null || changes.isEmpty())
            return status("FAILED");
        for (JsonObject[] change : changes) {
            JsonObject route = change[0];
            route.addProperty("facilityId", trips.facilityId(route));
            route.addProperty("vendorId", vendorId);
            route.addProperty("checkInId", 0);
            route.remove("deviceId");
            route.addProperty("escortId", 0);
            route.addProperty("status", "allocated");
            route.remove("rejectedVendorId");
            route.addProperty("special", Data.is(change[1], "isSpecialRoute", "1"));
            route.addProperty("vendorChangeRemarks", request.str("plannedVendorChangeRemarks"));
        }
        return status("SUCCESS");
    }

    // ---------------------------------------------------------------- live position

    private static String latLng(JsonObject record) {
        return record.get("lat").getAsString() + "," + record.get("lng").getAsString();
    }

    /**
     * view/individualtrip: the route's cab at its device's last position, the branch as the end,
     * the employees still to be reached as waypoints ("lat,lng|..."). No cab, no entry.
     */
    private JsonArray individualTrip(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        JsonObject route = data.find("routes", "routeId", request.integer("assignRouteId"));
        JsonObject device = route == null ? null : trips.device(route);
        JsonObject base = route == null ? null : data.find("branchLocations", "branchId", Data.number(route, "branchId"));
        if (device == null || !device.has("lat") || base == null)
            return reply;
        JsonObject client = data.find("clients", "branchId", Data.number(route, "branchId"));
        List<String> waypoints = new ArrayList<>();
        JsonArray employees = new JsonArray();
        for (JsonObject entry : TripCalls.entries(route)) {
            JsonObject employee = trips.employee(entry);
            if (employee == null)
                continue;
            if (Data.is(entry, "boardingStatus", "pending"))
                waypoints.add(latLng(employee));
            JsonObject detail = new JsonObject();
            detail.addProperty("employeeId", Data.text(employee, "employeeId"));
            detail.addProperty("name", Data.text(employee, "name"));
            detail.addProperty("gender", Data.text(employee, "gender"));
            detail.addProperty("address", Data.text(employee, "address"));
            detail.addProperty("emplatlng", latLng(employee));
            detail.addProperty("status", Data.text(entry, "boardingStatus"));
            detail.addProperty("tripTime", Data.text(route, "shiftTime"));
            employees.add(detail);
        }
        JsonObject trip = new JsonObject();
        trip.addProperty("assignRouteId", Data.number(route, "routeId"));
        trip.addProperty("currentCabLatiLongi", latLng(device));
        trip.addProperty("baseLatLong", latLng(base));
        trip.addProperty("branchName", client == null ? null : Data.text(client, "branchName"));
        trip.addProperty("facilityName", trips.facilityName(route));
        trip.addProperty("locationFlg", "N");
        trip.addProperty("waypoints", String.join("|", waypoints));
        trip.add("empDetails", employees);
        reply.add(trip);
        return reply;
    }

    // ---------------------------------------------------------------- directions

    /**
     * trip/callThirdPartyAPI: the server calls the map URL the app built (uriString) and hands back
     * its body in data; with uriString "direction" it routes from origin to destination
     * ("lat,lng") through the waypoints ("lng,lat;...") and gives the points as "lat,lng" strings.
     */
    private JsonObject thirdPartyApi(BackendStandIn.Request request) throws Exception {
        String uri = String.valueOf(request.str("uriString"));
        if (uri.equals("direction")) {
            List<double[]> points = new ArrayList<>();
            points.add(point(request.str("origin"), false));
            for (String waypoint : String.valueOf(request.str("waypoints")).split(";"))
                if (!waypoint.trim().isEmpty())
                    points.add(point(waypoint, true));
            points.add(point(request.str("destination"), false));
            if (points.contains(null))
                return status("FAILED", "The route points could not be read.");
            JsonObject reply = status("SUCCESS");
            JsonArray list = new JsonArray();
            for (double[] point : points)
                list.add(point[0] + "," + point[1]);
            reply.add("latitudeLongitudeList", list);
            return reply;
        }
        URI target;
        try {
            target = new URI(uri.replace("|", "%7C"));
        } catch (Exception e) {
            return status("FAILED", "The map URL could not be read.");
        }
        if (!"maps.googleapis.com".equals(target.getHost()) && !"apis.mapmyindia.com".equals(target.getHost()))
            return status("FAILED", "Unknown map service " + target.getHost() + ".");
        BackendStandIn.Reply answer = server.dispatch(new BackendStandIn.Request(target.getRawPath().substring(1),
                target.getRawQuery(), new byte[0], null));
        if (answer.code != 200)
            return status("FAILED", "The map service answered " + answer.code + ".");
        JsonObject reply = status("SUCCESS");
        reply.addProperty("data", new String(answer.bytes, StandardCharsets.UTF_8));
        return reply;
    }

    /** A "lat,lng" point (or "lng,lat" when swapped) as {lat, lng}; null if it is not two numbers. */
    private static double[] point(String text, boolean lngFirst) {
        String[] parts = text == null ? new String[0] : text.trim().split(",");
        if (parts.length != 2)
            return null;
        try {
            double first = Double.parseDouble(parts[0].trim());
            double second = Double.parseDouble(parts[1].trim());
            return lngFirst ? new double[]{second, first} : new double[]{first, second};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The encoded polyline format: lat/lng deltas scaled by 10^precision, 5 bits a character. */
    static String polyline(List<double[]> points, int precision) {
        double factor = Math.pow(10, precision);
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * factor);
            long lng = Math.round(point[1] * factor);
            encodeValue(lat - lastLat, encoded);
            encodeValue(lng - lastLng, encoded);
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    private static void encodeValue(long value, StringBuilder encoded) {
        long shifted = value < 0 ? ~(value << 1) : value << 1;
        while (shifted >= 0x20) {
            encoded.append((char) ((0x20 | (shifted & 0x1f)) + 63));
            shifted >>= 5;
        }
        encoded.append((char) (shifted + 63));
    }

    /**
     * maps/api/directions/xml: origin, destination and waypoints ("optimize:false|lat,lng|...") as
     * the directions XML (status, route, a leg between each two points, one straight step in each
     * with its start and end location and polyline).
     */
    private BackendStandIn.Reply googleDirections(BackendStandIn.Request request) {
        List<double[]> points = new ArrayList<>();
        points.add(point(request.query.get("origin"), false));
        String waypoints = request.query.get("waypoints");
        if (waypoints != null)
            for (String waypoint : waypoints.split("\\|"))
                if (!waypoint.startsWith("optimize:") && !waypoint.trim().isEmpty())
                    points.add(point(waypoint.replace("via:", ""), false));
        points.add(point(request.query.get("destination"), false));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DirectionsResponse>\n");
        if (request.query.get("origin") == null || request.query.get("destination") == null)
            xml.append(" <status>INVALID_REQUEST</status>\n");
        else if (points.contains(null))
            xml.append(" <status>NOT_FOUND</status>\n");
        else {
            xml.append(" <status>OK</status>\n <route>\n");
            for (int i = 1; i < points.size(); i++) {
                double[] from = points.get(i - 1), to = points.get(i);
                xml.append("  <leg>\n   <step>\n")
                        .append("    ").append(location("start_location", from)).append('\n')
                        .append("    ").append(location("end_location", to)).append('\n')
                        .append("    <polyline><points>").append(escape(polyline(Arrays.asList(from, to), 5))).append("</points></polyline>\n")
                        .append("   </step>\n  </leg>\n");
            }
            xml.append(" </route>\n");
        }
        xml.append("</DirectionsResponse>\n");
        return BackendStandIn.Reply.raw(xml.toString().getBytes(StandardCharsets.UTF_8), "application/xml");
    }

    private static String location(String name, double[] point) {
        return "<" + name + "><lat>" + point[0] + "</lat><lng>" + point[1] + "</lng></" + name + ">";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * advancedmaps/v1/{key}/route_adv/driving/{lng,lat;...}: the route through the points in order
     * as JSON (routes[0].geometry), at precision 6 for geometries=polyline6, else 5.
     */
    private BackendStandIn.Reply mmiDirections(BackendStandIn.Request request) {
        String[] segments = request.segments;
        if (segments.length != 6 || !segments[3].equals("route_adv"))
            return BackendStandIn.Reply.status(404);
        List<double[]> points = new ArrayList<>();
        for (String coordinate : segments[5].split(";"))
            if (!coordinate.trim().isEmpty())
                points.add(point(coordinate, true));
        if (points.size() < 2 || points.contains(null))
            return BackendStandIn.Reply.status(400);
        JsonObject route = new JsonObject();
        route.addProperty("geometry", polyline(points, "polyline6".equals(request.query.get("geometries")) ? 6 : 5));
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject reply = new JsonObject();
        reply.add("routes", routes);
        return BackendStandIn.Reply.json(reply);
    }
}
