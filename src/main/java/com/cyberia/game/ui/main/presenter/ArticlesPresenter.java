/*
 * Builds a JSON request from the game id, article type and paging info, posts it to the articles
 * endpoint through mRxManage and reports back to the view. The view gets getarticlesSuccess with
 * the response data, or gearticlesFail when the data is null or the request errors. Because of
 * that null check, the success callback never receives a null ActivityInfo.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.ArticlesContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages through a game's articles and activities.
 */
public class ArticlesPresenter extends ArticlesContract.Presenter {

    @Override
    public void getarticles(String gameId, String type, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_id", gameId);
            jsonObject.put("type", type);
            // pagination must not be null, since getPageInfo is called on it directly; if a put
            // throws, the catch only logs it and the request still goes out with the keys added so
            // far.
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().articles(body),
                new RxSubscriber<BaseResponse<ActivityInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ActivityInfo> response) {
                        if (response.data != null) {
                            mView.getarticlesSuccess(response.data);
                        } else {
                            mView.gearticlesFail();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.gearticlesFail();
                    }
                });
    }
}
