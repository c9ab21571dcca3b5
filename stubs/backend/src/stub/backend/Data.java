/*
 * Backend stand-in (see BackendStandIn): the in-memory data, seeded from seed.json. Each top-level
 * array of the seed is a table of JSON records; uploaded files are kept here too and served back.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Data {

    /** Where uploaded files are served from; the download path is handled by BackendStandIn. */
    public static final String FILE_HOST = "https://fleet.example/files/";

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
}
