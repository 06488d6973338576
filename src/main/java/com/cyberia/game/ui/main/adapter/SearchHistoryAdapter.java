/*
 * Shows search history as plain text rows that reuse the classify item layout. Strings come from
 * addAllData, which replaces them, or addData, which appends. getView recycles rows through a
 * Holder in the view tag and writes each string into classify_name.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    private List<String> modelList = new ArrayList<>();
    private String currentClassifyId = "";

    public SearchHistoryAdapter(Context context) {
        super(context);
    }


    /**
     * Replaces the content: clearData empties the list and notifies, then the new strings are
     * added and the list is notified again.
     */
    public void addAllData(List<String> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<String> list) {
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
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_classify, null);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
       // Each element is shown exactly as stored, with no formatting.
       String classifyId = modelList.get(position);
        viewHolder.classify_name.setText(classifyId);

        return convertView;
    }

    class Holder {
        private TextView classify_name;

        void bindViews(View rootView) {
            classify_name = (TextView) rootView.findViewById(R.id.classify_name);
        }
    }

    /**
     * Because modelList holds Strings, remove(int) resolves to the index overload, not removal by
     * value; an out-of-range index throws.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void setCurrentClassifyId(String currentClassifyId) {
        this.currentClassifyId = currentClassifyId;
        notifyDataSetChanged();
    }
}
