// Stand-in for the app's server, written for this project: points ledger, sign-in, tasks, code exchange, points shop, gold ledger.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Member.integral is the points balance and every change goes through {@link #earn} / {@link #spend}, which write
 * the member's ledger "pointsLedger" (type "1" income, "2" expense); gold coins likewise through {@link #gold}.
 * Sign-in days are the member set "signDays" (yyyy-MM-dd). Task progress is computed from the member's own state
 * (profile, played games, recharges, comments, records of recordTask, exchanged codes); claimed rewards are the
 * member set "takenTasks" (daily tasks keyed with the day). Rewards and codes: seed/tasks.json; shop: seed/shop.json.
 */
final class PointsApi {

    private static final String LEDGER = "pointsLedger";
    private static final String GOLD = "goldLedger";
    private static final String SIGN = "signDays";
    private static final String TAKEN = "takenTasks";
    private static final String RECORDS = "taskRecords";
    private static final String EXCHANGED = "exchangedCodes";

    private PointsApi() {
    }

    static void register(StubServer s) {
        s.onNewMember(m -> {
            if (m.integral > 0) {
                ledger(m, LEDGER).add(row(s, m.integral, "初始积分", "1"));
            }
            if (m.goldCoins > 0) {
                ledger(m, GOLD).add(row(s, m.goldCoins, "初始金币", "1"));
            }
            JsonObject seed = Json.objOf(Json.objOf(s.seedObj("tasks.json"), "members"), m.id);
            for (JsonElement d : Json.arrOf(seed, "signed_days_ago")) {
                signDays(m).add(LocalDate.parse(s.today()).minusDays(d.getAsLong()).toString());
            }
        });
        s.route("v3/user/task/getData", req -> earnGold(s, req));
        s.route("v3/user/task/sign", req -> sign(s, req));
        s.route("v3/user/task/getTaskDataByName", req -> taskData(s, req));
        s.route("v3/user/Task/takeIntegral", req -> take(s, req));
        s.route("v3/user/task", req -> record(s, req));
        s.route("v3/user/task/exchange", req -> exchange(s, req));
        s.route("v3/user/integralShop/integralDetailed", req -> ledgerPage(s, req, LEDGER, "userDetailedList"));
        s.route("v3/user/pay/getGoldCoinsList", req -> ledgerPage(s, req, GOLD, "gold_list"));
        s.route("v3/user/integralShop/platformCurrencyList", req -> ptbList(s, req));
        s.route("v3/user/integralShop/exchangePtb", req -> buyPtb(s, req));
        s.route("v3/user/integralShop/couponList", req -> couponList(s, req));
        s.route("v3/user/integralShop/exchangeCoupon", req -> buyCoupon(s, req));
        s.route("v3/user/integralShop/giftList", req -> giftList(s, req));
        s.route("v3/user/integralShop/exchangeGift", req -> buyGift(s, req));
        s.route("v3/user/integralShop/myGiftList", req -> myGifts(s, req));
    }

    // ================================================================ ledgers

    private static List<JsonObject> ledger(Member m, String key) {
        return m.data(key, ArrayList::new);
    }

