/*
 * Binds HomeRankActivity's annotated fields to views found by id under a root view. It also routes
 * clicks on seven of those views to the activity's single onViewClicked handler. The constructor
 * does every lookup once; unbind reverses it by nulling the activity's fields and removing the
 * listeners. The clickable views are kept here only so their listeners can be detached later.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

/**
 * Holds the activity reference until unbind clears it. A null target therefore marks an
 * already-unbound instance.
 */
public class HomeRankActivity_ViewBinding implements Unbinder {
  private HomeRankActivity target;

  /**
   * Only views given a click listener are stored. Views that are merely bound, such as viewPage,
   * need no cleanup beyond nulling the activity field.
   */
  private View viewBackImg;
  private View viewGameTypeText;
  private View viewGameRankText;
  private View viewSelectImg;
  private View viewLeftParent;
  private View viewResetText;
  private View viewEnsureText;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public HomeRankActivity_ViewBinding(HomeRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent, and each cast throws if the view has the
   * wrong type. The quoted description strings appear only in those error messages.
   */
  @UiThread
  public HomeRankActivity_ViewBinding(final HomeRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    viewBackImg = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which filters rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method, and the activity tells the views apart by id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
    target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    viewGameTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    viewGameRankText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound by type only, with no click handler, so no extra field keeps this view.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.select_img, "field 'selectImg' and method 'onViewClicked'");
    target.selectImg = Utils.castView(view, R.id.select_img, "field 'selectImg'", ImageView.class);
    viewSelectImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_parent, "field 'leftParent' and method 'onViewClicked'");
    target.leftParent = Utils.castView(view, R.id.left_parent, "field 'leftParent'", LinearLayout.class);
    viewLeftParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.typeListView = Utils.findRequiredViewAsType(source, R.id.type_list_view, "field 'typeListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.reset_text, "field 'resetText' and method 'onViewClicked'");
    target.resetText = Utils.castView(view, R.id.reset_text, "field 'resetText'", TextView.class);
    viewResetText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_text, "field 'ensureText' and method 'onViewClicked'");
    target.ensureText = Utils.castView(view, R.id.ensure_text, "field 'ensureText'", TextView.class);
    viewEnsureText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are plain View fields, so no cast to a subtype is needed.
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    target.slidView = Utils.findRequiredViewAsType(source, R.id.slid_view, "field 'slidView'", RelativeLayout.class);
  }

  /**
   * Allowed once: a second call finds target null and throws. Clearing target first makes that
   * check hold even if a later step fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.gameTypeText = null;
    target.gameRankText = null;
    target.viewPage = null;
    target.selectImg = null;
    target.leftParent = null;
    target.rightLayout = null;
    target.typeListView = null;
    target.resetText = null;
    target.ensureText = null;
    target.gameTypeView = null;
    target.gameRankView = null;
    target.slidView = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewGameTypeText.setOnClickListener(null);
    viewGameTypeText = null;
    viewGameRankText.setOnClickListener(null);
    viewGameRankText = null;
    viewSelectImg.setOnClickListener(null);
    viewSelectImg = null;
    viewLeftParent.setOnClickListener(null);
    viewLeftParent = null;
    viewResetText.setOnClickListener(null);
    viewResetText = null;
    viewEnsureText.setOnClickListener(null);
    viewEnsureText = null;
  }
}
