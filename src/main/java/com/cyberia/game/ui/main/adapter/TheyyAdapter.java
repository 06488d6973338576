/*
 * Binds reservable games from HomeListBean into a RecyclerView; each row shows a banner image, a
 * small thumbnail, the name, the launch time and a reserve button. The button follows the server's
 * is_reserve flag until the user toggles it; after that, reserveState holds the local result and
 * wins when the row is bound again. Toggling requires login, and otherwise LoginActivity opens. A
 * successful reserve schedules a local reminder through JpushUtil and a cancel removes it. A click
 * on ll_quan logs an analytics event and opens GameDetailActivity.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.interfaces.HomeYyCallBack;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.JpushUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheyyAdapter extends RecyclerView.Adapter<TheyyAdapter.TypeHolder> {
    private Context context;

    public TheyyAdapter(Context context) {
        this.context = context;
    }

    private List<HomeListBean.ListBeanX.ReserverGameslistBean> modelList = new ArrayList<>();

    public void addAllData(List<HomeListBean.ListBeanX.ReserverGameslistBean> result) {
        modelList.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, unlike the same-named method in TheTopAdapter, and overwrites
     * title with the latest value.
     */
    public void addData(List<HomeListBean.ListBeanX.ReserverGameslistBean> result, String tetles) {
        modelList.addAll(result);
        this.title = tetles;
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Section title sent as the tetle attribute of the click event.
     */
    String title;

    /**
     * Reserve changes made locally, keyed by the game beans from modelList; a game with no entry
     * has no local change, so the server flag applies.
     */
    private Map<HomeListBean.ListBeanX.ReserverGameslistBean, Boolean> reserveState = new HashMap<>();

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        final HomeListBean.ListBeanX.ReserverGameslistBean game = modelList.get(position);
        // Both loads share one try, so an exception in the first skips the second; a null
        // game_image fails only the thumbnail call, which comes last.
        try {
            ImageLoaderUtils.displayCor(context, holder.game_icon, game.getVideo_img_url(), R.mipmap.banner_photo);
            ImageLoaderUtils.displayCorners(context, holder.game_icon_somle, game.getGame_image().getThumb(), R.mipmap.game_photo);
        } catch (Exception e) {
            e.getStackTrace();
        }
        holder.tv_gamename.setText(game.getGame_name());
        // starting_time is treated as seconds and scaled to milliseconds, e.g. "1700000000"
        // becomes 1,700,000,000,000 ms, then formatted with dateFormatMDHM and followed by 首发.
        holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(game.getStarting_time()) * 1000) + "首发");
        Boolean reserved = reserveState.get(game);
        // A recorded local state wins; without one, is_reserve 0 shows 预约 unselected and any other
        // value shows 已预约 selected. For example, a server value of 1 plus a local cancel gives
        // false here, so the row shows 预约.
        if (reserved == null ? game.isIs_reserve() == 0 : !reserved) {
            holder.receive_bar.setSelected(false);
            holder.receive_bar.setText("预约");
        } else {
            holder.receive_bar.setSelected(true);
            holder.receive_bar.setText("已预约");
        }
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
                map.put("tetle", title);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);

                // Opens the detail screen with an extra "1" argument that the other list adapters
                // here do not pass.
                GameDetailActivity.startAction(context, game.getGame_id(), game.getGame_name(), "1");
            }
        });
        // A plain OnClickListener rather than OnNoDoubleClickListener, with VdsAgent.onClick
        // reporting the click to the GrowingIO SDK first.
        holder.receive_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (DataUtil.isLogin(context)) {
                    // Chooses between reserve and cancel based on the button state, which the
                    // callbacks flip. The callbacks also record the result in reserveState, so
                    // rebinding the row keeps it.
                    if (holder.receive_bar.isSelected()) {
                        // The second argument is passed empty, and the row changes only when
                        // DataRequestUtil runs this callback.
                        DataRequestUtil.getInstance(context).getcancelReserveGame(game.getMaiyou_gameid(), "", new HomeYyCallBack() {
                            @Override
                            public void getCallBack() {
                                reserveState.put(game, false);
                                holder.receive_bar.setSelected(false);
                                holder.receive_bar.setText("预约");
                                Toast toast = Toast.makeText(context, "已取消预约", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                // Drops the reminder that the reserve branch scheduled under the
                                // same game id.
                                JpushUtil.removeLocalJush(context, game.getGame_id());
                            }
                        });
                    } else {
                        DataRequestUtil.getInstance(context).getreserveGame(game.getMaiyou_gameid(), "", new HomeYyCallBack() {
                            @Override
                            public void getCallBack() {
                                // Recorded first, so a later rebind of this row still shows 已预约
                                // even if the server data says is_reserve 0.
                                reserveState.put(game, true);
                                holder.receive_bar.setSelected(true);
                                holder.receive_bar.setText("已预约");
                                Toast toast = Toast.makeText(context, "预约成功", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                // 预约提醒，提前半个小时提醒下载
                                Long time = (Long.decode(game.getStarting_time()) * 1000) - (1000 * 60 * 30);
                                // Scheduled under the game id, which the cancel branch passes to
                                // removeLocalJush.
                                JpushUtil.addLocalJush(context, game.getGame_id(), game.getGame_id(), game.getGame_name(), "尊敬的用户，您预约的新游：" + game.getGame_name() + "即将开服，请及时下载，祝您玩的开心！", time, game.getGame_image().getThumb());
                            }
                        });
                    }
                } else {
                    // Without a login no request is made, and the button keeps its state.
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_newgame_yy, parent, false);
        return new TypeHolder(view);
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView tv_gamename;
        private TextView tv_time;
        private ImageView game_icon_somle;
        private ImageView game_icon;
        private LinearLayout ll_quan;
        private TextView receive_bar;

        public TypeHolder(View view) {
            super(view);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            game_icon_somle = (ImageView) view.findViewById(R.id.game_icon_somle);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            ll_quan = (LinearLayout) view.findViewById(R.id.ll_quan);
            receive_bar = (TextView) view.findViewById(R.id.receive_bar);
        }
    }
}
