/*
 * Binds TopBtFragment's list, refresh, loading, scroll and category views, and wires the three tab
 * labels tv_moren, tv_new and tv_hot to the fragment's onViewClicked. Each tab's raw view is also
 * kept in a field, because unbind needs those views to remove the click listeners. unbind then
 * clears the fragment's fields and the listeners, and it can run only once per binding.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TopBtFragment_ViewBinding implements Unbinder {
  private TopBtFragment target;

  /**
   * Holds the tv_moren view only so that unbind can detach its listener.
   */
  private View viewTvMoren;

  private View viewTvNew;

  private View viewTvHot;

  @UiThread
  public TopBtFragment_ViewBinding(final TopBtFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.lv_fl = Utils.findRequiredViewAsType(source, R.id.lv_fl, "field 'lv_fl'", ListView.class);
    View view;
    // The view is looked up as a plain View and cast in a separate step, because the same object
    // is needed both as the typed field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tvMoren' and method 'onViewClicked'");
    target.tvMoren = Utils.castView(view, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    viewTvMoren = view;
    // A debouncing listener ignores a repeat click that comes in right after the last one; all
    // three tabs go to the same onViewClicked, which gets the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final in the constructor so this anonymous listener can capture it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    viewTvHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_fenlei = Utils.findRequiredViewAsType(source, R.id.ll_fenlei, "field 'll_fenlei'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBtFragment target = this.target;
    // Same single-use guard as the other bindings: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.lv_fl = null;
    target.tvMoren = null;
    target.tvNew = null;
    target.tvHot = null;
    target.scrollView = null;
    target.ll_fenlei = null;

    // Clearing the listeners drops each view's reference to the fragment through its listener; the
    // view fields are then nulled.
    viewTvMoren.setOnClickListener(null);
    viewTvMoren = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvHot.setOnClickListener(null);
    viewTvHot = null;
  }
}
