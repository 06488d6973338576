/*
 * Lists the questions of a FAQ group passed in the Intent and lets each row's answer be opened or
 * closed by tapping it. startAction puts the FaqBean in the extras, and initView reads it back to
 * set the title and fill IssueAdapter. Item clicks call toggle, and getView reads toggle's set of
 * expanded positions whenever it draws a row.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The questions of one FAQ group with their answers; tapping a question shows or hides its answer.
 */
public class IssueslistActivity extends BaseActivity {

    /**
     * Key shared by startAction and initView; the bean travels as a Serializable extra.
     */
    private static final String EXTRA_FAQ = "faq";

    public static void startAction(Context context, KefuInfo.FaqBean faq) {
        Intent intent = new Intent(context, IssueslistActivity.class);
        intent.putExtra(EXTRA_FAQ, faq);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs the new-task flag, or the platform refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_issues_list;
    }

    @Override
    public void initView() {
        // Null when the screen is started without the extra; then the title is empty and the list
        // stays empty.
        KefuInfo.FaqBean faq = (KefuInfo.FaqBean) getIntent().getSerializableExtra(EXTRA_FAQ);
        showTitle(faq == null || faq.getText() == null ? "" : faq.getText(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Declared final so the click listener below can call toggle on it.
        final IssueAdapter adapter = new IssueAdapter(mContext);
        if (faq != null && faq.getItems() != null) {
            adapter.setItems(faq.getItems());
        }
        ListView listView = findViewById(R.id.lv_issues);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.toggle(position);
            }
        });
    }

    private static class IssueAdapter extends BaseAdapter {
        private final List<KefuInfo.ItemsBean> items = new ArrayList<>();
        /**
         * Positions whose answer is shown. They index into items, so setItems clears them along
         * with the old list.
         */
        private final Set<Integer> expanded = new HashSet<>();

        IssueAdapter(Context context) {
            super(context);
        }

        void setItems(List<KefuInfo.ItemsBean> list) {
            // The adapter keeps its own copy, so later changes to the passed list do not show
            // until setItems is called again.
            items.clear();
            items.addAll(list);
            expanded.clear();
            notifyDataSetChanged();
        }

        void toggle(int position) {
            // Set.remove takes an Object, so the int is boxed and matched as a value, not used as
            // an index. Example: tapping row 2 adds 2 to the set, and tapping it again removes it.
            if (!expanded.remove(position)) {
                expanded.add(position);
            }
            // Redraws every row; getView reapplies each row's visibility from the set.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id of their own, so the position serves as one.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row keeps its old texts and visibility, so all three are set again
                // below for every position.
                convertView = layoutInflater.inflate(R.layout.item_issue, parent, false);
            }
            TextView question = convertView.findViewById(R.id.tv_issue_q);
            TextView answer = convertView.findViewById(R.id.tv_issue_a);
            KefuInfo.ItemsBean item = items.get(position);
            question.setText(item.getQ());
            answer.setText(item.getA());
            // A row with no answer stays closed even when its position is expanded.
            answer.setVisibility(expanded.contains(position) && item.getA() != null ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
