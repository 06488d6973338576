/*
 * Fetches customer-service info for the current member from getKefu; the caller's isShowDialog
 * flag goes straight to the subscriber. A failed request and a response without data both end in
 * getKefuFail, so getKefuSuccess is only ever given a non-null KefuInfo.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.contract.ServiceContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服信息
 */
public class ServicePresenter extends ServiceContract.Presenter {

    @Override
    public void getKefu(boolean isShowDialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getKefu(body),
                new RxSubscriber<BaseResponse<KefuInfo>>(mContext, isShowDialog) {
                    @Override
                    protected void _onNext(BaseResponse<KefuInfo> response) {
                        // Returning early keeps a null data value away from getKefuSuccess; the
                        // fail callback is shared with the error path.
                        if (response.data == null) {
                            mView.getKefuFail();
                            return;
                        }
                        mView.getKefuSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getKefuFail();
                    }
                });
    }
}
