/*
 * Builds JSON request bodies for the news list endpoint, hands each call to mRxManage and sends
 * the response or error back to mView. Both overloads post to the same getNewsList endpoint with
 * the current user's id and the page info from Pagination. The second overload also sends
 * news_type and returns that type in its success callback, so one view can keep several typed
 * lists apart.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsPresenter extends NewsContract.Presenter {

    @Override
    public void getNewsList(Pagination pagination) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            // Only JSONException is caught, so a null pagination throws a NullPointerException
            // here and no request is made. A failed put leaves the body holding only the keys
            // added before it.
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getNewsList(requestBody),
                new RxSubscriber<BaseResponse<NewsInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NewsInfo> data) {
                        mView.getNewsListSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getNewsListFail();
                    }
                });
    }

    @Override
    public void getNewsList(final int newsType, Pagination pagination) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("news_type", newsType);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getNewsList(requestBody),
                new RxSubscriber<BaseResponse<NewsInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NewsInfo> data) {
                        mView.getNewsListSuccess(newsType, data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Both overloads report failure through the same getNewsListFail with no
                        // type, so the view cannot tell from it which typed list failed.
                        mView.getNewsListFail();
                    }
                });
    }
}
