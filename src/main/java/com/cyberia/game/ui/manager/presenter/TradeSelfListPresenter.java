/*
 * Fetches one page of trades filtered by member, buyer, game and trade type. It passes the result
 * to mView tagged with the caller's type, so the view can tell which list the page fills.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeSelfListPresenter extends TradeSelfListContract.Presenter {

    @Override
    public void getTradeList(boolean isShow, final int type, String memberId, String tradeMemberId, String gameId, String trade_type, Pagination pagination) {
        JSONObject json = new JSONObject();
        try {
            // All filters are sent as given. With Android's org.json a null value removes that
            // key, so a null gameId, for example, sends no game_id field at all.
            json.put("member_id", memberId);
            json.put("buy_member_id", tradeMemberId);
            json.put("game_id", gameId);
            json.put("trade_type", trade_type);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getTradeList(requestBody),
                new RxSubscriber<BaseResponse<TradeInfo>>(mContext, isShow) {
                    @Override
                    protected void _onNext(BaseResponse<TradeInfo> data) {
                        // type is never sent to the server. It is only captured and echoed back
                        // here, which is why the parameter is final.
                        mView.getTradeListSuccess(type, data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getTradeListFail();
                    }
                });
    }
}
