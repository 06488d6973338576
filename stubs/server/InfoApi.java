// Stand-in for the app's server, written for this project: notice popup, interest tags, voucher badge, BT block, feedback.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * common/notice, selectCate/getData + save, general, typeGeneral, feedback. Data: seed/info.json (notices, tags,
 * type_general). A member sees each notice once; a rejected trade or rebate of the member comes first (once).
 * Interest tags are kept per member and per device (oaid, else imei). Feedback is kept in the area "feedback".
 */
final class InfoApi {

    private InfoApi() {
    }

    static void register(StubServer s) {
        s.route("v3/base/common/notice", req -> notice(s, req));
        s.route("v3/base/selectCate/getData", req -> tags(s, req));
        s.route("v3/base/selectCate/save", req -> saveTags(s, req));
        s.route("v3/general", req -> general(s, req));
        s.route("v3/typeGeneral", req -> typeGeneral(s, req));
        s.route("v3/base/feedback", req -> feedback(s, req));
    }

    private static JsonObject info(StubServer s) {
        return s.seedObj("info.json");
    }

    /**
     * reject: the member's first rejection (trade, then rebate) not shown yet, else {content: null}; notice: the first
     * running notice the member has not seen (marked seen only when no rejection is shown, as the app shows one).
     */
    private static JsonObject notice(StubServer s, Req req) {
        Member m = req.member();
        JsonObject reject = m == null ? null : TradeApi.unseenRejection(s, m);
        if (reject == null && m != null) {
            reject = RebateApi.unseenRejection(s, m);
        }
        boolean shown = reject == null;
        if (reject == null) {
            reject = Json.obj("content", null, "link_info", link("", ""));
        }
        JsonObject notice = Json.obj("type", "1", "content", null, "link_info", link("", ""));
        Set<String> seen = m == null ? new LinkedHashSet<>() : GameApi.set(m, "seenNotices");
        for (JsonElement e : Json.arrOf(info(s), "notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!StartApi.active(s, n) || seen.contains(Json.str(n, "id"))) {
                continue;
            }
            if (shown) {
                seen.add(Json.str(n, "id"));
            }
            notice = Json.obj(
                    "id", Json.str(n, "id"),
                    "type", Json.str(n, "type"),
                    "content", Json.obj("title", Json.str(n, "title"), "desc", Json.str(n, "desc"),
                            "button", Json.str(n, "button"), "image", Json.str(n, "image")),
                    "link_info", link(Json.str(n, "link_route"), Json.str(n, "link_value")));
            break;
        }
        return Json.obj("reject", reject, "notice", notice);
    }

    static JsonObject link(String route, String value) {
        return Json.obj("link_route", route, "link_value", value);
    }

    // ---------------------------------------------------------------- interest tags

    private static Map<String, List<String>> deviceTags(StubServer s) {
        return s.area("deviceTags", HashMap::new);
    }

    private static String device(Req req) {
        return req.str("oaid", "imei");
    }

