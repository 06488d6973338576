/*
 * Backs a list of recharge orders. Callers replace the orders with addAllData or append a page
 * with addData, and each change redraws the list. getView reuses row views through a Holder stored
 * in the view tag, shows the header block only on the first row, and fills in the pay type, the
 * amount with a currency suffix and a formatted time. modelList alone supplies the count, the
 * items and the positions, so every mutation updates it before notifying.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.RechargeInfo;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends BaseAdapter {

    private List<RechargeInfo.OrderListBean> modelList = new ArrayList<>();

    public RechargeAdapter(Context context){
        super(context);
    }


    /**
     * Replaces the content: clearData empties the list and notifies, then the new beans are
     * appended and the list is notified again.
     */
    public void addAllData(List<RechargeInfo.OrderListBean> list){
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so repeated calls accumulate pages in arrival order.
     */
    public void addData(List<RechargeInfo.OrderListBean> list){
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

    /**
     * Ids are just positions, so they shift when a row is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder viewHolder = null;
        // Only a fresh row is inflated and bound; a recycled row already carries its Holder in its
        // tag.
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recharge, null);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        final RechargeInfo.OrderListBean bean = modelList.get(position);
      // Both branches are needed because a recycled row that was once row 0 would otherwise keep
      // its header visible; each change is also reported to the GrowingIO VdsAgent.
      if (position == 0){
          viewHolder.title_parent.setVisibility(View.VISIBLE);
          VdsAgent.onSetViewVisibility(viewHolder.title_parent, View.VISIBLE);
      }else {
          viewHolder.title_parent.setVisibility(View.GONE);
          VdsAgent.onSetViewVisibility(viewHolder.title_parent, View.GONE);

      }
        viewHolder.charge_way.setText(bean.getPay_type());
        viewHolder.charge_money.setText(bean.getRecharge_amount()+mContext.getString(R.string.yyyuan));
        try {
            // The stored time is seconds held in a string; Long.decode also accepts 0x hex and
            // leading-zero octal forms, and multiplying by 1000 gives milliseconds, so "1500"
            // becomes 1500000. A failing parse or format is caught, so the row is still returned.
            viewHolder.charge_time.setText(TimeUtil.formatData(TimeUtil.dateFormat,Long.decode(bean.getRecharge_time()) * 1000 ));

        } catch (Exception e) {
        }


        return convertView;
    }

    class Holder {
        private TextView charge_time, charge_money,charge_way;
        private LinearLayout title_parent;


        void bindViews(View rootView) {
            charge_time = (TextView) rootView.findViewById(R.id.charge_time);
            charge_money=(TextView) rootView.findViewById(R.id.charge_money);
            charge_way=(TextView) rootView.findViewById(R.id.charge_way);
            title_parent=(LinearLayout) rootView.findViewById(R.id.title_parent);
        }

    }

    /**
     * An index outside modelList throws IndexOutOfBoundsException from remove.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }
}
