/*
 * Drives a trade's detail screen: it fetches the trade and adds it to or removes it from the
 * current user's collection. Every request is a JSON body carrying the logged-in user's member_id,
 * sent through mRxManage, and each result goes to mView. The key for the trade differs per call:
 * id for collect and uncollect, trade_id for the detail request.
 */
package com.cyberia.game.ui.manager.presenter;

import android.util.Log;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.ui.manager.contract.TradeDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeDetailPresenter extends TradeDetailContract.Presenter {

    @Override
    public void getCancelCollectTrade(String tradeId) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("id", tradeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().cancelCollectTrade(requestBody),
                new RxSubscriber<BaseResponse<Object>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<Object> data) {
                        // Success carries no data to the view; the response payload is ignored and
                        // only the fact that the call completed is passed on.
                        mView.getCancelCollectTradeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed uncollect only reaches the log; the view is not notified.
                        Log.e("getCancelCollectGame", "_onError: " + message);
                    }
                });
    }

    @Override
    public void getCollectTrade(String tradeId) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("id", tradeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().collectTrade(requestBody),
                new RxSubscriber<BaseResponse<Object>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<Object> data) {
                        mView.getCollectTradeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getTradeDetail(boolean isShow, String tradeId) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("trade_id", tradeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getTradeDetail(requestBody),
                new RxSubscriber<BaseResponse<TradeDetailInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<TradeDetailInfo> data) {
                        mView.getTradeDetailSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure carries no message to the view; getTradeDetailFail is the only
                        // signal.
                        mView.getTradeDetailFail();
                    }
                });
    }
}
