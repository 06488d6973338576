// Stand-in for the app's server, written for this project: in-game sub-accounts ("alts"), their orders and roles, alt recycling.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Alts and in-game orders come from seed/accounts.json (an alt with member_id "" belongs to the platform). An alt's
 * recharged amount is the sum of its orders. An alt is available when not recycled and not in an open trade
 * (TradeApi). Recycling (recycle.rate of the recharged amount, in platform coins) needs a bound phone; a recycled
 * alt can be redeemed until its deadline for the coins plus recycle.redeem_fee, from the /home/redeem page
 * (server-side endpoint v3/redeemAlt, called by that page only).
 */
final class AltApi {

    private AltApi() {
    }

    static void register(StubServer s) {
        s.route("v3/base/game/getSelfGameList", req -> selfGames(s, req));
        s.route("v3/base/game/getSelfXhUserNameList", req -> xhList(s, req));
        s.route("v3/base/search/seacherRoleInfo", req -> roles(s, req));
        s.route("v3/recyclableAltGames", req -> recyclableGames(s, req));
        s.route("v3/recyclableAlts", req -> recyclableAlts(s, req));
        s.route("v3/recycleAlt", req -> recycle(s, req));
        s.route("v3/recycledAlts", req -> recycled(s, req));
        s.route("v3/redeemAlt", req -> redeem(s, req));
    }

    // ================================================================ state

