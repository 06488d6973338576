// Stand-in for the app's server, written for this project: game catalogue, home page, reservations, favourites.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Catalogue from seed/games.json and seed/categories.json, home layout and banners from seed/banners.json.
 * Per-member state in {@link Member#data}: "reservedGames", "collectedGames", "playedGames" (sets of game_id).
 * A game is "upcoming" while its starting_time lies in the future: it shows in reservation lists only.
 */
final class GameApi {

    static final String RESERVED = "reservedGames";
    static final String COLLECTED = "collectedGames";
    static final String PLAYED = "playedGames";

    private GameApi() {
    }

    static void register(StubServer s) {
        s.onNewMember(m -> {
            for (JsonElement e : s.seedArr("users.json")) {
                JsonObject u = e.getAsJsonObject();
                if (m.id.equals(Json.str(u, "member_id"))) {
                    for (JsonElement id : Json.arrOf(u, "played")) {
                        set(m, PLAYED).add(Json.text(id));
                    }
                    for (JsonElement id : Json.arrOf(u, "collected")) {
                        set(m, COLLECTED).add(Json.text(id));
                    }
                }
            }
        });
        s.route("v3/base/game/getGameList", req -> gameList(s, req));
        s.route("v3/base/game/getClassifyList", req -> classifyList(s, req));
        s.route("v3/base/game/getGameDetail", req -> gameDetail(s, req));
        s.route("v3/base/search/index", req -> searchIndex(s, req));
        s.route("v3/base/newindex/getHomeGameList", req -> home(s, req));
        s.route("v3/base/game/getRecentlyGameList", req -> recentlyPlayed(s, req));
        s.route("v3/base/game/getAllGameList", req -> allGames(s, req));
        s.route("v3/base/newindex/GameLike", req -> gameLike(s, req));
        s.route("v3/reserveGames", req -> reserveList(s, req));
        s.route("v3/reservedGames", req -> memberGames(s, req, RESERVED));
        s.route("v3/collectedGames", req -> memberGames(s, req, COLLECTED));
        s.route("v3/reserveGame", req -> reserve(s, req, true));
        s.route("v3/cancelReserveGame", req -> reserve(s, req, false));
        s.route("v3/collectGame", req -> collect(s, req, true));
        s.route("v3/cancelCollectGame", req -> collect(s, req, false));
    }

    // ================================================================ state and look-ups

    @SuppressWarnings("unchecked")
    static Set<String> set(Member m, String key) {
        Object o = m.data.get(key);
        if (o == null) {
            o = new LinkedHashSet<String>();
            m.data.put(key, o);
        }
        return (Set<String>) o;
    }

    /** All seed games (copies). */
    static List<JsonObject> games(StubServer s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seedArr("games.json")) {
            if (e.isJsonObject()) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** A game by game_id or maiyou_gameid, or null. */
    static JsonObject findGame(StubServer s, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JsonObject g : games(s)) {
            if (id.equals(Json.str(g, "game_id")) || id.equals(Json.str(g, "maiyou_gameid"))) {
                return g;
            }
        }
        return null;
    }

    static JsonObject requireGame(StubServer s, String id) {
        if (id.isEmpty()) {
            throw new ApiError("缺少游戏 id");
        }
        JsonObject g = findGame(s, id);
        if (g == null) {
            throw new ApiError("游戏不存在");
        }
        return g;
    }

    static boolean upcoming(StubServer s, JsonObject g) {
        return Json.lng(g, "starting_time", 0) > s.now();
    }

    /** Category id to name, top levels and subs. */
    private static Map<String, String> categoryNames(StubServer s) {
        Map<String, String> names = new HashMap<>();
        for (JsonElement e : s.seedArr("categories.json")) {
            JsonObject c = e.getAsJsonObject();
            names.put(Json.str(c, "game_classify_id"), Json.str(c, "game_classify_name"));
            for (JsonElement se : Json.arrOf(c, "sub")) {
                JsonObject sc = se.getAsJsonObject();
                names.put(Json.str(sc, "game_classify_id"), Json.str(sc, "game_classify_name"));
            }
        }
        return names;
    }

    /** The ids a classify id stands for: itself plus its subs. */
    static Set<String> classifyScope(StubServer s, String id) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(id);
        for (JsonElement e : s.seedArr("categories.json")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(Json.str(c, "game_classify_id"))) {
                for (JsonElement se : Json.arrOf(c, "sub")) {
                    ids.add(Json.str(se.getAsJsonObject(), "game_classify_id"));
                }
            }
        }
        return ids;
    }

    static boolean inClassify(JsonObject g, Set<String> scope) {
        for (JsonElement id : Json.arrOf(g, "classify_ids")) {
            if (scope.contains(Json.text(id))) {
                return true;
            }
        }
        return false;
    }

    private static int reservedCount(StubServer s, String gameId) {
        int n = 0;
        for (Member m : s.members()) {
            if (set(m, RESERVED).contains(gameId)) {
                n++;
            }
        }
        return n;
    }

    // ================================================================ the game object

    /**
     * A game as every list bean reads it: both size/url spellings, per-member flags for m
     * (null = guest).
     */
    static JsonObject game(StubServer s, JsonObject g, Member m) {
        String id = Json.str(g, "game_id");
        int species = Json.integer(g, "game_species_type", 1);
        String icon = Json.str(g, "icon").isEmpty() ? s.url("/files/img/game-" + id + ".png") : Json.str(g, "icon");
        String size = Json.str(g, "size_mb").isEmpty() ? "0M" : Json.str(g, "size_mb") + "M";
        String url = Json.str(g, "download_url");
        if (url.isEmpty()) {
            url = species == 3 ? s.url("/web/h5game/" + id) : s.url("/files/apk/game-" + id + ".apk");
        }
        if (upcoming(s, g) && !"1".equals(Json.str(g, "allow_download"))) {
            url = "";
        }
        Map<String, String> names = categoryNames(s);
        List<String> classifyNames = new ArrayList<>();
        for (JsonElement c : Json.arrOf(g, "classify_ids")) {
            String n = names.get(Json.text(c));
            if (n != null) {
                classifyNames.add(n);
            }
        }
        JsonArray shots = Json.arrOf(g, "screenshots");
        if (shots.size() == 0) {
            for (int i = 1; i <= 3; i++) {
                shots.add(s.url("/files/img/game-" + id + "-shot-" + i + ".png"));
            }
        }
        boolean reserved = m != null && set(m, RESERVED).contains(id);
        boolean collected = m != null && set(m, COLLECTED).contains(id);
        String firstClassify = Json.arrOf(g, "classify_ids").size() > 0 ? Json.text(Json.arrOf(g, "classify_ids").get(0)) : "";
        JsonObject sizeObj = Json.obj("android_size", size, "ios_size", size);
        JsonObject urlObj = Json.obj("android_url", url, "ios_url", "");
        long start = Json.lng(g, "starting_time", 0);
        String topic = Json.str(g, "comment_topic_id").isEmpty() ? id : Json.str(g, "comment_topic_id");
        String comments = String.valueOf(CommentApi.commentCount(s, topic));
        return Json.obj(
                "game_id", id,
                "maiyou_gameid", Json.str(g, "maiyou_gameid").isEmpty() ? id : Json.str(g, "maiyou_gameid"),
                "game_name", Json.str(g, "game_name"),
                "game_image", Json.obj("thumb", icon, "source", icon),
                "game_icon", icon,
                "game_desc", Json.str(g, "game_desc"),
                "desc", Json.str(g, "game_desc"),
                "introduction", Json.str(g, "introduction"),
                "label", Json.str(g, "label"),
                "discount", Json.dbl(g, "discount", 1),
                "game_classify_type", String.join(" ", classifyNames),
                "game_classify_id", firstClassify,
                "game_classify_name", classifyNames.isEmpty() ? "" : classifyNames.get(0),
                "tagsName", String.join(" ", classifyNames),
                "game_species_type", species,
                "gama_size", sizeObj,
                "game_size", sizeObj.deepCopy(),
                "gama_url", urlObj,
                "game_url", urlObj.deepCopy(),
                "package_name", Json.str(g, "package_name"),
                "game_download_num", String.valueOf(Json.lng(g, "download_num", 0)),
                "game_comment_num", comments,
                "comment_total", comments,
                "comment_topic_id", topic,
                "score", Json.dbl(g, "score", 0),
                "screen_orientation", Json.str(g, "screen_orientation").isEmpty() ? "1" : Json.str(g, "screen_orientation"),
                "use_type", Json.str(g, "use_type"),
                "has_voucher", Json.bool(g, "has_voucher"),
                "is_give_first_recharge", Json.bool(g, "is_give_first_recharge"),
                "game_ur_list", shots,
                "video_url", Json.str(g, "video_url"),
                "video_img_url", Json.str(g, "video_img_url").isEmpty() ? shots.get(0) : Json.str(g, "video_img_url"),
                "videoIsLiked", m != null && set(m, VideoApi.LIKED).contains(id),
                "videoLikeNum", String.valueOf(Json.lng(g, "video_like_num", 0) + VideoApi.likeCount(s, id)),
                "videoShareNum", String.valueOf(Json.lng(g, "video_share_num", 0)),
                "starting_time", String.valueOf(start),
                "is_reserved", reserved ? "1" : "0",
                "is_reserve", reserved ? 1 : 0,
                "is_collected", collected ? "1" : "0",
                "reserved_total", String.valueOf(Json.lng(g, "reserved_total", 0) + reservedCount(s, id)),
                "allow_download", upcoming(s, g) ? Json.str(g, "allow_download").isEmpty() ? "0" : Json.str(g, "allow_download") : "1",
                "kaifu_list", new JsonArray(),
                "cp_game_id", Json.str(g, "cp_game_id"),
                "cp_channel_id", Json.str(g, "cp_channel_id"),
                "group", start > 0 ? new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(start * 1000L)) : "",
                "game_qqnumber", Json.obj("game_qunnum", Json.str(g, "qq_group"), "game_qunnum_key", Json.str(g, "qq_group_key"),
                        "game_customernum", Json.str(g, "customer_qq")),
                "game_attribute", Json.str(g, "game_attribute"),
                "down_type", 0,
                "status", "1");
    }

    private static JsonArray gamesJson(StubServer s, List<JsonObject> list, Member m) {
        JsonArray a = new JsonArray();
        for (JsonObject g : list) {
            a.add(game(s, g, m));
        }
        return a;
    }

    // ================================================================ lists

    /** Released games filtered by species / classify / keyword and sorted by type (1 hot, 2 ranking, 3 new) or tab. */
    private static List<JsonObject> filtered(StubServer s, Req req) {
        int species = req.integer("game_species_type", 0);
        String classify = req.str("game_classify_type", "game_classify_id");
        String keyword = req.str("search_info", "keyword", "search_content").toLowerCase(Locale.ROOT);
        Set<String> scope = classify.isEmpty() || classify.equals("0") || classify.equals("-1")
                ? null : classifyScope(s, classify);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : games(s)) {
            if (upcoming(s, g)) {
                continue;
            }
            if (!ofSpecies(g, species)) {
                continue;
            }
            if (scope != null && !inClassify(g, scope)) {
                continue;
            }
            if (!keyword.isEmpty() && !matches(s, g, keyword)) {
                continue;
            }
            out.add(g);
        }
        int type = req.integer("type", 0);
        String tab = req.str("tab");
        if (type == 1 || tab.equals("hot")) {
            out.sort(Comparator.comparingLong((JsonObject g) -> Json.lng(g, "download_num", 0)).reversed());
        } else if (type == 2) {
            out.sort(Comparator.comparingDouble((JsonObject g) -> Json.dbl(g, "score", 0)).reversed());
        } else if (type == 3 || tab.equals("new")) {
            out.sort(Comparator.comparingLong((JsonObject g) -> Json.lng(g, "starting_time", 0)).reversed());
        } else {
            out.sort(Comparator.comparingInt((JsonObject g) -> Json.integer(g, "sort", 1000)));
        }
        return out;
    }

    /** Whether the game is of the species asked for (0: any). */
    private static boolean ofSpecies(JsonObject g, int species) {
        return species == 0 || Json.integer(g, "game_species_type", 1) == species;
    }

    private static boolean matches(StubServer s, JsonObject g, String keyword) {
        if (Json.str(g, "game_name").toLowerCase(Locale.ROOT).contains(keyword)
                || Json.str(g, "game_desc").toLowerCase(Locale.ROOT).contains(keyword)) {
            return true;
        }
        Map<String, String> names = categoryNames(s);
        for (JsonElement c : Json.arrOf(g, "classify_ids")) {
            String n = names.get(Json.text(c));
            if (n != null && n.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject pagedGames(StubServer s, List<JsonObject> list, Req req, int defSize) {
        Member m = req.member();
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject g : list) {
            all.add(game(s, g, m));
        }
        StubServer.Paged p = StubServer.paged(all, req.page(defSize));
        return Json.obj("game_list", p.items, "paginated", p.paginated);
    }

    private static Object gameList(StubServer s, Req req) {
        JsonObject out = pagedGames(s, filtered(s, req), req, 10);
        if ("-1".equals(req.str("game_classify_type"))) {
            Member m = req.member();
            JsonArray banners = new JsonArray();
            for (JsonElement e : Json.arrOf(s.seedObj("banners.json"), "game_center")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject g = findGame(s, Json.str(b, "game_id"));
                if (g == null || !StartApi.active(s, b)) {
                    continue;
                }
                JsonObject item = game(s, g, m);
                item.addProperty("image", Json.str(b, "image"));
                banners.add(item);
            }
            JsonArray cates = new JsonArray();
            int species = req.integer("game_species_type", 0);
            for (JsonElement e : s.seedArr("categories.json")) {
                JsonObject c = e.getAsJsonObject();
                String cid = Json.str(c, "game_classify_id");
                List<JsonObject> inCat = new ArrayList<>();
                for (JsonObject g : games(s)) {
                    if (!upcoming(s, g) && inClassify(g, classifyScope(s, cid))
                            && ofSpecies(g, species)) {
                        inCat.add(g);
                    }
                }
                if (inCat.isEmpty()) {
                    continue;
                }
                JsonArray gl = gamesJson(s, inCat.subList(0, Math.min(4, inCat.size())), m);
                cates.add(Json.obj("game_classify_id", cid, "game_classify_name", Json.str(c, "game_classify_name"),
                        "game_listX", gl, "game_list", gl.deepCopy()));
            }
            out.add("banner_list", banners);
            out.add("game_cate", cates);
        }
        return out;
    }

    /** Category tree; with game_classify_id also that category's games (paged), else all released games. */
    private static Object classifyList(StubServer s, Req req) {
        JsonArray tree = new JsonArray();
        for (JsonElement e : s.seedArr("categories.json")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray subs = new JsonArray();
            for (JsonElement se : Json.arrOf(c, "sub")) {
                JsonObject sc = se.getAsJsonObject();
                subs.add(Json.obj("game_classify_id", Json.str(sc, "game_classify_id"),
                        "game_classify_name", Json.str(sc, "game_classify_name")));
            }
            tree.add(Json.obj("game_classify_id", Json.str(c, "game_classify_id"),
                    "game_classify_name", Json.str(c, "game_classify_name"),
                    "sub_classify_list", Json.arr(subs)));
        }
        JsonObject out = pagedGames(s, filtered(s, req), req, 10);
        out.add("game_classify_list", tree);
        return out;
    }

    private static Object recentlyPlayed(StubServer s, Req req) {
        Member m = req.requireMember();
        int species = req.integer("game_species_type", 0);
        List<String> ids = new ArrayList<>(set(m, PLAYED));
        Collections.reverse(ids);
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject g = findGame(s, id);
            if (g != null && ofSpecies(g, species)) {
                list.add(g);
            }
        }
        return pagedGames(s, list, req, 10);
    }

    /** Flat picker list {gameid, gamename}, keyword filtered. */
    private static Object allGames(StubServer s, Req req) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject g : filtered(s, req)) {
            all.add(Json.obj("gameid", Json.str(g, "game_id"), "gamename", Json.str(g, "game_name"),
                    "maiyou_gameid", Json.str(g, "maiyou_gameid")));
        }
        StubServer.Paged p = StubServer.paged(all, req.page(20));
        return Json.obj("list", p.items, "paginated", p.paginated);
    }

    /**
     * Games sharing categories with the given one, most shared first, then by score; each call for
     * the same game hands out the next batch of that order (换一换), from the start again after the end.
     */
    private static Object gameLike(StubServer s, Req req) {
        JsonObject base = requireGame(s, req.str("game_id", "id", "maiyou_gameid"));
        Set<String> cats = new LinkedHashSet<>();
        for (JsonElement c : Json.arrOf(base, "classify_ids")) {
            cats.add(Json.text(c));
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject g : games(s)) {
            if (!Json.str(g, "game_id").equals(Json.str(base, "game_id")) && !upcoming(s, g)) {
                others.add(g);
            }
        }
        others.sort(Comparator.comparingInt((JsonObject g) -> -shared(g, cats))
                .thenComparing(Comparator.comparingDouble((JsonObject g) -> Json.dbl(g, "score", 0)).reversed()));
        int n = Math.min(req.integer("count", 6), others.size());
        Map<String, Integer> next = s.area("gameLikeNext", HashMap::new);
        int from = others.isEmpty() ? 0 : next.getOrDefault(Json.str(base, "game_id"), 0) % others.size();
        next.put(Json.str(base, "game_id"), from + n);
        List<JsonObject> batch = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            batch.add(others.get((from + i) % others.size()));
        }
        return Json.obj("list", gamesJson(s, batch, req.member()));
    }

    private static int shared(JsonObject g, Set<String> cats) {
        int n = 0;
        for (JsonElement c : Json.arrOf(g, "classify_ids")) {
            if (cats.contains(Json.text(c))) {
                n++;
            }
        }
        return n;
    }

    /** Search landing: hot words, recommended (by score) and guess-you-like (by downloads, not yet played). */
    private static Object searchIndex(StubServer s, Req req) {
        Member m = req.member();
        List<JsonObject> released = new ArrayList<>();
        for (JsonObject g : games(s)) {
            if (!upcoming(s, g)) {
                released.add(g);
            }
        }
        List<JsonObject> byScore = new ArrayList<>(released);
        byScore.sort(Comparator.comparingDouble((JsonObject g) -> Json.dbl(g, "score", 0)).reversed());
        List<JsonObject> guess = new ArrayList<>();
        for (JsonObject g : released) {
            if (m == null || !set(m, PLAYED).contains(Json.str(g, "game_id"))) {
                guess.add(g);
            }
        }
        guess.sort(Comparator.comparingLong((JsonObject g) -> Json.lng(g, "download_num", 0)).reversed());
        JsonArray words = Json.arrOf(s.seedObj("config.json"), "search_keywords");
        if (words.size() == 0) {
            for (JsonObject g : byScore.subList(0, Math.min(6, byScore.size()))) {
                words.add(Json.str(g, "game_name"));
            }
        }
        return Json.obj(
                "search_keyword", words,
                "recommend_game_list", gamesJson(s, byScore.subList(0, Math.min(10, byScore.size())), m),
                "guess_youlike", gamesJson(s, guess.subList(0, Math.min(6, guess.size())), m));
    }

    // ================================================================ detail

    private static Object gameDetail(StubServer s, Req req) {
        JsonObject g = requireGame(s, req.str("game_id", "maiyou_gameid", "id"));
        Member m = req.member();
        String id = Json.str(g, "game_id");
        JsonObject info = game(s, g, m);
        JsonArray tags = new JsonArray();
        for (String n : Json.str(info, "game_classify_type").split(" ")) {
            if (!n.isEmpty()) {
                tags.add(Json.obj("tagname", n));
            }
        }
        info.add("game_classify_name", tags);
        JsonArray features = new JsonArray();
        for (JsonElement f : Json.arrOf(g, "features")) {
            features.add(Json.obj("content", Json.text(f)));
        }
        while (features.size() < 3) {
            features.add(Json.obj("content", ""));
        }
        info.add("game_feature_list", features);
        info.addProperty("game_introduce", Json.str(g, "game_introduce").isEmpty()
                ? Json.str(g, "introduction") : Json.str(g, "game_introduce"));
        info.addProperty("allow_rebate", Json.integer(g, "allow_rebate", 0));
        info.addProperty("banner_url", Json.str(info, "video_img_url"));
        info.addProperty("game_group", Json.str(g, "qq_group"));
        info.addProperty("game_group_key", Json.str(g, "qq_group_key"));
        info.addProperty("game_customernum", Json.str(g, "customer_qq"));
        info.add("game_activity", NewsApi.gameActivities(s, id));
        info.addProperty("played_count", String.valueOf(playedCount(s, id)));
        info.addProperty("question_count", String.valueOf(CommentApi.questionCount(s, id)));
        info.addProperty("answer_count", String.valueOf(CommentApi.answerCount(s, id)));
        JsonArray gifts = new JsonArray();
        for (JsonElement e : s.seedArr("gifts.json")) {
            JsonObject gi = e.getAsJsonObject();
            if (id.equals(Json.str(gi, "game_id"))) {
                gifts.add(Json.obj(
                        "packid", Json.str(gi, "gift_id"),
                        "packname", Json.str(gi, "gift_name"),
                        "packcontent", Json.str(gi, "gift_desc"),
                        "starttime", Json.str(gi, "start_time"),
                        "endtime", Json.str(gi, "end_time"),
                        "gift_type", Json.integer(gi, "gift_type", 1),
                        "is_vip", Json.str(gi, "is_vip").isEmpty() ? "0" : Json.str(gi, "is_vip")));
            }
        }
        info.add("gift_bag_list", gifts);
        JsonArray kaifu = new JsonArray();
        for (JsonElement e : Json.arrOf(g, "kaifu")) {
            JsonObject k = e.getAsJsonObject();
            kaifu.add(Json.obj("kaifuid", Json.str(k, "kaifu_id"), "kaifuname", Json.str(k, "kaifu_name"),
                    "starttime", Json.str(k, "start_time")));
        }
        info.add("kaifu_info", kaifu);
        JsonArray vouchers = new JsonArray();
        double total = 0;
        Set<String> received = m == null ? new LinkedHashSet<>() : set(m, "receivedVouchers");
        for (JsonElement e : s.seedArr("vouchers.json")) {
            JsonObject v = e.getAsJsonObject();
            if (!id.equals(Json.str(v, "game_id")) || !StartApi.active(s, v)) {
                continue;
            }
            String vid = Json.str(v, "voucher_id");
            total += Json.dbl(v, "amount", 0);
            vouchers.add(Json.obj(
                    "id", vid,
                    "game_id", id,
                    "game_name", Json.str(g, "game_name"),
                    "name", Json.str(v, "name"),
                    "amount", Json.str(v, "amount"),
                    "meet_amount", Json.str(v, "meet_amount"),
                    "use_type", Json.str(v, "use_type"),
                    "start_time", Json.str(v, "start_time").isEmpty() ? "0" : Json.str(v, "start_time"),
                    "end_time", Json.str(v, "end_time").isEmpty() ? "0" : Json.str(v, "end_time"),
                    "is_received", received.contains(vid) ? "1" : "0"));
        }
        return Json.obj(
                "game_info", info,
                "comment_topic_id", Json.str(info, "comment_topic_id"),
                "game_comment_num", Json.str(info, "game_comment_num"),
                "game_trade_num", String.valueOf(TradeApi.onSaleCount(s, id)),
                "voucherslist", vouchers,
                "voucher_info", Json.obj("num", String.valueOf(vouchers.size()), "amount", Member.money(total)));
    }

    private static int playedCount(StubServer s, String gameId) {
        int n = 0;
        for (Member m : s.members()) {
            if (set(m, PLAYED).contains(gameId)) {
                n++;
            }
        }
        return n;
    }

    // ================================================================ home page

    /**
     * Home layout of banners.json: "home_top" (first active → banner.banner_list object), "popular",
     * "top_icons", and "home_sections" [{tag, type, title, sort, desc, top_image, source, ids, limit}] where
     * source is hot|new|score|reserve|ids|categories|special; each section's games go under {@code <tag>list}.
     */
    private static Object home(StubServer s, Req req) {
        Member m = req.member();
        JsonObject b = s.seedObj("banners.json");
        JsonObject top = new JsonObject();
        for (JsonElement e : Json.arrOf(b, "home_top")) {
            JsonObject t = e.getAsJsonObject();
            if (StartApi.active(s, t)) {
                top = t;
                break;
            }
        }
        JsonObject topGame = findGame(s, Json.str(top, "game_id"));
        if (topGame == null && !games(s).isEmpty()) {
            topGame = games(s).get(0);
        }
        JsonObject bannerItem = Json.obj(
                "id", Json.str(top, "id"),
                "banner_type", Json.str(top, "banner_type").isEmpty() ? "game_info" : Json.str(top, "banner_type"),
                "img", Json.str(top, "img"),
                "url", Json.str(top, "url"),
                "text", Json.str(top, "text"),
                "color", Json.str(top, "color"),
                "game_id", topGame == null ? "" : Json.str(topGame, "game_id"),
                "game_name", topGame == null ? "" : Json.str(topGame, "game_name"),
                "gameinfo", topGame == null ? new JsonObject() : game(s, topGame, m));
        JsonArray sections = new JsonArray();
        for (JsonElement e : Json.arrOf(b, "home_sections")) {
            sections.add(section(s, e.getAsJsonObject(), m));
        }
        return Json.obj(
                "banner", Json.obj("banner_list", bannerItem),
                "popularGame", Json.objOf(b, "popular"),
                "topList", Json.arrOf(b, "top_icons"),
                "list", sections);
    }

    private static JsonObject section(StubServer s, JsonObject sec, Member m) {
        String tag = Json.str(sec, "tag");
        String source = Json.str(sec, "source");
        int limit = Json.integer(sec, "limit", 6);
        JsonObject out = Json.obj(
                "tag", tag,
                "type", Json.str(sec, "type"),
                "title", Json.str(sec, "title"),
                "sort", Json.integer(sec, "sort", 0),
                "desc", Json.str(sec, "desc"),
                "name", Json.str(sec, "title"),
                "top_image", Json.str(sec, "top_image"),
                "project_id", Json.str(sec, "project_id"),
                "target_type", Json.str(sec, "target_type"),
                "target_game_cate", Json.str(sec, "target_game_cate"));
        JsonArray items;
        if (source.equals("categories")) {
            items = new JsonArray();
            for (JsonElement e : s.seedArr("categories.json")) {
                JsonObject c = e.getAsJsonObject();
                items.add(Json.obj("game_classify_id", Json.str(c, "game_classify_id"),
                        "game_classify_name", Json.str(c, "game_classify_name")));
                if (items.size() >= limit) {
                    break;
                }
            }
        } else if (source.equals("special")) {
            items = Json.arrOf(sec, "items");
        } else {
            items = gamesJson(s, sectionGames(s, sec, source, limit), m);
        }
        out.add(tag + "list", items);
        return out;
    }

    private static List<JsonObject> sectionGames(StubServer s, JsonObject sec, String source, int limit) {
        List<JsonObject> list = new ArrayList<>();
        if (source.equals("ids")) {
            for (JsonElement id : Json.arrOf(sec, "ids")) {
                JsonObject g = findGame(s, Json.text(id));
                if (g != null) {
                    list.add(g);
                }
            }
        } else {
            boolean wantUpcoming = source.equals("reserve");
            int species = Json.integer(sec, "game_species_type", 0);
            for (JsonObject g : games(s)) {
                if (upcoming(s, g) == wantUpcoming
                        && ofSpecies(g, species)
                        && (!source.equals("video") || !Json.str(g, "video_url").isEmpty())) {
                    list.add(g);
                }
            }
            if (source.equals("hot") || source.equals("video")) {
                list.sort(Comparator.comparingLong((JsonObject g) -> Json.lng(g, "download_num", 0)).reversed());
            } else if (source.equals("new")) {
                list.sort(Comparator.comparingLong((JsonObject g) -> Json.lng(g, "starting_time", 0)).reversed());
            } else if (source.equals("reserve")) {
                list.sort(Comparator.comparingLong((JsonObject g) -> Json.lng(g, "starting_time", 0)));
            } else {
                list.sort(Comparator.comparingDouble((JsonObject g) -> Json.dbl(g, "score", 0)).reversed());
            }
        }
        return list.subList(0, Math.min(limit, list.size()));
    }

    // ================================================================ reservations and favourites

    /** Upcoming games open for reservation, soonest first. */
    private static Object reserveList(StubServer s, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games(s)) {
            if (upcoming(s, g)) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject g) -> Json.lng(g, "starting_time", 0)));
        return pagedGames(s, list, req, 10);
    }

    /** The member's reserved or collected games, latest first. */
    private static Object memberGames(StubServer s, Req req, String key) {
        Member m = req.requireMember();
        List<String> ids = new ArrayList<>(set(m, key));
        Collections.reverse(ids);
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject g = findGame(s, id);
            if (g != null) {
                list.add(g);
            }
        }
        return pagedGames(s, list, req, 10);
    }

    /** Reserve (only upcoming games) or cancel; both idempotent. Reply: the game's reservation state. */
    private static Object reserve(StubServer s, Req req, boolean on) {
        Member m = req.requireMember();
        JsonObject g = requireGame(s, req.str("id", "maiyou_gameid", "game_id"));
        String id = Json.str(g, "game_id");
        if (on) {
            if (!upcoming(s, g)) {
                throw new ApiError("游戏已上线，无需预约");
            }
            set(m, RESERVED).add(id);
        } else {
            set(m, RESERVED).remove(id);
        }
        return Json.obj("game_id", id, "is_reserved", on ? "1" : "0",
                "reserved_total", String.valueOf(Json.lng(g, "reserved_total", 0) + reservedCount(s, id)));
    }

    private static Object collect(StubServer s, Req req, boolean on) {
        Member m = req.requireMember();
        JsonObject g = requireGame(s, req.str("id", "maiyou_gameid", "game_id"));
        String id = Json.str(g, "game_id");
        if (on) {
            set(m, COLLECTED).add(id);
        } else {
            set(m, COLLECTED).remove(id);
        }
        return Json.obj("game_id", id, "is_collected", on ? "1" : "0");
    }
}
