/*
 * Finds MyGiftActivity's list, loading layout and refresh layout in the supplied root view and
 * assigns them to its fields. Unbind reverses this by setting the same three fields to null. It
 * can run only once, and a second call throws.
 */
package com.cyberia.game.ui.manager.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.adapter.MyGiftAdapter;
import com.cyberia.game.ui.manager.contract.MyGiftContract;
import com.cyberia.game.ui.manager.presenter.MyGiftPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of MyGiftActivity (what the view-binding processor generates for it).
 */
public class MyGiftActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind, then null; unbind reads it to tell a first call
     * from a repeated one.
     */
    private MyGiftActivity target;

    @UiThread
    public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
        this.target = target;
        // Throws if R.id.fullListView is missing from the layout or is not an ExpandListView; the
        // quoted field text is used in the error message, and the same holds for the two lookups
        // below.
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGiftActivity target = this.target;
        // Clearing this.target right after the check means any later unbind call ends here with an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the view fields to null stops the activity from keeping the old view tree
        // reachable after unbind.
        target.fullListView = null;
        target.loading = null;
        target.refreshLayout = null;
    }
}
