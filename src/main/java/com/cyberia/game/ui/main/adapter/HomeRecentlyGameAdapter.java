/*
 * Shows a plain list of games, each row with the game's name and a rounded thumbnail loaded
 * through ImageLoaderUtils with the default game icon as placeholder. Rows come from a private
 * list filled by addAllData, which replaces, or addData, which appends; each mutator notifies so
 * the view redraws. Rows have no click handling here.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeRecentlyGameAdapter extends BaseAdapter {

    private List<GameInfo.GameListBean> modelList;


    public HomeRecentlyGameAdapter(Context mContext) {
        super(mContext);
        modelList = new ArrayList<>();

    }


    /**
     * data must not be null, since ArrayList.addAll throws NullPointerException on a null
     * collection. clearData already notifies, so a full reload notifies twice.
     */
    public void addAllData(List<GameInfo.GameListBean> data) {
        clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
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
        // Ids are positions, not game ids, so they shift when rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Recycled rows reuse the holder stored in their tag; only new rows inflate the layout and
        // look up their children.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recommend_game, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameInfo.GameListBean item = modelList.get(position);

        holder.game_name.setText(item.getGame_name());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);
        return convertView;
    }

    class Holder {

        private TextView game_name;
        private ImageView game_icon;

        void bindViews(View convertView) {
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);

        }
    }
}
