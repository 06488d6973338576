/*
 * Lists YouLikeGameslistBean games from HomeListBean in a ListView-style BaseAdapter, reusing row
 * views through a ViewHolder kept in each view's tag. addData replaces the list and records the
 * section title, while addAllData appends. Each row shows the first image URL and the name. A
 * click on ll_quan logs an analytics event carrying the title and user fields from Constants, then
 * opens GameDetailActivity for that game.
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

public class TheYouLikeAdapter extends BaseAdapter {
    private Context context;

    public TheYouLikeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private List<HomeListBean.ListBeanX.YouLikeGameslistBean> modelList = new ArrayList<>();

    public void addAllData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> result) {
        modelList.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Replaces all items and stores the title used in click events; clearData runs first, so only
     * the new result remains.
     */
    public void addData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> result, String tetles) {
        clearData();
        modelList.addAll(result);
        this.tetles = tetles;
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
     * Title from the latest addData; addAllData leaves it as it was.
     */
    private String tetles;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_youlike, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeListBean.ListBeanX.YouLikeGameslistBean game = modelList.get(position);
        // Only the first URL of game_ur_list is shown; an empty or null list throws inside the
        // try, and the row is drawn without that load.
        try {
            ImageLoaderUtils.displayFITXY(context, holder.game_icon, game.getGame_ur_list().get(0), R.mipmap.game_photo);
        } catch (Exception e) {
            e.getStackTrace();
        }
        // Set on every bind, so each reused view ends up with CENTER_CROP whatever scale the
        // loader call applied.
        holder.game_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.tv_gamename.setText(game.getGame_name());

        // Only the ll_quan area is clickable here; the event fields match TheTopAdapter's,
        // including the fixed game_species_type1 and NandY values.
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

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
                // Logged before the detail screen opens, under the same event name TheTopAdapter
                // uses, so both lists report into one event.
                MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", map);

                GameDetailActivity.startAction(context, game.getGame_id(), game.getGame_name());
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_gamename;
        private ImageView game_icon;
        private LinearLayout ll_quan;

        void initViews(View rootView) {
            tv_gamename = (TextView) rootView.findViewById(R.id.tv_gamename);
            game_icon = (ImageView) rootView.findViewById(R.id.game_icon);
            ll_quan = (LinearLayout) rootView.findViewById(R.id.ll_quan);
        }
    }
}
