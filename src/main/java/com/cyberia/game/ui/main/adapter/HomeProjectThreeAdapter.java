/*
 * Shows at most five game icons. addAllData replaces the content: it empties the list, keeps the
 * first five entries of the input, then drops entries of species type 2 or 3 when
 * DataUtil.getIsOpenDis is false. getView only loads each icon. addData appends without the cap or
 * the filter.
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
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeProjectThreeAdapter extends BaseAdapter {

    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    public HomeProjectThreeAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<GameInfo.GameListBean> data) {
        clearData();
        if (data != null && data.size() > 0) {
            // The cap is applied before filtering, so fewer than five may remain. Seven inputs
            // whose first five include two of type 2, with the flag false, show three, and the
            // sixth and seventh are never considered.
            if (data.size() > 5) {
                data = data.subList(0, 5);
            }
            // Removals go through data itself, which is either the caller's list or a subList view
            // on it, so the dropped entries are also removed from the caller's list.
            for (int i = 0; i < data.size(); i++) {
                GameInfo.GameListBean gameListBean = data.get(i);
                // drop species types 2 and 3 unless DataUtil.getIsOpenDis allows them
                if (gameListBean.getGame_species_type() == 2 && !DataUtil.getIsOpenDis(mContext)) {
                    data.remove(i);
                    // Stepping i back after a removal re-checks the element that shifted into slot
                    // i. Types [2, 2, 1] with the flag false leave just [1].
                    i--;
                } else if (gameListBean.getGame_species_type() == 3 && !DataUtil.getIsOpenDis(mContext)) {
                    data.remove(i);
                    i--;
                }
            }
            modelList.addAll(data);
        }
        // Runs even for null or empty input, so the now-empty list redraws.
        this.notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> data) {
        modelList.addAll(data);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_home_project_three, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final GameInfo.GameListBean bean = modelList.get(position);
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, bean.getGame_image().getThumb(), R.mipmap.game_icon);

        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }



    class Holder {
        private TextView game_name;
        private ImageView game_icon;

        void initViews(View view) {
            game_name = view.findViewById(R.id.game_name);
            game_icon = view.findViewById(R.id.game_icon);
        }
    }

}
