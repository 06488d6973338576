/*
 * Binds related trade records to list rows inflated from item_trade, reusing each row's child
 * views through a Holder kept in the view tag. Two flags shape every row: showTradeStatus, fixed
 * when the adapter is built, shows a status label chosen from trade_type, and showGameTypeTag,
 * which can change at any time, chooses between a species tag with the game name and a prefixed
 * server name. Callers replace the rows with addAllData, append with addData, and remove by
 * position or by trade id. Each of these changes calls notifyDataSetChanged so the list redraws.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class TradeGameDetailAdapter extends BaseAdapter {

    /**
     * Backs getCount, getItem and getView; clearData and removeItem call the BaseAdapter versions
     * first and then change this list.
     */
    private List<TradeDetailInfo.related_tradesBean> modelList;
    /**
     * Only the two-argument constructor can set this to true; no method changes it afterwards.
     */
    boolean showTradeStatus=false;
    /**
     * Starts true; setShowGameTypeTag changes it and redraws the list.
     */
    boolean showGameTypeTag=true;
    public TradeGameDetailAdapter(Context context,boolean showTradeStatus) {
        super(context);
        this.showTradeStatus=showTradeStatus;
        modelList = new ArrayList<>();
    }


    /**
     * Leaves showTradeStatus false, so every row hides its status area.
     */
    public TradeGameDetailAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /**
     * Replaces the contents: clearData empties the list and notifies, then the new items are added
     * and the list notifies again; a null list throws NullPointerException from addAll.
     */
    public void addAllData(List<TradeDetailInfo.related_tradesBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, as for the next page; items already present are not filtered out,
     * so they appear twice.
     */
    public void addData(List<TradeDetailInfo.related_tradesBean> list) {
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
        // The id is just the position, so it shifts for later rows whenever a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // Holder stored in its tag.
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_trade, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        TradeDetailInfo.related_tradesBean bean = modelList.get(position);
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, bean.getAccount_icon(), R.mipmap.game_icon);

        // The tag appears only when tags are enabled and the species type is present; the value is
        // parsed with Integer.parseInt, so a non-numeric string throws NumberFormatException here.
        if(showGameTypeTag&&!StringUtil.isEmpty(bean.getGame_species_type())){
            holder.game_type.setVisibility(View.VISIBLE);
            int type=Integer.parseInt(bean.getGame_species_type());
            switch (type){
                case 1:
                    holder.game_type.setText(mContext.getString(R.string.yybtb));
                    //btb
                    break;
                case 2:
                    //discount
                    holder.game_type.setText(mContext.getString(R.string.yydiscount));
                    break;
                case 3:
                    //h5
                    holder.game_type.setText("H5");
                    break;
            }
        }else{
            holder.game_type.setVisibility(View.GONE);
        }

        // With tags turned off, the title is a string resource followed by the server name instead
        // of the game name.
        holder.game_name.setText(!showGameTypeTag?mContext.getString(R.string.yyqfmh)+bean.getServer_name():bean.getGame_name());
        holder.trade_title.setText(bean.getTitle());
        holder.trade_price.setText("¥"+bean.getTrade_price());

        // trade_type decides both which timestamp is shown and, when enabled, which status label
        // is shown.
        int trade_type=bean.getTrade_type();

        // Type 1 shows trade_time and every other type shows sell_time; both are strings of
        // seconds parsed by Long.decode and multiplied by 1000 to get milliseconds, so "100"
        // becomes 100000 ms.
        if(trade_type==1){
            //购买时间
            String timeBuy=TimeUtil.formatData(TimeUtil.dateFormatYMDHM,Long.decode(bean.getTrade_time())*1000);
            holder.trade_time.setText(mContext.getString(R.string.yycjsj)+timeBuy);
        }else{
            //出售时间
            String timeBuy=TimeUtil.formatData(TimeUtil.dateFormatYMDHM,Long.decode(bean.getSell_time())*1000);
            holder.trade_time.setText(mContext.getString(R.string.yysjsj)+timeBuy);
        }
        // Each of the values -1, 0, 1, 2 and 3 maps to its own string; any other value leaves the
        // text the row already held.
        if(showTradeStatus){
            holder.trade_status_parent.setVisibility(View.VISIBLE);
            switch (trade_type){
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
                case -1:
                    holder.trade_status.setText(mContext.getString(R.string.yyysx));
                    break;
            }
        }else{
            holder.trade_status_parent.setVisibility(View.GONE);
        }
        //设备类型 0:设备端,1:安卓,2:IOS
            if(!StringUtil.isEmpty(bean.getGame_device_type())){
                int game_device_type=Integer.parseInt(bean.getGame_device_type());
                switch (game_device_type){
                    case 0:
                        //设备端
                        holder.trade_device_type_text.setText(mContext.getString(R.string.yysd));
                        holder.game_device.setVisibility(View.GONE);
                        break;
                    case 1:
                        //安卓端
                        holder.trade_device_type_text.setText(mContext.getString(R.string.yyandroid));
                        holder.game_device.setVisibility(View.VISIBLE);
                        holder.game_device.setImageResource(R.mipmap.android);
                        break;
                    case 2:
                        //ios端
                        holder.trade_device_type_text.setText(mContext.getString(R.string.yyapple));
                        holder.game_device.setVisibility(View.VISIBLE);
                        holder.game_device.setImageResource(R.mipmap.ios);
                        break;
                }
            }else{
                holder.trade_device_type_text.setText("");
            }
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        // The BaseAdapter removal runs before this list is changed; a position out of range throws
        // IndexOutOfBoundsException.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first row whose trade id matches; the break stops the loop right after the
     * removal, so the shifted indexes are never read. A null trade_id throws NullPointerException,
     * and the list is redrawn even when nothing matched.
     */
    public void removeItemById(String trade_id) {
        for (int i=0;i<modelList.size();i++){
            if(trade_id.equals(modelList.get(i).getTrade_id())){
                modelList.remove(i);
                break;
            }

        }
        notifyDataSetChanged();
    }


    /**
     * Caches one row's child views; game_device is bound to the img_android view.
     */
    class Holder {
        private TextView game_name,game_type,trade_price;
        private TextView trade_title,trade_time;
        private TextView trade_status,trade_device_type_text;
        private RelativeLayout trade_status_parent;
        private ImageView game_icon;
        private ImageView game_device;

        void initViews(View view) {
            game_name = view.findViewById(R.id.game_name);
            trade_title = view.findViewById(R.id.trade_title);
            trade_time = view.findViewById(R.id.trade_time);
            game_type= view.findViewById(R.id.game_type);
            trade_status= view.findViewById(R.id.trade_status);
            trade_price= view.findViewById(R.id.trade_price);
            trade_device_type_text= view.findViewById(R.id.trade_device_type_text);
            game_icon= view.findViewById(R.id.game_icon);
            trade_status_parent= view.findViewById(R.id.trade_status_parent);
            game_device= view.findViewById(R.id.img_android);
        }
    }
    /**
     * Calling notifyDataSetChanged makes rows already on screen switch between the tag layout and
     * the server-name layout at once.
     */
    public void setShowGameTypeTag(boolean showGameTypeTag) {
        this.showGameTypeTag = showGameTypeTag;
        notifyDataSetChanged();
    }
}
