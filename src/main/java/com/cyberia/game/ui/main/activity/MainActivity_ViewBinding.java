/*
 * Binds MainActivity's layout views to the activity's fields and later releases them. The
 * constructor finds each id under a source view, checks its type and assigns it directly to a
 * field of the activity. unbind then nulls those same fields. The one-argument constructor
 * searches the window's decor view, so the content view must be set before binding, and unbind may
 * be called only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; setting it to null on unbind is how a second
   * unbind call is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, which covers the whole window, including the layout
    // set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The first two ids are framework ids from android.R, so the layout must use exactly those for
    // the tab strip and content frame. Every lookup here throws IllegalStateException if the id is
    // absent or the view has another type, so a layout missing any of these ids makes construction
    // fail.
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.firstRadioImg = Utils.findRequiredViewAsType(source, R.id.first_radio_img, "field 'firstRadioImg'", ImageView.class);
    target.firstRadioText = Utils.findRequiredViewAsType(source, R.id.first_radio_text, "field 'firstRadioText'", TextView.class);
    target.firstRadioBtn = Utils.findRequiredViewAsType(source, R.id.first_radio_btn, "field 'firstRadioBtn'", LinearLayout.class);
    target.secondRadioImg = Utils.findRequiredViewAsType(source, R.id.second_radio_img, "field 'secondRadioImg'", ImageView.class);
    target.secondRadioText = Utils.findRequiredViewAsType(source, R.id.second_radio_text, "field 'secondRadioText'", TextView.class);
    target.secondRadioBtn = Utils.findRequiredViewAsType(source, R.id.second_radio_btn, "field 'secondRadioBtn'", LinearLayout.class);
    target.threeRadioImg = Utils.findRequiredViewAsType(source, R.id.three_radio_img, "field 'threeRadioImg'", ImageView.class);
    target.threeRadioText = Utils.findRequiredViewAsType(source, R.id.three_radio_text, "field 'threeRadioText'", TextView.class);
    target.threeRadioBtn = Utils.findRequiredViewAsType(source, R.id.three_radio_btn, "field 'threeRadioBtn'", LinearLayout.class);
    target.fourRadioImg = Utils.findRequiredViewAsType(source, R.id.four_radio_img, "field 'fourRadioImg'", ImageView.class);
    // Each lookup is independent, so the fifth item's fields being interleaved with the fourth's
    // has no effect on the result.
    target.five_radio_img = Utils.findRequiredViewAsType(source, R.id.five_radio_img, "field 'five_radio_img'", ImageView.class);
    target.fourRadioText = Utils.findRequiredViewAsType(source, R.id.four_radio_text, "field 'fourRadioText'", TextView.class);
    target.five_radio_text = Utils.findRequiredViewAsType(source, R.id.five_radio_text, "field 'five_radio_text'", TextView.class);
    target.fourRadioBtn = Utils.findRequiredViewAsType(source, R.id.four_radio_btn, "field 'fourRadioBtn'", LinearLayout.class);
    target.five_radio_btn = Utils.findRequiredViewAsType(source, R.id.five_radio_btn, "field 'five_radio_btn'", LinearLayout.class);
    target.menuParent = Utils.findRequiredViewAsType(source, R.id.menu_parent, "field 'menuParent'", LinearLayout.class);
    target.im_zhan = Utils.findRequiredViewAsType(source, R.id.im_zhan, "field 'im_zhan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity once unbind
    // returns.
    this.target = null;

    target.tabs = null;
    target.tabcontent = null;
    target.firstRadioImg = null;
    target.firstRadioText = null;
    target.firstRadioBtn = null;
    target.secondRadioImg = null;
    target.secondRadioText = null;
    target.secondRadioBtn = null;
    target.threeRadioImg = null;
    target.threeRadioText = null;
    target.threeRadioBtn = null;
    target.fourRadioImg = null;
    target.five_radio_img = null;
    target.fourRadioText = null;
    target.five_radio_text = null;
    target.fourRadioBtn = null;
    target.five_radio_btn = null;
    target.menuParent = null;
    target.im_zhan = null;
  }
}
