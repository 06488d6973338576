// Stand-in for the app's server, written for this project: rebate applications.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A member's in-game orders (AltApi) of games with allow_rebate 1 from the last "days" days, grouped by game,
 * server, role and day, are claimable when they add up to min_amount (seed/rebates.json) and carry no application
 * (a rejected one can be modified and sent again). Status: "0" under review, "2" done, "-1" rejected, set by
 * {@link StubServer#reviewRebate} (tests); the member gets an inbox message and a rejection shows in the notice.
 */
final class RebateApi {

    private RebateApi() {
    }

    static void register(StubServer s) {
        s.route("v3/user/rebate/getCanRebateList", req -> claimable(s, req));
        s.route("v3/user/rebate/guide", req -> guide(s));
        s.route("v3/user/rebate/submit", req -> submit(s, req, false));
        s.route("v3/user/rebate/modifyRebate", req -> submit(s, req, true));
        s.route("v3/user/rebate/getRebateList", req -> applications(s, req));
        s.route("v3/user/rebate/getRebateDetail", req -> detail(s, req));
    }

    private static JsonObject cfg(StubServer s) {
        return s.seedObj("rebates.json");
    }

    private static List<JsonObject> rebates(StubServer s) {
        return s.area("rebates", ArrayList::new);
    }

    private static String groupKey(String game, String server, String role, long time) {
        return game + "|" + server + "|" + role + "|" + StubServer.day(time);
    }

    private static String keyOf(JsonObject o) {
        return groupKey(Json.str(o, "game_id"), Json.str(o, "server_id"), Json.str(o, "role_id"), Json.lng(o, "time", 0));
    }

    /** The application covering the group (a rejected one only when no other), or null. */
    private static JsonObject applicationFor(StubServer s, String memberId, String key) {
        JsonObject found = null;
        for (JsonObject r : rebates(s)) {
            if (Json.str(r, "member_id").equals(memberId) && Json.str(r, "group").equals(key)
                    && (found == null || "-1".equals(Json.str(found, "status")))) {
                found = r;
            }
        }
        return found;
    }

    /** PayApi's spending list: the application id of an order's group, or "". */
    static String rebateIdOf(StubServer s, JsonObject order) {
        JsonObject r = applicationFor(s, Json.str(order, "member_id"), keyOf(order));
        return r == null ? "" : Json.str(r, "rebate_id");
    }

    /** Claimable groups: key to {game_id, server_id, server_name, role_id, role_name, amount, last_time, username}. */
    private static Map<String, JsonObject> groups(StubServer s, Member m) {
        long since = s.now() - Json.lng(cfg(s), "days", 30) * 86400L;
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject o : AltApi.ordersOf(s, m)) {
            JsonObject g = GameApi.findGame(s, Json.str(o, "game_id"));
            if (g == null || Json.integer(g, "allow_rebate", 0) != 1 || Json.lng(o, "time", 0) < since) {
                continue;
            }
            JsonObject grp = groups.computeIfAbsent(keyOf(o), k -> Json.obj("game_id", Json.str(o, "game_id"),
                    "server_id", Json.str(o, "server_id"), "server_name", Json.str(o, "server_name"),
                    "role_id", Json.str(o, "role_id"), "role_name", Json.str(o, "role_name"),
                    "username", Json.str(o, "xh_username"), "amount", 0, "last_time", 0));
            grp.addProperty("amount", Json.dbl(grp, "amount", 0) + Json.dbl(o, "amount", 0));
            grp.addProperty("last_time", Math.max(Json.lng(grp, "last_time", 0), Json.lng(o, "time", 0)));
        }
        groups.values().removeIf(g -> Json.dbl(g, "amount", 0) < Json.dbl(cfg(s), "min_amount", 30));
        return groups;
    }

    private static Object claimable(StubServer s, Req req) {
        Member m = req.requireMember();
        List<JsonElement> all = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : groups(s, m).entrySet()) {
            JsonObject r = applicationFor(s, m.id, e.getKey());
            if (r != null && !"-1".equals(Json.str(r, "status"))) {
                continue;
            }
            JsonObject g = e.getValue();
            JsonObject game = GameApi.game(s, GameApi.findGame(s, Json.str(g, "game_id")), m);
            all.add(Json.obj("game_id", Json.str(g, "game_id"), "game_icon", Json.str(game, "game_icon"),
                    "game_name", Json.str(game, "game_name"), "server_id", Json.str(g, "server_id"),
                    "server_name", Json.str(g, "server_name"), "last_recharge_time", Json.str(g, "last_time"),
                    "can_rebate_amount", Member.money(Json.dbl(g, "amount", 0)), "role_id", Json.str(g, "role_id"),
                    "role_name", Json.str(g, "role_name"), "username", Json.str(g, "username"),
                    "rebate_id", r == null ? "" : Json.str(r, "rebate_id"), "remark", r == null ? "" : Json.str(r, "remark"),
                    "add_time", r == null ? "0" : Json.str(r, "add_time")));
        }
        return StubServer.pageOf("can_rebate_list", all, req, 10);
    }

    private static Object guide(StubServer s) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : Json.arrOf(cfg(s), "guide")) {
            all.add(e);
        }
        return Json.obj("guide_list", Json.arr(all), "paginated", StubServer.paginated(all.size(), all.size(), false));
    }

    private static long timeOf(String value) {
        if (value.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return LocalDate.parse(value.substring(0, 10)).atStartOfDay(ZoneId.systemDefault())
                    .toEpochSecond();
        }
        return Json.toInt(value, 0);
    }

    /**
     * game_id, server_id (or server_name), role_id (or role_name), recharge_time (seconds or yyyy-MM-dd) name the
     * group; recharge_amount (optional) may not exceed it; remark. Modify (or rebate_id given): the member's
     * application under review or rejected is replaced and reviewed again.
     */
    private static Object submit(StubServer s, Req req, boolean modify) {
        Member m = req.requireMember();
        String rebateId = req.str("rebate_id");
        JsonObject old = null;
        if (modify || !rebateId.isEmpty()) {
            for (JsonObject r : rebates(s)) {
                if (Json.str(r, "rebate_id").equals(rebateId) && Json.str(r, "member_id").equals(m.id)) {
                    old = r;
                }
            }
            if (old == null) {
                throw new ApiError("返利申请不存在");
            }
            if (!"-1".equals(Json.str(old, "status")) && !"0".equals(Json.str(old, "status"))) {
                throw new ApiError("该申请已处理，不能修改");
            }
        }
        String gameId = req.str("game_id").isEmpty() && old != null ? Json.str(old, "game_id") : AltApi.gameIdOf(s, req);
        String server = req.str("server_id", "server_name");
        String role = req.str("role_id", "role_name");
        String time = req.str("recharge_time");
        if (gameId.isEmpty() || role.isEmpty() || time.isEmpty()) {
            throw new ApiError(gameId.isEmpty() ? "请选择游戏" : role.isEmpty() ? "请填写角色信息" : "请选择充值日期");
        }
        String day = StubServer.day(timeOf(time));
        String key = null;
        JsonObject grp = null;
        for (Map.Entry<String, JsonObject> e : groups(s, m).entrySet()) {
            JsonObject g = e.getValue();
            if (Json.str(g, "game_id").equals(gameId) && e.getKey().endsWith("|" + day)
                    && (server.isEmpty() || server.equals(Json.str(g, "server_id")) || server.equals(Json.str(g, "server_name")))
                    && (role.equals(Json.str(g, "role_id")) || role.equals(Json.str(g, "role_name")))) {
                key = e.getKey();
                grp = g;
            }
        }
        if (grp == null) {
            throw new ApiError("没有符合返利条件的充值记录");
        }
        JsonObject existing = applicationFor(s, m.id, key);
        if (existing != null && existing != old && !"-1".equals(Json.str(existing, "status"))) {
            throw new ApiError("该充值已申请返利");
        }
        double amount = Json.dbl(grp, "amount", 0);
        double claim = amount;
        if (!req.str("recharge_amount", "amount").isEmpty()) {
            try {
                claim = Double.parseDouble(req.str("recharge_amount", "amount"));
            } catch (NumberFormatException e) {
                claim = -1;
            }
            if (claim <= 0 || claim > amount) {
                throw new ApiError("申请金额需大于0且不超过可返利金额" + Member.money(amount) + "元");
            }
        }
        if (req.str("remark").length() > 200) {
            throw new ApiError("备注不能超过200字");
        }
        JsonObject r = old != null ? old : Json.obj("rebate_id", s.nextId("rebate", 1), "member_id", m.id);
        r.addProperty("group", key);
        for (String k : new String[] {"game_id", "server_id", "server_name", "role_id", "role_name", "username"}) {
            r.addProperty(k, Json.str(grp, k));
        }
        r.addProperty("recharge_time", Json.str(grp, "last_time"));
        r.addProperty("recharge_amount", Member.money(claim));
        r.addProperty("remark", req.str("remark"));
        r.addProperty("status", "0");
        r.addProperty("add_time", String.valueOf(s.now()));
        r.addProperty("handle_time", "0");
        r.addProperty("handle_remark", "");
        if (old == null) {
            rebates(s).add(r);
        }
        return Json.obj("rebate_id", Json.str(r, "rebate_id"), "status", "0",
                "msg", old == null ? "提交成功，请等待审核" : "修改成功，请等待审核");
    }

    private static JsonObject json(StubServer s, JsonObject r) {
        JsonObject g = GameApi.game(s, GameApi.findGame(s, Json.str(r, "game_id")), null);
        JsonObject o = r.deepCopy();
        o.remove("group");
        o.addProperty("game_name", Json.str(g, "game_name"));
        o.addProperty("game_img", Json.str(g, "game_icon"));
        o.addProperty("game_icon", Json.str(g, "game_icon"));
        return o;
    }

    private static Object applications(StubServer s, Req req) {
        Member m = req.requireMember();
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject r : rebates(s)) {
            if (Json.str(r, "member_id").equals(m.id)) {
                all.add(0, json(s, r));
            }
        }
        return StubServer.pageOf("rebate_list", all, req, 10);
    }

    private static Object detail(StubServer s, Req req) {
        Member m = req.requireMember();
        for (JsonObject r : rebates(s)) {
            if (Json.str(r, "rebate_id").equals(req.str("rebate_id", "id")) && Json.str(r, "member_id").equals(m.id)) {
                return json(s, r);
            }
        }
        throw new ApiError("返利申请不存在");
    }

    /** Ends a review (test access through StubServer.reviewRebate). */
    static boolean review(StubServer s, String id, boolean approve, String remark) {
        for (JsonObject r : rebates(s)) {
            Member m = s.member(Json.str(r, "member_id"));
            if (!Json.str(r, "rebate_id").equals(id) || !"0".equals(Json.str(r, "status")) || m == null) {
                continue;
            }
            r.addProperty("status", approve ? "2" : "-1");
            r.addProperty("handle_time", String.valueOf(s.now()));
            r.addProperty("handle_remark", remark == null ? "" : remark);
            MessageApi.send(s, m, Json.obj("title", approve ? "返利已发放" : "返利申请被驳回", "message_type", "3",
                    "message_params", id, "link_route", "rebate_info", "link_value", id,
                    "content", approve ? "您的返利申请已审核通过并发放。" : "您的返利申请被驳回：" + Json.str(r, "handle_remark")), s.now());
            return true;
        }
        return false;
    }

    /** The reject popup for the member's first rejected application not shown yet (then marked shown), or null. */
    static JsonObject unseenRejection(StubServer s, Member m) {
        for (JsonObject r : rebates(s)) {
            if (Json.str(r, "member_id").equals(m.id) && "-1".equals(Json.str(r, "status"))
                    && GameApi.set(m, "seenRejects").add("rebate:" + Json.str(r, "rebate_id"))) {
                return Json.obj("content", Json.obj("title", "返利申请被驳回", "button", "查看详情", "image", "",
                                "desc", "您的返利申请被驳回：" + Json.str(r, "handle_remark")),
                        "link_info", InfoApi.link("rebate_info", Json.str(r, "rebate_id")));
            }
        }
        return null;
    }
}
