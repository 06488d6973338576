/*
 * Lists the user's gift packs in a ListView, with a name, a description, the gift code and an icon
 * on each row, plus a copy button. The adapter keeps its own list beside BaseAdapter, and the
 * methods that change data update both and notify. Tapping copy checks login each time: logged-in
 * users get the gift code copied, and others are sent to LoginActivity.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGiftAdapter extends BaseAdapter {

    private List<MyGiftInfo.GiftListBean> modelList;

    public MyGiftAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /**
     * Replaces the contents: clearData empties both lists, then the new items are appended.
     */
    public void addAllData(List<MyGiftInfo.GiftListBean> gameList) {
        clearData();
        modelList.addAll(gameList);
        notifyDataSetChanged();
    }

    public void addData(List<MyGiftInfo.GiftListBean> gameList) {
        modelList.addAll(gameList);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder;

        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_my_gift, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final MyGiftInfo.GiftListBean itemModel = modelList.get(position);

        holder.game_name.setText(itemModel.getGift_name());
        // The description follows the yylbnr string prefix. A null description is appended as the
        // text "null".
        holder.gift_content.setText(mContext.getString(R.string.yylbnr) + itemModel.getGift_desc());
        // getGift_image() must be non-null, or the row fails to bind.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGift_image().getThumb(), R.mipmap.game_icon);

        // Any exception thrown while building the code line is ignored. A reused row then keeps
        // the code text from its previous item.
        try {
            holder.gift_deadline.setText(mContext.getString(R.string.yylbm) + itemModel.getGift_code());
        } catch (Exception e) {

        }

        // The listener is replaced on every bind, so a reused row copies the code of the item it
        // currently shows. Login is checked when the button is tapped, not when the row is bound.
        holder.copy_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (DataUtil.isLogin(mContext)) {
                    StringUtil.copyContent(mContext, itemModel.getGift_code());
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        return convertView;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void removeItem(int p) {
        // p must be a valid index for both BaseAdapter and modelList.
        super.removeItem(p);
        modelList.remove(p);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView game_name, gift_content, copy_text, gift_deadline;
        private ImageView game_icon;

        /**
         * Runs once per inflated row. The Holder is stored as the view's tag, so reused rows skip
         * these lookups.
         */
        void bindViews(View thisView) {
            game_name = thisView.findViewById(R.id.game_name);
            gift_content = thisView.findViewById(R.id.gift_content);
            copy_text = thisView.findViewById(R.id.copy_text);
            gift_deadline = thisView.findViewById(R.id.gift_deadline);
            game_icon = thisView.findViewById(R.id.game_icon);
        }
    }


}
