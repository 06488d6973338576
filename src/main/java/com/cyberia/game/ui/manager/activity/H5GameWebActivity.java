/*
 * Launches and hosts a full-screen WebView game. startAction packs url, game_id and
 * screen_orientation into the intent, and initView reads them back, requests the orientation,
 * configures the WebView and loads the url, finishing at once when the url is empty. The WebView
 * keeps http and https navigation inside itself and hands every other scheme to an external
 * activity. The back key walks the page history before leaving, and the lifecycle overrides pass
 * pause and resume on to the WebView and tear it down on destroy.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.util.DeviceUtil;

/**
 * Plays an H5 game: its page full screen in a WebView, in the orientation the caller gives
 * (1 portrait, 2 landscape, anything else follows the device).
 */
public class H5GameWebActivity extends BaseActivity {

    /**
     * Compared against the screen_orientation extra; a missing extra reads as 0, which matches
     * neither, so the device chooses.
     */
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;

    /**
     * Assigned in initView and set to null in onDestroy, which is why the key and lifecycle
     * overrides check it for null first.
     */
    private WebView webView;
    private ProgressBar progressBar;

    /**
     * @param url         the game's page (gama_url.android_url)
     * @param gameId      the game's id
     * @param orientation the game's screen_orientation
     */
    public static void startAction(Context context, String url, String gameId, int orientation) {
        Intent intent = new Intent(context, H5GameWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("game_id", gameId);
        intent.putExtra("screen_orientation", orientation);
        // Starting an activity from a non-Activity context, such as an application or service
        // context, requires FLAG_ACTIVITY_NEW_TASK; from an Activity the new screen joins the
        // caller's task.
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
        // Called before the window flags and view lookups, with 0 as the default so an absent
        // extra takes the unspecified branch.
        applyOrientation(getIntent().getIntExtra("screen_orientation", 0));
        // FLAG_FULLSCREEN hides the status bar and FLAG_KEEP_SCREEN_ON stops the display from
        // sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideTitleView();
        webView = (WebView) findViewById(R.id.web_page_view);
        progressBar = (ProgressBar) findViewById(R.id.web_page_progress);
        initWebView();
        String url = getIntent().getStringExtra("url");
        // A null or empty url shows a toast and closes the screen without loading anything; the
        // return is needed because finish does not end initView.
        if (TextUtils.isEmpty(url)) {
            showShortToast(getString(R.string.yywfpb));
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void applyOrientation(int orientation) {
        // The sensor variants still allow flipping between the two portrait, or the two landscape,
        // directions as the device turns.
        if (orientation == ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (orientation == ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Appends " Android--" + brand + "--" + model to the WebView's default agent string, so
        // every request the page makes carries the device brand and model.
        settings.setUserAgentString(settings.getUserAgentString() + " Android--" + DeviceUtil.getPhoneBrand()
                + "--" + DeviceUtil.getPhoneModel());
        // Script, DOM storage and database storage are switched on so the page can run JavaScript
        // and keep data in the browser's local stores.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Wide viewport with overview mode makes the page follow its viewport meta tag and zoom
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets the page start audio and video without waiting for a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is visible while progress is below 100 and hidden at 100; its value
                // follows the same 0 to 100 number.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load again in this same WebView rather than opening a browser.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    // Pay links and other apps' schemes (e.g. weixin://, alipays://) go to their apps.
                    try {
                        // When no installed app handles the scheme, ActivityNotFoundException is
                        // caught, the same toast as for an empty url appears, and the current page
                        // stays.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        showShortToast(getString(R.string.yywfpb));
                    }
                }
                // Returning true for every url tells the WebView this method handled it, so the
                // WebView never loads a url on its own.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's page history; only when there is no earlier page,
        // or no WebView, does the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // Pairs with onPause below so the WebView resumes when the activity returns to the
            // foreground.
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own onPause, the reverse of the order in
        // onResume.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading is stopped and both clients are detached before destroy, so no progress or
            // url callback reaches this finished activity; nulling the field then makes the guards
            // above skip the destroyed WebView.
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
