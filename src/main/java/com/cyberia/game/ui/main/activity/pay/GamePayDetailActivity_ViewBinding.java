/*
 * Binds GamePayDetailActivity's annotated fields and its onViewClicked handler to views found
 * under a source view. The one-argument constructor uses the window's decor view as that source.
 * The two-argument constructor looks up each id, failing if a required view is missing, and puts
 * debouncing click listeners on the recharge, consume and back views, all routing to
 * onViewClicked. unbind reverses this by clearing the target's fields and removing the three
 * listeners, and it may run only once.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class GamePayDetailActivity_ViewBinding implements Unbinder {
  private GamePayDetailActivity target;

  /**
   * The three clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View rechargeParentView;

  private View consumeParentView;

  private View backImgView;

  @UiThread
  public GamePayDetailActivity_ViewBinding(GamePayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamePayDetailActivity_ViewBinding(final GamePayDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found, cast into the target field, saved, then
    // given a listener.
    View view;
    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.recharge_text, "field 'gameTypeText'", TextView.class);
    target.gameTypeView = Utils.findRequiredView(source, R.id.act_recommend_view, "field 'gameTypeView'");
    // The description string names both the field and the method, and appears in the error raised
    // if the id is not found.
    view = Utils.findRequiredView(source, R.id.recharge_parent, "field 'rechargeParent' and method 'onViewClicked'");
    target.rechargeParent = Utils.castView(view, R.id.recharge_parent, "field 'rechargeParent'", RelativeLayout.class);
    rechargeParentView = view;
    // The debouncing listener turns taps that come in quick succession into a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameRankText = Utils.findRequiredViewAsType(source, R.id.consume_text, "field 'gameRankText'", TextView.class);
    target.gameRankView = Utils.findRequiredView(source, R.id.act_sign_view, "field 'gameRankView'");
    view = Utils.findRequiredView(source, R.id.consume_parent, "field 'consumeParent' and method 'onViewClicked'");
    target.consumeParent = Utils.castView(view, R.id.consume_parent, "field 'consumeParent'", RelativeLayout.class);
    consumeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePayDetailActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeText = null;
    target.gameTypeView = null;
    target.rechargeParent = null;
    target.gameRankText = null;
    target.gameRankView = null;
    target.consumeParent = null;
    target.viewPage = null;
    target.backImg = null;

    // Listeners are removed so the views no longer keep the activity reachable through the
    // anonymous listeners that captured it.
    rechargeParentView.setOnClickListener(null);
    rechargeParentView = null;
    consumeParentView.setOnClickListener(null);
    consumeParentView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
