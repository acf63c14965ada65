package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Fail;

import java.util.Map;

/**
 * The back-end stand-in's VideoApi paths of the camera settings ({@link BackendServer}): mode, Wi-Fi, rename, event notifications.
 * They change the camera records that cameras/info lists (VideoEndpoints' seed): the mode ("on"/"off", asleep: not
 * online, as the app reads a sleeping camera), the name,
 * push_notification_enabled and, after a Wi-Fi change, the camera's wifi. Each camera's visible networks are the
 * seed's "cameraWifi" (camera id -> [{ssid, signal, protection}]); a protected network needs a password of at
 * least 8 characters (WPA). Its event notifications are "cameraEvents" (camera id -> [{id, event_type, dt}]).
 * Answers as the app reads them: {"success": "true"} (ResultDto), {"result": "true"} for the push switch.
 */
final class CameraSettingEndpoints {
    private CameraSettingEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
        s.route("POST", "cameras/mode/", false, c -> {
            String mode = c.str("mode");
            if (!"on".equals(mode) && !"off".equals(mode)) throw Fail.detail(400, "Неверный режим камеры.");
            camera(st, c).addProperty("mode", mode);
            // A sleeping camera stays connected but is not online; woken, it is online again.
            camera(st, c).addProperty("online", "on".equals(mode));
            return Map.of("success", "true");
        });
        s.route("POST", "cameras/wifi/", false, c -> {
            JsonElement networks = st.data.getAsJsonObject("cameraWifi").get(id(st, c));
            return Map.of("result", networks == null ? new JsonArray() : networks);
        });
        s.route("POST", "cameras/wifi/change/", false, c -> {
            JsonObject camera = camera(st, c);
            JsonObject network = null;
            JsonElement networks = st.data.getAsJsonObject("cameraWifi").get(id(st, c));
            for (JsonElement n : networks == null ? new JsonArray() : networks.getAsJsonArray()) {
                if (n.getAsJsonObject().get("ssid").getAsString().equals(c.str("ssid"))) network = n.getAsJsonObject();
            }
            if (network == null) throw Fail.detail(400, "Сеть не найдена.");
            String password = c.str("password");
            boolean open = network.get("protection").getAsString().isEmpty();
            if (!open && (password == null || password.length() < 8)) return Map.of("success", "false");
            camera.add("wifi", network.deepCopy());
            camera.addProperty("network_type", "wifi");
            return Map.of("success", "true");
        });
        s.route("POST", "cameras/rename/", false, c -> {
            String name = c.str("name");
            if (name == null || name.isBlank()) throw Fail.detail(400, "Название камеры не может быть пустым.");
            camera(st, c).addProperty("name", name.trim());
            return Map.of("success", "true");
        });
        s.route("POST", "cameras/push/", false, c -> {
            JsonObject camera = camera(st, c);
            boolean enable = c.body().get("enable").getAsBoolean();
            camera.addProperty("push_notification_enabled", enable);
            return Map.of("result", String.valueOf(enable));
        });
        s.route("POST", "cameras/events/", false, c -> {
            JsonElement events = st.data.getAsJsonObject("cameraEvents").get(id(st, c));
            return events == null ? new JsonArray() : events;
        });
        s.route("POST", "cameras/events/remove/", false, c -> {
            JsonElement events = st.data.getAsJsonObject("cameraEvents").get(id(st, c));
            String event = c.str("event_pk");
            if (events != null) {
                for (JsonElement e : events.getAsJsonArray()) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(event)) {
                        events.getAsJsonArray().remove(e);
                        return Map.of("success", "true");
                    }
                }
            }
            throw Fail.detail(404, "Событие не найдено.");
        });
    }

    /** The body's camera_pk, as the seed's keys name it. */
    private static String id(BackendState st, Call c) {
        return camera(st, c).get("id").getAsString();
    }

    /** The camera the body names (camera_pk), or 404. */
    private static JsonObject camera(BackendState st, Call c) {
        JsonElement pk = c.body().get("camera_pk");
        if (pk == null || pk.isJsonNull()) throw Fail.detail(404, "Камера не найдена.");
        return VideoEndpoints.camera(st, pk.getAsInt());
    }
}
