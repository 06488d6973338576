/*
 * Requests one page of the member's coin records and passes it to the view; showDialog is
 * forwarded unchanged as the subscriber's second constructor argument, so each caller decides it
 * per request.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.GoldsContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：游戏币明细
 */
public class GoldsPresenter extends GoldsContract.Presenter {

    @Override
    public void getList(boolean showDialog, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // pagination must not be null: getPageInfo would then throw a NullPointerException,
            // which the JSONException handler does not catch.
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getGoldsList(body),
                new RxSubscriber<BaseResponse<GoldsInfo>>(mContext, showDialog) {
                    @Override
                    protected void onSuccess(BaseResponse<GoldsInfo> response) {
                        // response.data goes to the view unchecked, so getListSuccess must cope
                        // with a null payload.
                        mView.getListSuccess(response.data);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getListFail();
                    }
                });
    }
}
