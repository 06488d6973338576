/*
 * Feeds a list view with news rows held in modelList: addAllData replaces the rows, addData
 * appends, and each mutator ends with notifyDataSetChanged so the view re-reads the list. getView
 * binds title, formatted date and thumbnail, and wires the row's look area to open
 * NewsDetailActivity for that item.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ActNewsAdapter extends BaseAdapter {
    /**
     * Row data in display order; positions given to getView, getItem and removeItem index straight
     * into it.
     */
    private List<NewsInfo.TopNewsListBean> modelList = new ArrayList<>();

    public ActNewsAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<NewsInfo.TopNewsListBean> datas) {
        clearData();
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<NewsInfo.TopNewsListBean> datas) {
        modelList.addAll(datas);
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
    public Object getItem(int arg0) {
        return modelList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Ids are just positions, so an item's id changes after an earlier row is removed.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view;
        // A new row inflates the layout and caches its child views in the tag; a recycled row
        // reuses that tag, so every field below must be set on each call or the old row's content
        // stays.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_act_news, null);
            holder.findViews(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        NewsInfo.TopNewsListBean data =  modelList.get(position);
        holder.news_title.setText(data.getNews_title());
        // news_date holds seconds as a string; Long.decode parses it and multiplying by 1000 gives
        // milliseconds, e.g. "1600000000" becomes 1600000000000. A non-numeric value makes
        // Long.decode throw NumberFormatException.
        holder.news_time.setText(TimeUtil.formatData(TimeUtil.dateFormat,Long.decode(data.getNews_date())* 1000L));
        ImageLoaderUtils.displayCorners(mContext,holder.news_icon,data.getNew_image().getThumb(),R.mipmap.game_icon);

        // The listener is replaced on every bind so a recycled row opens the news item it now
        // shows, not the one it showed before.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NewsDetailActivity.startAction(mContext,data.getNews_id(),data.getNews_title(),"",false,false);
            }
        });

        return view;
    }

    @Override
    public void removeItem(int index) {
        super.removeItem(index);
        // index must be in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException.
        modelList.remove(index);
        notifyDataSetChanged();
    }

    class Holder {
        private ImageView news_icon;
        private TextView news_title;
        private TextView news_time;
        private LinearLayout news_look;

        void findViews(View view) {
            news_icon = view.findViewById(R.id.news_icon);
            news_title = view.findViewById(R.id.news_title);
            news_time = view.findViewById(R.id.news_time);
            news_look = view.findViewById(R.id.news_look);
        }
    }
}
