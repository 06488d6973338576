/*
 * Binds a RecyclerView, a LinearLayout and a LoadingLayout of WeekNewGame10Fragment from its root
 * view and nulls them on unbind, which may run only once per binding.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.main.adapter.WeekTopGameAdapter;
import com.cyberia.game.ui.manager.contract.WeekNewGameContract;
import com.cyberia.game.ui.manager.presenter.WeekNewGamePresenter;
import com.cyberia.game.util.Constants;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;
import ezy.ui.layout.LoadingLayout;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds the views of WeekNewGame10Fragment (what the view-binding processor generates for it).
 */
public class WeekNewGame10Fragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here makes any later unbind throw.
     */
    private WeekNewGame10Fragment target;

    @UiThread
    public WeekNewGame10Fragment_ViewBinding(WeekNewGame10Fragment target, View source) {
        this.target = target;
        // The list is taken from the id recyclerview but kept in the field tradeListView.
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'tradeListView'", RecyclerView.class);
        // ll_bottom must be a LinearLayout. If it is absent or of another class, this throws and
        // loading is never set.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekNewGame10Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the old views be freed while the fragment object itself is
        // kept.
        target.tradeListView = null;
        target.ll_bottom = null;
        target.loading = null;
    }
}
