/*
 * Shows a vertically paged feed of game videos. Every entry of mList gets its own inflated page
 * view in mViews at the same index, with controls for likes, comments, sharing and game details,
 * plus a danmaku overlay that can be toggled. initView takes the list from SharedPreferences, or
 * from the first network page of 20 on a store build or when the cache is empty, and init then
 * builds all pages through getImageData, wires the pager and applies the saved overlay setting.
 * Swiping updates mCurrentItem and rebinds the like button; reaching the last page makes
 * getDouyinListData append the next page and re-inflate every view. String events posted through
 * EventBus arrive in onEventMainThread and drive likes and count refreshes from other screens.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.like.Like;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Fragment whose layout comes from getLayoutResource and whose setup starts in initView. Many view
 * fields below are shared between the page builders and the click handlers, so each one refers to
 * whichever page last assigned it rather than to a fixed page.
 */
public class VerticalVideoFragment extends BaseFragment {

    /**
     * Pager with one page per entry of mViews; getImageData creates its adapter, and
     * getDouyinListData later swaps in the rebuilt view list.
     */
    @BindView(R.id.verticalviewpager)
    VerticalViewPager mVerticalViewpager;
    /**
     * Like button of the page assigned last: the final item inflated by getImageData or
     * getDouyinListData, and then the current page once bindLikeButton runs. The fallback branch
     * of onEventMainThread toggles this field directly.
     */
    ShineButton likeShineButton;
    /**
     * Supplies the danmaku factory that loadData uses to create one scrolling item per comment.
     */
    DanmakuContext danmakuContext;
    /**
     * Toggles the danmaku overlay; its background drawable mirrors whether the overlay is shown.
     */
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Released on every page change and in onDestroy, where it is also set to null, so the null
     * checks elsewhere skip it after the fragment is destroyed.
     */
    @BindView(R.id.dv)
    DanmakuView mDanmakuView;
    /**
     * Gate for loadData's loop, which stops adding comments as soon as this is false;
     * onPageSelected clears it before releasing the overlay.
     */
    boolean danmakuActive;



    /**
     * 图片地址、视频地址
     */
    private List<GameInfo.GameListBean> mList = new ArrayList<>();
    /**
     * 滚动视图列表
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * 当前的位置
     */
    private int mCurrentItem;
    /**
     * 正在播放的位置
     */
    private int mPlayingPosition;

    /**
     * 适配器
     */
    private DouYinAdapter mDouYinAdapter;

    /**
     * Per-page views found by id. The build loops reassign them for every inflated item, so after
     * a build they point into the last page, not the visible one.
     */
    private TextView game_name;
    private TextView tv_dianzanshu;
    private TextView game_intro;
    private TextView label_text;
    private TextView intro_text;
    private TextView tv_ssc;
    private TextView dis_tag;
    private TextView tv_djj;
    private TextView tv_xiazainum;
    private RelativeLayout ll_dianzan;
    private RelativeLayout rl_gamexq;
    private TextView tv_fenxaingnum;
    private LinearLayout welfare_parent;//简介下的福利
    private TextView tv_pinlun;

    /**
     * Icon and cover of the page assigned last; startPlay and bindLikeButton point coverImage at
     * the current page again.
     */
    ImageView gameIcon;
    ImageView coverImage;
    private LinearLayout rl_down;
    private LinearLayout ll_pinglun;
    private LinearLayout ll_fenxaing;
    /**
     * Start page for the pager in getImageData, skipped only when it is -1; as an int field it
     * starts at 0.
     */
    private int position;

    private Like like;

    /**
     * Paging state for getDouyinListData, created by init with page 1 and size 20, and also handed
     * to the comment dialog together with the current index.
     */
    Pagination pagination;
    /**
     * Holds the comments from the last loadData response. It starts as an empty instance so the
     * first null check on its list does not dereference a null object.
     */
    CommentInfo commentInfo = new CommentInfo();


