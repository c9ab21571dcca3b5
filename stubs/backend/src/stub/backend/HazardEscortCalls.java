/*
 * Backend stand-in (see BackendStandIn): route hazards, escorts and supervisors. The hazard form
 * reads a facility's route areas (hazardAreas, each on one route of the routes table), hazard names
 * (hazardNames) and icons (hazardImages); a reported hazard goes into the hazards table, which
 * view-route-hazard reads for its route. Escorts and supervisors are listed from their tables, and
 * their documents live in each record's "documents" array, where uploads are added.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HazardEscortCalls {

    private final BackendStandIn server;
    private final Data data;

    HazardEscortCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.on("rhm/get-area-name-and-custome-images", this::hazardDetails);
        server.on("rhm/add-route-hazard", this::addRouteHazard);
        server.on("escort/listOfEscort", this::escorts);
        server.on("fieldApp/getAllSupDetailsByVendor", this::supervisors);
        server.on("escort/listOfDocumentDetails", request -> documents(data.find("escorts", "escortId", request.integer("escortId"))));
        server.on("escort/listOfSupervisorDetails", request -> documents(data.find("supervisors", "supervisorId", request.integer("supervisorId"))));
        server.on("escort/escortDocument", request -> addDocuments(request, "escorts", "escortId"));
        server.on("escort/supervisorDocument", request -> addDocuments(request, "supervisors", "supervisorId"));
    }

    /** A query parameter of the call, or else a body or multipart field. */
    private static String param(BackendStandIn.Request request, String name) {
        String value = request.query.get(name);
        return value != null ? value : request.str(name);
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The hazard form's choices for the facilities asked: the areas grouped by the trip type of
     * their route, and the branch's hazard names and icons.
     */
    private JsonObject hazardDetails(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        JsonObject user = data.find("users", "userId", request.integer("userId"));
        List<String> facilityIds = Data.idsWithoutSpaces(request.str("combinedFacility"));
        Map<String, JsonArray> areasByRouteType = new LinkedHashMap<>();
        for (JsonObject area : data.where("hazardAreas", a -> facilityIds.contains(Data.text(a, "facilityId")))) {
            JsonObject route = data.find("routes", "routeId", Data.number(area, "routeId"));
            JsonObject entry = new JsonObject();
            entry.addProperty("areaId", Data.number(area, "areaId"));
            entry.addProperty("areaName", Data.text(area, "areaName"));
            entry.addProperty("facilityName", data.facilityName(Data.number(area, "facilityId")));
            entry.addProperty("routeColor", Data.text(area, "routeColor"));
            areasByRouteType.computeIfAbsent(Data.text(route, "tripType"), type -> new JsonArray()).add(entry);
        }
        if (user == null || areasByRouteType.isEmpty()) {
            reply.addProperty("status", "FAIL");
            reply.addProperty("msg", user == null ? "Unknown user" : "No route areas for this facility");
            return reply;
        }
        JsonArray routeDetails = new JsonArray();
        areasByRouteType.forEach((routeType, areas) -> {
            JsonObject route = new JsonObject();
            route.addProperty("routeType", routeType);
            route.add("areaDetails", areas);
            routeDetails.add(route);
        });
        int branchId = Data.number(user, "branchId");
        JsonArray hazardNames = new JsonArray();
        for (JsonObject hazardName : data.where("hazardNames", h -> Data.is(h, "branchId", branchId))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", Data.text(hazardName, "name"));
            hazardNames.add(entry);
        }
        JsonArray images = new JsonArray();
        for (JsonObject image : data.where("hazardImages", i -> Data.is(i, "branchId", branchId))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Data.number(image, "id"));
            entry.addProperty("customImageName", Data.text(image, "customImageName"));
            entry.addProperty("uploadPath", Data.text(image, "uploadPath"));
            entry.addProperty("selection", 0);
            images.add(entry);
        }
        JsonObject hazardData = new JsonObject();
        hazardData.add("routeDetails", routeDetails);
        hazardData.add("customeImage", images);
        hazardData.add("hazardName", hazardNames);
        reply.addProperty("status", "SUCCESS");
        reply.add("data", hazardData);
        return reply;
    }

    private static JsonObject fail(String message) {
        return BackendStandIn.status("FAIL", message);
    }

    /**
     * A hazard on an area of a route: the form values come as query parameters and the photos as
     * "filename" parts. It is kept in the hazards table under the area's route.
     */
    private JsonObject addRouteHazard(BackendStandIn.Request request) {
        JsonObject user = data.find("users", "userId", number(param(request, "userId")));
        JsonObject area = data.find("hazardAreas", "areaId", number(param(request, "areaId")));
        JsonObject image = data.find("hazardImages", "id", number(param(request, "customImageId")));
        String hazardName = param(request, "hazardDiscription");
        String[] latLng = String.valueOf(param(request, "latiLongi")).split(",");
        if (user == null)
            return fail("Unknown user");
        if (area == null || !Data.idsWithoutSpaces(param(request, "combinedFacility")).contains(Data.text(area, "facilityId")))
            return fail("The area is not on a route of this facility");
        if (image == null || !Data.is(image, "branchId", Data.number(user, "branchId")))
            return fail("Unknown hazard icon");
        if (hazardName == null || hazardName.trim().isEmpty())
            return fail("Hazard name is missing");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(latLng[0].trim());
            lng = Double.parseDouble(latLng[1].trim());
        } catch (RuntimeException e) {
            return fail("Hazard location is missing");
        }
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(param(request, "hazardStartDate"), Data.DATE);
            end = LocalDate.parse(param(request, "hazardEndDate"), Data.DATE);
        } catch (RuntimeException e) {
            return fail("Hazard dates must be dd-MM-yyyy");
        }
        if (end.isBefore(start))
            return fail("The hazard end date is before its start date");
        if (request.files.isEmpty())
            return fail("Add a photo of the hazard");

        JsonObject hazard = new JsonObject();
        int hazardId = data.nextId("hazards", "hazardId");
        hazard.addProperty("hazardId", hazardId);
        hazard.addProperty("routeId", Data.number(area, "routeId"));
        hazard.addProperty("areaId", Data.number(area, "areaId"));
        hazard.addProperty("areaName", Data.text(area, "areaName"));
        hazard.addProperty("facilityId", Data.number(area, "facilityId"));
        hazard.addProperty("facilityName", data.facilityName(Data.number(area, "facilityId")));
        hazard.addProperty("hazardName", hazardName.trim());
        hazard.addProperty("remark", param(request, "hazardRemark"));
        hazard.addProperty("customImageId", Data.number(image, "id"));
        hazard.addProperty("customImageUrl", Data.text(image, "uploadPath"));
        JsonArray imageUrls = new JsonArray();
        for (BackendStandIn.Part part : request.files)
            imageUrls.add(data.storeFile(part.fileName, part.bytes));
        hazard.addProperty("imageUrl", imageUrls.get(0).getAsString());
        hazard.add("imageUrls", imageUrls);
        hazard.addProperty("lat", lat);
        hazard.addProperty("lng", lng);
        hazard.addProperty("startDate", start.format(Data.DATE));
        hazard.addProperty("endDate", end.format(Data.DATE));
        hazard.addProperty("createdBy", Data.number(user, "userId"));
        hazard.addProperty("createdFrom", param(request, "createdFrom"));
        data.table("hazards").add(hazard);

        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        reply.addProperty("rhmId", hazardId);
        return reply;
    }

    /** The vendors of the branch that the user may see: a vendor's own users see only their vendor. */
    private List<JsonObject> vendorsFor(JsonObject user, int branchId, int vendorId) {
        int ownVendor = user == null ? 0 : Data.number(user, "vendorId");
        return data.where("vendors", v -> Data.is(v, "branchId", branchId)
                && (vendorId == 0 || Data.is(v, "vendorId", vendorId))
                && (ownVendor == 0 || Data.is(v, "vendorId", ownVendor)));
    }

    private JsonArray escorts(BackendStandIn.Request request) {
        JsonObject user = data.find("users", "userId", request.integer("userId"));
        JsonObject branch = request.body.getAsJsonObject("eFmFmClientBranchPO");
        JsonArray reply = new JsonArray();
        if (user == null || branch == null)
            return reply;
        int branchId = Data.number(branch, "branchId");
        List<String> facilityIds = Data.idsWithoutSpaces(request.str("combinedFacility"));
        for (JsonObject vendor : vendorsFor(user, branchId, request.integer("vendorId"))) {
            if (!facilityIds.contains(Data.text(vendor, "facilityId")))
                continue;
            for (JsonObject escort : data.where("escorts", e -> Data.is(e, "vendorId", Data.number(vendor, "vendorId")))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("escortId", Data.number(escort, "escortId"));
                entry.addProperty("escortName", Data.text(escort, "escortName"));
                entry.addProperty("escortVendorName", Data.text(vendor, "vendorName"));
                entry.addProperty("escortMobileNumber", Data.text(escort, "mobileNumber"));
                entry.addProperty("escortdob", Data.text(escort, "dob"));
                entry.addProperty("escortGender", Data.text(escort, "gender"));
                entry.addProperty("escortFatherName", Data.text(escort, "fatherName"));
                entry.addProperty("permanentAddress", Data.text(escort, "permanentAddress"));
                entry.addProperty("escortAddress", Data.text(escort, "address"));
                entry.addProperty("escortPincode", Data.number(escort, "pincode"));
                entry.addProperty("escortEmployeeId", Data.text(escort, "employeeId"));
                entry.addProperty("remarks", Data.text(escort, "remarks"));
                entry.addProperty("facilityName", data.facilityName(Data.number(vendor, "facilityId")));
                reply.add(entry);
            }
        }
        return reply;
    }

    /** The supervisors of the vendor asked for, active ones only when isActive is "A". */
    private JsonArray supervisors(BackendStandIn.Request request) {
        JsonObject user = data.find("users", "userId", request.integer("userId"));
        JsonObject vendorMaster = request.body.getAsJsonObject("efmFmVendorMaster");
        JsonArray reply = new JsonArray();
        if (user == null || vendorMaster == null || Data.number(vendorMaster, "vendorId") == 0)
            return reply;
        int branchId = Data.number(vendorMaster.getAsJsonObject("eFmFmClientBranchPO"), "branchId");
        int vendorId = Data.number(vendorMaster, "vendorId");
        String isActive = request.str("isActive");
        for (JsonObject vendor : vendorsFor(user, branchId, vendorId)) {
            for (JsonObject supervisor : data.where("supervisors", s -> Data.is(s, "vendorId", vendorId)
                    && (isActive == null || Data.is(s, "isActive", isActive)))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("supervisorId", Data.number(supervisor, "supervisorId"));
                entry.addProperty("supervisorName", Data.text(supervisor, "supervisorName"));
                entry.addProperty("supervisorMobileNumber", Data.text(supervisor, "mobileNumber"));
                entry.addProperty("supervisorGender", Data.text(supervisor, "gender"));
                entry.addProperty("supervisordob", Data.text(supervisor, "dob"));
                entry.addProperty("supervisorFatherName", Data.text(supervisor, "fatherName"));
                entry.addProperty("supervisorAddress", Data.text(supervisor, "address"));
                entry.addProperty("presentAddress", Data.text(supervisor, "presentAddress"));
                entry.addProperty("designation", Data.text(supervisor, "designation"));
                entry.addProperty("emailId", Data.text(supervisor, "emailId"));
                entry.addProperty("supervisorEmployeeId", Data.text(supervisor, "employeeId"));
                entry.addProperty("remarks", Data.text(supervisor, "remarks"));
                entry.addProperty("facilityName", data.facilityName(Data.number(vendor, "facilityId")));
                entry.addProperty("vendorId", vendorId);
                entry.addProperty("vendorName", Data.text(vendor, "vendorName"));
                reply.add(entry);
            }
        }
        return reply;
    }

    /** An escort's or supervisor's documents; none for an unknown one. */
    private JsonArray documents(JsonObject owner) {
        JsonArray reply = new JsonArray();
        if (owner == null || !owner.has("documents"))
            return reply;
        for (JsonElement element : owner.getAsJsonArray("documents"))
            reply.add(Data.documentRow(new JsonObject(), element.getAsJsonObject()));
        return reply;
    }

    /**
     * Uploaded documents of an escort or supervisor: typeOfUploadDoc names the type of each
     * "filename" part in order. A new document of a type the record already has replaces it.
     */
    private JsonObject addDocuments(BackendStandIn.Request request, String table, String idField) {
        JsonObject owner = data.find(table, idField, number(param(request, idField)));
        JsonObject vendor = owner == null ? null : data.find("vendors", "vendorId", Data.number(owner, "vendorId"));
        List<String> types = new ArrayList<>();
        for (String type : String.valueOf(param(request, "typeOfUploadDoc")).split(","))
            types.add(type.trim());
        if (vendor == null || !Data.is(vendor, "branchId", number(param(request, "branchId"))))
            return fail(table.equals("escorts") ? "Escort not found" : "Supervisor not found");
        if (request.files.isEmpty())
            return fail("No document received");
        if (types.size() != request.files.size() || types.contains("") || types.contains("null"))
            return fail("Each document needs its document type");
        for (int i = 0; i < types.size(); i++)
            data.addDocument(owner, types.get(i), request.files.get(i), null);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        return reply;
    }
}
