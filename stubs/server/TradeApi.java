// Stand-in for the app's server, written for this project: the alt-account market.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Listings sell an alt (AltApi). Status (trade_type / check_status): 0 under review, 3 on sale, 1 sold, 2 rejected,
 * -1 withdrawn. A submitted listing goes on sale by itself review_seconds (seed/trades.json) after submission, or
 * earlier through {@link StubServer#reviewTrade} (which can also reject it). Buying is done by the /home/trade
 * page (server-side endpoint v3/user/trade/buy): paid in platform coins, the seller gets the price less fee_rate,
 * the alt moves to the buyer; one's own listing cannot be bought. Official picks are listings with "official".
 */
final class TradeApi {

    private TradeApi() {
    }

    static void register(StubServer s) {
        s.route("v3/user/trade/getTradeList", req -> tradeList(s, req));
        s.route("v3/user/trade/getTradeDetail", req -> detail(s, req));
        s.route("v3/collectTrade", req -> collect(s, req, true));
        s.route("v3/cancelCollectTrade", req -> collect(s, req, false));
        s.route("v3/collectedTrades", req -> collected(s, req));
        s.route("v3/user/trade/uploadImagePublicOss", req -> upload(s, req));
        s.route("v3/user/trade/submitTradeDetail", req -> submit(s, req));
        s.route("v3/user/trade/opetateTrade", req -> operate(s, req));
        s.route("v3/user/trade/buy", req -> buy(s, req));
    }

    // ================================================================ state

    private static JsonObject cfg(StubServer s) {
        return s.seedObj("trades.json");
    }

    /** All listings (pending ones past their review time are put on sale first). */
    static List<JsonObject> trades(StubServer s) {
        List<JsonObject> l = s.area("trades", () -> {
            List<JsonObject> init = new ArrayList<>();
            for (JsonElement e : Json.arrOf(cfg(s), "trades")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject a = AltApi.alt(s, Json.str(t, "alt_id"));
                if (a == null) {
                    continue;
                }
                t.addProperty("seller", Json.str(a, "member_id"));
                t.addProperty("buyer", "");
                t.addProperty("game_id", Json.str(a, "game_id"));
                t.addProperty("trade_time", "0");
                t.addProperty("submitted", Json.str(t, "sell_time"));
                init.add(t);
            }
            return init;
        });
        long wait = Json.lng(cfg(s), "review_seconds", 600);
        for (JsonObject t : l) {
            if ("0".equals(Json.str(t, "status")) && Json.lng(t, "submitted", 0) + wait <= s.now()) {
                t.addProperty("status", "3");
            }
        }
        return l;
    }

    private static JsonObject find(StubServer s, String id) {
        for (JsonObject t : trades(s)) {
            if (Json.str(t, "trade_id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static boolean status(JsonObject t, String... any) {
        for (String st : any) {
            if (st.equals(Json.str(t, "status"))) {
                return true;
            }
        }
        return false;
    }

    static boolean inOpenTrade(StubServer s, String altId) {
        for (JsonObject t : trades(s)) {
            if (Json.str(t, "alt_id").equals(altId) && status(t, "0", "3")) {
                return true;
            }
        }
        return false;
    }

    static int onSaleCount(StubServer s, String gameId) {
        int n = 0;
        for (JsonObject t : trades(s)) {
            if (Json.str(t, "game_id").equals(gameId) && status(t, "3")) {
                n++;
            }
        }
        return n;
    }

    /** Ends a pending listing's review (test access through StubServer.reviewTrade). */
    static boolean review(StubServer s, String id, boolean approve, String reason) {
        JsonObject t = find(s, id);
        if (t == null || !status(t, "0")) {
            return false;
        }
        t.addProperty("status", approve ? "3" : "2");
        t.addProperty("reject_content", approve ? "" : reason == null ? "" : reason);
        return true;
    }

    /** The reject popup for the member's first rejected listing not shown yet (then marked shown), or null. */
    static JsonObject unseenRejection(StubServer s, Member m) {
        for (JsonObject t : trades(s)) {
            if (Json.str(t, "seller").equals(m.id) && status(t, "2")
                    && GameApi.set(m, "seenRejects").add("trade:" + Json.str(t, "trade_id"))) {
                return Json.obj("content", Json.obj("title", "交易审核未通过", "button", "查看详情", "image", "",
                                "desc", "您的商品「" + Json.str(t, "title") + "」未通过审核：" + Json.str(t, "reject_content")),
                        "link_info", InfoApi.link("trades_info", Json.str(t, "trade_id")));
            }
        }
        return null;
    }

    // ================================================================ JSON

    private static JsonObject gameOf(StubServer s, JsonObject t, Member m) {
        return GameApi.game(s, GameApi.findGame(s, Json.str(t, "game_id")), m);
    }

    /** TradeInfo.AccountListBean (and related_trades of the detail). */
    private static JsonObject row(StubServer s, JsonObject t, Member m) {
        JsonObject g = gameOf(s, t, m);
        return Json.obj(
                "trade_id", Json.str(t, "trade_id"),
                "title", Json.str(t, "title"),
                "game_id", Json.str(g, "game_id"),
                "game_name", Json.str(g, "game_name"),
                "account_icon", Json.str(g, "game_icon"),
                "game_icon", Json.str(g, "game_icon"),
                "game_device_type", Json.str(t, "device_type").isEmpty() ? "1" : Json.str(t, "device_type"),
                "game_species_type", String.valueOf(Json.integer(g, "game_species_type", 1)),
                "server_name", Json.str(t, "server_name"),
                "trade_price", Json.str(t, "sell_price"),
                "total_amount", Member.money(AltApi.recharged(s, Json.str(t, "alt_id"))),
                "trade_type", Json.integer(t, "status", 0),
                "trade_time", Json.str(t, "trade_time"),
                "sell_time", Json.str(t, "sell_time"));
    }

    private static JsonObject featured(StubServer s, JsonObject t, Member m) {
        JsonObject r = row(s, t, m);
        return Json.obj("trade_id", r.get("trade_id"), "title", r.get("title"), "game_name", r.get("game_name"),
                "game_icon", r.get("game_icon"), "trade_price", r.get("trade_price"));
    }

    // ================================================================ lists

    private static boolean matchesMarket(StubServer s, JsonObject t, Req req) {
        JsonObject g = GameApi.findGame(s, Json.str(t, "game_id"));
        String species = req.str("game_species_type");
        if (!species.isEmpty() && !species.equals("0") && !species.equals(Json.str(g, "game_species_type"))) {
            return false;
        }
        String device = req.str("game_device_type");
        String tDevice = Json.str(t, "device_type").isEmpty() ? "1" : Json.str(t, "device_type");
        if (!device.isEmpty() && !device.equals("0") && !tDevice.equals("0") && !device.equals(tDevice)) {
            return false;
        }
        String classify = req.str("game_classify_id");
        if (!classify.isEmpty() && !classify.equals("0")
                && !GameApi.inClassify(g, GameApi.classifyScope(s, classify))) {
            return false;
        }
        String kw = req.str("search_info", "search_content", "keyword").toLowerCase(Locale.ROOT);
        if (!kw.isEmpty() && !(Json.str(t, "title") + " " + Json.str(g, "game_name")).toLowerCase(Locale.ROOT).contains(kw)) {
            return false;
        }
        String range = req.str("trade_price_range");
        if (!range.isEmpty()) {
            String[] mm = range.split("-", -1);
            double price = Json.dbl(t, "sell_price", 0);
            double min = mm.length > 0 && !mm[0].trim().isEmpty() ? Json.toInt(mm[0], 0) : 0;
            double max = mm.length > 1 && !mm[1].trim().isEmpty() ? Json.toInt(mm[1], Integer.MAX_VALUE) : Double.MAX_VALUE;
            if (price < min || price > max) {
                return false;
            }
        }
        return true;
    }

    /** Seller and buyer filters; the same member in both means either side. */
    private static boolean party(JsonObject t, String seller, String buyer) {
        boolean isSeller = seller.equals(Json.str(t, "seller"));
        boolean isBuyer = buyer.equals(Json.str(t, "buyer"));
        if (seller.equals(buyer)) {
            return isSeller || isBuyer;
        }
        return (seller.isEmpty() || isSeller) && (buyer.isEmpty() || isBuyer);
    }

    private static boolean officialOnly(Req req) {
        for (String k : new String[] {"official", "is_official", "is_selection", "selection", "official_selection"}) {
            if (Json.bool(req.json(), k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Trade records (the request has buy_member_id): member_id = seller, buy_member_id = buyer (both equal = either),
     * trade_type = a comma list of statuses (empty = all). Market otherwise: on-sale listings (trade_type may add sold
     * ones: "1"), filters game_id, game_species_type, game_device_type ("0" any), game_classify_id, search_info,
     * trade_price_range "min-max", official flag; sort_type publish | effective (recharged per price) | asc | desc.
     * featured_list = official listings on sale that match.
     */
    private static Object tradeList(StubServer s, Req req) {
        Member m = req.member();
        boolean records = req.json().has("buy_member_id");
        String seller = records ? req.str("member_id") : "";
        String buyer = records ? req.str("buy_member_id") : "";
        Set<String> statuses = new LinkedHashSet<>();
        for (String st : req.str("trade_type").split(",")) {
            if (!st.trim().isEmpty()) {
                statuses.add(st.trim());
            }
        }
        boolean mine = !seller.isEmpty() || !buyer.isEmpty();
        if (!mine) {
            statuses.retainAll(Arrays.asList("1", "3"));
            if (statuses.isEmpty()) {
                statuses.add("3");
            }
        }
        String gameId = AltApi.gameIdOf(s, req);
        boolean official = officialOnly(req);
        List<JsonObject> hits = new ArrayList<>();
        List<JsonObject> picks = new ArrayList<>();
        for (JsonObject t : trades(s)) {
            boolean who = !mine || party(t, seller, buyer);
            boolean base = (gameId.isEmpty() || gameId.equals(Json.str(t, "game_id"))) && (mine || matchesMarket(s, t, req));
            if (who && base && (statuses.isEmpty() || statuses.contains(Json.str(t, "status")))
                    && (!official || Json.bool(t, "official"))) {
                hits.add(t);
            }
            if (base && status(t, "3") && Json.bool(t, "official") && picks.size() < 10) {
                picks.add(t);
            }
        }
        String sort = req.str("sort_type");
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject t) -> -Json.lng(t, "sell_time", 0));
        if (sort.equals("asc") || sort.equals("desc")) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble((JsonObject t) -> Json.dbl(t, "sell_price", 0));
            hits.sort((sort.equals("asc") ? byPrice : byPrice.reversed()).thenComparing(newest));
        } else if (sort.equals("effective")) {
            hits.sort(Comparator.comparingDouble((JsonObject t) ->
                    -AltApi.recharged(s, Json.str(t, "alt_id")) / Math.max(1, Json.dbl(t, "sell_price", 1))).thenComparing(newest));
        } else {
            hits.sort(newest);
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject t : hits) {
            rows.add(row(s, t, m));
        }
        JsonObject out = StubServer.pageOf("account_list", rows, req, 10);
        JsonArray fl = new JsonArray();
        for (JsonObject t : picks) {
            fl.add(featured(s, t, m));
        }
        out.add("featured_list", fl);
        return out;
    }

    // ================================================================ detail, favourites

    private static JsonObject requireVisible(StubServer s, String id, Member m) {
        JsonObject t = find(s, id);
        if (t == null || !status(t, "1", "3") && (m == null || !party(t, m.id, m.id))) {
            throw new ApiError(id.isEmpty() ? "缺少商品 id" : "商品不存在");
        }
        return t;
    }

    private static String nameOf(StubServer s, String memberId) {
        Member x = s.member(memberId);
        return x == null ? "" : x.name;
    }

    private static Object detail(StubServer s, Req req) {
        Member m = req.member();
        JsonObject t = requireVisible(s, req.str("trade_id", "id"), m);
        JsonObject full = gameOf(s, t, m);
        JsonObject a = AltApi.alt(s, Json.str(t, "alt_id"));
        boolean seller = m != null && m.id.equals(Json.str(t, "seller"));
        boolean buyer = m != null && m.id.equals(Json.str(t, "buyer"));
        JsonArray tags = new JsonArray();
        for (String n : Json.str(full, "game_classify_type").split(" ")) {
            if (!n.isEmpty()) {
                tags.add(Json.obj("tagname", n, "id", ""));
            }
        }
        JsonObject game = Json.obj(
                "id", Json.str(full, "game_id"),
                "game_id", Json.str(full, "game_id"),
                "maiyou_gameid", Json.str(full, "maiyou_gameid"),
                "game_name", Json.str(full, "game_name"),
                "game_desc", Json.str(full, "game_desc"),
                "game_image", full.get("game_image"),
                "game_url", full.get("game_url"),
                "game_size", full.get("game_size"),
                "appdownurl", Json.str(Json.objOf(full, "game_url"), "android_url"),
                "downurl", Json.str(Json.objOf(full, "game_url"), "android_url"),
                "game_classify_type", Json.str(full, "game_classify_type"),
                "game_classify_name", tags,
                "games_attribute", Json.str(full, "game_attribute"),
                "game_download_num", Json.str(full, "game_download_num"),
                "game_species_type", String.valueOf(Json.integer(full, "game_species_type", 1)));
        JsonArray shots = new JsonArray();
        for (JsonElement u : Json.arrOf(t, "screenshots")) {
            shots.add(StubServer.image(Json.text(u)));
        }
        JsonArray related = new JsonArray();
        for (JsonObject o : trades(s)) {
            if (o != t && status(o, "3") && Json.str(o, "game_id").equals(Json.str(t, "game_id")) && related.size() < 4) {
                related.add(row(s, o, m));
            }
        }
        Set<String> fav = m == null ? new LinkedHashSet<>() : GameApi.set(m, "collectedTrades");
        JsonObject r = row(s, t, m);
        r.add("sell_price", r.get("trade_price"));
        r.addProperty("content", Json.str(t, "content"));
        r.addProperty("seller_username", nameOf(s, Json.str(t, "seller")));
        r.addProperty("buyer_username", nameOf(s, Json.str(t, "buyer")));
        r.addProperty("second_level_pwd", seller || buyer && status(t, "1") ? Json.str(t, "second_level_pwd") : "");
        r.addProperty("maiyou_gameid", Json.str(full, "maiyou_gameid"));
        r.addProperty("xh_username", Json.str(a, "xh_username"));
        r.addProperty("xh_alias", Json.str(a, "xh_alias"));
        r.addProperty("xh_create_time", Json.str(a, "created"));
        r.addProperty("xh_recharge_money", Member.money(AltApi.recharged(s, Json.str(a, "alt_id"))));
        r.addProperty("is_collected", fav.contains(Json.str(t, "trade_id")) ? "1" : "0");
        r.addProperty("check_status", Json.str(t, "status"));
        r.addProperty("reject_content", Json.str(t, "reject_content"));
        r.addProperty("is_change", 0);
        r.addProperty("trade_detail_url", s.url("/home/trade?id=" + Json.str(t, "trade_id")));
        r.add("game_info", game);
        r.add("game_screenshots", shots);
        r.add("related_trades", related);
        return r;
    }

    private static Object collect(StubServer s, Req req, boolean on) {
        Member m = req.requireMember();
        JsonObject t = on ? requireVisible(s, req.str("id", "trade_id"), m) : null;
        String id = on ? Json.str(t, "trade_id") : req.str("id", "trade_id");
        if (on) {
            GameApi.set(m, "collectedTrades").add(id);
        } else if (!GameApi.set(m, "collectedTrades").remove(id)) {
            throw new ApiError("未收藏该商品");
        }
        return Json.obj("trade_id", id, "is_collected", on ? "1" : "0");
    }

    private static Object collected(StubServer s, Req req) {
        Member m = req.requireMember();
        List<String> ids = new ArrayList<>(GameApi.set(m, "collectedTrades"));
        Collections.reverse(ids);
        List<JsonElement> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject t = find(s, id);
            if (t != null) {
                rows.add(row(s, t, m));
            }
        }
        return StubServer.pageOf("account_list", rows, req, 10);
    }

    // ================================================================ selling

    /** Multipart imageData (type "trade"): stores one image. */
    private static Object upload(StubServer s, Req req) {
        if (req.allFiles().isEmpty()) {
            throw new ApiError("请选择图片");
        }
        String type = req.str("type").isEmpty() ? "trade" : req.str("type");
        if (!type.matches("[a-z]{1,16}")) {
            throw new ApiError("类型错误: " + type);
        }
        JsonArray urls = InfoApi.storePictures(s, req, type, 1);
        String url = Json.text(urls.get(0));
        return Json.obj("url", url, "path", url.substring(s.url("").length() - 1));
    }

    /**
     * Multipart text parts member_id, xh_username, game_id, server_name, sell_price, title, content,
     * second_level_pwd, game_uploadedshots "url1, url2" (and/or image files). The alt must be the member's and free.
     */
    private static Object submit(StubServer s, Req req) {
        Member m = req.requireMember();
        String gameId = AltApi.gameIdOf(s, req);
        String xh = req.str("xh_username");
        JsonObject alt = null;
        for (JsonObject a : AltApi.altsOf(s, m, gameId)) {
            if (Json.str(a, "xh_username").equals(xh)) {
                alt = a;
            }
        }
        if (gameId.isEmpty() || xh.isEmpty() || alt == null) {
            throw new ApiError("小号不存在或不可出售");
        }
        String title = req.str("title");
        if (title.isEmpty() || title.length() > 30) {
            throw new ApiError("请填写30字以内的标题");
        }
        if (req.str("server_name").isEmpty()) {
            throw new ApiError("请填写区服");
        }
        double price = Json.dbl(req.json(), "sell_price", -1);
        double min = Json.dbl(cfg(s), "min_price", 6);
        if (price < min || Math.round(price * 100) != price * 100) {
            throw new ApiError("售价不能低于" + Member.money(min) + "元");
        }
        if (req.str("content").length() > 500) {
            throw new ApiError("描述不能超过500字");
        }
        JsonArray shots = InfoApi.storePictures(s, req, "trade", 9);
        for (String u : InfoApi.listValue(req, "game_uploadedshots")) {
            shots.add(u);
        }
        String id = CommentApi.next(trades(s), t -> Json.str(t, "trade_id"));
        trades(s).add(Json.obj(
                "trade_id", id, "alt_id", Json.str(alt, "alt_id"), "seller", m.id, "buyer", "", "game_id", gameId,
                "server_name", req.str("server_name"), "title", title, "content", req.str("content"),
                "sell_price", Member.money(price), "second_level_pwd", req.str("second_level_pwd"), "screenshots", shots,
                "status", "0", "reject_content", "", "official", false, "device_type", "1",
                "sell_time", String.valueOf(s.now()), "submitted", String.valueOf(s.now()), "trade_time", "0"));
        return Json.obj("trade_id", id, "trade_type", 0, "check_status", "0");
    }

    /** trade_status "-1": the seller withdraws a listing under review, on sale or rejected. */
    private static Object operate(StubServer s, Req req) {
        Member m = req.requireMember();
        JsonObject t = find(s, req.str("trade_id", "id"));
        if (t == null || !m.id.equals(Json.str(t, "seller"))) {
            throw new ApiError("商品不存在");
        }
        if (!"-1".equals(req.str("trade_status"))) {
            throw new ApiError("不支持的操作: " + req.str("trade_status"));
        }
        if (status(t, "1")) {
            throw new ApiError("商品已售出，不能下架");
        }
        if (status(t, "-1")) {
            throw new ApiError("商品已下架");
        }
        t.addProperty("status", "-1");
        return Json.obj("trade_id", Json.str(t, "trade_id"), "trade_type", -1, "check_status", "-1");
    }

    /** Buys a listing on sale with platform coins (the buyer needs a bound phone; not one's own listing). */
    private static Object buy(StubServer s, Req req) {
        Member m = req.requireMember();
        JsonObject t = find(s, req.str("trade_id", "id"));
        if (t == null || !status(t, "3")) {
            throw new ApiError("商品不存在或已下架");
        }
        if (m.id.equals(Json.str(t, "seller"))) {
            throw new ApiError("不能购买自己的商品");
        }
        if (m.mobile.isEmpty()) {
            throw new ApiError("请先绑定手机号");
        }
        double price = Json.dbl(t, "sell_price", 0);
        if (m.platformCoins < price) {
            throw new ApiError("平台币不足：需要" + Member.money(price) + "，当前" + Member.money(m.platformCoins));
        }
        m.platformCoins -= price;
        Member seller = s.member(Json.str(t, "seller"));
        if (seller != null) {
            double income = Math.round(price * (1 - Json.dbl(cfg(s), "fee_rate", 0.05)) * 100.0) / 100.0;
            seller.platformCoins += income;
            MessageApi.send(s, seller, Json.obj("title", "商品已售出", "message_type", "3", "link_route", "trades_info",
                    "link_value", Json.str(t, "trade_id"),
                    "content", "您的商品「" + Json.str(t, "title") + "」已售出，" + Member.money(income) + "平台币已到账。"), s.now());
        }
        AltApi.alt(s, Json.str(t, "alt_id")).addProperty("member_id", m.id);
        t.addProperty("buyer", m.id);
        t.addProperty("status", "1");
        t.addProperty("trade_time", String.valueOf(s.now()));
        return Json.obj("trade_id", Json.str(t, "trade_id"), "trade_type", 1, "platform_coins", Member.money(m.platformCoins));
    }
}
