/*
 * Shows platform-coin packages from PlatListBean as list rows, each with a coin count, a price and
 * one exchange button whose tap goes to a registered StartFavClick. modelList is the row data
 * behind getCount, getItem and getView. addAllData, addData and removeItem change it and then call
 * notifyDataSetChanged. Rows are recycled through the Holder kept in the view tag.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.jifen.daijin.PlatListBean;

import java.util.ArrayList;
import java.util.List;

public class PlatAdapter extends BaseAdapter {
    private List<PlatListBean.PtbListBean> modelList = new ArrayList<>();

    public PlatAdapter(Context context){
        super(context);
    }

    public void addAllData(List<PlatListBean.PtbListBean> games) {
        // Clearing first turns this into a replace of the whole list.
        clearData();
        modelList.addAll(games);
        notifyDataSetChanged();
    }

    public void addData(List<PlatListBean.PtbListBean> games) {
        modelList.addAll(games);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // View lookups happen only for a new row; a recycled row reuses its tagged Holder.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_act_box, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        final PlatListBean.PtbListBean item = modelList.get(position);
        // The count is joined to a fixed suffix, so a ptb_num of 100 reads as 100 followed by the
        // coin label.
        holder.text_plat.setText(item.getPtb_num()+"平台币");
        holder.text_jifen.setText(item.getGoods_price());
        holder.rel_duihuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (stickerTagClick!=null){
                    // item and position are captured for this row when it is drawn; with no
                    // listener set, the tap does nothing.
                    stickerTagClick.onClick(item,position);
                }
            }
        });
        return convertView;
    }

    class Holder {
        private TextView text_plat,text_jifen;
        private RelativeLayout rel_duihuan;



        void bindViews(View itemView) {
            text_plat = itemView.findViewById(R.id.text_plat);
            text_jifen =itemView.findViewById(R.id.text_jifen);
            rel_duihuan =itemView.findViewById(R.id.rel_duihuan);

        }
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // Removes by index; an index outside the list throws IndexOutOfBoundsException.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    private StartFavClick stickerTagClick;
    public interface StartFavClick {
        void onClick(PlatListBean.PtbListBean model, int positon);
    }
    public void setStartClick(StartFavClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }
}
