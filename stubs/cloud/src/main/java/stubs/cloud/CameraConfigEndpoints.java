package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The cloud stand-in's camera configuration paths ({@link CloudServer}) that the camera settings screens reach
 * through the SDK (camera properties, config updates).
 * PUT /cameras/{id}/{property} {"value"} sets a property of the camera ("sound_enabled", "upside_down", booleans);
 * POST /cameras/{id}/config?op=UPDATE {"patch": {key: value}, "wait"} writes config keys into the camera's
 * "config" as the SDK's CameraConfig names them (with their range), at once "synced" (this camera has nothing to wait for), and answers
 * {"state"}; the next camera read (POST /cameras/{id}?op=GET, CameraEndpoints) shows them. A key is refused
 * (400 FEATURE_NOT_SUPPORTED) unless the camera's "features" name its feature (see FEATURE), a value of the wrong
 * kind or out of range with 400 INVALID_ARGUMENT; a refused patch changes nothing.
 */
final class CameraConfigEndpoints {
    /** config key -> the feature a camera must have for it, and the kind of its value. */
    private static final Map<String, String[]> FEATURE = Map.of(
            "motion_detector/enabled", new String[]{"motion_detector", "bool"},
            "sound_detection/enabled", new String[]{"sound_detector", "bool"},
            "sound_detection/sensitivity", new String[]{"sound_detector", "int"},
            "microphone/enabled", new String[]{"sound", "bool"},
            "night_vision/mode", new String[]{"night_vision", "enum"});

    private CameraConfigEndpoints() {
    }

    static void register(CloudServer s, CloudState st) {
        s.route("PUT", "/cameras/{}/{}", null, false, c -> {
            JsonObject camera = st.camera(c.owner(), c.params().get(0));
            String property = c.params().get(1);
            JsonElement value = c.body().get("value");
            if (!property.equals("sound_enabled") && !property.equals("upside_down")) {
                throw new CloudServer.Fail(404, "NOT_FOUND", "Unknown camera property " + property);
            }
            if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
                throw new CloudServer.Fail(400, "INVALID_ARGUMENT", property + " takes a boolean value");
            }
            camera.add(property, value);
            return Map.of("success", true);
        });
        s.route("POST", "/cameras/{}/config", "UPDATE", false, c -> {
            JsonObject camera = st.camera(c.owner(), c.params().get(0));
            JsonObject patch = c.body().getAsJsonObject("patch");
            if (patch == null || patch.size() == 0) throw new CloudServer.Fail(400, "INVALID_ARGUMENT", "Empty patch");
            for (Map.Entry<String, JsonElement> entry : patch.entrySet()) {
                String[] rule = FEATURE.get(entry.getKey());
                boolean supported = false;
                if (rule != null) {
                    for (JsonElement f : camera.getAsJsonArray("features")) supported |= f.getAsString().equals(rule[0]);
                }
                if (!supported) {
                    throw new CloudServer.Fail(400, "FEATURE_NOT_SUPPORTED", "Camera does not support " + entry.getKey());
                }
                if (!valid(rule[1], entry.getValue())) {
                    throw new CloudServer.Fail(400, "INVALID_ARGUMENT", "Invalid value of " + entry.getKey());
                }
            }
            JsonObject config = camera.getAsJsonObject("config");
            for (Map.Entry<String, JsonElement> entry : patch.entrySet()) {
                JsonObject item = new JsonObject();
                item.add("value", entry.getValue());
                item.addProperty("type", FEATURE.get(entry.getKey())[1]);
                item.add("range", range(FEATURE.get(entry.getKey())[1]));
                item.addProperty("state", "synced");
                item.add("last_known_value", entry.getValue());
                item.addProperty("readonly", false);
                config.add(entry.getKey(), item);
            }
            return Map.of("success", true, "result", Map.of("state", "synced"));
        });
    }

    /** The values a key takes: 0-100 for a number, the modes of night vision; none for a switch. */
    private static JsonElement range(String kind) {
        JsonArray range = new JsonArray();
        if (kind.equals("int")) {
            range.add(0);
            range.add(100);
        } else if (kind.equals("enum")) {
            range.add("on");
            range.add("off");
            range.add("auto");
        }
        return kind.equals("bool") ? JsonNull.INSTANCE : range;
    }

    private static boolean valid(String kind, JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) return false;
        switch (kind) {
            case "bool":
                return value.getAsJsonPrimitive().isBoolean();
            case "int":
                return value.getAsJsonPrimitive().isNumber() && value.getAsInt() >= 0 && value.getAsInt() <= 100;
            default:
                return value.getAsJsonPrimitive().isString()
                        && (value.getAsString().equals("on") || value.getAsString().equals("off") || value.getAsString().equals("auto"));
        }
    }
}
