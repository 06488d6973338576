/*
 * Posts the member id and a task-group name to getTaskDataByName. The NewTakBean goes to the view,
 * or failure is signalled with no message. Each call loads one group, and the success callback
 * does not echo the name, so it cannot by itself tell one group's result from another's.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the progress of one task group (novice, day, achievement) of the member.
 */
public class NewTaskPresenter extends NewTaskContract.Presenter {

    @Override
    public void getTaskDataByName(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // A null name removes the key from the body instead of sending null.
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getTaskDataByName(body),
                new RxSubscriber<BaseResponse<NewTakBean>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseResponse<NewTakBean> response) {
                        mView.getTaskDataByNameSuccess(response.data);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTaskDataByNameFail();
                    }
                });
    }
}
