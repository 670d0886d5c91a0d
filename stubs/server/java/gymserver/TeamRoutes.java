/*
 * Part of the gym server's replacement (see GymServer): trainers. A member asks to join a
 * trainer (request status 0), the trainer or an admin approves (1) or rejects (3) it, the member
 * cancels (4); a trainer's own gallery of images; and a user's profile with these.
 */
package gymserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TeamRoutes {

    private TeamRoutes() {
    }

    /** A request with the member (also its name and image) and the trainer. */
    static JsonObject request(Store store, JsonObject record) {
        JsonObject out = record.deepCopy();
        JsonObject member = Views.customer(store, store.find("users", Store.number(record, "user_id")));
        out.add("user", member);
        out.add("team", Views.customer(store, store.find("users", Store.number(record, "team_id"))));
        if (member != null) {
            out.add("name", member.get("name"));
            out.add("image", member.get("image"));
        }
        return out;
    }

    /**
     * A user as a profile shows one: the images, the requests to the user as a trainer, the members
     * approved, and how the viewer's own request to the user stands (-1: none).
     */
    static JsonObject profile(Store store, JsonObject user, int viewer) {
        JsonObject out = Views.customer(store, user);
        int id = user.get("id").getAsInt();
        out.add("images", Store.array(store.where("user_images", i -> Store.number(i, "user_id") == id)));
        JsonArray requests = new JsonArray();
        JsonArray approved = new JsonArray();
        out.addProperty("is_request", -1);
        for (JsonObject record : store.where("team_requests", r -> Store.number(r, "team_id") == id)) {
            requests.add(request(store, record));
            if (Store.number(record, "status") == 1) {
                JsonObject member = Views.customer(store, store.find("users", Store.number(record, "user_id")));
                member.addProperty("user_id", member.get("id").getAsInt());
                approved.add(member);
            }
            if (Store.number(record, "user_id") == viewer) {
                out.addProperty("is_request", Store.number(record, "status"));
            }
        }
        out.add("users", requests);
        out.add("users_approvered", approved);
        return out;
    }

    static void register(GymServer server) {
        Store store = server.store;
        // action 0 asks to join team_id; otherwise the request id takes the action as its status.
        server.route("POST", "team/request", request -> {
            JsonObject user = request.user();
            int action = request.integer("action", -1);
            if (action == 0) {
                JsonObject team = ContentRoutes.ofGym(store, "users", request, request.integer("team_id", 0));
                int member = user.get("id").getAsInt();
                int teamId = team.get("id").getAsInt();
                if (store.where("team_requests", r -> Store.number(r, "user_id") == member && Store.number(r, "team_id") == teamId
                        && Store.number(r, "status") <= 1).size() > 0) {
                    throw GymServer.refuse("You have already asked this trainer");
                }
                JsonObject record = request.fill(new JsonObject());
                record.addProperty("user_id", member);
                record.addProperty("status", 0);
                return store.insert("team_requests", record);
            }
            JsonObject record = ContentRoutes.ofGym(store, "team_requests", request);
            int own = action == 4 ? Store.number(record, "user_id") : Store.number(record, "team_id");
            if (user.get("id").getAsInt() != own && Store.number(user, "role_id") != 2) {
                throw GymServer.refuse("This request isn't yours");
            }
            if (action != 1 && action != 3 && action != 4) {
                throw GymServer.refuse("Unknown action");
            }
            record.addProperty("status", action);
            return record;
        });
        server.route("GET", "team/requests", request -> {
            request.staff();
            int gym = GymRoutes.gymOf(store, request).get("id").getAsInt();
            return Store.page(Store.newestFirst(store.where("team_requests", r -> Store.number(r, "gym_id") == gym
                    && (!request.has("status") || Store.number(r, "status") == request.integer("status", 0)))), request, r -> request(store, r));
        });
        server.route("POST", "user_images/create", request -> {
            JsonObject user = request.user();
            if (user.get("id").getAsInt() != request.integer("user_id", 0)) {
                request.staff();
            }
            if (request.anyFile() == null) {
                throw GymServer.refuse("The photo field is required");
            }
            return store.insert("user_images", request.fill(new JsonObject()));
        });
        server.route("POST", "user_images/delete", request -> {
            JsonObject user = request.user();
            JsonObject image = store.get("user_images", request.integer("id", 0));
            if (user.get("id").getAsInt() != Store.number(image, "user_id")) {
                request.staff();
            }
            store.remove("user_images", image.get("id").getAsInt());
            return null;
        });
    }
}
