// Stand-in for the app's server, written for this project: home-zone blocks, new games, week top, server openings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Carousel (banner/PayWebActivity01), ads (index/getAdList), editor picks (index/getRecommendGameList),
 * topic blocks (game/getProjectGames), newGames (grouped by launch day), oneWeekGameTop, getKaiFuList.
 * Curated data: "carousel", "ads", "projects" of seed/banners.json (entry "game_species_type" 0 or absent =
 * every zone); server openings: the "kaifu" list of each game in seed/games.json.
 */
final class HomeBlocksApi {

    private HomeBlocksApi() {
    }

    static void register(StubServer s) {
        s.route("v3/base/banner/PayWebActivity01", req -> carousel(s, req));
        s.route("v3/base/index/getAdList", req -> ads(s, req));
        s.route("v3/base/index/getRecommendGameList", req -> recommend(s, req));
        s.route("v3/base/game/getProjectGames", req -> projects(s, req));
        s.route("v3/newGames", req -> newGames(s, req));
        s.route("v3/base/game/oneWeekGameTop", req -> weekTop(s, req));
        s.route("v3/base/game/getKaiFuList", req -> kaifu(s, req));
    }

    /** Curated entries of banners.json[key] that are active and meant for the request's zone. */
    private static List<JsonObject> curated(StubServer s, Req req, String key) {
        int species = req.integer("game_species_type", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arrOf(s.seedObj("banners.json"), key)) {
            JsonObject o = e.getAsJsonObject();
            int zone = Json.integer(o, "game_species_type", 0);
            if (StartApi.active(s, o) && (zone == 0 || species == 0 || zone == species)) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingInt(o -> Json.integer(o, "sort", 0)));
        return out;
    }

