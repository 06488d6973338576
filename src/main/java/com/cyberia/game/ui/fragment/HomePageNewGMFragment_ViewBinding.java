/*
 * Binds HomePageNewGMFragment's annotated fields to views in source. Clicks on the search box,
 * both tab headers and the search icon are routed to the fragment's onViewClicked. Those four
 * views are also held here, so unbind can remove their listeners after nulling the fragment's
 * fields. The constructor runs on the UI thread once per inflated layout, and unbind succeeds only
 * once per instance.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class HomePageNewGMFragment_ViewBinding implements Unbinder {
  private HomePageNewGMFragment target;

  private View homeSearchEditView;

  private View actRecommendParentView;

  private View actSignParentView;

  private View searchImgView;

  /**
   * If any of the nine ids is missing from source, or points at a view of another class, the
   * matching Utils call throws with the quoted description. Layout and fragment fields therefore
   * have to change together.
   */
  @UiThread
  public HomePageNewGMFragment_ViewBinding(final HomePageNewGMFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped first, so the same View can take the listener and be
    // saved for unbind; it is then cast for the fragment's field.
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", RelativeLayout.class);
    homeSearchEditView = view;
    // The listener forwards the clicked view itself, and onViewClicked picks its branch by that
    // view's id. Rapid repeat taps are collapsed, so one double tap does not open the search
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.actRecommendText = Utils.findRequiredViewAsType(source, R.id.act_recommend_text, "field 'actRecommendText'", TextView.class);
    // The indicator views are bound as plain View with no cast, since the fragment only sets their
    // background color.
    target.actRecommendView = Utils.findRequiredView(source, R.id.act_recommend_view, "field 'actRecommendView'");
    view = Utils.findRequiredView(source, R.id.act_recommend_parent, "field 'actRecommendParent' and method 'onViewClicked'");
    target.actRecommendParent = Utils.castView(view, R.id.act_recommend_parent, "field 'actRecommendParent'", RelativeLayout.class);
    actRecommendParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sign_parent, "field 'actSignParent' and method 'onViewClicked'");
    target.actSignParent = Utils.castView(view, R.id.act_sign_parent, "field 'actSignParent'", RelativeLayout.class);
    actSignParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.actSignText = Utils.findRequiredViewAsType(source, R.id.act_sign_text, "field 'actSignText'", TextView.class);
    target.actSignView = Utils.findRequiredView(source, R.id.act_sign_view, "field 'actSignView'");
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageNewGMFragment target = this.target;
    // Because target is nulled up front, a second call reaches this check with null and throws
    // instead of dereferencing the listener fields already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the old view tree from the fragment. After this, onViewClicked
    // and showSelectView must not run, since they dereference these fields.
    target.homeSearchEdit = null;
    target.viewPage = null;
    target.actRecommendText = null;
    target.actRecommendView = null;
    target.actRecommendParent = null;
    target.actSignParent = null;
    target.actSignText = null;
    target.actSignView = null;
    target.searchImg = null;

    // Each listener captures target, so it is detached before the view reference is dropped;
    // otherwise the views would keep the fragment reachable.
    homeSearchEditView.setOnClickListener(null);
    homeSearchEditView = null;
    actRecommendParentView.setOnClickListener(null);
    actRecommendParentView = null;
    actSignParentView.setOnClickListener(null);
    actSignParentView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
  }
}
