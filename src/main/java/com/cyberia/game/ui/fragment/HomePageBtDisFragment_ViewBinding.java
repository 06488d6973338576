/*
 * Connects HomePageBtDisFragment to its inflated layout. The constructor looks up each view in
 * source by id, casts it to the type of the fragment's field and assigns it there. Ten of those
 * views also get a debounced click listener that forwards to the fragment's single
 * onViewClicked(View) handler, and those ten are kept in fields here so unbind can detach the
 * listeners later. Construction happens on the UI thread once the layout exists. unbind may
 * succeed only once, and after it every bound field on the fragment is null.
 */
package com.cyberia.game.ui.fragment;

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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyberia.game.R;
import com.cyberia.game.widget.HorizontalView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * An instance lasts for one view lifetime of the fragment. target is non-null from construction
 * until unbind, and unbind relies on that to reject repeated calls.
 */
public class HomePageBtDisFragment_ViewBinding implements Unbinder {
  private HomePageBtDisFragment target;

  /**
   * Holds the untyped view that received a click listener, so unbind can remove that listener
   * after the fragment's own field is cleared. The other nine ...View fields follow the same
   * pattern.
   */
  private View gameRankIconView;

  private View gameNewIconView;

  private View homeSearchEditView;

  private View actParentView;

  private View hotRecommendBtnView;

  private View newRecommendBtnView;

  private View gameTypeImgView;

  private View searchImgView;

  private View downImgView;

  private View moreNewGameTextView;