    static List<JsonObject> alts(StubServer s) {
        return s.area("alts", () -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : Json.arrOf(s.seedObj("accounts.json"), "alts")) {
                JsonObject a = e.getAsJsonObject();
                a.addProperty("recycled", false);
                l.add(a);
            }
            return l;
        });
    }

    /** In-game orders, each with the member who paid and the game (from its alt at load time). */
    private static List<JsonObject> orders(StubServer s) {
        return s.area("gameOrders", () -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : Json.arrOf(s.seedObj("accounts.json"), "orders")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject a = alt(s, Json.str(o, "alt_id"));
                if (a != null) {
                    o.addProperty("member_id", Json.str(a, "member_id"));
                    o.addProperty("game_id", Json.str(a, "game_id"));
                    o.addProperty("xh_username", Json.str(a, "xh_username"));
                    l.add(o);
                }
            }
            return l;
        });
    }

    static JsonObject alt(StubServer s, String altId) {
        for (JsonObject a : alts(s)) {
            if (Json.str(a, "alt_id").equals(altId)) {
                return a;
            }
        }
        return null;
    }

    static List<JsonObject> ordersOf(StubServer s, Member m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders(s)) {
            if (Json.str(o, "member_id").equals(m.id)) {
                l.add(o);
            }
        }
        return l;
    }

    static double recharged(StubServer s, String altId) {
        double sum = 0;
        for (JsonObject o : orders(s)) {
            if (Json.str(o, "alt_id").equals(altId)) {
                sum += Json.dbl(o, "amount", 0);
            }
        }
        return sum;
    }

    static boolean available(StubServer s, JsonObject a) {
        return !Json.bool(a, "recycled") && !TradeApi.inOpenTrade(s, Json.str(a, "alt_id"));
    }

    /** The member's available alts, of one game when gameId is not empty. */
    static List<JsonObject> altsOf(StubServer s, Member m, String gameId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : alts(s)) {
            if (Json.str(a, "member_id").equals(m.id) && (gameId.isEmpty() || gameId.equals(Json.str(a, "game_id")))
                    && available(s, a)) {
                l.add(a);
            }
        }
        return l;
    }

    /** The game_id a request names by game_id / maiyou_gameid / gameid / gameId ("" when none). */
    static String gameIdOf(StubServer s, Req req) {
        String id = req.str("game_id", "maiyou_gameid", "gameid", "gameId");
        return id.isEmpty() ? "" : Json.str(GameApi.requireGame(s, id), "game_id");
    }

    // ================================================================ alts, games, roles

    /** Games in which the member has available alts. */
    private static Object selfGames(StubServer s, Req req) {
        Member m = req.requireMember();
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject a : altsOf(s, m, "")) {
            ids.add(Json.str(a, "game_id"));
        }
        List<JsonElement> all = new ArrayList<>();
        for (String id : ids) {
            all.add(GameApi.game(s, GameApi.findGame(s, id), m));
        }
        return StubServer.pageOf("game_list", all, req, 10);
    }

    private static Object xhList(StubServer s, Req req) {
        Member m = req.requireMember();
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject a : altsOf(s, m, gameIdOf(s, req))) {
            all.add(Json.obj("xh_username", Json.str(a, "xh_username"), "xh_alias", Json.str(a, "xh_alias"),
                    "game_id", Json.str(a, "game_id")));
        }
        return StubServer.pageOf("xh_list", all, req, 100);
    }

    /** Zones and roles the member (username = member_name) has in a game, from the orders of their alts. */
    private static Object roles(StubServer s, Req req) {
        Member m = s.memberByName(req.str("username"));
        if (m == null) {
            m = req.requireMember();
        }
        String gameId = gameIdOf(s, req);
        if (gameId.isEmpty()) {
            throw new ApiError("缺少游戏 id");
        }
        String zone = req.str("zoneid");
        Map<String, Set<String>> zones = new LinkedHashMap<>();
        for (JsonObject a : altsOf(s, m, gameId)) {
            for (JsonObject o : orders(s)) {
                if (Json.str(o, "alt_id").equals(Json.str(a, "alt_id"))
                        && (zone.isEmpty() || zone.equals(Json.str(o, "server_id")))) {
                    zones.computeIfAbsent(Json.str(o, "server_name"), k -> new LinkedHashSet<>()).add(Json.str(o, "role_name"));
                }
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Set<String>> e : zones.entrySet()) {
            JsonArray roles = new JsonArray();
            for (String r : e.getValue()) {
                roles.add(Json.obj("rolename", r));
            }
            out.add(Json.obj("zonename", e.getKey(), "roinfo", roles));
        }
        return out;
    }

    // ================================================================ recycling

    private static JsonObject cfg(StubServer s) {
        return Json.objOf(s.seedObj("accounts.json"), "recycle");
    }

    private static double coinOf(StubServer s, JsonObject a) {
        return Math.round(recharged(s, Json.str(a, "alt_id")) * Json.dbl(cfg(s), "rate", 0.05) * 100.0) / 100.0;
    }

    private static List<JsonObject> recyclableOf(StubServer s, Member m, String gameId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : altsOf(s, m, gameId)) {
            if (recharged(s, Json.str(a, "alt_id")) >= Json.dbl(cfg(s), "min_recharge", 6)) {
                l.add(a);
            }
        }
        return l;
    }

    private static Object recyclableGames(StubServer s, Req req) {
        Member m = req.requireMember();
        Map<String, List<JsonObject>> byGame = new LinkedHashMap<>();
        for (JsonObject a : recyclableOf(s, m, "")) {
            byGame.computeIfAbsent(Json.str(a, "game_id"), k -> new ArrayList<>()).add(a);
        }
        List<JsonElement> all = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byGame.entrySet()) {
            JsonObject g = GameApi.game(s, GameApi.findGame(s, e.getKey()), m);
            double recharged = 0;
            double coin = 0;
            for (JsonObject a : e.getValue()) {
                recharged += recharged(s, Json.str(a, "alt_id"));
                coin += coinOf(s, a);
            }
            all.add(Json.obj("id", e.getKey(), "name", Json.str(g, "game_name"),
                    "img", StubServer.image(Json.str(g, "game_icon")), "rechargedAmount", Member.money(recharged),
                    "recyclable", String.valueOf(e.getValue().size()), "recyclableCoin", Member.money(coin)));
        }
        return StubServer.pageOf("list", all, req, 10);
    }

    private static Object recyclableAlts(StubServer s, Req req) {
        Member m = req.requireMember();
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject a : recyclableOf(s, m, gameIdOf(s, req))) {
            String coin = Member.money(coinOf(s, a));
            all.add(Json.obj("id", Json.str(a, "alt_id"), "alias", Json.str(a, "xh_alias"),
                    "username", Json.str(a, "xh_username"),
                    "rechargedAmount", Member.money(recharged(s, Json.str(a, "alt_id"))),
                    "recycledCoin", coin, "recycledAmount", coin));
        }
        return StubServer.pageOf("list", all, req, 10);
    }

    private static List<JsonObject> records(StubServer s) {
        return s.area("recycleRecords", ArrayList::new);
    }

    /** id = "3,7": all must be the member's recyclable alts; credits their coins as platform coins. */
    private static Object recycle(StubServer s, Req req) {
        Member m = req.requireMember();
        if (m.mobile.isEmpty()) {
            throw new ApiError("请先绑定手机号");
        }
        List<JsonObject> picked = new ArrayList<>();
        for (String id : req.str("id", "ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject a = alt(s, id.trim());
            if (a == null || !recyclableOf(s, m, "").contains(a)) {
                throw new ApiError("小号不可回收: " + id.trim());
            }
            if (!picked.contains(a)) {
                picked.add(a);
            }
        }
        if (picked.isEmpty()) {
            throw new ApiError("请选择要回收的小号");
        }
        double total = 0;
        long end = s.now() + Json.lng(cfg(s), "redeem_days", 3) * 86400L;
        for (JsonObject a : picked) {
            double coin = coinOf(s, a);
            total += coin;
            a.addProperty("recycled", true);
            String rid = s.nextId("recycle", 1);
            records(s).add(Json.obj("id", rid, "alt_id", Json.str(a, "alt_id"), "member_id", m.id,
                    "coin", Member.money(coin),
                    "redeem_amount", Member.money(Math.round(coin * (1 + Json.dbl(cfg(s), "redeem_fee", 0.1)) * 100.0) / 100.0),
                    "time", String.valueOf(s.now()), "redeem_end", String.valueOf(end), "redeemed_time", "0"));
        }
        m.platformCoins += total;
        return Json.obj("count", picked.size(), "coin", Member.money(total), "platform_coins", Member.money(m.platformCoins));
    }

    private static boolean redeemable(StubServer s, JsonObject r) {
        return "0".equals(Json.str(r, "redeemed_time")) && Json.lng(r, "redeem_end", 0) >= s.now();
    }

    /** isRedeem true = redeemable now, isRedeemed true = redeemed, isRedeem false = past the deadline; none = all. */
    private static Object recycled(StubServer s, Req req) {
        Member m = req.requireMember();
        boolean hasRedeem = req.has("isRedeem");
        boolean redeem = Json.bool(req.json(), "isRedeem");
        boolean redeemed = Json.bool(req.json(), "isRedeemed");
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject r : records(s)) {
            if (!Json.str(r, "member_id").equals(m.id)) {
                continue;
            }
            boolean done = !"0".equals(Json.str(r, "redeemed_time"));
            boolean open = redeemable(s, r);
            boolean match = redeemed ? done : hasRedeem ? (redeem ? open : !done && !open) : true;
            if (!match) {
                continue;
            }
            JsonObject a = alt(s, Json.str(r, "alt_id"));
            JsonObject g = GameApi.game(s, GameApi.findGame(s, Json.str(a, "game_id")), m);
            all.add(0, Json.obj(
                    "id", Json.str(r, "id"),
                    "alt", Json.obj("id", Json.str(a, "alt_id"), "alias", Json.str(a, "xh_alias"), "username", Json.str(a, "xh_username")),
                    "game", Json.obj("id", Json.str(g, "game_id"), "name", Json.str(g, "game_name"),
                            "img", StubServer.image(Json.str(g, "game_icon"))),
                    "recycledCoin", Json.str(r, "coin"),
                    "recycledTime", Json.str(r, "time"),
                    "redeemEndTime", Json.str(r, "redeem_end"),
                    "redeemdAmount", Json.str(r, "redeem_amount"),
                    "redeemedTime", Json.str(r, "redeemed_time"),
                    "redeemUrl", s.url("/home/redeem?id=" + Json.str(r, "id"))));
        }
        return StubServer.pageOf("list", all, req, 10);
    }

    /** Buys a recycled alt back (record id) for its redeem amount in platform coins, before the deadline. */
    private static Object redeem(StubServer s, Req req) {
        Member m = req.requireMember();
        JsonObject rec = null;
        for (JsonObject r : records(s)) {
            if (Json.str(r, "id").equals(req.str("id")) && Json.str(r, "member_id").equals(m.id)) {
                rec = r;
            }
        }
        if (rec == null) {
            throw new ApiError("回收记录不存在");
        }
        if (!"0".equals(Json.str(rec, "redeemed_time"))) {
            throw new ApiError("该小号已赎回");
        }
        if (!redeemable(s, rec)) {
            throw new ApiError("已超过赎回期限");
        }
        double price = Json.dbl(rec, "redeem_amount", 0);
        if (m.platformCoins < price) {
            throw new ApiError("平台币不足：需要" + Member.money(price) + "，当前" + Member.money(m.platformCoins));
        }
        m.platformCoins -= price;
        rec.addProperty("redeemed_time", String.valueOf(s.now()));
        alt(s, Json.str(rec, "alt_id")).addProperty("recycled", false);
        return Json.obj("id", Json.str(rec, "id"), "redeemedTime", Json.str(rec, "redeemed_time"),
                "platform_coins", Member.money(m.platformCoins));
    }
}
