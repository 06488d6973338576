/*
 * Lists gift text strings through a BaseAdapter, one row per string, with the text and a receive
 * button. addAllData replaces the rows, addData appends, and clearData and removeItem update both
 * the base adapter and modelList before refreshing. Tapping receive shows a confirm dialog with
 * the gift text when DataUtil reports a login, and starts LoginActivity otherwise.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class FlsqGiftAdapter extends BaseAdapter {
    private List<String> modelList = new ArrayList<>();

    public FlsqGiftAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<String> list) {
        // Clearing first makes this a replace, unlike addData. clearData already notifies, and the
        // second notify covers the added rows.
        clearData();
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<String> list) {
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public void clearData() {
        super.clearData();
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

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // position is an int, so List.remove(int) drops the entry by index rather than by matching
        // string. It must be within 0..getCount()-1.
        modelList.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view = convertView;
        // Rows are reused. A new view gets a Holder stored as its tag, while a recycled view hands
        // its Holder back, so findViewById runs once per view.
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_flsq_gift, null);
            holder.initViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }


        final String giftInfo = modelList.get(position);
        // The anonymous listener below needs a final value. Each bind replaces the listener, so a
        // tap uses the text of the row bound last.
        final String giftContent=giftInfo;
        holder.gift_content.setText(giftContent);
        holder.receive_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (DataUtil.isLogin(mContext)) {
                    DialogUtil.showEnsureDialogView(mContext,giftContent, mContext.getString(R.string.yypaste), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                        }
                    });
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        return view;
    }

    class Holder {

        private TextView gift_content;
        private TextView receive_text;

        void initViews(View view) {
            gift_content = (TextView) view.findViewById(R.id.gift_content);
            receive_text = (TextView) view.findViewById(R.id.receive_text);
        }
    }

}
