/*
 * Binds seven views of TopBtsFragment and clears them on unbind: three ListViews, a refresh
 * layout, a NestedScrollView, a LinearLayout under no_data_view and a loading layout.
 * Toph5Fragment's binding uses the same ids and field names, so both fragments expect layouts that
 * carry these ids.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GameSAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ChampionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import ezy.ui.layout.LoadingLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the views of TopBtsFragment (what the view-binding processor generates for it).
 */
public class TopBtsFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null and rejects any later call.
     */
    private TopBtsFragment target;

    @UiThread
    public TopBtsFragment_ViewBinding(TopBtsFragment target, View source) {
        this.target = target;
        // These are three ListView lookups, one for each of the ids bt_ListView, zk_ListView and
        // h5_ListView. Each view must exist in the layout and be a ListView, or the constructor
        // throws and the later fields stay unset.
        target.bt_ListView = Utils.findRequiredViewAsType(source, R.id.bt_ListView, "field 'bt_ListView'", ListView.class);
        target.zk_ListView = Utils.findRequiredViewAsType(source, R.id.zk_ListView, "field 'zk_ListView'", ListView.class);
        target.h5_ListView = Utils.findRequiredViewAsType(source, R.id.h5_ListView, "field 'h5_ListView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The scroll view must be the androidx NestedScrollView class, not a plain ScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The Java field is noDataView, while the layout id is no_data_view.
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopBtsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once cleared, the fragment is no longer reachable from this binding, and a second unbind
        // throws IllegalStateException.
        this.target = null;

        target.bt_ListView = null;
        target.zk_ListView = null;
        target.h5_ListView = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.noDataView = null;
        target.loading = null;
    }
}
