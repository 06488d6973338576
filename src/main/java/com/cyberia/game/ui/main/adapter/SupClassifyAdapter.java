/*
 * Backs a grid of sub-categories. addAllData replaces the items and setCurrentClassifyId stores
 * the selected id, and each calls notifyDataSetChanged so that getView redraws every cell. getView
 * reuses a recycled cell when it has one, sets the name, and marks the cell selected and
 * recoloured only when its id equals the stored id. Callers can use isContainsClassifyId to check
 * whether an id belongs to this grid before they select it.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the sub-categories of one category in the classify panel; the selected one is
 * highlighted.
 */
public class SupClassifyAdapter extends BaseAdapter {

    /**
     * The adapter's own list: addAllData empties it and then copies the elements in, so later
     * changes to the caller's list do not reach the grid, and a null list leaves the grid empty.
     */
    private final List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList = new ArrayList<>();
    /**
     * Starts empty, so no cell is selected until setCurrentClassifyId is called.
     */
    private String currentClassifyId = "";

    public SupClassifyAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the sub-categories shown.
     */
    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list) {
        modelList.clear();
        if (list != null) {
            modelList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A linear scan with equals on the argument. classifyId must be non-null because equals is
     * called on it, while an item with a null id simply never matches.
     */
    public boolean isContainsClassifyId(String classifyId) {
        for (ClassifyInfo.GameClassifyListBean.SubClassifyListBean item : modelList) {
            if (classifyId.equals(item.getGame_classify_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Highlights the sub-category with this id; an id not in the grid ("0") highlights none.
     */
    public void setCurrentClassifyId(String classifyId) {
        this.currentClassifyId = classifyId;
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
        ClassifyInfo.GameClassifyListBean.SubClassifyListBean item = modelList.get(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.classify_name_text);
        nameText.setText(item.getGame_classify_name());
        // The item's id is null-checked before equals, so an item without an id is never selected,
        // whatever the current id is.
        boolean selected = item.getGame_classify_id() != null && item.getGame_classify_id().equals(currentClassifyId);
        nameText.setSelected(selected);
        nameText.setTextColor(mContext.getResources().getColor(selected ? R.color.color_5 : R.color.color_66));
        return convertView;
    }
}
