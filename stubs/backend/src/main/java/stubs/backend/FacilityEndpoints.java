package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.Fail;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's ObjectApi paths of the facility settings ({@link BackendServer}): name, door-phone code, KTS tests, events, trusted persons, app access, suspension.
 * Each facility's record is the seed's "facility" section under its rid; its "ktsZones" (alarm buttons) join the zones of
 * the "facilities" record ({@link HomeEndpoints}), and a new name is written there too. A zone test (KTS) runs until it is stopped
 * and answers the signals that the zone's buttons sent meanwhile (the record's "buttons" by zone key); a zone whose
 * test another device runs ("ktsBusy") is refused. A suspension runs from its start until its end, the day service
 * resumes (freeze/disable/?date= moves the running one's end); ending and dropping one is done at once and queued to
 * end in success ({@link HomeEndpoints}' {@code queue/{id}/}); the KTSV check is {@link HomeEndpoints}' objects/alarm/ with test. Seed periods give their dates as days from today ("start", "end").
 */
final class FacilityEndpoints {
    private FacilityEndpoints() {
    }

    static final int EVENTS_PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register(BackendServer s, BackendState st) {
        Map<String, JsonObject> tests = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> f : section(st).entrySet()) {
            // The facility's alarm-button zones join its zones of the second group (the "facilities" record).
            JsonArray buttons = st.data.getAsJsonObject("facilities").getAsJsonObject(f.getKey()).getAsJsonObject("zones").getAsJsonArray("2");
            for (JsonElement zone : f.getValue().getAsJsonObject().getAsJsonArray("ktsZones")) buttons.add(zone);
            for (JsonElement p : f.getValue().getAsJsonObject().getAsJsonArray("freeze")) {
                JsonObject period = p.getAsJsonObject();
                period.addProperty("date_start", LocalDate.now().plusDays(period.remove("start").getAsInt()).toString());
                period.addProperty("date_end", LocalDate.now().plusDays(period.remove("end").getAsInt()).toString());
                period.addProperty("date_create", LocalDate.now().minusDays(20).toString());
            }
        }

        s.route("PATCH", "objects/{}/name/", false, c -> {
            JsonObject f = facility(st, c);
            String name = c.str("name");
            if (name == null || name.isBlank()) throw new Fail(400, Map.of("name", List.of("Это поле не может быть пустым.")));
            f.addProperty("name", name.trim());
            renameInHome(st, c.params().get(0), name.trim());
            return Map.of("name", name.trim());
        });
        s.route("GET", "objects/{}/eu-code/", false, c -> Map.of("eu_code", facility(st, c).get("eu_code").getAsString()));
        s.route("PUT", "objects/{}/eu-code/", false, c -> {
            JsonObject f = facility(st, c);
            String code = c.str("eu_code");
            if (code == null || !code.matches("\\d{4,6}")) {
                throw new Fail(400, Map.of("eu_code", List.of("Код домофона - от 4 до 6 цифр.")));
            }
            f.addProperty("eu_code", code);
            return Map.of("eu_code", code);
        });

        // Zone tests (KTS)
        s.route("POST", "objects/kts/test/", false, c -> {
            JsonObject f = facility(st, c.str("object_id"));
            String zone = c.str("zone");
            for (JsonElement busy : f.getAsJsonArray("ktsBusy")) {
                if (busy.getAsString().equals(zone)) throw Fail.detail(400, "По этой зоне уже идёт тест с другого устройства.");
            }
            JsonObject test = new JsonObject();
            long oosid = Long.parseLong(st.newRid()) + 9000;
            test.addProperty("oosid", oosid);
            test.addProperty("area", c.str("area"));
            test.addProperty("zone", zone);
            test.addProperty("from", c.str("from"));
            test.addProperty("to", c.str("to"));
            test.addProperty("cause", c.str("cause"));
            test.addProperty("test_type", 1);
            test.addProperty("object_id", c.str("object_id"));
            test.addProperty("started", LocalDateTime.now().format(TIME));
            tests.put(String.valueOf(oosid), test);
            f.getAsJsonArray("ktsBusy").add(zone);
            JsonObject data = test.deepCopy();
            data.remove("object_id");
            data.remove("started");
            return Map.of("data", data);
        });
        s.route("POST", "objects/kts/stop/", false, c -> {
            JsonObject test = tests.remove(c.str("oosid"));
            if (test == null) throw Fail.detail(404, "Тест не найден.");
            JsonObject f = facility(st, test.get("object_id").getAsString());
            String zone = test.get("zone").getAsString();
            JsonArray busy = f.getAsJsonArray("ktsBusy");
            for (int i = 0; i < busy.size(); i++) if (busy.get(i).getAsString().equals(zone)) busy.remove(i--);
            List<Map<String, String>> signals = new ArrayList<>();
            JsonElement buttons = f.getAsJsonObject("buttons").get(zone);
            LocalDateTime at = LocalDateTime.parse(test.get("started").getAsString(), TIME);
            if (buttons != null) {
                for (JsonElement b : buttons.getAsJsonArray()) {
                    at = at.plusSeconds(20);
                    signals.add(Map.of("area", test.get("area").getAsString(), "system", b.getAsString(), "zone", zone,
                            "datetime", at.format(TIME)));
                }
            }
            JsonArray done = f.getAsJsonArray("ktsDone");
            JsonObject record = new JsonObject();
            record.addProperty("zone", zone);
            record.addProperty("signals", signals.size());
            done.add(record);
            return Map.of("data", signals);
        });

        s.route("GET", "objects/{}/events/", false, c -> {
            JsonArray events = facility(st, c).getAsJsonArray("events");
            int page = Integer.parseInt(c.query().getOrDefault("page", "1"));
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * EVENTS_PAGE; i >= 0 && i < Math.min(events.size(), page * EVENTS_PAGE); i++) {
                results.add(events.get(i));
            }
            return Map.of("results", results);
        });

        // Trusted persons
        s.route("GET", "objects/{}/contacts/", false, c -> facility(st, c).getAsJsonArray("contacts"));
        s.route("POST", "objects/{}/contacts/", false, c -> {
            JsonObject f = facility(st, c);
            JsonObject contact = contact(c, new JsonObject());
            contact.addProperty("obj_pk", Integer.parseInt(c.params().get(0)));
            contact.addProperty("number", String.valueOf(f.getAsJsonArray("contacts").size() + 100 + Integer.parseInt(st.newRid())));
            contact.addProperty("blocked", false);
            f.getAsJsonArray("contacts").add(contact);
            return contact;
        });
        s.route("PUT", "objects/{}/contacts/{}/", false, c -> contact(c, find(facility(st, c).getAsJsonArray("contacts"), "number", c.params().get(1))));
        s.route("DELETE", "objects/{}/contacts/{}/", false, c -> {
            JsonArray contacts = facility(st, c).getAsJsonArray("contacts");
            contacts.remove(find(contacts, "number", c.params().get(1)));
            return Map.of("status", List.of(1));
        });

        // App access for other users, keyed by person id
        s.route("GET", "objects/{}/access/", false, c -> facility(st, c).getAsJsonObject("access"));
        s.route("POST", "objects/{}/access/", false, c -> {
            JsonObject access = facility(st, c).getAsJsonObject("access");
            String email = c.str("email");
            if (email == null || !email.contains("@")) throw new Fail(400, Map.of("email", List.of("Введите правильный адрес электронной почты.")));
            for (Map.Entry<String, JsonElement> a : access.entrySet()) {
                if (a.getValue().getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email.trim())) {
                    throw new Fail(400, Map.of("email", List.of("У этого пользователя уже есть доступ.")));
                }
            }
            JsonObject person = new JsonObject();
            person.addProperty("email", email.trim());
            person.addProperty("created_at", LocalDateTime.now().format(TIME));
            person.addProperty("from_user", c.user());
            access.add(String.valueOf(100 + Integer.parseInt(st.newRid())), rights(c, person));
            return Map.of("success", "Доступ предоставлен " + email.trim());
        });
        s.route("PUT", "objects/{}/access/{}/", false, c -> {
            JsonElement person = facility(st, c).getAsJsonObject("access").get(c.params().get(1));
            if (person == null) throw Fail.detail(404, "Не найдено.");
            rights(c, person.getAsJsonObject());
            return Map.of("success", "Права изменены");
        });
        s.route("DELETE", "objects/{}/access/{}/", false, c -> {
            if (facility(st, c).getAsJsonObject("access").remove(c.params().get(1)) == null) throw Fail.detail(404, "Не найдено.");
            return Map.of("success", "Доступ отозван");
        });

        // Suspension of service
        s.route("GET", "objects/{}/freeze/", false, c -> freezeInfo(facility(st, c)));
        s.route("POST", "objects/{}/freeze/", false, c -> {
            JsonObject f = facility(st, c);
            JsonObject period = new JsonObject();
            period.addProperty("pk", 500 + Integer.parseInt(st.newRid()));
            period.addProperty("date_create", LocalDate.now().toString());
            dates(c, period, f);
            f.getAsJsonArray("freeze").add(period);
            return Map.of("result", "Приостановка оформлена: " + period.get("date_start").getAsString() + " - " + period.get("date_end").getAsString());
        });
        s.route("PUT", "objects/{}/freeze/{}/", false, c -> {
            JsonObject f = facility(st, c);
            JsonObject period = find(f.getAsJsonArray("freeze"), "pk", c.params().get(1));
            dates(c, period, f);
            return Map.of("result", "Приостановка изменена: " + period.get("date_start").getAsString() + " - " + period.get("date_end").getAsString());
        });
        s.route("DELETE", "objects/{}/freeze/{}/", false, c -> {
            JsonArray freeze = facility(st, c).getAsJsonArray("freeze");
            JsonObject period = find(freeze, "pk", c.params().get(1));
            if (!LocalDate.parse(period.get("date_start").getAsString()).isAfter(LocalDate.now())) {
                throw new Fail(400, Map.of("non_field_errors", List.of("Начавшуюся приостановку можно только завершить.")));
            }
            freeze.remove(period);
            return queued(st);
        });
        s.route("POST", "objects/{}/freeze/disable/", false, c -> {
            JsonObject f = facility(st, c);
            LocalDate date = date(c.query().get("date"), "date");
            JsonObject active = null;
            for (JsonElement p : f.getAsJsonArray("freeze")) {
                JsonObject period = p.getAsJsonObject();
                if (isActive(period)) active = period;
            }
            if (active == null) throw new Fail(400, Map.of("non_field_errors", List.of("Нет действующей приостановки.")));
            if (date.isBefore(LocalDate.now().minusDays(1))) {
                throw new Fail(400, Map.of("non_field_errors", List.of("Дата окончания не может быть в прошлом.")));
            }
            active.addProperty("date_end", date.toString());
            return queued(st);
        });
        // The suspension's notes (the app's portal host, reached through krona.portalUrl): a PDF of two pages.
        s.route("GET", "/static/docs/suspend-notes.pdf", true, c -> new BackendServer.Raw("application/pdf", notesPdf()));
    }

    /** The seed's per-facility records, by rid. */
    private static JsonObject section(BackendState st) {
        return st.data.getAsJsonObject("facility");
    }

    private static JsonObject facility(BackendState st, BackendServer.Call c) {
        return facility(st, c.params().get(0));
    }

    private static JsonObject facility(BackendState st, String rid) {
        JsonElement f = rid == null ? null : section(st).get(rid);
        if (f == null) throw Fail.detail(404, "Объект не найден.");
        return f.getAsJsonObject();
    }

    /** The main screen's list (the "facilities" record) shows the new name too. */
    private static void renameInHome(BackendState st, String rid, String name) {
        st.data.getAsJsonObject("facilities").getAsJsonObject(rid).addProperty("name", name);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw Fail.detail(404, "Не найдено.");
    }

    private static JsonObject contact(BackendServer.Call c, JsonObject contact) {
        String name = c.str("name");
        if (name == null || name.isBlank()) throw new Fail(400, Map.of("name", List.of("Это поле не может быть пустым.")));
        contact.addProperty("name", name.trim());
        contact.addProperty("phone1", c.str("phone1"));
        contact.addProperty("phone2", c.str("phone2"));
        contact.addProperty("email", c.str("email"));
        if (c.body().has("sequence")) contact.addProperty("sequence", c.body().get("sequence").getAsInt());
        return contact;
    }

    private static JsonObject rights(BackendServer.Call c, JsonObject person) {
        for (String right : new String[]{"admin", "manage", "vap"}) {
            person.addProperty(right, c.body().has(right) && c.body().get(right).getAsBoolean());
        }
        return person;
    }

    private static LocalDate date(String text, String field) {
        try {
            return LocalDate.parse(text == null ? "" : text);
        } catch (DateTimeParseException e) {
            throw new Fail(400, Map.of(field, List.of("Неверный формат даты.")));
        }
    }

    /** A new or changed planned suspension: a reason offered, a start after today and an end not before it. */
    private static void dates(BackendServer.Call c, JsonObject period, JsonObject f) {
        LocalDate from = date(c.str("from_date"), "from_date");
        LocalDate to = date(c.str("to_date"), "to_date");
        if (!from.isAfter(LocalDate.now())) throw new Fail(400, Map.of("from_date", List.of("Приостановка начинается не раньше завтрашнего дня.")));
        if (to.isBefore(from)) throw new Fail(400, Map.of("to_date", List.of("Дата окончания раньше даты начала.")));
        String reason = null;
        for (JsonElement r : f.getAsJsonArray("reasons")) {
            if (r.getAsJsonObject().get("key").getAsString().equals(c.str("reason"))) reason = r.getAsJsonObject().get("desc").getAsString();
        }
        if (reason == null) throw new Fail(400, Map.of("non_field_errors", List.of("Укажите причину приостановки.")));
        period.addProperty("date_start", from.toString());
        period.addProperty("date_end", to.toString());
        period.addProperty("reason_key", c.str("reason"));
        period.addProperty("reason", reason);
    }

    /** A change queued (see {@link HomeEndpoints#enqueue}) to end in success. */
    private static Map<String, String> queued(BackendState st) {
        return Map.of("result", HomeEndpoints.enqueue(st, "success"));
    }

    private static boolean isActive(JsonObject period) {
        LocalDate today = LocalDate.now();
        return !LocalDate.parse(period.get("date_start").getAsString()).isAfter(today)
                && LocalDate.parse(period.get("date_end").getAsString()).isAfter(today);
    }

    /** FreezeInfoDto: the periods not over yet, with their days in this year and the next. */
    private static JsonObject freezeInfo(JsonObject f) {
        LocalDate today = LocalDate.now();
        LocalDate nextYear = LocalDate.of(today.getYear() + 1, 1, 1);
        JsonArray periods = new JsonArray();
        boolean active = false;
        int usedThis = 0;
        int usedNext = 0;
        for (JsonElement p : f.getAsJsonArray("freeze")) {
            JsonObject period = p.getAsJsonObject().deepCopy();
            LocalDate start = LocalDate.parse(period.get("date_start").getAsString());
            LocalDate end = LocalDate.parse(period.get("date_end").getAsString());
            if (!end.isAfter(today)) continue;
            int days = (int) ChronoUnit.DAYS.between(start, end) + 1;
            int inNext = end.isBefore(nextYear) ? 0 : (int) ChronoUnit.DAYS.between(start.isAfter(nextYear) ? start : nextYear, end) + 1;
            period.addProperty("duration", days);
            period.addProperty("duration_on_this_year", days - inNext);
            period.addProperty("duration_on_next_year", inNext);
            period.addProperty("active_period", isActive(period) ? 1 : 0);
            period.addProperty("future_period", start.isAfter(today) ? 1 : 0);
            period.addProperty("editablePeroid", start.isAfter(today));
            active |= isActive(period);
            usedThis += days - inNext;
            usedNext += inNext;
            periods.add(period);
        }
        int limit = f.get("freezeDaysPerYear").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("pk_period", Integer.parseInt(f.get("rid").getAsString()));
        info.add("periods", periods);
        info.addProperty("available_in_this_year", Math.max(0, limit - usedThis));
        info.addProperty("available_in_next_year", Math.max(0, limit - usedNext));
        info.addProperty("annex_no", f.get("annex").getAsString());
        info.addProperty("is_obj_owner", true);
        info.add("freeze_reason", f.getAsJsonArray("reasons"));
        info.addProperty("available_freeze_in_this_year", limit - usedThis > 0);
        info.addProperty("available_freeze_in_next_year", limit - usedNext > 0);
        info.addProperty("available_unfreeze", active);
        info.addProperty("available_unfreeze_max_date", today.plusDays(30).toString());
        return info;
    }

    private static byte[] notesPdf() {
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
