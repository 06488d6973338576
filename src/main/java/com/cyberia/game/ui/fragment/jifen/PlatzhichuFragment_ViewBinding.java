/*
 * Finds PlatzhichuFragment's list, refresh layout and loading layout by id in the given root view
 * and assigns them to its fields; unbind sets them back to null.
 */
package com.cyberia.game.ui.fragment.jifen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class PlatzhichuFragment_ViewBinding implements Unbinder {
    private PlatzhichuFragment target;

    @UiThread
    public PlatzhichuFragment_ViewBinding(PlatzhichuFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is absent or of the wrong class, and names the
        // field in the message.
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatzhichuFragment target = this.target;
        // The check on target makes unbind one-shot: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullListView = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
