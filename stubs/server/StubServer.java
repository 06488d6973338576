// Stand-in for the app's server, written for this project: HTTP core, routing, envelope, seed and member state.
package server;

/*
 * Adding an area: write server/XxxApi.java with
 *     static void register(StubServer s) { s.route("v3/...", req -> ...); ... }
 * and add ONE line to registerAreas() below:  XxxApi.register(this);
 * Seed data for it goes in stubs/server/seed/xxx.json (read with s.seedObj("xxx.json") / s.seedArr(...)).
 *
 * Run alone:  java -cp <classes>:<gson.jar> server.StubServer <port|0> [seed dir]
 * From tests: StubServer s = StubServer.start(0); s.baseUrl(); ...; s.stop();
 *
 * Replies: HTTP 200 and {"code":1,"status":1,"msg":"ok","data":...} on success; failures (unknown path,
 * malformed body, refused request) are HTTP 200 too with code 0 (or -1 = not logged in) and msg; only an
 * unexpected exception in a handler answers HTTP 500 (with the same envelope).
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final String SEED_RESOURCE = "/server/seed/";

    private final Map<String, Handler> routes = new TreeMap<>();
    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final File seedDir;
    private final FileStore files;
    private final Map<String, JsonElement> seedCache = new HashMap<>();

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, Object> areaState = new HashMap<>();
    private final List<Consumer<Member>> newMemberListeners = new ArrayList<>();
    private long nextMemberId = 10001;

    /** A verification code sent to a phone. */
    public static class SmsCode {
        public final String phone;
        public final String code;
        public final String type;
        public final long expiresAt;

        SmsCode(String phone, String code, String type, long expiresAt) {
            this.phone = phone;
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    /** One page of a list and its {@code paginated} object. */
    public static class Paged {
        public final JsonArray items;
        public final JsonObject paginated;

        Paged(JsonArray items, JsonObject paginated) {
            this.items = items;
            this.paginated = paginated;
        }
    }

    // ================================================================ life cycle

    private StubServer(int port, File seedDir) throws IOException {
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
        this.seedDir = seedDir;
        this.files = new FileStore(seedDir);
        this.executor = Executors.newFixedThreadPool(8, new ThreadFactory() {
            private int n;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server-" + (++n));
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        registerAreas();
        loadMembers();
    }

    /** The area files; one line each (see the comment at the top of this file). */
    private void registerAreas() {
        StartApi.register(this);
        AccountApi.register(this);
        MessageApi.register(this);
        GameApi.register(this);
        HomeBlocksApi.register(this);
        InfoApi.register(this);
        VideoApi.register(this);
        CommentApi.register(this);
        NewsApi.register(this);
        GiftVoucherApi.register(this);
        PointsApi.register(this);
        PayApi.register(this);
        AltApi.register(this);
        TradeApi.register(this);
        RebateApi.register(this);
    }

    /** Starts on 127.0.0.1:{@code port} (0 = any free port) with the seed directory found by {@link #findSeedDir}. */
    public static StubServer start(int port) throws IOException {
        return start(port, findSeedDir(null));
    }

    /** Starts with an explicit seed directory (null: only seed files on the class path are read). */
    public static StubServer start(int port, File seedDir) throws IOException {
        StubServer s = new StubServer(port, seedDir);
        s.http.start();
        s.log("listening on " + s.base + "/ (seed: " + (seedDir == null ? "class path" : seedDir.getPath()) + ")");
        return s;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped " + base);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL ending with "/" (what the app's Retrofit base URL should be). */
    public String baseUrl() {
        return base + "/";
    }

    /** Absolute URL of a path on this server ({@code url("/files/img/a.png")}). */
    public String url(String path) {
        return base + (path.startsWith("/") ? path : "/" + path);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = findSeedDir(args.length > 1 ? args[1] : null);
        StubServer s = start(port, seed);
        System.out.println("StubServer port " + s.port() + " base " + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    /**
     * The seed directory: the given path, else system property {@code stub.seed}, else env {@code STUB_SEED},
     * else {@code stubs/server/seed} under the working directory or one of its parents; null if none exists
     * (then seed files are read from the class path under /server/seed/).
     */
    public static File findSeedDir(String given) {
        List<String> candidates = new ArrayList<>();
        if (given != null) {
            candidates.add(given);
        }
        if (System.getProperty("stub.seed") != null) {
            candidates.add(System.getProperty("stub.seed"));
        }
        if (System.getenv("STUB_SEED") != null) {
            candidates.add(System.getenv("STUB_SEED"));
        }
        for (String c : candidates) {
            File f = new File(c);
            if (f.isDirectory()) {
                return f;
            }
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/seed");
            if (f.isDirectory()) {
                return f;
            }
            dir = dir.getParentFile();
        }
        return null;
    }

    // ================================================================ routing

    /** Registers an endpoint; the key is the path from {@code v3/} on (a leading slash or prefix is dropped). */
    public void route(String path, Handler h) {
        routes.put(apiKey(path), h);
    }

    private static String apiKey(String path) {
        int i = path.indexOf("v3/");
        return i >= 0 ? path.substring(i) : path.replaceFirst("^/+", "");
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path == null) {
                path = "/";
            }
            int v3 = path.indexOf("/v3/");
            if (v3 >= 0) {
                api(ex, path.substring(v3 + 1));
            } else if (path.startsWith("/files/")) {
                file(ex, path);
            } else if (path.equals("/") || path.isEmpty()) {
                send(ex, 200, "text/html; charset=utf-8", index().getBytes(StandardCharsets.UTF_8));
            } else {
                drain(ex);
                String html = WebPages.page(path, ex.getRequestURI().getRawQuery());
                if (html == null) {
                    send(ex, 404, "text/html; charset=utf-8", WebPages.notFound(path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            log("I/O error: " + e);
        } catch (RuntimeException e) {
            log("error: " + e);
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", ("error: " + e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // connection gone
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String apiPath) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        Map<String, String> hdrs = new HashMap<>();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                hdrs.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
        }
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        int status = 200;
        JsonObject envelope;
        synchronized (lock) {
            try {
                if (!method.equals("POST") && !method.equals("GET")) {
                    throw new ApiError("不支持的请求方法: " + method);
                }
                Handler h = routes.get(apiPath);
                if (h == null) {
                    throw new ApiError("接口不存在: " + apiPath);
                }
                Req req = new Req(this, apiPath, method, hdrs, ex.getRequestURI().getRawQuery(), raw);
                envelope = ok(h.handle(req));
            } catch (ApiError e) {
                envelope = fail(e.code(), e.getMessage());
            } catch (Exception e) {
                log("handler error on " + apiPath + ": " + e);
                e.printStackTrace();
                status = 500;
                envelope = fail(ApiError.FAIL, "服务器内部错误: " + e);
            }
        }
        log(method + " " + apiPath + " -> " + Json.str(envelope, "code")
                + (Json.integer(envelope, "code", 0) == 1 ? "" : " " + Json.str(envelope, "msg")));
        send(ex, status, "application/json; charset=utf-8", Json.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    // ================================================================ envelope helpers

    /** Success envelope: code 1, msg "ok", the data (null becomes {}). */
    public static JsonObject ok(Object data) {
        JsonElement d = Json.of(data);
        if (d.isJsonNull()) {
            d = new JsonObject();
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("status", 1);
        o.addProperty("msg", "ok");
        o.add("data", d);
        return o;
    }

    /** Failure envelope with code 0. */
    public static JsonObject fail(String msg) {
        return fail(ApiError.FAIL, msg);
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code);
        o.addProperty("msg", msg == null ? "失败" : msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    // ================================================================ paging

    /** {@code {"total": "N", "count": <page size>, "more": 0|1}} (total as a string). */
    public static JsonObject paginated(int total, int count, boolean more) {
        return Json.obj("total", String.valueOf(total), "count", count, "more", more ? 1 : 0);
    }

    /** One page of {@code all}; without paging in the request the whole list is one page. */
    public static Paged paged(List<? extends JsonElement> all, Req.Page p) {
        int total = all.size();
        int size = p.present ? p.size : Math.max(total, p.size);
        int from = Math.min(total, (p.page - 1) * size);
        int to = Math.min(total, from + size);
        JsonArray items = new JsonArray();
        for (int i = from; i < to; i++) {
            items.add(all.get(i));
        }
        return new Paged(items, paginated(total, size, to < total));
    }

    public static Paged paged(JsonArray all, Req.Page p) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : all) {
            l.add(e);
        }
        return paged(l, p);
    }

    // ================================================================ seed data

    /**
     * A seed file (parsed once, copies handed out). In the text {@code {base}} becomes this server's base URL
     * (no trailing slash) and {@code {now}}, {@code {now+3d}}, {@code {now-2h}}, {@code {now+30m}} become Unix
     * seconds. Missing file: null.
     */
    public JsonElement seed(String name) {
        JsonElement e = seedCache.get(name);
        if (e == null && !seedCache.containsKey(name)) {
            String text = seedText(name);
            if (text != null) {
                try {
                    e = Json.parse(expand(text));
                } catch (JsonParseException ex) {
                    throw new IllegalStateException("seed file " + name + " is not valid JSON: " + ex.getMessage(), ex);
                }
            } else {
                log("seed file " + name + " not found");
            }
            seedCache.put(name, e);
        }
        return e == null ? null : e.deepCopy();
    }

    /** A seed file holding an object ({} when missing). */
    public JsonObject seedObj(String name) {
        JsonElement e = seed(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A seed file holding an array ([] when missing). */
    public JsonArray seedArr(String name) {
        JsonElement e = seed(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private String seedText(String name) {
        if (name.contains("..")) {
            return null;
        }
        try {
            if (seedDir != null) {
                File f = new File(seedDir, name);
                if (f.isFile()) {
                    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                }
            }
            InputStream in = StubServer.class.getResourceAsStream(SEED_RESOURCE + name);
            if (in != null) {
                try {
                    return new String(readAll(in), StandardCharsets.UTF_8);
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            log("cannot read seed " + name + ": " + e);
        }
        return null;
    }

    private static final Pattern NOW = Pattern.compile("\\{now(?:([+-])(\\d+)([dhms]))?\\}");

    private String expand(String text) {
        String t = text.replace("{base}", base);
        Matcher m = NOW.matcher(t);
        StringBuffer sb = new StringBuffer();
        long now = now();
        while (m.find()) {
            long v = now;
            if (m.group(1) != null) {
                long n = Long.parseLong(m.group(2));
                String unit = m.group(3);
                long mul = unit.equals("d") ? 86400L : unit.equals("h") ? 3600L : unit.equals("m") ? 60L : 1L;
                v = m.group(1).equals("+") ? now + n * mul : now - n * mul;
            }
            m.appendReplacement(sb, String.valueOf(v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ================================================================ members and sessions

    private void loadMembers() {
        JsonArray users = seedArr("users.json");
        for (JsonElement e : users) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            String id = Json.str(o, "member_id");
            String name = Json.str(o, "member_name");
            if (id.isEmpty() || name.isEmpty()) {
                continue;
            }
            Member m = new Member(id, name);
            m.apply(o);
            addMember(m);
            long n = Json.toInt(id, 0);
            if (n >= nextMemberId) {
                nextMemberId = n + 1;
            }
        }
    }

    private void addMember(Member m) {
        members.put(m.id, m);
        for (Consumer<Member> l : newMemberListeners) {
            l.accept(m);
        }
    }

    /** Creates a member with a fresh numeric id (listeners of other areas are told). */
    public Member newMember(String name, String password) {
        Member m = new Member(String.valueOf(nextMemberId++), name);
        m.password = password;
        addMember(m);
        return m;
    }

    /** Called for every member created from now on (and for the seed members, loaded after the areas). */
    public void onNewMember(Consumer<Member> listener) {
        newMemberListeners.add(listener);
    }

    public Member member(String id) {
        return id == null ? null : members.get(id);
    }

    public Member memberByName(String name) {
        for (Member m : members.values()) {
            if (m.name.equalsIgnoreCase(name)) {
                return m;
            }
        }
        return null;
    }

    public List<Member> membersByMobile(String mobile) {
        List<Member> l = new ArrayList<>();
        if (mobile == null || mobile.isEmpty()) {
            return l;
        }
        for (Member m : members.values()) {
            if (mobile.equals(m.mobile)) {
                l.add(m);
            }
        }
        return l;
    }

    public List<Member> members() {
        return Collections.unmodifiableList(new ArrayList<>(members.values()));
    }

    /** A new login token for the member (older ones stay valid until {@link #revokeTokens}). */
    public String issueToken(Member m) {
        String t = randomHex(32);
        tokens.put(t, m.id);
        return t;
    }

    public void revokeTokens(Member m) {
        tokens.values().removeIf(id -> id.equals(m.id));
    }

    public Member memberByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : members.get(id);
    }

    // ================================================================ verification codes

    /** Makes, keeps and logs a 6-digit code for the phone (replacing an older one); valid for ttl seconds. */
    public SmsCode sendSms(String phone, String type, long ttlSeconds) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        SmsCode c = new SmsCode(phone, code, type, now() + ttlSeconds);
        smsCodes.put(phone, c);
        log("SMS code for " + phone + " (type " + type + "): " + code);
        return c;
    }

    /** Whether the code is the live one for the phone; a matching code is used up when {@code consume}. */
    public boolean checkSms(String phone, String code, boolean consume) {
        SmsCode c = smsCodes.get(phone);
        if (c == null || c.expiresAt < now() || !c.code.equals(code == null ? "" : code.trim())) {
            return false;
        }
        if (consume) {
            smsCodes.remove(phone);
        }
        return true;
    }

    /** Test access: the live code kept for a phone, or null. */
    public String smsCode(String phone) {
        synchronized (lock) {
            SmsCode c = smsCodes.get(phone);
            return c == null || c.expiresAt < now() ? null : c.code;
        }
    }

    // ================================================================ shared helpers for the areas

    public FileStore files() {
        return files;
    }

    /** Area-wide state kept under a key, made on first use ({@code s.area("gifts", HashMap::new)}). */
    @SuppressWarnings("unchecked")
    public <T> T area(String key, Supplier<T> init) {
        Object o = areaState.get(key);
        if (o == null) {
            o = init.get();
            areaState.put(key, o);
        }
        return (T) o;
    }

    /**
     * Number of vouchers a member can still use (MemberInfo.available_voucher): the member's
     * "receivedVouchers" set (see GameApi) less the used and expired ones (see GiftVoucherApi).
     */
    public int availableVoucherCount(Member m) {
        Object o = m.data.get("receivedVouchers");
        return o instanceof Collection ? GiftVoucherApi.usableCount(this, m) : 0;
    }

    /** Next value of a named counter (first value {@code start}), as text. */
    public String nextId(String counter, long start) {
        long[] n = area("seq:" + counter, () -> new long[] {start - 1});
        return String.valueOf(++n[0]);
    }

    /** The image pair the beans read ({@code {"thumb": url, "source": url}}). */
    public static JsonObject image(String url) {
        return Json.obj("thumb", url, "source", url);
    }

    /** A paged list reply: {@code {key: <page>, "paginated": {...}}}. */
    public static JsonObject pageOf(String key, List<? extends JsonElement> all, Req req, int defSize) {
        Paged p = paged(all, req.page(defSize));
        return Json.obj(key, p.items, "paginated", p.paginated);
    }

    /** Local calendar day of Unix seconds, "yyyy-MM-dd". */
    public static String day(long secs) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(secs * 1000L));
    }

    public String today() {
        return day(now());
    }

    // ================================================================ test access to area state

    /** Test access: marks an unpaid top-up order paid (credits its coins); false when unknown or paid. */
    public boolean markPaid(String orderId) {
        synchronized (lock) {
            return PayApi.markPaid(this, orderId);
        }
    }

    /** Test access: ends the review of a trade listing (on sale, or rejected with the reason). */
    public boolean reviewTrade(String tradeId, boolean approve, String reason) {
        synchronized (lock) {
            return TradeApi.review(this, tradeId, approve, reason);
        }
    }

    /** Test access: ends the review of a rebate application (status "2" done, or "-1" with the remark). */
    public boolean reviewRebate(String rebateId, boolean approve, String remark) {
        synchronized (lock) {
            return RebateApi.review(this, rebateId, approve, remark);
        }
    }

    /** Test access: marks one of a member's vouchers used; false when the member does not hold it. */
    public boolean markVoucherUsed(String memberId, String voucherId) {
        synchronized (lock) {
            Member m = member(memberId);
            return m != null && GiftVoucherApi.markUsed(this, m, voucherId);
        }
    }

    public long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public String randomHex(int len) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < len) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    public String randomAlnum(int len) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public void log(String msg) {
        System.out.println("[stub-server] " + msg);
    }

    // ================================================================ files and pages

    private void file(HttpExchange ex, String path) throws IOException {
        drain(ex);
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        FileStore.Blob b = files.get(path);
        if (b == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Headers h = ex.getResponseHeaders();
        h.set("Accept-Ranges", "bytes");
        h.set("Content-Type", b.contentType);
        String name = path.substring(path.lastIndexOf('/') + 1);
        h.set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        int len = b.bytes.length;
        int from = 0;
        int to = len - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String spec = range.substring(6).trim();
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) {
                    int suffix = Integer.parseInt(spec.substring(1).trim());
                    from = Math.max(0, len - suffix);
                } else if (dash > 0) {
                    from = Integer.parseInt(spec.substring(0, dash).trim());
                    String end = spec.substring(dash + 1).trim();
                    if (!end.isEmpty()) {
                        to = Math.min(len - 1, Integer.parseInt(end));
                    }
                }
                if (from >= len || from > to) {
                    h.set("Content-Range", "bytes */" + len);
                    send(ex, 416, null, new byte[0]);
                    return;
                }
                status = 206;
                h.set("Content-Range", "bytes " + from + "-" + to + "/" + len);
            } catch (NumberFormatException ignored) {
                from = 0;
                to = len - 1;
            }
        }
        byte[] part = new byte[to - from + 1];
        System.arraycopy(b.bytes, from, part, 0, part.length);
        if (method.equals("HEAD")) {
            h.set("Content-Length", String.valueOf(part.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        send(ex, status, null, part);
    }

    private String index() {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>stub server</title>"
                + "</head><body><h1>stand-in server</h1><p>POST " + WebPages.esc(baseUrl()) + "v3/...</p><ul>\n");
        for (String r : routes.keySet()) {
            sb.append("<li>").append(WebPages.esc(r)).append("</li>\n");
        }
        return sb.append("</ul></body></html>\n").toString();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static void drain(HttpExchange ex) throws IOException {
        readAll(ex.getRequestBody());
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
