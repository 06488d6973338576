/*
 * Shows a web page inside the app in a WebView and builds the starting URL from the intent's "url"
 * and "type" extras plus the signed-in user's name, token and channel. initView reads the extras,
 * calls initWebView to set up settings, a JavaScript bridge named "maiyou" and the page and
 * progress callbacks, then loads the page with the device headers from getHeader. Pages call
 * JsToJava to pay, get a hashed token, open URLs or jump to native screens. isOpenedHostPage and
 * isServerPage gate some of those calls by comparing the host of loadedUrl, which onPageStarted
 * keeps current, with the starting URL or the pay_server host. An Alipay payment runs on a worker
 * thread and posts its result to handler, which shows a toast and finishes.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AdWebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }


    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Found in initView rather than bound by BindView, and it must be assigned before initWebView
     * runs, because initWebView dereferences it at once.
     */
    WebView webView;
    /**
     * Starting page. Some types rewrite it in initView, and its host is the reference that
     * shouldOverrideUrlLoading and isOpenedHostPage compare against.
     */
    String url = "";
    /**
     * Passed to showTitle in initView before the page's own title arrives through onReceivedTitle.
     */
    String title = "";
    /**
     * Volatile because onPageStarted writes it on the UI thread, while the JsToJava methods that
     * read it through the host checks run on a WebView background thread.
     */
    private volatile String loadedUrl;

    /**
     * Builds a new map on each call, so the token and version are read fresh for every load. It is
     * used for the first load and for each same-host navigation.
     */
    private Map<String, String> getHeader() {

        Map<String, String> header = new HashMap<>();
        header.put("content-type", "text/html");
        header.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext())); //App渠道号
        header.put("device-type", "2"); //设备类型
        header.put("device-version", DeviceUtil.getPhoneModel()); //设备版本
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());  //设备名称
        header.put("app-version", DeviceUtil.getVersion(mContext));  //App版本号
        header.put("token", DataUtil.getToken(mContext)); //用户token
        header.put("Referer", "http://www.gamehub.example");
        return header;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings webSettings = webView.getSettings();
        // Same "Android--brand--model" string that JsToJava.getUserAgent returns, so a page sees
        // one value from either source.
        webSettings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //js 通信
        webView.addJavascriptInterface(new JsToJava(), "maiyou");

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // Hides the bar from 80 on, not 100. At 50 the bar is shown at 50; at 85 it is
                    // gone for the rest of that load.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);

            }
            //获取title
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // For the privacy-policy type the page's own title is replaced by the fixed title,
                // so every received title shows the same text.
                if ("隐私政策".equals(getIntent().getStringExtra("type"))){
                    s = "隐私政策";
                }
                // Runs again for each title the page reports, and each time the back button is
                // reset to finish the activity.
                showTitle(s, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        finish();
                    }
                });

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, final String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Recorded before the page loads, so bridge calls made from this page are checked
                // against its host rather than the starting one.
                loadedUrl = s;
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // Alipay web hosts and the alipays/alipayqr schemes go to startPayActivity, and
                // returning true stops the WebView from loading them itself.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {//处理微信拉起
                    // Without the WeChat app installed the activity closes and shows a toast;
                    // otherwise the pay link is handed out like the Alipay ones.
                    if (!DeviceUtil.isWeixinAvilible(mContext)) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    } else {
                        startPayActivity(url);
                    }
                    return true;
                }

                String host = Uri.parse(url).getHost();
                if (host != null && host.equals(Uri.parse(String.valueOf(AdWebViewActivity.this.url)).getHost())) {
                    webView.loadUrl(url, getHeader());
                    return true;
                }
                return false;
            }

        });
    }

    private boolean isOpenedHostPage() {
        // Until onPageStarted first fires, loadedUrl is null, so the check falls back to the
        // starting url.
        String page = loadedUrl == null ? url : loadedUrl;
        String host = Uri.parse(String.valueOf(page)).getHost();
        return host != null && host.equals(Uri.parse(String.valueOf(url)).getHost());
    }

    /** Whether the page shown comes from the app's own server (pay_server), the only one that may sign or open screens. */
    private boolean isServerPage() {
        String page = loadedUrl == null ? url : loadedUrl;
        String host = Uri.parse(String.valueOf(page)).getHost();
        return host != null && host.equals(Uri.parse(getString(R.string.pay_server)).getHost());
    }

    /**
     * Without a type extra, initView takes its final branch and appends
     * "?username=...&token=...&channel=...".
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, AdWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String url, String type) {
        Intent intent = new Intent(context, AdWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        url = getIntent().getStringExtra("url");

        webView = (WebView) findViewById(R.id.webview);
        initWebView();

        progressBar.setMax(100);
        LogUtils.loge("getIsActivity==6666666   "+url);
        // For the "nulls" marker the url is rebuilt from DataUtil.getIsUrl with username and
        // token. The loadUrl call then appends username, token and channel to that rebuilt url
        // again.
        if ("nulls".equals(url)){
            url = DataUtil.getIsUrl(this) + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this);
            LogUtils.loge("getIsActivity==5555555");

            webView.loadUrl(url+"&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this)+"&channel="+ DeviceUtil.getChannel(BaseApplication.getAppContext()), getHeader());

        } else if ("小号赎回".equals(getIntent().getStringExtra("type"))) {
            // Appends with "&", so the passed url is expected to already hold a query string.
            webView.loadUrl(url+"&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this)+"&channel="+ DeviceUtil.getChannel(BaseApplication.getAppContext()), getHeader());

        } else if ("隐私政策".equals(getIntent().getStringExtra("type"))) {
            // Privacy-policy and outer_web pages load the url unchanged, only with the headers
            // added.
            webView.loadUrl(url, getHeader());
        }else if ("隐私政策".equals(getIntent().getStringExtra("type"))) {
            title = "隐私政策";
            webView.loadUrl(url, getHeader());
        }else if ("outer_web".equals(getIntent().getStringExtra("type"))) {
            webView.loadUrl(url, getHeader());
        }else  if ("新人".equals(getIntent().getStringExtra("type"))) {
            // The rewritten url is stored back, so later host checks use it; this load is sent
            // without getHeader.
            url = url + "?token=" + DataUtil.getToken(this) + "&username=" + DataUtil.getMemberInfo(this).getMember_name();
            LogUtils.loge("getIsActivity==999999");

            webView.loadUrl(url);
        } else {
            // Starts the query with "?", so the passed url is expected to have none.
            webView.loadUrl(url+"?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this)+"&channel="+ DeviceUtil.getChannel(BaseApplication.getAppContext()), getHeader());

        }


        // Shows the initial title at once; onReceivedTitle replaces it when the page reports its
        // own.
        showTitle(title, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance ran
        // first, so that call must stay ahead of the sync.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaches the clients so no callback reaches this finished activity once it is destroyed.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }

    public class JsToJava {
        @JavascriptInterface
        public void alipayapp(final String orderInfo) {
            // Ignored unless the current page shares the starting url's host.
            if (!isOpenedHostPage()) {
                return;
            }
            // With Alipay installed the order string goes to payTask; otherwise only a toast is
            // shown.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderInfo);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public String getClientToken(String imei,String time) {
            // Pages from any other host receive null.
            if (!isServerPage()) {
                return null;
            }
            // Token is MD5 of imei, then the current time formatted with TimeUtil.dateFormatYMD3,
            // then a fixed suffix, so it changes whenever that formatted date does. A null imei
            // hashes as "null".
            StringBuffer token = new StringBuffer(String.valueOf(imei));
            token.append(TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis())).append("YOUR_CLIENT_TOKEN_SALT");
            return Md5Security.getMD5(token.toString());
        }

        @JavascriptInterface
        public String getUserAgent() {
            // Matches the user agent set in initWebView.
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        @JavascriptInterface
        public void showToast(String message) {
            ToastUitl.showShort(message);
        }

        @JavascriptInterface
        public void alert(String message) {
            ToastUitl.showShort(message);
        }

        // H5中跳转游戏详情
        @JavascriptInterface
        public void game(String gameId) {
            GameDetailActivity.startAction(mContext, gameId, "");
        }

        // H5中跳转新闻详情
        @JavascriptInterface
        public void news(String newsId) {
            NewsDetailActivity.startAction(mContext, newsId, getString(R.string.yyxwxq),"",false,false);
        }

        // H5中按返回键
        @JavascriptInterface
        public void closeView(){
            // closeView and back both just finish the activity.
            finish();
        }

        // H5中按返回键
        @JavascriptInterface
        public void back(){
            finish();
        }

        // H5中打开URL
        @JavascriptInterface
        public void openUrl(String url){
            // Same host gate as alipayapp; the URL is then handed to whatever app handles
            // ACTION_VIEW for it.
            if (!isOpenedHostPage()) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        }

        // H5中跳转原生页面
        @JavascriptInterface
        public void skipNativeView(String path ,String words){
            // Dispatches on path. words is the game id for "game" and the sub-screen name for
            // "ui". Unknown paths do nothing, and the integers posted on EventBus go to
            // subscribers elsewhere.
            switch (path){
                case "menuCenter"://我的
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "game":
                    GameDetailActivity.startAction(mContext, words, "");
                    break;
                case "qq":
                    startActivity(QQActivity.class);
                    break;
                case "rechargePtb":
                    // Both recharge routes need a login; otherwise the login screen opens. They
                    // differ only in the 1 or 4 passed to PayWebActivity.
                    if (DataUtil.isLogin(mContext)){
                        PayWebActivity.startAction(mContext,1);
                    }else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "rechargeVip":
                    if (DataUtil.isLogin(mContext)){
                        PayWebActivity.startAction(mContext,4);
                    }else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "avatar":
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "rechargeTransfer":
                   WebViewActivity.startAction(mContext,1);
                   break;
                case "ui":
                    // Each known sub-screen finishes this page first, then opens its screen or
                    // posts its EventBus number. Unknown words do nothing.
                    switch (words){
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(AdWebViewActivity.this);
                            break;
                        case "game"://游戏库
                            finish();
                            GameCenterActivity.startAction(mContext,false);
                            break;
                        case "trade"://交易
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "discount"://特惠
                            finish();
                            EventBus.getDefault().post(6);
                            break;
                        case "new"://首发
                            finish();
                            HomeRankActivity.startAction(mContext,false,0);
                            break;
                        case "ranking"://榜单
                            finish();
                            HomeRankActivity.startAction(mContext,true,0);
                            break;
                        case "h5":
                            finish();
                            EventBus.getDefault().post(7);
                            break;
                    }
                    break;

                case "monthly_card":
                    /**埋点*/
                    Map<String, Object> map = new HashMap<>();
                    // Sends the ClickMonthlycard analytics event with profile fields from
                    // Constants. It then opens another AdWebViewActivity on pay_server plus
                    // "home/monthCard/" with no type, so that page gets username, token and
                    // channel appended.
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickMonthlycard", map);
                    startAction(mContext,getResources().getString(R.string.pay_server)+"home/monthCard/");
                    break;

                case "share":
                    WebViewActivity.startAction(mContext,2);
                    break;
            }
        }

        // H5中跳转原生页面
        @JavascriptInterface
        public void skipAPPView(String appPath){
            // Only pages on the pay_server host may open native screens this way.
            if (!isServerPage()) {
                return;
            }
            try {
                if ("rechargePtb".equals(appPath)){
                    if (DataUtil.isLogin(mContext)){
                        PayWebActivity.startAction(mContext,1);
                    }else {
                        startActivity(LoginActivity.class);
                    }
                }else if ("rechargeVip".equals(appPath)){
                    if (DataUtil.isLogin(mContext)){
                        PayWebActivity.startAction(mContext,4);
                    }else {
                        startActivity(LoginActivity.class);
                    }
                }else if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && appPath.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                }else {
                    // Any activity class named by the page is started. An unknown name throws
                    // ClassNotFoundException, which is printed, and nothing opens.
                    Class<?> intentClass = Class.forName(appPath);
                    Intent intent = new Intent(mContext, intentClass);
                    startActivity(intent);
                }

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * PayTask.pay blocks, so it runs on a new thread, and its result goes back through handler to
     * the UI thread.
     */
    private void payTask(final String orderInfo) {

        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AdWebViewActivity.this);
                final String result = alipay.pay(orderInfo, false);
                Message msg = new Message();
                // RQF_PAY tags the message so handleMessage can tell the pay result apart.
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private static final int RQF_PAY = 1000;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:

                    //支付宝
                    String result = (String) msg.obj;
                    if (result != null) {

                        //解析 支付宝回传的 值
                        String str[] = result.split(";");
                        String resultStatus = str[0].substring(str[0].indexOf("{") + 1, str[0].lastIndexOf("}"));
                        String resultInfo = str[1].substring(str[1].indexOf("{") + 1, str[1].lastIndexOf("}"));


                        // Status 9000 shows the success toast; any other number shows the failure
                        // toast. The activity closes either way.
                        switch (Integer.parseInt(resultStatus)) {
                            case 9000:
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                                break;
                            default:
                                showShortToast(getString(R.string.yyzfsb));
                                finish();
                                break;
                        }

                    } else {
                        // A null result gets its own toast and also closes the page.
                        showShortToast(getString(R.string.yywfpb));
                        finish();
                    }
                    break;

                default:

                    break;
            }
        }

        ;
    };

    private void startPayActivity(String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
