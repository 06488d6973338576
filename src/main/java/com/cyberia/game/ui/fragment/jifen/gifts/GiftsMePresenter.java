/*
 * Sends the gift requests for a GiftsMeContract view and returns the results to it. Both methods
 * build a JSON body holding the current user's member_id, post it through Api.getDefault(), and
 * register the call with mRxManage. Success is passed to getSendsSuccess or getListSuccess, and
 * failure of either request to getListFail.
 */
package com.cyberia.game.ui.fragment.jifen.gifts;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftsMePresenter extends GiftsMeContract.Presenter {

    public GiftsMePresenter(GiftsMeContract.View view) {
        this.mView = view;
    }

    @Override
    public void getDuihuan(int index, String userDetailedListBean, int position) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("g_id", userDetailedListBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, obj.toString());
        // The false flag is passed to RxSubscriber where the list request passes pullToRefresh.
        mRxManage.addSubscription(Api.getDefault().sendGIfts(body), new RxSubscriber<BaseResponse<SendsGiftsInfo>>(mContext, false) {
            @Override
            protected void handleResponse(BaseResponse<SendsGiftsInfo> baseResponse) {
                mView.getSendsSuccess(baseResponse.data, position);
            }

            @Override
            protected void handleError(String errorMsg) {
                // A failed redeem is reported through the same callback as a failed list load, so
                // the view cannot tell them apart.
                mView.getListFail();
            }
        });
    }

    @Override
    public void getList(boolean pullToRefresh, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            // The pagination object's page info is nested as the value of "pagination" in the
            // body.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        mRxManage.addSubscription(Api.getDefault().getPointGiftssList(body), new RxSubscriber<BaseResponse<PointsGiftsInfo>>(mContext, pullToRefresh) {
            @Override
            protected void handleResponse(BaseResponse<PointsGiftsInfo> baseResponse) {
                mView.getListSuccess(baseResponse.data);
            }

            @Override
            protected void handleError(String errorMsg) {
                mView.getListFail();
            }
        });
    }
}
