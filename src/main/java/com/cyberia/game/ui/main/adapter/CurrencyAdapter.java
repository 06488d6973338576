/*
 * Lists recharge orders, one row per order, showing the game name, the amount with a currency
 * suffix string, a fixed status text and the formatted recharge time. Only the first row shows the
 * title header, so the list reads as one table under a single heading.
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
import com.cyberia.game.bean.ChargeInfo;

import java.util.ArrayList;
import java.util.List;

public class CurrencyAdapter extends BaseAdapter {


    private List<ChargeInfo.OrderListBean> modelList = new ArrayList<>();

    public CurrencyAdapter(Context c) {
        super(c);
    }

    public void addAllData(List<ChargeInfo.OrderListBean> items) {
        clearData();
        modelList.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<ChargeInfo.OrderListBean> items) {
        modelList.addAll(items);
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
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_charge, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ChargeInfo.OrderListBean money = modelList.get(position);
        // Both branches set the visibility, so a recycled first row does not carry its header into
        // a later position.
        if (position == 0) {
            holder.title_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.VISIBLE);
        } else {
            holder.title_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.GONE);
        }
        holder.charge_status.setText(mContext.getString(R.string.yyczhd));
        holder.charge_way.setText(money.getGame_name());
        // The amount is concatenated with the suffix resource, so an amount of 30 is shown as "30"
        // followed by the yyyuan string.
        holder.charge_money.setText(money.getRecharge_amount() + mContext.getString(R.string.yyyuan));
        try {
            // recharge_time is a string of seconds, multiplied by 1000 to give milliseconds; "120"
            // becomes 120000. Long.decode also accepts a "0x" prefix and reads a leading zero as
            // octal. A null or unparsable value is caught and ignored, which leaves the time text
            // as it was.
            holder.charge_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(money.getRecharge_time()) * 1000L));
        } catch (Exception e) {
        }

        return convertView;
    }

    /**
     * Removes the item from both the base class data and this list, so later positions and ids
     * shift down by one.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView charge_time;
        private TextView charge_money;
        private TextView charge_way;
        private TextView charge_status;
        private LinearLayout title_parent;

        void initViews(View parent) {
            charge_time = (TextView) parent.findViewById(R.id.charge_time);
            charge_money = (TextView) parent.findViewById(R.id.charge_money);
            charge_way = (TextView) parent.findViewById(R.id.charge_way);
            charge_status = parent.findViewById(R.id.charge_status);
            title_parent = (LinearLayout) parent.findViewById(R.id.title_parent);

        }
    }
}
