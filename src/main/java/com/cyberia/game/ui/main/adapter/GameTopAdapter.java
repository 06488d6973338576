/*
 * Keeps the categories in modelList and a parallel list of flags, one per category, marking the
 * single selected one. addData seeds the flags from an id, and each tap rewrites them so that only
 * the tapped index is true. The listener gets a copy of the flags and finds the chosen category by
 * index in the same order. clearData empties both lists together so they stay the same length.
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
 * Single-choice grid of categories for the filter sheets. A tap selects that cell and hands the
 * listener one flag per cell, true only at the selected position.
 */
public class GameTopAdapter extends BaseAdapter {

    /**
     * Told after every tap with the selection flags, index for index with the data.
     */
    public interface setOnItemClickListener {
        void onItemClick(List<Boolean> list);
    }

    private final List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList = new ArrayList<>();
    private final List<Boolean> selectedList = new ArrayList<>();
    /**
     * May be null; taps still update the selection without it.
     */
    private setOnItemClickListener onItemClickListener;

    public GameTopAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Adds categories; the one whose id equals selectedId starts out selected.
     */
    public void addData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list, String selectedId) {
        // Appends to earlier data, then rebuilds the flags for the whole list. An earlier tap is
        // therefore lost, and the flags reflect only the id passed this time.
        modelList.addAll(list);
        selectedList.clear();
        for (ClassifyInfo.GameClassifyListBean.SubClassifyListBean item : modelList) {
            // Example: ids "3", "7", "9" with selectedId "7" give false, true, false; a null
            // selectedId leaves all of them false.
            selectedList.add(selectedId != null && selectedId.equals(item.getGame_classify_id()));
        }
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        modelList.clear();
        selectedList.clear();
        super.clearData();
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
        TextView nameText;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_classify_name, parent, false);
        }
        nameText = (TextView) convertView.findViewById(R.id.classify_name_text);
        nameText.setText(modelList.get(position).getGame_classify_name());
        // Selected state and text color are reset on every bind, since convertView may come from a
        // cell in the other state.
        boolean selected = selectedList.get(position);
        nameText.setSelected(selected);
        nameText.setTextColor(mContext.getResources().getColor(selected ? R.color.color_5 : R.color.color_66));
        // A new listener on each bind captures this position, so a recycled view always reports
        // the index it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 4 cells and a tap on index 2, the flags become false, false, true, false.
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedList.set(i, i == position);
                }
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // A copy is handed out so the listener cannot change the adapter's own flags.
                    onItemClickListener.onItemClick(new ArrayList<>(selectedList));
                }
            }
        });
        return convertView;
    }
}
