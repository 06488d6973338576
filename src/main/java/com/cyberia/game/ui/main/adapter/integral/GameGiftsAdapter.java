/*
 * Shows gift entries from PointsGiftsInfo as list rows and reports taps to one registered
 * StartFavClick. The entries live in modelList: addAllData replaces them, addData appends and
 * removeItem drops one. Each of these calls notifyDataSetChanged, so the list rebuilds its rows
 * through getCount and getView. getView reuses row views through a Holder kept in the view tag,
 * fills in the image, title, game name, stock and price, and picks the exchange button's
 * background from the entry's receive flag.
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
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.jifen.gifts.PointsGiftsInfo;

import java.util.ArrayList;
import java.util.List;

public class GameGiftsAdapter extends BaseAdapter {
    private List<PointsGiftsInfo.UserDetailedListBean> modelList = new ArrayList<>();

    public GameGiftsAdapter(Context context){
        super(context);
    }

    public void addAllData(List<PointsGiftsInfo.UserDetailedListBean> games) {
        // Clearing first makes this a replace: calling it twice with the same three entries leaves
        // three rows, where addData would leave six.
        clearData();
        modelList.addAll(games);
        notifyDataSetChanged();
    }

    public void addData(List<PointsGiftsInfo.UserDetailedListBean> games) {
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
        // The position doubles as the id, so ids shift when an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Child views are looked up only when a row is first inflated. Recycled rows get the same
        // Holder back from the tag, so every field below must be set on each call.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_act_game_gifts, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        final PointsGiftsInfo.UserDetailedListBean item = modelList.get(position);
        ImageLoaderUtils.displayCorners(mContext,holder.image_box,item.getGame_img(), R.mipmap.game_icon);
        holder.text_game_title.setText(item.getGoods_name());
        holder.text_plat.setText("游戏:"+item.getGame_name());
        holder.text_kucun.setText("库存："+item.getSurplus_num());
        holder.text_jifen.setText(item.getGoods_price());
        // Only a receive flag of exactly 1 gives the jieshu background, and any other value gets
        // the normal one. Setting it in both branches stops a recycled row from keeping the last
        // entry's look.
        if (item.getIs_receive()==1){
            holder.rel_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.item_duihuan_bg_jieshu));
        } else {
            holder.rel_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.item_duihuan_bg));
        }
        holder.rel_duihuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The listener is read at tap time, so one set after the rows were drawn still
                // gets the tap. With none set, the tap does nothing.
                if (stickerTagClick!=null){
                    stickerTagClick.onClick(item,position);
                }
            }
        });
        // The bottom area sends the same onClick as the exchange button, so the callback cannot
        // tell which of the two was tapped.
        holder.rel_bottom.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (stickerTagClick!=null){
                    stickerTagClick.onClick(item,position);
                }
            }
        });
        return convertView;
    }

    class Holder {
        private TextView text_kucun, text_plat, text_game_title, text_jifen;
        private ImageView image_box;
        private RelativeLayout rel_duihuan,rel_bottom;

        void bindViews(View itemView) {
            text_kucun = itemView.findViewById(R.id.text_kucun);
            text_plat = itemView.findViewById(R.id.text_plat);
            text_game_title = itemView.findViewById(R.id.text_game_title);
            text_jifen = itemView.findViewById(R.id.text_jifen);
            rel_duihuan = itemView.findViewById(R.id.rel_duihuan);
            image_box = itemView.findViewById(R.id.image_box);
            rel_bottom = itemView.findViewById(R.id.rel_bottom);
        }
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // position is an int, so this removes by index; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    private StartFavClick stickerTagClick;
    public interface StartFavClick {
        void onClick(PointsGiftsInfo.UserDetailedListBean model, int positon);
    }
    public void setStartClick(StartFavClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }
}
