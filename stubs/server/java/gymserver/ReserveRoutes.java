/*
 * Part of the gym server's replacement (see GymServer): a section's time slots and the members'
 * reservations of them, day by day within the gym's capacity; and services paid with the points of
 * a member's wallet, their history and refunds.
 */
package gymserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

final class ReserveRoutes {

    private ReserveRoutes() {
    }

    /** The reservations of the slot, on the day (every day when it is empty). */
    static List<JsonObject> bookings(Store store, int slot, String day) {
        return store.where("reservations", r -> Store.number(r, "slot_id") == slot
                && (day == null || day.isEmpty() || day.equals(Store.text(r, "date"))));
    }

    /** The slot of the request, which must be of one of the gym's sections. */
    static JsonObject slot(Store store, Request request, String field) {
        JsonObject slot = store.get("slots", request.integer(field, 0));
        ContentRoutes.ofGym(store, "sections", request, Store.number(slot, "section_id"));
        return slot;
    }

    static void register(GymServer server) {
        Store store = server.store;
        server.route("GET", "slots", request -> {
            int section = ContentRoutes.ofGym(store, "sections", request, request.integer("section_id", 0)).get("id").getAsInt();
            return Store.array(store.where("slots", s -> Store.number(s, "section_id") == section));
        });
        server.route("POST", "slots/create", request -> {
            request.staff();
            ContentRoutes.ofGym(store, "sections", request, request.integer("section_id", 0));
            request.required("from");
            return store.insert("slots", request.fill(new JsonObject()));
        });
        server.route("POST", "slots/update", request -> {
            request.staff();
            return request.fill(slot(store, request, "id"));
        });
        server.route("POST", "slots/delete", request -> {
            request.staff();
            store.remove("slots", slot(store, request, "id").get("id").getAsInt());
            return null;
        });
        // The coming week, each day with the section's slots of the time (0 morning, 1 evening): how
        // many have booked (capacity), how many may (total, the gym's capacity) and whether the
        // user has.
        server.route("GET", "schedule", request -> {
            int total = Store.number(GymRoutes.gymOf(store, request), "capacity");
            int section = ContentRoutes.ofGym(store, "sections", request, request.integer("section_id", 0)).get("id").getAsInt();
            int user = request.user().get("id").getAsInt();
            JsonArray days = new JsonArray();
            for (int d = 0; d < 7; d++) {
                String day = LocalDate.now().plusDays(d).toString();
                JsonArray slots = new JsonArray();
                for (JsonObject slot : store.where("slots", s -> Store.number(s, "section_id") == section
                        && Store.number(s, "time") == request.integer("time", 0))) {
                    List<JsonObject> booked = bookings(store, slot.get("id").getAsInt(), day);
                    JsonObject out = slot.deepCopy();
                    out.addProperty("capacity", booked.size());
                    out.addProperty("total", total);
                    out.addProperty("is_requested", booked.stream().anyMatch(r -> Store.number(r, "user_id") == user) ? 1 : 0);
                    slots.add(out);
                }
                JsonObject out = new JsonObject();
                out.addProperty("day", day);
                out.add("slots", slots);
                days.add(out);
            }
            return days;
        });
        server.route("POST", "slots/request", request -> {
            JsonObject slot = slot(store, request, "slot_id");
            int user = UserRoutes.member(store, request).get("id").getAsInt();
            List<JsonObject> booked = bookings(store, slot.get("id").getAsInt(), request.required("date"));
            if (booked.stream().anyMatch(r -> Store.number(r, "user_id") == user)) {
                throw GymServer.refuse("This time is already reserved");
            }
            if (booked.size() >= Store.number(GymRoutes.gymOf(store, request), "capacity")) {
                throw GymServer.refuse("This time is full");
            }
            JsonObject reservation = new JsonObject();
            reservation.addProperty("slot_id", slot.get("id").getAsInt());
            reservation.addProperty("user_id", user);
            reservation.addProperty("date", request.str("date"));
            return store.insert("reservations", reservation);
        });
        server.route("POST", "slots/request-cancel", request -> {
            JsonObject slot = slot(store, request, "slot_id");
            int user = request.user().get("id").getAsInt();
            JsonObject reservation = bookings(store, slot.get("id").getAsInt(), request.required("date")).stream()
                    .filter(r -> Store.number(r, "user_id") == user).findFirst()
                    .orElseThrow(() -> GymServer.refuse("This time isn't reserved"));
            store.remove("reservations", reservation.get("id").getAsInt());
            return null;
        });
        server.route("GET", "gym/capacity", request -> {
            request.staff();
            JsonArray users = new JsonArray();
            bookings(store, slot(store, request, "slot_id").get("id").getAsInt(), request.str("day"))
                    .forEach(r -> users.add(Views.customer(store, store.find("users", Store.number(r, "user_id")))));
            return users;
        });

        server.route("POST", "services/subscribe", request -> {
            JsonObject staff = request.staff();
            JsonObject service = ContentRoutes.ofGym(store, "services", request);
            JsonObject member = UserRoutes.member(store, request);
            int points = Store.number(service, "points");
            if (Store.number(member, "wallet") < points) {
                throw GymServer.refuse("The member's points are not enough for this service");
            }
            member.addProperty("wallet", String.valueOf(Store.number(member, "wallet") - points));
            JsonObject used = new JsonObject();
            used.addProperty("gym_id", Store.number(service, "gym_id"));
            used.addProperty("user_id", member.get("id").getAsInt());
            used.addProperty("service_id", service.get("id").getAsInt());
            used.addProperty("name", Store.text(service, "name"));
            used.addProperty("points", points);
            used.addProperty("created_by", staff.get("id").getAsInt());
            used.addProperty("is_refunded", 0);
            return store.insert("services_history", used);
        });
        // A member sees the own history; the staff see anyone's.
        server.route("GET", "services/history", request -> {
            int member = UserRoutes.member(store, request).get("id").getAsInt();
            return Store.page(Store.newestFirst(store.where("services_history", h -> Store.number(h, "user_id") == member)), request, h -> {
                JsonObject shown = h.deepCopy();
                shown.add("created_by", Views.customer(store, store.find("users", Store.number(h, "created_by"))));
                return shown;
            });
        });
        server.route("POST", "services/refund", request -> {
            request.staff();
            JsonObject used = ContentRoutes.ofGym(store, "services_history", request);
            JsonObject member = UserRoutes.member(store, request);
            if (Store.number(used, "is_refunded") == 1 || Store.number(used, "user_id") != member.get("id").getAsInt()) {
                throw GymServer.refuse("This service can't be refunded");
            }
            used.addProperty("is_refunded", 1);
            member.addProperty("wallet", String.valueOf(Store.number(member, "wallet") + Store.number(used, "points")));
            return null;
        });
    }
}
