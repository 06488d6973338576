/*
 * Runs a payment page in a full-screen WebView and turns the addresses that page navigates to into
 * a success or failure result. onCreate reads payType, orderAmount, showUrl and payUrl from the
 * intent, builds the WebView, and loads payUrl with a Referer header while a spinner shows.
 * shouldOverrideUrlLoading hands wallet schemes to outside apps and watches for showUrl, which
 * decides isPaySuccess. Both that callback and the back key report through paySuccess, which
 * restarts ChargeActivity with a result, or payFail, which notifies
 * ChargeActivity.paymentListener, and then finish.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.util.PaymentErrorMsg;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class PayInterfaceActivity extends Activity {

    /**
     * Shared by showProgressDialog and hideProgressDialog; the field is public.
     */
    public ProgressDialog mProgressDialog;

    private Timer mTimer;
    private WebView mWebView;

    /**
     * A value of 1 makes any hit on showUrl count as success; other values also need "result=1" in
     * the URL.
     */
    private int payType = 1;
    /**
     * Written only in shouldOverrideUrlLoading and read by the back key to choose which result to
     * report.
     */
    private boolean isPaySuccess = false;
    private String payUrl;
    private String orderAmount = "";
    /**
     * A substring of the return address; any navigated URL that contains it ends the payment flow.
     */
    private String showUrl = "";

    public void hideProgressDialog() {
        // Does nothing when there is no dialog or it is already hidden, so the progress callback
        // can call it on every update past 80.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing payType falls back to 1, while the missing string extras become null.
            payType = intent.getIntExtra("payType", 1);
            orderAmount = intent.getStringExtra("orderAmount");
            showUrl = intent.getStringExtra("showUrl");

            if (intent.hasExtra("payUrl")) {
                payUrl = intent.getStringExtra("payUrl");
            }
        }

        // The WebView must exist before the loadUrl call below, so setView runs first.
        setView();

        // Without a payUrl nothing loads, and the activity closes at once without reporting any
        // result.
        if (!TextUtils.isEmpty(payUrl)) {
            mProgressDialog = showProgressDialog(PayInterfaceActivity.this, "",getString(R.string.yyzzqd));

            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Referer", "http://www.referer-site.example");

            WebView webView = mWebView;
            String url = payUrl;
            webView.loadUrl(url, headers);
            // VdsAgent.loadUrl repeats the same load for the GrowingIO SDK, with the same url and
            // headers.
            VdsAgent.loadUrl(webView, url, headers);
        } else {
            finish();
        }
    }

    protected DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
    };

    protected ProgressDialog showProgressDialog(Context context, String title, String message) {
        // The dialog is created cancelable, but the next lines make it non-cancelable, also for
        // outside touches. The last setting wins, so the back key cannot dismiss the dialog; only
        // hideProgressDialog does.
        mProgressDialog = ProgressDialog.show(context, title, message, false, true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setOnCancelListener(cancelListener);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        return mProgressDialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always ends the flow. It reports a result based on isPaySuccess, finishes, and
        // returns true so the default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPaySuccess) {
                paySuccess();
            } else {
                payFail();
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void payFail() {
        // Clears ChargeView.ischarge before the error is sent.
        ChargeView.ischarge = false;
        PaymentErrorMsg errorMsg = new PaymentErrorMsg();
        // orderAmount is parsed as a double, so "12.50" becomes 12.5 and travels with the failure
        // text in PaymentErrorMsg.
        errorMsg.money = Double.parseDouble(orderAmount);
        errorMsg.msg = getString(R.string.yyzfsb);
        ChargeActivity.paymentListener.paymentError(errorMsg);
    }

    private void paySuccess() {
        // Success is reported by starting ChargeActivity with payResult 0 and payType "wx",
        // whatever the numeric payType is.
        Intent intent = new Intent(PayInterfaceActivity.this, ChargeActivity.class);
        intent.putExtra("payResult", 0);
        intent.putExtra("payType", "wx");
        startActivity(intent);
    }

    private void setView() {
        mWebView = new WebView(this);
        setContentView(mWebView);

        initWebViewClient();
        initWebSettings();
        WebView webView = mWebView;
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);

                // The spinner is hidden at 80 percent rather than at 100. Later updates call hide
                // again, with no effect.
                if (newProgress >= 80) {
                    hideProgressDialog();
                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView, webChromeClient);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void initWebSettings() {

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript, automatic window opening, DOM storage, file access and app cache are all
        // switched on for every page this WebView loads, including pages reached by redirects.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
    }

    protected void initWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Wallet schemes cannot load inside a WebView, so they are sent to the system as
                // ACTION_VIEW intents, and returning true consumes the load.
                if (url.startsWith("weixin:") || url.startsWith("alipayqr:") || url.startsWith("alipays:")) { // 处理微信支付或者支付宝
                   try {
                        hideProgressDialog();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Toast toast =Toast.makeText(PayInterfaceActivity.this, getString(R.string.yyqjcsfaz), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        PayInterfaceActivity.this.finish();
                    }
                    return true;
                }
                else if (url.contains(showUrl)) {// 处理回调请求的特殊地址showUrl
                    // Example: with payType 2, a URL containing showUrl and "result=1" counts as
                    // success; the same URL without "result=1" reports failure.
                    boolean showSuc = false;
                    if (payType == 1) {
                        showSuc = true;
                    } else if (url.contains("result=1")) {
                        showSuc = true;
                    }

                    if (showSuc) {
                        mWebView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mWebView, View.VISIBLE);
                        isPaySuccess = true;

                        paySuccess();
                        finish();
                    } else {
                        isPaySuccess = false;
                        payFail();
                        finish();
                    }
                } else {
                    // Any other URL clears isPaySuccess, so a back press after leaving showUrl
                    // reports failure.
                    isPaySuccess = false;
                }

                // Non-wallet URLs, including showUrl, fall through to the default return value, so
                // the WebView keeps loading them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
