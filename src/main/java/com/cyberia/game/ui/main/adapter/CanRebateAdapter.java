/*
 * Shows CanRebateInfo.CanRebateListBean entries in an adapter view built on BaseAdapter.
 * addAllData replaces the list by clearing it first, addData appends, and each change calls
 * notifyDataSetChanged. getView reuses rows through a Holder stored in the view tag and fills in
 * the name, the amount with a currency string, the icon and a formatted last-recharge time.
 * Tapping either the button or the whole row opens FLSQSubmitActivity for that entry.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.ui.manager.activity.FLSQSubmitActivity;

import java.util.ArrayList;
import java.util.List;

public class CanRebateAdapter extends BaseAdapter {

    private List<CanRebateInfo.CanRebateListBean> modelList = new ArrayList<>();

    public CanRebateAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<CanRebateInfo.CanRebateListBean> goodCommentTagBeans) {
        // clearData resets both the base class state and modelList before the new entries are
        // added.
        clearData();
        modelList.addAll(goodCommentTagBeans);
        notifyDataSetChanged();
    }

    public void addData(List<CanRebateInfo.CanRebateListBean> goodCommentTagBeans) {
        modelList.addAll(goodCommentTagBeans);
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


    class Holder {


        private ImageView game_icon;
        private TextView game_name;
        private TextView money_text;
        private TextView time_content;
        private Button receive_bar;
        private LinearLayout ll_item;

        void bindViews(View view) {

            game_name = (TextView) view.findViewById(R.id.game_name);
            time_content = (TextView) view.findViewById(R.id.time_content);
            money_text = (TextView) view.findViewById(R.id.money_text);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            receive_bar = (Button) view.findViewById(R.id.receive_bar);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);

        }
    }




    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        Holder holder ;

        if (convertView == null) {
            holder = new Holder();
            // A new row is inflated from item_flsq and its Holder is kept in the tag for later
            // reuse.
            convertView = layoutInflater.inflate(R.layout.item_flsq, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final  CanRebateInfo.CanRebateListBean item = modelList.get(position);

        holder.game_name.setText(item.getGame_name());
        // The amount is joined directly with the text of R.string.yyyuan, with no space between
        // them.
        holder.money_text.setText(item.getCan_rebate_amount() + mContext.getString(R.string.yyyuan));

        ImageLoaderUtils.displayCorners(mContext, holder.game_icon,item.getGame_icon(),
                R.mipmap.game_icon);

        try {
            // The last recharge time is a string of seconds; multiplying by 1000 gives
            // milliseconds for formatData, so "60" becomes 60000. Long.decode also accepts hex,
            // and reads a leading zero as octal. A null, empty or unparseable value throws and is
            // swallowed, so a recycled row keeps its previous text.
            holder.time_content.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(item.getLast_recharge_time()) * 1000));

        }catch (Exception e){

        }
        // The button and the whole row both start FLSQSubmitActivity with the same arguments for
        // this entry.
        holder.receive_bar.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                FLSQSubmitActivity.startAction(mContext,item,false,1000);
            }
        });

        holder.ll_item.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                FLSQSubmitActivity.startAction(mContext,item,false,1000);
            }
        });

        return convertView;
    }


    @Override
    public void removeItem(int position) {
        // Removes from the base class first, then from modelList. A position outside modelList
        // makes remove throw IndexOutOfBoundsException.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }






}
