/*
 * Part of the gym server's replacement (see GymServer): logging in and out, passwords, the push
 * token and the user's own record.
 */
package gymserver;

import com.google.gson.JsonObject;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static JsonObject userOfGym(Store store, Request request, String field, String value) {
        int gym = request.integer("gym_id", 0);
        return store.where("users", u -> Store.number(u, "gym_id") == gym && value != null && value.equals(Store.text(u, field)))
                .stream().findFirst().orElse(null);
    }

    static void register(GymServer server) {
        Store store = server.store;
        server.route("POST", "login", request -> {
            String name = request.required("user_name");
            JsonObject user = userOfGym(store, request, "user_name", name);
            if (user == null) {
                user = userOfGym(store, request, "email", name);
            }
            if (user == null || !request.required("password").equals(Store.text(user, "password"))) {
                throw GymServer.refuse("The user name or password is incorrect");
            }
            request.token = store.login(user);
            return Views.customer(store, user);
        });
        // The device stops getting pushes: its token is forgotten. The session itself goes on.
        server.route("POST", "logout", request -> {
            JsonObject user = request.user();
            if (request.str("token") != null && request.str("token").equals(Store.text(user, "push_token"))) {
                user.remove("push_token");
            }
            return null;
        });
        server.route("POST", "set_token", request -> {
            request.user().addProperty("push_token", request.required("token"));
            JsonObject done = new JsonObject();
            done.addProperty("status", true);
            return done;
        });
        server.route("POST", "user/forget_password", request -> {
            String email = request.required("email");
            if (userOfGym(store, request, "email", email) == null) {
                throw GymServer.refuse("No user has this email");
            }
            JsonObject reset = new JsonObject();
            reset.addProperty("email", email);
            store.insert("password_resets", reset);
            return null;
        });
        server.route("POST", "user/reset_password", request -> {
            JsonObject user = request.user();
            if (user.get("id").getAsInt() != request.integer("id", 0)) {
                throw GymServer.httpError(401, "Unauthenticated");
            }
            if (!request.required("old_password").equals(Store.text(user, "password"))) {
                throw GymServer.refuse("The old password is incorrect");
            }
            user.addProperty("password", request.required("password"));
            return null;
        });
        // What a trainer has made: library exercises and meals.
        server.route("GET", "user/statistics", request -> {
            int user = request.integer("user_id", 0);
            JsonObject counts = new JsonObject();
            counts.addProperty("workouts", store.where("workouts", w -> Store.number(w, "created_by") == user).size());
            counts.addProperty("nutritions", store.where("nutrition", n -> Store.number(n, "created_by") == user).size());
            return counts;
        });
        // By id, or by the member id a card carries.
        server.route("GET", "user", request -> {
            JsonObject user = request.has("member_id")
                    ? userOfGym(store, request, "member_id", request.str("member_id"))
                    : store.find("users", request.integer("id", 0));
            if (user == null) {
                throw GymServer.refuse("No such user");
            }
            JsonObject viewer = request.optionalUser();
            return TeamRoutes.profile(store, user, request.integer("logged_id", viewer == null ? 0 : viewer.get("id").getAsInt()));
        });
    }
}
