/*
 * Wires a HomePageBtDisActivity to its inflated layout. The constructor finds each view in source
 * by id, casts it to the field's declared type and stores it on the activity. Eleven of those
 * views also get a debouncing click listener that forwards the tapped view to
 * target.onViewClicked. Those clickable views are kept in the view* fields so unbind can detach
 * their listeners later. Binding runs once on the UI thread. unbind may run only once, and
 * afterwards every bound field on the activity is null.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BannerModel;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;
import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRecommendGameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.HorizontalView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Binds the views of HomePageBtDisActivity (what the view-binding processor generates for it).
 */
public class HomePageBtDisActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind clears it first, which is how a
     * second unbind is detected.
     */
    private HomePageBtDisActivity target;
    /**
     * One field per view that received a click listener. unbind removes listeners through these
     * because the activity's own fields are nulled before that step.
     */
    private View viewact_parent;
    private View viewback_img;
    private View viewdown_img;
    private View viewgame_new_icon;
    private View viewgame_rank_icon;
    private View viewgame_type_img;
    private View viewhome_search_edit;
    private View viewhot_recommend_btn;
    private View viewmore_new_game_text;
    private View viewnew_recommend_btn;
    private View viewsearch_img;

    /**
     * Every lookup here is required. A missing id, or a view of the wrong class, makes Utils throw
     * at that point, and no later field is bound. The quoted string names the field and method to
     * report in that error.
     */
    @UiThread
    public HomePageBtDisActivity_ViewBinding(HomePageBtDisActivity target, View source) {
        this.target = target;
        View view;
        // act_parent is both stored and clickable, so it takes the two-step form: find the view,
        // cast it for the field, then remember it in viewact_parent for unbind.
        view = Utils.findRequiredView(source, R.id.act_parent, "field 'actParent' and method 'onViewClicked'");
        target.actParent = Utils.castView(view, R.id.act_parent, "field 'actParent'", LinearLayout.class);
        viewact_parent = view;
        // DebouncingOnClickListener ignores taps on any debounced view until the main thread next
        // runs, so a double tap reaches onViewClicked once. Each listener passes the tapped view
        // p0 to one shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call and are not remembered
        // by the binding.
        target.actTitleText = Utils.findRequiredViewAsType(source, R.id.act_title_text, "field 'actTitleText'", TextView.class);
        target.actTypeText = Utils.findRequiredViewAsType(source, R.id.act_type_text, "field 'actTypeText'", TextView.class);
        // back_img is bound as a TextView, so the layout must give that id to a TextView or a
        // subclass; any other widget fails the cast at bind time.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        viewback_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as the banner library's BGABanner, so the element with id banner_main_stack must
        // be that widget or a subclass.
        target.bannerMainStack = Utils.findRequiredViewAsType(source, R.id.banner_main_stack, "field 'bannerMainStack'", BGABanner.class);
        target.centerParent = Utils.findRequiredViewAsType(source, R.id.center_parent, "field 'centerParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_img, "field 'downImg' and method 'onViewClicked'");
        target.downImg = Utils.castView(view, R.id.down_img, "field 'downImg'", ImageView.class);
        viewdown_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_new_icon, "field 'gameNewIcon' and method 'onViewClicked'");
        target.gameNewIcon = Utils.castView(view, R.id.game_new_icon, "field 'gameNewIcon'", ImageView.class);
        viewgame_new_icon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_rank_icon, "field 'gameRankIcon' and method 'onViewClicked'");
        target.gameRankIcon = Utils.castView(view, R.id.game_rank_icon, "field 'gameRankIcon'", ImageView.class);
        viewgame_rank_icon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_type_img, "field 'gameTypeImg' and method 'onViewClicked'");
        // gameTypeImg is bound as a LinearLayout, not an ImageView, so the layout element with id
        // game_type_img must be a LinearLayout.
        target.gameTypeImg = Utils.castView(view, R.id.game_type_img, "field 'gameTypeImg'", LinearLayout.class);
        viewgame_type_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gameTypeParent = Utils.findRequiredViewAsType(source, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
        // homeSearchEdit is bound as a RelativeLayout, and the click listener sits on that
        // container.
        target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", RelativeLayout.class);
        viewhome_search_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // hotListView and newListView are plain ListViews, and the binding attaches no item
        // listener to them.
        target.hotListView = Utils.findRequiredViewAsType(source, R.id.hotListView, "field 'hotListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.hot_recommend_btn, "field 'hotRecommendBtn' and method 'onViewClicked'");
        target.hotRecommendBtn = Utils.castView(view, R.id.hot_recommend_btn, "field 'hotRecommendBtn'", LinearLayout.class);
        viewhot_recommend_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hotRecommendText = Utils.findRequiredViewAsType(source, R.id.hot_recommend_text, "field 'hotRecommendText'", TextView.class);
        target.hotRecommendView = Utils.findRequiredViewAsType(source, R.id.hot_recommend_view, "field 'hotRecommendView'", View.class);
        view = Utils.findRequiredView(source, R.id.more_new_game_text, "field 'more_new_game_text' and method 'onViewClicked'");
        target.more_new_game_text = Utils.castView(view, R.id.more_new_game_text, "field 'more_new_game_text'", TextView.class);
        viewmore_new_game_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.new_recommend_btn, "field 'newRecommendBtn' and method 'onViewClicked'");
        target.newRecommendBtn = Utils.castView(view, R.id.new_recommend_btn, "field 'newRecommendBtn'", LinearLayout.class);
        viewnew_recommend_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newRecommendText = Utils.findRequiredViewAsType(source, R.id.new_recommend_text, "field 'newRecommendText'", TextView.class);
        target.newRecommendUnreadText = Utils.findRequiredViewAsType(source, R.id.new_recommend_unread_text, "field 'newRecommendUnreadText'", TextView.class);
        target.newRecommendView = Utils.findRequiredViewAsType(source, R.id.new_recommend_view, "field 'newRecommendView'", View.class);
        // Bound as the pull-to-refresh library's PullToRefreshScrollView, and recommendListView
        // below as the app's HorizontalView. The layout must use those exact classes or
        // subclasses.
        target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
        target.recommendListView = Utils.findRequiredViewAsType(source, R.id.recommendListView, "field 'recommendListView'", HorizontalView.class);
        view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
        target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
        viewsearch_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. Once the constructor returns, every activity field cleared in unbind is
        // non-null.
        target.topNewsText = Utils.findRequiredViewAsType(source, R.id.top_news_text, "field 'topNewsText'", TextView.class);
    }

    /**
     * CallSuper requires any subclass of this binding to call this unbind from its own.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomePageBtDisActivity target = this.target;
        // A second call finds target already null and throws, so a double unbind fails loudly
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any view is touched, so a repeat call is rejected even if the steps below
        // were cut short.
        this.target = null;

        // Nulling the activity's fields drops its references to the old layout's views. Activity
        // code that runs after unbind sees nulls, not stale views.
        target.actParent = null;
        target.actTitleText = null;
        target.actTypeText = null;
        target.back_img = null;
        target.bannerMainStack = null;
        target.centerParent = null;
        target.downImg = null;
        target.gameNewIcon = null;
        target.gameRankIcon = null;
        target.gameTypeImg = null;
        target.gameTypeParent = null;
        target.homeSearchEdit = null;
        target.hotListView = null;
        target.hotRecommendBtn = null;
        target.hotRecommendText = null;
        target.hotRecommendView = null;
        target.more_new_game_text = null;
        target.newListView = null;
        target.newRecommendBtn = null;
        target.newRecommendText = null;
        target.newRecommendUnreadText = null;
        target.newRecommendView = null;
        target.pullToRefreshScrollView = null;
        target.recommendListView = null;
        target.searchImg = null;
        target.topNewsText = null;
        // Listeners are removed through the saved views, because the activity fields are already
        // null here. Each listener captures target, so leaving it attached would keep the activity
        // reachable from the view.
        viewact_parent.setOnClickListener(null);
        viewact_parent = null;
        viewback_img.setOnClickListener(null);
        viewback_img = null;
        viewdown_img.setOnClickListener(null);
        viewdown_img = null;
        viewgame_new_icon.setOnClickListener(null);
        viewgame_new_icon = null;
        viewgame_rank_icon.setOnClickListener(null);
        viewgame_rank_icon = null;
        viewgame_type_img.setOnClickListener(null);
        viewgame_type_img = null;
        viewhome_search_edit.setOnClickListener(null);
        viewhome_search_edit = null;
        viewhot_recommend_btn.setOnClickListener(null);
        viewhot_recommend_btn = null;
        viewmore_new_game_text.setOnClickListener(null);
        viewmore_new_game_text = null;
        viewnew_recommend_btn.setOnClickListener(null);
        viewnew_recommend_btn = null;
        viewsearch_img.setOnClickListener(null);
        // After this last step the binding holds neither views nor a target.
        viewsearch_img = null;
    }
}
