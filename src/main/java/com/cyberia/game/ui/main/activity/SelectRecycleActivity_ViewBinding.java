/*
 * Connects SelectRecycleActivity's view fields to views found by id under a root view, and
 * forwards clicks on back_img and bt_queren to onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. unbind nulls every bound field and removes the two click
 * listeners. It works only once, and a second call throws IllegalStateException.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class SelectRecycleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SelectRecycleActivity target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View backImgView;

  private View confirmButtonView;

  @UiThread
  public SelectRecycleActivity_ViewBinding(SelectRecycleActivity target) {
    // Searches the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRecycleActivity_ViewBinding(final SelectRecycleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession and passes an accepted
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType also throws when the found view is not of the given class.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_intro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'game_intro'", TextView.class);
    target.game_money = Utils.findRequiredViewAsType(source, R.id.game_money, "field 'game_money'", TextView.class);
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_queren, "field 'bt_queren' and method 'onViewClicked'");
    target.bt_queren = Utils.castView(view, R.id.bt_queren, "field 'bt_queren'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecycleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title_text = null;
    target.game_name = null;
    target.game_intro = null;
    target.game_money = null;
    target.game_icon = null;
    target.noDataView = null;
    target.bt_queren = null;
    target.tradeListView = null;
    target.pullToRefreshScrollView = null;

    // Removes the listeners so the views no longer reach the activity through these anonymous
    // classes.
    backImgView.setOnClickListener(null);
    backImgView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
