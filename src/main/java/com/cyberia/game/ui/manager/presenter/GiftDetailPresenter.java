/*
 * Fetches one gift pack's detail for the member now signed in and hands the outcome to the view.
 * getDetail builds a JSON body from the stored member id and the gift id, posts it through
 * Api.getDefault().getGiftDetail and registers the subscription with mRxManage. The view then gets
 * one of getDetailSuccess or getDetailFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.ui.manager.contract.GiftDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the detail of one gift pack.
 */
public class GiftDetailPresenter extends GiftDetailContract.Presenter {

    @Override
    public void getDetail(String giftId) {
        // With org.json, putting a null value removes the key, so a null giftId sends no gift_id
        // field at all.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("gift_id", giftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getGiftDetail(body),
                new RxSubscriber<BaseResponse<GiftDetailInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<GiftDetailInfo> response) {
                        // A reply whose data or gift_info is null is reported as a failure, so
                        // getDetailSuccess only ever receives a non-null gift_info.
                        if (response.data != null && response.data.getGift_info() != null) {
                            mView.getDetailSuccess(response.data);
                        } else {
                            mView.getDetailFail();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getDetailFail();
                    }
                });
    }
}
