/*
 * Part of the gym server's replacement (see GymServer): one request's fields, whether they came in
 * the query, a form or a multipart body (whose files are stored as uploads), and its user.
 */
package gymserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class Request {
    private final Map<String, String> fields = new HashMap<>();
    private final Map<String, String> files = new HashMap<>();
    private final String authorization;
    private final Store store;
    /** A token handed out by this request (login), sent back in Error.token. */
    String token;

    Request(HttpExchange exchange, Store store) {
        this.store = store;
        this.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try {
            body = exchange.getRequestBody().readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.put(name, store.saveUpload(filename, content));
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    boolean has(String name) {
        return fields.containsKey(name);
    }

    /** The field's text, or null when it wasn't sent. */
    String str(String name) {
        return fields.get(name);
    }

    /** A field that must be there and not empty. */
    String required(String name) {
        String value = fields.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw GymServer.refuse("The " + name + " field is required");
        }
        return value;
    }

    int integer(String name, int otherwise) {
        try {
            return Integer.parseInt(fields.get(name).trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Any file sent, whatever its part's name. */
    String anyFile() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    /**
     * Writes every field this request sent into the record, its id and language aside, and each file under its
     * part's name (a photo is the record's image).
     */
    JsonObject fill(JsonObject record) {
        fields.forEach((name, value) -> {
            if (!name.equals("id") && !name.equals("lang")) {
                record.addProperty(name, value);
            }
        });
        files.forEach((name, path) -> record.addProperty("photo".equals(name) ? "image" : name, path));
        return record;
    }

    /** The user of the token, who must be of the gym's staff (not a member). */
    JsonObject staff() {
        JsonObject user = user();
        if (Store.number(user, "role_id") == 1) {
            throw GymServer.refuse("Only the gym's staff may do this");
        }
        return user;
    }

    /** The user of a valid bearer token, or null when the request sent none. */
    JsonObject optionalUser() {
        if (authorization == null || authorization.trim().isEmpty() || authorization.trim().equals("null")) {
            return null;
        }
        return user();
    }

    /** The user of the request's bearer token; 401 when it is missing or not known. */
    JsonObject user() {
        String bearer = authorization == null ? "" : authorization.replaceFirst("(?i)^bearer\\s+", "").trim();
        JsonObject user = store.userOfToken(bearer);
        if (user == null) {
            throw GymServer.httpError(401, "Unauthenticated");
        }
        return user;
    }

    /** The requested page (1 on), limit records a page (10 when not sent). */
    int page() {
        return Math.max(1, integer("page", 1));
    }

    int limit() {
        return Math.max(1, integer("limit", 10));
    }
}
