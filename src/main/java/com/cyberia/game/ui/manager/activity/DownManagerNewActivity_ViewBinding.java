/*
 * Copies eight views of DownManagerNewActivity's layout into its fields and releases them on
 * unbind. Construction must happen on the main thread, before the activity uses any of these
 * fields. unbind may be called once, and the binding references the activity only between the two
 * calls.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.adapter.DownNewAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.FullListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the views of DownManagerNewActivity (what the view-binding processor generates for it).
 */
public class DownManagerNewActivity_ViewBinding implements Unbinder {
    private DownManagerNewActivity target;

    @UiThread
    public DownManagerNewActivity_ViewBinding(DownManagerNewActivity target, View source) {
        this.target = target;
        // back_img is bound as a LinearLayout, so the layout must place a LinearLayout at that id;
        // any other type makes the lookup throw.
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", LinearLayout.class);
        // fullListView uses the app's own FullListView class, so the layout must declare that
        // class at full_list_view.
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
        target.hintParent = Utils.findRequiredViewAsType(source, R.id.hint_parent, "field 'hintParent'", LinearLayout.class);
        target.ll_binaji = Utils.findRequiredViewAsType(source, R.id.ll_binaji, "field 'll_binaji'", LinearLayout.class);
        target.ll_quanxuan = Utils.findRequiredViewAsType(source, R.id.ll_quanxuan, "field 'll_quanxuan'", LinearLayout.class);
        // The three text fields are TextViews at ids matching their field names. Each lookup
        // throws IllegalStateException if its id is missing from source.
        target.tv_quanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tv_quanxuan'", TextView.class);
        target.tv_shanchu = Utils.findRequiredViewAsType(source, R.id.tv_shanchu, "field 'tv_shanchu'", TextView.class);
        target.tv_bainji = Utils.findRequiredViewAsType(source, R.id.tv_bainji, "field 'tv_bainji'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownManagerNewActivity target = this.target;
        // A repeated unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are reset in the order they were filled, leaving the activity with no
        // view references from this binding.
        target.back_img = null;
        target.fullListView = null;
        target.hintParent = null;
        target.ll_binaji = null;
        target.ll_quanxuan = null;
        target.tv_quanxuan = null;
        target.tv_shanchu = null;
        target.tv_bainji = null;
    }
}
