/*
 * Binds server-opening entries (KFInfo.KaifuListBean) into RecyclerView rows, and each row's
 * action button works in one of three modes. The upcoming-openings mode toggles a local reminder
 * through JpushUtil. Species type 3 opens a web game. Every other row drives an OkDownload APK
 * download. Download state comes from taskList, which updateData restores from the persisted
 * DownloadManager records. onBindViewHolder matches a row to a task by comparing the task's tag
 * with the game id. Each matched or newly created task gets a ListDownloadListener that pushes
 * progress into the holder's refresh, and unRegister later detaches those listeners by the same
 * tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.JpushUtil;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KFAdapter extends RecyclerView.Adapter<KFAdapter.TypeHolder> {
    /**
     * Which DownloadManager filter (TYPE_ALL, TYPE_FINISH or TYPE_ING) was last passed to
     * updateData; refresh and onFinish reuse it to reload taskList with the same filter.
     */
    private int type;

    /**
     * Persisted download tasks that onBindViewHolder searches by game id; it stays null until
     * updateData has run once.
     */
    private List<DownloadTask> taskList;

    /**
     * When true, rows show the reminder toggle for upcoming openings instead of the play or
     * download button.
     */
    private boolean isWillKF = false;

    /**
     * Replaces the contents rather than appending: clearData empties and notifies first, then the
     * new items are added and a second notify is issued.
     */
    public void addAllData(List<KFInfo.KaifuListBean> datas) {
        clearData();
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Restores tasks from the database for the chosen filter; any other value leaves the previous
     * taskList in place but still rebinds every row.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISH) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_ING) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();
    }

    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    private List<KFInfo.KaifuListBean> modelList;

    private setOnItemClickListener mOnItemClickListener = null;

    Context context;

    public KFAdapter(Context context) {
        this.context = context;
        modelList = new ArrayList<>();
    }

    public KFAdapter(Context context, boolean isWillKF) {
        this.isWillKF = isWillKF;
        this.context = context;
        modelList = new ArrayList<>();
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface setOnItemClickListener {
        void onItemClick(String gameid, String gameName);
    }


    public void addData(List<KFInfo.KaifuListBean> referenceQuestions) {
        modelList.addAll(referenceQuestions);
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public KFInfo.KaifuListBean getItem(int position) {
        return modelList.get(position);
    }

    /**
     * Notifies the whole data set rather than just the removed position, so every visible row is
     * rebound.
     */
    public void removeItem(int pos) {
        modelList.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, final int position) {
        // Single-element array so the click listener created below can replace the task it
        // captured once it creates a new download.
        final KFInfo.KaifuListBean item = modelList.get(position);
        final DownloadTask[] task = {null};
        holder.game_name.setText(item.getGame_name());

        // Any exception here (for example a null size object or an unparsable date) is swallowed,
        // leaving these texts as they were from the view's previous binding.
        try {
            String classifyName = item.getGame_classify_type();
            holder.game_intro.setText(classifyName + " · " + item.getGama_size().getAndroid_size());
            holder.game_qufu.setText(item.getKaifu_name());

            // The start date is in seconds and is scaled to milliseconds; "1600000000" becomes
            // 1600000000000 before formatting.
            holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM,
                    Long.decode(item.getKaifu_start_date())*1000));

        }catch (Exception e){

        }

        holder.ll_game_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item.getGame_id(), item.getGame_name());
            }
        });

        if (StringUtil.isEmpty(item.getLabel())) {
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setText(item.getLabel());
            holder.label_text.setVisibility(View.GONE);
        }

        if ("direct".equals(item.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }

        if ("deduct".equals(item.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }

        // The welfare block and the introduction text are mutually exclusive: an empty
        // introduction shows the welfare block instead.
        if (StringUtil.isEmpty(item.getIntroduction())) {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
        } else {
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        }

        ImageLoaderUtils.displayCorners(context, holder.game_icon,
                item.getGame_image().getThumb(), R.mipmap.game_icon);
        // Unlike the parse above, this one is outside any try, so kaifu_start_date must be a value
        // Long.decode accepts for the row to bind at all.
        final Long startTime = Long.decode(item.getKaifu_start_date()) * 1000;
        if (isWillKF) {
            // Once the start time has passed, any reminder still stored for this entry is removed
            // and the button is made unclickable.
            if (startTime <=System.currentTimeMillis()){
                JpushUtil.removeLocalJush(context,item.getKaifu_id());
                holder.down_text.setText(context.getString(R.string.yyykf));
                holder.down_text.setClickable(false);
            }else {
                holder.down_text.setClickable(true);
                // The label reflects whether a reminder is already stored for this kaifu id, so a
                // rebound row shows the right state.
                if (JpushUtil.isSetPush(context, item.getKaifu_id())) {
                    holder.down_text.setText(context.getString(R.string.yycancle));
                } else {
                    holder.down_text.setText(context.getString(R.string.yytx));
                }

                holder.down_text.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Toggles the reminder and updates the label immediately instead of
                        // waiting for a rebind; the reminder is scheduled for startTime with the
                        // game and opening names combined into its message.
                        if (JpushUtil.isSetPush(context, item.getKaifu_id())) {
                            JpushUtil.removeLocalJush(context, item.getKaifu_id());
                            holder.down_text.setText(context.getString(R.string.yytx));

                        } else {
                            JpushUtil.addLocalJush(context, item.getKaifu_id(),
                                    item.getGame_id(), item.getGame_name(),
                                    item.getGame_name() + item.getKaifu_name() + context.getString(R.string.yyjjkf),
                                    startTime, item.getGame_image().getThumb());
                            holder.down_text.setText(context.getString(R.string.yycancle));

                        }
                    }
                });

            }

        } else {
            // Species type 3 rows never download: the button opens H5GameWebActivity when a user
            // is logged in and the login screen otherwise.
            if (item.getGame_species_type() == 3) {
                holder.down_text.setText(context.getString(R.string.yybegin));
                holder.down_text.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if(DataUtil.isLogin(context)){
                            H5GameWebActivity.startAction(context, item.getGama_url().getAndroid_url(),item.getGame_id(),item.getScreen_orientation());
                        }else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                });

            } else {
                // updateData must have run before download rows are bound; otherwise taskList is
                // null, the catch below swallows the exception, and the button gets no click
                // listener.
                try {
                    String key = "";
                    if (taskList.size() > 0) {
                        for (int i = 0; i < taskList.size(); i++) {
                            DownloadTask t = taskList.get(i);
                            String te=createTag(t);
                            // Tasks are created with the game id as their tag (see the request
                            // below), so a tag match identifies this row's download.
                            if(te.equals(item.getGame_id())){
                                task[0]=t;
                                key=te;
                                break;
                            }else {
                                task[0]=null;
                            }
                        }
                    }
                    if (key.equals(item.getGame_id())) {
                        // Registering the listener under the game id lets unRegister detach it
                        // later by the task's tag.
                        task[0].register(new ListDownloadListener(key, holder)).register(new LogDownloadListener());
                        holder.setTag(key);
                        holder.setTask(task[0]);
                        holder.refresh(task[0].progress);
                    }else {
                        // Without a task, the holder is cleared only if it belonged to another
                        // game, so a holder that has just started a download for this same game
                        // keeps its tag and task.
                        if (!item.getGame_id().equals(holder.getTag())) {
                            holder.setTag(null);
                            holder.setTask(null);
                        }
                        holder.down_text.setText("下载");
                        holder.down_progress.setProgress(0);
                    }
                    holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            List<Progress> taskList = DownloadManager.getInstance().getDownloading();
                            //下载中的游戏数量
                            if (DownloadManager.getInstance().get(item.getGame_id()) == null && taskList.size() >= 3) {
                                Toast toast = Toast .makeText(context, context.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                //基础统计
                                Map<String, Object> map = new HashMap();
                                map.put("age1", String.valueOf(Constants.age));
                                map.put("sex", Constants.sex);
                                map.put("level", Constants.level);
                                map.put("username", Constants.username);
                                //游戏统计
                                map.put("game_species_type1", String.valueOf(item.getGame_species_type()));
                                map.put("game_classify_names", item.getGame_classify_type());
                                map.put("gameName", item.getGame_name());
                                MobclickAgent.onEventObject(context, "ClickToDownloadGameInTheList", map);

                                PostRequest<File> request = null;
                                // First click for a game with no stored task creates one keyed by
                                // the game id, saves it to the database and attaches both
                                // listeners before starting it below.
                                if (task[0] == null) {
                                    request = OkGo.<File>post( item.getGama_url().getAndroid_url())
                                            .headers("1", "1")
                                            .params("1", "1");

                                    holder.setTag(item.getGame_id());
                                    task[0] = OkDownload.request(item.getGame_id(), request)
                                            .extra1(item.getGame_name())
                                            .extra2(item.getGame_image().getThumb())
                                            .save()
                                            .fileName(item.getGame_name().replace('/', '_').replace('\\', '_') + ".apk")
                                            .register(new ListDownloadListener(item.getGame_id(), holder))
                                            .register(new LogDownloadListener());
                                    holder.setTask(task[0]);
                                }
                                // One button cycles the states: not started, paused or failed
                                // downloads start, a running one pauses, and a finished one opens,
                                // installs or restarts. A WAITING task falls through every case,
                                // so the click only refreshes the button.
                                switch (task[0].progress.status) {
                                    case Progress.NONE:
                                    case Progress.PAUSE:
                                    case Progress.ERROR:
                                        task[0].start();
                                        break;
                                    case Progress.LOADING:
                                        task[0].pause();
                                        break;
                                    case Progress.FINISH:
                                        // If the APK's app is already available it is launched.
                                        // Otherwise the file is installed if it still exists under
                                        // the install path, and downloaded again if it is gone.
                                        if (ApkUtils.isAvailable(context, new File(task[0].progress.filePath))) {
                                            FileUtil.doStartApplicationWithPackageName(context, ApkUtils.getPackageName(context,task[0].progress.filePath), task[0].progress.filePath);
                                        } else {
                                            if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                                File file = new File(task[0].progress.filePath);
                                                ApkUtils.installApk(context, file);
                                            } else {
                                                task[0].start();
                                            }
                                        }
                                        break;
                                }
                                holder.refresh(task[0].progress);
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }
        }
        // Only species types 2 and 3 can show a discount badge, and only when the discount is not
        // 1. A discount of 0.8 gives "8.0", which getSingleDouble2 formats before the
        // R.string.yyzhe suffix is appended.
        switch (item.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                if (item.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((item.getDiscount() * 10)+"")+context.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (item.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((item.getDiscount() * 10)+"")+context.getString(R.string.yyzhe));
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

    /**
     * The task's tag, which for tasks created here is the game id.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kf, arg0, false);
        return new TypeHolder(view);
    }

    /**
     * Walks every task OkDownload currently holds and removes the listener registered under that
     * task's tag, so holders are no longer referenced by running downloads.
     */
    public void unRegister() {
        Iterator<DownloadTask> iterator = OkDownload.getInstance().getTaskMap().values().iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next();
            task.unRegister(createTag(task));
        }
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView tv_djj,tv_ssc, label_text, tv_time, game_name, game_intro, game_qufu, down_text, dis_tag, intro_text;
        private ImageView game_icon;
        private LinearLayout welfare_parent,ll_game_item;
        /**
         * Game id of the download this holder currently displays, or null; ListDownloadListener
         * checks it before refreshing so a recycled holder ignores another game's progress.
         */
        private String tag;
        private DownloadTask task;

        private RelativeLayout down_btn;
        private ProgressBar down_progress;


        public TypeHolder(View arg0) {
            super(arg0);
            tv_djj = arg0.findViewById(R.id.tv_djj);
            tv_ssc = arg0.findViewById(R.id.tv_ssc);
            label_text = arg0.findViewById(R.id.label_text);
            tv_time = arg0.findViewById(R.id.tv_time);
            game_name = arg0.findViewById(R.id.game_name);
            game_intro = arg0.findViewById(R.id.game_intro);
            game_qufu = arg0.findViewById(R.id.game_qufu);
            down_text = arg0.findViewById(R.id.down_text);
            game_icon = arg0.findViewById(R.id.game_icon);
            welfare_parent = arg0.findViewById(R.id.welfare_parent);
            ll_game_item = arg0.findViewById(R.id.ll_game_item);
            dis_tag = arg0.findViewById(R.id.dis_tag);
            intro_text = arg0.findViewById(R.id.intro_text);

            down_btn = (RelativeLayout) arg0.findViewById(R.id.down_btn);
            down_progress = (ProgressBar) arg0.findViewById(R.id.down_progress);


            // The download button is shown only when AppConstant.IS_SHOW_DOWNLOAD_BTN is exactly
            // "1"; any other value, including null, hides it.
            if("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)){
                down_btn.setVisibility(View.VISIBLE);
            }else {
                down_btn.setVisibility(View.GONE);
            }

        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public DownloadTask getTask() {
            return task;
        }

        /**
         * Maps a task status to the button label and the bar position; it is called on bind, after
         * each click and on every progress callback.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE://未下载
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE://暂停
                    down_text.setText("继续");
                    break;
                case Progress.FINISH://下载完成
                    if (ApkUtils.isAvailable(context, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        // A finished task whose APK is neither available as an app nor present on
                        // disk is removed with true passed to remove, and the list is reloaded
                        // with the current filter so the row goes back to a fresh download.
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            updateData(type);
                        }
                    }

                    break;
                case Progress.ERROR://出错
                    down_text.setText("继续");
                    break;
                case Progress.LOADING://下载中
                    down_text.setText("暂停");
                    break;
                case Progress.WAITING://等待开始中
                    down_text.setText("等待");
                    break;
            }
            // The bar uses a 0–10000 scale for finer steps; a fraction of 0.4567 sets progress to
            // 4567.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

    }

    /**
     * Per-row download callback whose tag is the game id; it updates its holder only while that
     * holder still shows the same game.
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
            // Skips updates when the holder has since been rebound to another row, so progress
            // never appears on the wrong game.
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

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads taskList with the current filter so the finished task is picked up, then
            // starts installing the downloaded file straight away.
            updateData(type);
            ApkUtils.installApk(context,file);

        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

}
