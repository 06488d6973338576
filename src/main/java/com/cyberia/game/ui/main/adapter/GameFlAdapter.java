/*
 * Binds a list of GameInfo.GameListBean entries into game rows of a RecyclerView. Each row shows a
 * name, an icon, a category and size line, a label, either an introduction or welfare tags, a
 * discount tag, a rank tag, a server-opening grid and an optional inline ad banner. Callers fill
 * the list with addAllData or addData. The constructor flag and the setters (showBanner,
 * newRecommend, showRank, listMode, sourceType) change how rows are drawn, and data changes call
 * notifyDataSetChanged so that all rows are bound again. Banner candidates are read from static
 * lists held by HomePageBtDisFragment and HomePageNewH5Fragment, so those lists need data before
 * rows are bound for a banner to appear. Row taps go to a setOnItemClickListener callback
 * registered before binding, while banner taps start a browser, web view, game detail or news
 * detail screen from the adapter's Context.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * getItemViewType returns TYPE_GAME for each position, so onCreateViewHolder builds a GameHolder
 * and onBindViewHolder takes the game branch for every row.
 */
public class GameFlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GameInfo.GameListBean> modelList;

    /**
     * showBanner is set only through the two-argument constructor. newRecommend is changed by
     * setNewRecommend and decides whether divider_view shows.
     */
    boolean showBanner = false, newRecommend = false;
    boolean showRank = false;
    /**
     * listMode is set by addData(list, int). Binding checks only the value 44, which governs the
     * download area rl_xiazai.
     */
    int listMode = 0;
    /**
     * sourceType is set by addData(list, String). Only the value "new" lets a row's label_text
     * show.
     */
    String sourceType;
    private List<GameInfo.GameCateBean> gameCateBeans;
    /**
     * These row type codes are matched as the literals 0 and 1 in onBindViewHolder and
     * onCreateViewHolder.
     */
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_GAME = 0;

    /**
     * The position is ignored, and the result is 0 for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_GAME;
    }


    /**
     * The list starts empty and showBanner stays false, so no ad banner is shown when this
     * constructor is used.
     */
    public GameFlAdapter(Context context) {
        this.mContext = context;
        modelList = new ArrayList<>();
    }

    /**
     * With showBanner true, a row shows an ad banner when a matching ad is found for its position.
     */
    public GameFlAdapter(Context context, boolean showBanner) {
        this.mContext = context;
        this.showBanner = showBanner;
        modelList = new ArrayList<>();
    }

    /**
     * Replaces the contents: clearData empties the list first, then the entries are appended and
     * all rows are redrawn. addAll copies the element references into the adapter's own list, so
     * later changes to the caller's list itself do not appear.
     */
    public void addAllData(List<GameInfo.GameListBean> modelList) {
        clearData();
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list instead of replacing it. The new listMode applies to old and new
     * rows alike, because the full data-set refresh rebinds all of them.
     */
    public void addData(List<GameInfo.GameListBean> modelList, int listMode) {
        this.modelList.addAll(modelList);
        this.listMode = listMode;
        notifyDataSetChanged();
    }

    /**
     * Appends like the other addData, and sourceType then governs label visibility on every row
     * after the refresh.
     */
    public void addData(List<GameInfo.GameListBean> modelList, String sourceType) {
        this.modelList.addAll(modelList);
        this.sourceType = sourceType;
        notifyDataSetChanged();
    }

    public void clearData() {
        this.modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes by list index, and an index outside 0..size-1 throws IndexOutOfBoundsException.
     * After the full redraw, positions shift for later rows, and those positions drive banner
     * matching and rank numbers.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * The position is used as the id, so an item's id changes when rows before it are removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Fills a row from modelList in a fixed order: text and label, price-type tags, download area,
     * click, intro line, introduction or welfare tags, icon, divider and banner, rank tag,
     * discount tag, then server grid. Most steps set visibility in each branch they handle, so a
     * recycled holder does not keep its previous row's state.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                final GameInfo.GameListBean gameListBean = modelList.get(position);
                // The species type is read once here and later picks which static ad list the
                // banner step searches.
                int gameSpeciesType = gameListBean.getGame_species_type();
                ((GameHolder) holder).game_name.setText(gameListBean.getGame_name());
                ((GameHolder) holder).game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
                // The classify type becomes the first part of the game_intro line set further
                // down.
                String gameType = gameListBean.getGame_classify_type();

                if (!StringUtil.isEmpty(gameListBean.getLabel())) {
                    ((GameHolder) holder).label_text.setText(gameListBean.getLabel());
                    // Only a "new" source shows label_text; every other source hides it.
                    if ("new".equals(sourceType)) {
                        ((GameHolder) holder).label_text.setVisibility(View.VISIBLE);
                    } else {
                        ((GameHolder) holder).label_text.setVisibility(View.GONE);
                    }
                } else {
                    ((GameHolder) holder).label_text.setVisibility(View.GONE);
                }

                // The price-type tags tv_ssc and tv_djj both end up hidden whatever the use type
                // is.
                if ("direct".equals(gameListBean.getUse_type())) {
                    ((GameHolder) holder).tv_ssc.setVisibility(View.GONE);
                } else {
                    ((GameHolder) holder).tv_ssc.setVisibility(View.GONE);
                }
                if ("deduct".equals(gameListBean.getUse_type())) {
                    ((GameHolder) holder).tv_djj.setVisibility(View.GONE);
                } else {
                    ((GameHolder) holder).tv_djj.setVisibility(View.GONE);
                }
                // Only listMode 44 touches rl_xiazai. The AppConstant.IS_SHOW_DOWNLOAD_BTN check
                // then overrides the VISIBLE set first and shows the area only for "1". In any
                // other mode, rl_xiazai keeps whatever visibility the layout or an earlier bind
                // left.
                if (listMode == 44) {
                    ((GameHolder) holder).rl_xiazai.setVisibility(View.VISIBLE);

                    if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                        ((GameHolder) holder).rl_xiazai.setVisibility(View.VISIBLE);
                    } else {
                        ((GameHolder) holder).rl_xiazai.setVisibility(View.GONE);
                    }
                }

                // The listener is attached only when a callback was registered before this bind.
                // Registering one later does not reach a row until it is bound again.
                if(mOnItemClickListener != null) {
                    ((GameHolder) holder).game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // The callback gets the id, name, classify type and species type of
                            // the bean captured at bind time.
                            mOnItemClickListener.onItemClick(
                                    gameListBean.getGame_id(),
                                    gameListBean.getGame_name(),
                                    gameListBean.getGame_classify_type(),
                                    gameListBean.getGame_species_type());
                        }
                    });
                }

                // Species type 3 shows only the classify type. Other types add " · " and the
                // Android size, so type "RPG" with size "1.2G" gives "RPG · 1.2G". getGama_size()
                // is dereferenced here, so it must be non-null for those types.
                if (gameListBean.getGame_species_type() == 3) {
                    ((GameHolder) holder).game_intro.setText(gameType);
                } else {
                    ((GameHolder) holder).game_intro.setText(gameType + " · " +gameListBean.getGama_size().getAndroid_size() );
                }
                // A non-empty introduction takes the place of the welfare tags. Tags are built
                // from game_desc only when the introduction is empty.
                String introduction = gameListBean.getIntroduction();
                if (!StringUtil.isEmpty(introduction)) {
                    ((GameHolder) holder).intro_text.setText(introduction);
                    ((GameHolder) holder).intro_text.setVisibility(View.VISIBLE);
                    ((GameHolder) holder).welfare_parent.setVisibility(View.GONE);
                } else {
                    ((GameHolder) holder).welfare_parent.setVisibility(View.VISIBLE);
                    ((GameHolder) holder).intro_text.setVisibility(View.GONE);
                    String gameDesc = gameListBean.getGame_desc();
                    // The description is split on a literal "+"; a null description gives no tags.
                    // With "a+b+c" three tags are built, coloured in order color_ff5, color_ffa
                    // and color_00a; a fourth or later tag keeps the default text colour.
                    String[] split = gameDesc == null ? null : gameDesc.split("\\+");
                    // Two or more parts build coloured tags, and one part goes to the single-tag
                    // branch. For "a+", split drops the trailing empty string and gives one part,
                    // so the single tag shows "a+".
                    if (split != null && split.length > 1) {
                        ((GameHolder) holder).welfare_parent.removeAllViews();
                        int len = split.length;
                        for (int i = 0; i < len; i++) {
                            TextView textView = new TextView(mContext);
                            // 设置布局参数LayoutParams
                            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The padding is 3dp left and right and 1dp top and bottom, each
                            // converted to pixels.
                            textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                            // 右边距为2dp,其他为0
                            lparams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                            textView.setLayoutParams(lparams);
                            textView.setSingleLine(true);
                            // The size is passed in pixels from a 12dp conversion, so it follows
                            // screen density but not the user's font scale.
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                            textView.setText(split[i]);
                            if (i == 0) {
                                textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                            } else if (i == 1) {
                                textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                            } else if (i == 2) {
                                textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                            }
                            ((GameHolder) holder).welfare_parent.addView(textView);
                        }
                    } else {
                        // An empty description clears welfare_parent, so no tags from a recycled
                        // row remain visible.
                        if (!StringUtil.isEmpty(gameDesc)) {
                            // A description without "+" becomes one tag on the text_yuan_lv
                            // background, with 5dp by 3dp padding and an 11dp size given in
                            // pixels.
                            TextView textView = new TextView(mContext);
                            // 设置布局参数LayoutParams
                            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                            textView.setLayoutParams(lparams);
                            textView.setSingleLine(true);
                            textView.setBackgroundResource(R.drawable.text_yuan_lv);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                            textView.setText(gameDesc);
                            textView.setBackgroundResource(R.drawable.text_yuan_lv);
                            // An alpha of 40 out of 255 leaves the background about 16 percent
                            // opaque.
                            textView.getBackground().setAlpha(40);
                            ((GameHolder) holder).welfare_parent.removeAllViews();
                            ((GameHolder) holder).welfare_parent.addView(textView);
                        } else {
                            ((GameHolder) holder).welfare_parent.removeAllViews();
                        }
                    }
                }

                // The thumb URL of the game image is loaded with rounded corners, using
                // R.mipmap.game_icon as the placeholder. getGame_image() must not be null.
                ImageLoaderUtils.displayCorners(mContext, ((GameHolder) holder).game_icon, gameListBean.getGame_image().getThumb(), R.mipmap.game_icon);

                // Any exception in this block is caught and ignored, for example a
                // project_location that Integer.parseInt cannot read. The rank, discount and
                // server steps below still run for the row.
                try {
                    if (newRecommend) {
                        ((GameHolder) holder).divider_view.setVisibility(View.VISIBLE);
                    } else {
                        ((GameHolder) holder).divider_view.setVisibility(View.GONE);
                    }
                    // Species type 1 searches HomePageBtDisFragment.gameBannerInfoList, type 2 its
                    // gameDisBannerInfoList, and any other type
                    // HomePageNewH5Fragment.gameBannerInfoList. An ad matches when
                    // project_location equals this row's position and show_type is "2". The loop
                    // does not stop at a match, so the last match wins. For example, location "3"
                    // with show_type "2" attaches to the fourth row.
                    GameBannerInfo.AdListBean adListBean = null;
                    if (gameSpeciesType == 1) {
                        for (int j = 0; j < HomePageBtDisFragment.gameBannerInfoList.size(); j++) {
                            GameBannerInfo.AdListBean adListBean1 = HomePageBtDisFragment.gameBannerInfoList.get(j);
                            if (!StringUtil.isEmpty(adListBean1.getProject_location())) {
                                if (position == Integer.parseInt(adListBean1.getProject_location())) {
                                    if (!StringUtil.isEmpty(adListBean1.getShow_type()) && "2".equals(adListBean1.getShow_type())) {
                                        adListBean = adListBean1;
                                    }
                                }
                            }
                        }
                    } else if (gameSpeciesType == 2) {
                        // Same matching rules as above, applied to the second list of
                        // HomePageBtDisFragment.
                        for (int j = 0; j < HomePageBtDisFragment.gameDisBannerInfoList.size(); j++) {
                            GameBannerInfo.AdListBean adListBean1 = HomePageBtDisFragment.gameDisBannerInfoList.get(j);
                            if (!StringUtil.isEmpty(adListBean1.getProject_location())) {
                                if (position == Integer.parseInt(adListBean1.getProject_location())) {
                                    if (!StringUtil.isEmpty(adListBean1.getShow_type()) && "2".equals(adListBean1.getShow_type())) {
                                        adListBean = adListBean1;
                                    }
                                }
                            }
                        }
                    } else {
                        // Same matching rules, used for every species type other than 1 and 2.
                        for (int j = 0; j < HomePageNewH5Fragment.gameBannerInfoList.size(); j++) {
                            GameBannerInfo.AdListBean adListBean1 = HomePageNewH5Fragment.gameBannerInfoList.get(j);
                            if (!StringUtil.isEmpty(adListBean1.getProject_location())) {
                                if (position == Integer.parseInt(adListBean1.getProject_location())) {
                                    if (!StringUtil.isEmpty(adListBean1.getShow_type()) && "2".equals(adListBean1.getShow_type())) {
                                        adListBean = adListBean1;
                                    }
                                }
                            }
                        }
                    }
                    // A banner needs both showBanner and a matching ad. Otherwise banner_view is
                    // hidden, so a recycled row drops its old banner.
                    if (showBanner && adListBean != null) {
                        ((GameHolder) holder).banner_view.setVisibility(View.VISIBLE);
                        ((GameHolder) holder).banner_game_content.setText(adListBean.getAd_name());
                        // The ad thumb is loaded with R.mipmap.banner_photo as the placeholder and
                        // 115dp, converted to pixels, as the size argument.
                        ImageLoaderUtils.displayFITXY(mContext, ((GameHolder) holder).banner_game_icon, adListBean.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));
                        // The anonymous listener captures this final copy, because adListBean
                        // itself is reassigned inside the loops.
                        GameBannerInfo.AdListBean finalAdListBean = adListBean;
                        ((GameHolder) holder).banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                //1.外部浏览器网页；2.内部浏览器网页；3.游戏详情；4.资讯详情
                                String link_route = finalAdListBean.getLink_info().getLink_route();
                                // The route string is first mapped to a code from 0 to 3, and the
                                // second switch acts on that code.
                                int position = -1;
                                // A null link_route is treated as an unknown route. An unknown
                                // route keeps position -1, so the click does nothing.
                                switch (link_route == null ? "" : link_route) {
                                    case "outer_web":
                                        position = 0;
                                        break;
                                    case "inner_web":
                                        position = 1;
                                        break;
                                    case "game_info":
                                        position = 2;
                                        break;
                                    case "news_info":
                                        position = 3;
                                        break;
                                }
                                switch (position) {
                                    case 0:
                                        // outer_web hands link_value to the system as an
                                        // ACTION_VIEW URI, so whichever app handles it opens the
                                        // link.
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(finalAdListBean.getLink_info().getLink_value()));
                                        mContext.startActivity(intent);
                                        break;
                                    case 1:
                                        // inner_web needs a logged-in user. Otherwise the login
                                        // screen opens instead of the ad page.
                                        if (DataUtil.isLogin(mContext)) {
                                            AdWebViewActivity.startAction(mContext, finalAdListBean.getLink_info().getLink_value());
                                        } else {
                                            LoginActivity.startAction(mContext);
                                        }
                                        break;
                                    case 2:
                                        // game_info passes link_value and the ad name to the game
                                        // detail screen.
                                        GameDetailActivity.startAction(mContext, finalAdListBean.getLink_info().getLink_value(), finalAdListBean.getAd_name());
                                        break;
                                    case 3:
                                        // news_info turns link_value into a string by
                                        // concatenation, so a null value becomes "null". It then
                                        // adds two empty strings and fixed flags.
                                        NewsDetailActivity.startAction(mContext, "" + finalAdListBean.getLink_info().getLink_value(), "", "", true, false);
                                        break;
                                }
                            }
                        });
                    } else {
                        ((GameHolder) holder).banner_view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                // Rank tags need showRank and a position from 0 to 49. The number is offset by 4,
                // so position 0 shows "NO.4" and position 49 shows "NO.53".
                if (showRank && position < 50) {
                    String value = "NO." + (position + 4);
                    SpannableString spannableInfo = new SpannableString(value);
                    //设置文本样式：改变字体颜色为灰色
                    ForegroundColorSpan rankSpan = new ForegroundColorSpan(Color.parseColor("#676767"));
                    // The span starts at index 2, so in "NO.4" the colour covers ".4" while "NO"
                    // keeps the TextView's own colour.
                    spannableInfo.setSpan(rankSpan, 2, spannableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((GameHolder) holder).rank_tag_text.setVisibility(View.VISIBLE);
                    ((GameHolder) holder).rank_tag_text.setText(spannableInfo);

                } else {
                    ((GameHolder) holder).rank_tag_text.setVisibility(View.GONE);
                }
                // The species type is read again here to choose how dis_tag is shown.
                int game_species_type = gameListBean.getGame_species_type();
                // Species type 1 never shows a discount. For types 2 and 3, a discount other than
                // 1 is multiplied by 10 for display, e.g. 0.65 becomes "6.5" plus the yyzhe
                // string. Any other type hides dis_tag.
                switch (game_species_type) {
                    case 1:
                        ((GameHolder) holder).dis_tag.setText("");
                        ((GameHolder) holder).dis_tag.setVisibility(View.GONE);
                        break;
                    case 2:
                        // The discount is compared exactly with 1, and a value of exactly 1 hides
                        // the tag.
                        if (gameListBean.getDiscount() != 1) {
                            ((GameHolder) holder).dis_tag.setText(StringUtil.getSingleDouble2((gameListBean.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                            ((GameHolder) holder).dis_tag.setVisibility(View.VISIBLE);
                        } else {
                            ((GameHolder) holder).dis_tag.setText("");
                            ((GameHolder) holder).dis_tag.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        if (gameListBean.getDiscount() != 1) {
                            ((GameHolder) holder).dis_tag.setText(StringUtil.getSingleDouble2((gameListBean.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                            ((GameHolder) holder).dis_tag.setVisibility(View.VISIBLE);
                        } else {
                            ((GameHolder) holder).dis_tag.setText("");
                            ((GameHolder) holder).dis_tag.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        ((GameHolder) holder).dis_tag.setText("");
                        ((GameHolder) holder).dis_tag.setVisibility(View.GONE);
                        break;
                }
                // A non-empty server list gets a fresh GameKfAdapter on each bind, and a null or
                // empty list hides the grid.
                List<GameInfo.KaifuListBean> kaifuListBeans = gameListBean.getKaifu_list();
                if (kaifuListBeans != null && kaifuListBeans.size() > 0) {
                    ((GameHolder) holder).kfGridView.setVisibility(View.VISIBLE);
                    GameKfAdapter gameKfAdapter = new GameKfAdapter(mContext);
                    gameKfAdapter.addAllData(kaifuListBeans);
                    ((GameHolder) holder).kfGridView.setAdapter(gameKfAdapter);
                } else {
                    ((GameHolder) holder).kfGridView.setVisibility(View.GONE);
                }

                break;
            // A handpick row gets a vertical list with a new HandPickAdapter, and no data is
            // passed to that adapter here.
            case 1:
                HandpickHolder handpickHolder = (HandpickHolder) holder;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                handpickHolder.recyclerview.setLayoutManager(linearLayoutManager);
                HandPickAdapter gameH5ClassAdapter = new HandPickAdapter(mContext);
                handpickHolder.recyclerview.setAdapter(gameH5ClassAdapter);
                break;

        }

    }


    /**
     * Type 0 inflates item_flgames into a GameHolder and type 1 inflates item_jingxuan into a
     * HandpickHolder. Any other code leaves the holder null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        RecyclerView.ViewHolder holder = null;
        if (type == 0) {
            View playView = LayoutInflater.from(mContext).inflate(R.layout.item_flgames, null);
            holder = new GameHolder(playView);
        } else if (type == 1) {
            View handpickView = LayoutInflater.from(mContext).inflate(R.layout.item_jingxuan, null);
            holder = new HandpickHolder(handpickView);
        }
        return holder;
    }

    /**
     * Only calls the base class and does nothing more on attach.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Looks up the item_flgames views once per holder so that binding does no lookups. The view
     * with id kaifu_grid is stored as kfGridView.
     */
    public class GameHolder extends RecyclerView.ViewHolder {
        private TextView tv_ssc;
        private TextView tv_ssc1;
        private TextView tv_djj;
        private TextView game_name;
        private TextView label_text;
        private TextView rank_tag_text;
        private View divider_view;
        private TextView game_intro;
        private LinearLayout game_comment_num_parent;
        private RelativeLayout rl_xiazai;
        private TextView game_comment_num;
        private ImageView game_icon;
        private LinearLayout welfare_parent;
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private TextView dis_tag;
        private ImageView banner_game_icon;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private MyGridView kfGridView;

        /**
         * A view found under an id but of another type makes its cast throw ClassCastException. A
         * missing id yields null, and the bind step that uses that view then throws.
         */
        public GameHolder(@NonNull View itemView) {
            super(itemView);
            tv_ssc = itemView.findViewById(R.id.tv_ssc);
            tv_ssc1 = itemView.findViewById(R.id.tv_ssc1);
            tv_djj = itemView.findViewById(R.id.tv_djj);
            game_name = itemView.findViewById(R.id.game_name);
            label_text = itemView.findViewById(R.id.label_text);
            rank_tag_text = itemView.findViewById(R.id.rank_tag_text);
            divider_view = itemView.findViewById(R.id.divider_view);
            game_intro = itemView.findViewById(R.id.game_intro);
            game_comment_num = itemView.findViewById(R.id.game_comment_num);
            game_icon = itemView.findViewById(R.id.game_icon);
            welfare_parent = itemView.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) itemView.findViewById(R.id.game_comment_num_parent);
            banner_view = (LinearLayout) itemView.findViewById(R.id.banner_view);
            banner_game_content = (TextView) itemView.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) itemView.findViewById(R.id.banner_game_icon);
            dis_tag = (TextView) itemView.findViewById(R.id.dis_tag);
            intro_text = (TextView) itemView.findViewById(R.id.intro_text);
            game_top_parent = (LinearLayout) itemView.findViewById(R.id.game_top_parent);
            kfGridView = (MyGridView) itemView.findViewById(R.id.kaifu_grid);
            rl_xiazai = (RelativeLayout) itemView.findViewById(R.id.rl_xiazai);
        }
    }


    /**
     * Holds the item_jingxuan views, and only recyclerview is used during binding.
     */
    public class HandpickHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_rm;
        private TextView tv_rm_name;
        private RecyclerView recyclerview;

        public HandpickHolder(@NonNull View itemView) {
            super(itemView);
            rl_rm = (RelativeLayout) itemView.findViewById(R.id.rl_rm);
            tv_rm_name = (TextView) itemView.findViewById(R.id.tv_rm_name);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        }
    }


    /**
     * Stays null until setOnItemClickLitener is called. onBindViewHolder checks it before
     * attaching a row click.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface setOnItemClickListener {
        /**
         * gameTag receives the classify type string, and gameSpeciesType the species type number.
         */
        void onItemClick(String gameId, String gameName, String gameTag, int gameSpeciesType);
    }

    /**
     * Only stores the callback. Rows already bound keep their old listener, or none, until they
     * are bound again.
     */
    public void setOnItemClickLitener(setOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Does not refresh any rows, so the divider changes on the next bind, such as after addData or
     * notifyDataSetChanged.
     */
    public void setNewRecommend(boolean newRecommend) {
        this.newRecommend = newRecommend;
    }


    /**
     * Like setNewRecommend, only stores the flag, so rank tags appear or vanish when rows are next
     * bound.
     */
    public void setRank(boolean rank) {
        this.showRank = rank;
    }

}
