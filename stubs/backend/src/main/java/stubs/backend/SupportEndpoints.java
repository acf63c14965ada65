package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Fail;
import stubs.backend.BackendServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The back-end stand-in's SmApi and NotificationApi paths ({@link BackendServer}): support themes, regions and contacts, appeals and their files, FAQ, documents, messages and notifications.
 * Also the attachment file server (absolute /upload/, the app's https://files.example/upload/) and the documents'
 * files (absolute /media/docs/, under the app's document host). Seed: the "support*", "faq", "documents",
 * "messages" and "notifications" sections of backend.json; appeals sent land in "appeals", uploads in "uploads".
 */
final class SupportEndpoints {
    private static final int PAGE = 10;
    /** A 1x1 grey PNG: the content of a document image. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    private SupportEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
        s.route("GET", "support/themes/", false, c -> st.data.getAsJsonObject("supportThemes"));
        // The regions with their support phones, open to all (the sign-in screen links to them); a signed-in
        // customer's own city is flagged.
        s.route("GET", "support/contacts/", true, c -> {
            JsonElement own = c.user() == null ? null : st.data.getAsJsonObject("supportUserCity").get(c.user());
            JsonArray out = new JsonArray();
            for (JsonElement e : st.data.getAsJsonArray("supportRegions")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject city = new JsonObject();
                city.add("name_city", r.get("name_city"));
                city.add("clf_phone_service", r.get("phone"));
                city.add("clf_email_service", r.get("email"));
                city.add("webdomain", r.get("webdomain"));
                city.addProperty("is_user_city", own != null && own.getAsInt() == r.get("id").getAsInt());
                out.add(city);
            }
            return out;
        });
        s.route("GET", "support/regions/", true, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.data.getAsJsonArray("supportRegions")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject city = new JsonObject();
                city.add("id", r.get("id"));
                city.add("name_city", r.get("name_city"));
                city.add("webdomain", r.get("webdomain"));
                out.add(city);
            }
            return out;
        });
        s.route("POST", "support/{}/messages/", false, c -> appeal(st, c, Integer.valueOf(c.params().get(0))));
        s.route("POST", "support/messages/", false, c -> appeal(st, c, null));
        s.route("GET", "faq/", false, c -> meta(st.data.getAsJsonArray("faq")));
        s.route("GET", "documents/", false, c -> {
            JsonArray docs = st.data.getAsJsonArray("documents").deepCopy();
            for (JsonElement d : docs) {
                JsonObject doc = d.getAsJsonObject();
                doc.addProperty("file_size", String.valueOf(file(st, doc.get("file").getAsString()).length));
            }
            return meta(docs);
        });
        s.route("GET", "/media/docs/{}", true, c -> {
            String path = "/media/docs/" + c.params().get(0);
            return new Raw(path.endsWith(".png") ? "image/png" : "application/pdf", file(st, path));
        });

        for (String kind : List.of("messages", "notifications")) {
            s.route("GET", kind + "/counter/", false, c -> {
                int unread = 0;
                for (JsonElement m : list(st, kind, c)) if (m.getAsJsonObject().get("read_at").isJsonNull()) unread++;
                return Map.of("counter", unread);
            });
            s.route("GET", kind + "/", false, c -> {
                JsonArray all = list(st, kind, c);
                int page = Integer.parseInt(c.query().getOrDefault("page", "1"));
                int from = (page - 1) * PAGE;
                if (page < 1 || from >= Math.max(all.size(), 1)) throw Fail.detail(404, "Неверная страница.");
                JsonArray results = new JsonArray();
                for (int i = from; i < Math.min(from + PAGE, all.size()); i++) results.add(all.get(i));
                Map<String, Object> out = new HashMap<>();
                out.put("count", all.size());
                out.put("next", from + PAGE < all.size() ? "/api/" + kind + "/?page=" + (page + 1) : null);
                out.put("previous", page > 1 ? "/api/" + kind + "/?page=" + (page - 1) : null);
                out.put("results", results);
                return out;
            });
            // Opening a message or a notification marks it read.
            s.route("GET", kind + "/{}/", false, c -> {
                for (JsonElement m : list(st, kind, c)) {
                    JsonObject message = m.getAsJsonObject();
                    if (message.get("id").getAsString().equals(c.params().get(0))) {
                        if (message.get("read_at").isJsonNull()) message.addProperty("read_at", "2026-12-17T12:00:00");
                        return message;
                    }
                }
                throw Fail.detail(404, "Не найдено.");
            });
        }

        // The attachment file server: a multipart upload is stored under its qquuid; an empty file is refused
        // the way the uploader's server answers (success false).
        s.route("POST", "/upload/", true, c -> {
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            multipart(c, form, files);
            byte[] content = files.get("qqfile");
            String uuid = form.get("qquuid");
            if (content == null || uuid == null) throw new Fail(400, Map.of("success", false, "error", "Нет файла."));
            if (content.length == 0) return Map.of("success", false, "qquuid", uuid, "error", "Файл пуст.");
            JsonObject upload = new JsonObject();
            upload.addProperty("qquuid", uuid);
            upload.addProperty("form_id", form.get("form_id"));
            upload.addProperty("name", form.get("qqfile"));
            upload.addProperty("size", content.length);
            uploads(st).add(upload);
            return Map.of("success", true, "qquuid", uuid, "path", "/upload/files/" + uuid + "/" + form.get("qqfile"));
        });
        s.route("POST", "/upload/handle_delete/{}", true, c -> {
            JsonArray uploads = uploads(st);
            for (int i = 0; i < uploads.size(); i++) {
                if (uploads.get(i).getAsJsonObject().get("qquuid").getAsString().equals(c.params().get(0))) {
                    uploads.remove(i);
                    return Map.of("result", "Ok", "qquuid", c.params().get(0));
                }
            }
            throw new Fail(404, Map.of("result", "Файл не найден.", "qquuid", c.params().get(0)));
        });
    }

    /** Stores an appeal with its theme, facility (the path's id) and the files uploaded under its form id. */
    private static Object appeal(BackendState st, Call c, Integer facility) {
        String body = c.str("body");
        if (body == null || body.isBlank()) {
            throw new Fail(400, Map.of("input_file", List.of(), "body", List.of("Напишите текст обращения.")));
        }
        JsonObject appeal = c.body().deepCopy();
        appeal.addProperty("user", c.user());
        JsonElement title = c.body().get("title");
        appeal.add("theme", title == null || title.isJsonNull() ? JsonNull.INSTANCE
                : st.data.getAsJsonObject("supportThemes").get(title.getAsString()));
        appeal.addProperty("facility", facility);
        JsonArray files = new JsonArray();
        for (JsonElement u : uploads(st)) {
            JsonObject upload = u.getAsJsonObject();
            if (upload.get("form_id").getAsString().equals(c.str("form_id"))) files.add(upload.get("name"));
        }
        appeal.add("files", files);
        if (!st.data.has("appeals")) st.data.add("appeals", new JsonArray());
        st.data.getAsJsonArray("appeals").add(appeal);
        return Map.of("success", "Ok");
    }

    private static Map<String, Object> meta(JsonArray objects) {
        Map<String, Object> meta = new HashMap<>();
        meta.put("limit", 100);
        meta.put("offset", 0);
        meta.put("next", null);
        meta.put("previous", null);
        meta.put("total_count", objects.size());
        Map<String, Object> out = new HashMap<>();
        out.put("meta", meta);
        out.put("objects", objects);
        return out;
    }

    private static JsonArray list(BackendState st, String kind, Call c) {
        JsonElement list = st.data.getAsJsonObject(kind).get(c.user());
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static JsonArray uploads(BackendState st) {
        if (!st.data.has("uploads")) st.data.add("uploads", new JsonArray());
        return st.data.getAsJsonArray("uploads");
    }

    /** A document's file: a PDF with the seed's number of pages, or a small PNG. */
    private static byte[] file(BackendState st, String path) {
        for (JsonElement d : st.data.getAsJsonArray("documents")) {
            JsonObject doc = d.getAsJsonObject();
            if (!doc.get("file").getAsString().equals(path)) continue;
            if (path.endsWith(".png")) return PNG;
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Pages /Count ")
                    .append(doc.get("pages").getAsInt()).append(" >> endobj\n");
            for (int i = 0; i < doc.get("pages").getAsInt(); i++) {
                pdf.append(i + 2).append(" 0 obj << /Type /Page /Parent 1 0 R >> endobj\n");
            }
            return pdf.append("%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1);
        }
        throw Fail.detail(404, "Не найдено.");
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    /** Splits a multipart/form-data body into its fields (a file field's value is its file name) and files. */
    private static void multipart(Call c, Map<String, String> form, Map<String, byte[]> files) {
        Matcher b = BOUNDARY.matcher(c.contentType() == null ? "" : c.contentType());
        if (!b.find()) throw new Fail(400, Map.of("success", false, "error", "Ожидается multipart/form-data."));
        String body = new String(c.raw(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher n = NAME.matcher(part.substring(0, split));
            if (!n.find()) continue;
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (n.group(2) != null) {
                form.put(n.group(1), n.group(2));
                files.put(n.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
