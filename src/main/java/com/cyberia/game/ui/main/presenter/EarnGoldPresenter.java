/*
 * Posts the current member id as JSON to getEarnGold. The EarnGoldBean goes straight to the view,
 * or getEarnGoldFail is called with no argument on failure. The method takes no input, so a
 * refresh is simply another call.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.ui.main.contract.EarnGoldContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the member's points dashboard for the task centre and the points mall.
 */
public class EarnGoldPresenter extends EarnGoldContract.Presenter {

    @Override
    public void getEarnGold() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // No loading dialog: the screens refresh the balance on every resume and after exchanges.
        mRxManage.addSubscription(Api.getDefault().getEarnGold(body),
                new RxSubscriber<BaseResponse<EarnGoldBean>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseResponse<EarnGoldBean> response) {
                        // Unlike ArticlesPresenter, response.data is passed on unchecked, so the
                        // view has to cope with a null value itself.
                        mView.getEarnGoldSuccess(response.data);
                    }

                    @Override
                    protected void onFail(String message) {
                        // The message is dropped; the view's failure callback receives no text.
                        mView.getEarnGoldFail();
                    }
                });
    }
}
