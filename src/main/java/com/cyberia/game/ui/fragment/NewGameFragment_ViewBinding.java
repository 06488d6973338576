/*
 * Connects NewGameFragment to four views of its layout, a refresh layout, a list, a loading layout
 * and a text view, by looking them up by id in the given root, and clears them again on unbind.
 * Fields are filled in constructor order, and unbind must be called exactly once.
 */
package com.cyberia.game.ui.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.NewGameList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.ui.main.adapter.NewGameAdapter;
import com.cyberia.game.ui.main.contract.NewGameContract;
import com.cyberia.game.ui.main.presenter.NewGamePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import ezy.ui.layout.LoadingLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of NewGameFragment (what the view-binding processor generates for it).
 */
public class NewGameFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here is what makes a later unbind throw.
     */
    private NewGameFragment target;

    @UiThread
    public NewGameFragment_ViewBinding(NewGameFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The list comes from the id recyclerview and is stored as tradeListView, so the field
        // name does not match the id.
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'tradeListView'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        // tv_myy binds the view with the same id, and that view must be a TextView.
        target.tv_myy = Utils.findRequiredViewAsType(source, R.id.tv_myy, "field 'tv_myy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The null check together with this assignment makes unbind work only once: a repeat call
        // throws IllegalStateException instead of clearing the fields again.
        this.target = null;

        target.refreshLayout = null;
        target.tradeListView = null;
        target.loading = null;
        target.tv_myy = null;
    }
}
