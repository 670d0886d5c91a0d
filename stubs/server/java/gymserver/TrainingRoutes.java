/*
 * Part of the gym server's replacement (see GymServer): a member's week of exercises and of meals
 * (with their items), set by the staff for chosen days (1 Sunday to 7 Saturday); the gym's
 * libraries of exercises and of meals, public or kept for the staff; and the member's body records.
 */
package gymserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class TrainingRoutes {

    private TrainingRoutes() {
    }

    /** The week, each day with the member's records of the table for that day, as the app's field names it. */
    static JsonArray week(Store store, Request request, String table, String field, java.util.function.Function<JsonObject, JsonObject> view) {
        int member = UserRoutes.member(store, request).get("id").getAsInt();
        Locale locale = new Locale("ar".equals(request.str("lang")) ? "ar" : "en");
        JsonArray week = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            int d = day;
            JsonArray records = new JsonArray();
            store.where(table, r -> Store.number(r, "user_id") == member && Store.number(r, "day") == d)
                    .forEach(r -> records.add(view.apply(r)));
            JsonObject out = new JsonObject();
            out.addProperty("days", DayOfWeek.SUNDAY.plus(day - 1).getDisplayName(TextStyle.FULL, locale));
            out.addProperty("days_i", String.valueOf(day));
            out.add(field, records);
            week.add(out);
        }
        return week;
    }

    /** One record for each day of the request's days (a JSON array such as ["1","3"]); the last is answered. */
    static JsonObject forEachDay(Store store, Request request, String table) {
        JsonObject last = null;
        for (JsonElement day : new JsonParser().parse(request.required("days")).getAsJsonArray()) {
            JsonObject record = request.fill(new JsonObject());
            record.remove("days");
            record.addProperty("day", day.getAsString());
            // An exercise taken from the library without a photo of its own keeps the library's.
            String photo = Store.text(record, "photo_url");
            if (!record.has("image") && photo != null && !photo.isEmpty()) {
                record.addProperty("image", photo);
            }
            last = store.insert(table, record);
        }
        if (last == null) {
            throw GymServer.refuse("Choose a day");
        }
        return last;
    }

    /** A library (exercises or meals): is_public=1 the public ones, 0 all; by name and by who made them. */
    static void library(GymServer server, String path, String table) {
        Store store = server.store;
        ContentRoutes.crud(server, path, table, true);
        server.route("GET", path, request -> {
            String name = request.str("name") == null ? "" : request.str("name").trim().toLowerCase();
            int by = request.integer("created_by", 0);
            List<JsonObject> records = ContentRoutes.newest(store, table, request);
            records.removeIf(r -> request.integer("is_public", 0) == 1 && Store.number(r, "is_public") != 1
                    || by != 0 && Store.number(r, "created_by") != by
                    || !name.isEmpty() && !String.valueOf(Store.text(r, "name")).toLowerCase().contains(name));
            return Store.page(records, request, r -> made(store, r));
        });
        server.route("GET", path + "/show", request -> made(store, ContentRoutes.ofGym(store, table, request)));
        GymServer.Route create = server.routes.get("POST " + path + "/create");
        server.route("POST", path + "/create", request -> {
            JsonObject made = create.handle(request).getAsJsonObject();
            made.addProperty("created_by", request.user().get("id").getAsInt());
            return made;
        });
    }

    /** A library record with who made it. */
    static JsonObject made(Store store, JsonObject record) {
        JsonObject out = record.deepCopy();
        out.add("created_by", Views.customer(store, store.find("users", Store.number(record, "created_by"))));
        return out;
    }

    /** A meal with its items. */
    static JsonObject meal(Store store, JsonObject meal) {
        JsonObject out = meal.deepCopy();
        out.add("eats", Store.array(store.where("eats", e -> Store.number(e, "meal_id") == meal.get("id").getAsInt())));
        return out;
    }

    /** The record of the request's id, of a member the user may see. */
    static JsonObject ofMember(Store store, Request request, String table, int id) {
        JsonObject record = store.get(table, id);
        JsonObject user = request.user();
        if (Store.number(record, "user_id") != user.get("id").getAsInt()) {
            request.staff();
        }
        return record;
    }

    static void register(GymServer server) {
        Store store = server.store;
        library(server, "workouts", "workouts");
        library(server, "nutrition", "nutrition");

        server.route("GET", "exercises", request -> week(store, request, "exercises", "exercises", r -> r));
        server.route("POST", "exercises/create_list", request -> {
            request.staff();
            UserRoutes.member(store, request);
            return forEachDay(store, request, "exercises");
        });
        server.route("POST", "exercises/update", request -> {
            request.staff();
            return request.fill(ofMember(store, request, "exercises", request.integer("id", 0)));
        });
        server.route("POST", "exercises/delete", request -> {
            request.staff();
            store.remove("exercises", ofMember(store, request, "exercises", request.integer("id", 0)).get("id").getAsInt());
            return null;
        });

        server.route("GET", "meals", request -> week(store, request, "meals", "meals", m -> meal(store, m)));
        server.route("GET", "meals/show", request -> meal(store, ofMember(store, request, "meals", request.integer("id", 0))));
        server.route("POST", "meals/create_list", request -> {
            request.staff();
            UserRoutes.member(store, request);
            int first = store.table("meals").size();
            JsonObject last = forEachDay(store, request, "meals");
            JsonArray eats = request.has("eats") ? new JsonParser().parse(request.str("eats")).getAsJsonArray() : new JsonArray();
            for (JsonObject meal : store.table("meals").subList(first, store.table("meals").size())) {
                meal.remove("eats");
                for (JsonElement eat : eats) {
                    JsonObject item = eat.getAsJsonObject().deepCopy();
                    item.remove("id");
                    item.addProperty("meal_id", meal.get("id").getAsInt());
                    store.insert("eats", item);
                }
            }
            return meal(store, last);
        });
        server.route("POST", "meals/update", request -> {
            request.staff();
            return request.fill(ofMember(store, request, "meals", request.integer("id", 0)));
        });
        server.route("POST", "meals/delete", request -> {
            request.staff();
            int id = ofMember(store, request, "meals", request.integer("id", 0)).get("id").getAsInt();
            store.remove("meals", id);
            store.table("eats").removeIf(e -> Store.number(e, "meal_id") == id);
            return null;
        });
        server.route("POST", "eats/create", request -> {
            request.staff();
            ofMember(store, request, "meals", request.integer("meal_id", 0));
            request.required("name");
            return store.insert("eats", request.fill(new JsonObject()));
        });
        server.route("POST", "eats/update", request -> {
            request.staff();
            JsonObject eat = store.get("eats", request.integer("id", 0));
            ofMember(store, request, "meals", Store.number(eat, "meal_id"));
            return request.fill(eat);
        });
        server.route("POST", "eats/delete", request -> {
            request.staff();
            JsonObject eat = store.get("eats", request.integer("id", 0));
            ofMember(store, request, "meals", Store.number(eat, "meal_id"));
            store.remove("eats", eat.get("id").getAsInt());
            return null;
        });

        server.route("GET", "inbodies", request -> {
            int member = UserRoutes.member(store, request).get("id").getAsInt();
            List<JsonObject> records = store.where("inbodies", r -> Store.number(r, "user_id") == member);
            records.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsInt()));
            return Store.array(records);
        });
        server.route("POST", "inbodies/create", request -> {
            UserRoutes.member(store, request);
            request.required("height");
            request.required("weight");
            return store.insert("inbodies", request.fill(new JsonObject()));
        });
    }
}
