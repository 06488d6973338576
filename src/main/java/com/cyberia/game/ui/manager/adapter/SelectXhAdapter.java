/*
 * Lists RecyclableAltGamesInfo.ListBean entries with a checkbox per row and keeps each row's
 * checked state in isClicks, a list that matches modelList by index. addAllData replaces the rows
 * and addData appends a page; each adds one false flag per new item, so both lists grow by the
 * same count. Tapping a row's checkbox area flips its flag and rebinds the list, so getView
 * redraws the agree or no-agree image. It then passes the item id, its position and the whole flag
 * list to the listener.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectXhAdapter extends BaseAdapter {

    /**
     * Called without a null check on every checkbox tap, so it must be set before the list is
     * shown.
     */
    private setOnItemClickListener mOnItemClickListener = null;
    /**
     * Holds one flag per row, added alongside each item put into modelList.
     */
    private List<Boolean> isClicks = new ArrayList<>();

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface setOnItemClickListener {
        void onItemClick(String xh_kid, int position, List<Boolean> isClick);
    }

    class Holder {
        private TextView tv_xhname, tv_xhczje, tv_xhhsje;
        private RelativeLayout rl_checkbox_img;
        private ImageView checkbox_img;

        void findViews(View view) {
            tv_xhname = view.findViewById(R.id.tv_xhname);
            tv_xhczje = view.findViewById(R.id.tv_xhczje);
            tv_xhhsje = view.findViewById(R.id.tv_xhhsje);
            rl_checkbox_img = view.findViewById(R.id.rl_checkbox_img);
            checkbox_img = view.findViewById(R.id.checkbox_img);
        }
    }

    private List<RecyclableAltGamesInfo.ListBean> modelList = new ArrayList<>();


    public void addAllData(List<RecyclableAltGamesInfo.ListBean> loadInfos) {
        // clearData also resets isClicks, so one new flag is added for each loaded item.
        clearData();
        this.modelList.addAll(loadInfos);
        for (int i = 0; i < loadInfos.size(); i++) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    public void addData(List<RecyclableAltGamesInfo.ListBean> loadInfos) {
        this.modelList.addAll(loadInfos);
        // Added to rather than replaced, so flags line up with every page in modelList.
        for (int i = 0; i < loadInfos.size(); i++) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Clears isClicks together with modelList so both restart at length zero.
        super.clearData();
        modelList.clear();
        isClicks.clear();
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_select_xh, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else
            holder = (Holder) convertView.getTag();
        // 获取item数据，赋值
        final RecyclableAltGamesInfo.ListBean bean = modelList.get(position);

        holder.tv_xhname.setText(bean.getAlias());
        // Name, recharged amount with the R.string.yyyuan text appended, and recycled coin are
        // rewritten on every bind, so a recycled row never keeps another item's text in these
        // fields.
        holder.tv_xhczje.setText(bean.getRechargedAmount() + mContext.getString(R.string.yyyuan));
        holder.tv_xhhsje.setText(bean.getRecycledCoin());
        // An empty isClicks list keeps the recycled row's old checkbox image.
        if (isClicks.size() > 0) {
            // Throws IndexOutOfBoundsException when position is past the stored flags.
            if (isClicks.get(position)) {
                holder.checkbox_img.setBackground(mContext.getResources().getDrawable(R.mipmap.agree_icon));
            } else {
                holder.checkbox_img.setBackground(mContext.getResources().getDrawable(R.mipmap.no_agree_icon));
            }
        }
        holder.rl_checkbox_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Flips the flag at the position captured when the row was bound: false becomes
                // true and true becomes false.
                if (isClicks.get(position)) {
                    isClicks.set(position, false);
                } else {
                    isClicks.set(position, true);
                }
                // The rebind is requested before the listener runs, so the new checkbox image is
                // drawn from isClicks. The listener receives the same list object rather than a
                // copy, so any change it makes to it affects later redraws.
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(bean.getId(), position, isClicks);
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        // position must be a valid index in modelList, otherwise List.remove throws
        // IndexOutOfBoundsException.
        super.removeItem(position);
        this.modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Passes the context to BaseAdapter, which provides the mContext and layoutInflater fields
     * that getView uses.
     */
    public SelectXhAdapter(Context context) {
        super(context);
    }

}
