/*
 * Shows a flat list of game categories, each drawn as a single text label. The row whose id
 * matches currentClassifyId gets the yellow background and color_5 text, and every other row gets
 * the gray background and color_8. The selection is set from outside through setCurrentClassifyId,
 * which rebinds the rows, because this adapter registers no click handling of its own.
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

public class ClassifyAdapter extends BaseAdapter {

    /**
     * Id of the highlighted category, compared with each row's id in getView.
     */
    private String currentClassifyId = "";
    private List<ClassifyInfo.GameClassifyListBean> modelList = new ArrayList<>();

    public ClassifyAdapter(Context c) {
        super(c);
    }

    public void addAllData(List<ClassifyInfo.GameClassifyListBean> items) {
        clearData();
        modelList.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<ClassifyInfo.GameClassifyListBean> items) {
        modelList.addAll(items);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_classify, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ClassifyInfo.GameClassifyListBean classifyInfo = modelList.get(position);
        holder.classify_name.setText(classifyInfo.getGame_classify_name());
        // Both branches set the text color and the background, so a recycled row never keeps the
        // previous row's highlight. A null id on the bean makes equals throw.
        if (classifyInfo.getGame_classify_id().equals(currentClassifyId)) {
            holder.classify_name.setTextColor(mContext.getResources().getColor(R.color.color_5));
            holder.classify_name.setBackgroundResource(R.mipmap.classify_yellow);
        }else {
            holder.classify_name.setTextColor(mContext.getResources().getColor(R.color.color_8));
            holder.classify_name.setBackgroundResource(R.mipmap.classify_gray);
        }

        return convertView;
    }

    /**
     * Always replaces the selection. Unlike ClassifyGameAdapter.setCurrentClassifyId, passing the
     * current id again leaves it selected.
     */
    public void setCurrentClassifyId(String classifyId){
        currentClassifyId = classifyId;
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView classify_name;

        void initViews(View parent) {
            classify_name = (TextView) parent.findViewById(R.id.classify_name);
        }
    }
}
