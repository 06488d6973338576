/*
 * Loads paged data for recycling alt accounts: games that have recyclable alts, the recyclable
 * alts of one game, and alts already recycled, filtered by redeem state. Each method posts a JSON
 * body with the logged-in member_id and pagination to its own endpoint through mRxManage. All
 * three parse the reply as RecyclableAltGamesInfo. Each endpoint has its own success and failure
 * callback on mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TrumpetRecyXhPresenter extends TrumpetRecyXhContract.Presenter {

    @Override
    public void getRecyclableAltGames(Pagination pagination, String gameIcon, String gameType) {
        JSONObject json = new JSONObject();
        try {
            // member_id always comes from DataUtil here; no parameter lets a caller load another
            // member's alts.
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().recyclableAltGames(requestBody),
                new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<RecyclableAltGamesInfo> data) {
                        mView.getRecyclableAltGamesSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getRecyclableAltGamesFail();
                    }
                });
    }

    @Override
    public void getRecyclableAlts(Pagination pagination, String gameIcon, String gameId) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("pagination", pagination.getPageInfo());
            // The game id goes under the camel-case key gameId, not game_id as in the trade
            // requests.
            json.put("gameId", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().recyclableAlts(requestBody),
                new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<RecyclableAltGamesInfo> data) {
                        mView.getRecyclableAltsSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getRecyclableAltsFail();
                    }
                });
    }

    @Override
    public void getRecycledAlts(Pagination pagination, int selectList) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("pagination", pagination.getPageInfo());
            // selectList picks at most one redeem filter: 1 sends isRedeem true, 2 sends
            // isRedeemed true and 3 sends isRedeem false. Any other value, such as 0, adds no
            // filter, so the body holds only member_id and pagination.
            if (selectList == 1) {
                json.put("isRedeem", true);
            }
            // These are separate ifs rather than else-if, but the three values are distinct, so
            // only one branch can match.
            if (selectList == 2) {
                json.put("isRedeemed", true);
            }
            if (selectList == 3) {
                json.put("isRedeem", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().recycledAlts(requestBody),
                new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<RecyclableAltGamesInfo> data) {
                        mView.getRecycledAltsSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getRecycledAltsFail();
                    }
                });
    }
}
