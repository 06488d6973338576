/*
 * Lists game sub-accounts in one of three recycle states. Each row draws a state badge and a
 * state-specific time next to the game name, icon, alias, coin count and redeemed amount. Rows
 * come from addAllData or addData into modelList, but the state comes only from the type passed to
 * addData and is held in the single field types for the whole list. getView recycles rows through
 * a Holder in the view tag and picks the badge and time source by switching on types.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapter extends BaseAdapter {

    private List<RecyclableAltGamesInfo.ListBean> modelList = new ArrayList<>();
    /**
     * Applies to every row at once, not per bean; it starts at 0 and addAllData does not change
     * it.
     */
    private int  types;

    public RecycleAdapter(Context context){
        super(context);
    }


    public void addAllData(List<RecyclableAltGamesInfo.ListBean> list){
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each call overwrites types, so if pages of different states are appended, all rows render
     * with the last type.
     */
    public void addData(List<RecyclableAltGamesInfo.ListBean> list,int type){
        modelList.addAll(list);
        this.types=type;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder viewHolder = null;
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recycle, null);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        final RecyclableAltGamesInfo.ListBean bean = modelList.get(position);
        // Cases 1 and 3 both read getRedeemEndTime under the gygqsj label and differ only in the
        // badge; case 2 reads getRedeemedTime under gyshsj. Any other value matches no case, so
        // im_type and tv_time keep whatever the view already held.
        switch (types){

            case 1:
                viewHolder.im_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xh_dshs));
                // Times are seconds held in strings, multiplied by 1000 to milliseconds before
                // TimeUtil.dateFormatMDHM formats them, so "120" becomes 120000. Parse errors are
                // not caught in this method.
                viewHolder.tv_time.setText(mContext.getString(R.string.gygqsj)+TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(bean.getRedeemEndTime()) * 1000));

                break;
            case 2://已回收
                viewHolder.im_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xh_yishs));
                viewHolder.tv_time.setText(mContext.getString(R.string.gyshsj)+TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(bean.getRedeemedTime()) * 1000));
                break;
            case 3://已过期
                viewHolder.im_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xh_ygqs));
                viewHolder.tv_time.setText(mContext.getString(R.string.gygqsj)+TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(bean.getRedeemEndTime()) * 1000));
                break;
        }

        // getGame(), getImg() and getAlt() are dereferenced without checks, so every bean needs
        // them present.
        viewHolder.game_name.setText(bean.getGame().getName());
        ImageLoaderUtils.displayCorners(mContext, viewHolder.game_icon, bean.getGame().getImg().getThumb(), R.mipmap.game_icon);
        viewHolder.game_intro.setText(bean.getAlt().getAlias());
        // The coin count is followed by a fixed literal suffix, while the redeemed amount below
        // uses the yyyuan string resource.
        viewHolder.intro_text.setText(bean.getRecycledCoin()+"平台币");
        viewHolder.tv_hskd.setText(bean.getRedeemdAmount()+mContext.getString(R.string.yyyuan));
        return convertView;
    }

    class Holder {
        private TextView game_name, game_intro,intro_text,tv_hskd,tv_time;
        private ImageView game_icon,im_type;
        private LinearLayout game_top_parent;


        void bindViews(View rootView) {
            game_name = (TextView) rootView.findViewById(R.id.game_name);
            game_intro=(TextView) rootView.findViewById(R.id.game_intro);
            intro_text=(TextView) rootView.findViewById(R.id.intro_text);
            tv_hskd=(TextView) rootView.findViewById(R.id.tv_hskd);
            tv_time=(TextView) rootView.findViewById(R.id.tv_time);
            game_top_parent=(LinearLayout) rootView.findViewById(R.id.game_top_parent);
            game_icon=(ImageView) rootView.findViewById(R.id.game_icon);
            im_type=(ImageView) rootView.findViewById(R.id.im_type);

        }
    }

    /**
     * Removes from the base class and from modelList, then redraws; an index outside modelList
     * throws.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }
}
