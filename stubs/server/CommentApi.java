// Stand-in for the app's server, written for this project: game reviews, replies, likes, Q&A and the self page.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Reviews of a game live under its comment topic (comment_topic_id, default game_id). Seeded from
 * seed/comments.json; "review": true makes new reviews wait (status "0", seen by the author only). A member likes
 * a review once. Questions belong to a game; answers with is_official "1" and no member show as the official one.
 */
final class CommentApi {

    /** A review. */
    static class Comment {
        String id;
        String topic;
        String memberId;
        String content;
        String device;
        long time;
        String status;
        String reward;
        final List<String> pics = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
    }

    /** A reply under a review (replyTo = the member answered, "" for the review itself). */
    static class Reply {
        String id;
        String commentId;
        String memberId;
        String replyId;
        String replyTo;
        String content;
        String device;
        long time;
    }

    /** A question about a game, or an answer to one (questionId set). */
    static class Post {
        String id;
        String gameId;
        String questionId;
        String memberId;
        String text;
        String official;
        long time;
    }

    /** The area's state, loaded from the seed on first use. */
    static class State {
        final boolean review;
        final List<Comment> comments = new ArrayList<>();
        final List<Reply> replies = new ArrayList<>();
        final List<Post> questions = new ArrayList<>();
        final List<Post> answers = new ArrayList<>();

        State(StubServer s) {
            JsonObject seed = s.seedObj("comments.json");
            review = Json.bool(seed, "review");
            for (JsonElement e : Json.arrOf(seed, "comments")) {
                JsonObject o = e.getAsJsonObject();
                Comment c = new Comment();
                c.id = Json.str(o, "id");
                c.topic = Json.str(o, "topic_id");
                c.memberId = Json.str(o, "member_id");
                c.content = Json.str(o, "content");
                c.device = Json.str(o, "device");
                c.time = Json.lng(o, "time", 0);
                c.status = Json.str(o, "status").isEmpty() ? "1" : Json.str(o, "status");
                c.reward = Json.str(o, "reward").isEmpty() ? "0" : Json.str(o, "reward");
                for (JsonElement p : Json.arrOf(o, "pics")) {
                    c.pics.add(Json.text(p));
                }
                for (JsonElement l : Json.arrOf(o, "likes")) {
                    c.likes.add(Json.text(l));
                }
                comments.add(c);
            }
            for (JsonElement e : Json.arrOf(seed, "replies")) {
                JsonObject o = e.getAsJsonObject();
                Reply r = new Reply();
                r.id = Json.str(o, "id");
                r.commentId = Json.str(o, "comment_id");
                r.memberId = Json.str(o, "member_id");
                r.replyId = Json.str(o, "reply_id");
                Reply to = reply(r.replyId);
                r.replyTo = to == null ? "" : to.memberId;
                r.content = Json.str(o, "content");
                r.device = Json.str(o, "device");
                r.time = Json.lng(o, "time", 0);
                replies.add(r);
            }
            for (JsonElement e : Json.arrOf(seed, "questions")) {
                JsonObject o = e.getAsJsonObject();
                questions.add(post(Json.str(o, "id"), Json.str(o, "game_id"), "", Json.str(o, "member_id"),
                        Json.str(o, "question"), "0", Json.lng(o, "time", 0)));
            }
            for (JsonElement e : Json.arrOf(seed, "answers")) {
                JsonObject o = e.getAsJsonObject();
                Post q = question(Json.str(o, "question_id"));
                answers.add(post(Json.str(o, "id"), q == null ? "" : q.gameId, Json.str(o, "question_id"),
                        Json.str(o, "member_id"), Json.str(o, "content"), Json.str(o, "is_official"), Json.lng(o, "time", 0)));
            }
        }

        Reply reply(String id) {
            for (Reply r : replies) {
                if (r.id.equals(id)) {
                    return r;
                }
            }
            return null;
        }

        Post question(String id) {
            for (Post q : questions) {
                if (q.id.equals(id)) {
                    return q;
                }
            }
            return null;
        }
    }

    private CommentApi() {
    }

    /** One more than the largest numeric id of the list. */
    static <T> String next(List<T> list, Function<T, String> id) {
        long max = 0;
        for (T t : list) {
            max = Math.max(max, Json.toInt(id.apply(t), 0));
        }
        return String.valueOf(max + 1);
    }

