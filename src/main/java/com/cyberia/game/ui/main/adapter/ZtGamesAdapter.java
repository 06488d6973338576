/*
 * Binds a list of game entries into rows that each show the game's name, icon, category and size,
 * a welfare or introduction line, an optional rank, discount tag and inline banner, and a download
 * or play button. getView reads the row's game from modelList and matches it against taskList, the
 * download tasks loaded by updateData, using each task's tag, which is the game id. The button
 * starts, pauses, installs or opens the download through OkDownload. ListDownloadListener then
 * pushes progress back into the row's Holder, and finishing or losing a file reloads taskList with
 * the last type passed to updateData.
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
 * The row data lives in modelList; the BaseAdapter data methods are overridden so that the
 * parent's state and this list are cleared or trimmed together.
 */
public class ZtGamesAdapter extends BaseAdapter {

    /**
     * Backs getCount, getItem and getView; the constructors create it, so it is never null, and it
     * only changes through the add, clear and remove methods below.
     */
    private List<HomeListBean.ListBeanX.ProjectGameslistBean> modelList;
    /**
     * Read only when a row is clicked, where it is sent in the analytics map under the key
     * "tetle".
     */
    String topicTitle;
    private setOnItemClickListener mOnItemClickListener = null;
    /**
     * Rows show their inline banner only when this is true and a matching banner entry exists for
     * their position.
     */
    boolean showBanner = false;
    /**
     * When true each row shows divider_view; otherwise the divider is hidden.
     */
    boolean newRecommend = false;
    boolean showRank = false;
    /**
     * Set only by the two-argument addData; the value 44 switches rows to the rl_xiazai layout,
     * and any other value leaves those views as bindViews set them.
     */
    int displayMode = 0;

    /**
     * Both constructors start with an empty list, so getCount is 0 until data is added.
     */
    public ZtGamesAdapter(Context context, boolean showBanner) {
        super(context);
        this.showBanner = showBanner;
        modelList = new ArrayList<>();
    }

    public ZtGamesAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /**
     * Replaces the whole list: clearData empties it and notifies, then the new items are appended
     * and the adapter notifies again.
     */
    public void addAllData(List<HomeListBean.ListBeanX.ProjectGameslistBean> dataList, String flag) {
        clearData();
        modelList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows without clearing, for paging; a duplicate game is shown twice.
     */
    public void addData(List<HomeListBean.ListBeanX.ProjectGameslistBean> dataList) {
        modelList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * The parent's data is cleared first, then this adapter's own list, so both agree on an empty
     * adapter.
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

    /**
     * Row ids are list positions, so an id changes when earlier rows are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills one row in a fixed order: text and tags, the click listener, the intro or welfare
     * line, the icon, the download or play button, then divider and banner, rank and discount.
     * Every view it touches on one path is also reset on the other, because a recycled convertView
     * still shows the previous game's state. Failures while reading download tasks or banner data
     * are caught so the rest of the row is still drawn.
     */
    @SuppressLint("LongLogTag")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A one-element array so that the click listener created below can replace the task after
        // getView returns; a plain local would have to be effectively final.
        final DownloadTask[] task = {null};
        View view;
        Holder holder;
        final HomeListBean.ListBeanX.ProjectGameslistBean game = modelList.get(position);
        final int type = game.getGame_species_type();
        // The layout is chosen from the species type only when a new view is inflated; a recycled
        // view keeps its holder and layout.
        if (convertView == null) {
            holder = new Holder();
            if (type == 2) {
                convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_game, null);
            }
            holder.bindViews(convertView);
            convertView.setTag(holder); // 绑定ViewHolder对象
        } else {
            holder = (Holder) convertView.getTag(); // 取出ViewHolder对象
        }
        view = convertView;
        holder.game_name.setText(game.getGame_name());
        // Reset on every bind because the intro colour is not changed elsewhere in this method but
        // a recycled view may carry another value.
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_classify_type = game.getGame_classify_type();
        // Both branches end with label_text hidden; the label text is only set when the game has a
        // label and newRecommend is on.
        if (!StringUtil.isEmpty(game.getLabel()) && newRecommend) {
            holder.label_text.setText(game.getLabel());
            holder.label_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE); //标签
            VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
        }

