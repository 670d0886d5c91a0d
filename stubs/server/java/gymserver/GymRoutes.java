/*
 * Part of the gym server's replacement (see GymServer): the gym itself, its counts, its texts,
 * images, place and phones as an admin keeps them, its rating and comments; messages to the gym;
 * the countries and cities; and the users' notifications, which an admin may send to members.
 */
package gymserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class GymRoutes {

    private GymRoutes() {
    }

    static JsonObject gymOf(Store store, Request request) {
        JsonObject gym = store.find("gyms", request.integer("gym_id", request.integer("id", 0)));
        if (gym == null) {
            throw GymServer.httpError(503, "This gym is no longer served");
        }
        return gym;
    }

    static int count(Store store, String table, int gym, java.util.function.Predicate<JsonObject> test) {
        return store.where(table, r -> Store.number(r, "gym_id") == gym && test.test(r)).size();
    }

    static void register(GymServer server) {
        Store store = server.store;
        server.route("POST", "gyms/get_id", request -> {
            String code = request.required("code");
            JsonObject gym = store.where("gyms", g -> code.equals(Store.text(g, "code"))).stream().findFirst().orElse(null);
            if (gym == null) {
                throw GymServer.refuse("No gym has this code");
            }
            return Views.gym(store, gym, "en");
        });
        server.route("GET", "gyms/show", request -> Views.gym(store, gymOf(store, request), request.str("lang")));
        server.route("GET", "gyms/statistics", request -> {
            int gym = gymOf(store, request).get("id").getAsInt();
            String today = Store.today();
            JsonObject counts = new JsonObject();
            counts.addProperty("users", count(store, "users", gym, u -> Store.number(u, "role_id") == 1));
            counts.addProperty("active_users_count", count(store, "users", gym, u -> Store.number(u, "role_id") == 1
                    && Store.text(u, "expire_date") != null && Store.text(u, "expire_date").compareTo(today) >= 0));
            counts.addProperty("expired_users_count", count(store, "users", gym, u -> Store.number(u, "role_id") == 1
                    && Store.text(u, "expire_date") != null && Store.text(u, "expire_date").compareTo(today) < 0));
            counts.addProperty("admin_count", count(store, "users", gym, u -> Store.number(u, "role_id") == 2));
            counts.addProperty("teams_count", count(store, "users", gym, u -> Store.number(u, "role_id") == 3));
            counts.addProperty("receptions_count", count(store, "users", gym, u -> Store.number(u, "role_id") == 4));
            counts.addProperty("requests_count", count(store, "team_requests", gym, r -> Store.number(r, "status") == 0));
            String[][] tables = {{"branches_count", "branches"}, {"classes_count", "classes"}, {"images_count", "galleries"},
                    {"news_count", "news"}, {"offers_count", "offers"}, {"planes_count", "plans"}, {"services_count", "services"},
                    {"videos_count", "videos"}, {"wallets_count", "wallets"}, {"workout_count", "workouts"},
                    {"workouts", "workouts"}, {"nutrition_count", "nutrition"}, {"nutritions", "nutrition"}};
            for (String[] table : tables) {
                counts.addProperty(table[0], count(store, table[1], gym, r -> true));
            }
            return counts;
        });

        // An admin's changes: texts, capacity, social links, place (form), logo ("photo") or cover.
        server.route("POST", "gyms/update", request -> {
            admin(request);
            JsonObject gym = gymOf(store, request);
            request.fill(gym);
            if (gym.has("photo")) {
                gym.add("image", gym.remove("photo"));
            }
            return Views.gym(store, gym, request.str("lang"));
        });
        server.route("POST", "mobiles/create", request -> {
            admin(request);
            gymOf(store, request);
            request.required("phone");
            return store.insert("mobiles", request.fill(new JsonObject()));
        });
        server.route("POST", "mobiles/update", request -> {
            admin(request);
            request.required("phone");
            return request.fill(ContentRoutes.ofGym(store, "mobiles", request));
        });
        server.route("POST", "mobiles/delete", request -> {
            admin(request);
            store.remove("mobiles", ContentRoutes.ofGym(store, "mobiles", request).get("id").getAsInt());
            return null;
        });
        // One rating a user, with or without a comment; a new one replaces the user's last.
        server.route("POST", "gyms/rate", request -> {
            int user = request.user().get("id").getAsInt();
            int gym = gymOf(store, request).get("id").getAsInt();
            // A member keeps one record: a later rating or comment changes only what it sends.
            List<JsonObject> earlier = store.where("rates", r -> Store.number(r, "gym_id") == gym && Store.number(r, "user_id") == user);
            JsonObject rate = request.fill(earlier.isEmpty() ? new JsonObject() : earlier.get(0));
            rate.addProperty("user_id", user);
            rate.addProperty("rate", Float.parseFloat(request.required("rate")));
            return earlier.isEmpty() ? store.insert("rates", rate) : rate;
        });
        server.route("POST", "contact_us", request -> {
            gymOf(store, request);
            for (String field : new String[]{"name", "email", "message"}) {
                request.required(field);
            }
            return store.insert("contact_messages", request.fill(new JsonObject()));
        });
        server.route("GET", "cities", request -> {
            return Store.array(store.table("countries"));
        });
        server.route("GET", "notifications", request -> {
            int user = request.user().get("id").getAsInt();
            return Store.page(Store.newestFirst(store.where("notifications", n -> Store.number(n, "user_id") == user)), request, n -> n);
        });
        // To the members whose member ids are listed ("[42, 43]"), or to every member ("[]").
        server.route("POST", "push_notification", request -> {
            admin(request);
            int gym = gymOf(store, request).get("id").getAsInt();
            Set<String> ids = Arrays.stream(request.required("member_ids").replaceAll("[\\[\\]\\s]", "").split(","))
                    .filter(id -> !id.isEmpty()).collect(Collectors.toSet());
            String title = request.required("title");
            String message = request.required("message");
            JsonArray sent = new JsonArray();
            for (JsonObject member : store.where("users", u -> Store.number(u, "gym_id") == gym && Store.number(u, "role_id") == 1
                    && (ids.isEmpty() || ids.contains(Store.text(u, "member_id"))))) {
                JsonObject note = new JsonObject();
                note.addProperty("user_id", member.get("id").getAsInt());
                note.addProperty("title", title);
                note.addProperty("action", message);
                note.addProperty("object_type", "notifications");
                sent.add(store.insert("notifications", note));
            }
            return sent;
        });
    }

    static void admin(Request request) {
        if (Store.number(request.user(), "role_id") != 2) {
            throw GymServer.refuse("Only the gym's admins may do this");
        }
    }
}
