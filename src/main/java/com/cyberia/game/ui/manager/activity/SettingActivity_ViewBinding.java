/*
 * Connects a settings screen's layout to its activity. The constructor looks up each required view
 * by resource id, stores it in a field of the target activity, and gives eight of those views a
 * debounced click listener that forwards to the activity's onViewClicked. Those eight views are
 * also kept here so that unbind can later clear the activity's fields and detach every listener.
 * The constructor must run before unbind, and unbind may be called only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null during unbind, and unbind checks that to refuse a
   * second call.
   */
  private SettingActivity target;

  /**
   * This field and the seven view fields below hold the clickable views only. Unbind uses them to
   * remove listeners after the activity's own fields are already null. Views without a listener,
   * such as the cache text, are not kept here.
   */
  private View clearCacheParentView;

  private View llFeedbackView;

  private View updateAppParentView;

  private View loginOutBtnView;

  private View switchParentView;

  private View llMianzeView;

  private View llProtocolView;

  private View llLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the source, and the quoted
    // description names the missing field in that error. A layout without any of these ids
    // therefore stops binding at that point.
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.cache_text, "field 'cacheText'", TextView.class);
    // This view is found once and then used twice: the cast view goes into the activity's field,
    // and the same view receives the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.clear_cache_parent, "field 'clearCacheParent' and method 'onViewClicked'");
    target.clearCacheParent = Utils.castView(view, R.id.clear_cache_parent, "field 'clearCacheParent'", LinearLayout.class);
    clearCacheParentView = view;
    // Every clickable view shares one handler, so onViewClicked must tell the views apart by the
    // view it receives, for example by its id. The debouncing base class absorbs rapid repeat taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback' and method 'onViewClicked'");
    target.ll_feedback = Utils.castView(view, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.versionNameText = Utils.findRequiredViewAsType(source, R.id.version_name_text, "field 'versionNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_app_parent, "field 'updateAppParent' and method 'onViewClicked'");
    target.updateAppParent = Utils.castView(view, R.id.update_app_parent, "field 'updateAppParent'", LinearLayout.class);
    updateAppParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'onViewClicked'");
    target.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", TextView.class);
    loginOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.newVersionIcon = Utils.findRequiredViewAsType(source, R.id.new_version_icon, "field 'newVersionIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switch_parent, "field 'switchParent' and method 'onViewClicked'");
    target.switchParent = Utils.castView(view, R.id.switch_parent, "field 'switchParent'", LinearLayout.class);
    switchParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mianze, "field 'll_mianze' and method 'onViewClicked'");
    target.ll_mianze = Utils.castView(view, R.id.ll_mianze, "field 'll_mianze'", LinearLayout.class);
    llMianzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol, "field 'll_protocol' and method 'onViewClicked'");
    target.ll_protocol = Utils.castView(view, R.id.ll_protocol, "field 'll_protocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'll_logout' and method 'onViewClicked'");
    target.ll_logout = Utils.castView(view, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The open and close icons are bound with no listener. Clicks on the row are handled through
    // switchParent's listener instead.
    target.switchOpenIcon = Utils.findRequiredViewAsType(source, R.id.switch_open_icon, "field 'switchOpenIcon'", ImageView.class);
    target.switchCloseIcon = Utils.findRequiredViewAsType(source, R.id.switch_close_icon, "field 'switchCloseIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind. After the first call, target is null and every saved view
    // field is null too, so without this check a second call would fail partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent even if a later step throws.
    this.target = null;

    target.cacheText = null;
    target.clearCacheParent = null;
    target.ll_feedback = null;
    target.versionNameText = null;
    target.updateAppParent = null;
    target.loginOutBtn = null;
    target.newVersionIcon = null;
    target.switchParent = null;
    target.ll_mianze = null;
    target.ll_protocol = null;
    target.ll_logout = null;
    target.switchOpenIcon = null;
    target.switchCloseIcon = null;

    // Removing each listener drops the anonymous inner class that captures the activity. Otherwise
    // a view that outlives the screen would still reach it.
    clearCacheParentView.setOnClickListener(null);
    clearCacheParentView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    updateAppParentView.setOnClickListener(null);
    updateAppParentView = null;
    loginOutBtnView.setOnClickListener(null);
    loginOutBtnView = null;
    switchParentView.setOnClickListener(null);
    switchParentView = null;
    llMianzeView.setOnClickListener(null);
    llMianzeView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
