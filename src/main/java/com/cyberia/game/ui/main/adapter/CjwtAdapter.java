/*
 * Feeds a list of FAQ groups into an AdapterView, one row per group. Each row shows a category
 * icon, the group title and all of the group's question texts joined into one block. Rows are
 * recycled through a Holder kept in the view tag. Tapping the question block opens
 * IssueslistActivity for that group. Tapping the row header hides or shows the block, and the
 * hidden groups are recorded in collapsedBeans, which all rows share, so getView rebuilds each
 * row's state from that set on every bind.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.activity.IssueslistActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class CjwtAdapter extends BaseAdapter {

    private List<KefuInfo.FaqBean> modelList = new ArrayList<>();
    /**
     * Membership is by object reference, not equals. Two groups with equal content therefore
     * collapse separately, and a group that arrives again as a new object through addAllData or
     * addData starts expanded.
     */
    private final Set<KefuInfo.FaqBean> collapsedBeans =
            Collections.newSetFromMap(new IdentityHashMap<KefuInfo.FaqBean, Boolean>());

    public CjwtAdapter(Context c) {
        super(c);
    }

    /**
     * Replaces the contents: clearData empties both the base class data and this list before the
     * new items are appended.
     */
    public void addAllData(List<KefuInfo.FaqBean> items) {
        clearData();
        modelList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so an item that is already present is kept twice.
     */
    public void addData(List<KefuInfo.FaqBean> items) {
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

    /**
     * The id is simply the position, so an item's id shifts when an earlier item is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_cjwt, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        KefuInfo.FaqBean faq = modelList.get(position);

        // Pick the category icon by the FAQ group's title
        int index = -1;
        switch (faq.getText()) {
            case "平台问题":
                index = 0;
                break;
            case "游戏问题":
                index = 1;
                break;
            case "交易问题":
                index = 2;
                break;
            case "货币问题":
                index = 3;
                break;
            case "会员问题":
                index = 4;
                break;
            default:
                break;
        }
        // A title outside the five known ones leaves index at -1, so no background is set on this
        // bind.
        switch (index) {
            case 0:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.ptwt_icon));
                break;
            case 1:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.gamewt_icon));
                break;
            case 2:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.jywt_icon));
                break;
            case 3:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.hbwt_icon));
                break;
            case 4:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.hywt_icon));
                break;
            default:
                break;
        }

        holder.guide_name.setText(faq.getText());
        // Each question is followed by a blank line, so questions A and B give "A\n\nB\n\n". When
        // the item list is null or empty, setText is skipped and the view keeps whatever text it
        // already had.
        StringBuffer sb = new StringBuffer();
        if (faq.getItems() != null && faq.getItems().size() > 0) {
            int size = faq.getItems().size();
            for (int i = 0; i < size; i++) {
                sb.append(faq.getItems().get(i).getQ() + "\n\n");
            }
            holder.guide_content.setText(sb.toString());
        }

        // The listener is set again on every bind so that it refers to the group at this position
        // rather than the group the recycled view showed before.
        holder.guide_content.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                IssueslistActivity.startAction(mContext, faq);
            }
        });

        // The collapsed state is kept per group in collapsedBeans, and each bind restores the
        // visibility from it, so it does not follow the view when it is reused.
        final boolean collapsed = collapsedBeans.contains(faq);
        holder.guide_content.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.guide_content, collapsed ? View.GONE : View.VISIBLE);
        // The toggle flips this group's membership in collapsedBeans and the holder's visibility
        // together. notifyDataSetChanged then rebinds every visible row from the set, so the set
        // and the views stay in step.
        holder.content_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (collapsedBeans.contains(faq)) {
                    collapsedBeans.remove(faq);
                    holder.guide_content.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.guide_content, View.VISIBLE);
                } else {
                    collapsedBeans.add(faq);
                    holder.guide_content.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.guide_content, View.GONE);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class Holder {
        private LinearLayout content_parent;
        private TextView index_text;
        private TextView guide_name;
        private ImageView arrow_icon;
        private TextView guide_content;

        void initViews(View parent) {
            content_parent = (LinearLayout) parent.findViewById(R.id.content_parent);
            index_text = (TextView) parent.findViewById(R.id.index_text);
            guide_name = (TextView) parent.findViewById(R.id.guide_name);
            arrow_icon = parent.findViewById(R.id.arrow_icon);
            guide_content = (TextView) parent.findViewById(R.id.guide_content);
        }
    }
}
