/*
 * Connects AchievementTaskActivity to its layout. The constructor looks up each bound id under a
 * source view, casts it, stores it in the activity's fields, and attaches click listeners to the
 * five clickable rows that forward to onViewClicked. unbind reverses this by nulling those fields
 * and detaching the listeners. It can run only once, and until then the binding keeps a reference
 * to the activity.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class AchievementTaskActivity_ViewBinding implements Unbinder {
  private AchievementTaskActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still detach their
   * listeners after the activity fields have been nulled.
   */
  private View rlBackView;

  private View rlQddjView;

  private View rlPjdjView;

  private View rlYibaidjView;

  private View rlYiqiandjView;

  @UiThread
  public AchievementTaskActivity_ViewBinding(AchievementTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementTaskActivity_ViewBinding(final AchievementTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers only need a typed lookup and cast.
    target.tvQdJindu = Utils.findRequiredViewAsType(source, R.id.tv_qd_jindu, "field 'tvQdJindu'", TextView.class);
    target.tvTxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_tx_lingqu, "field 'tvTxLingqu'", TextView.class);
    target.rlTxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_tx_lingqu, "field 'rlTxLingqu'", RelativeLayout.class);
    target.tvPjJindu = Utils.findRequiredViewAsType(source, R.id.tv_pj_jindu, "field 'tvPjJindu'", TextView.class);
    target.tvNcLingqu = Utils.findRequiredViewAsType(source, R.id.tv_nc_lingqu, "field 'tvNcLingqu'", TextView.class);
    target.rlNcLingqu = Utils.findRequiredViewAsType(source, R.id.rl_nc_lingqu, "field 'rlNcLingqu'", RelativeLayout.class);
    target.tvSjLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sj_lingqu, "field 'tvSjLingqu'", TextView.class);
    target.rlSjLingqu = Utils.findRequiredViewAsType(source, R.id.rl_sj_lingqu, "field 'rlSjLingqu'", RelativeLayout.class);
    target.tvSmLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sm_lingqu, "field 'tvSmLingqu'", TextView.class);
    target.rlSmLingqu = Utils.findRequiredViewAsType(source, R.id.rl_sm_lingqu, "field 'rlSmLingqu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_qddj, "field 'rlQddj' and method 'onViewClicked'");
    target.rlQddj = Utils.castView(view, R.id.rl_qddj, "field 'rlQddj'", RelativeLayout.class);
    rlQddjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pjdj, "field 'rlPjdj' and method 'onViewClicked'");
    target.rlPjdj = Utils.castView(view, R.id.rl_pjdj, "field 'rlPjdj'", RelativeLayout.class);
    rlPjdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yibaidj, "field 'rlYibaidj' and method 'onViewClicked'");
    target.rlYibaidj = Utils.castView(view, R.id.rl_yibaidj, "field 'rlYibaidj'", RelativeLayout.class);
    rlYibaidjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yiqiandj, "field 'rlYiqiandj' and method 'onViewClicked'");
    target.rlYiqiandj = Utils.castView(view, R.id.rl_yiqiandj, "field 'rlYiqiandj'", RelativeLayout.class);
    rlYiqiandjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYibaiJindu = Utils.findRequiredViewAsType(source, R.id.tv_yibai_jindu, "field 'tvYibaiJindu'", TextView.class);
    target.tvYiqianJindu = Utils.findRequiredViewAsType(source, R.id.tv_yiqian_jindu, "field 'tvYiqianJindu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementTaskActivity target = this.target;
    // A second call throws instead of passing silently, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first releases the activity reference even if a later step fails.
    this.target = null;

    target.rlBack = null;
    target.tvQdJindu = null;
    target.tvTxLingqu = null;
    target.rlTxLingqu = null;
    target.tvPjJindu = null;
    target.tvNcLingqu = null;
    target.rlNcLingqu = null;
    target.tvSjLingqu = null;
    target.rlSjLingqu = null;
    target.tvSmLingqu = null;
    target.rlSmLingqu = null;
    target.rlQddj = null;
    target.rlPjdj = null;
    target.rlYibaidj = null;
    target.rlYiqiandj = null;
    target.tvYibaiJindu = null;
    target.tvYiqianJindu = null;

    // Detaching listeners stops late clicks from calling onViewClicked on an activity whose view
    // fields are now null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlQddjView.setOnClickListener(null);
    rlQddjView = null;
    rlPjdjView.setOnClickListener(null);
    rlPjdjView = null;
    rlYibaidjView.setOnClickListener(null);
    rlYibaidjView = null;
    rlYiqiandjView.setOnClickListener(null);
    rlYiqiandjView = null;
  }
}
