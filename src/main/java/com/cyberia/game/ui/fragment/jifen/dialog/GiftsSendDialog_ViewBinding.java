/*
 * Connects GiftsSendDialog's annotated fields and its onClick method to views in an inflated
 * layout. The constructor looks up each required view by id, assigns it to the dialog, and
 * attaches debouncing click listeners to rel_title and rel_next that forward to target.onClick.
 * unbind reverses this once, nulling the dialog's view fields and detaching both listeners.
 */
package com.cyberia.game.ui.fragment.jifen.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GiftsSendDialog_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: unbind nulls it, and a second unbind sees null and throws.
   */
  private GiftsSendDialog target;

  /**
   * Kept only so unbind can detach the listener later.
   */
  private View relTitleView;

  private View relNextView;

  @UiThread
  public GiftsSendDialog_ViewBinding(final GiftsSendDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or has a different type, using the quoted field
    // name in the message.
    target.text_game_title = Utils.findRequiredViewAsType(source, R.id.text_game_title, "field 'text_game_title'", TextView.class);
    target.text_plat = Utils.findRequiredViewAsType(source, R.id.text_plat, "field 'text_plat'", TextView.class);
    target.text_kucun = Utils.findRequiredViewAsType(source, R.id.text_kucun, "field 'text_kucun'", TextView.class);
    target.image_box = Utils.findRequiredViewAsType(source, R.id.image_box, "field 'image_box'", AppCompatImageView.class);
    target.text_des = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'text_des'", TextView.class);
    target.text_duihuan = Utils.findRequiredViewAsType(source, R.id.text_duihuan, "field 'text_duihuan'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_title, "method 'onClick'");
    relTitleView = view;
    // The debouncing listener drops further clicks until the previous one has been handled on the
    // main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_next, "method 'onClick'");
    relNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsSendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_game_title = null;
    target.text_plat = null;
    target.text_kucun = null;
    target.image_box = null;
    target.text_des = null;
    target.text_duihuan = null;
    target.tv_next = null;

    // Detaching the listeners drops their references to the dialog held by the still-alive views.
    relTitleView.setOnClickListener(null);
    relTitleView = null;
    relNextView.setOnClickListener(null);
    relNextView = null;
  }
}
