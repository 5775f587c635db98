// Stands in for the app's backend (the legacy web services API and the JSON:API hubs: nutrition,
// samples, social, users, assets). A small JDK HttpServer on 127.0.0.1 with an ephemeral port, working
// from its own data (stubs/server/resources/stubs/server/foods.json) and keeping users, tokens,
// samples and friendships in memory. Tests start it with start(), point the app at it with
// pointAppAt(context) (the app's expert-mode custom endpoints) and stop it with stop().
package stubs.server;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import android.preference.PreferenceManager;

public final class BackendStandIn {

    /** One request as the stand-in received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Received(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** An answer: status, body and extra headers. */
    static final class Answer {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, String json) {
            this(status, json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8), "application/json");
        }

        Answer(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    /** Path prefix of the legacy web services API. */
    public static final String WEB_SERVICES_PATH = "/webapps/services";

    private static HttpServer server;
    private static String baseUrl;
    private static Store store;
    private static final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    private BackendStandIn() {
    }

    /** Starts the stand-in (once) with fresh data and returns its base URL, e.g. http://127.0.0.1:PORT. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", BackendStandIn::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        store = new Store(baseUrl);
        received.clear();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The stand-in's data: users, tokens, samples, friendships, settings. */
    public static Store store() {
        return store;
    }

    /** Requests received since start(), oldest first. */
    public static List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /**
     * Points the app at the stand-in through its own expert-mode setting: writes the custom web
     * services, hubs and portal URLs (AppSettings2's customWebServicesUrl, customHubsUrl,
     * customWebPortalUrl) and switches expert mode on (ExpertModeProviderActivity's
     * expertModeEnabled), in the default shared preferences where the app keeps them. Call it
     * before the app first reads them.
     */
    public static void pointAppAt(Context context) throws IOException {
        String base = start();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("customWebServicesUrl", base + WEB_SERVICES_PATH)
                .putString("customHubsUrl", base + "/")
                .putString("customWebPortalUrl", base + "/portal")
                .putBoolean("expertModeEnabled", true)
                .commit();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Received request = read(exchange);
            received.add(request);
            answer = new Router(store).route(request);
        } catch (Exception e) {
            answer = new Answer(500, Json.errors("500", "internal", String.valueOf(e)));
        }
        for (Map.Entry<String, String> header : answer.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        if (answer.body.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        }
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        if (answer.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        }
        exchange.close();
    }

    private static Received read(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        String contentType = headers.getOrDefault("content-type", "");
        String body = contentType.startsWith("multipart/") ? "" : bytes.toString("UTF-8");
        if (contentType.startsWith("multipart/")) {
            headers.put("x-stand-in-upload-size", String.valueOf(bytes.size()));
        }
        return new Received(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), parseQuery(exchange.getRequestURI().getRawQuery()), headers, body);
    }

    static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.put(key, value);
        }
        return query;
    }
}
