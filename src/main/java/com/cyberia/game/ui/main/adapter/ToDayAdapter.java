/*
 * Lists games with a start time, one row each with icon, name, type and a formatted time, from
 * items the adapter keeps in its own list. Items come in through addAllData or addData, which also
 * records a title, and clearData empties the list; each of these redraws every row. Tapping a row
 * sends a "ClickTheGameInTheTopic" analytics event through MobclickAgent with the user fields from
 * Constants, the game's type and name and that title, then opens the game's detail screen.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToDayAdapter extends RecyclerView.Adapter<ToDayAdapter.TypeHolder> {
    /**
     * Set only by addData and sent with the click event under the key "tetle"; null until addData
     * is first called.
     */
    String title;
    private List<HomeListBean.ListBeanX.StartingGameslistBean> modelList = new ArrayList<>();

    private Context context;

    public ToDayAdapter(Context context) {
        this.context = context;
    }


    public void addAllData(List<HomeListBean.ListBeanX.StartingGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<HomeListBean.ListBeanX.StartingGameslistBean> list, String title) {
        modelList.addAll(list);
        this.title = title;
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
        final HomeListBean.ListBeanX.StartingGameslistBean item = modelList.get(position);
        // Uses the first image URL; a null or empty list throws, which is caught so the rest of
        // the row still binds.
        try {
            ImageLoaderUtils.displayFITXY(context, holder.game_icon, item.getGame_ur_list().get(0), R.mipmap.game_photo);
        }catch (Exception e){
            e.getStackTrace();
        }
        holder.game_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.tv_gamename.setText(item.getGame_name());
        holder.tv_gametype.setText(item.getGame_classify_type());
        // starting_time is a string of seconds; Long.decode parses it and multiplying by 1000
        // gives milliseconds for the formatter, e.g. "90" becomes 90000. A null or non-numeric
        // value throws here and is not caught.
        holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatHM, (Long.decode(item.getStarting_time()) * 1000)));
        holder.news_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh map is built on each tap, so it carries the Constants values and title
                // as they are at tap time.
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

    }


    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_today, parent, false);
        TypeHolder typeHolder = new TypeHolder(view);
        return typeHolder;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {

        private TextView tv_gamename;
        private TextView tv_gametype;
        private TextView tv_time;
        private ImageView game_icon;
        private RelativeLayout news_look;

        public TypeHolder(View view) {
            super(view);
            tv_gamename = view.findViewById(R.id.tv_gamename);
            tv_gametype = view.findViewById(R.id.tv_gametype);
            tv_time = view.findViewById(R.id.tv_time);
            game_icon = view.findViewById(R.id.game_icon);
            news_look = view.findViewById(R.id.news_look);

        }

    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes whenever items are added or removed
        // before it.
        return position;
    }

}
