/*
 * Binds GiftDetailActivity's seven layout views to its fields and sends taps on the claim button
 * to onViewClicked(). unbind reverses both steps and may run only once. The button view is also
 * kept in this object so its listener can be removed during unbind.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  private View receiveBtnClickView;

  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing from source or the
    // view has a different class.
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.giftDeadline = Utils.findRequiredViewAsType(source, R.id.gift_deadline, "field 'giftDeadline'", TextView.class);
    target.giftInfo = Utils.findRequiredViewAsType(source, R.id.gift_info, "field 'giftInfo'", TextView.class);
    target.giftUseInfo = Utils.findRequiredViewAsType(source, R.id.gift_use_info, "field 'giftUseInfo'", TextView.class);
    target.gameInfo = Utils.findRequiredViewAsType(source, R.id.game_info, "field 'gameInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receive_btn, "field 'receiveBtn' and method 'onViewClicked'");
    target.receiveBtn = Utils.castView(view, R.id.receive_btn, "field 'receiveBtn'", Button.class);
    receiveBtnClickView = view;
    // The debounced listener passes through only the first of several quick taps. The handler
    // takes no argument because only this one view is routed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIcon = null;
    target.gameName = null;
    target.giftDeadline = null;
    target.giftInfo = null;
    target.giftUseInfo = null;
    target.gameInfo = null;
    target.receiveBtn = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    receiveBtnClickView.setOnClickListener(null);
    receiveBtnClickView = null;
  }
}
