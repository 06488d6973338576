/*
 * Connects a HandPickNewFragment to the views of its layout through ButterKnife lookups, and later
 * disconnects it. Construction resolves each required id under the source root and assigns the
 * result to a field on the fragment. Eight views also get a debouncing click listener that calls
 * the fragment's onViewClicked. Calling unbind once afterwards nulls those fragment fields,
 * removes the eight listeners and forgets the views this binding holds.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class HandPickNewFragment_ViewBinding implements Unbinder {
    /**
     * Serves as the bound/unbound flag: set in the constructor, cleared in unbind, and checked
     * there to reject a second call.
     */
    private HandPickNewFragment target;

    /**
     * These eight fields duplicate the clickable views so that unbind can reach them after the
     * fragment's own fields have been set to null.
     */
    private View llXinyouView;
    private View llVipView;
    private View zhjyView;
    private View llLjzxView;
    private View llZkView;
    private View signImageView;
    private View homeSearchEditView;
    private View shareImgView;

    /**
     * Lookup stops at the first id that is absent from source or has an unexpected class, throwing
     * an exception. The fragment may then hold some views already assigned and others still unset.
     */
    @UiThread
    public HandPickNewFragment_ViewBinding(final HandPickNewFragment fragment, View source) {
        this.target = fragment;

        View view;
        // findRequiredView only locates the view and fails with the description text if it is
        // missing. The following castView enforces the LinearLayout type.
        view = Utils.findRequiredView(source, R.id.ll_xinyou, "field 'll_xinyou' and method 'onViewClicked'");
        fragment.ll_xinyou = Utils.castView(view, R.id.ll_xinyou, "field 'll_xinyou'", LinearLayout.class);
        this.llXinyouView = view;
        // Each listener is an anonymous class capturing the fragment. That captured reference is
        // why unbind must detach it.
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
        // scrollView and the views below it are bound for direct use only, with no listener and no
        // copy kept by the binding.
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        fragment.banner_main_zbtj = Utils.findRequiredViewAsType(source, R.id.banner_main_zbtj, "field 'banner_main_zbtj'", BGABanner.class);
        fragment.iv_bga_one = Utils.findRequiredViewAsType(source, R.id.iv_bga_one, "field 'iv_bga_one'", ImageView.class);
        // This class binds game_icon, game_name, game_intro and down_btn to snake-case fields of
        // the same names.
        fragment.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
        fragment.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
        fragment.game_intro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'game_intro'", TextView.class);
        fragment.down_text = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'down_text'", TextView.class);
        fragment.down_btn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'down_btn'", RelativeLayout.class);
        fragment.game_top_parent = Utils.findRequiredViewAsType(source, R.id.game_top_parent, "field 'game_top_parent'", LinearLayout.class);
        fragment.tv_zbname = Utils.findRequiredViewAsType(source, R.id.tv_zbname, "field 'tv_zbname'", TextView.class);
        fragment.ll_biaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
        fragment.rl_zbtj = Utils.findRequiredViewAsType(source, R.id.rl_zbtj, "field 'rl_zbtj'", RelativeLayout.class);
        // The cast target is the fragment's sign_image field, and the view must be an ImageView.
        view = Utils.findRequiredView(source, R.id.sign_image, "field 'signImage' and method 'onViewClicked'");
        fragment.sign_image = Utils.castView(view, R.id.sign_image, "field 'sign_image'", ImageView.class);
        this.signImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // The search entry is a clickable TextView, so a tap on it goes to onViewClicked like the
        // other seven views.
        view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
        fragment.home_search_edit = Utils.castView(view, R.id.home_search_edit, "field 'home_search_edit'", TextView.class);
        this.homeSearchEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // share_img must be a TextView in the layout, despite its name, or castView throws.
        view = Utils.findRequiredView(source, R.id.share_img, "field 'share_img' and method 'onViewClicked'");
        fragment.share_img = Utils.castView(view, R.id.share_img, "field 'share_img'", TextView.class);
        this.shareImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // tv_game_name, tv_game_js and tv_game_nr land in fields that match their ids exactly.
        fragment.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        fragment.tv_game_js = Utils.findRequiredViewAsType(source, R.id.tv_game_js, "field 'tv_game_js'", TextView.class);
        fragment.tv_game_nr = Utils.findRequiredViewAsType(source, R.id.tv_game_nr, "field 'tv_game_nr'", TextView.class);
        fragment.tv_new_hd = Utils.findRequiredViewAsType(source, R.id.tv_new_hd, "field 'tv_new_hd'", TextView.class);
        fragment.welfare_parent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfare_parent'", LinearLayout.class);
        fragment.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", ImageView.class);
        fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // loading is the last lookup, so an error for an earlier id prevents it from ever being
        // bound.
        fragment.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    /**
     * Must follow a successful construction and run exactly once. The second invocation throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        HandPickNewFragment fragment = this.target;
        // target becomes null only in unbind, so a null value here proves the bindings were
        // already cleared.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a repeat call is rejected even though the fields are cleared
        // afterwards.
        this.target = null;
        // All view fields set by the constructor on the fragment, including those without
        // listeners, are reset so the fragment no longer references the layout.
        fragment.ll_xinyou = null;
        fragment.ll_vip = null;
        fragment.zhjy = null;
        fragment.ll_ljzx = null;
        fragment.ll_zk = null;
        fragment.scrollView = null;
        fragment.banner_main_zbtj = null;
        fragment.iv_bga_one = null;
        fragment.game_icon = null;
        fragment.game_name = null;
        fragment.game_intro = null;
        fragment.down_text = null;
        fragment.down_btn = null;
        fragment.game_top_parent = null;
        fragment.tv_zbname = null;
        fragment.ll_biaoqian = null;
        fragment.rl_zbtj = null;
        fragment.sign_image = null;
        fragment.home_search_edit = null;
        fragment.share_img = null;
        fragment.tv_game_name = null;
        fragment.tv_game_js = null;
        fragment.tv_game_nr = null;
        fragment.tv_new_hd = null;
        fragment.welfare_parent = null;
        fragment.iv_game_img = null;
        fragment.recyclerview = null;
        fragment.refreshLayout = null;
        fragment.loading = null;
        // Listener removal uses this binding's own references, since the fragment's matching
        // fields were just cleared. Each reference is dropped once its listener is detached.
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
        this.homeSearchEditView.setOnClickListener(null);
        this.homeSearchEditView = null;
        this.shareImgView.setOnClickListener(null);
        this.shareImgView = null;
    }
}