  /**
   * If an id is absent from source, each lookup throws IllegalStateException naming the quoted
   * field and method. castView throws if the view is not of the expected class. So a layout change
   * that drops or retypes any of these ids fails here at bind time, not later with a null field.
   */
  @UiThread
  public HomePageBtDisFragment_ViewBinding(final HomePageBtDisFragment target, View source) {
    this.target = target;

    View view;
    // Views that also take a listener use findRequiredView followed by castView rather than
    // findRequiredViewAsType. The untyped View is needed both for setOnClickListener and for the
    // field kept for unbind.
    view = Utils.findRequiredView(source, R.id.game_rank_icon, "field 'gameRankIcon' and method 'onViewClicked'");
    target.gameRankIcon = Utils.castView(view, R.id.game_rank_icon, "field 'gameRankIcon'", ImageView.class);
    gameRankIconView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one. Every listener here
    // calls the same target method, which then has to tell the views apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_new_icon, "field 'gameNewIcon' and method 'onViewClicked'");
    target.gameNewIcon = Utils.castView(view, R.id.game_new_icon, "field 'gameNewIcon'", ImageView.class);
    gameNewIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.gameTypeParent = Utils.findRequiredViewAsType(source, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    target.bannerMainStack = Utils.findRequiredViewAsType(source, R.id.banner_main_stack, "field 'bannerMainStack'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", RelativeLayout.class);
    homeSearchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_parent, "field 'actParent' and method 'onViewClicked'");
    target.actParent = Utils.castView(view, R.id.act_parent, "field 'actParent'", LinearLayout.class);
    actParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topNewsText = Utils.findRequiredViewAsType(source, R.id.top_news_text, "field 'topNewsText'", TextView.class);
    target.actTitleText = Utils.findRequiredViewAsType(source, R.id.act_title_text, "field 'actTitleText'", TextView.class);
    target.actTypeText = Utils.findRequiredViewAsType(source, R.id.act_type_text, "field 'actTypeText'", TextView.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ListView.class);
    target.hotListView = Utils.findRequiredViewAsType(source, R.id.hotListView, "field 'hotListView'", ListView.class);
    target.recommendListView = Utils.findRequiredViewAsType(source, R.id.recommendListView, "field 'recommendListView'", HorizontalView.class);
    view = Utils.findRequiredView(source, R.id.hot_recommend_btn, "field 'hotRecommendBtn' and method 'onViewClicked'");
    target.hotRecommendBtn = Utils.castView(view, R.id.hot_recommend_btn, "field 'hotRecommendBtn'", LinearLayout.class);
    hotRecommendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_recommend_btn, "field 'newRecommendBtn' and method 'onViewClicked'");
    target.newRecommendBtn = Utils.castView(view, R.id.new_recommend_btn, "field 'newRecommendBtn'", LinearLayout.class);
    newRecommendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.hotRecommendText = Utils.findRequiredViewAsType(source, R.id.hot_recommend_text, "field 'hotRecommendText'", TextView.class);
    target.newRecommendText = Utils.findRequiredViewAsType(source, R.id.new_recommend_text, "field 'newRecommendText'", TextView.class);
    // These two are bound as plain View, so no cast is done and any view class at these ids is
    // accepted.
    target.hotRecommendView = Utils.findRequiredView(source, R.id.hot_recommend_view, "field 'hotRecommendView'");
    target.newRecommendView = Utils.findRequiredView(source, R.id.new_recommend_view, "field 'newRecommendView'");
    target.newRecommendUnreadText = Utils.findRequiredViewAsType(source, R.id.new_recommend_unread_text, "field 'newRecommendUnreadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_type_img, "field 'gameTypeImg' and method 'onViewClicked'");
    target.gameTypeImg = Utils.castView(view, R.id.game_type_img, "field 'gameTypeImg'", LinearLayout.class);
    gameTypeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_img, "field 'downImg' and method 'onViewClicked'");
    target.downImg = Utils.castView(view, R.id.down_img, "field 'downImg'", ImageView.class);
    downImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The quoted description keeps the field's snake_case name because it appears in the exception
    // message if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.more_new_game_text, "field 'more_new_game_text' and method 'onViewClicked'");
    target.more_new_game_text = Utils.castView(view, R.id.more_new_game_text, "field 'more_new_game_text'", TextView.class);
    moreNewGameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.centerParent = Utils.findRequiredViewAsType(source, R.id.center_parent, "field 'centerParent'", LinearLayout.class);
  }

  /**
   * Reads target into a local and nulls the field before anything else. A second call therefore
   * finds null and throws instead of touching the fragment twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageBtDisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the fragment's references to the old view hierarchy, so the
    // fragment can outlive its views without holding them. Fragment code must not use these fields
    // after unbind.
    target.gameRankIcon = null;
    target.gameNewIcon = null;
    target.gameTypeParent = null;
    target.bannerMainStack = null;
    target.homeSearchEdit = null;
    target.actParent = null;
    target.topNewsText = null;
    target.actTitleText = null;
    target.actTypeText = null;
    target.pullToRefreshScrollView = null;
    target.newListView = null;
    target.hotListView = null;
    target.recommendListView = null;
    target.hotRecommendBtn = null;
    target.newRecommendBtn = null;
    target.hotRecommendText = null;
    target.newRecommendText = null;
    target.hotRecommendView = null;
    target.newRecommendView = null;
    target.newRecommendUnreadText = null;
    target.gameTypeImg = null;
    target.searchImg = null;
    target.downImg = null;
    target.more_new_game_text = null;
    target.centerParent = null;

    // Each anonymous listener captures target, so it is removed from the retained view before that
    // view reference is dropped; otherwise the views would keep the fragment reachable. The
    // ...View fields are all set by the constructor, so none is null on the first unbind.
    gameRankIconView.setOnClickListener(null);
    gameRankIconView = null;
    gameNewIconView.setOnClickListener(null);
    gameNewIconView = null;
    homeSearchEditView.setOnClickListener(null);
    homeSearchEditView = null;
    actParentView.setOnClickListener(null);
    actParentView = null;
    hotRecommendBtnView.setOnClickListener(null);
    hotRecommendBtnView = null;
    newRecommendBtnView.setOnClickListener(null);
    newRecommendBtnView = null;
    gameTypeImgView.setOnClickListener(null);
    gameTypeImgView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    downImgView.setOnClickListener(null);
    downImgView = null;
    moreNewGameTextView.setOnClickListener(null);
    moreNewGameTextView = null;
  }
}
