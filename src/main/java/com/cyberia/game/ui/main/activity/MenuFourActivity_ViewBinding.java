/*
 * Binds MenuFourActivity's layout views to its fields and wires up its click handling.
 * Display-only views are looked up and type-checked in one step. Clickable views are looked up,
 * cast to their field type, remembered in a private field of this class and given a debounced
 * listener. That listener forwards every click to the activity's single onViewClicked(View)
 * handler. unbind nulls the activity's fields, then detaches each listener and drops the
 * remembered views, so it must follow a successful constructor and may run only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class MenuFourActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; it becomes null after unbind, which is what the guard there
   * checks.
   */
  private MenuFourActivity target;

  /**
   * Each of these 25 fields holds one clickable view, so unbind can remove its listener after the
   * activity's own field for that view has been nulled.
   */
  private View accountParentView;
  private View myGameParentView;
  private View myGiftParentView;
  private View llQiandaoView;
  private View myMsgParentView;
  private View myServiceParentView;
  private View myFlsqParentView;
  private View accountSafeParentView;
  private View hdmxParentView;
  private View settingParentView;
  private View myPtbParentView;
  private View myJbParentView;
  private View qqQunParentView;
  private View llZhaunyiView;
  private View llActivityView;
  private View llDaijinView;
  private View llYaoqingView;
  private View llPtjsView;
  private View cangcangCenterView;
  private View vipImgView;
  private View tvYuekaView;
  private View llTousuView;
  private View llXhhsView;
  private View tvMessageaView;
  private View tvMessagebView;

  @UiThread
  public MenuFourActivity_ViewBinding(MenuFourActivity target) {
    // Same as the two-argument form, searching the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuFourActivity_ViewBinding(final MenuFourActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: each is found once, cast for the field, stored for unbind
    // and given a listener before the variable moves on.
    View view;
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    // The description names both the field and the handler method and appears in the
    // IllegalStateException message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.account_parent, "field 'accountParent' and method 'onViewClicked'");
    // castView checks the found view against the field's type, so a layout that swaps this
    // container for another widget class fails here rather than at first use.
    target.accountParent = Utils.castView(view, R.id.account_parent, "field 'accountParent'", LinearLayout.class);
    accountParentView = view;
    // DebouncingOnClickListener runs doClick only while its shared enabled flag is set, clears the
    // flag and posts a re-enable to the view, so a second tap on this or any other debounced view
    // is dropped until that post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onViewClicked, passing the tapped view itself,
        // so the handler has only that view, such as its id, to tell which item was tapped.
        target.onViewClicked(v);
      }
    });
    // Plain lookups like these get no listener, and nothing is kept for them beyond the activity
    // field that unbind nulls.
    target.ll_tv_phone = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone, "field 'll_tv_phone'", LinearLayout.class);
    target.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_game_parent, "field 'myGameParent' and method 'onViewClicked'");
    target.myGameParent = Utils.castView(view, R.id.my_game_parent, "field 'myGameParent'", LinearLayout.class);
    myGameParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_gift_parent, "field 'myGiftParent' and method 'onViewClicked'");
    target.myGiftParent = Utils.castView(view, R.id.my_gift_parent, "field 'myGiftParent'", LinearLayout.class);
    myGiftParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'll_qiandao' and method 'onViewClicked'");
    // Bound as a RelativeLayout, unlike its LinearLayout neighbours; the class passed to castView
    // has to match both the field's declared type and the layout's widget.
    target.ll_qiandao = Utils.castView(view, R.id.ll_qiandao, "field 'll_qiandao'", RelativeLayout.class);
    llQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_msg_parent, "field 'myMsgParent' and method 'onViewClicked'");
    // This clickable item is an ImageView rather than a container, yet it receives the same
    // forwarding listener as the layouts around it.
    target.myMsgParent = Utils.castView(view, R.id.my_msg_parent, "field 'myMsgParent'", ImageView.class);
    myMsgParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_parent, "field 'myServiceParent' and method 'onViewClicked'");
    target.myServiceParent = Utils.castView(view, R.id.my_service_parent, "field 'myServiceParent'", LinearLayout.class);
    myServiceParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_flsq_parent, "field 'myFlsqParent' and method 'onViewClicked'");
    target.myFlsqParent = Utils.castView(view, R.id.my_flsq_parent, "field 'myFlsqParent'", LinearLayout.class);
    myFlsqParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_parent, "field 'accountSafeParent' and method 'onViewClicked'");
    target.accountSafeParent = Utils.castView(view, R.id.account_safe_parent, "field 'accountSafeParent'", LinearLayout.class);
    accountSafeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hdmx_parent, "field 'hdmxParent' and method 'onViewClicked'");
    target.hdmxParent = Utils.castView(view, R.id.hdmx_parent, "field 'hdmxParent'", LinearLayout.class);
    hdmxParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_parent, "field 'settingParent' and method 'onViewClicked'");
    target.settingParent = Utils.castView(view, R.id.setting_parent, "field 'settingParent'", ImageView.class);
    settingParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ptb_parent, "field 'myPtbParent' and method 'onViewClicked'");
    target.myPtbParent = Utils.castView(view, R.id.my_ptb_parent, "field 'myPtbParent'", LinearLayout.class);
    myPtbParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text views sit between clickable blocks but need no listener; the order of lookups
    // does not matter because each one is independent of the others.
    target.ptbText = Utils.findRequiredViewAsType(source, R.id.ptb_text, "field 'ptbText'", TextView.class);
    target.text_vip_title = Utils.findRequiredViewAsType(source, R.id.text_vip_title, "field 'text_vip_title'", TextView.class);
    target.text_vip_des = Utils.findRequiredViewAsType(source, R.id.text_vip_des, "field 'text_vip_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_jb_parent, "field 'myJbParent' and method 'onViewClicked'");
    target.myJbParent = Utils.castView(view, R.id.my_jb_parent, "field 'myJbParent'", LinearLayout.class);
    myJbParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qun_parent, "field 'qqQunParent' and method 'onViewClicked'");
    target.qqQunParent = Utils.castView(view, R.id.qq_qun_parent, "field 'qqQunParent'", LinearLayout.class);
    qqQunParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhaunyi, "field 'll_zhaunyi' and method 'onViewClicked'");
    target.ll_zhaunyi = Utils.castView(view, R.id.ll_zhaunyi, "field 'll_zhaunyi'", LinearLayout.class);
    llZhaunyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'");
    target.ll_activity = Utils.castView(view, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daijin, "field 'll_daijin' and method 'onViewClicked'");
    target.ll_daijin = Utils.castView(view, R.id.ll_daijin, "field 'll_daijin'", LinearLayout.class);
    llDaijinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_play is a container looked up without a listener, so taps on it reach no handler through
    // this binding.
    target.rl_play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    target.jbText = Utils.findRequiredViewAsType(source, R.id.jb_text, "field 'jbText'", TextView.class);
    target.messageUnreadText = Utils.findRequiredViewAsType(source, R.id.message_unread_text, "field 'messageUnreadText'", TextView.class);
    target.testH5text = Utils.findRequiredViewAsType(source, R.id.test_h5_text, "field 'testH5text'", TextView.class);
    target.test_gm_text = Utils.findRequiredViewAsType(source, R.id.test_gm_text, "field 'test_gm_text'", TextView.class);
    // Bound as a CheckBox, but this binding sets no checked-change listener on it.
    target.isMyBox = Utils.findRequiredViewAsType(source, R.id.isMy_box, "field 'isMyBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'll_yaoqing' and method 'onViewClicked'");
    target.ll_yaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'll_yaoqing'", LinearLayout.class);
    llYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ptjs, "field 'll_ptjs' and method 'onViewClicked'");
    target.ll_ptjs = Utils.castView(view, R.id.ll_ptjs, "field 'll_ptjs'", LinearLayout.class);
    llPtjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cangcang_center, "field 'cangcang_center' and method 'onViewClicked'");
    target.cangcang_center = Utils.castView(view, R.id.cangcang_center, "field 'cangcang_center'", LinearLayout.class);
    cangcangCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", TextView.class);
    // The layout id tv_vip_center feeds the field vipImg, a RelativeLayout; renaming either side
    // means keeping the id, the description and the cast type in step.
    view = Utils.findRequiredView(source, R.id.tv_vip_center, "field 'vipImg' and method 'onViewClicked'");
    target.vipImg = Utils.castView(view, R.id.tv_vip_center, "field 'vipImg'", RelativeLayout.class);
    vipImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    target.tv_phone_text = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tv_phone_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yueka, "field 'tv_yueka' and method 'onViewClicked'");
    // A TextView serves as a click target here and gets the same debounced forwarding as the
    // container views.
    target.tv_yueka = Utils.castView(view, R.id.tv_yueka, "field 'tv_yueka'", TextView.class);
    tvYuekaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_zqgz = Utils.findRequiredViewAsType(source, R.id.tv_zqgz, "field 'tv_zqgz'", TextView.class);
    target.tv_hy_tetle = Utils.findRequiredViewAsType(source, R.id.tv_hy_tetle, "field 'tv_hy_tetle'", TextView.class);
    target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tousu, "field 'll_tousu' and method 'onViewClicked'");
    target.ll_tousu = Utils.castView(view, R.id.ll_tousu, "field 'll_tousu'", LinearLayout.class);
    llTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xhhs, "field 'll_xhhs' and method 'onViewClicked'");
    target.ll_xhhs = Utils.castView(view, R.id.ll_xhhs, "field 'll_xhhs'", LinearLayout.class);
    llXhhsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvMessagea and tvMessageb share the one handler with all the other items, so two taps on
    // them inside one debounce window produce a single call.
    view = Utils.findRequiredView(source, R.id.tvMessagea, "field 'tvMessagea' and method 'onViewClicked'");
    target.tvMessagea = Utils.castView(view, R.id.tvMessagea, "field 'tvMessagea'", TextView.class);
    tvMessageaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessageb, "field 'tvMessageb' and method 'onViewClicked'");
    target.tvMessageb = Utils.castView(view, R.id.tvMessageb, "field 'tvMessageb'", TextView.class);
    tvMessagebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.image_name_text = Utils.findRequiredViewAsType(source, R.id.image_name_text, "field 'image_name_text'", ImageView.class);
    // If any required id above is missing, the constructor throws before getting here; listeners
    // already set stay attached because no cleanup runs on that path.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFourActivity target = this.target;
    // A second unbind throws IllegalStateException here, before reaching the view fields below,
    // which are already null by then and would otherwise cause a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the activity while the rest of the method
    // works through the local copy.
    this.target = null;

    // Nulls every field assigned in the constructor, display-only and clickable alike; a field
    // added to the constructor needs a matching line here.
    target.avatarImage = null;
    target.nickNameText = null;
    target.userNameText = null;
    target.accountParent = null;
    target.ll_tv_phone = null;
    target.ll_user_name = null;
    target.myGameParent = null;
    target.myGiftParent = null;
    target.ll_qiandao = null;
    target.myMsgParent = null;
    target.myServiceParent = null;
    target.myFlsqParent = null;
    target.accountSafeParent = null;
    target.hdmxParent = null;
    target.settingParent = null;
    target.myPtbParent = null;
    target.ptbText = null;
    target.text_vip_title = null;
    target.text_vip_des = null;
    target.myJbParent = null;
    target.qqQunParent = null;
    target.ll_zhaunyi = null;
    target.ll_activity = null;
    target.ll_daijin = null;
    target.rl_play = null;
    target.jbText = null;
    target.messageUnreadText = null;
    target.testH5text = null;
    target.test_gm_text = null;
    target.isMyBox = null;
    target.ll_yaoqing = null;
    target.ll_bg = null;
    target.ll_ptjs = null;
    target.cangcang_center = null;
    target.vipIcon = null;
    target.vipImg = null;
    target.play = null;
    target.tv_phone_text = null;
    target.tv_yueka = null;
    target.tv_zqgz = null;
    target.tv_hy_tetle = null;
    target.hgIcon = null;
    target.ll_tousu = null;
    target.ll_xhhs = null;
    target.tvMessagea = null;
    target.tvMessageb = null;
    target.image_name_text = null;
    target.scrollView = null;

    // Listeners are removed through the views kept by this class, not through the activity fields
    // nulled above. This drops the anonymous listeners and their captured activity, so views that
    // outlive the activity do not keep it reachable.
    accountParentView.setOnClickListener(null);
    accountParentView = null;
    myGameParentView.setOnClickListener(null);
    myGameParentView = null;
    myGiftParentView.setOnClickListener(null);
    myGiftParentView = null;
    llQiandaoView.setOnClickListener(null);
    llQiandaoView = null;
    myMsgParentView.setOnClickListener(null);
    myMsgParentView = null;
    myServiceParentView.setOnClickListener(null);
    myServiceParentView = null;
    myFlsqParentView.setOnClickListener(null);
    myFlsqParentView = null;
    accountSafeParentView.setOnClickListener(null);
    accountSafeParentView = null;
    hdmxParentView.setOnClickListener(null);
    hdmxParentView = null;
    settingParentView.setOnClickListener(null);
    settingParentView = null;
    myPtbParentView.setOnClickListener(null);
    myPtbParentView = null;
    myJbParentView.setOnClickListener(null);
    myJbParentView = null;
    qqQunParentView.setOnClickListener(null);
    qqQunParentView = null;
    llZhaunyiView.setOnClickListener(null);
    llZhaunyiView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
    llDaijinView.setOnClickListener(null);
    llDaijinView = null;
    llYaoqingView.setOnClickListener(null);
    llYaoqingView = null;
    llPtjsView.setOnClickListener(null);
    llPtjsView = null;
    cangcangCenterView.setOnClickListener(null);
    cangcangCenterView = null;
    vipImgView.setOnClickListener(null);
    vipImgView = null;
    tvYuekaView.setOnClickListener(null);
    tvYuekaView = null;
    llTousuView.setOnClickListener(null);
    llTousuView = null;
    llXhhsView.setOnClickListener(null);
    llXhhsView = null;
    tvMessageaView.setOnClickListener(null);
    tvMessageaView = null;
    tvMessagebView.setOnClickListener(null);
    tvMessagebView = null;
  }
}
