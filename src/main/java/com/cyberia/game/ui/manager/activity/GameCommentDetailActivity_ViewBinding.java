/*
 * Binds the views of GameCommentDetailActivity's layout to its fields and sends taps on three of
 * them to the activity's one onViewClicked(View) handler; unbind undoes both. The constructor
 * looks up each view by id inside a source view and assigns it to the matching activity field. The
 * three clickable views are also kept in this object so unbind can detach their listeners later.
 * unbind may run only once, after binding, and it nulls the activity's fields, so the activity
 * must not use them after that call.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;

public class GameCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GameCommentDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose for their views.
   */
  private View detailPageDoCommentClickView;

  private View commentNumParentClickView;

  private View likeNumParentClickView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  @UiThread
  public GameCommentDetailActivity_ViewBinding(GameCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCommentDetailActivity_ViewBinding(final GameCommentDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, remembered for
    // unbind, and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has a different class, so a layout change that drops or retypes one of these views
    // fails here, at bind time.
    target.commentItemLogo = Utils.findRequiredViewAsType(source, R.id.comment_item_logo, "field 'commentItemLogo'", CircleImageView.class);
    target.commentItemUserName = Utils.findRequiredViewAsType(source, R.id.comment_item_userName, "field 'commentItemUserName'", TextView.class);
    target.commentItemTime = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'commentItemTime'", TextView.class);
    target.commentItemContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'commentItemContent'", TextView.class);
    target.replyListView = Utils.findRequiredViewAsType(source, R.id.reply_list_view, "field 'replyListView'", FullListView.class);
    view = Utils.findRequiredView(source, R.id.detail_page_do_comment, "field 'detailPageDoComment' and method 'onViewClicked'");
    target.detailPageDoComment = Utils.castView(view, R.id.detail_page_do_comment, "field 'detailPageDoComment'", TextView.class);
    detailPageDoCommentClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has moved past
    // the first one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same handler and pass the clicked view, so the activity
        // tells the three sources apart from that argument.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_num_parent, "field 'commentNumParent' and method 'onViewClicked'");
    target.commentNumParent = Utils.castView(view, R.id.comment_num_parent, "field 'commentNumParent'", LinearLayout.class);
    commentNumParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_num_parent, "field 'likeNumParent' and method 'onViewClicked'");
    target.likeNumParent = Utils.castView(view, R.id.like_num_parent, "field 'likeNumParent'", LinearLayout.class);
    likeNumParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.comment_item_like_parent = Utils.findRequiredViewAsType(source, R.id.comment_item_like_parent, "field 'comment_item_like_parent'", LinearLayout.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", TextView.class);
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.comment_num_text, "field 'commentNumText'", TextView.class);
    target.commentLikeText = Utils.findRequiredViewAsType(source, R.id.comment_like_text, "field 'commentLikeText'", TextView.class);
    target.comment_device_name = Utils.findRequiredViewAsType(source, R.id.comment_device_name, "field 'comment_device_name'", TextView.class);
    target.comment_item_like_num = Utils.findRequiredViewAsType(source, R.id.comment_item_like_num, "field 'comment_item_like_num'", TextView.class);
    target.imgThreeParent = Utils.findRequiredViewAsType(source, R.id.img_three_parent, "field 'imgThreeParent'", RelativeLayout.class);
    target.commentLikeImg = Utils.findRequiredViewAsType(source, R.id.comment_like_img, "field 'commentLikeImg'", ImageView.class);
    target.comment_item_like = Utils.findRequiredViewAsType(source, R.id.comment_item_like, "field 'comment_item_like'", ImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentItemLogo = null;
    target.commentItemUserName = null;
    target.commentItemTime = null;
    target.commentItemContent = null;
    target.replyListView = null;
    target.detailPageDoComment = null;
    target.commentNumParent = null;
    target.likeNumParent = null;
    target.comment_item_like_parent = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgHint = null;
    target.commentNumText = null;
    target.commentLikeText = null;
    target.comment_device_name = null;
    target.comment_item_like_num = null;
    target.imgThreeParent = null;
    target.commentLikeImg = null;
    target.comment_item_like = null;
    target.vipIcon = null;
    target.hgIcon = null;

    // The listeners are removed from the kept views as well as the fields being nulled, because
    // each listener still holds a reference to the activity.
    detailPageDoCommentClickView.setOnClickListener(null);
    detailPageDoCommentClickView = null;
    commentNumParentClickView.setOnClickListener(null);
    commentNumParentClickView = null;
    likeNumParentClickView.setOnClickListener(null);
    likeNumParentClickView = null;
  }
}
