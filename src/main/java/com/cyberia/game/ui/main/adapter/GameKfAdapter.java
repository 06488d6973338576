/*
 * Holds a copy of a game's server openings and binds each one to a row with the server name and
 * its start time, formatted with TimeUtil.dateFormatMDHM. addAllData swaps the whole list, so the
 * grid always mirrors the last list handed over. Rows keep a Holder in the view tag so a reused
 * row skips repeated view lookups.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a game's server openings inside a game list row: server name and opening time.
 */
public class GameKfAdapter extends BaseAdapter {

    private final List<GameInfo.KaifuListBean> modelList = new ArrayList<>();

    public GameKfAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the openings shown.
     */
    public void addAllData(List<GameInfo.KaifuListBean> list) {
        // Clearing first makes this a replacement; a null list leaves the grid empty.
        modelList.clear();
        if (list != null) {
            modelList.addAll(list);
        }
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
            convertView = layoutInflater.inflate(R.layout.item_game_kaifu, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameInfo.KaifuListBean item = modelList.get(position);
        holder.nameText.setText(item.getKaifu_name());
        // The opening time comes as Unix seconds in a numeric string.
        try {
            // Seconds become the milliseconds TimeUtil takes: "1700000000" gives 1700000000000.
            long time = Long.parseLong(item.getKaifu_start_date()) * 1000L;
            holder.dateText.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, time));
        } catch (NumberFormatException e) {
            holder.dateText.setText("");
        }
        return convertView;
    }

    /**
     * Keeps the two TextViews of one inflated row so that rebinding skips findViewById.
     */
    static class Holder {
        final TextView nameText;
        final TextView dateText;

        Holder(View view) {
            nameText = (TextView) view.findViewById(R.id.kaifu_name_text);
            dateText = (TextView) view.findViewById(R.id.kaifu_date_text);
        }
    }
}
