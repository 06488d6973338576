/*
 * Backs a list of recharge orders with its own list of order beans. The add methods replace or
 * append entries, and every change calls notifyDataSetChanged so the list redraws. getView reuses
 * a recycled row through a holder stored as the view's tag, hides that row's title section, and
 * fills in the payment type, the whole-number coin amount and the formatted time.
 */
package com.cyberia.game.ui.manager.activity.adapter;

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

public class ChongzhiAdapter extends BaseAdapter {

    private List<RechargeInfo.OrderListBean> modelList = new ArrayList<>();

    public ChongzhiAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the whole contents: clearData empties the lists first, so passing an empty list
     * leaves the adapter with no rows.
     */
    public void addAllData(List<RechargeInfo.OrderListBean> AdList) {
        clearData();
        modelList.addAll(AdList);
        notifyDataSetChanged();
    }

    public void addData(List<RechargeInfo.OrderListBean> carouselInfos) {
        modelList.addAll(carouselInfos);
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
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids shift when earlier items are removed.
        return i;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A null view means there is no recycled row to reuse, so a row is inflated and its holder
        // is saved as the tag. Otherwise the saved holder is reused, which avoids repeating the
        // findViewById lookups.
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_game_chongzhi, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        RechargeInfo.OrderListBean carouselInfo = modelList.get(i);
        // The title is hidden on every bind, so a recycled row never keeps an earlier visibility.
        // The next line reports the change to the analytics agent.
        holder.title_parent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.title_parent, View.GONE);
        holder.charge_way.setText(carouselInfo.getPay_type());
        // The part before the decimal point is shown, so "120.00" becomes "+ 120"; a coin string
        // without a point is shown whole.
        String coin = carouselInfo.getRecharge_coin();
        int dot = coin.indexOf(".");
        holder.charge_money.setText("+ "+(dot < 0 ? coin : coin.substring(0, dot)));
        // The recharge time is a timestamp string in seconds, and multiplying by 1000 gives
        // milliseconds, e.g. "1700000000" becomes 1700000000000. If parsing or formatting fails,
        // the error is swallowed and the time view keeps its previous text.
        try{
            holder.charge_time.setText(TimeUtil.formatYueData(
                    TimeUtil.dateFormatMDHMS01, Long.decode(carouselInfo.getRecharge_time())*1000));
        }catch (Exception e){}

        return view;
    }

    class Holder {
        void bindViews(View view) {
            charge_time = view.findViewById(R.id.charge_time);
            charge_money = view.findViewById(R.id.charge_money);
            charge_way = view.findViewById(R.id.charge_way);
            title_parent = view.findViewById(R.id.title_parent);
        }

        private TextView charge_time,charge_money,charge_way;
        private LinearLayout title_parent;
    }
}
