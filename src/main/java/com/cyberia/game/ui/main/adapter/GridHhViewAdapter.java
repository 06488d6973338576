/*
 * Binds a list of game entries, each showing icon, name and an optional tag taken from the game
 * description. Tapping an entry's news_look area opens GameDetailActivity with the game's id and
 * name. Data only grows through addData; this adapter has no clear or replace. The context is kept
 * in its own field and used for inflating, image loading and starting the detail screen.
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
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GridHhViewAdapter extends BaseAdapter {
    private Context context;
    private List<HomeListBean.ListBeanX.DiycategorylistBean> channel_info;


    public GridHhViewAdapter(Context context) {
        super(context);
        this.context = context;
        channel_info = new ArrayList<>();
    }

    public void addData(List<HomeListBean.ListBeanX.DiycategorylistBean> list) {
        // Appends to whatever is already shown, so calling it twice with the same list shows each
        // entry twice.
        channel_info.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channel_info.size();
    }

    @Override
    public Object getItem(int position) {
        return channel_info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and tagged with its ViewHolder once; a recycled row reuses the
        // stored holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_rmhh, null);
            viewHolder.initViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HomeListBean.ListBeanX.DiycategorylistBean bean = channel_info.get(position);
        ImageLoaderUtils.displayCorners(context, viewHolder.gameIcon, bean.getGame_image().getThumb(), R.mipmap.game_icon);
        viewHolder.tv_gamename.setText(bean.getGame_name());
        // split takes a regex, so '+' is escaped, and only the piece after the first '+' is used.
        // "RPG+Hot" gives ["RPG", "Hot"] and shows "Hot". "RPG+" gives just ["RPG"] because
        // trailing empty pieces are dropped, so the tag is hidden.
        String[] bys = bean.getGame_desc().split("\\+");
        if (bys.length > 1) {
            viewHolder.tv_bq.setText(bys[1]);
            viewHolder.tv_bq.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_bq, View.VISIBLE);
        } else {
            // The tag is hidden when there is no second piece and shown again in the other
            // branch.
            viewHolder.tv_bq.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_bq, View.GONE);
        }
        // The listener is replaced on each bind so a recycled row opens the game now bound to it.
        viewHolder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(context, bean.getGame_id(),bean.getGame_name());
            }
        });
        return convertView;
    }

    class ViewHolder {
        protected ImageView gameIcon;
        private LinearLayout news_look;
        private TextView tv_gamename;
        private TextView tv_bq;

        void initViews(View view) {
            gameIcon = (ImageView) view.findViewById(R.id.game_icon);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            news_look = view.findViewById(R.id.news_look);
            tv_bq = (TextView) view.findViewById(R.id.tv_bq);
        }

    }

}
