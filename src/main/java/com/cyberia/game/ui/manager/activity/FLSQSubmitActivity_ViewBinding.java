/*
 * Binds FLSQSubmitActivity's annotated fields to the views in its layout and sends taps on five
 * views (charge time, zone, role, submit, alt account) to onViewClicked. The constructor must run
 * after the layout is set, because each required lookup throws if its id is missing. unbind undoes
 * everything exactly once: it clears the activity's view fields and detaches each listener, so the
 * views no longer reach the activity.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ClearableEditText;

public class FLSQSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind nulls it; a null target means the bindings were already cleared.
   */
  private FLSQSubmitActivity target;

  /**
   * The clickable views are kept here separately so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View chargeTimeTextView;

  private View gameQufuEditView;

  private View gameJsEditView;

  private View submitBtnView;
  private View tvXiaohaoView;

  @UiThread
  public FLSQSubmitActivity_ViewBinding(FLSQSubmitActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FLSQSubmitActivity_ViewBinding(final FLSQSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.gameNameEdit = Utils.findRequiredViewAsType(source, R.id.game_name_edit, "field 'gameNameEdit'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", TextView.class);
    // Found as a plain View first so the same reference can receive the listener; the description
    // text appears in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.charge_time_text, "field 'chargeTimeText' and method 'onViewClicked'");
    target.chargeTimeText = Utils.castView(view, R.id.charge_time_text, "field 'chargeTimeText'", TextView.class);
    chargeTimeTextView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so one quick double tap cannot open two dialogs or send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chargeMoneyEdit = Utils.findRequiredViewAsType(source, R.id.charge_money_edit, "field 'chargeMoneyEdit'", TextView.class);
    target.maxMoneyText = Utils.findRequiredViewAsType(source, R.id.max_money_text, "field 'maxMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_qufu_edit, "field 'gameQufuEdit' and method 'onViewClicked'");
    target.gameQufuEdit = Utils.castView(view, R.id.game_qufu_edit, "field 'gameQufuEdit'", TextView.class);
    gameQufuEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_js_edit, "field 'gameJsEdit' and method 'onViewClicked'");
    target.gameJsEdit = Utils.castView(view, R.id.game_js_edit, "field 'gameJsEdit'", TextView.class);
    gameJsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gameJsidEdit = Utils.findRequiredViewAsType(source, R.id.game_jsid_edit, "field 'gameJsidEdit'", TextView.class);
    target.gameNoteEdit = Utils.findRequiredViewAsType(source, R.id.game_note_edit, "field 'gameNoteEdit'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaohao, "field 'tvXiaohao' and method 'onViewClicked'");
    target.tvXiaohao = Utils.castView(view, R.id.tv_xiaohao, "field 'tvXiaohao'", TextView.class);
    tvXiaohaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FLSQSubmitActivity target = this.target;
    // A second unbind fails at once instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameNameEdit = null;
    target.accountEdit = null;
    target.chargeTimeText = null;
    target.chargeMoneyEdit = null;
    target.maxMoneyText = null;
    target.gameQufuEdit = null;
    target.gameJsEdit = null;
    target.gameJsidEdit = null;
    target.gameNoteEdit = null;
    target.submitBtn = null;
    target.tvXiaohao = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    chargeTimeTextView.setOnClickListener(null);
    chargeTimeTextView = null;
    gameQufuEditView.setOnClickListener(null);
    gameQufuEditView = null;
    gameJsEditView.setOnClickListener(null);
    gameJsEditView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    tvXiaohaoView.setOnClickListener(null);
    tvXiaohaoView = null;
  }
}
