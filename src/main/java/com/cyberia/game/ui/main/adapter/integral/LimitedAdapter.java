/*
 * Shows voucher offers from VoucherList as list rows and reports exchange taps to one registered
 * StartFavClick. modelList holds the entries: addAllData replaces them, addData appends and
 * removeItem drops one, each followed by notifyDataSetChanged. getView reuses views through the
 * Holder in the row tag. It writes the validity days, whole-unit amount, spending threshold, price
 * and stock, and shades the exchange button by the entry's remaining exchange count.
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
import com.cyberia.game.ui.fragment.jifen.daijin.VoucherList;

import java.util.ArrayList;
import java.util.List;

public class LimitedAdapter extends BaseAdapter {
    private List<VoucherList.VoucherListBean> modelList = new ArrayList<>();

    public LimitedAdapter(Context context){
        super(context);
    }

    public void addAllData(List<VoucherList.VoucherListBean> games) {
        // Clears before adding, so a refresh never keeps rows from the previous load.
        clearData();
        modelList.addAll(games);
        notifyDataSetChanged();
    }

    public void addData(List<VoucherList.VoucherListBean> games) {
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
        // Views are found once per inflated row and reused via the tag. Because rows are recycled,
        // each text and the background below are rewritten on every call.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_act_limmit, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        final VoucherList.VoucherListBean item = modelList.get(position);
        holder.text_limit.setText("有效期:"+item.getValid_day()+"天");
        // Shows the amount up to the first dot, e.g. "50.00" becomes "50"; an amount with no dot
        // is shown whole.
        String amount = item.getVoucher_amount();
        int dot = amount.indexOf(".");
        holder.text_price.setText(dot >= 0 ? amount.substring(0, dot) : amount);
        holder.text_accept.setText("满"+item.getVoucher_meet_amount() +"元可用");
        holder.text_number.setText("价格:"+item.getGoods_price()+"积分");
        holder.text_kucun.setText("库存:"+item.getSurplus_num());
        // Any count of 1 or more gives the normal background, and 0 or below gives the jieshu one.
        // The tap still reaches the callback in both cases.
        if (item.getSurplus_converted_num()>=1){
            holder.rel_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.item_duihuan_bg));
        }else {
            holder.rel_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.item_duihuan_bg_jieshu));
        }
        holder.rel_duihuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The listener is looked up at tap time; if setStartClick was never called, the
                // tap is ignored.
                if (stickerTagClick!=null){
                    stickerTagClick.onClick(item,position);
                }
            }
        });
        return convertView;
    }

    class Holder {
        private TextView text_jifen,text_accept,text_limit_title,text_limit_des,text_limit,text_price,text_number,text_kucun;
        private RelativeLayout rel_duihuan;


        void bindViews(View itemView) {
            text_accept = itemView.findViewById(R.id.text_accept);
            text_jifen =itemView.findViewById(R.id.text_jifen);
            rel_duihuan =itemView.findViewById(R.id.rel_duihuan);
            text_limit_title =itemView.findViewById(R.id.text_limit_title);
            text_limit_des =itemView.findViewById(R.id.text_limit_des);
            text_limit =itemView.findViewById(R.id.text_limit);
            text_price =itemView.findViewById(R.id.text_price);
            text_number =itemView.findViewById(R.id.text_number);
            text_kucun =itemView.findViewById(R.id.text_kucun);
        }
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // Removes by int index, so the position must be in 0..size-1 or List.remove throws
        // IndexOutOfBoundsException.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Holds a single listener: each call to setStartClick replaces the old one, and passing null
     * turns taps off.
     */
    private StartFavClick stickerTagClick;
    public interface StartFavClick {
        void onClick(VoucherList.VoucherListBean model, int positon);
    }
    public void setStartClick(StartFavClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }
}
