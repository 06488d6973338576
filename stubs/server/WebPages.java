// Stand-in for the app's server, written for this project: tiny HTML pages for the web paths the app opens.
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pages the app opens in WebViews, served from the same address: a title, the path and the
 * query it was opened with. Pages shown by a screen with the "maiyou" JS bridge carry buttons calling the bridge
 * methods that screen names; the recharge, trade-purchase and redeem pages carry a plain form posting to the API
 * with the token of the query (v3/user/pay/order, v3/user/trade/buy, v3/redeemAlt). Unknown paths get null (404).
 */
final class WebPages {

    /** Path (without leading slash, trailing slash ignored) to title; a prefix match is used for sub-paths. */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();
    /** Path to bridge buttons, each "label|javascript". */
    private static final Map<String, String[]> ACTIONS = new LinkedHashMap<>();

    static {
        TITLES.put("home/recharge", "平台币充值");
        TITLES.put("home/task/tryplay", "试玩任务");
        TITLES.put("home/task", "任务中心");
        TITLES.put("home/trade", "交易");
        TITLES.put("home/vip/summary.html", "会员说明");
        TITLES.put("home/vip", "会员中心");
        TITLES.put("home/monthCard", "月卡");
        TITLES.put("home/MonthCard", "月卡");
        TITLES.put("home/novicefuli/index", "新人福利");
        TITLES.put("home/NewVip", "会员");
        TITLES.put("home/SuperMenber", "超级会员");
        TITLES.put("home/welfare", "福利中心");
        TITLES.put("home/NewPerson2", "新人专享");
        TITLES.put("home/pay", "支付");
        TITLES.put("home/redeem", "小号赎回");
        TITLES.put("home/activity", "活动");
        TITLES.put("home/share", "分享");
        TITLES.put("v2/userAgreement", "用户协议");
        TITLES.put("v2/privacyPolicy", "隐私政策");
        TITLES.put("pages/cs&faq", "客服中心");
        TITLES.put("pages/protocol", "用户协议");
        TITLES.put("pages/privacy", "隐私政策");
        TITLES.put("pages/logout", "注销账号");
        TITLES.put("web/protocol", "用户协议");
        TITLES.put("web/privacy", "隐私政策");
        TITLES.put("web/logout", "注销账号");
        TITLES.put("web/h5game", "H5游戏");
        TITLES.put("web", "页面");

        String close = "关闭|maiyou.closeView()";
        String back = "返回|maiyou.back()";
        ACTIONS.put("home/recharge", new String[] {"开通月卡|maiyou.skipNativeView('monthly_card','')",
                "提示|maiyou.showToast('充值成功后平台币即时到账')", close});
        ACTIONS.put("home/task/tryplay", new String[] {"去试玩|maiyou.game('1001')", "活动资讯|maiyou.news('201')", back, close});
        ACTIONS.put("home/task", new String[] {"开通会员|maiyou.skipNativeView('rechargeVip','')",
                "完善资料|maiyou.skipNativeView('avatar','')", "去玩游戏|maiyou.skipNativeView('game','')",
                "微信分享|maiyou.skipNativeView('wxshare','')", "充值平台币|maiyou.skipNativeView('rechargePtb','')", back, close});
        ACTIONS.put("home/trade", new String[] {"交易市场|maiyou.skipNativeView('trade','')", close});
        ACTIONS.put("home/vip", new String[] {"开通月卡|maiyou.skipNativeView('monthly_card','')", close});
        ACTIONS.put("home/monthCard", new String[] {"提示|maiyou.showToast('月卡每日可领平台币')", close});
        ACTIONS.put("home/MonthCard", new String[] {"提示|maiyou.showToast('月卡每日可领平台币')", back, close});
        ACTIONS.put("home/NewVip", new String[] {"开通月卡|maiyou.skipNativeView('monthly_card','')", close});
        ACTIONS.put("home/SuperMenber", new String[] {"开通月卡|maiyou.skipNativeView('monthly_card','')", close});
        ACTIONS.put("home/welfare", new String[] {"热门游戏|maiyou.game('1001')", "活动资讯|maiyou.news('201')",
                "开通月卡|maiyou.skipNativeView('monthly_card','')", "交易|maiyou.skipNativeView('trade','')", back, close});
        ACTIONS.put("home/novicefuli/index", new String[] {"去看看|maiyou.game('1001')", close});
        ACTIONS.put("home/NewPerson2", new String[] {"去看看|maiyou.game('1001')", close});
        ACTIONS.put("home/activity", new String[] {"参与游戏|maiyou.game('1001')", "活动详情|maiyou.news('201')",
                "打开浏览器|maiyou.openUrl(location.href)", close});
        ACTIONS.put("home/redeem", new String[] {close});
        ACTIONS.put("pages/cs&faq", new String[] {"联系客服|maiyou.kefu()", "QQ咨询|maiyou.skipQQ('800000001')", back});
    }

