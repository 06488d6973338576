/*
 * Backs a list view of voucher rows, one VoucherslistBean each, held in modelList, which the add,
 * clear and remove methods change before telling the view to refresh. getView inflates or reuses a
 * row and caches its views in a Holder stored as the row tag. It then styles the row by the bean's
 * received flag and fills in the amount, name, validity dates, usage rule and game scope. Tapping
 * tv_text opens a detail dialog. Tapping tv_qushiyong runs login and phone-number checks before
 * asking DataRequestUtil to receive the voucher, and the callback marks the bean received and
 * restyles the row.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class VoucherListAdapter extends BaseAdapter {

    /**
     * The only data source for getCount, getItem and getView; adapter positions index straight
     * into it.
     */
    private List<GameDetailInfo.VoucherslistBean> modelList = new ArrayList<>();

    public VoucherListAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the contents: clearData empties the list and notifies before the new items are
     * appended, so repeated calls with the same list do not duplicate rows, unlike addData.
     */
    public void addAllData(List<GameDetailInfo.VoucherslistBean> modelList) {
        clearData();
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so passing items already shown makes duplicate rows; a null
     * argument throws from addAll.
     */
    public void addData(List<GameDetailInfo.VoucherslistBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int i) {
        super.removeItem(i);
        modelList.remove(i);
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
     * Ids are just positions, so a row's id changes once an earlier item is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowView;
        // A new row is inflated and its views are looked up only once; the Holder then travels in
        // the view tag, so a reused row skips findViewById.
        if (convertView == null) {
            holder = new Holder();
            rowView = layoutInflater.inflate(R.layout.item_voucher_list, null);
            holder.bindViews(rowView);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (Holder) convertView.getTag();
        }
        GameDetailInfo.VoucherslistBean data = modelList.get(position);
        // Only the exact string "0" counts as not yet received; any other value, such as the "1"
        // set by the receive callback, gets the grey style. Both branches set all four text colors
        // and the background, so a recycled row never keeps the previous bean's look.
        if (data.getIs_received().equals("0")) {
            holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.color_18));
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray5));
            holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray5));
            holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.color_ea));
            holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djj_shiyongs));
        } else {
            holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djjysy_icon));
        }
        // The amount string is parsed and rounded half up to a whole number, so "9.6" shows 10 and
        // "10.00" shows 10; a non-numeric amount throws NumberFormatException.
        holder.tv_jine.setText(Math.round(Float.parseFloat(data.getAmount())) + "");
        holder.tv_game_name.setText(data.getName());
        String startTime = data.getStart_time();
        String endTime = data.getEnd_time();
        // For non-null times, exactly one of the four checks below matches, depending on which of
        // start and end equal "0". Times are in seconds and are multiplied by 1000 for the
        // millisecond formatter, so a start of "1500" becomes 1500000. This case has only a start:
        // the yysyqssj label followed by the start date.
        if (!"0".equals(startTime) && "0".equals(endTime)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(startTime) * 1000));
        }
        // Only an end time: the yysyjzsj label followed by the end date.
        if ("0".equals(startTime) && !"0".equals(endTime)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(endTime) * 1000));
        }
        // Both times set: the start date, the yyzhi string, then the end date.
        if (!"0".equals(startTime) && !"0".equals(endTime)) {
            holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(startTime) * 1000) +
                    mContext.getString(R.string.yyzhi) +
                    TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(endTime) * 1000));
        }
        // Neither time set: the fixed yybxzsysj text with no date.
        if ("0".equals(startTime) && "0".equals(endTime)) {
            holder.tv_time.setText(mContext.getString(R.string.yybxzsysj));
        }
        // A "direct" voucher shows its rounded amount as the single price tier it applies to.
        // Other types show a threshold from meet_amount, where only the exact string "0" means any
        // amount; any other value, such as "50.00", is shown as given, without rounding.
        if ("direct".equals(data.getUse_type())) {
            holder.tv_manjj.setText("仅限" + Math.round(Float.parseFloat(data.getAmount())) + "元档可用");
        } else {
            if (data.getMeet_amount().equals("0")) {
                holder.tv_manjj.setText("任意金额");
            } else {
                holder.tv_manjj.setText("满" + data.getMeet_amount() + "元可用");
            }
        }
        // A non-empty game_id limits the voucher to that game, so the name is wrapped in the
        // yyjinxian and yyczsy strings; otherwise game_name is shown bare.
        if (!TextUtils.isEmpty(data.getGame_id())) {
            holder.tv_gametype.setText(mContext.getString(R.string.yyjinxian) + data.getGame_name() + mContext.getString(R.string.yyczsy));
        } else {
            holder.tv_gametype.setText(data.getGame_name());
        }

        // Captured by the receive callback so that it can restyle this row's views when the
        // request succeeds.
        final Holder finalHolder = holder;
        // Listeners are reattached on every bind, so a recycled row's taps act on the bean now at
        // its position rather than an earlier one.
        holder.tv_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DialogUtil.showGdDjjAppView(mContext, data);
            }
        });
        holder.tv_qushiyong.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks run in this order: without a login, LoginActivity opens; logged in but
                // with an empty mobile number, BindPhoneActivity opens; only with both is an
                // unreceived voucher requested, and a tap on an already received one does nothing.
                if (DataUtil.isLogin(mContext)) {
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        if (data.getIs_received().equals("0")) {
                            DataRequestUtil.getInstance(mContext).receiveVoucher(mContext, data.getId(), data.getGame_id(), new ReceiveVoucherCallBack() {

                                // On success the bean is marked received and the row is recolored,
                                // so a redraw keeps the received style.
                                @Override
                                public void getCallBack() {
                                    data.setIs_received("1");
                                    Toast toast = Toast.makeText(mContext, "领取成功", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                    finalHolder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                    finalHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                    finalHolder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                    finalHolder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                    finalHolder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djjysy_icon));
                                }
                            });
                        }
                    } else {
                        BindPhoneActivity.startAction(mContext, false, "", 0);
                    }
                } else {
                    LoginActivity.startAction(mContext);
                }
            }
        });
        return rowView;
    }

    /**
     * Per-row view cache, filled once by bindViews and kept in the row's tag.
     */
    class Holder {
        private TextView tv_jine;
        private TextView tv_game_name;
        private TextView tv_manjj;
        private TextView tv_time;
        private TextView tv_text;
        private TextView tv_gametype;
        private TextView tv_qushiyong;
        private LinearLayout content_parent;

        /**
         * A missing id leaves its field null, and the next setText or setTextColor call on that
         * field in getView throws.
         */
        void bindViews(View rowView) {
            tv_jine = (TextView) rowView.findViewById(R.id.tv_jine);
            tv_game_name = (TextView) rowView.findViewById(R.id.tv_game_name);
            tv_manjj = (TextView) rowView.findViewById(R.id.tv_manjj);
            tv_time = (TextView) rowView.findViewById(R.id.tv_time);
            tv_text = (TextView) rowView.findViewById(R.id.tv_text);
            tv_gametype = (TextView) rowView.findViewById(R.id.tv_gametype);
            tv_qushiyong = (TextView) rowView.findViewById(R.id.tv_qushiyong);
            content_parent = (LinearLayout) rowView.findViewById(R.id.content_parent);
        }
    }
}
