/*
 * Binds WillKfFragment's three view fields to views found in a source view, and clears them again
 * on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which throws when
 * a view is missing or has the wrong type. unbind sets the fields to null so the fragment no
 * longer holds the views.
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

public class WillKfFragment_ViewBinding implements Unbinder {
  private WillKfFragment target;

  @UiThread
  public WillKfFragment_ViewBinding(WillKfFragment target, View source) {
    this.target = target;

    target.timeListView = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'timeListView'", RecyclerView.class);
    target.todayKFListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'todayKFListView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WillKfFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeListView = null;
    target.todayKFListView = null;
    target.loading = null;
  }
}
