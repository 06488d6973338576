/*
 * Shows a game's vouchers as a RecyclerView list and lets a logged-in user claim one. Each card
 * shows the amount, the minimum spend and a claimed or unclaimed style taken from the model's
 * is_received string. A tap checks in order for a login, then for a bound mobile number, then that
 * the voucher is unclaimed, and only then sends the claim request. When the request succeeds, the
 * callback marks the model as claimed and restyles the card, but only if the card still shows that
 * voucher.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏详情 - 代金券列表
 */
public class GameDetailDaijInAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private StartFavClick stickerTagClick;
    /**
     * Each setter replaces this reference with the caller's list rather than copying it, so later
     * changes the caller makes to that list show up here.
     */
    private List<GameDetailInfo.VoucherslistBean> list = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    Context mContext;

    public GameDetailDaijInAdapter(Context mContext){
        this.mContext=mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_vouchergd_recycle, parent, false);
        return new StoryHotHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StoryHotHolder storyHolder = (StoryHotHolder) holder;
        GameDetailInfo.VoucherslistBean itemModel = list.get(position);
        // The model is stored as the card's tag so the claim callback can tell whether the card
        // has since been rebound to another voucher.
        storyHolder.itemView.setTag(itemModel);
        LogUtils.loge("itemModel.getAmount()" + itemModel.getAmount());
        // The amount string is shown exactly as the server sends it, with no formatting.
        storyHolder.priceText.setText(itemModel.getAmount());
        // Only these three spellings of zero count as "any amount". Any other value is parsed as a
        // float and rounded: for example "12.5" rounds to 13 and shows 满13元可用, and "0.000" shows
        // 满0元可用. A value that is not a number throws NumberFormatException during binding.
        if (itemModel.getMeet_amount().equals("0")||itemModel.getMeet_amount().equals("0.0")
            ||itemModel.getMeet_amount().equals("0.00")){
            storyHolder.priceDescText.setText("任意金额");
        }else {
            storyHolder.priceDescText.setText("满"+ Math.round(Float.parseFloat(itemModel.getMeet_amount()))+"元可用");
        }
        // Only "0" means unclaimed; any other value, including null-free strings like "2", renders
        // as claimed. Both branches set acceptText, since a recycled view may still show the other.
        if (itemModel.getIs_received().equals("0")){
            storyHolder.acceptText.setText("领取");
            storyHolder.background.setBackground(mContext.getResources().getDrawable(R.mipmap.game_djj_bg));
            storyHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.mFFF0D5));
            storyHolder.priceDescText.setTextColor(mContext.getResources().getColor(R.color.mFFF0D5));
            storyHolder.acceptText.setTextColor(mContext.getResources().getColor(R.color.mFFF0D5));
            storyHolder.titleText.setTextColor(mContext.getResources().getColor(R.color.mFFF0D5));
        }else {
            storyHolder.acceptText.setText("已领取");
            storyHolder.titleText.setTextColor(mContext.getResources().getColor(R.color.white));
            storyHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.white));
            storyHolder.priceDescText.setTextColor(mContext.getResources().getColor(R.color.white));
            storyHolder.acceptText.setTextColor(mContext.getResources().getColor(R.color.white));
            storyHolder.background.setBackground(mContext.getResources().getDrawable(R.mipmap.daijinjuan_accept));
        }
        // The listener is replaced on each bind, so it always acts on the voucher this card shows
        // now.
        storyHolder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(mContext)){
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())){
                        // A voucher that is already claimed does nothing when tapped: no request
                        // and no message.
                        if (itemModel.getIs_received().equals("0")){
                            DataRequestUtil.getInstance(mContext).receiveVoucher(mContext, itemModel.getId(), itemModel.getGame_id(), new ReceiveVoucherCallBack() {
                                @Override
                                public void getCallBack() {
                                    // Updating the model first means any later bind of this
                                    // voucher also shows it as claimed, even if the card below is
                                    // skipped.
                                    itemModel.setIs_received("1");
                                    Map<String,Object> map=new HashMap<String, Object>();
                                    map.put("age1", String.valueOf(Constants.age));
                                    map.put("sex", Constants.sex);
                                    map.put("level", Constants.level);
                                    map.put("username", Constants.username);
                                    map.put("gameName",itemModel.getGame_name());
                                    MobclickAgent.onEventObject(mContext,"ClickToViewGameCoupon",map);
                                    Toast.makeText(mContext, "领取成功", Toast.LENGTH_SHORT).show();
                                    // A card that shows another voucher by now takes the state
                                    // from the model when it is bound again.
                                    if (storyHolder.itemView.getTag() != itemModel) {
                                        return;
                                    }
                                    storyHolder.acceptText.setText("已领取");
                                    storyHolder.titleText.setTextColor(mContext.getResources().getColor(R.color.white));
                                    storyHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.white));
                                    storyHolder.priceDescText.setTextColor(mContext.getResources().getColor(R.color.white));
                                    storyHolder.acceptText.setTextColor(mContext.getResources().getColor(R.color.white));
                                    storyHolder.background.setBackground(mContext.getResources().getDrawable(R.mipmap.daijinjuan_accept));
                                }
                            });
                        }
                    }else {
                        // A logged-in user with no mobile number is sent to bind one first, and
                        // the claim is not attempted.
                        BindPhoneActivity.startAction(mContext,false,"",0);
                    }
                }else {
                    // A user who is not logged in is sent to log in, and nothing is claimed.
                    LoginActivity.startAction(mContext);
                }



            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same voucher gets a different id once the list changes.
        return ((long) position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The new list must already lack the item that was at this position. Only that one removal is
     * announced, so any other difference in size or order leaves RecyclerView's view of the data
     * out of step with the list.
     */
    public void setReportData(List<GameDetailInfo.VoucherslistBean> list, int position) {
        this.list = list;
        notifyItemRemoved(position);
    }

    public void setData(List<GameDetailInfo.VoucherslistBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Works the same way as setData: the list is replaced and the whole view is redrawn.
     */
    public void setAvaterData(List<GameDetailInfo.VoucherslistBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Static, so it keeps no reference to the adapter; it only caches the card's child views.
     */
    static final class StoryHotHolder extends RecyclerView.ViewHolder {
        AppCompatTextView priceText;
        AppCompatTextView priceDescText;
        AppCompatTextView titleText;
        AppCompatTextView acceptText;
        RelativeLayout background;




        public StoryHotHolder(View itemView) {
            super(itemView);
            priceText = (AppCompatTextView) itemView.findViewById(R.id.text_jiage);
            priceDescText = (AppCompatTextView) itemView.findViewById(R.id.text_jiage_des);
            titleText = (AppCompatTextView) itemView.findViewById(R.id.text_title);
            acceptText = (AppCompatTextView) itemView.findViewById(R.id.text_accept);
            background = (RelativeLayout) itemView.findViewById(R.id.image_bg);
        }
    }

    /**
     * Callback type for a claim tap, giving the voucher and its position. setStartClick stores it
     * in stickerTagClick.
     */
    public interface StartFavClick {
        void onClickReceive(GameDetailInfo.VoucherslistBean bean, int position);
    }

    public void setStartClick(StartFavClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }
}
