/*
 * Requests one page of the current member's messages filtered by readTag and passes the result or
 * a failure to mView. The caller's isShowDialog flag goes straight to RxSubscriber as its second
 * argument, so each call site chooses that setting. The request is registered with mRxManage like
 * the other presenters.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.MessageInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.MessageListContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：消息列表页面
 */
public class MessageListPresenter extends MessageListContract.Presenter {
    @Override
    public void getMessageList(boolean isShowDialog,String readTag, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // read_tag is always put; a null readTag removes the key under org.json, so the
            // request is then sent without the filter.
            jsonObject.put("read_tag", readTag);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getMessageList(body),
                new RxSubscriber<BaseResponse<MessageInfo>>(mContext, isShowDialog) {
                    @Override
                    protected void _onNext(BaseResponse<MessageInfo>  response) {
                        mView.getMessageListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getMessageListFail();
                    }
                });
    }
}
