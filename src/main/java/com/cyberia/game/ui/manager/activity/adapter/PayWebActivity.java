/*
 * Shows a web page for recharge, tasks, trades or membership inside a WebView and connects that
 * page to native screens and payments. initView picks the page from the "viewType" extra, then
 * appends the stored member name and token to build the URL, and loads it with the headers from
 * getHeader. The WebViewClient routes each navigation: payment-scheme URLs go to external apps
 * through intents, URLs on the pay server's host or the built URL's host stay in the WebView, and
 * any other URL is opened with ACTION_VIEW. Page script calls back through the JsToJava object,
 * exposed as "maiyou", which can close the screen, open native screens, post integers on EventBus
 * or start an Alipay SDK payment. That payment runs on a background thread and its result returns
 * through the handler. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.GoldCoinsListActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayWebActivity extends BaseActivity {

    /**
     * Stays empty until initView reads the pay_server string resource, so that read must come
     * before the URL is built and before isTrustedUrl compares hosts against it.
     */
    private String PAY_CENTER_URL = "";

    /**
     * Value placed in Message.what by payTask so the handler can recognise a payment result.
     */
    private static final int RQF_PAY = 1000;

    @BindView(R.id.webview)
    WebView wv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Appended to once in initView and never cleared; the same text is reused for reloads and as
     * the second trusted host in isTrustedUrl.
     */
    StringBuffer urlBuilder = new StringBuffer();
    /**
     * Selects the page: 1 recharge, 2 task, 3 trade, 4 vip, 5 trade of type 2, and 6 or 7 for the
     * fixed-host pages; 1 is also the fallback when the extra is absent.
     */
    private int viewType = 1;

    private static final String TAG = "PayWebActivity";
    /**
     * Builds a new map on each call, so each loadUrl sends the current channel, device model, app
     * version and token; "device-type" is always "2".
     */
    private Map<String, String> getHeader() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("content-type", "text/html");
        extraHeaders.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));
        extraHeaders.put("device-type", "2");
        extraHeaders.put("device-version", DeviceUtil.getPhoneModel());
        extraHeaders.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        extraHeaders.put("app-version", DeviceUtil.getVersion(mContext));
        extraHeaders.put("token", DataUtil.getToken(mContext));
        extraHeaders.put("Referer", "http://www.gameportal.example");
        return extraHeaders;
    }


    /**
     * 接收异步返回的支付结果
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The result string is split on ";", and each of the first two pieces is cut to the
            // text between its first "{" and its last "}". For example,
            // "resultStatus={9000};memo={}" gives resultStatus "9000" and memo "". Only the status
            // is used afterwards.
            switch (msg.what) {
                case RQF_PAY:
                    String resultInfo = (String) msg.obj;
                    if (resultInfo != null) {
                        String[] status_result = resultInfo.split(";");
                        String resultStatus = status_result[0].substring(status_result[0].indexOf("{") + 1, status_result[0].lastIndexOf("}"));
                        String memo = status_result[1].substring(status_result[1].indexOf("{") + 1, status_result[1].lastIndexOf("}"));


                        // Only status 9000 shows the success toast; every branch, including a null
                        // result, ends by finishing the activity.
                        if (9000 == (Integer.parseInt(resultStatus))) {
                            showShortToast(getString(R.string.yyzfcg));
                            finish();
                        } else {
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
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initView() {
        // Matches the 0 to 100 range that WebChromeClient reports in onProgressChanged.
        progressBar.setMax(100);
        // Registered here so that onEventMainThread can receive reload requests while the page is
        // open.
        EventBus.getDefault().register(this);
        PAY_CENTER_URL = getResources().getString(R.string.pay_server);
        initWebView();
        String title = "";
        viewType = getIntent().getIntExtra("viewType", 1);
        // Sets the title and, for types 1 and 4 only, sends a Umeng analytics event with the
        // user's age, sex, level and username. Types 5 to 7 leave the title empty until
        // onReceivedTitle replaces it.
        switch (viewType) {
            case 1:
                title = getString(R.string.yychzx);
                Map<String, Object> stringStringMap1 = new HashMap<>();
                stringStringMap1.put("PlatformCoinViewAppear", "PlatformCoinViewAppear");
                stringStringMap1.put("age1", String.valueOf(Constants.age));
                stringStringMap1.put("sex", Constants.sex);
                stringStringMap1.put("level", Constants.level);
                //3、UserName 用户名
                stringStringMap1.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "PlatformCoinViewAppear", stringStringMap1);
                break;
            case 2:
                title = getString(R.string.yyrwzx);
                break;
            case 3:
                title = getString(R.string.yygmsp);
                break;
            case 4:
                title = getString(R.string.yyhyzx);
                Map<String, Object> stringStringMap2 = new HashMap<>();
                stringStringMap2.put("age1", String.valueOf(Constants.age));
                stringStringMap2.put("sex", Constants.sex);
                stringStringMap2.put("level", Constants.level);
                //3、UserName 用户名
                stringStringMap2.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "MemberCenterViewAppear", stringStringMap2);
                break;
        }
        // The title's back button walks back through WebView history and finishes the activity
        // only when there is no history left.
        showTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wv.canGoBack())
                    wv.goBack();
                else
                    finish();
            }
        });
        // Only the task center gets the right-hand button, which opens GoldCoinsListActivity.
        if (viewType == 2) {
            showRightBtn(getString(R.string.yyls), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    startActivity(GoldCoinsListActivity.class);
                }
            });
        }
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);


        // Each path ends in "?" or "&", so the username parameter can be appended directly. For
        // example, type 3 with tradeId "42" gives pay_server +
        // "home/trade?id=42&username=NAME&token=TOKEN".
        if (viewType == 1) {
            urlBuilder.append(PAY_CENTER_URL + "home/recharge?");
        } else if (viewType == 2) {
            urlBuilder.append(PAY_CENTER_URL + "home/task?");
        } else if (viewType == 3) {
            urlBuilder.append(PAY_CENTER_URL + "home/trade?");
            String tradeId = getIntent().getStringExtra("tradeId");
            urlBuilder.append("id=" + tradeId + "&");
        } else if (viewType == 4) {
            urlBuilder.append(PAY_CENTER_URL + "home/vip?version=2.5&");
        } else if (viewType == 5) {
            urlBuilder.append(PAY_CENTER_URL + "home/trade?type=2&");
            String tradeId = getIntent().getStringExtra("tradeId");
            urlBuilder.append("id=" + tradeId + "&");
        } else if (viewType == 6) {
            // Types 6 and 7 use a fixed host instead of pay_server. isTrustedUrl also accepts the
            // host of urlBuilder, so links within that host still load in the WebView.
            urlBuilder.append("https://sys.gamehub.example/home/NewVip/?");
        } else if (viewType == 7) {
            urlBuilder.append("https://sys.gamehub.example/home/SuperMenber/?");
        }
        urlBuilder.append("username=" + memberInfo.getMember_name());
        urlBuilder.append("&token=" + DataUtil.getToken(mContext));
        // The same header map is also sent on every in-WebView navigation in
        // shouldOverrideUrlLoading, so the token accompanies each page load.
        wv.loadUrl(urlBuilder.toString(), getHeader());
    }

    /**
     * Lets the Alipay SDK try to take over a payment URL. If it does, the result comes back in
     * onPayResult; otherwise the built page is reloaded, not the passed URL.
     */
    private void handleAliPayUrl(String url) {
        PayTask alipay = new PayTask(this);
        boolean isIntercepted = alipay.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                // 支付结果返回，resultCode为“9000”代表支付成功
                final String returnUrl = result.getReturnUrl();
                final String resultCode = result.getResultCode();
                // The SDK callback is not guaranteed to run on the UI thread, so toasts and finish
                // are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty return URL counts as a failure and shows yyzfsb. Otherwise code
                        // "9000" shows success. All three outcomes finish the activity.
                        if (!TextUtils.isEmpty(returnUrl)) {
                            if ("9000".equals(resultCode)) {
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                            } else {
                                finish();
                            }
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    }
                });
            }
        });
        if (!isIntercepted) wv.loadUrl(urlBuilder.toString(), getHeader());
    }

    private void initWebView() {
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setUseWideViewPort(true);
        // With caching disabled, reloads always fetch the server's current page state.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultFontSize(15);
        // Required both for the page's own script and for calls through the "maiyou" bridge added
        // below.
        wv.getSettings().setJavaScriptEnabled(true);

        wv.getSettings().setLoadsImagesAutomatically(true);

        wv.getSettings().setDomStorageEnabled(true);

        // Allow Web content to access user location
        wv.getSettings().setGeolocationEnabled(true);

        // Page script reaches JsToJava as window.maiyou. Bridge methods run on a WebView
        // background thread, not the UI thread, which is why skipAPPView posts its work with
        // runOnUiThread.
        wv.addJavascriptInterface(new PayWebActivity.JsToJava(), "maiyou");

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar is hidden from 80 percent on, so it disappears before the load fully
                    // completes.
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
                // Each loaded page's title replaces the native title bar text, including the title
                // set in initView.
                showTitle(title);
                super.onReceivedTitle(view, title);
            }
        });
        //设置WebViewClient,不处理网页重定向
        //不加这段代码，会处理跳转去系统浏览器
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment schemes are checked before the trusted-host check. Every branch returns
                // true, so the WebView never navigates on its own. Trusted URLs are reloaded
                // explicitly so that getHeader's headers go with them.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // If the weixin app is missing, the activity finishes and a toast asks the
                    // user to install it; otherwise the pay URL is handed to an external app.
                    boolean weixinAvilible = DeviceUtil.isWeixinAvilible(mContext);
                    if (!weixinAvilible) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    } else {
                        startPayActivity(url);
                    }
                } else if (isTrustedUrl(url)) {
                    view.loadUrl(url, getHeader());
                } else {
                    // Any other URL, such as a link to another host, leaves the app through
                    // ACTION_VIEW. A launch failure, for example when no app can handle it, is
                    // printed and the page stays put.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sends the "ClickMemberDescription" analytics event only when that exact page URL
                // finishes loading; any difference in scheme or path skips it.
                if (url.equals("http://sys.gameportal.example/home/vip/summary.html")) {
                    Map<String, Object> stringStringMap2 = new HashMap<>();
                    stringStringMap2.put("age1", String.valueOf(Constants.age));
                    stringStringMap2.put("sex", Constants.sex);
                    stringStringMap2.put("level", Constants.level);
                    //3、UserName 用户名
                    stringStringMap2.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity.this, "ClickMemberDescription", stringStringMap2);
                }
            }
        });
    }

    /**
     * Called from the JS logout bridge: it clears all stored user data, closes this screen and
     * opens LoginActivity.
     */
    public void logoutUser() {
        showShortToast(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(LoginActivity.class);
    }

    private boolean isTrustedUrl(String url) {
        if (url == null) return false;
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(PAY_CENTER_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(urlBuilder.toString()).getHost()));
    }

    private void startPayActivity(String url) {
        Intent intent;
        try {
            // URI_INTENT_SCHEME also parses "intent:" URLs. Adding BROWSABLE and clearing the
            // component and selector means only activities that accept browsable links for that
            // data can be chosen, not a class named inside the URL.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            // Finishes only after a successful launch; a parse or launch exception leaves the page
            // open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class JsToJava {

        @JavascriptInterface
        public String getClientToken(String token, String nb) {
            // Returns the MD5 of the token, today's date formatted with dateFormatYMD3 and a fixed
            // suffix, so the value changes when that date text changes; nb is not used.
            return Md5Security.getMD5(token + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_CLIENT_TOKEN_SALT");
        }

        @JavascriptInterface
        public void logout() {
            logoutUser();
        }

        @JavascriptInterface
        public void skipAPPView(final String className) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Does nothing if the view has already been destroyed or the page now showing
                    // is not on a trusted host.
                    if (wv == null || !isTrustedUrl(wv.getUrl())) return;
                    try {
                        // With a bound mobile number and the BindPhoneActivity class name,
                        // BindPhoneActivity is started directly. Any other name is loaded by
                        // reflection, and an unknown name is only printed.
                        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && className.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                            // 已绑定手机号
                            startActivity(BindPhoneActivity.class);
                        } else {
                            Class<?> targetClass;
                            targetClass = Class.forName(className);
                            Intent intent = new Intent(mContext, targetClass);
                            startActivity(intent);
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void skipNativeView(String type, String param) {
            // type selects the native action. "menuCenter" finishes and posts 4 on EventBus;
            // "designationUI" dispatches a second time on param. Unmatched values do nothing.
            switch (type) {
                case "menuCenter":
                    finish();

                    EventBus.getDefault().post(4);
                    break;
                case "avatar":
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "game":
                    GameDetailActivity.startAction(mContext, (String) param, "");
                    break;
                case "designationUI":
                    switch ((String) param) {
                        case "game":
                            finish();
                            GameCenterActivity.startAction(mContext, false);
                            break;
                        // "discount", "trade" and "h5" act the same: finish, then post 5 on
                        // EventBus.
                        case "discount":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "trade":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "h5":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "ranking":
                            finish();
                            HomeRankActivity.startAction(mContext, true, 0);
                            break;
                        case "new":
                            finish();
                            HomeRankActivity.startAction(mContext, false, 0);
                            break;
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(PayWebActivity.this);
                            break;
                    }
                    break;
                case "monthly_card":
                    // Sends the "ClickMonthlycard" analytics event, then opens pay_server +
                    // "home/monthCard/" in AdWebViewActivity.
                    Map<String, Object> stringStringMap2 = new HashMap<>();
                    stringStringMap2.put("age1", String.valueOf(Constants.age));
                    stringStringMap2.put("sex", Constants.sex);
                    stringStringMap2.put("level", Constants.level);
                    //3、UserName 用户名
                    stringStringMap2.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity.this, "ClickMonthlycard", stringStringMap2);
                    AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    break;
            }
        }

        @JavascriptInterface
        public void showToast(String msg) {
            showLongToast(msg);
        }

        //外部浏览器打开
        @JavascriptInterface
        public void openUrl(final String paramString) {
            // Opens the given string with ACTION_VIEW in whatever external app claims it; an
            // unparseable or unhandled string is not caught here.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(paramString);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void payresult(String params) {
        }

        @JavascriptInterface
        public void alipayapp(final String orderInfo) {
            // Starts payTask only when DeviceUtil reports the Alipay app as installed; otherwise
            // it shows the yyqxazali toast.
            if (!DeviceUtil.checkAliPayInstalled(mContext)) {
                showShortToast(getString(R.string.yyqxazali));
            } else {
                payTask(orderInfo);
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * type becomes viewType; use the tradeId overload for types 3 and 5, which read that extra.
     */
    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("viewType", type);
        context.startActivity(intent);
    }


    public static void startAction(Context context, int type, String tradeId) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("viewType", type);
        intent.putExtra("tradeId", tradeId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stopping the load and showing about:blank halts page script before the reference is
        // dropped; skipAPPView checks for the null that follows.
        if (wv != null) {
            wv.stopLoading();
            wv.loadUrl("about:blank");
            wv = null;
        }
        finish();
    }

    /**
     * greenrobot EventBus calls this on the main thread because of its method name. Only the
     * integer 1000 triggers a reload of the built page with headers; other integers are ignored.
     */
    public void onEventMainThread(Integer integer) {
        if (integer == 1000) {
            wv.loadUrl(urlBuilder.toString(), getHeader());
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When there is page history, the key goes back one page and is consumed, so onBackPressed
        // does not run; with no history the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv.canGoBack()) {
                wv.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * PayTask.pay blocks until the payment flow ends, so it runs on a new thread, and its result
     * string reaches the handler on the main thread as an RQF_PAY message.
     */
    private void payTask(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayWebActivity.this);
                String result = alipay.pay(orderInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
