package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the company back end (the app's own API, https://lk.provider.example/api/) for the tests and the
 * start; not part of the app. The JDK's HTTP server on 127.0.0.1 at a free port serves, under /api/, the paths that
 * the app's Retrofit interfaces (app.network) declare, with JSON by Gson and the state in memory
 * ({@link BackendState}, seeded from backend.json). Every path but the sign-in ones wants the header
 * {@code Authorization: Token <key>} with a key that login handed out, and answers 401 without it.
 * Errors are JSON bodies with status 400/404, the way the app reads them.
 */
public final class BackendServer {
    static final String BASE = "/api/";

    /** One request as a handler sees it: the signed-in customer's e-mail (null on open paths), path parameters,
     *  query and JSON body. */
    record Call(String user, String key, List<String> params, Map<String, String> query, JsonObject body,
                String contentType, byte[] raw) {
        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** An answer sent as it is, not as JSON: a file, a page. */
    record Raw(String contentType, byte[] bytes) {}

    /** An answer that sends the client on to another address (302, Location). */
    record Redirect(String location) {}

    /** Answers the request with the object sent back as JSON (a {@link Raw} as it is), or throws {@link Fail}. */
    interface Handler {
        Object handle(Call call);
    }

    /** An error answer: the status and the object sent back as JSON. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }

        static Fail detail(int code, String text) {
            return new Fail(code, Map.of("detail", text));
        }
    }

    private record Route(String method, Pattern path, boolean open, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    public final BackendState state;

    private BackendServer(BackendState state) throws IOException {
        this.state = state;
        AuthEndpoints.register(this, state);
        UserEndpoints.register(this, state);
        AgreementEndpoints.register(this, state);
        HomeEndpoints.register(this, state);
        FacilityEndpoints.register(this, state);
        PaymentEndpoints.register(this, state);
        SupportEndpoints.register(this, state);
        DeviceEndpoints.register(this, state);
        ServiceEndpoints.register(this, state);
        VideoEndpoints.register(this, state);
        CameraSettingEndpoints.register(this, state);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts a back end seeded from backend.json on 127.0.0.1 at a free port. */
    public static BackendServer start() {
        try {
            return new BackendServer(BackendState.seed());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** http://127.0.0.1:PORT/api/, the value for the app's base-URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    /** http://127.0.0.1:PORT followed by an absolute path of this server (a file, a page outside /api/). */
    public String url(String absolutePath) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + absolutePath;
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a path relative to /api/ (or absolute, when it starts with "/"); "{}" stands for one path parameter.
     *  Open paths need no key. */
    void route(String method, String path, boolean open, Handler handler) {
        String full = path.startsWith("/") ? path : BASE + path;
        String regex = Pattern.quote(full).replace("{}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), open, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath();
            Route hit = null;
            Matcher m = null;
            boolean known = false;
            for (Route r : routes) {
                m = r.path.matcher(path);
                if (m.matches()) {
                    known = true;
                    if (r.method.equals(ex.getRequestMethod())) {
                        hit = r;
                        break;
                    }
                }
            }
            if (hit == null) throw known ? Fail.detail(405, "Метод не разрешён.") : Fail.detail(404, "Не найдено.");
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) params.add(m.group(i));
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = type != null && !type.startsWith("application/json") ? new JsonObject() : body(raw);
            synchronized (state) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String key = auth != null && auth.startsWith("Token ") ? auth.substring(6).trim() : null;
                String user = key == null ? null : state.keys.get(key);
                if (!hit.open && user == null) {
                    throw Fail.detail(401, key == null ? "Учётные данные не были предоставлены." : "Недопустимый токен.");
                }
                out = hit.handler.handle(new Call(user, key, params, query(ex), body, type, raw));
            }
        } catch (Fail f) {
            code = f.code;
            out = f.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = Map.of("detail", String.valueOf(e));
        }
        if (out instanceof Redirect d) {
            ex.getResponseHeaders().set("Location", d.location());
            code = 302;
            out = new Raw("text/plain", new byte[0]);
        }
        byte[] bytes = out instanceof Raw r ? r.bytes() : gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof Raw r ? r.contentType() : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject body(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw Fail.detail(400, "Неверный JSON.");
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The start: runs the back end until the process ends and prints its base URL. */
    public static void main(String[] args) {
        System.out.println("Back end (stand-in) at " + start().baseUrl());
    }
}
