/*
 * Shows a RecyclerView list of voucher rows, one per NewVoucherList.ListBean. Each row shows the
 * game name, its classify type and Android size, a rounded total amount, a voucher count and a
 * thumbnail. Callers feed rows through addAllData or addData, which both append to modelList and
 * refresh the whole list, or empty it with clearData. Tapping a row's ll_quan block first logs a
 * MobclickAgent event built from the user fields in Constants and the game's own fields, then
 * opens GameDetailActivity for that game.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DjjPlayAdapter extends RecyclerView.Adapter<DjjPlayAdapter.TypeHolder> {
    private Context context;
    /**
     * Backing rows. It starts empty, so getItemCount is 0 before any data arrives, and it only
     * changes by appending or clearing.
     */
    private List<NewVoucherList.ListBean> modelList = new ArrayList<>();

    public DjjPlayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, the same as addData, so call clearData first to swap in a
     * fresh set of rows.
     */
    public void addAllData(List<NewVoucherList.ListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    public void addData(List<NewVoucherList.ListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int i) {
        // Every view is set on each bind because holders are recycled. getGame_info(),
        // getGama_size() and getGame_image() must be non-null or the bind throws.
        NewVoucherList.ListBean voucherInfo = modelList.get(i);
        final NewVoucherList.ListBean voucherInfo1 = voucherInfo;
        holder.news_title.setText(voucherInfo.getGame_name());
        holder.news_time.setText(voucherInfo.getGame_info().getGame_classify_type() + " · " + voucherInfo.getGame_info().getGama_size().getAndroid_size());
    //    tv_qian    float类型转int
        holder.tv_qian.setText(Math.round(Float.parseFloat(voucherInfo.getTotal_amount()))+"");
        ImageLoaderUtils.displayCorners(context, holder.news_icon, voucherInfo.getGame_info().getGame_image().getThumb(),R.mipmap.game_icon);
        // Forced visible on each bind, whatever state the layout or a recycled holder had.
        holder.tv_toz.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.tv_toz, View.VISIBLE);
        holder.tv_toz.setText("共" + voucherInfo.getCount_amount() + "张劵");
        // A new listener is set on each bind and captures voucherInfo1. A tap therefore acts on
        // the row bound last to this holder, not on a position looked up at click time.
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "最近在玩");
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", String.valueOf(voucherInfo1.getGame_info().getGame_species_type()));
                map.put("game_classify_names",voucherInfo1.getGame_info().getGame_classify_type());
                map.put("gameName", voucherInfo1.getGame_info().getGame_name());
                // The event is logged before navigation. Age and species type are turned into
                // strings, and the other Constants values are passed as they stand.
                MobclickAgent.onEventObject(context,"ClickTheRecommendationOfCouponCenter",map);
                // getGame_id is passed for both of the first two id arguments, with "12" as the
                // last argument.
                GameDetailActivity.startAction(context,    voucherInfo1.getGame_id(),voucherInfo1.getGame_id(),    voucherInfo1.getGame_name(),"12");
            }
        });
    }

    @Override
    public DjjPlayAdapter.TypeHolder onCreateViewHolder(ViewGroup view, int position) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.offselection_item, view, false);
        return new TypeHolder(convertView);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a slot in modelList, not a particular voucher.
        return position;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {

        private ImageView news_icon;
        private TextView news_title;
        private TextView tv_qian;
        private TextView news_time;
        private TextView tv_toz;
        private LinearLayout ll_quan;


        public TypeHolder(View view) {
            super(view);
            news_icon = (ImageView) view.findViewById(R.id.news_icon);
            news_title = (TextView) view.findViewById(R.id.news_title);
            tv_qian = (TextView) view.findViewById(R.id.tv_qian);
            news_time = (TextView) view.findViewById(R.id.news_time);
            tv_toz = (TextView) view.findViewById(R.id.tv_toz);//张
            ll_quan = (LinearLayout) view.findViewById(R.id.ll_quan);
        }
    }
}
