/*
 * In this stub the phones path rejects an unknown contract or one the user already holds. Sending
 * and resending share one handler, which reuses the user's pending request id for the same
 * contract. Confirming removes that pending binding and adds the contract to the user's list once.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.backend.BackendServer.Fail;
import stubs.backend.BackendServer.Handler;

import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's AgreementApi paths for binding a contract ({@link BackendServer}): contract number ->
 * its phones, sending the SMS code to one of them (a request id, rid, comes back), and confirming the code, which
 * binds the contract to the customer. The code "sent" is the seed's smsCode.
 */
final class AgreementEndpoints {
    private AgreementEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
        s.route("GET", "agreements/phones/", false, c -> {
            String number = c.query().get("agreement_number");
            JsonObject agreement = number == null ? null : st.agreements.get(number.trim());
            if (agreement == null) throw new Fail(400, List.of("Договор с таким номером не найден."));
            if (agreementsOf(st, c.user()).contains(new JsonPrimitive(number.trim()))) {
                throw new Fail(400, List.of("Этот договор уже привязан к вашему аккаунту."));
            }
            return agreement.get("phones");
        });
        Handler send = c -> {
            String number = c.str("agreement_number");
            JsonObject agreement = number == null ? null : st.agreements.get(number);
            if (agreement == null) throw agreementError("Договор с таким номером не найден.");
            boolean known = false;
            for (JsonElement phone : agreement.getAsJsonArray("phones")) {
                known |= phone.getAsJsonArray().get(1).getAsString().equals(c.str("phone"));
            }
            if (!known) throw agreementError("Этот телефон не указан в договоре.");
            for (Map.Entry<String, String[]> b : st.bindings.entrySet()) {
                if (b.getValue()[0].equals(c.user()) && b.getValue()[1].equals(number)) {
                    return Map.of("success", b.getKey());
                }
            }
            String rid = st.newRid();
            st.bindings.put(rid, new String[]{c.user(), number});
            return Map.of("success", rid);
        };
        s.route("POST", "agreements/", false, send);
        s.route("POST", "agreements/resend-sms/", false, send);
        s.route("POST", "agreements/{}/confirm/", false, c -> {
            String[] binding = st.bindings.get(c.params().get(0));
            if (binding == null || !binding[0].equals(c.user())) {
                throw Fail.detail(404, "Запрос на привязку договора не найден.");
            }
            if (!st.smsCode.equals(c.str("code"))) throw Fail.detail(400, "Неверный код.");
            st.bindings.remove(c.params().get(0));
            JsonArray bound = agreementsOf(st, c.user());
            if (!bound.contains(new JsonPrimitive(binding[1]))) bound.add(binding[1]);
            return Map.of("success", "Договор " + binding[1] + " привязан.");
        });
    }

    private static JsonArray agreementsOf(BackendState st, String user) {
        return st.userRecord(user).getAsJsonArray("agreements");
    }

    /** The error shape EnterPhoneFragment reads (ErrorAgreementNumber). */
    private static Fail agreementError(String text) {
        return new Fail(400, Map.of("agreement_number", List.of(text)));
    }
}
