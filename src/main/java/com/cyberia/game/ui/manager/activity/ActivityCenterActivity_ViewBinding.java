/*
 * Binds the ActivityCenterActivity fields for its tab labels, underlines, tab containers and pager
 * from the view tree. Taps on the two tab containers go to onViewClicked through debounced
 * listeners. unbind may be called only once; it nulls the bound fields and removes both listeners.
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

public class ActivityCenterActivity_ViewBinding implements Unbinder {
  private ActivityCenterActivity target;

  private View actRecommendParentClickView;

  private View actSignParentClickView;

  /**
   * Uses the decor view, so the activity's content view must already be set when this runs.
   */
  @UiThread
  public ActivityCenterActivity_ViewBinding(ActivityCenterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCenterActivity_ViewBinding(final ActivityCenterActivity activity, View source) {
    this.target = activity;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field.
    activity.gameTypeText = Utils.findRequiredViewAsType(source, R.id.act_recommend_text, "field 'gameTypeText'", TextView.class);
    // The underline views are bound as a plain View, so no cast is involved.
    activity.gameTypeView = Utils.findRequiredView(source, R.id.act_recommend_view, "field 'gameTypeView'");
    view = Utils.findRequiredView(source, R.id.act_recommend_parent, "field 'actRecommendParent' and method 'onViewClicked'");
    activity.actRecommendParent = Utils.castView(view, R.id.act_recommend_parent, "field 'actRecommendParent'", RelativeLayout.class);
    // The raw view is kept so unbind can detach its listener after the activity field is cleared.
    actRecommendParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sign_parent, "field 'actSignParent' and method 'onViewClicked'");
    activity.actSignParent = Utils.castView(view, R.id.act_sign_parent, "field 'actSignParent'", RelativeLayout.class);
    actSignParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.gameRankText = Utils.findRequiredViewAsType(source, R.id.act_sign_text, "field 'gameRankText'", TextView.class);
    activity.gameRankView = Utils.findRequiredView(source, R.id.act_sign_view, "field 'gameRankView'");
    activity.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCenterActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeText = null;
    target.gameTypeView = null;
    target.actRecommendParent = null;
    target.actSignParent = null;
    target.gameRankText = null;
    target.gameRankView = null;
    target.viewPage = null;

    // Clearing the listeners removes each view's reference to the activity, which the anonymous
    // listeners hold.
    actRecommendParentClickView.setOnClickListener(null);
    actRecommendParentClickView = null;
    actSignParentClickView.setOnClickListener(null);
    actSignParentClickView = null;
  }
}
