/*
 * Binds a list of game entries to rows in an Android list, giving each row a name, an icon, a
 * subtitle, welfare chips, an optional rank label, a discount tag, an optional ad banner and a
 * download button. The download button is linked to OkDownload tasks. updateData loads the current
 * tasks into taskList, getView matches a task to the row by game id, and ListDownloadListener
 * pushes progress back into the row's Holder. Holder keeps the tag and task of the download its
 * recycled view is showing, so progress callbacks only repaint the row that still shows that game.
 * Banner ads are read from static lists held by the home-page fragments, and unRegister detaches
 * the row listeners from every live task.
 */
package com.cyberia.game.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.cyberia.game.bean.HomeListBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter keeps its own modelList next to whatever BaseAdapter stores, so clearData and
 * removeItem call super first and then change modelList to keep the two in step.
 */
public class BoutAdapter extends BaseAdapter {
    /**
     * These values choose which download records updateData restores into taskList. The last one
     * passed is kept in type and reused when refresh or onFinish reloads the list.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Sent as the "tetle" value in the topic-click analytics event. Only addAllData sets it, so
     * rows added through addData keep the previous title.
     */
    String topicTitle;
    /**
     * getCount, getItem and getView all index this list by row position, so a position always maps
     * to the same entry until the list is changed.
     */
    private List<HomeListBean.ListBeanX.DiycategorylistBean> modelList;
    /**
     * showBanner must be true for any ad banner to appear. The one-argument constructor leaves it
     * false.
     */
    public BoutAdapter(Context paramContext,boolean showBanner) {
        super(paramContext);
        this.modelList = new ArrayList();
        this.showBanner = showBanner;
    }



    public BoutAdapter(Context paramContext) {
        super(paramContext);
        this.modelList = new ArrayList();
    }
    /**
     * All of these flags start false or 0 and are changed only by the setters or the addData
     * overload below.
     */
    boolean showBanner=false;
    /**
     * When true, getView shows the divider view under each row.
     */
    boolean newRecomend =false;
    /**
     * When true, the first 50 positions get a rank label.
     */
    boolean showRank = false;
    /**
     * Only the value 44 changes rendering: the row's download button is hidden and rl_xiazai is
     * shown instead.
     */
    int displayType = 0;
    public void setRank(boolean paramBoolean) {
        this.showRank = paramBoolean;
    }

    public void setNewRecommend(boolean paramBoolean) {
        this.newRecomend = paramBoolean;
    }

