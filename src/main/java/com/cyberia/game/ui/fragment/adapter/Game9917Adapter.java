/*
 * Supplies a RecyclerView with one grid item per Model, each showing the model's name and a
 * rounded icon. onCreateViewHolder inflates item_gridview01 into a FavHolder, and onBindViewHolder
 * fills it from list at that position. setData or setAvaterData replaces the whole list, and both
 * redraw every item. A click on an item's container is forwarded to the StartFavClick set through
 * setStartClick.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.Model;

import java.util.ArrayList;
import java.util.List;

public class Game9917Adapter extends RecyclerView.Adapter {
    private List<Model> list = new ArrayList<>();
    private Context mContext;
    private StartFavClick stickerTagClick;
    private int fromType = 0;
    private LayoutInflater mLayoutInflater;
    private LayoutInflater inflater;

    public Game9917Adapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow position rather than the Model.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        FavHolder holder = (FavHolder) holder1;

        holder.tv.setText(list.get(position).getName());
        // Loads iconRes through ImageLoaderUtils with the application context, passing game_icon
        // as the default image.
        ImageLoaderUtils.displayCorners(BaseApplication.getAppContext(), holder.iv, list.get(position).iconRes, R.mipmap.game_icon);
        holder.xinyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener keeps the position from bind time and does nothing when no click
                // handler has been set.
                if (stickerTagClick != null) {
                    stickerTagClick.onClickInfo(list.get(position), position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_gridview01, parent, false);
        return new FavHolder(itemView);
    }

    static final class FavHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imageView)
        ImageView iv;
        @BindView(R.id.textView)
        TextView tv;
        @BindView(R.id.xinyou)
        LinearLayout xinyou;

        public FavHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setAvaterData(List<Model> list, int type) {
        this.fromType = type;
        this.list = list;

        notifyDataSetChanged();
    }


    /**
     * The adapter keeps the caller's list object itself rather than a copy, so later edits to that
     * list appear only after another notify.
     */
    public void setData(List<Model> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    public void setStartClick(StartFavClick startClick) {
        stickerTagClick = startClick;
    }

    public interface StartFavClick {
        public void onClickInfo(Model info, int position);
    }
}
