/*
 * Renders trade listing rows from TradeInfo.AccountListBean entries, showing an icon, a game or
 * server name, title, price, a struck-through total amount and a time line. Rows can also show
 * game-type and trade-status labels and a device-type label with platform icons. showTradeStatus
 * is fixed by the constructor, while showGameTypeTag can be changed through setShowGameTypeTag,
 * which rebinds the list. Entries live in modelList: addAllData replaces them, addData appends,
 * and removeItem and removeItemById shrink the list, each followed by notifyDataSetChanged.
 * Because rows are recycled, getView rewrites most views on every bind.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;

import java.util.ArrayList;
import java.util.List;

public class TradeAdapter extends BaseAdapter {
    /**
     * Set only by the two-argument constructor. When true, each row shows the trade_status_parent
     * block with a label picked from the trade type.
     */
    boolean showTradeStatus = false;
    /**
     * Defaults to true, so rows show the game-type tag and game name until
     * setShowGameTypeTag(false) is called.
     */
    boolean showGameTypeTag = true;

    public TradeAdapter(Context context, boolean showTradeStatus) {
        super(context);
        this.showTradeStatus = showTradeStatus;
        this.modelList = new ArrayList<>();
    }

    public TradeAdapter(Context context) {
        super(context);
        this.modelList = new ArrayList<>();
    }

    class Holder {
        private TextView game_name, trade_title, trade_time, game_type, trade_status, trade_price,
                trade_device_type_text, tv_leichong;
        private RelativeLayout trade_status_parent;
        private ImageView game_icon, img_android, img_ios;

        void findViews(View view) {
            game_name = view.findViewById(R.id.game_name);
            trade_title = view.findViewById(R.id.trade_title);
            trade_time = view.findViewById(R.id.trade_time);
            game_type = view.findViewById(R.id.game_type);
            trade_status = view.findViewById(R.id.trade_status);
            trade_price = view.findViewById(R.id.trade_price);
            trade_device_type_text = view.findViewById(R.id.trade_device_type_text);
            tv_leichong = view.findViewById(R.id.tv_leichong);
            game_icon = view.findViewById(R.id.game_icon);
            trade_status_parent = view.findViewById(R.id.trade_status_parent);
            img_android = view.findViewById(R.id.img_android);
            img_ios = view.findViewById(R.id.img_ios);
        }
    }

    /**
     * Has no initializer, but both constructors create it, so it is non-null once the adapter
     * exists.
     */
    private List<TradeInfo.AccountListBean> modelList;


    public void addAllData(List<TradeInfo.AccountListBean> loadInfos) {
        clearData();
        this.modelList.addAll(loadInfos);
        notifyDataSetChanged();
    }

    public void addData(List<TradeInfo.AccountListBean> loadInfos) {
        this.modelList.addAll(loadInfos);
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
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_trade, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else
            holder = (Holder) convertView.getTag();
        // 获取item数据，赋值
        final TradeInfo.AccountListBean bean = modelList.get(position);

        Glide.with(mContext).load(bean.getAccount_icon()).into(holder.game_icon);

        // 游戏类型标签
        if (showGameTypeTag && !StringUtil.isEmpty(bean.getGame_species_type())) {
            holder.game_type.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.game_type, View.VISIBLE);
            // Integer.parseInt throws NumberFormatException for non-numeric text, so a non-empty
            // species type must be a plain integer. Values other than 1, 2 and 3 leave the tag
            // visible with whatever text the recycled row last had.
            int gameSpeciesType = Integer.parseInt(bean.getGame_species_type());
            switch (gameSpeciesType) {
                case 1:
                    holder.game_type.setText(mContext.getString(R.string.yybtb));
                    break;
                case 2:
                    holder.game_type.setText(mContext.getString(R.string.yydiscount));
                    break;
                case 3:
                    holder.game_type.setText("H5");
                    break;
            }
        } else {
            holder.game_type.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.game_type, View.GONE);
        }

        if (!showGameTypeTag) {
            holder.game_name.setText(mContext.getString(R.string.yyqfmh) + bean.getServer_name());
        } else {
            holder.game_name.setText(bean.getGame_name());
        }
        holder.trade_title.setText(bean.getTitle());
        holder.trade_price.setText(bean.getTrade_price());
        // The total amount gets a ¥ prefix and is drawn struck through. setFlags replaces the
        // paint's whole flag set with the strike-through flag.
        holder.tv_leichong.setText("¥" + bean.getTotal_amount());
        holder.tv_leichong.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Trade type 1 shows the trade time labelled with R.string.yycjsj, and every other type
        // shows the sell time with R.string.yysjsj. The same value later picks the status label.
        int showType = bean.getTrade_type();
        switch (showType) {
            case 1:
                // Times are read as seconds and multiplied by 1000 for milliseconds, e.g.
                // "1600000000" becomes 1600000000000. Long.decode also accepts a 0x or # hex
                // prefix, reads a leading 0 as octal, and throws NumberFormatException on empty or
                // non-numeric text.
                String time_part1 = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(bean.getTrade_time()) * 1000);
                holder.trade_time.setText(mContext.getString(R.string.yycjsj) + time_part1);
                break;
            default:
                String time_part2 = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(bean.getSell_time()) * 1000);
                holder.trade_time.setText(mContext.getString(R.string.yysjsj) + time_part2);
                break;
        }
        // 交易状态
        if (showTradeStatus) {
            holder.trade_status_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.trade_status_parent, View.VISIBLE);

            // Codes -1 through 3 each map to one status string. Any other code leaves the previous
            // text of a recycled row in trade_status.
            switch (showType) {
                case -1:
                    holder.trade_status.setText(mContext.getString(R.string.yyysx));
                    break;
                case 0:
                    holder.trade_status.setText(mContext.getString(R.string.yydsh));
                    break;
                case 1:
                    holder.trade_status.setText(mContext.getString(R.string.yyywc));
                    break;
                case 2:
                    holder.trade_status.setText(mContext.getString(R.string.yybbh));
                    break;
                case 3:
                    holder.trade_status.setText(mContext.getString(R.string.yycsz));
                    break;
            }
        } else {
            holder.trade_status_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.trade_status_parent, View.GONE);
        }
        // 设备类型：0=双端，1=安卓，2=苹果
        if (!StringUtil.isEmpty(bean.getGame_device_type())) {
            // Unlike the game-type and status switches, this one handles unknown codes: its
            // default branch hides both platform icons, though the label text is left unchanged.
            switch (Integer.parseInt(bean.getGame_device_type())) {
                case 0:
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yysd));
                    holder.img_android.setVisibility(View.VISIBLE);
                    holder.img_ios.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yyandroid));
                    holder.img_android.setVisibility(View.VISIBLE);
                    holder.img_ios.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yyapple));
                    holder.img_android.setVisibility(View.GONE);
                    holder.img_ios.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.img_android.setVisibility(View.GONE);
                    holder.img_ios.setVisibility(View.GONE);
                    break;
            }
        } else {
            // An empty device type clears the label but leaves the platform icons as the recycled
            // row last set them.
            holder.trade_device_type_text.setText("");
        }
        return convertView;
    }

    // 按交易ID移除
    public void removeItemById(String trade_id) {
        // Removes only the first entry whose trade id equals trade_id and does not call
        // BaseAdapter.removeItem. trade_id must be non-null, and the list is refreshed even when
        // no entry matches.
        for (int i = 0; i < modelList.size(); i++) {
            if (trade_id.equals(modelList.get(i).getTrade_id())) {
                modelList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    //移除数据
    @Override
    public void removeItem(int position) {
        // super.removeItem runs first, then the same index is removed from modelList. position
        // must be in range, or List.remove throws IndexOutOfBoundsException.
        super.removeItem(position);
        this.modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 设置是否显示游戏类型标签
     *
     * @param showGameTypeTag true: 显示游戏类型标签和游戏名；false: 隐藏标签，显示区服名
     */
    public void setShowGameTypeTag(boolean showGameTypeTag) {
        // The notifyDataSetChanged call that follows makes every visible row rebind, so the tag
        // and name line switch immediately.
        this.showGameTypeTag = showGameTypeTag;
        notifyDataSetChanged();
    }
}
