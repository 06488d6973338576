/*
 * Binds the layout views of a FlsqViewFragment to its fields when constructed and clears them
 * again in unbind. The constructor looks up each view under source by id and casts it to the
 * field's type. unbind drops the target first, so a second call fails fast, then nulls all four
 * fields.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FlsqViewFragment_ViewBinding implements Unbinder {
  private FlsqViewFragment target;

  @UiThread
  public FlsqViewFragment_ViewBinding(FlsqViewFragment target, View source) {
    this.target = target;

    target.flsqHintText = Utils.findRequiredViewAsType(source, R.id.flsq_hint_text, "field 'flsqHintText'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlsqViewFragment target = this.target;
    // A cleared target means unbind already ran, so throwing here makes a repeated unbind an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flsqHintText = null;
    target.viewPage = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
