// Stands in for the app's backend (the legacy web services API and the JSON:API hubs: nutrition,
// samples, social, users, assets), and the sign-in providers' APIs the app calls (Facebook's Graph "me",
// WeChat's code exchange and user info; see Store.providerSignIn). A small JDK HttpServer on 127.0.0.1 with an ephemeral port, working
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
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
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
        /** The file a multipart upload carries, as sent; null for any other request. */
        public final byte[] file;

        Received(String method, String path, Map<String, String> query, Map<String, String> headers, String body, byte[] file) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.file = file;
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
                // WeChatHelper's setting for the WeChat API it calls (user info)
                .putString("customWeChatApiUrl", base + "/api.weixin.qq.com/")
                .commit();
        routeProviderHosts();
    }

    /** Outside hosts whose https API the stand-in answers (a sign-in provider's fixed address in a served SDK). */
    private static final List<String> PROVIDER_HOSTS = Collections.singletonList("graph.facebook.com");
    private static boolean routed;

    /**
     * Routes https requests for PROVIDER_HOSTS to the stand-in (as base/HOST/PATH), as a hosts entry on
     * this machine would; every other https request goes out through the JVM's own handler. Once per JVM.
     */
    private static synchronized void routeProviderHosts() throws IOException {
        if (routed) {
            return;
        }
        routed = true;
        final URL outside = new URL("https://127.0.0.1/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return openConnection(url, null);
                }

                @Override
                protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                    if (PROVIDER_HOSTS.contains(url.getHost())) {
                        return new Routed(url, (HttpURLConnection) new URL(baseUrl + "/" + url.getHost() + url.getFile()).openConnection());
                    }
                    URL target = new URL(outside, url.toExternalForm());
                    return proxy == null ? target.openConnection() : target.openConnection(proxy);
                }
            });
        } catch (Error factoryAlreadySet) {
            // another class loader of this JVM routed them already
        }
    }

    /**
     * A routed request: the connection to the stand-in under the provider's URL. Chunked streaming is
     * left to the JVM (Android's client ignores it for a GET; the JVM's would then demand a body).
     */
    private static final class Routed extends HttpURLConnection {
        private final HttpURLConnection to;

        Routed(URL url, HttpURLConnection to) {
            super(url);
            this.to = to;
        }

        @Override public void setChunkedStreamingMode(int chunkLength) { }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { to.setRequestMethod(method); }
        @Override public String getRequestMethod() { return to.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { to.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { to.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return to.getRequestProperty(key); }
        @Override public void setConnectTimeout(int timeout) { to.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { to.setReadTimeout(timeout); }
        @Override public void setDoOutput(boolean doOutput) { to.setDoOutput(doOutput); }
        @Override public void setUseCaches(boolean useCaches) { to.setUseCaches(useCaches); }
        @Override public void connect() throws IOException { to.connect(); }
        @Override public void disconnect() { to.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public OutputStream getOutputStream() throws IOException { return to.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return to.getInputStream(); }
        @Override public InputStream getErrorStream() { return to.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return to.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return to.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return to.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return to.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return to.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return to.getHeaderFields(); }
        @Override public String getContentType() { return to.getContentType(); }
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
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        // a gzip-encoded body (a GET with that header has none)
        if ("gzip".equalsIgnoreCase(headers.get("content-encoding")) && bytes.size() > 0) {
            in = new GZIPInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray()));
            bytes = new ByteArrayOutputStream();
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        }
        String contentType = headers.getOrDefault("content-type", "");
        String body = contentType.startsWith("multipart/") ? "" : bytes.toString("UTF-8");
        byte[] file = null;
        if (contentType.startsWith("multipart/")) {
            headers.put("x-stand-in-upload-size", String.valueOf(bytes.size()));
            // the file part: from the blank line after its headers to the next boundary
            String raw = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
            int part = raw.indexOf("filename=");
            if (part >= 0) {
                int start = raw.indexOf("\r\n\r\n", part) + 4;
                int end = raw.indexOf("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9), start);
                file = raw.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return new Received(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), parseQuery(exchange.getRequestURI().getRawQuery()), headers, body, file);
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