    static void register(StubServer s) {
        s.route("v3/base/comment/getCommentList", req -> commentList(s, req, true));
        s.route("v3/base/comment/getNewCommentList", req -> commentList(s, req, false));
        s.route("v3/base/comment/getCommentDetail", req -> commentJson(s, requireComment(s, req, req.member()), req.member(), 3));
        s.route("v3/base/comment/getCommentListForComment", req -> replyList(s, req));
        s.route("v3/base/comment/add", req -> addComment(s, req));
        s.route("v3/base/comment/commentForComment", req -> addReply(s, req));
        s.route("v3/base/comment/likeComment", req -> like(s, req));
        s.route("v3/base/comment/getMyComment", req -> myComments(s, req));
        s.route("v3/base/comment/getMyCommentInfo", req -> selfInfo(s, req));
        s.route("v3/base/qa/getQuestions", req -> questions(s, req));
        s.route("v3/base/qa/getAnswers", req -> answers(s, req));
        s.route("v3/base/qa/submitQuestion", req -> ask(s, req));
        s.route("v3/base/qa/submitAnswer", req -> answer(s, req));
        s.route("v3/base/qa/getMyQuestions", req -> myQuestions(s, req));
        s.route("v3/base/qa/getMyAnswers", req -> myAnswers(s, req));
    }

    static State st(StubServer s) {
        return s.area("commentState", () -> new State(s));
    }

    private static Post post(String id, String gameId, String questionId, String memberId, String text, String official,
            long time) {
        Post p = new Post();
        p.id = id;
        p.gameId = gameId;
        p.questionId = questionId;
        p.memberId = memberId;
        p.text = text;
        p.official = "1".equals(official) ? "1" : "0";
        p.time = time;
        return p;
    }

    // ---------------------------------------------------------------- counts for other areas

    static int commentCount(StubServer s, String topic) {
        int n = 0;
        for (Comment c : st(s).comments) {
            if (c.topic.equals(topic) && "1".equals(c.status)) {
                n++;
            }
        }
        return n;
    }

    static int questionCount(StubServer s, String gameId) {
        int n = 0;
        for (Post q : st(s).questions) {
            if (q.gameId.equals(gameId)) {
                n++;
            }
        }
        return n;
    }

    static int answerCount(StubServer s, String gameId) {
        int n = 0;
        for (Post a : st(s).answers) {
            if (a.gameId.equals(gameId)) {
                n++;
            }
        }
        return n;
    }

    /** Approved reviews of a member at least {@code minLength} characters long (the "good review" task). */
    static int goodComments(StubServer s, Member m, int minLength) {
        int n = 0;
        for (Comment c : st(s).comments) {
            if (c.memberId.equals(m.id) && "1".equals(c.status) && c.content.length() >= minLength) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- JSON

    private static JsonObject user(StubServer s, String memberId, String official, String prefix) {
        Member m = s.member(memberId);
        String name = m != null ? m.displayName() : "1".equals(official) ? "官方客服" : "匿名用户";
        String icon = m != null ? m.icon(s) : s.url("/files/img/avatar-official.png");
        return Json.obj(prefix + "id", memberId, prefix + "icon", icon, prefix + "nickname", name,
                prefix + "level", m == null ? "0" : m.vipLevel);
    }

    private static void putAll(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue());
        }
    }

    /** The game a topic belongs to, or null. */
    private static JsonObject gameOfTopic(StubServer s, String topic) {
        for (JsonObject g : GameApi.games(s)) {
            String t = Json.str(g, "comment_topic_id").isEmpty() ? Json.str(g, "game_id") : Json.str(g, "comment_topic_id");
            if (t.equals(topic)) {
                return g;
            }
        }
        return null;
    }

    /** The small game object of comments and questions (classify names as [{tagname}]). */
    private static JsonObject gameInfo(StubServer s, JsonObject g) {
        if (g == null) {
            return Json.obj("game_id", "", "game_name", "", "game_image", StubServer.image(""), "game_classify_name", new JsonArray());
        }
        JsonObject full = GameApi.game(s, g, null);
        JsonArray tags = new JsonArray();
        for (String n : Json.str(full, "game_classify_type").split(" ")) {
            if (!n.isEmpty()) {
                tags.add(Json.obj("tagname", n));
            }
        }
        return Json.obj("game_id", Json.str(full, "game_id"), "game_name", Json.str(full, "game_name"),
                "game_image", full.get("game_image"), "game_classify_name", tags);
    }

    private static List<Reply> repliesOf(StubServer s, String commentId) {
        List<Reply> l = new ArrayList<>();
        for (Reply r : st(s).replies) {
            if (r.commentId.equals(commentId)) {
                l.add(r);
            }
        }
        return l;
    }