    /**
     * Replaces the whole list. clearData runs first, so stale rows are dropped before the new
     * topic title and items are stored.
     */
    public void addAllData(List<HomeListBean.ListBeanX.DiycategorylistBean> list,String topicTitle) {
        clearData();
        this.topicTitle = topicTitle;
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list without clearing it or changing topicTitle or displayType.
     */
    public void addData(List<HomeListBean.ListBeanX.DiycategorylistBean> list) {
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Clears the base adapter's data first, then this adapter's own list, then redraws.
        super.clearData();
        this.modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.modelList.size();
    }


    @Override
    public Object getItem(int paramInt) {
        return this.modelList.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        // The row position doubles as the id, so ids are not stable across addAllData or
        // removeItem.
        return paramInt;
    }


    @SuppressLint("LongLogTag")
    @Override
    public View getView(final int i, View convertView, ViewGroup paramViewGroup) {
        View localView = null;
        Holder localHolder;
        // A one-element array lets the click listener below replace the task even though it is
        // created inside an anonymous class.
        final DownloadTask[] task = { null };

        final HomeListBean.ListBeanX.DiycategorylistBean item = modelList.get(i);
        int game_species_type = item.getGame_species_type();
        // The layout is chosen from game_species_type only when a new view is inflated. Type 2
        // uses item_dis_game and every other type uses item_game.
        if (convertView == null) {
            localHolder = new Holder();
            if (game_species_type == 2) {
                localView = this.layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                localView = this.layoutInflater.inflate(R.layout.item_game, null);
            }

            // bindViews also applies the global show-download-button flag, once per inflated view.
            localHolder.bindViews(localView);
            localView.setTag(localHolder);
        } else {
            localView = convertView;
            localHolder = (Holder) localView.getTag();
        }
        localHolder.game_name.setText(item.getGame_name());
        final String game_classify_type = item.getGame_classify_type();
        if (!StringUtil.isEmpty(item.getLabel()) && newRecomend) {
            localHolder.label_text.setText(item.getLabel());
            localHolder.label_text.setVisibility(View.GONE);
        } else {
            localHolder.label_text.setVisibility(View.GONE);
        }

        if ("direct".equals(item.getUse_type())) {
            localHolder.tv_ssc.setVisibility(View.GONE);
        } else {
            localHolder.tv_ssc.setVisibility(View.GONE);
        }

        if ("deduct".equals(item.getUse_type())) {
            localHolder.tv_djj.setVisibility(View.GONE);
        } else {
            localHolder.tv_djj.setVisibility(View.GONE);
        }

        // Only displayType 44 changes the buttons here. For other values the visibility set by
        // bindViews stays in place.
        if (displayType==44){
            localHolder.down_btn.setVisibility(View.GONE);
            localHolder.rl_xiazai.setVisibility(View.VISIBLE);
        }


        // A row click logs an analytics event and then passes the game id and name to the
        // registered listener. If no listener was set before getView runs, no new click handler is
        // attached.
        if (mOnItemClickListener != null) {

            localHolder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // Player details come from static fields in Constants as they are at click
                    // time, not when the row was bound.
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", "1");
                    map.put("game_classify_names", item.getGame_classify_type());
                    map.put("gameName", item.getGame_name());
                    map.put("tetle", topicTitle);
                    map.put("NandY","N");

                    MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", map);
                    mOnItemClickListener.onItemClick(item.getGame_id(), item.getGame_name());
                }

            });
        }

        //H5游戏(type=3)只显示游戏类型，其它的显示游戏类型+大小
        if (item.getGame_species_type() == 3) {
            localHolder.game_intro.setText(game_classify_type);
        } else {
            localHolder.game_intro.setText(game_classify_type + " · " + item.getGama_size().getAndroid_size());
        }

        String introduction = item.getIntroduction();

        // A non-empty introduction takes priority and hides the welfare chips. Otherwise game_desc
        // is shown as chips inside welfare_parent.
        if (!StringUtil.isEmpty(introduction)) {
            localHolder.intro_text.setText(introduction);
            localHolder.intro_text.setVisibility(View.VISIBLE);
            localHolder.welfare_parent.setVisibility(View.GONE);
        } else {
            localHolder.welfare_parent.setVisibility(View.VISIBLE);
            localHolder.intro_text.setVisibility(View.GONE);
            String game_desc = item.getGame_desc();
            // The description is split on a literal plus sign. For example, "a+b+c" gives three
            // chips, while "abc" gives one element and goes to the single-chip branch below.
            String[] arrays = game_desc == null ? null : game_desc.split("\\+");
            if (arrays != null && arrays.length > 1) {
                // Old chips from a recycled row are removed before new ones are added, so chips
                // never pile up.
                localHolder.welfare_parent.removeAllViews();
                for (int i1 = 0, len = arrays.length; i1 < len; i1++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    lp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView.setLayoutParams(lp);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(arrays[i1]);
                    // Chip colour depends on position: the first three chips each get their own
                    // colour, and chip four and later all share color_10.
                    if (i1 == 0) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i1 == 1) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i1 == 2) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    localHolder.welfare_parent.addView(textView);

                }
            } else {
                // A description with no plus sign becomes one rounded chip whose background alpha
                // is 40 out of 255. An empty or null description just clears the container.
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    textView.setLayoutParams(lp);
                    textView.setSingleLine(true);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(game_desc);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.getBackground().setAlpha(40);
                    localHolder.welfare_parent.removeAllViews();
                    localHolder.welfare_parent.addView(textView);
                } else {
                    localHolder.welfare_parent.removeAllViews();
                }
            }
        }

        // Loads the thumbnail with rounded corners and falls back to the game_icon mipmap.
        ImageLoaderUtils.displayCorners(mContext, localHolder.game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);

        // 下载按钮的点击事件：H5游戏直接打开，其它的可以启动、暂停下载或安装、打开
        if (game_species_type == 3) {
            localHolder.down_text.setText(mContext.getString(R.string.yybegin));
            localHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, item.getGama_url().getAndroid_url(), item.getGame_id(), 1);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            // Any exception thrown while matching or binding the download state is dropped
            // silently, and the row keeps whatever button state and listener it had before.
            // taskList has to be set by updateData first.
            try {
                String tag = "";
                // Looks for a task whose progress tag equals this game's id. tag ends up holding
                // the matching tag, or the last tag checked when nothing matches, so the test
                // below decides if a match was found.
                if (taskList.size() > 0) {
                    for (int i1 = 0; i1 < taskList.size(); i1++) {
                        DownloadTask data = taskList.get(i1);
                        tag = createTag(data);
                        if (tag.equals(item.getGame_id())) {
                            task[0] = data;
                            break;
                        } else {
                            task[0] = null;
                        }
                    }
                }

                if (tag.equals(item.getGame_id())) {
                    // Registers a row listener keyed by the game id, so OkDownload progress for
                    // this task repaints this Holder. The Holder then records the tag and task so
                    // refresh and the listener agree on which download the row shows.
                    task[0].register(new ListDownloadListener(tag, localHolder)).register(new LogDownloadListener());
                    localHolder.setTag(tag);
                    localHolder.setTask(task[0]);
                    localHolder.refresh(task[0].progress);
                } else {
                    // With no stored task, the Holder binding is cleared only when the recycled
                    // view belonged to a different game. If it belongs to this game, a task
                    // created by an earlier click stays attached.
                    if (!item.getGame_id().equals(localHolder.getTag())) {
                        localHolder.setTag(null);
                        localHolder.setTask(null);
                    }
                    localHolder.down_text.setText("下载");
                    localHolder.down_progress.setProgress(0);
                }
                // The anonymous listener needs a final reference to the Holder that belongs to
                // this row.
                final Holder finalLocalHolder = localHolder;
                localHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The limit applies only to games with no saved download record. When
                        // three or more downloads are already in progress, a toast is shown and
                        // nothing else happens. Resuming or opening an existing record is never
                        // blocked.
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        if (DownloadManager.getInstance().get(item.getGame_id()) == null){
                            if (downloading.size() >= 3){
                                Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                return;
                            }
                        }
                        // The analytics event is sent before the action runs, so it is recorded
                        // even when the click only pauses or opens a download.
                        Map<String, Object> map = new HashMap<>();
                        map.put("gameName", item.getGame_name());
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(item.getGame_species_type()));
                        map.put("game_classify_names", item.getGame_classify_type());
                        MobclickAgent.onEventObject(mContext, "GameListDownload", map);

                        // 没有下载任务时创建新的任务
                        if (task[0] == null) {
                            // The new task uses the game id as its tag, so createTag and the
                            // matching loop can find it again. It also stores the game name and
                            // thumbnail as extras, is saved before the file name is set, and gets
                            // both listeners attached straight away.
                            PostRequest request = OkGo.post(item.getGama_url().getAndroid_url())//
                                    .headers("1", "1")//
                                    .params("1", "1");
                            finalLocalHolder.setTag(item.getGame_id());
                            task[0] = OkDownload.request(item.getGame_id(), request)//
                                    .extra1(item.getGame_name())//
                                    .extra2(item.getGame_image().getThumb())//
                                    .save()//
                                    .fileName(toApkFileName(item.getGame_name()))//
                                    .register(new ListDownloadListener(item.getGame_id(), finalLocalHolder))//
                                    .register(new LogDownloadListener());
                            finalLocalHolder.setTask(task[0]);
                        }
                        // The click toggles by current status: a paused, new or failed task
                        // starts, and a running task pauses. WAITING has no case, so a click while
                        // waiting only refreshes the label.
                        switch (task[0].progress.status) {
                            case Progress.PAUSE:
                            case Progress.NONE:
                            case Progress.ERROR:
                                task[0].start();
                                break;
                            case Progress.LOADING:
                                task[0].pause();
                                break;
                            case Progress.FINISH:
                                // A finished download is opened when the APK at filePath is
                                // already available. It is installed when the file exists under
                                // the install path. Otherwise it is downloaded again.
                                if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                    ApkUtils.installApk(mContext, new File(task[0].progress.filePath));
                                } else {
                                    task[0].start();
                                }
                                break;
                        }
                        // Repaints the label and progress bar at once instead of waiting for the
                        // next listener callback.
                        finalLocalHolder.refresh(task[0].progress);
                    }
                });
            } catch (Exception e) {
            }
        }
        try {
            // The divider is set on every bind, so a recycled view never keeps the last row's
            // visibility.
            if (newRecomend){
                localHolder.divider_view.setVisibility(View.VISIBLE);
            }else {
                localHolder.divider_view.setVisibility(View.GONE);
            }

            // Banners come from a static list chosen by game type: the BT list for type 1, the
            // discount list for type 2, and the H5 fragment's list otherwise. An ad matches when
            // its project_location equals this row position and its show_type is "2". If several
            // match, the last one wins.
            GameBannerInfo.AdListBean bannerData = null;
            if (game_species_type == 1) {
                for (int j = 0; j < HomePageBtDisFragment.gameBannerInfoList.size(); j++) {
                    GameBannerInfo.AdListBean adListBean = HomePageBtDisFragment.gameBannerInfoList.get(j);
                    if (StringUtil.isEmpty(adListBean.getProject_location())) {
                        continue;
                    }
                    // project_location is parsed as an int. A non-numeric value throws and jumps
                    // to the catch below, so the banner steps for this row are skipped.
                    if (i == Integer.parseInt(adListBean.getProject_location()) && !StringUtil.isEmpty(adListBean.getShow_type()) && "2".equals(adListBean.getShow_type())) {
                        bannerData = adListBean;
                    }
                }
            } else if (game_species_type == 2) {
                for (int j = 0; j < HomePageBtDisFragment.gameDisBannerInfoList.size(); j++) {
                    GameBannerInfo.AdListBean adListBean = HomePageBtDisFragment.gameDisBannerInfoList.get(j);
                    if (StringUtil.isEmpty(adListBean.getProject_location())) {
                        continue;
                    }
                    if (i == Integer.parseInt(adListBean.getProject_location()) && !StringUtil.isEmpty(adListBean.getShow_type()) && "2".equals(adListBean.getShow_type())) {
                        bannerData = adListBean;
                    }
                }
            } else {
                for (int j = 0; j < HomePageNewH5Fragment.gameBannerInfoList.size(); j++) {
                    GameBannerInfo.AdListBean adListBean = HomePageNewH5Fragment.gameBannerInfoList.get(j);
                    if (StringUtil.isEmpty(adListBean.getProject_location())) {
                        continue;
                    }
                    if (i == Integer.parseInt(adListBean.getProject_location()) && !StringUtil.isEmpty(adListBean.getShow_type()) && "2".equals(adListBean.getShow_type())) {
                        bannerData = adListBean;
                    }
                }
            }


            // A banner shows only when the constructor enabled banners and an ad matched this
            // position. In every other case it is hidden, so a recycled row never keeps an old
            // banner.
            if (showBanner && bannerData != null) {
                localHolder.banner_view.setVisibility(View.VISIBLE);
                localHolder.banner_game_content.setText(bannerData.getAd_name());
                ImageLoaderUtils.displayFITXY(mContext, localHolder.banner_game_icon, bannerData.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));
                final GameBannerInfo.AdListBean finalBannerData = bannerData;
                localHolder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // A null link_route is turned into an empty string, which falls to the
                        // default case, so a click does nothing. outer_web hands the link to the
                        // system VIEW intent, inner_web needs a login, and game_info and news_info
                        // open their detail screens with the link value as the id.
                        switch (finalBannerData.getLink_info().getLink_route() == null ? "" : finalBannerData.getLink_info().getLink_route()) {
                            case "outer_web":
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(finalBannerData.getLink_info().getLink_value());
                                intent.setData(content_url);
                                mContext.startActivity(intent);
                                break;
                            case "inner_web":
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, finalBannerData.getLink_info().getLink_value());
                                } else {
                                    LoginActivity.startAction(mContext);
                                }
                                break;
                            case "game_info":
                                GameDetailActivity.startAction(mContext, finalBannerData.getLink_info().getLink_value(), finalBannerData.getAd_name());
                                break;
                            case "news_info":
                                NewsDetailActivity.startAction(mContext, "" + finalBannerData.getLink_info().getLink_value(),"","",true,false);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                localHolder.banner_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("SelectGameAdapter Exception ", e.toString());
        }

        // The rank shown is the position plus four, so position 0 shows "NO.4". The colour span
        // runs from index 2 to the end, which colours ".4" and leaves "NO" in the default colour.
        if (showRank && i < 50) {
            String no = "NO." + (i + 4 );
            SpannableString spannableString = new SpannableString(no);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            localHolder.rank_tag_text.setVisibility(View.VISIBLE);
            localHolder.rank_tag_text.setText(spannableString);
        } else {
            localHolder.rank_tag_text.setVisibility(View.GONE);
        }

        // Type 1 rows never show a discount tag. Types 2 and 3 show one unless the discount is
        // exactly 1. For example, a discount of 0.8 gives "8.0" before StringUtil.getSingleDouble2
        // formats it and the suffix is added. Type 2 uses a literal suffix, and type 3 uses the
        // yyzhe string resource.
        if (modelList.get(i).getGame_species_type() == 1) {  //判断游戏的种类
            localHolder.dis_tag.setText("");
            localHolder.dis_tag.setVisibility(View.GONE);
        } else if (modelList.get(i).getGame_species_type() == 2) {
            if (modelList.get(i).getDiscount() != 1) {
                localHolder.dis_tag.setText(StringUtil.getSingleDouble2("" + modelList.get(i).getDiscount() * 10) + "折");
                localHolder.dis_tag.setVisibility(View.VISIBLE);
            } else {
                localHolder.dis_tag.setText("");
                localHolder.dis_tag.setVisibility(View.GONE);
            }
        } else if (modelList.get(i).getGame_species_type() == 3) {
            if (modelList.get(i).getDiscount() != 1) {
                localHolder.dis_tag.setText(StringUtil.getSingleDouble2("" + modelList.get(i).getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                localHolder.dis_tag.setVisibility(View.VISIBLE);
            } else {
                localHolder.dis_tag.setText("");
                localHolder.dis_tag.setVisibility(View.GONE);
            }
        } else {
            localHolder.dis_tag.setText("");
            localHolder.dis_tag.setVisibility(View.GONE);
        }
        return localView;
    }

    /**
     * Callback for a row click. It receives the game id and name of the item that was clicked.
     */
    public interface setOnItemClickListener {
        public void onItemClick(String id, String gameName);
    }

    /**
     * A task's tag is its Progress tag. Tasks created by this adapter use the game id as that tag.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Replaces forward slashes, backslashes and NUL characters with underscores and appends
     * ".apk". For example, "a/b" becomes "a_b.apk". A null name gives just ".apk".
     */
    private static String toApkFileName(String gameName) {
        String name = gameName == null ? "" : gameName.replaceAll("[/\\\\\\x00]", "_");
        return name + ".apk";
    }

    /**
     * View holder for one row. It also records which download the recycled view is currently
     * showing.
     */
    class Holder {
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress;
        private ProgressBar load_progress;
        private TextView game_name;
        private TextView label_text;
        private TextView game_intro;
        private ImageView game_icon;
        private TextView game_comment_num;
        private TextView down_text;
        private LinearLayout welfare_parent;
        private TextView rank_tag_text;
        private View divider_view;
        private TextView dis_tag;
        private LinearLayout game_comment_num_parent;
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private TextView tv_ssc;
        private TextView tv_djj;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private MyGridView kfGridView;
        /**
         * Game id of the download this view is linked to, or null when it is linked to none.
         * ListDownloadListener compares its own tag with this value before it repaints.
         */
        private String tag;
        private DownloadTask task;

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

        /**
         * Must run once, on a freshly inflated view, before the Holder is stored as the view's
         * tag.
         */
        void bindViews(View convertView) {
            tv_ssc = convertView.findViewById(R.id.tv_ssc);
            tv_djj = convertView.findViewById(R.id.tv_djj);
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            label_text = (TextView) convertView.findViewById(R.id.label_text);
            rank_tag_text = (TextView) convertView.findViewById(R.id.rank_tag_text);
            divider_view = (View) convertView.findViewById(R.id.divider_view);
            game_intro = (TextView) convertView.findViewById(R.id.game_intro);
            game_comment_num = (TextView) convertView.findViewById(R.id.game_comment_num);
            down_text = (TextView) convertView.findViewById(R.id.down_text);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) convertView.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) convertView.findViewById(R.id.game_comment_num_parent);
            banner_view = (LinearLayout) convertView.findViewById(R.id.banner_view);
            banner_game_content = (TextView) convertView.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) convertView.findViewById(R.id.banner_game_icon);
            dis_tag = (TextView) convertView.findViewById(R.id.dis_tag);
            intro_text = (TextView) convertView.findViewById(R.id.intro_text);
            game_top_parent =  convertView.findViewById(R.id.game_top_parent);
            kfGridView = convertView.findViewById(R.id.kaifu_grid);
            down_btn = convertView.findViewById(R.id.down_btn);
            rl_xiazai = convertView.findViewById(R.id.rl_xiazai);
            down_progress = convertView.findViewById(R.id.down_progress);
            load_progress = convertView.findViewById(R.id.load_progress);
            // Download buttons are shown only when the global flag is "1". Otherwise both the
            // normal and the alternate button are hidden.
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                down_btn.setVisibility(View.VISIBLE);
            } else {
                rl_xiazai.setVisibility(View.GONE);
                down_btn.setVisibility(View.GONE);
            }
        }

        /**
         * Sets the button label from the task status and then the progress bar from fraction. The
         * FINISH case can change adapter state as well as the view.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.FINISH:
                    // Checks in the same order as the click handler: an available APK, then a file
                    // in the install path. That way the label always matches what a click will do.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                        down_text.setText("安装");
                    } else {
                        down_text.setText("下载");
                        // When the finished file is gone, the task is removed, passing true.
                        // taskList is then reloaded with the last used type, which calls
                        // notifyDataSetChanged. This relies on setTask having linked a task to
                        // this Holder.
                        getTask().remove(true);
                        updateData(type);
                    }

                    break;
            }
            //当前进度，其中progress.fraction是进度的百分比，取值0-1
            down_progress.setMax(10000);
            // The bar has 10000 steps, so a fraction of 0.4567 is shown as 4567.
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }

    /**
     * Listener created per row. Its tag is the game id, which is also the key unRegister uses to
     * remove it.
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
            // Progress is applied only when the Holder still shows the same download, so a view
            // recycled for another game is not repainted with this task's progress.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed. The button label changes on the next refresh, when ERROR is
            // shown.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads taskList so every row picks up the finished state, then asks the system to
            // install the downloaded file.
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Filled only by updateData. getView reads it to match tasks to rows.
     */
    private List<DownloadTask> taskList;

    /**
     * The last type passed to updateData, reused when a finished or removed download forces a
     * reload.
     */
    private int type;

    /**
     * Restores OkDownload tasks from the saved records chosen by type and redraws the list. A type
     * outside the three constants leaves taskList as it was but still stores the type and redraws.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH) taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == TYPE_ING) taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int paramInt) {
        // Removes the entry in the base adapter and in modelList at the same position, so the
        // indexes stay in step.
        super.removeItem(paramInt);
        this.modelList.remove(paramInt);
        notifyDataSetChanged();
    }

    /**
     * Must be set before rows are bound, because getView attaches the row click handler only when
     * this is non-null.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 移除监听
     */
    public void unRegister() {
        // Unregisters, from every task OkDownload holds, the listener whose tag equals that task's
        // Progress tag. This covers the row listeners this adapter registered with game ids.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Appends items and sets displayType for every row, including rows already in the list, and
     * then redraws.
     */
    public void addData(List<HomeListBean.ListBeanX.DiycategorylistBean> list, int displayType) {
        this.modelList.addAll(list);
        this.displayType = displayType;
        notifyDataSetChanged();
    }
}
