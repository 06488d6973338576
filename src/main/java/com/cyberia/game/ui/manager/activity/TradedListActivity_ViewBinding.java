/*
 * Connects TradedListActivity's three view fields to their views in the inflated layout, and sets
 * them back to null on unbind. The activity's initView uses all three: the refresh container, the
 * loading states and the list. This binding must therefore run before initView, and unbind must
 * not be called twice.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of TradedListActivity (what the view-binding processor generates for it).
 */
public class TradedListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value makes a later unbind throw.
     */
    private TradedListActivity target;

    @UiThread
    public TradedListActivity_ViewBinding(TradedListActivity target, View source) {
        this.target = target;
        // Each lookup fails at bind time, with the quoted field name, if the id is absent or holds
        // another view type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        // tradeListView must be a plain ListView; the activity sets its adapter and item click
        // listener.
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradedListActivity target = this.target;
        // Guards against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor set.
        target.refreshLayout = null;
        target.loading = null;
        target.tradeListView = null;
    }
}
