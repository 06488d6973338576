/*
 * Lists top news entries, each with a date, a rounded banner image and a tappable area that opens
 * the article. Data enters modelList through addAllData, which replaces it, or addData, which
 * appends, and modelList drives the count, item lookup and getView. Rows are recycled through a
 * Holder stored in the view tag. Every bind installs a click listener tied to the current row's
 * bean.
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

public class RecommendNewsAdapter extends BaseAdapter {

    private List<NewsInfo.TopNewsListBean> modelList = new ArrayList<>();

    public RecommendNewsAdapter(Context context){
        super(context);
    }


    public void addAllData(List<NewsInfo.TopNewsListBean> list){
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<NewsInfo.TopNewsListBean> list){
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
        Holder viewHolder = null;
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recommend_news, null);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        final NewsInfo.TopNewsListBean bean = modelList.get(position);
        // getNews_date holds seconds in a string, converted here to milliseconds, so "60" becomes
        // 60000. There is no try block here, so an unparsable date throws out of getView.
        viewHolder.news_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(bean.getNews_date()) * 1000));

        // banner_photo is the image shown when the thumbnail cannot be loaded.
        ImageLoaderUtils.displayCorners(mContext, viewHolder.news_icon, bean.getNew_image().getThumb(), R.mipmap.banner_photo);
                    // A new listener replaces the previous one on every bind, and the bean is
                    // captured as a final local, so a recycled row opens the entry it now shows.
                    viewHolder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    NewsDetailActivity.startAction(mContext, bean.getNews_id(), bean.getNews_title(), "", false, false);
                }
            });

        return convertView;
    }

    /**
     * The row has no title view; the title is only passed on to the detail screen.
     */
    class Holder {
        private TextView news_time;
        private ImageView news_icon;
        private LinearLayout news_look;

        void bindViews(View rootView) {
            news_icon = (ImageView) rootView.findViewById(R.id.news_icon);
            news_time = (TextView) rootView.findViewById(R.id.news_time);
            news_look = (LinearLayout) rootView.findViewById(R.id.news_look);

        }

    }

    /**
     * Removes from the base class first, then from modelList; an out-of-range index throws.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }
}
