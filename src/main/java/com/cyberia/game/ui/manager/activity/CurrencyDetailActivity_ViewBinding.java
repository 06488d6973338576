/*
 * Finds the currency detail activity's header and pager views by id, stores them in its fields,
 * and sends clicks on both header containers to onViewClicked. The two clickable views are also
 * kept in fields of their own, so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.cyberia.game.ui.manager.activity;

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

public class CurrencyDetailActivity_ViewBinding implements Unbinder {
  private CurrencyDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View rechargeParentView;

  private View consumeParentView;

  @UiThread
  public CurrencyDetailActivity_ViewBinding(CurrencyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyDetailActivity_ViewBinding(final CurrencyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.recharge_text, "field 'gameTypeText'", TextView.class);
    target.gameTypeView = Utils.findRequiredView(source, R.id.act_recommend_view, "field 'gameTypeView'");
    // Looked up as a plain view first and then cast, so the same view serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.recharge_parent, "field 'rechargeParent' and method 'onViewClicked'");
    target.rechargeParent = Utils.castView(view, R.id.recharge_parent, "field 'rechargeParent'", RelativeLayout.class);
    rechargeParentView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gameRankText = Utils.findRequiredViewAsType(source, R.id.consume_text, "field 'gameRankText'", TextView.class);
    target.gameRankView = Utils.findRequiredView(source, R.id.act_sign_view, "field 'gameRankView'");
    view = Utils.findRequiredView(source, R.id.consume_parent, "field 'consumeParent' and method 'onViewClicked'");
    target.consumeParent = Utils.castView(view, R.id.consume_parent, "field 'consumeParent'", RelativeLayout.class);
    consumeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyDetailActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeText = null;
    target.gameTypeView = null;
    target.rechargeParent = null;
    target.gameRankText = null;
    target.gameRankView = null;
    target.consumeParent = null;
    target.viewPage = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    rechargeParentView.setOnClickListener(null);
    rechargeParentView = null;
    consumeParentView.setOnClickListener(null);
    consumeParentView = null;
  }
}
