/*
 * Finds the progress bar and the WebView by id in the activity's view tree and assigns them to its
 * fields; unbind clears them once, and a second call throws IllegalStateException.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class PayWebActivity01_ViewBinding implements Unbinder {
  private PayWebActivity01 target;

  @UiThread
  public PayWebActivity01_ViewBinding(PayWebActivity01 target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWebActivity01_ViewBinding(PayWebActivity01 target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWebActivity01 target = this.target;
    // target is nulled first, which marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.wv = null;
  }
}
