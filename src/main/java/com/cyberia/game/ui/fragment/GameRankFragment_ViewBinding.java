/*
 * Binds the rank fragment's views and click handlers on the UI thread, then releases them. The
 * constructor looks up four tab TextViews, stores each on the fragment and sends their clicks to
 * the fragment's single onViewClicked method, which must tell the tabs apart by the clicked view.
 * It then looks up the pager and three containers. unbind reverses this by clearing the fragment's
 * fields and detaching the tab listeners, and it may run only once per binding.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.widget.HorizontalView;

public class GameRankFragment_ViewBinding implements Unbinder {
  private GameRankFragment target;

  /**
   * Each tab view is kept here as well as on the fragment because unbind nulls the fragment's
   * fields before it detaches the click listeners.
   */
  private View btTabView;

  private View disTabView;

  private View h5TabView;

  private View gmTabView;

  @UiThread
  public GameRankFragment_ViewBinding(final GameRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the inflated
    // layout, so a missing or renamed id fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.bt_tab, "field 'btTab' and method 'onViewClicked'");
    target.btTab = Utils.castView(view, R.id.bt_tab, "field 'btTab'", TextView.class);
    btTabView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on a tab calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_tab, "field 'disTab' and method 'onViewClicked'");
    target.disTab = Utils.castView(view, R.id.dis_tab, "field 'disTab'", TextView.class);
    disTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_tab, "field 'h5Tab' and method 'onViewClicked'");
    target.h5Tab = Utils.castView(view, R.id.h5_tab, "field 'h5Tab'", TextView.class);
    h5TabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gm_tab, "field 'gm_tab' and method 'onViewClicked'");
    target.gm_tab = Utils.castView(view, R.id.gm_tab, "field 'gm_tab'", TextView.class);
    gmTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.typeSelectParent = Utils.findRequiredViewAsType(source, R.id.type_select_parent, "field 'typeSelectParent'", LinearLayout.class);
    target.classifyListView = Utils.findRequiredViewAsType(source, R.id.classifyListView, "field 'classifyListView'", HorizontalView.class);
    target.classifyParent = Utils.findRequiredViewAsType(source, R.id.classify_parent, "field 'classifyParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankFragment target = this.target;
    // unbind is single-use: the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btTab = null;
    target.disTab = null;
    target.h5Tab = null;
    target.gm_tab = null;
    target.viewPage = null;
    target.typeSelectParent = null;
    target.classifyListView = null;
    target.classifyParent = null;

    // Removing the listeners drops the anonymous classes that capture target, so the tab views no
    // longer hold a reference to the fragment.
    btTabView.setOnClickListener(null);
    btTabView = null;
    disTabView.setOnClickListener(null);
    disTabView = null;
    h5TabView.setOnClickListener(null);
    h5TabView = null;
    gmTabView.setOnClickListener(null);
    gmTabView = null;
  }
}
