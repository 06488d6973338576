/*
 * Connects EarnGoldActivity's fields to views in its inflated layout and routes eight clickable
 * views to the activity's single onViewClicked handler. The constructor looks up each view by id,
 * casts it and stores it on the activity. For clickable views it also keeps its own reference and
 * sets a debouncing listener. unbind reverses all of this once: it nulls every activity field,
 * then removes each listener and drops the kept references. The constructor must run on the UI
 * thread after the layout is inflated, and unbind may be called only once.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.ui.main.activity.jifen.PointsDetailsActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.contract.EarnGoldContract;
import com.cyberia.game.ui.main.presenter.EarnGoldPresenter;
import com.cyberia.game.ui.manager.activity.AdWebzjViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds the views of EarnGoldActivity (what the view-binding processor generates for it).
 */
public class EarnGoldActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; cleared at the start of unbind so a second call is detected.
     */
    private EarnGoldActivity target;
    /**
     * Views with a click listener are also held here so unbind can remove the listener after the
     * activity fields are nulled.
     */
    private View viewtv_qiandao;
    private View viewll_xsrw;
    private View viewll_mrrw;
    private View viewll_cjrw;
    private View viewll_hdlb;
    private View viewll_swrw;
    private View viewaccount_parent;
    private View viewshare_img;

    /**
     * Takes the activity and the root of its inflated layout; every lookup below searches under
     * source.
     */
    @UiThread
    public EarnGoldActivity_ViewBinding(EarnGoldActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with an error that includes this description when the id is
        // missing, rather than returning null.
        view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tvQiandao' and method 'onViewClicked'");
        // castView checks that the found view is a TextView; a mismatched type in the layout fails
        // here.
        target.tvQiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
        // Kept for unbind, because the activity field alone would already be null by the time
        // listeners are removed.
        viewtv_qiandao = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been dispatched, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares onViewClicked and passes itself, so the handler must
                // tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        // Display-only views: bound by id and type, with no listener attached.
        target.rl_qiandao = Utils.findRequiredViewAsType(source, R.id.rl_qiandao, "field 'rl_qiandao'", RelativeLayout.class);
        target.tvHyTetle = Utils.findRequiredViewAsType(source, R.id.tv_hy_tetle, "field 'tvHyTetle'", TextView.class);
        // progressBar is only bound here; setting its progress is left to the activity.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvZqgz = Utils.findRequiredViewAsType(source, R.id.tv_zqgz, "field 'tvZqgz'", TextView.class);
        target.llTvPhone = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone, "field 'llTvPhone'", LinearLayout.class);
        target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
        // The five task rows and the account and share views below follow the same find, cast,
        // keep and listener steps as tv_qiandao, all leading to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_xsrw, "field 'llXsrw' and method 'onViewClicked'");
        // llXsrw is typed as a RelativeLayout, so the layout view must be one or a subclass, or
        // the cast fails.
        target.llXsrw = Utils.castView(view, R.id.ll_xsrw, "field 'llXsrw'", RelativeLayout.class);
        viewll_xsrw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mrrw, "field 'llMrrw' and method 'onViewClicked'");
        target.llMrrw = Utils.castView(view, R.id.ll_mrrw, "field 'llMrrw'", RelativeLayout.class);
        viewll_mrrw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cjrw, "field 'llCjrw' and method 'onViewClicked'");
        target.llCjrw = Utils.castView(view, R.id.ll_cjrw, "field 'llCjrw'", RelativeLayout.class);
        viewll_cjrw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hdlb, "field 'llHdlb' and method 'onViewClicked'");
        target.llHdlb = Utils.castView(view, R.id.ll_hdlb, "field 'llHdlb'", RelativeLayout.class);
        viewll_hdlb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_swrw, "field 'llSwrw' and method 'onViewClicked'");
        target.llSwrw = Utils.castView(view, R.id.ll_swrw, "field 'llSwrw'", RelativeLayout.class);
        viewll_swrw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // accountParent and shareImg are clickable RelativeLayouts wired the same way; their
        // clicks also go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.account_parent, "field 'accountParent' and method 'onViewClicked'");
        target.accountParent = Utils.castView(view, R.id.account_parent, "field 'accountParent'", RelativeLayout.class);
        viewaccount_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", RelativeLayout.class);
        viewshare_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are display-only; every one must exist in the layout or binding
        // stops with an error.
        target.tv_sfwc = Utils.findRequiredViewAsType(source, R.id.tv_sfwc, "field 'tv_sfwc'", TextView.class);
        // tv_day3 through tv_day28 are bound as plain TextViews; nothing here sets their text.
        target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", TextView.class);
        target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", TextView.class);
        target.tv_day15 = Utils.findRequiredViewAsType(source, R.id.tv_day15, "field 'tv_day15'", TextView.class);
        target.tv_day28 = Utils.findRequiredViewAsType(source, R.id.tv_day28, "field 'tv_day28'", TextView.class);
        target.tv_day_type = Utils.findRequiredViewAsType(source, R.id.tv_day_type, "field 'tv_day_type'", TextView.class);
        target.tv_cj_type = Utils.findRequiredViewAsType(source, R.id.tv_cj_type, "field 'tv_cj_type'", TextView.class);
        target.tv_hd_type = Utils.findRequiredViewAsType(source, R.id.tv_hd_type, "field 'tv_hd_type'", TextView.class);
        target.tv_sw_type = Utils.findRequiredViewAsType(source, R.id.tv_sw_type, "field 'tv_sw_type'", TextView.class);
        target.ll_signInDay01 = Utils.findRequiredViewAsType(source, R.id.ll_signInDay01, "field 'll_signInDay01'", LinearLayout.class);
        target.ll_signInDay02 = Utils.findRequiredViewAsType(source, R.id.ll_signInDay02, "field 'll_signInDay02'", LinearLayout.class);
        target.ll_signInDay03 = Utils.findRequiredViewAsType(source, R.id.ll_signInDay03, "field 'll_signInDay03'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Take a local copy, then clear the field before anything else so the bindings count as
        // cleared even if a later step throws.
        EarnGoldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its hold on the old view tree; these fields
        // are null after unbind returns.
        target.tvQiandao = null;
        target.rl_qiandao = null;
        target.tvHyTetle = null;
        target.progressBar = null;
        target.tvZqgz = null;
        target.llTvPhone = null;
        target.tvPhoneText = null;
        target.llXsrw = null;
        target.llMrrw = null;
        target.llCjrw = null;
        target.llHdlb = null;
        target.llSwrw = null;
        target.accountParent = null;
        target.shareImg = null;
        target.tv_sfwc = null;
        target.tv_day3 = null;
        target.tv_day7 = null;
        target.tv_day15 = null;
        target.tv_day28 = null;
        target.tv_day_type = null;
        target.tv_cj_type = null;
        target.tv_hd_type = null;
        target.tv_sw_type = null;
        target.ll_signInDay01 = null;
        target.ll_signInDay02 = null;
        target.ll_signInDay03 = null;
        // Each listener captures the activity, so removing it breaks the link from the view back
        // to the activity.
        viewtv_qiandao.setOnClickListener(null);
        viewtv_qiandao = null;
        // The same happens for each row and for the account and share views: detach the listener,
        // then drop the kept reference.
        viewll_xsrw.setOnClickListener(null);
        viewll_xsrw = null;
        viewll_mrrw.setOnClickListener(null);
        viewll_mrrw = null;
        viewll_cjrw.setOnClickListener(null);
        viewll_cjrw = null;
        viewll_hdlb.setOnClickListener(null);
        viewll_hdlb = null;
        viewll_swrw.setOnClickListener(null);
        viewll_swrw = null;
        viewaccount_parent.setOnClickListener(null);
        viewaccount_parent = null;
        viewshare_img.setOnClickListener(null);
        viewshare_img = null;
    }
}
