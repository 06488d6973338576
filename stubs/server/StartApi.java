// Stand-in for the app's server, written for this project: start path and config endpoints.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * getConfig, getActivity, getHomePageNewMaterial, getIndexBanner (splash), isOpenMarket, updateApp,
 * getContactInformation, kefu/index. Data: seed/config.json and the "splash" list of seed/banners.json.
 */
final class StartApi {

    private StartApi() {
    }

    static void register(StubServer s) {
        s.route("v3/base/common/getConfig", req -> Json.objOf(s.seedObj("config.json"), "config"));
        s.route("v3/base/activity/getActivity", req -> activity(s));
        s.route("v3/base/common/getHomePageNewMaterial", req -> material(s));
        s.route("v3/base/banner/getIndexBanner", req -> indexBanner(s, req));
        s.route("v3/base/common/isOpenMarket", req -> Json.obj("is_open_market",
                Json.objOf(s.seedObj("config.json"), "market")));
        s.route("v3/base/common/updateApp", req -> updateApp(s, req));
        s.route("v3/base/customer/getContactInformation", req -> Json.objOf(s.seedObj("config.json"), "contact"));
        s.route("v3/base/kefu/index", req -> Json.objOf(s.seedObj("config.json"), "kefu"));
    }

    /** True when now lies in [start_time, end_time] ("0"/absent = unbounded). */
    static boolean active(StubServer s, JsonObject o) {
        long now = s.now();
        long start = Json.lng(o, "start_time", 0);
        long end = Json.lng(o, "end_time", 0);
        return (start == 0 || start <= now) && (end == 0 || now <= end) && !"0".equals(Json.str(o, "enabled"));
    }

    /** The current promotion (first active one of config.activities), else empty fields. */
    private static JsonObject activity(StubServer s) {
        for (JsonElement e : Json.arrOf(s.seedObj("config.json"), "activities")) {
            JsonObject a = e.getAsJsonObject();
            if (active(s, a)) {
                return Json.obj("img", Json.str(a, "img"), "text", Json.str(a, "text"), "url", Json.str(a, "url"));
            }
        }
        return Json.obj("img", "", "text", "", "url", "");
    }

    /** Skin pack: code null means "no pack" (the app then deletes its skin). */
    private static JsonObject material(StubServer s) {
        JsonObject m = Json.objOf(s.seedObj("config.json"), "material");
        String code = Json.str(m, "code");
        String url = Json.str(m, "android_material");
        if (code.isEmpty() || url.isEmpty()) {
            return Json.obj("code", null, "material", Json.obj("android_material", ""));
        }
        return Json.obj("code", code, "material", Json.obj("android_material", url));
    }

    /** Splash ad: the active entry of banners.json "splash" with the lowest sort. */
    private static JsonObject indexBanner(StubServer s, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Json.arrOf(s.seedObj("banners.json"), "splash")) {
            JsonObject b = e.getAsJsonObject();
            if (active(s, b)) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparingInt(b -> Json.integer(b, "sort", 0)));
        if (list.isEmpty()) {
            throw new ApiError("暂无开屏广告");
        }
        JsonObject b = list.get(0);
        String route = Json.str(b, "link_route");
        String value = Json.str(b, "link_value");
        String gameName = Json.str(b, "game_name");
        if (gameName.isEmpty() && "game_info".equals(route)) {
            JsonObject g = GameApi.findGame(s, value);
            if (g != null) {
                gameName = Json.str(g, "game_name");
            }
        }
        String img = Json.str(b, "image");
        return Json.obj(
                "image", Json.obj("thumb", img, "source", img),
                "link_route", route,
                "link_value", value,
                "game_name", gameName);
    }

    /**
     * Latest version. The app compares version_code itself; when the request tells its own code
     * (body version_code/versionCode/app_version_code or header version-code/app-version-code) the reply
     * also says need_update "1"/"0" and is_force.
     */
    private static JsonObject updateApp(StubServer s, Req req) {
        JsonObject v = Json.objOf(s.seedObj("config.json"), "version");
        int latest = Json.integer(v, "version_code", 0);
        String client = req.str("version_code", "versionCode", "app_version_code");
        if (client.isEmpty()) {
            client = req.header("version-code");
        }
        if (client.isEmpty()) {
            client = req.header("app-version-code");
        }
        JsonObject out = Json.obj(
                "version_code", String.valueOf(latest),
                "version_name", Json.str(v, "version_name"),
                "down_url", Json.str(v, "down_url"),
                "desc", Json.str(v, "desc"));
        if (!client.isEmpty()) {
            int mine = Json.toInt(client, -1);
            if (mine < 0) {
                throw new ApiError("版本号格式错误: " + client);
            }
            boolean need = mine < latest;
            out.addProperty("need_update", need ? "1" : "0");
            out.addProperty("is_force", need && mine < Json.integer(v, "min_version_code", 0) ? "1" : "0");
        }
        return out;
    }
}
