/*
 * Backend stand-in (see BackendStandIn): client-code check, sign-up, login, forgot and changed
 * password, sign-out and the splash configuration. Users, clients and configurations come from
 * seed.json; registrations, passwords and sessions change in memory.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

class OnboardingCalls {

    private final BackendStandIn server;
    private final Data data;
    /** Users signed in and not signed out since: the splash configuration is only for them. */
    private final Set<Integer> sessions = new HashSet<>();
    private final Random random = new Random();

    OnboardingCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.on("clients/clientExistCheck", this::clientExistCheck);
        server.on("fieldApp/fieldAppRegistration", this::registration);
        server.on("fieldApp/fieldAppLogin", this::login);
        server.on("fieldApp/fieldAppForgotpassword", this::forgotPassword);
        server.on("fieldApp/fieldAppChangeForgotPassword", this::changeForgotPassword);
        server.on("fieldApp/logout", this::logout);
        server.on("fieldApp/splashService", this::splashService);
        // The SMS gateway's stand-in: the last text sent to a mobile number.
        server.onPrefix("sms", request -> BackendStandIn.Reply.raw(
                String.valueOf(data.find("smsOutbox", "mobileNumber", request.segments[1]) == null ? ""
                        : Data.text(data.find("smsOutbox", "mobileNumber", request.segments[1]), "text"))
                        .getBytes(StandardCharsets.UTF_8), "text/plain"));
    }

    private JsonObject clientExistCheck(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        JsonObject client = data.find("clients", "branchCode", request.str("branchCode"));
        if (client == null) {
            reply.addProperty("status", "wrongCode");
            return reply;
        }
        for (String field : new String[]{"branchId", "branchCode", "branchName", "branchUri"})
            reply.addProperty(field, Data.text(client, field));
        reply.addProperty("status", "SUCCESS");
        return reply;
    }

    /** The user of the mobile number at the client (branch): a user belongs to one client. */
    private JsonObject user(String mobileNumber, Object branchId) {
        List<JsonObject> users = data.where("users", u -> Data.is(u, "mobileNumber", mobileNumber) && Data.is(u, "branchId", branchId));
        return users.isEmpty() ? null : users.get(0);
    }

    private JsonObject registration(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        JsonObject client = data.find("clients", "branchCode", request.str("branchCode"));
        JsonObject user = client == null ? null : user(request.str("mobileNumber"), Data.text(client, "branchId"));
        String status;
        if (client == null)
            status = "CODEERROR";
        else if (user == null)
            status = "NOTEXIST";
        else if (!Data.is(user, "status", "active"))
            // "disable", "pending" and "reject" are the app's own names for the other states
            status = Data.text(user, "status").toUpperCase();
        else if (user.get("registered").getAsBoolean())
            status = "ALREADY";
        else {
            user.addProperty("registered", true);
            user.addProperty("imeiNumber", request.str("imeiNumber"));
            status = "SUCCESS";
        }
        reply.addProperty("status", status);
        reply.addProperty("mobileNumber", request.str("mobileNumber"));
        if (status.equals("SUCCESS") || status.equals("ALREADY")) {
            reply.addProperty("branchId", Data.number(user, "branchId"));
            JsonArray facilities = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("facilities")) {
                JsonObject facility = data.find("facilities", "facilityId", id.getAsInt());
                JsonObject entry = new JsonObject();
                entry.addProperty("facilityId", Data.number(facility, "facilityId"));
                entry.addProperty("facilityName", Data.text(facility, "facilityName"));
                facilities.add(entry);
            }
            reply.addProperty("multiplefacilityFlg", facilities.size() > 1);
            reply.add("multiplefacilties", facilities);
        }
        return reply;
    }

    private JsonObject login(BackendStandIn.Request request) throws Exception {
        JsonObject reply = new JsonObject();
        JsonObject user = user(request.str("mobileNumber"), request.integer("branchId"));
        if (user == null) {
            reply.addProperty("status", "NOTEXIST");
        } else if (!user.get("registered").getAsBoolean()) {
            reply.addProperty("status", "NOTREGISTER");
        } else if (!Data.is(user, "status", "active")) {
            reply.addProperty("status", "PENDING");
        } else if (!Data.text(user, "password").equals(Passwords.decrypt(request.str("password"), data.object("settings")))) {
            reply.addProperty("status", "fail");
        } else {
            sessions.add(Data.number(user, "userId"));
            reply.addProperty("status", "success");
            reply.addProperty("userId", Data.number(user, "userId"));
            reply.addProperty("name", Data.text(user, "name"));
            reply.addProperty("mobileNo", Data.text(user, "mobileNumber"));
            reply.addProperty("profilePic", Data.text(user, "profilePic"));
            reply.addProperty("appLoginUserType", Data.text(user, "userType"));
            reply.addProperty("branchId", Data.number(user, "branchId"));
            JsonObject client = data.find("clients", "branchId", Data.number(user, "branchId"));
            reply.addProperty("clientType", Data.text(client, "clientType"));
            int vendorId = Data.number(user, "vendorId");
            reply.addProperty("vendorId", vendorId);
            reply.addProperty("vendorName", data.vendorName(vendorId));
            reply.addProperty("driverTotalCount", data.where("drivers", d -> Data.is(d, "vendorId", vendorId)).size());
            reply.addProperty("vehicleTotalCount", data.where("vehicles", v -> Data.is(v, "vendorId", vendorId)).size());
            // the app keeps one module row per facility of the user, keyed by the facility id
            JsonArray modules = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("facilities")) {
                JsonObject module = new JsonObject();
                module.addProperty("configId", id.getAsInt());
                module.addProperty("configValues", Data.text(data.find("facilities", "facilityId", id.getAsInt()), "facilityName"));
                module.addProperty("isActive", 1);
                modules.add(module);
            }
            reply.add("moduleData", modules);
        }
        return reply;
    }

    private JsonObject forgotPassword(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        JsonObject user = user(request.str("mobileNumber"), request.integer("branchId"));
        if (user == null) {
            reply.addProperty("status", "NOTEXIST");
            return reply;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        user.addProperty("tempCode", code);
        JsonObject sms = data.find("smsOutbox", "mobileNumber", Data.text(user, "mobileNumber"));
        if (sms == null) {
            sms = new JsonObject();
            sms.addProperty("mobileNumber", Data.text(user, "mobileNumber"));
            data.table("smsOutbox").add(sms);
        }
        sms.addProperty("text", "Your password reset code is " + code);
        reply.addProperty("status", "success");
        reply.addProperty("mobileNumber", Data.text(user, "mobileNumber"));
        return reply;
    }

    private JsonObject changeForgotPassword(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        JsonObject user = user(request.str("mobileNumber"), request.integer("branchId"));
        String newPassword = request.str("newPassword");
        String status;
        if (user == null || !Data.is(user, "tempCode", request.str("tempCode")))
            status = "NOTEXIST";
        else if (!newPassword.matches(Data.text(data.object("settings"), "passwordPattern")))
            status = "wrongPattern";
        else if (newPassword.equals(Data.text(user, "password"))) {
            status = "oldpass";
            reply.addProperty("lastChangeDateTime", Data.text(user, "lastChangeDateTime"));
        } else {
            user.addProperty("password", newPassword);
            user.remove("tempCode");
            user.addProperty("lastChangeDateTime", LocalDateTime.now().format(Data.TIME));
            status = "success";
        }
        reply.addProperty("status", status);
        return reply;
    }

    private JsonObject logout(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", sessions.remove(request.integer("userId")) ? "success" : "fail");
        return reply;
    }

    private JsonObject splashService(BackendStandIn.Request request) {
        JsonObject reply = new JsonObject();
        int userId = request.integer("userId");
        JsonObject user = data.find("users", "userId", userId);
        if (user == null || !sessions.contains(userId)) {
            reply.addProperty("status", "FAILED");
            reply.addProperty("message", "Your session has ended. Please log in again.");
            return reply;
        }
        JsonObject client = data.find("clients", "branchId", Data.number(user, "branchId"));
        JsonObject config = data.object("configurations").getAsJsonObject(Data.text(user, "userType"));
        reply.add("geoCodeDetails", client.get("geoCodeDetails"));
        if (config == null) {
            reply.addProperty("status", "NOTEXIST");
            return reply;
        }
        JsonObject details = config.deepCopy();
        details.addProperty("accessTypeConfig", Data.text(user, "userType"));
        int vendorId = Data.number(user, "vendorId");
        details.addProperty("driverTotalCount", data.where("drivers", d -> Data.is(d, "vendorId", vendorId)).size());
        details.addProperty("vehicleTotalCount", data.where("vehicles", v -> Data.is(v, "vendorId", vendorId)).size());
        // the inspection types of the user's client; a client without any gets no list
        JsonArray inspectionTypes = new JsonArray();
        for (JsonObject type : data.where("inspectionTypes", t -> Data.is(t, "branchId", Data.text(client, "branchId"))))
            inspectionTypes.add(type);
        if (inspectionTypes.size() > 0)
            details.add("inspectionType", inspectionTypes);
        // a client's own value over its user type's
        if (client.has("isMultipleShiftTypeRequired"))
            details.add("isMultipleShiftTypeRequired", client.get("isMultipleShiftTypeRequired"));
        JsonArray configDetails = new JsonArray();
        configDetails.add(details);
        reply.addProperty("status", "SUCCESS");
        reply.addProperty("userId", userId);
        reply.add("configDetails", configDetails);
        for (String field : new String[]{"inspectionDetails", "dynamicInspectionType", "routeTypeRequired", "routeTypes", "isAssetRequired"})
            if (client.has(field))
                reply.add(field, client.get(field));
        return reply;
    }
}
