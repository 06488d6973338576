// Stand-in for the app's server, written for this project: one parsed API request (JSON, multipart or form body).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A request as the handlers see it. All body fields (JSON keys, multipart text parts, form fields, query
 * parameters, and the fields of a decoded {@code data} envelope) end up in {@link #body}; uploaded files in
 * {@link #files}. Readers never fail on missing keys.
 */
public class Req {

    /** One multipart part that carried a file name. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final StubServer server;
    /** Path suffix starting at {@code v3/} (the routing key). */
    public final String api;
    public final String method;
    /** Header names in lower case, first value. */
    public final Map<String, String> headers;
    public final byte[] rawBody;
    public final JsonObject body = new JsonObject();
    public final Map<String, List<Part>> files = new LinkedHashMap<>();

    Req(StubServer server, String api, String method, Map<String, String> headers, String query, byte[] rawBody) {
        this.server = server;
        this.api = api;
        this.method = method;
        this.headers = headers;
        this.rawBody = rawBody == null ? new byte[0] : rawBody;
        parseForm(query);
        parseBody();
        JsonElement data = body.get("data");
        if (data != null && data.isJsonPrimitive()) {
            JsonObject decoded = decodeEnvelope(data.getAsString());
            if (decoded != null) {
                for (Map.Entry<String, JsonElement> e : decoded.entrySet()) {
                    body.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    // ---------------------------------------------------------------- readers

    public boolean has(String key) {
        return body.has(key) && !body.get(key).isJsonNull();
    }

    /** First non-empty value among the keys (aliases), or "". */
    public String str(String... keys) {
        for (String k : keys) {
            String v = Json.str(body, k).trim();
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    public int integer(String key, int def) {
        return Json.integer(body, key, def);
    }

    public JsonObject json() {
        return body;
    }

    public String header(String name) {
        String v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v;
    }

    /** First uploaded file among the part names, or null. */
    public Part file(String... names) {
        for (String n : names) {
            List<Part> l = files.get(n);
            if (l != null && !l.isEmpty()) {
                return l.get(0);
            }
        }
        return null;
    }

    public List<Part> allFiles() {
        List<Part> all = new ArrayList<>();
        for (List<Part> l : files.values()) {
            all.addAll(l);
        }
        return all;
    }

    // ---------------------------------------------------------------- member / session

    /** {@code member_id} of the body, else the member of a {@code token} body key or header; "" when none. */
    public String memberId() {
        String id = str("member_id");
        if (!id.isEmpty()) {
            return id;
        }
        String token = str("token");
        if (token.isEmpty()) {
            token = header("token");
        }
        Member m = token.isEmpty() ? null : server.memberByToken(token);
        return m == null ? "" : m.id;
    }

    /** The calling member, or null for a guest / unknown id. */
    public Member member() {
        String id = memberId();
        return id.isEmpty() ? null : server.member(id);
    }

    /** The calling member; a "not logged in" failure (code -1) when there is none. */
    public Member requireMember() {
        Member m = member();
        if (m == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        }
        return m;
    }

    // ---------------------------------------------------------------- paging

    /**
     * The request's paging: key {@code pagination} as an object or a JSON-encoded string, reading {@code page}
     * and the first of {@code count|size|limit|page_size|pagesize|num}; top-level {@code page}/{@code size}
     * work too. Defaults page 1, size {@code defSize}; {@link Page#present} says whether any was sent.
     */
    public Page page(int defSize) {
        JsonObject p = null;
        JsonElement e = body.get("pagination");
        if (e != null && e.isJsonObject()) {
            p = e.getAsJsonObject();
        } else if (e != null && e.isJsonPrimitive()) {
            try {
                JsonElement parsed = Json.parse(e.getAsString());
                if (parsed.isJsonObject()) {
                    p = parsed.getAsJsonObject();
                }
            } catch (JsonParseException ignored) {
                // a plain string: no paging
            }
        }
        boolean present = p != null;
        if (p == null) {
            p = body;
        }
        int page = Json.integer(p, "page", 1);
        int size = -1;
        for (String k : new String[] {"count", "size", "limit", "page_size", "pagesize", "pageSize", "num"}) {
            size = Json.integer(p, k, -1);
            if (size > 0) {
                break;
            }
        }
        if (size <= 0) {
            size = defSize;
        }
        if (page < 1) {
            page = 1;
        }
        return new Page(page, size, present || body.has("page"));
    }

    // ---------------------------------------------------------------- parsing

    private void parseBody() {
        String ct = header("content-type").toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            parseMultipart(header("content-type"));
            return;
        }
        String text = new String(rawBody, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text);
            return;
        }
        if (text.isEmpty()) {
            return;
        }
        JsonElement e;
        try {
            e = Json.parse(text);
        } catch (JsonParseException | IllegalStateException ex) {
            throw new ApiError("请求格式错误: 不是合法的 JSON (" + shortMsg(ex) + ")");
        }
        if (e.isJsonNull()) {
            return;
        }
        if (!e.isJsonObject()) {
            throw new ApiError("请求格式错误: 需要 JSON 对象");
        }
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            body.add(en.getKey(), en.getValue());
        }
    }

    private static String shortMsg(Exception ex) {
        String m = String.valueOf(ex.getMessage());
        return m.length() > 120 ? m.substring(0, 120) : m;
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = urlDecode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : urlDecode(pair.substring(eq + 1));
            addField(k, v);
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Repeated field names become arrays; the last plain value also stays readable through {@link #str}. */
    private void addField(String name, String value) {
        JsonElement old = body.get(name);
        if (old == null) {
            body.addProperty(name, value);
        } else if (old.isJsonArray()) {
            old.getAsJsonArray().add(value);
        } else {
            JsonArray a = new JsonArray();
            a.add(old);
            a.add(new JsonPrimitive(value));
            body.add(name, a);
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String t = piece.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = t.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() >= 2) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null || boundary.isEmpty()) {
            throw new ApiError("请求格式错误: multipart 缺少 boundary");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(rawBody, delim, 0);
        if (pos < 0) {
            throw new ApiError("请求格式错误: multipart 内容不完整");
        }
        while (true) {
            int start = pos + delim.length;
            if (start + 1 < rawBody.length && rawBody[start] == '-' && rawBody[start + 1] == '-') {
                return; // closing delimiter
            }
            // skip the CRLF after the delimiter
            if (start + 1 < rawBody.length && rawBody[start] == '\r' && rawBody[start + 1] == '\n') {
                start += 2;
            } else if (start < rawBody.length && rawBody[start] == '\n') {
                start += 1;
            }
            int next = indexOf(rawBody, delim, start);
            if (next < 0) {
                throw new ApiError("请求格式错误: multipart 缺少结束分隔符");
            }
            int end = next;
            // the part ends before the CRLF that precedes the next delimiter
            if (end >= 2 && rawBody[end - 2] == '\r' && rawBody[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && rawBody[end - 1] == '\n') {
                end -= 1;
            }
            readPart(start, Math.max(start, end));
            pos = next;
        }
    }

    private void readPart(int from, int to) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(rawBody, sep, from);
        int bodyStart;
        if (h < 0 || h > to) {
            byte[] sep2 = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            h = indexOf(rawBody, sep2, from);
            if (h < 0 || h > to) {
                throw new ApiError("请求格式错误: multipart 分段缺少头部");
            }
            bodyStart = h + 2;
        } else {
            bodyStart = h + 4;
        }
        String head = new String(rawBody, from, h - from, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        String partType = "application/octet-stream";
        for (String line : head.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String hn = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String hv = line.substring(colon + 1).trim();
            if (hn.equals("content-disposition")) {
                name = dispositionParam(hv, "name");
                filename = dispositionParam(hv, "filename");
            } else if (hn.equals("content-type")) {
                partType = hv;
            }
        }
        if (name == null) {
            return;
        }
        byte[] content = new byte[Math.max(0, to - bodyStart)];
        System.arraycopy(rawBody, bodyStart, content, 0, content.length);
        if (filename != null) {
            List<Part> l = files.get(name);
            if (l == null) {
                l = new ArrayList<>();
                files.put(name, l);
            }
            l.add(new Part(name, filename, partType, content));
        } else {
            addField(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String dispositionParam(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq < 0) {
                continue;
            }
            if (t.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = t.substring(eq + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- the "data" envelope

    /**
     * The app's {@code data} envelope: a random prefix (5 characters in practice) followed by base64 of a JSON
     * object. Tries prefix length 5 first, then 0..16. Returns null when nothing decodes to a JSON object.
     */
    public static JsonObject decodeEnvelope(String data) {
        if (data == null) {
            return null;
        }
        String s = data.replaceAll("\\s", "");
        List<Integer> tries = new ArrayList<>();
        tries.add(5);
        for (int i = 0; i <= 16; i++) {
            if (i != 5) {
                tries.add(i);
            }
        }
        for (int n : tries) {
            if (n > s.length()) {
                break;
            }
            String text = base64Text(s.substring(n));
            if (text == null) {
                continue;
            }
            text = text.trim();
            if (!text.startsWith("{")) {
                continue;
            }
            try {
                JsonElement e = Json.parse(text);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (JsonParseException | IllegalStateException ignored) {
                // try the next prefix length
            }
        }
        return null;
    }

    /**
     * A prefixed base64 text (as the app sends the phone in getVerifyCode): the decoded text for the first prefix
     * length (5, then 0..16) whose decoded value satisfies {@code digitsOnly} (all digits), else null.
     */
    public static String decodePrefixedDigits(String value) {
        if (value == null) {
            return null;
        }
        String s = value.replaceAll("\\s", "");
        List<Integer> tries = new ArrayList<>(Collections.singletonList(5));
        for (int i = 0; i <= 16; i++) {
            if (i != 5) {
                tries.add(i);
            }
        }
        for (int n : tries) {
            if (n > s.length()) {
                break;
            }
            String text = base64Text(s.substring(n));
            if (text != null && text.matches("\\d{5,15}")) {
                return text;
            }
        }
        return null;
    }

    /** Standard or URL-safe base64, padding optional; null when it is not base64 of UTF-8 text. */
    static String base64Text(String s) {
        if (s.isEmpty()) {
            return null;
        }
        String t = s;
        while (t.endsWith("=")) {
            t = t.substring(0, t.length() - 1);
        }
        if (t.length() % 4 == 1) {
            return null;
        }
        try {
            byte[] b;
            if (t.indexOf('-') >= 0 || t.indexOf('_') >= 0) {
                b = Base64.getUrlDecoder().decode(t);
            } else {
                b = Base64.getDecoder().decode(pad(t));
            }
            return new String(b, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String pad(String t) {
        StringBuilder sb = new StringBuilder(t);
        while (sb.length() % 4 != 0) {
            sb.append('=');
        }
        return sb.toString();
    }

    /** Paging of a request (1-based page). */
    public static class Page {
        public final int page;
        public final int size;
        /** Whether the request carried any paging key. */
        public final boolean present;

        public Page(int page, int size, boolean present) {
            this.page = page;
            this.size = size;
            this.present = present;
        }
    }
}
