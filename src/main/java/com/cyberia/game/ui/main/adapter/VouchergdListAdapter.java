/*
 * Backs a list of claimable voucher rows, keeping VoucherslistBean items in modelList, which
 * addAllData, addData, clearData and removeItem change before a refresh. getView reuses or
 * inflates a row with a cached Holder and shows it as unclaimed or claimed from the bean's
 * received flag, including the claim label's text and color. It also fills in the amount, validity
 * dates, spending threshold and game scope. Tapping tv_text opens the detail dialog, and tapping
 * the ll_lingqu container runs login and phone-number checks before asking DataRequestUtil to
 * receive the voucher. On success the callback marks the bean, sends a MobclickAgent event, shows
 * a toast and restyles the row.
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
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VouchergdListAdapter extends BaseAdapter {

    /**
     * Backing list for every count, item and view lookup; positions index straight into it.
     */
    private List<GameDetailInfo.VoucherslistBean> modelList = new ArrayList<>();

    public VouchergdListAdapter(Context context) {
        super(context);
    }

    /**
     * Clears first, so after the call the list holds exactly the passed items; addData appends
     * instead.
     */
    public void addAllData(List<GameDetailInfo.VoucherslistBean> modelList) {
        clearData();
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * Appends to what is already shown; passing the same items again makes duplicate rows.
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
        // The int argument selects List.remove by index, so an out-of-range i throws after
        // super.removeItem has already run.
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

    @Override
    public long getItemId(int position) {
        // Ids are positions and shift when earlier items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowView;
        // Views are looked up once per inflated row; a recycled row gets its Holder back from the
        // tag.
        if (convertView == null) {
            holder = new Holder();
            rowView = layoutInflater.inflate(R.layout.item_vouchergd_list, null);
            holder.bindViews(rowView);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (Holder) convertView.getTag();
        }
        GameDetailInfo.VoucherslistBean data = modelList.get(position);
        // Only the exact string "0" means unclaimed. Each branch sets every color, the background
        // and the claim label, so a recycled row never shows the previous bean's state. The
        // claimed branch matches what the receive callback applies.
        if (data.getIs_received().equals("0")) {
            holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.color_18));
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray5));
            holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray5));
            holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.color_ea));
            holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djj_wlq_bg));
            holder.tv_qushiyong.setText("立即领取");
            holder.tv_qushiyong.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djj_kb_icon));
            holder.tv_qushiyong.setText("已领取");
            holder.tv_qushiyong.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        // Rounded half up from the parsed float: "19.5" shows 20. A non-numeric amount throws
        // NumberFormatException.
        holder.tv_jine.setText(Math.round(Float.parseFloat(data.getAmount())) + "");
        holder.tv_game_name.setText(data.getName());
        String startTime = data.getStart_time();
        String endTime = data.getEnd_time();
        // For non-null times, exactly one of the four checks below matches. Seconds are multiplied
        // by 1000 for the formatter, so "1500" becomes 1500000. Only a start is set here: the
        // yysyqssj label plus the start date.
        if (!"0".equals(startTime) && "0".equals(endTime)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(startTime) * 1000));
        }
        // Only an end time: the yysyjzsj label plus the end date.
        if ("0".equals(startTime) && !"0".equals(endTime)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(endTime) * 1000));
        }
        // Both times set: the start date, then yyzhi, then the end date.
        if (!"0".equals(startTime) && !"0".equals(endTime)) {
            holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(startTime) * 1000) +
                    mContext.getString(R.string.yyzhi) +
                    TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(endTime) * 1000));
        }
        // Neither time set: the fixed yybxzsysj text alone.
        if ("0".equals(startTime) && "0".equals(endTime)) {
            holder.tv_time.setText(mContext.getString(R.string.yybxzsysj));
        }
        // A "direct" voucher names its rounded amount as the one price tier it serves; other use
        // types show a spending threshold from meet_amount.
        if ("direct".equals(data.getUse_type())) {
            holder.tv_manjj.setText("仅限" + Math.round(Float.parseFloat(data.getAmount())) + "元档可用");
        } else {
            // Zero is recognized only in the spellings "0", "0.0" and "0.00", each giving the
            // any-amount label. Any other value is parsed and rounded, so "50.5" shows 51, and a
            // non-numeric value throws.
            if (data.getMeet_amount().equals("0") || data.getMeet_amount().equals("0.0") || data.getMeet_amount().equals("0.00")) {
                holder.tv_manjj.setText("任意金额");
            } else {
                holder.tv_manjj.setText("满" +  Math.round(Float.parseFloat(data.getMeet_amount()))+ "元可用");
            }
        }
        // A non-empty game_id means the voucher is tied to one game, so the name is framed by the
        // yyjinxian and yyczsy strings.
        if (!TextUtils.isEmpty(data.getGame_id())) {
            holder.tv_gametype.setText(mContext.getString(R.string.yyjinxian) + data.getGame_name() + mContext.getString(R.string.yyczsy));
        } else {
            holder.tv_gametype.setText(data.getGame_name());
        }

        // Lets the async receive callback restyle the views of the row bound here.
        final Holder finalHolder = holder;
        holder.tv_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DialogUtil.showGdDjjAppView(mContext, data);
            }
        });
        // The whole ll_lingqu container takes the claim tap, and its listener is replaced on every
        // bind so the click always uses the current position's bean.
        holder.ll_lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to VdsAgent first, in line with the @Instrumented annotation on
                // this method.
                VdsAgent.onClick(this, v);
                // A user who is not logged in goes to LoginActivity, and one with no mobile number
                // goes to BindPhoneActivity. A request is sent only when the voucher is still "0";
                // tapping a claimed voucher does nothing.
                if (DataUtil.isLogin(mContext)) {
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        if (data.getIs_received().equals("0")) {
                            DataRequestUtil.getInstance(mContext).receiveVoucher(mContext, data.getId(), data.getGame_id(), new ReceiveVoucherCallBack() {

                                // The row is restyled and relabelled, and the bean's received
                                // flag is set to "1" so a rebind keeps the claimed state.
                                @Override
                                public void getCallBack() {
                                    data.setIs_received("1");
                                    // The event attributes are read from the static Constants
                                    // fields as they stand when the callback runs; age is
                                    // converted to a String under the key "age1", and this
                                    // voucher's game name is added.
                                    Map<String, Object> gameMap = new HashMap<>();
                                    gameMap.put("age1", String.valueOf(Constants.age));
                                    gameMap.put("sex", Constants.sex);
                                    gameMap.put("level", Constants.level);
                                    gameMap.put("username", Constants.username);
                                    gameMap.put("gameName", data.getGame_name());
                                    MobclickAgent.onEventObject(mContext, "ClickToViewGameCoupon", gameMap);
                                    Toast toast = Toast.makeText(mContext, "领取成功", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                    finalHolder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                    finalHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                    finalHolder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                    finalHolder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                    finalHolder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djj_kb_icon));
                                    finalHolder.tv_qushiyong.setText("已领取");
                                    finalHolder.tv_qushiyong.setTextColor(mContext.getResources().getColor(R.color.color_99));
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
     * Per-row view cache, filled once by bindViews and carried in the row tag.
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
        private LinearLayout ll_lingqu;

        /**
         * Every id must exist in item_vouchergd_list; a missing one leaves its field null, and
         * getView throws on first use.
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
            ll_lingqu = (LinearLayout) rowView.findViewById(R.id.ll_lingqu);
        }
    }
}
