/*
 * Hosts a welfare web page in a WebView and turns its links and script calls into native screens.
 * initView builds the page URL from the "url" extra or a default welfare address, appends
 * username, token and channel, and loads it with device headers from getHeader. It also asks
 * EarnWebPresenter for earn-gold data, which getEarnGoldSuccess caches for the sign-in branch. The
 * page reaches native code through the JsToJava object registered as "maiyou" and through every
 * navigation caught by shouldOverrideUrlLoading, mostly behind a login check. Screens opened with
 * RESULT_CODE call window.onback() and refresh earn-gold data on return, and Alipay results come
 * back through the handler.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.ui.main.activity.AchievementTaskActivity;
import com.cyberia.game.ui.main.activity.DailyTaskActivity;
import com.cyberia.game.ui.main.activity.EarnGoldActivity;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity;
import com.cyberia.game.ui.main.activity.NewTaskActivity;
import com.cyberia.game.ui.main.activity.SignInActivity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.manager.activity.adapter.EarnGoldWebContract;
import com.cyberia.game.ui.manager.activity.adapter.EarnWebPresenter;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.ui.user.event.UpdateEvent;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 福利界面
 */
public class WelfareActivity extends BaseCActivity implements EarnGoldWebContract.View{
    /**
     * Not bound by BindView; initView assigns it with findViewById, and it must be set before
     * initWebView configures it.
     */
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Holds the "url" extra or the default welfare address; onEventMainThread later overwrites it
     * with the default.
     */
    String url = "";
    /**
     * Used as the request code for every startActivityForResult here; onActivityResult reacts only
     * when the request code equals it, whatever the result code.
     */
    private int RESULT_CODE = 1001;
    private EarnWebPresenter mPresenter;
    /**
     * Stays null until the presenter's first success; the "sign" branch of
     * shouldOverrideUrlLoading checks for null before reading sign info.
     */
    private EarnGoldBean earnGoldBeans;

    @Override
    public void initView() {
        // Null when the caller passed no extra; the TextUtils.isEmpty check below treats null and
        // empty alike.
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webview);
        // Needed so onEventMainThread receives UpdateEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Must run after webView is assigned and before the first loadUrl, so the "maiyou" bridge
        // and both clients are in place for the first page.
        initWebView();

        // Gives setProgress a 0 to 100 range, matching the newProgress values the chrome client
        // passes on.
        progressBar.setMax(100);

        LogUtils.loge("getIsActivity==6666666   " + url);

        mPresenter = new EarnWebPresenter(this);

        // Asynchronous: the result arrives later through getEarnGoldSuccess or getEarnGoldFail, so
        // earnGoldBeans may still be null when the user first taps a link.
        mPresenter.getEarnGold();

        if (TextUtils.isEmpty(url)) {
            // Default welfare page, built with the member name and token read at this moment.
            url = "https://sys.gamebox.example/home/welfare?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this);
        }

        LogUtils.loge("getIsActivity==5555555   " + url);

        String url1 = url + (url.contains("?") ? "&" : "?") + "username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this)
                + "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext());
        Map<String, String> header = getHeader();
        webView.loadUrl(url1, header);
        // Reports the same load to VdsAgent; every loadUrl and client change in this class is
        // paired with such a call.
        VdsAgent.loadUrl(webView, url1, header);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public void getEarnGoldSuccess(EarnGoldBean earnGoldBeans) {
        this.earnGoldBeans = earnGoldBeans;
    }

    @Override
    public void getEarnGoldFail() {

    }

    /**
     * Built fresh on every call, so the token header always carries the current login. It is also
     * sent with the javascript: loads in onResume and onActivityResult.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("content-type", "text/html");
        header.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));
        header.put("device-type", "2");
        header.put("device-version", DeviceUtil.getPhoneModel());
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        header.put("app-version", DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
        header.put("Referer", "http://www.gamebox.example");
        return header;
    }

    /**
     * Called only from initWebView. JavaScript must be on for the "maiyou" bridge and for the
     * window.onenter and window.onback calls made from onResume and onActivityResult.
     */
    private void setWebSettings() {
        // The user agent set below has the same "Android--brand--model" form that
        // JsToJava.getUserAgent returns, so the page sees one value either way.
        WebSettings ws = webView.getSettings();
        // 设置浏览器User Agent
        ws.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        // 不使用缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // LOAD_NO_CACHE on the previous line makes every load fetch from the network, so a reload
        // after login or an UpdateEvent shows current data.
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS弹窗
    }

