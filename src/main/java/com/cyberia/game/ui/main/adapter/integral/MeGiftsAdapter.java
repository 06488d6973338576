/*
 * Lists the user's claimed gifts from MeGiftsInfo, one row each, and sends taps to a StartFavClick
 * that has two callbacks. modelList is the row data: addAllData replaces it, addData appends and
 * removeItem drops one, and each calls notifyDataSetChanged. getView reuses views through the
 * tagged Holder and fills in the image, title, game name, gift code and a formatted creation date.
 * It wires the exchange area to onClick and the game area to onDetailClick.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.jifen.me.MeGiftsInfo;

import java.util.ArrayList;
import java.util.List;

public class MeGiftsAdapter extends BaseAdapter {
    private List<MeGiftsInfo.UserGiftListBean> modelList = new ArrayList<>();

    public MeGiftsAdapter(Context context){
        super(context);
    }

    public void addAllData(List<MeGiftsInfo.UserGiftListBean> games) {
        // Replaces rather than appends, so the list ends up holding exactly games.
        clearData();
        modelList.addAll(games);
        notifyDataSetChanged();
    }

    public void addData(List<MeGiftsInfo.UserGiftListBean> games) {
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
        // A fresh row is inflated and its views bound once; later calls for a recycled row only
        // refresh its contents.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_act_me_gifts, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        final MeGiftsInfo.UserGiftListBean item = modelList.get(position);
        ImageLoaderUtils.displayCorners(mContext,holder.image_box,item.getGame_img(), R.mipmap.game_icon);
        holder.text_game_title.setText(item.getGoods_name());
        holder.text_plat.setText("游戏:"+item.getGame_name());

        holder.text_kucun.setText("礼包码:"+item.getCdk());
        // create_time is parsed as a number of seconds and scaled to milliseconds before
        // formatting, so "1000" becomes 1000000. Long.decode also reads 0x hex and leading-0 octal
        // forms, and text that is not a number throws NumberFormatException.
        holder.text_date.setText(TimeUtil.formatData(TimeUtil.dateFormat,Long.decode(item.getCreate_time())*1000L));
        holder.rel_duihuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Both taps check the listener at tap time, so with none set they do nothing.
                if (stickerTagClick!=null){
                    stickerTagClick.onClick(item,position);
                }
            }
        });

        holder.rel_game.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (stickerTagClick!=null){
                    // The game area uses the separate onDetailClick, so one implementation can
                    // handle both the exchange tap and the detail tap differently.
                    stickerTagClick.onDetailClick(item,position);
                }
            }
        });

        return convertView;
    }

    class Holder {
        private TextView text_kucun,text_plat,text_game_title,text_date;
        private ImageView image_box;
        private RelativeLayout rel_duihuan,rel_game;


        void bindViews(View itemView) {
            text_kucun = itemView.findViewById(R.id.text_kucun);
            text_plat = itemView.findViewById(R.id.text_plat);
            text_game_title =itemView.findViewById(R.id.text_game_title);
            text_date =itemView.findViewById(R.id.text_date);
            rel_duihuan =itemView.findViewById(R.id.rel_duihuan);
            rel_game =itemView.findViewById(R.id.rel_game);
            image_box =itemView.findViewById(R.id.image_box);
        }
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // Index-based removal; a position past the end throws IndexOutOfBoundsException.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    private StartFavClick stickerTagClick;
    /**
     * Implementers supply both methods; each receives the tapped entry and the row position it had
     * when the row was drawn.
     */
    public interface StartFavClick {
        void onClick(MeGiftsInfo.UserGiftListBean model, int positon);
        void onDetailClick(MeGiftsInfo.UserGiftListBean model, int positon);
    }
    public void setStartClick(StartFavClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }
}
