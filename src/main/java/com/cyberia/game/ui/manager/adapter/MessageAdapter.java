/*
 * Lists messages in a ListView through the shared BaseAdapter, with an icon, a title and a time on
 * each row. The adapter keeps its own ExceptionModel list, and clearData and removeItem update
 * both BaseAdapter's state and that list before notifying.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ExceptionModel;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private List<ExceptionModel> modelList;

    private int currentZanPosition = -1;

    public MessageAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /**
     * Replaces the contents: clearData empties both lists, then the new items are appended.
     */
    public void addAllData(List<ExceptionModel> gameList) {
        clearData();
        modelList.addAll(gameList);
        notifyDataSetChanged();
    }

    public void addData(List<ExceptionModel> gameList) {
        modelList.addAll(gameList);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // super.clearData runs first so BaseAdapter's own state is reset together with modelList.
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

    @Override public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder;

        // Reuses the row view and its Holder when the ListView supplies one, so findViewById runs
        // only for newly inflated rows.
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent means the layout parameters declared on the layout's
            // root are not applied.
            convertView = layoutInflater.inflate(R.layout.item_message, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final ExceptionModel itemModel = modelList.get(position);

        // The default icon is shown when the URL is empty, so a recycled row does not keep the
        // previous row's icon.
        if (!StringUtil.isEmpty(itemModel.getGameUrl())) {
            ImageLoaderUtils.displayCorners(mContext, holder.app_icon, itemModel.getGameUrl(), R.mipmap.game_icon);
        } else {
            holder.app_icon.setImageResource(R.mipmap.game_icon);
        }
        holder.message_content.setText(itemModel.getTitle());
        holder.message_time.setText(itemModel.getTime());
        return convertView;
    }

    @Override
    public void removeItem(int p) {
        // p must be a valid index in modelList, or List.remove throws IndexOutOfBoundsException.
        super.removeItem(p);
        modelList.remove(p);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView message_time, message_content;
        private ImageView app_icon;

        void bindViews(View thisView) {
            message_time = thisView.findViewById(R.id.message_time);
            message_content = thisView.findViewById(R.id.message_content);
            app_icon = thisView.findViewById(R.id.app_icon);
        }
    }


}