        //标签
        if ("direct".equals(game.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_ssc, View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_ssc, View.GONE);
        }
        if (("deduct").equals(game.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_djj, View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_djj, View.GONE);
        }
        // In mode 44 the down_btn is hidden and rl_xiazai is shown, then IS_SHOW_DOWNLOAD_BTN
        // decides: only the value "1" keeps rl_xiazai visible, anything else hides both.
        if (displayMode == 44) {
            holder.down_btn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.down_btn, View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.VISIBLE);
            if (("1").equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                holder.rl_xiazai.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.VISIBLE);
            } else {
                holder.rl_xiazai.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.GONE);
                holder.down_btn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.down_btn, View.GONE);
            }
        }
        // The listener is only attached if one was registered before the row was bound;
        // registering later does not reach rows already drawn until they are bound again.
        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // Builds the analytics event from the static user fields in Constants and this
                    // game, then forwards the game's id, name, class and species type to the
                    // registered listener.
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", "1");
                    map.put("game_classify_names", game.getGame_classify_type()); //游戏标签
                    map.put("gameName", game.getGame_name());
                    map.put("tetle", topicTitle);
                    map.put("NandY", "N");
                    MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", map);//游戏专题列表游戏点击
                    mOnItemClickListener.onItemClick(game.getGame_id(), game.getGame_name(), game.getGame_classify_type(), game.getGame_species_type());
                }
            });
        }
        // Species type 3 shows only the classify text; other types append " · " and the Android
        // size, so a size getter must be non-null for them.
        if (game.getGame_species_type() == 3) {
            holder.game_intro.setText(game_classify_type);
        } else
            holder.game_intro.setText(game_classify_type + " · " + game.getGama_size().getAndroid_size());

        // A non-empty introduction replaces the welfare row; only when it is empty is game_desc
        // turned into tags inside welfare_parent.
        String introduction = game.getIntroduction();
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.GONE);
            String game_desc = game.getGame_desc();

            // A "+" separates tags, so "a+b+c" gives three entries; a null description becomes an
            // empty array and falls through to the single-tag branch.
            String[] split = game_desc == null ? new String[0] : game_desc.split("\\+");
            if (split != null && split.length > 1) {
                // Old children are removed first because a recycled row still holds the previous
                // game's tags.
                holder.welfare_parent.removeAllViews();
                for (int i = 0, length = split.length; i < length; i++) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1),
                            DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    tv.setLayoutParams(params);
                    tv.setSingleLine(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(split[i]);
                    // Colour depends only on the tag's index: the first three tags get their own
                    // colours and the fourth and later all use color_10.
                    if (i == 0) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(tv);
                }
            } else {
                // With no "+" the whole description is one pill-shaped tag on the text_yuan_lv
                // background, and an empty description just clears the row.
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    tv.setLayoutParams(params);
                    tv.setSingleLine(true);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(game_desc);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);
                    // setAlpha takes 0 to 255, so 40 draws the background at about 16% opacity.
                    tv.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(tv);
                } else {
                    holder.welfare_parent.removeAllViews();
                }
            }
        }

        // Falls back to the game_icon mipmap as the placeholder.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, game.getGame_image().getThumb(), R.mipmap.game_icon);

        // Type 3 games are never downloaded: the button opens the game URL in H5GameWebActivity
        // for a logged-in user and the login screen otherwise.
        if (type == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    boolean login = DataUtil.isLogin(mContext);
                    if (login) {
                        H5GameWebActivity.startAction(mContext, game.getGama_url().getAndroid_url(), game.getGame_id(), game.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            // Any exception here, for example taskList still null because updateData has not run
            // yet, lands in the empty catch and leaves down_btn's listener as the view already had
            // it.
            try {
                String tag = "";
                // Looks for the task whose tag equals this game id; the loop breaks on the first
                // match, so after it tag equals the id only if a task was found.
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        DownloadTask entity = taskList.get(i);
                        tag = createTag(entity);
                        if (tag.equals(game.getGame_id())) {
                            task[0] = entity;
                            break;
                        } else {
                            task[0] = null;
                        }
                    }
                }
                // On a match the row is tied to the existing task: a row listener and a log
                // listener are registered, and the holder remembers the tag and task so later
                // progress callbacks know they still belong to this row.
                if (tag.equals(game.getGame_id())) {
                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    //刷新界面
                    holder.refresh(task[0].progress);
                } else {
                    // Without a task the holder keeps its tag only if it already belongs to this
                    // game, since a click may have just created a task for it; otherwise the row
                    // is unlinked and reset to zero progress.
                    if (!game.getGame_id().equals(holder.getTag())) {
                        holder.setTag(null);
                        holder.setTask(null);
                    }
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }

                final Holder finalHolder = holder;
                // The click handler works on finalHolder and task[0], so a task created by one
                // click is reused by the next click on the same bound row.
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        boolean login = DataUtil.isLogin(mContext);
                        if (login) {
                            // Refuses a new download when three or more are already running and
                            // this game has no stored record; a game that already has a record can
                            // always be started or paused. With three running, a tap on a fourth
                            // new game only shows the toast.
                            List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                            if (DownloadManager.getInstance().get(game.getGame_id()) == null
                                    && downloading.size() >= 3) {
                                Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc),
                                        Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            } else {

                                //友盟列表下载的监听
                                Map<String, Object> map = new HashMap();
                                map.put("gameName", game.getGame_name());
                                map.put("game_species_type1", String.valueOf(game.getGame_species_type()));
                                map.put("game_classify_names", game.getGame_classify_type());
                                MobclickAgent.onEventObject(mContext, "GameListDownload", map);

                                // The task is keyed by the game id, which is the same tag
                                // createTag later reads back for matching, and save stores it in
                                // the download database before the listeners are registered.
                                if (task[0] == null) {
                                    PostRequest<File> request = OkGo.<File>post(game.getGama_url().getAndroid_url())
                                            .headers("1", "1")
                                            .params("1", "1");
                                    finalHolder.setTag(game.getGame_id());
                                    task[0] = OkDownload.request(game.getGame_id(), request)
                                            .extra1(game.getGame_name())
                                            .extra2(game.getGame_image().getThumb())
                                            .save()
                                            .fileName(apkFileName(game.getGame_name()))
                                            .register(new ListDownloadListener(game.getGame_id(), finalHolder))
                                            .register(new LogDownloadListener());
                                    finalHolder.setTask(task[0]);
                                }
                                // Each tap moves the task one step: stopped, failed or new tasks
                                // start, running tasks pause, and a WAITING task is left as it is.
                                switch (task[0].progress.status) {
                                    case Progress.PAUSE:
                                    case Progress.ERROR:
                                    case Progress.NONE:
                                        task[0].start();
                                        break;
                                    case Progress.LOADING:
                                        task[0].pause();
                                        break;
                                    // A finished task opens the installed package when the APK
                                    // reports as available, installs the file when it still exists
                                    // in the install folder, and otherwise downloads it again.
                                    case Progress.FINISH:
                                        if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                            FileUtil.doStartApplicationWithPackageName(mContext,
                                                    ApkUtils.getPackageName(mContext, task[0].progress.filePath),
                                                    task[0].progress.filePath);
                                        } else {
                                            if (FileUtil.fileIsExists(Configuration.getInstallGamePath()
                                                    + task[0].progress.fileName)) {
                                                File file = new File(task[0].progress.filePath);
                                                ApkUtils.installApk(mContext, file);
                                            } else {
                                                task[0].start();
                                            }
                                        }
                                        break;
                                }
                                // Updates the button text and bar right away rather than waiting
                                // for the next listener callback.
                                finalHolder.refresh(task[0].progress);
                            }
                        } else {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                });
            } catch (Exception e) {
                // 读取下载任务失败时不设置下载按钮
            }
        }
        // Banner handling is in its own try so a bad banner entry only affects the banner views.
        try {
            if (newRecommend) {
                holder.divider_view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.divider_view, View.VISIBLE);
            } else {
                holder.divider_view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.divider_view, View.GONE);
            }
            GameBannerInfo.AdListBean ba = null;

            // Picks the banner list from a static list on the fragment that matches the species
            // type; a banner matches when its project_location equals this row's position and its
            // show_type is "2", and the last match wins.
            if (type == 1) {
                for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean bannerInfo = HomePageBtDisFragment.gameBannerInfoList.get(i);
                    // A project_location that is not a number makes parseInt throw, and the catch
                    // below then skips the banner visibility update for this row.
                    if (!StringUtil.isEmpty(bannerInfo.getProject_location()) && position==Integer.parseInt(bannerInfo.getProject_location())
                            && !StringUtil.isEmpty(bannerInfo.getShow_type()) && "2".equals(bannerInfo.getShow_type())) {
                        ba = bannerInfo;
                    }
                }
            } else if (type == 2) {
                for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean bannerInfo = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(bannerInfo.getProject_location()) && position==Integer.parseInt(bannerInfo.getProject_location())
                            && !StringUtil.isEmpty(bannerInfo.getShow_type()) && "2".equals(bannerInfo.getShow_type())) {
                        ba = bannerInfo;
                    }
                }
            } else {
                for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean bannerInfo = HomePageNewH5Fragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(bannerInfo.getProject_location()) && position==Integer.parseInt(bannerInfo.getProject_location())
                            && !StringUtil.isEmpty(bannerInfo.getShow_type()) && "2".equals(bannerInfo.getShow_type())) {
                        ba = bannerInfo;
                    }
                }
            }
            // Both misses hide the banner so a recycled row does not keep a previous game's
            // banner.
            if (showBanner) {
                if (ba != null) {
                    holder.banner_view.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.banner_view, View.VISIBLE);
                    holder.banner_game_content.setText(ba.getAd_name());
                    ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, ba.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));
                    final GameBannerInfo.AdListBean finalBa = ba;
                    holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {

                        @Override
                        protected void onNoDoubleClick(View v) {
                            // The banner's link route decides the target; a null route becomes ""
                            // and, like any other unknown route, does nothing on click.
                            switch (finalBa.getLink_info().getLink_route() == null ? "" : finalBa.getLink_info().getLink_route()) {
                                case "game_info":
                                    GameDetailActivity.startAction(mContext, finalBa.getLink_info().getLink_value(), finalBa.getAd_name());
                                    break;
                                case "outer_web":
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(finalBa.getLink_info().getLink_value());
                                    intent.setData(content_url);
                                    mContext.startActivity(intent);
                                    break;
                                // Inner web pages need a logged-in user; without one the login
                                // screen is opened instead.
                                case "inner_web":
                                    boolean login = DataUtil.isLogin(mContext);
                                    if (login) {
                                        AdWebViewActivity.startAction(mContext, finalBa.getLink_info().getLink_value());
                                    } else {
                                        LoginActivity.startAction(mContext);
                                    }
                                    break;
                                case "news_info":
                                    NewsDetailActivity.startAction(mContext, "" + finalBa.getLink_info().getLink_value(), "",
                                            "", true, false);
                                    break;
                            }
                        }
                    });
                } else {
                    holder.banner_view.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.banner_view, View.GONE);
                }
            } else {
                holder.banner_view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.banner_view, View.GONE);
            }
        } catch (Exception e) {
            Log.e("SelectGameAdapter Exception ", e.toString());
        }
        //设置排行 游戏排行版
        if (showRank && position < 50) {
            // The label number is the position plus 4, so position 0 reads "NO.4"; the span starts
            // at index 2, so ".4" is drawn in grey and "NO" keeps the default colour.
            String tagTxt = "NO." + (position + 4);
            SpannableString styledText = new SpannableString(tagTxt);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")),2, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.rank_tag_text, View.VISIBLE);
            holder.rank_tag_text.setText(styledText);
        } else {
            holder.rank_tag_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.rank_tag_text, View.GONE);
        }

        //设置折扣 游戏折扣标签
        switch (type) {
            case 1: //BT
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.dis_tag, View.GONE);
                break;
            case 2: //Dis
                // The text is built from ten times the discount, so a discount of 0.85 passes
                // about "8.5" to getSingleDouble2, followed by the discount suffix.
                if (game.getDiscount() != 1f) {
                    holder.dis_tag.setText("" + StringUtil.getSingleDouble2(10f * game.getDiscount() + "") + "折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.dis_tag, View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.dis_tag, View.GONE);
                }
                break;
            case 3: //H5
                if (game.getDiscount() != 1f) {
                    holder.dis_tag.setText("" + StringUtil.getSingleDouble2(10f * game.getDiscount() + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.dis_tag, View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.dis_tag, View.GONE);
                }
                break;
            default:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.dis_tag, View.GONE);
                break;
        }

        return view;
    }

    /**
     * Removes from the parent and from modelList at the same position so the two stay aligned.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /* 下载功能以及回调方法 */
    class Holder {
        private LinearLayout game_top_parent, banner_view;
        private TextView game_name, game_intro, down_text, game_comment_num, banner_game_content, dis_tag, intro_text, label_text, rank_tag_text, tv_ssc, tv_djj;
        private LinearLayout welfare_parent, game_comment_num_parent;
        private ImageView game_icon, banner_game_icon;
        private MyGridView kfGridView;
        private RelativeLayout down_btn, rl_xiazai;
        private ProgressBar down_progress, load_progress;
        private View divider_view;
        /**
         * tag is the game id whose download this row shows and task is that download; both are
         * null when the row is not linked to a task.
         */
        private String tag;
        private DownloadTask task;

        public String getTag() {
            return tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        /**
         * Maps the task status to the button label and scales the fraction into a bar of 10000
         * steps, so a fraction of 0.37 shows 3700.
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
                // A finished task is checked against the disk every time: an available APK shows
                // open, a file still in the install folder shows install, and otherwise the task
                // is removed with its file and taskList is reloaded.
                case Progress.FINISH:
                    //本地没有文件  就删除文件重新下载
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath()
                                + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            // Removing the task drops its record, so updateData(type) reloads
                            // taskList and the row goes back to a plain download button on the
                            // next bind.
                            getTask().remove(true);
                            updateData(type);
                        }
                    }
                    break;
            }
            // setMax is applied on every refresh so the bar's scale always matches the multiplier
            // used for the fraction.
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
         * Looks up every row view once per inflated layout; views missing from a layout stay null,
         * which is why the type-specific code only uses views both layouts are bound with.
         */
        void bindViews(View convertView) {
            tv_ssc = convertView.findViewById(R.id.tv_ssc);
            tv_djj = convertView.findViewById(R.id.tv_djj);
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            label_text = (TextView) convertView.findViewById(R.id.label_text);
            rank_tag_text = (TextView) convertView.findViewById(R.id.rank_tag_text);
            divider_view = convertView.findViewById(R.id.divider_view);
            game_intro = (TextView) convertView.findViewById(R.id.game_intro);
            game_comment_num = (TextView) convertView.findViewById(R.id.game_comment_num);
            down_text = (TextView) convertView.findViewById(R.id.down_text);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) convertView.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) convertView.findViewById(R.id.game_comment_num_parent);
            banner_view = (LinearLayout) convertView.findViewById(R.id.banner_view);
            banner_game_content = convertView.findViewById(R.id.banner_game_content);
            banner_game_icon = convertView.findViewById(R.id.banner_game_icon);
            dis_tag = convertView.findViewById(R.id.dis_tag);
            intro_text = convertView.findViewById(R.id.intro_text);
            game_top_parent = convertView.findViewById(R.id.game_top_parent);
            kfGridView = convertView.findViewById(R.id.kaifu_grid);
            down_btn = convertView.findViewById(R.id.down_btn);
            rl_xiazai = convertView.findViewById(R.id.rl_xiazai);
            down_progress = convertView.findViewById(R.id.down_progress);
            load_progress = convertView.findViewById(R.id.load_progress);
            // The download button starts visible only when IS_SHOW_DOWNLOAD_BTN is "1"; getView
            // only changes this again in display mode 44.
            if (("1").equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                down_btn.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(down_btn, View.VISIBLE);
            } else {
                down_btn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(down_btn, View.GONE);
            }
        }
    }

    /**
     * Sends one task's events to the row that started or matched it; its tag is the game id it was
     * created with.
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

        /**
         * The == check passes only while the holder still holds that same tag object, so once a
         * recycled row is rebound to another game this listener's updates no longer reach it.
         */
        @Override
        public void onProgress(Progress progress) {
            //下载进度 刷新
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the button label changes on the next refresh or bind.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        /**
         * A completed download reloads taskList with the last type and immediately starts
         * installing the saved file.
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
     * Assigned only by updateData; getView reads it to match rows with tasks and throws inside its
     * try while it is still null.
     */
    private List<DownloadTask> taskList; //用于存放 下载的 task
    /**
     * The last type passed to updateData, reused when a finished or missing download forces a
     * reload.
     */
    private int type;

    /**
     * Selects which stored downloads updateData restores: all, finished only, or in progress only.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * The task tag is the game id given when the task was created, so it is compared directly with
     * getGame_id.
     */
    private String createTag(DownloadTask entity) {
        return entity.progress.tag;
    }

    /**
     * Slashes of both kinds are replaced so the name cannot add folders, so "A/B" becomes
     * "A_B.apk"; a null name becomes "null.apk".
     */
    private static String apkFileName(String gameName) {
        String name = String.valueOf(gameName).replace('/', '_').replace('\\', '_');
        return name + ".apk";
    }

    /**
     * Restores tasks from the download database for the chosen type and redraws all rows; a type
     * outside 0 to 2 is still stored but leaves taskList unchanged.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getAll()); //所有任务
        }
        if (type == TYPE_FINISH) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());  //已经完成的任务
        }
        if (type == TYPE_ING) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());   // 下载中的任务
        }
        notifyDataSetChanged();
    }

    /**
     * Turns the "NO." rank label on or off for the first 50 rows on the next bind.
     */
    public void setRank(boolean b) {
        this.showRank = b;
    }

    /**
     * Receives the game id, name, classify type and species type of a clicked row.
     */
    public interface setOnItemClickListener {
        void onItemClick(String gameID, String gameName, String gameClass, int type);
    }

    /**
     * Must be called before rows are bound, since getView only attaches the click handler when a
     * listener is already set.
     */
    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;

    }

    /**
     * Controls the divider and the label-text branch on the next bind.
     */
    public void setNewRecommend(boolean newRecommend) {
        this.newRecommend = newRecommend;
    }

    //反注册所有下载任务的监听
    public void unRegister() {
        // Removes from every task held by OkDownload the listener registered under that task's own
        // tag, which is the key the row listeners were created with.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Appends like addData and also sets displayMode, which all rows then use, including rows
     * already shown once the redraw runs.
     */
    public void addData(List<HomeListBean.ListBeanX.ProjectGameslistBean> dataList, int display) {
        modelList.addAll(dataList);
        displayMode = display;
        notifyDataSetChanged();
    }
}
