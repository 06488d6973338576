/*
 * Loads two paged lists for the current member: orders from getOrderList, parsed as ChargeInfo,
 * and recharges from getRechargeList, parsed as RechargeInfo. Both requests post JSON with
 * member_id and pagination and are registered with mRxManage. Each kind of list has its own
 * success callback, but both report failure through getListFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.ui.manager.contract.CurrencyDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：平台币明细
 */
public class CurrencyDetailPresenter extends CurrencyDetailContract.Presenter {
    @Override
    public void getList(Pagination pagination) {
        // A JSONException while building the body is only printed, so a partial body can still be
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // A successful reply passes response.data to getListSuccess without checking it.
        mRxManage.addSubscription(Api.getDefault().getOrderList(body),
                new RxSubscriber<BaseResponse<ChargeInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ChargeInfo>  response) {
                        mView.getListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getListFail();
                    }
                });

    }

    @Override
    public void getRechargeList(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getRechargeList(body),
                new RxSubscriber<BaseResponse<RechargeInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<RechargeInfo>  response) {
                        mView.getRechargeListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        // Uses the same fail callback as getList, so the view cannot tell which of
                        // the two requests failed.
                        mView.getListFail();
                    }
                });
    }
}
