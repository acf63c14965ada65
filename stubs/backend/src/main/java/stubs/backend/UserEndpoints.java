package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.Fail;

import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's UserApi paths ({@link BackendServer}): the signed-in customer's profile (UserDto), read
 * and changed (e.g. accepting the terms of use); the password change, which the next sign-in needs; logging out of
 * every device, which ends every key the customer holds; the saved bank cards (seed "cards": by e-mail, card id ->
 * CardDto), listed and unbound.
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
        s.route("POST", "auth/password/change/", false, c -> {
            JsonObject user = st.userRecord(c.user());
            if (!user.get("password").getAsString().equals(c.str("old_password"))) {
                throw new Fail(400, Map.of("old_password", List.of("Неверный текущий пароль.")));
            }
            String password = c.str("new_password1");
            if (password == null || password.isEmpty() || !password.equals(c.str("new_password2"))) {
                throw new Fail(400, Map.of("new_password2", List.of("Пароли не совпадают.")));
            }
            user.addProperty("password", password);
            return Map.of("detail", "Новый пароль сохранён.");
        });
        s.route("POST", "auth/logout/all/", false, c -> {
            st.keys.values().removeIf(c.user()::equals);
            return Map.of("success", "Выполнен выход на всех устройствах.");
        });
        s.route("GET", "cards/", false, c -> cards(st, c.user()));
        s.route("DELETE", "cards/{}/", false, c -> {
            if (cards(st, c.user()).remove(c.params().get(0)) == null) throw Fail.detail(404, "Карта не найдена.");
            return Map.of();
        });
    }

    /** The customer's saved cards as the calls change them (card id -> CardDto). */
    private static JsonObject cards(BackendState st, String user) {
        JsonObject all = st.data.getAsJsonObject("cards");
        if (!all.has(user)) all.add(user, new JsonObject());
        return all.getAsJsonObject(user);
    }
}
