/*
 * Feeds an expandable list from two lists of FAQ categories. The group at position i shows the
 * text of groups[i], and its children are the questions in the items of children[i]. Both lists
 * are copied at construction, so later changes to the caller's lists do not show up. Every child
 * lookup goes through itemsOf, which turns a missing category or a null item list into an empty
 * list, so a group without questions simply has no children.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * FAQ of the customer-service screen: one group per FAQ category (its title), the category's
 * questions as children.
 */
public class DemoAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    /**
     * Copies of the caller's lists; never null, but they may differ in length.
     */
    private final List<KefuInfo.FaqBean> groups = new ArrayList<>();
    private final List<KefuInfo.FaqBean> children = new ArrayList<>();

    /**
     * @param groupList the FAQ categories shown as groups
     * @param childList the FAQ categories whose questions are the children of the group at the
     *                  same position (the screen passes the same list twice)
     */
    public DemoAdapter(Context context, List<KefuInfo.FaqBean> groupList, List<KefuInfo.FaqBean> childList) {
        this.inflater = LayoutInflater.from(context);
        if (groupList != null) {
            groups.addAll(groupList);
        }
        if (childList != null) {
            children.addAll(childList);
        }
    }

    /**
     * Returns the questions of the category at groupPosition in children. When children is shorter
     * than groups, for example 3 groups and 2 child categories, group 2 gets a new empty list
     * instead of an index error.
     */
    private List<KefuInfo.ItemsBean> itemsOf(int groupPosition) {
        if (groupPosition >= children.size() || children.get(groupPosition).getItems() == null) {
            return new ArrayList<>();
        }
        return children.get(groupPosition).getItems();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return itemsOf(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return itemsOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_faq_group, parent, false);
        }
        TextView title = convertView.findViewById(R.id.tv_faq_group);
        ImageView arrow = convertView.findViewById(R.id.iv_faq_arrow);
        title.setText(groups.get(groupPosition).getText());
        // The arrow turns 90 degrees while the group is open and back to 0 when it is closed. It
        // is set on every bind because convertView may come from a group in the other state.
        arrow.setRotation(isExpanded ? 90 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_faq_child, parent, false);
        }
        TextView question = convertView.findViewById(R.id.tv_faq_question);
        // The row shows only the question text (getQ) of the child item.
        question.setText(itemsOf(groupPosition).get(childPosition).getQ());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
