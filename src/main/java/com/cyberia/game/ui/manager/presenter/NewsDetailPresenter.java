/*
 * Fetches a single news item for the signed-in member and routes the reply to the view. getDetail
 * posts the member id and news id to getNewsDetail. The view gets getDetailSuccess with the full
 * NewsDetailInfo, or getDetailFail when the request errors or the reply is incomplete.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one news item.
 */
public class NewsDetailPresenter extends NewsDetailContract.Presenter {

    @Override
    public void getDetail(String newsId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // A null newsId removes the news_id key, since org.json drops keys put with null, so
            // the request then carries only member_id.
            jsonObject.put("news_id", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getNewsDetail(body),
                new RxSubscriber<BaseResponse<NewsDetailInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<NewsDetailInfo> response) {
                        // The screens read news_info without a check, so a reply without it
                        // counts as a failure.
                        if (response.data != null && response.data.getNews_info() != null) {
                            mView.getDetailSuccess(response.data);
                        } else {
                            mView.getDetailFail();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        // Errors and incomplete replies end in the same getDetailFail call, so the
                        // view cannot tell them apart.
                        mView.getDetailFail();
                    }
                });
    }
}
