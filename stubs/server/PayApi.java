// Stand-in for the app's server, written for this project: platform-coin top-up orders and the spending list.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * user/pay/order creates an UNPAID top-up (status "0") and answers its pay parameters; nothing here pays it: only
 * {@link StubServer#markPaid} (tests) does, which credits amount x pay.coin_rate platform coins and posts an inbox
 * message. getRechargeList lists paid top-ups; getOrderList the member's in-game orders (seed/accounts.json, see
 * AltApi). The carousel (getBannerList) is HomeBlocksApi's.
 */
final class PayApi {

    private PayApi() {
    }

    static void register(StubServer s) {
        s.route("v3/user/pay/order", req -> order(s, req));
        s.route("v3/user/pay/getRechargeList", req -> rechargeList(s, req));
        s.route("v3/user/pay/getOrderList", req -> spendingList(s, req));
    }

    private static Map<String, JsonObject> orders(StubServer s) {
        return s.area("payOrders", LinkedHashMap::new);
    }

    private static JsonObject cfg(StubServer s) {
        return Json.objOf(s.seedObj("accounts.json"), "pay");
    }

    /** pay_type alipay|wxpay (also type/pay_channel), amount (also money/recharge_amount) in yuan. */
    private static Object order(StubServer s, Req req) {
        Member m = req.requireMember();
        String type = req.str("pay_type", "type", "pay_channel").toLowerCase(Locale.ROOT);
        if (type.equals("weixin") || type.equals("wechat")) {
            type = "wxpay";
        }
        if (!type.equals("alipay") && !type.equals("wxpay")) {
            throw new ApiError("不支持的支付方式: " + type);
        }
        double amount;
        try {
            amount = Double.parseDouble(req.str("amount", "money", "recharge_amount"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount <= 0 || Math.round(amount * 100) != amount * 100) {
            throw new ApiError("请输入正确的充值金额");
        }
        JsonObject c = cfg(s);
        if (amount < Json.dbl(c, "min_amount", 1) || amount > Json.dbl(c, "max_amount", 5000)) {
            throw new ApiError("充值金额需在" + Member.money(Json.dbl(c, "min_amount", 1)) + "-"
                    + Member.money(Json.dbl(c, "max_amount", 5000)) + "元之间");
        }
        String id = "P" + s.nextId("payOrder", 100001);
        String payUrl = s.url("/home/pay?order_id=" + id + "&pay_type=" + type);
        JsonObject o = Json.obj(
                "order_id", id,
                "member_id", m.id,
                "pay_type", type,
                "amount", Member.money(amount),
                "coins", Member.money(amount * Json.dbl(c, "coin_rate", 1)),
                "status", "0",
                "create_time", String.valueOf(s.now()),
                "paid_time", "0");
        orders(s).put(id, o);
        return Json.obj("order_id", id, "status", "0", "amount", Json.str(o, "amount"), "coins", Json.str(o, "coins"),
                "pay_type", type, "payData", Json.obj("zfbPayUrl", payUrl, "wxPayUrl", payUrl));
    }

    /** Pays an unpaid order (test access through StubServer.markPaid). */
    static boolean markPaid(StubServer s, String orderId) {
        JsonObject o = orders(s).get(orderId);
        Member m = o == null ? null : s.member(Json.str(o, "member_id"));
        if (m == null || !"0".equals(Json.str(o, "status"))) {
            return false;
        }
        o.addProperty("status", "1");
        o.addProperty("paid_time", String.valueOf(s.now()));
        double coins = Json.dbl(o, "coins", 0);
        m.platformCoins += coins;
        MessageApi.send(s, m, Json.obj("title", "充值到账", "message_type", "1",
                "content", "您充值的 " + Member.money(coins) + " 平台币已到账。"), s.now());
        return true;
    }

    /** Money the member put in on a day ("yyyy-MM-dd"; null = ever): paid top-ups plus in-game orders. */
    static double rechargedTotal(StubServer s, Member m, String day) {
        double sum = 0;
        for (JsonObject o : orders(s).values()) {
            if (m.id.equals(Json.str(o, "member_id")) && "1".equals(Json.str(o, "status"))
                    && (day == null || day.equals(StubServer.day(Json.lng(o, "paid_time", 0))))) {
                sum += Json.dbl(o, "amount", 0);
            }
        }
        for (JsonObject o : AltApi.ordersOf(s, m)) {
            if (day == null || day.equals(StubServer.day(Json.lng(o, "time", 0)))) {
                sum += Json.dbl(o, "amount", 0);
            }
        }
        return sum;
    }

    /** Paid top-ups, newest first; recharge_coin with two decimals (the record list cuts it at the dot). */
    private static Object rechargeList(StubServer s, Req req) {
        Member m = req.requireMember();
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject o : orders(s).values()) {
            if (m.id.equals(Json.str(o, "member_id")) && "1".equals(Json.str(o, "status"))) {
                all.add(0, Json.obj("order_id", Json.str(o, "order_id"), "recharge_time", Json.str(o, "paid_time"),
                        "recharge_amount", Json.str(o, "amount"), "pay_type", Json.str(o, "pay_type"),
                        "recharge_coin", String.format(Locale.ROOT, "%.2f", Json.dbl(o, "coins", 0))));
            }
        }
        return StubServer.pageOf("pay_list", all, req, 10);
    }

    /** In-game orders, newest first; rebate_id = the rebate application covering the order, if any. */
    private static Object spendingList(StubServer s, Req req) {
        Member m = req.requireMember();
        List<JsonObject> mine = AltApi.ordersOf(s, m);
        mine.sort((a, b) -> Long.compare(Json.lng(b, "time", 0), Json.lng(a, "time", 0)));
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject o : mine) {
            JsonObject g = GameApi.findGame(s, Json.str(o, "game_id"));
            JsonObject game = g == null ? new JsonObject() : GameApi.game(s, g, m);
            all.add(Json.obj("order_id", Json.str(o, "order_id"), "game_name", Json.str(game, "game_name"),
                    "game_icon", Json.str(game, "game_icon"), "rebate_id", RebateApi.rebateIdOf(s, o),
                    "pay_type", Json.str(o, "pay_type"), "recharge_amount", Member.money(Json.dbl(o, "amount", 0)),
                    "recharge_time", Json.str(o, "time"), "xh_username", Json.str(o, "xh_username")));
        }
        return StubServer.pageOf("order_list", all, req, 10);
    }
}
