package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.Fail;
import stubs.backend.BackendServer.Raw;
import stubs.backend.BackendServer.Redirect;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's PaymentApi paths ({@link BackendServer}): contracts, pay info, payments and their history, auto-pay, reconciliation acts and their queue.
 * Seed (backend.json): "paymentContracts" (agreement number -> its contracts, each with balance, fee and pay info),
 * "paymentHistory" (payments by contract ext_number), "paymentActs" (acts sent, empty at start).
 * Also the payment site the app posts its form to (https://lk.isp.example/, outside /api/: /payments/, /payments-ap/,
 * SBP's /sbpn/ and /sbpn-ap/, /payments-mobile/google/), which sends the browser on to the bank's page (/bank/{order}/) served here too; paying
 * there, or a Google Pay token, raises the contract's balance and adds the payment to the history.
 */
final class PaymentEndpoints {
    private PaymentEndpoints() {
    }

    /** Fields of a contract record that are the stand-in's own, not ContractDto's. */
    private static final List<String> OWN = List.of("balance", "fee", "pay_info");

    static void register(BackendServer s, BackendState st) {
        Map<String, JsonObject> queue = new HashMap<>();
        Map<String, JsonObject> orders = new LinkedHashMap<>();

        s.route("GET", "agreements/", false, c -> {
            List<JsonObject> mine = contractsOf(st, c.user());
            int page = intOr(c.query().get("page"), 1);
            int size = 10;
            List<Object> results = new ArrayList<>();
            for (int i = (page - 1) * size; i >= 0 && i < mine.size() && i < page * size; i++) {
                JsonObject dto = mine.get(i).deepCopy();
                OWN.forEach(dto::remove);
                results.add(dto);
            }
            return page(s, "agreements/?page=", page, size, mine.size(), results);
        });
        // Balances of every contract by ext_number; mm_arg lists the customer's agreements (the main screen's debt check).
        s.route("GET", "finance/balance/", false, c -> {
            JsonObject detailed = new JsonObject();
            for (JsonObject contract : contractsOf(st, c.user())) {
                detailed.add(contract.get("ext_number").getAsString(), contract.get("balance"));
            }
            JsonObject out = new JsonObject();
            out.add("mm_arg", st.userRecord(c.user()).getAsJsonArray("agreements").deepCopy());
            out.add("detailed", detailed);
            return out;
        });
        s.route("GET", "finance/fee/", false, c -> {
            JsonObject detailed = new JsonObject();
            for (JsonObject contract : contractsOf(st, c.user())) {
                detailed.add(contract.get("ext_number").getAsString(), contract.get("fee"));
            }
            return Map.of("detailed", detailed);
        });
        s.route("GET", "agreements/{}/pay-info/", false, c -> payInfo(mineByExt(st, c.user(), c.params().get(0))));
        s.route("POST", "agreements/{}/autopay/disable/", false, c -> {
            JsonObject contract = mineByExt(st, c.user(), c.params().get(0));
            JsonObject autopay = contract.getAsJsonObject("pay_info").getAsJsonObject("autopay");
            autopay.addProperty("enabled", false);
            autopay.addProperty("cardnum", "");
            contract.addProperty("autopayed", false);
            return payInfo(contract);
        });
        s.route("GET", "payments/", false, c -> {
            SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy");
            SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date from;
            Date to;
            try {
                from = day.parse(c.query().getOrDefault("from", ""));
                to = new Date(day.parse(c.query().getOrDefault("to", "")).getTime() + 24 * 3600 * 1000L - 1);
            } catch (ParseException e) {
                throw Fail.detail(400, "Неверный период: даты ждут формат ДД.ММ.ГГГГ.");
            }
            List<String> numbers = new ArrayList<>();
            contractsOf(st, c.user()).forEach(k -> numbers.add(k.get("ext_number").getAsString()));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : history(st)) {
                JsonObject p = e.getAsJsonObject();
                Date when;
                try {
                    when = stamp.parse(p.get("pdate").getAsString());
                } catch (ParseException ex) {
                    continue;
                }
                if (numbers.contains(p.get("ext_number").getAsString()) && !when.before(from) && !when.after(to)) {
                    found.add(p);
                }
            }
            found.sort((a, b) -> b.get("pdate").getAsString().compareTo(a.get("pdate").getAsString()));
            int page = intOr(c.query().get("page"), 1);
            int size = intOr(c.query().get("page_size"), 20);
            if (size <= 0) size = 20;
            List<Object> results = new ArrayList<>();
            for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) results.add(found.get(i));
            return page(s, "payments/?page=", page, size, found.size(), results);
        });
        s.route("POST", "agreements/{}/pay/", false, c -> {
            JsonObject contract = null;
            for (JsonObject k : contractsOf(st, c.user())) {
                if (k.get("id").getAsString().equals(c.params().get(0))) contract = k;
            }
            if (contract == null) throw Fail.detail(404, "Договор не найден.");
            BigDecimal amount = amount(c.str("paydata"));
            if (amount == null) throw new Fail(400, Map.of("paydata", List.of("Неверная сумма платежа.")));
            pay(st, contract, amount, "Оплата из приложения", false, "");
            return Map.of("queue", enqueue(s, queue, "Платёж проведён", "4"));
        });
        s.route("POST", "acts/{}/send/", false, c -> {
            String target = c.params().get(0);
            String mode = c.query().getOrDefault("mode", "");
            String email = st.userRecord(c.user()).getAsJsonObject("profile").get("email").getAsString();
            JsonObject act = new JsonObject();
            act.addProperty("email", email);
            for (JsonObject k : contractsOf(st, c.user())) {
                // From the contracts list: the contract's id, the month as MM.yyyy.
                if (k.get("id").getAsString().equals(target) && mode.matches("\\d{2}\\.\\d{4}")) {
                    String month = mode.substring(3) + "-" + mode.substring(0, 2);
                    if (month.compareTo(new SimpleDateFormat("yyyy-MM").format(new Date())) > 0) {
                        return Map.of("queue", enqueue(s, queue, "Нет начислений за " + mode, "0"));
                    }
                    act.addProperty("ext_number", k.get("ext_number").getAsString());
                    act.addProperty("period", mode);
                    acts(st).add(act);
                    return Map.of("queue", enqueue(s, queue, "Акт сверки отправлен на " + email, "4"));
                }
            }
            for (JsonElement e : history(st)) {
                // From the history: the payment's document number, the contract's id.
                if (e.getAsJsonObject().get("pdocno").getAsString().equals(target)) {
                    // One act for each document: a repeated request fails in the queue.
                    for (JsonElement sent : acts(st)) {
                        if (sent.getAsJsonObject().has("pdocno") && sent.getAsJsonObject().get("pdocno").getAsString().equals(target)) {
                            return Map.of("queue", enqueue(s, queue, "Акт по документу " + target + " уже отправлен", "0"));
                        }
                    }
                    act.addProperty("ext_number", e.getAsJsonObject().get("ext_number").getAsString());
                    act.addProperty("pdocno", target);
                    acts(st).add(act);
                    return Map.of("queue", enqueue(s, queue, "Акт отправлен на " + email, "4"));
                }
            }
            throw Fail.detail(404, "Договор или платёж не найден.");
        });
        s.route("GET", "payments/queue/{}/", false, c -> {
            JsonObject entry = queue.get(c.params().get(0));
            if (entry == null) throw Fail.detail(404, "Задача не найдена.");
            return entry;
        });

        // The payment site: the app posts its form (amount, number, return_to[, token]) and follows the redirect.
        for (String path : List.of("/payments/", "/payments-ap/", "/sbpn/", "/sbpn-ap/")) {
            s.route("POST", path, true, c -> {
                Map<String, String> form = form(c.raw());
                JsonObject contract = byExt(st, form.get("number"));
                BigDecimal amount = amount(form.get("amount"));
                if (contract == null || amount == null) throw refused("Неверный договор или сумма платежа.");
                JsonObject order = new JsonObject();
                order.addProperty("ext_number", form.get("number"));
                order.addProperty("amount", amount.toPlainString());
                order.addProperty("autopay", path.endsWith("-ap/"));
                order.addProperty("sbp", path.startsWith("/sbpn"));
                order.addProperty("paid", false);
                String id = String.valueOf(orders.size() + 1);
                orders.put(id, order);
                return new Redirect(s.url("/bank/" + id + "/"));
            });
        }
        s.route("POST", "/payments-mobile/google/", true, c -> {
            Map<String, String> form = form(c.raw());
            JsonObject contract = byExt(st, form.get("number"));
            BigDecimal amount = amount(form.get("amount"));
            String token = form.getOrDefault("token", "");
            if (contract == null || amount == null) throw refused("Неверный договор или сумма платежа.");
            if (token.isEmpty() || new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8).isBlank()) {
                throw refused("Платёж отклонён: Google Pay не передал токен.");
            }
            JsonObject order = new JsonObject();
            order.addProperty("ext_number", form.get("number"));
            order.addProperty("amount", amount.toPlainString());
            order.addProperty("paid", true);
            String id = String.valueOf(orders.size() + 1);
            orders.put(id, order);
            pay(st, contract, amount, "Оплата Google Pay", false, "");
            return new Redirect(s.url("/bank/" + id + "/"));
        });
        // The bank's page: the order, a card form; paying raises the balance.
        s.route("GET", "/bank/{}/", true, c -> {
            JsonObject order = orders.get(c.params().get(0));
            if (order == null) throw refused("Заказ не найден.");
            String head = "<h1>Оплата услуг охраны</h1><p>Договор " + order.get("ext_number").getAsString()
                    + "</p><p>Сумма: " + order.get("amount").getAsString() + " ₽</p>";
            if (order.get("paid").getAsBoolean()) return page("<p>Оплачено.</p>" + head);
            return page(head + "<form method=\"post\" action=\"/bank/" + c.params().get(0) + "/pay/\">"
                    + "<input name=\"card\" placeholder=\"Номер карты\"><button>Оплатить</button></form>");
        });
        s.route("POST", "/bank/{}/pay/", true, c -> {
            JsonObject order = orders.get(c.params().get(0));
            if (order == null) throw refused("Заказ не найден.");
            String card = form(c.raw()).getOrDefault("card", "").replaceAll("\\D", "");
            if (card.length() < 12) throw refused("Введите номер карты.");
            if (!order.get("paid").getAsBoolean()) {
                order.addProperty("paid", true);
                JsonObject contract = byExt(st, order.get("ext_number").getAsString());
                if (order.get("sbp").getAsBoolean()) {
                    // SBP: the bank's app pays; its auto-pay is the contract's SBP subscription, not the card's.
                    pay(st, contract, new BigDecimal(order.get("amount").getAsString()), "Оплата через СБП", false, "");
                    if (order.get("autopay").getAsBoolean()) contract.getAsJsonObject("pay_info").addProperty("may_pay_sbp", true);
                } else {
                    pay(st, contract, new BigDecimal(order.get("amount").getAsString()),
                            "Оплата банковской картой", order.get("autopay").getAsBoolean(), card.substring(card.length() - 4));
                }
            }
            return page("<p>Оплачено.</p><p>Договор " + order.get("ext_number").getAsString() + ", "
                    + order.get("amount").getAsString() + " ₽</p>");
        });
    }

    /** The customer's contracts: those of each agreement bound to them, in order. */
    private static List<JsonObject> contractsOf(BackendState st, String user) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject all = st.data.getAsJsonObject("paymentContracts");
        for (JsonElement number : st.userRecord(user).getAsJsonArray("agreements")) {
            JsonArray list = all.getAsJsonArray(number.getAsString());
            if (list != null) list.forEach(k -> out.add(k.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject mineByExt(BackendState st, String user, String ext) {
        for (JsonObject k : contractsOf(st, user)) {
            if (k.get("ext_number").getAsString().equals(ext)) return k;
        }
        throw Fail.detail(404, "Договор не найден.");
    }

    private static JsonObject byExt(BackendState st, String ext) {
        for (Map.Entry<String, JsonElement> a : st.data.getAsJsonObject("paymentContracts").entrySet()) {
            for (JsonElement k : a.getValue().getAsJsonArray()) {
                if (k.getAsJsonObject().get("ext_number").getAsString().equals(ext)) return k.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray history(BackendState st) {
        return st.data.getAsJsonArray("paymentHistory");
    }

    private static JsonArray acts(BackendState st) {
        return st.data.getAsJsonArray("paymentActs");
    }

    /** PaymentMethodsDto: the stored pay info, the contract's number as abonent_id, the debt as the recommended sum. */
    private static JsonObject payInfo(JsonObject contract) {
        JsonObject out = contract.getAsJsonObject("pay_info").deepCopy();
        BigDecimal balance = new BigDecimal(contract.get("balance").getAsString());
        out.addProperty("abonent_id", contract.get("ext_number").getAsString());
        out.addProperty("name", contract.get("client_name").getAsString());
        out.addProperty("may_pay_online", contract.get("may_pay_online").getAsBoolean());
        out.addProperty("recomended", balance.signum() < 0 ? balance.negate().setScale(2, RoundingMode.HALF_UP).toPlainString() : "0.00");
        return out;
    }

    /** A completed payment: the balance goes up, the history gets the payment; a card payment may switch auto-pay on. */
    private static void pay(BackendState st, JsonObject contract, BigDecimal amount, String desc, boolean autopay, String last4) {
        BigDecimal balance = new BigDecimal(contract.get("balance").getAsString()).add(amount);
        contract.addProperty("balance", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        if (autopay) {
            JsonObject auto = contract.getAsJsonObject("pay_info").getAsJsonObject("autopay");
            auto.addProperty("enabled", true);
            auto.addProperty("cardnum", "**** **** **** " + last4);
            contract.addProperty("autopayed", true);
        }
        JsonObject p = new JsonObject();
        p.addProperty("ext_number", contract.get("ext_number").getAsString());
        p.addProperty("pamount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        p.addProperty("pdate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        p.addProperty("pdesc", desc);
        p.addProperty("pdocno", "P-" + (history(st).size() + 1001));
        p.addProperty("ptype", 1);
        history(st).add(p);
    }

    /** A queue entry that is already done, at an address of this server (getQueue takes it as @Url). */
    private static String enqueue(BackendServer s, Map<String, JsonObject> queue, String status, String code) {
        JsonObject entry = new JsonObject();
        entry.addProperty("status", status);
        entry.addProperty("status_code", code);
        String id = String.valueOf(queue.size() + 1);
        queue.put(id, entry);
        return s.baseUrl() + "payments/queue/" + id + "/";
    }

    private static Map<String, Object> page(BackendServer s, String path, int page, int size, int count, List<Object> results) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("count", count);
        out.put("next", page * size < count ? s.baseUrl() + path + (page + 1) : null);
        out.put("previous", page > 1 ? s.baseUrl() + path + (page - 1) : null);
        out.put("results", results);
        return out;
    }

    /** A positive sum as the app sends it ("1250.50", "1 250,50"), or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text.replaceAll("\\s", "").replace(',', '.'));
            return v.signum() > 0 ? v : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int intOr(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> form(byte[] raw) {
        Map<String, String> out = new HashMap<>();
        for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static Raw page(String body) {
        return new Raw("text/html; charset=utf-8", ("<!doctype html><html><head><meta charset=\"utf-8\"><title>Банк</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The payment site's refusal: a page with status 400. */
    private static Fail refused(String text) {
        return new Fail(400, page("<p>" + text + "</p>"));
    }
}
