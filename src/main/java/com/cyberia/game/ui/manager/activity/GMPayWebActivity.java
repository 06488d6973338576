/*
 * Hosts the GM recharge web page in a WebView and lets it take payments. initView builds the page
 * URL from intent extras plus the member's name, token and channel, and loads it with device and
 * token headers. Every later navigation passes through shouldOverrideUrlLoading: pay-server links
 * are reloaded with the headers, other web links load without them, and other schemes are handed
 * to installed apps. The page calls the JsToJava bridge. alipayapp only accepts orders while the
 * current page came from the pay server; the order is sent to the Alipay SDK on a worker thread,
 * and the result comes back through mainHandler.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alipay.sdk.app.PayTask;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.ThreadPoolManager;

import java.util.HashMap;
import java.util.Map;

/**
 * GM pay page: recharges a role (sub-account) of a GM game on the web page pay_server
 * "home/pay", opened with the extras Xh_username, cp_game_id, cp_channel_id, maiyou_gameid and the
 * member's name and token. The page pays through Alipay (JS maiyou.alipayapp(orderInfo), handed to
 * the Alipay SDK) or the WeChat app (weixin:// links); the page shows the order's state.
 */
public class GMPayWebActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Posts the Alipay result from the worker thread back to the main thread, where toasts and the
     * WebView may be used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written in onPageStarted on the main thread and read by bridge calls, which run on a WebView
     * thread, so volatile keeps the read current.
     */
    private volatile String loadedUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.area8_gm_pay), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's back arrow steps back through the page history first and only closes
                // the screen when there is nothing to go back to.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView = (WebView) findViewById(R.id.web_page_view);
        progressBar = (ProgressBar) findViewById(R.id.web_page_progress);
        initWebView();
        webView.loadUrl(pageUrl(), getHeader());
    }

    /**
     * Every value is URL-encoded, and a missing extra becomes an empty value instead of "null";
     * for example, with no Xh_username the query begins "xh_username=&cp_game_id=". The result is
     * the pay_server string followed directly by "home/pay?".
     */
    private String pageUrl() {
        Intent intent = getIntent();
        return getString(R.string.pay_server) + "home/pay?"
                + "xh_username=" + encode(intent.getStringExtra("Xh_username"))
                + "&cp_game_id=" + encode(intent.getStringExtra("cp_game_id"))
                + "&cp_channel_id=" + encode(intent.getStringExtra("cp_channel_id"))
                + "&maiyou_gameid=" + encode(intent.getStringExtra("maiyou_gameid"))
                + "&username=" + encode(DataUtil.getMemberInfo(mContext).getMember_name())
                + "&token=" + encode(DataUtil.getToken(mContext))
                + "&channel=" + encode(DeviceUtil.getChannel(mContext));
    }

    private static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }

    /**
     * A new map is built for each load. These headers carry the token, so they are attached only
     * to the first load and to pay-server links.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("agent", DeviceUtil.getChannel(mContext));
        header.put("device-type", "2");
        header.put("device-version", DeviceUtil.getPhoneModel());
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        header.put("app-version", DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
        return header;
    }

    private boolean isServerUrl(String url) {
        Uri server = Uri.parse(getString(R.string.pay_server));
        Uri target = Uri.parse(url);
        return server.getHost() != null && server.getHost().equalsIgnoreCase(target.getHost())
                && server.getPort() == target.getPort();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        // No cache, so the page is fetched again on each load and reload, for example after a
        // payment.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The bridge is exposed to the page's JavaScript as window.maiyou.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once progress reaches 100 and shown again at the start of the
                // next load.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the page that is starting, which alipayapp later checks to decide
                // whether the current page may start a payment.
                loadedUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Plain web links are loaded here rather than by the WebView itself, so that the
                // token headers can be attached when the target is the pay server.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (isServerUrl(url)) {
                        view.loadUrl(url, getHeader());
                    } else {
                        view.loadUrl(url);
                    }
                } else if (url.startsWith("weixin://") && !DeviceUtil.isWeixinAvilible(mContext)) {
                    showShortToast(getString(R.string.yyqxazwx));
                } else {
                    // alipays:// / alipayqr:// / weixin:// pay links go to their apps.
                    try {
                        // Any other scheme is sent to whatever app handles it; if none is
                        // installed, a toast is shown.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        showShortToast(getString(R.string.yywfpb));
                    }
                }
                // Always true: the WebView never follows a link on its own, so every navigation
                // goes through the branches above.
                return true;
            }
        });
    }

    /**
     * Hands an order string to the Alipay SDK (worker thread) and tells the result; only "9000"
     * counts as paid.
     */
    private void payWithAlipay(final String orderInfo) {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on the pool
                // thread instead of the main thread.
                final String result = new PayTask(GMPayWebActivity.this).pay(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAlipayResult(result);
                    }
                });
            }
        });
    }

    private void onAlipayResult(String result) {
        // A null result means no result string came back, and it is reported with the same message
        // as an app that cannot be launched.
        if (result == null) {
            ToastUitl.showShort(R.string.yywfpb);
        } else if (result.contains("resultStatus={9000}")) {
            ToastUitl.showShort(R.string.yyzfcg);
            // The page shows the order again, now as the server reports it.
            if (webView != null) {
                // webView is null once onDestroy has run, so a result that arrives after the
                // screen closes only shows the toast.
                webView.reload();
            }
        } else {
            ToastUitl.showShort(R.string.yyzfsb);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key moves back in page history while there is history; otherwise the
        // default behaviour closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the clients detached before destroy. webView is then nulled so
        // that late callbacks such as onAlipayResult skip the WebView.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Calls the page may make (window.maiyou.*).
     */
    public class JsToJava {

        @JavascriptInterface
        public void alipayapp(String orderInfo) {
            // Orders are ignored unless the page that last started loading belongs to the pay
            // server, so a page on another host cannot start a payment through this bridge.
            if (loadedUrl == null || !isServerUrl(loadedUrl)) {
                return;
            }
            if (TextUtils.isEmpty(orderInfo)) {
                return;
            }
            payWithAlipay(orderInfo);
        }

        @JavascriptInterface
        public void showToast(String msg) {
            // Shows any text the page passes in, without checking where the page came from.
            ToastUitl.showShort(msg);
        }

        @JavascriptInterface
        public void closeView() {
            // Lets the page close the screen.
            finish();
        }
    }
}
