/*
 * Loads the hand-picked home game list and forwards it to the HandPickContract view. Both methods
 * post an empty JSON object as the body. The test variant only logs its response on success, but
 * it reports failure through the same getHomeGameListFail callback.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.contract.HandPickContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HandPickPresenter extends HandPickContract.Presenter {
    @Override
    public void getHomeGameList() {
        JSONObject dataJson = new JSONObject();
        // No fields are added, so the serialized body is {}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getHomeGameList(body), new RxSubscriber<BaseResponse<HomeListBean>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<HomeListBean> bean) {
                mView.getHomeGameListSuccess(bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getHomeGameListFail();
            }
        });
    }

    @Override
    public void getHomeGameListTest() {
        JSONObject dataJson = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getHomeGameListTest(body), new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<String> loginModelBaseResponse) {
                // Success is only logged; the view is not notified, so nothing from this response
                // is displayed.
                LogUtils.loge("loginModelBaseResponse== " + loginModelBaseResponse);

            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getHomeGameListFail();
            }
        });
    }
}
