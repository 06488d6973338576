/*
 * Shows a list of game video entries in a RecyclerView, one row per item with game icon, video
 * thumbnail, game name and a "classify type · Android size" line. Data only ever enters through
 * addAllData or addData, which append to modelList and redraw the whole list; addData also stores
 * the collection title that click events report. Tapping news_look opens the game detail screen
 * straight away. Tapping ll_quan or tv_dianji first reports an analytics event built from the user
 * values in Constants and the row's game, then opens the same screen.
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

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokViews;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToVideosAdapter extends RecyclerView.Adapter<ToVideosAdapter.TypeHolder> {
    private Context context;
    /**
     * Created empty up front, so getItemCount returns 0 before any data arrives; the list is
     * appended to or cleared, never replaced.
     */
    private List<HomeListBean.ListBeanX.VideoListlistBean> modelList = new ArrayList<>();
   /**
    * Set only by addData; until then it is null, and null is what the click events send under
    * "tetle".
    */
   String  title;

    public ToVideosAdapter(Context context) {

        this.context = context;



    }

    /**
     * Appends without clearing, so passing the same list twice shows every row twice; call
     * clearData first to replace the contents.
     */
    public void addAllData(List<HomeListBean.ListBeanX.VideoListlistBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The type argument is ignored, and ti overwrites the title for every row, including rows
     * added by earlier calls.
     */
    public void addData(List<HomeListBean.ListBeanX.VideoListlistBean> data, int type,String ti) {
        title=ti;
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
    public long getItemId(int i) {
        // The id is just the position, so a row's id changes whenever rows before it are added or
        // removed.
        return i;
    }

    @Override
    public void onBindViewHolder( final TypeHolder holder, int mPosition) {
        int position=mPosition;
        // Records which row this holder is bound to now; the field is public and is rewritten on
        // every bind.
        holder.mPosition = position;
        // Kept final so the click listeners below capture this row's item; rebinding a recycled
        // holder installs new listeners that point at the new item.
        final HomeListBean.ListBeanX.VideoListlistBean homeModel = modelList.get(mPosition);
        // getGame_image() and, on the next lines, getGama_size() must not be null, or binding
        // throws.
        ImageLoaderUtils.displayCorners(context, holder.game_icon, homeModel.getGame_image().getThumb(), R.mipmap.game_icon);
        ImageLoaderUtils.displayCornersnos(context, holder.thumb, homeModel.getVideo_img_url());
        holder.tv_gamename.setText(homeModel.getGame_name());
        // For example, a classify type of "RPG" and an Android size of "512M" give "RPG · 512M".
        holder.tv_gametype.setText(homeModel.getGame_classify_type() + " · " + homeModel.getGama_size().getAndroid_size());


        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                GameDetailActivity.startAction(context, homeModel.getGame_id(), homeModel.getGame_name());
            }
        });
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("age1",String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");//游戏类型
                map.put("game_classify_names", homeModel.getGame_classify_type());
                map.put("gameName",homeModel.getGame_name());
                map.put("tetle",title);//合集名称
                map.put("NandY", "Y");
                // The event is reported before the detail screen is started.
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);

                GameDetailActivity.startAction(context, homeModel.getGame_id(), homeModel.getGame_name());
            }
        });


        // Same payload and event name as the ll_quan handler, so the event data cannot tell which
        // of the two views was tapped.
        holder.tv_dianji.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("age1",String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");//游戏类型
                map.put("game_classify_names", homeModel.getGame_classify_type());
                map.put("gameName",homeModel.getGame_name());
                map.put("tetle",title);//合集名称
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);

                GameDetailActivity.startAction(context, homeModel.getGame_id(), homeModel.getGame_name());
            }
        });


    }

    @Override
    public TypeHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the RecyclerView's layout params apply
        // while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_the_video1, viewGroup, false);
        return new TypeHolder(view);
    }

    public class TypeHolder extends RecyclerView.ViewHolder {

        private TextView tv_gamename, tv_gametype, tv_dianji;

        private LinearLayout news_look;
        private ImageView game_icon,
                thumb;
        public int mPosition;
        public FrameLayout mPlayerContainer,ll_quan;
        public VideoTikTokViews mTikTokView;//容器 抖音播放
        public TypeHolder(View view) {
            super(view);
            mTikTokView = ((VideoTikTokViews) itemView.findViewById(R.id.tiktok_View));
            // 播放容器
            mPlayerContainer = (FrameLayout) view.findViewById(R.id.layout_top);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_gametype = (TextView) view.findViewById(R.id.tv_gametype);
            news_look = (LinearLayout) view.findViewById(R.id.news_look);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            ll_quan=(FrameLayout) view.findViewById(R.id.ll_quan);
            tv_dianji=(TextView) view.findViewById(R.id.tv_dianji);
            // thumb is looked up inside mTikTokView, so the layout must contain tiktok_View with a
            // thumb child, or construction fails.
            thumb = (ImageView) mTikTokView.findViewById(R.id.thumb);
            view.setTag(this);
        }
    }

}
