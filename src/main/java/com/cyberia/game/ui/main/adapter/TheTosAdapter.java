/*
 * Binds project games from HomeListBean into a RecyclerView, reusing the item_thetop row layout.
 * addAllData and addData both append and clearData empties the list; each change refreshes the
 * whole list through notifyDataSetChanged. Each row shows the thumbnail, name and classify type as
 * received. A click on news_look opens GameDetailActivity for that game and sends no analytics
 * event.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TheTosAdapter extends RecyclerView.Adapter<TheTosAdapter.TypeHolder> {

    private Context context;

    public TheTosAdapter(Context context) {
        this.context = context;
    }

    private List<HomeListBean.ListBeanX.ProjectGameslistBean> modelList = new ArrayList<>();

    public void addAllData(List<HomeListBean.ListBeanX.ProjectGameslistBean> result) {
        modelList.addAll(result);
        notifyDataSetChanged();
    }

    public void addData(List<HomeListBean.ListBeanX.ProjectGameslistBean> result) {
        modelList.addAll(result);
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses this id only when stable ids are enabled; here it simply equals the
        // position.
        return position;
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        final HomeListBean.ListBeanX.ProjectGameslistBean game = modelList.get(position);
        ImageLoaderUtils.displayCorners(context, holder.game_icon, game.getGame_image().getThumb(), R.mipmap.game_icon);
        holder.tv_gamename.setText(game.getGame_name());
        // Unlike TheTopAdapter, the classify text is shown untouched, with no trimming or dot
        // separators.
        holder.tv_gametype.setText(game.getGame_classify_type());
        // A new listener is set on each bind and replaces the one from the holder's previous row,
        // so a click opens the game that is bound now.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(context, game.getGame_id(), game.getGame_name());
            }
        });
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout parameters resolve against
        // the RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_thetop, parent, false);
        return new TypeHolder(view);
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView tv_gamename;
        private TextView tv_gametype;
        private ImageView game_icon;
        private LinearLayout news_look;

        public TypeHolder(View view) {
            super(view);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_gametype = (TextView) view.findViewById(R.id.tv_gametype);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            news_look = (LinearLayout) view.findViewById(R.id.news_look);
        }
    }
}
