/*
 * Binds PlatshouruFragment's three annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind.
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

public class PlatshouruFragment_ViewBinding implements Unbinder {
    private PlatshouruFragment target;

    @UiThread
    public PlatshouruFragment_ViewBinding(PlatshouruFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatshouruFragment target = this.target;
        // target is nulled before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullListView = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
