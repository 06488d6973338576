/*
 * Finds twelve views of NewsDetailGameActivity in one root view and assigns each to its matching
 * field: the news date and body, the game's name, intro, icon and download controls, and two
 * container layouts. Every lookup is required, so a layout missing any of these ids, or holding a
 * view of another class under one of them, makes the constructor throw before the remaining fields
 * are set. Unbind then sets all twelve fields to null in the same order and can only run once.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.ui.manager.presenter.NewsDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the views of NewsDetailGameActivity (what the view-binding processor generates for it).
 */
public class NewsDetailGameActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; a null value means the fields were already
     * cleared.
     */
    private NewsDetailGameActivity target;

    @UiThread
    public NewsDetailGameActivity_ViewBinding(NewsDetailGameActivity target, View source) {
        // Fields are assigned one at a time in this order, so when a lookup throws, the fields
        // before it are already set and the rest stay untouched.
        this.target = target;
        target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
        // The news body is shown in a WebView, while newsDate and contentText are plain TextViews.
        target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", WebView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
        target.introText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
        // The icon is bound as an ImageView; any subclass of it in the layout is also accepted by
        // the type check.
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        // The download control is a RelativeLayout rather than a Button, and the progress bar and
        // label bound next are separate views found by their own ids.
        target.down_btn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'down_btn'", RelativeLayout.class);
        target.downProgress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'downProgress'", ProgressBar.class);
        target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
        // These two containers are LinearLayouts; gameParent is read from the id game_top_parent,
        // so the field name and the layout id differ.
        target.welfareParent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfareParent'", LinearLayout.class);
        target.gameParent = Utils.findRequiredViewAsType(source, R.id.game_top_parent, "field 'gameParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailGameActivity target = this.target;
        // A repeated unbind stops here, because the first call already set the reference below to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve view fields are nulled so the activity stops holding the old view tree; any
        // code that reads them after unbind gets null.
        target.newsDate = null;
        target.newsContent = null;
        target.contentText = null;
        target.gameName = null;
        target.gameIntro = null;
        target.introText = null;
        target.gameIcon = null;
        target.down_btn = null;
        target.downProgress = null;
        target.downText = null;
        target.welfareParent = null;
        target.gameParent = null;
    }
}
