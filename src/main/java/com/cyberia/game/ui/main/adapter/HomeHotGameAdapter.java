/*
 * Builds the rows of a mixed home-page list: game rows come from modelList, and an optional trade
 * strip and project blocks are slotted in at fixed 1-based row numbers. getCount adds these
 * together, getCurrentViewType picks a row's kind from position + 1, and
 * getCurrentItemGameRealPosition maps a list position back to a modelList index by subtracting the
 * extra rows above it. The addData overloads append games, store trade and project data, and
 * rebuild projectMap and tradeLocation through setCurrentProjectInfo before notifying the list.
 * Game rows look up a matching task in taskList, so updateData must fill taskList before they
 * bind. ListDownloadListener feeds progress back into the bound Holder and starts an install when
 * a download finishes.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.ProjectListActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.widget.HorizontalView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Placement of extra rows uses 1-based row numbers: tradeLocation and the projectMap keys are
 * compared against position + 1, while modelList is indexed from 0. Every row kind has its own
 * holder class and its own view tag id.
 */
public class HomeHotGameAdapter extends BaseAdapter {
    /**
     * These TYPE_* values choose which stored download records updateData restores into taskList;
     * any other value leaves taskList as it was.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    boolean showBanner = false;//是否显示列表中的广告位
    /**
     * Game entries in load order; addData appends pages to it, and only clearData and removeItem
     * shrink it.
     */
    private List<GameInfo.GameListBean> modelList;
    boolean showDivider = false;//是否显示分割线
    boolean showRank = false;//是否显示NO+序号
    /**
     * The full project list from the last addData call that carried projects. It is kept so that
     * later pages can place projects whose location was past the games loaded when the list
     * arrived.
     */
    List<ProjectInfo.ProjectListBean> projectList = new ArrayList<>();
    /**
     * Set only by a refresh load whose account list has more than four entries; while it is
     * non-null the list gains one extra row at tradeLocation.
     */
    TradeInfo tradeInfo;
    /**
     * Maps a 1-based row number to the project shown in that row; setCurrentProjectInfo fills it
     * and keeps the first project given for each row.
     */
    HashMap<Integer, ProjectInfo.ProjectListBean> projectMap = new HashMap<>();
    //添加回调数据需要的变量
    GameInfoCallBack callBack;
    /**
     * The filter last passed to updateData; ListDownloadListener.onFinish and Holder.refresh pass
     * it back in to reload taskList after a download changes state.
     */
    private int type;
    /**
     * Download tasks restored by updateData. Game rows search it for the task whose tag equals
     * their game id, so it must be set before game rows bind.
     */
    private List<DownloadTask> taskList;
    /**
     * A value of 2 inflates the discount-game item layout and reads the discount banner list; 1
     * reads the other list from HomePageBtDisFragment; any other value reads the banner list from
     * HomePageNewH5Fragment.
     */
    private int gameSpeciesType = 1;
    /**
     * 1-based row of the trade strip. It starts at 8, is replaced by the first project's trade
     * location in addData, and is pushed down one row by setCurrentProjectInfo for each project
     * that claims that same row.
     */
    private int tradeLocation = 8;
    /**
     * Holds the kind resolved by the most recent getView call; it is overwritten on every bind.
     */
    ViewType viewType = ViewType.GAMEITEM;
    /**
     * Starts with an empty game list and no trade or project rows. Because numberFormat is static,
     * each new adapter reconfigures the one instance that all adapters share.
     */
    public HomeHotGameAdapter(Context context,boolean showBanner, int gameSpeciesType) {
        super(context);
        this.showBanner = showBanner;
        this.gameSpeciesType = gameSpeciesType;
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        modelList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Total rows are the games, plus one per placed project, plus one for trade when it is
        // set. Example: 20 games, projects at rows 4 and 12, and a trade strip give 20 + 2 + 1 =
        // 23.
        int count = modelList.size();
        if (projectMap != null && projectMap.size() > 0) {
            count = count + projectMap.size();
        }
        if (tradeInfo != null) {
            count = count + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Turns a list position into a modelList index by subtracting every extra row at or above it.
     * Example: trade at row 8, a project at row 4, position 9 (row 10): the trade step gives 8 and
     * the project step gives 7, so row 10 shows modelList[7].
     */
    private int getCurrentItemGameRealPosition(int position) {
        int realPosition = position;
        // Both tests use the original position rather than the shifted value, so each extra row
        // that sits at or above this row removes exactly one from the index.
        if (tradeInfo != null && position + 1 >= tradeLocation) {
            realPosition = position - 1;
        }
        int size = projectMap.size();
        if (size > 0) {
            // Only the number of keys at or before this row matters, so the order of the HashMap
            // keys does not change the result.
            Set<Integer> keySet = projectMap.keySet();
            List<Integer> list = new ArrayList<>(keySet);
            for (int i = 0; i < list.size(); i++) {
                int key = list.get(i);
                if (position + 1 >= key) {
                    realPosition--;
                }
            }
        }
        // Results below zero are clamped to 0 so that modelList.get never receives a negative
        // index.
        return realPosition >= 0 ? realPosition : 0;
    }

    /**
     * One constant per row layout; getTagId gives each one a separate view tag id, which is how
     * getView tells a recycled view of another kind apart.
     */
    enum ViewType {
        GAMEITEM,
        TRADEITEM,
        PROJECTITEMONE,
        PROJECTITEMTWO,
        PROJECTITEMTHREE
    }

    /**
     * The trade row is checked before projects, so if both claim the same row the trade strip is
     * shown. A project_type of "1", "2" or "3" selects a layout, and any other value falls back to
     * PROJECTITEMONE.
     */
    private ViewType getCurrentViewType(int position) {
        int currentItemPosition = position + 1;
        if (currentItemPosition == tradeLocation && tradeInfo != null) {
            return ViewType.TRADEITEM;
        } else if (projectMap.containsKey(currentItemPosition)) {
            ViewType viewType = ViewType.PROJECTITEMONE;
            ProjectInfo.ProjectListBean projectBean = projectMap.get(currentItemPosition);
            String project_type = projectBean.getProject_type();
            switch (project_type) {
                case "1":
                    viewType = ViewType.PROJECTITEMONE;
                    break;
                case "2":
                    viewType = ViewType.PROJECTITEMTWO;
                    break;
                case "3":
                    viewType = ViewType.PROJECTITEMTHREE;
                    break;
            }
            return viewType;
        }
        return ViewType.GAMEITEM;
    }

    /**
     * Shared by every adapter instance; the constructor sets it to a percent format with two
     * fraction digits.
     */
    private static NumberFormat numberFormat;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        ProjectOneHolder projectOneHolder = null;
        ProjectTwoHolder projectTwoHolder = null;
        ProjectThreeHolder projectThreeHolder = null;
        TradeHolder tradeHolder = null;
        // A one-element array lets the anonymous download listener below create and store a task,
        // because captured locals must be effectively final.
        final DownloadTask[] task = {null};
        ViewType viewType = getCurrentViewType(position);
        this.viewType = viewType;
        // A recycled view only carries a tag under the id of the kind it was built for. A null tag
        // under this kind's id therefore means it was built for another kind, and a fresh layout
        // is inflated.
        if (convertView == null || convertView.getTag(getTagId(viewType)) == null) {
            switch (viewType) {
                case GAMEITEM:
                    holder = new Holder();
                    // Both game layouts must provide every id that Holder.initViews looks up,
                    // because the same holder binds either one.
                    if (gameSpeciesType == 2) {
                        convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
                    } else {
                        convertView = layoutInflater.inflate(R.layout.item_game, null);
                    }
                    holder.initViews(convertView);
                    convertView.setTag(R.id.tag_game, holder);
                    break;
                case TRADEITEM:
                    tradeHolder = new TradeHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_trade, null);
                    tradeHolder.initViews(convertView);
                    convertView.setTag(R.id.tag_trade, tradeHolder);

                    break;
                case PROJECTITEMONE:
                    projectOneHolder = new ProjectOneHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_project_one, null);
                    projectOneHolder.initViews(convertView);
                    convertView.setTag(R.id.tag_projectone, projectOneHolder);
                    break;
                case PROJECTITEMTWO:
                    projectTwoHolder = new ProjectTwoHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_project_two, null);
                    projectTwoHolder.initViews(convertView);
                    convertView.setTag(R.id.tag_projecttwo, projectTwoHolder);
                    break;
                case PROJECTITEMTHREE:
                    projectThreeHolder = new ProjectThreeHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_project_three, null);
                    projectThreeHolder.initViews(convertView);
                    convertView.setTag(R.id.tag_projectthree, projectThreeHolder);
                    break;
            }
        } else {
            switch (viewType) {
                case GAMEITEM:
                    holder = (Holder) convertView.getTag(R.id.tag_game);
                    break;
                case TRADEITEM:
                    tradeHolder = (TradeHolder) convertView.getTag(R.id.tag_trade);
                    break;
                case PROJECTITEMONE:
                    projectOneHolder = (ProjectOneHolder) convertView.getTag(R.id.tag_projectone);
                    break;
                case PROJECTITEMTWO:
                    projectTwoHolder = (ProjectTwoHolder) convertView.getTag(R.id.tag_projecttwo);
                    break;
                case PROJECTITEMTHREE:
                    projectThreeHolder = (ProjectThreeHolder) convertView.getTag(R.id.tag_projectthree);
                    break;
            }
        }

        switch (viewType) {
            case GAMEITEM:
                int currentGameItemPosition = position;
                // Converts the list position into a modelList index so that trade and project rows
                // above this one do not shift which game is shown.
                currentGameItemPosition = getCurrentItemGameRealPosition(currentGameItemPosition);
                if (modelList != null && modelList.size() > 0) {
                    final GameInfo.GameListBean game = modelList.get(currentGameItemPosition);

                    // Taps on the top area pass this row's game to callBack; if no callback has
                    // been set, they do nothing.
                    holder.game_top_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (callBack != null) {
                                callBack.getCallBack(game);
                            }
                        }
                    });

                    holder.game_name.setText(game.getGame_name());
                    holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

                    String classify_names = game.getGame_classify_type();
                    if (!StringUtil.isEmpty(game.getLabel()) && showDivider) {
                        holder.label_text.setText(game.getLabel());
                        holder.label_text.setVisibility(View.GONE);
                    } else {
                        holder.label_text.setVisibility(View.GONE);
                    }

                    if ("direct".equals(game.getUse_type())) {
                        holder.tv_ssc.setVisibility(View.GONE);
                    } else {
                        holder.tv_ssc.setVisibility(View.GONE);
                    }
                    if ("deduct".equals(game.getUse_type())) {
                        holder.tv_djj.setVisibility(View.GONE);
                    } else {
                        holder.tv_djj.setVisibility(View.GONE);
                    }

                    // Games of species type 3 show only their classify type; the others append the
                    // Android package size after a middle dot.
                    if (game.getGame_species_type() == 3) {
                        holder.game_intro.setText(classify_names);
                    } else {
                        holder.game_intro.setText(classify_names + " · " + game.getGama_size().getAndroid_size());
                    }

                    // A non-empty introduction is shown as text and hides the welfare area;
                    // otherwise the welfare area is rebuilt from game_desc.
                    String desc = game.getIntroduction();
                    if (!StringUtil.isEmpty(desc)) {
                        holder.intro_text.setText(desc);
                        holder.intro_text.setVisibility(View.VISIBLE);
                        holder.welfare_parent.setVisibility(View.GONE);
                    } else {
                        holder.welfare_parent.setVisibility(View.VISIBLE);
                        holder.intro_text.setVisibility(View.GONE);
                        desc = game.getGame_desc();
                        // The regex escape makes split break on a literal '+'. Example: "A+B+C+D"
                        // gives four chips colored by index 0, 1 and 2, and the fourth uses
                        // color_10. "A+" gives one element, because split drops trailing empty
                        // strings, so it takes the single-chip branch.
                        String[] split = desc == null ? null : desc.split("\\+");
                        if (split != null && split.length > 1) {
                            // The views are cleared first because a recycled row still holds the
                            // chips of the game it showed before.
                            holder.welfare_parent.removeAllViews();
                            for (int i = 0, len = split.length; i < len; i++) {
                                TextView textView = new TextView(mContext);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                                textView.setLayoutParams(layoutParams);
                                textView.setSingleLine(true);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                textView.setText(split[i]);
                                if (i == 0) {
                                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                                } else if (i == 1) {
                                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                                } else if (i == 2) {
                                    textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                                } else {
                                    textView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                                }

                                holder.welfare_parent.addView(textView);
                            }
                        } else {
                            // A desc with no '+' becomes a single chip with a rounded background;
                            // an empty or null desc leaves the welfare area empty.
                            if (!StringUtil.isEmpty(desc)) {
                                TextView textView = new TextView(mContext);

                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                                textView.setLayoutParams(layoutParams);
                                textView.setSingleLine(true);
                                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                textView.setText(desc);
                                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                                // Only the background drawable's alpha is set (40 out of 255), so
                                // the chip text stays fully opaque.
                                textView.getBackground().setAlpha(40);//透明度
                                holder.welfare_parent.removeAllViews();
                                holder.welfare_parent.addView(textView);
                            } else {
                                holder.welfare_parent.removeAllViews();
                            }
                        }
                    }


                    // The default game icon is shown until the thumbnail loads, or if it fails to
                    // load.
                    ImageLoaderUtils.displayCorners(mContext, holder.game_icon, game.getGame_image().getThumb(), R.mipmap.game_icon);

                    // Only non-H5 games get download handling; species 3 rows get a play button in
                    // the else branch instead.
                    if (game.getGame_species_type() != 3) {
                        try {
                            // Linear search for the first task whose tag equals this game's id;
                            // task[0] stays null when there is none or when taskList is empty.
                            if (taskList.size() > 0) {
                                for (int i = 0; i < taskList.size(); i++) {
                                    DownloadTask tempTask = taskList.get(i);
                                    if (createTag(tempTask).equals(modelList.get(currentGameItemPosition).getGame_id())) {
                                        task[0] = tempTask;
                                        break;
                                    } else {
                                        task[0] = null;
                                    }
                                }
                            }

                            String tag = "";
                            if (task[0] != null) {
                                tag = createTag(task[0]);
                                // Both the listener and the holder use the game id as their tag,
                                // so ListDownloadListener.onProgress accepts updates only while
                                // this holder still shows this game.
                                if ((tag != null) && !"".equals(tag) && tag.equals(modelList.get(currentGameItemPosition).getGame_id())) {
                                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                                    holder.setTag(tag);
                                    holder.setTask(task[0]);
                                    holder.refresh(task[0].progress);
                                } else {
                                    holder.down_text.setText("\u4e0b\u8f7d");
                                    holder.down_progress.setProgress(0);
                                }

                            } else {
                                // With no task, a holder recycled from a different game has its
                                // tag and task cleared, so listeners still registered for that
                                // other game no longer match it and cannot overwrite this row.
                                if (!modelList.get(currentGameItemPosition).getGame_id().equals(holder.getTag())) {
                                    holder.setTag(null);
                                    holder.setTask(null);
                                }
                                holder.down_text.setText("\u4e0b\u8f7d");
                                holder.down_progress.setProgress(0);

                            }

                            final Holder gameHolder = holder;
                            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    // Starting a game that has no stored download record is
                                    // refused while three or more downloads are in progress; games
                                    // that already have a record can still be resumed or paused.
                                    List<Progress> progresses = DownloadManager.getInstance().getDownloading();
                                    if (DownloadManager.getInstance().get(game.getGame_id()) == null && progresses.size() >= 3) {
                                        Toast mToast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                                        mToast.show();
                                        VdsAgent.showToast(mToast);
                                    } else {
                                        // Sends an analytics event with the game's name, species
                                        // type and classify type before the download state
                                        // changes.
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("gameName", game.getGame_name());
                                        map.put("game_species_type1", String.valueOf(game.getGame_species_type()));
                                        map.put("game_classify_names", game.getGame_classify_type());
                                        MobclickAgent.onEventObject(mContext, "GameListDownload", map);

                                        // The first tap creates the task. Its tag is the game id,
                                        // the name and thumbnail go in the extras, save persists
                                        // the record, and the file name comes from apkFileName.
                                        // The new task is then stored in task[0] and on the
                                        // holder.
                                        if (task[0] == null) {
                                            PostRequest<File> request = OkGo.<File>post(game.getGama_url().getAndroid_url()).headers("1", "1").params("1", "1");
                                            gameHolder.setTag(game.getGame_id());
                                            task[0] = OkDownload.request(game.getGame_id(), request)
                                                    .extra1(game.getGame_name())
                                                    .extra2(game.getGame_image().getThumb())
                                                    .save()
                                                    .fileName(apkFileName(game.getGame_name()))
                                                    .register(new ListDownloadListener(game.getGame_id(), gameHolder))
                                                    .register(new LogDownloadListener());
                                            gameHolder.setTask(task[0]);

                                        }
                                        // Status decides the action: NONE, PAUSE and ERROR start,
                                        // LOADING pauses, and WAITING does nothing while the task
                                        // waits in the queue.
                                        int currentStatus = task[0].progress.status;
                                        switch (currentStatus) {
                                            case Progress.NONE:
                                                task[0].start();
                                                break;
                                            case Progress.PAUSE:
                                                task[0].start();
                                                break;
                                            case Progress.LOADING:
                                                task[0].pause();
                                                break;
                                            case Progress.WAITING:
                                                break;
                                            case Progress.ERROR:
                                                task[0].start();
                                                break;
                                            case Progress.FINISH:
                                                // A finished download opens the app if the APK is
                                                // already installed, installs it if the file is
                                                // still in the install directory, and otherwise
                                                // downloads it again.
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
                                        // Refreshes right away so the label matches the new status
                                        // before the first listener callback arrives.
                                        gameHolder.refresh(task[0].progress);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // 下载状态获取失败时不设置下载按钮
                        }
                    } else {
                        // H5 rows open the game in a web activity; users who are not logged in are
                        // sent to the login screen instead.
                        holder.down_text.setText(mContext.getString(R.string.yybegin));
                        holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                if (DataUtil.isLogin(mContext)) {
                                    H5GameWebActivity.startAction(mContext, game.getGama_url().getAndroid_url(), game.getGame_id(), game.getScreen_orientation());
                                } else {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                }


                            }
                        });
                    }

                    // Picks an ad to show under this row; the inner loops keep overwriting
                    // adSingleBean, so the last match in a list wins.
                    GameBannerInfo.AdListBean adSingleBean = null;
                    try {
                        // The divider shows only when showDivider is true, and is hidden otherwise
                        // so a recycled row does not keep it.
                        if (showDivider) {
                            holder.divider_view.setVisibility(View.VISIBLE);
                        } else {
                            holder.divider_view.setVisibility(View.GONE);
                        }

                        if (gameSpeciesType == 1) {
                            // An ad matches when its project_location equals the raw list
                            // position, not the modelList index, and its show_type is "1"; ads
                            // with an empty location are skipped.
                            for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                                GameBannerInfo.AdListBean adListBean = HomePageBtDisFragment.gameBannerInfoList.get(i);
                                // A location that is not a number makes parseInt throw; the catch
                                // below logs it, and the remaining banner steps for this row are
                                // skipped.
                                if (!StringUtil.isEmpty(adListBean.getProject_location()))
                                    if (position == Integer.parseInt(adListBean.getProject_location())) {
                                        if (!StringUtil.isEmpty(adListBean.getShow_type()) && "1".equals(adListBean.getShow_type())) {
                                            adSingleBean = adListBean;
                                        }
                                    }
                            }
                        } else if (gameSpeciesType == 2) {
                            // Same match rules as above, using the discount-game banner list.
                            for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                                GameBannerInfo.AdListBean adListBean = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                                if (!StringUtil.isEmpty(adListBean.getProject_location()))
                                    if (position == Integer.parseInt(adListBean.getProject_location())) {
                                        if (!StringUtil.isEmpty(adListBean.getShow_type()) && "1".equals(adListBean.getShow_type())) {
                                            adSingleBean = adListBean;
                                        }
                                    }
                            }
                        } else {
                            // Same match rules again, using the banner list from
                            // HomePageNewH5Fragment.
                            for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                                GameBannerInfo.AdListBean adListBean = HomePageNewH5Fragment.gameBannerInfoList.get(i);
                                if (!StringUtil.isEmpty(adListBean.getProject_location()))
                                    if (position == Integer.parseInt(adListBean.getProject_location())) {
                                        if (!StringUtil.isEmpty(adListBean.getShow_type()) && "1".equals(adListBean.getShow_type())) {
                                            adSingleBean = adListBean;
                                        }
                                    }
                            }
                        }
                        // The banner needs both showBanner and a matching ad; otherwise it is
                        // hidden so a recycled row does not keep an old ad.
                        if (showBanner && adSingleBean != null) {
                            holder.banner_view.setVisibility(View.VISIBLE);
                            holder.banner_game_content.setText(adSingleBean.getAd_name());
                            ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, adSingleBean.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));
                            // Copied into a local that is never reassigned, so the click listener
                            // can capture it.
                            GameBannerInfo.AdListBean finalAdSingleBean = adSingleBean;
                            holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    int type = -1;
                                    // A null route is treated as "", which leaves type at -1; that
                                    // matches no case below, so the tap does nothing.
                                    switch (finalAdSingleBean.getLink_info().getLink_route() == null ? "" : finalAdSingleBean.getLink_info().getLink_route()) {
                                        case "outer_web":
                                            type = 0;
                                            break;
                                        case "inner_web":
                                            type = 1;
                                            break;
                                        case "game_info":
                                            type = 2;
                                            break;
                                        case "news_info":
                                            type = 3;
                                            break;
                                    }
                                    switch (type) {
                                        case 0:
                                            // outer_web hands the link value to any app that can
                                            // VIEW the URI.
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(finalAdSingleBean.getLink_info().getLink_value());
                                            intent.setData(content_url);
                                            mContext.startActivity(intent);
                                            break;
                                        case 1:
                                            // inner_web opens the in-app web view only for users
                                            // who are logged in; everyone else gets the login
                                            // screen.
                                            if (DataUtil.isLogin(mContext)) {
                                                AdWebViewActivity.startAction(mContext, finalAdSingleBean.getLink_info().getLink_value());

                                            } else {
                                                LoginActivity.startAction(mContext);
                                            }
                                            break;
                                        case 2:
                                            // game_info passes the link value as the game id and
                                            // the ad name as the title.
                                            GameDetailActivity.startAction(mContext, finalAdSingleBean.getLink_info().getLink_value(), finalAdSingleBean.getAd_name());
                                            break;
                                        case 3:
                                            // news_info turns the link value into a string by
                                            // prefixing "" before opening the news detail.
                                            NewsDetailActivity.startAction(mContext, "" + finalAdSingleBean.getLink_info().getLink_value(), "", "", true, false);
                                            break;
                                    }

                                }
                            });
                        } else {
                            holder.banner_view.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any failure in the divider or banner steps is only logged, so the rest
                        // of the row still binds.
                        Log.e("SelectGameAdapter excep", e.toString());
                    }
                    if (showRank) {
                        // Rows before position 50 get a rank label of position + 4; position 0
                        // gives "NO.4". The span starts at index 2, so the "." and the number are
                        // grey while "NO" keeps the default color.
                        if (position < 50) {
                            String rank_num = "NO." + (position + 4);
                            SpannableString spanString = new SpannableString(rank_num);
                            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")), 2, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.rank_tag_text.setVisibility(View.VISIBLE);
                            holder.rank_tag_text.setText(spanString);
                        } else {
                            holder.rank_tag_text.setVisibility(View.GONE);
                        }

                    } else {
                        holder.rank_tag_text.setVisibility(View.GONE);
                    }

                    // Species 2 and 3 show a discount tag unless the discount is exactly 1.0.
                    // Example: 0.8 times 10 is turned into the string "8.0" before
                    // getSingleDouble2 formats it, and the yyzhe string is appended.
                    switch (game.getGame_species_type()) {
                        case 1:
                            holder.dis_tag.setText("");
                            holder.dis_tag.setVisibility(View.GONE);
                            break;
                        case 2:
                            if (game.getDiscount() != 1.0f) {
                                holder.dis_tag.setText(StringUtil.getSingleDouble2((game.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                                holder.dis_tag.setVisibility(View.VISIBLE);
                            } else {
                                holder.dis_tag.setText("");
                                holder.dis_tag.setVisibility(View.GONE);
                            }
                            break;
                        case 3://H5游戏
                            if (game.getDiscount() != 1.0f) {
                                holder.dis_tag.setText(StringUtil.getSingleDouble2((game.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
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
                }
                break;
            case TRADEITEM:
                // Every bind builds a new HomeTradeGameAdapter from the account list and sets it
                // on the horizontal view.
                if (tradeInfo != null) {
                    // The count label shows the paginated total with the yybi string appended.
                    tradeHolder.tradeNum.setText(tradeInfo.getPaginated().getTotal() + mContext.getString(R.string.yybi));
                    tradeHolder.moreTrade.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            HomeTradeActivity.startAction(mContext);
                        }
                    });
                    List<TradeInfo.AccountListBean> account_list = tradeInfo.getAccount_list();
                    HomeTradeGameAdapter tradeAdapter = new HomeTradeGameAdapter(mContext);
                    tradeAdapter.addAllData(account_list);
                    tradeHolder.tradeListView.setAdapter(80, tradeAdapter);
                }
                break;
            case PROJECTITEMONE:
                int currentProjectItemPosition = position;
                currentProjectItemPosition = currentProjectItemPosition + 1;
                // The project is looked up with position + 1, the same key getCurrentViewType used
                // to choose this layout.
                final ProjectInfo.ProjectListBean projectBean = projectMap.get(currentProjectItemPosition);
                if (projectBean != null) {
                    if (!StringUtil.isEmpty(projectBean.getProject_icon())) {
                        ImageLoaderUtils.displayCorners(mContext, projectOneHolder.project_icon, projectBean.getProject_icon(), R.mipmap.game_icon);
                    }
                    projectOneHolder.project_name.setText(projectBean.getProject_title());
                    projectOneHolder.project_label.setText(projectBean.getProject_label());
                    projectOneHolder.project_intro.setText(projectBean.getProject_desc());
                    // mutate gives this label its own drawable state, so alpha 80 does not change
                    // other views that use the same background.
                    projectOneHolder.project_label.getBackground().mutate().setAlpha(80);
                    // Both the row and its look button open the project list for this project.
                    projectOneHolder.gameParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ProjectListActivity.startAction(mContext, projectBean);
                        }
                    });
                    projectOneHolder.project_look.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ProjectListActivity.startAction(mContext, projectBean);
                        }
                    });
                }

                break;
            case PROJECTITEMTWO:
                int currentProjectItemTwoPosition = position;
                currentProjectItemTwoPosition = currentProjectItemTwoPosition + 1;
                // The same position + 1 key finds the project for the horizontal-list layout.
                final ProjectInfo.ProjectListBean p = projectMap.get(currentProjectItemTwoPosition);
                if (p != null) {
                    projectTwoHolder.project_name.setText(p.getProject_title());
                    // Tapping the title area opens the full project list for this project.
                    projectTwoHolder.titleParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ProjectListActivity.startAction(mContext, p);
                        }
                    });

                    // A new PicAdapters is built from the project's game list on every bind.
                    PicAdapters picAdapters = new PicAdapters(mContext, p.getGame_list());
                    projectTwoHolder.gamelist.setAdapter(133, picAdapters);

                }
                break;
            case PROJECTITEMTHREE:
                int currentProjectItemThreePosition = position;
                currentProjectItemThreePosition = currentProjectItemThreePosition + 1;
                // The same position + 1 key finds the project for the banner-and-grid layout.
                final ProjectInfo.ProjectListBean pr = projectMap.get(currentProjectItemThreePosition);
                projectThreeHolder.hot_recommend_text.setText(pr.getProject_title());
                if (pr != null) {
                    projectThreeHolder.moreData1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ProjectListActivity.startAction(mContext, pr);
                        }
                    });
                    projectThreeHolder.bannerImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ProjectListActivity.startAction(mContext, pr);
                        }
                    });
                    // The banner image is loaded only when the project has a banner URL.
                    if (!StringUtil.isEmpty(pr.getProject_banner())) {
                        ImageLoaderUtils.displayFITXY(mContext, projectThreeHolder.bannerImg, pr.getProject_banner(), R.mipmap.banner_photo);
                    }

                    // A new grid adapter is filled from the project's game list on every bind.
                    HomeProjectThreeAdapter homeProjectThreeAdapter = new HomeProjectThreeAdapter(mContext);
                    homeProjectThreeAdapter.addAllData(pr.getGame_list());
                    projectThreeHolder.gamelist1.setAdapter(homeProjectThreeAdapter);
                    projectThreeHolder.gamelist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        @Instrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            VdsAgent.onItemClick(this, parent, view, position, id);

                            // This position parameter shadows getView's position; it indexes the
                            // grid's own adapter, and the chosen game's id and name open its
                            // detail page.
                            GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) homeProjectThreeAdapter.getItem(position);
                            GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
                        }
                    });
                }
                break;
        }

        return convertView;
    }


    /**
     * Returns the task's progress tag, which for tasks created in this adapter is the game id.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Gives each row kind its own view tag id; GAMEITEM is reached through the default branch.
     */
    private int getTagId(ViewType viewType) {
        switch (viewType) {
            case TRADEITEM:
                return R.id.tag_trade;
            case PROJECTITEMONE:
                return R.id.tag_projectone;
            case PROJECTITEMTWO:
                return R.id.tag_projecttwo;
            case PROJECTITEMTHREE:
                return R.id.tag_projectthree;
            default:
                return R.id.tag_game;
        }
    }

    /**
     * Replaces path separators so the name is a single file name. Example: "A/B\C" becomes
     * "A_B_C.apk"; a null name becomes "null.apk" through String.valueOf.
     */
    private String apkFileName(String gameName) {
        return String.valueOf(gameName).replace('/', '_').replace('\\', '_') + ".apk";
    }

    /**
     * isOnRefresh is not read here. The new page is appended, and project placement runs again
     * with the saved projectList so projects whose row now fits within the longer list are added.
     */
    public void addData(List<GameInfo.GameListBean> gameList, int isOnRefresh) {
        modelList.addAll(gameList);
        setCurrentProjectInfo();
        notifyDataSetChanged();
    }

    /**
     * Appends games and, except on an emulator, stores trade and project data before notifying the
     * list once.
     */
    public void addData(List<GameInfo.GameListBean> gameList, int isOnRefresh, TradeInfo tradeInfo, ProjectInfo projectInfo) {
        modelList.addAll(gameList);
        //模拟器上不展示交易和专题
        if (!DeviceUtil.isSimulator(mContext)) {
            // The trade strip is taken only on a refresh (isOnRefresh == 1) with more than four
            // accounts; other loads leave any earlier tradeInfo in place.
            if (tradeInfo != null && tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 4 && isOnRefresh == 1) {
                this.tradeInfo = tradeInfo;
            }
            if (projectInfo != null) {
                // The map is cleared even if the new project list turns out to be empty; in that
                // case no projects are shown and tradeLocation keeps its old value.
                projectMap.clear();
                if (projectInfo.getProject_list() != null && projectInfo.getProject_list().size() > 0) {
                    // tradeLocation is reset to the server value before setCurrentProjectInfo
                    // shifts it, so shifts from an earlier load do not pile up.
                    tradeLocation = ((ProjectInfo.ProjectListBean) projectInfo.getProject_list().get(0)).getTrade_location();
                    projectList = projectInfo.getProject_list();
                    setCurrentProjectInfo();
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Places projects by their 1-based location and moves the trade row below any project that
     * claims it. Example: tradeLocation 8, projects at 4 and 8, 10 games: both are placed and the
     * trade moves to row 9. A project at 15 waits until at least 15 games are loaded.
     */
    private void setCurrentProjectInfo() {
        int tempLocation = tradeLocation;
        for (int i = 0; i < projectList.size(); i++) {
            int project_location = projectList.get(i).getProject_location();
            // Projects past the number of loaded games are left out for now, so they never point
            // beyond the rows that exist.
            if (project_location <= modelList.size()) {
                if (project_location == tradeLocation) {
                    tempLocation = tempLocation + 1;
                }
                // An existing entry is never replaced, so repeat calls on later pages keep the
                // first project for each row.
                if (!projectMap.containsKey(project_location)) {
                    projectMap.put(project_location, projectList.get(i));
                }
            }

        }
        // Updated only after the loop so that every project is compared with the same starting
        // trade row.
        tradeLocation = tempLocation;
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }


    /**
     * Walks every task known to OkDownload and unregisters the listener keyed by that task's tag.
     * ListDownloadListener instances were registered with the game id, which equals the tag, so
     * this removes them.
     */
    public void unRegister() {
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        Collection<DownloadTask> tempList = taskMap.values();
        for (Iterator it = tempList.iterator(); it.hasNext(); ) {
            DownloadTask task = (DownloadTask) it.next();
            task.unRegister(createTag(task));
        }


    }

    /**
     * Sets the receiver for game-row taps; passing null turns those taps off.
     */
    public void setGameInfoCallBack(GameInfoCallBack gameInfoCallBack) {
        callBack = gameInfoCallBack;
    }

    @Override
    public void removeItem(int position) {
        // Removes the entry at this index from both the base class and modelList, then rebinds the
        // list.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds taskList from the stored download records that match the filter, then rebinds every
     * row so download labels follow the new tasks.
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
     * Bound to one Holder; it reports progress to that holder only while the holder's tag still
     * equals this listener's tag.
     */
    private class ListDownloadListener extends DownloadListener {
        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // After a holder is recycled for another game its tag changes, so updates for the old
            // task are dropped here.
            if (tag == holder.getTag())
                holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        /**
         * Reloads taskList with the last filter so rows see the finished task, then starts
         * installing the downloaded file.
         */
        @Override
        public void onFinish(File file, Progress progress) {
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }

    }

    /**
     * Caches the views of a game row and records which game id and task its download controls
     * currently follow.
     */
    class Holder {
        private ImageView game_icon;
        private TextView game_name, label_text, rank_tag_text, game_intro, down_text, banner_game_content, dis_tag, game_comment_num, intro_text;
        private ImageView banner_game_icon;
        private View divider_view;
        private LinearLayout welfare_parent, banner_view, game_top_parent, game_comment_num_parent;
        private RelativeLayout down_btn;
        private ProgressBar down_progress, load_progress;
        private TextView tv_ssc, tv_djj;

        /**
         * The game id whose download this holder shows; ListDownloadListener compares against it
         * before refreshing.
         */
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        private DownloadTask task;

        void initViews(View rootView) {
            tv_ssc = rootView.findViewById(R.id.tv_ssc);
            tv_djj = rootView.findViewById(R.id.tv_djj);
            game_name = (TextView) rootView.findViewById(R.id.game_name);
            label_text = (TextView) rootView.findViewById(R.id.label_text);
            rank_tag_text = (TextView) rootView.findViewById(R.id.rank_tag_text);
            divider_view = rootView.findViewById(R.id.divider_view);
            game_intro = (TextView) rootView.findViewById(R.id.game_intro);
            down_text = (TextView) rootView.findViewById(R.id.down_text);
            game_icon = (ImageView) rootView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) rootView.findViewById(R.id.welfare_parent);
            banner_view = (LinearLayout) rootView.findViewById(R.id.banner_view);
            banner_game_content = (TextView) rootView.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) rootView.findViewById(R.id.banner_game_icon);
            dis_tag = (TextView) rootView.findViewById(R.id.dis_tag);
            intro_text = (TextView) rootView.findViewById(R.id.intro_text);
            game_top_parent = (LinearLayout) rootView.findViewById(R.id.game_top_parent);
            game_comment_num = (TextView) rootView.findViewById(R.id.game_comment_num);
            game_comment_num_parent = (LinearLayout) rootView.findViewById(R.id.game_comment_num_parent);
            down_btn = (RelativeLayout) rootView.findViewById(R.id.down_btn);
            down_progress = (ProgressBar) rootView.findViewById(R.id.down_progress);
            load_progress = (ProgressBar) rootView.findViewById(R.id.load_progress);
            // The download button is shown only when AppConstant.IS_SHOW_DOWNLOAD_BTN is "1";
            // otherwise it stays hidden for every game row.
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                down_btn.setVisibility(View.VISIBLE);
            } else {
                down_btn.setVisibility(View.GONE);
            }

        }

        /**
         * Sets the button label from the download status and scales the progress bar to the
         * completed fraction.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("\u4e0b\u8f7d");
                    break;
                case Progress.PAUSE:
                    down_text.setText("\u7ee7\u7eed");
                    break;
                case Progress.ERROR:
                    down_text.setText("\u7ee7\u7eed");
                    break;
                case Progress.WAITING:
                    down_text.setText("\u7b49\u5f85");
                    break;
                case Progress.LOADING:
                    down_text.setText("\u6682\u505c");
                    break;
                case Progress.FINISH:
                    // A finished task shows one label when its APK is installed, another when the
                    // file is still in the install directory, and the default label otherwise.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("\u6253\u5f00");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("\u5b89\u88c5");
                        } else {
                            down_text.setText("\u4e0b\u8f7d");
                            // When the downloaded file is gone, the task record is removed and
                            // taskList reloaded, so the row goes back to its not-downloaded state.
                            getTask().remove(true);
                            updateData(type);
                        }
                    }
                    break;
            }


            // The bar uses a max of 10000 so that a fraction of 0.4567 maps to 4567 and keeps four
            // digits of precision.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }


    }

    /**
     * Caches the views of the single-project layout: icon, title, label, description and look
     * button.
     */
    class ProjectOneHolder {
        private ImageView project_icon;
        private TextView project_name, project_label, project_intro, project_look;
        private LinearLayout gameParent;

        void initViews(View rootView) {
            project_icon = (ImageView) rootView.findViewById(R.id.project_icon);
            project_name = (TextView) rootView.findViewById(R.id.project_name);
            project_label = (TextView) rootView.findViewById(R.id.project_label);
            project_intro = (TextView) rootView.findViewById(R.id.project_intro);
            project_look = (TextView) rootView.findViewById(R.id.project_look);
            gameParent = (LinearLayout) rootView.findViewById(R.id.game_top_parent);
        }
    }

    /**
     * Caches the title and horizontal game list of the second project layout.
     */
    class ProjectTwoHolder {
        private TextView project_name;
        private HorizontalView gamelist;
        private LinearLayout titleParent;

        void initViews(View rootView) {
            project_name = (TextView) rootView.findViewById(R.id.project_name);
            gamelist = (HorizontalView) rootView.findViewById(R.id.gamelist);
            titleParent = (LinearLayout) rootView.findViewById(R.id.title_parent);
        }
    }

    /**
     * Caches the title, banner, more link and game grid of the third project layout.
     */
    class ProjectThreeHolder {
        private TextView hot_recommend_text;
        private ImageView bannerImg;
        private LinearLayout moreData1;
        private GridView gamelist1;

        void initViews(View rootView) {
            hot_recommend_text = (TextView) rootView.findViewById(R.id.hot_recommend_text);
            bannerImg = (ImageView) rootView.findViewById(R.id.banner_img);
            moreData1 = (LinearLayout) rootView.findViewById(R.id.more_data);
            gamelist1 = (GridView) rootView.findViewById(R.id.gamelist);
        }
    }

    /**
     * Caches the trade count label, the more link and the horizontal account list of the trade
     * strip.
     */
    class TradeHolder {
        private TextView tradeNum;
        private LinearLayout moreTrade;
        private HorizontalView tradeListView;

        void initViews(View rootView) {
            tradeNum = (TextView) rootView.findViewById(R.id.traded_num);
            moreTrade = (LinearLayout) rootView.findViewById(R.id.more_trade);
            tradeListView = (HorizontalView) rootView.findViewById(R.id.tradeListView);
        }
    }

}
