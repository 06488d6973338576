/*
 * Appends matching games to an internal list and binds each one to a row with a rounded icon and
 * the name, inflating a row only when none is recycled. The icon is the thumb of the game image,
 * and null is passed when the game has no image.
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

/**
 * Search suggestions of the game center: icon and name of each matching game. addAllData appends
 * to the rows already shown; clearData empties them for a new query.
 */
public class SearchGameAdapter extends BaseAdapter {

    private final List<GameInfo.GameListBean> modelList = new ArrayList<>();

    public SearchGameAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<GameInfo.GameListBean> list) {
        // The list must not be null.
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the base class's clearData without calling it, so only modelList is emptied before
     * the redraw.
     */
    public void clearData() {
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
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_search_game, parent, false);
        }
        GameInfo.GameListBean game = modelList.get(position);
        // Views are looked up on every bind, since no holder is kept in the tag.
        TextView nameText = (TextView) convertView.findViewById(R.id.game_name);
        ImageView iconImage = (ImageView) convertView.findViewById(R.id.game_icon);
        nameText.setText(game.getGame_name());
        String thumb = game.getGame_image() == null ? null : game.getGame_image().getThumb();
        ImageLoaderUtils.displayCorners(mContext, iconImage, thumb, R.mipmap.game_icon);
        return convertView;
    }
}
