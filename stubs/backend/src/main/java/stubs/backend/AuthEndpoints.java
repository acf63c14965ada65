package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.Fail;

import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's AuthApi paths ({@link BackendServer}): sign-in with the password, the e-mail check,
 * registration, password reset by an e-mailed link, logout, where to go after sign-in, the launch counter.
 */
final class AuthEndpoints {
    private AuthEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
        s.route("POST", "auth/login/", true, c -> {
            JsonObject user = st.userRecord(c.str("username"));
            if (user == null || !user.get("password").getAsString().equals(c.str("password"))) {
                throw Fail.detail(400, "Невозможно войти с предоставленными учётными данными.");
            }
            String key = BackendState.newSecret();
            st.keys.put(key, BackendState.id(c.str("username")));
            return Map.of("key", key);
        });
        s.route("GET", "auth/check/", true, c -> {
            JsonObject user = st.userRecord(c.query().get("username"));
            if (user == null) throw Fail.detail(404, "Пользователь с таким e-mail не найден.");
            return Map.of("email", user.getAsJsonObject("profile").get("email").getAsString());
        });
        s.route("POST", "auth/registration/", true, c -> {
            String email = c.str("email");
            if (email == null || !email.contains("@")) {
                throw new Fail(400, Map.of("email", List.of("Введите правильный адрес электронной почты.")));
            }
            if (st.userRecord(email) != null) {
                throw new Fail(400, Map.of("email", List.of("Пользователь с таким e-mail уже зарегистрирован.")));
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("pk", st.users.size() + 1);
            profile.addProperty("email", email.trim());
            profile.addProperty("is_active", true);
            profile.addProperty("terms_of_use", false);
            JsonObject user = new JsonObject();
            String password = BackendState.newSecret().substring(0, 8);
            user.addProperty("password", password);
            user.add("agreements", new JsonArray());
            user.add("profile", profile);
            st.users.put(BackendState.id(email), user);
            st.mails.put(BackendState.id(email), password);
            return Map.of("email", email.trim());
        });
        s.route("POST", "auth/password/reset/", true, c -> {
            String email = c.str("username_or_email");
            if (st.userRecord(email) == null) throw Fail.detail(400, "Пользователь с таким e-mail не найден.");
            String token = BackendState.newSecret();
            st.resetTokens.put(token, BackendState.id(email));
            st.mails.put(BackendState.id(email), "https://lk.provider.example/reset/" + token);
            return Map.of("success", "Ссылка для смены пароля отправлена на " + email.trim());
        });
        s.route("POST", "auth/password/reset/confirm/", true, c -> {
            String email = st.resetTokens.get(c.str("token"));
            if (email == null) throw Fail.detail(400, "Ссылка для смены пароля недействительна.");
            String password = c.str("password1");
            if (password == null || password.isEmpty() || !password.equals(c.str("password2"))) {
                throw Fail.detail(400, "Пароли не совпадают.");
            }
            st.userRecord(email).addProperty("password", password);
            st.resetTokens.remove(c.str("token"));
            return Map.of("success", "Пароль изменён.");
        });
        s.route("POST", "auth/logout/", false, c -> {
            st.keys.remove(c.key());
            return Map.of("success", "Ok");
        });
        s.route("GET", "auth/redirect/", false, c -> {
            for (Map.Entry<String, String[]> b : st.bindings.entrySet()) {
                if (b.getValue()[0].equals(c.user())) return Map.of("redirect", "confirm", "rid", b.getKey());
            }
            boolean bound = st.userRecord(c.user()).getAsJsonArray("agreements").size() > 0;
            return Map.of("redirect", bound ? "" : "add", "rid", "");
        });
        s.route("POST", "user/counter/", false, c -> {
            JsonObject user = st.userRecord(c.user());
            user.addProperty("counter", user.has("counter") ? user.get("counter").getAsInt() + 1 : 1);
            return Map.of();
        });
    }
}
