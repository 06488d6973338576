/*
 * Binds three view fields of MyActivityGgFragment from a root view and releases them in unbind.
 * The constructor must run with the fragment's inflated layout, and unbind must run once when that
 * layout goes away.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ActNewsAdapter;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of MyActivityGgFragment (what the view-binding processor generates for it).
 */
public class MyActivityGgFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value is the only guard against a second
     * unbind.
     */
    private MyActivityGgFragment target;

    @UiThread
    public MyActivityGgFragment_ViewBinding(MyActivityGgFragment target, View source) {
        this.target = target;
        // The view with id fullListView must be an ExpandListView. A missing or differently typed
        // view throws here, and the remaining two fields stay unset.
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyActivityGgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, any further unbind call throws. The fields below are then set back to null
        // so they no longer point into the old layout.
        this.target = null;

        target.fullListView = null;
        target.loading = null;
        target.refreshLayout = null;
    }
}
