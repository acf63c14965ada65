package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * State of the back-end stand-in ({@link BackendServer}), in memory, seeded from backend.json: the customers
 * (password, bound contracts, profile as the app's UserDto names it), the contracts with their phones, the SMS code.
 * It also holds what the server hands out while it runs: sign-in keys, reset tokens, pending contract bindings and
 * the e-mails it would send. The public methods let a test read what the back end now holds.
 */
public final class BackendState {
    /** e-mail (lower case) -> {"password", "agreements": [number], "profile": {UserDto fields}, "counter"}. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** contract number -> {"number", "phones": [[shown phone, hash]]}. */
    final Map<String, JsonObject> agreements = new LinkedHashMap<>();
    /** The whole seed as read, changed in place as the calls of each area (its own sections) change them. */
    final JsonObject data;
    final Map<String, String> keys = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    /** request id (rid) -> {e-mail, contract number}: a code was sent and waits to be confirmed. */
    final Map<String, String[]> bindings = new LinkedHashMap<>();
    final Map<String, String> mails = new HashMap<>();
    final String smsCode;
    private int nextRid = 1;

    private BackendState(JsonObject seed) {
        data = seed;
        smsCode = seed.get("smsCode").getAsString();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            users.put(id(user.getAsJsonObject("profile").get("email").getAsString()), user);
        }
        for (JsonElement a : seed.getAsJsonArray("agreements")) {
            agreements.put(a.getAsJsonObject().get("number").getAsString(), a.getAsJsonObject());
        }
    }

    static BackendState seed() {
        try (Reader in = new InputStreamReader(
                BackendState.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)) {
            return new BackendState(JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The form in which e-mails key the maps: trimmed, lower case. */
    static String id(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    JsonObject userRecord(String email) {
        return email == null ? null : users.get(id(email));
    }

    static String newSecret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String newRid() {
        return String.valueOf(nextRid++);
    }

    /** The SMS code that binding a contract "sends" (the seed's smsCode). */
    public synchronized String smsCode() {
        return smsCode;
    }

    /** What the last e-mail to this address carried: the new account's password after a registration, the reset
     *  link (https://lk.provider.example/reset/TOKEN) after a reset request; null when none was sent. */
    public synchronized String mail(String email) {
        return mails.get(id(email));
    }

    /** A copy of one section of the seed as the calls have changed it (e.g. "facilities"), or null. */
    public synchronized JsonElement section(String name) {
        JsonElement section = data.get(name);
        return section == null ? null : section.deepCopy();
    }

    /** A copy of the customer's stored record ("password", "agreements", "profile", "counter"), or null. */
    public synchronized JsonObject user(String email) {
        JsonObject user = userRecord(email);
        return user == null ? null : user.deepCopy();
    }
}
