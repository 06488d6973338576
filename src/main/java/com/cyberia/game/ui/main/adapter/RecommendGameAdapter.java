/*
 * Shows recommended games as a name plus a rounded-corner thumbnail. It keeps its own list, which
 * callers replace with addAllData or extend with addData. getView recycles rows through a Holder
 * kept in the view tag and reads each row's bean from modelList by position.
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

public class RecommendGameAdapter extends BaseAdapter {

    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    public RecommendGameAdapter(Context context){
        super(context);
    }


    /**
     * clearData notifies once for the emptied list, then the new list is added and notified again.
     */
    public void addAllData(List<GameInfo.GameListBean> list){
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> list){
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
        Holder viewHolder = null;
        // A row is inflated and bound only when no recycled view is offered; otherwise the Holder
        // stored by setTag is reused.
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recommend_game, null);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        final GameInfo.GameListBean bean = modelList.get(position);
        viewHolder.game_name.setText(bean.getGame_name());
        // R.mipmap.game_icon is passed to the loader as the fallback image; getGame_image() is
        // dereferenced directly, so each bean must carry it.
        ImageLoaderUtils.displayCorners(mContext, viewHolder.game_icon, bean.getGame_image().getThumb(), R.mipmap.game_icon);
        return convertView;
    }

    class Holder {
        private TextView game_name;
        private ImageView game_icon;

        void bindViews(View rootView) {
            game_name = (TextView) rootView.findViewById(R.id.game_name);
            game_icon=(ImageView) rootView.findViewById(R.id.game_icon);
        }

    }

    /**
     * Keeps the base class and modelList in step, then redraws; an out-of-range position throws
     * from modelList.remove.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }
}
