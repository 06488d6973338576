/*
 * Looks up CommentNewListActivity's pull-to-refresh expandable list in a given view and stores it
 * in the activity's refreshExpandableListView field. unbind clears that field again.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

/**
 * Binds the views of CommentNewListActivity (what the view-binding processor generates for it).
 */
public class CommentNewListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind clears it, which is how unbind
     * recognises a repeated call.
     */
    private CommentNewListActivity target;

    @UiThread
    public CommentNewListActivity_ViewBinding(CommentNewListActivity target, View source) {
        this.target = target;
        // The view is found by the id detail_page_lv_comment, not by the field's name. It must be
        // a PullToRefreshExpandableListView, or the call throws with the field named in the
        // message.
        target.refreshExpandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'refreshExpandableListView'", PullToRefreshExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentNewListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This is the only bound view; once it is null, the activity must not use the list until
        // it is bound again.
        target.refreshExpandableListView = null;
    }
}
