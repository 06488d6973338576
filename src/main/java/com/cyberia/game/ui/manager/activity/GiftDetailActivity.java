/*
 * Shows one gift's details and lets a logged-in user claim it. startAction passes the id, the
 * title name and an isReceive flag. initView sets the title with a back action and asks the
 * presenter for the details by id; the presenter answers through getDetailSuccess or
 * getDetailFail. On success the claim button is made visible unless isReceive is true. Tapping the
 * button either sends the claim through DataRequestUtil or, when no user is logged in, opens the
 * login screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.ui.manager.contract.GiftDetailContract;
import com.cyberia.game.ui.manager.presenter.GiftDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

public class GiftDetailActivity extends BaseActivity<GiftDetailPresenter> implements GiftDetailContract.View{

    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.gift_deadline)
    TextView giftDeadline;
    @BindView(R.id.gift_info)
    TextView giftInfo;
    @BindView(R.id.gift_use_info)
    TextView giftUseInfo;
    @BindView(R.id.game_info)
    TextView gameInfo;
    @BindView(R.id.receive_btn)
    Button receiveBtn;
    /**
     * Set only in getDetailSuccess, and onViewClicked reads its gift id, so a claim depends on a
     * detail load having succeeded first.
     */
    GiftDetailInfo.GiftInfoBean giftInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.act_gift_detail;
    }

    /**
     * Passing isReceive true leaves the claim button as the layout sets it. Passing false makes
     * the button visible after the details load.
     */
    public static void startAction(Context context, String id, String name, boolean isReceive) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("isReceive", isReceive);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        showTitle(getIntent().getStringExtra("name"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        mPresenter.getDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void getDetailSuccess(GiftDetailInfo detailInfo) {
        giftInfoBean = detailInfo.getGift_info();
        // getBooleanExtra defaults to false, so a missing extra also shows the button.
        if (!getIntent().getBooleanExtra("isReceive", false)) {
            receiveBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(receiveBtn, View.VISIBLE);
        }
        // getNew_image() must be non-null here because getThumb is called on it directly.
        // R.mipmap.game_icon is the fallback image given to the loader.
        ImageLoaderUtils.display(mContext, gameIcon, giftInfoBean.getNew_image().getThumb(), R.mipmap.game_icon);
        // When StringUtil.isEmpty reports the name as empty, an empty string is shown.
        gameName.setText(StringUtil.isEmpty(giftInfoBean.getGift_name()) ? "" : giftInfoBean.getGift_name());
        // The deadline is a count of seconds held as a string. Long.decode parses it and
        // multiplying by 1000 gives milliseconds for formatData, for example "86400" becomes
        // 86400000. A non-numeric string makes Long.decode throw NumberFormatException out of this
        // callback.
        giftDeadline.setText(getString(R.string.yyyxqmh)+  TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(giftInfoBean.getGift_dealine()) * 1000));
        giftInfo.setText(giftInfoBean.getGift_desc());
        giftUseInfo.setText(giftInfoBean.getGift_introduce());
        gameInfo.setText(giftInfoBean.getGame_desc());
    }

    /**
     * A failed load changes nothing on screen and leaves giftInfoBean null.
     */
    @Override
    public void getDetailFail() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @OnClick(R.id.receive_btn)
    public void onViewClicked() {
        if (DataUtil.isLogin(mContext)) {
            // The reply message from the request is shown in a confirm dialog, and the callback
            // passed to that dialog does nothing.
            DataRequestUtil.getInstance(mContext).receiveGift(giftInfoBean.getGift_id(), new GiftCallBack() {
                @Override
                public void getCallBack(String message) {
                    DialogUtil.showEnsureDialogView(mContext, message, getString(R.string.yypaste), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                        }
                    });
                }
            });
        } else {
            // Nothing here retries the claim after login, so the user has to tap the button again.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}
