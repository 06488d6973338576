/*
 * Binds a list of strings to RecyclerView rows, one of which is highlighted. The highlighted row
 * is whatever index setCurrentSelectPosition last stored. A tap only reports its position to the
 * listener, so the caller decides whether to move the highlight by calling
 * setCurrentSelectPosition. When rawText is false, each string is shown with the current-day text
 * from TimeUtil.getCurrentDay6 removed.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TypeHolder> {
    private ArrayList<String> mData;
    private Context mContext;
    /**
     * Starts at -1, which matches no adapter position, so no row is highlighted until
     * setCurrentSelectPosition is called.
     */
    private int currentSelectPosition = -1;
    private setOnItemClickListener mOnItemClickListener = null;
    /**
     * Fixed in the constructor: true shows each string unchanged, while false strips the
     * current-day text in onBindViewHolder.
     */
    boolean rawText;

    public TimeAdapter(Context context, boolean rawText) {
        mData = new ArrayList<>();
        this.mContext = context;
        this.rawText = rawText;
    }

    //添加数据
    public void addAllData(List<String> bannerInfos) {
        // Clears before adding, so each call replaces the whole list rather than appending.
        this.mData.clear();
        this.mData.addAll(bannerInfos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();

    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface setOnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, final int position) {
        if (currentSelectPosition == position) {
            holder.text_view.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.ll_bg.setBackgroundResource(R.drawable.botton_yuan_huang);
        } else {
            holder.text_view.setTextColor(mContext.getResources().getColor(R.color.color_66));
            holder.ll_bg.setBackgroundResource(R.drawable.botton_yuan_ee);
        }
        if (rawText) {
            holder.text_view.setText(mData.get(position));
        } else {
            try {
                // String.replace removes every occurrence of the current-day text followed by a
                // hyphen, not only a leading one, and strings for other days pass through
                // unchanged. If anything here throws, the row keeps the text it was last bound
                // with.
                String s = mData.get(position).replace(TimeUtil.getCurrentDay6() + "-", "");
                holder.text_view.setText(s);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // position is captured at bind time. Every data change in this adapter calls
                // notifyDataSetChanged, so rows are rebound with fresh positions. The listener
                // must be set beforehand, since it is called without a null check.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_time, parent, false);
        TypeHolder mHolder = new TypeHolder(itemView);
        return mHolder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView text_view;
        private LinearLayout ll_bg, ll_item;

        public TypeHolder(View itemView) {
            super(itemView);
            text_view = itemView.findViewById(R.id.text_view);
            ll_bg = itemView.findViewById(R.id.ll_bg);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }

}
