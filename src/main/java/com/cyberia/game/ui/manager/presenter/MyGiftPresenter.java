package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.MyGiftContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the member's gift codes, filtered by a search keyword, one page per request.
 */
public class MyGiftPresenter extends MyGiftContract.Presenter {

    @Override
    public void getGiftList(String keyword, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("search_info", keyword == null ? "" : keyword);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final int page = pagination.page;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getMyGiftList(body),
                new RxSubscriber<BaseResponse<MyGiftInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<MyGiftInfo> response) {
                        if (response.data != null) {
                            mView.getGiftListSuccess(response.data, page);
                        } else {
                            mView.getGiftListFail();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getGiftListFail();
                    }
                });
    }
}
