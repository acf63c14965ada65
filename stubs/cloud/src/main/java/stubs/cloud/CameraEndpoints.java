package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The cloud stand-in's camera list and camera ({@link CloudServer}): POST /cameras?op=FIND (skip, limit) answers
 * the token owner's cameras as {"success", "result": {"count", "items"}} (a camera's player token: that camera alone);
 * POST /cameras/{id}?op=GET one camera.
 */
final class CameraEndpoints {
    private CameraEndpoints() {
    }

    static void register(CloudServer s, CloudState st) {
        s.route("POST", "/cameras", "FIND", false, c -> {
            int skip = Integer.parseInt(c.query().getOrDefault("skip", "0"));
            int limit = Integer.parseInt(c.query().getOrDefault("limit", "1000"));
            JsonArray items = new JsonArray();
            int seen = 0;
            String only = st.cameraOf(c.token());
            for (JsonElement e : st.data.getAsJsonArray("cameras")) {
                if (!e.getAsJsonObject().get("owner").getAsString().equals(c.owner())) continue;
                if (only != null && !e.getAsJsonObject().get("id").getAsString().equals(only)) continue;
                if (seen++ >= skip && items.size() < limit) items.add(e);
            }
            return Map.of("success", true, "result", Map.of("count", items.size(), "items", items));
        });
        s.route("POST", "/cameras/{}", "GET", false, c -> {
            JsonObject camera = st.camera(c.owner(), c.params().get(0));
            return Map.of("success", true, "result", camera);
        });
    }
}
