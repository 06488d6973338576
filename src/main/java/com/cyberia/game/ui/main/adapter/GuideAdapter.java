/*
 * Shows a numbered list of guide entries whose content expands or collapses when the entry is
 * tapped. The expanded state lives in expandedBeans, keyed by bean identity, and getView reads it
 * on each bind to set the content visibility and the arrow icon. Because of that, expansion
 * survives scrolling and row reuse. A tap toggles the bean's membership, updates the tapped row at
 * once and then asks for a full redraw.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GuideInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class GuideAdapter extends BaseAdapter {

    private List<GuideInfo.GuideListBean> modelList = new ArrayList<>();
    /**
     * An identity-based set: two beans that are equal by equals still expand separately, and a
     * bean reads as expanded only while that same object is in modelList. clearData and removeItem
     * leave this set untouched.
     */
    private final Set<GuideInfo.GuideListBean> expandedBeans =
            Collections.newSetFromMap(new IdentityHashMap<GuideInfo.GuideListBean, Boolean>());

    public GuideAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<GuideInfo.GuideListBean> data) {
        // Replaces the rows: this list and the base class's data are cleared before the new
        // entries are added.
        clearData();
        modelList.addAll(data);
        this.notifyDataSetChanged();
    }

    public void addData(List<GuideInfo.GuideListBean> data) {
        modelList.addAll(data);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_guide, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final GuideInfo.GuideListBean bean = modelList.get(position);
        // Numbers are 1-based from the position, so the first row shows "1"; the empty-string
        // prefix turns the int into text.
        holder.index_text.setText("" + (position + 1));
        holder.guide_name.setText(bean.getGuide_title());
        holder.guide_content.setText(bean.getGuide_content());
        // Visibility and arrow are set from the stored state on every bind, since a recycled row
        // may still show another bean's expanded content.
        final boolean expanded = expandedBeans.contains(bean);
        holder.guide_content.setVisibility(expanded ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(holder.guide_content, expanded ? View.VISIBLE : View.GONE);
        holder.arrow_icon.setImageResource(expanded ? R.mipmap.bottom_icon : R.mipmap.right_cion);
        // The listener captures bean and holder and is replaced on every bind, so it always
        // toggles the bean currently shown in this row.
        holder.content_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!expandedBeans.contains(bean)) {
                    expandedBeans.add(bean);
                    holder.guide_content.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.guide_content, View.VISIBLE);
                    holder.arrow_icon.setImageResource(R.mipmap.bottom_icon);
                } else {
                    expandedBeans.remove(bean);
                    holder.guide_content.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.guide_content, View.GONE);
                    holder.arrow_icon.setImageResource(R.mipmap.right_cion);
                }
                // The expanded state is kept per bean in expandedBeans, and getView restores
                // visibility and arrow from it on every rebind.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }


    class Holder {
        private TextView guide_name, guide_content, index_text;
        private LinearLayout content_parent;
        private ImageView arrow_icon;

        void initViews(View view) {
            content_parent = view.findViewById(R.id.content_parent);
            index_text = view.findViewById(R.id.index_text);
            guide_name = view.findViewById(R.id.guide_name);
            arrow_icon = view.findViewById(R.id.arrow_icon);
            guide_content = view.findViewById(R.id.guide_content);
        }
    }

}
