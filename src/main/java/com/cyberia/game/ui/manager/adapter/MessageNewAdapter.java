/*
 * Lists messages in a ListView, with a title, content and a formatted time on each row, and grey
 * text for messages marked as read. The adapter keeps its own list beside BaseAdapter. Besides
 * position-based removal, callers can remove a message or mark it as read by its message id, and
 * either way every visible row is refreshed.
 */
package com.cyberia.game.ui.manager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageNewAdapter extends BaseAdapter {

    private List<MessageInfo.MessageListBean> modelList;

    private String currentMessageId = "";

    public MessageNewAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    public void addAllData(List<MessageInfo.MessageListBean> gameList) {
        clearData();
        modelList.addAll(gameList);
        notifyDataSetChanged();
    }

    public void addData(List<MessageInfo.MessageListBean> gameList) {
        modelList.addAll(gameList);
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder;

        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_message_new, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final MessageInfo.MessageListBean itemModel = modelList.get(position);

        // A read_tag of "1" gives all three texts color_4. Any other value, including null, uses
        // the unread colours, so a reused row is always recoloured.
        if ("1".equals(itemModel.getRead_tag())) {
            holder.message_title.setTextColor(mContext.getResources().getColor(R.color.color_4));
            holder.message_content.setTextColor(mContext.getResources().getColor(R.color.color_4));
            holder.message_time.setTextColor(mContext.getResources().getColor(R.color.color_4));
        } else {
            holder.message_title.setTextColor(mContext.getResources().getColor(R.color.color_3));
            holder.message_content.setTextColor(mContext.getResources().getColor(R.color.color_8));
            holder.message_time.setTextColor(mContext.getResources().getColor(R.color.color_8));
        }
        holder.message_title.setText(itemModel.getTitle());
        holder.message_content.setText(itemModel.getContent());
        // message_time is read as seconds and multiplied by 1000 for milliseconds, so "60" becomes
        // 60000. Long.decode also accepts a hex form like "0x3C", and throws for null or
        // non-numeric text.
        String date = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(itemModel.getMessage_time()) * 1000);
        holder.message_time.setText(date);
        return convertView;
    }

    @Override
    public void removeItem(int p) {
        // p must be a valid index for both BaseAdapter and modelList.
        super.removeItem(p);
        modelList.remove(p);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first message whose id matches. messageId must be non-null, because equals
     * is called on it. When nothing matches, the list is unchanged but the adapter still notifies.
     */
    public void removeItemById(String messageId) {

        for (int i = 0; i < modelList.size(); i++) {
            if (messageId.equals(modelList.get(i).getMessage_id())) {
                modelList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the first matching message as read by setting its read_tag to "1", so the next getView
     * draws it in the read colours. messageId must be non-null.
     */
    public void setCurrentMessageId(String messageId) {
        for (int i = 0; i < modelList.size(); i++) {
            if (messageId.equals(modelList.get(i).getMessage_id())) {
                modelList.get(i).setRead_tag("1");
                break;
            }
        }
        notifyDataSetChanged();
    }


    class Holder {
        private TextView message_time, message_content, message_title;

        void bindViews(View thisView) {
            message_time = thisView.findViewById(R.id.message_time);
            message_title = thisView.findViewById(R.id.message_title);
            message_content = thisView.findViewById(R.id.message_content);
        }
    }


}
