/*
 * allGameVideoList posts only the page info to the allGameVideoList endpoint. It reports
 * allGameVideoListSuccess for a non-null payload and allGameVideoListFail otherwise.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.VideoContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages through the games that have a video.
 */
public class videosPresenter extends VideoContract.Presenter {

    @Override
    public void allGameVideoList(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike the other presenters, no member_id is sent, so the request carries nothing
            // about the signed-in member.
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().allGameVideoList(body),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> response) {
                        // A null payload and a request error both end in allGameVideoListFail, so
                        // the view sees one failure path.
                        if (response.data != null) {
                            mView.allGameVideoListSuccess(response.data);
                        } else {
                            mView.allGameVideoListFail();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.allGameVideoListFail();
                    }
                });
    }
}
