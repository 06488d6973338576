/*
 * Binds DealCollectFragment's refresh layout, loading layout and list by id, and fails with the
 * field description if a view is missing or has the wrong class. unbind nulls those three fields
 * and throws if it is called twice.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class DealCollectFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is detected.
     */
    private DealCollectFragment target;

    @UiThread
    public DealCollectFragment_ViewBinding(DealCollectFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'",
                LoadingLayout.class);
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView,
                "field 'fullListView'", ExpandListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealCollectFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second call hits the check above.
        this.target = null;

        target.refreshLayout = null;
        target.loading = null;
        target.fullListView = null;
    }
}
