/*
 * Both requests build the same body from the stored member id and the page, send it through the
 * default Api and register the subscription with mRxManage. Results go straight to the view:
 * success hands on data.data without a check, and any error becomes the matching fail callback
 * with its message dropped.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the member's favourited games and favourited trade listings.
 */
public class CollectPresenter extends CollectContract.Presenter {

    @Override
    public void getcollectedGames(Pagination pagination) {
        RequestBody requestBody = memberPage(pagination);
        // The second RxSubscriber argument is false. GameDetailPresenter fills this slot from its
        // showDialog parameter, so these lists load without a loading dialog.
        mRxManage.addSubscription(Api.getDefault().collectedGames(requestBody),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> data) {
                        // Passed on without a null check, unlike
                        // GameCommentDetailPresenter.getCommentDetail.
                        mView.getcollectedGamesSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getcollectedGamesFail();
                    }
                });
    }

    @Override
    public void getcollectedTrades(Pagination pagination) {
        RequestBody requestBody = memberPage(pagination);
        mRxManage.addSubscription(Api.getDefault().collectedTrades(requestBody),
                new RxSubscriber<BaseResponse<TradeInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<TradeInfo> data) {
                        mView.getcollectedTradesSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getcollectedTradesFail();
                    }
                });
    }

    /**
     * Both lists are asked for with the member and the page: {"member_id", "pagination"}.
     */
    private RequestBody memberPage(Pagination pagination) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            // Only a JSONException is caught and printed, so the request still goes out with
            // whatever keys were put before it.
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }
}
