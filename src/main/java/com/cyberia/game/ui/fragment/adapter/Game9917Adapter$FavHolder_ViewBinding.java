/*
 * Fills a Game9917Adapter.FavHolder's text, container and image fields from views found by id in
 * an item view, and clears them again. FavHolder's constructor reaches this through
 * ButterKnife.bind. unbind sets the fields to null and throws IllegalStateException if it is
 * called again after target was cleared.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public final class Game9917Adapter$FavHolder_ViewBinding implements Unbinder {
  private Game9917Adapter.FavHolder target;

  @UiThread
  public Game9917Adapter$FavHolder_ViewBinding(Game9917Adapter.FavHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tv'", TextView.class);
    target.xinyou = Utils.findRequiredViewAsType(source, R.id.xinyou, "field 'xinyou'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    Game9917Adapter.FavHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.xinyou = null;
    target.iv = null;
  }
}
