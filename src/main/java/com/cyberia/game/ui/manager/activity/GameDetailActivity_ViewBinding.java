/*
 * Looks up 123 views by ID inside a GameDetailActivity's view tree, stores 122 of them in the
 * activity's fields, and routes clicks on 34 of them to the activity's single onViewClicked
 * method. The constructor does all of the binding in one pass, and any missing or wrongly typed
 * view stops that pass with an exception. The binding keeps the activity and each clickable view
 * in its own fields so that unbind can undo the work. unbind nulls every activity field and
 * detaches every listener, and it may run only once per binding. Every listener calls the same
 * handler, so that handler has to tell clicks apart by the ID of the view it receives.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.Djj_ListCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.interfaces.WhatLikeBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.main.activity.FeedbackActivity;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
import com.cyberia.game.ui.main.activity.GameAnswerActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.adapter.GridWhatLikeAdapter;
import com.cyberia.game.ui.main.adapter.integral.GameArticlesAdapter;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;
import ezy.ui.layout.LoadingLayout;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the views of GameDetailActivity (what the view-binding processor generates for it).
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, or null once unbind has run; unbind reads this to detect a second
     * call, so it is the only record of whether the binding is still live.
     */
    private GameDetailActivity target;
    /**
     * One field per clickable view, each holding the same View the constructor gave a listener.
     * unbind uses these fields to detach the listeners, because the activity's own fields are
     * nulled first and some clickable views have no activity field at all.
     */
    private View viewll_yy;
    private View viewll_xiazai;
    private View viewrl_back;
    private View viewll_activity;
    private View viewrl_lishihuodong;
    private View viewrl_backs;
    private View viewrl_searchs;
    private View viewll_gm;
    private View viewll_zdfl;
    private View viewrl_search;
    private View viewtext_zhankai;
    private View viewcomment_more;
    private View viewadd_comment_img;
    private View viewapply_fanli_btn;
    private View viewgold_hint_img;
    private View viewfeature_open_parent;
    private View viewfeature_close_parent;
    private View viewfeature_open_parent1;
    private View viewfeature_close_parent1;
    private View viewfeature_open_parent2;
    private View viewfeature_close_parent2;
    private View viewgrounp_qq_btn;
    private View viewgame_service_btn;
    private View viewgift_parent;
    private View viewkaifu_info_parent;
    private View viewkf_parent;
    private View viewgame_info_parent;
    private View viewtv_huanyihuan;
    private View viewrl_mylibao;
    private View viewgame_type_text;
    private View viewgame_rank_text;
    private View viewgame_new_text;
    private View viewimage_kefu;
    /**
     * Unlike the fields above it, this view has no matching field on the activity, so this field
     * is the only reference left for removing its listener in unbind.
     */
    private View viewgame_libao_parent;

    /**
     * Must run on the main thread, and source must already contain every ID listed below. Views
     * are bound strictly in the order written, so if any lookup or cast fails, the fields bound
     * before it stay set and all later ones stay null. The constructor then throws and no binding
     * object exists to call unbind on.
     */
    @UiThread
    public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
        // Stored first so that unbind can later tell a live binding from a cleared one; the
        // listeners below do not read this field.
        this.target = target;
        // Reused for every clickable view: it carries each found view from the lookup to the cast,
        // to the holder field, and to setOnClickListener.
        View view;
        // Looks up the view and casts it in one call. If the ID is missing from source or the view
        // is not a LinearLayout, ButterKnife throws IllegalStateException, and its message
        // includes the quoted description so the failing field can be identified.
        target.ll_xz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'll_xz'", LinearLayout.class);
        // Looks up the view without casting it so the same reference can take a listener. The
        // description names both the field and the click method, so a failure message points at
        // both uses.
        view = Utils.findRequiredView(source, R.id.ll_yy, "field 'll_yy' and method 'onViewClicked'");
        // The cast is checked here; a view of the wrong class raises IllegalStateException rather
        // than a bare ClassCastException.
        target.ll_yy = Utils.castView(view, R.id.ll_yy, "field 'll_yy'", LinearLayout.class);
        // Keeps an uncast reference so unbind can reach this view even after target.ll_yy has been
        // cleared.
        viewll_yy = view;
        // DebouncingOnClickListener drops a click while a shared static flag is off. The first
        // accepted click turns it off and posts a runnable to the main thread to turn it back on.
        // Example: if ll_yy and then rl_back are tapped before that runnable runs, only the ll_yy
        // click reaches onViewClicked, because the flag is shared across every listener in the
        // process.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the constructor parameter captured by this anonymous class, not
                // this.target. So nulling the binding's field in unbind does not cut the link;
                // only detaching the listener does.
                target.onViewClicked(p0);
            }
        });
        // Same lookup, cast, store and listen sequence as ll_yy. Since every handler forwards to
        // onViewClicked, adding a new clickable view here only works if onViewClicked also handles
        // its ID.
        view = Utils.findRequiredView(source, R.id.ll_xiazai, "field 'll_xiazai' and method 'onViewClicked'");
        target.ll_xiazai = Utils.castView(view, R.id.ll_xiazai, "field 'll_xiazai'", LinearLayout.class);
        viewll_xiazai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_back and rl_backs, bound further down, are separate IDs with separate fields and
        // holder entries. Both still end up in the same handler, which sees them apart only
        // through p0.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        viewrl_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast requires a LinearLayout in the layout; changing the XML element to another
        // ViewGroup breaks binding at this line even though the click handling would not care.
        view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'");
        target.ll_activity = Utils.castView(view, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
        viewll_activity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a RelativeLayout, so the layout element must be a RelativeLayout or a subclass
        // of it.
        view = Utils.findRequiredView(source, R.id.rl_lishihuodong, "field 'rl_lishihuodong' and method 'onViewClicked'");
        target.rl_lishihuodong = Utils.castView(view, R.id.rl_lishihuodong, "field 'rl_lishihuodong'", RelativeLayout.class);
        viewrl_lishihuodong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields with no listener; the binding holds no extra reference to them, and unbind
        // only nulls the activity field.
        target.tv_libaots = Utils.findRequiredViewAsType(source, R.id.tv_libaots, "field 'tv_libaots'", TextView.class);
        target.tv_kfts = Utils.findRequiredViewAsType(source, R.id.tv_kfts, "field 'tv_kfts'", TextView.class);
        // Typed as plain View, so any widget class in the layout under this ID passes the cast.
        target.vvvvv = Utils.findRequiredViewAsType(source, R.id.vvvvv, "field 'vvvvv'", View.class);
        // Another click target routed to onViewClicked; its holder field viewrl_backs is cleared
        // near the end of unbind.
        view = Utils.findRequiredView(source, R.id.rl_backs, "field 'rl_backs' and method 'onViewClicked'");
        target.rl_backs = Utils.castView(view, R.id.rl_backs, "field 'rl_backs'", RelativeLayout.class);
        viewrl_backs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_searchs and rl_search, bound later, are separate IDs, and each has its own listener
        // and holder field.
        view = Utils.findRequiredView(source, R.id.rl_searchs, "field 'rl_searchs' and method 'onViewClicked'");
        target.rl_searchs = Utils.castView(view, R.id.rl_searchs, "field 'rl_searchs'", RelativeLayout.class);
        viewrl_searchs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clickable LinearLayout; the listener is installed on the same object stored in
        // target.ll_gm.
        view = Utils.findRequiredView(source, R.id.ll_gm, "field 'll_gm' and method 'onViewClicked'");
        target.ll_gm = Utils.castView(view, R.id.ll_gm, "field 'll_gm'", LinearLayout.class);
        viewll_gm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_zdfl is clickable while ll_sdfl just after it is bound without a listener, so clicks
        // on ll_sdfl do not reach onViewClicked through this binding.
        view = Utils.findRequiredView(source, R.id.ll_zdfl, "field 'll_zdfl' and method 'onViewClicked'");
        target.ll_zdfl = Utils.castView(view, R.id.ll_zdfl, "field 'll_zdfl'", LinearLayout.class);
        viewll_zdfl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_sdfl and ll_sdfl are looked up only for the activity's use; no click wiring is set up
        // for either.
        target.tv_sdfl = Utils.findRequiredViewAsType(source, R.id.tv_sdfl, "field 'tv_sdfl'", TextView.class);
        target.ll_sdfl = Utils.findRequiredViewAsType(source, R.id.ll_sdfl, "field 'll_sdfl'", LinearLayout.class);
        // Registered like the others; a debounced click here can also suppress a near-simultaneous
        // click on rl_searchs because the debounce flag is shared.
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
        target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        viewrl_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Typed TextView, so a Button in the layout would also pass, since Button extends
        // TextView; a non-text widget would fail.
        target.bt_qingjiao = Utils.findRequiredViewAsType(source, R.id.bt_qingjiao, "field 'bt_qingjiao'", TextView.class);
        target.rel_zhankai = Utils.findRequiredViewAsType(source, R.id.rel_zhankai, "field 'rel_zhankai'", RelativeLayout.class);
        // text_zhankai is clickable while rel_zhankai on the line before is not, so only taps that
        // land on this TextView reach the handler.
        view = Utils.findRequiredView(source, R.id.text_zhankai, "field 'text_zhankai' and method 'onViewClicked'");
        target.text_zhankai = Utils.castView(view, R.id.text_zhankai, "field 'text_zhankai'", TextView.class);
        viewtext_zhankai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the next clickable view, all entries are field-only bindings that fill the
        // activity's fields in order.
        target.image_more = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'image_more'", ImageView.class);
        // The field name differs from the resource ID: target.appBar comes from R.id.appbar, so
        // renaming either side means updating this line and the description string.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
        // Another field whose name differs from its ID: aParent is bound from R.id.a_parent.
        target.aParent = Utils.findRequiredViewAsType(source, R.id.a_parent, "field 'aParent'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // gameActListView comes from R.id.game_activity_listview; a failure message will quote the
        // field name, not the ID.
        target.gameActListView = Utils.findRequiredViewAsType(source, R.id.game_activity_listview, "field 'gameActListView'", ListView.class);
        target.noCommentDataView = Utils.findRequiredViewAsType(source, R.id.no_comment_data_view, "field 'noCommentDataView'", LinearLayout.class);
        target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        // mVideoView comes from R.id.player and must be the library VideoView class or a subclass
        // of it; a different player widget under that ID fails the cast.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
        target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
        target.tradeNumText = Utils.findRequiredViewAsType(source, R.id.trade_num_text, "field 'tradeNumText'", TextView.class);
        // Clickable TextView stored as commentMore; its holder field is named after the ID, not
        // the field.
        view = Utils.findRequiredView(source, R.id.comment_more, "field 'commentMore' and method 'onViewClicked'");
        target.commentMore = Utils.castView(view, R.id.comment_more, "field 'commentMore'", TextView.class);
        viewcomment_more = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only bindings for the download widgets; none of them gets a listener here.
        target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
        target.down_img = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'down_img'", ImageView.class);
        target.downProgress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'downProgress'", ProgressBar.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        // The cast demands a LinearLayout for add_comment_img, whatever the field name suggests,
        // so the layout must keep that element type.
        view = Utils.findRequiredView(source, R.id.add_comment_img, "field 'addCommentImage' and method 'onViewClicked'");
        target.addCommentImage = Utils.castView(view, R.id.add_comment_img, "field 'addCommentImage'", LinearLayout.class);
        viewadd_comment_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only block; featureParent and fanliParent get no listener even though the open and
        // close views below do.
        target.ll_viptable = Utils.findRequiredViewAsType(source, R.id.ll_viptable, "field 'll_viptable'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
        target.featureParent = Utils.findRequiredViewAsType(source, R.id.feature_parent, "field 'featureParent'", LinearLayout.class);
        target.fanliParent = Utils.findRequiredViewAsType(source, R.id.fanli_parent, "field 'fanliParent'", LinearLayout.class);
        target.featureText = Utils.findRequiredViewAsType(source, R.id.feature_text, "field 'featureText'", TextView.class);
        target.fanliContentText = Utils.findRequiredViewAsType(source, R.id.fanli_content_text, "field 'fanliContentText'", TextView.class);
        // applyFanliBtn is cast as TextView, so the layout may use a TextView or any subclass such
        // as Button.
        view = Utils.findRequiredView(source, R.id.apply_fanli_btn, "field 'applyFanliBtn' and method 'onViewClicked'");
        target.applyFanliBtn = Utils.castView(view, R.id.apply_fanli_btn, "field 'applyFanliBtn'", TextView.class);
        viewapply_fanli_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // goldHintParent is not clickable, while goldHintImg inside the same group is, so only
        // taps on the image reach the handler.
        target.goldHintParent = Utils.findRequiredViewAsType(source, R.id.gold_hint_parent, "field 'goldHintParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gold_hint_img, "field 'goldHintImg' and method 'onViewClicked'");
        target.goldHintImg = Utils.castView(view, R.id.gold_hint_img, "field 'goldHintImg'", ImageView.class);
        viewgold_hint_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The first of three open and close pairs, each view registered on its own; onViewClicked
        // receives six distinct IDs from these pairs and must handle each one.
        view = Utils.findRequiredView(source, R.id.feature_open_parent, "field 'featureOpenParent' and method 'onViewClicked'");
        target.featureOpenParent = Utils.castView(view, R.id.feature_open_parent, "field 'featureOpenParent'", LinearLayout.class);
        viewfeature_open_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feature_close_parent, "field 'featureCloseParent' and method 'onViewClicked'");
        target.featureCloseParent = Utils.castView(view, R.id.feature_close_parent, "field 'featureCloseParent'", LinearLayout.class);
        viewfeature_close_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The second open and close pair, bound exactly like the first; all four views must be
        // LinearLayouts.
        view = Utils.findRequiredView(source, R.id.feature_open_parent1, "field 'featureOpenParent1' and method 'onViewClicked'");
        target.featureOpenParent1 = Utils.castView(view, R.id.feature_open_parent1, "field 'featureOpenParent1'", LinearLayout.class);
        viewfeature_open_parent1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feature_close_parent1, "field 'featureCloseParent1' and method 'onViewClicked'");
        target.featureCloseParent1 = Utils.castView(view, R.id.feature_close_parent1, "field 'featureCloseParent1'", LinearLayout.class);
        viewfeature_close_parent1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The third pair; its two holder fields are cleared in unbind in the same order they are
        // bound here.
        view = Utils.findRequiredView(source, R.id.feature_open_parent2, "field 'featureOpenParent2' and method 'onViewClicked'");
        target.featureOpenParent2 = Utils.castView(view, R.id.feature_open_parent2, "field 'featureOpenParent2'", LinearLayout.class);
        viewfeature_open_parent2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feature_close_parent2, "field 'featureCloseParent2' and method 'onViewClicked'");
        target.featureCloseParent2 = Utils.castView(view, R.id.feature_close_parent2, "field 'featureCloseParent2'", LinearLayout.class);
        viewfeature_close_parent2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only TextView; the button beside it is the clickable part.
        target.grpupQq = Utils.findRequiredViewAsType(source, R.id.grpup_qq, "field 'grpupQq'", TextView.class);
        // Cast as Button, which is stricter than TextView, so a plain TextView under grounp_qq_btn
        // would fail binding.
        view = Utils.findRequiredView(source, R.id.grounp_qq_btn, "field 'grounpQqBtn' and method 'onViewClicked'");
        target.grounpQqBtn = Utils.castView(view, R.id.grounp_qq_btn, "field 'grounpQqBtn'", Button.class);
        viewgrounp_qq_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gameServiceQq text is field-only; the clickable part is the LinearLayout bound next.
        target.gameServiceQq = Utils.findRequiredViewAsType(source, R.id.game_service_qq, "field 'gameServiceQq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.game_service_btn, "field 'gameServiceBtn' and method 'onViewClicked'");
        target.gameServiceBtn = Utils.castView(view, R.id.game_service_btn, "field 'gameServiceBtn'", LinearLayout.class);
        viewgame_service_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A run of field-only bindings; the list views here get adapters and listeners, if any,
        // from the activity rather than from this binding.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.commentListParent = Utils.findRequiredViewAsType(source, R.id.comment_list_parent, "field 'commentListParent'", LinearLayout.class);
        // Requires an ExpandableListView under comment_list_content_parent.
        target.commentListContentParent = Utils.findRequiredViewAsType(source, R.id.comment_list_content_parent, "field 'commentListContentParent'", ExpandableListView.class);
        // Requires the app's MyListView class, so a stock ListView under this ID fails the cast.
        target.giftListContentParent = Utils.findRequiredViewAsType(source, R.id.gift_list_content_parent, "field 'giftListContentParent'", MyListView.class);
        target.welfareParent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfareParent'", LinearLayout.class);
        target.introText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
        target.commentNumText = Utils.findRequiredViewAsType(source, R.id.comment_num_text, "field 'commentNumText'", TextView.class);
        // giftParent is clickable, but the gift list content bound just above is not.
        view = Utils.findRequiredView(source, R.id.gift_parent, "field 'giftParent' and method 'onViewClicked'");
        target.giftParent = Utils.castView(view, R.id.gift_parent, "field 'giftParent'", RelativeLayout.class);
        viewgift_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only text views; they carry no click wiring.
        target.giftText = Utils.findRequiredViewAsType(source, R.id.gift_text, "field 'giftText'", TextView.class);
        target.kaifuText = Utils.findRequiredViewAsType(source, R.id.kaifu_text, "field 'kaifuText'", TextView.class);
        target.kfText = Utils.findRequiredViewAsType(source, R.id.kf_text, "field 'kfText'", TextView.class);
        // kaifuInfoParent, kfParent and gameInfoParent are three separate click targets that all
        // feed the one handler.
        view = Utils.findRequiredView(source, R.id.kaifu_info_parent, "field 'kaifuInfoParent' and method 'onViewClicked'");
        target.kaifuInfoParent = Utils.castView(view, R.id.kaifu_info_parent, "field 'kaifuInfoParent'", RelativeLayout.class);
        viewkaifu_info_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clickable RelativeLayout, registered and later cleared like the others.
        view = Utils.findRequiredView(source, R.id.kf_parent, "field 'kfParent' and method 'onViewClicked'");
        target.kfParent = Utils.castView(view, R.id.kf_parent, "field 'kfParent'", RelativeLayout.class);
        viewkf_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the three adjacent clickable RelativeLayouts.
        view = Utils.findRequiredView(source, R.id.game_info_parent, "field 'gameInfoParent' and method 'onViewClicked'");
        target.gameInfoParent = Utils.castView(view, R.id.game_info_parent, "field 'gameInfoParent'", RelativeLayout.class);
        viewgame_info_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // chooseGift, chooseKaifu and chooseKf accept any View type; chooseActivity on the line
        // below is stricter and needs an ImageView.
        target.chooseGift = Utils.findRequiredViewAsType(source, R.id.choose_gift, "field 'chooseGift'", View.class);
        target.chooseKaifu = Utils.findRequiredViewAsType(source, R.id.choose_kaifu, "field 'chooseKaifu'", View.class);
        target.chooseKf = Utils.findRequiredViewAsType(source, R.id.choose_kf, "field 'chooseKf'", View.class);
        target.chooseActivity = Utils.findRequiredViewAsType(source, R.id.choose_activity, "field 'chooseActivity'", ImageView.class);
        // tradeListView must be the app's ExpandListView, while tradeListContentParent below needs
        // only a ListView.
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
        target.tradeListContentParent = Utils.findRequiredViewAsType(source, R.id.trade_list_content_parent, "field 'tradeListContentParent'", ListView.class);
        target.gameInroText = Utils.findRequiredViewAsType(source, R.id.game_inro_text, "field 'gameInroText'", TextView.class);
        target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
        target.gameIntroContentParent = Utils.findRequiredViewAsType(source, R.id.game_intro_content_parent, "field 'gameIntroContentParent'", LinearLayout.class);
        target.gameIntroContentText = Utils.findRequiredViewAsType(source, R.id.game_intro_content_text, "field 'gameIntroContentText'", TextView.class);
        // Field-only bindings; none of these views can trigger onViewClicked through this class.
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        target.gameKFListView = Utils.findRequiredViewAsType(source, R.id.game_kaifu_listview, "field 'gameKFListView'", ListView.class);
        target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
        target.activityText = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activityText'", TextView.class);
        // ll_waitLoading must be the library LoadingLayout class or a subclass of it.
        target.ll_waitLoading = Utils.findRequiredViewAsType(source, R.id.ll_waitLoading, "field 'll_waitLoading'", LoadingLayout.class);
        target.fullParentView = Utils.findRequiredViewAsType(source, R.id.full_parent_view, "field 'fullParentView'", RelativeLayout.class);
        // Bound as a RecyclerView; this class sets neither a layout manager nor an adapter on it.
        target.recyclerView_daijinjuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_daijinjuan, "field 'recyclerView_daijinjuan'", RecyclerView.class);
        target.tv_djj_zongjin = Utils.findRequiredViewAsType(source, R.id.tv_djj_zongjin, "field 'tv_djj_zongjin'", TextView.class);
        target.tv_jizhang = Utils.findRequiredViewAsType(source, R.id.tv_jizhang, "field 'tv_jizhang'", TextView.class);
        target.ll_djj = Utils.findRequiredViewAsType(source, R.id.ll_djj, "field 'll_djj'", LinearLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        // Must be the AndroidX NestedScrollView, not the framework ScrollView.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
        // GridView bound with no click or item listener.
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        // Clickable TextView, forwarded like the rest.
        view = Utils.findRequiredView(source, R.id.tv_huanyihuan, "field 'tv_huanyihuan' and method 'onViewClicked'");
        target.tv_huanyihuan = Utils.castView(view, R.id.tv_huanyihuan, "field 'tv_huanyihuan'", TextView.class);
        viewtv_huanyihuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // picsListView must be the app's HorizontalView class.
        target.picsListView = Utils.findRequiredViewAsType(source, R.id.picsListView, "field 'picsListView'", HorizontalView.class);
        // Field-only bindings for the text views and containers up to the next clickable view.
        target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
        target.tv_yytime = Utils.findRequiredViewAsType(source, R.id.tv_yytime, "field 'tv_yytime'", TextView.class);
        target.ll_fankui = Utils.findRequiredViewAsType(source, R.id.ll_fankui, "field 'll_fankui'", LinearLayout.class);
        target.disTag = Utils.findRequiredViewAsType(source, R.id.dis_tag, "field 'disTag'", TextView.class);
        target.disDisTag = Utils.findRequiredViewAsType(source, R.id.dis_dis_tag, "field 'disDisTag'", TextView.class);
        target.rl_leixing = Utils.findRequiredViewAsType(source, R.id.rl_leixing, "field 'rl_leixing'", RelativeLayout.class);
        // Clickable RelativeLayout bound into rl_mylibao.
        view = Utils.findRequiredView(source, R.id.rl_mylibao, "field 'rl_mylibao' and method 'onViewClicked'");
        target.rl_mylibao = Utils.castView(view, R.id.rl_mylibao, "field 'rl_mylibao'", RelativeLayout.class);
        viewrl_mylibao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only block of containers and text views; none is registered for clicks.
        target.tsjsParent = Utils.findRequiredViewAsType(source, R.id.tsjs_parent, "field 'tsjsParent'", LinearLayout.class);
        target.tv_rewshu = Utils.findRequiredViewAsType(source, R.id.tv_rewshu, "field 'tv_rewshu'", TextView.class);
        target.tv_tongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tv_tongji'", TextView.class);
        target.ll_libai_list = Utils.findRequiredViewAsType(source, R.id.ll_libai_list, "field 'll_libai_list'", LinearLayout.class);
        target.recommendParent = Utils.findRequiredViewAsType(source, R.id.recommend_parent, "field 'recommendParent'", RelativeLayout.class);
        target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommendTitle'", RelativeLayout.class);
        target.libao_nums_text = Utils.findRequiredViewAsType(source, R.id.libao_nums_text, "field 'libao_nums_text'", TextView.class);
        target.game_libao_text = Utils.findRequiredViewAsType(source, R.id.game_libao_text, "field 'game_libao_text'", TextView.class);
        // chooseGameInfo and choose_game_libao accept any View subclass.
        target.chooseGameInfo = Utils.findRequiredViewAsType(source, R.id.choose_game_info, "field 'chooseGameInfo'", View.class);
        target.choose_game_libao = Utils.findRequiredViewAsType(source, R.id.choose_game_libao, "field 'choose_game_libao'", View.class);
        // First of three clickable TextViews bound one after another; each needs its own case in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.game_type_text, "field 'game_type_text' and method 'onViewClicked'");
        target.game_type_text = Utils.castView(view, R.id.game_type_text, "field 'game_type_text'", TextView.class);
        viewgame_type_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The second of the three, bound the same way.
        view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'game_rank_text' and method 'onViewClicked'");
        target.game_rank_text = Utils.castView(view, R.id.game_rank_text, "field 'game_rank_text'", TextView.class);
        viewgame_rank_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The third; debouncing means a fast tap on one of these three can swallow a tap on
        // another.
        view = Utils.findRequiredView(source, R.id.game_new_text, "field 'game_new_text' and method 'onViewClicked'");
        target.game_new_text = Utils.castView(view, R.id.game_new_text, "field 'game_new_text'", TextView.class);
        viewgame_new_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three matching views below are bound as plain View, with no listener.
        target.game_type_view = Utils.findRequiredViewAsType(source, R.id.game_type_view, "field 'game_type_view'", View.class);
        target.game_rank_view = Utils.findRequiredViewAsType(source, R.id.game_rank_view, "field 'game_rank_view'", View.class);
        target.game_new_view = Utils.findRequiredViewAsType(source, R.id.game_new_view, "field 'game_new_view'", View.class);
        target.ll_gift_title = Utils.findRequiredViewAsType(source, R.id.ll_gift_title, "field 'll_gift_title'", LinearLayout.class);
        target.tv_huida = Utils.findRequiredViewAsType(source, R.id.tv_huida, "field 'tv_huida'", TextView.class);
        // Clickable ImageView; it is the last view that gets both a field and a listener.
        view = Utils.findRequiredView(source, R.id.image_kefu, "field 'image_kefu' and method 'onViewClicked'");
        target.image_kefu = Utils.castView(view, R.id.image_kefu, "field 'image_kefu'", ImageView.class);
        viewimage_kefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is wanted here, so the view is neither cast nor stored on the activity,
        // and any widget type under game_libao_parent is accepted.
        view = Utils.findRequiredView(source, R.id.game_libao_parent, "method 'onViewClicked'");
        // This holder field is the only reference the binding keeps for this view.
        viewgame_libao_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be nulled before the fields are cleared.
        GameDetailActivity target = this.target;
        // Example: calling unbind twice on the same binding finds target null the second time and
        // throws here, before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the loop of field clears, so a later call fails fast even if one of the
        // steps below threw.
        this.target = null;

        // Fields are cleared in the same order the constructor bound them; a field added to the
        // constructor needs a matching line here.
        target.ll_xz = null;
        target.ll_yy = null;
        target.ll_xiazai = null;
        target.rl_back = null;
        target.ll_activity = null;
        target.rl_lishihuodong = null;
        target.tv_libaots = null;
        target.tv_kfts = null;
        target.vvvvv = null;
        target.rl_backs = null;
        target.rl_searchs = null;
        target.ll_gm = null;
        target.ll_zdfl = null;
        target.tv_sdfl = null;
        target.ll_sdfl = null;
        target.rl_search = null;
        target.bt_qingjiao = null;
        target.rel_zhankai = null;
        target.text_zhankai = null;
        target.image_more = null;
        target.appBar = null;
        target.aParent = null;
        target.ll_bottom = null;
        target.gameActListView = null;
        target.noCommentDataView = null;
        target.loadProgress = null;
        target.iv_video = null;
        target.mVideoView = null;
        target.downBtn = null;
        target.tradeNumText = null;
        target.commentMore = null;
        target.downText = null;
        target.down_img = null;
        target.downProgress = null;
        target.tv_size = null;
        target.addCommentImage = null;
        target.ll_viptable = null;
        target.noDataView = null;
        target.featureParent = null;
        target.fanliParent = null;
        target.featureText = null;
        target.fanliContentText = null;
        target.applyFanliBtn = null;
        target.goldHintParent = null;
        target.goldHintImg = null;
        target.featureOpenParent = null;
        target.featureCloseParent = null;
        target.featureOpenParent1 = null;
        target.featureCloseParent1 = null;
        target.featureOpenParent2 = null;
        target.featureCloseParent2 = null;
        target.grpupQq = null;
        target.grounpQqBtn = null;
        target.gameServiceQq = null;
        target.gameServiceBtn = null;
        target.titleText = null;
        target.commentListParent = null;
        target.commentListContentParent = null;
        target.giftListContentParent = null;
        target.welfareParent = null;
        target.introText = null;
        target.commentNumText = null;
        target.giftParent = null;
        target.giftText = null;
        target.kaifuText = null;
        target.kfText = null;
        target.kaifuInfoParent = null;
        target.kfParent = null;
        target.gameInfoParent = null;
        target.chooseGift = null;
        target.chooseKaifu = null;
        target.chooseKf = null;
        target.chooseActivity = null;
        target.tradeListView = null;
        target.tradeListContentParent = null;
        target.gameInroText = null;
        target.gameIntro = null;
        target.gameIntroContentParent = null;
        target.gameIntroContentText = null;
        target.gameName = null;
        target.gameIcon = null;
        target.gameKFListView = null;
        target.actTitle = null;
        target.activityText = null;
        target.ll_waitLoading = null;
        target.fullParentView = null;
        target.recyclerView_daijinjuan = null;
        target.tv_djj_zongjin = null;
        target.tv_jizhang = null;
        target.ll_djj = null;
        target.ll_top = null;
        target.nestedScrollView = null;
        target.tv_vip_name = null;
        target.gridview = null;
        target.tv_huanyihuan = null;
        target.picsListView = null;
        target.tv_yy = null;
        target.tv_yytime = null;
        target.ll_fankui = null;
        target.disTag = null;
        target.disDisTag = null;
        target.rl_leixing = null;
        target.rl_mylibao = null;
        target.tsjsParent = null;
        target.tv_rewshu = null;
        target.tv_tongji = null;
        target.ll_libai_list = null;
        target.recommendParent = null;
        target.recommendTitle = null;
        target.libao_nums_text = null;
        target.game_libao_text = null;
        target.chooseGameInfo = null;
        target.choose_game_libao = null;
        target.game_type_text = null;
        target.game_rank_text = null;
        target.game_new_text = null;
        target.game_type_view = null;
        target.game_rank_view = null;
        target.game_new_view = null;
        target.ll_gift_title = null;
        target.tv_huida = null;
        // The last activity field; game_libao_parent has no field, so nothing is cleared for it in
        // this block.
        target.image_kefu = null;
        // Needed because each listener holds the activity through the captured constructor
        // parameter; without this the view would keep the activity reachable. Each holder field is
        // then nulled.
        viewll_yy.setOnClickListener(null);
        viewll_yy = null;
        viewll_xiazai.setOnClickListener(null);
        viewll_xiazai = null;
        viewrl_back.setOnClickListener(null);
        viewrl_back = null;
        viewll_activity.setOnClickListener(null);
        viewll_activity = null;
        viewrl_lishihuodong.setOnClickListener(null);
        viewrl_lishihuodong = null;
        viewrl_backs.setOnClickListener(null);
        viewrl_backs = null;
        viewrl_searchs.setOnClickListener(null);
        viewrl_searchs = null;
        viewll_gm.setOnClickListener(null);
        viewll_gm = null;
        viewll_zdfl.setOnClickListener(null);
        viewll_zdfl = null;
        viewrl_search.setOnClickListener(null);
        viewrl_search = null;
        viewtext_zhankai.setOnClickListener(null);
        viewtext_zhankai = null;
        viewcomment_more.setOnClickListener(null);
        viewcomment_more = null;
        viewadd_comment_img.setOnClickListener(null);
        viewadd_comment_img = null;
        viewapply_fanli_btn.setOnClickListener(null);
        viewapply_fanli_btn = null;
        viewgold_hint_img.setOnClickListener(null);
        viewgold_hint_img = null;
        viewfeature_open_parent.setOnClickListener(null);
        viewfeature_open_parent = null;
        viewfeature_close_parent.setOnClickListener(null);
        viewfeature_close_parent = null;
        viewfeature_open_parent1.setOnClickListener(null);
        viewfeature_open_parent1 = null;
        viewfeature_close_parent1.setOnClickListener(null);
        viewfeature_close_parent1 = null;
        viewfeature_open_parent2.setOnClickListener(null);
        viewfeature_open_parent2 = null;
        viewfeature_close_parent2.setOnClickListener(null);
        viewfeature_close_parent2 = null;
        viewgrounp_qq_btn.setOnClickListener(null);
        viewgrounp_qq_btn = null;
        viewgame_service_btn.setOnClickListener(null);
        viewgame_service_btn = null;
        viewgift_parent.setOnClickListener(null);
        viewgift_parent = null;
        viewkaifu_info_parent.setOnClickListener(null);
        viewkaifu_info_parent = null;
        viewkf_parent.setOnClickListener(null);
        viewkf_parent = null;
        viewgame_info_parent.setOnClickListener(null);
        viewgame_info_parent = null;
        viewtv_huanyihuan.setOnClickListener(null);
        viewtv_huanyihuan = null;
        viewrl_mylibao.setOnClickListener(null);
        viewrl_mylibao = null;
        viewgame_type_text.setOnClickListener(null);
        viewgame_type_text = null;
        viewgame_rank_text.setOnClickListener(null);
        viewgame_rank_text = null;
        viewgame_new_text.setOnClickListener(null);
        viewgame_new_text = null;
        viewimage_kefu.setOnClickListener(null);
        viewimage_kefu = null;
        // Detaches the listener-only view, whose reference exists solely in this binding's holder
        // field.
        viewgame_libao_parent.setOnClickListener(null);
        viewgame_libao_parent = null;
    }
}
