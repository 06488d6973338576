/*
 * Fetches the current member's earn-gold data. getEarnGold sends the member id as a JSON request
 * body and registers the call with mRxManage. It then passes the response data, or a failure
 * signal, to the view.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EarnWebPresenter extends EarnGoldWebContract.Presenter{


    /**
     * Only the view is assigned here. mContext and mRxManage must already be set before
     * getEarnGold is called.
     */
    public EarnWebPresenter(EarnGoldWebContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getEarnGold() {
        JSONObject jsonObject = new JSONObject();
        // If put throws, the error is only printed and the request is still sent without
        // member_id.
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getEarnGold(body), new RxSubscriber<BaseResponse<EarnGoldBean>>(mContext,true) {
            @Override
            protected void onSuccess(BaseResponse<EarnGoldBean> o) {
                mView.getEarnGoldSuccess(o.data);
            }

            @Override
            protected void onFail(String message) {
                // No error message reaches the view; it only learns that the request failed.
                mView.getEarnGoldFail();
            }
        });
    }
}
