/*
 * Fills the three view fields of MessageNewListActivity from a layout and clears them again on
 * unbind. Each lookup goes through ButterKnife's required-view helper, which fails when the id is
 * missing or the view has the wrong type, naming the field in its message.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MessageNewListActivity_ViewBinding implements Unbinder {
    private MessageNewListActivity target;

    @UiThread
    public MessageNewListActivity_ViewBinding(MessageNewListActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageNewListActivity_ViewBinding(MessageNewListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.messageListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'messageListView'", SwipeMenuListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageNewListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are nulled, so a second unbind throws instead of
        // clearing twice.
        this.target = null;

        target.refreshLayout = null;
        target.loading = null;
        target.messageListView = null;
    }
}
