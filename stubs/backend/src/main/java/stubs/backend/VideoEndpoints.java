package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.backend.BackendServer.Fail;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The back-end stand-in's VideoApi paths of the camera screens ({@link BackendServer}): cameras, player tokens, tariffs, snapshots, archive, export.
 * The seed's "cameras" hold each facility's cameras (by facility rid; the facility's list of ids is HomeEndpoints') as CameraInfoDto names them, each with the id it
 * has on the video cloud ("cloud_id"); "cameraTariffs" the tariffs. As the company back end does, it holds an API
 * client of the video cloud (stubs/cloud, reached at the system property krona.cloudApiUrl): the player's token
 * (cameras/player/) is one the cloud grants for the customer's one camera, and the archive's month and day are the cloud's
 * calendar and records of the camera (a record's start in ms, its duration in seconds). A snapshot is a picture made now, stored (seed section "snapshots") and
 * served at /files/snapshots/N.jpg (the app reads it as a data: URI of a JPEG). The export itself goes to the cloud (see stubs/cloud).
 */
final class VideoEndpoints {
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final ZoneId ZONE = ZoneId.of("Europe/Moscow");

    private VideoEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
        s.route("POST", "cameras/info/", false, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : c.body().getAsJsonArray("ids")) out.add(visible(camera(st, id.getAsInt())));
            return out;
        });
        s.route("POST", "cameras/player/", false, c -> {
            JsonObject cam = camera(st, c.body().get("camera_pk").getAsInt());
            JsonObject token = cloud("auth/oauth/token", "grant_type=client_credentials&client_id=krona-backend"
                    + "&client_secret=backend-secret&owner=" + owner(st, c.user())
                    + "&camera=" + URLEncoder.encode(cam.get("cloud_id").getAsString(), StandardCharsets.UTF_8), null,
                    "application/x-www-form-urlencoded");
            JsonObject player = new JsonObject();
            player.addProperty("camera_id", cam.get("cloud_id").getAsString());
            player.addProperty("name", cam.get("name").getAsString());
            player.add("access_token", token.get("access_token"));
            player.addProperty("image_width", 1920);
            player.addProperty("image_height", 1080);
            player.add("auth", token);
            return player;
        });
        s.route("GET", "cameras/tariffs/{}/", false, c -> {
            JsonElement tariff = st.data.getAsJsonObject("cameraTariffs").get(c.params().get(0));
            if (tariff == null) throw Fail.detail(404, "Не найдено.");
            return tariff;
        });
        s.route("POST", "cameras/snapshot/", false, c -> {
            JsonObject cam = camera(st, c.body().get("camera_pk").getAsInt());
            if (!cam.get("online").getAsBoolean()) throw Fail.detail(400, "Камера не в сети.");
            byte[] jpeg = picture(cam.get("id").getAsInt());
            JsonArray snapshots = st.data.getAsJsonArray("snapshots");
            JsonObject snapshot = new JsonObject();
            snapshot.addProperty("camera_pk", cam.get("id").getAsInt());
            snapshot.addProperty("url", s.url("/files/snapshots/" + (snapshots.size() + 1) + ".jpg"));
            snapshot.addProperty("image", Base64.getEncoder().encodeToString(jpeg));
            snapshots.add(snapshot);
            return Map.of("result", "data:image/jpeg;base64," + snapshot.get("image").getAsString());
        });
        s.route("GET", "/files/snapshots/{}", true, c -> {
            JsonArray snapshots = st.data.getAsJsonArray("snapshots");
            int n = Integer.parseInt(c.params().get(0).replace(".jpg", ""));
            if (n < 1 || n > snapshots.size()) throw Fail.detail(404, "Не найдено.");
            return new BackendServer.Raw("image/jpeg",
                    Base64.getDecoder().decode(snapshots.get(n - 1).getAsJsonObject().get("image").getAsString()));
        });
        s.route("POST", "cameras/archive/month/", false, c -> {
            JsonObject cam = camera(st, c.body().get("camera_pk").getAsInt());
            String month = c.body().get("year").getAsInt() + "-" + c.body().get("month").getAsInt();
            JsonObject calendar = cloud("cameras/" + cam.get("cloud_id").getAsString() + "/archive_calendar?op=GET",
                    "{\"month\":\"" + month + "\"}", playerToken(st, c.user()), "application/json");
            List<String> days = new ArrayList<>();
            calendar.getAsJsonObject("result").getAsJsonArray("calendar").forEach(d -> days.add(d.getAsString()));
            return Map.of("result", days);
        });
        s.route("POST", "cameras/archive/day/", false, c -> {
            JsonObject cam = camera(st, c.body().get("camera_pk").getAsInt());
            LocalDate day = LocalDate.parse(c.body().get("day").getAsString());
            long from = day.atStartOfDay(ZONE).toEpochSecond();
            long to = day.plusDays(1).atStartOfDay(ZONE).toEpochSecond();
            JsonObject records = cloud("cameras/" + cam.get("cloud_id").getAsString() + "/archive_records?op=FIND",
                    "{\"start_time\":" + from + ",\"end_time\":" + to + "}", playerToken(st, c.user()), "application/json");
            JsonArray out = new JsonArray();
            for (JsonElement r : records.getAsJsonObject("result").getAsJsonArray("timeline")) {
                JsonObject rec = r.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("type", rec.get("type"));
                item.add("start_time", rec.get("start_time"));
                item.addProperty("duration", rec.get("duration").getAsLong() / 1000);
                out.add(item);
            }
            return out;
        });
    }

    static JsonObject camera(BackendState st, int id) {
        for (Map.Entry<String, JsonElement> facility : st.data.getAsJsonObject("cameras").entrySet()) {
            for (JsonElement cam : facility.getValue().getAsJsonArray()) {
                if (cam.getAsJsonObject().get("id").getAsInt() == id) return cam.getAsJsonObject();
            }
        }
        throw Fail.detail(404, "Камера не найдена.");
    }

    /** The camera as CameraInfoDto names it, without the stand-in's own "cloud_id". */
    private static JsonObject visible(JsonObject cam) {
        JsonObject copy = cam.deepCopy();
        copy.remove("cloud_id");
        return copy;
    }

    /** The customer as the video cloud knows it: the profile's pk. */
    private static String owner(BackendState st, String email) {
        return st.userRecord(email).getAsJsonObject("profile").get("pk").getAsString();
    }

    /** A cloud token of the customer for the back end's own calls to the cloud. */
    private static String playerToken(BackendState st, String email) {
        return cloud("auth/oauth/token", "grant_type=client_credentials&client_id=krona-backend&client_secret=backend-secret"
                + "&owner=" + URLEncoder.encode(owner(st, email), StandardCharsets.UTF_8), null,
                "application/x-www-form-urlencoded").get("access_token").getAsString();
    }

    /** A POST to the video cloud; its errors come back as this back end's 400. */
    private static JsonObject cloud(String path, String body, String token, String type) {
        String base = System.getProperty("krona.cloudApiUrl", "https://api.zentarix.com/");
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path))
                .header("Content-Type", type).POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try {
            HttpResponse<String> answer = HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
            JsonObject json = JsonParser.parseString(answer.body()).getAsJsonObject();
            if (answer.statusCode() != 200) throw Fail.detail(400, "Видеосервис: " + json.get("message").getAsString());
            return json;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** A 64x36 picture in the camera's own colour with the time of the shot as its shade: what the camera sees now. */
    private static byte[] picture(int camera) {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color((camera * 70) % 256, (int) (System.currentTimeMillis() / 1000 % 256), 120);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 36; y++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
