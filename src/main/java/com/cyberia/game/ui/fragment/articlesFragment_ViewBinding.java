/*
 * Binds five views of articlesFragment from its root view and clears them in unbind: two
 * TextViews, a refresh layout, a loading layout and a list. One of the fields uses a name that
 * differs from its layout id, and a missing or mistyped view stops the constructor at that lookup.
 */
package com.cyberia.game.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ArticlesAdapter;
import com.cyberia.game.ui.main.contract.ArticlesContract;
import com.cyberia.game.ui.main.presenter.ArticlesPresenter;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of articlesFragment (what the view-binding processor generates for it).
 */
public class articlesFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, after which unbind cannot be called again.
     */
    private articlesFragment target;

    @UiThread
    public articlesFragment_ViewBinding(articlesFragment target, View source) {
        this.target = target;
        // The view with id back_img must be a TextView, or this lookup throws.
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        // tradeListView is bound from the id of the same name and must be an ExpandListView.
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
        // The title view lives under the id title_text but is stored in tv_title.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        articlesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        // Each field set in the constructor is cleared, so the fragment keeps no reference to the
        // old layout's views.
        target.back_img = null;
        target.refreshLayout = null;
        target.loading = null;
        target.tradeListView = null;
        target.tv_title = null;
    }
}
