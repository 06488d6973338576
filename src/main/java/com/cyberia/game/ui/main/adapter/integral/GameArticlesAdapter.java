/*
 * Shows a game's articles and activities as a ListView-style list, each row with a coloured type
 * label and the article title. addAllData replaces the contents, addData appends, and clearData
 * and removeItem change both the base adapter's state and this list. getView reuses rows through a
 * holder stored in the view's tag, so every field it sets must be set again for each position.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

public class GameArticlesAdapter extends BaseAdapter {

    /**
     * Each count, item and view lookup reads this list, not the base adapter's data.
     */
    private List<ActivityInfo.TopNewsListBeans> modelList = new ArrayList<ActivityInfo.TopNewsListBeans>();
    public GameArticlesAdapter(Context context){
        super(context);
    }

    /**
     * Replaces rather than appends: clearData empties the list and the base adapter state first,
     * so calling it twice with the same list does not duplicate rows.
     */
    public void addAllData(List<ActivityInfo.TopNewsListBeans> itemModels) {
        clearData();
        modelList.addAll(itemModels);
        notifyDataSetChanged();
    }

    public void addData(List<ActivityInfo.TopNewsListBeans> itemModels){

        modelList.addAll(itemModels);
        notifyDataSetChanged();
    }

    @Override
    public void clearData(){
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position){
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
        // Ids are just positions, so they change when rows are removed and cannot identify an
        // article.
        return ((long) position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated only when there is no view to reuse; otherwise the holder saved in
        // the tag gives the child views without looking them up again.
        if (null == convertView) {
            holder = new Holder();
            // Inflated with a null parent, so the row's root layout parameters in the layout file
            // are not applied by the inflater.
            convertView = layoutInflater.inflate(R.layout.item_gamedetail_activity, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ActivityInfo.TopNewsListBeans itemModel = modelList.get(position);
        // Type 1 and any type outside 0 to 6 clear the label, so a recycled view does not keep
        // the previous item's label and background.
        switch (itemModel.getType()) {
            case 0:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ff84));
                holder.tv_gonglue.setText("其他");
                break;
            case 1:
            default:
                holder.tv_gonglue.setBackground(null);
                holder.tv_gonglue.setText("");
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
        }
        // The title is set on every row, so a reused view never keeps the previous article's
        // title.
        holder.activity_hint.setText(itemModel.getNews_title());
        // Only type 6 rows are logged, with their start, end and news dates and their title.
        if (itemModel.getType()==6){
            LogUtils.loge("新用户   itemModel getEnd_time      "+itemModel.getEnd_time());
            LogUtils.loge("新用户   itemModel getStart_time    "+itemModel.getStart_time());
            LogUtils.loge("新用户   itemModel getNews_date      "+itemModel.getNews_date());
            LogUtils.loge("新用户   itemModel getNews_title     "+itemModel.getNews_title());
        }


        return convertView;
    }



       /**
        * Holds the child views of one row so getView does not call findViewById on every bind.
        */
       class Holder{
           private TextView activity_hint;
           private TextView activity_date;
           private TextView tv_gonglue;
           private RelativeLayout rl_item;
           void initViews(View convertView){
               activity_hint=convertView.findViewById(R.id.activity_hint);
               activity_date=convertView.findViewById(R.id.activity_date);
                tv_gonglue=convertView.findViewById(R.id.tv_gonglue);
                rl_item=convertView.findViewById(R.id.rl_item);
           }
       }

}
