/*
 * Lists today's game server openings in a ListView, each row with a download button driven by
 * OkDownload tasks. updateData restores every stored download into taskList and redraws; getView
 * then matches each row's game id against task tags and, on a match, registers a
 * ListDownloadListener that repaints that row's button label and progress bar. Games of species
 * type 3 open in a web activity after a login check instead of downloading. For other games a
 * button tap creates a task if none exists, then starts, pauses, launches, installs or
 * re-downloads depending on the task status. Each Holder remembers the tag and task it currently
 * shows, and listeners repaint a holder only while that tag still matches.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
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

public class TodayItemKFAdapter extends BaseAdapter {
    /**
     * Stays null until updateData runs; getView reads its size for downloadable rows, and the
     * surrounding catch swallows the failure, so those rows get no new button listener until
     * updateData has been called.
     */
    private List<DownloadTask> taskList;
    private List<KFInfo.KaifuListBean> modelList = new ArrayList<>();
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;



    public TodayItemKFAdapter(Context context) {
        super(context);
    }

    /**
     * A task's tag is the id passed to OkDownload.request, which here is always the game id, so it
     * can be compared directly with item.getGame_id().
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Replaces the contents: clearData empties both the base adapter and modelList before the new
     * items are added.
     */
    public void addAllData(List<KFInfo.KaifuListBean> data) {
        clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<KFInfo.KaifuListBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int pos) {
        super.removeItem(pos);
        modelList.remove(pos);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        View view;
        // Reuses convertView when possible; the Holder travels as the view tag, so recycled rows
        // skip inflation and bindViews. Inflating with a null parent means the root's layout
        // params from XML are not applied.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.today_kf, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) convertView.getTag();
        }
        final KFInfo.KaifuListBean item = modelList.get(position);
        String typeName = item.getGame_name();

        holder.game_name.setText(typeName);

        String use_Type = item.getGame_classify_type();

        // If the size object is missing, the exception is swallowed after game_qufu is already
        // set, and game_intro keeps whatever text the recycled view last had.
        try {


            String layout_time = item.getKaifu_name();

            holder.game_qufu.setText(layout_time);
            holder.game_intro.setText(use_Type + " · " + item.getGama_size().getAndroid_size());

        } catch (Exception e) {

        }

        if (!StringUtil.isEmpty(item.getLabel())) {
            holder.label_text.setText(item.getLabel());
            holder.label_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
        }


        String ssc = item.getUse_type();
        if ("direct".equals(ssc)) {
            holder.tv_ssc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_ssc, View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_ssc, View.GONE);
        }

        String djj = item.getUse_type();
        if ("deduct".equals(djj)) {
            holder.tv_djj.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_djj, View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_djj, View.GONE);
        }


        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);


        // Species type 3 rows get a fixed label and an empty progress bar, because a recycled
        // holder may still show another row's download state. The button opens the game page when
        // logged in and the login screen otherwise.
        if (item.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_progress.setProgress(0);

            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    if(DataUtil.isLogin(mContext)){
                        H5GameWebActivity.startAction(mContext, item.getGama_url().getAndroid_url(),item.getGame_id(),item.getScreen_orientation());

                    }

                    else{
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }

                }
            });

        } else {
            final DownloadTask task;
            try {
            //获取当前任务
            final DownloadTask[] tt = {null};

            int sizeTag=taskList.size();

                String localTag="";
                // Linear search for a task tagged with this game id. Example: tags "12" and "34"
                // with game id "34" null out tt[0] after "12" and break on "34". Without a match
                // tt[0] ends null and localTag holds the last task's tag.
                if(sizeTag>0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        tt[0] = taskList.get(i);
                        localTag = createTag(tt[0]);
                        if (localTag.equals(item.getGame_id())) {
                            break;
                        }else{
                            tt[0]=null;
                        }
                    }
                }

                //判断内存里面是否存在

                //从服务器获取的id
                final String tag = item.getGame_id();
                if(localTag.equals(tag)) {
                    //赋值
                    task = tt[0];

                    //这一行必须要写，否则不能正常回调
                    task.register(new ListDownloadListener(localTag,holder)).register(new LogDownloadListener());
                    // The holder takes the game id as its tag so ListDownloadListener.onProgress,
                    // which checks the holder's tag, keeps repainting this row; refresh draws the
                    // current state at once.
                    holder.setTag(localTag);
                    holder.setTask(task);
                    holder.refresh(task.progress);
                }else{
                    // Without a stored task, the holder's tag and task are cleared only if they
                    // belong to another game, so a task this row just created is not dropped. The
                    // button then shows the idle label and zero progress.
                    if (!item.getGame_id().equals(holder.getTag())) {
                        holder.setTag(null);
                        holder.setTask(null);
                    }
                    holder.down_text.setText("\u4e0b\u8f7d");
                    holder.down_progress.setProgress(0);
                }




                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        // A new download is refused while three or more are running, but a game
                        // that already has a stored record may still resume. Example: three
                        // downloading and no record shows the toast; with a record the tap goes
                        // on.
                        if (DownloadManager.getInstance().get(item.getGame_id()) == null && downloading.size() >= 3) {
                            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return;
                        }

                        // The analytics event is sent before any download action, including taps
                        // that only pause or open.
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1",String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(item.getGame_species_type()));//游戏类型
                        map.put("game_classify_names", item.getGame_classify_type());
                        map.put("gameName", item.getGame_name());
                        MobclickAgent.onEventObject(mContext, "ClickToDownloadGameInTheList", map);

                        // A null tt[0] means no stored task matched. The new task is tagged with
                        // the game id, saved with name and icon as extras and an .apk file name,
                        // and the holder's tag is set first so its listener's progress updates are
                        // accepted.
                        if (tt[0] == null) {
                            PostRequest<File> request = OkGo.<File>post(item.getGama_url().getAndroid_url())
                                    .headers("1", "1")
                                    .params("1", "1");

                            holder.setTag(item.getGame_id());

                            tt[0] = OkDownload.request(item.getGame_id(), request)
                                    .extra1(item.getGame_name())
                                    .extra2(item.getGame_image().getThumb())
                                    .save()
                                    .fileName(item.getGame_name() + ".apk")
                                    .register(new ListDownloadListener(item.getGame_id(), holder))
                                    .register(new LogDownloadListener());
                            holder.setTask(tt[0]);
                        }
                        // WAITING and any other status fall through to default and do nothing. For
                        // FINISH, an available package is launched by package name; otherwise an
                        // existing file under the install path is installed, and with no file the
                        // task starts again.
                        switch (tt[0].progress.status) {
                            case Progress.NONE:
                            case Progress.PAUSE:
                            case Progress.ERROR:
                                tt[0].start();
                                break;
                            case Progress.LOADING:
                                tt[0].pause();
                                break;
                            case Progress.FINISH:
                                if (ApkUtils.isAvailable(mContext, new File(tt[0].progress.filePath))) {
                                  //判断程序文件存不存在

                                    FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext,tt[0].progress.filePath), tt[0].progress.filePath);
                                } else {
                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath()
                                            + tt[0].progress.fileName)) {
                                        //安装就可以了
                                        File file = new File(tt[0].progress.filePath);

                                        ApkUtils.installApk(mContext, file);
                                    } else {
                                        tt[0].start();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        // Repaints from the task's current progress right after the action,
                        // without waiting for a listener callback.
                        holder.refresh(tt[0].progress);
                    }


                });
            }catch (Exception e){

            }
        }

        // 设置活动类型标签
        switch (item.getGame_species_type()) {
            case 1:

                               holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.dis_tag, View.GONE);
                break;

            case 2:

                if (item.getDiscount() != 1) {

                    holder.dis_tag.setText(StringUtil.getSingleDouble2(item.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.dis_tag, View.VISIBLE);
                } else {

                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.dis_tag, View.GONE);
                }
                break;

            case 3:
                if (item.getDiscount() != 1) {

                    holder.dis_tag.setText(StringUtil.getSingleDouble2(item.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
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
     * Removes, from every task OkDownload holds, the listener registered under that task's own
     * tag, which is the tag each ListDownloadListener here is built with. Without it, tasks keep
     * references to holders after the list is gone.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            String tag = createTag(task);
            task.unRegister(tag);
        }
    }

    public void updateData() {
        // Rebuilds taskList from every stored download record and redraws, so rows see tasks
        // created, finished or removed since the last call.
        taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();

    }

    /**
     * Per-row view cache. tag and task name the download this row shows now and are rewritten
     * whenever the view is recycled for another game.
     */
    class Holder {
        private RelativeLayout down_btn;
        private TextView game_name;
        private TextView game_intro;
        private TextView game_qufu;
        private TextView label_text;
        private TextView dis_tag;
        private TextView tv_ssc;
        private TextView tv_djj;
        private TextView down_text;
        private ImageView game_icon;
        private ProgressBar down_progress;
        private RelativeLayout rl_xiazai;
        private DownloadTask task;
        private String tag;


        public String getTag() {
            return tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * Maps the task status to the button label. A FINISH whose file is gone removes the task
         * together with its file and restores the task list, so the row goes back to idle;
         * getTask() must be set for that case.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:

                    down_text.setText("\u4e0b\u8f7d");
                    break;


                case Progress.PAUSE:
                    down_text.setText("\u7ee7\u7eed");
                    break;
                case Progress.LOADING:
                    down_text.setText("\u6682\u505c");
                    break;
                case Progress.WAITING:
                    down_text.setText("\u7b49\u5f85");
                    break;

                case Progress.ERROR:
                    down_text.setText("\u7ee7\u7eed");
                    break;

                case Progress.FINISH:
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("\u6253\u5f00");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath()
                                + progress.fileName)) {

                            down_text.setText("\u5b89\u88c5");
                        } else {
                            down_text.setText("\u4e0b\u8f7d");
                            getTask().remove(true);
                            updateData();
                        }

                    }
                    break;

            }
            // The bar runs to 10000 so fractions keep two decimal places of a percent: a fraction
            // of 0.4567 shows as 4567.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));

        }

        void bindViews(View base) {
            tv_djj = base.findViewById(R.id.tv_djj);
            tv_ssc = base.findViewById(R.id.tv_ssc);
            label_text = base.findViewById(R.id.label_text);
            down_text = base.findViewById(R.id.down_text);
            game_name = base.findViewById(R.id.game_name);
            game_intro = base.findViewById(R.id.game_intro);
            game_qufu = base.findViewById(R.id.game_qufu);
            dis_tag = base.findViewById(R.id.dis_tag);
            game_icon = base.findViewById(R.id.game_icon);
            down_btn = base.findViewById(R.id.down_btn);
            rl_xiazai=base.findViewById(R.id.rl_xiazai);
            down_progress=base.findViewById(R.id.down_progress);
            // Only the value "1" shows the button; anything else hides both the button and
            // rl_xiazai. This runs only when a view is first inflated, so later changes to the
            // flag do not reach recycled rows.
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                down_btn.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(down_btn, View.VISIBLE);
            } else {
                rl_xiazai.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_xiazai, View.GONE);
                down_btn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(down_btn, View.GONE);
            }
        }
    }

    /**
     * Links a download task to the row holder that was current when it was registered; the tag is
     * the game id.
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
                // Repaints only while the holder is still bound to this listener's tag, so a
                // holder recycled for another game is not overwritten by this download's progress.
                if (tag == holder.getTag())
                    holder.refresh(progress);


        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row label does not change from this callback.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Restores the task list and redraws before installing, so every row, not just the
            // bound holder, picks up the finished state.
            updateData();

            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {

        }

    }
}
