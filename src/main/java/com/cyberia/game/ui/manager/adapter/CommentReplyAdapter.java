/*
 * Fills a list widget with reply rows. addData appends pages to a list the adapter owns. getView
 * inflates or recycles a row through Holder and fills it from the reply at that position.
 * clearData empties that list and then lets the base class clear its own state. The reply button
 * hands the callback a position, not the reply, so the receiver reads the reply through getItem
 * while the list still matches.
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
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.interfaces.ReplyCallBack;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies under a game review: author, level badges, time, text ("回复 name content" when the
 * reply answers another reply) and device. The reply action reports the row's position through
 * the {@link ReplyCallBack}.
 */
public class CommentReplyAdapter extends BaseAdapter {

    /**
     * The adapter owns this list; addAll copies the element references, so the caller can change
     * its own list later without changing the rows.
     */
    private final List<ReplyDetailBean> replies = new ArrayList<>();
    private ReplyCallBack replyCallBack;

    public CommentReplyAdapter(Context context) {
        super(context);
    }

    public void setReplyCallBack(ReplyCallBack replyCallBack) {
        this.replyCallBack = replyCallBack;
    }

    public void addData(List<ReplyDetailBean> list) {
        if (list != null) {
            replies.addAll(list);
        }
        // This runs even when the list is null, which only redraws the unchanged rows.
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // The rows live only in this adapter's list, so it is cleared here as well as whatever the
        // base class holds.
        replies.clear();
        super.clearData();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Rows are inflated once and then reused; the Holder kept in the view's tag saves the
        // findViewById lookups on every later bind.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_comment_reply, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ReplyDetailBean reply = replies.get(position);
        ImageLoaderUtils.displayRound(mContext, holder.logo, reply.getUser_icon(), R.mipmap.avatar_default);
        holder.name.setText(StringUtil.isEmpty(reply.getUser_nickname())
                ? mContext.getString(R.string.yywuming) : reply.getUser_nickname());
        DataUtil.setVipImageView(reply.getUser_level(), holder.vipIcon, holder.hgIcon);
        String time = "";
        try {
            // The stored time is multiplied by 1000, so it is read as seconds, e.g. "1600000000"
            // becomes 1600000000000 ms; a null or non-numeric value throws and the time text stays
            // empty.
            time = TimeUtil.getDateCompareNow(Long.parseLong(reply.getTime()) * 1000);
        } catch (Exception e) {
            // no or bad time: the row shows none
        }
        holder.time.setText(time);
        String content = reply.getContent() == null ? "" : reply.getContent();
        // The prefix is chosen by a non-empty reply_user_id, not by the nickname, so a reply with
        // a target id but no nickname still gets the prefix followed by an empty name and a space.
        if (!StringUtil.isEmpty(reply.getReply_user_id())) {
            String target = reply.getReply_nickname() == null ? "" : reply.getReply_nickname();
            content = mContext.getString(R.string.yyreplyk) + target + " " + content;
        }
        holder.content.setText(content);
        holder.device.setText(reply.getDevice_name() == null ? "" : reply.getDevice_name());
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row always reports its current position; replyCallBack is read
        // at click time, so it may be set after the rows are shown.
        holder.replyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyCallBack != null) {
                    replyCallBack.getCallBack(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter, only to the row's child views.
     */
    private static class Holder {
        final ImageView logo;
        final TextView name;
        final ImageView vipIcon;
        final ImageView hgIcon;
        final TextView time;
        final TextView content;
        final TextView device;
        final TextView replyBtn;

        Holder(View view) {
            logo = view.findViewById(R.id.reply_item_logo);
            name = view.findViewById(R.id.reply_item_name);
            vipIcon = view.findViewById(R.id.reply_item_vip_icon);
            hgIcon = view.findViewById(R.id.reply_item_hg_icon);
            time = view.findViewById(R.id.reply_item_time);
            content = view.findViewById(R.id.reply_item_text);
            device = view.findViewById(R.id.reply_item_device);
            replyBtn = view.findViewById(R.id.reply_item_reply_btn);
        }
    }
}
