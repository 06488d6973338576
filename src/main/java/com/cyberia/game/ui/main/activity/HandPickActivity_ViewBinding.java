/*
 * Binds HandPickActivity's fields to the views of its layout and routes taps on nine of them back
 * to the activity. For each clickable view the constructor finds it, casts it into the matching
 * field when there is one, keeps it in a private field of this class and gives it a debouncing
 * listener that calls onViewClicked. The remaining views are only found and cast. unbind reverses
 * both halves, first nulling the activity's fields and then removing the listeners through the
 * kept views, and it can run only once.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BannerModel;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.DJJInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.Model;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.DJJCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.ui.main.adapter.GeneralAdapter;
import com.cyberia.game.ui.main.adapter.GridLAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.ViewPagsAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.AntiShake;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.DragView;
import com.cyberia.game.util.OnDragViewClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Binds the views of HandPickActivity (what the view-binding processor generates for it).
 */
public class HandPickActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null so that a second call throws.
     */
    private HandPickActivity target;
    /**
     * Each view* field keeps a clicked view so unbind can remove its listener, even after the
     * activity's own field for it has been nulled.
     */
    private View viewsearch_img;
    private View viewshare_img;
    private View viewhome_search_edit;
    private View viewact_parent;
    private View viewll_game1;
    private View viewll_game2;
    private View viewll_game3;
    private View viewll_game4;
    /**
     * sign_image is kept here for its listener while the activity also holds it as signImage; both
     * refer to the same view.
     */
    private View viewsign_image;

    /**
     * source is the root searched for every id, and all lookups and listener set-up finish before
     * the constructor returns; a missing or mistyped view aborts it part way with an exception.
     */
    @UiThread
    public HandPickActivity_ViewBinding(HandPickActivity target, View source) {
        this.target = target;
        // Reused for each clickable view: found first, then cast into the activity's field, stored
        // in this binding and given a listener.
        View view;
        // findRequiredView only checks that the id exists; the quoted text names both the field
        // and the method and appears only in the exception thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
        // castView adds the type check: if the view with id search_img is not an ImageView it
        // throws, naming searchImg.
        target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
        viewsearch_img = view;
        // ButterKnife's DebouncingOnClickListener drops a click while an earlier one is still
        // being handled, using one flag shared by all such listeners that is reset by a task
        // posted to the main thread; a quick second tap on another bound view here is ignored as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so the single onViewClicked(View) can serve all eight
                // views bound this way, telling them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_img, "field 'share_img' and method 'onViewClicked'");
        target.share_img = Utils.castView(view, R.id.share_img, "field 'share_img'", ImageView.class);
        viewshare_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are bound in one call that finds and type-checks together.
        target.hotListView = Utils.findRequiredViewAsType(source, R.id.hotListView, "field 'hotListView'", ListView.class);
        // The id must name a PullToRefreshScrollView, the library class the field is cast to.
        target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
        target.bannerMainStack = Utils.findRequiredViewAsType(source, R.id.banner_main_stack, "field 'bannerMainStack'", BGABanner.class);
        // home_search_edit is cast to RelativeLayout, so the whole box is what takes the tap and
        // reports it through onViewClicked.
        view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
        target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", RelativeLayout.class);
        viewhome_search_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // downBtn is bound for reading only; no listener is set on it here.
        target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
        // The id is spelled DragView, the same as the DragView class the field is cast to.
        target.dragView = Utils.findRequiredViewAsType(source, R.id.DragView, "field 'dragView'", DragView.class);
        // signImage is filled here without a listener; its click handler is attached at the end of
        // the constructor, on the same view found again by id.
        target.signImage = Utils.findRequiredViewAsType(source, R.id.sign_image, "field 'signImage'", ImageView.class);
        target.down_text = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'down_text'", TextView.class);
        // topNewsText, actTitleText and actTypeText are plain TextViews; of this group only
        // act_parent, bound next, takes taps.
        target.topNewsText = Utils.findRequiredViewAsType(source, R.id.top_news_text, "field 'topNewsText'", TextView.class);
        target.actTitleText = Utils.findRequiredViewAsType(source, R.id.act_title_text, "field 'actTitleText'", TextView.class);
        target.actTypeText = Utils.findRequiredViewAsType(source, R.id.act_type_text, "field 'actTypeText'", TextView.class);
        // act_parent is the one clickable LinearLayout outside the four game rows; its taps go to
        // onViewClicked(View) like the others.
        view = Utils.findRequiredView(source, R.id.act_parent, "field 'actParent' and method 'onViewClicked'");
        target.actParent = Utils.castView(view, R.id.act_parent, "field 'actParent'", LinearLayout.class);
        viewact_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.to_page = Utils.findRequiredViewAsType(source, R.id.to_page, "field 'to_page'", RelativeLayout.class);
        // A second BGABanner, distinct from bannerMainStack above; each needs its own id in the
        // layout.
        target.banner_main_zbtj = Utils.findRequiredViewAsType(source, R.id.banner_main_zbtj, "field 'banner_main_zbtj'", BGABanner.class);
        target.rl_zbtj = Utils.findRequiredViewAsType(source, R.id.rl_zbtj, "field 'rl_zbtj'", RelativeLayout.class);
        target.rl_lbt = Utils.findRequiredViewAsType(source, R.id.rl_lbt, "field 'rl_lbt'", RelativeLayout.class);
        target.rl_sxbg = Utils.findRequiredViewAsType(source, R.id.rl_sxbg, "field 'rl_sxbg'", RelativeLayout.class);
        target.game_top_parent = Utils.findRequiredViewAsType(source, R.id.game_top_parent, "field 'game_top_parent'", LinearLayout.class);
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
        target.iv_bga_one = Utils.findRequiredViewAsType(source, R.id.iv_bga_one, "field 'iv_bga_one'", ImageView.class);
        target.so = Utils.findRequiredViewAsType(source, R.id.so, "field 'so'", ImageView.class);
        target.tv_zbname = Utils.findRequiredViewAsType(source, R.id.tv_zbname, "field 'tv_zbname'", TextView.class);
        target.ll_biaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
        // The ivTj, tvGame and tvJianjie fields are numbered 1 to 4 like the llGame rows below;
        // the binding itself links none of them to a row.
        target.ivTj1 = Utils.findRequiredViewAsType(source, R.id.iv_tj1, "field 'ivTj1'", ImageView.class);
        target.ivTj2 = Utils.findRequiredViewAsType(source, R.id.iv_tj2, "field 'ivTj2'", ImageView.class);
        target.ivTj3 = Utils.findRequiredViewAsType(source, R.id.iv_tj3, "field 'ivTj3'", ImageView.class);
        target.ivTj4 = Utils.findRequiredViewAsType(source, R.id.iv_tj4, "field 'ivTj4'", ImageView.class);
        target.tvGame1 = Utils.findRequiredViewAsType(source, R.id.tv_game1, "field 'tvGame1'", TextView.class);
        target.tvGame2 = Utils.findRequiredViewAsType(source, R.id.tv_game2, "field 'tvGame2'", TextView.class);
        target.tvGame3 = Utils.findRequiredViewAsType(source, R.id.tv_game3, "field 'tvGame3'", TextView.class);
        target.tvGame4 = Utils.findRequiredViewAsType(source, R.id.tv_game4, "field 'tvGame4'", TextView.class);
        target.tvJianjie1 = Utils.findRequiredViewAsType(source, R.id.tv_jianjie1, "field 'tvJianjie1'", TextView.class);
        target.tvJianjie2 = Utils.findRequiredViewAsType(source, R.id.tv_jianjie2, "field 'tvJianjie2'", TextView.class);
        target.tvJianjie3 = Utils.findRequiredViewAsType(source, R.id.tv_jianjie3, "field 'tvJianjie3'", TextView.class);
        target.tvJianjie4 = Utils.findRequiredViewAsType(source, R.id.tv_jianjie4, "field 'tvJianjie4'", TextView.class);
        // The four game rows are bound with listeners in the same steps as search_img; each keeps
        // its own view field so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.ll_game1, "field 'llGame1' and method 'onViewClicked'");
        target.llGame1 = Utils.castView(view, R.id.ll_game1, "field 'llGame1'", LinearLayout.class);
        viewll_game1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_game2, "field 'llGame2' and method 'onViewClicked'");
        target.llGame2 = Utils.castView(view, R.id.ll_game2, "field 'llGame2'", LinearLayout.class);
        viewll_game2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_game3, "field 'llGame3' and method 'onViewClicked'");
        target.llGame3 = Utils.castView(view, R.id.ll_game3, "field 'llGame3'", LinearLayout.class);
        viewll_game3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_game4, "field 'llGame4' and method 'onViewClicked'");
        target.llGame4 = Utils.castView(view, R.id.ll_game4, "field 'llGame4'", LinearLayout.class);
        viewll_game4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three plain fields come between the game rows and the sign image handler; the
        // order here only decides which missing view is reported first.
        target.iv_yingdi = Utils.findRequiredViewAsType(source, R.id.iv_yingdi, "field 'iv_yingdi'", ImageView.class);
        // mPager reads the view with id viewpager, typed as the base ViewPager.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
        target.new_down_hint = Utils.findRequiredViewAsType(source, R.id.new_down_hint, "field 'new_down_hint'", ImageView.class);
        // sign_image is found a second time, now only for its click; the quoted text names just
        // the method because no field is set in this step.
        view = Utils.findRequiredView(source, R.id.sign_image, "method 'onViewClicked'");
        viewsign_image = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers this calls the no-argument onViewClicked(), so the
                // activity's overload for the sign image gets no view.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HandPickActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here instead of calling
        // setOnClickListener on views already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared before the listeners are removed; the listeners are
        // reached through this binding's own view fields, so the order works either way.
        target.searchImg = null;
        target.share_img = null;
        target.hotListView = null;
        target.pullToRefreshScrollView = null;
        target.bannerMainStack = null;
        target.homeSearchEdit = null;
        target.downBtn = null;
        target.dragView = null;
        target.signImage = null;
        target.down_text = null;
        target.topNewsText = null;
        target.actTitleText = null;
        target.actTypeText = null;
        target.actParent = null;
        target.to_page = null;
        target.banner_main_zbtj = null;
        target.rl_zbtj = null;
        target.rl_lbt = null;
        target.rl_sxbg = null;
        target.game_top_parent = null;
        target.gameIcon = null;
        target.gameName = null;
        target.gameIntro = null;
        target.iv_bga_one = null;
        target.so = null;
        target.tv_zbname = null;
        target.ll_biaoqian = null;
        target.ivTj1 = null;
        target.ivTj2 = null;
        target.ivTj3 = null;
        target.ivTj4 = null;
        target.tvGame1 = null;
        target.tvGame2 = null;
        target.tvGame3 = null;
        target.tvGame4 = null;
        target.tvJianjie1 = null;
        target.tvJianjie2 = null;
        target.tvJianjie3 = null;
        target.tvJianjie4 = null;
        // The llGame fields are nulled here, yet their listeners stay set until the viewll_game
        // lines below run.
        target.llGame1 = null;
        target.llGame2 = null;
        target.llGame3 = null;
        target.llGame4 = null;
        target.iv_yingdi = null;
        target.mPager = null;
        target.new_down_hint = null;
        // Removing each listener drops the anonymous DebouncingOnClickListener that holds target,
        // so the view no longer keeps the activity reachable or calls into it.
        viewsearch_img.setOnClickListener(null);
        viewsearch_img = null;
        viewshare_img.setOnClickListener(null);
        viewshare_img = null;
        viewhome_search_edit.setOnClickListener(null);
        viewhome_search_edit = null;
        viewact_parent.setOnClickListener(null);
        viewact_parent = null;
        viewll_game1.setOnClickListener(null);
        viewll_game1 = null;
        viewll_game2.setOnClickListener(null);
        viewll_game2 = null;
        viewll_game3.setOnClickListener(null);
        viewll_game3 = null;
        viewll_game4.setOnClickListener(null);
        viewll_game4 = null;
        // sign_image's listener is removed through viewsign_image; signImage was already nulled
        // above, which does not affect this call.
        viewsign_image.setOnClickListener(null);
        viewsign_image = null;
    }
}
