/*
 * RecyclerView adapter for a list of game entries that uses the same item_rmhh row as the grid
 * adapter: icon, name in normal style, an optional tag from the description, and a tap target that
 * opens GameDetailActivity. onCreateViewHolder inflates a row and TypeHolder looks up its views
 * once. onBindViewHolder fills them for the bean at each position. Both add methods append and
 * redraw everything, and only clearData empties the list.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HandPickAdapter extends RecyclerView.Adapter<HandPickAdapter.TypeHolder> {

    private List<GameInfo.GameCateBean.GameListBean> modelList = new ArrayList<>();
    private Context context;


    public HandPickAdapter(Context context) {
        this.context = context;
    }

    public void addAllData(List<GameInfo.GameCateBean.GameListBean> data) {
        // Appends rather than replaces; call clearData first to show only the new data.
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameCateBean.GameListBean> data, String isReminder) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        final GameInfo.GameCateBean.GameListBean bean = modelList.get(position);
        ImageLoaderUtils.displayCorners(context, holder.gameIcon, bean.getGame_image().getThumb(), R.mipmap.game_icon);
        holder.tv_gamename.setText(bean.getGame_name());
        // The typeface is set on every bind so the name always shows in the normal style, whatever
        // the layout declares.
        holder.tv_gamename.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // The tag is the part after the first '+'; with no '+' the tag view is hidden, and it is
        // shown again when a later bind of that holder has a tag.
        String[] bys = bean.getGame_desc().split("\\+");
        if (bys.length > 1) {
            holder.tv_bq.setText(bys[1]);
            holder.tv_bq.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_bq, View.VISIBLE);
        } else {
            holder.tv_bq.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_bq, View.GONE);
        }
        // A new listener per bind, so a recycled holder opens the game now at its position.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(context, bean.getGame_id(),bean.getGame_name());
            }
        });

    }


    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with the parent but attachToRoot false, so it takes its layout
        // params from the RecyclerView and the RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rmhh, parent, false);

        return new TypeHolder(view);
    }


    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes when it moves.
        return position;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {

        protected ImageView gameIcon;
        private LinearLayout news_look;
        private TextView tv_gamename;
        private TextView tv_bq;
        public TypeHolder(View view) {
            super(view);
            gameIcon = (ImageView) view.findViewById(R.id.game_icon);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            news_look = view.findViewById(R.id.news_look);
            tv_bq = (TextView) view.findViewById(R.id.tv_bq);
        }

    }

}
