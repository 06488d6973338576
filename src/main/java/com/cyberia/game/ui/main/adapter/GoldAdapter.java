/*
 * Binds a list of points records, each row showing remark, amount and creation time from a
 * UserDetailedListBean. Only the first row shows the header block title_parent, and every later
 * row shows game_type_view instead. addAllData replaces the list, addData extends it and
 * removeItem shortens it, and each of these ends with notifyDataSetChanged.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.PointsInfo;

import java.util.ArrayList;
import java.util.List;

public class GoldAdapter extends BaseAdapter {

    private List<PointsInfo.UserDetailedListBean> modelList = new ArrayList<>();

    public GoldAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<PointsInfo.UserDetailedListBean> data) {
        // Replaces the rows: this list and the base class's data are cleared first, then the new
        // entries are added.
        clearData();
        modelList.addAll(data);
        this.notifyDataSetChanged();
    }

    public void addData(List<PointsInfo.UserDetailedListBean> data) {
        modelList.addAll(data);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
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
        // A new row is inflated and tagged with its Holder once; a recycled row reuses the stored
        // Holder.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_gold, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        PointsInfo.UserDetailedListBean bean = modelList.get(position);
        // Both views are set in both branches on every bind because a recycled row may have been
        // row 0 before; a view reused from position 0 for position 3 must hide its header again.
        // Each setVisibility is paired with a VdsAgent call carrying the same view and value for
        // the GrowingIO SDK.
        if(position==0){
            holder.title_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.VISIBLE);
            holder.game_type_view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.game_type_view, View.GONE);
        }else {
            holder.game_type_view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.game_type_view, View.VISIBLE);
            holder.title_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.GONE);
        }
        holder.charge_way.setText(bean.getRemarks());
        holder.charge_money.setText(bean.getNum());
        // Any exception while reading or showing the creation time is swallowed, so the row is
        // still returned.
        try {
            holder.charge_time.setText(bean.getCreate_time());
        } catch (Exception ex) {

        }
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }



    class Holder {
        private TextView charge_way,charge_money,charge_time;
        private RelativeLayout title_parent;
        private View game_type_view;
        void initViews(View view) {
            charge_time = view.findViewById(R.id.charge_time);
            charge_money = view.findViewById(R.id.charge_money);
            charge_way = view.findViewById(R.id.charge_way);
            title_parent = view.findViewById(R.id.title_parent);
            game_type_view = view.findViewById(R.id.game_type_view);
        }
    }

}
