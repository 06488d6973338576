/*
 * Shows a horizontal list of recommended games, each card sized to the given width with an icon
 * and a name. Callers fill the list with addAllData or addData and empty it with clearData; each
 * call redraws the whole list. Tapping a card sends an analytics event built from the user profile
 * held in Constants and the current topic title, then opens that game's detail screen.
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
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouLikeAdapter extends RecyclerView.Adapter<YouLikeAdapter.TypeHolder> {

    /**
     * The adapter owns this list. The add methods only append to it, so a caller that wants to
     * replace the contents must call clearData first.
     */
    private List<HomeListBean.ListBeanX.YouLikeGameslistBean> modelList = new ArrayList<>();
    private Context context;
    int itemWidth;
    /**
     * Stays null until addData is called, and is then reported as "tetle" in every click event.
     */
    String topicTitle;

    public YouLikeAdapter(Context context, int itemWidth) {
        this.itemWidth=itemWidth;
        this.context = context;
    }


    public void addAllData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> itemModels){

        modelList.addAll(itemModels);
        notifyDataSetChanged();
    }
    /**
     * The topic title is replaced for the whole list, so cards added earlier also report the new
     * title when clicked.
     */
    public void addData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> itemModels,String topicTitle){

        modelList.addAll(itemModels);
        this.topicTitle=topicTitle;
        notifyDataSetChanged();
    }

    public void clearData(){

        modelList.clear();
        notifyDataSetChanged();
    }
    @Override
    public long getItemId(int position) {
        return ((long) position);
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public void onBindViewHolder(TypeHolder viewHolder, int i) {
        // The width is set on every bind, so a recycled card always gets itemWidth whatever size
        // it had before.
        ViewGroup.LayoutParams para = viewHolder.ll_quan.getLayoutParams();
        para.width = itemWidth;
        viewHolder.ll_quan.setLayoutParams(para);
        HomeListBean.ListBeanX.YouLikeGameslistBean game = modelList.get(i);
        // If the game has an empty image list, get(0) throws; the exception is caught, so the name
        // and the click handler below are still bound.
        try {
            ImageLoaderUtils.displayFITXY(context,viewHolder.game_icon, game.getGame_ur_list().get(0), R.mipmap.game_photo);
        } catch (Exception e) {
            e.getStackTrace();
        }
        viewHolder.game_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewHolder.tv_gamename.setText(game.getGame_name());
        // A new listener is set on each bind so it captures this position's game rather than the
        // game a recycled view showed before.
        viewHolder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String,Object> map=new HashMap<String, Object>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1","1");
                map.put("game_classify_names",game.getGame_classify_type());
                map.put("gameName",game.getGame_name());
                map.put("tetle",topicTitle);
                map.put("NandY","Y");
                // The event is sent before the detail screen opens, and it reads topicTitle when
                // the card is clicked, not when it was bound.
                MobclickAgent.onEventObject(context,"ClickTheGameInTheTopic",map);
                GameDetailActivity.startAction(context,game.getGame_id(),game.getGame_name());
            }
        });
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View root = layoutInflater.inflate(R.layout.item_youlike, viewGroup, false);
        TypeHolder typeHolder = new TypeHolder(root);
        return typeHolder;
    }


    public class TypeHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_quan;
        private TextView tv_gamename;
        private ImageView game_icon;
        public TypeHolder(View view) {
            super(view);
              tv_gamename=view.findViewById(R.id.tv_gamename);
             game_icon=view.findViewById(R.id.game_icon);
             ll_quan=view.findViewById(R.id.ll_quan);
        }
    }
}
