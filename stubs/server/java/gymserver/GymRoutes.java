/*
 * Part of the gym server's replacement (see GymServer): the gym itself and its counts.
 */
package gymserver;

import com.google.gson.JsonObject;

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
    }
}
