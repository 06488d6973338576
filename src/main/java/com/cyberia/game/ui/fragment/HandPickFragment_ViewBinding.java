/*
 * Binds a HandPickFragment to the views of its inflated layout using ButterKnife helpers, and
 * later releases those references. The constructor looks up each view by resource id inside the
 * given root and stores it in a field on the fragment. For eight of those views, it also attaches
 * a click listener that forwards every click to the fragment's single onViewClicked method. unbind
 * is the counterpart and must run at most once after construction. It clears the fragment's view
 * fields, detaches the eight listeners and drops the binding's own references, so the fragment no
 * longer holds the view tree.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.adapter.RecyclerViewIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HandPickFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. Its null state is the only record that the
     * bindings were already cleared.
     */
    private HandPickFragment target;

    /**
     * Kept separately from the fragment's fields because unbind nulls those first and still needs
     * these eight views to remove their listeners.
     */
    private View llXinyouView;
    private View llVipView;
    private View zhjyView;
    private View llLjzxView;
    private View llZkView;
    private View signImageView;
    private View ivDjsView;
    private View rlFlkView;

    /**
     * The source root must contain every id looked up below with the expected type. The first
     * missing view or wrong type throws from the ButterKnife helper, leaving the fragment only
     * partly bound and this binding never returned.
     */
    @UiThread
    public HandPickFragment_ViewBinding(final HandPickFragment fragment, View source) {
        this.target = fragment;

        View view;
        // The description string is used only to build the exception message when the id is
        // absent, so it names both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.ll_xinyou, "field 'll_xinyou' and method 'onViewClicked'");
        // A separate castView step is needed because the same View object is also stored on the
        // binding and given a listener. The cast fails if the layout declares something other than
        // a LinearLayout here.
        fragment.ll_xinyou = Utils.castView(view, R.id.ll_xinyou, "field 'll_xinyou'", LinearLayout.class);
        this.llXinyouView = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick. Every
        // clickable view shares the same onViewClicked target, so that method has to tell them
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onViewClicked'");
        fragment.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
        this.llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhjy, "field 'zhjy' and method 'onViewClicked'");
        fragment.zhjy = Utils.castView(view, R.id.zhjy, "field 'zhjy'", LinearLayout.class);
        this.zhjyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ljzx, "field 'll_ljzx' and method 'onViewClicked'");
        fragment.ll_ljzx = Utils.castView(view, R.id.ll_ljzx, "field 'll_ljzx'", LinearLayout.class);
        this.llLjzxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zk, "field 'll_zk' and method 'onViewClicked'");
        fragment.ll_zk = Utils.castView(view, R.id.ll_zk, "field 'll_zk'", LinearLayout.class);
        this.llZkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // From here, views without click handling are found and type-checked in one call, and
        // nothing is kept on the binding for them.
        fragment.banner_main_zbtj = Utils.findRequiredViewAsType(source, R.id.banner_main_zbtj, "field 'banner_main_zbtj'", BGABanner.class);
        fragment.iv_bga_one = Utils.findRequiredViewAsType(source, R.id.iv_bga_one, "field 'iv_bga_one'", ImageView.class);
        // Camel-case fields such as gameIcon, gameName, gameIntro and downBtn hold the views with
        // ids game_icon, game_name, game_intro and down_btn.
        fragment.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        fragment.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        fragment.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
        fragment.down_text = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'down_text'", TextView.class);
        fragment.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
        fragment.game_top_parent = Utils.findRequiredViewAsType(source, R.id.game_top_parent, "field 'game_top_parent'", LinearLayout.class);
        fragment.tv_zbname = Utils.findRequiredViewAsType(source, R.id.tv_zbname, "field 'tv_zbname'", TextView.class);
        fragment.ll_biaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
        fragment.rl_zbtj = Utils.findRequiredViewAsType(source, R.id.rl_zbtj, "field 'rl_zbtj'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.sign_image, "field 'signImage' and method 'onViewClicked'");
        fragment.signImage = Utils.castView(view, R.id.sign_image, "field 'signImage'", ImageView.class);
        this.signImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_djs, "field 'iv_djs' and method 'onViewClicked'");
        fragment.iv_djs = Utils.castView(view, R.id.iv_djs, "field 'iv_djs'", ImageView.class);
        this.ivDjsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // Field names and ids diverge here. game_name holds tv_game_name, not the game_name id
        // bound to gameName above. game_intro holds tv_game_js, and intro_text holds tv_game_nr.
        fragment.game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'game_name'", TextView.class);
        fragment.game_intro = Utils.findRequiredViewAsType(source, R.id.tv_game_js, "field 'game_intro'", TextView.class);
        fragment.intro_text = Utils.findRequiredViewAsType(source, R.id.tv_game_nr, "field 'intro_text'", TextView.class);
        fragment.tv_new_hd = Utils.findRequiredViewAsType(source, R.id.tv_new_hd, "field 'tv_new_hd'", TextView.class);
        fragment.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        fragment.welfare_parent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfare_parent'", LinearLayout.class);
        fragment.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", ImageView.class);
        fragment.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
        // rl_flk is the last clickable view, and the eighth one whose listener unbind must remove.
        view = Utils.findRequiredView(source, R.id.rl_flk, "field 'rl_flk' and method 'onViewClicked'");
        fragment.rl_flk = Utils.castView(view, R.id.rl_flk, "field 'rl_flk'", RelativeLayout.class);
        this.rlFlkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        fragment.rl_quanbu = Utils.findRequiredViewAsType(source, R.id.rl_quanbu, "field 'rl_quanbu'", RelativeLayout.class);
        fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // mPager is typed as RecyclerView although it is looked up under the viewpager id, so the
        // layout must place a RecyclerView there or the type check throws.
        fragment.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", RecyclerView.class);
        fragment.iv_yingdi = Utils.findRequiredViewAsType(source, R.id.iv_yingdi, "field 'iv_yingdi'", ImageView.class);
        fragment.iv_yingdi02 = Utils.findRequiredViewAsType(source, R.id.iv_yingdi02, "field 'iv_yingdi02'", ImageView.class);
        // The layout must use the app's own RecyclerViewIndicator class at this id, since a plain
        // view would fail the type check.
        fragment.hIndicator = Utils.findRequiredViewAsType(source, R.id.hIndicator, "field 'hIndicator'", RecyclerViewIndicator.class);
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    /**
     * Callers must invoke this exactly once, typically when the fragment's view is torn down. A
     * second call throws instead of silently doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        HandPickFragment fragment = this.target;
        // Reaching here with a null target means unbind already ran, because target is set only in
        // the constructor.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later call fail at the check above, even
        // though the rest of this method continues.
        this.target = null;
        // Every view field the constructor assigned on the fragment is reset to null, so the
        // fragment keeps no reference to the detached layout. Code that reads these fields after
        // unbind sees null.
        fragment.ll_xinyou = null;
        fragment.ll_vip = null;
        fragment.zhjy = null;
        fragment.ll_ljzx = null;
        fragment.ll_zk = null;
        fragment.banner_main_zbtj = null;
        fragment.iv_bga_one = null;
        fragment.gameIcon = null;
        fragment.gameName = null;
        fragment.gameIntro = null;
        fragment.down_text = null;
        fragment.downBtn = null;
        fragment.game_top_parent = null;
        fragment.tv_zbname = null;
        fragment.ll_biaoqian = null;
        fragment.rl_zbtj = null;
        fragment.signImage = null;
        fragment.iv_djs = null;
        fragment.game_name = null;
        fragment.game_intro = null;
        fragment.intro_text = null;
        fragment.tv_new_hd = null;
        fragment.tv_time = null;
        fragment.welfare_parent = null;
        fragment.iv_game_img = null;
        fragment.rl_image = null;
        fragment.rl_flk = null;
        fragment.rl_quanbu = null;
        fragment.recyclerview = null;
        fragment.refreshLayout = null;
        fragment.mPager = null;
        fragment.iv_yingdi = null;
        fragment.iv_yingdi02 = null;
        fragment.hIndicator = null;
        fragment.scrollView = null;
        // The listeners capture the fragment, so removing them stops the views from keeping the
        // fragment reachable. The binding's own view references are dropped right after.
        this.llXinyouView.setOnClickListener(null);
        this.llXinyouView = null;
        this.llVipView.setOnClickListener(null);
        this.llVipView = null;
        this.zhjyView.setOnClickListener(null);
        this.zhjyView = null;
        this.llLjzxView.setOnClickListener(null);
        this.llLjzxView = null;
        this.llZkView.setOnClickListener(null);
        this.llZkView = null;
        this.signImageView.setOnClickListener(null);
        this.signImageView = null;
        this.ivDjsView.setOnClickListener(null);
        this.ivDjsView = null;
        this.rlFlkView.setOnClickListener(null);
        this.rlFlkView = null;
    }
}
