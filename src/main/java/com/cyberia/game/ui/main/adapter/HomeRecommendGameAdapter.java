/*
 * Shows recommended games, one row per entry with name, rounded icon, an optional discount badge
 * and an optional label. Data lives in a private list that addAllData replaces and addData
 * extends, each followed by notifyDataSetChanged. Whether labels appear is a switch held by the
 * adapter and set through setShowLableView.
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
import com.cyberia.game.R;
import com.cyberia.game.bean.RecommendGameInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendGameAdapter extends BaseAdapter {

    private List<RecommendGameInfo.GameListBean> modelList;


    public HomeRecommendGameAdapter(Context mContext) {
        super(mContext);
        modelList = new ArrayList<>();

    }

    /**
     * Read in getView for every row; stays false until setShowLableView is called.
     */
    private boolean isShowLable = false;

    public void addAllData(List<RecommendGameInfo.GameListBean> data) {
        clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<RecommendGameInfo.GameListBean> data) {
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
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recommend_game, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        RecommendGameInfo.GameListBean item = modelList.get(position);

        holder.game_name.setText(item.getGame_name());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_icon(), R.mipmap.game_icon);

        // Discounts of 0 and 1 both mean no badge. Any other value is multiplied by ten and
        // followed by the yyzhe string, so 0.8 would read as 8.0 and then that string if the
        // getter returns a double. Both branches set visibility, so a recycled row never keeps an
        // old badge.
        if (item.getDiscount() != 0 && item.getDiscount() != 1) {
            holder.dis_parent.setVisibility(View.VISIBLE);
            holder.dis_tag.setText(item.getDiscount() * 10 + mContext.getString(R.string.yyzhe));
        } else {
            holder.dis_parent.setVisibility(View.GONE);
        }

        if (isShowLable) {

            holder.game_label.setVisibility(View.VISIBLE);
            // An empty label falls back to the yyjptj string instead of showing a blank tag.
            holder.game_label.setText(StringUtil.isEmpty(item.getLabel()) ? mContext.getString(R.string.yyjptj) : item.getLabel());
        } else {
            holder.game_label.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Does not notify, so rows already drawn keep their old label state until they are rebound,
     * for example after the next addData or clearData.
     */
    public void setShowLableView(boolean isShow) {
        this.isShowLable = isShow;
    }

    class Holder {


        private RelativeLayout dis_parent;
        private TextView dis_tag;
        private TextView game_name;
        private TextView game_label;
        private ImageView game_icon;

        void bindViews(View convertView) {
            dis_tag = (TextView) convertView.findViewById(R.id.dis_tag);
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            game_label = (TextView) convertView.findViewById(R.id.game_label);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            dis_parent = (RelativeLayout) convertView.findViewById(R.id.dis_parent);

        }
    }
}
