/*
 * Backend stand-in (see BackendStandIn): drivers, vehicles, approvals and their documents.
 * This part: the vendor's driver list by approval state, approving and rejecting a driver, the
 * compliance fields the add-driver form asks for, vehicle types and models of a branch, and adding
 * drivers and vehicles (with their documents, or ad hoc without them). Drivers and vehicles live in
 * the seed's drivers and vehicles tables; their documents are kept on each record as a "documents"
 * array of {documentType, url, validTill, uploadedOn}, the files themselves in Data.storeFile.
 * A driver's picture may be seeded as "picture" {fileName, content (base64)}: it is kept like an
 * uploaded file and its url becomes the driver's profilePic.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;

class DriverVehicleCalls {

    private final BackendStandIn server;
    private final Data data;

    DriverVehicleCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        for (JsonObject driver : data.where("drivers", d -> d.has("picture"))) {
            JsonObject picture = driver.remove("picture").getAsJsonObject();
            driver.addProperty("profilePic", data.storeFile(Data.text(picture, "fileName"),
                    Base64.getDecoder().decode(Data.text(picture, "content"))));
        }
        server.on("fieldApp/activeAndInActiveDrivers", this::activeAndInActiveDrivers);
        server.on("approval/approvedriver", request -> approveOrReject(request, true));
        server.on("approval/removedriver", request -> approveOrReject(request, false));
        server.on("vendor/getDriverComplianceDocument", this::driverCompliance);
        server.on("vehicleTypeMaster/getAllVehicleTypesByBranch", this::vehicleTypes);
        server.on("common/getAllVehicleModelByFilters", this::vehicleModels);
        server.on("fieldApp/addingAdhocDetails", this::addDriverVehicle);
        server.on("vendor/addingAdhocDetails", this::addAdhocDetails);
    }

    /**
     * The vendor's drivers in one approval state: the app sends "a" (approved), "R" (rejected) or
     * "p" (pending), the first letter of the state.
     */
    private JsonArray activeAndInActiveDrivers(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        int vendorId = request.integer("vendorId");
        String status = request.str("status");
        JsonObject vendor = data.find("vendors", "vendorId", vendorId);
        if (vendor == null || status == null || status.isEmpty() || !Data.is(vendor, "branchId", request.integer("branchId")))
            return reply;
        for (JsonObject driver : data.where("drivers", d -> Data.is(d, "vendorId", vendorId)
                && Data.text(d, "approvalStatus").substring(0, 1).equalsIgnoreCase(status.substring(0, 1)))) {
            JsonObject row = new JsonObject();
            row.addProperty("driverId", Data.number(driver, "driverId"));
            row.addProperty("vendorId", vendorId);
            row.addProperty("driverFirstName", Data.text(driver, "driverName"));
            row.addProperty("mobileNumber", Data.text(driver, "mobileNumber"));
            row.addProperty("profilePic", Data.text(driver, "profilePic"));
            row.addProperty("status", Data.text(driver, "approvalStatus"));
            reply.add(row);
        }
        return reply;
    }

    /** approvedriver / removedriver: the driver becomes approved and active, or rejected and inactive. */
    private JsonObject approveOrReject(BackendStandIn.Request request, boolean approve) {
        JsonObject reply = new JsonObject();
        JsonObject driver = data.find("drivers", "driverId", request.integer("driverId"));
        if (driver == null) {
            reply.addProperty("status", "FAIL");
            reply.addProperty("message", "No such driver.");
            return reply;
        }
        driver.addProperty("approvalStatus", approve ? "approved" : "rejected");
        driver.addProperty("active", approve);
        reply.addProperty("driverId", Data.number(driver, "driverId"));
        reply.addProperty("status", "SUCCESS");
        reply.addProperty("message", Data.text(driver, "driverName") + (approve ? " is approved." : " is rejected."));
        return reply;
    }

    /**
     * The driver compliance documents of the seed's driverCompliance table: each with whether its
     * validity date is asked (isRequired) and whether it is marked mandatory.
     */
    private JsonObject driverCompliance(BackendStandIn.Request request) {
        JsonArray complianceData = VehicleDocumentCalls.compliance(data.where("driverCompliance", d -> true))
                .getAsJsonArray("complianceData");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", complianceData.size() > 0 ? "SUCCESS" : "NOTEXIST");
        reply.addProperty("complianceType", "driver");
        reply.add("complianceData", complianceData);
        return reply;
    }

    /** The branch of the vendor, or else of the first vendor at one of the combined facilities ("1,4"). */
    private int branchOf(BackendStandIn.Request request) {
        JsonObject vendor = data.find("vendors", "vendorId", request.integer("vendorId"));
        if (vendor != null)
            return Data.number(vendor, "branchId");
        String facilities = request.str("combinedFacility");
        if (facilities != null)
            for (String id : facilities.split(","))
                if (!id.trim().isEmpty() && data.find("vendors", "facilityId", id.trim()) != null)
                    return Data.number(data.find("vendors", "facilityId", id.trim()), "branchId");
        return 0;
    }

    /** Vehicle types of the branch, each with its seat capacity and the label the app lists. */
    private JsonArray vehicleTypes(BackendStandIn.Request request) {
        int branchId = branchOf(request);
        JsonArray reply = new JsonArray();
        for (JsonObject type : data.where("vehicleTypes", t -> Data.is(t, "branchId", branchId))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("vehicleCapacityId", Data.number(type, "vehicleCapacityId"));
            entry.addProperty("vehicleType", Data.text(type, "vehicleType"));
            entry.addProperty("capacity", Data.number(type, "capacity"));
            entry.addProperty("vehicleTypeInfo", Data.text(type, "vehicleTypeInfo"));
            entry.addProperty("vendorId", request.integer("vendorId"));
            reply.add(entry);
        }
        return reply;
    }

    /**
     * Vehicle models with the asked seat capacity (all of them when none is asked), of the branch
     * of the vendor or of the combined facilities (of every branch when neither tells one).
     */
    private JsonObject vehicleModels(BackendStandIn.Request request) {
        int branchId = branchOf(request);
        int capacity = request.integer("capacity");
        JsonArray models = new JsonArray();
        for (JsonObject model : data.where("vehicleModels", m -> (branchId == 0 || Data.is(m, "branchId", branchId))
                && (capacity == 0 || Data.is(m, "capacity", capacity)))) {
            JsonObject client = data.find("clients", "branchId", Data.number(model, "branchId"));
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Data.number(model, "id"));
            entry.addProperty("vehicleModel", Data.text(model, "vehicleModel"));
            entry.addProperty("vehicleType", Data.text(model, "vehicleType"));
            entry.addProperty("capacity", Data.number(model, "capacity"));
            entry.addProperty("capacityName", Data.number(model, "capacity") + " Seater");
            entry.addProperty("branchName", client == null ? null : Data.text(client, "branchName"));
            models.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        reply.addProperty("capacity", capacity);
        reply.addProperty("groupByAttribute", request.str("groupByAttribute"));
        reply.add("vehicleModelList", models);
        return reply;
    }

    /** The first of the fields that is missing or empty, or null when all are given. */
    private static String missing(BackendStandIn.Request request, String... fields) {
        for (String field : fields)
            if (request.str(field) == null || request.str(field).trim().isEmpty())
                return field;
        return null;
    }

    /** Sets the request's value of each field on the record under the record's own name (pairs: field, name). */
    private static void copy(BackendStandIn.Request request, JsonObject record, String... fieldAndName) {
        for (int i = 0; i < fieldAndName.length; i += 2)
            record.addProperty(fieldAndName[i + 1], request.str(fieldAndName[i]));
    }

    /** A new driver or vehicle of the vendor for the table, waiting for approval, with no documents yet. */
    private JsonObject newRecord(BackendStandIn.Request request, String table, String idField, boolean adhoc) {
        JsonObject record = new JsonObject();
        record.addProperty(idField, data.nextId(table, idField));
        record.addProperty("vendorId", request.integer("vendorId"));
        record.addProperty("approvalStatus", "pending");
        record.addProperty("active", true);
        record.addProperty("adhoc", adhoc);
        record.add("documents", new JsonArray());
        return record;
    }

    private JsonObject newDriver(BackendStandIn.Request request, boolean adhoc) {
        JsonObject driver = newRecord(request, "drivers", "driverId", adhoc);
        copy(request, driver, "firstName", "driverName", "mobileNumber", "mobileNumber", "licenceNumber", "licenceNumber",
                "licenceValidDate", "licenceExpiry", "dob", "dob", "driverAddress", "address",
                "ddTrainingValidDate", "ddTrainingValid", "driverMedicalCertValidDate", "medicalValid",
                "driverPoliceVerification", "policeVerification");
        data.table("drivers").add(driver);
        return driver;
    }

    private JsonObject newVehicle(BackendStandIn.Request request, boolean adhoc) {
        JsonObject vehicle = newRecord(request, "vehicles", "vehicleId", adhoc);
        copy(request, vehicle, "vehicleNumber", "vehicleNumber", "vehicleModel", "vehicleModel", "fuelType", "fuelType",
                "stickerNumber", "stickerNumber", "polutionDate", "polutionValid", "insuranceValid", "insuranceValid",
                "taxValidDate", "taxCertificate", "vehicleFitness", "vehicleFitness", "statePermit", "statePermit",
                "nationalPermit", "nationalPermit", "vehicleRegistrationDate", "vehicleRegistrationDate",
                "registartionCertificateNumber", "vehicleRegistrationNum");
        // the add-driver form sends "PermitValid" when the branch names the permit, "permitValid" otherwise
        vehicle.addProperty("permitValid", request.str("permitValid") != null ? request.str("permitValid") : request.str("PermitValid"));
        vehicle.addProperty("capacity", request.integer("capacity"));
        JsonObject model = data.find("vehicleModels", "vehicleModel", request.str("vehicleModel"));
        vehicle.addProperty("vehicleType", model == null ? null : Data.text(model, "vehicleType"));
        data.table("vehicles").add(vehicle);
        return vehicle;
    }

    /** The validity date the add form sent for a document of this type, if any. */
    private static String validityOf(BackendStandIn.Request request, String documentType) {
        String type = documentType.toLowerCase();
        String field = type.contains("licence") ? "licenceValidDate" : type.contains("police") ? "driverPoliceVerification"
                : type.contains("insurance") ? "insuranceValid" : type.contains("permit") ? "permitValid"
                : type.contains("pollution") ? "polutionDate" : type.contains("fitness") ? "vehicleFitness" : null;
        if ("permitValid".equals(field) && request.str(field) == null)
            field = "PermitValid";
        return field == null ? null : request.str(field);
    }

    /**
     * fieldApp/addingAdhocDetails, multipart: a driver (addDriver "Y") and/or a vehicle (addVehicle
     * "Y") of the vendor, each with one document among the "documents" files, driver's first. The
     * new ones wait for approval.
     */
    private JsonObject addDriverVehicle(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        boolean addDriver = "Y".equalsIgnoreCase(request.str("addDriver"));
        boolean addVehicle = "Y".equalsIgnoreCase(request.str("addVehicle"));
        List<BackendStandIn.Part> documents = request.files;
        String missing = addDriver ? missing(request, "firstName", "mobileNumber", "licenceNumber", "driverUploadDoc") : null;
        if (missing == null && addVehicle)
            missing = missing(request, "vehicleNumber", "vehicleModel", "capacity", "vehicleUploadDoc");
        if (missing == null && data.find("vendors", "vendorId", request.integer("vendorId")) == null)
            missing = "vendorId";
        if (missing == null && documents.size() < (addDriver ? 1 : 0) + (addVehicle ? 1 : 0))
            missing = "documents";
        if (missing != null || !(addDriver || addVehicle)) {
            reply.addProperty("status", "inputInvalid");
            reply.addProperty("inputInvalid", (missing == null ? "addDriver or addVehicle" : missing) + " is required.");
            return reply;
        }
        if (addDriver && data.find("drivers", "mobileNumber", request.str("mobileNumber")) != null) {
            reply.addProperty("status", "DUPMOBNO");
            return reply;
        }
        if (addDriver && data.find("drivers", "licenceNumber", request.str("licenceNumber")) != null) {
            reply.addProperty("status", "driverExist");
            return reply;
        }
        if (addVehicle && data.find("vehicles", "vehicleNumber", request.str("vehicleNumber")) != null) {
            reply.addProperty("status", "vehicleExist");
            return reply;
        }
        int next = 0;
        if (addDriver) {
            JsonObject driver = newDriver(request, false);
            data.addDocument(driver, request.str("driverUploadDoc"), documents.get(next++), validityOf(request, request.str("driverUploadDoc")));
        }
        if (addVehicle) {
            JsonObject vehicle = newVehicle(request, false);
            data.addDocument(vehicle, request.str("vehicleUploadDoc"), documents.get(next), validityOf(request, request.str("vehicleUploadDoc")));
        }
        reply.addProperty("status", "SUCCESS");
        return reply;
    }

    /**
     * vendor/addingAdhocDetails: an ad hoc driver, vehicle or both (adhocActionType "driver",
     * "vehicle" or "Both") of the vendor, without documents.
     */
    private JsonObject addAdhocDetails(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        String action = String.valueOf(request.str("adhocActionType"));
        boolean driver = action.equalsIgnoreCase("driver") || action.equalsIgnoreCase("Both");
        boolean vehicle = action.equalsIgnoreCase("vehicle") || action.equalsIgnoreCase("Both");
        String invalid = !(driver || vehicle) ? "adhocActionType is required."
                : data.find("vendors", "vendorId", request.integer("vendorId")) == null ? "No such vendor." : null;
        if (invalid == null && vehicle) {
            String missing = missing(request, "vehicleNumber", "vehicleModel", "capacity", "polutionDate", "insuranceValid",
                    "permitValid", "taxValidDate", "vehicleRegistrationDate", "registartionCertificateNumber");
            invalid = missing != null ? missing + " is required."
                    : data.find("vehicles", "vehicleNumber", request.str("vehicleNumber")) != null
                    ? "Vehicle " + request.str("vehicleNumber") + " already exists." : null;
        }
        if (invalid == null && driver) {
            String missing = missing(request, "firstName", "mobileNumber", "licenceNumber", "licenceValidDate");
            invalid = missing != null ? missing + " is required."
                    : data.find("drivers", "mobileNumber", request.str("mobileNumber")) != null
                    ? "Mobile number " + request.str("mobileNumber") + " is already registered." : null;
        }
        if (invalid != null) {
            reply.addProperty("status", "inputInvalid");
            reply.addProperty("InputInvalid", invalid);
            return reply;
        }
        if (vehicle)
            newVehicle(request, true);
        if (driver)
            newDriver(request, true);
        reply.addProperty("status", "SUCCESS");
        return reply;
    }
}
