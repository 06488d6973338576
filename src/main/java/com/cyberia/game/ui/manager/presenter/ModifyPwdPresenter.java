/*
 * Changes the signed-in member's password: modifyPwd posts the member id, the stored member name
 * and both passwords to Api.getDefault().modifyPwd, then reports modifySuccess with the returned
 * LoginInfo or modifyFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.manager.contract.ModifyPwdContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {

    /**
     * Sends the member's old (password) and new password (newpassword), the names the account
     * bean UserInfo uses. A failure message is shown as a toast.
     */
    @Override
    public void modifyPwd(String oldPwd, String newPwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // The name comes from the stored member info rather than from a parameter; if
            // getMember_name returns null, org.json drops the username key.
            jsonObject.put("username", DataUtil.getMemberInfo(mContext).getMember_name());
            jsonObject.put("password", oldPwd);
            jsonObject.put("newpassword", newPwd);
        } catch (JSONException e) {
            // If a put fails, the trace is printed and the request still goes out with whichever
            // fields were added before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().modifyPwd(body),
                new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<LoginInfo> response) {
                        // Unlike the detail presenters, data is passed on without a null check, so
                        // modifySuccess may receive null.
                        mView.modifySuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                        mView.modifyFail();
                    }
                });
    }
}
