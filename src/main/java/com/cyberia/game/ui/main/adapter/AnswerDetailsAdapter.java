/*
 * Feeds a list view with comment rows from GameAnswerInfo.listinfo items held in modelList.
 * addAllData replaces the rows, and addData appends them while also swapping the context used for
 * colour lookups. getView styles each row by whether it is official, then fills nickname, level
 * icons, relative time, avatar and text, writing empty strings as blank. Each mutator ends with
 * notifyDataSetChanged so the view re-reads modelList.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表adpater
 */

public class AnswerDetailsAdapter extends BaseAdapter {
    private List<GameAnswerInfo.listinfo> modelList = new ArrayList<>();

    /**
     * The context getView reads colours through: the adapter's own, or the one given to addData.
     */
    private Context contexts;

    public AnswerDetailsAdapter(Context context) {
        super(context);
        contexts = context;
    }

    /**
     * Replaces all rows.
     */
    public void addAllData(List<GameAnswerInfo.listinfo> datas) {
        clearData();
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, and from then on getView reads its colours through the given
     * context instead of the constructor's.
     */
    public void addData(Context contexts,List<GameAnswerInfo.listinfo> datas) {
        this.contexts =contexts;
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
    public Object getItem(int arg0) {
        return modelList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GameAnswerInfo.listinfo data = modelList.get(position);
        Holder holder;
        View view;
        // A new row inflates and caches its child views in the tag; a recycled row reuses them, so
        // both branches below set the same colours and visibilities to undo the last row's
        // styling.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_answerdetails, null);
            holder.findViews(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        // Only the exact string "1" marks an official comment; null, "0" or any other value takes
        // the regular branch. Official rows get red name and text, show rl_biaoshi and hide both
        // level icons.
        if ("1".equals(data.getIs_official())){
            holder.tv_userName.setTextColor(contexts.getResources().getColor(R.color.red));
            holder.tv_pinglun.setTextColor(contexts.getResources().getColor(R.color.red));
            holder.rl_biaoshi.setVisibility(View.VISIBLE);
            holder.vip_icon.setVisibility(View.GONE);
            holder.hg_icon.setVisibility(View.GONE);
        }else {
            // Regular rows go back to the heizi colour and hide rl_biaoshi, then hand the level to
            // DataUtil.setVipImageView to set both icons.
            holder.tv_userName.setTextColor(contexts.getResources().getColor(R.color.heizi));
            holder.tv_pinglun.setTextColor(contexts.getResources().getColor(R.color.heizi));
            holder.rl_biaoshi.setVisibility(View.GONE);
            holder.hg_icon.setVisibility(View.VISIBLE);
            holder.comment_item_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            DataUtil.setVipImageView(data.getUser_level(),holder.vip_icon, holder.hg_icon);
        }

        // An empty nickname is written as "" rather than skipped, so a recycled row never keeps
        // the previous user's name.
        if (!StringUtil.isEmpty(data.getUser_nickname())){
            holder.tv_userName.setText(data.getUser_nickname());
        }else {
            holder.tv_userName.setText("");
        }

        // Runs for official rows too, after their branch hid both icons, so whenever a level is
        // present DataUtil.setVipImageView decides their final state.
        if (!StringUtil.isEmpty(data.getUser_level())){
            DataUtil.setVipImageView(data.getUser_level(),holder.vip_icon, holder.hg_icon);
        }

        // time holds seconds as a string; multiplying by 1000 gives the milliseconds
        // TimeUtil.getDateCompareNow compares with now, e.g. "1600000000" becomes 1600000000000.
        // Long.decode throws NumberFormatException on a non-numeric value.
        holder.tv_time.setText(TimeUtil.getDateCompareNow( Long.decode( data.getTime())*1000L));

        ImageLoaderUtils.displayRound(mContext,holder.comment_item_logo,data.getUser_icon(),R.mipmap.avatar_default);

        String content =data.getContent();
        if (!StringUtil.isEmpty(content)){
            holder.tv_pinglun.setText(content);
        }else {
            holder.tv_pinglun.setText("");
        }

        return view;
    }

    public void setNewRecommend(boolean isNewRecommend) {
    }

    @Override
    public void removeItem(int index) {
        super.removeItem(index);
        // index must be in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException.
        modelList.remove(index);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView tv_userName;
        private TextView tv_pinglun;
        private TextView tv_time;
        private ImageView vip_icon;
        private ImageView hg_icon;
        private CircleImageView comment_item_logo;
        private RelativeLayout rl_biaoshi;

        void findViews(View view) {
            tv_userName = view.findViewById(R.id.tv_userName);
            tv_pinglun = view.findViewById(R.id.tv_pinglun);
            tv_time = view.findViewById(R.id.tv_time);
            vip_icon = view.findViewById(R.id.vip_icon);
            hg_icon = view.findViewById(R.id.hg_icon);
            comment_item_logo = view.findViewById(R.id.comment_item_logo);
            rl_biaoshi = view.findViewById(R.id.rl_biaoshi);
        }
    }
}