    public class JsToJava {
        // 启动支付宝支付用的方法。
        @JavascriptInterface
        public void alipayapp(final String orderInfo) {
            // Checks that Alipay is installed before starting a payment; otherwise the user only
            // sees a toast.
            boolean isInstall = DeviceUtil.checkAliPayInstalled(mContext);
            if (isInstall) {
                // payTask does the blocking pay call on its own thread and reports back through
                // the handler, which finishes this screen on every outcome.
                payTask(orderInfo);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public void alert(String txt) {
            ToastUitl.showShort(txt);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // Hands the URL to whatever app handles ACTION_VIEW for it. This activity stays open
            // underneath.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        @JavascriptInterface
        public void back() {
            // back and closeView behave the same: both close this screen.
            finish();
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void showToast(String txt) {
            ToastUitl.showShort(txt);
        }


        @JavascriptInterface
        public String getUserAgent() {
            // Same string as the user agent set in setWebSettings.
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        //跳转游戏详情
        @JavascriptInterface
        public void game(String gameId) {
            // Opens the game detail screen with no login check, unlike the "game?" routes in
            // skipAPPView and shouldOverrideUrlLoading.
            GameDetailActivity.startAction(mContext, gameId, "");
        }

        //获取接口token
        @JavascriptInterface
        public String getClientToken(String str, String token) {
            // Returns the MD5 hex of str, followed by today's date formatted with dateFormatYMD3,
            // followed by a constant suffix. Because the date is part of the input, the value for
            // a given str changes when the formatted date changes.
            String token2 = Md5Security.getMD5(str + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_API_SALT");
            return token2;
        }

        //跳转资讯详情
        @JavascriptInterface
        public void news(String newsId) {
            // Opens the news detail screen for the id given by the page, titled with the yyxwxq
            // string resource.
            NewsDetailActivity.startAction(mContext, newsId, getString(R.string.yyxwxq), "", false, false);
        }

        //跳转到指定view
        @JavascriptInterface
        public void skipAPPView(String name) {
            // Checks name against fixed values in order. Most branches need a login and open
            // LoginActivity otherwise. A name that matches nothing is loaded as a fully qualified
            // class with Class.forName and started as an activity. A ClassNotFoundException is
            // only printed, so an unknown name does nothing visible.
            LogUtils.loge("getIsActivity name  " + name);
            try {
                // Opens PayWebActivity with mode 1, like the "rechargePtb" case of skipNativeView.
                // "rechargeVip" below passes 4.
                if ("rechargePtb".equals(name)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(WelfareActivity.this.mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else if (name != null && name.equals("service")) {
                    // 在线客服：此处不做处理
                } else if ("task/novice".equals(name)) {
                    if (DataUtil.isLogin(mContext)) {
                        // Each tracked branch sends the same four Constants values (age as a
                        // string, sex, VIP level, username). Only the MobclickAgent event name
                        // differs.
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));//年龄
                        map.put("sex", Constants.sex);//性别
                        map.put("level", Constants.level);//vip等级
                        map.put("username", Constants.username);//用户名
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickNewTask", map);//首页点击新手任务
                        startActivity(new Intent(WelfareActivity.this.mContext, NewTaskActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if ("task/day".equals(name)) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));//年龄
                        map.put("sex", Constants.sex);//性别
                        map.put("level", Constants.level);//vip等级
                        map.put("username", Constants.username);//用户名
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickDailyTask", map);//首页点击日常任务
                        startActivity(new Intent(WelfareActivity.this.mContext, DailyTaskActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if ("voucher".equals(name)) {
                    if (DataUtil.isLogin(mContext)) {
                        // Opens the month-card page in AdWebzjViewActivity rather than in another
                        // WelfareActivity.
                        AdWebzjViewActivity.startAction(mContext, "https://sys.gamebox.example/home/MonthCard/");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (name.equals("newGame")) {
                    // "newGame", "couponCore", "trade" and "todayKaifu" log their event and open
                    // the screen without a login check.
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));//年龄
                    map.put("sex", Constants.sex);//性别
                    map.put("level", Constants.level);//vip等级
                    map.put("username", Constants.username);//用户名
                    MobclickAgent.onEventObject(mContext, "ClickIcon_NewGameFirstRelease", map);//首页icon新游首发
                    startActivity(new Intent(mContext, NewGameStartActivity.class));
                } else if (name.equals("couponCore")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));//年龄
                    map.put("sex", Constants.sex);//性别
                    map.put("level", Constants.level);//vip等级
                    map.put("username", Constants.username);//用户名
                    MobclickAgent.onEventObject(mContext, "ClickIcon_CouponCenter", map);//首页icon卡券中心
                    BringStockCenterActivity.startAction(mContext);
                } else if (name.equals("credit")) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, PointsMallActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (name.equals("trade")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));//年龄
                    map.put("sex", Constants.sex);//性别
                    map.put("level", Constants.level);//vip等级
                    map.put("username", Constants.username);//用户名
                    MobclickAgent.onEventObject(mContext, "ClickIcon_AccountTransaction", map);//首页icon账号交易
                    startActivity(new Intent(mContext, HomeTradeActivity.class));
                } else if (name.equals("todayKaifu")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));//年龄
                    map.put("sex", Constants.sex);//性别
                    map.put("level", Constants.level);//vip等级
                    map.put("username", Constants.username);//用户名
                    MobclickAgent.onEventObject(mContext, "ClickIcon_OpenServiceToday", map);//首页icon今日开服
                    HomeKFActivity.startAction(mContext);
                } else if ("rechargeVip".equals(name)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(WelfareActivity.this.mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else if (name.contains("game?")) {
                    // Takes the text after the first "=". Example: "game?id=123" splits into
                    // ["game?id", "123"], so gameId is "123". With no "=", only one piece exists
                    // and gameId stays "".
                    String[] tempString = name.split("=");
                    String gameId = "";
                    if (tempString.length > 1) {
                        if (tempString[1] != null) {
                            gameId = tempString[1];
                        }
                    }
                    if (DataUtil.isLogin(mContext)) {
                        GameDetailActivity.startAction(mContext, gameId, "");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())
                        && name.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    // The page may start any activity class in the app by passing its full class
                    // name.
                    Class clazz = Class.forName(name);
                    Intent intent = new Intent(mContext, clazz);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        //跳转app  大类RN原生页面
        @JavascriptInterface
        public void skipNativeView(String appType, String exts) {
            // For appType "ui", exts is first mapped to an index, and the index then picks the
            // action. An unmatched exts leaves index at -1, which matches no case, so nothing
            // happens. The other appTypes act directly on exts or need none.
            LogUtils.loge("getIsActivity appType  " + appType + "  exts " + exts);
            LogUtils.loge("getIsActivity appType === " + appType);
            Map<String, Object> map;
            switch (appType) {
                case "ui"://原生ui
                    // -1 means no target; only the seven exts values below change it.
                    int index = -1;
                    switch (exts) {
                        case "discount":     //95折游戏
                            //跳转首页小精灵95折
                            index = 3;
                            break;
                        case "ranking":      //优惠排行
                            //跳转首页优惠排行
                            index = 5;
                            break;
                        case "trade":    //账号交易
                            //跳转交易tab
                            index = 2;
                            break;
                        case "h5":   //特权
                            //跳转特权H5
                            index = 4;
                            break;
                        case "game":     //游戏库
                            //跳转游戏库
                            index = 1;
                            break;
                        case "new":      //新游首发
                            index = 6;
                            break;
                        case "openService":      //今日开服
                            index = 0;
                            //跳转今日开服
                            break;
                    }
                    // Every case finishes this screen first, then opens a screen or posts an
                    // Integer (5, 6 or 7) to EventBus for whatever subscriber handles it.
                    switch (index) {
                        case 0:
                            finish();
                            HomeKFActivity.startAction(WelfareActivity.this);
                            break;
                        case 1:
                            finish();
                            GameCenterActivity.startAction(mContext, false);
                            break;
                        case 2:
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case 3:
                            finish();
                            EventBus.getDefault().post(6);
                            break;
                        case 4:
                            finish();
                            EventBus.getDefault().post(7);
                            break;
                        case 5:
                            finish();
                            HomeRankActivity.startAction(mContext, true, 0);
                            break;
                        case 6:
                            finish();
                            HomeRankActivity.startAction(mContext, false, 0);
                            break;
                    }
                    break;
                case "menuCenter":   //小号
                    finish();
                    // Finishes, then posts the Integer 4 to EventBus, in the same way as the "ui"
                    // cases.
                    EventBus.getDefault().post(4);
                    break;
                case "game":     //游戏详情
                    // Here exts carries the game id itself.
                    GameDetailActivity.startAction(mContext, exts, "");
                    break;
                case "avatar":       //用户信息
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "share": //邀请好友
                    // Opens WebViewActivity in mode 2. The "invite=" link in
                    // shouldOverrideUrlLoading opens the same activity with type 2.
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "rechargePtb"://MP充值
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(WelfareActivity.this.mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "rechargeVip"://vip充值
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(WelfareActivity.this.mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "monthly_card":     //月卡充值
                    map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));//年龄
                    map.put("sex", Constants.sex);//性别
                    map.put("level", Constants.level);//vip等级
                    map.put("username", Constants.username);//用户名
                    MobclickAgent.onEventObject(mContext, "ClickMonthlycard", map);//首页点击月卡
                    // Opens a new WelfareActivity on top of this one, pointed at the pay_server
                    // string resource plus "home/monthCard/".
                    WelfareActivity.startAction(WelfareActivity.this.mContext, WelfareActivity.this.getResources().getString(R.string.pay_server) + "home/monthCard/");
                    break;
                case "rechargeTransfer": //转MP充值
                    //开始转账充值
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "qq":
                    //开始QQ
                    startActivity(QQActivity.class);
                    break;
            }
        }
    }

    /**
     * Registers the bridge under the name "maiyou", adds a chrome client that drives the progress
     * bar, and adds a web client that takes over every navigation the page starts.
     */
    private void initWebView() {
        setWebSettings();
        // 给WEBVIEW添加js接口
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                // Guards against the bar not being bound when a progress callback arrives.
                if (progressBar != null) {
                    // Hides the bar from 80 percent on instead of waiting for 100. Example:
                    // newProgress 40 shows the bar at 40 of 100, and 85 hides it.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                "隐私政策".equals(getIntent().getStringExtra("type"));
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);

        // The page-start and page-finish overrides only call super; all routing is in
        // shouldOverrideUrlLoading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlConection) {
                LogUtils.loge("getIsActivity urlConection === " + urlConection);
                if (urlConection.contains("task/novice")) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));//年龄
                        map.put("sex", Constants.sex);//性别
                        map.put("level", Constants.level);//vip等级
                        map.put("username", Constants.username);//用户名
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickNewTask", map);//点击新手任务
                        startActivityForResult(new Intent(mContext, NewTaskActivity.class), RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.contains("task/day")) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));//年龄
                        map.put("sex", Constants.sex);//性别
                        map.put("level", Constants.level);//vip等级
                        map.put("username", Constants.username);//用户名
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickDailyTask", map);//点击日常任务
                        startActivityForResult(new Intent(mContext, DailyTaskActivity.class), RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.contains("voucher")) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));//年龄
                        map.put("sex", Constants.sex);//性别
                        map.put("level", Constants.level);//vip等级
                        map.put("username", Constants.username);//用户名
                        MobclickAgent.onEventObject(mContext, "ClickIcon_CouponCenter", map);//首页icon卡券中心
                        startActivityForResult(new Intent(mContext, BringStockCenterActivity.class), RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.equals("box9917://task")) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));//年龄
                        map.put("sex", Constants.sex);//性别
                        map.put("level", Constants.level);//vip等级
                        map.put("username", Constants.username);//用户名
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickDailyTask", map);//点击日常任务
                        startActivityForResult(new Intent(mContext, EarnGoldActivity.class), RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.contains("credit")) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivityForResult(new Intent(mContext, PointsMallActivity.class), RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.contains("task/success")) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivityForResult(new Intent(mContext, AchievementTaskActivity.class), RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.contains("//user")) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivityForResult(new Intent(mContext, AccountSafeActivity.class), RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.contains("sign")) {
                    if (DataUtil.isLogin(mContext)) {
                        if (earnGoldBeans != null && earnGoldBeans.getSign_info() != null) {
                            if (earnGoldBeans.getSign_info().getToday_issign() == 1) {
                                Intent intent = new Intent(mContext, SignInActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("earnGoldBeans", earnGoldBeans);
                                startActivityForResult(intent, RESULT_CODE);
                            } else {
                                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile())) {
                                    DataRequestUtil.getInstance(WelfareActivity.this).getSign(new SignCallBack() {
                                        @Override
                                        public void getCallBack(QianDaoBean otherBean) {
                                            Intent intent1 = new Intent(mContext, SignInActivity.class);
                                            intent1.putExtra("type", "1");
                                            intent1.putExtra("earnGoldBeans", earnGoldBeans);
                                            // The QianDaoBean from the callback goes along as
                                            // "signDaylist", next to the cached "earnGoldBeans",
                                            // which may still be null in the outer else branch.
                                            intent1.putExtra("signDaylist", otherBean);
                                            startActivityForResult(intent1, RESULT_CODE);
                                        }
                                    });
                                } else {
                                    BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                                    Toast toast =
                                            Toast.makeText(WelfareActivity.this.mContext, getString(R.string.gybdcnlq),
                                                    Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                }
                            }
                        } else {
                            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile())) {
                                DataRequestUtil.getInstance(WelfareActivity.this).getSign(new SignCallBack() {
                                    @Override
                                    public void getCallBack(QianDaoBean otherBean) {
                                        Intent intent1 = new Intent(mContext, SignInActivity.class);
                                        intent1.putExtra("type", "1");
                                        intent1.putExtra("earnGoldBeans", earnGoldBeans);
                                        intent1.putExtra("signDaylist", otherBean);
                                        startActivityForResult(intent1, RESULT_CODE);
                                    }
                                });
                            } else {
                                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                                Toast toast =
                                        Toast.makeText(WelfareActivity.this.mContext, getString(R.string.gybdcnlq),
                                                Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.contains("trade/detail")) {
                    // Reads the "id" and "name" query parameters. Example:
                    // "…/trade/detail?id=9&name=abc" opens TradeDetailActivity with "9" and "abc".
                    // No login is needed here, unlike the plain "trade" branch.
                    final Uri uri = Uri.parse(urlConection);
                    String scheme = uri.getScheme();
                    String tradeID = uri.getQueryParameter("id");
                    String type = uri.getQueryParameter("name");

                    LogUtils.loge("getIsActivity=0000=tradeID  " + tradeID);
                    TradeDetailActivity.startAction(WelfareActivity.this.mContext, tradeID, type);
                } else if (urlConection.contains("trade")) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));//年龄
                        map.put("sex", Constants.sex);//性别
                        map.put("level", Constants.level);//vip等级
                        map.put("username", Constants.username);//用户名
                        MobclickAgent.onEventObject(mContext, "ClickIcon_AccountTransaction", map);//首页icon账号交易
                        startActivityForResult(new Intent(mContext, HomeTradeActivity.class), RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.contains("game?")) {
                    // Prefers the "id" query parameter. When it is missing or empty, "mid" is put
                    // in both the "gameId" and "maiyou_gameid" extras. Example: "…game?mid=42"
                    // gives id null, so both extras are "42".
                    final Uri uri = Uri.parse(urlConection);
                    String scheme = uri.getScheme();
                    String gameId = uri.getQueryParameter("id");
                    String gameid = uri.getQueryParameter("mid");

                    LogUtils.loge("getIsActivity==gameId  " + "");
                    LogUtils.loge("getIsActivity==id  " + gameId);
                    LogUtils.loge("getIsActivity==mid  " + gameid);
                    if (DataUtil.isLogin(mContext)) {
                        if (gameId != null && !TextUtils.isEmpty(gameId)) {
                            Intent intent = new Intent(mContext, GameDetailActivity.class);
                            intent.putExtra("gameId", gameId);
                            startActivityForResult(intent, RESULT_CODE);
                        } else {
                            Intent intent = new Intent(mContext, GameDetailActivity.class);
                            intent.putExtra("gameId", gameid);
                            intent.putExtra("maiyou_gameid", gameid);
                            startActivityForResult(intent, RESULT_CODE);
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (urlConection.contains("invite=")) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));//年龄
                        map.put("sex", Constants.sex);//性别
                        map.put("level", Constants.level);//vip等级
                        map.put("username", Constants.username);//用户名
                        MobclickAgent.onEventObject(mContext, "ClickToInviteFriends", map);//首页点击邀请好友
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else {
                    // Any other URL, including ordinary http links, opens in AdWebViewActivity for
                    // logged-in members. Otherwise LoginActivity opens for result, so coming back
                    // also calls window.onback().
                    LogUtils.loge("getIsActivity==urlConection  " + urlConection);
                    if (DataUtil.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, AdWebViewActivity.class);
                        intent.putExtra("url", urlConection);
                        startActivityForResult(intent, RESULT_CODE);

                    } else {
                        startActivityForResult(new Intent(mContext, LoginActivity.class), RESULT_CODE);
                    }
                }
                return true;
            }
        });
    }

    /**
     * The Message.what code that payTask uses to hand the Alipay result to the handler.
     */
    private static final int RQF_PAY = 1000;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates it. That is the
     * thread building the activity, so the toasts and finish calls below run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    String result = (String) msg.obj;
                    if (result != null) {
                        // Splits the result on ";" and parses the text between the first "{" and
                        // the last "}" of the first piece as the status. Example:
                        // "resultStatus={9000};memo={};…" gives 9000. Only 9000 takes the first
                        // toast; every outcome, including a null result, finishes the screen.
                        String[] resultInfos = result.split(";");
                        int resultStatus = Integer.parseInt(resultInfos[0].substring(resultInfos[0].indexOf("{") + 1, resultInfos[0].lastIndexOf("}")));
                        String resultInfo = resultInfos[1].substring(resultInfos[1].indexOf("{") + 1, resultInfos[1].lastIndexOf("}"));
                        if (resultStatus == 9000) {
                            showShortToast(getString(R.string.yyzfcg));
                            finish();
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    } else {
                        showShortToast(getString(R.string.yywfpb));
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        WebView webView = this.webView;
        webView.setWebChromeClient(null);
        VdsAgent.setWebChromeClient(webView, null);
        webView.setWebViewClient(null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        webView.clearCache(true);
    }

    /**
     * Called on the main thread by EventBus for each posted UpdateEvent. Rebuilds the default
     * welfare URL with the current member name and token, discarding any URL the screen was
     * started with, and reloads it with fresh headers.
     */
    public void onEventMainThread(UpdateEvent event) {
        LogUtils.loge("getIsActivity  onResume  ");

        url = "https://sys.gamebox.example/home/welfare?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this);
        // Same suffix logic as initView. The default URL already has "?", so
        // "&username=…&token=…&channel=…" is added to it.
        String url1 = url + (url.contains("?") ? "&" : "?") + "username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this)
                + "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext());
        Map<String, String> header = getHeader();
        webView.loadUrl(url1, header);
        VdsAgent.loadUrl(webView, url1, header);
    }

    /**
     * 支付
     */
    private void payTask(final String payParam) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and sends its
        // result string to the handler instead of touching views.
        new Thread(new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WelfareActivity.this);
                String result = alipay.pay(payParam, false);


                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }


    /**
     * The "url" extra is read in initView; an empty or missing one falls back to the default
     * welfare address.
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, WelfareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The "type" extra is read only in the chrome client's onReceivedTitle.
     */
    public static void startAction(Context context, String url, String type) {
        Intent intent = new Intent(context, WelfareActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void startPayActivity(String scheme) {
        try {
            Intent intent = Intent.parseUri(scheme, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String url1 = "javascript:window.onenter()";
        Map<String, String> header = getHeader();
        webView.loadUrl(url1, header);
        VdsAgent.loadUrl(webView, url1, header);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.loge("requestCode  " + requestCode + " resultCode  " + resultCode);
        if (RESULT_CODE == requestCode) {
            String url = "javascript:window.onback()";
            Map<String, String> header = getHeader();
            webView.loadUrl(url, header);
            VdsAgent.loadUrl(webView, url, header);
            mPresenter.getEarnGold();
        }
    }


}
