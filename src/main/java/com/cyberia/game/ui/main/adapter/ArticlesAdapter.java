/*
 * Feeds a list view with activity rows from ActivityInfo.TopNewsListBeans items kept in modelList.
 * addAllData replaces the rows, addData appends, and each mutator ends with notifyDataSetChanged.
 * getView sets a coloured type tag from the item's type, the title, and a status label from its
 * status.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

public class ArticlesAdapter extends BaseAdapter {
    /**
     * Row data in display order; every position passed to getView, getItem and removeItem indexes
     * straight into it.
     */
    private List<ActivityInfo.TopNewsListBeans> modelList = new ArrayList<>();


    public ArticlesAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<ActivityInfo.TopNewsListBeans> datas) {
        clearData();
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<ActivityInfo.TopNewsListBeans> datas) {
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
        // Ids are positions, so they shift after removeItem.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view;
        // A new row inflates and caches its views in the tag; a recycled row reuses them, so the
        // tag, title and status must all be set on each call.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_gamedetail_activity, null);
            holder.findViews(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        ActivityInfo.TopNewsListBeans data =  modelList.get(position);
        // Only types 0 and 2 to 6 restyle the tag. Any other type, 1 included, shows the tag as
        // it was inflated from the layout.
        switch (data.getType()){
            case 0:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ff84));
                holder.tv_gonglue.setText("其他");
                break;
            case 2:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_5b));
                holder.tv_gonglue.setText("游戏攻略");
                break;
            case 3:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_51c));
                holder.tv_gonglue.setText("独家永久");
                break;
            case 4:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_6b));
                holder.tv_gonglue.setText("独家限时");
                break;
            case 5:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ff84));
                holder.tv_gonglue.setText("永久活动");
                break;
            case 6:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ffc));
                holder.tv_gonglue.setText("限时活动");
                break;
            default:
                // Restores the background and text captured in findViews when the row was
                // inflated; without this a recycled row that last showed, say, type 4 would keep
                // that tag for a type 1 item.
                holder.tv_gonglue.setBackground(holder.gonglueBackground);
                holder.tv_gonglue.setText(holder.gonglueText);
                break;
        }
        holder.activity_hint.setText(data.getNews_title());
        // Status 0 and 1 get their own labels; any other value, e.g. 2 or -1, falls to the third
        // label.
        if (data.getStatus()==0){
            holder.activity_date.setText("未开始");
        }else if (data.getStatus()==1){
            holder.activity_date.setText("进行中");
        }else {
            holder.activity_date.setText("已结束");
        }
        return view;
    }

    @Override
    public void removeItem(int index) {
        super.removeItem(index);
        // index must be in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException.
        modelList.remove(index);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView activity_hint;
        private TextView activity_date;
        private TextView tv_gonglue;
        private RelativeLayout rl_item;
        /**
         * Background and text of tv_gonglue exactly as inflated, kept so getView's default case
         * can put them back.
         */
        private Drawable gonglueBackground;
        private CharSequence gonglueText;

        void findViews(View view) {
            activity_hint = view.findViewById(R.id.activity_hint);
            activity_date = view.findViewById(R.id.activity_date);
            tv_gonglue = view.findViewById(R.id.tv_gonglue);
            // Read right after lookup and before any bind changes the view, so they hold the
            // layout's own values.
            gonglueBackground = tv_gonglue.getBackground();
            gonglueText = tv_gonglue.getText();
            rl_item = view.findViewById(R.id.rl_item);
        }
    }
}
