package stubs.cloud;

import com.google.gson.JsonObject;

/**
 * The cloud stand-in's video export ({@link CloudServer}), as the app asks for it with the player's token in the
 * query: POST /cameras/{id}/exports {start_time, end_time} (seconds) queues an export; each GET /exports/{id}
 * moves it on, in_queue -> in_progress -> ready with a video_url on this server, or ends in
 * error/no_video_in_requested_interval when the archive has nothing in the interval. GET /files/exports/{id}.mp4
 * serves the ready file.
 */
final class ExportEndpoints {
    private ExportEndpoints() {
    }

    static void register(CloudServer s, CloudState st) {
        s.route("POST", "/cameras/{}/exports", null, false, c -> {
            String camera = c.params().get(0);
            st.camera(c.owner(), camera);
            long start = c.body().get("start_time").getAsLong();
            long end = c.body().get("end_time").getAsLong();
            JsonObject export = new JsonObject();
            export.addProperty("id", st.newExportId());
            export.addProperty("camera", camera);
            export.addProperty("status", "in_queue");
            export.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            export.addProperty("start_dt", String.valueOf(start));
            export.addProperty("end_dt", String.valueOf(end));
            export.addProperty("file_size", 0);
            boolean recorded = ArchiveEndpoints.records(st, camera).stream().anyMatch(r -> {
                long from = r.get("start_time").getAsLong();
                return from < end * 1000 && from + r.get("duration").getAsLong() > start * 1000;
            });
            export.addProperty("recorded", recorded);
            st.exports.put(export.get("id").getAsString(), export);
            return visible(export);
        });
        s.route("GET", "/exports/{}", null, false, c -> {
            JsonObject export = st.exports.get(c.params().get(0));
            if (export == null || !st.camera(c.owner(), export.get("camera").getAsString()).isJsonObject()) {
                throw new CloudServer.Fail(404, "NOT_FOUND", "Export not found");
            }
            switch (export.get("status").getAsString()) {
                case "in_queue" -> export.addProperty("status", "in_progress");
                case "in_progress" -> {
                    if (export.get("recorded").getAsBoolean()) {
                        String id = export.get("id").getAsString();
                        export.addProperty("status", "ready");
                        export.addProperty("file_size", ArchiveEndpoints.FLV.length);
                        export.addProperty("video_url", "https://" + st.host + "/files/exports/" + id + ".mp4");
                        export.addProperty("preview_url", "https://" + st.host + "/files/exports/" + id + ".jpg");
                    } else {
                        export.addProperty("status", "error/no_video_in_requested_interval");
                    }
                }
                default -> { }
            }
            return visible(export);
        });
        s.route("GET", "/files/exports/{}", null, true, c -> {
            String name = c.params().get(0);
            JsonObject export = st.exports.get(name.replaceAll("\\.(mp4|jpg)$", ""));
            if (export == null || !"ready".equals(export.get("status").getAsString())) {
                throw new CloudServer.Fail(404, "NOT_FOUND", "File not found");
            }
            return new CloudServer.Raw(name.endsWith(".jpg") ? "image/jpeg" : "video/mp4", ArchiveEndpoints.FLV);
        });
    }

    /** The export as the app reads it (ExportedVideoDto), without the stand-in's own note. */
    private static JsonObject visible(JsonObject export) {
        JsonObject copy = export.deepCopy();
        copy.remove("recorded");
        return copy;
    }
}
