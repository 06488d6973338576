/*
 * Shows a list of games, each with the label as a title, the game name underneath and a rounded
 * thumbnail. Tapping the look area opens the game detail screen with an extra argument of "1".
 * Data is only appended or cleared, and every change triggers a full rebind.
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
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewGameBookingAdapter extends RecyclerView.Adapter<NewGameBookingAdapter.TypeHolder> {


    private List<GameInfo.GameListBean> modelList;
    private Context context;

    public NewGameBookingAdapter(Context context) {
        this.context = context;
        modelList = new ArrayList<>();
    }

    /**
     * Unlike clearData, this appends without clearing first, so it behaves exactly like addData.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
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
    public void onBindViewHolder(final TypeHolder holder, int position) {
        final GameInfo.GameListBean item = modelList.get(position);

        // The label goes into the title view and the game name into the view named for time.
        holder.news_title.setText(item.getLabel());
        holder.news_time.setText(item.getGame_name());

        // getGame_image() is dereferenced directly, so every entry needs a non-null image object.
        ImageLoaderUtils.displayCorners(context, holder.news_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);

        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(context, item.getGame_id(), item.getGame_name(), "1");
            }
        });
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_newgame, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the four views once per inflated row so onBindViewHolder can reuse them.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {

        private ImageView  news_icon;
        private TextView news_title, news_time;
        private LinearLayout news_look;
        public TypeHolder(View itemView) {
            super(itemView);

            news_icon = itemView.findViewById(R.id.news_icon);
            news_title = itemView.findViewById(R.id.news_title);
            news_time = itemView.findViewById(R.id.news_time);
            news_look = itemView.findViewById(R.id.news_look);
        }

    }


}