    private static int approvedBy(StubServer s, String memberId) {
        int n = 0;
        for (Comment c : st(s).comments) {
            if (c.memberId.equals(memberId) && "1".equals(c.status)) {
                n++;
            }
        }
        return n;
    }

    /** CommentDetailBean; replyList = the first {@code replies} replies. */
    static JsonObject commentJson(StubServer s, Comment c, Member viewer, int replies) {
        List<Reply> rs = repliesOf(s, c.id);
        JsonArray rl = new JsonArray();
        for (Reply r : rs.subList(0, Math.min(replies, rs.size()))) {
            rl.add(replyJson(s, r));
        }
        JsonObject o = Json.obj(
                "id", c.id,
                "comment_id", c.id,
                "topic_id", c.topic,
                "content", c.content,
                "time", String.valueOf(c.time),
                "device_name", c.device);
        putAll(o, user(s, c.memberId, "0", "user_"));
        putAll(o, Json.obj(
                "user_comment_count", String.valueOf(approvedBy(s, c.memberId)),
                "like_count", String.valueOf(c.likes.size()),
                "reply_count", String.valueOf(rs.size()),
                "me_like", viewer != null && c.likes.contains(viewer.id) ? 1 : 0,
                "status", c.status,
                "reward_intergral_amount", c.reward,
                "pic_list", Json.arr(c.pics),
                "reply_user_id", "",
                "reply_nickname", "",
                "replyList", rl,
                "game_info", gameInfo(s, gameOfTopic(s, c.topic))));
        return o;
    }

    private static JsonObject replyJson(StubServer s, Reply r) {
        JsonObject o = Json.obj("id", r.id, "comment_id", r.commentId, "reply_id", r.replyId, "content", r.content,
                "time", String.valueOf(r.time), "device_name", r.device);
        putAll(o, user(s, r.memberId, "0", "user_"));
        Member to = s.member(r.replyTo);
        o.addProperty("reply_user_id", r.replyTo);
        o.addProperty("reply_nickname", to == null ? "" : to.displayName());
        return o;
    }

    private static boolean visible(Comment c, Member viewer) {
        return "1".equals(c.status) || viewer != null && viewer.id.equals(c.memberId);
    }

    private static Comment requireComment(StubServer s, Req req, Member viewer) {
        String id = req.str("comment_id", "id");
        if (id.isEmpty()) {
            throw new ApiError("缺少评论 id");
        }
        for (Comment c : st(s).comments) {
            if (c.id.equals(id) && visible(c, viewer)) {
                return c;
            }
        }
        throw new ApiError("评论不存在");
    }

    private static String requireContent(Req req, String empty, int max) {
        String content = req.str("content");
        if (content.isEmpty()) {
            throw new ApiError(empty);
        }
        if (content.length() > max) {
            throw new ApiError("内容不能超过" + max + "字");
        }
        return content;
    }

    // ---------------------------------------------------------------- reviews

