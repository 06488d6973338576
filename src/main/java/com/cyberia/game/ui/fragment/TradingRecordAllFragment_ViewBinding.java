/*
 * Fills three view fields of TradingRecordAllFragment from a root view and later clears them.
 * Construction must happen against the inflated layout, and unbind must run once that layout is
 * torn down.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;
import com.cyberia.game.ui.manager.presenter.TradeSelfListPresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import de.greenrobot.event.EventBus;
import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of TradingRecordAllFragment (what the view-binding processor generates for it).
 */
public class TradingRecordAllFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and the check there uses that null to refuse a second call.
     */
    private TradingRecordAllFragment target;

    @UiThread
    public TradingRecordAllFragment_ViewBinding(TradingRecordAllFragment target, View source) {
        this.target = target;
        // The loading view must be a LoadingLayout. As with every lookup here, a missing view or a
        // wrong class throws and stops the constructor.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        // fullListView must be the ExpandListView widget from this app's widget package.
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingRecordAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is spent from here on, and a later unbind throws IllegalStateException.
        this.target = null;

        // Clearing the fields lets the old views be freed while the fragment object survives.
        target.loading = null;
        target.fullListView = null;
        target.refreshLayout = null;
    }
}
