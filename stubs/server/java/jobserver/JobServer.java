package jobserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Stand-in for the app's job API backend (BuildConfig.HTTP_HOST): an in-memory server on 127.0.0.1 fed by a data file. */
public class JobServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";
    private static final String[] PROFILE = {"name", "sex", "desc", "school", "age", "avatar"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonArray devices = new JsonArray(), appeals = new JsonArray(), messages = new JsonArray();
    private HttpServer server;
    private String host;

    private static class User {
        final JsonObject profile = new JsonObject();
        final Set<String> favourites = new LinkedHashSet<>(), joined = new LinkedHashSet<>();
        String phone;
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private JobServer(String dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        if (data.has("users")) {
            for (JsonElement e : arr("users")) {
                User u = user(str(e, "phone"));
                for (String k : PROFILE) {
                    if (e.getAsJsonObject().has(k)) u.profile.addProperty(k, str(e, k));
                }
            }
        }
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port, a null dataFile means DEFAULT_DATA. */
    public static JobServer start(int port, String dataFile) throws IOException {
        JobServer s = new JobServer(dataFile == null ? DEFAULT_DATA : dataFile);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        s.host = "http://127.0.0.1:" + s.port() + "/";
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last code texted to this phone (the stand-in prints it instead of sending an SMS), or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        JobServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        System.out.println("JobServer listening on " + s.host);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (uploads.containsKey(path)) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "image/jpeg" : type, uploads.get(path));
            } else if (path.startsWith("api/config/")) {
                JsonObject pages = data.getAsJsonObject("agreements");
                String key = path.substring(11);
                if (pages.has(key)) {
                    send(ex, 200, "text/html; charset=utf-8", pages.get(key).getAsString().replace("{host}", host).getBytes(UTF_8));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
            } else if (path.startsWith("api/")) {
                Map<String, String> p = new TreeMap<>();
                Map<String, byte[]> files = new LinkedHashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/")) {
                    multipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
                } else {
                    form(new String(body, UTF_8), p);
                }
                try {
                    checkSign(ex, p);
                    answer(ex, 1, "操作成功", route(path.toLowerCase(), ex, p, files));
                } catch (Fail f) {
                    answer(ex, f.code, f.getMessage(), null);
                }
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer(ex, 0, "服务器错误", null);
        }
    }

    private Object route(String path, HttpExchange ex, Map<String, String> p, Map<String, byte[]> files) {
        switch (path) {
            case "api/index/info": {
                String token = hex();
                JsonObject d = gson.toJsonTree(p).getAsJsonObject();
                d.addProperty("token", token);
                devices.add(d);
                return obj("token", token, "userInfos", obj("id", devices.size(), "chan_id", num(p.get("chan_id")),
                        "chan_click_id", 0, "campagin_id", ""));
            }
            case "api/index/banner":
                return arr("banners");
            case "api/job/position":
                return arr("tags");
            case "api/job/module":
                return arr("modules");
            case "api/job/list": {
                String q = p.getOrDefault("search", ""), tag = p.getOrDefault("position_id", ""), bus = p.getOrDefault("module_id", "");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject j : jobs()) {
                    if ((q.isEmpty() || str(j, "title").contains(q) || str(company(j), "name").contains(q))
                            && (tag.isEmpty() || tag.equals(str(j, "tag"))) && (bus.isEmpty() || bus.equals(str(j, "bus_id")))) {
                        l.add(j);
                    }
                }
                return list(l, p.getOrDefault("page", ""));
            }
            case "api/job/choice": {
                String id = p.getOrDefault("id", "");
                JsonObject f = find("featured", id);
                List<JsonObject> l = new ArrayList<>();
                if (f != null) {
                    for (JsonElement e : f.getAsJsonArray("jobs")) l.add(job(e.getAsString()));
                } else if (find("modules", id) != null) {
                    for (JsonObject j : jobs()) {
                        if (id.equals(str(j, "module"))) l.add(j);
                    }
                } else {
                    throw new Fail(0, "分类不存在");
                }
                return list(l, p.getOrDefault("page", ""));
            }
            case "api/job/choice_list": {
                JsonArray a = new JsonArray(), all = arr("featured");
                int page = num(p.get("page"));
                for (int i = page * 10; i < Math.min(all.size(), page * 10 + 10); i++) {
                    JsonElement e = all.get(i);
                    a.add(obj("id", str(e, "id"), "title", str(e, "title"), "desc", str(e, "desc"), "img", str(e, "img")));
                }
                return a;
            }
            case "api/job/detail": {
                JsonObject j = job(p.get("id")), c = company(j), d = j.deepCopy();
                User u = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("access-token")));
                if (u != null) notFrozen(u);
                String id = str(j, "id");
                JsonArray avatars = new JsonArray();
                for (User o : users.values()) {
                    if (o.joined.contains(id)) {
                        String a = str(o.profile, "avatar");
                        avatars.add(a.isEmpty() ? "{host}img/avatar.png" : a);
                    }
                }
                d.addProperty("company", str(c, "name"));
                d.addProperty("is_favourite", u != null && u.favourites.contains(id) ? "1" : "0");
                d.addProperty("is_join", u != null && u.joined.contains(id) ? "1" : "0");
                d.addProperty("join_num", String.valueOf(avatars.size()));
                d.addProperty("is_copy", "0");
                d.add("user_avatar", avatars);
                d.add("business", obj("bus_id", str(c, "id"), "avatars", str(c, "img"), "company", str(c, "name")));
                return d;
            }
            case "api/job/join": {
                User u = user(ex, false);
                JsonObject j = job(p.get("job_id"));
                if (str(u.profile, "name").isEmpty()) throw new Fail(2, "请先完善个人资料");
                u.joined.add(str(j, "id"));
                return obj("contact", str(j, "contact"), "text", "报名成功");
            }
            case "api/job/collect":
                user(ex, false).favourites.add(str(job(p.get("job_id")), "id"));
                return null;
            case "api/job/delcollect":
                user(ex, false).favourites.remove(p.get("job_id"));
                return null;
            case "api/users/favourite":
                return mine(user(ex, false).favourites);
            case "api/users/join":
                return mine(user(ex, false).joined);
            case "api/login/get_code": {
                String phone = p.getOrDefault("phone", "");
                if (phone.isEmpty() || !md5(phone + p.get("times")).equals(p.get("sing"))) throw new Fail(0, "签名错误");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return null;
            }
            case "api/login/login": {
                String phone = p.getOrDefault("phone", "");
                if (!codes.containsKey(phone) || !codes.get(phone).equals(p.get("code"))) throw new Fail(0, "验证码错误");
                String token = hex();
                tokens.put(token, user(phone));
                return obj("access_token", token);
            }
            case "api/login/verifys":
                throw new Fail(0, "本机号码校验失败，请使用验证码登录");
            case "api/users/info": {
                User u = user(ex, true);
                JsonObject d = obj("id", str(u.profile, "id"));
                for (String k : PROFILE) d.addProperty(k, str(u.profile, k));
                return d;
            }
            case "api/users/update": {
                User u = user(ex, false);
                for (String k : PROFILE) {
                    if (p.containsKey(k)) u.profile.addProperty(k, p.get(k));
                }
                return null;
            }
            case "api/users/avatar": {
                user(ex, true);
                if (files.isEmpty()) throw new Fail(0, "请选择图片");
                Map.Entry<String, byte[]> f = files.entrySet().iterator().next();
                int dot = f.getKey().lastIndexOf('.');
                String name = "upload/" + (uploads.size() + 1) + (dot < 0 ? ".png" : f.getKey().substring(dot).toLowerCase());
                uploads.put(name, f.getValue());
                return obj("data", "{host}" + name);
            }
            case "api/user/config": {
                JsonObject d = data.getAsJsonObject("config").deepCopy();
                JsonArray a = new JsonArray();
                for (JsonElement e : arr("companies")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    int n = 0;
                    for (JsonObject j : jobs()) {
                        if (str(c, "id").equals(str(j, "bus_id"))) n++;
                    }
                    c.addProperty("num", String.valueOf(n));
                    a.add(c);
                }
                d.add("userInfos", a);
                return d;
            }
            case "api/user/getappeal": {
                JsonObject f = frozen(user(ex, true).phone);
                if (f == null) throw new Fail(0, "账号状态正常");
                return f;
            }
            case "api/user/appeal": {
                User u = user(ex, true);
                appeals.add(obj("user_id", str(u.profile, "id"), "uid", p.get("uid"), "content", p.get("content"), "img", p.get("img")));
                return null;
            }
            case "api/users/addswhz":
                user(ex, false);
                messages.add(obj("user_id", p.get("user_id"), "content", p.get("content")));
                return null;
            default:
                throw new Fail(0, "接口不存在");
        }
    }

    private void checkSign(HttpExchange ex, Map<String, String> p) {
        String sign = ex.getRequestHeaders().getFirst("signature");
        Map<String, String> m = new TreeMap<>(p);
        m.put("nonce", ex.getRequestHeaders().getFirst("nonce"));
        m.put("timestamp", ex.getRequestHeaders().getFirst("timestamp"));
        // A GET's api path may carry id (job/detail): the client signs only its own params.
        if (sign == null || !(sign.equals(sign(m)) || m.remove("id") != null && sign.equals(sign(m)))) {
            throw new Fail(0, "签名错误");
        }
    }

    private static String sign(Map<String, String> m) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) {
            b.append(b.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(b.toString());
    }

    private User user(HttpExchange ex, boolean frozenOk) {
        User u = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("access-token")));
        if (u == null) throw new Fail(0, "请先登录");
        if (!frozenOk) notFrozen(u);
        return u;
    }

    private void notFrozen(User u) {
        if (frozen(u.phone) != null) throw new Fail(3, "账号已被冻结");
    }

    private User user(String phone) {
        return users.computeIfAbsent(phone, k -> {
            User u = new User();
            u.phone = k;
            u.profile.addProperty("id", String.valueOf(10001 + users.size()));
            return u;
        });
    }

    private JsonObject frozen(String phone) {
        JsonObject f = find("frozen", phone == null ? "" : phone, "phone");
        return f == null ? null : f.deepCopy();
    }

    private JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    private List<JsonObject> jobs() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr("jobs")) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject job(String id) {
        JsonObject j = find("jobs", String.valueOf(id));
        if (j == null) throw new Fail(0, "岗位不存在或已下架");
        return j;
    }

    private JsonObject company(JsonObject job) {
        JsonObject c = find("companies", str(job, "bus_id"));
        return c == null ? new JsonObject() : c;
    }

    private JsonObject find(String key, String value) {
        return find(key, value, "id");
    }

    private JsonObject find(String key, String value, String field) {
        for (JsonElement e : arr(key)) {
            if (value.equals(str(e, field))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject item(JsonObject j) {
        JsonObject c = company(j);
        return obj("id", str(j, "id"), "title", str(j, "title"), "uid", str(c, "id"), "gsname", str(c, "name"),
                "gsimg", str(c, "img"), "company", str(c, "name"), "ment_type", str(j, "ment_type"), "price", str(j, "price"));
    }

    /** One zero-based page of 10 (all items when page is null) as list and pages.page_total. */
    private JsonObject list(List<JsonObject> l, String page) {
        int p = page == null ? -1 : num(page), total = (l.size() + 9) / 10;
        JsonArray a = new JsonArray();
        for (int i = 0; i < l.size(); i++) {
            if (p < 0 || i / 10 == p) a.add(item(l.get(i)));
        }
        return obj("list", a, "pages", obj("page_total", p < 0 ? Math.min(total, 1) : total));
    }

    private JsonObject mine(Set<String> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) {
            JsonObject j = find("jobs", id);
            if (j != null) l.add(j);
        }
        Collections.reverse(l);
        return list(l, null);
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(String s) {
        try {
            return Math.max(0, Integer.parseInt(s.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    private String hex() {
        return String.format("%032x", new BigInteger(128, random));
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) {
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i), value = part.substring(i + 4, Math.max(i + 4, part.length() - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                files.put(file, value.getBytes(ISO_8859_1));
            } else if (name != null) {
                p.put(name, new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(ISO_8859_1), UTF_8) : null;
    }

    private void answer(HttpExchange ex, int code, String msg, Object d) throws IOException {
        JsonObject o = obj("code", code, "msg", msg);
        if (d != null) o.add("data", d instanceof JsonElement ? (JsonElement) d : gson.toJsonTree(d));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).replace("{host}", host).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** A small two-tone PNG whose colour follows the name, so every image URL answers with a picture. */
    private static byte[] png(String name) throws IOException {
        int w = 120, h = 120, c = name.hashCode() | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int v = (x / 20 + y / 20) % 2 == 0 ? c : c | 0x808080;
                raw.write(v >> 16 & 255);
                raw.write(v >> 8 & 255);
                raw.write(v & 255);
            }
        }
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] b) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(b);
        out.writeBytes(ByteBuffer.allocate(4).putInt(b.length).array());
        out.writeBytes(type.getBytes(ISO_8859_1));
        out.writeBytes(b);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
