/*
 * Backend stand-in (see BackendStandIn): the vendor's vehicle list and its approvals, the approval
 * details of a driver or vehicle, the vehicle compliance fields, and the documents of drivers and
 * vehicles (document types, listing, multipart upload). Vehicles, drivers, vehicleCompliance and
 * documentTypes come from seed.json; a record's documents are its "documents" array of
 * {documentType, url, validTill, uploadedOn}. Seeded documents carry their file as base64
 * ("fileName", "content"): it is kept like an uploaded file and served back under its url.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;

class VehicleDocumentCalls {

    private final BackendStandIn server;
    private final Data data;

    VehicleDocumentCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        keepSeededFiles("drivers");
        keepSeededFiles("vehicles");
        server.on("fieldApp/activeAndInActiveVehicle", this::vehicleList);
        server.on("approval/approvevehicle", request -> vehicleApproval(request, true));
        server.on("approval/removevehicle", request -> vehicleApproval(request, false));
        server.on("approval/vehicleDetail", this::vehicleDetail);
        server.on("approval/driverDetail", this::driverDetail);
        server.on("vendor/getVehicleComplianceDocument", this::vehicleCompliance);
        server.on("vendor/getComplianceDocument", this::documentTypes);
        server.on("xlUtilityDriverUpload/listOfDocumentDetails", request -> documentList(request, "driver"));
        server.on("xlUtilityVehicleUpload/listOfDocumentDetails", request -> documentList(request, "vehicle"));
        server.on("fieldApp/uploadDriverOrVechicleDoc", this::uploadDocuments);
    }

    /** Seeded document files are kept like uploads, so their url serves them back. */
    private void keepSeededFiles(String table) {
        for (JsonElement record : data.table(table))
            if (record.getAsJsonObject().has("documents"))
                for (JsonElement element : record.getAsJsonObject().getAsJsonArray("documents")) {
                    JsonObject document = element.getAsJsonObject();
                    if (document.has("content")) {
                        byte[] bytes = Base64.getDecoder().decode(Data.text(document, "content"));
                        document.addProperty("url", data.storeFile(Data.text(document, "fileName"), bytes));
                        document.remove("content");
                        document.remove("fileName");
                    }
                }
    }

    /** The app's status codes of the list: "a" approved, "R" rejected, "p" pending. */
    private static String approvalStatus(String status) {
        if ("a".equals(status))
            return "approved";
        return "R".equals(status) ? "rejected" : "pending";
    }

    private JsonArray vehicleList(BackendStandIn.Request request) {
        int vendorId = request.integer("vendorId");
        String status = approvalStatus(request.str("status"));
        JsonArray reply = new JsonArray();
        for (JsonObject vehicle : data.where("vehicles", v -> Data.is(v, "vendorId", vendorId) && Data.is(v, "approvalStatus", status))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("vehicleId", Data.number(vehicle, "vehicleId"));
            entry.addProperty("vehicleNumber", Data.text(vehicle, "vehicleNumber"));
            entry.addProperty("vehicleModel", Data.text(vehicle, "vehicleModel"));
            entry.addProperty("status", request.str("status"));
            reply.add(entry);
        }
        return reply;
    }

    private JsonObject vehicleApproval(BackendStandIn.Request request, boolean approve) {
        JsonObject reply = new JsonObject();
        JsonObject vehicle = data.find("vehicles", "vehicleId", request.integer("vehicleId"));
        if (vehicle == null) {
            reply.addProperty("status", "fail");
            reply.addProperty("message", "Vehicle not found.");
            return reply;
        }
        vehicle.addProperty("approvalStatus", approve ? "approved" : "rejected");
        vehicle.addProperty("active", approve);
        reply.addProperty("status", "success");
        reply.addProperty("message", "Vehicle " + Data.text(vehicle, "vehicleNumber") + (approve ? " approved." : " rejected."));
        return reply;
    }

    private JsonArray vehicleDetail(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        JsonObject vehicle = data.find("vehicles", "vehicleId", request.integer("vehicleId"));
        if (vehicle == null)
            return reply;
        JsonObject vendor = data.find("vendors", "vendorId", Data.number(vehicle, "vendorId"));
        JsonObject entry = new JsonObject();
        entry.addProperty("vehicleId", Data.number(vehicle, "vehicleId"));
        entry.addProperty("vehicleNumber", Data.text(vehicle, "vehicleNumber"));
        entry.addProperty("vehicleModel", Data.text(vehicle, "vehicleModel"));
        entry.addProperty("vehicleCapacity", Data.number(vehicle, "capacity"));
        entry.addProperty("vendorName", data.vendorName(Data.number(vehicle, "vendorId")));
        entry.addProperty("facilityName", vendor == null ? null : data.facilityName(Data.number(vendor, "facilityId")));
        for (String field : new String[]{"vehicleMake", "vehicleEngineNum", "vehicleRegistrationNum", "vehicleOwnerName",
                "insuranceValid", "permitValid", "polutionValid", "taxCertificate", "stickerNumber"})
            entry.addProperty(field, Data.text(vehicle, field));
        entry.addProperty("rcvalid", Data.text(vehicle, "rcValid"));
        reply.add(entry);
        return reply;
    }

    private JsonArray driverDetail(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        JsonObject driver = data.find("drivers", "driverId", request.integer("driverId"));
        if (driver == null)
            return reply;
        JsonObject entry = new JsonObject();
        entry.addProperty("driverId", Data.number(driver, "driverId"));
        entry.addProperty("name", Data.text(driver, "driverName"));
        entry.addProperty("mobileNumber", Data.text(driver, "mobileNumber"));
        entry.addProperty("vendorName", data.vendorName(Data.number(driver, "vendorId")));
        entry.addProperty("licenceNum", Data.text(driver, "licenceNumber"));
        entry.addProperty("licenceValid", Data.text(driver, "licenceExpiry"));
        for (String field : new String[]{"fatherName", "address", "dob", "medicalValid", "policeVerification"})
            entry.addProperty(field, Data.text(driver, field));
        reply.add(entry);
        return reply;
    }

    /** The compliance fields or document types of the records, as the app lists them. */
    static JsonObject compliance(List<JsonObject> records) {
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Data.number(record, "id"));
            entry.addProperty("docType", Data.text(record, "docType"));
            entry.addProperty("isRequired", record.has("isRequired") && record.get("isRequired").getAsBoolean());
            entry.addProperty("isMandatory", record.has("isMandatory") && record.get("isMandatory").getAsBoolean());
            list.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        reply.add("complianceData", list);
        return reply;
    }

    /** The date fields the add-vehicle form shows, and which of them are marked. */
    private JsonObject vehicleCompliance(BackendStandIn.Request request) {
        return compliance(data.where("vehicleCompliance", record -> true));
    }

    /** The document types that can be uploaded for a driver, vehicle, escort or supervisor. */
    private JsonObject documentTypes(BackendStandIn.Request request) {
        String type = request.str("complianceType");
        return compliance(data.where("documentTypes", record -> Data.is(record, "complianceType", type)));
    }

    private JsonArray documentList(BackendStandIn.Request request, String owner) {
        String table = owner + "s";
        String idField = owner + "Id";
        JsonArray reply = new JsonArray();
        JsonObject record = data.find(table, idField, request.integer(idField));
        if (record == null || !record.has("documents"))
            return reply;
        JsonArray documents = record.getAsJsonArray("documents");
        for (int i = 0; i < documents.size(); i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty(owner + "DocId", i + 1);
            entry.addProperty(idField, String.valueOf(Data.number(record, idField)));
            reply.add(Data.documentRow(entry, documents.get(i).getAsJsonObject()));
        }
        return reply;
    }

    /**
     * Multipart: the files under "filename", their types in the same order in "typeOfUploadDoc"
     * (comma separated), and the owner as "driverId" or "vehicleId". A new file of a type the owner
     * already has replaces the old one.
     */
    private JsonObject uploadDocuments(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        boolean driver = request.fields.containsKey("driverId");
        JsonObject record = driver ? data.find("drivers", "driverId", request.integer("driverId"))
                : data.find("vehicles", "vehicleId", request.integer("vehicleId"));
        String[] types = request.str("typeOfUploadDoc") == null ? new String[0] : request.str("typeOfUploadDoc").split(",");
        if (record == null) {
            reply.addProperty("status", "FAILED");
            reply.addProperty("message", (driver ? "Driver" : "Vehicle") + " not found.");
            return reply;
        }
        if (request.files.isEmpty() || types.length != request.files.size()) {
            reply.addProperty("status", "FAILED");
            reply.addProperty("message", "Each document needs a file and a type.");
            return reply;
        }
        for (int i = 0; i < types.length; i++)
            data.addDocument(record, types[i].trim(), request.files.get(i), null);
        reply.addProperty("status", "SUCCESS");
        reply.addProperty("message", types.length + (types.length == 1 ? " document" : " documents") + " uploaded.");
        return reply;
    }
}
