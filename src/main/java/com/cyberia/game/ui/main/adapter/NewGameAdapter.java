/*
 * Binds game entries to list rows. Each row shows an optional date header, the name, a category
 * and size line, either an intro text or coloured welfare tags, an icon, a discount tag and a
 * download button. For games other than species type 3, the row is matched to an OkDownload task
 * whose tag is the game id. That task comes from taskList, which updateData loads. Button clicks
 * create, start, pause, open or install that task. ListDownloadListener pushes progress into
 * TypeHolder.refresh, which sets the button label and the progress bar. unRegister detaches those
 * listeners by the same tag.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.NewGameList;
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

public class NewGameAdapter extends RecyclerView.Adapter<NewGameAdapter.TypeHolder> {

    /**
     * Overwritten on every bind and read again at the end of the same bind by the discount switch,
     * so it only holds the species type of the row being bound.
     */
    int gameSpeciesType = 0;
    private List<NewGameList> modelList;
    private Context mContext;
    /**
     * Last filter passed to updateData. refresh and ListDownloadListener.onFinish reuse it to
     * reload the same task set.
     */
    private int type;
    /**
     * Tasks restored from the download database for the current filter. It stays null until
     * updateData has been called.
     */
    private List<DownloadTask> taskList;

    /**
     * Filter values for updateData: every stored download, finished ones only, or those still
     * downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH =1;
    public static final int TYPE_ING = 2;

    public NewGameAdapter(Context context) {
        mContext = context;
        modelList = new ArrayList<>();
    }
    /**
     * Replaces the contents. clearData already notifies, so the adapter is notified twice.
     */
    public void addAllData(List<NewGameList> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<NewGameList> list) {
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
     * Triggers a full rebind rather than a positional removal, so every visible row is rebound.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }
    /**
     * For every task known to OkDownload, removes the listener registered under that task's
     * progress tag. That tag is the game id used when ListDownloadListener was registered in
     * onBindViewHolder, so afterwards tasks no longer call back into this adapter's holders.
     */
    public void unRegister() {

        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * The progress tag is the key given to OkDownload.request, which here is always the game id.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }
    /**
     * Each branch restores DownloadTask objects from the stored Progress records. A type other
     * than the three constants leaves taskList unchanged but still notifies.
     */
    public void updateData(int type) {
        this.type = type;
        if (type==TYPE_ALL){
            taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type==TYPE_FINISH){
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type==TYPE_ING){
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {
         final NewGameList item = modelList.get(position);
        // Held in a one-element array so the anonymous click listener below can store a task it
        // creates on the first click and reuse it on later clicks.
        final DownloadTask[] task = new DownloadTask[1];
        String tag = "";

        // A non-null group starts a new date section. It is compared as a string with today's and
        // yesterday's values from TimeUtil, and any other group text is shown unchanged.
        if (item.getGroup() != null){
            holder.ll_time.setVisibility(View.VISIBLE);
            if (TimeUtil.getCurrentDay3().equals(item.getGroup())){
                holder.tv_time.setText(mContext.getString(R.string.yyjrsf));
            }else if (TimeUtil.getNextDays(-1).equals(item.getGroup())){
                holder.tv_time.setText(mContext.getString(R.string.yyzrsf));
            }else {
                holder.tv_time.setText(item.getGroup());
            }
        }else {
            holder.ll_time.setVisibility(View.GONE);
        }
        // Cached in the field for the discount switch at the end of this method.
        gameSpeciesType = item.getGame_species_type();
        String classifyNames = item.getGame_classify_type();
         holder.game_name.setText(item.getGame_name());///游戏名字
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String label =item.getLabel();
        if (!StringUtil.isEmpty(label)){
            holder.label_text.setText(item.getLabel());
            holder.label_text.setVisibility(View.GONE);
        }else {
            holder.label_text.setVisibility(View.GONE);
        }
        if ("direct".equals(item.getUse_type())){
            holder.tv_ssc.setVisibility(View.GONE);

        }else {
            holder.tv_ssc.setVisibility(View.GONE);
        }
        if ("deduct".equals(item.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);

        }else {
            holder.tv_djj.setVisibility(View.GONE);
        }
        if(gameSpeciesType == 44){//类型为44时不显示下载按钮
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        } else {
            // Re-applied on every bind because a recycled holder may have been hidden by a type 44
            // row. The same flag decides the initial state in the TypeHolder constructor.
            holder.down_btn.setVisibility("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN) ? View.VISIBLE : View.GONE);
            holder.rl_xiazai.setVisibility(View.GONE);
        }
        // Type 3 rows show only the classification. Other rows append the Android size, so
        // classification "A" and size "B" give "A · B".
        if (item.getGame_species_type() == 3) {
            holder.game_intro.setText(classifyNames);
        } else {
            holder.game_intro.setText(classifyNames + " · " + item.getAndroid_size());

        }

        // A non-empty introduction takes precedence and hides the welfare tag container entirely.
        String introduction = item.getIntroduction();
        if (!StringUtil.isEmpty(introduction)){
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        }else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String game_desc = item.getGame_desc();
        // The plus sign is escaped because split takes a regular expression. "a+b+c" yields three
        // tags. "a+" yields only ["a"], because split drops trailing empty strings, so it goes to
        // the single-tag branch below.
        String[] str = game_desc == null ? null : game_desc.split("\\+");
        if (str != null && str.length > 1) {
            // Holders are recycled, so tags from a previously bound game are removed before new
            // ones are added.
            holder.welfare_parent.removeAllViews();
            for (int i = 0; i < str.length; i++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                lp.setMargins(0,0,DisplayUtil.dip2px(2),0);
                textView.setLayoutParams(lp);
                textView.setSingleLine(true);
                // dip2px already converts to pixels, so the size is passed as COMPLEX_UNIT_PX to
                // get 12dp text.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textView.setText(str[i]);
                // Colours go by position: the first three tags get distinct colours and every tag
                // from the fourth on shares color_10.
                if (i == 0) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
				} else if (i == 1) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
				} else if (i == 2) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                }else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                }

                holder.welfare_parent.addView(textView);
            }
        }else if (!StringUtil.isEmpty(game_desc)){
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
            textView.setLayoutParams(lp);
            textView.setSingleLine(true);
            textView.setBackgroundResource(R.drawable.text_yuan_lv);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
            textView.setText(game_desc);
            textView.setBackgroundResource(R.drawable.text_yuan_lv);
            // Alpha 40 out of 255 makes the background a faint tint behind the text.
            textView.getBackground().setAlpha(40);
            holder.welfare_parent.removeAllViews();
            holder.welfare_parent.addView(textView);
        }else {
            holder.welfare_parent.removeAllViews();
        }

        }


        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getThumb(), R.mipmap.game_icon);

		// Type 3 games are launched in the web activity instead of being downloaded. Users who are
		// not logged in are sent to the login screen.
		if (item.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, item.getAndroid_url(), item.getGame_id(), item.getScreen_orientation());
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

        } else {
            // Linear scan for the task whose tag equals this game id. On a mismatch task[0] is
            // reset to null, so after the loop it holds either the match or null. If taskList is
            // empty, tag stays "" and the else branch below runs.
            try {
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        task[0] = taskList.get(i);
                        tag = createTag(task[0]);
                        if (tag.equals(item.getGame_id())) {
                            break;
                        } else {
                            task[0] = null;
                        }

                    }
                }

                // An existing download for this game gets a row listener keyed by the game id. The
                // holder records tag and task so the listener can later check it still belongs to
                // this game, and refresh shows the current state right away.
                if (tag.equals(item.getGame_id())) {
                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {

                    // The holder's tag is kept when it already names this game, so a task started
                    // from this row keeps receiving progress updates. Otherwise the leftover tag
                    // and task from a recycled game are cleared.
                    if (!item.getGame_id().equals(holder.getTag())) {
                        holder.setTag(null);
                        holder.setTask(null);
                    }
                    // No task exists yet, so the button and bar are reset to their initial state.
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);

                }


                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (DataUtil.isLogin(mContext)) {
                            // This local list of in-progress Progress records shadows the taskList
                            // field.
                            List<Progress> taskList = DownloadManager.getInstance().getDownloading();

                            // A game that already has a stored record always proceeds. A new game
                            // is refused while three or more downloads are in progress. For
                            // example, with 3 in progress and no record for this id, only the
                            // toast is shown.
                            if (DownloadManager.getInstance().get(item.getGame_id()) == null && taskList.size() >= 3){
                                Toast toast = Toast.makeText(mContext,mContext.getString(R.string.gyzuidzc),Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }else {
                                //创新型事件
                                final Map<String, Object> map = new HashMap();
                                //里面放自己的字段
                                //游戏名字
                                map.put("gameName", item.getGame_name());
                                //年龄
                                map.put("age1", String.valueOf(Constants.age));
                                //性别
                                map.put("sex", Constants.sex);
                                //等级
                                map.put("level", Constants.level);
                                //用户名
                                map.put("username", Constants.username);
                                //游戏类型
                                map.put("game_species_type1", String.valueOf(item.getGame_species_type()));
                                map.put("game_classify_names", item.getGame_classify_type()); //游戏分类

                                // The analytics event is sent on every accepted click, including
                                // clicks that pause or open.
                                MobclickAgent.onEventObject(mContext,
                                        "GameListDownload", map);
                                // First click for this game: the download is keyed by the game id,
                                // stores name and thumbnail as extras, is saved to the database
                                // and writes "<game name>.apk". Setting the holder's tag before
                                // registering lets onProgress updates reach this row.
                                if (task[0] == null) {
                                    PostRequest request = OkGo.post(item.getAndroid_url())//
                                            .headers("1", "1")//
                                            .params("1", "1", new boolean[0]);
                                    holder.setTag(item.getGame_id());
                                    task[0] = OkDownload.request(item.getGame_id(), request)//
                                            .extra1(item.getGame_name()) //
                                            .extra2(item.getThumb()) //
                                            .save()
                                            .fileName(item.getGame_name() + ".apk")
                                            .register(new ListDownloadListener(item.getGame_id(), holder))//
                                            .register(new LogDownloadListener());
                                    holder.setTask(task[0]);
                                }

                                // The button toggles by status. Paused, new or failed tasks start,
                                // and a running task pauses. A finished task opens the installed
                                // app, installs the file if it exists under the install path, or
                                // downloads again. A WAITING task falls through with no action.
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
                                // Updates the label from the status as it is now, without waiting
                                // for a listener callback.
                                holder.refresh(task[0].progress);
                            }
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                });
            } catch (Exception e) {

            }
        }

        // Types 2 and 3 show a tag only when the discount differs from 1.0. For example, 0.5
        // becomes the string "5.0" before StringUtil.getSingleDouble2 formats it and the suffix is
        // appended. Every other type clears the tag.
        switch (gameSpeciesType) {//游戏分类：1-常规，2-固定折扣,3-H5游戏
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;

            case 2:
                if (item.getDiscount() != 1.0f) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((item.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;

            case 3:
                if (item.getDiscount() != 1.0f) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2((item.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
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
        // A tap anywhere on the row body opens the detail screen, separately from the download
        // button.
        holder.rl_game.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(mContext,item.getGame_id(),item.getGame_name());
            }
        });
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newgame_time, parent, false);
        return new TypeHolder(view);
    }

    /**
     * Ids equal positions, so they shift whenever rows are removed or inserted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Besides its views, the holder remembers the game id (tag) and task it is currently bound to.
     * Listeners compare against that tag, and refresh uses the task.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {

		private LinearLayout ll_item;
		private TextView game_name,game_comment_num;
        private TextView label_text;

        private TextView game_intro, down_text,dis_tag;
        private ImageView game_icon;
        private LinearLayout welfare_parent,game_comment_num_parent,ll_time;
        private TextView intro_text,tv_time,tv_ssc,tv_djj;
        private RelativeLayout down_btn,rl_xiazai,rl_game;
        private ProgressBar down_progress;

        private MyGridView kfGridView;
        private String tag;
        private DownloadTask task;


        public TypeHolder(View itemView) {
            super(itemView);
			ll_item = itemView.findViewById(R.id.ll_item);
            ll_time = itemView.findViewById(R.id.ll_time);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_ssc = itemView.findViewById(R.id.tv_ssc);
            tv_djj = itemView.findViewById(R.id.tv_djj);
            game_name = itemView.findViewById(R.id.game_name);///游戏名字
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
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)){
                down_btn.setVisibility(View.VISIBLE);
            }else {
                down_btn.setVisibility(View.GONE);
            }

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
         * Maps the download status to the button label and scales the fraction onto a bar whose
         * maximum is 10000.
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


                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;

                case Progress.WAITING:
                    down_text.setText("等待");
                    break;

                case Progress.FINISH:
                    // A finished download shows "open" when the APK is available, "install" when
                    // the file is still in the install directory, and otherwise resets.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            // remove(true) drops the task together with its file. updateData then
                            // reloads taskList for the current filter and redraws, so the row
                            // falls back to the no-task state.
                            getTask().remove(true);
                            updateData(type);
                        }
                    }
                    break;
            }
            // With a maximum of 10000, a fraction of 0.4567 shows as 4567, which keeps two
            // decimals of a percentage.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

    }






    /**
     * Per-row download callback registered under the game id. It updates only the holder it was
     * created with, and reloads and installs on completion.
     */
    private class ListDownloadListener extends DownloadListener {

        private NewGameAdapter.TypeHolder holder;
        ListDownloadListener(Object tag, NewGameAdapter.TypeHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {

            // Tags are compared by reference, and the holder is refreshed only while its tag is
            // the same String this listener was created with. A recycled holder showing another
            // game is left alone.
            if (tag == holder.getTag())
                holder.refresh(progress);


        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null){
                throwable.printStackTrace();
            }

        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the task set for the current filter so the row reflects the finished state,
            // then starts installing the downloaded file.
            updateData(type);
            ApkUtils.installApk(mContext,file);
        }

        @Override
        public void onRemove(Progress progress) {

        }

    }
}
