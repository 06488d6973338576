/*
 * Backs a list view of news entries. addAllData replaces the NewsInfo.TopNewsListBean items and
 * addData appends them. getView binds each entry's title, content and formatted date into an
 * item_news row, which is recycled through a Holder kept in the view tag. clearData and removeItem
 * run the BaseAdapter version first, then change the local list and notify. Tapping a row's
 * news_look area opens NewsDetailActivity for that entry.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {

    /**
     * Adapter-owned list. Incoming lists are copied in with addAll, so later changes to the
     * caller's list do not reach the view.
     */
    private List<NewsInfo.TopNewsListBean> modelList = new ArrayList<>();

    public NewsAdapter(Context mContext) {
        super(mContext);
    }



    public void addAllData(List<NewsInfo.TopNewsListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }
    public void addData(List<NewsInfo.TopNewsListBean> list) {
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
        Holder holder = null;
        // Only a new row is inflated and searched for child views. A recycled row brings its
        // Holder back through getTag.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_news, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        NewsInfo.TopNewsListBean model = modelList.get(position);
        holder.news_title.setText(model.getNews_title());
        holder.news_content.setText(model.getNew_content());
        // news_date is a string of seconds. Long.decode parses it and *1000 turns it into
        // milliseconds, so "60" becomes 60000. A null or non-numeric value throws out of getView.
        holder.news_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(model.getNews_date())*1000));
        // The listener is set again on every bind, so a recycled row opens the entry it now shows.
        // model is captured at bind time.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NewsDetailActivity.startAction(mContext,model.getNews_id(),model.getNews_title(),"",false,false);
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // The index must lie within 0..size-1, or ArrayList.remove throws
        // IndexOutOfBoundsException.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView news_title,news_content,news_time;
        private LinearLayout news_look;


        void bindViews(View convertView) {
            news_title = (TextView) convertView.findViewById(R.id.news_title);
            news_content = (TextView) convertView.findViewById(R.id.news_content);
            news_time = (TextView) convertView.findViewById(R.id.news_time);
            news_look = (LinearLayout) convertView.findViewById(R.id.news_look);
        }
    }
}
