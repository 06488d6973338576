/*
 * Assigns three views of RecycleFragment, taken by id from the fragment's root view, to the
 * fragment's own fields, and sets them back to null in unbind. Both methods touch the same fields,
 * so adding a bound view means adding it in both places.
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
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.RecycleAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.util.DialogUtil;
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
 * Binds the views of RecycleFragment (what the view-binding processor generates for it).
 */
public class RecycleFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, and null afterwards.
     */
    private RecycleFragment target;

    @UiThread
    public RecycleFragment_ViewBinding(RecycleFragment target, View source) {
        this.target = target;
        // The view with id tradeListView must be an ExpandListView. findRequiredViewAsType throws
        // if it is absent or of another class, and puts the quoted field name in the message.
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecycleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeat unbind fails at the check above.
        this.target = null;

        // Nulled so the fragment does not keep the old view tree reachable after its view is gone.
        target.tradeListView = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
