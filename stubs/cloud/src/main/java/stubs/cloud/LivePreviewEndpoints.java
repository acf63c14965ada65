package stubs.cloud;

import java.util.Map;

/**
 * The cloud stand-in's live preview channel ({@link CloudServer}), which the SDK's LivePreviewProvider asks for:
 * GET /cameras/{id}/live_preview_stream?fps=F&q=Q answers {"url"} of the preview socket ({@link LivePreviewSocket},
 * started with the first request), which sends the camera's stills F times a second. The camera must be one the
 * token's owner may see, and online (else 400 SERVER_OFFLINE).
 */
final class LivePreviewEndpoints {
    private LivePreviewEndpoints() {
    }

    static void register(CloudServer s, CloudState st) {
        LivePreviewSocket[] socket = new LivePreviewSocket[1];
        s.route("GET", "/cameras/{}/live_preview_stream", null, false, c -> {
            String id = c.params().get(0);
            if (!st.camera(c.owner(), id).get("online").getAsBoolean()) {
                throw new CloudServer.Fail(400, "SERVER_OFFLINE", "Camera is offline");
            }
            if (socket[0] == null) socket[0] = new LivePreviewSocket();
            float fps = Float.parseFloat(c.query().getOrDefault("fps", "1"));
            return Map.of("success", true, "result", Map.of("url", socket[0].url(id, fps)));
        });
    }
}
