/*
 * Shows a ranked list of recommended search games. The first three rows get an image badge and a
 * decoration after the name, and later rows show their 1-based rank as italic grey text. The game
 * name, tag text and rounded icon come from the bean at the same position in modelList, which
 * addAllData replaces and addData extends. Rows are recycled through a Holder in the view tag, so
 * every branch sets both rank views' visibility and the name's trailing drawable again instead of
 * relying on the inflated defaults.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.SearchGameInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchRecommendGameAdapter extends BaseAdapter {

    private List<SearchGameInfo.GameListBean> modelList = new ArrayList<>();

    public SearchRecommendGameAdapter(Context context) {
        super(context);
    }


    public void addAllData(List<SearchGameInfo.GameListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<SearchGameInfo.GameListBean> list) {
        modelList.addAll(list);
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
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder viewHolder = null;
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_search_recommend_game, null);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        // The rank comes from the position, not from a bean field, so it follows list order:
        // positions 0 to 2 get the three image badges.
        if (position == 0) {
            // Only tv_num's visibility change is passed to the GrowingIO VdsAgent; tv_numicon is
            // toggled directly.
            viewHolder.tv_numicon.setVisibility(View.VISIBLE);
            viewHolder.tv_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_num, View.GONE);
            viewHolder.tv_numicon.setBackground(mContext.getResources().getDrawable(R.mipmap.yi_icon));
            Drawable dr = mContext.getResources().getDrawable(R.mipmap.simo_one);
            // setCompoundDrawables draws with the drawable's own bounds, and a freshly loaded
            // drawable has empty bounds, so they are set to its minimum size first.
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            // The slots are left, top, right and bottom, so the decoration sits after the name.
            viewHolder.game_name.setCompoundDrawables(null, null, dr, null);

        } else if (position == 1) {
            viewHolder.tv_numicon.setVisibility(View.VISIBLE);
            viewHolder.tv_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_num, View.GONE);
            viewHolder.tv_numicon.setBackground(mContext.getResources().getDrawable(R.mipmap.er_icon));
            Drawable dr = mContext.getResources().getDrawable(R.mipmap.simo_two);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            viewHolder.game_name.setCompoundDrawables(null, null, dr, null);

        } else if (position == 2) {
            viewHolder.tv_numicon.setVisibility(View.VISIBLE);
            viewHolder.tv_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_num, View.GONE);
            viewHolder.tv_numicon.setBackground(mContext.getResources().getDrawable(R.mipmap.san_icon));
            Drawable dr = mContext.getResources().getDrawable(R.mipmap.simo_tre);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            viewHolder.game_name.setCompoundDrawables(null, null, dr, null);

        } else {
            // The rank is position + 1, so position 3 shows "4" and position 9 shows "10".
            viewHolder.tv_num.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_num, View.VISIBLE);
            viewHolder.tv_numicon.setVisibility(View.GONE);
            // a recycled row may still carry a top-three badge
            viewHolder.game_name.setCompoundDrawables(null, null, null, null);
            viewHolder.tv_num.setText(String.valueOf(position + 1));
            // Typeface and color are set only in this branch; the three badge branches hide
            // tv_num, so its styling there does not show.
            viewHolder.tv_num.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
            viewHolder.tv_num.setTextColor(mContext.getResources().getColor(R.color.gray2));
        }
        final SearchGameInfo.GameListBean bean = modelList.get(position);
        viewHolder.game_name.setText(bean.getGame_name());
        viewHolder.tv_gameLabel.setText(bean.getTagsName());
        // The icon string comes directly from getGame_icon, with game_icon as the placeholder.
        ImageLoaderUtils.displayCorners(mContext, viewHolder.game_icon, bean.getGame_icon(), R.mipmap.game_icon);
        return convertView;
    }

    class Holder {
        private TextView game_name, tv_num,tv_gameLabel;
        private ImageView game_icon, tv_numicon;

        void bindViews(View rootView) {
            game_name = (TextView) rootView.findViewById(R.id.game_name);
            tv_num = (TextView) rootView.findViewById(R.id.tv_num);
            game_icon = (ImageView) rootView.findViewById(R.id.game_icon);
            tv_numicon = (ImageView) rootView.findViewById(R.id.tv_numicon);
            tv_gameLabel = (TextView) rootView.findViewById(R.id.tv_gameLabel);
        }

    }

    /**
     * Keeps the base class and modelList in step; ranks of later rows shift down by one on the
     * redraw.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }
}
