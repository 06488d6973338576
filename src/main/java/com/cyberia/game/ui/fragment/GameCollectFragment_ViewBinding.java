/*
 * Butter Knife binding that looks up the fragment's refresh layout, loading layout and list view
 * by id in the inflated view and stores them in its fields, then clears them again on unbind. The
 * ids are required, so a layout missing any of them fails at bind time.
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

public class GameCollectFragment_ViewBinding implements Unbinder {
    private GameCollectFragment target;

    @UiThread
    public GameCollectFragment_ViewBinding(GameCollectFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCollectFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind is detected and
        // throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.loading = null;
        target.fullListView = null;
    }
}
