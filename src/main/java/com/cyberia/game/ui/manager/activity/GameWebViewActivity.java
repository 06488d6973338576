/*
 * Shows a web page whose address comes from the "url" intent extra, with JavaScript on and a
 * "maiyou" bridge object. Through that bridge, page scripts can show a toast, read a device
 * string, close the screen, or open a game or news detail screen. initView finds the WebView,
 * configures it in initWebView and then loads the URL, and every link the page follows loads
 * inside the same WebView. On destroy, cookies are wiped and the WebView is detached from its
 * clients. Pause and resume are reported to StatService.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.util.DeviceUtil;

public class GameWebViewActivity extends BaseActivity {

    String url;
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public void initView() {
        // webView must be assigned before initWebView runs, because initWebView reads the field.
        WebView view = findViewById(R.id.webview);
        webView = view;
        initWebView();
        url = getIntent().getStringExtra("url");
        view.loadUrl(url);
        WebView webView = view;
        // Each VdsAgent call is paired with the WebView call just before it and gets the same
        // arguments.
        VdsAgent.loadUrl(webView, url);

    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();

        // For a brand "Brand" and model "M1" this gives "Android--Brand--M1". It replaces the
        // default user agent entirely.
        String userAgent = "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        settings.setUserAgentString(userAgent);

        // With LOAD_NO_CACHE every load goes to the network and is never served from cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Scripts reach JsToJava through the global name "maiyou", and only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");


        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                VdsAgent.onProgressChangedStart(webView, i);
                super.onProgressChanged(webView, i);
                VdsAgent.onProgressChangedEnd(webView, i);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView, webChromeClient);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                VdsAgent.loadUrl(webView, s);
                return true;
            }
        });
    }

    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, GameWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * An inner class, so its methods can use the activity's finish, mContext and getString.
     * Android calls bridge methods on a WebView background thread, not the UI thread.
     */
    public class JsToJava {
        @JavascriptInterface
        public void alert(String string) {
            ToastUitl.showShort(string);
        }

        @JavascriptInterface
        public String getUserAgent() {
            // Builds the same string that initWebView sets as the user agent.
            String userAgent = "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
            return userAgent;
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void game(String string) {
            GameDetailActivity.startAction(mContext, string, "");
        }

        @JavascriptInterface
        public void news(String string) {
            NewsDetailActivity.startAction(mContext,string,getString(R.string.yyxwxq),   "", false,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CookieManager is a single instance for the whole app, so removeAllCookie clears cookies
        // for every WebView in the app, not just this page. The sync afterwards pushes the removal
        // to storage.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        webView.setWebChromeClient(null);
        VdsAgent.setWebChromeClient(webView, null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
