/*
 * Backend stand-in (see BackendStandIn): inspections and their penalties. The vehicle inspection
 * (vehicle list, last-inspection check, penalty amounts, submit), the static and daily check list
 * forms, the dynamic inspection forms (check lists of a facility, inspection types of a check list,
 * approved vehicles, the form of a type with or without a vehicle model, submit and photos) and the
 * extra inspection (vendors, shift times, extra penalties, submit). Check lists, inspection types,
 * forms, penalties and shift times come from seed.json (inspectionCheckLists, inspectionTypes,
 * inspectionForms, inspectionPenalties, extraPenalties, shiftTimes); every submitted inspection is
 * kept in "inspections" and counts in later answers (the last inspection of a vehicle, its
 * penalties).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stub.backend.BackendStandIn.status;

class InspectionCalls {

    private final BackendStandIn server;
    private final Data data;

    InspectionCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.on("compOprPenalty/getAllBranchsBasedOnUserAccess", this::combinedFacility);
        server.on("contract/getVehicleDriverCheckInEntity", this::checkedInVehicles);
        server.on("contract/getVehicleDriverApprovedEntity", this::approvedVehicles);
        server.on("contract/allActiveVendor", this::activeVendors);
        server.on("trip/tripshiftime", this::shiftTimes);
        server.on("vehicle/checkLastVehicleInspection", this::lastInspection);
        server.on("vehicle/getPenaltyAmount", this::penaltyAmount);
        server.on("vehicle/saveVehicleInspection", this::saveVehicleInspection);
        server.on("vehicle/getInspectionCheckList", this::checkLists);
        server.on("vehicle/getInspectionTypes", this::inspectionTypes);
        server.onPrefix("dynamicInspection", request -> form(request, false));
        server.onPrefix("fieldAppInspection", request -> form(request, true));
        server.on("vehicle/saveDynamicInspection", this::saveDynamicInspection);
        server.on("vehicle/addingVehicleInspection", this::saveFormInspection);
        server.on("vehicle/getAllExtraPenaltyDetails", this::extraPenalties);
        server.on("vehicle/saveExtraPenalty", this::saveExtraPenalty);
        // photos of an inspection come through the documents upload, with the inspection's id
        BackendStandIn.Handler documents = server.handler("fieldApp/uploadDriverOrVechicleDoc");
        server.on("fieldApp/uploadDriverOrVechicleDoc", request -> request.fields.containsKey("inspectionId")
                ? inspectionPhotos(request)
                : documents == null ? BackendStandIn.Reply.status(404) : documents.handle(request));
    }

    private static int vehicleIdOf(BackendStandIn.Request request) {
        JsonObject vehicle = request.body.getAsJsonObject("efmFmVehicleMaster");
        return vehicle == null ? 0 : Data.number(vehicle, "vehicleId");
    }

    /** Whether the text is a date and time in the pattern. */
    private static boolean isDateTime(String text, String pattern) {
        try {
            LocalDateTime.parse(text, DateTimeFormatter.ofPattern(pattern));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The open check-ins of a vendor (not checked out), oldest first. */
    private List<JsonObject> openCheckIns(int vendorId) {
        return data.where("checkIns", c -> Data.is(c, "vendorId", vendorId) && !c.get("checkedOut").getAsBoolean());
    }

    /** The facilities the user may work in, joined by commas. */
    private JsonObject combinedFacility(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        JsonObject user = data.find("users", "userId", request.integer("userId"));
        List<String> facilities = user == null ? new ArrayList<>() : Data.facilitiesOf(user);
        reply.addProperty("combinedFacility", facilities.isEmpty() ? null : String.join(",", facilities));
        reply.addProperty("branchId", request.str("branchId"));
        return reply;
    }

    /** The vendor's checked-in vehicles with their drivers, when the vendor is of the branch sent. */
    private JsonArray checkedInVehicles(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        JsonObject vendor = data.find("vendors", "vendorId", request.integer("vendorId"));
        if (vendor == null || !Data.is(vendor, "branchId", request.str("branchId")))
            return reply;
        for (JsonObject checkIn : openCheckIns(request.integer("vendorId"))) {
            JsonObject vehicle = data.find("vehicles", "vehicleId", Data.number(checkIn, "vehicleId"));
            JsonObject driver = data.find("drivers", "driverId", Data.number(checkIn, "driverId"));
            JsonObject entry = new JsonObject();
            entry.addProperty("vehicleNumber", Data.text(vehicle, "vehicleNumber"));
            entry.addProperty("vehicleId", Data.number(vehicle, "vehicleId"));
            entry.addProperty("vehicleType", Data.text(vehicle, "vehicleType"));
            entry.addProperty("checkInId", Data.number(checkIn, "checkInId"));
            entry.addProperty("driverId", Data.number(driver, "driverId"));
            entry.addProperty("driverName", Data.text(driver, "driverName"));
            reply.add(entry);
        }
        return reply;
    }

    /**
     * Approved vehicles that are checked in, with driver, vendor and model: of the vendor sent, or
     * (vendor 0) of every vendor of the branch at the check list's center.
     */
    private JsonArray approvedVehicles(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        int vendorId = request.integer("vendorId");
        List<JsonObject> vendors = vendorId != 0 ? data.where("vendors", v -> Data.is(v, "vendorId", vendorId))
                : data.where("vendors", v -> Data.is(v, "branchId", request.str("branchId"))
                && Data.is(v, "facilityId", request.str("centerId")));
        for (JsonObject vendor : vendors)
            for (JsonObject checkIn : openCheckIns(Data.number(vendor, "vendorId"))) {
                JsonObject vehicle = data.find("vehicles", "vehicleId", Data.number(checkIn, "vehicleId"));
                if (!Data.is(vehicle, "approvalStatus", "approved"))
                    continue;
                JsonObject driver = data.find("drivers", "driverId", Data.number(checkIn, "driverId"));
                List<JsonObject> models = data.where("vehicleModels", m -> Data.is(m, "branchId", Data.number(vendor, "branchId"))
                        && Data.is(m, "vehicleModel", Data.text(vehicle, "vehicleModel")));
                JsonObject entry = new JsonObject();
                entry.addProperty("vehicleNumber", Data.text(vehicle, "vehicleNumber"));
                entry.addProperty("vehicleId", Data.number(vehicle, "vehicleId"));
                entry.addProperty("vehicleType", Data.text(vehicle, "vehicleType"));
                entry.addProperty("vehicleModelId", models.isEmpty() ? null : Data.text(models.get(0), "id"));
                entry.addProperty("driverId", Data.number(driver, "driverId"));
                entry.addProperty("driverName", Data.text(driver, "driverName"));
                entry.addProperty("vendorId", Data.number(vendor, "vendorId"));
                entry.addProperty("vendorName", Data.text(vendor, "vendorName"));
                reply.add(entry);
            }
        return reply;
    }

    /** The vendors of the branch in the facilities sent. */
    private JsonArray activeVendors(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        List<String> facilities = Data.idsWithoutSpaces(request.str("combinedFacility"));
        for (JsonObject vendor : data.vendorsAt(request.str("branchId"), facilities)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("vendorId", Data.number(vendor, "vendorId"));
            entry.addProperty("name", Data.text(vendor, "vendorName"));
            entry.addProperty("cityName", Data.text(vendor, "cityName"));
            entry.addProperty("centerName", Data.text(vendor, "centerName"));
            entry.addProperty("branchId", Data.number(vendor, "branchId"));
            entry.addProperty("vandorNameWithCenterName", Data.text(vendor, "vendorName") + " - " + Data.text(vendor, "centerName"));
            reply.add(entry);
        }
        return reply;
    }

    /** The branch's shift times of the trip type ("HH:mm"), of the request type when one is sent. */
    private JsonObject shiftTimes(BackendStandIn.Request request) {
        JsonObject user = request.body.getAsJsonObject("efmFmUserMaster");
        JsonObject branch = user == null ? null : user.getAsJsonObject("eFmFmClientBranchPO");
        int branchId = branch == null ? 0 : Data.number(branch, "branchId");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", branchId == 0 ? "FAILED" : "SUCCESS");
        reply.add("shift", data.shiftTimes(branchId, request.str("tripType"), request.str("requestTypeForShift")));
        return reply;
    }

    /** The latest inspection of the kind for the vehicle, or null. */
    private JsonObject lastInspectionOf(int vehicleId, String kind) {
        List<JsonObject> found = data.where("inspections", i -> Data.is(i, "vehicleId", vehicleId) && Data.is(i, "kind", kind));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /**
     * Whether the vehicle was already inspected on the date ("exist", with that inspection and its
     * penalties in the message), not yet ("NOTEXIST"), or is not the vendor's ("FAILED").
     */
    private JsonObject lastInspection(BackendStandIn.Request request) {
        JsonObject vehicle = data.find("vehicles", "vehicleId", vehicleIdOf(request));
        if (vehicle == null || !Data.is(vehicle, "vendorId", request.integer("vendorId")))
            return status("FAILED", "This vehicle is not with your vendor.");
        String date = request.str("inspectionDate");
        JsonObject last = lastInspectionOf(Data.number(vehicle, "vehicleId"), "vehicle");
        if (last == null || date == null || !Data.text(last, "inspectionDate").startsWith(date))
            return status("NOTEXIST", Data.text(vehicle, "vehicleNumber") + " has no inspection on " + date + ".");
        return status("exist", Data.text(vehicle, "vehicleNumber") + " was inspected at " + Data.text(last, "inspectionDate")
                + " with " + Data.number(last, "penaltyCount") + " penalties (Rs." + Data.number(last, "penaltyAmount")
                + "). Inspect it again?");
    }

    /** The penalties of the names sent and their total. */
    private JsonObject penaltyAmount(BackendStandIn.Request request) {
        JsonArray penaltyIds = new JsonArray();
        int amount = 0;
        JsonArray names = request.body.getAsJsonArray("penaltyList");
        if (names != null)
            for (JsonElement name : names) {
                JsonObject penalty = data.find("inspectionPenalties", "name", name.getAsString());
                if (penalty != null) {
                    penaltyIds.add(Data.text(penalty, "penaltyId"));
                    amount += Data.number(penalty, "amount");
                }
            }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        reply.addProperty("penaltyAmount", String.valueOf(amount));
        reply.add("penaltyIdList", penaltyIds);
        return reply;
    }

    private JsonObject newInspection(String kind, BackendStandIn.Request request, int vehicleId) {
        JsonObject inspection = new JsonObject();
        inspection.addProperty("inspectionId", data.nextId("inspections", "inspectionId"));
        inspection.addProperty("kind", kind);
        inspection.addProperty("vehicleId", vehicleId);
        inspection.addProperty("userId", request.integer("userId"));
        inspection.add("form", request.body.deepCopy());
        inspection.add("photos", new JsonArray());
        data.table("inspections").add(inspection);
        return inspection;
    }

    /** The vehicle inspection form; its penalties are the ids of the last penalty amount. */
    private JsonObject saveVehicleInspection(BackendStandIn.Request request) {
        JsonObject vehicle = data.find("vehicles", "vehicleId", vehicleIdOf(request));
        if (vehicle == null || !Data.is(vehicle, "vendorId", request.integer("vendorId"))
                || !isDateTime(request.str("inspectionDateStr"), "yyyy-MM-dd HH:mm:ss"))
            return status("invalidRequest", "This vehicle is not with your vendor, or the date is not a date and time.");
        int amount = 0;
        int count = 0;
        JsonArray penaltyIds = request.body.getAsJsonArray("penaltyIdList");
        if (penaltyIds != null)
            for (JsonElement id : penaltyIds) {
                JsonObject penalty = data.find("inspectionPenalties", "penaltyId", id.getAsString());
                if (penalty != null) {
                    amount += Data.number(penalty, "amount");
                    count++;
                }
            }
        JsonObject inspection = newInspection("vehicle", request, Data.number(vehicle, "vehicleId"));
        inspection.addProperty("driverId", request.integer("driverId"));
        inspection.addProperty("inspectionDate", request.str("inspectionDateStr"));
        inspection.addProperty("penaltyCount", count);
        inspection.addProperty("penaltyAmount", amount);
        return status("SUCCESS", "Inspection " + Data.number(inspection, "inspectionId") + " saved.");
    }

    /** The facility's active check lists. */
    private JsonObject checkLists(BackendStandIn.Request request) {
        if (data.find("users", "userId", request.integer("userId")) == null)
            return status("FAILED", "Unknown user.");
        JsonArray checkLists = new JsonArray();
        List<String> facilities = Data.idsWithoutSpaces(request.str("combinedFacility"));
        for (JsonObject checkList : data.where("inspectionCheckLists", c -> facilities.contains(Data.text(c, "facilityId"))
                && Data.is(c, "status", "Y")))
            checkLists.add(checkList);
        JsonObject reply = status("SUCCESS", null);
        reply.add("checkList", checkLists);
        return reply;
    }

    /** The active inspection types of a check list. */
    private JsonObject inspectionTypes(BackendStandIn.Request request) {
        if (data.find("inspectionCheckLists", "id", request.str("checkListId")) == null)
            return status("FAILED", "This check list is no longer available.");
        JsonArray types = new JsonArray();
        for (JsonObject type : data.where("inspectionTypes", t -> Data.is(t, "checkListId", request.str("checkListId"))
                && Data.is(t, "status", "Y")))
            types.add(type);
        JsonObject reply = status("SUCCESS", null);
        reply.add("inspectionTypes", types);
        return reply;
    }

    /**
     * The form of an inspection type: path {facility}/{inspection name}/{check list}/{vendor} and,
     * for a vehicle model, /{model id}; the model's own form when there is one. Forms kept only by
     * the older fieldAppInspection service are unknown to dynamicInspection: its reply is empty,
     * which the app takes as a failed call before it asks fieldAppInspection. That one answers
     * every form, wrapped in "body". A type opened from the drawer (the branch's configured types)
     * comes with no check list (0).
     */
    private Object form(BackendStandIn.Request request, boolean older) {
        String[] path = request.segments;
        String facilityId = path[1];
        String name = path[2];
        String modelId = path.length > 5 ? path[5] : null;
        List<JsonObject> forms = data.where("inspectionForms", f -> Data.is(f, "facilityId", facilityId) && Data.is(f, "inspectionName", name));
        JsonObject form = null;
        for (JsonObject candidate : forms)
            if (modelId != null && Data.is(candidate, "vehicleModelId", modelId))
                form = candidate;
        if (form == null)
            for (JsonObject candidate : forms)
                if (!candidate.has("vehicleModelId"))
                    form = candidate;
        if (!older && form != null && Data.is(form, "service", "fieldAppInspection"))
            return BackendStandIn.Reply.raw(new byte[0], "application/json");
        JsonObject reply = new JsonObject();
        if (form == null || !path[3].equals("0") && data.find("inspectionCheckLists", "id", path[3]) == null) {
            reply.addProperty("code", 404);
            reply.addProperty("message", "No " + name + " inspection form for this facility.");
        } else {
            JsonObject formData = new JsonObject();
            formData.add("penaltyList", form.get("penaltyList"));
            formData.addProperty("extraPenaltyTypeId", Data.number(form, "extraPenaltyTypeId"));
            reply.addProperty("code", 200);
            reply.addProperty("message", "OK");
            reply.add("data", formData);
        }
        if (!older)
            return reply;
        JsonObject wrapped = new JsonObject();
        wrapped.add("body", reply);
        return wrapped;
    }

    /** A form item of the facility's inspection forms by its id, or null. */
    private JsonObject formItem(String facilityId, int id) {
        for (JsonObject form : data.where("inspectionForms", f -> Data.is(f, "facilityId", facilityId)))
            for (JsonElement title : form.getAsJsonArray("penaltyList"))
                for (JsonElement item : title.getAsJsonObject().getAsJsonArray("penaltyDetails"))
                    if (Data.is(item.getAsJsonObject(), "id", id))
                        return item.getAsJsonObject();
        return null;
    }

    /**
     * A dynamic inspection. Its penalties are the unchecked check box items it lists, at the cost
     * of the form; drop-down answers are kept with them. The reply's data is the inspection id.
     * Check list 0 is none (a type opened from the drawer).
     */
    private JsonObject saveDynamicInspection(BackendStandIn.Request request) {
        if (!"0".equals(request.str("checkListId")) && data.find("inspectionCheckLists", "id", request.str("checkListId")) == null)
            return status("FAILED", "This check list is no longer available.");
        int count = 0;
        int amount = 0;
        JsonArray details = request.body.getAsJsonArray("inspectionDetails");
        if (details != null)
            for (JsonElement detail : details) {
                JsonObject item = formItem(request.str("branchId"), Data.number(detail.getAsJsonObject(), "penaltyId"));
                if (item != null && Data.is(item, "inputType", "checkBox")) {
                    count++;
                    amount += Data.number(item, "cost");
                }
            }
        JsonObject inspection = newInspection("dynamic", request, request.integer("vehicleId"));
        inspection.addProperty("driverId", request.integer("driverId"));
        inspection.addProperty("penaltyCount", count);
        inspection.addProperty("penaltyAmount", amount);
        JsonObject reply = status("SUCCESS", "Inspection saved with " + count + " penalties (Rs." + amount + ").");
        reply.addProperty("code", 200);
        reply.addProperty("data", Data.number(inspection, "inspectionId"));
        return reply;
    }

    /**
     * A static or daily check list form: answers as {item: "true"/"false", itemRemarks: text}; an
     * item answered "false" needs attention.
     */
    private JsonObject saveFormInspection(BackendStandIn.Request request) {
        JsonObject vehicle = data.find("vehicles", "vehicleId", vehicleIdOf(request));
        if (vehicle == null)
            return status("FAILED", "Vehicle not found.");
        JsonArray failed = new JsonArray();
        for (String key : request.body.keySet())
            if (request.body.has(key + "Remarks") && "false".equals(request.str(key)))
                failed.add(key);
        JsonObject inspection = newInspection("form", request, Data.number(vehicle, "vehicleId"));
        inspection.add("failedItems", failed);
        JsonObject reply = status("SUCCESS", "Inspection saved: " + failed.size() + " items need attention.");
        reply.addProperty("inspectionId", Data.number(inspection, "inspectionId"));
        return reply;
    }

    /** The photos of a submitted inspection, named in typeOfUploadDoc in the order of the files. */
    private JsonObject inspectionPhotos(BackendStandIn.Request request) {
        JsonObject inspection = data.find("inspections", "inspectionId", request.integer("inspectionId"));
        if (inspection == null)
            return status("FAILED", "Inspection not found.");
        String[] names = request.str("typeOfUploadDoc") == null ? new String[0] : request.str("typeOfUploadDoc").split(",");
        if (request.files.isEmpty() || names.length != request.files.size())
            return status("FAILED", "Each photo needs a file and a name.");
        for (int i = 0; i < names.length; i++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("name", names[i].trim());
            photo.addProperty("url", data.storeFile(request.files.get(i).fileName, request.files.get(i).bytes));
            inspection.getAsJsonArray("photos").add(photo);
        }
        return status("SUCCESS", names.length + " photos added to inspection " + Data.number(inspection, "inspectionId") + ".");
    }

    /** The extra penalties of the facility, as {key: id, value: title, value2: amount}. */
    private JsonObject extraPenalties(BackendStandIn.Request request) {
        JsonArray penalties = new JsonArray();
        for (JsonObject penalty : data.where("extraPenalties", p -> Data.is(p, "facilityId", request.str("combinedFacility")))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("key", Data.number(penalty, "penaltyId"));
            entry.addProperty("value", Data.text(penalty, "title"));
            entry.addProperty("value2", Data.text(penalty, "amount"));
            penalties.add(entry);
        }
        if (penalties.size() == 0)
            return status("FAILED", "No extra penalties are set up for this facility.");
        JsonObject reply = status("SUCCESS", null);
        reply.add("penaltyDetails", penalties);
        return reply;
    }

    /** An extra inspection: each penalty needs remarks; the total is the facility's amounts. */
    private JsonObject saveExtraPenalty(BackendStandIn.Request request) {
        if (data.find("vehicles", "vehicleId", request.integer("vehicleId")) == null)
            return status("FAILED", "Vehicle not found.");
        if (!isDateTime(request.str("shiftDate"), "dd-MM-yyyy HH:mm:ss"))
            return status("FAILED", "The shift " + request.str("shiftDate") + " is not a date and time.");
        float amount = 0;
        JsonArray details = request.body.getAsJsonArray("inspectionDetails");
        for (JsonElement element : details) {
            JsonObject detail = element.getAsJsonObject();
            List<JsonObject> penalty = data.where("extraPenalties", p -> Data.is(p, "penaltyId", Data.number(detail, "penaltyId"))
                    && Data.is(p, "facilityId", request.str("branchId")));
            if (penalty.isEmpty())
                return status("FAILED", "Unknown penalty " + Data.number(detail, "penaltyId") + ".");
            if (Data.text(detail, "remarks") == null || Data.text(detail, "remarks").trim().isEmpty())
                return status("FAILED", "Remarks are needed for every penalty.");
            amount += Float.parseFloat(Data.text(penalty.get(0), "amount"));
        }
        JsonObject inspection = newInspection("extra", request, request.integer("vehicleId"));
        inspection.addProperty("driverId", request.integer("driverId"));
        inspection.addProperty("inspectionDate", request.str("shiftDate"));
        inspection.addProperty("penaltyCount", details.size());
        inspection.addProperty("penaltyAmount", amount);
        JsonObject reply = status("SUCCESS", "Extra inspection saved: " + details.size() + " penalties, Rs." + Math.round(amount) + ".");
        reply.addProperty("code", 200);
        return reply;
    }
}