    /**
     * Layout resource id returned to BaseFragment; it holds the pager, the danmaku view and the
     * toggle button bound above.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_vertical_video;
    }

    /**
     * Chooses where the first list comes from and calls init only once mList is available, either
     * directly from the cache or later inside a network callback.
     */
    @Override
    public void initView() {
        // Any exception from registering, for example when this instance is already registered, is
        // ignored so that view setup continues.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        // When this check is true, the cache is not read at all: a fresh first page of 20 is
        // always fetched, written to the cache and then displayed.
        if (DataUtil.android_store_code(mContext)) {
            Pagination pagination = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
                @Override
                public void getCallBack(GameInfo gameInfo) {
                    SPUtils.setSharedObjectData(mContext, "sp_key_is_video", gameInfo.getGame_list());
                    mList = gameInfo.getGame_list();
                    init();
                }
            });
            // Returning here keeps the cache path below from also running and calling init a
            // second time.
            return;
        }
        // Reads the list cached under "sp_key_is_video" with an unchecked cast; it is null when
        // nothing has been stored yet.
        mList = (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_is_video");
        // A missing or empty cache falls back to the network, and init waits for the response so
        // getImageData has items to inflate.
        if (mList == null || mList.size() <= 0) {
            Pagination pagination = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
                @Override
                public void getCallBack(GameInfo gameInfo) {
                    SPUtils.setSharedObjectData(mContext, "sp_key_is_video", gameInfo.getGame_list());
                    mList = gameInfo.getGame_list();
                    init();
                }
            });
        } else {
            // A cache hit builds the pages at once from the stored list, without asking the server
            // for newer data.
            init();
        }

    }


    /**
     * Builds the pages, binds the like button of page 0 and applies the saved overlay setting.
     * getImageData must run before bindLikeButton, because bindLikeButton returns early while
     * mViews is empty.
     */
    private void init() {

        // Page size 20 is used for further pages, matching the initial load, so page 2 continues
        // directly from the first 20 items.
        pagination = new Pagination(1, 20);


        // Reset before the pages are built because bindLikeButton, startPlay and the click
        // handlers all index mViews and mList with it.
        mCurrentItem = 0;

        getImageData();
        bindLikeButton();

        if (mList != null) {
            mList.size();
        }
        //是否显示 弹幕 以及按钮
        boolean sp_key_is_danmaku_view = SPUtils.getSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);
        // The stored flag defaults to true, so the overlay shows unless the user has turned it
        // off. The background drawable is set to the same pair the click handler uses: danmux
        // while shown, danmuy while hidden.
        if (sp_key_is_danmaku_view) {
            if (mDanmakuView != null) {
                mDanmakuView.show();
                btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
            }
        } else {
            if (mDanmakuView != null) {
                mDanmakuView.hide();
                btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));
            }
        }

        // Each click flips the overlay, swaps the background drawable and saves the new state
        // under the same key read above, so the choice survives the next init. When mDanmakuView
        // is null, as after onDestroy, neither branch runs and the click does nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isShown is true only when the view and all of its ancestors are visible, so the
                // overlay counts as hidden here whenever any parent is hidden.
                if (mDanmakuView != null && mDanmakuView.isShown()) {
                    mDanmakuView.hide();
                    btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));
                    SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", false);
                } else if (mDanmakuView != null && mDanmakuView.isShown() == false) {
                    mDanmakuView.show();
                    btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
                    SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);
                }

            }
        });
    }


    /**
     * Builds a parser whose single override, b, returns a new, empty Danmakus instance.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus b() {
                return new Danmakus();
            }
        };
    }


    /**
     * Sends a like request for the given id and, once it returns, reloads the current page's
     * counts from the server through refreshCurrentCounts instead of adjusting them locally.
     */
    private void dianzan(String id) {
        DataRequestUtil.getInstance(mContext).likeVideo(id, new CommonCallBack() {
            @Override
            public void getCallBack() {
                refreshCurrentCounts();
            }
        });
    }


    /**
     * Fetches the comments for an id and queues each one as a right-to-left scrolling danmaku,
     * spaced 1500 ms apart from the overlay's current time.
     */
    private void loadData(String id) {

        // A single page of up to 500 comments is requested, so there is no further paging here.
        Pagination pagination = new Pagination(1, 500);
        DataRequestUtil.getInstance(getActivity()).getCommentList(id, pagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo1) {
                // Empties the previous list object before the reference is replaced, so any other
                // holder of that same list also sees it empty.
                if (commentInfo.getComment_list() != null) {
                    if (commentInfo.getComment_list().size() > 0) {
                        commentInfo.getComment_list().clear();
                    }
                }

                commentInfo = commentInfo1;

                // The size is read again on every pass; the loop ends early on a page change or
                // when the overlay or factory gives null.
                for (int i = 0; i < commentInfo.getComment_list().size(); i++) {

                    // onPageSelected sets the flag to false, so comments for a page the user has
                    // left stop being added.
                    if (danmakuActive == false) {
                        break;
                    }
                    BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                    String text = commentInfo.getComment_list().get(i).getContent();

                    // mDanmakuView becomes null in onDestroy; breaking here keeps the loop from
                    // adding to a view that is gone.
                    if (danmaku == null || mDanmakuView == null) {
                        break;
                    }
                    // Only the first 21 characters are kept: a 30-character comment shows indexes
                    // 0 to 20, and a comment of 21 characters or fewer is shown unchanged.
                    if (text.length() > 21) {
                        text = text.substring(0, 21);
                    }
                    danmaku.text = text;

                    danmaku.padding = 15;
                    danmaku.priority = 0;
                    // Staggers start times: item 0 starts now, item 3 at the current time plus
                    // 4500 ms, so comments enter one after another instead of all at once.
                    danmaku.setTime(mDanmakuView.getCurrentTime() + i * 1500);
                    danmaku.textSize = 35f;
                    danmaku.textColor = Color.WHITE;
                    danmaku.textShadowColor = Color.WHITE;
                    danmaku.borderColor = 0;
                    mDanmakuView.addDanmaku(danmaku);
                    // Logs every added item at error level together with the current thread's
                    // name.
                    Log.e("dasdsad", "run : " + i + "  当前线程：" + Thread.currentThread().getName());

                }
            }
        });

    }


    /**
     * Reloads the page of 20 that holds mCurrentItem and copies the comment, share and like counts
     * of that item onto its page view. Errors, including an index out of range, are swallowed.
     */
    private void refreshCurrentCounts() {
        // Captured so that the callback updates the page that was current when the request was
        // sent, even if the user swipes before it returns.
        final int item = mCurrentItem;
        // The page number and the index inside it come from the captured position; for item 45
        // that is page 45 / 20 + 1 = 3 and index 45 % 20 = 5, which is the 46th item overall.
        DataRequestUtil.getInstance(mContext).allGameVideoList("", new Pagination(item / 20 + 1, 20), new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                try {
                    View view = mViews.get(item);
                    TextView tv_pinlun = view.findViewById(R.id.tv_pinlun);
                    TextView tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
                    TextView tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
                    String game_comment_num = gameInfo.getGame_list().get(item % 20).getGame_comment_num();
                    String videoShareNum = gameInfo.getGame_list().get(item % 20).getVideoShareNum();
                    String videoLikeNum = gameInfo.getGame_list().get(item % 20).getVideoLikeNum();
                    // Each count is written as "0" when it is empty or "0". When the text is
                    // longer than four characters, as in "12345", it goes through
                    // StringUtil.getSingleDouble3 with a "w" suffix; otherwise, as with "9999", it
                    // is shown as received.
                    if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                        tv_pinlun.setText("0");
                    } else if (game_comment_num.length() > 4) {
                        tv_pinlun.setText(StringUtil.getSingleDouble3(game_comment_num) + "w");
                    } else {
                        tv_pinlun.setText(game_comment_num);
                    }
                    if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                        tv_fenxaingnum.setText("0");
                    } else if (videoShareNum.length() > 4) {
                        tv_fenxaingnum.setText(StringUtil.getSingleDouble3(videoShareNum) + "w");
                    } else {
                        tv_fenxaingnum.setText(videoShareNum);
                    }
                    if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                        tv_dianzanshu.setText("0");
                    } else if (videoLikeNum.length() > 4) {
                        tv_dianzanshu.setText(StringUtil.getSingleDouble3(videoLikeNum) + "w");
                    } else {
                        tv_dianzanshu.setText(videoLikeNum);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Binds the like button and count on the currently shown page. It must run again after every
     * page change, because getImageData and getDouyinListData leave these fields pointing at the
     * last page they inflated. Nothing is bound when mViews is empty.
     */
    private void bindLikeButton() {
        // Before any page exists, mViews.get would throw, so nothing is bound.
        if (mViews.isEmpty()) {
            return;
        }
        // mCurrentItem must be a valid index into mViews. It stays in range because mViews and the
        // pager share one list.
        View view = mViews.get(mCurrentItem);
        likeShineButton = view.findViewById(R.id.po_image0);
        ll_dianzan = view.findViewById(R.id.ll_dianzan);
        tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
        coverImage = view.findViewById(R.id.cover_img);

        // A fresh listener replaces the earlier one on this page each time it is bound. It reads
        // mCurrentItem at click time, not at bind time.
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking requires a login; otherwise the click only opens LoginActivity.
                if (DataUtil.isLogin(mContext)) {
                    try {
                        // The try only covers building and sending the request; the callback runs
                        // later, outside this try.
                        DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // Posts "zidian" on the EventBus; this class's own handler
                                // receives it and takes no action.
                                EventBus.getDefault().post("zidian");
                                // The count and liked flag come from the bean as first loaded and
                                // are never updated here, so the display is always computed from
                                // the server's original values. With a liked bean and "10",
                                // unchecking shows 9 and checking again shows 10. With an unliked
                                // bean and "10", checking shows 11 and unchecking shows 10.
                                String videoLikeNum = mList.get(mCurrentItem).getVideoLikeNum();
                                if (StringUtil.isEmpty(videoLikeNum)) {
                                    videoLikeNum = "0";
                                }
                                if (mList.get(mCurrentItem).isVideoIsLiked()) {
                                    if (likeShineButton.isChecked()) {
                                        likeShineButton.setCancel();
                                        likeShineButton.setChecked(false);

                                        tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) - 1));

                                    } else {
                                        likeShineButton.showAnim();
                                        likeShineButton.setChecked(true);
                                        tv_dianzanshu.setText(videoLikeNum);

                                    }

                                } else {
                                    if (likeShineButton.isChecked()) {
                                        likeShineButton.setCancel();
                                        likeShineButton.setChecked(false);

                                        tv_dianzanshu.setText(videoLikeNum);

                                    } else {
                                        likeShineButton.showAnim();
                                        likeShineButton.setChecked(true);
                                        tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) + 1));

                                    }
                                }

                            }
                        });
                    } catch (Exception e) {

                    }
                } else {


                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Records the current page as the playing position and looks up that page's container and
     * cover; it does nothing while mViews is empty.
     */
    private void startPlay() {
        if (mViews.size() > 0) {
            View view = mViews.get(mCurrentItem);
            FrameLayout container = view.findViewById(R.id.container);
            coverImage = view.findViewById(R.id.cover_img);

            // onPageScrollStateChanged compares this value with mCurrentItem.
            mPlayingPosition = mCurrentItem;
        }
    }

    /**
     * Formats a count: zero or negative becomes "0", values below 10000 are shown as they are, and
     * larger values are divided by 10000, rounded half-up to one decimal and given a "w" suffix.
     * For example, 12500 becomes 1.25, then 1.3, then "1.3w", and 100000 gives "10.0w".
     */
    private String toNumber(int num) {
        if (num <= 0) {
            return "0";
        } else if (num < 10000) {
            return num + "";
        } else {
            // Dividing by 10000.0 forces double division; integer division would drop the
            // fraction, turning 12500 into 1.
            BigDecimal bigDecimal = new BigDecimal(num / 10000.0);//注意在这里是用数字直接除以10000
            double d = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();//注意在这里是先四舍五入，然后再保留一位小数
            return d + "w";
        }
    }


    /**
     * Loads the next page and rebuilds the whole feed. Unlike getImageData, it formats counts with
     * toNumber and does not touch the adapter's creation, the start page or the page listener.
     */
    public void getDouyinListData() {
        // The page number goes up before the request and is not rolled back, so an empty or failed
        // response still moves the next call on to the following page. The first call after init
        // asks for page 2.
        pagination.page++;
        DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {

                List<GameInfo.GameListBean> list = gameInfo.getGame_list();
                // An empty or missing page leaves mList, mViews and the pager unchanged.
                if (list == null || list.size() == 0) {
                    return;
                }

                // The new items are appended, so mList keeps every page loaded so far in order.
                mList.addAll(list);

                // Every page is inflated again from the whole of mList, so earlier pages become
                // new view objects and their listeners and counts are set once more below.
                mViews.clear();


                for (GameInfo.GameListBean bean : mList) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_video_item, null);
                    coverImage = view.findViewById(R.id.cover_img);
                    gameIcon = view.findViewById(R.id.game_icon);
                    game_name = view.findViewById(R.id.game_name);
                    label_text = view.findViewById(R.id.label_text);
                    tv_ssc = view.findViewById(R.id.tv_ssc);
                    tv_djj = view.findViewById(R.id.tv_djj);
                    game_intro = view.findViewById(R.id.game_intro);
                    dis_tag = view.findViewById(R.id.dis_tag);
                    intro_text = view.findViewById(R.id.intro_text);
                    tv_xiazainum = view.findViewById(R.id.tv_xiazainum);
                    welfare_parent = view.findViewById(R.id.welfare_parent);
                    tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
                    tv_pinlun = view.findViewById(R.id.tv_pinlun);
                    tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
                    ll_dianzan = view.findViewById(R.id.ll_dianzan);
                    ll_pinglun = view.findViewById(R.id.ll_pinglun);
                    ll_fenxaing = view.findViewById(R.id.ll_fenxaing);
                    rl_gamexq = view.findViewById(R.id.rl_gamexq);
                    likeShineButton = view.findViewById(R.id.po_image0);
                    rl_down = view.findViewById(R.id.rl_down);

                    // Store builds get no game-detail click listener; other builds open
                    // GameDetailActivity for this bean. The visibility set in this block is then
                    // overwritten by the check that follows.
                    if (DataUtil.android_store_code(mContext)) {
                        rl_down.setVisibility(View.GONE);
                    } else {
                        rl_down.setVisibility(View.VISIBLE);
                        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                            rl_down.setVisibility(View.VISIBLE);
                        } else {
                            rl_down.setVisibility(View.GONE);
                        }
                        rl_gamexq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                GameDetailActivity.startAction(mContext, bean.getGame_id(), bean.getGame_name());
                            }
                        });
                    }
                    // Runs for every item after the block above, so the download area's final
                    // visibility depends only on IS_SHOW_DOWNLOAD_BTN: "1" shows it, and any other
                    // value hides it.
                    if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                        rl_down.setVisibility(View.VISIBLE);
                    } else {
                        rl_down.setVisibility(View.GONE);
                    }


                    if (likeShineButton != null) {
                        likeShineButton.init(getActivity());
                    }
                    if (bean.isVideoIsLiked()) {
                        likeShineButton.setChecked(true);

                    } else {
                        likeShineButton.setChecked(false);

                    }


                    // The icon falls back to the game_icon image and the cover to black while
                    // loading or when loading fails.
                    ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), gameIcon, bean.getGame_image().getThumb(), R.mipmap.game_icon);
                    ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), coverImage, bean.getVideo_img_url(), R.color.black);

                    game_name.setText(bean.getGame_name());

                    tv_dianzanshu.setText(bean.getVideoLikeNum());


                    // Each listener captures its own bean, so a page opens comments for its own
                    // game. The index passed along is mCurrentItem as it is when the user clicks.
                    ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            CommentBottomSheetDialogFragment commentBottomSheetDialogFragment = new CommentBottomSheetDialogFragment();

                            // Hands the dialog the shared pagination object itself, along with the
                            // comment topic id, name, comment count and current index.
                            commentBottomSheetDialogFragment.setDjjType(bean.getComment_topic_id(), bean.getGame_name(), bean.getGame_comment_num(), pagination, mCurrentItem);
                            commentBottomSheetDialogFragment.show(getChildFragmentManager(), "");
                        }
                    });

                    // Sharing requires a login. It opens WebViewActivity with the fixed argument
                    // 2, whichever game the page shows.
                    ll_fenxaing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (DataUtil.isLogin(mContext)) {

                                WebViewActivity.startAction(mContext, 2);

                            } else {
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        }
                    });

                    // All three counts share one try, so a value that Integer.parseInt rejects
                    // stops the remaining counts for this page and leaves their earlier text in
                    // place. For example, "12500" is shown as "1.3w".
                    try {
                        String game_comment_num = bean.getGame_comment_num();
                        String videoShareNum = bean.getVideoShareNum();
                        String videoLikeNum = bean.getVideoLikeNum();
                        if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                            tv_pinlun.setText("0");
                        } else {
                            int i = Integer.parseInt(game_comment_num);
                            tv_pinlun.setText(toNumber(i));
                        }
                        if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                            tv_fenxaingnum.setText("0");
                        } else {
                            int i = Integer.parseInt(videoShareNum);
                            tv_fenxaingnum.setText(toNumber(i));
                        }
                        if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                            tv_dianzanshu.setText("0");
                        } else {
                            int i = Integer.parseInt(videoLikeNum);
                            tv_dianzanshu.setText(toNumber(i));
                        }

                    } catch (Exception e) {

                    }
                    if (!StringUtil.isEmpty(bean.getLabel())) {

                        label_text.setText(bean.getLabel());
                        label_text.setVisibility(View.GONE);
                    } else {
                        label_text.setVisibility(View.GONE);
                    }

                    if ("direct".equals(bean.getUse_type())) {
                        tv_ssc.setVisibility(View.GONE);
                    } else {
                        tv_ssc.setVisibility(View.GONE);
                    }

                    if ("deduct".equals(bean.getUse_type())) {
                        tv_djj.setVisibility(View.GONE);
                    } else {
                        tv_djj.setVisibility(View.GONE);
                    }

                    // The intro line is the download number followed by a string resource, then
                    // the classify type. When the classify type is empty, the intro view is not
                    // set and keeps its layout text.
                    String game_classify = bean.getGame_classify_type();

                    if (!StringUtil.isEmpty(game_classify)) {
                        game_intro.setText((StringUtil.isEmpty(bean.getGame_download_num()) ? "" : (bean.getGame_download_num() + mContext.getString(R.string.yycxzd))) + game_classify);
                    }

                    // Types 2 and 3 show a discount tag of ten times the discount, so 0.5 is
                    // passed as "5.0" to StringUtil.getSingleDouble2 and followed by a string
                    // resource. A discount of exactly 1, and type 1, hide the tag; any other type
                    // leaves it untouched.
                    int game_species_type = bean.getGame_species_type();
                    switch (game_species_type) {
                        case 1:
                            dis_tag.setText("");
                            dis_tag.setVisibility(View.GONE);
                            break;
                        case 2:
                            if (bean.getDiscount() != 1f) {
                                dis_tag.setText(StringUtil.getSingleDouble2((bean.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                                dis_tag.setVisibility(View.VISIBLE);
                            } else {
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                            }

                            break;
                        case 3:
                            if (bean.getDiscount() != 1f) {
                                dis_tag.setText(StringUtil.getSingleDouble2((bean.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                                dis_tag.setVisibility(View.VISIBLE);
                            } else {
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                            }

                            break;
                        default:
                            break;

                    }
                    // A non-empty introduction is shown on its own. Without one, the welfare row
                    // is built from the game description.
                    String game_des = bean.getIntroduction();
                    if (!StringUtil.isEmpty(game_des)) {
                        intro_text.setText(game_des);
                        intro_text.setVisibility(View.VISIBLE);
                        welfare_parent.setVisibility(View.GONE);
                    } else {
                        welfare_parent.setVisibility(View.VISIBLE);
                        intro_text.setVisibility(View.GONE);//没有简介就显示游戏描述,游戏描述转成数组显示

                        String game_desc = bean.getGame_desc() == null ? "" : bean.getGame_desc();

                        // String.split takes a regular expression, so the plus sign is escaped to
                        // split on a literal "+": "A+B+C" gives three chips, while "A" gives a
                        // single element.
                        String split = "\\+";

                        String[] split1 = game_desc.split(split);

                        // Two or more pieces become one chip each. The first three get their own
                        // background drawables and the fourth onward all share one; every chip has
                        // white text.
                        if (split1 != null && split1.length > 1) {//加号分割后的福利描述
                            welfare_parent.removeAllViews();
                            for (int i = 0; i < split1.length; i++) {
                                TextView textView = new TextView(mContext);
                                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams
                                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                                linearParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                                textView.setLayoutParams(linearParams);
                                textView.setSingleLine(true);
                                // The size is 12 dp converted to pixels and applied in pixel
                                // units, so the text scales with screen density.
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                textView.setText(split1[i]);

                                if (i == 0) {
                                    textView.setBackgroundResource(R.drawable.text_yuan_huang);
                                    textView.setTextColor(Color.parseColor("#ffffff"));
                                } else if (i == 1) {
                                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                                    textView.setTextColor(Color.parseColor("#ffffff"));
                                } else if (i == 2) {
                                    textView.setBackgroundResource(R.drawable.text_yuan_lan);
                                    textView.setTextColor(Color.parseColor("#ffffff"));
                                } else {
                                    textView.setBackgroundResource(R.drawable.text_yuan_fhong);
                                    textView.setTextColor(Color.parseColor("#ffffff"));
                                }
                                welfare_parent.addView(textView);
                            }

                        } else if (!StringUtil.isEmpty(game_desc)) {

                            // A description with no "+" becomes one padded chip. Its background
                            // alpha is set to 40 out of 255, which makes it mostly transparent.
                            TextView textView = new TextView(mContext);
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams
                                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                            textView.setLayoutParams(linearParams);
                            textView.setSingleLine(true);
                            textView.setBackgroundResource(R.drawable.text_yuan_lv);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                            textView.setText(game_desc);
                            textView.setBackgroundResource(R.drawable.text_yuan_lv);
                            //设置背景颜色透明度
                            textView.getBackground().setAlpha(40);
                            // Old chips are removed first because the row is inflated fresh for
                            // each page but could otherwise hold chips added earlier.
                            welfare_parent.removeAllViews();
                            welfare_parent.addView(textView);
                        }

                    }
                    // Shows the Android size text from the game's size object.
                    tv_xiazainum.setText(bean.getGama_size().getAndroid_size());
                    mViews.add(view);
                }

                //设置适配器
                mDouYinAdapter.setmViews(mViews);
                // The adapter gets the new list and is told to refresh, and the pager redraws its
                // pages from the rebuilt views.
                mDouYinAdapter.notifyDataSetChanged();
                // The current page is a new view now: bind its like button again.
                bindLikeButton();


            }
        });

    }


    /**
     * Inflates one page per bean and appends it to mViews without clearing the list first, then
     * creates the adapter, sets the start page, installs the page listener and posts startPlay.
     * Counts here use the text-length rule, not toNumber.
     */
    public void getImageData() {

        // The loop has the same per-item steps as getDouyinListData, so a change to how one page
        // looks must be made in both places.
        for (GameInfo.GameListBean bean : mList) {


            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_video_item, null);
            coverImage = view.findViewById(R.id.cover_img);
            gameIcon = view.findViewById(R.id.game_icon);
            game_name = view.findViewById(R.id.game_name);
            label_text = view.findViewById(R.id.label_text);
            tv_ssc = view.findViewById(R.id.tv_ssc);
            tv_djj = view.findViewById(R.id.tv_djj);
            game_intro = view.findViewById(R.id.game_intro);
            dis_tag = view.findViewById(R.id.dis_tag);
            intro_text = view.findViewById(R.id.intro_text);
            tv_xiazainum = view.findViewById(R.id.tv_xiazainum);
            welfare_parent = view.findViewById(R.id.welfare_parent);
            tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
            tv_pinlun = view.findViewById(R.id.tv_pinlun);
            tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
            ll_dianzan = view.findViewById(R.id.ll_dianzan);
            ll_pinglun = view.findViewById(R.id.ll_pinglun);
            ll_fenxaing = view.findViewById(R.id.ll_fenxaing);
            rl_down = view.findViewById(R.id.rl_down);
            rl_gamexq = view.findViewById(R.id.rl_gamexq);
            likeShineButton = view.findViewById(R.id.po_image0);
            if (likeShineButton != null) {
                likeShineButton.init(getActivity());
            }

            if (bean.isVideoIsLiked()) {
                likeShineButton.setChecked(true);

            } else {
                likeShineButton.setChecked(false);

            }


            // As in getDouyinListData, the detail listener is only set on non-store builds, and
            // the check after this block decides the download area's final visibility.
            if (DataUtil.android_store_code(mContext)) {
                rl_down.setVisibility(View.GONE);

            } else {
                rl_down.setVisibility(View.VISIBLE);
                if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                    rl_down.setVisibility(View.VISIBLE);
                } else {
                    rl_down.setVisibility(View.GONE);
                }
                rl_gamexq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        GameDetailActivity.startAction(mContext, bean.getGame_id(), bean.getGame_name());
                    }
                });
            }

            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                rl_down.setVisibility(View.VISIBLE);
            } else {
                rl_down.setVisibility(View.GONE);
            }

            game_name.setText(bean.getGame_name());

            tv_dianzanshu.setText(bean.getVideoLikeNum());


            ll_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CommentBottomSheetDialogFragment commentBottomSheetDialogFragment = new CommentBottomSheetDialogFragment();

                    commentBottomSheetDialogFragment.setDjjType(bean.getComment_topic_id(), bean.getGame_name(), bean.getGame_comment_num(), pagination, mCurrentItem);
                    commentBottomSheetDialogFragment.show(getChildFragmentManager(), "");
                }
            });

            ll_fenxaing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (DataUtil.isLogin(mContext)) {

                        WebViewActivity.startAction(mContext, 2);

                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), coverImage, bean.getVideo_img_url(), R.color.black);
            ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), gameIcon, bean.getGame_image().getThumb(), R.mipmap.game_icon);
            game_name.setText(bean.getGame_name());
            tv_dianzanshu.setText(bean.getVideoLikeNum());
            // Counts use the text-length rule: "12345" has more than four characters and goes
            // through getSingleDouble3 with "w", while "9999" is shown unchanged.
            try {
                String game_comment_num = bean.getGame_comment_num();
                String videoShareNum = bean.getVideoShareNum();
                String videoLikeNum = bean.getVideoLikeNum();
                if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                    tv_pinlun.setText("0");
                } else if (game_comment_num.length() > 4) {
                    tv_pinlun.setText(StringUtil.getSingleDouble3(game_comment_num) + "w");
                } else {
                    tv_pinlun.setText(game_comment_num);
                }
                if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                    tv_fenxaingnum.setText("0");
                } else if (videoShareNum.length() > 4) {
                    tv_fenxaingnum.setText(StringUtil.getSingleDouble3(videoShareNum) + "w");
                } else {
                    tv_fenxaingnum.setText(videoShareNum);
                }
                if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                    tv_dianzanshu.setText("0");
                } else if (videoLikeNum.length() > 4) {
                    tv_dianzanshu.setText(StringUtil.getSingleDouble3(videoLikeNum) + "w");
                } else {
                    tv_dianzanshu.setText(videoLikeNum);
                }

            } catch (Exception e) {

            }
            if (!StringUtil.isEmpty(bean.getLabel())) {

                label_text.setText(bean.getLabel());
                label_text.setVisibility(View.GONE);
            } else {
                label_text.setVisibility(View.GONE);
            }

            if ("direct".equals(bean.getUse_type())) {
                tv_ssc.setVisibility(View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
            }

            if ("deduct".equals(bean.getUse_type())) {
                tv_djj.setVisibility(View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
            }

            String game_classify = bean.getGame_classify_type();

            if (!StringUtil.isEmpty(game_classify)) {
                game_intro.setText((StringUtil.isEmpty(bean.getGame_download_num()) ? "" : (bean.getGame_download_num() + mContext.getString(R.string.yycxzd))) + game_classify);
            }

            int game_species_type = bean.getGame_species_type();
            switch (game_species_type) {
                case 1:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    break;
                case 2:
                    if (bean.getDiscount() != 1f) {
                        dis_tag.setText(StringUtil.getSingleDouble2((bean.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }

                    break;
                case 3:
                    if (bean.getDiscount() != 1f) {
                        dis_tag.setText(StringUtil.getSingleDouble2((bean.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }

                    break;
                default:
                    break;

            }
            String game_des = bean.getIntroduction();
            if (!StringUtil.isEmpty(game_des)) {
                intro_text.setText(game_des);
                intro_text.setVisibility(View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
            } else {
                welfare_parent.setVisibility(View.VISIBLE);
                intro_text.setVisibility(View.GONE);//没有简介就显示游戏描述,游戏描述转成数组显示

                String game_desc = bean.getGame_desc() == null ? "" : bean.getGame_desc();

                String split = "\\+";

                String[] split1 = game_desc.split(split);

                // Same splitting as in getDouyinListData: a "+" in the description gives one
                // colored chip per piece, and no "+" gives a single translucent chip.
                if (split1 != null && split1.length > 1) {//加号分割后的福利描述
                    welfare_parent.removeAllViews();
                    for (int i = 0; i < split1.length; i++) {
                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        linearParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                        textView.setLayoutParams(linearParams);
                        textView.setSingleLine(true);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        textView.setText(split1[i]);

                        if (i == 0) {
                            textView.setBackgroundResource(R.drawable.text_yuan_huang);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        } else if (i == 1) {
                            textView.setBackgroundResource(R.drawable.text_yuan_lv);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        } else if (i == 2) {
                            textView.setBackgroundResource(R.drawable.text_yuan_lan);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            textView.setBackgroundResource(R.drawable.text_yuan_fhong);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        }
                        welfare_parent.addView(textView);
                    }

                } else if (!StringUtil.isEmpty(game_desc)) {

                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    textView.setLayoutParams(linearParams);
                    textView.setSingleLine(true);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(game_desc);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    //设置背景颜色透明度
                    textView.getBackground().setAlpha(40);
                    welfare_parent.removeAllViews();
                    welfare_parent.addView(textView);
                }

            }
            tv_xiazainum.setText(bean.getGama_size().getAndroid_size());
            mViews.add(view);
        }

        //设置适配器
        mDouYinAdapter = new DouYinAdapter(mViews);
        // The adapter holds the same mViews list that later rebuilds reuse, so the page indexes
        // match mList.
        mVerticalViewpager.setAdapter(mDouYinAdapter);
        //开始位置
        if (position != -1) {
            mVerticalViewpager.setCurrentItem(position);
        }

        // onPageSelected is where mCurrentItem changes after a swipe; all per-page state that
        // depends on it is refreshed there.
        mVerticalViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPlayingPosition == mCurrentItem) {
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Cleared before the overlay is released, so a loadData loop still running for the
                // previous page stops adding comments.
                danmakuActive = false;
                if (mDanmakuView != null) {
                    // The overlay is released on every page change, dropping the comments queued
                    // for the page the user has left.
                    mDanmakuView.release();
                }

                // Updated before bindLikeButton, which looks up the page at this index.
                mCurrentItem = position;


                bindLikeButton();
                // With 20 items, reaching index 19 starts a request for the next page. Landing on
                // the last index again before new items arrive starts another request, each with a
                // higher page number.
                if (mCurrentItem == mList.size() - 1) {

                    showShortToast("加载中，请稍后");
                    getDouyinListData();


                }
            }
        });

        // Posting defers startPlay until the pager has handled its queued work on the UI thread,
        // after the adapter and start page were set.
        mVerticalViewpager.post(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        });
    }


    /**
     * Unregisters from the EventBus and releases the overlay; the null assignment lets the null
     * checks in init's click handler and in loadData see that the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Checked because the overlay may already be null if this is reached more than once.
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    /**
     * EventBus 2 delivers String events to this method on the main thread. The string chooses the
     * action: a refresh after the comment dialog, a like from "DouYinController", nothing for
     * "zidian", and otherwise a like toggle for whichever item's id matches the string.
     */
    public void onEventMainThread(final String id) {

        // The comment dialog posts this string, and the current page's counts are reloaded from
        // the server.
        if ("CommentBottomSheetDialogFragment".equals(id)) {

            refreshCurrentCounts();
        } else if ("DouYinController".equals(id)) {
            // Without a login, this event only opens LoginActivity.
            if (DataUtil.isLogin(mContext)) {
                // Looks up the like button of the current page afresh, shadowing the field, so the
                // animation targets the visible page.
                View view = mViews.get(mCurrentItem);
                ShineButton likeShineButton = view.findViewById(R.id.po_image0);
                // Defaults to "0" when the count is empty; it is final so the callback can use it.
                final String b = StringUtil.isEmpty(mList.get(mCurrentItem).getVideoLikeNum()) ? "0" : mList.get(mCurrentItem).getVideoLikeNum();
                // Only an item the server marked as unliked whose button is still unchecked sends
                // a like. This event never unlikes, so a second event on the same page does
                // nothing.
                if (!mList.get(mCurrentItem).isVideoIsLiked()) {
                    if (likeShineButton.isChecked()) {

                    } else {
                        // The request uses the current item's id, and the button and count change
                        // only after the server answers.
                        DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {

                                // Posts "zidian", which this handler receives and ignores, as in
                                // bindLikeButton.
                                EventBus.getDefault().post("zidian");
                                likeShineButton.showAnim();
                                likeShineButton.setChecked(true);
                                // tv_dianzanshu is the field last bound by bindLikeButton, which is the
                                // current page's count.
                                tv_dianzanshu.setText(String.valueOf(Integer.parseInt(b) + 1));


                            }
                        });


                    }
                }
            } else {


                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if ("zidian".equals(id)) {


        } else {
            // Any other string is treated as an item id and compared with every item. The same
            // arithmetic as in bindLikeButton is applied, but to the likeShineButton and
            // tv_dianzanshu fields, which refer to the current page once bindLikeButton has run.
            try {
                // The loop does not stop at the first match: two items with the same id toggle the
                // same button twice, leaving it as it was. Errors such as unparsable counts are
                // swallowed by the try.
                for (int i = 0; i < mList.size(); i++) {
                    if (id.equals(mList.get(i).getMaiyou_gameid())) {
                        String videoLikeNum = mList.get(i).getVideoLikeNum();
                        if (mList.get(i).isVideoIsLiked()) {
                            if (likeShineButton.isChecked()) {
                                likeShineButton.setCancel();
                                likeShineButton.setChecked(false);

                                tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) - 1));

                            } else {
                                likeShineButton.showAnim();
                                likeShineButton.setChecked(true);
                                tv_dianzanshu.setText(videoLikeNum);

                            }

                        } else {
                            if (likeShineButton.isChecked()) {
                                likeShineButton.setCancel();
                                likeShineButton.setChecked(false);

                                tv_dianzanshu.setText(videoLikeNum);

                            } else {
                                likeShineButton.showAnim();
                                likeShineButton.setChecked(true);
                                tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) + 1));

                            }
                        }
                    }
                }

            } catch (Exception e) {

            }
        }

    }

    public void actqh(boolean isPlaying, int progress) {
    }

    /**
     * Pauses the overlay only when it exists and is prepared.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    /**
     * If mList is still null here, the first page is fetched and cached again. init is not called,
     * so no pages are built from this response.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mList == null) {
            Pagination pagination = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
                @Override
                public void getCallBack(GameInfo gameInfo) {
                    SPUtils.setSharedObjectData(mContext, "sp_key_is_video", gameInfo.getGame_list());
                    mList = gameInfo.getGame_list();
                }
            });

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
