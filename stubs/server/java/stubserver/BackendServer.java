package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Backend replacement (the app's own servers can't be had): a small working server on a free loopback
 * port, state in memory, seeded from data.json (the lists only an operator fills). The app reaches it as
 * its HTTP proxy: it answers by the path of the absolute URL, whatever host the code names.
 * Routes: "mobile/NAME" for /NJ_Stnet/mobile/NAME (and its /service/mobile/ alias), "live/NAME" for
 * /NJ_Stnet/mobileLiveHandle/NAME.
 */
public class BackendServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    /** Stored files by path under NJ_Upload/ (seeded from the resources folder files/). */
    final Map<String, byte[]> files = new HashMap<>();
    /** The parts of the replacement that answer each area's calls (each registers its routes). */
    private void registerParts() {
        AccountApi.register(this);
        HomeApi.register(this);
        PersonalApi.register(this);
        NewsApi.register(this);
        MarketApi.register(this);
        NormetixGateway.register(this);
        FenlenixApi.register(this);
        ExpertApi.register(this);
    }

    /** Every request path that reached the server, in order (for a look at what the app asked). */
    public final List<String> requests = new ArrayList<>();

    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        s.server.start();
        return s;
    }

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        routes.put("NJ_Upload/upload/uploadIMG", this::upload);
        routes.put("NJ_Upload/upload/uploadVideo", this::upload);
        registerParts();
        routes.put("mobile/cityList", p -> ok(obj("cityList", data.get("cities"))));
        routes.put("mobile/contentList", this::contentList);
        routes.put("mobile/RotationChartList", p -> ok(obj("dataList", data.get("banners"))));
        routes.put("live/getzbzt", p -> {
            JsonObject r = new JsonObject();
            r.addProperty("sub_code", "10");
            r.addProperty("status", data.get("liveOpen").getAsBoolean() ? "Y" : "N");
            return r;
        });
    }

    /** Points this JVM at the replacement: the HTTP proxy for the app's plain-HTTP clients, and
     * server.url for the one https base the app lets its host set. */
    public BackendServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        // https too, so a library that calls its own https hosts (the AMap SDK) stays on this machine
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port()));
        System.setProperty("server.url", url());
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject data() {
        return data;
    }

    /** A part's seed file (a resource beside this class), parsed. */
    public static JsonObject seed(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Adds each top-level entry of a part's seed file to the state. */
    public void addSeeds(JsonObject seed) {
        addSeeds(data, seed);
    }

    /** Adds each top-level entry of a seed file to this part of the state. */
    public static void addSeeds(JsonObject into, JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
    }

    /** A field as text: "" when it is missing or null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Adds a route: a part of the replacement answers the calls under this name. */
    public void on(String route, Function<Request, Object> handler) {
        routes.put(route, handler);
    }

    /** A stored file (uploaded, or seeded under files/), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** Stores a file and returns the path it is served under (after NJ_Upload/). */
    public synchronized String store(String name, byte[] content) {
        String path = "upload/" + (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, content);
        return path;
    }

    /** One call: its form fields (query, urlencoded body, multipart text parts), files, raw body and headers. */
    public static class Request extends HashMap<String, String> {
        public String path;
        public String method;
        public byte[] body;
        public Map<String, String> headers = new HashMap<>();
        /** Multipart file parts: field name to (file name, bytes); a repeated field name gets "#2", "#3"... */
        public Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();
    }

    /** The upload service: stores the part "Filedata" and answers the path it is served under. */
    private Object upload(Request r) {
        Map.Entry<String, byte[]> f = r.files.get("Filedata");
        if (f == null) {
            JsonObject e = new JsonObject();
            e.addProperty("code", "20");
            return e;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "10");
        reply.add("data", obj("URL", new com.google.gson.JsonPrimitive(store(f.getKey(), f.getValue()))));
        return reply;
    }

    private Object contentList(Request p) {
        String cid = p.get("CID");
        JsonArray all = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("news")) {
            if (cid == null || cid.equals(e.getAsJsonObject().get("CID").getAsString())) {
                all.add(e);
            }
        }
        return ok(page(all, p));
    }

    /** One page of a list: {dataList, totalPage, currentPage} from currentPage/showCount (1-based). */
    public static JsonObject page(JsonArray all, Map<String, String> p) {
        int page = Math.max(1, intParam(p, "currentPage", 1));
        int size = Math.max(1, intParam(p, "showCount", 10));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject r = obj("dataList", rows);
        r.addProperty("totalPage", (all.size() + size - 1) / size);
        r.addProperty("currentPage", page);
        return r;
    }

    public static int intParam(Map<String, String> p, String name, int def) {
        try {
            return Integer.parseInt(p.get(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** The NJ_Stnet envelope. */
    public static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("code", "10");
        r.add("data", data);
        return r;
    }

    static String route(String path) {
        int i = path.indexOf("/mobileLiveHandle/");
        if (i >= 0) {
            return "live/" + path.substring(i + "/mobileLiveHandle/".length());
        }
        i = path.indexOf("/mobile/");
        if (i >= 0) {
            return "mobile/" + path.substring(i + "/mobile/".length());
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String route = route(ex.getRequestURI().getPath());
            synchronized (this) {
                requests.add(route);
            }
            Request params = new Request();
            params.path = ex.getRequestURI().getPath();
            params.method = ex.getRequestMethod();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                params.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            params.body = body;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(type, body, params);
            }
            if (route.startsWith("NJ_Upload/") && !routes.containsKey(route)) {
                sendFile(ex, route.substring("NJ_Upload/".length()));
                return;
            }
            if (params.path.startsWith("//mobile/") && !routes.containsKey(route)) { // the log media hosts' address of a stored file
                sendFile(ex, route.substring("mobile/".length()));
                return;
            }
            Function<Request, Object> h = routes.get(route.startsWith("api/") ? "api" : route);
            if (h == null) {
                send(ex, 404, "{\"success\":false,\"code\":\"404\"}");
                return;
            }
            Object reply;
            synchronized (this) {
                reply = h.apply(params);
            }
            send(ex, 200, reply instanceof String ? (String) reply : GSON.toJson(reply));
        } catch (RuntimeException e) {
            send(ex, 500, "{\"success\":false,\"code\":\"500\"}");
        }
    }

    private void sendFile(HttpExchange ex, String path) throws IOException {
        byte[] b;
        synchronized (this) {
            b = files.get(path);
            if (b == null) {
                try (InputStream in = BackendServer.class.getResourceAsStream("files/" + path)) {
                    b = in == null ? null : readAll(in);
                }
                if (b != null) {
                    files.put(path, b);
                }
            }
        }
        if (b == null) {
            send(ex, 404, "{\"success\":false,\"code\":\"404\"}");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: text parts become fields, parts with a file name become files. */
    static void parseMultipart(String type, byte[] body, Request into) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(text.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (name != null && fileName != null) {
                String key = name;
                for (int i = 2; into.files.containsKey(key); i++) {
                    key = name + "#" + i;
                }
                into.files.put(key, new java.util.AbstractMap.SimpleEntry<>(fileName, content));
            } else if (name != null) {
                into.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
