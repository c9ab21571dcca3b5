/*
 * Backend stand-in (see BackendStandIn): the in-memory data, seeded from seed.json. Each top-level
 * array of the seed is a table of JSON records; uploaded files are kept here too and served back.
 * The lookups and record helpers that the calls of several areas share are here as well.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Data {

    /** Where uploaded files are served from; the download path is handled by BackendStandIn. */
    public static final String FILE_HOST = "https://fleet.example/files/";
    /** The app's date form and date-and-time form, as the records keep them. */
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    private final JsonObject root;
    private final Map<String, byte[]> files = new HashMap<>();

    public Data(JsonObject root) {
        this.root = root;
    }

    public JsonArray table(String name) {
        if (!root.has(name))
            root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : table(table))
            if (test.test(element.getAsJsonObject()))
                found.add(element.getAsJsonObject());
        return found;
    }

    /** The first record whose field, read as text, equals value (ignoring case); null if none. */
    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> found = where(table, record -> is(record, field, value));
        return found.isEmpty() ? null : found.get(0);
    }

    public static boolean is(JsonObject record, String field, Object value) {
        return value != null && record.has(field) && !record.get(field).isJsonNull()
                && record.get(field).getAsString().equalsIgnoreCase(String.valueOf(value));
    }

    public static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static int number(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsInt();
    }

    public static boolean bool(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsBoolean();
    }

    /** The number at the end of a path of nested objects, e.g. ("efmFmAssignRoute", "assignRouteId"); 0 if a step is missing. */
    public static int nestedNumber(JsonObject object, String... path) {
        JsonElement element = object;
        for (String name : path) {
            if (element == null || !element.isJsonObject())
                return 0;
            element = element.getAsJsonObject().get(name);
        }
        return element == null || element.isJsonNull() || element.getAsString().isEmpty() ? 0 : element.getAsInt();
    }

    /** The ids of a list joined by commas ("12,34,"), trimmed, without empty ones. */
    public static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        if (joined != null)
            for (String id : joined.split(","))
                if (!id.trim().isEmpty())
                    ids.add(id.trim());
        return ids;
    }

    /** The ids of a list joined by commas with every space taken out; a missing list gives one empty id. */
    public static List<String> idsWithoutSpaces(String joined) {
        return Arrays.asList((joined == null ? "" : joined).replace(" ", "").split(","));
    }

    /** The ids of the facilities the user may work in, as text. */
    public static List<String> facilitiesOf(JsonObject user) {
        List<String> facilities = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("facilities"))
            facilities.add(id.getAsString());
        return facilities;
    }

    public String facilityName(int facilityId) {
        JsonObject facility = find("facilities", "facilityId", facilityId);
        return facility == null ? null : text(facility, "facilityName");
    }

    public String vendorName(int vendorId) {
        JsonObject vendor = find("vendors", "vendorId", vendorId);
        return vendor == null ? null : text(vendor, "vendorName");
    }

    /** The vendors of the branch at one of the facilities (ids as text). */
    public List<JsonObject> vendorsAt(Object branchId, List<String> facilityIds) {
        return where("vendors", v -> is(v, "branchId", branchId) && facilityIds.contains(text(v, "facilityId")));
    }

    /** The branch's shift times of the trip type and request type (null or "" for any), as the app lists them. */
    public JsonArray shiftTimes(int branchId, String tripType, String requestType) {
        JsonArray shifts = new JsonArray();
        for (JsonObject shift : where("shiftTimes", s -> is(s, "branchId", branchId) && is(s, "tripType", tripType)
                && (requestType == null || requestType.isEmpty() || is(s, "requestType", requestType)))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("shiftId", number(shift, "shiftId"));
            entry.addProperty("shiftTime", text(shift, "shiftTime"));
            entry.addProperty("tripType", text(shift, "tripType"));
            shifts.add(entry);
        }
        return shifts;
    }

    /**
     * Whether the route is of the shift (0 for any) and of the request type (null or "" for any).
     */
    public boolean ofShift(JsonObject route, int shiftId, String requestType) {
        JsonObject shift = shiftOf(route);
        return (shiftId == 0 || shift != null && is(shift, "shiftId", shiftId))
                && (requestType == null || requestType.isEmpty() || shift != null && is(shift, "requestType", requestType));
    }

    /** The route's shift: its branch's shift of its trip type at its time (a branch has one such; null when none). */
    public JsonObject shiftOf(JsonObject route) {
        List<JsonObject> shifts = where("shiftTimes", s -> is(s, "branchId", number(route, "branchId"))
                && is(s, "tripType", text(route, "tripType")) && TripCalls.sameTime(text(s, "shiftTime"), text(route, "shiftTime")));
        return shifts.isEmpty() ? null : shifts.get(0);
    }

    /** One more than the largest value of the field in the table. */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonElement element : table(table))
            max = Math.max(max, number(element.getAsJsonObject(), field));
        return max + 1;
    }

    /** Keeps an uploaded file and gives the URL it is served back under. */
    public String storeFile(String fileName, byte[] bytes) {
        String key = (files.size() + 1) + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return FILE_HOST + key;
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    /**
     * Keeps an uploaded document in the record's "documents" array of {documentType, url, validTill,
     * uploadedOn}, in place of one of the same type.
     */
    public void addDocument(JsonObject record, String documentType, BackendStandIn.Part file, String validTill) {
        if (!record.has("documents"))
            record.add("documents", new JsonArray());
        JsonArray documents = record.getAsJsonArray("documents");
        for (int i = documents.size() - 1; i >= 0; i--)
            if (is(documents.get(i).getAsJsonObject(), "documentType", documentType))
                documents.remove(i);
        JsonObject document = new JsonObject();
        document.addProperty("documentType", documentType);
        document.addProperty("url", storeFile(file.fileName, file.bytes));
        document.addProperty("validTill", validTill);
        document.addProperty("uploadedOn", LocalDate.now().format(DATE));
        documents.add(document);
    }

    /** Adds a kept document's fields to a row of the app's document lists, and gives the row. */
    public static JsonObject documentRow(JsonObject row, JsonObject document) {
        row.addProperty("documentName", text(document, "documentType"));
        row.addProperty("pathName", text(document, "url"));
        row.addProperty("creationDate", text(document, "uploadedOn"));
        return row;
    }
}
