/*
 * Wires the four annotated view fields of FlsqViewSFragment to views found by id and nulls those
 * fields again in unbind. The views are looked up either in an explicit source view or, through
 * the one-argument constructor, in the target's window decor view.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FlsqViewSFragment_ViewBinding implements Unbinder {
  private FlsqViewSFragment target;

  @UiThread
  public FlsqViewSFragment_ViewBinding(FlsqViewSFragment target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlsqViewSFragment_ViewBinding(FlsqViewSFragment target, View source) {
    this.target = target;

    target.flsqHintText = Utils.findRequiredViewAsType(source, R.id.flsq_hint_text, "field 'flsqHintText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlsqViewSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind hits the null check above.
    this.target = null;

    target.flsqHintText = null;
    target.refreshLayout = null;
    target.loading = null;
    target.viewPage = null;
  }
}
