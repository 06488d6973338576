/*
 * Shows the name of each ExceptGames entry in a ListView-style adapter, with one item_xzgame row
 * per entry. clearData and removeItem call the superclass first, then change this adapter's own
 * list and notify. Rows reuse convertView with a Holder stored in its tag, so findViewById runs
 * only once per inflated view.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.VouchersInfo;

import java.util.ArrayList;
import java.util.List;

public class XzgameAdapter extends BaseAdapter {
    /**
     * Created at declaration so the constructor can copy the given list into it at once.
     */
    private List<VouchersInfo.VouchersList.ExceptGames> modelList = new ArrayList<>();

    public XzgameAdapter(Context context, List<VouchersInfo.VouchersList.ExceptGames> list) {
        super(context);
        modelList.addAll(list);
    }

    public void addAllData(List<VouchersInfo.VouchersList.ExceptGames> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<VouchersInfo.VouchersList.ExceptGames> list) {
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

    class Holder {
        private TextView classify_name;

        void bindViews(View view) {
            classify_name = view.findViewById(R.id.classify_name);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null parent, so layout params from the XML root are not applied to
            // the row.
            convertView = layoutInflater.inflate(R.layout.item_xzgame, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final VouchersInfo.VouchersList.ExceptGames itemModel = modelList.get(position);
        holder.classify_name.setText(itemModel.getName());
        return convertView;
    }

    /**
     * The position must be valid for modelList, or List.remove throws after the superclass removal
     * has already run.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }
}
