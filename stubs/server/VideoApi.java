// Stand-in for the app's server, written for this project: the game video feed and video likes.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * allGameVideoList (released games with a video_url, most liked first, then by downloads) and likeVideo (a toggle).
 * Likes are the member set "likedVideos" (game ids); {@link GameApi#game} shows videoIsLiked / videoLikeNum from it.
 * The isTrack flag of the request is accepted and has no effect.
 */
final class VideoApi {

    static final String LIKED = "likedVideos";

    private VideoApi() {
    }

    static void register(StubServer s) {
        s.route("v3/allGameVideoList", req -> videoList(s, req));
        s.route("v3/likeVideo", req -> like(s, req));
    }

    /** Members who like the game's video. */
    static int likeCount(StubServer s, String gameId) {
        int n = 0;
        for (Member m : s.members()) {
            if (GameApi.set(m, LIKED).contains(gameId)) {
                n++;
            }
        }
        return n;
    }

    private static Object videoList(StubServer s, Req req) {
        Member m = req.member();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : GameApi.games(s)) {
            if (!GameApi.upcoming(s, g) && !Json.str(g, "video_url").isEmpty()) {
                list.add(GameApi.game(s, g, m));
            }
        }
        list.sort(Comparator.comparingLong((JsonObject g) -> -Json.lng(g, "videoLikeNum", 0))
                .thenComparingLong(g -> -Json.lng(g, "game_download_num", 0)));
        return StubServer.pageOf("game_list", new ArrayList<JsonElement>(list), req, 10);
    }

    /** id = maiyou_gameid (or game_id); flips the member's like. */
    private static Object like(StubServer s, Req req) {
        Member m = req.requireMember();
        JsonObject g = GameApi.requireGame(s, req.str("id", "game_id", "maiyou_gameid"));
        if (Json.str(g, "video_url").isEmpty()) {
            throw new ApiError("该游戏没有视频");
        }
        String id = Json.str(g, "game_id");
        boolean liked = !GameApi.set(m, LIKED).remove(id);
        if (liked) {
            GameApi.set(m, LIKED).add(id);
        }
        return Json.obj("id", Json.str(g, "maiyou_gameid"), "game_id", id, "videoIsLiked", liked,
                "videoLikeNum", String.valueOf(Json.lng(g, "video_like_num", 0) + likeCount(s, id)));
    }
}
