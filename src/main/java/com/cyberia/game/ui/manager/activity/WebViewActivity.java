/*
 * Opens one of two server web pages in a WebView, chosen by the int type extra, and keeps
 * navigation on that server. The start URL carries the member name, token and channel as encoded
 * query parameters and is loaded with a header map of device and token values. Later links to the
 * same host and port are loaded with the same headers, while every other link goes to an external
 * app. The page calls back through the JsToJava bridge to close the screen, show toasts, open
 * links or start a share sheet, and onDestroy releases the WebView.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * The member's web pages opened by type: 1 the recharge-transfer page (pay_server
 * "home/recharge/transfer"), 2 the invite / share page (invate_server "home/share"). Both are
 * opened with the member's name, token and channel; the page can share through the JS bridge
 * "maiyou".
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Values of the type extra; any other value, including a missing extra, behaves like
     * TYPE_INVITE.
     */
    public static final int TYPE_RECHARGE_TRANSFER = 1;
    public static final int TYPE_INVITE = 2;

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Read once in initView; the title, pageUrl and isServerUrl all branch on it.
     */
    private int type;

    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initView() {
        // Only 1 picks the transfer title, URL and server check; everything else uses the invite
        // ones.
        type = getIntent().getIntExtra("type", TYPE_INVITE);
        showTitle(getString(type == TYPE_RECHARGE_TRANSFER ? R.string.area8_web_transfer : R.string.area8_web_invite),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBackOrFinish();
                    }
                });
        webView = (WebView) findViewById(R.id.web_page_view);
        progressBar = (ProgressBar) findViewById(R.id.web_page_progress);
        initWebView();
        // The headers are sent only with this load and with the server loads in
        // shouldOverrideUrlLoading.
        webView.loadUrl(pageUrl(), getHeader());
    }

    private String pageUrl() {
        String base;
        if (type == TYPE_RECHARGE_TRANSFER) {
            base = getString(R.string.pay_server) + "home/recharge/transfer?";
        } else {
            base = getString(R.string.invate_server) + "home/share?";
        }
        // Each value is encoded with Uri.encode, so characters such as spaces or & cannot break
        // the query. For example, a name "a b" is sent as a%20b.
        return base + "username=" + Uri.encode(DataUtil.getMemberInfo(mContext).getMember_name())
                + "&token=" + Uri.encode(DataUtil.getToken(mContext))
                + "&channel=" + Uri.encode(DeviceUtil.getChannel(mContext));
    }

    /**
     * A new map on every call, so the token value is read fresh for each server load.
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

    /**
     * A URL counts as the server when its host matches ignoring case and its port matches; scheme
     * and path are not compared. Uri.getPort returns -1 when no port is written, so http and https
     * forms of the host both match. A server string without a host treats every URL as external.
     */
    private boolean isServerUrl(String url) {
        Uri server = Uri.parse(getString(type == TYPE_RECHARGE_TRANSFER ? R.string.pay_server : R.string.invate_server));
        Uri target = Uri.parse(url);
        return server.getHost() != null && server.getHost().equalsIgnoreCase(target.getHost())
                && server.getPort() == target.getPort();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // The same string getUserAgent returns to the page, so the header and the bridge report
        // one agent.
        settings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Exposes JsToJava to page script as window.maiyou; only its @JavascriptInterface methods
        // can be called.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100 and shows it for any lower value.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips empty titles and those starting with http, such as a bare URL, and keeps
                // the previous title instead.
                if (title != null && !title.isEmpty() && !title.startsWith("http")) {
                    showTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL is decided here and true is always returned, so the WebView never
                // follows a link by itself. Server web URLs are reloaded with the headers; other
                // web URLs and non-web schemes go to an external app.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (isServerUrl(url)) {
                        view.loadUrl(url, getHeader());
                    } else {
                        openExternal(url);
                    }
                } else if (url.startsWith("weixin://") && !DeviceUtil.isWeixinAvilible(mContext)) {
                    // A weixin: link with WeChat not installed only shows a toast. With WeChat
                    // present, it falls to the else below and opens externally.
                    showShortToast(getString(R.string.yyqxazwx));
                } else {
                    openExternal(url);
                }
                return true;
            }
        });
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it.
     */
    private void openExternal(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app can handle the URL's scheme, so a toast is shown in place of the exception.
            showShortToast(getString(R.string.yywfpb));
        }
    }

    /**
     * The title-bar back steps through the WebView history first and closes the screen only when
     * nothing is left. onKeyDown does the same for the hardware back key.
     */
    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Stops loading, clears both clients and destroys the view before super.onDestroy.
            // webView is then nulled, and the back handlers check for null.
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Each outcome of the share sheet opened by invite ends in a toast, except onStart.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUitl.showShort(R.string.area8_share_ok);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUitl.showShort(R.string.area8_share_fail);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUitl.showShort(R.string.area8_share_cancel);
        }
    };

    /**
     * Calls the page may make (window.maiyou.*).
     */
    public class JsToJava {

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void alert(String msg) {
            ToastUitl.showShort(msg);
        }

        @JavascriptInterface
        public String getUserAgent() {
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        @JavascriptInterface
        public void openUrl(final String url) {
            // Bridge calls arrive off the UI thread, so opening the link is posted to it with
            // runOnUiThread. invite does the same for the share sheet.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openExternal(url);
                }
            });
        }

        /**
         * Shares the invite link {@code url} with {@code title} and {@code desp}.
         */
        @JavascriptInterface
        public void invite(final String url, final String title, final String desp) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The share link url is also used as the thumbnail image source.
                    UMImage image = new UMImage(WebViewActivity.this, url);
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    web.setThumb(image);
                    web.setDescription(desp);
                    // Offers WeChat, WeChat Moments, QQ and Qzone as targets; shareListener
                    // reports the outcome.
                    new ShareAction(WebViewActivity.this).withText(title).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                                    SHARE_MEDIA.QZONE)
                            .setCallback(shareListener).open();
                }
            });
        }
    }
}
