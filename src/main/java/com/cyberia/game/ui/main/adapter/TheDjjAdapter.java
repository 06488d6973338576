/*
 * Lists vouchers from GameDetailInfo in a ListView-style BaseAdapter, reusing each row view
 * through a Holder kept in its tag. addAllData and addData both append, and clearData empties the
 * list; each call then refreshes the list. Each row shows the amount, a usage rule and a received
 * state. A click on news_look passes the voucher id to the listener from setOnItemClickLitener,
 * which has to be set before any row is clicked.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class TheDjjAdapter extends BaseAdapter {
    private Context context;

    public TheDjjAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Backing rows in display order; getCount, getItem and getView read it by position, and only
     * the add and clear methods change it.
     */
    private List<GameDetailInfo.VoucherslistBean> modelList = new ArrayList<>();

    public void addAllData(List<GameDetailInfo.VoucherslistBean> result) {
        modelList.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Appends like addAllData rather than replacing, so callers that reload must call clearData
     * first.
     */
    public void addData(List<GameDetailInfo.VoucherslistBean> result) {
        modelList.addAll(result);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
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
        // The id is the row position, so it shifts when earlier entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row view is inflated only when there is none to reuse; its Holder goes into the tag so
        // later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_the_djj, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameDetailInfo.VoucherslistBean model = modelList.get(position);
        // The string "0" selects the 领取 label with djj_wlq; any other value, such as "1", selects
        // 已领取 with djj_ylq.
        if (model.getIs_received().equals("0")) {
            holder.news_look.setBackground(context.getResources().getDrawable(R.mipmap.djj_wlq));
            holder.tv_sflq.setText("领取");
        } else {
            holder.news_look.setBackground(context.getResources().getDrawable(R.mipmap.djj_ylq));
            holder.tv_sflq.setText("已领取");
        }
        String Meet_amount = model.getMeet_amount();
        String Amount = model.getAmount();
        String  REMoney= Meet_amount.replace(".00","");
        String Money =Amount.replace(".00","");
        // Use_type "direct" shows the rounded amount, e.g. "30.00" gives 仅限30元档可用; a meet_amount
        // of "0", "0.0" or "0.00" shows 任意金额; otherwise the threshold is rounded, e.g. "99.5"
        // gives 满100元可用.
        if ("direct".equals(model.getUse_type())){
            holder.tv_gametype.setText("仅限" + Math.round(Float.parseFloat(model.getAmount())) + "元档可用");
        }else if (model.getMeet_amount().equals("0")||model.getMeet_amount().equals("0.0")||model.getMeet_amount().equals("0.00")){
            holder.tv_gametype.setText("任意金额");
        }else {
            holder.tv_gametype.setText("满" + Math.round(Float.parseFloat(model.getMeet_amount())) + "元可用");
        }

        // Money is the amount with ".00" removed, so "10.00" shows 10 while "10.50" stays as is.
        holder.tv_gamename.setText(Money);
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mOnItemClickListener.onItemClick(model.getId());
            }
        });
        return convertView;
    }

    class Holder {
        private TextView tv_gamename;
        private TextView tv_gametype;
        private TextView tv_sflq;
        private LinearLayout news_look;

        void initViews(View rootView) {
            tv_gamename = (TextView) rootView.findViewById(R.id.tv_gamename);
            tv_gametype = (TextView) rootView.findViewById(R.id.tv_gametype);
            tv_sflq = (TextView) rootView.findViewById(R.id.tv_sflq);
            news_look = (LinearLayout) rootView.findViewById(R.id.news_look);
        }
    }

    private TheDjjAdapter.setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface setOnItemClickListener {
        void onItemClick(String get_gid);
    }
}
