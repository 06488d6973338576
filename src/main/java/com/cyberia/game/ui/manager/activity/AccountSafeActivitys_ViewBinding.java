/*
 * Binds the views of an AccountSafeActivitys layout into the activity's fields and routes taps on
 * eleven of them to the activity's single onViewClicked(View) handler, which must tell them apart
 * by the View it receives. The constructor looks up each id under the source view and casts it to
 * the field's widget type. For each clickable view it also keeps the raw View in a private field,
 * so unbind can later detach that view's listener. unbind may run only once after construction: it
 * nulls the activity's fields, strips every click listener and drops those private references.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class AccountSafeActivitys_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null and treats that null as the sign
   * that bindings were already cleared.
   */
  private AccountSafeActivitys target;

  /**
   * Held apart from the activity's own field so unbind can still remove this view's listener after
   * the activity field is nulled; the same holds for every ClickView field below.
   */
  private View bindPhoneParentClickView;

  private View realNameParentClickView;

  private View identityCardParentClickView;

  private View modifyPwdParentClickView;

  private View nickNameParentClickView;

  private View logoParentClickView;

  private View qqParentClickView;

  private View tvMessageaClickView;

  private View tvMessagebClickView;

  private View accountParentClickView;

  private View loginOutBtnClickView;

  /**
   * Binds against the window's decor view, so every id must exist somewhere in the activity's
   * whole hierarchy and the content view must already be set, or the required lookups fail.
   */
  @UiThread
  public AccountSafeActivitys_ViewBinding(AccountSafeActivitys activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException naming the field from the quoted description, so the layout and the
   * activity's fields must stay in step.
   */
  @UiThread
  public AccountSafeActivitys_ViewBinding(final AccountSafeActivitys activity, View source) {
    this.target = activity;

    View view;
    activity.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    // Clickable views are fetched as a plain View first so one reference can be cast into the
    // activity field and also be kept for unbinding the listener.
    view = Utils.findRequiredView(source, R.id.bind_phone_parent, "field 'bindPhoneParent' and method 'onViewClicked'");
    activity.bindPhoneParent = Utils.castView(view, R.id.bind_phone_parent, "field 'bindPhoneParent'", LinearLayout.class);
    bindPhoneParentClickView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven clickable views share this one handler, so adding a clickable view means
        // adding a matching branch on its id in the activity.
        activity.onViewClicked(v);
      }
    });
    activity.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_name_parent, "field 'realNameParent' and method 'onViewClicked'");
    activity.realNameParent = Utils.castView(view, R.id.real_name_parent, "field 'realNameParent'", LinearLayout.class);
    realNameParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.identityCardText = Utils.findRequiredViewAsType(source, R.id.identity_card_text, "field 'identityCardText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.identity_card_parent, "field 'identityCardParent' and method 'onViewClicked'");
    activity.identityCardParent = Utils.castView(view, R.id.identity_card_parent, "field 'identityCardParent'", LinearLayout.class);
    identityCardParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_parent, "field 'modifyPwdParent' and method 'onViewClicked'");
    activity.modifyPwdParent = Utils.castView(view, R.id.modify_pwd_parent, "field 'modifyPwdParent'", LinearLayout.class);
    modifyPwdParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
    // qq_text is bound for display only; taps on that row are caught by qq_parent further down.
    activity.qq_text = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qq_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick_name_parent, "field 'nickNameParent' and method 'onViewClicked'");
    activity.nickNameParent = Utils.castView(view, R.id.nick_name_parent, "field 'nickNameParent'", LinearLayout.class);
    nickNameParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_parent, "field 'logoParent' and method 'onViewClicked'");
    activity.logoParent = Utils.castView(view, R.id.logo_parent, "field 'logoParent'", LinearLayout.class);
    logoParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_parent, "field 'qq_parent' and method 'onViewClicked'");
    activity.qq_parent = Utils.castView(view, R.id.qq_parent, "field 'qq_parent'", LinearLayout.class);
    qqParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // These six views are bound for display only and get no listener, so unbind just nulls them.
    activity.ll_tv_phone = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone, "field 'll_tv_phone'", LinearLayout.class);
    activity.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearLayout.class);
    activity.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    activity.avatarStatus = Utils.findRequiredViewAsType(source, R.id.avatar_status, "field 'avatarStatus'", TextView.class);
    activity.tv_phone_text = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tv_phone_text'", TextView.class);
    activity.user_name_text = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'user_name_text'", TextView.class);
    // tvMessagea and tvMessageb are TextViews, yet their taps go to the same handler as the row
    // layouts.
    view = Utils.findRequiredView(source, R.id.tvMessagea, "field 'tvMessagea' and method 'onViewClicked'");
    activity.tvMessagea = Utils.castView(view, R.id.tvMessagea, "field 'tvMessagea'", TextView.class);
    tvMessageaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessageb, "field 'tvMessageb' and method 'onViewClicked'");
    activity.tvMessageb = Utils.castView(view, R.id.tvMessageb, "field 'tvMessageb'", TextView.class);
    tvMessagebClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_parent, "field 'account_parent' and method 'onViewClicked'");
    activity.account_parent = Utils.castView(view, R.id.account_parent, "field 'account_parent'", LinearLayout.class);
    accountParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The logout button is bound last, but it shares the handler with every other clickable view
    // here.
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'onViewClicked'");
    activity.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", TextView.class);
    loginOutBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  /**
   * Copies target to a local before clearing the field so the rest of the method can still null
   * the activity's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivitys target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view tree be collected while the activity object lives on;
    // any read of these fields after unbind yields null.
    target.phoneText = null;
    target.bindPhoneParent = null;
    target.nameText = null;
    target.realNameParent = null;
    target.identityCardText = null;
    target.identityCardParent = null;
    target.modifyPwdParent = null;
    target.nickNameText = null;
    target.qq_text = null;
    target.nickNameParent = null;
    target.logoParent = null;
    target.qq_parent = null;
    target.ll_tv_phone = null;
    target.ll_user_name = null;
    target.avatarImage = null;
    target.avatarStatus = null;
    target.tv_phone_text = null;
    target.user_name_text = null;
    target.tvMessagea = null;
    target.tvMessageb = null;
    target.hgIcon = null;
    target.account_parent = null;
    target.loginOutBtn = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable from the view.
    bindPhoneParentClickView.setOnClickListener(null);
    bindPhoneParentClickView = null;
    realNameParentClickView.setOnClickListener(null);
    realNameParentClickView = null;
    identityCardParentClickView.setOnClickListener(null);
    identityCardParentClickView = null;
    modifyPwdParentClickView.setOnClickListener(null);
    modifyPwdParentClickView = null;
    nickNameParentClickView.setOnClickListener(null);
    nickNameParentClickView = null;
    logoParentClickView.setOnClickListener(null);
    logoParentClickView = null;
    qqParentClickView.setOnClickListener(null);
    qqParentClickView = null;
    tvMessageaClickView.setOnClickListener(null);
    tvMessageaClickView = null;
    tvMessagebClickView.setOnClickListener(null);
    tvMessagebClickView = null;
    accountParentClickView.setOnClickListener(null);
    accountParentClickView = null;
    loginOutBtnClickView.setOnClickListener(null);
    loginOutBtnClickView = null;
  }
}
