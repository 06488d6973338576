/*
 * Backs a ranked game list: it keeps its own list of game entries and turns each entry into a row
 * with the game's name, a rounded thumbnail and, for the first four positions, a rank badge.
 * addAllData drops entries of species type 2 or 3 whenever DataUtil.getIsOpenDis reports false, so
 * those rows never reach the list. Every mutator ends with notifyDataSetChanged so the view
 * rereads getCount and getView. Tapping a row opens GameDetailActivity for that row's game.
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
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeProjectTwoAdapter extends BaseAdapter {

    /**
     * Sole source of rows: getCount, getItem and getView all read it, so it should change only
     * through the methods below, each of which notifies afterwards.
     */
    private List<GameInfo.GameListBean> modelList;


    public HomeProjectTwoAdapter(Context mContext) {
        super(mContext);
        modelList = new ArrayList<>();
    }

    /**
     * Replaces the contents rather than appending. A null or empty list leaves the adapter empty
     * but still notifies.
     */
    public void addAllData(List<GameInfo.GameListBean> data) {
        clearData();
        if (data != null && data.size() > 0) {
            // Filters in place on the caller's list, so the caller sees the removals too. Example
            // with the flag false and types [1, 2, 3]: index 1 is removed and i drops to 0, the
            // loop moves on to index 1, which now holds the type 3 entry, removes it the same way,
            // and the result is [1].
            for (int i = 0; i < data.size(); i++) {
                GameInfo.GameListBean item = data.get(i);
                if (item.getGame_species_type() == 2) {
                    boolean isOpenDis = DataUtil.getIsOpenDis(mContext);
                    if (!isOpenDis) {
                        data.remove(i);
                        // stay on the same index, the next item has moved into it
                        i--;
                    }
                } else if (item.getGame_species_type() == 3) {
                    boolean isOpenDis = DataUtil.getIsOpenDis(mContext);
                    if (!isOpenDis) {
                        data.remove(i);
                        i--;
                    }
                }
            }
            // Runs once after filtering, so only surviving entries are copied in.
            modelList.addAll(data);
        }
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
        // Ids are just positions, so they shift whenever earlier rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated only when there is no recycled view; the holder caches the child
        // views in the tag, so a recycled row skips findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_home_project_two, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameInfo.GameListBean item = modelList.get(position);

        holder.game_name.setText(item.getGame_name());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);


        try {
            // Positions above 3 get no badge, so a recycled view never keeps a rank icon from an
            // earlier row.
            switch (position) {
                case 0:
                    holder.gamen_rank_icon.setImageResource(R.mipmap.rank_one_icon);
                    break;
                case 1:
                    holder.gamen_rank_icon.setImageResource(R.mipmap.rank_two_icon);
                    break;
                case 2:
                    holder.gamen_rank_icon.setImageResource(R.mipmap.rank_three_icon);
                    break;
                case 3:
                    holder.gamen_rank_icon.setImageResource(R.mipmap.rank_four_icon);
                    break;
                default:
                    holder.gamen_rank_icon.setImageDrawable(null);
                    break;
            }

        } catch (Exception e) {

        }
        // The listener is replaced on every bind, so a recycled row opens the game it now shows,
        // not the one it was first built for.
        holder.game_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                GameDetailActivity.startAction(mContext, item.getGame_id(), item.getGame_name());
            }
        });
        return convertView;
    }

    class Holder {


        private RelativeLayout game_parent;
        private ImageView game_icon;
        private TextView game_name;
        private ImageView gamen_rank_icon;

        void bindViews(View convertView) {

            game_name = (TextView) convertView.findViewById(R.id.game_name);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            gamen_rank_icon = (ImageView) convertView.findViewById(R.id.gamen_rank_icon);

            game_parent = (RelativeLayout) convertView.findViewById(R.id.game_parent);

        }
    }
}
