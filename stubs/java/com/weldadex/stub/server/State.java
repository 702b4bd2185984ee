// Backend stand-in: the in-memory state of the stand-in server (accounts, tokens, codes, records,
// stored files), loaded from stubs/seed.json at start.
package com.weldadex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

/** Everything the server knows. Handlers run one at a time under this object's lock. */
public class State {

    final SecureRandom random = new SecureRandom();
    final KeyPair keyPair;
    String baseUrl;

    /** Collections by name ("drivers", "goods", "waybills", "payees", ...), each a list of records. */
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** The seed's single objects and lists that aren't tables (version, cities, banks ...). */
    final JsonObject seed;
    /** token -> driverId */
    final Map<String, String> tokens = new HashMap<>();
    /** "sms:phone" / "captcha:phone" -> latest code not yet used. */
    final Map<String, String> outbox = new HashMap<>();
    /** Stored uploads and made PDFs: path below the host -> bytes. */
    final Map<String, StubServer.Raw> files = new HashMap<>();
    private long nextId = 1000;

    State(JsonObject seed) {
        this.seed = seed;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024, random);
            keyPair = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    if (el.isJsonObject()) list.add(el.getAsJsonObject().deepCopy());
                }
                tables.put(e.getKey(), list);
            }
        }
        // the published release's package, at the address the version record gives
        String apk = str(seed.getAsJsonObject("version"), "appUrl");
        files.put(apk, new StubServer.Raw("application/vnd.android.package-archive", ("release " + apk).getBytes(StandardCharsets.UTF_8)));
    }

    /** The records of one collection (made empty on first use). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of a collection whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : table(table)) {
            if (value.equals(str(o, field))) return o;
        }
        return null;
    }

    JsonObject need(String table, String field, String value, String what) throws StubServer.Fail {
        JsonObject o = find(table, field, value);
        if (o == null) throw new StubServer.Fail(what + "不存在");
        return o;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** Decrypts a password the app encrypted with the public key (RSA/ECB/PKCS1Padding, Base64). */
    String decrypt(String b64) throws StubServer.Fail {
        if (b64 == null) throw new StubServer.Fail("密码不能为空");
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64.trim())), "UTF-8");
        } catch (Exception e) {
            throw new StubServer.Fail("密码解密失败");
        }
    }

    /** The driver of a token, or the "log in again" refusal. */
    JsonObject driverByToken(String token) throws StubServer.Fail {
        String id = token == null ? null : tokens.get(token);
        JsonObject d = id == null ? null : find("drivers", "driverId", id);
        if (d == null) throw new StubServer.Fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        return d;
    }

    String issueToken(JsonObject driver) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, str(driver, "driverId"));
        return t;
    }

    /** Makes a random numeric code of the given length. */
    String code(int len) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** Checks and uses up a code from the outbox. */
    void useCode(String key, String given, String what) throws StubServer.Fail {
        String c = outbox.get(key);
        if (c == null) throw new StubServer.Fail(2, what + "已失效，请重新获取");
        if (!c.equalsIgnoreCase(given == null ? "" : given.trim())) throw new StubServer.Fail(3, what + "错误");
        outbox.remove(key);
    }

    /** Stores bytes under a new path and returns the path (relative to the picture host). */
    String store(String prefix, String fileName, String type, byte[] bytes) {
        String safe = fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = prefix + "/" + newId() + "_" + safe;
        files.put(path, new StubServer.Raw(type, bytes));
        return path;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String field) {
        if (o == null) return null;
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String field, int def) {
        String s = str(o, field);
        try {
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** One page of records in the OrderListVo shape: pageNo, pageSize, pages, total, list. */
    static JsonObject page(List<JsonObject> all, int pageNo, int pageSize) {
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 10;
        JsonArray list = new JsonArray();
        for (long i = (long) (pageNo - 1) * pageSize; i < Math.min(all.size(), (long) pageNo * pageSize); i++) list.add(all.get((int) i));
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", pageNo);
        p.addProperty("pageSize", pageSize);
        p.addProperty("pages", (int) (((long) all.size() + pageSize - 1) / pageSize));
        p.addProperty("total", all.size());
        p.add("list", list);
        return p;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
