// Stand-in for the app's server, written for this project: one member (account) and its profile state.
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A member. Core profile fields are typed; other areas keep their per-member state in {@link #data}
 * (e.g. {@code data.put("reserved", set)}), so they need not edit this file.
 */
public class Member {

    public final String id;
    public String name;
    /** Null when no password is set yet (one-tap accounts before finalCellularLogin). */
    public String password;
    public String mobile = "";
    public String nickName = "";
    public String realName = "";
    public String identityCard = "";
    public String qq = "";
    public String iconLink = "";
    /** "0" reviewing, "-1" rejected, else approved. */
    public String avatarStatus = "1";
    public int integral;
    public double goldCoins;
    public double platformCoins;
    public String vipLevel = "0";
    public int isSuperMember;
    public String vipTitle = "";
    public String vipCouponAmount = "0";
    public String status = "1";
    public String isSign = "0";
    public int noviceFuliShow;
    public int noviceFuliExpireTime;
    public boolean finishNewTask;
    public long createTime;
    /** Per-member state of other areas, keyed by the area's own names. */
    public final Map<String, Object> data = new HashMap<>();

    public Member(String id, String name) {
        this.id = id;
        this.name = name;
        this.createTime = System.currentTimeMillis() / 1000L;
    }

    /** Loads the profile fields present in a seed/user object (same key names as the MemberInfo reply). */
    public void apply(JsonObject o) {
        if (o.has("password")) {
            password = Json.str(o, "password");
        }
        mobile = pick(o, "mobile", mobile);
        nickName = pick(o, "nick_name", nickName);
        realName = pick(o, "real_name", realName);
        identityCard = pick(o, "identity_card", identityCard);
        qq = pick(o, "qq", qq);
        iconLink = pick(o, "icon_link", iconLink);
        avatarStatus = pick(o, "avatar_status", avatarStatus);
        integral = Json.integer(o, "integral", integral);
        goldCoins = Json.dbl(o, "gold_coins", goldCoins);
        platformCoins = Json.dbl(o, "platform_coins", platformCoins);
        vipLevel = pick(o, "vip_level", vipLevel);
        isSuperMember = Json.integer(o, "is_super_member", isSuperMember);
        vipTitle = pick(o, "vip_title", vipTitle);
        vipCouponAmount = pick(o, "vip_coupon_amount", vipCouponAmount);
        status = pick(o, "status", status);
        noviceFuliShow = Json.integer(o, "novice_fuli_show", noviceFuliShow);
        noviceFuliExpireTime = Json.integer(o, "novice_fuli_expire_time", noviceFuliExpireTime);
        if (o.has("is_finish_newtask")) {
            finishNewTask = Json.bool(o, "is_finish_newtask");
        }
    }

    /** Per-member state of an area under a key, made on first use ({@code m.data("x", ArrayList::new)}). */
    @SuppressWarnings("unchecked")
    public <T> T data(String key, Supplier<T> init) {
        Object o = data.get(key);
        if (o == null) {
            o = init.get();
            data.put(key, o);
        }
        return (T) o;
    }

    /** The avatar URL shown for the member. */
    public String icon(StubServer s) {
        return iconLink.isEmpty() ? s.url("/files/img/avatar-" + id + ".png") : iconLink;
    }

    /** The name shown for the member (nick name, else the account name). */
    public String displayName() {
        return nickName.isEmpty() ? name : nickName;
    }

    private static String pick(JsonObject o, String key, String def) {
        return o.has(key) ? Json.str(o, key) : def;
    }

    /** The MemberInfo reply (bean com.cyberia.game.bean.MemberInfo). */
    public JsonObject toMemberInfo(StubServer s) {
        return Json.obj(
                "member_id", id,
                "member_name", name,
                "mobile", mobile,
                "icon_link", icon(s),
                "real_name", realName,
                "identity_card", identityCard,
                "nick_name", displayName(),
                "integral", String.valueOf(integral),
                "gold_coins", money(goldCoins),
                "available_voucher", String.valueOf(s.availableVoucherCount(this)),
                "platform_coins", money(platformCoins),
                "is_sign", PointsApi.signedToday(s, this) ? "1" : isSign,
                "novice_fuli_show", noviceFuliShow,
                "novice_fuli_expire_time", noviceFuliExpireTime,
                "is_finish_newtask", finishNewTask,
                // The app reads status as the real-name state: "1" = name and ID card verified.
                "status", realName.isEmpty() || identityCard.isEmpty() ? "0" : "1",
                "qq", qq,
                "vip_level", vipLevel,
                "is_super_member", isSuperMember,
                "vip_title", vipTitle,
                "vip_coupon_amount", vipCouponAmount,
                "avatar_status", avatarStatus);
    }

    /** Amount as text without a trailing ".0" ("12", "12.5"). */
    public static String money(double v) {
        if (v == Math.rint(v)) {
            return String.valueOf((long) v);
        }
        return String.valueOf(Math.round(v * 100.0) / 100.0);
    }
}
