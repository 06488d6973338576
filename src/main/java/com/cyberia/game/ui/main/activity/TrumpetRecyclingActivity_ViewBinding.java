/*
 * Looks up the three views the activity needs in its inflated layout and stores them in the
 * activity's fields, then clears those fields again on unbind. The constructor must run after the
 * layout is set, because each lookup fails when its id is missing or its view is of another type.
 * Each binding can be unbound once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.manager.adapter.TrumpetXhAdapter;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import de.greenrobot.event.EventBus;
import ezy.ui.layout.LoadingLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of TrumpetRecyclingActivity (what the view-binding processor generates for it).
 */
public class TrumpetRecyclingActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private TrumpetRecyclingActivity target;

    @UiThread
    public TrumpetRecyclingActivity_ViewBinding(TrumpetRecyclingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field in its message, when the id is absent
        // from source or the view found is not of the class given.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.recycleListView = Utils.findRequiredViewAsType(source, R.id.recycleListView, "field 'recycleListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrumpetRecyclingActivity target = this.target;
        // A second unbind finds the target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of its old layout.
        target.refreshLayout = null;
        target.loading = null;
        target.recycleListView = null;
    }
}
