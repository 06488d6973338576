// Stand-in for the app's server, written for this project: the member inbox and red packets.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getMessageList, operateMessage (1 read, 2 delete), getUnReadNum, receiveBalance (claim a red packet once).
 * Every new member gets the "welcome" messages of seed/messages.json; seed members also get their entry of
 * "members". A message with a "red_packet" {amount, currency: gold|platform} becomes type "2" whose
 * message_params is the packet id. Other areas can post with {@link #send}.
 */
final class MessageApi {

    private static final String INBOX = "messages";

    /** A red packet attached to a message. */
    static class RedPacket {
        final String id;
        final String memberId;
        final double amount;
        final String currency;
        String messageId;
        boolean claimed;

        RedPacket(String id, String memberId, double amount, String currency) {
            this.id = id;
            this.memberId = memberId;
            this.amount = amount;
            this.currency = currency;
        }
    }

    private MessageApi() {
    }

    static void register(StubServer s) {
        s.onNewMember(m -> {
            JsonObject seed = s.seedObj("messages.json");
            int i = 0;
            for (JsonElement e : Json.arrOf(seed, "welcome")) {
                send(s, m, e.getAsJsonObject(), s.now() - 60L * (i++));
            }
            for (JsonElement e : Json.arrOf(Json.objOf(seed, "members"), m.id)) {
                send(s, m, e.getAsJsonObject(), s.now() - 60L * (i++));
            }
        });
        s.route("v3/user/message/getMessageList", req -> list(s, req));
        s.route("v3/user/message/operateMessage", req -> operate(s, req));
        s.route("v3/user/message/getUnReadNum", req ->
                Json.obj("message_unread_num", String.valueOf(unread(req.requireMember()))));
        s.route("v3/base/receiveBalance", req -> receiveBalance(s, req));
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> inbox(Member m) {
        Object o = m.data.get(INBOX);
        if (o == null) {
            o = new ArrayList<JsonObject>();
            m.data.put(INBOX, o);
        }
        return (List<JsonObject>) o;
    }

    private static Map<String, RedPacket> packets(StubServer s) {
        return s.area("redPackets", HashMap::new);
    }

    private static String nextId(StubServer s, String counter) {
        int[] n = s.area(counter, () -> new int[] {0});
        return String.valueOf(++n[0]);
    }

    /**
     * Posts a message to a member: template keys title, content, message_type, message_params, link_route,
     * link_value, optional red_packet {amount, currency}. Returns the stored message.
     */
    static JsonObject send(StubServer s, Member m, JsonObject t, long time) {
        String id = nextId(s, "messageSeq");
        String type = Json.str(t, "message_type");
        String params = Json.str(t, "message_params");
        JsonObject rp = Json.objOf(t, "red_packet");
        if (rp.size() > 0) {
            RedPacket p = new RedPacket(nextId(s, "redPacketSeq"), m.id, Json.dbl(rp, "amount", 0),
                    Json.str(rp, "currency").isEmpty() ? "gold" : Json.str(rp, "currency"));
            p.messageId = id;
            packets(s).put(p.id, p);
            type = "2";
            params = p.id;
        }
        JsonObject msg = Json.obj(
                "message_id", id,
                "title", Json.str(t, "title"),
                "content", Json.str(t, "content"),
                "message_time", String.valueOf(time),
                "message_type", type.isEmpty() ? "1" : type,
                "message_params", params,
                "read_tag", "0",
                "link_route", Json.str(t, "link_route"),
                "link_value", Json.str(t, "link_value"));
        inbox(m).add(msg);
        return msg;
    }

    private static int unread(Member m) {
        int n = 0;
        for (JsonObject msg : inbox(m)) {
            if (!"1".equals(Json.str(msg, "read_tag"))) {
                n++;
            }
        }
        return n;
    }

    /** Newest first; read_tag "0"/"1" filters, "" = all. */
    private static Object list(StubServer s, Req req) {
        Member m = req.requireMember();
        String tag = req.str("read_tag");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject msg : inbox(m)) {
            if (tag.isEmpty() || tag.equals(Json.str(msg, "read_tag"))) {
                l.add(msg.deepCopy());
            }
        }
        l.sort((a, b) -> {
            int c = Long.compare(Json.lng(b, "message_time", 0), Json.lng(a, "message_time", 0));
            return c != 0 ? c : Long.compare(Json.lng(b, "message_id", 0), Json.lng(a, "message_id", 0));
        });
        StubServer.Paged p = StubServer.paged(l, req.page(10));
        return Json.obj("message_list", p.items, "paginated", p.paginated);
    }

    /** message_id may be a comma list; operate_type 1 marks read, 2 deletes. */
    private static Object operate(StubServer s, Req req) {
        Member m = req.requireMember();
        String ids = req.str("message_id", "id");
        int op = req.integer("operate_type", 0);
        if (ids.isEmpty()) {
            throw new ApiError("请选择消息");
        }
        if (op != 1 && op != 2) {
            throw new ApiError("操作类型错误");
        }
        List<JsonObject> box = inbox(m);
        for (String id : ids.split(",")) {
            String want = id.trim();
            if (want.isEmpty()) {
                continue;
            }
            JsonObject found = null;
            for (JsonObject msg : box) {
                if (want.equals(Json.str(msg, "message_id"))) {
                    found = msg;
                }
            }
            if (found == null) {
                throw new ApiError("消息不存在");
            }
            if (op == 1) {
                found.addProperty("read_tag", "1");
            } else {
                box.remove(found);
            }
        }
        return Json.obj("message_id", ids, "operate_type", op, "message_unread_num", String.valueOf(unread(m)));
    }

    /** Claims a red packet once: credits gold coins (or platform coins) and removes its message. */
    private static Object receiveBalance(StubServer s, Req req) {
        Member m = req.requireMember();
        String id = req.str("id", "message_params");
        RedPacket p = packets(s).get(id);
        if (p == null || !p.memberId.equals(m.id)) {
            throw new ApiError("红包不存在");
        }
        if (p.claimed) {
            throw new ApiError("红包已领取");
        }
        p.claimed = true;
        if ("platform".equals(p.currency)) {
            m.platformCoins += p.amount;
        } else {
            PointsApi.gold(s, m, p.amount, "红包");
        }
        inbox(m).removeIf(msg -> p.messageId.equals(Json.str(msg, "message_id")));
        return Json.obj(
                "amount", Member.money(p.amount),
                "currency", p.currency,
                "gold_coins", Member.money(m.goldCoins),
                "platform_coins", Member.money(m.platformCoins));
    }
}
