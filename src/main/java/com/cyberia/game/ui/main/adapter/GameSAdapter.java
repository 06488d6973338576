/*
 * Binds a list of games to rows in a list view and drives each row's download button through the
 * OkGo/OkDownload download queue. Rows use one of two layouts, picked by game species type. Each
 * row shows name, category and size, an intro or a set of coloured tag chips, an icon, a rank
 * badge, a discount tag, a server grid, and an optional inline ad banner taken from static lists
 * on two home fragments. For species other than 3, a row is matched to a restored DownloadTask
 * whose tag equals the game id; a ListDownloadListener then repaints that row's Holder as progress
 * arrives. updateData must run before download buttons bind: until then taskList is null, and the
 * catch around the download block skips wiring the button. Species 3 rows open a web game instead
 * of downloading.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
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
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.widget.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameSAdapter extends BaseAdapter {


    /**
     * Filter codes for updateData, choosing which DownloadManager records to restore: all,
     * finished only, or still downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * When false, the inline ad banner is never shown, even if a banner entry matches the row
     * position.
     */
    boolean showBanner = false;
    /**
     * Set through setNewRecommend and read on the next bind. Nothing calls notifyDataSetChanged,
     * so rows already on screen keep their old divider until rebound.
     */
    boolean showDivider = false;
    /**
     * Set through setRank. When true, ranks start at 4 and have no medal icons; when false, the
     * first three rows get medal images.
     */
    boolean rankMode = false;
    /**
     * Set only by addData(list, type). The value 44 makes getView apply the download-area
     * visibility rule to rl_xiazai.
     */
    int sourceType = 0;


    /**
     * Backs getCount and getItem; positions passed to getView index into this list.
     */
    private List<GameInfo.GameListBean> modelList;
    /**
     * Null until updateData runs; getView searches it linearly for a task whose tag equals the
     * row's game id.
     */
    private List<DownloadTask> taskList;
    /**
     * Last filter passed to updateData. Holder.refresh and ListDownloadListener.onFinish reuse it
     * to reload the same task set.
     */
    private int type;


    public GameSAdapter(Context context, boolean showBanner) {
        super(context);
        this.showBanner = showBanner;
        modelList = new ArrayList<>();
    }

    public GameSAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /**
     * Tasks are created with the game id as their OkDownload tag, so this value is compared with
     * game ids to find a row's task and is the key used when unregistering listeners.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Replaces both slash kinds so a game name cannot create subdirectories, e.g. "A/B" becomes
     * "A_B.apk". String.valueOf turns a null name into "null.apk" instead of throwing.
     */
    private static String apkFileName(String gameName) {
        return String.valueOf(gameName).replace('/', '_').replace('\\', '_') + ".apk";
    }


    /**
     * Replaces the whole list: clearData empties both lists and notifies, then the new items are
     * added and the list notifies again.
     */
    public void addAllData(List<GameInfo.GameListBean> data) {
        clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so paging can keep adding rows; sourceType is left as it was.
     */
    public void addData(List<GameInfo.GameListBean> mdatas) {
        modelList.addAll(mdatas);
        notifyDataSetChanged();
    }

    /**
     * Clears the base adapter's data as well as modelList so both stay in step.
     */
    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Species 2 rows use item_dis_games and everything else uses item_games. Mapping them to 0 and
     * 1, within getViewTypeCount's 2, makes the list only recycle a view into a row of the same
     * layout, which the Holder cast in getView relies on.
     */
    @Override
    public int getItemViewType(int position) {
        return modelList.get(position).getGame_species_type() == 2 ? 1 : 0;
    }

    public void setNewRecommend(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setRank(boolean rankMode) {
        this.rankMode = rankMode;
    }

    /**
     * Binds one row in a fixed order: text fields, intro or chips, icon, download or play button,
     * divider and banner, rank badge, discount tag, server grid. Every branch sets visibility or
     * text explicitly because recycled views keep whatever the previous row left on them.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;

        GameInfo.GameListBean gameBean = modelList.get(position);

        final GameInfo.GameListBean finalGameBean1 = gameBean;
        // A one-element array so the anonymous click listener can replace the task that was
        // captured when the row was bound, e.g. creating it on the first click.
        final DownloadTask[] task = {null};

        int game_species = gameBean.getGame_species_type();

        // Views are inflated only when none is recycled. The Holder stored as the view tag avoids
        // repeated findViewById calls on later binds.
        if (convertView == null) {
            holder = new Holder();
            if (game_species == 2) {
                convertView = layoutInflater.inflate(R.layout.item_dis_games, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_games, null);
            }
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.game_name.setText(gameBean.getGame_name());

        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String classify_name = gameBean.getGame_classify_type();
        //活动标签
        if (!StringUtil.isEmpty(gameBean.getLabel())) {
            holder.label_text.setText(gameBean.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }

        //使用类型
        if ("direct".equals(gameBean.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }
        if ("deduct".equals(gameBean.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }


        // Only for sourceType 44: rl_xiazai is first shown and then hidden again unless the
        // configuration flag is "1". For other source types, its visibility comes from the layout
        // or the recycled view.
        if (sourceType == 44) {
            holder.rl_xiazai.setVisibility(View.VISIBLE);
            //是否显示下载按钮由配置决定
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                holder.rl_xiazai.setVisibility(View.VISIBLE);
            } else {
                holder.rl_xiazai.setVisibility(View.GONE);
            }
        }


        // A row tap sends an analytics event with the user and game fields, then opens the game
        // detail screen by id and name.
        holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //umeng统计
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("game_species_type1", String.valueOf(finalGameBean1.getGame_species_type()));
                map.put("game_classify_names", finalGameBean1.getGame_classify_type());
                map.put("gameName", finalGameBean1.getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickGameInTheList", map);

                GameDetailActivity.startAction(mContext, finalGameBean1.getGame_id(), finalGameBean1.getGame_name());
            }
        });

        int game_species_type = gameBean.getGame_species_type();

        String gameInfo = "";
        if (!StringUtil.isEmpty(gameBean.getGame_download_num())) {
            gameInfo = gameBean.getGame_download_num() + mContext.getString(R.string.yycxzd);
        }
        gameInfo = gameInfo + classify_name;

        holder.game_intro.setText(gameInfo);

        // Species 3 shows only the category. Others append the Android package size, e.g. category
        // "RPG" and size "500M" give "RPG · 500M". This text replaces the value set just above.
        if (gameBean.getGame_species_type() == 3) {
            holder.game_intro.setText(classify_name);
        } else {
            holder.game_intro.setText(classify_name + " · " + gameBean.getGama_size().getAndroid_size());
        }

        String intro = gameBean.getIntroduction();

        // A non-empty introduction hides the chip row. Otherwise the chips are built from
        // game_desc and the intro text is hidden.
        if (!StringUtil.isEmpty(intro)) {
            holder.intro_text.setText(intro);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String game_desc = gameBean.getGame_desc();
            // split takes a regular expression, so "+" is escaped to split on a literal plus, e.g.
            // "VIP+Gift+Coins" gives three parts.
            String[] strings = game_desc == null ? null : game_desc.split("\\+");

            // Two or more parts become separate chips. A single part, which also covers a desc
            // with no "+", takes the single-chip branch below.
            if (strings != null && strings.length > 1) {
                // Recycled rows still hold chips from their previous game, so these are removed
                // before adding new ones.
                holder.welfare_parent.removeAllViews();
                for (int i = 0, len = strings.length; i < len; i++) {
                    TextView msgView = new TextView(mContext);
                    LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    msgView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    vlp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    msgView.setLayoutParams(vlp);
                    msgView.setSingleLine(true);
                    msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    msgView.setText(strings[i]);
                    // Colours go by index: the first three chips get distinct colours and any
                    // fourth or later chip shares color_10.
                    if (i == 0) {
                        msgView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        msgView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        msgView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        msgView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }

                    holder.welfare_parent.addView(msgView);
                }
            } else {
                // A single chip with the rounded background at alpha 40 out of 255. An empty or
                // null desc leaves the chip row empty but still visible.
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView msgView = new TextView(mContext);
                    LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    msgView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    msgView.setLayoutParams(vlp);
                    msgView.setSingleLine(true);
                    msgView.setBackgroundResource(R.drawable.text_yuan_lv);
                    msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    msgView.setText(game_desc);
                    msgView.setBackgroundResource(R.drawable.text_yuan_lv);
                    msgView.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(msgView);
                } else {
                    holder.welfare_parent.removeAllViews();
                }
            }
        }


        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, gameBean.getGame_image().getThumb(), R.mipmap.game_icon);

        final Holder finalHolder = holder;
        final GameInfo.GameListBean finalGameBean = gameBean;
        GameBannerInfo.AdListBean bannerListBean = null;


        // Only non-species-3 games take part in downloads. Any exception here, including a null
        // taskList, skips the rest of the block, so the button keeps whatever listener it had
        // before.
        if (gameBean.getGame_species_type() != 3) {
            try {
                String taskTag = "";
                // Stops at the first task whose tag equals the game id. If none matches, task[0]
                // ends null and taskTag stays "".
                for (int i = 0; i < taskList.size(); i++) {
                    DownloadTask downloadTask = taskList.get(i);
                    String currentTag = createTag(downloadTask);
                    if (currentTag.equals(gameBean.getGame_id())) {
                        task[0] = downloadTask;
                        taskTag = currentTag;
                        break;
                    }
                    task[0] = null;
                }
                // A match attaches a new listener bound to this holder, records the tag and task
                // on the holder, and paints the current progress at once.
                if (taskTag.equals(gameBean.getGame_id())) {
                    task[0].register(new ListDownloadListener(taskTag, finalHolder)).register(new LogDownloadListener());
                    holder.setTag(taskTag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    // The holder's tag and task are kept only if they already belong to this game,
                    // e.g. a task created by a click but not yet in taskList. Otherwise they are
                    // cleared, so progress callbacks for the row's previous game stop repainting
                    // this recycled view.
                    if (!gameBean.getGame_id().equals(holder.getTag())) {
                        holder.setTag(null);
                        holder.setTask(null);
                    }
                    holder.down_text.setText("下载");
                    finalHolder.down_progress.setProgress(0);
                }
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        // A click is allowed when this game already has a download record or fewer
                        // than 3 downloads are active, e.g. 3 active downloads and a new game show
                        // the limit toast instead.
                        List<Progress> downloadingList = DownloadManager.getInstance().getDownloading();

                        if (DownloadManager.getInstance().get(finalGameBean.getGame_id()) != null || downloadingList.size() < 3) {
                            //umeng统计
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(finalGameBean.getGame_species_type()));
                            map.put("game_classify_names", finalGameBean.getGame_classify_type());
                            map.put("gameName", finalGameBean.getGame_name());
                            MobclickAgent.onEventObject(mContext, "ClickToDownloadGameInTheList", map);

                            // The task is created on the first click. It posts to the game's
                            // Android URL, is tagged with the game id, keeps the name and
                            // thumbnail as extras, is saved to the download database, and writes
                            // to the sanitised APK file name.
                            if (task[0] == null) {
                                PostRequest request = OkGo.post(finalGameBean.getGama_url().getAndroid_url()).headers("1", "1").params("1", "1");
                                finalHolder.setTag(finalGameBean.getGame_id());
                                task[0] = OkDownload.request(finalGameBean.getGame_id(), request)
                                        .extra1(finalGameBean.getGame_name())
                                        .extra2(finalGameBean.getGame_image().getThumb())
                                        .save()
                                        .fileName(apkFileName(finalGameBean.getGame_name()))
                                        .register(new ListDownloadListener(finalGameBean.getGame_id(), finalHolder))
                                        .register(new LogDownloadListener());
                                finalHolder.setTask(task[0]);
                            }
                            // The button toggles by status: paused, failed or new tasks start; a
                            // running task pauses; a waiting task is left alone.
                            switch (task[0].progress.status) {
                                case Progress.PAUSE:
                                    task[0].start();
                                    break;
                                case Progress.ERROR:
                                    task[0].start();
                                    break;
                                case Progress.NONE:
                                    task[0].start();
                                    break;
                                case Progress.WAITING:
                                    break;
                                case Progress.LOADING:
                                    task[0].pause();
                                    break;
                                // Finished: an APK that ApkUtils reports as available is launched
                                // by package name. Otherwise an APK present under the install path
                                // is installed, and if neither applies the download starts again.
                                case Progress.FINISH:
                                    if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                    } else {
                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                            File file = new File(task[0].progress.filePath);
                                            ApkUtils.installApk(mContext, file);
                                        } else {
                                            task[0].start();
                                        }

                                    }
                                    break;

                            }
                            // Repaints straight away from the task's current progress instead of
                            // waiting for the next listener callback.
                            finalHolder.refresh(task[0].progress);
                        } else {
                            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
            } catch (Exception e) {

            }
        } else {
            // Species 3 rows have no download state: the button text comes from a string resource
            // and the progress bar is reset.
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            finalHolder.down_progress.setProgress(0);


            finalHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Logged-in users open the game's URL in the web game screen with its screen
                    // orientation; others are sent to the login screen.
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, finalGameBean.getGama_url().getAndroid_url(), finalGameBean.getGame_id(), finalGameBean.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        }

        try {
            if (showDivider) {
                holder.divider_view.setVisibility(View.VISIBLE);
            } else {
                holder.divider_view.setVisibility(View.GONE);
            }

            // The banner list is picked by species type: 1 and 2 use the two HomePageBtDisFragment
            // lists and others use HomePageNewH5Fragment's. An entry applies when its
            // project_location equals this row position and show_type is "2"; if several match,
            // the last one wins.
            if (game_species_type == 1) {
                for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean adListBeanHan = HomePageBtDisFragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(adListBeanHan.getProject_location())) {
                        // parseInt throws on a non-numeric location. The catch below then skips
                        // the rest of this block, including the banner's visibility update.
                        if (position == Integer.parseInt(adListBeanHan.getProject_location())) {
                            if (!StringUtil.isEmpty(adListBeanHan.getShow_type()) && "2".equals(adListBeanHan.getShow_type())) {
                                bannerListBean = adListBeanHan;
                            }
                        }
                    }

                }
            } else if (game_species_type == 2) {
                for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean adListBeanHan = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(adListBeanHan.getProject_location())) {
                        if (position == Integer.parseInt(adListBeanHan.getProject_location())) {
                            if (!StringUtil.isEmpty(adListBeanHan.getShow_type()) && "2".equals(adListBeanHan.getShow_type())) {
                                bannerListBean = adListBeanHan;
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean adListBeanHan = HomePageNewH5Fragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(adListBeanHan.getProject_location())) {
                        if (position == Integer.parseInt(adListBeanHan.getProject_location())) {
                            if (!StringUtil.isEmpty(adListBeanHan.getShow_type()) && "2".equals(adListBeanHan.getShow_type())) {
                                bannerListBean = adListBeanHan;
                            }
                        }
                    }
                }
            }
            // The banner needs showBanner and a matching entry; otherwise it is hidden so a
            // recycled row does not keep another row's banner.
            if (showBanner && bannerListBean != null) {
                holder.banner_view.setVisibility(View.VISIBLE);
                holder.banner_game_content.setText(bannerListBean.getAd_name());
                ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, bannerListBean.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));

                final GameBannerInfo.AdListBean finalBannerListBean = bannerListBean;

                holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        int CONTENT_LINK_TYPE_OUT_WEB = 0;//外部链接
                        int CONTENT_LINK_TYPE_IN_WEB = 1;//内部WEB
                        int CONTENT_LINK_TYPE_GAME = 2;//游戏
                        int CONTENT_LINK_TYPE_NEWS = 3;//新闻
                        int CONTENT_LINK_TYPE = -1;

                        // The link route string is mapped to a local code. A null or unknown route
                        // stays -1, and the second switch then does nothing.
                        String link_route = finalBannerListBean.getLink_info().getLink_route();

                        switch (link_route == null ? "" : link_route) {
                            case "outer_web":
                                CONTENT_LINK_TYPE = CONTENT_LINK_TYPE_OUT_WEB;
                                break;
                            case "inner_web":
                                CONTENT_LINK_TYPE = CONTENT_LINK_TYPE_IN_WEB;
                                break;
                            case "game_info":
                                CONTENT_LINK_TYPE = CONTENT_LINK_TYPE_GAME;
                                break;
                            case "news_info":
                                CONTENT_LINK_TYPE = CONTENT_LINK_TYPE_NEWS;
                                break;
                        }

                        switch (CONTENT_LINK_TYPE) {
                            // Code 0 opens link_value through ACTION_VIEW with whatever app
                            // handles the URI.
                            case 0:
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(finalBannerListBean.getLink_info().getLink_value()));
                                mContext.startActivity(intent);
                                break;
                            case 1:
                                // An internal web link needs a logged-in user; otherwise the login
                                // screen opens instead.
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, finalBannerListBean.getLink_info().getLink_value());
                                } else {
                                    LoginActivity.startAction(mContext);
                                }
                                break;
                            case 2:
                                // A game link treats link_value as the game id and uses the ad
                                // name as the title.
                                GameDetailActivity.startAction(mContext, finalBannerListBean.getLink_info().getLink_value(), finalBannerListBean.getAd_name());
                                break;
                            case 3:
                                NewsDetailActivity.startAction(mContext, finalBannerListBean.getLink_info().getLink_value() + "", "", "", true, false);
                                break;
                        }

                    }
                });

            } else {
                holder.banner_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        // Outside rank mode, rows 0–2 get medal backgrounds with no text. Later rows show position
        // + 1 on white, and from 100 upward the text size drops to 10, e.g. position 99 shows
        // "100".
        if (!rankMode) {
            if (position == 0) {
                holder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_one_icon));
                holder.rank_tag_text.setText("");
            } else if (position == 1) {
                holder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_two_icon));
                holder.rank_tag_text.setText("");
            } else if (position == 2) {
                holder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_three_icon));
                holder.rank_tag_text.setText("");
            } else {
                holder.rank_tag_text.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                String ranking = String.valueOf(position + 1);
                if (!TextUtils.isEmpty(ranking)) {
                    if (Integer.parseInt(ranking) > 99) {
                        holder.rank_tag_text.setTextSize(10);
                    }
                }
                holder.rank_tag_text.setText(ranking);
            }
        } else {
            // In rank mode the badge numbers start at 4, e.g. position 0 shows "4". The span
            // colours every digit after the first grey, e.g. "12" greys the "2"; a one-digit rank
            // gives an empty span range.
            String ranking = String.valueOf(position + 4);
            if (!TextUtils.isEmpty(ranking)) {
                if (Integer.parseInt(ranking) > 99) {
                    holder.rank_tag_text.setTextSize(10);
                }
            }
            SpannableString spannableString = new SpannableString(ranking);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF999999"));
            spannableString.setSpan(colorSpan, 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setText(spannableString);

        }

        // Species 2 and 3 show a discount tag when discount is not 1. The value is multiplied by
        // 10 before formatting, e.g. 0.5 becomes "5.0" before StringUtil.getSingleDouble2 and the
        // suffix string. A discount of exactly 1 and all other species hide the tag.
        switch (gameBean.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2://折扣标签
                if (gameBean.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (gameBean.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            default:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
        }

        final List<GameInfo.KaifuListBean> kfList = gameBean.getKaifu_list();

        // A new GameKfAdapter is built on every bind so the grid always shows this game's server
        // list; an empty or null list hides the grid.
        if (kfList != null && kfList.size() > 0) {
            holder.kfGridView.setVisibility(View.VISIBLE);
            GameKfAdapter mAdapter = new GameKfAdapter(mContext);
            mAdapter.addAllData(kfList);
            holder.kfGridView.setAdapter(mAdapter);
        } else {
            holder.kfGridView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 更新数据
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH)
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == TYPE_ING)
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }

    /**
     * Removes from every known task the listeners registered under that task's tag.
     * ListDownloadListener is created with the game id as its tag, so this detaches the rows'
     * listeners.
     */
    public void unRegister() {
        Collection<DownloadTask> list = OkDownload.getInstance().getTaskMap().values();
        for (DownloadTask task : list) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Removes the position from both the base adapter and modelList so their indices stay aligned.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();

    }

    /**
     * Caches the row's views and records which download task and game id the row is currently
     * showing, so listener callbacks can tell whether the row was recycled.
     */
    class Holder {
        private TextView tv_ssc;
        private TextView tv_ssc1;
        private TextView tv_djj;
        private TextView game_name;
        private TextView label_text;
        private TextView rank_tag_text;
        private View divider_view;
        private TextView game_intro;
        private TextView game_comment_num;
        private TextView down_text;

        private TextView intro_text;
        private ImageView game_icon;

        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private LinearLayout banner_view;
        private LinearLayout game_top_parent;

        private RelativeLayout down_btn;

        private TextView banner_game_content;
        private ImageView banner_game_icon;

        private TextView dis_tag;
        private MyGridView kfGridView;

        private ProgressBar down_progress;
        private ProgressBar load_progress;

        private RelativeLayout rl_xiazai;


        /**
         * Set from getView and the click path. tag is the game id whose progress this row
         * displays; null means no download is bound.
         */
        private DownloadTask task;
        private String tag;

        public String getTag() {
            return tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        /**
         * Turns a status into the button label and fills the bar on a 0–10000 scale, e.g. fraction
         * 0.37 gives 3700.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                // For a finished task, the label shows open if the APK is available, install if
                // the file is under the install path, and otherwise download.
                case Progress.FINISH:
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            // If the finished file is gone, the task is removed (the true argument
                            // is passed to OkDownload's remove) and updateData reloads taskList so
                            // the row no longer finds it.
                            getTask().remove(true);
                            updateData(type);
                        }

                    }
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                default:
                    break;
            }
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));

        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * Looks up every child view once per inflated view. The configuration flag hides the
         * download button entirely unless it is "1".
         */
        void bindViews(View convertView) {

            tv_ssc = (TextView) convertView.findViewById(R.id.tv_ssc);
            tv_ssc1 = (TextView) convertView.findViewById(R.id.tv_ssc1);
            tv_djj = (TextView) convertView.findViewById(R.id.tv_djj);
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            label_text = (TextView) convertView.findViewById(R.id.label_text);
            rank_tag_text = (TextView) convertView.findViewById(R.id.rank_tag_text);
            divider_view = convertView.findViewById(R.id.divider_view);
            game_intro = (TextView) convertView.findViewById(R.id.game_intro);
            game_comment_num = (TextView) convertView.findViewById(R.id.game_comment_num);
            down_text = (TextView) convertView.findViewById(R.id.down_text);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            down_btn = (RelativeLayout) convertView.findViewById(R.id.down_btn);
            welfare_parent = (LinearLayout) convertView.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) convertView.findViewById(R.id.game_comment_num_parent);
            banner_view = (LinearLayout) convertView.findViewById(R.id.banner_view);
            banner_game_content = (TextView) convertView.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) convertView.findViewById(R.id.banner_game_icon);
            dis_tag = (TextView) convertView.findViewById(R.id.dis_tag);
            intro_text = (TextView) convertView.findViewById(R.id.intro_text);
            game_top_parent = (LinearLayout) convertView.findViewById(R.id.game_top_parent);
            kfGridView = (MyGridView) convertView.findViewById(R.id.kaifu_grid);
            rl_xiazai = (RelativeLayout) convertView.findViewById(R.id.rl_xiazai);
            down_progress = (ProgressBar) convertView.findViewById(R.id.down_progress);
            load_progress = (ProgressBar) convertView.findViewById(R.id.load_progress);

            //是否显示下载按钮由配置决定
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                down_btn.setVisibility(View.VISIBLE);
            } else {
                down_btn.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Appends rows and records the source type that getView checks for the value 44.
     */
    public void addData(List<GameInfo.GameListBean> mdatas, int type) {
        modelList.addAll(mdatas);
        sourceType = type;
        notifyDataSetChanged();
    }

    /**
     * One instance is created per bind or click, keyed by game id and tied to a single Holder.
     */
    private class ListDownloadListener extends DownloadListener {
        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onProgress(Progress progress) {
            // Repaints only while the holder is still tagged for this listener's game. A row
            // recycled for another game has a different tag, so stale callbacks are ignored.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        /**
         * Reloads taskList so the finished task's status is picked up, then starts installing the
         * downloaded file.
         */
        @Override
        public void onFinish(File file, Progress progress) {
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void onStart(Progress progress) {

        }
    }
}
