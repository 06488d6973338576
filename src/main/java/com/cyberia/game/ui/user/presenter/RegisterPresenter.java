/*
 * Sends verification-code and registration requests and turns their results into view calls. Each
 * request builds a JSON body with MD5 hashes of its fields joined to a fixed secret, posts it
 * through Api and registers the subscription with mRxManage. After a successful registration the
 * login info goes to shared preferences and member info is fetched. An AES-encrypted account
 * record is then saved through GameFileUtils, an UpdateEvent is posted and the view is told of
 * success.
 */
package com.cyberia.game.ui.user.presenter;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.user.contract.RegisterContract;
import com.cyberia.game.ui.user.event.UpdateEvent;
import com.cyberia.game.ui.user.provider.GameFileUtils;
import com.cyberia.game.ui.user.provider.GsonUtil;
import com.cyberia.game.ui.user.provider.KeyAes;
import com.cyberia.game.ui.user.provider.info.SaveAccountBean;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import de.greenrobot.event.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends RegisterContract.Presenter {
    @Override
    public void getVerifyCode(String mobile) {

        JSONObject mJsonObject = new JSONObject();
        try {
            // The number is sent as a random prefix from DisplayUtil.getRandomString followed by
            // its Base64 form; the hash on the next line is taken over the plain number instead.
            mJsonObject.put("mobile", DisplayUtil.getRandomString() + DeviceUtil.getBase64(mobile));
            mJsonObject.put("code",Md5Security.getMD5( mobile + "YOUR_APP_SECRET"));
            mJsonObject.put("type","01");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJsonObject.toString());
        // On error the message is dropped and the view's getVerifyCode is called rather than a
        // failure callback.
        mRxManage.addSubscription(Api.getDefault().getVerifyCode(body),new RxSubscriber<BaseResponse<VerifyCodeInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<VerifyCodeInfo> baseResponse) {
                mView.getVerifyCodeSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getVerifyCode();
            }
        });
    }

    @Override
    public void register(String mobile, String pwd, String userName, String mCode) {
        JSONObject mJsonObject = new JSONObject();
        JSONObject registerObject = new JSONObject();
        try {
            // regType starts empty, becomes "2" for a non-empty mobile and is then overridden to
            // "1" by a non-empty userName. For example, mobile "13800000000" with an empty
            // userName gives regtype "2" and username "13800000000". userName "bob" gives regtype
            // "1" whatever the mobile. Both empty give regtype "" and username "".
            String regType = "";
            if (!StringUtil.isEmpty(mobile)) {
                regType = "2";
            } else {
                mobile = "";
            }
            if (!StringUtil.isEmpty(userName)) {
                regType = "1";
            } else {
                 userName = mobile;
            }



            registerObject.put("regtype", regType);
            registerObject.put("password", pwd);
            registerObject.put("username", userName);
            // client_token is the MD5 of password, regtype, username, the current time formatted
            // with TimeUtil.dateFormatYMD3 and the secret, in that order; it uses the username
            // after the mobile fallback above.
            registerObject.put("client_token", Md5Security.getMD5(pwd + regType + userName + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_APP_SECRET"));

            if (!StringUtil.isEmpty(mCode))
                registerObject.put("code", mCode);
            // The register object is serialized, Base64-encoded and sent behind a random prefix as
            // the single data field.
            mJsonObject.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(registerObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().register(body),new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> baseResponse) {
                // Login info is stored under sp_key_login_info before member info is requested.
                SPUtils.setSharedObjectData(mContext, "sp_key_login_info", baseResponse.data);
                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo info) {
                        SaveAccountBean accountBean = new SaveAccountBean();
                        if (!StringUtil.isEmpty(info.getMobile()))
                            accountBean.setPhone(info.getMobile());
                        if (info != null && info.getMember_name() != null)
                            accountBean.setUsername(info.getMember_name());
                        // isAuth is 1 only when both identity card and real name are non-empty,
                        // and both are read from DataUtil.getMemberInfo(mContext), not from the
                        // info passed to this callback.
                        if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card()) || StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
                            accountBean.setIsAuth(0);
                        } else {
                            accountBean.setIsAuth(1);
                        }
                        accountBean.setToken(baseResponse.getData().getToken());
                        accountBean.setPackage_name("com.gmgamebox.gmgb");
                        accountBean.setUpdateDate(System.currentTimeMillis());
                        String serverInfoJson = GsonUtil.get().toJson(accountBean);
                        // The JSON is AES-encrypted with Constants.AES256KEY and saveServerInfo
                        // overwrites gamebox.json with it; GameFileUtils._getJsonString reverses
                        // these steps with the same key.
                        String encode = KeyAes.encode(Constants.AES256KEY, serverInfoJson);
                        GameFileUtils.newInstance(BaseApplication.getAppContext()).saveServerInfo(encode);
                        // The event is posted after the file write, so the new record is already
                        // on disk when it goes out.
                        EventBus.getDefault().post(new UpdateEvent());
                        mView.registerSuccess();
                    }
                });

            }

            @Override
            protected void _onError(String message) {
                mView.registerFail();
            }
        });
    }
}
