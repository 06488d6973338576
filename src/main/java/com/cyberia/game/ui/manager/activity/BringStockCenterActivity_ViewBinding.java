/*
 * Connects BringStockCenterActivity's view fields to the views in its layout and releases them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id under the given root, checks its type and assigns the field. unbind
 * nulls every field and can run only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class BringStockCenterActivity_ViewBinding implements Unbinder {
  private BringStockCenterActivity target;

  @UiThread
  public BringStockCenterActivity_ViewBinding(BringStockCenterActivity target) {
    // Because the decor view is the root, the activity's layout must already be set on the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BringStockCenterActivity_ViewBinding(BringStockCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type, and uses
    // the quoted field name in that error.
    target.refreshExpandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'refreshExpandableListView'", ExpandListView.class);
    target.ce_sousuo = Utils.findRequiredViewAsType(source, R.id.ce_sousuo, "field 'ce_sousuo'", EditText.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.tv_mytitle = Utils.findRequiredViewAsType(source, R.id.tv_mytitle, "field 'tv_mytitle'", TextView.class);
    target.rv_off = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'rv_off'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_gengduo = Utils.findRequiredViewAsType(source, R.id.ll_gengduo, "field 'll_gengduo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BringStockCenterActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.refreshExpandableListView = null;
    target.ce_sousuo = null;
    target.tv_sousuo = null;
    target.tv_mytitle = null;
    target.rv_off = null;
    target.refreshLayout = null;
    target.loading = null;
    target.ll_bottom = null;
    target.ll_gengduo = null;
  }
}
