/*
 * Fills three view fields of an AdWebzjViewActivity from an inflated view and empties them again.
 * The constructor must run before the activity touches progressBar, rl_back or tv_tetle1. unbind
 * is the single matching teardown. The binding keeps the activity as its target between the two
 * calls and drops it on unbind.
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
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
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

/**
 * Binds the views of AdWebzjViewActivity (what the view-binding processor generates for it).
 */
public class AdWebzjViewActivity_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind, and null afterwards; that null is how a second unbind
     * is detected.
     */
    private AdWebzjViewActivity target;

    @UiThread
    public AdWebzjViewActivity_ViewBinding(AdWebzjViewActivity target, View source) {
        this.target = target;
        // Each lookup searches source by id and casts the view to the given class. A missing view,
        // or one of another type, throws IllegalStateException naming the field from the quoted
        // text, so a layout change that drops or retypes one of these ids fails here when the
        // screen is created.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.tv_tetle1 = Utils.findRequiredViewAsType(source, R.id.tv_tetle1, "field 'tv_tetle1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdWebzjViewActivity target = this.target;
        // A second unbind throws rather than passing silently, since the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.rl_back = null;
        target.tv_tetle1 = null;
    }
}
