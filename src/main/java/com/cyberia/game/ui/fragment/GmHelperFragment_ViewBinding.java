/*
 * Binds GmHelperFragment's pull-to-refresh scroll view and game ListView from the given root view,
 * throwing if either id is missing or has the wrong type, and clears both fields on unbind.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class GmHelperFragment_ViewBinding implements Unbinder {
  private GmHelperFragment target;

  @UiThread
  public GmHelperFragment_ViewBinding(GmHelperFragment target, View source) {
    this.target = target;

    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.GMgameListView = Utils.findRequiredViewAsType(source, R.id.GMgameListView, "field 'GMgameListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GmHelperFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshScrollView = null;
    target.GMgameListView = null;
  }
}
