/*
 * Lists vouchers, styling every row from one shared types value and filling in the amount, name,
 * validity period, spend threshold and game scope. addAllData replaces the list, while addData
 * appends to it and sets the style. Tapping tv_text opens a dialog for the voucher. Tapping a row
 * with a game id logs a MobclickAgent event and opens that game's detail screen. Tapping a row
 * without one posts the string "代金券" on the default EventBus.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherAdapter extends BaseAdapter {
    private List<VouchersInfo.VouchersList> modelList = new ArrayList<>();

    public VoucherAdapter(Context context) {
        super(context);
    }


    /**
     * Clears both the base state and the local list before adding, so the result holds only
     * dataList. types keeps whatever value it last had.
     */
    public void addAllData(final List<VouchersInfo.VouchersList> dataList) {
        clearData();
        modelList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Applies to every row at once, not per item. addData sets it and getView's switch reads it.
     */
    private int types;
    /**
     * types 决定条目的文字颜色和背景图（1、2、3 三种样式）
     */
    public void addData(final List<VouchersInfo.VouchersList> dataList, int types) {
        // Appending with a new types value also restyles rows already loaded, since all rows read
        // this one field.
        modelList.addAll(dataList);
        this.types = types;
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
        Holder holder;
        View view;
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_voucher, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        final VouchersInfo.VouchersList voucher = modelList.get(position);
        // Only the values 1, 2 and 3 change colors and background. Any other value leaves the row
        // as it was, including a recycled row's earlier look.
        switch (types){
            // Styles 3 and 2 share the color_99 text color and differ only in the background
            // image.
            case 3:
                holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.color_99));

                holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djjbg_icon));
                break;
            case 2:
                holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.color_99));

                holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djjysy_icon));
                break;
            case 1:
                holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.color_18));
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray5));
                holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray5));
                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.color_ea));
                holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djj_shiyongs));
                break;
        }

        // amount is a decimal string rounded to the nearest whole number: "9.5" shows 10 and "9.4"
        // shows 9.
        holder.tv_jine.setText(""+ Math.round((Float.parseFloat(voucher.getAmount()))));
        holder.tv_game_name.setText(voucher.getName());
        // A time of "0" marks that bound as unset. The four checks below each cover one
        // combination, so exactly one sets tv_time: start only, end only, both joined by yyzhi, or
        // neither.
        String starttime = voucher.getStart_time();
        String endtimes = voucher.getEnd_time();
        if(!"0".equals(starttime) && "0".equals(endtimes)){
            // Times are in seconds and are multiplied by 1000 into milliseconds before
            // year-month-day formatting.
            holder.tv_time.setText(mContext.getString(R.string.yysyqssj)+TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(starttime) * 1000));
        }
        if("0".equals(starttime) && !"0".equals(endtimes)){
            holder.tv_time.setText(mContext.getString(R.string.yysyjzsj)+TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(endtimes) * 1000));
        }
        if(!"0".equals(starttime) && !"0".equals(endtimes)){
            holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(starttime) * 1000)+mContext.getString(R.string.yyzhi)+TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(endtimes) * 1000));
        }
        if("0".equals(starttime) && "0".equals(endtimes)){
            holder.tv_time.setText(mContext.getString(R.string.yybxzsysj));
        }
        // A "direct" voucher shows its own rounded amount as the only usable tier. Otherwise a
        // meet_amount of "0", "0.0" or "0.00" counts as no threshold, and any other value is shown
        // as the minimum spend.
        if("direct".equals(voucher.getUse_type())){
            holder.tv_manjj.setText("仅限"+Math.round(Float.parseFloat(voucher.getAmount()))+"元档可用");
        }else if (voucher.getMeet_amount().equals("0") || voucher.getMeet_amount().equals("0.0")
                || voucher.getMeet_amount().equals("0.00")){
            holder.tv_manjj.setText("任意金额");
        }else {
            holder.tv_manjj.setText("满" + voucher.getMeet_amount() + "元可用");
        }
        // A non-empty game_id wraps the game name in the yyjinxian and yyczsy strings. Otherwise
        // the name is shown alone.
        if (!TextUtils.isEmpty(voucher.getGame_id())) {
            holder.tv_gametype.setText(mContext.getString(R.string.yyjinxian) + voucher.getGame_name() + mContext.getString(R.string.yyczsy));
        }else{
            holder.tv_gametype.setText(voucher.getGame_name());
        }
        // New listeners are attached on each bind to capture this row's voucher, since the view
        // may have been recycled from another position.
        holder.tv_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DialogUtil.showUpdateAppView(mContext, voucher);
            }
        });

        holder.content_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The event map reads the shared Constants fields at tap time, so it reflects
                // their values then, not when the row was bound. game_id is then passed twice to
                // startAction, along with the game name and "11".
                if (!TextUtils.isEmpty(voucher.getGame_id())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("gameName", voucher.getGame_name());
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickToUseTheVoucher", map);
                    GameDetailActivity.startAction(mContext, voucher.getGame_id(),voucher.getGame_id(),voucher.getGame_name(),"11");
                } else {
                    // Posts a plain String, so only subscribers taking a String event receive it.
                    EventBus.getDefault().post("代金券");
                }
            }
        });
        return view;
    }

    @Override
    public void removeItem(int position) {
        // Same order as clearData: base state first, then the local list. position must be in
        // range.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Holds the seven child views of one item_voucher row.
     */
    class Holder {
        private TextView tv_jine, tv_gametype, tv_game_name, tv_time, tv_text, tv_manjj;
        private LinearLayout content_parent;

        void bindViews(View v) {
            tv_jine = (TextView) v.findViewById(R.id.tv_jine);
            tv_game_name = (TextView) v.findViewById(R.id.tv_game_name);
            tv_manjj = (TextView) v.findViewById(R.id.tv_manjj);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_text = (TextView) v.findViewById(R.id.tv_text);
            tv_gametype = (TextView) v.findViewById(R.id.tv_gametype);
            content_parent = (LinearLayout) v.findViewById(R.id.content_parent);
        }
    }
}
