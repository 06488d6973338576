/*
 * Binds PhotosShowActivity's view pager, back label, counter label and title container. It also
 * routes back_text clicks through a debouncing listener to the activity's no-argument
 * onViewClicked(). unbind() clears those four fields and the listener, and throws
 * IllegalStateException if called a second time.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class PhotosShowActivity_ViewBinding implements Unbinder {
  private PhotosShowActivity target;

  @UiThread
  public PhotosShowActivity_ViewBinding(PhotosShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosShowActivity_ViewBinding(final PhotosShowActivity target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPage'", ViewPagerFixed.class);
    View view;
    // back_text is both a field and a click source. It is found once, cast to TextView and kept in
    // backTextClick so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.back_text, "field 'backText' and method 'onViewClicked'");
    target.backText = Utils.castView(view, R.id.back_text, "field 'backText'", TextView.class);
    backTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagText'", TextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent_view, "field 'titleParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosShowActivity target = this.target;
    // Fails on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.backText = null;
    target.tagText = null;
    target.titleParent = null;

    backTextClick.setOnClickListener(null);
    backTextClick = null;
  }

  private View backTextClick;
}
