package stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The cloud stand-in's token grant ({@link CloudServer}), POST /auth/oauth/token (form fields): "client_credentials"
 * for an API client of the seed (the company back end, which hands the token to the app with a camera player), and
 * "refresh_token", by which the SDK renews an expired token: the old token is dropped, a new one answered.
 */
final class AuthEndpoints {
    private AuthEndpoints() {
    }

    static void register(CloudServer s, CloudState st) {
        s.route("POST", "/auth/oauth/token", null, true, c -> {
            String grant = c.form().get("grant_type");
            if ("client_credentials".equals(grant)) {
                JsonElement secret = st.data.getAsJsonObject("clients").get(String.valueOf(c.form().get("client_id")));
                if (secret == null || !secret.getAsString().equals(c.form().get("client_secret"))) {
                    throw new CloudServer.Fail(401, "invalid_client", "Unknown client");
                }
                return st.issue(c.form().get("owner"), c.form().get("camera"));
            }
            if ("refresh_token".equals(grant)) {
                String old = st.refreshTokens.remove(String.valueOf(c.form().get("refresh_token")));
                JsonObject token = old == null ? null : st.tokens.remove(old);
                if (token == null) throw new CloudServer.Fail(401, "TOKEN_NOT_FOUND", "Token not found");
                return st.issue(token.get("owner").getAsString(), token.has("camera") ? token.get("camera").getAsString() : null);
            }
            throw new CloudServer.Fail(400, "unsupported_grant_type", "Unsupported grant type");
        });
    }
}
