/*
 * Binds HomePageNewH5Fragment to an inflated layout. The constructor finds each bound view in
 * source, casts it to its field's type and stores it on the fragment. It also attaches listeners
 * to the five clickable views, all of which forward to onViewClicked. Those five views are kept in
 * their own fields so that unbind can detach the listeners. Binding must run after the layout
 * exists, and unbind may run only once.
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

public class HomePageNewH5Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and relies on that to refuse a second call.
   */
  private HomePageNewH5Fragment target;

  /**
   * Holds the home_search_edit view, kept only so that unbind can remove its click listener.
   */
  private View view7f080225;

  /**
   * Holds the hot_recommend_btn view, kept for listener removal in unbind.
   */
  private View view7f08022a;

  /**
   * Holds the new_recommend_btn view, kept for listener removal in unbind.
   */
  private View view7f080378;

  /**
   * Holds the more_new_game_text view, kept for listener removal in unbind.
   */
  private View view7f080347;

  /**
   * Holds the search_img view, kept for listener removal in unbind.
   */
  private View view7f0804a5;

  @UiThread
  public HomePageNewH5Fragment_ViewBinding(final HomePageNewH5Fragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once, with the field name in the message, when an id is absent from
    // source or the view has a different type.
    target.bannerMainStack = Utils.findRequiredViewAsType(source, R.id.banner_main_stack, "field 'bannerMainStack'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", RelativeLayout.class);
    view7f080225 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly. Every clickable
    // view hands the clicked view to the same handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newH5ListView, "field 'newListView'", ListView.class);
    target.hotListView = Utils.findRequiredViewAsType(source, R.id.hotH5ListView, "field 'hotListView'", ListView.class);
    target.recentlGameParent = Utils.findRequiredViewAsType(source, R.id.recently_game_parent, "field 'recentlGameParent'", LinearLayout.class);
    target.recentlyListView = Utils.findRequiredViewAsType(source, R.id.recentlyListView, "field 'recentlyListView'", HorizontalView.class);
    view = Utils.findRequiredView(source, R.id.hot_recommend_btn, "field 'hotRecommendBtn' and method 'onViewClicked'");
    target.hotRecommendBtn = Utils.castView(view, R.id.hot_recommend_btn, "field 'hotRecommendBtn'", LinearLayout.class);
    view7f08022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_recommend_btn, "field 'newRecommendBtn' and method 'onViewClicked'");
    target.newRecommendBtn = Utils.castView(view, R.id.new_recommend_btn, "field 'newRecommendBtn'", LinearLayout.class);
    view7f080378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.hotRecommendText = Utils.findRequiredViewAsType(source, R.id.hot_recommend_text, "field 'hotRecommendText'", TextView.class);
    target.newRecommendText = Utils.findRequiredViewAsType(source, R.id.new_recommend_text, "field 'newRecommendText'", TextView.class);
    // These two fields are declared as plain View, so no cast step is needed.
    target.hotRecommendView = Utils.findRequiredView(source, R.id.hot_recommend_view, "field 'hotRecommendView'");
    target.newRecommendView = Utils.findRequiredView(source, R.id.new_recommend_view, "field 'newRecommendView'");
    target.newRecommendUnreadText = Utils.findRequiredViewAsType(source, R.id.new_recommend_unread_text, "field 'newRecommendUnreadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_new_game_text, "field 'more_new_game_text' and method 'onViewClicked'");
    target.more_new_game_text = Utils.castView(view, R.id.more_new_game_text, "field 'more_new_game_text'", TextView.class);
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    view7f0804a5 = view;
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
    // The field is cleared before anything else, so a repeated unbind throws here instead of
    // running the clearing a second time.
    HomePageNewH5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree.
    target.bannerMainStack = null;
    target.homeSearchEdit = null;
    target.pullToRefreshScrollView = null;
    target.newListView = null;
    target.hotListView = null;
    target.recentlGameParent = null;
    target.recentlyListView = null;
    target.hotRecommendBtn = null;
    target.newRecommendBtn = null;
    target.hotRecommendText = null;
    target.newRecommendText = null;
    target.hotRecommendView = null;
    target.newRecommendView = null;
    target.newRecommendUnreadText = null;
    target.more_new_game_text = null;
    target.searchImg = null;

    // Listeners are removed before the stored views are released, so the old views can no longer
    // call back into the fragment.
    view7f080225.setOnClickListener(null);
    view7f080225 = null;
    view7f08022a.setOnClickListener(null);
    view7f08022a = null;
    view7f080378.setOnClickListener(null);
    view7f080378 = null;
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
    view7f0804a5.setOnClickListener(null);
    view7f0804a5 = null;
  }
}
