// Replacement for the app's HTTP API (the real functions host is not reachable here), answering
// from its data file /server/api-data.json (read from the class path):
//   GET  /version?app={env}        -> 200 {"android": "x.y.z", "ios": "x.y.z"} (404 unknown env)
//   POST /validateCode?code={code} -> 204 for a listed code, 404 for an unknown one
// Missing parameters give 400, other methods 405. Listens on 127.0.0.1 only.
// Run: java server.ApiServer [port]   (default 8089; 0 = any free port)
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves its two endpoints from data read once: start parses the resource, the constructor copies
 * it into the server's own collections and registers one handler per path before http.start()
 * runs, and each handler checks the method, reads parameters through query and ends through reply,
 * which always closes the exchange. The minimal versions can change through setMinimalVersion
 * while requests are being served, so they are kept in concurrent maps; the valid codes are fixed
 * once the constructor returns.
 */
public final class ApiServer {

    /** The data file's shape. */
    private static final class Data {
        /**
         * Both keys must be present in the file: a missing one leaves its field null, and the
         * constructor then fails on it.
         */
        @SerializedName("minimalVersions") Map<String, Map<String, String>> minimalVersions;
        @SerializedName("validCodes") Set<String> validCodes;
    }

    private final HttpServer http;
    private final Map<String, Map<String, String>> minimalVersions = new ConcurrentHashMap<>();
    private final Set<String> validCodes;

    private ApiServer(HttpServer http, Data data) {
        this.http = http;
        // Each environment's versions are copied into a ConcurrentHashMap so that
        // setMinimalVersion can write while version() reads; a null version in the file would be
        // rejected here.
        data.minimalVersions.forEach((env, versions) -> minimalVersions.put(env, new ConcurrentHashMap<>(versions)));
        this.validCodes = new HashSet<>(data.validCodes);
        http.createContext("/version", this::version);
        http.createContext("/validateCode", this::validateCode);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        Data data;
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/api-data.json")) {
            if (in == null) throw new IOException("/server/api-data.json is not on the class path");
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        // Binding to the loopback address keeps the server unreachable from other hosts; backlog 0
        // lets the system choose the queue length.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http, data);
        http.start();
        return server;
    }

    /** Base URL with a trailing slash, as Retrofit wants it, e.g. "http://127.0.0.1:8089/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        http.stop(0);
    }

    /** Overrides the minimal version of one platform ("android"/"ios") in one environment. */
    public void setMinimalVersion(String env, String platform, String version) {
        // An environment absent from the file is created here, so /version?app= for it then
        // answers 200 with just this one platform.
        minimalVersions.computeIfAbsent(env, e -> new ConcurrentHashMap<>()).put(platform, version);
    }

    private void version(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, null);
            return;
        }
        String env = query(exchange).get("app");
        if (env == null) {
            reply(exchange, 400, error("missing app"));
            return;
        }
        Map<String, String> versions = minimalVersions.get(env);
        if (versions == null) {
            reply(exchange, 404, error("unknown app " + env));
            return;
        }
        JsonObject body = new JsonObject();
        // Each platform becomes a string property, e.g. {"android":"1.2.0"}; property order
        // follows the map, not the file.
        versions.forEach(body::addProperty);
        reply(exchange, 200, body.toString());
    }

    private void validateCode(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, null);
            return;
        }
        String code = query(exchange).get("code");
        if (code == null) {
            reply(exchange, 400, error("missing code"));
        } else if (validCodes.contains(code)) {
            reply(exchange, 204, null);
        } else {
            reply(exchange, 404, error("unknown code"));
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        // For "app=prod&x&=v&app=test", "x" (no '=') and "=v" (empty name) are skipped and the
        // later "app" wins, giving app=test; "a=" gives an empty value, and '+' decodes to a
        // space.
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body.toString();
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        try {
            // The request body is drained before replying so the connection is left in a state
            // where it can be reused.
            exchange.getRequestBody().readAllBytes();
            if (json == null) {
                // Length -1 means no response body at all, as a 204 or 405 needs.
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the string length, since non-ASCII
            // characters take several bytes.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            // Closing in finally ends the exchange even when sending the headers or writing the
            // body fails.
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API server at " + server.url());
    }
}
