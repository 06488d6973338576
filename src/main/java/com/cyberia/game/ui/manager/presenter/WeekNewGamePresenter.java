/*
 * Fetches one page of the week's top new games for the signed-in member. It posts the member id
 * and page info to oneWeekGameTop, then calls getoneWeekGameTopSuccess with the payload or
 * getoneWeekGameTopFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.manager.contract.WeekNewGameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads this week's top new games (oneWeekGameTop).
 */
public class WeekNewGamePresenter extends WeekNewGameContract.Presenter {

    @Override
    public void getoneWeekGameTopGame(Pagination pagination) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            // pagination must be non-null; a null one throws from getPageInfo, which the
            // JSONException handler does not catch.
            dataJson.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        // false is passed as the subscriber's second argument, as in the other list requests.
        mRxManage.addSubscription(Api.getDefault().oneWeekGameTop(body), new RxSubscriber<BaseResponse<WeekTopBean>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<WeekTopBean> bean) {
                // bean.data is passed through without a null check.
                mView.getoneWeekGameTopSuccess(bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getoneWeekGameTopFail();
            }
        });
    }
}
