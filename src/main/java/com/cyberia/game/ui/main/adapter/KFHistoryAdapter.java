/*
 * Shows game server-opening records as a vertical list of day groups, each row holding a grid of
 * that day's games. addData passes the raw beans to sortByTime. sortByTime buckets them in the
 * groupedByTime TreeMap by formatted start date, records which group holds the first record later
 * than now, and returns one KFTodayInfo per key in ascending key order. onBindViewHolder sets each
 * row's title and builds a TodayItemKFAdapter for its grid. Grid clicks post an EventBus message,
 * log an analytics event and open the game detail screen. Groups stay in the map until clearData
 * runs.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.KFTodayInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class KFHistoryAdapter extends RecyclerView.Adapter<KFHistoryAdapter.TypeHolder> {
    Context context;
    /**
     * Raw map from formatted date string to the beans sharing that string, so keys come out in
     * ascending string order, which fixes the row order. sortByTime adds to it without emptying
     * it, so only clearData resets it.
     */
    TreeMap groupedByTime = new TreeMap<String, List>();

    /**
     * 是否尚未找到首个未开服记录
     */
    private boolean isFirstCurrentTime = true;
    /**
     * list变量
     */
    private List<KFTodayInfo> modelList;
    private List<KFInfo.KaifuListBean> startList;

    /**
     * 当前开服记录position
     */
    private int currentPosition;

    public KFHistoryAdapter(Context context) {
        this.context = context;
        modelList = new ArrayList<>();
        startList = new ArrayList<>();
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView time_text;
        private GridView game_grid;
        private LinearLayout parent_view;
        private LinearLayout content_parent;

        public TypeHolder(View view) {
            super(view);
            time_text = (TextView) view.findViewById(R.id.time_text);
            game_grid = (GridView) view.findViewById(R.id.game_grid);
            parent_view = (LinearLayout) view.findViewById(R.id.parent_view);
            content_parent = (LinearLayout) view.findViewById(R.id.content_parent);
        }
    }

    /**
     * 添加数据
     */
    public void addData(List<KFInfo.KaifuListBean> dataList) {
        // sortByTime runs before the check and yields an empty list for null or empty input. The
        // check then leaves the shown rows untouched and skips notification, so an empty batch
        // does not clear the list.
        List<KFTodayInfo> newList = sortByTime(dataList);
        if (null != dataList && dataList.size() > 0) {
            modelList.clear();
            modelList.addAll(newList);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取当前开服记录position
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 清空列表
     */
    public void clearData() {
        // Empties every collection so the next addData builds groups from scratch. Without this,
        // beans from earlier calls stay merged into the map's groups.
        groupedByTime.clear();
        startList.clear();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * 根据位置移除列表中的对象
     */
    public void removeItem(int position) {
        // Removes only the displayed group. groupedByTime still holds its beans and
        // currentPosition is not adjusted.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 根据时间分组列表内容
     */
    public List<KFTodayInfo> sortByTime(List dataList) {
        // This local list shadows the field; addData decides whether to copy it into the field.
        List<KFTodayInfo> modelList = new ArrayList<>();
        KFTodayInfo model;
        List chilidList = null;
        /**
         * 获取当前时间戳
         */
        Long currentTime = System.currentTimeMillis();
        /**
         *当前开服记录时间
         */
        String currentDate = "";
        // Reset so each batch looks for its own first future record.
        isFirstCurrentTime = true;
        if (dataList != null && dataList.size() > 0) {
            KFInfo.KaifuListBean bean;
            for (int i = 0; i < dataList.size(); i++) {
                bean = (KFInfo.KaifuListBean) dataList.get(i);
                /**
                 * 按开服时间戳格式化的日期
                 */
                String time = TimeUtil.formatData(TimeUtil.dateFormatM_D, Long.decode(bean.getKaifu_start_date()) * 1000);
                // Start dates are seconds, scaled to milliseconds before comparing, e.g.
                // "1600000000" becomes 1600000000000. A non-numeric value makes Long.decode throw
                // NumberFormatException, which aborts the whole batch. The flag lets only the
                // first later-than-now bean in input order set currentDate.
                if (currentTime < (Long.decode(bean.getKaifu_start_date()) * 1000) && isFirstCurrentTime) {
                    isFirstCurrentTime = false;
                    currentDate = time;
                }
                // Beans whose timestamps format to the same string share one list, kept in input
                // order.
                if (groupedByTime.containsKey(time)) {
                    chilidList = (List) groupedByTime.get(time);
                    chilidList.add(bean);
                } else {
                    chilidList = new ArrayList();
                    chilidList.add(bean);
                    groupedByTime.put(time, chilidList);
                }
            }
            Set keys = groupedByTime.keySet();
            // Copying the keys into a list gives each group an index j that equals its row
            // position in the returned list.
            List keysList = new ArrayList(keys);
            for (int j = 0; j < keysList.size(); j++) {
                model = new KFTodayInfo();
                String time = (String) keysList.get(j);
                if (currentDate.equals(time)) {
                    currentPosition = j;
                }
                chilidList = (List) groupedByTime.get(time);
                // Only the displayed title changes to the yesterday label; the map key keeps the
                // formatted date, so later beans with that date still join this group.
                if (TimeUtil.getNextDays(-1).equals(time)) {
                    time = "昨日开服";
                }
                model.setTime(time);
                model.setKaifu_list(chilidList);
                modelList.add(model);
            }
        }
        return modelList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        KFTodayInfo model = modelList.get(position);
        try {
            // Any exception from setting the title is swallowed, and the grid below is still
            // bound.
            holder.time_text.setText(model.getTime());
        } catch (Exception e) {

        }

        // A fresh grid adapter per bind means a recycled row never shows the previous group's
        // games.
        TodayItemKFAdapter adapter = new TodayItemKFAdapter(context);
        adapter.addAllData(model.getKaifu_list());
        adapter.updateData();
        holder.game_grid.setAdapter(adapter);
        holder.game_grid.setOnItemClickListener(new OnNoDoubleItemClickListener() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the grid cell index, shadowing the row position, and it indexes
                // the captured row model's game list.
                KFInfo.KaifuListBean bean = model.getKaifu_list().get(position);
                // Posts the boxed integer 2000 to the default EventBus before logging and
                // navigating.
                EventBus.getDefault().post(2000);
                Map<String, Object> param = new HashMap<>();
                // The event mixes the user profile values held in Constants with the clicked
                // game's fields; age and species type are converted to strings.
                param.put("age1", String.valueOf(com.cyberia.game.util.Constants.age));
                param.put("sex", com.cyberia.game.util.Constants.sex);
                param.put("level", com.cyberia.game.util.Constants.level);
                param.put("username", com.cyberia.game.util.Constants.username);
                param.put("game_species_type1", String.valueOf(bean.getGame_species_type()));
                param.put("game_classify_names", bean.getGame_classify_type());
                param.put("gameName", bean.getGame_name());
                MobclickAgent.onEventObject(context, "ClickGameInTheList", param);
                GameDetailActivity.startAction(context, bean.getGame_id(), bean.getGame_name());
            }
        });


    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_today_kf, parent, false);
        return new TypeHolder(view);
    }
}
