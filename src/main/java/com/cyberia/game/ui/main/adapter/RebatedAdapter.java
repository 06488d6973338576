/*
 * Renders a list of rebate applications. Each RebateListBean row shows the game name, icon and
 * recharge amount, plus a status block chosen from the status code, and two tap targets open
 * FlsqDetailActivity for that rebate. Rows are recycled through a Holder stored in the view tag,
 * so every bind must reset each status-dependent view; the switch does this for the four known
 * codes. clearData and removeItem forward to BaseAdapter before changing the adapter's own list.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.RebatedInfo;
import com.cyberia.game.ui.manager.activity.FlsqDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RebatedAdapter extends BaseAdapter {

    /**
     * Adapter-owned list. Incoming lists are copied in with addAll, so the caller may keep reusing
     * its own list.
     */
    private List<RebatedInfo.RebateListBean> modelList = new ArrayList<>();

    public RebatedAdapter(Context mContext) {
        super(mContext);
    }



    /**
     * Replaces the contents. clearData empties and notifies before the new items are appended.
     */
    public void addAllData(List<RebatedInfo.RebateListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }
    public void addData(List<RebatedInfo.RebateListBean> list) {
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Inflation and view lookup happen only for new rows. A recycled row returns its Holder
        // through getTag, with the old entry's values still set until the code below overwrites
        // them.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_sqmx, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        RebatedInfo.RebateListBean model = modelList.get(position);
        holder.game_name.setText(model.getGame_name());
        ImageLoaderUtils.displayCorners(mContext,holder.game_icon,model.getGame_img(),R.mipmap.game_icon);
        // The amount text is the raw recharge_amount string followed by the yyyuan string
        // resource, with no number formatting.
        holder.money_text.setText(model.getRecharge_amount()+mContext.getString(R.string.yyyuan));
        // Switching on a String throws NullPointerException when status is null. An unknown code
        // falls to default and touches none of the status views, so a recycled row keeps the
        // previous entry's label, colour, time and remark.
        switch (model.getStatus()) {
            // Codes "0" and "1" both show add_time as the submission time and hide the remark.
            // They differ only in the label.
            case "0":
                holder.apply_status.setText("正在审核");
                // Hiding is required because a recycled row may come from a "-1" entry whose
                // remark was made visible.
                holder.deal_content_text.setVisibility(View.GONE);
                // Each visibility change is also passed to VdsAgent with the same view and value.
                VdsAgent.onSetViewVisibility(holder.deal_content_text, View.GONE);
                holder.apply_status.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                // add_time holds seconds. Long.decode then *1000 gives milliseconds, so "90"
                // becomes 90000. A null or non-numeric value throws out of getView.
                holder.time_content.setText("提交时间："+TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(model.getAdd_time())*1000));
                break;
            case "1":
                holder.apply_status.setText(mContext.getString(R.string.yyffz));
                holder.deal_content_text.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.deal_content_text, View.GONE);
                holder.apply_status.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                holder.time_content.setText("提交时间："+TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(model.getAdd_time())*1000));

                break;
            // Code "2" switches to handle_time and the color_66 colour.
            case "2":
                holder.apply_status.setText("已完成");
                holder.deal_content_text.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.deal_content_text, View.GONE);
                holder.apply_status.setTextColor(mContext.getResources().getColor(R.color.color_66));
                holder.time_content.setText("处理时间："+TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(model.getHandle_time())*1000));
                break;
            // "-1" is the only case that shows deal_content_text, filled with the gybhyy label
            // plus handle_remark. A null remark is appended as the text "null" by string
            // concatenation.
            case "-1":
                holder.apply_status.setText(mContext.getString(R.string.yybh));
                holder.deal_content_text.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.deal_content_text, View.VISIBLE);
                holder.deal_content_text.setText(mContext.getString(R.string.gybhyy)+model.getHandle_remark());
                holder.apply_status.setTextColor(mContext.getResources().getColor(R.color.red));
                // Codes "2" and "-1" also need handle_time to be a numeric string, or Long.decode
                // throws.
                holder.time_content.setText("处理时间："+TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(model.getHandle_time())*1000));

                break;
            default:
                break;
        }


        // tv_ddxq and the ll_flxq container both open the same detail screen for the rebate_id
        // captured at bind time. Both listeners are replaced on every bind, so a recycled row
        // always points at its current entry.
        holder.tv_ddxq.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                FlsqDetailActivity.startAction(mContext,model.getRebate_id());
            }
        });

        holder.ll_flxq.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                FlsqDetailActivity.startAction(mContext,model.getRebate_id());
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // The index must lie within 0..size-1, or ArrayList.remove throws
        // IndexOutOfBoundsException.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views, looked up once per inflated row and reused through the view
     * tag.
     */
    class Holder {
        private TextView game_name,apply_status,time_content,money_text,deal_content_text,tv_ddxq;
        private ImageView game_icon;
        private LinearLayout ll_flxq;


        void bindViews(View convertView) {
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            apply_status = (TextView) convertView.findViewById(R.id.apply_status);
            time_content = (TextView) convertView.findViewById(R.id.time_content);
            money_text = (TextView) convertView.findViewById(R.id.money_text);
            deal_content_text = (TextView) convertView.findViewById(R.id.deal_content_text);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            tv_ddxq = (TextView) convertView.findViewById(R.id.tv_ddxq);
            ll_flxq = (LinearLayout) convertView.findViewById(R.id.ll_flxq);
        }
    }
}
