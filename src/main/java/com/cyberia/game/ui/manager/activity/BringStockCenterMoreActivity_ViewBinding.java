/*
 * Connects BringStockCenterMoreActivity's list, refresh layout, loading layout and bottom bar
 * fields to their layout views by id, and nulls them again on unbind. The one-argument constructor
 * searches under the window's decor view. unbind can run only once; a second call throws
 * IllegalStateException.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class BringStockCenterMoreActivity_ViewBinding implements Unbinder {
  private BringStockCenterMoreActivity target;

  @UiThread
  public BringStockCenterMoreActivity_ViewBinding(BringStockCenterMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BringStockCenterMoreActivity_ViewBinding(BringStockCenterMoreActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing or the view has another
    // type.
    target.refreshExpandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'refreshExpandableListView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BringStockCenterMoreActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshExpandableListView = null;
    target.refreshLayout = null;
    target.loading = null;
    target.ll_bottom = null;
  }
}
