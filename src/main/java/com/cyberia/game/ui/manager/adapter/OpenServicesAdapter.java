/*
 * Shows a list of CellularLoginInfo.usersdate entries as rows that each display the user name, and
 * reports a tap on a row's rl_goActDel area to the registered listener. Rows live in mDatas:
 * addData appends to it, and clearData and removeItem shrink it, each ending with
 * notifyDataSetChanged so the list rebinds. getView reuses recycled rows through the Holder stored
 * as each view's tag.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.CellularLoginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 开服专用适配器
 */

public class OpenServicesAdapter extends BaseAdapter {
    private String type;

    public OpenServicesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private Context context;

    class Holder {
        private TextView tv_server_name;
        private RelativeLayout rl_goActDel;

        void findViews(View view) {
            tv_server_name = view.findViewById(R.id.tv_server_name);
            rl_goActDel = view.findViewById(R.id.rl_goActDel);
        }
    }

    /**
     * Must be set through setOnItemClickLitener before any row is tapped, because the click
     * handler calls it without a null check.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface setOnItemClickListener {
        void onItemClick(String service_name, String token, boolean isSetPassword, String gameid, String serviceid);
    }

    private List<CellularLoginInfo.usersdate> mDatas = new ArrayList<>();

    /**
     * Appends rather than replaces, so repeated calls accumulate pages; call clearData first to
     * start a fresh list.
     */
    public void addData(List<CellularLoginInfo.usersdate> loadInfos) {
        this.mDatas.addAll(loadInfos);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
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
            convertView = layoutInflater.inflate(R.layout.item_open_service, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else
            holder = (Holder) convertView.getTag();

        final CellularLoginInfo.usersdate user = mDatas.get(position);
        holder.tv_server_name.setText(user.getUsername());
        // The handler captures this row's entry, so a reused view reports the entry it was last
        // bound to. The entry's id is passed as gameid and its tick as serviceid.
        holder.rl_goActDel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mOnItemClickListener.onItemClick(user.getUsername(), user.getToken(), user.isSetPassword(), user.getId(), user.getTick());
            }
        });
        return convertView;
    }

    //移除数据
    @Override
    public void removeItem(int position) {
        // position must be a valid index in mDatas, or List.remove throws
        // IndexOutOfBoundsException.
        super.removeItem(position);
        this.mDatas.remove(position);
        notifyDataSetChanged();
    }
}
