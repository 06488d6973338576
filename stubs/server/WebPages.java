// Stand-in for the app's server, written for this project: tiny HTML pages for the web paths the app opens.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pages the app opens in WebViews (api.md §3.3), served from the same address: a title, the path and the
 * query it was opened with. Unknown paths get null (a 404 page).
 */
final class WebPages {

    /** Path (without leading slash, trailing slash ignored) to title; a prefix match is used for sub-paths. */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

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
        TITLES.put("web", "页面");
    }

    private WebPages() {
    }

    /** The HTML for a path, or null when the path is not a known web page. */
    static String page(String path, String query) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        String title = null;
        for (Map.Entry<String, String> e : TITLES.entrySet()) {
            if (p.equals(e.getKey()) || p.startsWith(e.getKey() + "/") || p.startsWith(e.getKey() + "?")) {
                title = e.getValue();
                break;
            }
        }
        if (title == null) {
            return null;
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head>\n<body>\n"
                + "<h1>" + esc(title) + "</h1>\n"
                + "<p id=\"path\">/" + esc(p) + "</p>\n"
                + "<p id=\"query\">" + esc(query == null ? "" : query) + "</p>\n"
                + "</body></html>\n";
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
