/*
 * Lists trade offers: each row shows the game name, the account's icon through ImageLoaderUtils,
 * and the trade price prefixed with a ¥ sign, and a tap opens TradeDetailActivity for that trade.
 * Offers are kept in a private list; addAllData clears and refills it, addData appends, and every
 * change calls notifyDataSetChanged so getCount and getView see the new rows.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeTradeGameAdapter extends BaseAdapter {

    /**
     * Its order is the row order on screen; getItem, getItemId and getView index straight into it.
     */
    private List<TradeInfo.AccountListBean> modelList;


    public HomeTradeGameAdapter(Context mContext) {
        super(mContext);
        modelList = new ArrayList<>();

    }


    public void addAllData(List<TradeInfo.AccountListBean> data) {
        clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<TradeInfo.AccountListBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_home_trade, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The click listener below captures this row's item, so each row opens its own trade.
        final TradeInfo.AccountListBean item = modelList.get(position);

        holder.game_name.setText(item.getGame_name());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getAccount_icon(), R.mipmap.game_icon);
        // The price is concatenated as it comes, with no formatting or rounding applied here.
        holder.game_price.setText("¥" + item.getTrade_price());

        // Set on every bind so a recycled row opens the trade it now displays; taps arrive through
        // onNoDoubleClick rather than onClick.
        holder.trade_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                TradeDetailActivity.startAction(mContext,item.getTrade_id(),item.getGame_name());
            }
        });
        return convertView;
    }

    class Holder {

        private LinearLayout trade_parent;
        private RelativeLayout dis_parent;
        private TextView dis_tag;
        private TextView game_price;
        private TextView game_name;
        private ImageView game_icon;

        void bindViews(View convertView) {
            trade_parent = (LinearLayout) convertView.findViewById(R.id.trade_parent);
            dis_tag = (TextView) convertView.findViewById(R.id.dis_tag);
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            game_price = (TextView) convertView.findViewById(R.id.game_price);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            dis_parent = (RelativeLayout) convertView.findViewById(R.id.dis_parent);

        }
    }
}
