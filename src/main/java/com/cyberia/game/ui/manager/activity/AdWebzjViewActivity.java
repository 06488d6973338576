/*
 * Hosts a WebView that loads a URL handed over in the launching intent, adds account query
 * parameters and request headers, and bridges page scripts to native screens and payments.
 * initView builds the first request from the "url" and "type" extras, and initWebView installs
 * three things: a chrome client for progress and title, a navigation client that routes payment
 * schemes, same-host links and outside links, and the JsToJava object exposed as "maiyou".
 * onPageStarted records loadedUrl, which isServerPage checks before the bridge signs a token or
 * opens a screen by class name. payTask runs the Alipay call on a worker thread and returns its
 * result to the handler, which shows a toast and finishes.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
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
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AdWebzjViewActivity extends BaseActivity {

    /**
     * Found with findViewById in initView rather than bound, so it is null until initView runs;
     * onDestroy uses it without a check.
     */
    WebView webView;
    /**
     * Shared message code: payTask stamps it on the result message and the handler only reacts to
     * this value.
     */
    private static final int RQF_PAY = 1000;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_tetle1)
    TextView tv_tetle1;
    /**
     * Base address from the intent, rewritten in the "nulls" case; isSameHost compares links
     * against its host, and isServerPage falls back to it before any page has started.
     */
    String url = "";
    /**
     * Written by onPageStarted on the UI thread and read by bridge methods, which the WebView
     * calls on its own thread, hence volatile.
     */
    private volatile String loadedUrl;

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages sent from the pay thread are handled on the main thread, where toasts and finish
     * are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:

                    String msgs = (String) msg.obj;
                    if (msgs != null) {
                        // The result is split on ";" and the status is taken between the first "{"
                        // and last "}" of the first segment; for "resultStatus={9000};memo={};..."
                        // the first segment "resultStatus={9000}" yields "9000".
                        String[] resultParams = msgs.split(";");
                        String resultStatus = resultParams[0].substring(resultParams[0].indexOf("{") + 1, resultParams[0].lastIndexOf("}"));
                        String resultCode = resultParams[1].substring(resultParams[1].indexOf("{") + 1, resultParams[1].lastIndexOf("}"));
                        // Status 9000 shows the success toast, any other number the failure toast;
                        // both paths close the screen.
                        if (Integer.parseInt(resultStatus) == 9000) {
                            showShortToast(getString(R.string.yyzfcg));
                            finish();

                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    } else {
                        // A null result from the pay call gets its own toast and also closes the
                        // screen.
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
    public int getLayoutId() {
        return R.layout.act_zjwebview;
    }

    /**
     * Builds a new map on each call, reading the token and device data at that moment, so a token
     * change after login shows up on the next same-host navigation that calls it again.
     */
    private Map<String, String> getHeader() {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("content-type", "text/html");
        extraHeaders.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));
        extraHeaders.put("device-type", "2");
        extraHeaders.put("device-version", DeviceUtil.getPhoneModel());
        extraHeaders.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        extraHeaders.put("app-version", DeviceUtil.getVersion(mContext));
        extraHeaders.put("token", DataUtil.getToken(mContext));
        extraHeaders.put("Referer", "http://www.appsite.example");
        return extraHeaders;
    }

    /**
     * Without a "type" extra, initView takes its last branch and appends "?username=...".
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, AdWebzjViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String url, String type) {
        Intent intent = new Intent(context, AdWebzjViewActivity.class);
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
        Log.e("onItemClick", "mDatas.get(positi===" + getIntent().getStringExtra("type"));
        if ("nulls".equals(url)) {
            url = DataUtil.getIsUrl(this) + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this);
            webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext()), getHeader());
        } else {
            // This type appends with "&", so the given url must already hold a query string for
            // the result to parse as one.
            if ("小号赎回".equals(getIntent().getStringExtra("type"))) {
                webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext()), getHeader());

            }else if ("隐私政策".equals(getIntent().getStringExtra("type"))) {
                webView.loadUrl(url,getHeader());

            }else {
                // Only this type also shows a title bar titled with the type text, whose click
                // finishes; it then falls through to the same "?"-prefixed load as other types.
                if ("省钱月卡".equals(getIntent().getStringExtra("type"))) {
                    showTitle(getIntent().getStringExtra("type"), new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            finish();
                        }
                    });

                }
                webView.loadUrl(url + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext()), getHeader());

            }

        }
    // The back area simply closes the screen; no WebView history is walked.
    rl_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
    }

    /**
     * CookieManager is process-wide, so this removes cookies for every WebView in the app, not
     * only this one; createInstance must run before CookieSyncManager.getInstance, which throws
     * otherwise.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Replaces the default user agent entirely; getUserAgent in the bridge returns the same
        // string.
        String ua = "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        webSettings.setUserAgentString(ua);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach JsToJava as window.maiyou, and only its @JavascriptInterface methods
        // are callable.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {


            // The bar hides once progress reaches 80 of the max of 100 set in initView; at 45 it
            // shows and reads 45, at 80 or above it is gone.
            public void onProgressChanged(WebView view, int newProgress) {

                if (progressBar != null) {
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
                if (tv_tetle1 != null) {
                    tv_tetle1.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
        ///设置Web视图
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Recording the address here, not on finish, lets isServerPage judge a page whose
            // scripts run before loading completes.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadedUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Log.e("webview url", url);
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    //处理支付宝
                    startPayActivity(url);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    //处理微信
                    if (!DeviceUtil.isWeixinAvilible(mContext)) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    } else {

                        startPayActivity(url);
                    }
                    return true;
                } else if (isSameHost(url)) {
                    Map<String, String> extraHeaders = getHeader();
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
    }

    private boolean isSameHost(String link) {
        if (url == null || link == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(link).getHost());
    }

    /** Whether the page shown comes from the app's own server (pay_server), the only one that may sign or open screens. */
    private boolean isServerPage() {
        // String.valueOf turns a null page into "null", which parses with no host, so the check
        // returns false.
        String page = loadedUrl == null ? url : loadedUrl;
        String host = Uri.parse(String.valueOf(page)).getHost();
        // Unlike isSameHost, the comparison here is case-sensitive.
        return host != null && host.equals(Uri.parse(getString(R.string.pay_server)).getHost());
    }

    private void startPayActivity(String url) {
        try {

            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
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
     * Exposed to page scripts as "maiyou"; each method runs on the WebView's bridge thread, not
     * the UI thread.
     */
    public class JsToJava {

        @JavascriptInterface
        public void alert(String str) {
            ToastUitl.showShort(str);
        }

        @JavascriptInterface
        public void showToast(String str) {
            ToastUitl.showShort(str);
        }


        @JavascriptInterface
        public String getClientToken(String token, String code) {
            // Returns null unless the current page is on the pay_server host. Otherwise it returns
            // the MD5 of the token, the current time formatted with dateFormatYMD3, and a fixed
            // string, so the value changes whenever that formatted time changes.
            if (!isServerPage()) {
                return null;
            }
            String strmd5 = Md5Security.getMD5(token
                    + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis())
                    + "YOUR_API_SECRET");
            return strmd5;

        }

        @JavascriptInterface
        public String getUserAgent() {
            String ua = "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
            return ua;
        }

        @JavascriptInterface
        public void alipayapp(String str) {
            // The page passes the order string; payTask only starts when the Alipay app is found,
            // otherwise a toast asks the user to install it.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(str);
            } else {
                showShortToast(getString(R.string.yyqxazali));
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
        public void game(String id) {
            // The page-supplied id goes straight to the detail screen with an empty second
            // argument.
            GameDetailActivity.startAction(mContext, id, "");
        }

        @JavascriptInterface
        public void news(String id) {
            //跳转新闻详情
            NewsDetailActivity.startAction(mContext, id, getString(R.string.yyxwxq), "", false, false);
        }


        @JavascriptInterface
        public void openUrl(String url) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        }

        //     跳转界面
        @JavascriptInterface
        public void skipNativeView(String route, String params) {
            // The route picks a screen and unknown routes do nothing. The two recharge routes open
            // PayWebActivity with 1 or 4 when logged in and the login screen otherwise. Routes
            // that finish first and post an Integer on the default EventBus leave the reaction to
            // its subscribers. This method does not consult isServerPage.
            switch (route) {
                case "rechargePtb": //跳转至充值游戏币
                    if (DataUtil.isLogin(AdWebzjViewActivity.this.mContext)) {
                        PayWebActivity.startAction(AdWebzjViewActivity.this.mContext, 1);
                    }else {
                        startActivity(LoginActivity.class);
                    }
                    break;

                case "rechargeVip": //跳转充值VIP
                    if (DataUtil.isLogin(AdWebzjViewActivity.this.mContext)) {
                        PayWebActivity.startAction(AdWebzjViewActivity.this.mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "rechargeTransfer":    //跳转转游戏
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "menuCenter":  //跳转至会员中心
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "ui":
                    // Every "ui" case closes this screen before opening or posting its target; an
                    // unmatched params value does nothing.
                    switch (params) {
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(AdWebzjViewActivity.this);
                            break;
                        case "game":
                            finish();
                            GameCenterActivity.startAction(AdWebzjViewActivity.this.mContext, false);
                            break;
                        case "trade": //交易
                            finish();
                            EventBus.getDefault().post(5);
                            break;

                        case "ranking": //排行
                            finish();
                            HomeRankActivity.startAction(AdWebzjViewActivity.this.mContext, true, 0);
                            break;
                        case "discount": //礼包
                            finish();
                            EventBus.getDefault().post(6);
                            break;

                        case "h5":  //H5
                            finish();
                            EventBus.getDefault().post(7);
                            break;

                        case "new":  //新游
                            finish();
                            HomeRankActivity.startAction(AdWebzjViewActivity.this.mContext, false, 0);
                            break;
                    }
                    break;

                case "avatar":  //头像
                    AccountSafeActivity.startAction(AdWebzjViewActivity.this.mContext);
                    break;

                case "share":   //分享
                    WebViewActivity.startAction(mContext, 2);
                    break;

                case "qq":      //QQ
                    startActivity(QQActivity.class);
                    break;

                case "game":     //跳转游戏详情
                    GameDetailActivity.startAction(mContext, params, "");
                    break;
            }
        }

        @JavascriptInterface
        public void skipAPPView(String activity) {  //跳转界面
            // Only pages from the pay_server host can open screens through this method.
            if (!isServerPage()) {
                return;
            }
            try {
                if ("rechargePtb".equals(activity)) {
                    if (DataUtil.isLogin(AdWebzjViewActivity.this.mContext)) {
                        PayWebActivity.startAction(AdWebzjViewActivity.this.mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else if ("rechargeVip".equals(activity)) {
                    if (DataUtil.isLogin(AdWebzjViewActivity.this.mContext)) {
                        PayWebActivity.startAction(AdWebzjViewActivity.this.mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    // A member with a non-empty mobile asking for BindPhoneActivity gets it
                    // started directly.
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())
                            && activity.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                        AdWebzjViewActivity.this.startActivity(new Intent(mContext, BindPhoneActivity.class));
                    } else {
                        // Any other name is loaded as a fully qualified class and started with an
                        // explicit intent; an unknown name is caught below and nothing opens.
                        Class<?> clsss = Class.forName(activity);
                        Intent intent = new Intent(mContext, clsss);
                        AdWebzjViewActivity.this.startActivity(intent);
                    }
                }

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    private void payTask(final String str) {
        // PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread and sends
        // its result string back through the handler tagged RQF_PAY.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(AdWebzjViewActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(str, false);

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
}
