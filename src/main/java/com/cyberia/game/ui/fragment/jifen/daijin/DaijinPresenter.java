/*
 * Sends the exchange and listing requests for vouchers and platform items, and passes each parsed
 * result to the view. Every method follows the same path. It builds a JSON object with the current
 * member id plus either a g_id or the pagination info, posts it as a UTF-8 JSON body through
 * Api.getDefault(), and registers the subscription with mRxManage. Success forwards the response
 * data to a view callback. Every failure, whichever call made it, goes to getListFail, so the view
 * cannot tell which request failed. mContext and mRxManage come from the base presenter.
 */
package com.cyberia.game.ui.fragment.jifen.daijin;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DaijinPresenter extends DaijinMeContract.Presenter {

    public DaijinPresenter(DaijinMeContract.View mView) {
        // The view given here receives every success and failure callback below.
        this.mView = mView;
    }

    @Override
    public void getDuihuan(int type,final String gId, final int position) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whichever keys were
        // added before it.
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("g_id", gId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The response is parsed as SendsDaijinInfo, and position is passed back to the view
        // unchanged alongside the data.
        mRxManage.addSubscription(Api.getDefault().sendPointss(body),
                new RxSubscriber<BaseResponse<SendsDaijinInfo>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponse<SendsDaijinInfo> sendsGiftsInfoBaseResponse) {
                        mView.getSendSuccess(sendsGiftsInfoBaseResponse.data,position);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failed exchange reports through the same getListFail as a failed list
                        // load.
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getList(int type,final Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // The same Pagination object is read on every call, so the page sent is whatever page
            // it holds at that moment.
            jsonObject.put("pagination", pagination.getPageInfo());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getVoucherList(body),
                new RxSubscriber<BaseResponse<VoucherList>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponse<VoucherList> platformsListInfoBaseResponse) {
                        // Voucher pages go to getTypeListSuccess, while platform pages from
                        // getplatform go to getListSuccess.
                        mView.getTypeListSuccess(platformsListInfoBaseResponse.data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getPingtaiDuihuan(int type,final String gId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("g_id", gId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Unlike getDuihuan, this exchange posts to sendPlatforms, parses a SendsGiftsInfo and
        // passes no position back.
        mRxManage.addSubscription(Api.getDefault().sendPlatforms(body),
                new RxSubscriber<BaseResponse<SendsGiftsInfo>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponse<SendsGiftsInfo> sendsGiftsInfoBaseResponse) {
                        mView.getPingtaiSuccess(sendsGiftsInfoBaseResponse.data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getplatform(int type,final Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Same body shape as getList, but posted to getPlatformList and parsed as PlatListBean.
        mRxManage.addSubscription(Api.getDefault().getPlatformList(body),
                new RxSubscriber<BaseResponse<PlatListBean>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponse<PlatListBean> platformsListInfoBaseResponse) {
                        mView.getListSuccess(platformsListInfoBaseResponse.data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.getListFail();
                    }
                });
    }
}
