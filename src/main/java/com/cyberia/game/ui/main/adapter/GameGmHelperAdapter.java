/*
 * Backs a list view with game entries held in modelList and binds each entry into a row through a
 * cached Holder. Entries whose species type is 2 use one row layout and all others use another.
 * Each bound row shows the name, category and size, either the introduction or the welfare area,
 * and a rounded icon. A download area is shown or hidden from downloadState and a global flag, and
 * a click on it hands the game's ids to the registered listener. updateData separately restores
 * download tasks from the OkGo download database, and unRegister detaches listeners from every
 * OkDownload task.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.widget.MyGridView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

public class GameGmHelperAdapter extends BaseAdapter {

    /**
     * Sole source for getCount, getItem and getItemViewType, so list positions index straight into
     * it; each method that changes it ends with notifyDataSetChanged.
     */
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();
    /**
     * Read in getView together with a non-empty label; it is changed only through setNewRecommend.
     */
    boolean newRecommend = false;
    /**
     * Written by addData(list, type) and compared with 44 in getView; it starts at 0 and applies
     * to every row, not to a single entry.
     */
    int downloadState = 0;


    /**
     * Stays null until setOnItemClickLitener is called, and getView attaches a click handler only
     * when it is non-null.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    /**
     * These three values choose which DownloadManager query updateData restores tasks from.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private int type;
    private List<DownloadTask> taskList;

    /**
     * The progress tag is the key under which listeners are removed in unRegister.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    public void setRank(boolean rank) {

    }



    public GameGmHelperAdapter(Context context, boolean ismgm) {
        super(context);
    }

    public GameGmHelperAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the contents: clearData empties both the base data and modelList first, so 5
     * entries followed by addAllData with 3 leaves getCount at 3.
     */
    public void addAllData(List<GameInfo.GameListBean> modelList) {
        clearData();
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so 5 entries plus 3 gives a count of 8.
     */
    public void addData(List<GameInfo.GameListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void clearData() {
        // The base adapter's data and modelList are cleared together so the two stay the same
        // length.
        super.clearData();
        this.modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int positon) {
        super.removeItem(positon);
        // Removes the same index from modelList after the base data; a position outside 0 to
        // getCount()-1 makes ArrayList.remove throw IndexOutOfBoundsException.
        this.modelList.remove(positon);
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
    public int getViewTypeCount() {
        // Two layouts: view type 1 for item_dis_game and 0 for item_game.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Species type 2 maps to 1 and any other value, such as 3, maps to 0; this must match the
        // inflate choice in getView, or a recycled row would carry a Holder built for the other
        // layout.
        return modelList.get(position).getGame_species_type() == 2 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        // The row's layout is picked only when convertView is null; getViewTypeCount and
        // getItemViewType keep a recycled view to rows that use the same layout.
        final GameInfo.GameListBean model = modelList.get(position);
        // This local shadows the type field that updateData writes.
        int type = model.getGame_species_type();

        if (convertView == null) {
            holder = new Holder();
            if (type == 2) {
                // Inflated with no parent, so the row's root layout parameters come from the list
                // when it is attached.
                convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_game, null);
            }

            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.game_name.setText(model.getGame_name());
        // Set on every bind because a recycled row keeps whatever text color it had before.
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String category = model.getGame_classify_type();
        if (!StringUtil.isEmpty(model.getLabel()) && newRecommend) {
            holder.label_text.setText(model.getLabel());
            holder.label_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
        }
        if ("direct".equals(model.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_ssc, View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_ssc, View.GONE);
        }
        if ("deduct".equals(model.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_djj, View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_djj, View.GONE);
        }


        // In both branches down_btn ends up hidden, and rl_xiazai's final visibility comes from
        // AppConstant.IS_SHOW_DOWNLOAD_BTN being "1".
        if (downloadState == 44) {
            holder.rl_xiazai.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.VISIBLE);
            holder.down_btn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.down_btn, View.GONE);
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                holder.rl_xiazai.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.VISIBLE);
            } else {
                holder.rl_xiazai.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.GONE);
            }
        } else {
            holder.rl_xiazai.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.GONE);
            holder.down_btn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.down_btn, View.GONE);
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                holder.rl_xiazai.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.VISIBLE);
            } else {
                holder.rl_xiazai.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.GONE);
            }
        }


        if (mOnItemClickListener != null) {
            // Set again on every bind, so a recycled row's handler reports the entry now shown
            // rather than the one it last held.
            holder.rl_xiazai.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Passes four ids from the bound entry; the model is final so the anonymous
                    // listener can capture it.
                    mOnItemClickListener.onItemClick(model.getGame_id(), model.getMaiyou_gameid(), model.getCp_game_id(), model.getCp_channel_id());
                }
            });
        }


        // Species type 3 shows only the category; any other type appends the Android size, so
        // category "RPG" with size "120MB" reads "RPG · 120MB", and getGama_size() must be
        // non-null for those types.
        if (model.getGame_species_type() == 3) {
            holder.game_intro.setText(category);
        } else {
            holder.game_intro.setText(category +
                    " · " + model.getGama_size().getAndroid_size());
        }

        String desc = model.getIntroduction();
        // The introduction and the welfare area are mutually exclusive: a non-empty introduction
        // hides the welfare area, and an empty one shows it instead.
        if (!StringUtil.isEmpty(desc)) {
            holder.intro_text.setText(desc);
            holder.intro_text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.GONE);
        }

        //加载圆角图标
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon,
                model.getGame_image().getThumb(), R.mipmap.game_icon);
        // The row is returned with its Holder still attached as the tag, for reuse when
        // convertView comes back.
        return convertView;
    }


    /**
     * Caches view lookups once per inflated row so a rebind skips findViewById.
     */
    class Holder {
        private TextView game_name;
        private TextView label_text;
        private TextView rank_tag_text;
        private View divider_view;
        private TextView game_intro;

        private TextView game_comment_num;
        private ProgressBar load_progress;
        private ProgressBar down_progress;
        private TextView down_text;
        private ImageView game_icon;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private TextView tv_ssc;
        private TextView tv_djj;
        private TextView dis_tag;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private MyGridView kfGridView;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;

        /**
         * findViewById returns null for an id absent from the inflated layout, so both layouts
         * need every id that getView touches, or binding throws NullPointerException.
         */
        void initViews(View v) {
            tv_ssc = v.findViewById(R.id.tv_ssc);
            tv_djj = v.findViewById(R.id.tv_djj);
            game_name = v.findViewById(R.id.game_name);
            label_text = v.findViewById(R.id.label_text);
            rank_tag_text = v.findViewById(R.id.rank_tag_text);
            divider_view = v.findViewById(R.id.divider_view);
            game_intro = v.findViewById(R.id.game_intro);
            game_comment_num = v.findViewById(R.id.game_comment_num);
            down_text = v.findViewById(R.id.down_text);
            game_icon = v.findViewById(R.id.game_icon);
            welfare_parent = v.findViewById(R.id.welfare_parent);
            game_comment_num_parent = v.findViewById(R.id.game_comment_num_parent);
            banner_view = v.findViewById(R.id.banner_view);
            banner_game_content = v.findViewById(R.id.banner_game_content);
            banner_game_icon = v.findViewById(R.id.banner_game_icon);
            dis_tag = v.findViewById(R.id.dis_tag);
            intro_text = v.findViewById(R.id.intro_text);
            game_top_parent = v.findViewById(R.id.game_top_parent);
            kfGridView = v.findViewById(R.id.kaifu_grid);
            down_btn = v.findViewById(R.id.down_btn);
            rl_xiazai = v.findViewById(R.id.rl_xiazai);
            down_progress = v.findViewById(R.id.down_progress);
            load_progress = v.findViewById(R.id.load_progress);
            // Sets the starting visibility at inflate time; getView applies the same flag again on
            // each bind.
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                rl_xiazai.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_xiazai, View.VISIBLE);
            } else {
                rl_xiazai.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_xiazai, View.GONE);
            }
        }
    }

    /**
     * Callback for download-area clicks, receiving the game id, maiyou id, CP game id and CP
     * channel id.
     */
    public interface setOnItemClickListener {
        void onItemClick(String game_id, String maiyou_id, String cp_game_id, String cp_channel_id);

    }

    //设置item的监听接口
    public void setOnItemClickLitener(setOnItemClickListener listener) {
        // Rows already bound get the handler only when they are bound again, because getView
        // attaches it during binding.
        this.mOnItemClickListener = listener;
    }

    public void setNewRecommend(boolean newRecommend) {
        this.newRecommend = newRecommend;
    }

    //解除所有的监听
    public void unRegister() {
        // Walks every task in OkDownload's task map rather than taskList, removing the listener
        // registered under each task's progress tag.
        for (DownloadTask t : OkDownload.getInstance().getTaskMap().values()) {
            t.unRegister(createTag(t));
        }
    }


    /**
     * A type matching none of the three constants leaves taskList as it was but still stores the
     * type and notifies the list.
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

    /**
     * Besides appending, this sets downloadState, which getView then reads for every row on its
     * next bind.
     */
    public void addData(List<GameInfo.GameListBean> list, int type) {
        this.modelList.addAll(list);
        downloadState = type;
        notifyDataSetChanged();
    }


}
