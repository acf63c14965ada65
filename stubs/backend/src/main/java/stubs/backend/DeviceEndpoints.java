package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

/**
 * The back-end stand-in's FcmApi/UserApi device paths ({@link BackendServer}): the push devices of the customer, registered by token.
 * Seed "devices": by e-mail, a list of DeviceDto. A registration (POST devices/) changes the customer's device with
 * the same device_id (the token, the name, whether pushes are on), or adds a new one.
 */
final class DeviceEndpoints {
    private DeviceEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
        s.route("GET", "devices/", false, c -> devices(st, c.user()));
        s.route("POST", "devices/", false, c -> {
            JsonArray devices = devices(st, c.user());
            // A device is known by its device id (ANDROID_ID), or by its token when it sends none.
            String deviceId = c.str("device_id");
            String key = deviceId != null ? "device_id" : "registration_id";
            JsonObject device = null;
            for (JsonElement d : devices) {
                JsonElement id = d.getAsJsonObject().get(key);
                if (id != null && !id.isJsonNull() && id.getAsString().equals(c.str(key))) device = d.getAsJsonObject();
            }
            if (device == null) {
                int next = 1;
                for (String owner : st.data.getAsJsonObject("devices").keySet()) {
                    for (JsonElement d : devices(st, owner)) next = Math.max(next, d.getAsJsonObject().get("id").getAsInt() + 1);
                }
                device = new JsonObject();
                device.addProperty("id", next);
                device.addProperty("device_id", deviceId);
                device.addProperty("date_created",
                        OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString());
                devices.add(device);
            }
            for (String field : new String[]{"name", "type", "registration_id"}) {
                if (c.str(field) != null) device.addProperty(field, c.str(field));
            }
            device.addProperty("active", c.body().has("active") && c.body().get("active").getAsBoolean());
            return device;
        });
    }

    /** The customer's devices as the calls change them. */
    private static JsonArray devices(BackendState st, String user) {
        JsonObject all = st.data.getAsJsonObject("devices");
        if (!all.has(user)) all.add(user, new JsonArray());
        return all.getAsJsonArray(user);
    }
}
