/*
 * Shows the server's task-center page in a WebView and links it to native screens, payments and
 * analytics. initEvew builds pageUrl from the pay_server resource plus the stored member name and
 * token, then loads it with the getHeader map. The WebViewClient records loadedUrl when each page
 * starts and sets currentWindow from the URL's hash fragment when it finishes; that value drives
 * the back button's visibility, the analytics events and onKeyUp. Page script calls back through
 * JsToJava, registered as "maiyou", and most of its methods first check isServerPage against
 * loadedUrl. EventBus String and Integer events reset or reload the page, and payment results
 * arrive on handler, which closes the activity.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomePageBtDisActivity;
import com.cyberia.game.ui.main.activity.HomePageNewH5Activity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class TaskWebActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView wv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_lishi)
    TextView tv_lishi;
    @BindView(R.id.tv_tetle1)
    TextView tv_tetle1;
    @BindView(R.id.tv_tetle)
    TextView tv_tetle;
    @BindView(R.id.tv_lishi1)
    TextView tv_lishi1;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_back1)
    RelativeLayout rl_back1;


    /**
     * Reused buffer holding the task page address: initEvew empties and rebuilds it, the logout
     * event empties it, and handleAliPayUrl reloads whatever it holds.
     */
    StringBuffer pageUrl = new StringBuffer();
    private static final String TAG = "PayWebActivity";
    /*支付宝支付业务*/
    private static final int RQF_PAY = 1000;

    private Context mContext;

    /**
     * Time of the last back press on the main window, compared in onKeyUp to detect a second press
     * within 2000 ms.
     */
    private long firstTime = 0;
    /**
     * Last known page fragment, set only in onPageFinished; it stays empty until a known fragment
     * is seen, so a back press before then goes to the page's singleBack rather than the exit
     * path.
     */
    String currentWindow = "";
    /**
     * Volatile because onPageStarted writes it on the UI thread, while JsToJava methods read it on
     * the thread WebView uses for JavaScript calls.
     */
    private volatile String loadedUrl = "";

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.activity_task_web;
    }

    @Override
    public void initView() {
        try {
            // A failed registration is swallowed so view setup still runs; once registered, events
            // reach the two onEventMainThread methods.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.getStackTrace();
        }
        initEvew();
    }


    /**
     * Also rerun by Integer event 1001, which replaces both click listeners, reapplies the WebView
     * settings and interface, rebuilds pageUrl and loads it again. mContext is assigned only after
     * the listeners are created, but they read it only when clicked.
     */
    public void initEvew() {



        rl_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the page's own maiyou object to step back one window instead of closing the
                // activity.
                wv.loadUrl("javascript:maiyou" + "." + "singleBack()", getHeader());
            }
        });
        tv_lishi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users trigger an analytics event and open the coin history list;
                // anyone else is sent to the login screen.
                if (DataUtil.isLogin(mContext)) {
                    Map<String,Object > map=new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex",Constants.sex);
                    map.put("level",Constants.level);
                    map.put("username",Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickHistory",map);
                    startActivity(new Intent(mContext, GoldCoinsListActivity.class));
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });

        mContext = this;
        // The same pay_server value is the base of the page address and the origin that
        // isServerPage and isServerUrl compare against.
        String serverUrl = getResources().getString(R.string.pay_server);
        initWebView();
        MemberInfo info = DataUtil.getMemberInfo(mContext);
        // 重新初始化时先清空旧地址，避免拼接重复
        pageUrl.delete(0, pageUrl.length());
        // With pay_server ending in a slash, the result is that base + "home/task?username=<member
        // name>&token=<stored token>".
        pageUrl.append(serverUrl + "home/task?");
        pageUrl.append("username=" + info.getMember_name());
        pageUrl.append("&token=" + DataUtil.getToken(mContext));

        LogUtils.loge(serverUrl + "home/task?");
        // WebChromeClient reports progress from 0 to 100, so this maximum lets the value be passed
        // through unchanged.
        progressBar.setMax(100);
        wv.loadUrl(pageUrl.toString(), getHeader());
        Map<String,Object > map=new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex",Constants.sex);
        map.put("level",Constants.level);
        map.put("username",Constants.username);
        // Logs the page-view event with the four Constants fields every time the page is set up,
        // including reruns.
        MobclickAgent.onEventObject(this, "TaskCenterViewAppear",map);

    }


    /**
     * Only the logout string has an effect: it empties pageUrl, clears the WebView cache and stops
     * loading, but loads nothing new.
     */
    public void onEventMainThread(String type) {
        switch (type) {
            case "退出登录":
                pageUrl.delete(0, pageUrl.length());
                if(wv!=null){
                    wv.clearCache(true);
                    wv.stopLoading();
                }
                break;
        }
    }


    private void initWebView() {
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setUseWideViewPort(true);
        // Pages are never served from cache, so every load and reload fetches fresh task data.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultFontSize(15);
        // Needed both for the page's own scripts and for the javascript:maiyou calls this class
        // makes.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);


        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);

        // The name "maiyou" is the same object that the javascript: calls elsewhere in this class
        // address.
        wv.addJavascriptInterface(new JsToJava(), "maiyou");

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar hides as soon as progress reaches 80: a report of 79 shows 79, a
                    // report of 80 hides it.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);

                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                // Null check because the bound views are cleared when the binding is released.
                if (tv_tetle1 != null)
                    tv_tetle1.setText(title);

                super.onReceivedTitle(view, title);
            }
        });
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Stored when loading starts, so a page reached through a link to another host
                // makes isServerPage false before that page runs any script.
                loadedUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // The in-page back button shows on every URL except those containing
                    // #mainWindows, which also marks the main window for onKeyUp.
                    if (!url.contains("#mainWindows")) {
                        if (rl_back1 != null)
                            rl_back1.setVisibility(View.VISIBLE);
                    } else {
                        currentWindow = "#mainWindows";
                        if (rl_back1 != null)
                            rl_back1.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }


                // The fragment checks are independent, so a URL with several known fragments
                // leaves currentWindow at the last one matched; each except the achievement
                // fragment also logs its own analytics event.
                if (url.contains("#signWindows")) {
                    currentWindow = "#signWindows";
                    Map<String,Object > map=new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex",Constants.sex);
                    map.put("level",Constants.level);
                    map.put("username",Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickDailySignIn",map);
                }
                if (url.contains("#noviceWindows")) {
                    currentWindow = "#noviceWindows";
                    Map<String,Object > map=new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex",Constants.sex);
                    map.put("level",Constants.level);
                    map.put("username",Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickNewTask",map);
                }
                if (url.contains("#dayWindows")) {
                    currentWindow = "#dayWindows";
                    Map<String,Object > map=new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex",Constants.sex);
                    map.put("level",Constants.level);
                    map.put("username",Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickDailyTasks",map);
                }
                if (url.contains("#successWindows")) {
                    currentWindow = "#successWindows";
                    Map<String,Object > map=new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex",Constants.sex);
                    map.put("level",Constants.level);
                    map.put("username",Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickWelfareTask",map);
                }
                if (url.contains("#achievementWindows")) {
                    currentWindow = "#achievementWindows";
                }


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing alipay.com or an alipays/alipayqr scheme is handed to
                // startPayActivity and never loaded in the WebView.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) { // 如果是微信Scheme协议
                    // Without the weixin app installed the activity closes and shows a toast;
                    // otherwise the pay URL is started externally.
                    if (!DeviceUtil.isWeixinAvilible(TaskWebActivity.this.mContext)) {
                        finish();
                        ToastUitl.showShort(getString(R.string.yyqxazwx));
                    } else {
                        startPayActivity(url);
                    }
                    return true;
                }
                // Only URLs on the pay_server scheme and host receive the header map, which
                // carries the token; other URLs load without it.
                if (isServerUrl(url)) {
                    view.loadUrl(url, getHeader());
                } else {
                    view.loadUrl(url);
                }
                // Always true, so WebView never navigates by itself; every navigation goes through
                // the explicit loadUrl calls above.
                return true;
            }
        });
    }

    /**
     * Methods here run when page script calls maiyou.<name>. Those that begin with isServerPage do
     * nothing, or return null, unless the page that started loading last is on the pay_server
     * origin.
     */
    public class JsToJava {
        @JavascriptInterface // sdk17版本以上加上注解
        public void alipayapp(String data) {
            if (!isServerPage()) {
                return;
            }
            // The data string from the page is passed unchanged to the Alipay SDK on a worker
            // thread; the result comes back through handler.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(data);
            } else {
                ToastUitl.showShort(getString(R.string.yyqxazali));
            }
        }


        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void showToast(String msg) {
            ToastUitl.showShort(msg);
        }

        @JavascriptInterface
        public void payresult(String msg) {
        }

        /**
         * Returns the MD5 of agreement, then today's date formatted with dateFormatYMD3, then a
         * fixed suffix, so the same agreement yields a new value whenever the formatted date
         * changes.
         */
        @JavascriptInterface
        public String getClientToken(String agreement, String key) {
            if (!isServerPage()) {
                return null;
            }
            return Md5Security.getMD5(agreement
                    + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) +
                    "YOUR_CLIENT_TOKEN_SALT");
        }

        /**
         * Opens path with whichever installed app handles ACTION_VIEW for that URI.
         */
        @JavascriptInterface
        public void openUrl(String path) {
            if (!isServerPage()) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(path);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void logout() {
            if (!isServerPage()) {
                return;
            }
            logoutUser();
        }


        /**
         * code is a fully qualified class name that is loaded by reflection and started as an
         * activity; a name that cannot be found is only logged.
         */
        @JavascriptInterface
        public void skipAPPView(String code) {
            if (!isServerPage()) {
                return;
            }
            try {
                MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
                // The bind-phone screen is started directly when the member already has a mobile
                // number; every other case goes through Class.forName.
                if (!StringUtil.isEmpty(memberInfo.getMobile()) && code.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    Class clz = Class.forName(code);
                    Intent intent = new Intent(mContext, clz);
                    startActivity(intent);
                }

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * Has no isServerPage check. It maps action names to native screens; an unknown action
         * does nothing, and the two recharge actions require login first.
         */
        @JavascriptInterface
        public void skipNativeView(String action, String params) {
            //action 行为  params参数
            switch (action) {
                case "rechargePtb":
                    //充值妙币
                    if (DataUtil.isLogin(mContext)) {
                        // The mode passed is 1 here and 4 for rechargeVip; PayWebActivity
                        // interprets it.
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "rechargeVip":
                    //充值vip
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "wxshare":
                    //微信分享

                    break;
                case "qqshare":
                    //qq分享

                    break;
                case "avatar":
                    //账户与安全
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "rechargeTransfer":
                    //充值游币
                    WebViewActivity.startAction(mContext, 1);

                    break;
                case "menuCenter":
                    //个人中心
                    EventBus.getDefault().post(4);

                    break;
                case "share":
                    //邀请赚
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "qq":
                    //打开QQ机器人
                    startActivity(QQActivity.class);
                    break;
                case "game":
                    //游戏详情
                    GameDetailActivity.startAction(mContext, params, "");
                    break;
                case "ui":
                    // A params value not listed here does nothing.
                    switch (params) {
                        case "game":
                            EventBus.getDefault().post(6);
                            break;//ui游戏
                        case "h5":
                            startActivity(HomePageNewH5Activity.class);//h5游戏（新游）
                            break;
                        case "new":
                            EventBus.getDefault().post(12);//新游
                            break;
                        case "discount":
                            startActivity(HomePageBtDisActivity.class);
                            break;//折扣
                        case "ranking":
                            EventBus.getDefault().post(7);
                            break;//畅玩专区(游戏排行)
                        case "openService":
                            HomeKFActivity.startAction(TaskWebActivity.this);
                            break;//开服表
                        case "trade":
                            EventBus.getDefault().post(5);
                            break;//交易专区
                    }
                    break;
            }

        }
    }

    /**
     * Compares the host case-insensitively and the scheme exactly with pay_server, ignoring port
     * and path. The initial empty loadedUrl parses with no host, so it returns false until a page
     * starts.
     */
    private boolean isServerPage() {
        String page = loadedUrl;
        if (page == null) {
            return false;
        }
        Uri current = Uri.parse(page);
        Uri server = Uri.parse(getResources().getString(R.string.pay_server));
        return current.getHost() != null
                && current.getHost().equalsIgnoreCase(server.getHost())
                && TextUtils.equals(current.getScheme(), server.getScheme());
    }

    /**
     * Same origin rule as isServerPage, applied to a URL about to be loaded, to decide whether it
     * gets the header map.
     */
    private boolean isServerUrl(String url) {
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(getResources().getString(R.string.pay_server));
        return target.getHost() != null
                && target.getHost().equalsIgnoreCase(server.getHost())
                && TextUtils.equals(target.getScheme(), server.getScheme());
    }

    /**
     * Parses the URL as an intent URI, then clears any component and selector so the intent is
     * resolved only by URI and the browsable category. If parsing or starting fails, the exception
     * is printed and the activity stays open.
     */
    private void startPayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);

            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Built fresh on every call, so the token header always holds the value stored at that moment.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("content-type", "text/html");
        //获取渠道名称
        header.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));
        //android设备
        header.put("device-type", "2");
        //获取手机型号
        header.put("device-version", DeviceUtil.getPhoneModel());
        //获取手机品牌+手机型号
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        // app-version and token read through mContext, so this map cannot be built before initEvew
        // assigns it.
        header.put("app-version", DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
        header.put("Referer", "http://www.gamesite.example");
        return header;
    }

    /**
     * The blocking PayTask.pay call runs on a new thread, and its result string is posted to
     * handler as message RQF_PAY.
     */
    private void payTask(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(TaskWebActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(data, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed, so it is bound to the main looper and
     * handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY: {
                    String result = (String) msg.obj;
                    if (result != null) {
                        // The text between the first "{" and the last "}" of the first ";" part is
                        // parsed as an int: "resultStatus={9000};..." gives 9000, which shows
                        // success; any other number shows failure, and both close the activity.
                        String[] sourl = result.split(";");
                        String resultInfo = sourl[0];
                        String resultCode = resultInfo.substring(resultInfo.indexOf("{") + 1,
                                resultInfo.lastIndexOf("}"));
                        String finalStatus = sourl[1];
                        String privateResult = finalStatus.substring(finalStatus.indexOf("{") + 1,
                                finalStatus.lastIndexOf("}"));
                        int i = Integer.parseInt(resultCode);
                        if (i == 9000) {
                            ToastUitl.showShort(getString(R.string.yyzfcg));
                            finish();
                        } else {
                            ToastUitl.showShort(getString(R.string.yyzfsb));
                            finish();
                        }

                    } else {
                        // A null result shows a separate message and also closes.
                        ToastUitl.showShort(getString(R.string.yywfpb));
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Asks the SDK to handle an H5 pay URL. Success needs both a non-empty return URL and code
     * "9000". The callback switches to the UI thread before showing a toast and finishing, and an
     * URL the SDK does not intercept reloads the task page.
     */
    private void handleAliPayUrl(String payUrl) {
        PayTask alipay = new PayTask(this);
        boolean isIntercepted = alipay.payInterceptorWithUrl(payUrl, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {

                final String url = result.getReturnUrl();
                final String code = result.getResultCode();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {
                            if ("9000".equals(code)) {
                                ToastUitl.showShort(getString(R.string.yyzfcg));
                                finish();
                            } else {
                                ToastUitl.showShort(getString(R.string.yyzfsb));
                                finish();
                            }
                        } else {
                            ToastUitl.showShort(getString(R.string.yyzfsb));
                            finish();
                        }
                    }
                });
            }
        });
        if (!isIntercepted) {
            wv.loadUrl(pageUrl.toString(), getHeader());
        }
    }


    /**
     * Unregisters from EventBus, blanks the page and drops the WebView reference, so later
     * callbacks guarded by null checks skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (wv != null) {
            wv.stopLoading();
            wv.loadUrl("about:blank");
            wv = null;
        }
        finish();
    }

    /**
     * 1001 reloads the current page and then reruns initEvew, which loads the task page again;
     * 1000 asks the page to refresh through its singleReload; other codes are ignored.
     */
    public void onEventMainThread(Integer code) {
        switch (code) {
            case 1001:
                wv.reload();
                initEvew();
                break;
            case 1000:
                wv.loadUrl("javascript:maiyou" + "." + "singleReload()", getHeader());
                break;
        }

    }

    /**
     * Clears the stored member data, closes this screen and opens the login screen.
     */
    public void logoutUser() {
        ToastUitl.showShort(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //按键点击事件
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Outside the main window, back is passed to the page as singleBack. On the main window,
        // presses at t and t+1500 ms exit the process after stopping tracking, while a second
        // press at t+2500 ms only shows the toast again. Other keys go to onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (!currentWindow.equals("#mainWindows")) {
                        wv.loadUrl("javascript:maiyou" + "." + "singleBack()", getHeader());
                    } else {
                        if ((System.currentTimeMillis() - firstTime) > 2000) {
                            //System.currentTimeMillis()无论何时调用，肯定大于2000
                            Toast t = Toast.makeText(mContext, getString(R.string.yyzatccx), Toast.LENGTH_SHORT);
                            t.show();
                            firstTime = System.currentTimeMillis();
                        } else {
                            Tracking.exitSdk();
                            finish();
                            System.exit(0);
                        }
                    }


                } catch (Exception e) {
                    e.getStackTrace();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
