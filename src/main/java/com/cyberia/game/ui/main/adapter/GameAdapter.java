/*
 * Binds a list of games to row views, reusing each row's Holder and linking each row to any
 * OkDownload task whose tag equals the game id. getView fills the text, tags, welfare labels,
 * icon, optional inline banner, rank and server grid, then wires the action button: non-H5 games
 * start, pause, install or open a download, while H5 games (species type 3) open a web game after
 * login. taskList must be filled by updateData before rows are bound. Each matched row gets a
 * ListDownloadListener that refreshes the Holder's button text and progress bar as the task
 * advances. unRegister detaches those listeners from every known task.
 */
package com.cyberia.game.ui.main.adapter;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameAdapter extends BaseAdapter {
    /**
     * Backing rows in display order; getCount, getItem and removeItem all index into this list.
     */
    private List<GameInfo.GameListBean> modelList;
    /**
     * Set only by the two-argument constructor; a matched inline banner is shown only when this is
     * true.
     */
    boolean bannerEnabled = false;
    /**
     * Toggled through setNewRecommend; controls the row divider and is part of the label check.
     */
    boolean newRecommend = false;
    /**
     * Toggled through setRank; enables the rank text on the first 50 positions.
     */
    boolean rankEnabled = false;
    /**
     * Adapter-wide mode set by the three-argument addData; the value 44 swaps down_btn for
     * rl_xiazai in every row bound afterwards.
     */
    int displayMode = 0;
    /**
     * Row click callback; it is attached in getView only if set before the row is bound.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener onItemClickLitener) {
        this.mOnItemClickListener = onItemClickLitener;
    }

    public interface setOnItemClickListener {
        void onItemClick(String gameId, String gameName);
    }

    /**
     * Passing true here is the only way to enable the inline banner, because bannerEnabled has no
     * setter.
     */
    public GameAdapter(Context context, boolean fillBanner) {
        super(context);
        bannerEnabled=fillBanner;
        modelList = new ArrayList<>();
    }

    public GameAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /**
     * Replaces the whole list; clearData already notifies, so observers get two change
     * notifications per call.
     */
    public void addAllData(List<GameInfo.GameListBean> datas) {
        clearData();
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, e.g. for the next page of results, and leaves displayMode
     * unchanged.
     */
    public void addData(List<GameInfo.GameListBean> datas) {
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends and also changes displayMode for every row, including rows already shown.
     */
    public void addData(List<GameInfo.GameListBean> datas, int displayMode) {
        modelList.addAll(datas);
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Clears the base class state first, then this adapter's own list, so both stay empty
        // together.
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when items are removed or inserted before it.
        return i;
    }

    @SuppressLint("LongLogTag")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Single-element array so the anonymous click listener below can store a task it creates
        // and later clicks reuse it.
        final DownloadTask[] task = {null};
        final GameInfo.GameListBean gameInfo = modelList.get(position);
        // Species type picks the layout on first inflate and, later, the banner source list and
        // the discount tag text.
        final int type = gameInfo.getGame_species_type();
        // The layout is chosen only when no convertView is passed in; a recycled view keeps
        // whatever layout it was first inflated with.
        if (convertView == null) {
            holder = new Holder();
            if (type == 2) {
                convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_game, null);
            }
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.game_name.setText(gameInfo.getGame_name());
        // Reset on every bind because the row may be recycled from another position.
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String news_classify_names = gameInfo.getGame_classify_type();
        if (!StringUtil.isEmpty(gameInfo.getLabel()) && newRecommend) {
            holder.label_text.setText(gameInfo.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }

        if ("direct".equals(gameInfo.getUse_type())){
            holder.tv_ssc.setVisibility(View.GONE);
        }else {
            holder.tv_ssc.setVisibility(View.GONE);
        }

        if ("deduct".equals(gameInfo.getUse_type())){
            holder.tv_djj.setVisibility(View.GONE);
        }else {
            holder.tv_djj.setVisibility(View.GONE);
        }

        if (displayMode==44){
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }

        // The listener is wired per bind so it captures this position's gameInfo; with no listener
        // set, the row is left with whatever click handler it had.
        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnItemClickListener.onItemClick(gameInfo.getGame_id(), gameInfo.getGame_name());
                }
            });
        }

        // H5 games (type 3) show only the classify names; other types append the Android size, so
        // getGama_size() must be non-null for them.
        if (gameInfo.getGame_species_type() == 3) {
            holder.game_intro.setText(news_classify_names);
        } else {
            holder.game_intro.setText(news_classify_names + " · " + gameInfo.getGama_size().getAndroid_size());
        }
        String introduction = gameInfo.getIntroduction();
        // A non-empty introduction replaces the welfare labels; otherwise the labels are rebuilt
        // from game_desc.
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String game_desc = gameInfo.getGame_desc();
            // Splitting on a literal plus, "a+b+c" gives three labels; split drops trailing empty
            // strings, so "a+" yields one element and falls to the single-label branch with the
            // raw text.
            String[] game_desc_array = game_desc == null ? null : game_desc.split("\\+");
            if (game_desc_array != null && game_desc_array.length > 1) {
                // Old labels are removed first because a recycled row may still hold another
                // game's labels.
                holder.welfare_parent.removeAllViews();
                for (int i = 0, num = game_desc_array.length; i < num; i++) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Padding and margins are converted from dp so the labels look the same across
                    // screen densities.
                    tv.setPadding(
                            DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(1),
                            DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(1));
                    lp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    tv.setLayoutParams(lp);
                    tv.setSingleLine(true);
                    // Size is passed in pixels because dip2px has already scaled 12dp for this
                    // screen.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(game_desc_array[i]);

                    // The first three labels get fixed colours by index; a fourth and later label
                    // all share color_10.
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

            } else if (!StringUtil.isEmpty(game_desc)) {
                TextView tv = new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                tv.setPadding(
                        DisplayUtil.dip2px(5),
                        DisplayUtil.dip2px(3),
                        DisplayUtil.dip2px(5),
                        DisplayUtil.dip2px(3));
                tv.setLayoutParams(lp);
                tv.setSingleLine(true);
                tv.setBackgroundResource(R.drawable.text_yuan_lv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                tv.setText(game_desc);
                tv.setBackgroundResource(R.drawable.text_yuan_lv);
                tv.getBackground().setAlpha(40);
                holder.welfare_parent.removeAllViews();
                holder.welfare_parent.addView(tv);
            } else {
                // Empty or null game_desc leaves the welfare area empty but still visible.
                holder.welfare_parent.removeAllViews();
            }
        }
        //显示图标
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, gameInfo.getGame_image().getThumb(), R.mipmap.game_icon);
        // tag holds the matched download tag, or "" when no task in taskList belongs to this game.
        String tag = "";
        GameBannerInfo.AdListBean indexGameBannerBean = null;
        // H5 games (type 3) never download, so they skip the task lookup and get the play button
        // instead.
        if (gameInfo.getGame_species_type() != 3) {
            // Any exception here, including a null taskList before updateData has run, skips the
            // rest of this block, so the row keeps its old button state and click handler.
            try {
                if (taskList.size() > 0) {
                    // Linear scan; on a match task[0] and tag keep that task, otherwise both are
                    // reset so a miss leaves task[0] null.
                    for (int i = 0; i < taskList.size(); i++) {
                        task[0] = taskList.get(i);
                        //通过 createTag 来判断是否是当前的 下载任务
                        String progressTag = createTag(task[0]);
                        if (progressTag.equals(gameInfo.getGame_id())) {
                            tag = progressTag;
                            break;
                        }
                        task[0] = null;
                        tag = "";
                    }
                } else {
                    tag = "";
                }
                // A matched task gets this row's listeners, and the holder adopts its tag and task
                // so progress events reach this row.
                if (tag.equals(gameInfo.getGame_id())) {
                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    // Only a holder that was bound to a different game is unlinked; this keeps a
                    // holder's link when it is rebound to the same game.
                    if (!gameInfo.getGame_id().equals(holder.getTag())) {
                        holder.setTag(null);
                        holder.setTask(null);
                    }
                    // Unmatched rows start at the idle label with an empty bar.
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        //最多同时下载三个任务
                        List<Progress> downloadingTasks = DownloadManager.getInstance().getDownloading();
                        // New downloads are refused once three are in progress, e.g. a fourth game
                        // with no record gets the toast, but a game that already has a record can
                        // still be resumed or paused.
                        if (DownloadManager.getInstance().get(gameInfo.getGame_id()) == null && downloadingTasks.size() >= 3) {
                            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                            toast.show();
                        } else {

                            // Analytics payload mixes game fields with the global user fields in
                            // Constants before the event is sent.
                            Map<String, Object> map = new HashMap<>();
                            map.put("gameName", gameInfo.getGame_name());
                            map.put("age1", Constants.age + "");
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("game_species_type1", gameInfo.getGame_species_type() + "");
                            map.put("game_classify_names", gameInfo.getGame_classify_type());
                            MobclickAgent.onEventObject(mContext, "GameListDownload", map);//自定义事件
                            // The first click creates the task, keyed by game id so later binds
                            // can find it through the progress tag, and stores it in task[0] and
                            // the holder.
                            if (task[0] == null) {
                                PostRequest<File> request = OkGo.<File>post(gameInfo.getGama_url().getAndroid_url())
                                        .headers("1", "1")
                                        .params("1", "1");
                                holder.setTag(gameInfo.getGame_id());
                                task[0] = OkDownload.request(gameInfo.getGame_id(), request)
                                        .extra1(gameInfo.getGame_name())
                                        .extra2(gameInfo.getGame_image().getThumb())
                                        .save()
                                        .fileName(apkFileName(gameInfo.getGame_name()))
                                        .register(new ListDownloadListener(gameInfo.getGame_id(), holder))
                                        .register(new LogDownloadListener());
                                holder.setTask(task[0]);
                            }
                            // The click toggles by status: idle, paused or failed tasks start, a
                            // running one pauses; WAITING has no case and only refreshes the
                            // label.
                            switch (task[0].progress.status) {
                                case Progress.NONE:
                                    task[0].start();
                                    break;
                                case Progress.PAUSE:
                                    task[0].start();
                                    break;
                                case Progress.LOADING:
                                    task[0].pause();
                                    break;
                                case Progress.ERROR:
                                    task[0].start();
                                    break;
                                case Progress.FINISH:
                                    // A finished download opens the app if the APK passes
                                    // ApkUtils.isAvailable, installs if the file is still in the
                                    // install folder, or starts the download again otherwise.
                                    File file = new File(task[0].progress.filePath);
                                    if (ApkUtils.isAvailable(mContext, file)) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                    } else {
                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                            //安装APP
                                            File file1 = new File(task[0].progress.filePath);
                                            ApkUtils.installApk(mContext, file1);
                                        } else {
                                            task[0].start();
                                        }
                                    }
                                    break;
                            }
                            // Refreshed right away so the button label follows the click without
                            // waiting for a listener callback.
                            holder.refresh(task[0].progress);
                        }
                    }
                });
            } catch (Exception e) {
            }
        } else {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Web games need a logged-in user; otherwise the click opens the login screen
                    // instead.
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, gameInfo.getGama_url().getAndroid_url(), gameInfo.getGame_id(), gameInfo.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        }

        try {
            // The divider is shown only for the new-recommend list and is set on every bind to
            // undo recycled state.
            int divider = View.GONE;
            if (newRecommend) {
                divider = View.VISIBLE;
            }
            holder.divider_view.setVisibility(divider);

            // Banner candidates come from static lists on the fragments, chosen by species type:
            // type 1 and type 2 read two separate lists on HomePageBtDisFragment, anything else
            // reads HomePageNewH5Fragment.
            if (type == 1) {
                for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean gameBannerInfo = HomePageBtDisFragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(gameBannerInfo.getProject_location())) {
                        // A banner belongs to this row when its project_location parses to this
                        // position and its show_type is "2"; if several match, the last one in the
                        // list wins.
                        if (position == Integer.parseInt(gameBannerInfo.getProject_location())) {
                            if (!StringUtil.isEmpty(gameBannerInfo.getShow_type())) {
                                if ("2".equals(gameBannerInfo.getShow_type())) {
                                    indexGameBannerBean = gameBannerInfo;
                                }
                            }
                        }
                    }
                }
            } else if (type == 2) {
                for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean gameBannerInfo = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(gameBannerInfo.getProject_location())) {
                        if (position == Integer.parseInt(gameBannerInfo.getProject_location())) {
                            if (!StringUtil.isEmpty(gameBannerInfo.getShow_type())) {
                                if ("2".equals(gameBannerInfo.getShow_type())) {
                                    indexGameBannerBean = gameBannerInfo;
                                }
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean gameBannerInfo = HomePageNewH5Fragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(gameBannerInfo.getProject_location())) {
                        if (position == Integer.parseInt(gameBannerInfo.getProject_location())) {
                            if (!StringUtil.isEmpty(gameBannerInfo.getShow_type())) {
                                if ("2".equals(gameBannerInfo.getShow_type())) {
                                    indexGameBannerBean = gameBannerInfo;
                                }
                            }
                        }
                    }
                }
            }
            // Both the constructor flag and a matching banner are needed; otherwise the banner
            // area is hidden.
            if (bannerEnabled && indexGameBannerBean != null) {
                holder.banner_view.setVisibility(View.VISIBLE);
                // Copied into a local variable because the anonymous listener can only capture a
                // variable that is not reassigned.
                GameBannerInfo.AdListBean finalIndexGameBannerBean = indexGameBannerBean;
                holder.banner_game_content.setText(indexGameBannerBean.getAd_name());
                ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, indexGameBannerBean.getAd_image().getThumb(),
                        R.mipmap.banner_photo, DisplayUtil.dip2px(115));

                holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        int value = -1;

                        // A null route becomes an empty string, because a switch on a null String
                        // throws; unknown routes leave value at -1 and the click does nothing.
                        switch (finalIndexGameBannerBean.getLink_info().getLink_route() == null ? "" : finalIndexGameBannerBean.getLink_info().getLink_route()) {

                            case "outer_web"://外链
                                value = 0;
                                break;
                            case "inner_web"://内链（内置浏览器）
                                value = 1;
                                break;
                            case "game_info"://游戏详情
                                value = 2;
                                break;
                            case "news_info"://文章详情
                                value = 3;
                                break;
                        }

                        switch (value) {

                            case 0://外链
                                Intent intent = new Intent();
                                // Outer links go to any app that handles ACTION_VIEW for the link
                                // value.
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(finalIndexGameBannerBean.getLink_info().getLink_value());
                                intent.setData(content_url);
                                mContext.startActivity(intent);
                                break;
                            case 1://内链（内置浏览器）
                                //跳转内置浏览器
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, finalIndexGameBannerBean.getLink_info().getLink_value());
                                } else {
                                    LoginActivity.startAction(mContext);
                                }
                                break;
                            case 2://游戏详情
                                GameDetailActivity.startAction(mContext, finalIndexGameBannerBean.getLink_info().getLink_value(), finalIndexGameBannerBean.getAd_name());
                                break;
                            case 3://文章详情
                                NewsDetailActivity.startAction(mContext, finalIndexGameBannerBean.getLink_info().getLink_value() + "", "", "", true, false);
                                break;
                        }
                    }
                });
            } else {
                holder.banner_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("SelectGameAdapter Exception ", e.toString());
        }

        // Rank numbers start at 4, so position 0 shows "NO.4" and position 49 shows "NO.53"; the
        // span from index 2 colours ".4" grey and leaves "NO" as it is.
        if (rankEnabled && position<50){
            String rank = "NO." + (position + 4);
            SpannableString span = new SpannableString(rank);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")), 2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(span);
        }else {
            holder.rank_tag_text.setVisibility(View.GONE);
        }

        switch (gameInfo.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2://折扣游戏头标添加
                // Discount 1 means no tag; otherwise, e.g., 0.5 becomes "5.0" before formatting
                // and is shown with the discount suffix.
                if (gameInfo.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((gameInfo.getDiscount() * 10) + "") + "折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            // H5 games use the same discount rule but take the suffix from a string resource.
            case 3://H5游戏
                if (gameInfo.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((gameInfo.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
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

        //Starting of KF operation
        List<GameInfo.KaifuListBean> list = gameInfo.getKaifu_list();
        // A new GameKfAdapter is built on every bind, so the grid always shows this game's list
        // and never a recycled one.
        if (list != null && list.size() > 0) {
            holder.kfGridView.setVisibility(View.VISIBLE);
            GameKfAdapter kfAdapter = new GameKfAdapter(mContext);
            kfAdapter.addAllData(list);
            holder.kfGridView.setAdapter(kfAdapter);
        } else {
            holder.kfGridView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's views, plus the download tag and task that link a recycled row to a running
     * download.
     */
    class Holder {
        private TextView game_name;
        private TextView label_text;
        private TextView rank_tag_text;
        private View divider_view;
        private TextView game_intro;
        private TextView game_comment_num;
        private TextView down_text;
        private ImageView game_icon;
        private ImageView banner_game_icon;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private LinearLayout banner_view;
        private LinearLayout game_top_parent;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private TextView banner_game_content;
        private TextView dis_tag;
        private TextView intro_text;
        private MyGridView kfGridView;
        private TextView tv_ssc;
        private TextView tv_djj;
        /**
         * Game id of the download this row currently shows; ListDownloadListener compares against
         * it before refreshing.
         */
        private String tag;
        private ProgressBar down_progress;
        private ProgressBar load_progress;
        /**
         * Task bound to this row; refresh uses it in the FINISH branch, so it must be set before a
         * finished status is shown.
         */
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

        void bindViews(View view) {
            tv_ssc = view.findViewById(R.id.tv_ssc);
            tv_djj = view.findViewById(R.id.tv_djj);
            game_name = (TextView) view.findViewById(R.id.game_name);
            label_text = (TextView) view.findViewById(R.id.label_text);
            rank_tag_text = (TextView) view.findViewById(R.id.rank_tag_text);
            divider_view = view.findViewById(R.id.divider_view);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            game_comment_num = (TextView) view.findViewById(R.id.game_comment_num);
            down_text = (TextView) view.findViewById(R.id.down_text);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);

            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) view.findViewById(R.id.game_comment_num_parent);
            banner_view = (LinearLayout) view.findViewById(R.id.banner_view);
            banner_game_content = (TextView) view.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) view.findViewById(R.id.banner_game_icon);
            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            game_top_parent = (LinearLayout) view.findViewById(R.id.game_top_parent);
            kfGridView = view.findViewById(R.id.kaifu_grid);

            down_btn = (RelativeLayout) view.findViewById(R.id.down_btn);
            rl_xiazai = view.findViewById(R.id.rl_xiazai);

            down_progress = view.findViewById(R.id.down_progress);
            load_progress = view.findViewById(R.id.load_progress);

            // A global flag hides both download controls unless it is "1"; when it is "1" only
            // down_btn is made visible here.
            if("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)){
                down_btn.setVisibility(View.VISIBLE);
            }else {
                rl_xiazai.setVisibility(View.GONE);
                down_btn.setVisibility(View.GONE);
            }
        }

        /**
         * Maps the download status to the button label and the progress bar; WAITING gets its own
         * label, and any other status only updates the bar.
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
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.FINISH:
                    File file = new File(progress.filePath);
                    if (ApkUtils.isAvailable(mContext, file)) {
                        down_text.setText("打开");
                    } else {
                        // A finished task whose APK is neither usable nor in the install folder is
                        // removed and taskList is reloaded, so the row goes back to the idle
                        // label.
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            // The true argument also deletes the downloaded file along with the
                            // task record.
                            getTask().remove(true);
                            updateData(type);
                        }
                    }
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
            }
            // A max of 10000 keeps two decimal places of percent; fraction 0.375 sets progress
            // 3750.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }

    /**
     * Tasks restored from the download database; getView matches rows against it and stays null
     * until updateData runs.
     */
    private List<DownloadTask> taskList;
    /**
     * Last filter passed to updateData; refresh and onFinish reuse it to reload the same kind of
     * list.
     */
    private int type;

    /**
     * Reloads taskList by filter, 0 all, 1 finished, 2 downloading (matching TYPE_ALL,
     * TYPE_FINISH, TYPE_ING), then redraws; any other value keeps the old list.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == 0) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == 1) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == 2) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // The base class removes its copy first, then the matching index here, so both lists stay
        // aligned.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * The progress tag equals the game id for tasks made in getView, which is what the row lookup
     * and unRegister rely on.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Slashes become underscores so the name cannot add path segments, e.g. "A/B" gives "A_B.apk";
     * a null name gives "null.apk" through String.valueOf.
     */
    private static String apkFileName(String gameName) {
        return String.valueOf(gameName).replace('/', '_').replace('\\', '_') + ".apk";
    }

    /**
     * Per-row download listener keyed by game id; it refreshes its Holder only while that Holder
     * still shows the same download.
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
            // only refresh while the holder still shows this task
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            // Errors are only printed; the button label changes on the next refresh.
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // On finish the task list is reloaded with the current filter and installation starts
            // at once with the downloaded file.
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Removes every listener registered under a task's own tag across all OkDownload tasks, so
     * finished or ongoing downloads stop calling into old rows.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Takes effect on the next bind, e.g. after notifyDataSetChanged.
     */
    public void setNewRecommend(boolean newRecommend) {
        this.newRecommend = newRecommend;
    }

    /**
     * Takes effect on the next bind; rank text appears only on positions below 50.
     */
    public void setRank(boolean rankEnabled) {
        this.rankEnabled = rankEnabled;
    }
}
