/*
 * Shows the in-app customer-service and FAQ page from the server named by the invate_server string
 * resource in a WebView, and gives its script a Java bridge named "maiyou". Each load to the
 * server carries the device and token headers from getHeader, while other URLs load without them.
 * pageUrl is written by the WebView callbacks and read by the bridge methods, which run off the UI
 * thread, so it is volatile. Bridge actions other than alert and getUserAgent do nothing unless
 * that URL has the server's scheme and host. onDestroy clears cookies and cache and detaches the
 * clients before the view is dropped.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.baseapp.AppManager;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class KefuWebViewActivity extends BasezActivity {


    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webView;
    // The page the WebView shows; the bridge acts only for pages of the server.
    private volatile String pageUrl;


    /**
     * Puts the given type under the "type" extra and starts the activity from the caller's
     * context.
     */
    public static void startAction(Context mContext, int type) {
        Intent intent = new Intent(mContext, KefuWebViewActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * Builds a fresh map on each call, so the token read from DataUtil is current at load time.
     * Only loads whose URL passes isServerUrl get these headers, so the token is never sent to
     * other hosts.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("content-type", "text/html");
        header.put("agent", DeviceUtil.getChannel(this));
        header.put("device-type", "2");
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        header.put("device-version", DeviceUtil.getVersion(this));
        header.put("token", DataUtil.getToken(this));
        return header;
    }

    /**
     * Copies the volatile field once so that the null check and the host check use the same value.
     * Before any URL is set this returns false and every guarded bridge call is dropped.
     */
    private boolean onServerPage() {
        String url = pageUrl;
        return url != null && isServerUrl(url);
    }

    private boolean isServerUrl(String url) {
        Uri server = Uri.parse(getResources().getString(R.string.invate_server));
        Uri target = Uri.parse(url);
        return server.getHost() != null && server.getHost().equalsIgnoreCase(target.getHost())
                && server.getScheme() != null && server.getScheme().equalsIgnoreCase(target.getScheme());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_kefu_webview;
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // The same string is returned to the page by the bridge's getUserAgent.
        webSettings.setUserAgentString("Android" + "--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 缓存模式
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The name "maiyou" is what page script calls. The back-key handler in onKeyUp uses the
        // same name.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Updates the URL at the start of every navigation, redirects included, so the
                // bridge checks follow the page that is actually loading.
                pageUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link itself and returns true, so the WebView never follows a link on
                // its own. That keeps the headers on links that stay on the server.
                if (isServerUrl(url)) {
                    Map<String, String> header = getHeader();
                    view.loadUrl(url, header);
                    VdsAgent.loadUrl(view, url, header);
                } else {
                    view.loadUrl(url);
                    VdsAgent.loadUrl(view, url);
                }
                return true;
            }

        });
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                if (progressBar != null) {
                    // Hides the bar at 80 percent instead of 100, so the last part of the load
                    // shows no bar.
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
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);
    }

    @Override
    public void initView() {
        progressBar.setMax(100);
        webView = (WebView) findViewById(R.id.webview);
        initWebView();
        // The start URL is the server string with the FAQ path appended, so the resource must end
        // with a slash. pageUrl is set before the load so the bridge works before onPageStarted
        // runs.
        String url = getResources().getString(R.string.invate_server) + "pages/cs&faq/?center";
        Map<String, String> header = getHeader();
        pageUrl = url;
        webView.loadUrl(url, header);
        VdsAgent.loadUrl(webView, url, header);
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("age1", String.valueOf(Constants.age));
        eventParams.put("sex", Constants.sex);
        eventParams.put("level", Constants.level);
        eventParams.put("username", Constants.username);
        // Sends a "BrowseCustomerCenterPage" analytics event with the age, sex, level and username
        // held in Constants.
        MobclickAgent.onEventObject(this, "BrowseCustomerCenterPage", eventParams);

    }

    @Override
    protected void onDestroy() {
        // CookieManager is shared across the whole process, so this removes every WebView cookie
        // in the app, not just this page's.
        CookieSyncManager.createInstance(KefuWebViewActivity.this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webView.setWebChromeClient(null);
        VdsAgent.setWebChromeClient(webView, null);
        webView.setWebViewClient(null);
        // With JavaScript off and the clients removed, the page can no longer reach the bridge or
        // change pageUrl while the view shuts down.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);

        // Takes this activity off the AppManager stack.
        AppManager.getAppManager().finishActivity(this);

        if (webView != null) {
            webView.stopLoading();
            // Loading about:blank stops the page before the field is set to null.
            webView.loadUrl("about:blank");
            VdsAgent.loadUrl(webView, "about:blank");
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Methods called from page script. Each guarded method returns quietly, with no error to the
     * page, when the current URL is not on the server.
     */
    public class JsToJava {
        @JavascriptInterface
        public void alert(String msg) {
            ToastUitl.showShort(msg);
        }

        @JavascriptInterface
        public void back() {
            if (!onServerPage()) return;
            finish();
        }

        @JavascriptInterface
        public void skipQQ(String qq) {
            if (!onServerPage()) return;
            // Checks for the QQ package first; if it is missing, the user gets a toast and nothing
            // opens.
            if (DeviceUtil.checkApkExist(mContext, "com.tencent.mobileqq")) {
                DeviceUtil.skipQQ(mContext, qq);
            } else {
                showShortToast(getString(R.string.yybjwazqq));
            }
        }

        @JavascriptInterface
        public void invite(String url, String title, String desp) {
            if (!onServerPage()) return;

            // Bridge calls come in on a WebView thread, and the share panel must be opened on the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The same url serves as both the thumbnail image and the shared link.
                    UMImage image = new UMImage(KefuWebViewActivity.this, url);//网络图片
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(desp);//描述
                    new ShareAction(KefuWebViewActivity.this).withText(title).withMedia(image).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                            .setCallback(shareListener).open();
                }
            });

        }

        @JavascriptInterface
        public String getUserAgent() {
            return "Android" + "--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            if (!onServerPage()) return;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        @JavascriptInterface
        public void kefu() {
            if (!onServerPage()) return;
            // Opens another copy of this activity on top of the current one with type 3; the
            // current one stays on the stack.
            KefuWebViewActivity.startAction(KefuWebViewActivity.this, 3);

        }
    }


    /**
     * Reports the share result with a toast; on an error, the toast appends the throwable's
     * message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUitl.showShort("成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUitl.showShort("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUitl.showShort("取消");
        }
    };

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When the WebView has history, the key is consumed and maiyou.singleBack() is run in the
        // page instead of goBack. With no history, the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            Map<String, String> header = getHeader();
            webView.loadUrl("javascript:maiyou.singleBack()", header);
            VdsAgent.loadUrl(webView, "javascript:maiyou.singleBack()", header);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


}
