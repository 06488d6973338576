/*
 * Shows a ranked list of weekly top games in a RecyclerView and drives each row's download button
 * through OkDownload. Row data comes from addAllData or addData. Download state comes separately
 * from updateData, which restores tasks from OkDownload's database into taskList. Each bind
 * matches the row's game id against those task tags, registers a ListDownloadListener on the
 * matched task and lets TypeHolder.refresh turn the task's Progress into a button label and bar.
 * Clicking the button creates the task if needed, then starts, pauses, installs or launches it
 * depending on its status. Finished downloads reload taskList with the last filter and install the
 * APK.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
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

public class WeekTopGameAdapter extends RecyclerView.Adapter<WeekTopGameAdapter.TypeHolder> {
    /**
     * Overwritten on every bind with the current item's species type, so it only holds the value
     * of the row bound last; onBindViewHolder reads it right after setting it.
     */
    int gameSpeciesType = 0;
    private Context mContext;
    private List<WeekTopBean.ListBean> modelList;


    public WeekTopGameAdapter(Context context) {
        mContext = context;
        modelList = new ArrayList<>();
    }


    /**
     * clearData already notifies once before the add, and a second notify follows after it.
     */
    public void addAllData(List<WeekTopBean.ListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing; rank badges come from position, so appended items keep counting
     * on, e.g. the first item appended after ten shows 11.
     */
    public void addData(List<WeekTopBean.ListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * List.remove throws IndexOutOfBoundsException for a position outside 0..size-1; the full
     * refresh renumbers every rank below the removed row.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Filters for updateData: every stored download, only finished ones, or only those in
     * progress.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * Last filter passed to updateData; ListDownloadListener.onFinish and TypeHolder.refresh pass
     * it back to reload the same set.
     */
    private int type;
    /**
     * Null until updateData runs; while it is null no row is matched to a task, so every row that
     * is not species type 3 starts with the download label and an empty bar.
     */
    private List<DownloadTask> taskList;

    /**
     * The progress tag identifies a task; tasks created by this adapter use the game id as tag,
     * which is what onBindViewHolder compares rows against.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /** 注销所有的任务 */
    public void unRegister() {
        // Walks every task OkDownload currently holds, not only those bound here, and removes
        // listeners registered under that task's tag.
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            task.unRegister(createTag(task));
        }
    }

    /** 每次刷新切换的时候，也直接检测数据库进行恢复 */
    public void updateData(int type) {
        this.type = type;
        // Each branch rebuilds DownloadTask objects from progress records in OkDownload's
        // database; any other type value keeps the old taskList but still refreshes the list.
        if (type == TYPE_ALL) taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH) taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == TYPE_ING) taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {// 创建视图

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_week_top_game, viewGroup, false);
        return new TypeHolder(view);
    }


    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        // One-element array so the anonymous click listener below can replace the task it captured
        // when it creates a new one on first click.
        DownloadTask[] task = {null};
        // Starts empty, so when taskList is null or empty the game-id comparison further down
        // fails and the row resets to the download label.
        String tag = "";
        WeekTopBean.ListBean itemModel = modelList.get(position);
        gameSpeciesType = itemModel.getGame_species_type();
        final WeekTopBean.ListBean bean = itemModel;
        holder.game_name.setText(itemModel.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_classify_names = itemModel.getGame_classify_type();
        if (!StringUtil.isEmpty(itemModel.getLabel())) {
            holder.label_text.setText(itemModel.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }
        if ("direct".equals(itemModel.getUse_type()))
            holder.tv_ssc.setVisibility(View.GONE);
        else holder.tv_ssc.setVisibility(View.GONE);
        if ("deduct".equals(itemModel.getUse_type()))
            holder.tv_djj.setVisibility(View.GONE);
        else holder.tv_djj.setVisibility(View.GONE);
        // Species 44 rows show rl_xiazai only when IS_SHOW_DOWNLOAD_BTN is "1" and always hide
        // down_btn; all other rows show down_btn under that flag and always hide rl_xiazai.
        if (gameSpeciesType == 44) {
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) holder.rl_xiazai.setVisibility(View.VISIBLE);
            else {
                holder.rl_xiazai.setVisibility(View.GONE);
                holder.down_btn.setVisibility(View.GONE);
            }
        } else {
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) holder.down_btn.setVisibility(View.VISIBLE);
            else holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.GONE);
        }
        // The first three positions get medal drawables and no text; from the fourth row on, the
        // badge has a white background and the 1-based rank, e.g. position 3 shows "4".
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
            holder.rank_tag_text.setText(String.valueOf(position + 1));
        }

        // Any exception thrown here, such as from a null size object, is caught and ignored, which
        // skips the rest of this block while binding carries on below.
        try {
            // Species 3 rows show only the classify type; other rows add the Android size, joined
            // by " · ".
            if (itemModel.getGame_species_type() == 3) {
                holder.game_intro.setText(game_classify_names);
            } else {
                holder.game_intro.setText(game_classify_names + " · " + itemModel.getGame_size().getAndroid_size());
            }
            String str = itemModel.getIntroduction();
            // A non-empty introduction replaces the welfare chips; only one of the two views is
            // visible at a time.
            if (!StringUtil.isEmpty(str)) {
                holder.intro_text.setText(str);
                holder.intro_text.setVisibility(View.VISIBLE);
                holder.welfare_parent.setVisibility(View.GONE);
            } else {
                holder.welfare_parent.setVisibility(View.VISIBLE);
                holder.intro_text.setVisibility(View.GONE);
                String game_desc = itemModel.getGame_desc();
                // Splits on a literal plus sign, so "a+b+c" yields three chips; text with no plus,
                // or text like "a+" whose split gives one part, goes to the single-chip branch and
                // shows the whole string.
                String[] game_desc_s = game_desc == null ? null : game_desc.split("\\+");
                if (game_desc_s != null && game_desc_s.length > 1) {
                    // Cleared first because a recycled holder still carries the chips of the item
                    // it showed before.
                    holder.welfare_parent.removeAllViews();
                    for (int i = 0, len = game_desc_s.length; i < len; i++) {
                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        textView.setPadding(DisplayUtil.dip2px(3),
                                DisplayUtil.dip2px(1),
                                DisplayUtil.dip2px(3),
                                DisplayUtil.dip2px(1));
                        textParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                        textView.setLayoutParams(textParams);
                        textView.setSingleLine(true);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                DisplayUtil.dip2px(12));
                        textView.setText(game_desc_s[i]);
                        // The first three chips take fixed colours in order, and the fourth chip
                        // onward all use color_10.
                        if (i == 0)
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                        else if (i == 1)
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                        else if (i == 2)
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                        else
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                        holder.welfare_parent.addView(textView);
                    }
                } else if (!StringUtil.isEmpty(game_desc)) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    textView.setPadding(DisplayUtil.dip2px(5),
                            DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(5),
                            DisplayUtil.dip2px(3));
                    textView.setLayoutParams(textParams);
                    textView.setSingleLine(true);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            DisplayUtil.dip2px(12));
                    textView.setText(game_desc);
                    // The background is set before getBackground so the alpha of 40 out of 255
                    // applies to the text_yuan_lv drawable.
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(textView);
                } else {
                    // A null or empty description leaves the chip area empty but still visible.
                    holder.welfare_parent.removeAllViews();
                }
            }
        } catch (Exception e) {
        }

        LogUtils.loge("itemModel.getIsActivity()==  " + itemModel.getGame_species_type());

        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_image().getThumb(),
                R.mipmap.game_icon);
        // Species 3 rows skip download tracking entirely: the button opens the game URL in
        // H5GameWebActivity when logged in, otherwise the login screen.
        if (itemModel.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, bean.getGama_url().getAndroid_url(),
                                bean.getGame_id(), 1);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            try {
                // Linear scan for the task whose tag equals this game id; on a mismatch task[0] is
                // reset, so it stays non-null only on a match, while tag keeps the last tag
                // scanned.
                if (taskList != null && taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        task[0] = taskList.get(i);
                        tag = createTag(task[0]);
                        if (tag.equals(bean.getGame_id())) {
                            break;
                        } else {
                            task[0] = null;
                        }
                    }
                }
                // On a match, new listeners are registered under the game id and the holder is
                // synced at once to the task's current progress.
                if (tag.equals(bean.getGame_id())) {
                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    // A holder already tracking this same game keeps its tag and task; otherwise
                    // both are cleared so the holder stops accepting progress meant for another
                    // game.
                    if (!bean.getGame_id().equals(holder.getTag())) {
                        holder.setTag(null);
                        holder.setTask(null);
                    }
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }

                holder.down_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.loge("itemModel.getIsActivity()==mkmkmk  " + itemModel.getGame_species_type());
                        boolean isLogin = DataUtil.isLogin(mContext);
                        if (!isLogin) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            // Counts downloads in progress from the database. A game with no
                            // stored record is refused with a toast once three are running, while
                            // a game already recorded can always be toggled.
                            final List<Progress> finished = DownloadManager.getInstance().getDownloading();
                            Progress is_down = DownloadManager.getInstance().get(bean.getGame_id());
                            if (is_down == null && finished.size() >= 3) {
                                Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                // Analytics payload for MobclickAgent; the user fields are read
                                // from static Constants at click time.
                                Map<String, Object> map = new HashMap<>();
                                map.put("gameName", bean.getGame_name());
                                map.put("age1", String.valueOf(Constants.age));
                                map.put("sex", Constants.sex);
                                map.put("level", Constants.level);
                                map.put("username", Constants.username);
                                map.put("game_species_type1", String.valueOf(bean.getGame_species_type()));
                                map.put("game_classify_names", bean.getGame_classify_type());

                                MobclickAgent.onEventObject(mContext, "GameListDownload", map);
                                // The task is created on first click. The holder tag is set before
                                // the listeners are registered so the first progress callback
                                // already matches it.
                                if (task[0] == null) {
                                    PostRequest<File> request = OkGo.<File>post(bean.getGama_url().getAndroid_url())
                                            .headers("1", "1")//
                                            .params("1", "1");
                                    holder.setTag(bean.getGame_id());
                                    // The game id becomes the task tag that the bind loop and
                                    // DownloadManager.get look up; extras carry the name and
                                    // thumbnail and the file is saved as the game name plus
                                    // ".apk".
                                    task[0] = OkDownload.request(bean.getGame_id(), request)//
                                            .extra1(bean.getGame_name())//
                                            .extra2(bean.getGame_image().getThumb())//
                                            .save()//
                                            .fileName(bean.getGame_name() + ".apk")//
                                            .register(new ListDownloadListener(bean.getGame_id(), holder))//
                                            .register(new LogDownloadListener());
                                    holder.setTask(task[0]);
                                }
                                // The button toggles: NONE, PAUSE and ERROR start the task,
                                // LOADING pauses it, WAITING does nothing, and FINISH opens or
                                // installs.
                                switch (task[0].progress.status) {
                                    case Progress.NONE:
                                        task[0].start();
                                        break;
                                    case Progress.PAUSE:
                                        task[0].start();
                                        break;
                                    case Progress.ERROR:
                                        task[0].start();
                                        break;
                                    case Progress.WAITING:
                                        break;
                                    case Progress.LOADING:
                                        task[0].pause();
                                        break;
                                    case Progress.FINISH:
                                        // An installed app is launched. Otherwise an APK still
                                        // present under the install path is installed, and with
                                        // neither the download starts again.
                                        boolean isAvl = ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath));
                                        if (isAvl) {
                                            FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress
                                                    .filePath);
                                        } else {
                                            boolean isExits = FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName);
                                            if (isExits) {
                                                File file = new File(task[0].progress.filePath);
                                                ApkUtils.installApk(mContext, file);
                                            } else {
                                                task[0].start();
                                            }
                                        }
                                        break;
                                }
                                // Updates the label right away instead of waiting for a listener
                                // callback.
                                holder.refresh(task[0].progress);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.loge("bind download task failed: " + e);
                // If any step above throws, the row is left with no download action.
                holder.down_btn.setOnClickListener(null);
            }
        }
        switch (bean.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                // A discount of exactly 1 shows no tag; otherwise the value times ten is shown,
                // e.g. 0.5 becomes "5.0" before StringUtil.getSingleDouble2 formats it and the
                // yyzhe suffix is added. Case 3 repeats this.
                if (bean.getDiscount() != 1) {
                    String zhe = bean.getDiscount() * 10 + "";
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(zhe) + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (bean.getDiscount() != 1) {
                    String zhe = bean.getDiscount() * 10 + "";
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(zhe) + mContext.getString(R.string.yyzhe));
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
        // Tapping the row outside the button opens GameDetailActivity for this game.
        holder.rl_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.startAction(mContext, bean.getGame_id(), bean.getGame_name());
            }
        });

    }

    /**
     * Download callbacks for one row, registered under the game id so unRegister can find them by
     * the task's tag.
     */
    private class ListDownloadListener extends DownloadListener {
        private TypeHolder holder;

        ListDownloadListener(Object tag, TypeHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Compares references: progress is drawn only while the holder still holds the same
            // tag object, so a holder rebound to another game ignores these updates.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the tasks for the current filter, then hands the finished file to the
            // installer.
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }


    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView tv_ssc;
        private TextView tv_djj;
        private TextView rank_tag_text;
        private TextView game_name;
        private TextView label_text;
        private TextView game_intro;
        private TextView game_comment_num;
        private TextView down_text;
        private TextView dis_tag;
        private TextView intro_text;
        private MyGridView kfGridView;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private RelativeLayout rl_game;
        private ImageView game_icon;
        private LinearLayout game_comment_num_parent;
        private LinearLayout ll_item;
        private LinearLayout welfare_parent;
        private ProgressBar down_progress;
        /**
         * Game id of the task this holder shows, or null when none;
         * ListDownloadListener.onProgress compares against it.
         */
        private String tag;
        private DownloadTask task;

        public TypeHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_ssc = itemView.findViewById(R.id.tv_ssc);
            tv_djj = itemView.findViewById(R.id.tv_djj);
            rank_tag_text = itemView.findViewById(R.id.rank_tag_text);
            game_name = itemView.findViewById(R.id.game_name);
            label_text = itemView.findViewById(R.id.label_text);
            game_intro = itemView.findViewById(R.id.game_intro);
            game_comment_num = itemView.findViewById(R.id.game_comment_num);
            down_text = itemView.findViewById(R.id.down_text);
            game_icon = itemView.findViewById(R.id.game_icon);
            welfare_parent = itemView.findViewById(R.id.welfare_parent);
            game_comment_num_parent = itemView.findViewById(R.id.game_comment_num_parent);
            dis_tag = itemView.findViewById(R.id.dis_tag);
            intro_text = itemView.findViewById(R.id.intro_text);
            down_btn = itemView.findViewById(R.id.down_btn);
            rl_xiazai = itemView.findViewById(R.id.rl_xiazai);
            rl_game = itemView.findViewById(R.id.rl_game);
            down_progress = itemView.findViewById(R.id.down_progress);
            // Sets only the initial state; onBindViewHolder sets the visibility again for each
            // item.
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) down_btn.setVisibility(View.VISIBLE);
            else down_btn.setVisibility(View.GONE);
        }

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
         * Maps the status to a button label, then draws the fraction on the bar.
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
                    // A finished task shows the open label if the app is installed and the install
                    // label if its APK still exists. Otherwise the task is removed with
                    // remove(true), the list is reloaded and the label returns to download.
                    boolean isAvl = ApkUtils.isAvailable(mContext, new File(progress.filePath));
                    if (isAvl) {
                        down_text.setText("打开");
                    } else {
                        boolean isExits = FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName);
                        if (isExits) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            updateData(type);
                        }
                    }
                    break;
            }
            // fraction runs from 0 to 1, so 0.4567 draws 4567 of 10000, which is finer than a
            // default maximum of 100.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }


}
