/*
 * Shows a list of voucher entries. Each row has its amount rounded to a whole number, the game
 * name, the voucher name and a validity period built from start and end times. The entries are
 * copied in at construction, and clearData and removeItem change them afterwards.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.DJJInfo;

import java.util.ArrayList;
import java.util.List;

public class GeneralAdapter extends BaseAdapter {

    private List<DJJInfo.TopNewsListBeans> modelList = new ArrayList<>();
    private int types;

    class Holder {

        private TextView tv_jine, tv_game_name, tv_manjian, tv_time;

        void initViews(View view) {
            tv_jine = (TextView) view.findViewById(R.id.tv_jine);
            tv_game_name = (TextView) view.findViewById(R.id.tv_game_name);
            tv_manjian = (TextView) view.findViewById(R.id.tv_manjian);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Copies the given entries into this adapter's own list; datas must not be null.
     */
    public GeneralAdapter(Context mContext, List<DJJInfo.TopNewsListBeans> datas) {
        super(mContext);
        modelList.addAll(datas);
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_general, null);
            holder.initViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        DJJInfo.TopNewsListBeans info = modelList.get(i);
        // The amount is parsed as a float and rounded; for example, "9.5" shows 10. A non-numeric
        // amount throws.
        holder.tv_jine.setText("" + Math.round(Float.parseFloat(info.getAmount())));
        holder.tv_game_name.setText(info.getGame_name());
        holder.tv_manjian.setText(info.getName());

        // Times are seconds, multiplied by 1000 for milliseconds, and "0" means unset. Only a
        // start time gives yysyqssj plus the start date; only an end time gives yysyjzsj plus the
        // end date; both give start, yykzk, then end. When both are "0", the text stays cleared,
        // which matters for recycled rows.
        String start_time = info.getStart_time();
        String end_time = info.getEnd_time();
        holder.tv_time.setText("");
        if (!"0".equals(start_time) && "0".equals(end_time)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD,  Long.decode(start_time) * 1000));
        }
        if ("0".equals(start_time) && !"0".equals(end_time)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD,  Long.decode(end_time) * 1000));
        }
        if (!"0".equals(start_time) && !"0".equals(end_time)) {
            holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD,  Long.decode(start_time) * 1000) + mContext.getString(R.string.yykzk) + TimeUtil.formatData(TimeUtil.dateFormatYMD,  Long.decode(end_time) * 1000));
        }

        return view;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

}
