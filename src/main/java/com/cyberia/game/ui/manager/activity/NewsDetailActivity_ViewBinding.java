/*
 * Fills NewsDetailActivity's view fields from a source view and sends clicks on the game card to
 * onViewClicked; unbind nulls those fields and removes that listener. Only the game card's view is
 * kept here, since it is the single view given a listener.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View gameParentClick;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type.
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", WebView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.game_parent, "field 'gameParent' and method 'onViewClicked'");
    target.gameParent = Utils.castView(view, R.id.game_parent, "field 'gameParent'", LinearLayout.class);
    gameParentClick = view;
    // Debounced, so rapid repeat taps on the card reach onViewClicked once; the view argument is
    // dropped because only one view uses this handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsDate = null;
    target.newsContent = null;
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.downText = null;
    target.contentText = null;
    target.gameParent = null;

    gameParentClick.setOnClickListener(null);
    gameParentClick = null;
  }
}
