/*
 * Holds two requests for the current member, each registered with mRxManage with its own success
 * and fail callbacks on mView. getFlsqList posts member_id and pagination to getFlsqList and
 * parses CanRebateInfo. getFlznList posts only member_id to getGuideList and parses GuideInfo.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.FlsqViewContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FlsqViewPresenter extends FlsqViewContract.Presenter {

    @Override
    public void getFlsqList(Pagination pagination) {
        // Any JSONException is only printed, so the body may be sent with fewer fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // The false second argument is the slot MessageListPresenter fills from its isShowDialog
        // flag.
        mRxManage.addSubscription(Api.getDefault().getFlsqList(body),
                new RxSubscriber<BaseResponse<CanRebateInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<CanRebateInfo>  response) {
                        mView.getFlsqListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getFlsqListFail();
                    }
                });
    }

    @Override
    public void getFlznList(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getGuideList(body),
                new RxSubscriber<BaseResponse<GuideInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GuideInfo>  response) {
                        // The GuideInfo data goes to getFlznListSuccess as received.
                        mView.getFlznListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getFlznListFail();
                    }
                });
    }
}
