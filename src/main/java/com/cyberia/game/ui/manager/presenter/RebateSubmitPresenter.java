/*
 * Builds one rebate application from the form values and posts it, choosing the endpoint by
 * isResubmit, then reports a success message or a failure to the view. The stored member id and
 * ten form values go into one JSON body before the endpoint is picked, so both endpoints receive
 * the same body. The view gets submitSuccess with a display string, or submitFail after a toast.
 */
package com.cyberia.game.ui.manager.presenter;

import android.text.TextUtils;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.RebateSubmitResultInfo;
import com.cyberia.game.ui.manager.contract.RebateSubmitContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Sends a rebate application, or sends a rejected one again.
 */
public class RebateSubmitPresenter extends RebateSubmitContract.Presenter {

    @Override
    public void submitRebate(String gameId, String serverId, String serverName, String memberName,
                             String rechargeTime, String rechargeAmount, String roleName, String roleId,
                             String remark, boolean isResubmit, String rebateId) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("game_id", gameId);
            json.put("server_id", serverId);
            json.put("server_name", serverName);
            json.put("username", memberName);
            json.put("recharge_time", rechargeTime);
            // Recharge time and amount are sent as the strings given, with no parsing or range
            // check here.
            json.put("recharge_amount", rechargeAmount);
            json.put("role_name", roleName);
            json.put("role_id", roleId);
            json.put("remark", remark);
            // rebate_id is put for new applications too; if rebateId is null, org.json removes the
            // key and no rebate_id is sent.
            json.put("rebate_id", rebateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // A rejected application keeps its rebate_id and is modified; anything else is a new one.
        Observable<BaseResponse<RebateSubmitResultInfo>> request = isResubmit
                ? Api.getDefault().modifyRebate(requestBody)
                : Api.getDefault().submitRebate(requestBody);
        mRxManage.addSubscription(request,
                new RxSubscriber<BaseResponse<RebateSubmitResultInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<RebateSubmitResultInfo> data) {
                        // The server's message in the reply is what the success screen shows.
                        String msg = data.data == null ? null : data.data.getMsg();
                        // Example: a reply with data null or with an empty msg gives msg null or
                        // "", and TextUtils.isEmpty turns either into the built-in text; a
                        // non-empty msg is shown as is.
                        mView.submitSuccess(TextUtils.isEmpty(msg) ? "提交成功，请等待审核" : msg);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The view's failure callback carries no text, so the reason is shown
                        // here.
                        ToastUitl.showShort(message);
                        // This call comes after the toast, so the view's failure handling runs
                        // once the reason has already been shown.
                        mView.submitFail();
                    }
                });
    }
}
