/*
 * Shows a pay-server web page in a WebView and lets that page drive native screens, payments and
 * logout. initView picks the page path from the viewType extra, builds the entry URL in urlBuilder
 * with username and token, and loads it with the headers from getHeader. The WebViewClient records
 * each page start in currentPageUrl and routes every navigation: Alipay and WeChat links go to
 * external apps through startPayActivity, and other links load in place. JsToJava is exposed to
 * the page; alipayapp, getClientToken, skipAPPView, openUrl and logout first check through
 * isPayServerUrl that currentPageUrl is on the pay server host. Alipay SDK results reach the UI
 * through handler, and an EventBus Integer 1000 reloads the entry URL.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.annotation.SuppressLint;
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
import com.cyberia.common.commonutils.LogUtils;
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

public class PayWebActivity01 extends BaseActivity {

    private static final String TAG = "PayWebActivity01";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.webview)
    WebView wv;

    /**
     * Base URL read from R.string.pay_server in initView before the WebView is set up; while it is
     * empty, isPayServerUrl returns false for every URL.
     */
    private String PAY_CENTER_URL = "";
    /**
     * Volatile because it is written by the WebViewClient on the UI thread and read by JsToJava
     * methods, which WebView calls on its own JavaScript bridge thread.
     */
    private volatile String currentPageUrl = "";
    /**
     * Entry URL, appended once in initView and reused as-is whenever the first page is reloaded
     * (EventBus code 1000, or an Alipay URL the SDK does not intercept).
     */
    StringBuffer urlBuilder = new StringBuffer();
    /**
     * Selects the page: 1 recharge center, 2 task center, 3 trade with tradeId, 4 member center;
     * defaults to 1 when the extra is absent.
     */
    private int viewType = 1;

    // 支付宝支付
    private static final int RQF_PAY = 1000;


    public static void startAction(Context context, int viewType) {
        Intent intent = new Intent(context, PayWebActivity01.class);
        intent.putExtra("viewType", viewType);
        context.startActivity(intent);
    }

    /**
     * Only viewType 3 reads tradeId, which goes into the URL as the id query parameter.
     */
    public static void startAction(Context context, int viewType, String tradeId) {
        Intent intent = new Intent(context, PayWebActivity01.class);
        intent.putExtra("viewType", viewType);
        intent.putExtra("tradeId", tradeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // WebChromeClient reports progress from 0 to 100, so the bar's max matches it directly.
        progressBar.setMax(100);
        // Registration lets onEventMainThread receive Integer events; onDestroy removes it.
        EventBus.getDefault().register(this);

        // Must run before initWebView and before the URL is built, since both the path prefix and
        // the host check in isPayServerUrl depend on it.
        PAY_CENTER_URL = getResources().getString(R.string.pay_server);
        initWebView();
        // A value outside 1 to 4 leaves the title empty and adds no path, so urlBuilder starts
        // directly with "username=".
        viewType = getIntent().getIntExtra("viewType", 1);
        String title = "";
        switch (viewType) {
            case 1:
                title = getString(R.string.yychzx);
                // Sends an analytics event with the user attributes held in Constants each time
                // the recharge center opens.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("PlatformCoinViewAppear", "PlatformCoinViewAppear");
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "PlatformCoinViewAppear", map1);
                break;
            case 2:
                title = getString(R.string.yyrwzx);
                break;
            case 3:
                title = getString(R.string.yygmsp);
                break;
            case 4:
                title = getString(R.string.yyhyzx);
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "MemberCenterViewAppear", map);
                break;
        }
        // The title bar's back button walks the WebView history first and closes the screen only
        // from the first page.
        showTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
            }
        });

        // Only the task center gets a right-hand button, which opens the coin record list.
        if (viewType == 2) {
            showRightBtn(getString(R.string.yyls), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    startActivity(GoldCoinsListActivity.class);
                }
            });
        }

        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);

        // Example: viewType 3 with tradeId "42" gives PAY_CENTER_URL +
        // "home/trade?id=42&username=<name>&token=<token>"; each branch ends in "?" or "&" so the
        // username parameter can follow.
        if (viewType == 1) { // 充值中心
            urlBuilder.append(PAY_CENTER_URL + "home/recharge?");
        } else if (viewType == 2) { // 任务中心
            urlBuilder.append(PAY_CENTER_URL + "home/task?");
        } else if (viewType == 3) {
            urlBuilder.append(PAY_CENTER_URL + "home/trade?");
            String tradeId = getIntent().getStringExtra("tradeId");
            urlBuilder.append("id=" + tradeId + "&");
        } else if (viewType == 4) {
            urlBuilder.append(PAY_CENTER_URL + "home/vip?version=2.5&");
        }
        urlBuilder.append("username=" + memberInfo.getMember_name());
        urlBuilder.append("&token=" + DataUtil.getToken(mContext));

        // 日志中不输出 token
        LogUtils.loge(urlBuilder.substring(0, urlBuilder.indexOf("&token=")));
        // The token travels both in the query string and in the token header from getHeader.
        wv.loadUrl(urlBuilder.toString(), getHeader());
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Single-column layout with wide viewport and overview mode fits server pages to the
        // screen width; caching is off so each load fetches fresh content.
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);    //不使用缓存
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultFontSize(15);
        wv.getSettings().setJavaScriptEnabled(true);                //支持js
        wv.getSettings().setLoadsImagesAutomatically(true);        //支持自动加载图片
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);
        // The bridge is reachable as "maiyou" from any page this WebView shows, which is why the
        // guarded methods check currentPageUrl.
        wv.addJavascriptInterface(new JsToJava(), "maiyou");
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar hides once progress reaches 80 rather than 100; e.g. 85 hides it,
                    // while 40 shows it at 40.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }

                super.onProgressChanged(view, newProgress);
            }

            //获取Web页内容标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                showTitle(title);
                super.onReceivedTitle(view, title);
            }
        });
        wv.setWebViewClient(new WebViewClient() {
            //获取开始加载页面
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Set at the start of each load so bridge calls made while a new page loads are
                // checked against that page's URL, not the previous one.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            //结束载入页面
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Records the member-description analytics event only when that exact page
                // finishes loading.
                if (url.equals("http://sys.gamesite.example/home/vip/summary.html")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity01.this, "ClickMemberDescription", map);
                }
            }

            // 支付宝或微信支付链接交给外部应用处理，其余链接在当前页加载，仅支付服务器链接带请求头
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    if (!DeviceUtil.isWeixinAvilible(mContext)) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                        return true;
                    } else {
                        startPayActivity(url);
                    }
                } else if (isPayServerUrl(url)) {
                    view.loadUrl(url, getHeader());
                } else {
                    view.loadUrl(url);
                }
                // Returning true after loading manually keeps every navigation inside this
                // WebView, which is what lets headers be attached per URL.
                return true;
            }
        });
    }

    private boolean isPayServerUrl(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(PAY_CENTER_URL)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri payUri = Uri.parse(PAY_CENTER_URL);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return scheme != null && host != null
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host.equalsIgnoreCase(payUri.getHost());
    }

    /**
     * Built fresh on every call, so each request carries the token stored at that moment.
     */
    private Map<String, String> getHeader() {
        Map<String, String> map = new HashMap<>();
        map.put("content-type", "text/html");
        map.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));
        map.put("device-type", "2");
        map.put("device-version", DeviceUtil.getPhoneModel());
        map.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        map.put("app-version", DeviceUtil.getVersion(mContext));
        map.put("token", DataUtil.getToken(mContext));
        map.put("Referer", "http://www.gamesite.example");
        return map;
    }

    // 通过 deeplink 打开外部支付应用
    private void startPayActivity(String url) {
        try {
            // URI_INTENT_SCHEME parses both intent: URIs and plain custom-scheme links; a bad URI
            // throws and is caught below.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // With the component and selector cleared and BROWSABLE added, the intent is resolved
            // only by its action, data and categories, like a link opened from a browser, not to a
            // component named inside the URL.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            // The screen closes only after the external app was started; if parsing or launching
            // throws, the exception is printed and the page stays.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付
     */
    private void payTask(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and the result
        // string is passed to handler as a RQF_PAY message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(PayWebActivity01.this);
                String result = aliPay.pay(orderInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中执行支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so messages are handled on the
     * main thread and can show toasts and finish.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    String payResult = (String) msg.obj;
                    if (payResult != null) {
                        // Expects the result as ";"-separated pieces whose values sit in braces;
                        // e.g. "resultStatus={9000};memo={};result={...}" gives resultStatus
                        // "9000" and a success toast. Every branch finishes the screen.
                        String[] resultinfo = payResult.split(";");
                        String resultStatus = resultinfo[0].substring(resultinfo[0].indexOf("{") + 1, resultinfo[0].lastIndexOf("}"));
                        String callbackInfo = resultinfo[1].substring(resultinfo[1].indexOf("{") + 1, resultinfo[1].lastIndexOf("}"));
                        if (Integer.parseInt(resultStatus) == 9000) {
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
            }
        }
    };

    // 调用支付宝h5跳转
    private void handleAliPayUrl(String url) {
        // Lets the Alipay SDK take over an Alipay H5 URL; if it does not intercept it, the entry
        // URL is reloaded instead.
        PayTask task = new PayTask(this);
        H5PayCallback callback = new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                String url = result.getReturnUrl();
                final String resultCode = result.getResultCode();
                // The callback may arrive off the main thread, so toasts and finish are posted to
                // the UI thread. An empty return URL shows the failure toast; a non-empty one with
                // code "9000" shows success.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {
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
        };
        boolean isIntercepted = task.payInterceptorWithUrl(url, true, callback);
        if (!isIntercepted) {
            wv.loadUrl(urlBuilder.toString(), getHeader());
        }
    }

    /**
     * Methods are invoked by page JavaScript on the WebView's bridge thread, not the UI thread.
     */
    public class JsToJava {

        @JavascriptInterface
        public void alipayapp(String orderInfo) {
            // Ignores the call unless the current page is on the pay server host; without Alipay
            // installed only a toast is shown.
            if (!isPayServerUrl(currentPageUrl)) {
                return;
            }
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderInfo);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }


        @JavascriptInterface
        public void payresult(String returnUrl) {
        }

        @JavascriptInterface
        public String getClientToken(String userid, String time) {
            if (!isPayServerUrl(currentPageUrl)) {
                return null;
            }
            String newString = userid + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_CLIENT_TOKEN_SALT";
            String md5 = Md5Security.getMD5(newString);
            return md5;
        }

        @JavascriptInterface
        public void skipAPPView(String buyId) {
            if (!isPayServerUrl(currentPageUrl)) {
                return;
            }
            try {
                MemberInfo memberInfo1 = DataUtil.getMemberInfo(mContext);
                String mobile = memberInfo1.getMobile();
                if (!StringUtil.isEmpty(mobile) && buyId.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    startActivity(BindPhoneActivity.class);
                } else {
                    Class className = Class.forName(buyId);
                    Intent intent = new Intent(mContext, className);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            if (!isPayServerUrl(currentPageUrl)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void logout() {
            if (!isPayServerUrl(currentPageUrl)) {
                return;
            }
            logoutUser();
        }

        @JavascriptInterface
        public void showToast(String msg) {
            showLongToast(msg);
        }

        @JavascriptInterface
        public void skipNativeView(String type, String param) {
            switch (type) {
                case "monthly_card":
                    // 包月
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity01.this, "ClickMonthlycard", map);
                    AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "menuCenter":
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "game":
                    GameDetailActivity.startAction(mContext, (String) param, "");
                    break;
                case "designationUI":
                    String mTabName = (String) param;
                    switch (mTabName) {
                        case "new":
                            finish();
                            HomeRankActivity.startAction(mContext, false, 0);
                            break;
                        case "h5":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "game":
                            finish();
                            GameCenterActivity.startAction(mContext, false);
                            break;
                        case "discount":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "ranking":
                            finish();
                            HomeRankActivity.startAction(mContext, true, 0);
                            break;
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(PayWebActivity01.this);
                            break;
                        case "trade":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                    }
                    break;
                case "avatar":
                    AccountSafeActivity.startAction(mContext);
                    break;
            }
        }
    }

    /**
     * Stored data is cleared before the login screen starts, so it opens without the old session.
     */
    public void logoutUser() {
        showShortToast(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(LoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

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
     * EventBus delivers Integer events here on the main thread; code 1000 reloads the entry URL
     * with freshly built headers, and other codes are ignored.
     */
    public void onEventMainThread(Integer code) {
        switch (code) {
            case 1000:
                wv.loadUrl(urlBuilder.toString(), getHeader());
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (wv.canGoBack()) {
                    wv.goBack();
                    return true;
                } else {
                    finish();
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

}
