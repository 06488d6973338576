/*
 * Lists video cards for games, each with a cover image, game icon, name and a type-and-size line,
 * from items kept in the adapter's own list. Items are appended by addAllData or addData, which
 * also records the title sent with analytics events, and clearData empties the list; each of these
 * redraws every row. Three tap targets each open the game's detail screen, and two of them first
 * send a "ClickTheGameInTheTopic" event through MobclickAgent. The holder saves its position on
 * bind, and onViewDetachedFromWindow uses it to remove that item's video URL from PreloadManager.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokViews;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToVideoAdapter extends RecyclerView.Adapter<ToVideoAdapter.TypeHolder> {
    private List<HomeListBean.ListBeanX.VideoListlistBean> modelList = new ArrayList<>();
    private Context context;
    /**
     * Null until addData sets it; sent with both click events under the key "tetle".
     */
    String title;
    public ToVideoAdapter(Context context) {
        this.context = context;
    }



    public void addAllData(List<HomeListBean.ListBeanX.VideoListlistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Records the title used by later click events, then appends the items and redraws every row.
     */
    public void addData(List<HomeListBean.ListBeanX.VideoListlistBean> list,int position,String title) {
        this.title = title;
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

    /**
     * Redraws every row, so each visible card binds again.
     */
    public void setPosition(int pos) {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int mPosition) {

        final HomeListBean.ListBeanX.VideoListlistBean item = modelList.get(mPosition);
        // game_image here and gama_size below are read without null checks, so every item must
        // carry both.
        ImageLoaderUtils.displayCorners(context, holder.game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);
        ImageLoaderUtils.displayCornersnos(context, holder.thumb, item.getVideo_img_url());

        holder.tv_gamename.setText(item.getGame_name());
        // e.g. type "RPG" and size "500M" show as "RPG · 500M".
        holder.tv_gametype.setText(item.getGame_classify_type() + " · " + item.getGama_size().getAndroid_size());


        // The game area opens the detail screen directly, without an analytics event.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                GameDetailActivity.startAction(context, item.getGame_id(), item.getGame_name());
            }
        });
        // The ll_quan area and the tv_dianji text send the same event with the same map and then
        // open the same detail screen.
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                final Map<String, Object> map = new HashMap<String, Object>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);

                map.put("game_species_type1", "1");
                map.put("game_classify_names", item.getGame_classify_type());
                map.put("gameName", item.getGame_name());
                map.put("tetle", title);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);


                GameDetailActivity.startAction(context, item.getGame_id(), item.getGame_name());
            }
        });

        holder.tv_dianji.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                final Map<String, Object> map = new HashMap<String, Object>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);

                map.put("game_species_type1", "1");
                map.put("game_classify_names", item.getGame_classify_type());
                map.put("gameName", item.getGame_name());
                map.put("tetle", title);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);

                GameDetailActivity.startAction(context, item.getGame_id(), item.getGame_name());
            }
        });


        // Read back in onViewDetachedFromWindow to find which item's video preload to remove.
        holder.mPosition = mPosition;

    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_the_video, parent, false);
        TypeHolder typeHolder = new TypeHolder(view);
        return typeHolder;
    }


    /**
     * Looks up the card's views once per inflated item_the_video layout; itemView is the same view
     * passed to the constructor, and thumb is found inside tiktok_View, so it must be a child of
     * it.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        public VideoTikTokViews mTikTokView;
        public FrameLayout mPlayerContainer;
        public int mPosition;
        private ImageView thumb;
        private ImageView game_icon;
        private TextView tv_gamename;
        private TextView tv_gametype;
        private LinearLayout news_look;
        public FrameLayout ll_quan;
        private TextView tv_dianji;

        private VideoView player;


        public TypeHolder(View view) {
            super(view);
            mPlayerContainer = view.findViewById(R.id.layout_top);
            tv_gamename = view.findViewById(R.id.tv_gamename);
            tv_gametype = view.findViewById(R.id.tv_gametype);
            player = (VideoView) view.findViewById(R.id.player);
            news_look = view.findViewById(R.id.news_look);
            game_icon = view.findViewById(R.id.game_icon);
            ll_quan = view.findViewById(R.id.ll_quan);
            tv_dianji = view.findViewById(R.id.tv_dianji);


            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            thumb = mTikTokView.findViewById(R.id.thumb);
            // Stores the holder on its item view so code that only has the view can reach the
            // holder with getTag.
            itemView.setTag(this);

        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull TypeHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Skips the lookup when the saved position is past the end, as happens when the list was
        // cleared or shrank after this card was bound.
        if (holder.mPosition < modelList.size()) {
            HomeListBean.ListBeanX.VideoListlistBean indexInfo = modelList.get(holder.mPosition);
            PreloadManager.getInstance(holder.itemView.getContext())
                    .removePreloadTask(indexInfo.getVideo_url());
        }
    }

}