    private static List<JsonObject> released(StubServer s, int species) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : GameApi.games(s)) {
            if (!GameApi.upcoming(s, g) && (species == 0 || Json.integer(g, "game_species_type", 1) == species)) {
                out.add(g);
            }
        }
        return out;
    }

    private static JsonObject image(String url) {
        return Json.obj("thumb", url, "source", url);
    }

    private static Object carousel(StubServer s, Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject b : curated(s, req, "carousel")) {
            String color = Json.str(b, "banner_color");
            list.add(Json.obj(
                    "banner_id", Json.str(b, "banner_id"),
                    "banner_type", Json.str(b, "banner_type"),
                    "banner_desc", Json.str(b, "banner_desc"),
                    "banner_image", image(Json.str(b, "image")),
                    "banner_color", color.isEmpty() ? null : color));
        }
        return Json.obj("banner_list", list);
    }

    private static Object ads(StubServer s, Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject a : curated(s, req, "ads")) {
            list.add(Json.obj(
                    "ad_name", Json.str(a, "ad_name"),
                    "ad_image", image(Json.str(a, "image")),
                    "link_info", Json.obj("link_route", Json.str(a, "link_route"), "link_value", Json.str(a, "link_value")),
                    "project_location", String.valueOf(Json.integer(a, "project_location", 0)),
                    "show_type", Json.str(a, "show_type").isEmpty() ? "1" : Json.str(a, "show_type")));
        }
        return Json.obj("ad_list", list);
    }

    /** Editor picks of the zone: labelled games first, then by score; at most 8. */
    private static Object recommend(StubServer s, Req req) {
        List<JsonObject> list = released(s, req.integer("game_species_type", 0));
        list.sort(Comparator.comparingInt((JsonObject g) -> Json.str(g, "label").isEmpty() ? 1 : 0)
                .thenComparing(Comparator.comparingDouble((JsonObject g) -> Json.dbl(g, "score", 0)).reversed()));
        JsonArray out = new JsonArray();
        Member m = req.member();
        for (JsonObject g : list.subList(0, Math.min(8, list.size()))) {
            out.add(GameApi.game(s, g, m));
        }
        return Json.obj("game_list", out);
    }

    private static Object projects(StubServer s, Req req) {
        Member m = req.member();
        JsonArray list = new JsonArray();
        for (JsonObject p : curated(s, req, "projects")) {
            JsonArray games = new JsonArray();
            for (JsonElement id : Json.arrOf(p, "ids")) {
                JsonObject g = GameApi.findGame(s, Json.text(id));
                if (g != null) {
                    games.add(GameApi.game(s, g, m));
                }
            }
            JsonObject first = games.size() > 0 ? games.get(0).getAsJsonObject() : new JsonObject();
            list.add(Json.obj(
                    "project_id", Json.str(p, "project_id"),
                    "project_type", Json.str(p, "project_type").isEmpty() ? "1" : Json.str(p, "project_type"),
                    "project_title", Json.str(p, "title"),
                    "project_desc", Json.str(p, "desc"),
                    "project_icon", Json.str(p, "icon"),
                    "project_label", Json.str(p, "label"),
                    "project_banner", Json.str(p, "banner"),
                    "project_location", String.valueOf(Json.integer(p, "project_location", 0)),
                    "game_id", Json.str(first, "game_id"),
                    "game_name", Json.str(first, "game_name"),
                    "game_list", games));
        }
        return Json.obj("project_list", list);
    }

    private static String day(long secs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(secs * 1000L));
    }

    /** Released games grouped by launch day, newest day first; paging counts groups. */
    private static Object newGames(StubServer s, Req req) {
        List<JsonObject> list = released(s, req.integer("game_species_type", 0));
        list.sort(Comparator.comparingLong((JsonObject g) -> Json.lng(g, "starting_time", 0)).reversed());
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        Member m = req.member();
        for (JsonObject g : list) {
            String key = day(Json.lng(g, "starting_time", 0), "yyyy-MM-dd");
            JsonArray a = groups.get(key);
            if (a == null) {
                a = new JsonArray();
                groups.put(key, a);
            }
            a.add(GameApi.game(s, g, m));
        }
        List<JsonElement> all = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            String label = Json.str(e.getValue().get(0).getAsJsonObject(), "group");
            all.add(Json.obj("group", label, "date", e.getKey(), "list", e.getValue()));
        }
        StubServer.Paged p = StubServer.paged(all, req.page(10));
        return Json.obj("list", p.items, "paginated", p.paginated);
    }

    /** Games launched in the last 7 days (counted in whole days from today's start), by downloads; top 10. */
    private static Object weekTop(StubServer s, Req req) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(s.now() * 1000L);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long since = c.getTimeInMillis() / 1000L - 7L * 86400L;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : released(s, 0)) {
            if (Json.lng(g, "starting_time", 0) >= since) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject g) -> Json.lng(g, "download_num", 0)).reversed());
        List<JsonElement> all = new ArrayList<>();
        Member m = req.member();
        for (JsonObject g : list.subList(0, Math.min(10, list.size()))) {
            JsonObject o = GameApi.game(s, g, m);
            o.addProperty("isActivity", Json.bool(g, "has_voucher"));
            all.add(o);
        }
        StubServer.Paged p = StubServer.paged(all, req.page(10));
        return Json.obj("list", p.items, "paginated", p.paginated);
    }

    /**
     * Server openings: type 10 today, 20 upcoming (after today), 30 history (before today), other = all;
     * filters game_species_type, search_info, game_classify_id, date ("yyyy-MM-dd"). Today first for 10/20,
     * latest first for 30. kaifu_date_list = the days present for the type.
     */
    private static Object kaifu(StubServer s, Req req) {
        int type = req.integer("type", 0);
        int species = req.integer("game_species_type", 0);
        String keyword = req.str("search_info").toLowerCase(Locale.ROOT);
        String classify = req.str("game_classify_id", "game_classify_type");
        String date = req.str("date");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(s.now() * 1000L);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long dayStart = c.getTimeInMillis() / 1000L;
        long dayEnd = dayStart + 86400L;
        Set<String> scope = classify.isEmpty() || classify.equals("0") ? null : new LinkedHashSet<>();
        if (scope != null) {
            for (String id : classify.split(",")) {
                scope.add(id.trim());
            }
        }
        List<JsonObject[]> rows = new ArrayList<>();
        Set<String> dates = new LinkedHashSet<>();
        for (JsonObject g : GameApi.games(s)) {
            if (species != 0 && Json.integer(g, "game_species_type", 1) != species) {
                continue;
            }
            if (!keyword.isEmpty() && !Json.str(g, "game_name").toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (scope != null && !sharesClassify(g, scope)) {
                continue;
            }
            for (JsonElement e : Json.arrOf(g, "kaifu")) {
                JsonObject k = e.getAsJsonObject();
                long t = Json.lng(k, "start_time", 0);
                boolean ok = type == 10 ? t >= dayStart && t < dayEnd
                        : type == 20 ? t >= dayEnd
                        : type == 30 ? t < dayStart : true;
                if (!ok) {
                    continue;
                }
                String d = day(t, "yyyy-MM-dd");
                dates.add(d);
                if (!date.isEmpty() && !date.equals(d)) {
                    continue;
                }
                rows.add(new JsonObject[] {g, k});
            }
        }
        Comparator<JsonObject[]> byTime = Comparator.comparingLong(r -> Json.lng(r[1], "start_time", 0));
        rows.sort(type == 30 ? byTime.reversed() : byTime);
        Member m = req.member();
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject[] r : rows) {
            JsonObject o = GameApi.game(s, r[0], m);
            o.addProperty("kaifu_id", Json.str(r[1], "kaifu_id"));
            o.addProperty("kaifu_name", Json.str(r[1], "kaifu_name"));
            o.addProperty("kaifu_start_date", Json.str(r[1], "start_time"));
            all.add(o);
        }
        List<String> dateList = new ArrayList<>(dates);
        dateList.sort(type == 30 ? Comparator.reverseOrder() : Comparator.naturalOrder());
        StubServer.Paged p = StubServer.paged(all, req.page(10));
        return Json.obj("kaifu_list", p.items, "kaifu_date_list", Json.arr(dateList), "paginated", p.paginated);
    }

    private static boolean sharesClassify(JsonObject g, Set<String> scope) {
        for (JsonElement id : Json.arrOf(g, "classify_ids")) {
            if (scope.contains(Json.text(id))) {
                return true;
            }
        }
        return false;
    }
}
