/*
 * Part of the gym server's replacement (see GymServer): the data, in memory. Each table holds
 * records stored under the field names the app's Router sends; the start comes from the seed file.
 */
package gymserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    /** The data of stubs/server/seed.json. */
    static Store seeded() throws IOException {
        Store store = new Store();
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement record : table.getValue().getAsJsonArray()) {
                    store.insert(table.getKey(), record.getAsJsonObject());
                }
            }
        }
        return store;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** Stores the record, giving it the next id and a creation time unless it has them. */
    synchronized JsonObject insert(String table, JsonObject record) {
        int id = record.has("id") ? record.get("id").getAsInt() : lastIds.getOrDefault(table, 0) + 1;
        lastIds.merge(table, id, Math::max);
        record.addProperty("id", id);
        if (!record.has("created_at")) {
            record.addProperty("created_at", now());
        }
        table(table).add(record);
        return record;
    }

    public synchronized JsonObject find(String table, int id) {
        return table(table).stream().filter(r -> r.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** The record, or the refusal the app shows when it isn't there. */
    JsonObject get(String table, int id) {
        JsonObject record = find(table, id);
        if (record == null) {
            throw GymServer.refuse("No such record");
        }
        return record;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    synchronized void remove(String table, int id) {
        if (!table(table).remove(get(table, id))) {
            throw GymServer.refuse("No such record");
        }
    }

    // region users' tokens

    String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    JsonObject userOfToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : find("users", id);
    }

    // endregion

    // region uploads, served back under uploads/

    String saveUpload(String filename, byte[] content) {
        String path = "uploads/" + (uploads.size() + 1) + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, content);
        return path;
    }

    /** An uploaded file, or a seeded one (stubs/server/uploads, on the class path). */
    byte[] upload(String path) {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        try (InputStream seeded = Store.class.getResourceAsStream("/" + path)) {
            return seeded == null ? null : seeded.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    // endregion

    /** The records, newest (highest id) first. */
    static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return records;
    }

    /** The records as a JSON array. */
    static JsonArray array(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        records.forEach(out::add);
        return out;
    }

    /** The page the request asks for, {"data": [...]}, each record as the view shows it. */
    static JsonObject page(List<JsonObject> records, Request request, Function<JsonObject, JsonObject> view) {
        JsonArray out = new JsonArray();
        records.stream().skip((long) (request.page() - 1) * request.limit()).limit(request.limit()).map(view).forEach(out::add);
        return data(out);
    }

    /** {"data": [...]}, the payload of a paged list. */
    static JsonObject data(JsonArray items) {
        JsonObject payload = new JsonObject();
        payload.add("data", items);
        return payload;
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static int number(JsonObject record, String field) {
        try {
            return Integer.parseInt(text(record, field));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
