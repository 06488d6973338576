// Stand-in for the app's server, written for this project: news, headlines, news detail and game articles.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * From seed/news.json: news_type 1 activity, 2 announcement, 3 game article (guide); article_type is the tag of
 * the game-article lists (0 other, 2 guide, 3-6 activity kinds). Only items whose news_date has come are shown.
 * An item's status is 0 not started, 1 running, 2 ended from its start_time/end_time ("0" = open).
 */
final class NewsApi {

    private NewsApi() {
    }

    static void register(StubServer s) {
        s.route("v3/base/news/getNewsList", req -> newsList(s, req));
        s.route("v3/base/news/getNewsDetail", req -> detail(s, req));
        s.route("v3/base/news/getTopNewsList", req -> topNews(s, req));
        s.route("v3/articles", req -> articles(s, req));
    }

    /** Published news, newest first. */
    private static List<JsonObject> published(StubServer s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seedArr("news.json")) {
            JsonObject n = e.getAsJsonObject();
            if (Json.lng(n, "news_date", 0) <= s.now()) {
                l.add(n);
            }
        }
        l.sort(Comparator.comparingLong((JsonObject n) -> -Json.lng(n, "news_date", 0)));
        return l;
    }

    private static int status(StubServer s, JsonObject n) {
        long start = Json.lng(n, "start_time", 0);
        long end = Json.lng(n, "end_time", 0);
        if (start > s.now()) {
            return 0;
        }
        return end == 0 || end >= s.now() ? 1 : 2;
    }

    private static String typeName(int type) {
        return type == 1 ? "活动" : type == 2 ? "公告" : "攻略";
    }

    private static JsonObject item(StubServer s, JsonObject n) {
        JsonObject g = GameApi.findGame(s, Json.str(n, "game_id"));
        int type = Json.integer(n, "news_type", 1);
        JsonObject img = StubServer.image(Json.str(n, "image"));
        return Json.obj(
                "news_id", Json.str(n, "news_id"),
                "id", Json.str(n, "news_id"),
                "news_type", type,
                "news_title", Json.str(n, "news_title"),
                "news_content", Json.str(n, "news_content"),
                "new_content", Json.str(n, "news_content"),
                "news_date", Json.str(n, "news_date"),
                "act_type", String.valueOf(type),
                "act_title", typeName(type),
                "news_image", img,
                "new_image", img.deepCopy(),
                "game_id", g == null ? "" : Json.str(g, "game_id"),
                "game_name", g == null ? "" : Json.str(g, "game_name"),
                "type", Json.integer(n, "article_type", 0),
                "status", status(s, n),
                "start_time", Json.str(n, "start_time").isEmpty() ? "0" : Json.str(n, "start_time"),
                "end_time", Json.str(n, "end_time").isEmpty() ? "0" : Json.str(n, "end_time"));
    }

    /** news_type 1/2/3 filters (0 or absent = all). */
    private static Object newsList(StubServer s, Req req) {
        int type = req.integer("news_type", 0);
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject n : published(s)) {
            if (type == 0 || Json.integer(n, "news_type", 1) == type) {
                all.add(item(s, n));
            }
        }
        return StubServer.pageOf("top_news_list", all, req, 10);
    }

    /**
     * Headlines (at most 5): announcements and activities not ended, of the zone (game_species_type; news without a
     * game count for every zone).
     */
    private static Object topNews(StubServer s, Req req) {
        int species = req.integer("game_species_type", 0);
        JsonArray out = new JsonArray();
        for (JsonObject n : published(s)) {
            int type = Json.integer(n, "news_type", 1);
            JsonObject g = GameApi.findGame(s, Json.str(n, "game_id"));
            if (type == 3 || type == 1 && status(s, n) == 2
                    || species != 0 && g != null && Json.integer(g, "game_species_type", 1) != species) {
                continue;
            }
            if (out.size() < 5) {
                out.add(item(s, n));
            }
        }
        return Json.obj("top_news_list", out);
    }

    private static Object detail(StubServer s, Req req) {
        String id = req.str("news_id", "id");
        JsonObject n = null;
        for (JsonObject x : published(s)) {
            if (Json.str(x, "news_id").equals(id)) {
                n = x;
            }
        }
        if (n == null) {
            throw new ApiError("资讯不存在");
        }
        JsonObject g = GameApi.findGame(s, Json.str(n, "game_id"));
        JsonObject gameInfo = null;
        if (g != null) {
            JsonObject full = GameApi.game(s, g, req.member());
            gameInfo = Json.obj(
                    "game_id", Json.str(full, "game_id"),
                    "maiyou_gameid", Json.str(full, "maiyou_gameid"),
                    "name", Json.str(full, "game_name"),
                    "image", full.get("game_image"),
                    "downloadcount", Json.str(full, "game_download_num"),
                    "size", Json.str(Json.objOf(full, "game_size"), "android_size"),
                    "download_url", Json.obj("android_url", Json.str(Json.objOf(full, "game_url"), "android_url")),
                    "game_species_type", Json.integer(full, "game_species_type", 1));
        }
        return Json.obj(
                "news_info", Json.obj("news_id", id, "title", Json.str(n, "news_title"), "content", Json.str(n, "content"),
                        "creat_date", Json.str(n, "news_date"), "news_type", Json.integer(n, "news_type", 1)),
                "game_info", gameInfo);
    }

    /** Articles and activities of game_id; type (article_type) filters when given. */
    private static Object articles(StubServer s, Req req) {
        String gameId = Json.str(GameApi.requireGame(s, req.str("game_id", "id")), "game_id");
        String type = req.str("type");
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject n : published(s)) {
            if (gameId.equals(Json.str(n, "game_id"))
                    && (type.isEmpty() || type.equals(String.valueOf(Json.integer(n, "article_type", 0))))) {
                all.add(item(s, n));
            }
        }
        return StubServer.pageOf("list", all, req, 10);
    }

    /** GameDetailInfo.game_activity: the game's activities (news_type 1) not yet ended. */
    static JsonArray gameActivities(StubServer s, String gameId) {
        JsonArray out = new JsonArray();
        for (JsonObject n : published(s)) {
            int st = status(s, n);
            if (gameId.equals(Json.str(n, "game_id")) && Json.integer(n, "news_type", 1) == 1 && st != 2) {
                out.add(Json.obj("newid", Json.str(n, "news_id"), "title", Json.str(n, "news_title"),
                        "content", Json.str(n, "news_content"), "hint", st == 1 ? "进行中" : "未开始",
                        "dateLine", Json.str(n, "end_time").isEmpty() ? "0" : Json.str(n, "end_time")));
            }
        }
        return out;
    }
}
