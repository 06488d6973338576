/*
 * Looks up the progress bar and WebView in the given root view and stores them in
 * KefuWebViewActivity's fields; unbind clears both fields and can run only once.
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
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.baseapp.AppManager;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds the views of KefuWebViewActivity (what the view-binding processor generates for it).
 */
public class KefuWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; a null value marks the bindings as already cleared.
     */
    private KefuWebViewActivity target;

    @UiThread
    public KefuWebViewActivity_ViewBinding(KefuWebViewActivity target, View source) {
        this.target = target;
        // Either lookup throws when the id is absent from the layout or the view is not of the
        // requested class, naming the field from the quoted text.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KefuWebViewActivity target = this.target;
        // Fails on a repeated call, because the first call already set the reference below to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's hold on the views, including the WebView, once
        // the activity is done with them.
        target.progressBar = null;
        target.webView = null;
    }
}