    /** A statement row; the statements show create_time as it comes, so it is the readable time. */
    private static JsonObject row(StubServer s, double num, String remark, String type) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(s.now() * 1000L));
        return Json.obj("create_time", time, "num", Member.money(num), "remarks", remark, "type", type);
    }

    static void earn(StubServer s, Member m, int n, String remark) {
        m.integral += n;
        ledger(m, LEDGER).add(row(s, n, remark, "1"));
    }

    /** Takes points or fails with the balance in the message. */
    static void spend(StubServer s, Member m, int n, String remark) {
        if (m.integral < n) {
            throw new ApiError("积分不足：需要" + n + "积分，当前" + m.integral + "积分");
        }
        m.integral -= n;
        ledger(m, LEDGER).add(row(s, n, remark, "2"));
    }

    /** Adds (or with a negative amount takes) gold coins, written to the gold ledger. */
    static void gold(StubServer s, Member m, double amount, String remark) {
        m.goldCoins += amount;
        ledger(m, GOLD).add(row(s, Math.abs(amount), remark, amount >= 0 ? "1" : "2"));
    }

    /** type "1" income, "2" expense, else all; newest first. */
    private static Object ledgerPage(StubServer s, Req req, String key, String listKey) {
        Member m = req.requireMember();
        String type = req.str("type");
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject r : ledger(m, key)) {
            if (!type.equals("1") && !type.equals("2") || type.equals(Json.str(r, "type"))) {
                all.add(0, r.deepCopy());
            }
        }
        return StubServer.pageOf(listKey, all, req, 10);
    }

    // ================================================================ sign-in

    private static TreeSet<String> signDays(Member m) {
        return m.data(SIGN, TreeSet::new);
    }

    static boolean signedToday(StubServer s, Member m) {
        return signDays(m).contains(s.today());
    }

    /** Consecutive signed days ending on {@code end}, counted no further back than {@code from}. */
    private static int streak(Member m, LocalDate end, LocalDate from) {
        int n = 0;
        for (LocalDate d = end; !d.isBefore(from) && signDays(m).contains(d.toString()); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    private static JsonObject tasksSeed(StubServer s) {
        return s.seedObj("tasks.json");
    }

    /** Points for signing on a day that makes a streak of {@code keep} days. */
    private static int signPoints(StubServer s, int keep) {
        JsonObject cfg = Json.objOf(tasksSeed(s), "sign");
        return Json.integer(cfg, "base", 5) + Json.integer(Json.objOf(cfg, "bonus"), String.valueOf(keep), 0);
    }

    /** The month figures of QianDaoBean / EarnGoldBean. */
    private static JsonObject signInfo(StubServer s, Member m) {
        LocalDate today = LocalDate.parse(s.today());
        LocalDate first = today.withDayOfMonth(1);
        boolean signed = signedToday(s, m);
        int keep = streak(m, signed ? today : today.minusDays(1), first);
        int max = 0;
        JsonArray dates = new JsonArray();
        for (LocalDate d = first; !d.isAfter(today); d = d.plusDays(1)) {
            max = Math.max(max, streak(m, d, first));
            if (signDays(m).contains(d.toString())) {
                dates.add(d.toString());
            }
        }
        int todayPoints = signed ? signPoints(s, keep) : signPoints(s, streak(m, today.minusDays(1), first) + 1);
        return Json.obj(
                "month_keep_day", keep,
                "month_max_keep_day", String.valueOf(max),
                "money_sign_day", String.valueOf(dates.size()),
                "month_sign_day", String.valueOf(dates.size()),
                "today_sign_get_integral", todayPoints,
                "today_issign", signed ? 1 : 0,
                "sign_date_list", dates);
    }

    /** Once a day, a bound phone required; points = base + the bonus of the streak reached. */
    private static Object sign(StubServer s, Req req) {
        Member m = req.requireMember();
        if (m.mobile.isEmpty()) {
            throw new ApiError("请先绑定手机号");
        }
        if (signedToday(s, m)) {
            throw new ApiError("今天已经签到过了");
        }
        signDays(m).add(s.today());
        JsonObject info = signInfo(s, m);
        earn(s, m, Json.integer(info, "today_sign_get_integral", 0), "每日签到");
        info.addProperty("integral", String.valueOf(m.integral));
        return info;
    }

    // ================================================================ tasks

    private static Set<String> records(Member m) {
        return GameApi.set(m, RECORDS);
    }

    private static boolean recordedToday(StubServer s, Member m, String... names) {
        for (String n : names) {
            for (String r : records(m)) {
                if (r.startsWith(s.today() + "|" + n + "|")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject task(int success, int total, boolean taken, int points) {
        return Json.obj("completed", success >= total ? 1 : 0, "taked", taken ? 1 : 0,
                "success_num", Math.min(success, total), "total", total, "integral", points);
    }

    private static String takenKey(StubServer s, String group, String name) {
        return group.equals("day") ? s.today() + "|" + name : name;
    }

    /** The tasks of a group (novice, day, active, achievement) with the member's progress. */
    static Map<String, JsonObject> tasks(StubServer s, Member m, String group) {
        JsonObject seed = tasksSeed(s);
        Set<String> taken = GameApi.set(m, TAKEN);
        Map<String, JsonObject> out = new LinkedHashMap<>();
        if (group.equals("novice")) {
            JsonObject pts = Json.objOf(seed, "novice");
            Set<String> exchanged = GameApi.set(m, EXCHANGED);
            boolean[] done = {!m.iconLink.isEmpty(), !m.nickName.isEmpty(), !m.mobile.isEmpty(),
                    !m.realName.isEmpty() && !m.identityCard.isEmpty(), !GameApi.set(m, GameApi.PLAYED).isEmpty(),
                    exchanged.contains("weixin"), exchanged.contains("douyin")};
            String[] names = {"avatar", "nickname", "mobile", "authentication", "playGame", "weixin", "douyin"};
            for (int i = 0; i < names.length; i++) {
                out.put(names[i], task(done[i] ? 1 : 0, 1, taken.contains(names[i]), Json.integer(pts, names[i], 0)));
            }
        } else if (group.equals("day")) {
            JsonObject pts = Json.objOf(seed, "day");
            boolean[] done = {recordedToday(s, m, "loginGame", "playGame"), PayApi.rechargedTotal(s, m, s.today()) > 0,
                    recordedToday(s, m, "wxshare"), recordedToday(s, m, "qqkongjian", "qqshare")};
            String[] names = {"loginGame", "recharge", "wxshare", "qqkongjian"};
            for (int i = 0; i < names.length; i++) {
                out.put(names[i], task(done[i] ? 1 : 0, 1, taken.contains(takenKey(s, group, names[i])),
                        Json.integer(pts, names[i], 0)));
            }
        } else if (group.equals("active")) {
            for (JsonElement ui : Json.arrOf(seed, "active_ui")) {
                boolean seen = records(m).contains(s.today() + "|browseDesignationUI|" + Json.text(ui));
                out.put(Json.text(ui), task(seen ? 1 : 0, 1, false, 0));
            }
        } else if (group.equals("achievement")) {
            JsonObject a = Json.objOf(seed, "achievement");
            double recharged = PayApi.rechargedTotal(s, m, null);
            int[] progress = {signDays(m).size(),
                    CommentApi.goodComments(s, m, Json.integer(Json.objOf(a, "goodCommentNew"), "min_length", 15)),
                    (int) recharged, (int) recharged};
            String[] names = {"CumulativeSignIn", "goodCommentNew", "Recharge100", "Recharge1000"};
            for (int i = 0; i < names.length; i++) {
                JsonObject t = Json.objOf(a, names[i]);
                out.put(names[i], task(progress[i], Json.integer(t, "total", 1), taken.contains(names[i]),
                        Json.integer(t, "points", 0)));
            }
        }
        return out;
    }

    private static JsonObject summary(Map<String, JsonObject> tasks) {
        int done = 0;
        for (JsonObject t : tasks.values()) {
            done += Json.integer(t, "completed", 0);
        }
        return Json.obj("total", tasks.size(), "success_num", done, "completed", done == tasks.size() && done > 0 ? 1 : 0);
    }

    private static Object earnGold(StubServer s, Req req) {
        Member m = req.requireMember();
        JsonObject sign = signInfo(s, m);
        JsonObject taskInfo = new JsonObject();
        for (String g : new String[] {"novice", "day", "active", "achievement"}) {
            taskInfo.add(g, summary(tasks(s, m, g)));
        }
        taskInfo.add("tryplay", Json.obj("total", 0, "completed", 0, "success_num", 0));
        return Json.obj(
                "user_info", Json.obj("avatar", m.icon(s), "nickname", m.displayName(), "integral", String.valueOf(m.integral),
                        "today_sign_get_integral", String.valueOf(Json.integer(sign, "today_sign_get_integral", 0)),
                        "month_keep_day", Json.integer(sign, "month_keep_day", 0)),
                "task_info", taskInfo,
                "sign_info", Json.obj("today_issign", sign.get("today_issign"), "sign_date_list", sign.get("sign_date_list")),
                "month_sign_day", Json.str(sign, "month_sign_day"),
                "month_keep_day", Json.integer(sign, "month_keep_day", 0),
                "month_max_keep_day", Json.str(sign, "month_max_keep_day"));
    }

    /** name = novice | day | achievement; achievement names are also sent with a lower-case first letter. */
    private static Object taskData(StubServer s, Req req) {
        Member m = req.requireMember();
        String group = req.str("name", "type");
        if (!group.equals("novice") && !group.equals("day") && !group.equals("achievement")) {
            throw new ApiError("未知任务类型: " + group);
        }
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonObject> e : tasks(s, m, group).entrySet()) {
            info.add(e.getKey(), e.getValue());
            String lower = Character.toLowerCase(e.getKey().charAt(0)) + e.getKey().substring(1);
            if (!info.has(lower)) {
                info.add(lower, e.getValue().deepCopy());
            }
        }
        return Json.obj("name", group, "task_info", info, "integral", String.valueOf(m.integral));
    }

    /** Claims a completed task's points once (daily tasks once a day). */
    private static Object take(StubServer s, Req req) {
        Member m = req.requireMember();
        String name = req.str("name");
        for (String group : new String[] {"novice", "day", "achievement"}) {
            for (Map.Entry<String, JsonObject> e : tasks(s, m, group).entrySet()) {
                if (!e.getKey().equalsIgnoreCase(name)) {
                    continue;
                }
                JsonObject t = e.getValue();
                if (Json.integer(t, "completed", 0) != 1) {
                    throw new ApiError("任务未完成");
                }
                if (!GameApi.set(m, TAKEN).add(takenKey(s, group, e.getKey()))) {
                    throw new ApiError("奖励已领取");
                }
                int points = Json.integer(t, "integral", 0);
                earn(s, m, points, "任务奖励");
                return Json.obj("name", e.getKey(), "get_integral", points, "integral", String.valueOf(m.integral));
            }
        }
        throw new ApiError("任务不存在: " + name);
    }

    /**
     * Records an action for today's tasks: browseDesignationUI with ui (one of active_ui), loginGame / playGame
     * (ui or game_id = a game, which also joins the member's played games), wxshare, qqshare, qqkongjian ...
     */
    private static Object record(StubServer s, Req req) {
        Member m = req.requireMember();
        String name = req.str("name");
        String ui = req.str("ui", "game_id");
        if (name.isEmpty()) {
            throw new ApiError("缺少任务名");
        }
        if (name.equals("browseDesignationUI")) {
            boolean known = false;
            for (JsonElement e : Json.arrOf(tasksSeed(s), "active_ui")) {
                known |= Json.text(e).equals(ui);
            }
            if (!known) {
                throw new ApiError("未知页面: " + ui);
            }
        }
        if ((name.equals("loginGame") || name.equals("playGame")) && !ui.isEmpty()) {
            JsonObject g = GameApi.requireGame(s, ui);
            GameApi.set(m, GameApi.PLAYED).remove(Json.str(g, "game_id"));
            GameApi.set(m, GameApi.PLAYED).add(Json.str(g, "game_id"));
        }
        boolean first = records(m).add(s.today() + "|" + name + "|" + ui);
        return Json.obj("name", name, "ui", ui, "first", first);
    }

    /** type weixin|douyin: the official account's code completes that novice task; type active: a code worth points. */
    private static Object exchange(StubServer s, Req req) {
        Member m = req.requireMember();
        String type = req.str("type");
        String code = req.str("code");
        if (code.isEmpty()) {
            throw new ApiError("请输入兑换码");
        }
        JsonObject codes = Json.objOf(tasksSeed(s), "codes");
        if (type.equals("weixin") || type.equals("douyin")) {
            if (!Json.str(codes, type).equalsIgnoreCase(code)) {
                throw new ApiError("兑换码错误");
            }
            if (!GameApi.set(m, EXCHANGED).add(type)) {
                throw new ApiError("已兑换过");
            }
            return Json.obj("type", type, "task", type, "completed", 1);
        }
        if (type.equals("active")) {
            JsonObject pts = Json.objOf(codes, "active");
            String key = null;
            for (String k : pts.keySet()) {
                if (k.equalsIgnoreCase(code)) {
                    key = k;
                }
            }
            if (key == null) {
                throw new ApiError("兑换码错误");
            }
            if (!GameApi.set(m, EXCHANGED).add("active:" + key)) {
                throw new ApiError("该兑换码已使用");
            }
            earn(s, m, Json.integer(pts, key, 0), "兑换码兑换");
            return Json.obj("type", type, "get_integral", Json.integer(pts, key, 0), "integral", String.valueOf(m.integral));
        }
        throw new ApiError("兑换类型错误: " + type);
    }

    // ================================================================ points shop

    private static JsonObject shop(StubServer s) {
        return s.seedObj("shop.json");
    }

    private static JsonObject goods(StubServer s, String list, String idKey, String id) {
        for (JsonElement e : Json.arrOf(shop(s), list)) {
            if (Json.str(e.getAsJsonObject(), idKey).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(id.isEmpty() ? "请选择商品" : "商品不存在");
    }

    private static void requireOpen(StubServer s, JsonObject g) {
        long close = Json.lng(g, "closing_date", 0);
        if (close != 0 && close < s.now()) {
            throw new ApiError("兑换已截止");
        }
    }

    private static Object ptbList(StubServer s, Req req) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : Json.arrOf(shop(s), "ptb")) {
            JsonObject g = e.getAsJsonObject();
            all.add(Json.obj("g_id", Json.str(g, "g_id"), "goods_price", Json.str(g, "goods_price"), "ptb_num", Json.str(g, "ptb_num")));
        }
        return StubServer.pageOf("ptbList", all, req, 10);
    }

    private static Object buyPtb(StubServer s, Req req) {
        Member m = req.requireMember();
        JsonObject g = goods(s, "ptb", "g_id", req.str("g_id"));
        int price = Json.integer(g, "goods_price", 0);
        double coins = Json.dbl(g, "ptb_num", 0);
        spend(s, m, price, "兑换" + Member.money(coins) + "平台币");
        m.platformCoins += coins;
        return Json.obj("msg", "兑换成功，获得" + Member.money(coins) + "平台币", "integral", String.valueOf(m.integral),
                "platform_coins", Member.money(m.platformCoins));
    }

    private static Map<String, Integer> couponsBought(Member m) {
        return m.data("shopCoupons", LinkedHashMap::new);
    }

    private static int couponsSold(StubServer s, String vid) {
        int n = 0;
        for (Member m : s.members()) {
            n += couponsBought(m).getOrDefault(vid, 0);
        }
        return n;
    }

    /** A voucher of the shop as VoucherList shows it (the amount with two decimals: the list cuts it at the dot). */
    private static JsonObject couponJson(StubServer s, JsonObject g, Member m) {
        String vid = Json.str(g, "v_id");
        int limits = Json.integer(g, "purchase_limits", 1);
        int mine = m == null ? 0 : couponsBought(m).getOrDefault(vid, 0);
        int left = Json.integer(g, "count_num", 0) - couponsSold(s, vid);
        return Json.obj(
                "v_id", vid,
                "game_id", Json.str(g, "game_id"),
                "voucher_type", Json.str(g, "voucher_type"),
                "valid_day", Json.str(g, "valid_day"),
                "goods_price", Json.str(g, "goods_price"),
                "voucher_amount", String.format(Locale.ROOT, "%.2f", Json.dbl(g, "voucher_amount", 0)),
                "voucher_meet_amount", Json.str(g, "voucher_meet_amount"),
                "purchase_limits", String.valueOf(limits),
                "converted_num", String.valueOf(mine),
                "count_num", Json.str(g, "count_num"),
                "surplus_num", String.valueOf(left),
                "closing_date", Json.str(g, "closing_date"),
                "surplus_converted_num", Math.max(0, Math.min(limits - mine, left)),
                "msg", "");
    }

    private static Object couponList(StubServer s, Req req) {
        Member m = req.member();
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : Json.arrOf(shop(s), "coupons")) {
            all.add(couponJson(s, e.getAsJsonObject(), m));
        }
        return StubServer.pageOf("voucherList", all, req, 10);
    }

    /** Points for a voucher valid valid_day days (stock and a per-member limit). */
    private static Object buyCoupon(StubServer s, Req req) {
        Member m = req.requireMember();
        JsonObject g = goods(s, "coupons", "v_id", req.str("g_id", "v_id"));
        requireOpen(s, g);
        JsonObject state = couponJson(s, g, m);
        if (Json.integer(state, "surplus_num", 0) <= 0) {
            throw new ApiError("代金券已兑完");
        }
        if (Json.integer(state, "surplus_converted_num", 0) <= 0) {
            throw new ApiError("已达兑换上限");
        }
        String amount = Json.str(g, "voucher_amount");
        String meet = Json.str(g, "voucher_meet_amount");
        spend(s, m, Json.integer(g, "goods_price", 0), "兑换" + amount + "元代金券");
        String vid = Json.str(g, "v_id");
        couponsBought(m).put(vid, couponsBought(m).getOrDefault(vid, 0) + 1);
        JsonObject template = Json.obj("game_id", Json.str(g, "game_id"),
                "name", Json.toInt(meet, 0) > 0 ? "满" + meet + "减" + amount : amount + "元代金券", "amount", amount,
                "meet_amount", meet, "use_type", "1".equals(Json.str(g, "voucher_type")) ? "direct" : "deduct",
                "except_games", Json.arrOf(g, "except_games"));
        GiftVoucherApi.issue(s, m, "s" + s.nextId("shopVoucher", 1), template, s.now(),
                s.now() + Json.lng(g, "valid_day", 7) * 86400L);
        JsonObject out = couponJson(s, g, m);
        out.addProperty("msg", "兑换成功，代金券已发放");
        return out;
    }

    private static List<JsonObject> cdks(StubServer s) {
        return s.area("shopGiftClaims", ArrayList::new);
    }

    private static JsonObject cdkOf(StubServer s, String gid, Member m) {
        for (JsonObject c : cdks(s)) {
            if (Json.str(c, "g_id").equals(gid) && m != null && Json.str(c, "member_id").equals(m.id)) {
                return c;
            }
        }
        return null;
    }

    private static List<String> freeCdks(StubServer s, JsonObject g) {
        List<String> free = new ArrayList<>();
        for (JsonElement c : Json.arrOf(g, "codes")) {
            free.add(Json.text(c));
        }
        for (JsonObject c : cdks(s)) {
            free.remove(Json.str(c, "cdk"));
        }
        return free;
    }

    private static JsonObject giftJson(StubServer s, JsonObject g, Member m) {
        JsonObject game = GameApi.findGame(s, Json.str(g, "game_id"));
        JsonObject full = game == null ? new JsonObject() : GameApi.game(s, game, m);
        return Json.obj(
                "g_id", Json.str(g, "g_id"),
                "game_id", Json.str(g, "game_id"),
                "game_name", Json.str(full, "game_name"),
                "game_img", Json.str(full, "game_icon"),
                "goods_name", Json.str(g, "goods_name"),
                "goods_price", Json.str(g, "goods_price"),
                "goods_details", Json.str(g, "goods_details"),
                "goods_num", String.valueOf(Json.arrOf(g, "codes").size()),
                "surplus_num", freeCdks(s, g).size(),
                "is_receive", cdkOf(s, Json.str(g, "g_id"), m) == null ? 0 : 1,
                "use_desc", Json.str(g, "use_desc"),
                "closing_date", Json.str(g, "closing_date"),
                "create_time", Json.str(g, "create_time"));
    }

    private static Object giftList(StubServer s, Req req) {
        Member m = req.member();
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : Json.arrOf(shop(s), "gifts")) {
            all.add(giftJson(s, e.getAsJsonObject(), m));
        }
        return StubServer.pageOf("giftList", all, req, 10);
    }

    /** Points for one code of the gift's pool, once per member. */
    private static Object buyGift(StubServer s, Req req) {
        Member m = req.requireMember();
        JsonObject g = goods(s, "gifts", "g_id", req.str("g_id"));
        requireOpen(s, g);
        if (cdkOf(s, Json.str(g, "g_id"), m) != null) {
            throw new ApiError("已兑换过该礼包");
        }
        List<String> free = freeCdks(s, g);
        if (free.isEmpty()) {
            throw new ApiError("礼包已兑完");
        }
        spend(s, m, Json.integer(g, "goods_price", 0), "兑换" + Json.str(g, "goods_name"));
        cdks(s).add(Json.obj("g_id", Json.str(g, "g_id"), "member_id", m.id, "cdk", free.get(0),
                "create_time", String.valueOf(s.now())));
        return Json.obj("msg", "兑换成功", "cdk", free.get(0), "integral", String.valueOf(m.integral));
    }

    private static Object myGifts(StubServer s, Req req) {
        Member m = req.requireMember();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cdks(s)) {
            if (!Json.str(c, "member_id").equals(m.id)) {
                continue;
            }
            JsonObject g = giftJson(s, goods(s, "gifts", "g_id", Json.str(c, "g_id")), m);
            JsonObject row = Json.obj("cdk", Json.str(c, "cdk"), "create_time", Json.str(c, "create_time"));
            for (String k : new String[] {"goods_name", "game_name", "game_img", "goods_details", "use_desc", "game_id"}) {
                row.add(k, g.get(k));
            }
            list.add(0, row);
        }
        return Json.obj("userGiftList", Json.arr(list));
    }
}
