/*
 * Looks up the list, refresh layout and loading views in the given root view and assigns them to
 * GoldCoinsListActivity's fields, and unbind sets those fields back to null.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GoldAdapter;
import com.cyberia.game.ui.manager.contract.GoldsContract;
import com.cyberia.game.ui.manager.presenter.GoldsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of GoldCoinsListActivity (what the view-binding processor generates for it).
 */
public class GoldCoinsListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind, and also serves as the "already
     * unbound" marker: null means the fields were cleared.
     */
    private GoldCoinsListActivity target;

    @UiThread
    public GoldCoinsListActivity_ViewBinding(GoldCoinsListActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class; the quoted field name goes into that error message.
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldCoinsListActivity target = this.target;
        // A second unbind call fails here, because the reference below was already cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree, so the views can be
        // freed even while the activity object lives on.
        target.fullListView = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
