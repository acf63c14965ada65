package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;

/**
 * The cloud stand-in's video and archive ({@link CloudServer}): the archive's records of an interval for the
 * timeline (POST /cameras/{id}/archive_records?op=FIND, {start_time, end_time} in seconds), the month's calendar
 * (POST /cameras/{id}/archive_calendar?op=GET, {"month": "2026-12"}), the archive stream at a time
 * (GET /cameras/{id}/archive_stream?start=...; the app's player puts epoch seconds there) and the live stream (GET /flv/live?server=&camera=&sessionId=).
 * A stream answers an FLV header when the camera is known (and, for the archive, has a record at that time),
 * and is logged in {@link CloudState#streams()}.
 */
final class ArchiveEndpoints {
    /** The 13 bytes that open an FLV file with video: what a player reads first. */
    static final byte[] FLV = {'F', 'L', 'V', 1, 1, 0, 0, 0, 9, 0, 0, 0, 0};

    private ArchiveEndpoints() {
    }

    static void register(CloudServer s, CloudState st) {
        s.route("POST", "/cameras/{}/archive_records", "FIND", false, c -> {
            st.camera(c.owner(), c.params().get(0));
            long from = c.body().get("start_time").getAsLong() * 1000;
            long to = c.body().get("end_time").getAsLong() * 1000;
            JsonArray timeline = new JsonArray();
            for (JsonObject r : records(st, c.params().get(0))) {
                long start = r.get("start_time").getAsLong();
                if (start < to && start + r.get("duration").getAsLong() > from) timeline.add(r);
            }
            JsonObject result = new JsonObject();
            result.add("timeline", timeline);
            return Map.of("success", true, "result", result);
        });
        s.route("POST", "/cameras/{}/archive_calendar", "GET", false, c -> {
            st.camera(c.owner(), c.params().get(0));
            String[] ym = c.str("month").split("-");
            YearMonth month = YearMonth.of(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]));
            JsonArray calendar = new JsonArray();
            for (int day = 1; day <= month.lengthOfMonth(); day++) {
                LocalDate d = month.atDay(day);
                long seconds = records(st, c.params().get(0)).stream()
                        .filter(r -> day(st, r).equals(d)).mapToLong(r -> r.get("duration").getAsLong() / 1000).sum();
                calendar.add(seconds);
            }
            JsonObject result = new JsonObject();
            result.add("calendar", calendar);
            return Map.of("success", true, "result", result);
        });
        s.route("GET", "/cameras/{}/archive_stream", null, false, c -> {
            st.camera(c.owner(), c.params().get(0));
            long at = Long.parseLong(c.query().get("start")) * 1000;
            boolean recorded = records(st, c.params().get(0)).stream().anyMatch(r -> {
                long start = r.get("start_time").getAsLong();
                return start <= at && at < start + r.get("duration").getAsLong();
            });
            if (!recorded) throw new CloudServer.Fail(404, "EMPTY_INTERVAL", "No video at this time");
            return stream(st, "/cameras/" + c.params().get(0) + "/archive_stream", c.query());
        });
        s.route("GET", "/flv/live", null, true, c -> {
            String camera = c.query().get("server") + ":" + c.query().get("camera");
            st.camera(st.owner(c.query().get("sessionId")), camera);
            return stream(st, "/flv/live", c.query());
        });
    }

    static List<JsonObject> records(CloudState st, String camera) {
        return st.archive.getOrDefault(camera, List.of());
    }

    static LocalDate day(CloudState st, JsonObject record) {
        return Instant.ofEpochMilli(record.get("start_time").getAsLong()).atZone(st.zone).toLocalDate();
    }

    private static CloudServer.Raw stream(CloudState st, String path, Map<String, String> query) {
        StringBuilder line = new StringBuilder(path);
        new java.util.TreeMap<>(query).forEach((k, v) -> line.append(line.indexOf("?") < 0 ? '?' : '&').append(k).append('=').append(v));
        st.streams.add(line.toString());
        return new CloudServer.Raw("video/x-flv", FLV);
    }
}
