package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * State of the video cloud's stand-in ({@link CloudServer}), in memory, seeded from cloud.json: the API clients
 * that may ask for tokens (the company back end), the cameras as the SDK's Camera names their fields, and each
 * camera's archive as days back from today (and the last days of months back) with the recorded parts of each day
 * (local time of the seed's zone),
 * and the last hours up to now for a camera that is recording.
 * It also holds what the cloud hands out while it runs: access and refresh tokens, exports, and the logs of
 * requests served and stream URLs opened. The public methods let a test read or change it.
 */
public final class CloudState {
    /** The whole seed as read, changed in place by the calls ("cameras", "clients" ...). */
    final JsonObject data;
    /** camera id -> records {"start_time": ms, "duration": ms, "type", "playback_allowed"}, oldest first. */
    final Map<String, List<JsonObject>> archive = new LinkedHashMap<>();
    /** access token -> {"owner", "refresh_token", "expires_at" (ms)}, and "camera" for a camera's player token. */
    final Map<String, JsonObject> tokens = new LinkedHashMap<>();
    /** refresh token -> access token it belongs to. */
    final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** export id -> {ExportedRecord fields, "polls"}. */
    final Map<String, JsonObject> exports = new LinkedHashMap<>();
    /** Each request as "METHOD path" (with "?op=..." where it has one), in order. */
    final List<String> calls = new ArrayList<>();
    /** Stream URLs' paths and queries as they were opened (live and archive). */
    final List<String> streams = new ArrayList<>();
    final ZoneId zone;
    /** 127.0.0.1:PORT, set by the server once it listens. */
    String host;
    private int nextExport = 1;

    private CloudState(JsonObject seed) {
        data = seed;
        zone = ZoneId.of(seed.get("timezone").getAsString());
        LocalDate today = LocalDate.now(zone);
        for (Map.Entry<String, JsonElement> cam : seed.getAsJsonObject("archive").entrySet()) {
            List<JsonObject> records = new ArrayList<>();
            JsonObject spec = cam.getValue().getAsJsonObject();
            java.util.TreeSet<LocalDate> days = new java.util.TreeSet<>();
            spec.getAsJsonArray("daysBack").forEach(d -> days.add(today.minusDays(d.getAsInt())));
            if (spec.has("monthEndsBack")) {
                spec.getAsJsonArray("monthEndsBack").forEach(m -> days.add(today.withDayOfMonth(1).minusMonths(m.getAsInt() - 1).minusDays(1)));
            }
            for (LocalDate day : days) {
                for (JsonElement part : spec.getAsJsonArray("parts")) {
                    JsonArray p = part.getAsJsonArray();
                    long start = day.atTime(LocalTime.parse(p.get(0).getAsString()))
                            .atZone(zone).toInstant().toEpochMilli();
                    JsonObject record = new JsonObject();
                    record.addProperty("start_time", start);
                    record.addProperty("duration", p.get(1).getAsLong() * 1000);
                    record.addProperty("type", 2);
                    record.addProperty("playback_allowed", true);
                    records.add(record);
                }
            }
            if (spec.has("recentHours")) {
                // still recording: the last hours up to now
                long now = System.currentTimeMillis();
                long hours = spec.get("recentHours").getAsLong();
                JsonObject record = new JsonObject();
                record.addProperty("start_time", now - hours * 3_600_000);
                record.addProperty("duration", hours * 3_600_000);
                record.addProperty("type", 2);
                record.addProperty("playback_allowed", true);
                records.add(record);
            }
            archive.put(cam.getKey(), records);
        }
    }

    static CloudState seed() {
        try (Reader in = new InputStreamReader(
                CloudState.class.getResourceAsStream("cloud.json"), StandardCharsets.UTF_8)) {
            return new CloudState(JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String newSecret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The owner of a token the cloud handed out; fails as the cloud answers an unknown or expired one. */
    String owner(String token) {
        JsonObject t = token == null ? null : tokens.get(token);
        if (t == null) throw new CloudServer.Fail(401, "TOKEN_NOT_FOUND", "Token not found");
        if (t.get("expires_at").getAsLong() <= System.currentTimeMillis()) {
            throw new CloudServer.Fail(401, "TOKEN_EXPIRED", "Token expired");
        }
        return t.get("owner").getAsString();
    }

    /** A new token for [owner] (for its one [camera], or all its cameras when null), as the cloud's token grant answers it (the SDK's RawAccessToken names). */
    JsonObject issue(String owner, String camera) {
        String access = newSecret();
        String refresh = newSecret();
        long lifetime = data.get("tokenLifetime").getAsLong();
        JsonObject t = new JsonObject();
        t.addProperty("owner", owner);
        if (camera != null) t.addProperty("camera", camera);
        t.addProperty("refresh_token", refresh);
        t.addProperty("expires_at", System.currentTimeMillis() + lifetime * 1000);
        tokens.put(access, t);
        refreshTokens.put(refresh, access);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", lifetime);
        answer.addProperty("scope", "api");
        answer.addProperty("owner_type", "user");
        answer.addProperty("owner_id", owner);
        answer.addProperty("client_type", "android");
        answer.addProperty("client_version", "1.0.1");
        answer.addProperty("hmac_secret", newSecret());
        answer.addProperty("device_instance_id", newSecret());
        answer.addProperty("api_host", host);
        return answer;
    }

    /** The one camera a camera's player token was granted for, or null for a token of all the owner's cameras. */
    String cameraOf(String token) {
        JsonObject t = token == null ? null : tokens.get(token);
        return t == null || !t.has("camera") ? null : t.get("camera").getAsString();
    }

    /** A camera the token's owner may see, or 404 as the cloud answers it. */
    JsonObject camera(String owner, String id) {
        for (JsonElement c : data.getAsJsonArray("cameras")) {
            JsonObject cam = c.getAsJsonObject();
            if (cam.get("id").getAsString().equals(id) && cam.get("owner").getAsString().equals(owner)) return cam;
        }
        throw new CloudServer.Fail(404, "CAMERA_NOT_FOUND", "Camera not found");
    }

    /** Makes every token handed out so far expired (a test of the SDK's refresh). */
    public synchronized void expireTokens() {
        tokens.values().forEach(t -> t.addProperty("expires_at", 0L));
    }

    /** Drops a camera from the cloud (a camera the cloud no longer knows). */
    public synchronized void forget(String cameraId) {
        java.util.Iterator<JsonElement> it = data.getAsJsonArray("cameras").iterator();
        while (it.hasNext()) if (it.next().getAsJsonObject().get("id").getAsString().equals(cameraId)) it.remove();
    }

    /** How many tokens the cloud has handed out (the back end's grants and the SDK's refreshes). */
    public synchronized int tokensIssued() {
        return tokens.size();
    }

    /** The requests served so far, as "METHOD path" (with "?op=..."). */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The stream URLs opened so far, as path?query. */
    public synchronized List<String> streams() {
        return new ArrayList<>(streams);
    }

    /** A copy of one export as it now stands, or null. */
    public synchronized JsonObject export(String id) {
        JsonObject e = exports.get(id);
        return e == null ? null : e.deepCopy();
    }

    /** A copy of one section of the seed as the calls have changed it (e.g. "cameras"), or null. */
    public synchronized JsonElement section(String name) {
        JsonElement section = data.get(name);
        return section == null ? null : section.deepCopy();
    }

    String newExportId() {
        return "exp" + nextExport++;
    }
}
