/*
 * Requests the current user's gift list. getList builds a JSON body holding only the member id,
 * posts it through Api.getDefault().getMyGiftssList, and hands the response's MeGiftsInfo to the
 * view's getListSuccess, or calls getListFail when the subscriber reports a failure.
 */
package com.cyberia.game.ui.main.activity.jifen.me;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsMePresenter extends PointsMeContract.Presenter {


    /**
     * Only the view is stored here; mContext and mRxManage, which getList uses, are not declared
     * in this class.
     */
    public PointsMePresenter(PointsMeContract.View view) {
        mView = view;
    }

    /**
     * 获取列表
     * @param showDialog
     * @param pagination
     */
    @Override
    public void getList(boolean showDialog, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        // If put throws, the error is only printed and the request still goes out with an empty
        // JSON object.
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The subscription goes to mRxManage so it can be dropped along with the presenter;
        // showDialog is passed to RxSubscriber with the context.
        mRxManage.addSubscription(Api.getDefault().getMyGiftssList(requestBody), new RxSubscriber<BaseResponse<MeGiftsInfo>>(mContext, showDialog) {
            @Override
            protected void onSuccess(BaseResponse<MeGiftsInfo> homePoint) {
                // The data is passed on as is, with no null check at this level.
                mView.getListSuccess(homePoint.data);
            }

            @Override
            protected void onFail(String msg) {
                mView.getListFail();
            }
        });

    }

}
