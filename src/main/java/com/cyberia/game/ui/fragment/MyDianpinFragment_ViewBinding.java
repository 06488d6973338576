/*
 * Binds MyDianpinFragment's views. The constructor looks up each required view by id in the
 * inflated layout and stores it in the fragment's fields. unbind nulls those fields and its own
 * target, so a second unbind throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyDianpinFragment_ViewBinding implements Unbinder {
  private MyDianpinFragment target;

  @UiThread
  public MyDianpinFragment_ViewBinding(MyDianpinFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type. The list field is filled from the fullListView id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'commentListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDianpinFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.commentListView = null;
  }
}
