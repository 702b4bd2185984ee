// Backend stand-in: the platform's server, which can't be had. A small HTTP server on the loopback
// address (JDK com.sun.net.httpserver) serving the app's Retrofit API methods over in-memory state seeded
// from stubs/seed.json. Every reply is computed from that state and the request.
package com.weldadex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Starts the server and turns each HTTP request into one call of a handler named after the API
 * method (the last segment of the path that has a handler). Replies use the app's envelope
 * {"code", "msg", "data"}: code 0 is success.
 */
public class StubServer {

    public static final int OK = 0;
    public static final int FAIL = 1;
    /** Code for a missing or unknown token: the app's observers treat it as "log in again". */
    public static final int TOKEN_INVALID = 401;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static String baseUrl;
    private static State state;

    /**
     * Starts the server on a free port (once) and returns its base URL, ending in "/". A later call
     * keeps the port and starts again from the seed, so each test class sees the same records.
     */
    public static synchronized String start() {
        try {
            if (server != null) {
                state = new State(loadSeed());
                state.baseUrl = baseUrl;
                System.setProperty("logis.host", baseUrl);
                return baseUrl;
            }
            state = new State(loadSeed());
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer s = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
            String host = loopback.getHostAddress();
            baseUrl = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + s.getAddress().getPort() + "/";
            state.baseUrl = baseUrl;
            // the app's one setting for its backend (read by com.weldadex.network.config.NetworkConfig)
            System.setProperty("logis.host", baseUrl);
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        baseUrl = null;
        state = null;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The server's state, for tests that read the outbox or the records. */
    public static State state() {
        return state;
    }

    /** The latest SMS code sent to this phone, or null. */
    public static String lastSms(String phone) {
        return state == null ? null : state.outbox.get("sms:" + phone);
    }

    /** The latest captcha made for this phone ("" for a captcha asked without a phone), or null. */
    public static String lastCaptcha(String phone) {
        return state == null ? null : state.outbox.get("captcha:" + (phone == null ? "" : phone));
    }

    /** The platform's side: settles an unloaded waybill (the app has no call for it). */
    public static void settle(String waybillId) {
        synchronized (state) {
            try {
                WaybillHandlers.settle(state, waybillId);
            } catch (Fail f) {
                throw new IllegalStateException(f.getMessage());
            }
        }
    }

    /**
     * The platform's side: audits a driver's certification, a vehicle or a trailer ("drivers",
     * "vehicles", "trailers" and its id): auditStatus 2 passed, 3 rejected with the reason.
     */
    public static void audit(String table, String id, boolean passed, String rejectReason) {
        String idField = table.equals("drivers") ? "driverId" : table.equals("vehicles") ? "truckId" : "trailerId";
        synchronized (state) {
            JsonObject o = state.find(table, idField, id);
            if (o == null) throw new IllegalStateException(table + " " + id + " 不存在");
            o.addProperty("auditStatus", passed ? 2 : 3);
            if (passed) o.remove("rejectReason");
            else o.addProperty("rejectReason", rejectReason);
        }
    }

    private static JsonObject loadSeed() throws IOException {
        String p = System.getProperty("stub.seed", "stubs/seed.json");
        Path path = Paths.get(p);
        if (!Files.exists(path)) {
            // tests may run from another directory: look upwards for stubs/seed.json
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null && !Files.exists(dir.resolve(p))) dir = dir.getParent();
            if (dir != null) path = dir.resolve(p);
        }
        return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            Req req = Req.parse(ex);
            String path = ex.getRequestURI().getPath().substring(1);
            Raw file;
            synchronized (state) {
                file = state.files.get(path);
            }
            if (file != null) {
                ex.getResponseHeaders().set("Content-Type", file.type);
                ex.sendResponseHeaders(200, file.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file.bytes);
                }
                return;
            }
            String[] segs = ex.getRequestURI().getPath().split("/");
            Handler h = null;
            String name = null;
            // "group/method" first (two groups have a method of the same name), then "method"
            for (int i = segs.length - 1; i >= 0 && h == null; i--) {
                name = segs[i];
                h = i > 0 ? Handlers.ALL.get(segs[i - 1] + "/" + name) : null;
                if (h == null) h = Handlers.ALL.get(name);
            }
            Object result;
            if (h == null) {
                status = 404;
                result = envelope(FAIL, "no such method: " + ex.getRequestURI().getPath(), null);
            } else {
                req.method = name;
                synchronized (state) {
                    try {
                        if (!Handlers.OPEN.contains(name)) req.driver = state.driverByToken(req.token());
                        result = envelope(OK, "成功", toJson(h.handle(state, req)));
                    } catch (Fail f) {
                        result = envelope(f.code, f.getMessage(), null);
                    }
                    // copied under the lock: the answer may hold live records that other calls change
                    if (result instanceof JsonElement) result = ((JsonElement) result).deepCopy();
                }
            }
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                out = ((Raw) result).bytes;
            } else {
                out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(envelope(FAIL, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object envelope(int code, String msg, Object data) {
        if (data instanceof Raw) return data;
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : (JsonElement) data);
        return o;
    }

    private static Object toJson(Object o) {
        if (o == null || o instanceof Raw || o instanceof JsonElement) return o;
        return GSON.toJsonTree(o);
    }

    /** One API method. */
    interface Handler {
        Object handle(State s, Req r) throws Fail;
    }

    /** A refused call: answered with this code and message. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(FAIL, msg);
        }
    }

    /** A reply that is not an envelope (the public key, an image, a PDF). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** The parts of one request: query, form and multipart fields, uploaded files, headers. */
    static class Req {
        String method;
        JsonObject driver;
        final Map<String, String> params = new LinkedHashMap<>();
        final java.util.List<Upload> files = new java.util.ArrayList<>();
        final Map<String, String> headers = new HashMap<>();
        private JsonObject json;

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            for (Map.Entry<String, java.util.List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            form(r.params, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = r.headers.getOrDefault("content-type", "");
            if (ct.startsWith("multipart/")) {
                Multipart.parse(ct, body, r.params, r.files);
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                form(r.params, new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                    if (o.has("json") && o.get("json").isJsonPrimitive()) {
                        r.params.put("json", o.get("json").getAsString());
                    } else if (o.has("json") && o.get("json").isJsonObject()) {
                        r.params.put("json", o.get("json").toString());
                    } else {
                        r.params.put("json", text);
                    }
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) r.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                    }
                } else {
                    r.params.put("body", text);
                }
            }
            return r;
        }

        private static void form(Map<String, String> into, String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
            return bo.toByteArray();
        }

        /** The {"json": ...} parameter as an object (empty when absent). */
        JsonObject json() {
            if (json == null) {
                String s = params.get("json");
                json = s == null || s.trim().isEmpty() || !s.trim().startsWith("{")
                        ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
            }
            return json;
        }

        /** A value by name: from the json parameter first, then from the plain fields. */
        String get(String... names) {
            for (String n : names) {
                JsonElement e = json().get(n);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            for (String n : names) {
                String v = params.get(n);
                if (v != null) return v;
            }
            // one level down, e.g. login's {"wlAccount": {"mobile", "password"}}
            for (Map.Entry<String, JsonElement> o : json().entrySet()) {
                if (!o.getValue().isJsonObject()) continue;
                for (String n : names) {
                    JsonElement e = o.getValue().getAsJsonObject().get(n);
                    if (e != null && e.isJsonPrimitive()) return e.getAsString();
                }
            }
            return null;
        }

        String need(String label, String... names) throws Fail {
            String v = get(names);
            if (v == null || v.trim().isEmpty()) throw new Fail(label + "不能为空");
            return v;
        }

        int getInt(String name, int def) {
            String v = get(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String token() {
            String t = headers.get("token");
            if (t == null) t = headers.get("x-token");
            if (t == null) t = headers.get("accesstoken");
            if (t == null) t = headers.get("authorization");
            if (t == null) t = params.get("token");
            if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
            return t;
        }
    }

    /** One uploaded file. */
    static class Upload {
        final String field;
        final String fileName;
        final String type;
        final byte[] bytes;

        Upload(String field, String fileName, String type, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }
}
