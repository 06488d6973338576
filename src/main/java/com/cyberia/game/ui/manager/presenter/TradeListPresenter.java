/*
 * Builds trade-list queries for two screens from one shared set of filters. getTradeList and
 * getOffcialSelct both start from filters, which copies nine filter strings and the page info into
 * a new JSONObject; each then adds its own keys and posts to a different endpoint. getTradeList
 * posts to getTradeList with a caller-chosen is_official and the member and buyer ids.
 * getOffcialSelct posts to getOffcialSelection with is_official fixed at "1". Each reports to its
 * own success or fail pair on the view, and isShow is forwarded as the subscriber's second
 * argument.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.TradeListContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Market listings and official picks; both are read from the trade list.
 */
public class TradeListPresenter extends TradeListContract.Presenter {

    @Override
    public void getTradeList(boolean isShow, String gameId, String tradePriceRange, String gameClassifyId,
                             String isOfficial, String memberId, String buyMemberId, String tradeType,
                             String searchInfo, String searchType, String sortType,
                             String gameDeviceType, String gameSpeciesType, Pagination pagination) {
        // The extra keys are put after filters returns, so a key set in both places would take the
        // later value; the two sets of keys are distinct.
        JSONObject json = filters(gameId, tradePriceRange, gameClassifyId, tradeType, searchInfo, searchType,
                sortType, gameDeviceType, gameSpeciesType, pagination);
        try {
            // member_id and buy_member_id filter by seller and buyer, as in the member's own
            // trade records; the market leaves both empty.
            json.put("is_official", isOfficial);
            // A null memberId or buyMemberId removes that key instead of sending null, because of
            // how org.json treats null values.
            json.put("member_id", memberId);
            json.put("buy_member_id", buyMemberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getTradeList(requestBody),
                new RxSubscriber<BaseResponse<TradeInfo>>(mContext, isShow) {
                    @Override
                    protected void _onNext(BaseResponse<TradeInfo> data) {
                        // data.data reaches the view unchecked, so the view must handle a null
                        // TradeInfo.
                        mView.getTradeListSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getTradeListFail();
                    }
                });
    }

    @Override
    public void getOffcialSelct(boolean isShow, String gameId, String tradePriceRange, String gameClassifyId,
                                String tradeType, String searchInfo, String searchType, String sortType,
                                String gameDeviceType, String gameSpeciesType, Pagination pagination) {
        JSONObject json = filters(gameId, tradePriceRange, gameClassifyId, tradeType, searchInfo, searchType,
                sortType, gameDeviceType, gameSpeciesType, pagination);
        try {
            // is_official is always "1" here, so the caller cannot request non-official items
            // through this method.
            json.put("is_official", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // This is a different endpoint from getTradeList, though the body has the same shape apart
        // from the member keys.
        mRxManage.addSubscription(Api.getDefault().getOffcialSelection(requestBody),
                new RxSubscriber<BaseResponse<TradeInfo>>(mContext, isShow) {
                    @Override
                    protected void _onNext(BaseResponse<TradeInfo> data) {
                        mView.getOffcialSelctSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getOffcialSelctFail();
                    }
                });
    }

    /**
     * The filters both requests share. Empty strings are sent as they are and mean "no filter".
     */
    private JSONObject filters(String gameId, String tradePriceRange, String gameClassifyId, String tradeType,
                               String searchInfo, String searchType, String sortType,
                               String gameDeviceType, String gameSpeciesType, Pagination pagination) {
        // A new object is returned on every call, so the two public methods never share or change
        // one body.
        JSONObject json = new JSONObject();
        try {
            json.put("game_id", gameId);
            json.put("trade_price_range", tradePriceRange);
            json.put("game_classify_id", gameClassifyId);
            json.put("trade_type", tradeType);
            json.put("search_info", searchInfo);
            json.put("search_type", searchType);
            json.put("sort_type", sortType);
            json.put("game_device_type", gameDeviceType);
            json.put("game_species_type", gameSpeciesType);
            // A null pagination throws a NullPointerException here, which escapes because only
            // JSONException is caught.
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
