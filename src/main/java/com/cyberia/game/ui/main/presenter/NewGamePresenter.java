/*
 * Posts the member id and the page info to newGames as JSON. The resulting GameInfoList goes to
 * getnewGamesSuccess, or getnewGamesFail is called, with the error text dropped, when the request
 * fails. The subscriber always gets false as its second argument; no caller flag changes that.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.NewGameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the new games, grouped by launch day (newGames).
 */
public class NewGamePresenter extends NewGameContract.Presenter {

    @Override
    public void getnewGames(Pagination pagination) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            // pagination must be non-null, since getPageInfo is called on it directly; a
            // JSONException here is only logged and the request still goes out.
            dataJson.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().newGames(body), new RxSubscriber<BaseResponse<GameInfoList>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfoList> bean) {
                mView.getnewGamesSuccess(bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getnewGamesFail();
            }
        });
    }
}