    /** All tags; select = chosen by the member (member_id) or the device (oaid/imei) when the request names one. */
    private static Object tags(StubServer s, Req req) {
        Member m = req.member();
        List<String> chosen = m != null ? m.data("interestTags", ArrayList::new)
                : deviceTags(s).getOrDefault(device(req), new ArrayList<>());
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arrOf(info(s), "tags")) {
            JsonObject t = e.getAsJsonObject();
            out.add(Json.obj("id", Json.str(t, "id"), "name", Json.str(t, "name"),
                    "select", chosen.contains(Json.str(t, "id"))));
        }
        return out;
    }

    /** tags "3,7," (ids, trailing comma); 1..max_tags known ids; kept for the member and the device. */
    private static Object saveTags(StubServer s, Req req) {
        Set<String> known = new LinkedHashSet<>();
        for (JsonElement e : Json.arrOf(info(s), "tags")) {
            known.add(Json.str(e.getAsJsonObject(), "id"));
        }
        List<String> ids = new ArrayList<>();
        for (String id : req.str("tags").split(",")) {
            String t = id.trim();
            if (t.isEmpty() || ids.contains(t)) {
                continue;
            }
            if (!known.contains(t)) {
                throw new ApiError("标签不存在: " + t);
            }
            ids.add(t);
        }
        if (ids.isEmpty()) {
            throw new ApiError("请至少选择一项");
        }
        int max = Json.integer(info(s), "max_tags", 3);
        if (ids.size() > max) {
            throw new ApiError("最多选择" + max + "项");
        }
        Member m = req.member();
        String dev = device(req);
        if (m == null && dev.isEmpty()) {
            throw new ApiError("缺少设备标识");
        }
        if (m != null) {
            List<String> mine = m.data("interestTags", ArrayList::new);
            mine.clear();
            mine.addAll(ids);
        }
        if (!dev.isEmpty()) {
            deviceTags(s).put(dev, new ArrayList<>(ids));
        }
        return Json.obj("tags", Json.arr(ids));
    }

    // ---------------------------------------------------------------- vouchers badge, BT block

    /** valid_voucher: vouchers claimable now (for the member when one is named); list: those vouchers. */
    private static Object general(StubServer s, Req req) {
        JsonArray list = GiftVoucherApi.claimableVouchers(s, req.member());
        return Json.obj("valid_voucher", list.size(), "voucher", GiftVoucherApi.activeVoucherCount(s),
                "list", list, "paginated", StubServer.paginated(list.size(), list.size(), false));
    }

    /** The curated block of a zone (type "BT" default); a game_info recommendation takes the game's name and image. */
    private static Object typeGeneral(StubServer s, Req req) {
        String type = req.str("type").isEmpty() ? "BT" : req.str("type");
        JsonObject all = Json.objOf(info(s), "type_general");
        if (!all.has(type)) {
            throw new ApiError("未知类型: " + type);
        }
        JsonObject block = all.getAsJsonObject(type);
        JsonObject top = Json.objOf(block, "recommend_top");
        String name = Json.str(top, "name");
        String intro = Json.str(top, "info");
        String img = Json.str(top, "img");
        if ("game_info".equals(Json.str(top, "type"))) {
            JsonObject g = GameApi.requireGame(s, Json.str(top, "value"));
            JsonObject game = GameApi.game(s, g, req.member());
            name = name.isEmpty() ? Json.str(game, "game_name") : name;
            intro = intro.isEmpty() ? Json.str(game, "introduction") : intro;
            img = img.isEmpty() ? Json.str(game, "game_icon") : img;
        }
        JsonArray acts = new JsonArray();
        for (JsonElement e : Json.arrOf(block, "activity_top")) {
            JsonObject a = e.getAsJsonObject();
            acts.add(Json.obj("img", Json.str(a, "img"), "type", Json.str(a, "type"), "value", Json.str(a, "value")));
        }
        return Json.obj(
                "recommend_top", Json.obj("type", Json.str(top, "type"), "title", Json.str(top, "title"), "name", name,
                        "info", intro, "value", Json.str(top, "value"), "img", img, "btn", Json.str(top, "btn")),
                "activity_top", acts);
    }

    // ---------------------------------------------------------------- feedback

    /**
     * JSON or multipart: content (required, at most 500), game_id (optional, must exist), phone, qq, tags, source, game_name and phone_type (the complaint form's subject and target),
     * pictures as uploaded files (any part name) and/or URLs (pics|images|pic_list, JSON array or comma list).
     */
    private static Object feedback(StubServer s, Req req) {
        Member m = req.member();
        String content = req.str("content");
        if (content.isEmpty()) {
            throw new ApiError("请填写反馈内容");
        }
        if (content.length() > 500) {
            throw new ApiError("反馈内容不能超过500字");
        }
        String gameId = req.str("game_id", "gameid");
        if (!gameId.isEmpty() && !gameId.equals("0")) {
            gameId = Json.str(GameApi.requireGame(s, gameId), "game_id");
        }
        String phone = req.str("phone", "mobile");
        if (!phone.isEmpty() && !phone.matches(AccountApi.PHONE)) {
            throw new ApiError("手机号格式不正确");
        }
        String qq = req.str("qq");
        if (!qq.isEmpty() && !qq.matches("\\d{5,12}")) {
            throw new ApiError("QQ号格式不正确");
        }
        JsonArray pics = storePictures(s, req, "feedback", 9);
        for (String key : new String[] {"pics", "images", "pic_list", "image_urls"}) {
            for (String url : listValue(req, key)) {
                pics.add(url);
            }
        }
        List<JsonObject> all = s.area("feedback", ArrayList::new);
        JsonObject fb = Json.obj(
                "id", s.nextId("feedback", 1),
                "member_id", m == null ? "" : m.id,
                "game_id", gameId,
                "content", content,
                "phone", phone,
                "qq", qq,
                "tags", Json.arr(listValue(req, "tags")),
                "source", req.str("source"),
                "game_name", req.str("game_name"),
                "phone_type", req.str("phone_type"),
                "pics", pics,
                "time", String.valueOf(s.now()));
        all.add(fb);
        return Json.obj("id", Json.str(fb, "id"), "pic_list", pics);
    }

    /** Every uploaded file of the request, checked to be an image and stored under /files/upload/kind/. */
    static JsonArray storePictures(StubServer s, Req req, String kind, int max) {
        List<Req.Part> parts = req.allFiles();
        if (parts.size() > max) {
            throw new ApiError("图片最多" + max + "张");
        }
        JsonArray urls = new JsonArray();
        for (Req.Part p : parts) {
            if (p.bytes.length == 0 || !AccountApi.isImage(p.bytes)) {
                throw new ApiError("只能上传图片");
            }
            if (p.bytes.length > 5 * 1024 * 1024) {
                throw new ApiError("图片不能超过5M");
            }
            urls.add(s.url(s.files().store(kind, p.filename, p.contentType, p.bytes)));
        }
        return urls;
    }

    /** A list value: a JSON array, a JSON-encoded array, or a comma list. */
    static List<String> listValue(Req req, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = req.json().get(key);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonPrimitive()) {
            String t = e.getAsString().trim();
            if (t.startsWith("[")) {
                try {
                    e = Json.parse(t);
                } catch (RuntimeException ex) {
                    throw new ApiError("参数格式错误: " + key);
                }
            } else {
                for (String v : t.split(",")) {
                    if (!v.trim().isEmpty()) {
                        out.add(v.trim());
                    }
                }
                return out;
            }
        }
        if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                if (!Json.text(v).trim().isEmpty()) {
                    out.add(Json.text(v).trim());
                }
            }
        }
        return out;
    }
}
