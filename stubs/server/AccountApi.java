// Stand-in for the app's server, written for this project: accounts, login, SMS codes and profile.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * register, login, cellularLogin, finalCellularLogin, modifyPwd, forgetPwd, bindPhone, getVerifyCode,
 * checkPhoneCode, getMemberInfo, editMemberInfo, uploadAvatar. Every endpoint accepts plain JSON and the
 * app's {@code data} envelope (decoded by {@link Req}). Passwords are kept as given (test server, memory only).
 * No SMS gateway: codes are logged and readable through {@link StubServer#smsCode(String)}.
 */
final class AccountApi {

    static final String PHONE = "1\\d{10}";
    private static final String USERNAME = "[A-Za-z0-9_]{4,20}";

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("v3/user/user/register", req -> register(s, req));
        s.route("v3/user/user/login", req -> login(s, req));
        s.route("v3/cellularLogin", req -> cellularLogin(s, req));
        s.route("v3/finalCellularLogin", req -> finalCellularLogin(s, req));
        s.route("v3/user/user/modifyPwd", req -> modifyPwd(s, req));
        s.route("v3/user/user/forgetPwd", req -> forgetPwd(s, req));
        s.route("v3/user/user/bindPhone", req -> bindPhone(s, req));
        s.route("v3/base/tool/getVerifyCode", req -> getVerifyCode(s, req));
        s.route("v3/base/tool/checkPhoneCode", req -> checkPhoneCode(s, req));
        s.route("v3/user/user/getMemberInfo", req -> Json.obj("member_info", req.requireMember().toMemberInfo(s)));
        s.route("v3/user/user/editMemberInfo", req -> editMemberInfo(s, req));
        s.route("v3/user/user/uploadAvatar", req -> uploadAvatar(s, req));
    }

    /** LoginInfo reply: user_id (= member_id everywhere) and a fresh token. */
    static JsonObject loginInfo(StubServer s, Member m) {
        return Json.obj("user_id", m.id, "member_id", m.id, "token", s.issueToken(m), "username", m.name);
    }

    /** Fails when the request carried a {@code data} envelope that did not decode. */
    private static void requireDecoded(Req req, String... keys) {
        if (req.has("data") && req.json().get("data").isJsonPrimitive()) {
            for (String k : keys) {
                if (req.has(k)) {
                    return;
                }
            }
            throw new ApiError("请求数据无法解析");
        }
    }

    static void checkPassword(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw new ApiError("密码长度需为6-20位");
        }
    }

    /**
     * The phone of a request value: plain 11 digits, the app's prefixed base64 form, or "1" meaning the
     * calling member's bound phone.
     */
    static String phoneOf(Req req, String value) {
        String v = value.trim();
        if (v.isEmpty()) {
            throw new ApiError("请输入手机号");
        }
        if (v.equals("1")) {
            Member m = req.requireMember();
            if (m.mobile.isEmpty()) {
                throw new ApiError("请先绑定手机号");
            }
            return m.mobile;
        }
        if (v.matches(PHONE)) {
            return v;
        }
        String decoded = Req.decodePrefixedDigits(v);
        if (decoded != null && decoded.matches(PHONE)) {
            return decoded;
        }
        throw new ApiError("手机号格式不正确");
    }

    private static void checkCode(StubServer s, String phone, String code) {
        if (code.isEmpty()) {
            throw new ApiError("请输入验证码");
        }
        if (!s.checkSms(phone, code, true)) {
            throw new ApiError("验证码错误或已过期");
        }
    }

    // ---------------------------------------------------------------- endpoints

    private static Object register(StubServer s, Req req) {
        requireDecoded(req, "username", "password");
        String regtype = req.str("regtype");
        String username = req.str("username");
        String password = req.str("password");
        String mobile = req.str("mobile");
        if (regtype.isEmpty()) {
            regtype = username.matches(PHONE) || (!mobile.isEmpty() && username.isEmpty()) ? "2" : "1";
        }
        if (regtype.equals("2") && username.isEmpty()) {
            username = mobile;
        }
        if (username.isEmpty()) {
            throw new ApiError(regtype.equals("2") ? "请输入手机号" : "请输入用户名");
        }
        checkPassword(password);
        Member m;
        if (regtype.equals("2")) {
            if (!username.matches(PHONE)) {
                throw new ApiError("手机号格式不正确");
            }
            if (s.memberByName(username) != null) {
                throw new ApiError("该手机号已注册");
            }
            checkCode(s, username, req.str("code"));
            m = s.newMember(username, password);
            m.mobile = username;
        } else if (regtype.equals("1")) {
            if (!username.matches(USERNAME)) {
                throw new ApiError("用户名需为4-20位字母、数字或下划线");
            }
            if (s.memberByName(username) != null) {
                throw new ApiError("用户名已存在");
            }
            m = s.newMember(username, password);
        } else {
            throw new ApiError("注册类型错误: " + regtype);
        }
        s.log("registered member " + m.id + " (" + m.name + ")");
        return loginInfo(s, m);
    }

    private static Object login(StubServer s, Req req) {
        requireDecoded(req, "username", "mobile", "phone", "password");
        String account = req.str("username", "member_name", "account");
        String mobile = req.str("mobile", "phone");
        String password = req.str("password", "pwd");
        if (account.isEmpty() && mobile.isEmpty()) {
            throw new ApiError("请输入账号");
        }
        if (password.isEmpty()) {
            throw new ApiError("请输入密码");
        }
        List<Member> candidates = new ArrayList<>();
        for (String key : new String[] {account, mobile}) {
            if (key.isEmpty()) {
                continue;
            }
            Member byName = s.memberByName(key);
            if (byName != null && !candidates.contains(byName)) {
                candidates.add(byName);
            }
            for (Member m : s.membersByMobile(key)) {
                if (!candidates.contains(m)) {
                    candidates.add(m);
                }
            }
        }
        if (candidates.isEmpty()) {
            throw new ApiError("账号不存在");
        }
        for (Member m : candidates) {
            if (m.password != null && m.password.equals(password)) {
                if ("-1".equals(m.status)) {
                    throw new ApiError("账号已被禁用");
                }
                return loginInfo(s, m);
            }
        }
        throw new ApiError("密码错误");
    }

    /** One-tap login: the carrier token stands for a phone (config cellular.tokens, a phone itself, or default). */
    private static Object cellularLogin(StubServer s, Req req) {
        String token = req.str("token");
        if (token.isEmpty()) {
            throw new ApiError("一键登录失败: 缺少 token");
        }
        JsonObject cfg = Json.objOf(s.seedObj("config.json"), "cellular");
        String phone;
        if (token.matches(PHONE)) {
            phone = token;
        } else if (Json.objOf(cfg, "tokens").has(token)) {
            phone = Json.str(Json.objOf(cfg, "tokens"), token);
        } else {
            phone = Json.str(cfg, "default_phone");
        }
        if (!phone.matches(PHONE)) {
            throw new ApiError("一键登录失败: 无法获取手机号");
        }
        List<Member> accounts = s.membersByMobile(phone);
        if (accounts.isEmpty()) {
            String name = "u" + phone;
            Member m = s.memberByName(name);
            if (m == null) {
                m = s.newMember(name, null);
                m.mobile = phone;
            }
            accounts.add(m);
        }
        JsonArray users = new JsonArray();
        for (Member m : accounts) {
            boolean set = m.password != null;
            users.add(Json.obj(
                    "id", m.id,
                    "token", s.issueToken(m),
                    "username", m.name,
                    "tick", "",
                    "isSetPassword", set,
                    "setPassword", set));
        }
        return Json.obj("users", users);
    }

    private static Object finalCellularLogin(StubServer s, Req req) {
        requireDecoded(req, "username", "token", "password");
        String username = req.str("username");
        String token = req.str("token");
        String password = req.str("password");
        Member m = s.memberByName(username);
        if (m == null) {
            throw new ApiError("账号不存在");
        }
        if (token.isEmpty() || s.memberByToken(token) != m) {
            throw new ApiError("登录已失效，请重新一键登录");
        }
        checkPassword(password);
        m.password = password;
        return Json.obj("id", m.id, "user_id", m.id, "token", s.issueToken(m), "username", m.name);
    }

    private static Object modifyPwd(StubServer s, Req req) {
        Member m = req.requireMember();
        String oldPwd = req.str("old_password", "oldpwd", "oldPwd", "old_pwd", "oldPassword");
        String newPwd = req.str("new_password", "newpassword", "newpwd", "newPwd", "new_pwd", "newPassword");
        if (oldPwd.isEmpty()) {
            oldPwd = req.str("password");
        } else if (newPwd.isEmpty()) {
            newPwd = req.str("password");
        }
        if (m.password != null) {
            if (oldPwd.isEmpty()) {
                throw new ApiError("请输入原密码");
            }
            if (!m.password.equals(oldPwd)) {
                throw new ApiError("原密码错误");
            }
        }
        if (newPwd.isEmpty()) {
            throw new ApiError("请输入新密码");
        }
        checkPassword(newPwd);
        if (newPwd.equals(m.password)) {
            throw new ApiError("新密码不能与原密码相同");
        }
        m.password = newPwd;
        s.revokeTokens(m);
        return loginInfo(s, m);
    }

    /** Resets the password of the named account on that phone, or of every account bound to it. */
    private static Object forgetPwd(StubServer s, Req req) {
        requireDecoded(req, "mobile", "phone", "password");
        String phone = phoneOf(req, req.str("mobile", "phone"));
        String password = req.str("password", "new_password", "newpassword");
        List<Member> accounts = s.membersByMobile(phone);
        Member byName = s.memberByName(phone);
        if (byName != null && !accounts.contains(byName)) {
            accounts.add(0, byName);
        }
        if (accounts.isEmpty()) {
            throw new ApiError("该手机号未绑定账号");
        }
        String username = req.str("username");
        if (!username.isEmpty()) {
            Member named = null;
            for (Member m : accounts) {
                if (m.name.equalsIgnoreCase(username)) {
                    named = m;
                }
            }
            if (named == null) {
                throw new ApiError("该账号未绑定此手机号");
            }
            accounts.clear();
            accounts.add(named);
        }
        checkPassword(password);
        checkCode(s, phone, req.str("code", "verify_code"));
        for (Member m : accounts) {
            m.password = password;
            s.revokeTokens(m);
        }
        return loginInfo(s, accounts.get(0));
    }

    private static Object bindPhone(StubServer s, Req req) {
        requireDecoded(req, "mobile", "phone", "member_id");
        Member m = req.requireMember();
        String value = req.str("mobile", "phone");
        if (value.equals("1")) {
            throw new ApiError("手机号格式不正确");
        }
        String phone = phoneOf(req, value);
        checkCode(s, phone, req.str("code", "verify_code"));
        m.mobile = phone;
        return loginInfo(s, m);
    }

    /** Sends (logs) a code; reply mobile = 5 random characters + base64(phone) as the app decodes it. */
    private static Object getVerifyCode(StubServer s, Req req) {
        String phone = phoneOf(req, req.str("mobile", "phone"));
        String type = req.str("type");
        if ("01".equals(type) && s.memberByName(phone) != null) {
            throw new ApiError("该手机号已注册");
        }
        JsonObject sms = Json.objOf(s.seedObj("config.json"), "sms");
        long ttl = Json.lng(sms, "ttl_seconds", 600);
        StubServer.SmsCode c = s.sendSms(phone, type, ttl);
        boolean echo = !sms.has("echo_code") || Json.bool(sms, "echo_code");
        String encoded = s.randomAlnum(5) + Base64.getEncoder().encodeToString(phone.getBytes(StandardCharsets.UTF_8));
        return Json.obj("verify_code", echo ? c.code : "", "mobile", encoded);
    }

    private static Object checkPhoneCode(StubServer s, Req req) {
        String phone = phoneOf(req, req.str("mobile", "phone"));
        checkCode(s, phone, req.str("code", "verify_code"));
        return Json.obj("mobile", phone);
    }

    private static Object editMemberInfo(StubServer s, Req req) {
        Member m = req.requireMember();
        String realName = req.str("real_name");
        String idCard = req.str("identity_card");
        String nick = req.str("nick_name");
        String qq = req.str("qq");
        if (realName.isEmpty() && idCard.isEmpty() && nick.isEmpty() && qq.isEmpty()) {
            throw new ApiError("没有要修改的信息");
        }
        if (!nick.isEmpty() && nick.length() > 16) {
            throw new ApiError("昵称不能超过16个字符");
        }
        if (!idCard.isEmpty() && !idCard.matches("\\d{17}[\\dXx]|\\d{15}")) {
            throw new ApiError("身份证号格式不正确");
        }
        if (!idCard.isEmpty() && realName.isEmpty() && m.realName.isEmpty()) {
            throw new ApiError("请填写真实姓名");
        }
        if (!realName.isEmpty() && realName.length() > 20) {
            throw new ApiError("姓名格式不正确");
        }
        if (!qq.isEmpty() && !qq.matches("\\d{5,12}")) {
            throw new ApiError("QQ号格式不正确");
        }
        if (!nick.isEmpty()) {
            m.nickName = nick;
        }
        if (!realName.isEmpty()) {
            m.realName = realName;
        }
        if (!idCard.isEmpty()) {
            m.identityCard = idCard.toUpperCase();
        }
        if (!qq.isEmpty()) {
            m.qq = qq;
        }
        return m.toMemberInfo(s);
    }

    private static Object uploadAvatar(StubServer s, Req req) {
        Member m = req.requireMember();
        Req.Part p = req.file("file", "avatar", "image");
        if (p == null && !req.allFiles().isEmpty()) {
            p = req.allFiles().get(0);
        }
        if (p == null || p.bytes.length == 0) {
            throw new ApiError("请选择图片");
        }
        if (p.bytes.length > 5 * 1024 * 1024) {
            throw new ApiError("图片不能超过5M");
        }
        if (!isImage(p.bytes)) {
            throw new ApiError("只能上传图片");
        }
        String url = s.url(s.files().store("avatar", p.filename, p.contentType, p.bytes));
        m.iconLink = url;
        boolean review = Json.bool(s.seedObj("config.json"), "avatar_review");
        m.avatarStatus = review ? "0" : "1";
        return Json.obj("image_info", url);
    }

    static boolean isImage(byte[] b) {
        if (b.length >= 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return true;
        }
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return true;
        }
        if (b.length >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return true;
        }
        return b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P';
    }
}
