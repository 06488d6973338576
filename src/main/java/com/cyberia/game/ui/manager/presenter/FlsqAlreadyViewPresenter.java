/*
 * Requests one page of the current member's list from getFlsqedList, parsed as RebatedInfo, and
 * passes the data or a failure to mView. The second RxSubscriber argument is true only when the
 * page is 1. That argument is the one MessageListPresenter fills from its isShowDialog flag, so
 * only the first page is requested differently from later ones.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebatedInfo;
import com.cyberia.game.ui.manager.contract.FlsqAlreadyViewContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FlsqAlreadyViewPresenter extends FlsqAlreadyViewContract.Presenter {

    @Override
    public void getFlsqList(Pagination pagination) {
        // Any JSONException is only printed, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getFlsqedList(body),
                new RxSubscriber<BaseResponse<RebatedInfo>>(mContext, pagination.getPage() == 1) {
                    @Override
                    protected void _onNext(BaseResponse<RebatedInfo>  response) {
                        mView.getFlsqListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getFlsqListFail();
                    }
                });
    }
}
