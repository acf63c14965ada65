package stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the video cloud (https://api.zentarix.com/ and https://streaming.zentarix.com/) that the bundled SDK
 * (com.zentarix.sdk, Api5Service, Auth5Service) and the app's export calls reach; for the tests and the start, not
 * part of the app. The JDK's HTTPS server on 127.0.0.1 at a free port, with the certificate of cloud-keystore.p12
 * (made for 127.0.0.1; the tests' and the start's JVM trust it through cloud-truststore.p12, see pom.xml); the state
 * in memory ({@link CloudState}, seeded from cloud.json). The SDK puts "https://" before the access token's api_host
 * and calls paths such as /cameras?op=FIND: a route names its method, path and "op". Every path but the token grant
 * wants a token the cloud handed out (header "Authorization: Bearer ..." or query access_token) and answers
 * 401 TOKEN_EXPIRED / TOKEN_NOT_FOUND otherwise. Errors are {"code", "message"}, the way the SDK reads them.
 * Routes are in one file per part: {@link AuthEndpoints}, {@link CameraEndpoints}, {@link ArchiveEndpoints},
 * {@link ExportEndpoints}, {@link CameraConfigEndpoints}, {@link LivePreviewEndpoints}.
 */
public final class CloudServer {
    /** The keystore's password (both files). */
    static final char[] PASSWORD = "stand-in".toCharArray();

    /** One request as a handler sees it: the token's owner (null on open paths), path parameters, query and body. */
    record Call(String owner, String token, List<String> params, Map<String, String> query, JsonObject body,
                Map<String, String> form) {
        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** An answer sent as it is, not as JSON: a video file, a stream. */
    record Raw(String contentType, byte[] bytes) {}

    interface Handler {
        Object handle(Call call);
    }

    /** An error answer: the status and the cloud's error body {"code", "message"}. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, String errorCode, String message) {
            super(message, null, false, false);
            this.code = code;
            this.body = Map.of("code", errorCode, "message", message);
        }
    }

    private record Route(String method, Pattern path, String op, boolean open, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpsServer https;
    public final CloudState state;

    private CloudServer(CloudState state) throws IOException, GeneralSecurityException {
        this.state = state;
        AuthEndpoints.register(this, state);
        CameraEndpoints.register(this, state);
        ArchiveEndpoints.register(this, state);
        ExportEndpoints.register(this, state);
        CameraConfigEndpoints.register(this, state);
        LivePreviewEndpoints.register(this, state);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::dispatch);
        https.start();
        state.host = host();
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = CloudServer.class.getResourceAsStream("cloud-keystore.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /** Starts a cloud seeded from cloud.json on 127.0.0.1 at a free port. */
    public static CloudServer start() {
        try {
            return new CloudServer(CloudState.seed());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 127.0.0.1:PORT, the access token's api_host (the SDK puts https:// before it). */
    public String host() {
        return "127.0.0.1:" + https.getAddress().getPort();
    }

    /** https://127.0.0.1:PORT/, the value for the app's video-cloud settings (API and streaming). */
    public String url() {
        return "https://" + host() + "/";
    }

    public void stop() {
        https.stop(0);
    }

    /** Adds a route: method, absolute path ("{}" stands for one path parameter), the query's "op" (null: none). */
    void route(String method, String path, String op, boolean open, Handler handler) {
        String regex = Pattern.quote(path).replace("{}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), op, open, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = decode(ex.getRequestURI().getRawQuery());
            Route hit = null;
            Matcher m = null;
            boolean known = false;
            for (Route r : routes) {
                m = r.path.matcher(path);
                if (m.matches() && java.util.Objects.equals(r.op, query.get("op"))) {
                    known = true;
                    if (r.method.equals(ex.getRequestMethod())) {
                        hit = r;
                        break;
                    }
                }
            }
            if (hit == null) throw known ? new Fail(405, "METHOD_NOT_ALLOWED", "Method not allowed")
                    : new Fail(404, "NOT_FOUND", "Not found");
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) params.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean form = type != null && type.startsWith("application/x-www-form-urlencoded");
            JsonObject body = form ? new JsonObject() : json(raw);
            synchronized (state) {
                state.calls.add(ex.getRequestMethod() + " " + path + (hit.op == null ? "" : "?op=" + hit.op));
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : query.get("access_token");
                String owner = hit.open ? null : state.owner(token);
                out = hit.handler.handle(new Call(owner, token, params, query, body, form ? decode(raw) : Map.of()));
            }
        } catch (Fail f) {
            code = f.code;
            out = f.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = Map.of("code", "INTERNAL_ERROR", "message", String.valueOf(e));
        }
        byte[] bytes = out instanceof Raw r ? r.bytes() : gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof Raw r ? r.contentType() : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject json(String text) {
        if (text.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Fail(400, "INVALID_JSON", "Invalid JSON");
        }
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> pairs = new HashMap<>();
        if (raw == null || raw.isEmpty()) return pairs;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    /** The start: runs the cloud until the process ends and prints its address. */
    public static void main(String[] args) {
        System.out.println("Video cloud (stand-in) at " + start().url());
    }
}
