/*
 * Part of the gym server's replacement (see GymServer): how stored records are shown to the app,
 * as the app's data.model classes read them.
 */
package gymserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Views {

    private Views() {
    }

    /** A user as the app's Customer: the record without its password. */
    static JsonObject customer(Store store, JsonObject user) {
        if (user == null) {
            return null;
        }
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("push_token");
        int walletObject = Store.number(user, "wallet_object");
        if (walletObject > 0 && store.find("wallets", walletObject) != null) {
            out.add("wallet_object", store.find("wallets", walletObject).deepCopy());
        } else {
            out.remove("wallet_object");
        }
        return out;
    }

    /** The text in the language asked for: the record's en_x or ar_x. */
    static String local(JsonObject record, String field, String lang) {
        String value = Store.text(record, ("ar".equals(lang) ? "ar_" : "en_") + field);
        return value != null && !value.isEmpty() ? value : Store.text(record, "en_" + field);
    }

    /** A gym as the app's Setting, its texts in the language asked for. */
    static JsonObject gym(Store store, JsonObject gym, String lang) {
        JsonObject out = gym.deepCopy();
        for (String field : new String[]{"name", "about", "address", "story"}) {
            out.addProperty(field, local(gym, field, lang));
        }
        int id = gym.get("id").getAsInt();
        JsonArray mobiles = new JsonArray();
        store.where("mobiles", m -> Store.number(m, "gym_id") == id).forEach(mobiles::add);
        out.add("mobiles", mobiles);
        if (mobiles.size() > 0) {
            out.addProperty("mobile", mobiles.get(0).getAsJsonObject().get("phone").getAsString());
        }
        JsonArray comments = new JsonArray();
        double total = 0;
        int rates = 0;
        for (JsonObject rate : store.where("rates", r -> Store.number(r, "gym_id") == id)) {
            total += rate.get("rate").getAsDouble();
            rates++;
            if (Store.text(rate, "comment") != null) {
                JsonObject comment = rate.deepCopy();
                comment.add("user", customer(store, store.find("users", Store.number(rate, "user_id"))));
                comments.add(comment);
            }
        }
        out.add("comments", comments);
        out.addProperty("rate", rates == 0 ? 0 : total / rates);
        out.addProperty("teams", store.where("users", u -> Store.number(u, "gym_id") == id && Store.number(u, "role_id") == 3).size());
        out.addProperty("users", store.where("users", u -> Store.number(u, "gym_id") == id && Store.number(u, "role_id") == 1).size());
        return out;
    }
}
