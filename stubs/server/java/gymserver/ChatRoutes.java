/*
 * Part of the gym server's replacement (see GymServer): messages between two users of the gym,
 * with an image or not; the inbox of a user's conversations, newest first, each by its last
 * message; a conversation is blocked when either user is.
 */
package gymserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static JsonObject message(Store store, JsonObject record) {
        JsonObject out = record.deepCopy();
        out.add("sender", Views.customer(store, store.find("users", Store.number(record, "sender_id"))));
        out.add("receiver", Views.customer(store, store.find("users", Store.number(record, "receiver_id"))));
        return out;
    }

    static boolean between(JsonObject message, int one, int other) {
        int sender = Store.number(message, "sender_id");
        int receiver = Store.number(message, "receiver_id");
        return sender == one && receiver == other || sender == other && receiver == one;
    }

    /** The request's user, who must be the user it names in the field. */
    static int self(Request request, String field) {
        int user = request.user().get("id").getAsInt();
        if (user != request.integer(field, 0)) {
            throw GymServer.httpError(401, "Unauthenticated");
        }
        return user;
    }

    static void register(GymServer server) {
        Store store = server.store;
        server.route("POST", "inbox", request -> {
            int user = self(request, "user_id");
            List<JsonObject> messages = new ArrayList<>(store.table("messages"));
            Set<Integer> seen = new HashSet<>();
            List<JsonObject> last = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject m = messages.get(i);
                int other = Store.number(m, "sender_id") == user ? Store.number(m, "receiver_id") : Store.number(m, "sender_id");
                if (between(m, user, other) && seen.add(other)) {
                    last.add(message(store, m));
                }
            }
            JsonArray out = new JsonArray();
            last.stream().skip(request.integer("offset", 0)).limit(request.integer("limit", 10)).forEach(out::add);
            return out;
        });
        server.route("POST", "chat", request -> {
            int user = self(request, "logged_id");
            JsonObject other = ContentRoutes.ofGym(store, "users", request, request.integer("user_id", 0));
            JsonArray messages = new JsonArray();
            for (JsonObject m : store.where("messages", m -> between(m, user, other.get("id").getAsInt()))) {
                if (Store.number(m, "receiver_id") == user) {
                    m.addProperty("is_seen", 1);
                }
                messages.add(message(store, m));
            }
            JsonObject out = new JsonObject();
            out.addProperty("is_block", Store.number(request.user(), "is_block") == 1 || Store.number(other, "is_block") == 1 ? 1 : 0);
            out.add("messages", Store.data(messages));
            return out;
        });
        server.route("POST", "send_message", request -> {
            self(request, "sender_id");
            JsonObject other = ContentRoutes.ofGym(store, "users", request, request.integer("receiver_id", 0));
            if (Store.number(request.user(), "is_block") == 1 || Store.number(other, "is_block") == 1) {
                throw GymServer.refuse("This conversation is blocked");
            }
            if (request.anyFile() == null) {
                request.required("message");
            }
            JsonObject message = request.fill(new JsonObject());
            message.addProperty("is_seen", 0);
            return message(store, store.insert("messages", message));
        });
    }
}
