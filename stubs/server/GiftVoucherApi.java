// Stand-in for the app's server, written for this project: gift codes and vouchers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Gifts of seed/gifts.json hand out one code of their pool per member (asking again is refused; the code stays under
 * the member's gifts). Vouchers
 * of seed/vouchers.json have a stock; a member claims each once. A member's vouchers are the set
 * "receivedVouchers" (ids, read by GameApi and StubServer.availableVoucherCount) with details in "voucherInfo"
 * (validity, used_time); the points shop issues vouchers through {@link #issue}.
 */
final class GiftVoucherApi {

    static final String RECEIVED = "receivedVouchers";

    private GiftVoucherApi() {
    }

    static void register(StubServer s) {
        s.route("v3/base/game/getReceiveGift", req -> receiveGift(s, req));
        s.route("v3/base/gift/getGiftDetail", req -> giftDetail(s, req));
        s.route("v3/base/gift/getMyGiftList", req -> myGifts(s, req));
        s.route("v3/base/voucher/list", req -> voucherCentre(s, req, false));
        s.route("v3/base/voucher/getLatePlayGames", req -> voucherCentre(s, req, true));
        s.route("v3/receiveVoucher", req -> receiveVoucher(s, req));
        s.route("v3/receivedVouchers", req -> memberVouchers(s, req));
    }

    // ================================================================ gifts

    /** Handed-out codes: {gift_id, member_id, code, time}. */
    private static List<JsonObject> claims(StubServer s) {
        return s.area("giftClaims", ArrayList::new);
    }

    private static JsonObject requireGift(StubServer s, String id) {
        for (JsonElement e : s.seedArr("gifts.json")) {
            if (Json.str(e.getAsJsonObject(), "gift_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(id.isEmpty() ? "缺少礼包 id" : "礼包不存在");
    }

    private static JsonObject claim(StubServer s, String giftId, String memberId) {
        for (JsonObject c : claims(s)) {
            if (Json.str(c, "gift_id").equals(giftId) && Json.str(c, "member_id").equals(memberId)) {
                return c;
            }
        }
        return null;
    }

    private static List<String> freeCodes(StubServer s, JsonObject gift) {
        List<String> free = new ArrayList<>();
        for (JsonElement c : Json.arrOf(gift, "codes")) {
            free.add(Json.text(c));
        }
        for (JsonObject c : claims(s)) {
            if (Json.str(c, "gift_id").equals(Json.str(gift, "gift_id"))) {
                free.remove(Json.str(c, "code"));
            }
        }
        return free;
    }

    /** Reply data is the code itself (a JSON string). */
    private static Object receiveGift(StubServer s, Req req) {
        Member m = req.requireMember();
        JsonObject gift = requireGift(s, req.str("gift_id", "packid", "id"));
        JsonObject mine = claim(s, Json.str(gift, "gift_id"), m.id);
        if (mine != null) {
            throw new ApiError("您已领取过该礼包");
        }
        if (Json.lng(gift, "start_time", 0) > s.now()) {
            throw new ApiError("礼包尚未开放领取");
        }
        long end = Json.lng(gift, "end_time", 0);
        if (end != 0 && end < s.now()) {
            throw new ApiError("礼包已过期");
        }
        if ("1".equals(Json.str(gift, "is_vip")) && Json.toInt(m.vipLevel, 0) <= 0) {
            throw new ApiError("该礼包为会员专属");
        }
        List<String> free = freeCodes(s, gift);
        if (free.isEmpty()) {
            throw new ApiError("礼包已领完");
        }
        String code = free.get(0);
        claims(s).add(Json.obj("gift_id", Json.str(gift, "gift_id"), "member_id", m.id, "code", code,
                "time", String.valueOf(s.now())));
        return code;
    }

    private static JsonObject giftJson(StubServer s, JsonObject gift, Member m) {
        JsonObject g = GameApi.findGame(s, Json.str(gift, "game_id"));
        JsonObject game = g == null ? new JsonObject() : GameApi.game(s, g, m);
        JsonObject mine = m == null ? null : claim(s, Json.str(gift, "gift_id"), m.id);
        String icon = Json.str(game, "game_icon");
        return Json.obj(
                "gift_id", Json.str(gift, "gift_id"),
                "gift_name", Json.str(gift, "gift_name"),
                "gift_desc", Json.str(gift, "gift_desc"),
                "gift_introduce", Json.str(gift, "gift_introduce"),
                "gift_dealine", Json.str(gift, "end_time").isEmpty() ? "0" : Json.str(gift, "end_time"),
                "gift_type", Json.integer(gift, "gift_type", 1),
                "is_vip", Json.str(gift, "is_vip").isEmpty() ? "0" : Json.str(gift, "is_vip"),
                "gift_num", String.valueOf(Json.arrOf(gift, "codes").size()),
                "gift_surplus_num", String.valueOf(freeCodes(s, gift).size()),
                "game_id", Json.str(game, "game_id"),
                "game_name", Json.str(game, "game_name"),
                "game_desc", Json.str(game, "game_desc"),
                "new_image", StubServer.image(icon),
                "gift_image", StubServer.image(icon),
                "is_receive", mine == null ? 0 : 1,
                "gift_code", mine == null ? "" : Json.str(mine, "code"));
    }

    private static Object giftDetail(StubServer s, Req req) {
        return Json.obj("gift_info", giftJson(s, requireGift(s, req.str("gift_id", "packid", "id")), req.member()));
    }

    /** The member's codes, latest first; search_info filters by gift or game name. */
    private static Object myGifts(StubServer s, Req req) {
        Member m = req.requireMember();
        String kw = req.str("search_info", "keyword").toLowerCase(Locale.ROOT);
        List<JsonElement> all = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : claims(s)) {
            if (Json.str(c, "member_id").equals(m.id)) {
                mine.add(0, c);
            }
        }
        for (JsonObject c : mine) {
            JsonObject o = giftJson(s, requireGift(s, Json.str(c, "gift_id")), m);
            String text = (Json.str(o, "gift_name") + " " + Json.str(o, "game_name")).toLowerCase(Locale.ROOT);
            if (kw.isEmpty() || text.contains(kw)) {
                o.addProperty("receive_time", Json.str(c, "time"));
                all.add(o);
            }
        }
        return StubServer.pageOf("gift_list", all, req, 10);
    }

    // ================================================================ vouchers

    private static List<JsonObject> templates(StubServer s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seedArr("vouchers.json")) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    static Map<String, JsonObject> info(Member m) {
        return m.data("voucherInfo", LinkedHashMap::new);
    }

    private static int holders(StubServer s, String voucherId) {
        int n = 0;
        for (Member m : s.members()) {
            if (GameApi.set(m, RECEIVED).contains(voucherId)) {
                n++;
            }
        }
        return n;
    }

    private static int stockLeft(StubServer s, JsonObject v) {
        return Json.integer(v, "stock", 0) - holders(s, Json.str(v, "voucher_id"));
    }

    private static boolean claimable(StubServer s, JsonObject v, Member m) {
        return StartApi.active(s, v) && stockLeft(s, v) > 0
                && (m == null || !GameApi.set(m, RECEIVED).contains(Json.str(v, "voucher_id")));
    }

    static int activeVoucherCount(StubServer s) {
        int n = 0;
        for (JsonObject v : templates(s)) {
            if (StartApi.active(s, v)) {
                n++;
            }
        }
        return n;
    }

    /** Vouchers claimable now (by the member, or by anyone when m is null), as ActivityInfo list items. */
    static JsonArray claimableVouchers(StubServer s, Member m) {
        JsonArray out = new JsonArray();
        for (JsonObject v : templates(s)) {
            if (claimable(s, v, m)) {
                JsonObject g = GameApi.findGame(s, Json.str(v, "game_id"));
                out.add(Json.obj("id", Json.str(v, "voucher_id"), "name", Json.str(v, "name"), "amount", Json.str(v, "amount"),
                        "total", Json.str(v, "stock"), "surplus_total", String.valueOf(stockLeft(s, v)),
                        "received_total", String.valueOf(holders(s, Json.str(v, "voucher_id"))),
                        "start_time", Json.str(v, "start_time"), "end_time", Json.str(v, "end_time"),
                        "is_received", "0", "game_id", Json.str(v, "game_id"),
                        "game_name", g == null ? "" : Json.str(g, "game_name"), "status", 1, "type", 0));
            }
        }
        return out;
    }

    /**
     * Voucher centre: games with running vouchers; count_amount / total_amount = number and value of the vouchers
     * the member can still claim there. search_content filters by game name; latePlayed keeps the member's played
     * games (latest first).
     */
    private static Object voucherCentre(StubServer s, Req req, boolean latePlayed) {
        Member m = latePlayed ? req.requireMember() : req.member();
        String kw = req.str("search_content", "search_info").toLowerCase(Locale.ROOT);
        List<JsonObject> games = new ArrayList<>();
        if (latePlayed) {
            List<String> ids = new ArrayList<>(GameApi.set(m, GameApi.PLAYED));
            Collections.reverse(ids);
            for (String id : ids) {
                JsonObject g = GameApi.findGame(s, id);
                if (g != null) {
                    games.add(g);
                }
            }
        } else {
            games.addAll(GameApi.games(s));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : games) {
            String id = Json.str(g, "game_id");
            int running = 0;
            int count = 0;
            double total = 0;
            for (JsonObject v : templates(s)) {
                if (id.equals(Json.str(v, "game_id")) && StartApi.active(s, v)) {
                    running++;
                    if (claimable(s, v, m)) {
                        count++;
                        total += Json.dbl(v, "amount", 0);
                    }
                }
            }
            if (running == 0 || !kw.isEmpty() && !Json.str(g, "game_name").toLowerCase(Locale.ROOT).contains(kw)) {
                continue;
            }
            rows.add(Json.obj("game_id", id, "game_name", Json.str(g, "game_name"), "count_amount", String.valueOf(count),
                    "total_amount", Member.money(total), "game_info", GameApi.game(s, g, m)));
        }
        if (!latePlayed) {
            rows.sort(Comparator.comparingDouble((JsonObject r) -> -Json.dbl(r, "total_amount", 0)));
        }
        JsonObject out = StubServer.pageOf("list", new ArrayList<JsonElement>(rows), req, 10);
        out.addProperty("title", latePlayed ? "最近在玩" : "领券中心");
        return out;
    }

    private static Object receiveVoucher(StubServer s, Req req) {
        Member m = req.requireMember();
        if (m.mobile.isEmpty()) {
            throw new ApiError("请先绑定手机号");
        }
        String vid = req.str("voucher_id", "id");
        JsonObject v = null;
        for (JsonObject t : templates(s)) {
            if (Json.str(t, "voucher_id").equals(vid)) {
                v = t;
            }
        }
        if (v == null) {
            throw new ApiError("代金券不存在");
        }
        String gameId = req.str("game_id");
        if (!gameId.isEmpty() && GameApi.findGame(s, gameId) != null
                && !Json.str(GameApi.findGame(s, gameId), "game_id").equals(Json.str(v, "game_id"))) {
            throw new ApiError("代金券不属于该游戏");
        }
        if (GameApi.set(m, RECEIVED).contains(vid)) {
            throw new ApiError("您已领取过该代金券");
        }
        if (Json.lng(v, "start_time", 0) > s.now()) {
            throw new ApiError("代金券尚未开始领取");
        }
        if (!StartApi.active(s, v)) {
            throw new ApiError("代金券已过期");
        }
        if (stockLeft(s, v) <= 0) {
            throw new ApiError("代金券已领完");
        }
        JsonObject held = issue(s, m, vid, v, Json.lng(v, "start_time", 0), Json.lng(v, "end_time", 0));
        return Json.obj("voucher_id", vid, "is_received", "1", "end_time", Json.str(held, "end_time"),
                "available_voucher", String.valueOf(usableCount(s, m)));
    }

    /** Gives a voucher to a member: id in "receivedVouchers", details (from template t) in "voucherInfo". */
    static JsonObject issue(StubServer s, Member m, String id, JsonObject t, long start, long end) {
        JsonObject held = Json.obj(
                "voucher_id", id,
                "game_id", Json.str(t, "game_id"),
                "name", Json.str(t, "name"),
                "amount", Json.str(t, "amount"),
                "meet_amount", Json.str(t, "meet_amount"),
                "use_type", Json.str(t, "use_type"),
                "except_games", Json.arrOf(t, "except_games"),
                "start_time", String.valueOf(start),
                "end_time", String.valueOf(end),
                "received_time", String.valueOf(s.now()),
                "used_time", "0");
        GameApi.set(m, RECEIVED).add(id);
        info(m).put(id, held);
        return held;
    }

    private static boolean expired(StubServer s, JsonObject held) {
        long end = Json.lng(held, "end_time", 0);
        return end != 0 && end < s.now();
    }

    private static boolean used(JsonObject held) {
        return !"0".equals(Json.str(held, "used_time"));
    }

    /** Held vouchers neither used nor expired. */
    static int usableCount(StubServer s, Member m) {
        int n = 0;
        for (String id : GameApi.set(m, RECEIVED)) {
            JsonObject held = info(m).get(id);
            if (held != null && !used(held) && !expired(s, held)) {
                n++;
            }
        }
        return n;
    }

    static boolean markUsed(StubServer s, Member m, String id) {
        JsonObject held = info(m).get(id);
        if (held == null || used(held)) {
            return false;
        }
        held.addProperty("used_time", String.valueOf(s.now()));
        return true;
    }

    /** is_expired "1" = expired (unused); is_used "1" = used; both "0" = usable. type direct|deduct filters use_type. */
    private static Object memberVouchers(StubServer s, Req req) {
        Member m = req.requireMember();
        boolean wantExpired = Json.bool(req.json(), "is_expired");
        boolean wantUsed = Json.bool(req.json(), "is_used");
        String type = req.str("type", "use_type");
        List<JsonElement> all = new ArrayList<>();
        List<String> ids = new ArrayList<>(GameApi.set(m, RECEIVED));
        Collections.reverse(ids);
        for (String id : ids) {
            JsonObject held = info(m).get(id);
            if (held == null) {
                continue;
            }
            boolean u = used(held);
            boolean x = !u && expired(s, held);
            boolean match = wantUsed ? u : wantExpired ? x : !u && !x;
            if (!match || (type.equals("direct") || type.equals("deduct")) && !type.equals(Json.str(held, "use_type"))) {
                continue;
            }
            JsonObject g = GameApi.findGame(s, Json.str(held, "game_id"));
            JsonArray except = new JsonArray();
            for (JsonElement e : Json.arrOf(held, "except_games")) {
                JsonObject eg = GameApi.findGame(s, Json.text(e));
                if (eg != null) {
                    except.add(Json.obj("game_id", Json.str(eg, "game_id"), "name", Json.str(eg, "game_name")));
                }
            }
            JsonObject o = held.deepCopy();
            o.addProperty("id", id);
            o.addProperty("game_name", g == null ? "全平台通用" : Json.str(g, "game_name"));
            o.add("except_games", except);
            all.add(o);
        }
        return StubServer.pageOf("list", all, req, 10);
    }
}
