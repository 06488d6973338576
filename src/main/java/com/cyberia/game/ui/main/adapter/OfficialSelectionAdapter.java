/*
 * Feeds a RecyclerView of featured trade listings. Callers append TradeInfo.FeaturedListBean
 * items, and onCreateViewHolder inflates an offselection_item row into a TypeHolder.
 * onBindViewHolder then fills that holder with the game name, listing title, trade price and game
 * icon. The context given to the constructor serves both for inflating rows and for starting
 * TradeDetailActivity when a row's ll_quan area is tapped.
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
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OfficialSelectionAdapter extends RecyclerView.Adapter<OfficialSelectionAdapter.TypeHolder>  {

    private List<TradeInfo.FeaturedListBean> modelList = new ArrayList<>();
    private Context context;

    public OfficialSelectionAdapter(Context context) {
        this.context = context;
    }
    /**
     * Appends to the current items without clearing first, exactly as addData does. Call clearData
     * beforehand to replace the list.
     */
    public void  addAllData(List<TradeInfo.FeaturedListBean> data){
        modelList.addAll(data);
        notifyDataSetChanged();
    }
    public void  addData(List<TradeInfo.FeaturedListBean> data){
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
    public void onBindViewHolder(OfficialSelectionAdapter.TypeHolder viewHolder, int position) {
        // The view names differ from what they show: news_title gets the game name, news_time the
        // listing title and tv_qian the trade price.
        TradeInfo.FeaturedListBean model = modelList.get(position);
        viewHolder.news_title.setText(model.getGame_name());
        viewHolder.news_time.setText(model.getTitle());
        viewHolder.tv_qian.setText(model.getTrade_price());
        ImageLoaderUtils.displayCorners(context,viewHolder.news_icon,model.getGame_icon(),R.mipmap.game_icon);
        // Set on every bind because holders are reused for other positions. The click opens the
        // trade captured in model at bind time.
        viewHolder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TradeDetailActivity.startAction(context,model.getTrade_id(),model.getGame_name());
            }
        });
    }
    @Override
    public OfficialSelectionAdapter.TypeHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.offselection_item, viewGroup, false);
        return new TypeHolder(view);
    }

    /**
     * RecyclerView only consults item ids when stable ids are enabled, and nothing here enables
     * them. The value is just the position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Child views are looked up once per created holder, and later binds reuse these references.
     */
    public class  TypeHolder extends RecyclerView.ViewHolder {
        private ImageView  news_icon;
        private TextView news_title,news_time,tv_qian;
        private LinearLayout ll_quan;
        public TypeHolder(View itemView) {
            super(itemView);
            news_icon = (ImageView) itemView.findViewById(R.id.news_icon);
            news_title = (TextView) itemView.findViewById(R.id.news_title);
            tv_qian = (TextView) itemView.findViewById(R.id.tv_qian);
            news_time = (TextView) itemView.findViewById(R.id.news_time);
            ll_quan = (LinearLayout) itemView.findViewById(R.id.ll_quan);
        }
    }
}
