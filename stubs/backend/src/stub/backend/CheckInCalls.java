/*
 * Backend stand-in (see BackendStandIn): check-in, available drivers, check-out and changes of
 * checked-in entities. A check-in (table checkIns) pairs a driver, a vehicle and a device for a
 * vendor until it is checked out; drivers, vehicles and devices come from seed.json.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

class CheckInCalls {

    private final BackendStandIn server;
    private final Data data;

    CheckInCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.on("fieldApp/driverByVendorDetails", this::driversOfVendor);
        server.on("fieldApp/vehicleByVendorDetails", this::vehiclesOfVendor);
        server.on("fieldApp/activeDeviceDetails", this::freeDevices);
        server.on("fieldApp/vehicleDriverCheckIn", this::checkIn);
        server.on("fieldApp/checkInVehicleByVendor", this::checkedInList);
        server.on("fieldApp/checkedInVehicleByVendor", this::availableDrivers);
        server.on("fieldApp/driverCheckIn", this::changeEntity);
        server.on("vehicle/driverCheckOut", this::checkOut);
    }

    /** The open check-ins (not checked out) of a vendor, or of every vendor with vendorId 0. */
    private List<JsonObject> openCheckIns(int vendorId) {
        return data.where("checkIns", c -> !c.get("checkedOut").getAsBoolean()
                && (vendorId == 0 || Data.is(c, "vendorId", vendorId)));
    }

    /** The open check-in, other than exceptCheckInId, whose field holds this id; null if none. */
    private JsonObject holder(String field, int id, int exceptCheckInId) {
        for (JsonObject checkIn : openCheckIns(0))
            if (Data.is(checkIn, field, id) && Data.number(checkIn, "checkInId") != exceptCheckInId)
                return checkIn;
        return null;
    }

    private static int branchOf(BackendStandIn.Request request) {
        JsonObject branch = request.body.getAsJsonObject("eFmFmClientBranchPO");
        return branch == null ? request.integer("branchId") : Data.number(branch, "branchId");
    }

    /** Every driver of the vendor, for the driver mobile number auto-complete. */
    private JsonArray driversOfVendor(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        for (JsonObject driver : data.where("drivers", d -> Data.is(d, "vendorId", request.integer("vendorId")))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("driverId", Data.number(driver, "driverId"));
            entry.addProperty("driverName", Data.text(driver, "driverName"));
            entry.addProperty("driverMobileNo", Data.text(driver, "mobileNumber"));
            reply.add(entry);
        }
        return reply;
    }

    /** Every vehicle of the vendor, for the vehicle number auto-complete. */
    private JsonArray vehiclesOfVendor(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        String vendorName = data.vendorName(request.integer("vendorId"));
        for (JsonObject vehicle : data.where("vehicles", v -> Data.is(v, "vendorId", request.integer("vendorId")))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("vehicleId", Data.number(vehicle, "vehicleId"));
            entry.addProperty("vehicleNumber", Data.text(vehicle, "vehicleNumber"));
            entry.addProperty("vendorName", vendorName);
            reply.add(entry);
        }
        return reply;
    }

    /** The branch's active devices that no open check-in holds. */
    private JsonArray freeDevices(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        int branchId = branchOf(request);
        for (JsonObject device : data.where("devices", d -> Data.is(d, "branchId", branchId) && d.get("active").getAsBoolean()
                && holder("deviceId", Data.number(d, "deviceId"), 0) == null)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("deviceId", Data.number(device, "deviceId"));
            reply.add(entry);
        }
        return reply;
    }

    /** The vendor's record whose field equals the value (ignoring case); null if none. */
    private JsonObject ofVendor(String table, int vendorId, String field, String value) {
        List<JsonObject> found = data.where(table, r -> Data.is(r, "vendorId", vendorId) && Data.is(r, field, value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** "approved", or the status that tells why the driver or vehicle cannot be checked in. */
    private static String approval(JsonObject record, String prefix) {
        if (Data.is(record, "approvalStatus", "rejected"))
            return prefix + "Rejected";
        if (!Data.is(record, "approvalStatus", "approved"))
            return prefix + "NotApproved";
        return "approved";
    }

    /**
     * Checks a driver (by mobile number) in with a vehicle (by number) and a device of the vendor.
     * The vehicle is checked before the driver; each refusal has the status the app compares.
     */
    private JsonObject checkIn(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        int vendorId = request.integer("vendorId");
        JsonObject vehicle = ofVendor("vehicles", vendorId, "vehicleNumber", request.str("vehicleNumber"));
        JsonObject driver = ofVendor("drivers", vendorId, "mobileNumber", request.str("mobileNumber"));
        JsonObject vendor = data.find("vendors", "vendorId", vendorId);
        JsonObject device = data.find("devices", "deviceId", request.integer("deviceId"));
        String status;
        if (vehicle == null)
            status = "vehicleNotRegister";
        else if (driver == null)
            status = "driverNotRegister";
        else if (!approval(vehicle, "vehicle").equals("approved"))
            status = approval(vehicle, "vehicle");
        else if (!approval(driver, "driver").equals("approved"))
            status = approval(driver, "driver");
        else if (holder("vehicleId", Data.number(vehicle, "vehicleId"), 0) != null)
            status = "VcheckedIn";
        else if (holder("driverId", Data.number(driver, "driverId"), 0) != null)
            status = "DcheckedIn";
        else if (device == null || !device.get("active").getAsBoolean() || !Data.is(device, "branchId", Data.number(vendor, "branchId"))
                || holder("deviceId", Data.number(device, "deviceId"), 0) != null) {
            // the app shows the message of a "Block" reply as it is
            status = "Block";
            reply.addProperty("message", "Device " + request.str("deviceId") + " is not free.");
        } else {
            JsonObject checkIn = new JsonObject();
            checkIn.addProperty("checkInId", data.nextId("checkIns", "checkInId"));
            checkIn.addProperty("vendorId", vendorId);
            checkIn.addProperty("driverId", Data.number(driver, "driverId"));
            checkIn.addProperty("vehicleId", Data.number(vehicle, "vehicleId"));
            checkIn.addProperty("deviceId", Data.number(device, "deviceId"));
            checkIn.addProperty("checkInTime", LocalDateTime.now().format(Data.TIME));
            checkIn.addProperty("checkedOut", false);
            checkIn.addProperty("checkedInBy", request.integer("userId"));
            data.table("checkIns").add(checkIn);
            status = "success";
        }
        reply.addProperty("status", status);
        return reply;
    }

    /** The vendor's open check-ins with their driver, vehicle and vendor. */
    private JsonArray checkedInList(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        for (JsonObject checkIn : openCheckIns(request.integer("vendorId"))) {
            JsonObject driver = data.find("drivers", "driverId", Data.number(checkIn, "driverId"));
            JsonObject vehicle = data.find("vehicles", "vehicleId", Data.number(checkIn, "vehicleId"));
            JsonObject vendor = data.find("vendors", "vendorId", Data.number(checkIn, "vendorId"));
            JsonObject entry = new JsonObject();
            entry.addProperty("checkInId", Data.number(checkIn, "checkInId"));
            entry.addProperty("vendorId", Data.number(checkIn, "vendorId"));
            entry.addProperty("vendorName", Data.text(vendor, "vendorName"));
            entry.addProperty("driverId", Data.number(driver, "driverId"));
            entry.addProperty("driverName", Data.text(driver, "driverName"));
            entry.addProperty("driverNumber", Data.text(driver, "mobileNumber"));
            entry.addProperty("vehicleId", Data.number(vehicle, "vehicleId"));
            entry.addProperty("vehicleNumber", Data.text(vehicle, "vehicleNumber"));
            entry.addProperty("deviceId", Data.number(checkIn, "deviceId"));
            reply.add(entry);
        }
        return reply;
    }

    /** The vendor's checked-in drivers that can be checked out, with their vehicles. */
    private JsonArray availableDrivers(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        for (JsonObject checkIn : openCheckIns(request.integer("vendorId"))) {
            JsonObject driver = data.find("drivers", "driverId", Data.number(checkIn, "driverId"));
            JsonObject vehicle = data.find("vehicles", "vehicleId", Data.number(checkIn, "vehicleId"));
            JsonObject entry = new JsonObject();
            entry.addProperty("checkInId", Data.number(checkIn, "checkInId"));
            entry.addProperty("driverName", Data.text(driver, "driverName"));
            entry.addProperty("mobileNumber", Data.text(driver, "mobileNumber"));
            entry.addProperty("vehicleId", Data.number(vehicle, "vehicleId"));
            entry.addProperty("vehicleNumber", Data.text(vehicle, "vehicleNumber"));
            entry.addProperty("vehicleModel", Data.text(vehicle, "vehicleModel"));
            entry.addProperty("deviceId", Data.number(checkIn, "deviceId"));
            reply.add(entry);
        }
        return reply;
    }

    /**
     * Gives an open check-in another driver, vehicle or device (an id of 0 keeps the current one).
     * "alreadyExist" when another open check-in holds one of them; "fail" when the check-in is
     * gone or the driver or vehicle is not an approved one of the check-in's vendor.
     */
    private JsonObject changeEntity(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        JsonObject checkIn = data.find("checkIns", "checkInId", request.integer("checkInId"));
        int driverId = idIn(request, "efmFmDriverMaster", "driverId");
        int vehicleId = idIn(request, "efmFmVehicleMaster", "vehicleId");
        int deviceId = idIn(request, "eFmFmDeviceMaster", "deviceId");
        if (checkIn == null || checkIn.get("checkedOut").getAsBoolean()) {
            reply.addProperty("status", "fail");
            return reply;
        }
        int checkInId = Data.number(checkIn, "checkInId");
        driverId = driverId == 0 ? Data.number(checkIn, "driverId") : driverId;
        vehicleId = vehicleId == 0 ? Data.number(checkIn, "vehicleId") : vehicleId;
        deviceId = deviceId == 0 ? Data.number(checkIn, "deviceId") : deviceId;
        JsonObject driver = data.find("drivers", "driverId", driverId);
        JsonObject vehicle = data.find("vehicles", "vehicleId", vehicleId);
        JsonObject device = data.find("devices", "deviceId", deviceId);
        int vendorId = Data.number(checkIn, "vendorId");
        String status;
        if (driver == null || vehicle == null || device == null || !Data.is(driver, "vendorId", vendorId) || !Data.is(vehicle, "vendorId", vendorId)
                || !approval(driver, "").equals("approved") || !approval(vehicle, "").equals("approved"))
            status = "fail";
        else if (holder("driverId", driverId, checkInId) != null || holder("vehicleId", vehicleId, checkInId) != null
                || holder("deviceId", deviceId, checkInId) != null)
            status = "alreadyExist";
        else {
            checkIn.addProperty("driverId", driverId);
            checkIn.addProperty("vehicleId", vehicleId);
            checkIn.addProperty("deviceId", deviceId);
            status = "success";
        }
        reply.addProperty("status", status);
        return reply;
    }

    private static int idIn(BackendStandIn.Request request, String master, String field) {
        JsonObject object = request.body.getAsJsonObject(master);
        return object == null ? 0 : Data.number(object, field);
    }

    /**
     * Checks out the check-ins named in "checkInIds" (ids joined by commas), all or none: "fail"
     * with the reason in "inputInvalid" for blank remarks or an unknown id, "duplicat" when one
     * is already checked out.
     */
    private JsonObject checkOut(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        String remarks = request.str("checkOutRemarks");
        List<JsonObject> checkIns = new ArrayList<>();
        String invalid = null;
        String status = null;
        for (String id : String.valueOf(request.str("checkInIds")).split(",")) {
            JsonObject checkIn = id.trim().matches("\\d+") ? data.find("checkIns", "checkInId", id.trim()) : null;
            if (checkIn == null)
                invalid = "Unknown check-in " + id.trim() + ".";
            else if (checkIn.get("checkedOut").getAsBoolean())
                status = "duplicat";
            checkIns.add(checkIn);
        }
        if (remarks == null || remarks.trim().isEmpty())
            invalid = "Please enter the check-out remarks.";
        if (invalid != null) {
            reply.addProperty("status", "fail");
            reply.addProperty("inputInvalid", invalid);
            return reply;
        }
        if (status == null) {
            for (JsonObject checkIn : checkIns) {
                checkIn.addProperty("checkedOut", true);
                checkIn.addProperty("checkOutTime", LocalDateTime.now().format(Data.TIME));
                checkIn.addProperty("checkOutRemarks", remarks.trim());
                checkIn.addProperty("checkedOutBy", request.integer("userId"));
            }
            status = "success";
        }
        reply.addProperty("status", status);
        return reply;
    }
}
