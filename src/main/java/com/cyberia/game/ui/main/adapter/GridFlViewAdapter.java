/*
 * Appends hot categories to a list and shows each one's game_classify_name in a cell built from
 * the same layout as the other category grids. Nothing is selected or highlighted here; getItem
 * returns the category object for the host's tap handling.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the home feed's hot categories, one name per cell; the host handles taps.
 */
public class GridFlViewAdapter extends BaseAdapter {

    private final List<HomeListBean.ListBeanX.HotCategorylistBean> modelList = new ArrayList<>();

    public GridFlViewAdapter(Context context) {
        super(context);
    }

    public void addData(List<HomeListBean.ListBeanX.HotCategorylistBean> list) {
        // Null adds nothing. Each call adds to the rows already shown rather than replacing them,
        // so passing the same list twice duplicates the cells.
        if (list != null) {
            modelList.addAll(list);
        }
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
            convertView = layoutInflater.inflate(R.layout.item_classify_name, parent, false);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.classify_name_text);
        nameText.setText(modelList.get(position).getGame_classify_name());
        return convertView;
    }
}
