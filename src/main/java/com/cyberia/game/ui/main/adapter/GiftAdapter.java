/*
 * Backs a list of gift rows, one per GiftListBean, each showing name, description, icon, expiry
 * date and a round bar for the remaining share of codes. Tapping a row's bar opens LoginActivity
 * when DataUtil.isLogin reports no signed-in user. Otherwise it asks DataRequestUtil to claim that
 * gift by id and shows the returned code in a confirm dialog. addAllData replaces the rows and
 * addData appends them; every mutator ends with notifyDataSetChanged so the list redraws.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.RoundProgressBar;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseAdapter {

    private List<GiftInfo.GiftListBean> modelList = new ArrayList<>();

    public GiftAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<GiftInfo.GiftListBean> data) {
        // Clears both this list and the base class's data before adding, so this call replaces the
        // rows rather than appending.
        clearData();
        modelList.addAll(data);
        this.notifyDataSetChanged();
    }

    public void addData(List<GiftInfo.GiftListBean> data) {
        modelList.addAll(data);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        // The base class's clearData runs before modelList is emptied; removeItem follows the same
        // order with its own super call.
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Standard view recycling: a new row is inflated once and its Holder stored as the tag,
        // while a recycled row reuses that tag, so every field below must be set again on each
        // bind.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_gift, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final GiftInfo.GiftListBean bean = modelList.get(position);
        holder.game_name.setText(bean.getGift_name());
        holder.gift_content.setText(mContext.getString(R.string.yylbnr) + bean.getGift_desc());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, bean.getNew_image().getThumb(), R.mipmap.game_icon);

        try {
            // gift_dealine is a count of seconds parsed with Long.decode (decimal, or 0x/# hex),
            // multiplied by 1000 to give the milliseconds TimeUtil formats.
            holder.gift_deadline.setText(mContext.getString(R.string.yyyxqmh) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(bean.getGift_dealine()) * 1000));
            // Progress is the remaining share as a percent: surplus "30" of num "120" gives 0.25,
            // which the int cast truncates to 25.
            float bl = Float.parseFloat(bean.getGift_surplus_num()) / Float.parseFloat(bean.getGift_num());
            int progress = (int) (bl * 100);
            holder.receive_bar.setProgress(progress);
        } catch (Exception ex) {
            holder.receive_bar.setProgress(0);
        }
        // A new listener is set on every bind so a recycled bar always claims the bean now at this
        // position; OnNoDoubleClickListener filters rapid repeat taps.
        holder.receive_bar.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (DataUtil.isLogin(mContext)) {
                    DataRequestUtil.getInstance(mContext).receiveGift(bean.getGift_id(), new GiftCallBack() {
                        @Override
                        public void getCallBack(String readCode) {
                            // The readCode returned by the claim is the dialog text, shown with
                            // the paste label; the confirm callback does nothing further.
                            DialogUtil.showEnsureDialogView(mContext, readCode, mContext.getString(R.string.yypaste), new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                }
                            });
                        }
                    });
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }


    class Holder {
        private TextView game_name;
        private TextView gift_content;
        private TextView gift_deadline;
        private RoundProgressBar receive_bar;
        private ImageView game_icon;

        void initViews(View view) {
            game_name = view.findViewById(R.id.game_name);
            gift_content = view.findViewById(R.id.gift_content);
            gift_deadline = view.findViewById(R.id.gift_deadline);
            game_icon = view.findViewById(R.id.game_icon);
            receive_bar = view.findViewById(R.id.receive_bar);
        }
    }

}
