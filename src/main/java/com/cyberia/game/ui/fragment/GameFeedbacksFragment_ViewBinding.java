/*
 * Binds a GameFeedbacksFragment's view fields to views found by id under a given root, and sends
 * clicks on the photo-add icon and the submit button to the fragment's onViewClicked. The
 * constructor fills every field in one pass, so the layout must already be inflated. unbind undoes
 * this only once: it nulls the fields and detaches both click listeners, and any later call
 * throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GameFeedbacksFragment_ViewBinding implements Unbinder {
  private GameFeedbacksFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach this view to remove its
   * listener after target has been cleared.
   */
  private View photoAddIconView;

  private View btTijiaoView;

  @UiThread
  public GameFeedbacksFragment_ViewBinding(final GameFeedbacksFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // description names the failing binding.
    fragment.ed_rr = Utils.findRequiredViewAsType(source, R.id.ed_rr, "field 'ed_rr'", EditText.class);
    fragment.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    fragment.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
    fragment.tv_phone_type = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tv_phone_type'", EditText.class);
    fragment.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", EditText.class);
    fragment.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
    fragment.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
    photoAddIconView = view;
    // A debouncing listener drops clicks that arrive before the previous click's posted reset has
    // run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    // Both clickable views share onViewClicked, and the clicked view passed in is the only thing
    // that tells them apart.
    view = Utils.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onViewClicked'");
    fragment.bt_tijiao = Utils.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'", Button.class);
    btTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFeedbacksFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_rr = null;
    target.ed_phone = null;
    target.ed_qq = null;
    target.tv_phone_type = null;
    target.tv_game = null;
    target.selectPicParent = null;
    target.photoAddIcon = null;
    target.bt_tijiao = null;
    target.noScrollgridview = null;

    // Removing the listeners frees the anonymous listeners' hold on the fragment, which the views
    // would otherwise keep alive.
    photoAddIconView.setOnClickListener(null);
    photoAddIconView = null;
    btTijiaoView.setOnClickListener(null);
    btTijiaoView = null;
  }
}
