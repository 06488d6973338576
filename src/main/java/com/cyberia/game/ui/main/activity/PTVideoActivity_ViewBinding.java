/*
 * Binds PTVideoActivity's VideoView field and routes back_img clicks to its onViewClicked(View)
 * through a debouncing listener. unbind() clears the field and the listener and throws if it is
 * called a second time.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.game.R;

public class PTVideoActivity_ViewBinding implements Unbinder {
  private PTVideoActivity target;

  @UiThread
  public PTVideoActivity_ViewBinding(PTVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PTVideoActivity_ViewBinding(final PTVideoActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    View view;
    // back_img has no field in the activity. It is looked up only for its listener and kept in
    // backImgClick so unbind() can remove it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PTVideoActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    backImgClick.setOnClickListener(null);
    backImgClick = null;
  }

  private View backImgClick;
}
