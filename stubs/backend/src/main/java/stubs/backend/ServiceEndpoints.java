package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.backend.BackendServer.Fail;
import stubs.backend.BackendServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The back-end stand-in's UserApi service paths ({@link BackendServer}): discounts, services with their devices, object types, orders.
 * The services are one catalogue (seed "services", each with the object type it is for as "category"); a facility's
 * services (services/RID/, one of the customer's "facilities") are those for video surveillance ("video"). An order is a support message of the order
 * theme (title 9), kept with the support appeals ("appeals") with the customer's e-mail ("user"). The regions that connecting a facility reads
 * and the order's message are SupportEndpoints' (support/regions/, support/messages/), the contracts that adding video
 * surveillance lists PaymentEndpoints' (agreements/).
 */
final class ServiceEndpoints {
    private ServiceEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
        s.route("GET", "discounts/", false, c -> page(st.data.getAsJsonArray("discounts"), null));
        s.route("GET", "services/", false, c -> {
            String category = c.query().getOrDefault("category", "");
            JsonArray found = services(st, category);
            // A type with nothing to order online: the page where the customer leaves a request.
            return page(found, found.isEmpty() ? s.url("/connect/" + category + "/") : null);
        });
        s.route("GET", "services/{}/", false, c -> {
            JsonObject facility = st.data.has("facilities") ? st.data.getAsJsonObject("facilities").getAsJsonObject(c.params().get(0)) : null;
            if (facility == null || !facility.getAsJsonArray("users").contains(new JsonPrimitive(c.user()))) {
                throw Fail.detail(404, "Объект не найден.");
            }
            return page(services(st, "video"), null);
        });
        s.route("GET", "object-types/", false, c -> st.data.get("objectTypes"));
        s.route("GET", "/connect/{}/", true, c -> new Raw("text/html; charset=utf-8",
                ("<html><body><h1>Заявка на подключение</h1><p>" + c.params().get(0) + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
    }

    private static JsonArray services(BackendState st, String category) {
        JsonArray found = new JsonArray();
        for (JsonElement service : st.data.getAsJsonArray("services")) {
            if (service.getAsJsonObject().get("category").getAsString().equals(category)) found.add(service);
        }
        return found;
    }

    /** A MainMetaDto: one page holding every object. */
    private static Map<String, Object> page(JsonArray objects, String catLink) {
        Map<String, Object> meta = new HashMap<>();
        meta.put("limit", 20);
        meta.put("offset", 0);
        meta.put("total_count", objects.size());
        Map<String, Object> page = new HashMap<>();
        page.put("meta", meta);
        page.put("cat-link", catLink);
        page.put("objects", objects);
        return page;
    }
}
