package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The back-end stand-in's UserApi paths ({@link BackendServer}): the signed-in customer's profile (UserDto), read
 * and changed (e.g. accepting the terms of use).
 */
final class UserEndpoints {
    private UserEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
        s.route("GET", "user/", false, c -> st.userRecord(c.user()).get("profile"));
        s.route("PATCH", "user/", false, c -> {
            JsonObject profile = st.userRecord(c.user()).getAsJsonObject("profile");
            for (Map.Entry<String, JsonElement> field : c.body().entrySet()) {
                if (!field.getKey().equals("pk") && !field.getKey().equals("email")) {
                    profile.add(field.getKey(), field.getValue());
                }
            }
            return profile;
        });
    }
}