    private WebPages() {
    }

    /** The HTML for a path, or null when the path is not a known web page. */
    static String page(String path, String query) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        String key = match(p, TITLES);
        if (key == null) {
            return null;
        }
        Map<String, String> q = parseQuery(query);
        StringBuilder body = new StringBuilder();
        if (p.equals("home/recharge")) {
            body.append(form("/v3/user/pay/order", q, "立即充值",
                    "<label>金额 <input name=\"amount\" value=\"10\"></label>\n"
                    + "<label><input type=\"radio\" name=\"pay_type\" value=\"alipay\" checked>支付宝</label>\n"
                    + "<label><input type=\"radio\" name=\"pay_type\" value=\"wxpay\">微信</label>\n"));
        } else if (p.equals("home/trade") && q.containsKey("id")) {
            body.append(form("/v3/user/trade/buy", q, "确认购买", hidden("trade_id", q.get("id"))));
        } else if (p.equals("home/redeem")) {
            body.append(form("/v3/redeemAlt", q, "确认赎回", hidden("id", q.get("id"))));
        } else if (p.equals("home/pay")) {
            body.append("<p id=\"order\">订单 ").append(esc(str(q.get("order_id")))).append(" 等待支付</p>\n");
        }
        String actionKey = match(p, ACTIONS);
        if (actionKey != null) {
            for (String a : ACTIONS.get(actionKey)) {
                int bar = a.indexOf('|');
                body.append("<button onclick=\"").append(esc(a.substring(bar + 1))).append("\">")
                        .append(esc(a.substring(0, bar))).append("</button>\n");
            }
        }
        String title = TITLES.get(key);
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head>\n<body>\n"
                + "<h1>" + esc(title) + "</h1>\n"
                + "<p id=\"path\">/" + esc(p) + "</p>\n"
                + "<p id=\"query\">" + esc(query == null ? "" : query) + "</p>\n"
                + body
                + "</body></html>\n";
    }

    private static String match(String p, Map<String, ?> map) {
        for (String k : map.keySet()) {
            if (p.equals(k) || p.startsWith(k + "/") || p.startsWith(k + "?")) {
                return k;
            }
        }
        return null;
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + esc(name) + "\" value=\"" + esc(str(value)) + "\">\n";
    }

    /** A form posting to the API as the member of the query's token. */
    private static String form(String action, Map<String, String> q, String button, String fields) {
        return "<form method=\"post\" action=\"" + action + "\">\n" + hidden("token", q.get("token")) + fields
                + "<button type=\"submit\">" + esc(button) + "</button>\n</form>\n";
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> m = new LinkedHashMap<>();
        if (query == null) {
            return m;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    m.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return m;
    }

    static String notFound(String path) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>404</title></head>\n"
                + "<body><h1>404</h1><p>" + esc(path) + "</p></body></html>\n";
    }

    static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
