/*
 * Binds TodayKfFragment's two RecyclerViews and its LoadingLayout from the inflated view tree,
 * then sets those fields back to null on unbind. It is the binding that the @BindView fields in
 * the fragment rely on.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

public class TodayKfFragment_ViewBinding implements Unbinder {
  private TodayKfFragment target;

  @UiThread
  public TodayKfFragment_ViewBinding(TodayKfFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.timeListView = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'timeListView'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayKfFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeListView = null;
    target.recyclerview = null;
    target.loading = null;
  }
}
