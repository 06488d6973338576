/*
 * Lists recommended games from HomeListBean in a ListView-style BaseAdapter, reusing row views
 * through a ViewHolder kept in each view's tag. addData replaces the whole list and records the
 * section title, which later clicks send in an analytics event; addAllData appends and leaves the
 * title unchanged. Each row shows the thumbnail, name and classify types. A click on news_look
 * logs the event and opens GameDetailActivity for that game.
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

public class TheTopAdapter extends BaseAdapter {
    private Context context;

    public TheTopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private List<HomeListBean.ListBeanX.RecommendGameslistBean> modelList = new ArrayList<>();

    public void addAllData(List<HomeListBean.ListBeanX.RecommendGameslistBean> result) {
        modelList.addAll(result);
        notifyDataSetChanged();
    }

    public void addData(List<HomeListBean.ListBeanX.RecommendGameslistBean> result, String tetles) {
        // clearData runs first, so addData is a full replace; its refresh is followed by a second
        // one once the new items are in.
        clearData();
        modelList.addAll(result);
        this.tetles =tetles;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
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

    /**
     * Section title from the last addData call; it is null until then, and it is read when a row
     * is clicked, not when it is bound.
     */
    private String tetles;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_thetop, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeListBean.ListBeanX.RecommendGameslistBean game = modelList.get(position);

        ImageLoaderUtils.displayCorners(context, holder.game_icon, game.getGame_image().getThumb(), R.mipmap.game_icon);

        holder.tv_gamename.setText(game.getGame_name());
        // Trims the classify text and turns each single space into "·", e.g. " RPG 卡牌 " becomes
        // "RPG·卡牌"; two spaces in a row give two dots.
        String classyName = game.getGame_classify_type().trim().replaceAll(" ", "·");
        holder.tv_gametype.setText(classyName);
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // The attributes combine the static user fields from Constants with this game's
                // classify type and name and the stored title; the event gets the raw classify
                // text, not the dotted display form.
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                //一级 分类名称
                map.put("game_classify_names", game.getGame_classify_type());
                //二级 游戏名
                map.put("gameName", game.getGame_name());
                //操作模块名称
                map.put("tetle", tetles);
                map.put("NandY", "Y");
                // mContext comes from BaseAdapter, while the detail screen below is started with
                // this adapter's own context field.
                MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", map);

                GameDetailActivity.startAction(context, game.getGame_id(), game.getGame_name());
            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView tv_gamename;
        private TextView tv_gametype;
        private ImageView game_icon;
        private LinearLayout news_look;

        void initViews(View rootView) {
            tv_gamename = (TextView) rootView.findViewById(R.id.tv_gamename);
            tv_gametype = (TextView) rootView.findViewById(R.id.tv_gametype);
            game_icon = (ImageView) rootView.findViewById(R.id.game_icon);
            news_look = (LinearLayout) rootView.findViewById(R.id.news_look);
        }
    }
}
