/*
 * Binds the activity's annotated view fields by id under a root view, and clears them again on
 * unbind.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.MyListView;

import ezy.ui.layout.LoadingLayout;

public class ProjectListsSpeActivity_ViewBinding implements Unbinder {
  private ProjectListsSpeActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before this
   * runs.
   */
  @UiThread
  public ProjectListsSpeActivity_ViewBinding(ProjectListsSpeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListsSpeActivity_ViewBinding(ProjectListsSpeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // class; the quoted field name appears in that error.
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.projectTitle = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'projectTitle'", TextView.class);
    target.projectContent = Utils.findRequiredViewAsType(source, R.id.project_content, "field 'projectContent'", TextView.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", MyListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListsSpeActivity target = this.target;
    // A null target means unbind already ran; target is cleared just below, so any second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references to its views.
    target.bannerImg = null;
    target.projectTitle = null;
    target.projectContent = null;
    target.fullListView = null;
    target.loading = null;
    target.ll_bottom = null;
  }
}
