package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.Fail;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's ObjectApi paths of the main screen ({@link BackendServer}): the facilities with their zones (arming), the alarm, the queue, stories, balance and fee.
 * Seed (backend.json, after "_home"): "facilities" by rid (FacilityDetailDto fields, plus "users" who see it, "cameras"
 * its camera ids, "alarms" sent, "demo" for the demo account's one, and a zone's "refuse": the message with which
 * arming it is refused); "balances" and
 * "fees" by contract number; "stories" ("viewed_by": e-mail -> when); "counters" (unread messages and notifications by
 * e-mail); "queue" (queued tasks by id, see {@link #enqueue}); "homeUsers"/"homeAgreements", customers and contracts
 * added to the sign-in ones (a customer with a negative balance, one who hasn't accepted the terms of use).
 */
final class HomeEndpoints {
    private static final int PAGE_SIZE = 20;
    /** The stages a queued task goes through, one per poll; the last one is the task's end. */
    private static final String[] QUEUE_STAGES = {"queued", "processing"};

    /** The terms of use the agreement screen shows (the app's krona.agreementUrl points here): a one-page PDF. */
    private static final byte[] AGREEMENT_PDF = ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n")
            .getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private HomeEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
        for (JsonElement u : st.data.getAsJsonArray("homeUsers")) {
            JsonObject user = u.getAsJsonObject();
            st.users.put(BackendState.id(user.getAsJsonObject("profile").get("email").getAsString()), user);
        }
        for (JsonElement a : st.data.getAsJsonArray("homeAgreements")) {
            st.agreements.put(a.getAsJsonObject().get("number").getAsString(), a.getAsJsonObject());
        }
        s.route("GET", "/static/docs/private-policy.pdf", true, c -> new BackendServer.Raw("application/pdf", AGREEMENT_PDF));
        s.route("GET", "objects/", false, c -> {
            List<JsonObject> mine = facilities(st, c.user());
            int page = c.query().containsKey("page") ? Integer.parseInt(c.query().get("page")) : 1;
            int from = (page - 1) * PAGE_SIZE;
            if (page < 1 || (from >= mine.size() && page > 1)) throw Fail.detail(404, "Неверная страница.");
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject f : mine.subList(from, Math.min(mine.size(), from + PAGE_SIZE))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"name", "rid", "uniq_number", "status", "address", "frozen_by_debt", "lat",
                        "lng", "request_no", "has_vab", "vab_enabled", "agreement_ext_number"}) {
                    if (f.has(key)) item.add(key, f.get(key));
                }
                results.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", mine.size());
            answer.put("next", from + PAGE_SIZE < mine.size() ? "objects/?page=" + (page + 1) : null);
            answer.put("previous", page > 1 ? "objects/?page=" + (page - 1) : null);
            answer.put("results", results);
            return answer;
        });
        s.route("GET", "objects/{}/", false, c -> {
            JsonObject f = facility(st, c.user(), c.params().get(0)).deepCopy();
            f.remove("users");
            f.remove("cameras");
            f.remove("alarms");
            return f;
        });
        s.route("POST", "objects/guard/", false, c -> {
            JsonObject f = facility(st, c.user(), c.str("object_id"));
            demoRefuses(f);
            String mode = c.str("mode");
            for (JsonElement z : f.getAsJsonObject("zones").getAsJsonArray("1")) {
                JsonObject zone = z.getAsJsonObject();
                if (!zone.get("code").getAsString().equals(c.str("area"))) continue;
                if ("on".equals(mode) && zone.has("refuse")) return guard(409, zone.get("refuse").getAsString());
                if (!"on".equals(mode) && !"off".equals(mode)) return guard(400, "Неизвестный режим: " + mode);
                zone.addProperty("status", "on".equals(mode) ? "closed" : "opened");
                return guard(200, "");
            }
            return guard(404, "Зона " + c.str("area") + " не найдена.");
        });
        s.route("POST", "objects/alarm/", false, c -> {
            JsonObject f = facility(st, c.user(), c.str("object_rid"));
            demoRefuses(f);
            if (!f.has("has_vab") || !f.get("has_vab").getAsBoolean()) {
                throw Fail.detail(400, "К объекту не подключена тревожная кнопка.");
            }
            JsonObject alarm = new JsonObject();
            alarm.add("lat", c.body().get("lat"));
            alarm.add("lon", c.body().get("lon"));
            alarm.add("test", c.body().get("test"));
            alarm.addProperty("at", now());
            f.getAsJsonArray("alarms").add(alarm);
            return Map.of("Success", c.body().has("test") && c.body().get("test").getAsBoolean()
                    ? "Проверка тревожной кнопки начата." : "Сигнал тревоги отправлен на пульт.");
        });
        s.route("POST", "objects/cameras/", false, c -> {
            JsonObject f = facility(st, c.user(), c.str("obj_id"));
            return Map.of("result", f.getAsJsonArray("cameras"));
        });
        s.route("GET", "queue/{}/", false, c -> {
            JsonObject task = st.data.getAsJsonObject("queue").getAsJsonObject(c.params().get(0));
            if (task == null) throw Fail.detail(404, "Задача не найдена.");
            int stage = task.get("stage").getAsInt();
            String status = stage < QUEUE_STAGES.length ? QUEUE_STAGES[stage] : task.get("end").getAsString();
            if (stage < QUEUE_STAGES.length) task.addProperty("stage", stage + 1);
            int code = switch (status) {
                case "queued" -> 1;
                case "processing" -> 3;
                case "success" -> 4;
                default -> 0;
            };
            return Map.of("status", status, "status_code", code);
        });
        s.route("GET", "stories/", false, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.data.getAsJsonArray("stories")) {
                JsonObject story = e.getAsJsonObject().deepCopy();
                JsonElement seen = story.remove("viewed_by").getAsJsonObject().get(c.user());
                story.add("last_viewing_date", seen);
                out.add(story);
            }
            return out;
        });
        s.route("POST", "stories/{}/view/", false, c -> {
            for (JsonElement e : st.data.getAsJsonArray("stories")) {
                JsonObject story = e.getAsJsonObject();
                if (story.get("id").getAsString().equals(c.params().get(0))) {
                    story.getAsJsonObject("viewed_by").addProperty(c.user(), now());
                    return Map.of();
                }
            }
            throw Fail.detail(404, "История не найдена.");
        });
        s.route("GET", "finance/balance/", false, c -> Map.of(
                "mm_arg", st.userRecord(c.user()).getAsJsonArray("agreements"),
                "detailed", byContract(st, c.user(), "balances")));
        s.route("GET", "finance/fee/", false, c -> Map.of("detailed", byContract(st, c.user(), "fees")));
        s.route("GET", "messages/counter/", false, c -> Map.of("counter", counter(st, c.user(), "messages")));
        s.route("GET", "notifications/counter/", false, c -> Map.of("counter", counter(st, c.user(), "notifications")));
    }

    /**
     * Puts a task in the queue that queue/{id}/ reports as "queued", then "processing", then [end] ("success", or
     * an error's text); the id to answer with.
     */
    static String enqueue(BackendState st, String end) {
        JsonObject queue = st.data.getAsJsonObject("queue");
        String id = String.valueOf(queue.size() + 1);
        JsonObject task = new JsonObject();
        task.addProperty("stage", 0);
        task.addProperty("end", end);
        queue.add(id, task);
        return id;
    }

    /** The customer's facilities, in the seed's order. */
    static List<JsonObject> facilities(BackendState st, String user) {
        List<JsonObject> mine = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : st.data.getAsJsonObject("facilities").entrySet()) {
            JsonObject f = e.getValue().getAsJsonObject();
            for (JsonElement u : f.getAsJsonArray("users")) {
                if (u.getAsString().equals(user)) mine.add(f);
            }
        }
        return mine;
    }

    /** The customer's facility [rid]; 404 when there is none such or it isn't theirs. */
    static JsonObject facility(BackendState st, String user, String rid) {
        JsonElement f = rid == null ? null : st.data.getAsJsonObject("facilities").get(rid);
        if (f != null) {
            for (JsonElement u : f.getAsJsonObject().getAsJsonArray("users")) {
                if (u.getAsString().equals(user)) return f.getAsJsonObject();
            }
        }
        throw Fail.detail(404, "Объект не найден.");
    }

    /** The demo account's facility can't be armed, disarmed or alarmed: 400. */
    private static void demoRefuses(JsonObject facility) {
        if (facility.has("demo") && facility.get("demo").getAsBoolean()) {
            throw Fail.detail(400, "В демо-режиме управление объектом недоступно.");
        }
    }

    private static Map<String, Object> guard(int status, String description) {
        return Map.of("status", status, "description", description);
    }

    private static JsonObject byContract(BackendState st, String user, String section) {
        JsonObject all = st.data.getAsJsonObject(section);
        JsonObject out = new JsonObject();
        for (JsonElement n : st.userRecord(user).getAsJsonArray("agreements")) {
            if (all.has(n.getAsString())) out.add(n.getAsString(), all.get(n.getAsString()));
        }
        return out;
    }

    private static int counter(BackendState st, String user, String kind) {
        JsonObject counts = st.data.getAsJsonObject("counters").getAsJsonObject(user);
        return counts == null || !counts.has(kind) ? 0 : counts.get(kind).getAsInt();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}