    /** Reviews of topic_id (or game_id): hot = most liked first, else newest first. */
    private static Object commentList(StubServer s, Req req, boolean hot) {
        Member viewer = req.member();
        String topic = req.str("topic_id");
        if (topic.isEmpty()) {
            JsonObject g = GameApi.requireGame(s, req.str("game_id", "id"));
            topic = Json.str(GameApi.game(s, g, null), "comment_topic_id");
        }
        List<Comment> l = new ArrayList<>();
        for (Comment c : st(s).comments) {
            if (c.topic.equals(topic) && visible(c, viewer)) {
                l.add(c);
            }
        }
        Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> -c.time);
        l.sort(hot ? Comparator.comparingInt((Comment c) -> -c.likes.size())
                .thenComparingInt(c -> -repliesOf(s, c.id).size()).thenComparing(newest) : newest);
        List<JsonElement> all = new ArrayList<>();
        for (Comment c : l) {
            all.add(commentJson(s, c, viewer, 3));
        }
        return StubServer.pageOf("comment_list", all, req, 10);
    }

    /** Replies of a review, oldest first; the page goes under both "list" and "comment_list". */
    private static Object replyList(StubServer s, Req req) {
        Comment c = requireComment(s, req, req.member());
        List<JsonElement> all = new ArrayList<>();
        for (Reply r : repliesOf(s, c.id)) {
            all.add(replyJson(s, r));
        }
        JsonObject out = StubServer.pageOf("list", all, req, 20);
        out.add("comment_list", out.get("list").deepCopy());
        return out;
    }

    /** Multipart: member_id, topic_id, device_id, content (required), pic_screenshots[] (images, at most 9). */
    private static Object addComment(StubServer s, Req req) {
        Member m = req.requireMember();
        String topic = req.str("topic_id");
        if (topic.isEmpty() || gameOfTopic(s, topic) == null) {
            throw new ApiError("评论主题不存在");
        }
        String content = requireContent(req, "请输入评论内容", 500);
        State st = st(s);
        Comment c = new Comment();
        c.id = next(st.comments, x -> x.id);
        c.topic = topic;
        c.memberId = m.id;
        c.content = content;
        c.device = req.str("device_id", "device_name");
        c.time = s.now();
        c.status = st.review ? "0" : "1";
        c.reward = "0";
        for (JsonElement u : InfoApi.storePictures(s, req, "comment", 9)) {
            c.pics.add(Json.text(u));
        }
        st.comments.add(c);
        return Json.obj("id", c.id, "status", c.status);
    }

    /** comment_id, reply_id ("" = the review itself, else a reply under it), content (required). */
    private static Object addReply(StubServer s, Req req) {
        Member m = req.requireMember();
        Comment c = requireComment(s, req, m);
        String replyId = req.str("reply_id");
        String to = "";
        if (!replyId.isEmpty() && !replyId.equals("0")) {
            Reply r = st(s).reply(replyId);
            if (r == null || !r.commentId.equals(c.id)) {
                throw new ApiError("回复不存在");
            }
            to = r.memberId;
        } else {
            replyId = "";
        }
        Reply r = new Reply();
        r.id = next(st(s).replies, x -> x.id);
        r.commentId = c.id;
        r.memberId = m.id;
        r.replyId = replyId;
        r.replyTo = to;
        r.content = requireContent(req, "请输入回复内容", 200);
        r.device = req.str("device_id", "device_name");
        r.time = s.now();
        st(s).replies.add(r);
        return Json.obj("id", r.id, "reply_count", String.valueOf(repliesOf(s, c.id).size()));
    }

    /** One like per member and review. */
    private static Object like(StubServer s, Req req) {
        Member m = req.requireMember();
        Comment c = requireComment(s, req, m);
        if (!c.likes.add(m.id)) {
            throw new ApiError("您已经点过赞了");
        }
        return Json.obj("id", c.id, "like_count", String.valueOf(c.likes.size()), "me_like", 1);
    }

    private static Member requireUser(StubServer s, Req req) {
        Member u = s.member(req.str("member_id", "user_id"));
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }

    /** A user's reviews (every status), newest first; member_id = the user whose page is shown. */
    private static Object myComments(StubServer s, Req req) {
        Member u = requireUser(s, req);
        List<JsonElement> all = new ArrayList<>();
        List<Comment> l = new ArrayList<>(st(s).comments);
        l.sort(Comparator.comparingLong((Comment c) -> -c.time));
        for (Comment c : l) {
            if (c.memberId.equals(u.id)) {
                all.add(commentJson(s, c, u, 3));
            }
        }
        return StubServer.pageOf("comment_list", all, req, 10);
    }

    private static Object selfInfo(StubServer s, Req req) {
        Member u = requireUser(s, req);
        int likes = 0;
        double reward = 0;
        for (Comment c : st(s).comments) {
            if (c.memberId.equals(u.id)) {
                likes += c.likes.size();
                reward += Json.toInt(c.reward, 0);
            }
        }
        return Json.obj("user_name", u.name, "nick_name", u.displayName(), "user_logo", u.icon(s),
                "user_level", u.vipLevel, "like_count", String.valueOf(likes),
                "reward_intergral_amount", Member.money(reward), "is_super_member", u.isSuperMember);
    }

    // ---------------------------------------------------------------- Q&A

    private static boolean played(StubServer s, String memberId, String gameId) {
        Member m = s.member(memberId);
        return m != null && GameApi.set(m, GameApi.PLAYED).contains(gameId);
    }

    private static List<Post> answersOf(StubServer s, String questionId) {
        List<Post> l = new ArrayList<>();
        for (Post a : st(s).answers) {
            if (a.questionId.equals(questionId)) {
                l.add(a);
            }
        }
        l.sort(Comparator.comparing((Post a) -> !"1".equals(a.official)).thenComparingLong(a -> a.time));
        return l;
    }

    private static JsonObject answerJson(StubServer s, Post a) {
        Post q = st(s).question(a.questionId);
        JsonObject o = Json.obj("id", a.id, "question_id", a.questionId, "content", a.text, "is_official", a.official,
                "time", String.valueOf(a.time), "status", "1", "question", q == null ? "" : q.text,
                "played", played(s, a.memberId, a.gameId));
        putAll(o, user(s, a.memberId, a.official, "user_"));
        o.addProperty("user_avatar", Json.str(o, "user_icon"));
        o.addProperty("User_icon", Json.str(o, "user_icon"));
        putGame(s, o, a.gameId);
        return o;
    }

    private static void putGame(StubServer s, JsonObject o, String gameId) {
        JsonObject g = GameApi.findGame(s, gameId);
        JsonObject info = gameInfo(s, g);
        o.addProperty("game_id", gameId);
        o.addProperty("game_name", Json.str(info, "game_name"));
        o.add("game_image", info.get("game_image"));
    }

    private static JsonObject questionJson(StubServer s, Post q) {
        List<Post> as = answersOf(s, q.id);
        JsonArray first = new JsonArray();
        for (Post a : as.subList(0, Math.min(2, as.size()))) {
            first.add(answerJson(s, a));
        }
        JsonObject o = Json.obj("id", q.id, "question_id", q.id, "question", q.text, "time", String.valueOf(q.time),
                "status", "1", "played", played(s, q.memberId, q.gameId),
                "answers", Json.obj("count", String.valueOf(as.size()), "list", first));
        putAll(o, user(s, q.memberId, "0", "user_"));
        putGame(s, o, q.gameId);
        return o;
    }

    /** Questions about game_id, newest first. */
    private static Object questions(StubServer s, Req req) {
        String gameId = Json.str(GameApi.requireGame(s, req.str("game_id", "id")), "game_id");
        List<Post> l = new ArrayList<>();
        for (Post q : st(s).questions) {
            if (q.gameId.equals(gameId)) {
                l.add(q);
            }
        }
        return postPage(s, l, req, true);
    }

    /** played: whether the member asking for the list has played the post's game (only players may answer). */
    private static Object postPage(StubServer s, List<Post> l, Req req, boolean asQuestions) {
        l.sort(Comparator.comparingLong((Post p) -> -p.time));
        Member viewer = req.member();
        List<JsonElement> all = new ArrayList<>();
        for (Post p : l) {
            JsonObject o = asQuestions ? questionJson(s, p) : answerJson(s, p);
            o.addProperty("played", viewer != null && played(s, viewer.id, p.gameId));
            all.add(o);
        }
        return StubServer.pageOf("list", all, req, 10);
    }

    /** Answers of question_id: official first, then oldest first; paginated.total as text. */
    private static Object answers(StubServer s, Req req) {
        Post q = st(s).question(req.str("question_id", "id"));
        if (q == null) {
            throw new ApiError("问题不存在");
        }
        List<JsonElement> all = new ArrayList<>();
        for (Post a : answersOf(s, q.id)) {
            all.add(answerJson(s, a));
        }
        return StubServer.pageOf("list", all, req, 10);
    }

    private static Object ask(StubServer s, Req req) {
        Member m = req.requireMember();
        String gameId = Json.str(GameApi.requireGame(s, req.str("game_id", "id")), "game_id");
        String text = requireContent(req, "请输入问题内容", 200);
        Post q = post(next(st(s).questions, x -> x.id), gameId, "", m.id, text, "0", s.now());
        st(s).questions.add(q);
        return Json.obj("id", q.id, "list", Json.arr(questionJson(s, q)));
    }

    private static Object answer(StubServer s, Req req) {
        Member m = req.requireMember();
        Post q = st(s).question(req.str("question_id", "id"));
        if (q == null) {
            throw new ApiError("问题不存在");
        }
        String text = requireContent(req, "请输入回答内容", 500);
        Post a = post(next(st(s).answers, x -> x.id), q.gameId, q.id, m.id, text, "0", s.now());
        st(s).answers.add(a);
        return Json.obj("id", a.id, "question_id", q.id, "count", String.valueOf(answersOf(s, q.id).size()));
    }

    /** A user's questions (member_id = whose page), newest first. */
    private static Object myQuestions(StubServer s, Req req) {
        Member u = requireUser(s, req);
        List<Post> l = new ArrayList<>();
        for (Post q : st(s).questions) {
            if (q.memberId.equals(u.id)) {
                l.add(q);
            }
        }
        return postPage(s, l, req, true);
    }

    private static Object myAnswers(StubServer s, Req req) {
        Member u = requireUser(s, req);
        List<Post> l = new ArrayList<>();
        for (Post a : st(s).answers) {
            if (a.memberId.equals(u.id)) {
                l.add(a);
            }
        }
        return postPage(s, l, req, false);
    }
}
