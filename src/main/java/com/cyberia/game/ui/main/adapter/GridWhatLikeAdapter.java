/*
 * Copies the recommended games at construction and binds each one to a cached icon-and-name row. A
 * missing name shows as empty text. A missing image object passes a null URL to the loader
 * together with the game_icon placeholder.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.WhatLikeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the "guess you like" games on the game detail page: icon and name. getItem gives the
 * {@link WhatLikeBean.ListBean} the screen opens.
 */
public class GridWhatLikeAdapter extends BaseAdapter {

    private final List<WhatLikeBean.ListBean> games = new ArrayList<>();

    public GridWhatLikeAdapter(Context context, List<WhatLikeBean.ListBean> games) {
        super(context);
        // Copied, so the grid stays fixed for this adapter's life; new recommendations need a new
        // adapter.
        if (games != null) {
            this.games.addAll(games);
        }
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_what_like, parent, false);
            holder = new Holder();
            holder.icon = convertView.findViewById(R.id.what_like_icon);
            holder.name = convertView.findViewById(R.id.what_like_name);
            // The Holder rides in the view tag so recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        WhatLikeBean.ListBean game = games.get(position);
        // Set on every bind, even to empty, so a recycled row never keeps another game's name.
        holder.name.setText(game.getGame_name() == null ? "" : game.getGame_name());
        String icon = game.getGame_image() == null ? null : game.getGame_image().getThumb();
        ImageLoaderUtils.displayCorners(mContext, holder.icon, icon, R.mipmap.game_icon);
        return convertView;
    }

    private static class Holder {
        ImageView icon;
        TextView name;
    }
}
