/*
 * Binds the list fragment's three view fields (list, refresh layout, loading layout) from the
 * given root view; each lookup throws if its id is missing. unbind nulls them once and throws if
 * called again. No click listeners are attached here.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FlsqAlreadyViewActivity_ViewBinding implements Unbinder {
  private FlsqAlreadyViewActivity target;

  @UiThread
  public FlsqAlreadyViewActivity_ViewBinding(FlsqAlreadyViewActivity target, View source) {
    this.target = target;

    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'refreshListView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlsqAlreadyViewActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
