/*
 * Replacement for the gym's REST server, which can't be had: a small working server on this
 * machine (the JDK's HttpServer, Gson, data in memory seeded from stubs/server/seed.json). It
 * serves each path of the app's Router as the app calls it and answers the envelope the app reads,
 * {"Error": {"status", "desc", "token"}, "Response": ...}, computed from what is stored and what
 * the request sends. Run alone: see the README.
 */
package gymserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class GymServer {
    /** The port the app's Constants.SERVER names. */
    public static final int PORT = 8765;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    final Store store;
    final Map<String, Route> routes = new HashMap<>();

    /** One path and method of the API: the payload of a successful answer. */
    interface Route {
        JsonElement handle(Request request);
    }

    /** An answer other than success: a refusal in the envelope (status false), or an HTTP error. */
    static final class Refusal extends RuntimeException {
        final int httpCode;

        Refusal(int httpCode, String desc) {
            super(desc);
            this.httpCode = httpCode;
        }
    }

    static Refusal refuse(String desc) {
        return new Refusal(200, desc);
    }

    static Refusal httpError(int code, String desc) {
        return new Refusal(code, desc);
    }

    private GymServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        GymRoutes.register(this);
        ContentRoutes.register(this);
        UserRoutes.register(this);
        ReserveRoutes.register(this);
        ClassRoutes.register(this);
        TeamRoutes.register(this);
        TrainingRoutes.register(this);
        ChatRoutes.register(this);
    }

    /** Starts a server seeded afresh on the port. */
    public static GymServer start(int port) throws IOException {
        GymServer server = new GymServer(port, Store.seeded());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The data as it is stored now, for tests that check what a request changed. */
    public Store store() {
        return store;
    }

    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/uploads/") && "GET".equals(exchange.getRequestMethod())) {
                byte[] file = store.upload(path.substring(1));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
                return;
            }
            Route route = routes.get(exchange.getRequestMethod() + " " + path.replaceFirst("^/api/", ""));
            if (route == null) {
                send(exchange, 404, envelope(false, "Not found: " + path, JsonNull.INSTANCE, null));
                return;
            }
            Request request = new Request(exchange, store);
            JsonElement payload;
            synchronized (store) {
                // A token, wherever the app sends one, must be a valid one.
                request.optionalUser();
                payload = route.handle(request);
            }
            send(exchange, 200, envelope(true, "", payload, request.token));
        } catch (Refusal refusal) {
            send(exchange, refusal.httpCode, envelope(false, refusal.getMessage(), JsonNull.INSTANCE, null));
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(false, String.valueOf(e), JsonNull.INSTANCE, null));
        }
    }

    private static byte[] envelope(boolean status, String desc, JsonElement payload, String token) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("desc", desc);
        if (token != null) {
            error.addProperty("token", token);
        }
        JsonObject body = new JsonObject();
        body.add("Error", error);
        body.add("Response", payload == null ? JsonNull.INSTANCE : payload);
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        send(exchange, code, body, "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
            in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        start(PORT);
        System.out.println("Gym server replacement on http://localhost:" + PORT + "/api/ (Ctrl-C stops it)");
    }
}
