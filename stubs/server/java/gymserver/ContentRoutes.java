/*
 * Part of the gym server's replacement (see GymServer): the gym's content (news, gallery, videos,
 * offers, products, reservation sections, services, membership plans, wallet packages, branches), each listed newest first, shown, and created, updated
 * and deleted by the staff; and a member's recharge with a wallet package.
 */
package gymserver;

import com.google.gson.JsonObject;

import java.util.List;

final class ContentRoutes {

    private ContentRoutes() {
    }

    /** The gym's records of a table, newest first. */
    static List<JsonObject> newest(Store store, String table, Request request) {
        int gym = GymRoutes.gymOf(store, request).get("id").getAsInt();
        return Store.newestFirst(store.where(table, r -> Store.number(r, "gym_id") == gym));
    }

    /** The record of the request's id, which must be the gym's. */
    static JsonObject ofGym(Store store, String table, Request request) {
        return ofGym(store, table, request, request.integer("id", 0));
    }

    /** The record, which must be the gym's. */
    static JsonObject ofGym(Store store, String table, Request request, int id) {
        JsonObject record = store.get(table, id);
        if (Store.number(record, "gym_id") != GymRoutes.gymOf(store, request).get("id").getAsInt()) {
            throw GymServer.refuse("No such record");
        }
        return record;
    }

    /**
     * GET path (a page in "data", or the whole list), GET path/show, and the staff's POST
     * path/create, path/update, path/delete.
     */
    static void crud(GymServer server, String path, String table, boolean paged) {
        Store store = server.store;
        server.route("GET", path, request -> paged ? Store.page(newest(store, table, request), request, r -> r)
                : Store.array(newest(store, table, request)));
        server.route("GET", path + "/show", request -> ofGym(store, table, request));
        server.route("POST", path + "/create", request -> {
            request.staff();
            GymRoutes.gymOf(store, request);
            return store.insert(table, request.fill(new JsonObject()));
        });
        server.route("POST", path + "/update", request -> {
            request.staff();
            return request.fill(ofGym(store, table, request));
        });
        server.route("POST", path + "/delete", request -> {
            request.staff();
            store.remove(table, ofGym(store, table, request).get("id").getAsInt());
            return null;
        });
    }

    static void register(GymServer server) {
        Store store = server.store;
        crud(server, "news", "news", true);
        crud(server, "galleries", "galleries", true);
        crud(server, "videos", "videos", true);
        crud(server, "offers", "offers", true);
        crud(server, "products", "products", true);
        crud(server, "sections", "sections", true);
        crud(server, "services", "services", true);
        crud(server, "plans", "plans", false);
        crud(server, "branches", "branches", false);
        // The app sends a branch's longitude as "long"; it is kept as the Branch's lng.
        for (String action : new String[]{"create", "update"}) {
            GymServer.Route route = server.routes.get("POST branches/" + action);
            server.route("POST", "branches/" + action, request -> {
                JsonObject branch = route.handle(request).getAsJsonObject();
                if (branch.has("long")) {
                    branch.add("lng", branch.remove("long"));
                }
                return branch;
            });
        }
        crud(server, "wallet", "wallets", false);
        // The package's points go to the member's wallet, which holds the package.
        server.route("POST", "wallet/subscribe", request -> {
            request.staff();
            JsonObject wallet = ofGym(store, "wallets", request);
            JsonObject member = store.get("users", request.integer("user_id", 0));
            member.addProperty("wallet", String.valueOf(Store.number(member, "wallet") + Store.number(wallet, "points")));
            member.addProperty("wallet_object", wallet.get("id").getAsInt());
            return Views.customer(store, member);
        });
        // A video is a YouTube link, which the app's player takes the video's id from.
        GymServer.Route addVideo = server.routes.get("POST videos/create");
        server.route("POST", "videos/create", request -> {
            if (!request.required("url").matches("https://(www\\.youtube\\.com/watch\\?v=|youtu\\.be/)[\\w-]+")) {
                throw GymServer.refuse("The url must be a YouTube link");
            }
            return addVideo.handle(request);
        });
    }
}
