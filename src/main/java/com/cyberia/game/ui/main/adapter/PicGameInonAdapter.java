/*
 * Renders game cards from a caller-owned GameInfo.GameListBean list. Each getView inflates a new
 * item_pic view with the game's name, classify type and first image from game_ur_list, loaded
 * through displayFITXY. A tap on rl_itemgame opens GameDetailActivity. Because the list is held by
 * reference, addData, addAllData, clearData and removeItem also edit the caller's list. clearData
 * and removeItem run the BaseAdapter version before touching it.
 */
package com.cyberia.game.ui.main.adapter;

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
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.List;

public class PicGameInonAdapter extends BaseAdapter {

    private List<GameInfo.GameListBean> modelList;

    /**
     * The list is stored as given, with no copy or null check. A null list fails on the first
     * getCount.
     */
    public PicGameInonAdapter(Context mContext,List<GameInfo.GameListBean> modelList) {
        super(mContext);
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    /**
     * Passing modelList itself as list leaves the adapter empty, because clearData wipes it before
     * addAll copies from it.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }
    public void addData(List<GameInfo.GameListBean> list) {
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

        // Views are not recycled: the incoming convertView is replaced by a newly inflated layout
        // on every call.
        holder = new Holder();
        convertView = layoutInflater.inflate(R.layout.item_pic, null);
        holder.bindViews(convertView);

        GameInfo.GameListBean game = modelList.get(position);
        holder.tv_game_name.setText(game.getGame_name());
        holder.tv_game_typ.setText(game.getGame_classify_type());
        // This requires a non-null, non-empty game_ur_list. An empty list throws
        // IndexOutOfBoundsException here.
        String url = game.getGame_ur_list().get(0);
        ImageLoaderUtils.displayFITXY(mContext,holder.imageView,url,R.mipmap.game_photo);
        // Applied after the load call, so the view is left with CENTER_CROP when getView returns.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        holder.rl_itemgame.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The game id comes from modelList at click time at the bound position, and the
                // name from the game captured during binding. These differ if the list changed in
                // between.
                GameDetailActivity.startAction(mContext,modelList.get(position).getGame_id(),game.getGame_name());
            }
        });

        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // Requires 0 <= position < size. The caller's list shrinks too.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private ImageView imageView;
        private RelativeLayout rl_itemgame;
        private TextView tv_game_name,tv_game_typ;

        void bindViews(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.image_cover);
            rl_itemgame = (RelativeLayout) convertView.findViewById(R.id.rl_itemgame);
            tv_game_name = (TextView) convertView.findViewById(R.id.tv_game_name);
            tv_game_typ = (TextView) convertView.findViewById(R.id.tv_game_typ);
        }
    }
}
