/*
 * Part of the gym server's replacement (see GymServer): the gym's classes with their trainer and
 * bookings. A booking is asked for (status 0), approved (1) or rejected (3) by the staff, or
 * cancelled (removed); asked-for and approved bookings fill a class up to its capacity.
 */
package gymserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class ClassRoutes {

    private ClassRoutes() {
    }

    static List<JsonObject> bookings(Store store, int classId) {
        return store.where("bookings", b -> Store.number(b, "class_id") == classId);
    }

    static long taken(Store store, int classId) {
        return bookings(store, classId).stream().filter(b -> Store.number(b, "status") != 3).count();
    }

    /** The class as the user sees it: the trainer, the bookings and the user's own. */
    static JsonObject view(Store store, JsonObject record, int user) {
        JsonObject out = record.deepCopy();
        int id = record.get("id").getAsInt();
        out.add("team", Views.customer(store, store.find("users", Store.number(record, "team_id"))));
        out.addProperty("book", taken(store, id));
        out.addProperty("is_booked", -1);
        out.addProperty("book_id", 0);
        JsonArray users = new JsonArray();
        for (JsonObject booking : bookings(store, id)) {
            JsonObject booker = Views.customer(store, store.find("users", Store.number(booking, "user_id")));
            booker.addProperty("status", Store.number(booking, "status"));
            booker.addProperty("created_at", Store.text(booking, "created_at"));
            users.add(booker);
            if (Store.number(booking, "user_id") == user) {
                out.addProperty("is_booked", Store.number(booking, "status"));
                out.addProperty("book_id", booking.get("id").getAsInt());
            }
        }
        out.add("users", users);
        return out;
    }

    static int viewer(Request request) {
        JsonObject user = request.optionalUser();
        return user == null ? 0 : user.get("id").getAsInt();
    }

    static void register(GymServer server) {
        Store store = server.store;
        ContentRoutes.crud(server, "classes", "classes", false);
        server.route("GET", "classes", request -> {
            JsonArray classes = new JsonArray();
            ContentRoutes.newest(store, "classes", request).forEach(c -> classes.add(view(store, c, viewer(request))));
            return classes;
        });
        server.route("GET", "classes/show", request -> view(store, ContentRoutes.ofGym(store, "classes", request), viewer(request)));
        // action 0 books for user_id, 4 cancels the booking id, 1 and 3 approve or reject the
        // booking of the user id.
        server.route("POST", "classes/book", request -> {
            JsonObject user = request.user();
            JsonObject classes = ContentRoutes.ofGym(store, "classes", request, request.integer("class_id", 0));
            int classId = classes.get("id").getAsInt();
            int action = request.integer("action", -1);
            if (action == 0) {
                int booker = UserRoutes.member(store, request).get("id").getAsInt();
                if (bookings(store, classId).stream().anyMatch(b -> Store.number(b, "user_id") == booker)) {
                    throw GymServer.refuse("This class is already booked");
                }
                if (Store.number(classes, "capacity") > 0 && taken(store, classId) >= Store.number(classes, "capacity")) {
                    throw GymServer.refuse("This class is full");
                }
                JsonObject booking = new JsonObject();
                booking.addProperty("class_id", classId);
                booking.addProperty("user_id", booker);
                booking.addProperty("status", 0);
                return store.insert("bookings", booking);
            }
            if (action == 4) {
                JsonObject booking = store.get("bookings", request.integer("id", 0));
                if (Store.number(booking, "class_id") != classId) {
                    throw GymServer.refuse("No such record");
                }
                if (Store.number(booking, "user_id") != user.get("id").getAsInt()) {
                    request.staff();
                }
                store.remove("bookings", booking.get("id").getAsInt());
                return null;
            }
            if (action == 1 || action == 3) {
                request.staff();
                JsonObject booking = bookings(store, classId).stream()
                        .filter(b -> Store.number(b, "user_id") == request.integer("id", 0)).findFirst()
                        .orElseThrow(() -> GymServer.refuse("No such record"));
                booking.addProperty("status", action);
                return booking;
            }
            throw GymServer.refuse("Unknown action");
        });
    }
}
