/*
 * ButterKnife binding that fills TaskWebActivity's eight @BindView fields from the view tree and
 * clears them on unbind. Each lookup uses findRequiredViewAsType, which fails when an id is
 * missing or belongs to a view of another type.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class TaskWebActivity_ViewBinding implements Unbinder {
  private TaskWebActivity target;

  @UiThread
  public TaskWebActivity_ViewBinding(TaskWebActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskWebActivity_ViewBinding(TaskWebActivity target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_lishi = Utils.findRequiredViewAsType(source, R.id.tv_lishi, "field 'tv_lishi'", TextView.class);
    target.tv_tetle1 = Utils.findRequiredViewAsType(source, R.id.tv_tetle1, "field 'tv_tetle1'", TextView.class);
    target.tv_tetle = Utils.findRequiredViewAsType(source, R.id.tv_tetle, "field 'tv_tetle'", TextView.class);
    target.tv_lishi1 = Utils.findRequiredViewAsType(source, R.id.tv_lishi1, "field 'tv_lishi1'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_back1 = Utils.findRequiredViewAsType(source, R.id.rl_back1, "field 'rl_back1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskWebActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, which is why TaskWebActivity checks views for null
    // inside its WebView callbacks.
    target.wv = null;
    target.progressBar = null;
    target.tv_lishi = null;
    target.tv_tetle1 = null;
    target.tv_tetle = null;
    target.tv_lishi1 = null;
    target.rl_back = null;
    target.rl_back1 = null;
  }
}
