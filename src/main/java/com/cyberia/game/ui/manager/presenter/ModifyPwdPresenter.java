package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.manager.contract.ModifyPwdContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {

    /**
     * Sends the member's old and new password in the "data" envelope (random prefix + Base64 of
     * the JSON), the way register sends passwords. A failure message is shown as a toast.
     */
    @Override
    public void modifyPwd(String oldPwd, String newPwd) {
        JSONObject jsonObject = new JSONObject();
        JSONObject pwdObject = new JSONObject();
        try {
            pwdObject.put("member_id", DataUtil.getUserId(mContext));
            pwdObject.put("username", DataUtil.getMemberInfo(mContext).getMember_name());
            pwdObject.put("password", oldPwd);
            pwdObject.put("newpassword", newPwd);
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(pwdObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().modifyPwd(body),
                new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<LoginInfo> response) {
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
