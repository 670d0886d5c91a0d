/*
 * Part of the gym server's replacement (see GymServer): the gym's news, newest first, a page at a
 * time.
 */
package gymserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class ContentRoutes {

    private ContentRoutes() {
    }

    /** The gym's records of a table, newest first. */
    static List<JsonObject> newest(Store store, String table, Request request) {
        int gym = GymRoutes.gymOf(store, request).get("id").getAsInt();
        List<JsonObject> records = store.where(table, r -> Store.number(r, "gym_id") == gym);
        records.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return records;
    }

    static void register(GymServer server) {
        Store store = server.store;
        server.route("GET", "news", request -> Store.data(Store.page(newest(store, "news", request), request.page(), request.limit())));
    }
}
