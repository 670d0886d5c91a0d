/*
 * Part of the gym server's replacement (see GymServer): the gym's users as the staff keep them:
 * lists by role and search, expired members, registering, updating and deleting.
 */
package gymserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class UserRoutes {

    private UserRoutes() {
    }

    /** The roles of a role_id such as "[1]" or "[2,3]". */
    static Set<Integer> roles(String roleId) {
        return Arrays.stream(roleId.replaceAll("[\\[\\]\\s]", "").split(",")).filter(r -> !r.isEmpty())
                .map(Integer::valueOf).collect(Collectors.toSet());
    }

    /** The gym's users that pass the test and whose name, user name, email, mobile or member id holds the keyword. */
    static List<JsonObject> users(Store store, Request request, Predicate<JsonObject> test) {
        int gym = GymRoutes.gymOf(store, request).get("id").getAsInt();
        String keyword = request.str("keyword") == null ? "" : request.str("keyword").trim().toLowerCase();
        List<JsonObject> users = store.where("users", u -> Store.number(u, "gym_id") == gym && test.test(u)
                && (keyword.isEmpty() || Arrays.stream(new String[]{"name", "user_name", "email", "mobile", "member_id"})
                .anyMatch(f -> Store.text(u, f) != null && Store.text(u, f).toLowerCase().contains(keyword))));
        return Store.newestFirst(users);
    }

    /** The gym's user that the request names in user_id: the user's own record, or anyone's for the staff. */
    static JsonObject member(Store store, Request request) {
        JsonObject user = request.user();
        JsonObject member = ContentRoutes.ofGym(store, "users", request, request.integer("user_id", 0));
        if (member != user) {
            request.staff();
        }
        return member;
    }

    static void register(GymServer server) {
        Store store = server.store;
        server.route("GET", "users", request -> {
            Set<Integer> roles = roles(request.required("role_id"));
            // Anyone may browse the trainers; the other lists are the staff's.
            if (!roles.equals(Set.of(3))) {
                request.staff();
            }
            return Store.page(users(store, request, u -> roles.contains(Store.number(u, "role_id"))), request, u -> Views.customer(store, u));
        });
        server.route("GET", "gyms/expired_users", request -> {
            request.staff();
            int role = request.integer("role_id", 1);
            String today = Store.today();
            return Store.page(users(store, request, u -> Store.number(u, "role_id") == role
                    && Store.text(u, "expire_date") != null && Store.text(u, "expire_date").compareTo(today) < 0), request, u -> Views.customer(store, u));
        });
        server.route("POST", "register", request -> {
            request.staff();
            for (String field : new String[]{"email", "user_name", "member_id"}) {
                if (request.str(field) != null && !request.str(field).isEmpty()
                        && AccountRoutes.userOfGym(store, request, field, request.str(field)) != null) {
                    throw GymServer.refuse("The " + field + " has already been taken");
                }
            }
            request.required("name");
            request.required("email");
            request.required("password");
            return Views.customer(store, store.insert("users", request.fill(new JsonObject())));
        });
        // Users update themselves; the staff update anyone of the gym.
        server.route("POST", "user/update", request -> {
            JsonObject user = ContentRoutes.ofGym(store, "users", request);
            if (user != request.user()) {
                request.staff();
            }
            request.fill(user);
            // Dates come as the app's pickers write them ("2027-3-5"); they are kept as yyyy-MM-dd.
            for (String field : new String[]{"subscribe_date", "expire_date", "birth_date"}) {
                String[] date = Store.text(user, field) == null ? new String[0] : Store.text(user, field).split("-");
                if (date.length == 3 && Store.text(user, field).matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    user.addProperty(field, String.format("%s-%02d-%02d", date[0], Integer.parseInt(date[1]), Integer.parseInt(date[2])));
                }
            }
            return Views.customer(store, user);
        });
        server.route("POST", "user/delete", request -> {
            request.staff();
            store.remove("users", ContentRoutes.ofGym(store, "users", request).get("id").getAsInt());
            return null;
        });
    }
}
