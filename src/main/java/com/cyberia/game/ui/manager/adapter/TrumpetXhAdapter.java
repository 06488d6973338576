/*
 * Shows a list of recyclable game entries, with each row built from item_trumpet_xh and its views
 * cached in a Holder kept in the view tag. A row shows the name, icon, recyclable text, recharged
 * amount and coin value. Tapping the row's top area opens SelectRecycleActivity for that row's
 * bean. addAllData replaces the rows, addData appends, and clearData or removeItem update the
 * BaseAdapter before this list; each change redraws the list.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.main.activity.SelectRecycleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明： 回收小号adapter
 */
public class TrumpetXhAdapter extends BaseAdapter {

    /**
     * Backs getCount, getItem and getView; each change to it is followed by notifyDataSetChanged.
     */
    private List<RecyclableAltGamesInfo.ListBean> modelList;

    public TrumpetXhAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /**
     * clearData empties the list and notifies first, then the new items are added and the list
     * notifies again.
     */
    public void addAllData(List<RecyclableAltGamesInfo.ListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends page after page without removing duplicates.
     */
    public void addData(List<RecyclableAltGamesInfo.ListBean> list) {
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
        // The id is the position, so it is not stable once rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_trumpet_xh, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        RecyclableAltGamesInfo.ListBean bean = modelList.get(position);
        holder.game_name.setText(bean.getName());
        // The image URL comes from the bean's nested image object, so getImg() must be non-null
        // for the row to bind.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, bean.getImg().getThumb(), R.mipmap.game_icon);
        holder.game_intro.setText(bean.getRecyclable());
        holder.intro_text.setText(bean.getRechargedAmount());
        // Adds a fixed currency-unit label after the recyclable coin amount.
        holder.tv_hskd.setText(bean.getRecyclableCoin()+"平台币");
        // A new listener is set on every bind, so a recycled row always opens the bean it
        // currently shows and never the bean it held before.
        holder.game_top_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectRecycleActivity.startAction(mContext,bean);
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        // The BaseAdapter removal runs first; a position out of range throws
        // IndexOutOfBoundsException from this list.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView game_name;
        private TextView game_intro,tv_hskd;
        private TextView intro_text;
        private ImageView game_icon;
        private LinearLayout game_top_parent;

        void initViews(View view) {
            game_name = view.findViewById(R.id.game_name);
            game_intro = view.findViewById(R.id.game_intro);
            intro_text = view.findViewById(R.id.intro_text);
            tv_hskd = view.findViewById(R.id.tv_hskd);
            game_top_parent = (LinearLayout) view.findViewById(R.id.game_top_parent);
            game_icon = view.findViewById(R.id.game_icon);
        }
    }
}
