/*
 * Validates the amount, builds a JSON order body and posts it through Api. The reply is checked
 * for a non-empty pay URL before the view hears of success. Both channels share checkOrder and
 * orderBody and differ only in endpoint, reply type, and the extra WeChat installation check.
 * Every failure path goes through fail, which may toast a message and then always calls
 * getListFail.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates platform-coin top-up orders (v3/user/pay/order, body {member_id, pay_type, amount}).
 * The order stays unpaid until the payment channel pays it; this class only asks for it.
 */
public class PayWebPresenter extends PayWebContract.Presenter {

    public PayWebPresenter(PayWebContract.View view) {
        // mContext is replaced only when the view is itself a Context; otherwise it keeps the base
        // presenter's value, and the string lookups below rely on it being non-null.
        if (view instanceof Context) {
            this.mContext = (Context) view;
        }
        setVM(view);
    }

    @Override
    public void getPay(final String payType, int amount) {
        if (!checkOrder(amount)) {
            return;
        }
        // The request only starts after checkOrder passes; for an amount of 0 or -5, fail is
        // called and no network call is made.
        mRxManage.addSubscription(Api.getDefault().getPayMarket(orderBody(payType, amount)),
                new RxSubscriber<BaseResponse<PayAipayWebBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<PayAipayWebBean> response) {
                        // A success reply with missing data or an empty zfbPayUrl counts as
                        // failure, so getListSuccess only ever receives a bean with a non-empty
                        // pay URL.
                        PayAipayWebBean bean = response.data;
                        if (bean == null || bean.getPayData() == null
                                || TextUtils.isEmpty(bean.getPayData().getZfbPayUrl())) {
                            fail(mContext.getString(R.string.yyfwdyc));
                            return;
                        }
                        // payType is passed back unchanged as the status argument, e.g. the
                        // "alipay" the caller asked for.
                        mView.getListSuccess(bean, payType);
                    }

                    @Override
                    protected void _onError(String msg) {
                        fail(msg);
                    }
                });
    }

    @Override
    public void getWeixinPay(final String payType, int amount) {
        if (!checkOrder(amount)) {
            return;
        }
        // WeChat Pay only works through the WeChat app; no order is made without it.
        if (!DeviceUtil.isWeixinAvilible(mContext)) {
            fail(mContext.getString(R.string.yyqxazwx));
            return;
        }
        mRxManage.addSubscription(Api.getDefault().getPayWeixinMarket(orderBody(payType, amount)),
                new RxSubscriber<BaseResponse<PayWeiXinpayWebBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<PayWeiXinpayWebBean> response) {
                        // Same check as the Alipay path but on wxPayUrl; a reply without it goes
                        // to fail, not to getWeixinSuccess.
                        PayWeiXinpayWebBean bean = response.data;
                        if (bean == null || bean.getPayData() == null
                                || TextUtils.isEmpty(bean.getPayData().getWxPayUrl())) {
                            fail(mContext.getString(R.string.yyfwdyc));
                            return;
                        }
                        mView.getWeixinSuccess(bean, payType);
                    }

                    @Override
                    protected void _onError(String msg) {
                        fail(msg);
                    }
                });
    }

    /**
     * Accepts any positive amount: 1 passes, while 0 fails with the empty-amount message. No upper
     * bound is checked here.
     */
    private boolean checkOrder(int amount) {
        if (amount <= 0) {
            fail(mContext.getString(R.string.area8_pay_amount_empty));
            return false;
        }
        return true;
    }

    private RequestBody orderBody(String payType, int amount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pay_type", payType);
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text itself; for example, pay_type "wxpay" and amount 100 give an
        // object with those two values plus the stored member_id.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    private void fail(String msg) {
        // An empty message skips the toast but still reports failure, so the view always learns
        // that no order was created.
        if (!TextUtils.isEmpty(msg)) {
            ToastUitl.showShort(msg);
        }
        // Both channels report failure through getListFail; there is no WeChat-specific failure
        // callback.
        mView.getListFail();
    }
}
