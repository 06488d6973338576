package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.widget.CircleImageView;

public class SelfPageActivity_ViewBinding implements Unbinder {
  private SelfPageActivity target;

  private View boundRechargeParent;

  private View boundRlHuida;

  private View boundRlMytiwen;

  private View boundConsumeParent;

  private View boundBackImg;

  private View boundEditImg;

  private View boundAvatarImage;

  @UiThread
  public SelfPageActivity_ViewBinding(final SelfPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPageActivity_ViewBinding(final SelfPageActivity target, View source) {
    this.target = target;

    View view;
    target.rechargeText = Utils.findRequiredViewAsType(source, R.id.recharge_text, "field 'rechargeText'", TextView.class);
    target.tv_mytiwen = Utils.findRequiredViewAsType(source, R.id.tv_mytiwen, "field 'tv_mytiwen'", TextView.class);
    target.tv_huida = Utils.findRequiredViewAsType(source, R.id.tv_huida, "field 'tv_huida'", TextView.class);
    target.actRecommendView = Utils.findRequiredView(source, R.id.act_recommend_view, "field 'actRecommendView'");
    target.v_huida = Utils.findRequiredView(source, R.id.v_huida, "field 'v_huida'");
    target.v_tiwen = Utils.findRequiredView(source, R.id.v_tiwen, "field 'v_tiwen'");
    view = Utils.findRequiredView(source, R.id.recharge_parent, "field 'rechargeParent' and method 'onViewClicked'");
    target.rechargeParent = Utils.castView(view, R.id.recharge_parent, "field 'rechargeParent'", RelativeLayout.class);
    boundRechargeParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huida, "field 'rl_huida' and method 'onViewClicked'");
    target.rl_huida = Utils.castView(view, R.id.rl_huida, "field 'rl_huida'", RelativeLayout.class);
    boundRlHuida = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mytiwen, "field 'rl_mytiwen' and method 'onViewClicked'");
    target.rl_mytiwen = Utils.castView(view, R.id.rl_mytiwen, "field 'rl_mytiwen'", RelativeLayout.class);
    boundRlMytiwen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consumeText = Utils.findRequiredViewAsType(source, R.id.consume_text, "field 'consumeText'", TextView.class);
    target.actSignView = Utils.findRequiredView(source, R.id.act_sign_view, "field 'actSignView'");
    view = Utils.findRequiredView(source, R.id.consume_parent, "field 'consumeParent' and method 'onViewClicked'");
    target.consumeParent = Utils.castView(view, R.id.consume_parent, "field 'consumeParent'", RelativeLayout.class);
    boundConsumeParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    boundBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_img, "field 'editImg' and method 'onViewClicked'");
    target.editImg = Utils.castView(view, R.id.edit_img, "field 'editImg'", ImageView.class);
    boundEditImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleViewParent = Utils.findRequiredViewAsType(source, R.id.title_view_parent, "field 'titleViewParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.avatar_image, "field 'avatarImage' and method 'onViewClicked'");
    target.avatarImage = Utils.castView(view, R.id.avatar_image, "field 'avatarImage'", CircleImageView.class);
    boundAvatarImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.commentRewardNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentRewardNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeText = null;
    target.tv_mytiwen = null;
    target.tv_huida = null;
    target.actRecommendView = null;
    target.v_huida = null;
    target.v_tiwen = null;
    target.rechargeParent = null;
    target.rl_huida = null;
    target.rl_mytiwen = null;
    target.consumeText = null;
    target.actSignView = null;
    target.consumeParent = null;
    target.viewPage = null;
    target.backImg = null;
    target.titleText = null;
    target.editImg = null;
    target.titleViewParent = null;
    target.avatarImage = null;
    target.nickName = null;
    target.commentRewardNum = null;
    target.likeNum = null;
    target.vipIcon = null;
    target.hgIcon = null;

    boundRechargeParent.setOnClickListener(null);
    boundRechargeParent = null;
    boundRlHuida.setOnClickListener(null);
    boundRlHuida = null;
    boundRlMytiwen.setOnClickListener(null);
    boundRlMytiwen = null;
    boundConsumeParent.setOnClickListener(null);
    boundConsumeParent = null;
    boundBackImg.setOnClickListener(null);
    boundBackImg = null;
    boundEditImg.setOnClickListener(null);
    boundEditImg = null;
    boundAvatarImage.setOnClickListener(null);
    boundAvatarImage = null;
  }
}
