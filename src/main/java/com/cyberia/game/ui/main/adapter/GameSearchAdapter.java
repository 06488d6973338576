/*
 * Binds game search results into list rows: name, category and size, welfare tags or introduction,
 * a discount badge and an action button. Rows for species type 3 open the game in
 * H5GameWebActivity after a login check. Other rows are matched by game id against the download
 * tasks that updateData loads, and each task's status sets the button label and the progress bar.
 * A ListDownloadListener per row sends progress back into that row's Holder, and a finished
 * download reloads the task list and starts the install. updateData must run before rows are
 * bound, and unRegister removes the row listeners by task tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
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

public class GameSearchAdapter extends BaseAdapter {
    /**
     * Filter values for updateData: all recorded downloads, finished ones, or ones still
     * downloading. Note that finished is 1 and in progress is 2.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_ING = 2;
    public static final int TYPE_FINISH = 1;

    /**
     * Rows shown; a row's position is also its item id.
     */
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();
    /**
     * Download tasks restored by the last updateData call. It stays null until updateData runs,
     * and getView reads it for every non-H5 row.
     */
    private List<DownloadTask> taskList;
    /**
     * Filter last passed to updateData, reused when a finished or missing download reloads the
     * list.
     */
    private int type;

    public GameSearchAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Replaces all rows. clearData also clears the base adapter's state, so the list is empty
     * before the new page is added.
     */
    public void addAllData(List<GameInfo.GameListBean> datas) {
        clearData();
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of results without clearing or de-duplicating existing rows.
     */
    public void addData(List<GameInfo.GameListBean> datas) {
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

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
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * View cache for one row, stored as the row view's tag. tag and task record which game's
     * download the recycled row currently shows, so listeners and refresh act on the right task.
     */
    class Holder {
        private TextView game_name;
        private TextView game_intro;
        private ImageView game_icon;
        private TextView game_comment_num;
        private LinearLayout game_comment_num_parent;
        private TextView down_text;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private LinearLayout welfare_parent; //福利特权
        private TextView label_text;//标签
        private RelativeLayout down_btn;
        private ProgressBar down_progress;
        private ProgressBar load_progress;
        private String tag;//进度条用
        private DownloadTask task;//进度条用

        private TextView dis_tag, dis_dis_tag;//折扣标签

        private RelativeLayout rl_manze;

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
         * The download button's visibility depends on AppConstant.IS_SHOW_DOWNLOAD_BTN being "1".
         * It is read only when a view is inflated, so recycled rows keep the visibility they were
         * built with.
         */
        void initViews(View view) {
            game_name = (TextView) view.findViewById(R.id.game_name);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            game_comment_num = (TextView) view.findViewById(R.id.game_comment_num);
            down_text = (TextView) view.findViewById(R.id.down_text);
            label_text = (TextView) view.findViewById(R.id.label_text);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) view.findViewById(R.id.game_comment_num_parent);
            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            dis_dis_tag = (TextView) view.findViewById(R.id.dis_dis_tag);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            game_top_parent = (LinearLayout) view.findViewById(R.id.game_top_parent);
            down_btn = (RelativeLayout) view.findViewById(R.id.down_btn);
            rl_manze = (RelativeLayout) view.findViewById(R.id.rl_manze);
            down_progress= (ProgressBar) view.findViewById(R.id.down_progress);
            load_progress= (ProgressBar) view.findViewById(R.id.load_progress);
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                down_btn.setVisibility(View.VISIBLE);
            } else {
                down_btn.setVisibility(View.GONE);
            }
        }

        /**
         * Maps a task status to the button label and fills the progress bar. Paused and error both
         * offer the same continue label.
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
                case Progress.LOADING://下载中
                    down_text.setText("暂停");
                    break;
                // For a finished task: if the APK check on its file passes, the label offers to
                // open it; if the named file exists under the install path, it offers to install;
                // otherwise the task and its file are removed and the list is reloaded with the
                // same filter. This relies on the holder's task having been set.
                case Progress.FINISH://下载完成
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            updateData(type);
                        }
                    }
                    break;
            }
            // A scale of 10000 keeps two decimal places of the fraction; for example, fraction
            // 0.4567 sets 4567 of 10000.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction *10000));
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A one-element array lets the anonymous click listener replace the task it captured. A
        // task created on the first click is then reused by later clicks on this bound row.
        DownloadTask[] task = {null};

        final GameInfo.GameListBean game = modelList.get(i);
        LogUtils.loge("gameSpeciesType  " + game.getGame_species_type());
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_game_search, null);
            holder.initViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.game_name.setText(game.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String gameClassifyTypes = game.getGame_classify_type();
        if (!StringUtil.isEmpty(game.getLabel())) {
            holder.label_text.setText(game.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }
        try {
            // H5 games show only the category; other games append the Android size after a
            // separator. Any exception here is ignored.
            if (game.getGame_species_type() == 3) {
                holder.game_intro.setText(gameClassifyTypes);
            } else {
                holder.game_intro.setText(gameClassifyTypes+" · "+game.getGama_size().getAndroid_size());
            }
        } catch (Exception e) {
        }
        String introduction = game.getIntroduction();
        /*该字段判断游戏是否为无福利游戏，有值则显示游戏简介，无值则显示福利信息*/
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String men_info = game.getGame_desc();
            // Welfare text is split on '+'. For example, "A+B+C+D" gives four tags coloured by
            // index: color_ff5, color_ffa, color_00a, then color_10 for the fourth and later tags.
            // Old tags are removed first because the row may be recycled.
            String[] strs = men_info == null ? null : men_info.split("\\+");
            if (strs != null && strs.length > 1) {
                holder.welfare_parent.removeAllViews();
                for (int j = 0; j < strs.length; j++) {
                    View viewTitle = null;
                    viewTitle = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewTitle.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    viewTitle.setLayoutParams(params);
                    TextView tv = (TextView) viewTitle;
                    tv.setSingleLine(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(strs[j]);
                    if (j == 0) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (j == 1) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (j == 2) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(viewTitle);
                }
            } else {
                // Text with no '+' becomes a single tag on a rounded background at alpha 40 of
                // 255. Empty or null text leaves the container empty.
                if (!StringUtil.isEmpty(men_info)) {
                    View viewTitle = null;
                    viewTitle = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewTitle.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    viewTitle.setLayoutParams(params);
                    TextView tv = (TextView) viewTitle;
                    tv.setSingleLine(true);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(men_info);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);
                    tv.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(viewTitle);
                } else {
                    holder.welfare_parent.removeAllViews();
                }
            }
        }

        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, game.getGame_image().getThumb(), R.mipmap.game_icon);

        // Species type 3 rows never look up a download task. The button opens the game URL in the
        // web activity, or opens the login screen when the user is not logged in.
        if (game.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, game.getGama_url().getAndroid_url(),
                                game.getGame_id(), game.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }

                }
            });
        } else {
            try {
                String tag = "";

                // Finds the task whose progress tag equals this game's id. If none matches,
                // task[0] ends as null and tag holds the last task's tag, so the check below
                // fails.
                if (taskList.size() > 0) {
                    for (int j = 0; j < taskList.size(); j++) {
                        task[0] = taskList.get(j);
                        tag = createTag(task[0]);
                        if (tag.equals(game.getGame_id())) {
                            break;
                        }
                        task[0] = null;
                    }
                }

                if (tag.equals(game.getGame_id())) {
                    // Links the matched task to this holder so progress callbacks reach it, then
                    // shows the current status at once.
                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    // No task exists for this game. The holder's task link is cleared only if it
                    // belonged to another game, and the button resets to the download label at
                    // zero progress.
                    if (!game.getGame_id().equals(holder.getTag())) {
                        holder.setTag(null);
                        holder.setTask(null);
                    }
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }

                Holder finalHolder = holder;
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Every download action requires a logged-in user.
                        if (!DataUtil.isLogin(mContext)) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        // A game with no saved download record cannot start while three or more
                        // downloads are active. For example, with three active, tapping a new game
                        // shows the gyzuidzc toast, while an already recorded paused game can
                        // still resume.
                        if ((DownloadManager.getInstance().get(game.getGame_id()) == null) && (downloading.size() >= 3)) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("gameName", game.getGame_name());
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(game.getGame_species_type()));
                            map.put("game_classify_names", game.getGame_classify_type());
                            MobclickAgent.onEventObject(mContext, "GameListDownload", map);

                            // On the first click for a game with no task, this creates a download
                            // keyed by game id. It carries the name and thumbnail as extras, is
                            // saved to the database, is named after the game with ".apk", and is
                            // linked to this holder.
                            if (task[0] == null) {
                                PostRequest<File> request = OkGo
                                        .<File>post(game.getGama_url().getAndroid_url())
                                        .headers("1", "1")
                                        .params("1", "1");

                                finalHolder.setTag(game.getGame_id());
                                task[0] = OkDownload.request(game.getGame_id(), request)
                                        .extra1(game.getGame_name())
                                        .extra2(game.getGame_image().getThumb())
                                        .save()
                                        .fileName(game.getGame_name() + ".apk")
                                        .register(new ListDownloadListener(game.getGame_id(), finalHolder))
                                        .register(new LogDownloadListener());
                                finalHolder.setTask(task[0]);
                            }

                            // The button toggles by status: start or resume from paused, none or
                            // error; pause while loading. A finished task opens the app, installs
                            // the file if it exists, or downloads again if the file is gone.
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
                                {
                                    if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext,
                                                ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                    } else {
                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                            File installApk = new File(task[0].progress.filePath);
                                            ApkUtils.installApk(mContext, installApk);
                                        } else {
                                            task[0].start();
                                        }
                                    }
                                    break;
                                }
                            }
                            // Updates the row at once instead of waiting for a listener callback.
                            finalHolder.refresh(task[0].progress);
                        }
                    }


                });
            } catch (Exception e) {

            }
        }

        LogUtils.loge("gameSpeciesType类型  " + game.getGame_species_type());
        // The badge depends on species type. Type 1 shows BT. Types 2 and 3 show the discount when
        // it is not 1: for example, 0.5 becomes the string "5.0", which goes through
        // getSingleDouble2 and is followed by the yyzhe string. Type 3 at exactly 1 shows H5.
        // Other types hide both badge texts.
        switch (game.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("BT");
                holder.dis_tag.setVisibility(View.VISIBLE);
                holder.dis_dis_tag.setVisibility(View.GONE);
                holder.rl_manze.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (game.getDiscount() != 1) {
                    holder.dis_dis_tag.setText(StringUtil.getSingleDouble2(game.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_dis_tag.setVisibility(View.VISIBLE);
                    holder.dis_tag.setVisibility(View.GONE);
                    holder.rl_manze.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("折扣");
                    holder.dis_dis_tag.setText("");
                    holder.dis_dis_tag.setVisibility(View.GONE);
                    holder.rl_manze.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (game.getDiscount() != 1) {
                    holder.dis_dis_tag.setText(StringUtil.getSingleDouble2(game.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_dis_tag.setVisibility(View.VISIBLE);
                    holder.dis_tag.setVisibility(View.GONE);
                    holder.rl_manze.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("H5");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                    holder.dis_dis_tag.setVisibility(View.GONE);
                    holder.rl_manze.setVisibility(View.VISIBLE);
                }
                break;
            default:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                holder.dis_dis_tag.setText("");
                holder.dis_dis_tag.setVisibility(View.GONE);
                break;
        }

        return view;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Per-row download listener registered with the game id as its tag. It keeps the Holder it was
     * created for.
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
            // Refreshes only while the holder's tag is the same reference this listener was given,
            // so a recycled row now showing another game is not updated.
            if (tag == holder.getTag()) holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the task list with the last filter, then passes the downloaded file to the
            // installer.
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * A task's tag is the game id used when the task was created, which is how rows are matched to
     * tasks.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

 /* 取消注册 */
    public void unRegister() {
        Map<String, DownloadTask> tasks = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : tasks.values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Reloads taskList from the download database for the chosen filter and rebinds the rows. Any
     * other value still stores the type but keeps the previous list.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH) taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == TYPE_ING) taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }
}
